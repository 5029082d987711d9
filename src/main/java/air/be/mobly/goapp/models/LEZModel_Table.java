/*
 * Maps LEZModel objects to and from the LEZModel SQLite table for DBFlow, with nine columns keyed
 * by an auto-incremented integer id. Every field, including id, can be null on the Java side, so
 * each bind uses the OrNull variants and each read defaults to null. The bind methods fill
 * placeholders in the exact column order of the insert, save and update SQL, so the strings and
 * the binders must change together. After an insert, the new row id is handed to
 * updateAutoIncrement, which writes it into the model so that later updates and deletes find the
 * row.
 */
package air.be.mobly.goapp.models;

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

public final class LEZModel_Table extends ModelAdapter<LEZModel> {
  public static final Property<Integer> id = new Property<Integer>(LEZModel.class, "id");

  public static final Property<Integer> type = new Property<Integer>(LEZModel.class, "type");

  public static final Property<String> title = new Property<String>(LEZModel.class, "title");

  public static final Property<String> info = new Property<String>(LEZModel.class, "info");

  public static final Property<String> leftButtonText = new Property<String>(LEZModel.class, "leftButtonText");

  public static final Property<String> rightButtonText = new Property<String>(LEZModel.class, "rightButtonText");

  /**
   * The resourceId column is read and written through the model's image resource id accessors, so
   * the column name and the accessor name differ.
   */
  public static final Property<Integer> resourceId = new Property<Integer>(LEZModel.class, "resourceId");

  public static final Property<String> city = new Property<String>(LEZModel.class, "city");

  public static final Property<String> actionURL = new Property<String>(LEZModel.class, "actionURL");

