/*
 * Runs the car and dongle screens end to end under Robolectric. Each test signs in through the
 * login screen, opens activities with AppRunner, fills fields and taps pickers and buttons, then
 * checks the views or the records in StandInServer's store. setUp resets the store before every
 * test, so each test starts from the same data. Tests that pair or remove a dongle first add a car
 * through addCar. Helpers poll with waitFor while AppRunner.run advances the app, and pick and
 * openPicker work on the newest AlertDialog to choose items.
 */
package air.be.mobly.goapp.jobs

import air.be.mobly.goapp.AppRunner
import air.be.mobly.goapp.R
import air.be.mobly.goapp.Screens
import air.be.mobly.goapp.activities.car_and_dongle.AddDongleError
import air.be.mobly.goapp.activities.car_and_dongle.AddDongleStep2QRActivity
import air.be.mobly.goapp.activities.car_and_dongle.AddDongleStep3Activity
import air.be.mobly.goapp.activities.car_and_dongle.AddDongleSucess
import air.be.mobly.goapp.activities.car_and_dongle.AddEditCarActivity
import air.be.mobly.goapp.activities.car_and_dongle.CarAndDongleActivity
import air.be.mobly.goapp.activities.car_and_dongle.MyCarsActivity
import air.be.mobly.goapp.activities.onboarding.LoginActivity
import air.be.mobly.goapp.viewUtils.dialog.MoblyDialogView
import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.server.StandInServer

