/*
 * Registers MoblyDB's ten table adapters and its schema migrations with DBFlow, all inside the
 * constructor. Each adapter receives this database, and Car_Table and NotificationModel_Table also
 * receive the holder. Each migration is filed under its version number.
 */
package air.be.mobly.goapp.db;

import air.be.mobly.goapp.adapters.models.ContactItem_Table;
import air.be.mobly.goapp.models.CognitoToken_Table;
import air.be.mobly.goapp.models.InsurancePolicy_Table;
import air.be.mobly.goapp.models.LEZModel_Table;
import air.be.mobly.goapp.models.PolicyFeature_Table;
import air.be.mobly.goapp.models.car.Car_Table;
import air.be.mobly.goapp.models.car.DongleDTCEvent_Table;
import air.be.mobly.goapp.models.car.Dongle_Table;
import air.be.mobly.goapp.models.notifications.NotificationModel_Table;
import air.be.mobly.goapp.models.user.User_Table;
import com.dbflow5.config.DatabaseHolder;

/**
 * The database definition DBFlow generates for MoblyDB: every table adapter of the database and its migrations by
 * version. FlowManager finds it by name (MoblyDB + "_Database").
 */
public final class MoblyDB_Database extends MoblyDB {

  public MoblyDB_Database(DatabaseHolder holder) {
    addModelAdapter(new User_Table(this));
    addModelAdapter(new CognitoToken_Table(this));
    addModelAdapter(new Dongle_Table(this));
    addModelAdapter(new DongleDTCEvent_Table(this));
    addModelAdapter(new Car_Table(holder, this));
    addModelAdapter(new InsurancePolicy_Table(this));
    addModelAdapter(new PolicyFeature_Table(this));
    addModelAdapter(new LEZModel_Table(this));
    addModelAdapter(new NotificationModel_Table(holder, this));
    addModelAdapter(new ContactItem_Table(this));
    // On upgrade, DBFlow runs the migrations numbered above the old version up to the new one, in
    // ascending order. For example, going from 3 to 5 runs Migration4 and then Migration5.
    addMigration(2, new MoblyDB.Migration2());
    addMigration(3, new MoblyDB.Migration3());
    addMigration(4, new MoblyDB.Migration4());
    addMigration(5, new MoblyDB.Migration5());
  }
}
