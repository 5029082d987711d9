/*
 * Maps `DongleDTCEvent` objects to the SQLite table `DongleDTCEvent`, whose id is
 * auto-incremented. An id of 0 marks an unsaved event: the insert and save SQL turn 0 into NULL
 * with `nullif` so SQLite assigns the key, `updateAutoIncrement` writes that key back into the
 * model, and `exists` skips querying for ids of 0 or below. The linked dongle is stored only as
 * `dongle_id`, and loading rebuilds a bare `Dongle` holding just that id, without a second query.
 */
package air.be.mobly.goapp.models.car;

import com.dbflow5.StringUtils;
import com.dbflow5.adapter.ModelAdapter;
import com.dbflow5.config.DBFlowDatabase;
import com.dbflow5.config.FlowManager;
import com.dbflow5.database.DatabaseStatement;
import com.dbflow5.database.DatabaseWrapper;
import com.dbflow5.database.FlowCursor;
import com.dbflow5.query.OperatorGroup;
import com.dbflow5.query.SQLite;
import com.dbflow5.query.property.IProperty;
import com.dbflow5.query.property.Property;

public final class DongleDTCEvent_Table extends ModelAdapter<DongleDTCEvent> {

    /**
     * Primary Key
     */
    public static final Property<Integer> id = new Property<>(DongleDTCEvent.class, "id");
    public static final Property<String> code = new Property<>(DongleDTCEvent.class, "code");
    /**
     * `active` is stored as INTEGER 0 or 1 directly, without a type converter.
     */
    public static final Property<Boolean> active = new Property<>(DongleDTCEvent.class, "active");
    public static final Property<String> description = new Property<>(DongleDTCEvent.class, "description");
    public static final Property<Integer> dongle_id = new Property<>(DongleDTCEvent.class, "dongle_id");
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{
            id, code, active, description, dongle_id};

    public DongleDTCEvent_Table(DBFlowDatabase databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<DongleDTCEvent> getTable() {
        return DongleDTCEvent.class;
    }

    @Override
    public final String getTableName() {
        return "`DongleDTCEvent`";
    }

    @Override
    public final Property getProperty(String columnName) {
        columnName = StringUtils.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`id`":
                return id;
            case "`code`":
                return code;
            case "`active`":
                return active;
            case "`description`":
                return description;
            case "`dongle_id`":
                return dongle_id;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    /**
     * This receives the key SQLite assigned on insert. `intValue` narrows it, so a key above
     * `Integer.MAX_VALUE` would wrap.
     */
    @Override
    public final void updateAutoIncrement(DongleDTCEvent model, Number id) {
        model.setId(id.intValue());
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(DongleDTCEvent model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(id.eq(model.getId()));
        return clause;
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, DongleDTCEvent model) {
        // An id of 0 reaches `nullif(?, 0)` as NULL, so SQLite picks the next key (say 7), which
        // `updateAutoIncrement` then copies into the model.
        statement.bindLong(1, model.getId());
        statement.bindStringOrNull(2, model.getDtcCode());
        // true is written as 1 and false as 0, matching how `getBoolean` reads the column back.
        statement.bindLong(3, model.isActive() ? 1L : 0L);
        statement.bindStringOrNull(4, model.getDtcDescription());
        // Only the dongle's id is stored; with no dongle attached the column is NULL.
        if (model.getDongle() != null) {
            statement.bindNumberOrNull(5, model.getDongle().getId());
        } else {
            statement.bindNull(5);
        }
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, DongleDTCEvent model) {
        statement.bindLong(1, model.getId());
        statement.bindStringOrNull(2, model.getDtcCode());
        statement.bindLong(3, model.isActive() ? 1L : 0L);
        statement.bindStringOrNull(4, model.getDtcDescription());
        if (model.getDongle() != null) {
            statement.bindNumberOrNull(5, model.getDongle().getId());
        } else {
            statement.bindNull(5);
        }
        // Index 6 is the WHERE id, and it equals the SET id, so an update cannot change the key.
        statement.bindLong(6, model.getId());
    }

    @Override
    public final boolean exists(DongleDTCEvent model, DatabaseWrapper wrapper) {
        // The short-circuit returns false without any query when the id is 0 or negative, meaning
        // the event was never inserted.
        return model.getId() > 0 && SQLite.selectCountOf()
                .from(DongleDTCEvent.class)
                .where(getPrimaryConditionClause(model))
                .hasData(wrapper);
    }

    @Override
    public final DongleDTCEvent loadFromCursor(FlowCursor cursor, DatabaseWrapper databaseWrapper) {
        DongleDTCEvent model = new DongleDTCEvent();
        model.setId(cursor.getIntOrDefault("id"));
        model.setDtcCode(cursor.getStringOrDefault("code"));
        int index_activeContainer = cursor.getColumnIndex("active");
        // A NULL or missing `active` column loads as false.
        if (index_activeContainer != -1 && !cursor.isNull(index_activeContainer)) {
            model.setActive(cursor.getBoolean(index_activeContainer));
        } else {
            model.setActive(false);
        }
        model.setDtcDescription(cursor.getStringOrDefault("description"));
        int index_dongle_idContainer = cursor.getColumnIndex("dongle_id");
        if (index_dongle_idContainer != -1 && !cursor.isNull(index_dongle_idContainer)) {
            // The `Dongle` created here carries only the id and keeps every other field at its
            // default. A caller that needs the full dongle must query it separately.
            model.setDongle(new Dongle());
            model.getDongle().setId(cursor.getInt(index_dongle_idContainer));
        } else {
            model.setDongle(null);
        }
        return model;
    }

    @Override
    public final String getCreationQuery() {
        // Because of ON CONFLICT FAIL, inserting a NULL id would fail the statement, but `nullif`
        // only yields NULL for the AUTOINCREMENT id, which SQLite fills itself.
        return "CREATE TABLE IF NOT EXISTS `DongleDTCEvent`(`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL ON CONFLICT FAIL, `code` TEXT, `active` INTEGER, `description` TEXT, `dongle_id` INTEGER, FOREIGN KEY(`dongle_id`) REFERENCES " + FlowManager.getTableName(Dongle.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
    }

    @Override
    public final String getInsertStatementQuery() {
        // `nullif(?, 0)` maps an id of 0 to NULL so that AUTOINCREMENT assigns the key, and passes
        // any other id through unchanged.
        return "INSERT INTO `DongleDTCEvent`(`id`,`code`,`active`,`description`,`dongle_id`) VALUES (nullif(?, 0),?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `DongleDTCEvent` SET `id`=?,`code`=?,`active`=?,`description`=?,`dongle_id`=? WHERE `id`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `DongleDTCEvent` WHERE `id`=?";
    }

    @Override
    public final String getSaveStatementQuery() {
        // With `nullif`, an id of 0 always inserts a new row, while a nonzero id replaces any
        // existing row with that id.
        return "INSERT OR REPLACE INTO `DongleDTCEvent`(`id`,`code`,`active`,`description`,`dongle_id`) VALUES (nullif(?, 0),?,?,?,?)";
    }
}