/** My car and dongle, add/edit a car, pair a dongle, remove it. */
@RunWith(RobolectricTestRunner::class)
class CarJobsTest {
    /**
     * The Robolectric application, used as the Context for every Intent and for resolving string
     * resources in assertions.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // startServer runs first so that StandInServer.get() has an instance to reset. The reset
        // returns the store to its starting data, so cars or dongle states changed by an earlier
        // test do not leak into this one.
        AppRunner.startServer()
        StandInServer.get()!!.store().reset()
    }

    // The signed-in user's car and dongle, from the local data the sign-in stored.
    @Test
    fun carAndDongleShowsTheCarAndItsDongle() {
        signIn("standin@example.com")
        val screen = AppRunner.open(Intent(app, CarAndDongleActivity::class.java))
        // Lets the app run so the screen can bind the signed-in user's data before the text views
        // are read.
        AppRunner.run(300)
        assertEquals("Mijn Golf", text(screen, R.id.tv_car_name))
        assertEquals("1-ABC-123", text(screen, R.id.tv_car_plate))
        assertEquals("48210", text(screen, R.id.tv_car_km))
        assertEquals("356938035643809", text(screen, R.id.tv_dongle_imei))
        val shown = Screens.visibleTexts(screen.window.decorView)
        for (label in listOf(R.string.general_change, R.string.dongle_title, R.string.cars_dongle_status_label))
            assertTrue(shown.contains(app.getString(label)))
        val cars = AppRunner.open(Intent(app, MyCarsActivity::class.java))
        AppRunner.run(300)
        val list = cars.findViewById<RecyclerView>(R.id.recycler)
        // The list holds a single row, matching the one car this account has in the store's
        // starting data.
        assertEquals(1, list.adapter!!.itemCount)
        // A RecyclerView creates its rows only after measure and layout. The width is fixed at
        // 1080 exactly, and a spec of 0 means UNSPECIFIED, so the list takes the height it needs
        // and getChildAt(0) then returns the first row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
        list.layout(0, 0, 1080, list.measuredHeight)
        assertTrue(Screens.visibleTexts(list.getChildAt(0)).containsAll(listOf(app.getString(R.string.general_change), app.getString(R.string.cars_dongle_label))))
    }

    // A new car through the pickers the server fills, then saved on the server; editing it picks another brand.
    @Test
    fun addCarWithPickersSavesItOnTheServer() {
        signIn("nocar@example.com")
        val screen = addCar()
        assertTrue(screen.isFinishing)
        // first throws if no stored car has this title, so the lookup itself proves the save
        // reached the server. The safe call on "title" tolerates records without one.
        val car = StandInServer.get()!!.store().cars().first { it.get("title")?.asString == "Gezinswagen" }
        assertEquals("1-XYZ-987", car.get("plate_number").asString)
        assertEquals("Golf", car.get("model").asString)

        // Editing it, the models of a newly picked brand are listed.
        val edit = AppRunner.open(Intent(app, AddEditCarActivity::class.java))
        // pick asserts that the entry exists, so these two lines check that after choosing Citroën
        // the model list offers C3. Nothing is saved here.
        pick(edit, R.id.et_car_brand, "Citroën")
        pick(edit, R.id.et_car_model, "C3")
    }

    // In French: the server's French labels map to diesel and automatic, which narrow the versions.
    @Test
    fun addCarInFrenchWithDieselAndAutomatic() {
        signIn("nocar@example.com")
        val screen = AppRunner.open(Intent(app, AddEditCarActivity::class.java))
        screen.findViewById<EditText>(R.id.et_car_name).setText("Citadine")
        screen.findViewById<EditText>(R.id.et_car_plate).setText("1-XYZ-988")
        pick(screen, R.id.et_car_brand, "Volkswagen")
        pick(screen, R.id.et_car_model, "Golf")
        val year = openPicker(screen, R.id.et_year)
        // The year is set directly on the dialog's NumberPicker before it is confirmed.
        year.findViewById<android.widget.NumberPicker>(R.id.picker_year)!!.value = 2018
        year.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        pick(screen, R.id.et_car_fuel_type, "Gazole")
        pick(screen, R.id.et_car_transmission, "Automatique")
        pick(screen, R.id.et_car_version_type, "Golf diesel 85 kW automaat")
        // The latest dialog is still the version picker. A single entry shows that diesel plus
        // automatic narrowed the versions down to one.
        assertEquals(1, (ShadowDialog.getLatestDialog() as AlertDialog).listView.adapter.count)
        screen.findViewById<View>(R.id.btn_save).performClick()
        waitFor { screen.isFinishing }
        // The store holds the code DIESEL, not the French label that was picked, so the label was
        // mapped before sending.
        assertEquals("DIESEL", StandInServer.get()!!.store().cars().first { it.get("title")?.asString == "Citadine" }.get("fuel").asString)
    }

    // Edit: the insured car's name is changed; the locked plate opens the info dialog.
    @Test
    fun editCarUpdatesItsTitle() {
        signIn("standin@example.com")
        val screen = AppRunner.open(Intent(app, AddEditCarActivity::class.java))
        // On this car the plate field does not open for editing. The tap shows the MoblyDialogView
        // that dialog() finds by its "dialog" tag.
        screen.findViewById<View>(R.id.et_car_plate).performClick()
        AppRunner.run(300)
        assertNotNull(dialog(screen))
        screen.findViewById<EditText>(R.id.et_car_name).setText("Golf van Jan")
        screen.findViewById<View>(R.id.btn_save).performClick()
        waitFor { screen.isFinishing }
        // Car 101 is this account's car in the store's starting data, so the new title must have
        // been written onto it.
        assertEquals("Golf van Jan", StandInServer.get()!!.store().cars().first { it.get("id").asInt == 101 }.get("title").asString)
    }

    // Check: the version picker lists the fields still missing.
    @Test
    fun versionPickerNamesMissingFields() {
        signIn("nocar@example.com")
        val screen = AppRunner.open(Intent(app, AddEditCarActivity::class.java))
        screen.findViewById<View>(R.id.et_car_version_type).performClick()
        AppRunner.run(300)
        val snack = screen.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        // The message is matched exactly, so it must list every unset field in this order.
        // Changing the wording or the order of the checks breaks the test.
        assertEquals("Please add the following fields: brand, model, fuel type, transmission, year", snack.text.toString())
    }

    // Check: saving without the required fields shows the server's refusal.
    @Test
    fun addCarWithoutRequiredFieldsIsRefused() {
        signIn("nocar@example.com")
        val screen = AppRunner.open(Intent(app, AddEditCarActivity::class.java))
        screen.findViewById<View>(R.id.btn_save).performClick()
        // Nothing is checked before sending here. The test waits until the refusal comes back and
        // appears as a dialog.
        waitFor { dialog(screen) != null }
        val title = dialog(screen)!!.view!!.findViewById<TextView>(R.id.tv_title).text.toString()
        assertEquals("Please add the required fields: Car title, license plate number, brand, model and year", title)
        // Only the car present after the reset remains, so the refused save added nothing.
        assertEquals(1, StandInServer.get()!!.store().cars().size)
    }

    // The scanner hands a plain "IMEI-CODE" result on; the dongle is paired to the new car.
    @Test
    fun pairDongleByQrScan() {
        signIn("nocar@example.com")
        addCar()
        // With the camera already granted, the scanner starts without asking.
        // refusedCameraLeadsToCodeEntry covers the denied path.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val scanner = AppRunner.open(Intent(app, AddDongleStep2QRActivity::class.java)) as AddDongleStep2QRActivity
        // The ZXing Result is built in the test and handed straight to handleResult. The text
        // before the dash is the IMEI whose store record the last assertion reads.
        scanner.handleResult(Result("356938035643811-QR7788", null, null, BarcodeFormat.QR_CODE))
        // follow waits up to 30000 for AddDongleSucess to start and returns that screen.
        val shown = AppRunner.follow(scanner, 30000, AddDongleSucess::class.java)
        assertTrue(shown is AddDongleSucess)
        assertEquals("connected", dongle("356938035643811").get("status").asString)
    }

    // Check: with the camera refused, code entry takes the scanner's place, so going back does not ask again.
    @Test
    fun refusedCameraLeadsToCodeEntry() {
        // No sign-in is needed, because the denied path only switches screens.
        val scanner = AppRunner.open(Intent(app, AddDongleStep2QRActivity::class.java))
        val asked = shadowOf(scanner).lastRequestedPermission
        // Answers the activity's own recorded request with its request code and permissions,
        // marked denied.
        scanner.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        // The scanner starts AddDongleStep3Activity and finishes itself, so back leads past it.
        assertEquals(AddDongleStep3Activity::class.java.name, shadowOf(scanner).nextStartedActivity.component!!.className)
        assertTrue(scanner.isFinishing)
    }

    // The six-character code typed by hand pairs the dongle.
    @Test
    fun pairDongleByCode() {
        signIn("nocar@example.com")
        addCar()
        val shown = enterCode("AB12CD")
        assertTrue(shown is AddDongleSucess)
        // After AB12CD is entered, the store marks this IMEI connected. This is a different dongle
        // from the one the QR test pairs.
        assertEquals("connected", dongle("356938035643810").get("status").asString)
    }

    // Check: a wrong code is refused by the server and the error screen shows.
    @Test
    fun wrongDongleCodeShowsError() {
        signIn("nocar@example.com")
        addCar()
        val error = enterCode("ZZZZZZ")
        assertTrue(error is AddDongleError)
        assertTrue(Screens.visibleTexts(error.window.decorView).contains(app.getString(R.string.dongle_pairing_error_title)))
    }

    // Check: an empty box keeps the code from being sent.
    @Test
    fun incompleteDongleCodeIsNotSent() {
        signIn("nocar@example.com")
        val screen = AppRunner.open(Intent(app, AddDongleStep3Activity::class.java))
        // Only the first of the six boxes is filled. The other five stay empty.
        screen.findViewById<EditText>(R.id.et1).setText("A")
        screen.findViewById<View>(R.id.btn_done).performClick()
        AppRunner.run(1000)
        // No next screen was started, and the dongle still being "new" shows no pairing request
        // changed it.
        assertEquals(null, shadowOf(screen).nextStartedActivity)
        assertEquals("new", dongle("356938035643810").get("status").asString)
    }

    // The paired dongle is removed from the car after the confirm dialog.
    @Test
    fun removeDongleFromCar() {
        signIn("nocar@example.com")
        addCar()
        // Pairs a dongle first so the car screen has one to remove.
        enterCode("AB12CD")
        val screen = AppRunner.open(Intent(app, CarAndDongleActivity::class.java))
        AppRunner.run(300)
        screen.findViewById<View>(R.id.tv_delete).performClick()
        AppRunner.run(300)
        // The first child of the dialog's button container is taken as the confirm button.
        button(dialog(screen)!!, 0).performClick()
        waitFor { dongle("356938035643810").get("status").asString == "disconnected" }
        // Extra run time so the screen can react to the removal before its visibility is checked.
        AppRunner.run(500)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.container_dongle).visibility)
        assertEquals(false, screen.findViewById<View>(R.id.tv_dongle_imei).isShown)
    }

    /**
     * Fills the login form and waits only until login starts some next activity. That intent is
     * not opened, so each test opens the screens it needs itself.
     */
    private fun signIn(email: String) {
        val login = AppRunner.open(Intent(app, LoginActivity::class.java))
        login.findViewById<EditText>(R.id.et_email).setText(email)
        login.findViewById<EditText>(R.id.et_password).setText("Standin123")
        login.findViewById<View>(R.id.btn_continue).performClick()
        waitFor { shadowOf(login).nextStartedActivity != null }
    }

