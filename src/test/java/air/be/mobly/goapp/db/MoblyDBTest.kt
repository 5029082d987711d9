/*
 * Tests of the app's DBFlow database under a plain Application, so setUp builds the same
 * configuration MoblyApp would and tearDown closes the database after each test. They cover saving
 * and updating a User, querying a Car by its dongle key and deleting one of the dongle's events,
 * and opening a file left at schema version 1 so the migrations run on existing rows.
 */
package air.be.mobly.goapp.db

import air.be.mobly.goapp.models.car.Car
import air.be.mobly.goapp.models.car.Car_Table
import air.be.mobly.goapp.models.car.Dongle
import air.be.mobly.goapp.models.car.DongleDTCEvent
import air.be.mobly.goapp.models.user.User
import android.app.Application
import android.database.sqlite.SQLiteDatabase
import com.dbflow5.config.DatabaseConfig
import com.dbflow5.config.FlowConfig
import com.dbflow5.config.FlowManager
import com.dbflow5.database.AndroidSQLiteOpenHelper
import com.dbflow5.query.SQLite
import com.dbflow5.structure.save
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MoblyDBTest {

    private lateinit var context: Application

    @Before
    fun setUp() {
        context = RuntimeEnvironment.getApplication()
        // As MoblyApp.onCreate does it.
        val flowConfig = FlowConfig.Builder(context).database(
            DatabaseConfig.builder<MoblyDB, AndroidSQLiteOpenHelper>(
                MoblyDB::class,
                AndroidSQLiteOpenHelper.createHelperCreator(context)
            ).databaseName("MoblyDB").build()
        ).build()
        // FlowManager must be set up before any query or save below, because they find their
        // database through it.
        FlowManager.init(flowConfig)
    }

    @After
    fun tearDown() {
        // Closing releases the SQLite connection, so no open handle outlives the test.
        FlowManager.getDatabase(MoblyDB::class.java).close()
    }

    /**
     * Reads every User row through the database that owns the User table. The tests expect exactly
     * one row.
     */
    private fun users() = SQLite.select().from(User::class).queryList(FlowManager.getDatabaseForTable(User::class.java))

    @Test
    fun userIsSavedAndLoadedBackAndSavedAgainInPlace() {
        val user = User()
        user.id = "u-1"
        user.givenName = "Ann"
        user.familyName = "Lee"
        user.email = "ann@example.com"
        user.isPremium = true
        user.hasClassicInsurance = 1
        user.dongleIMEI = "356938035643809"
        user.save()

        val loaded = users().single()
        assertEquals("u-1", loaded.id)
        // getFullName joins the given name and the family name with one space.
        assertEquals("Ann Lee", loaded.getFullName())
        assertEquals("ann@example.com", loaded.email)
        assertTrue(loaded.isPremium)
        assertEquals(1, loaded.hasClassicInsurance)
        assertEquals("356938035643809", loaded.dongleIMEI)

        loaded.email = "ann.lee@example.com"
        // id is the primary key, so saving the loaded object again updates the same row instead of
        // adding a new one, as the single-email list below checks.
        loaded.save()
        assertEquals(listOf("ann.lee@example.com"), users().map { it.email })
    }

    @Test
    fun carWithDongleAndEventsIsQueriedAndOneEventDeletedByKey() {
        val dongle = Dongle()
        dongle.id = 7
        dongle.imei = "356938035643809"
        val car = Car()
        car.id = 1
        car.title = "Golf"
        car.isInsured = true
        car.dongle = dongle
        // The dongle is never saved on its own, so the test expects saving the car to store it as
        // well.
        car.save()
        val otherCar = Car()
        otherCar.id = 2
        otherCar.title = "Polo"
        // otherCar has no dongle, so the dongle_id filter below must leave it out.
        otherCar.save()
        for (code in listOf("P0300", "P0420")) {
            val event = DongleDTCEvent()
            event.dtcCode = code
            event.isActive = true
            event.dongle = dongle
            event.save()
            // Each save assigns an id above zero, even though none was set.
            assertTrue(event.id > 0)
        }

        val db = FlowManager.getDatabaseForTable(Car::class.java)
        val cars = SQLite.select().from(Car::class).where(Car_Table.dongle_id.eq(7)).queryList(db)
        assertEquals(listOf("Golf"), cars.map { it.title })
        assertEquals(true, cars[0].isInsured)
        assertEquals("356938035643809", cars[0].dongle!!.imei)
        // The events are read through the loaded car's dongle, and they must come back in the
        // order they were saved.
        val events = cars[0].dongle!!.dtcEventsList!!
        assertEquals(listOf("P0300", "P0420"), events.map { it.dtcCode })

        events[0].delete()

        // The list asked from the original dongle object must already be missing the deleted
        // event.
        assertEquals(listOf("P0420"), dongle.dtcEventsList!!.map { it.dtcCode })
        // Both cars remain, so deleting an event leaves the cars untouched.
        assertEquals(2, SQLite.select().from(Car::class).queryList(db).size)
    }

    @Test
    fun upgradeFromVersion1AddsTheMigratedColumnAndKeepsTheRows() {
        // The old file must sit where the configured database opens. It must also exist before the
        // first query in this test opens the database, because opening it is what runs the
        // upgrade.
        val file = context.getDatabasePath(MoblyDB.NAME + ".db")
        file.parentFile!!.mkdirs()
        // use closes this raw connection before DBFlow opens the same file.
        SQLiteDatabase.openOrCreateDatabase(file, null).use { old ->
            // The User table before Migration2 added hasClassicInsurance.
            old.execSQL("CREATE TABLE `User`(`deliveryStreet` TEXT, `deliveryStreetNumber` TEXT, `deliveryPostalCode` TEXT, `phoneNumber` TEXT, `street` TEXT, `locale` TEXT, `birthdate` TEXT, `streetNumber` TEXT, `deliveryCity` TEXT, `city` TEXT, `familyName` TEXT, `postalCode` TEXT, `email` TEXT, `givenName` TEXT, `id` TEXT, `userCreated` TEXT, `isPremium` INTEGER, `polisNumber` TEXT, `dongleImei` TEXT, `fullName` TEXT, PRIMARY KEY(`id`))")
            old.execSQL("INSERT INTO `User`(`id`, `givenName`, `email`) VALUES (?, ?, ?)", arrayOf("u-1", "Ann", "ann@example.com"))
            // Setting version writes SQLite's user_version. The open helper compares that value
            // with the declared version to decide whether to upgrade.
            old.version = 1
        }

        val kept = users().single()
        assertEquals("ann@example.com", kept.email)
        // A row from before the column existed reads back 0.
        assertEquals(0, kept.hasClassicInsurance)

        kept.hasClassicInsurance = 1
        kept.save()
        // After the upgrade, the migrated column is written and read like any other column.
        assertEquals(1, users().single().hasClassicInsurance)

        // Car did not exist at version 1: it is created whole, and Migration4 leaves its polisNumber alone.
        val car = Car()
        car.id = 3
        car.polisNumber = "POL-3"
        car.save()
        assertEquals("POL-3", SQLite.select().from(Car::class).queryList(FlowManager.getDatabaseForTable(Car::class.java)).single().polisNumber)
    }
}
