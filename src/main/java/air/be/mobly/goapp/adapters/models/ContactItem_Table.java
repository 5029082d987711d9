/*
 * Maps ContactItem objects to and from the ContactItem SQLite table through a DBFlow model
 * adapter. The four Property constants name the columns for query building and for getProperty.
 * The bind methods fill the ? placeholders of the SQL strings returned by the get…Query methods,
 * in the same column order, and loadFromCursor rebuilds a model from a row. The primary key id is
 * an autoincrement integer, and an id of 0 means the model has not been inserted yet.
 */
package air.be.mobly.goapp.adapters.models;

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

public final class ContactItem_Table extends ModelAdapter<ContactItem> {
  public static final Property<Integer> id = new Property<>(ContactItem.class, "id");

  public static final Property<Integer> orderNo = new Property<>(ContactItem.class, "orderNo");

  public static final Property<String> name = new Property<>(ContactItem.class, "name");

  public static final Property<String> phone = new Property<>(ContactItem.class, "phone");

  /**
   * Same order as the column lists in the insert, save and update SQL, and the bind methods follow
   * it by index.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, orderNo, name, phone};

  public ContactItem_Table(DBFlowDatabase db) {
    super(db);
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final Property getProperty(String columnName) {
    // Normalises the name to backtick-quoted form so the cases below match, for example when a
    // caller passes name without backticks.
    String rev = StringUtils.quoteIfNeeded(columnName);
    switch (rev) {
      case "`id`":
        return id;
      case "`orderNo`":
        return orderNo;
      case "`name`":
        return name;
      case "`phone`":
        return phone;
      default:
        // Any name not in this table throws, so getProperty never returns null.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final Class<ContactItem> getTable() {
    return ContactItem.class;
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, ContactItem model) {
    // Index 1 is the single placeholder in DELETE FROM `ContactItem` WHERE `id`=?.
    statement.bindLong(1, model.getId());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, ContactItem model) {
    // nullif(?, 0) in the SQL turns a bound 0 into NULL, so SQLite assigns the next autoincrement
    // id. For example, a model with id 0 becomes a new row, while id 7 writes row 7.
    statement.bindLong(1, model.getId());
    statement.bindLong(2, model.getOrderNo());
    int name__index = 3;
    if (model.getName() != null) {
      statement.bindString(name__index, model.getName());
    } else {
      // A null name is stored as an empty string, and loadFromCursor reads it back as empty, so
      // callers see "" rather than null.
      statement.bindString(name__index, "");
    }
    int phone__index = 4;
    if (model.getPhone() != null) {
      statement.bindString(phone__index, model.getPhone());
    } else {
      statement.bindString(phone__index, "");
    }
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, ContactItem model) {
    statement.bindLong(1, model.getId());
    statement.bindLong(2, model.getOrderNo());
    int name__index = 3;
    if (model.getName() != null) {
      statement.bindString(name__index, model.getName());
    } else {
      statement.bindString(name__index, "");
    }
    int phone__index = 4;
    if (model.getPhone() != null) {
      statement.bindString(phone__index, model.getPhone());
    } else {
      statement.bindString(phone__index, "");
    }
    // Index 5 is the WHERE `id`=? placeholder, and index 1 writes the same id back, so the row
    // keeps its key.
    statement.bindLong(5, model.getId());
  }

  @Override
  public final boolean exists(ContactItem model, DatabaseWrapper wrapper) {
    // An id of 0 or less returns false without querying, so unsaved models are treated as new.
    return model.getId() > 0 && SQLite.selectCountOf()
        .from(ContactItem.class)
        .where(getPrimaryConditionClause(model))
        .hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(ContactItem model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final ContactItem loadFromCursor(FlowCursor cursor, DatabaseWrapper wrapper) {
    ContactItem model = new ContactItem();
    // getIntOrDefault and getStringOrDefault fall back to defaults for missing or NULL columns
    // instead of throwing.
    model.setId(cursor.getIntOrDefault("id"));
    model.setOrderNo(cursor.getIntOrDefault("orderNo"));
    model.setName(cursor.getStringOrDefault("name", ""));
    model.setPhone(cursor.getStringOrDefault("phone", ""));
    return model;
  }

  @Override
  public final void updateAutoIncrement(ContactItem model, Number id) {
    // Copies the id generated by the insert into the model, so later update, delete and exists
    // calls target that row.
    model.setId(id.intValue());
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS lets this statement run again on an existing database without error.
    return "CREATE TABLE IF NOT EXISTS `ContactItem`(`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL ON CONFLICT FAIL, `orderNo` INTEGER, `name` TEXT, `phone` TEXT)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `ContactItem` WHERE `id`=?";
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `ContactItem`(`id`,`orderNo`,`name`,`phone`) VALUES (nullif(?, 0),?,?,?)";
  }

  @Override
  public final String getSaveStatementQuery() {
    // INSERT OR REPLACE makes a save overwrite a row with the same id instead of failing, while id
    // 0 still produces a new row.
    return "INSERT OR REPLACE INTO `ContactItem`(`id`,`orderNo`,`name`,`phone`) VALUES (nullif(?, 0),?,?,?)";
  }

  @Override
  public final String getTableName() {
    return "`ContactItem`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `ContactItem` SET `id`=?,`orderNo`=?,`name`=?,`phone`=? WHERE `id`=?";
  }
}