    /**
     * The order matters. The version picker needs brand, model, fuel type, transmission and year,
     * as versionPickerNamesMissingFields shows, so those are set before it. Passing null to pick
     * takes the first entry.
     */
    private fun addCar(): Activity {
        val screen = AppRunner.open(Intent(app, AddEditCarActivity::class.java))
        screen.findViewById<EditText>(R.id.et_car_name).setText("Gezinswagen")
        screen.findViewById<EditText>(R.id.et_car_plate).setText("1-XYZ-987")
        screen.findViewById<EditText>(R.id.et_mileage).setText("1200")
        pick(screen, R.id.et_car_brand, "Volkswagen")
        pick(screen, R.id.et_car_model, "Golf")
        // The year dialog is confirmed without touching the picker, so its default year is kept.
        openPicker(screen, R.id.et_year).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Lets the year choice settle before the next picker opens; openPicker does not run the
        // app afterwards itself.
        AppRunner.run(200)
        pick(screen, R.id.et_car_fuel_type, null)
        pick(screen, R.id.et_car_transmission, null)
        pick(screen, R.id.et_car_version_type, null)
        screen.findViewById<View>(R.id.btn_save).performClick()
        waitFor { screen.isFinishing }
        return screen
    }

    /**
     * Box i gets character i of the code, so the code needs at least six characters or substring
     * throws. Only "ZZZZZZ" is followed to the error screen; any other code waits for
     * AddDongleSucess.
     */
    private fun enterCode(code: String): Activity {
        val screen = AppRunner.open(Intent(app, AddDongleStep3Activity::class.java))
        listOf(R.id.et1, R.id.et2, R.id.et3, R.id.et4, R.id.et5, R.id.et6).forEachIndexed { i, id ->
            screen.findViewById<EditText>(id).setText(code.substring(i, i + 1))
        }
        screen.findViewById<View>(R.id.btn_done).performClick()
        return AppRunner.follow(screen, 30000, if (code == "ZZZZZZ") AddDongleError::class.java else AddDongleSucess::class.java)
    }

