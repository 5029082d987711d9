/*
 * Maps NotificationModel objects to and from the `NotificationModel` SQLite table for DBFlow. The
 * sent flag goes through a BooleanConverter taken from the database holder, while the read flag is
 * written directly as 1 or 0. The id is an auto-increment key: an insert hands back the generated
 * row id through updateAutoIncrement, and exists skips the query for non-positive ids. Bind
 * methods fill the placeholders of the SQL strings at the end of the class, in the column order of
 * ALL_COLUMN_PROPERTIES.
 */
package air.be.mobly.goapp.models.notifications;

import com.dbflow5.StringUtils;
import com.dbflow5.adapter.ModelAdapter;
import com.dbflow5.config.DBFlowDatabase;
import com.dbflow5.config.DatabaseHolder;
import com.dbflow5.config.FlowManager;
import com.dbflow5.converter.BooleanConverter;
import com.dbflow5.converter.TypeConverter;
import com.dbflow5.database.DatabaseStatement;
import com.dbflow5.database.DatabaseWrapper;
import com.dbflow5.database.FlowCursor;
import com.dbflow5.query.OperatorGroup;
import com.dbflow5.query.SQLite;
import com.dbflow5.query.property.IProperty;
import com.dbflow5.query.property.Property;
import com.dbflow5.query.property.TypeConvertedProperty;

public final class NotificationModel_Table extends ModelAdapter<NotificationModel> {
  /**
   * Primary Key
   */
  public static final Property<Integer> id = new Property<>(NotificationModel.class, "id");

  public static final Property<Integer> user = new Property<>(NotificationModel.class, "user");

