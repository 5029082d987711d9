/*
 * Maps Dongle objects to and from the `Dongle` SQLite table for the DBFlow persistence layer, and
 * cascades every write to the dongle's DTC event list. Column properties support typed queries and
 * lookup by column name. The bind methods fill the `?` placeholders of the matching SQL strings at
 * the bottom of the class, in the same column order. Delete, insert, save and update each run the
 * base-class operation on the dongle row first, then call the same operation on each
 * DongleDTCEvent in the list.
 */
package air.be.mobly.goapp.models.car;

import com.dbflow5.StringUtils;
import com.dbflow5.adapter.ModelAdapter;
import com.dbflow5.config.DBFlowDatabase;
import com.dbflow5.database.DatabaseStatement;
import com.dbflow5.database.DatabaseWrapper;
import com.dbflow5.database.FlowCursor;
import com.dbflow5.query.OperatorGroup;
import com.dbflow5.query.SQLite;
import com.dbflow5.query.property.IProperty;
import com.dbflow5.query.property.Property;

public final class Dongle_Table extends ModelAdapter<Dongle> {
  /**
   * Primary Key
   */
  public static final Property<Integer> id = new Property<>(Dongle.class, "id");

  public static final Property<String> imei = new Property<>(Dongle.class, "imei");

  public static final Property<String> vinNumber = new Property<>(Dongle.class, "vinNumber");

  public static final Property<String> status = new Property<>(Dongle.class, "status");

  public static final Property<String> modified = new Property<>(Dongle.class, "modified");

  public static final Property<String> activatedAt = new Property<>(Dongle.class, "activatedAt");