    /** Opens a picker by tapping its field and taps the item with this title (or the first one). */
    private fun pick(screen: Activity, field: Int, title: String?) {
        // Entries are compared by the toString of the adapter items. indexOf gives -1 for a
        // missing title, and the assertion message then shows the title next to all entries.
        val list = openPicker(screen, field).listView
        val items = (0 until list.adapter.count).map { list.adapter.getItem(it).toString() }
        val index = if (title == null) 0 else items.indexOf(title)
        assertTrue("$title in $items", index >= 0)
        // Clicks through the ListView so the dialog's item listener fires. For example, a null
        // title clicks position 0.
        list.performItemClick(list.adapter.getView(index, null, list), index, index.toLong())
        AppRunner.run(200)
    }

    /**
     * The dialog recorded before the tap is kept so the wait ends only when a different dialog is
     * showing. Without it, an earlier picker still recorded as latest would be returned.
     */
    private fun openPicker(screen: Activity, field: Int): AlertDialog {
        val before = ShadowDialog.getLatestDialog()
        screen.findViewById<View>(field).performClick()
        waitFor { ShadowDialog.getLatestDialog().let { it != null && it != before && it.isShowing } }
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    /**
     * first throws if no dongle in the store has this IMEI.
     */
    private fun dongle(imei: String): JsonObject = StandInServer.get()!!.store().dongles().first { it.get("imei").asString == imei }

    /**
     * Returns null when no fragment carries the "dialog" tag. The screen must be an
     * AppCompatActivity for the cast to succeed.
     */
    private fun dialog(screen: Activity) =
        (screen as AppCompatActivity).supportFragmentManager.findFragmentByTag("dialog") as MoblyDialogView?

    private fun button(dialog: MoblyDialogView, index: Int) =
        dialog.view!!.findViewById<ViewGroup>(R.id.rl_buttons_container).getChildAt(index)

    private fun text(screen: Activity, id: Int) = screen.findViewById<TextView>(id).text.toString()

    /**
     * The condition is checked before each run, so an already true condition returns at once.
     * Otherwise the app runs 100 between checks, and the test fails after 60000 ms of wall-clock
     * time.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 60000
        while (!condition()) {
            if (System.currentTimeMillis() > end) fail("timed out")
            AppRunner.run(100)
        }
    }
}
