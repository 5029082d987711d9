/*
 * Declares the DBFlow database by its name and schema version, together with the schema migrations
 * that add columns to the user, insurance policy and car tables. Each nested migration class is
 * tied to one version number and adds its columns in onPreMigrate.
 */
package air.be.mobly.goapp.db

import air.be.mobly.goapp.models.InsurancePolicy
import air.be.mobly.goapp.models.car.Car
import air.be.mobly.goapp.models.user.User
import com.dbflow5.annotation.Database
import com.dbflow5.annotation.Migration
import com.dbflow5.config.DBFlowDatabase
import com.dbflow5.sql.SQLiteType

@Database(version = MoblyDB.VERSION, name = MoblyDB.NAME)
abstract class MoblyDB : DBFlowDatabase() {

    companion object {

        const val NAME = "MoblyDB"
        /**
         * Raising this number is what makes DBFlow run the migrations whose version lies above the
         * one stored on the device, up to this value.
         */
        const val VERSION = 7

    }

    /**
     * Runs only for installs upgrading from version 1; an install already at version 2 or later
     * skips it.
     */
    @Migration(version = 2, database = MoblyDB::class)
    class Migration2 : MoblyAlterTableMigration<User>(User::class.java) {

        override fun onPreMigrate() {
            addColumn(SQLiteType.INTEGER, "hasClassicInsurance")
        }
    }

    @Migration(version = 3, database = MoblyDB::class)
    class Migration3 : MoblyAlterTableMigration<InsurancePolicy>(InsurancePolicy::class.java) {

        override fun onPreMigrate() {
            addColumn(SQLiteType.TEXT, "insuranceType")
        }
    }

    @Migration(version = 4, database = MoblyDB::class)
    class Migration4 : MoblyAlterTableMigration<Car>(Car::class.java) {

        override fun onPreMigrate() {
            addColumn(SQLiteType.TEXT, "polisNumber")
        }
    }

    @Migration(version = 5, database = MoblyDB::class)
    class Migration5 : MoblyAlterTableMigration<InsurancePolicy>(InsurancePolicy::class.java) {

        override fun onPreMigrate() {
            // One migration adds all seven columns, with the price columns typed REAL and the two
            // product columns TEXT.
            addColumn(SQLiteType.REAL, "pricePerKmSafeFeelingPrice")
            addColumn(SQLiteType.REAL, "pricePerKmSafeFeelingTotal")
            addColumn(SQLiteType.REAL, "safeFeelingYearlyPrice")
            addColumn(SQLiteType.REAL, "safeFeelingMonthlyPrice")
            addColumn(SQLiteType.REAL, "legalAidMonthlyPrice")
            addColumn(SQLiteType.TEXT, "productLegalAid")
            addColumn(SQLiteType.TEXT, "productSafeFeeling")
        }
    }
}