  /**
   * Column order here matches the column lists in the insert, save and update SQL strings below.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = {id,imei,vinNumber,status,modified,activatedAt};

  public Dongle_Table(DBFlowDatabase database) {
    super(database);
  }

  @Override 
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override 
  public final Property getProperty(String columnName) {
    // quoteIfNeeded backtick-wraps the name when needed, so both "status" and "`status`" reach the
    // same case below; any other name throws.
    String name = StringUtils.quoteIfNeeded(columnName);
    switch (name) {
      case "`status`": {
        return status;
      }
      case "`imei`": {
        return imei;
      }
      case "`vinNumber`": {
        return vinNumber;
      }
      case "`id`": {
        return id;
      }
      case "`activatedAt`": {
        return activatedAt;
      }
      case "`modified`": {
        return modified;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override 
  public final Class<Dongle> getTable() {
    return Dongle.class;
  }

  @Override 
  public final void bindToDeleteStatement(DatabaseStatement statement, Dongle model) {
    // Fills the single `?` of the delete query, `WHERE id=?`; a null id is bound as SQL NULL.
    statement.bindNumberOrNull(1, model.getId());
  }

  @Override 
  public final void bindToInsertStatement(DatabaseStatement statement, Dongle model) {
    // Indices 1 to 6 follow the column list of the INSERT query; the same binding also serves the
    // INSERT OR REPLACE save query, which has the same columns.
    statement.bindNumberOrNull(1, model.getId());
    statement.bindStringOrNull(2, model.getImei());
    statement.bindStringOrNull(3, model.getVinNumber());
    statement.bindStringOrNull(4, model.getStatus());
    statement.bindStringOrNull(5, model.getModified());
    statement.bindStringOrNull(6, model.getActivatedAt());
  }

  @Override 
  public final void bindToUpdateStatement(DatabaseStatement statement, Dongle model) {
    statement.bindNumberOrNull(1, model.getId());
    statement.bindStringOrNull(2, model.getImei());
    statement.bindStringOrNull(3, model.getVinNumber());
    statement.bindStringOrNull(4, model.getStatus());
    statement.bindStringOrNull(5, model.getModified());
    statement.bindStringOrNull(6, model.getActivatedAt());
    // Index 7 is the `WHERE id=?` placeholder after the six SET values, so the row is located by
    // the id the model currently holds.
    statement.bindNumberOrNull(7, model.getId());
  }

  @Override 
  public final boolean delete(Dongle model, DatabaseWrapper adapter) {
    // The dongle row is deleted before its events, and the result reflects only the dongle row;
    // event delete results are ignored.
    boolean successful =  super.delete(model, adapter);
    if (model.getDtcEventsList() != null) {
      for(DongleDTCEvent modeldtcEvents : model.getDtcEventsList()) {
        modeldtcEvents.delete(adapter);
      }
    }
    // Clears the in-memory event list after deleting the child rows, so the deleted model no
    // longer holds them.
    model.setDtcEvents(null);
    return successful;
  }

  @Override 
  public final boolean exists(Dongle model, DatabaseWrapper adapter) {
    // Counts rows whose id equals the model's id; there is no id range check here, unlike tables
    // with an auto-increment key.
    return SQLite.selectCountOf()
      .from(Dongle.class).where(getPrimaryConditionClause(model)).hasData(adapter);
  }

  @Override 
  public final OperatorGroup getPrimaryConditionClause(Dongle model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override 
  public final long insert(Dongle model, DatabaseWrapper adapter) {
    // The returned value comes from the dongle insert alone; each event is inserted afterwards
    // with its own adapter call.
    long successful =  super.insert(model, adapter);
    if (model.getDtcEventsList() != null) {
      for(DongleDTCEvent modeldtcEvents : model.getDtcEventsList()) {
        modeldtcEvents.insert(adapter);
      }
    }
    return successful;
  }

  @Override 
  public final Dongle loadFromCursor(FlowCursor cursor, DatabaseWrapper adapter) {
    Dongle model = new Dongle();
    // A NULL or missing id column yields a null id rather than 0.
    model.setId(cursor.getIntOrDefault("id", null));
    model.setImei(cursor.getStringOrDefault("imei"));
    model.setVinNumber(cursor.getStringOrDefault("vinNumber"));
    model.setStatus(cursor.getStringOrDefault("status"));
    model.setModified(cursor.getStringOrDefault("modified"));
    model.setActivatedAt(cursor.getStringOrDefault("activatedAt"));
    // The returned list is discarded, so this line changes the model only through whatever the
    // getter itself does.
    model.getDtcEventsList();
    return model;
  }

  @Override 
  public final boolean save(Dongle model, DatabaseWrapper adapter) {
    // As with insert, the parent is written first and the return value ignores whether the event
    // saves succeed.
    boolean successful =  super.save(model, adapter);
    if (model.getDtcEventsList() != null) {
      for(DongleDTCEvent modeldtcEvents : model.getDtcEventsList()) {
        modeldtcEvents.save(adapter);
      }
    }
    return successful;
  }

  @Override 
  public final boolean update(Dongle model, DatabaseWrapper adapter) {
    // Updates the dongle row, then each listed event, returning only the dongle update's outcome.
    boolean successful =  super.update(model, adapter);
    if (model.getDtcEventsList() != null) {
      for(DongleDTCEvent modeldtcEvents : model.getDtcEventsList()) {
        modeldtcEvents.update(adapter);
      }
    }
    return successful;
  }

  @Override 
  public final String getCreationQuery() {
    // id is a plain INTEGER primary key with no AUTOINCREMENT, so callers supply ids; no
    // auto-increment callback is overridden in this class.
    return "CREATE TABLE IF NOT EXISTS `Dongle`(`id` INTEGER, `imei` TEXT, `vinNumber` TEXT, `status` TEXT, `modified` TEXT, `activatedAt` TEXT, PRIMARY KEY(`id`))";
  }

  @Override 
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Dongle` WHERE `id`=?";
  }

  @Override 
  public final String getInsertStatementQuery() {
    return "INSERT INTO `Dongle`(`id`,`imei`,`vinNumber`,`status`,`modified`,`activatedAt`) VALUES (?,?,?,?,?,?)";
  }

  @Override 
  public final String getSaveStatementQuery() {
    // INSERT OR REPLACE makes save overwrite any existing row with the same id instead of failing
    // on the key conflict.
    return "INSERT OR REPLACE INTO `Dongle`(`id`,`imei`,`vinNumber`,`status`,`modified`,`activatedAt`) VALUES (?,?,?,?,?,?)";
  }

  @Override 
  public final String getTableName() {
    return "`Dongle`";
  }

  @Override 
  public final String getUpdateStatementQuery() {
    // The SET list rewrites id as well; for example, a model with id 5 binds 5 to both the first
    // and the seventh placeholder.
    return "UPDATE `Dongle` SET `id`=?,`imei`=?,`vinNumber`=?,`status`=?,`modified`=?,`activatedAt`=? WHERE `id`=?";
  }
}