  /**
   * The converter is not held by the property itself: at use time the getter looks up the
   * registered adapter for the model class through FlowManager and takes its booleanConverter, so
   * the converter is resolved through the adapter FlowManager has registered for this model.
   */
  public static final TypeConvertedProperty<Integer, Boolean> isSent = new TypeConvertedProperty<>(NotificationModel.class, "isSent", true,new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      return ((NotificationModel_Table)FlowManager.getRetrievalAdapter(modelClass)).booleanConverter;
    }
  });

  public static final Property<String> sentOn = new Property<>(NotificationModel.class, "sentOn");

  public static final Property<String> notificationTitle = new Property<>(NotificationModel.class, "notificationTitle");

  public static final Property<Boolean> isRead = new Property<>(NotificationModel.class, "isRead");

  public static final Property<String> dateReceived = new Property<>(NotificationModel.class, "dateReceived");

  public static final Property<String> type = new Property<>(NotificationModel.class, "type");

  public static final Property<String> message = new Property<>(NotificationModel.class, "message");

  /**
   * Set once in the constructor from the holder's converter for Boolean; the isSent property and
   * the bind and load methods use this same instance.
   */
  public final BooleanConverter booleanConverter;

  public static final IProperty[] ALL_COLUMN_PROPERTIES = {id,user,isSent,sentOn,notificationTitle,isRead,dateReceived,type,message};

  public NotificationModel_Table(DatabaseHolder holder, DBFlowDatabase databaseDefinition) {
    super(databaseDefinition);
    // The cast assumes the holder's converter registered for Boolean is a BooleanConverter; any
    // other type would throw ClassCastException here.
    booleanConverter = (BooleanConverter) holder.getTypeConverterForClass(Boolean.class);
  }

  @Override 
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override 
  public final Property getProperty(String columnName) {
    // Input with or without backticks is normalised to the backticked form used by the cases; any
    // unknown name throws IllegalArgumentException.
    String name = StringUtils.quoteIfNeeded(columnName);
    switch (name) {
      case "`type`": {
        return type;
      }
      case "`user`": {
        return user;
      }
      case "`notificationTitle`": {
        return notificationTitle;
      }
      case "`id`": {
        return id;
      }
      case "`dateReceived`": {
        return dateReceived;
      }
      case "`sentOn`": {
        return sentOn;
      }
      case "`isRead`": {
        return isRead;
      }
      case "`isSent`": {
        return isSent;
      }
      case "`message`": {
        return message;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override 
  public final Class<NotificationModel> getTable() {
    return NotificationModel.class;
  }

  @Override 
  public final void bindToDeleteStatement(DatabaseStatement statement, NotificationModel model) {
    statement.bindNumberOrNull(1, model.getId());
  }

  @Override 
  public final void bindToInsertStatement(DatabaseStatement statement, NotificationModel model) {
    statement.bindNumberOrNull(1, model.getId());
    statement.bindNumberOrNull(2, model.getUser());
    // isSent is converted to its database number by the converter, unlike isRead at index 6, which
    // is turned into 1L or 0L inline.
    statement.bindNumberOrNull(3, booleanConverter.getDBValue(model.isSent()));
    statement.bindStringOrNull(4, model.getSentOn());
    statement.bindStringOrNull(5, model.getNotificationTitle());
    statement.bindLong(6, model.isRead() ? 1L : 0L);
    statement.bindStringOrNull(7, model.getDateReceived());
    statement.bindStringOrNull(8, model.getType());
    statement.bindStringOrNull(9, model.getMessage());
  }

  @Override 
  public final void bindToUpdateStatement(DatabaseStatement statement, NotificationModel model) {
    statement.bindNumberOrNull(1, model.getId());
    statement.bindNumberOrNull(2, model.getUser());
    // Indices 1 to 9 match the SET list of the UPDATE query; index 10 below fills its WHERE
    // clause.
    statement.bindNumberOrNull(3, booleanConverter.getDBValue(model.isSent()));
    statement.bindStringOrNull(4, model.getSentOn());
    statement.bindStringOrNull(5, model.getNotificationTitle());
    statement.bindLong(6, model.isRead() ? 1L : 0L);
    statement.bindStringOrNull(7, model.getDateReceived());
    statement.bindStringOrNull(8, model.getType());
    statement.bindStringOrNull(9, model.getMessage());
    // Binding the current id to both index 1 and index 10 means the row is found and rewritten
    // under the same id.
    statement.bindNumberOrNull(10, model.getId());
  }

  @Override 
  public final boolean exists(NotificationModel model, DatabaseWrapper adapter) {
    // A null id or a positive id goes on to the count query; an id of 0 or below returns false
    // without touching the database, since auto-increment ids start above zero.
    return ((( model.getId() != null && model.getId() > 0 ) || model.getId() == null) && SQLite.selectCountOf()
      .from(NotificationModel.class).where(getPrimaryConditionClause(model)).hasData(adapter));
  }

  @Override 
  public final OperatorGroup getPrimaryConditionClause(NotificationModel model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override 
  public final NotificationModel loadFromCursor(FlowCursor cursor, DatabaseWrapper adapter) {
    NotificationModel model = new NotificationModel();
    model.setId(cursor.getIntOrDefault("id", null));
    model.setUser(cursor.getIntOrDefault("user", null));
    // If the column is absent from the cursor (index -1) or holds NULL, the converter is asked to
    // convert null instead of reading an int.
    int index_isSent = cursor.getColumnIndex("isSent");
    if(index_isSent != -1 && !cursor.isNull(index_isSent)) {
      model.setSent(booleanConverter.getModelValue(cursor.getInt(index_isSent)));
    } else {
      model.setSent(booleanConverter.getModelValue(null));
    }
    model.setSentOn(cursor.getStringOrDefault("sentOn"));
    model.setNotificationTitle(cursor.getStringOrDefault("notificationTitle"));
    int index_isRead = cursor.getColumnIndex("isRead");
    if(index_isRead != -1 && !cursor.isNull(index_isRead)) {
      model.setRead(cursor.getBoolean(index_isRead));
    } else {
      // A missing or NULL isRead column loads as false, the same value an unset flag gets.
      model.setRead(false);
    }
    model.setDateReceived(cursor.getStringOrDefault("dateReceived"));
    model.setType(cursor.getStringOrDefault("type"));
    model.setMessage(cursor.getStringOrDefault("message"));
    return model;
  }

  @Override 
  public final void updateAutoIncrement(NotificationModel model, Number id) {
    // Called with the row id the database generated on insert, so the in-memory model gets its new
    // primary key; the id is narrowed to int.
    model.setId(id.intValue());
  }

  @Override 
  public final String getCreationQuery() {
    // ON CONFLICT FAIL applies to the NOT NULL constraint on id, so an insert that leaves id NULL
    // fails.
    return "CREATE TABLE IF NOT EXISTS `NotificationModel`(`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL ON CONFLICT FAIL, `user` INTEGER, `isSent` INTEGER, `sentOn` TEXT, `notificationTitle` TEXT, `isRead` INTEGER, `dateReceived` TEXT, `type` TEXT, `message` TEXT)";
  }

  @Override 
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `NotificationModel` WHERE `id`=?";
  }

  @Override 
  public final String getInsertStatementQuery() {
    return "INSERT INTO `NotificationModel`(`id`,`user`,`isSent`,`sentOn`,`notificationTitle`,`isRead`,`dateReceived`,`type`,`message`) VALUES (?,?,?,?,?,?,?,?,?)";
  }

  @Override 
  public final String getSaveStatementQuery() {
    // Save uses INSERT OR REPLACE, so a row that already has the same id is overwritten rather
    // than rejected.
    return "INSERT OR REPLACE INTO `NotificationModel`(`id`,`user`,`isSent`,`sentOn`,`notificationTitle`,`isRead`,`dateReceived`,`type`,`message`) VALUES (?,?,?,?,?,?,?,?,?)";
  }

  @Override 
  public final String getTableName() {
    return "`NotificationModel`";
  }

  @Override 
  public final String getUpdateStatementQuery() {
    return "UPDATE `NotificationModel` SET `id`=?,`user`=?,`isSent`=?,`sentOn`=?,`notificationTitle`=?,`isRead`=?,`dateReceived`=?,`type`=?,`message`=? WHERE `id`=?";
  }
}