  /**
   * The order matches the column order of the creation and insert SQL.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,type,title,info,leftButtonText,rightButtonText,resourceId,city,actionURL};

  public LEZModel_Table(DBFlowDatabase database) {
    super(database);
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final Property getProperty(String columnName) {
    // Normalizes the name to backtick-quoted form, so "actionURL" and "`actionURL`" both match;
    // unknown names throw IllegalArgumentException.
    columnName = StringUtils.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`title`": {
        return title;
      }
      case "`city`": {
        return city;
      }
      case "`info`": {
        return info;
      }
      case "`type`": {
        return type;
      }
      case "`rightButtonText`": {
        return rightButtonText;
      }
      case "`id`": {
        return id;
      }
      case "`leftButtonText`": {
        return leftButtonText;
      }
      case "`resourceId`": {
        return resourceId;
      }
      case "`actionURL`": {
        return actionURL;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final Class<LEZModel> getTable() {
    return LEZModel.class;
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement databaseStatement, LEZModel lEZModel) {
    // A null id binds NULL, and in SQL `id`=NULL matches no row, so such a delete removes nothing.
    databaseStatement.bindNumberOrNull(1, lEZModel.getId());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement databaseStatement, LEZModel lEZModel) {
    // Positions 1 to 9 match the insert and insert-or-replace column lists; a null id binds NULL
    // into the INTEGER PRIMARY KEY column, which lets SQLite choose the key.
    databaseStatement.bindNumberOrNull(1, lEZModel.getId());
    databaseStatement.bindNumberOrNull(2, lEZModel.getType());
    databaseStatement.bindStringOrNull(3, lEZModel.getTitle());
    databaseStatement.bindStringOrNull(4, lEZModel.getInfo());
    databaseStatement.bindStringOrNull(5, lEZModel.getLeftButtonText());
    databaseStatement.bindStringOrNull(6, lEZModel.getRightButtonText());
    // The model's image resource id goes into the resourceId column at position 7.
    databaseStatement.bindNumberOrNull(7, lEZModel.getImageResourceId());
    databaseStatement.bindStringOrNull(8, lEZModel.getCity());
    databaseStatement.bindStringOrNull(9, lEZModel.getActionURL());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement databaseStatement, LEZModel lEZModel) {
    // Positions 1 to 9 fill the SET list; position 10 repeats the id for the WHERE clause, so an
    // update targets the row whose id the model already holds and leaves that key unchanged.
    databaseStatement.bindNumberOrNull(1, lEZModel.getId());
    databaseStatement.bindNumberOrNull(2, lEZModel.getType());
    databaseStatement.bindStringOrNull(3, lEZModel.getTitle());
    databaseStatement.bindStringOrNull(4, lEZModel.getInfo());
    databaseStatement.bindStringOrNull(5, lEZModel.getLeftButtonText());
    databaseStatement.bindStringOrNull(6, lEZModel.getRightButtonText());
    databaseStatement.bindNumberOrNull(7, lEZModel.getImageResourceId());
    databaseStatement.bindStringOrNull(8, lEZModel.getCity());
    databaseStatement.bindStringOrNull(9, lEZModel.getActionURL());
    databaseStatement.bindNumberOrNull(10, lEZModel.getId());
  }

  @Override
  public final boolean exists(LEZModel lEZModel, DatabaseWrapper wrapper) {
    // The COUNT query is skipped and false returned only when the id is non-null and zero or
    // negative, for example -3; a positive id or a null id still runs the query.
    return ((lEZModel.getId() != null && lEZModel.getId() > 0)
    || lEZModel.getId() == null)
    && SQLite.selectCountOf()
    .from(LEZModel.class)
    .where(getPrimaryConditionClause(lEZModel)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(LEZModel lEZModel) {
    OperatorGroup clause = OperatorGroup.clause();
    // The id alone forms the primary clause used by exists.
    clause.and(id.eq(lEZModel.getId()));
    return clause;
  }

  @Override
  public final LEZModel loadFromCursor(FlowCursor cursor, DatabaseWrapper databaseWrapper) {
    LEZModel model = new LEZModel();
    // Each column that is missing or NULL loads as null; no primitive defaults apply in this
    // adapter.
    model.setId(cursor.getIntOrDefault("id", null));
    model.setType(cursor.getIntOrDefault("type", null));
    model.setTitle(cursor.getStringOrDefault("title"));
    model.setInfo(cursor.getStringOrDefault("info"));
    model.setLeftButtonText(cursor.getStringOrDefault("leftButtonText"));
    model.setRightButtonText(cursor.getStringOrDefault("rightButtonText"));
    model.setImageResourceId(cursor.getIntOrDefault("resourceId", null));
    model.setCity(cursor.getStringOrDefault("city"));
    model.setActionURL(cursor.getStringOrDefault("actionURL"));
    return model;
  }

  @Override
  public final void updateAutoIncrement(LEZModel lEZModel, Number id) {
    // Receives the row id SQLite assigned on insert; intValue narrows it to the int the model
    // holds.
    lEZModel.setId(id.intValue());
  }

  @Override
  public final String getCreationQuery() {
    // Only id carries constraints; every other column accepts NULL, matching the nullable binds
    // above.
    return "CREATE TABLE IF NOT EXISTS `LEZModel`(`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL ON CONFLICT FAIL, `type` INTEGER, `title` TEXT, `info` TEXT, `leftButtonText` TEXT, `rightButtonText` TEXT, `resourceId` INTEGER, `city` TEXT, `actionURL` TEXT)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `LEZModel` WHERE `id`=?";
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `LEZModel`(`id`,`type`,`title`,`info`,`leftButtonText`,`rightButtonText`,`resourceId`,`city`,`actionURL`) VALUES (?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getSaveStatementQuery() {
    return "INSERT OR REPLACE INTO `LEZModel`(`id`,`type`,`title`,`info`,`leftButtonText`,`rightButtonText`,`resourceId`,`city`,`actionURL`) VALUES (?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getTableName() {
    return "`LEZModel`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `LEZModel` SET `id`=?,`type`=?,`title`=?,`info`=?,`leftButtonText`=?,`rightButtonText`=?,`resourceId`=?,`city`=?,`actionURL`=? WHERE `id`=?";
  }
}
