/*
 * Maps CognitoToken objects to and from rows of the CognitoToken SQLite table for DBFlow's
 * ModelAdapter. The static Property fields name each column for building queries. The bind methods
 * fill statement placeholders in the same column order as the insert, save and update SQL strings
 * below, so positions and SQL must change together. Rows are identified only by localId, which the
 * delete, update, exists and primary-clause code all key on. Null access and id tokens are written
 * as empty strings, while the refresh token and expiry may be stored as NULL.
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

public final class CognitoToken_Table extends ModelAdapter<CognitoToken> {
  public static final Property<Integer> localId = new Property<Integer>(CognitoToken.class, "localId");

  public static final Property<String> accessToken = new Property<String>(CognitoToken.class, "accessToken");

  public static final Property<String> refreshToken = new Property<String>(CognitoToken.class, "refreshToken");

  public static final Property<String> idToken = new Property<String>(CognitoToken.class, "idToken");

  public static final Property<Long> expiresIn = new Property<Long>(CognitoToken.class, "expiresIn");

  public static final Property<Boolean> isValid = new Property<Boolean>(CognitoToken.class, "isValid");

  /**
   * The order here matches the column order of the creation, insert and update SQL.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{localId,accessToken,refreshToken,idToken,expiresIn,isValid};

  public CognitoToken_Table(DBFlowDatabase database) {
    super(database);
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final Property getProperty(String columnName) {
    // Normalizes the name to backtick-quoted form, so "expiresIn" and "`expiresIn`" both reach the
    // same case label; any name not listed below throws IllegalArgumentException.
    columnName = StringUtils.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`isValid`": {
        return isValid;
      }
      case "`expiresIn`": {
        return expiresIn;
      }
      case "`accessToken`": {
        return accessToken;
      }
      case "`localId`": {
        return localId;
      }
      case "`refreshToken`": {
        return refreshToken;
      }
      case "`idToken`": {
        return idToken;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final Class<CognitoToken> getTable() {
    return CognitoToken.class;
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement databaseStatement, CognitoToken cognitoToken) {
    // The single placeholder is the WHERE `localId`=? of getDeleteStatementQuery.
    databaseStatement.bindLong(1, cognitoToken.getLocalId());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement databaseStatement, CognitoToken cognitoToken) {
    // Positions 1 to 6 follow the column list of both the insert and the insert-or-replace query,
    // so this one binder serves both.
    databaseStatement.bindLong(1, cognitoToken.getLocalId());
    if (cognitoToken.getAccessToken() != null) {
      databaseStatement.bindString(2, cognitoToken.getAccessToken());
    } else {
      // A null access token is stored as an empty string rather than NULL, and loadFromCursor also
      // reads a NULL back as an empty string, so the model sees "" in both cases.
      databaseStatement.bindString(2, "");
    }
    databaseStatement.bindStringOrNull(3, cognitoToken.getRefreshToken());
    if (cognitoToken.getIdToken() != null) {
      databaseStatement.bindString(4, cognitoToken.getIdToken());
    } else {
      databaseStatement.bindString(4, "");
    }
    databaseStatement.bindNumberOrNull(5, cognitoToken.getExpiresIn());
    // The boolean is stored as an integer: true binds 1 and false binds 0.
    databaseStatement.bindLong(6, cognitoToken.isValid()?1L:0L);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement databaseStatement, CognitoToken cognitoToken) {
    // Positions 1 to 6 fill the SET list and position 7 repeats localId for the WHERE clause;
    // because the same value is bound to both, an update never changes a row's key.
    databaseStatement.bindLong(1, cognitoToken.getLocalId());
    if (cognitoToken.getAccessToken() != null) {
      databaseStatement.bindString(2, cognitoToken.getAccessToken());
    } else {
      databaseStatement.bindString(2, "");
    }
    databaseStatement.bindStringOrNull(3, cognitoToken.getRefreshToken());
    if (cognitoToken.getIdToken() != null) {
      databaseStatement.bindString(4, cognitoToken.getIdToken());
    } else {
      databaseStatement.bindString(4, "");
    }
    databaseStatement.bindNumberOrNull(5, cognitoToken.getExpiresIn());
    databaseStatement.bindLong(6, cognitoToken.isValid()?1L:0L);
    databaseStatement.bindLong(7, cognitoToken.getLocalId());
  }

  @Override
  public final boolean exists(CognitoToken cognitoToken, DatabaseWrapper wrapper) {
    // Runs a COUNT query filtered by the localId clause and returns true when at least one row
    // matches.
    return SQLite.selectCountOf()
    .from(CognitoToken.class)
    .where(getPrimaryConditionClause(cognitoToken)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(CognitoToken cognitoToken) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(localId.eq(cognitoToken.getLocalId()));
    return clause;
  }

  @Override
  public final CognitoToken loadFromCursor(FlowCursor cursor, DatabaseWrapper databaseWrapper) {
    CognitoToken model = new CognitoToken();
    // Columns that are missing from the cursor or hold NULL fall back to defaults: an empty string
    // for the access and id tokens, and null for the refresh token and expiry.
    model.setLocalId(cursor.getIntOrDefault("localId"));
    model.setAccessToken(cursor.getStringOrDefault("accessToken", ""));
    model.setRefreshToken(cursor.getStringOrDefault("refreshToken"));
    model.setIdToken(cursor.getStringOrDefault("idToken", ""));
    model.setExpiresIn(cursor.getLongOrDefault("expiresIn", null));
    int index_isValid = cursor.getColumnIndex("isValid");
    // A missing isValid column and a NULL value both load as false; otherwise a stored 1 maps to
    // true and 0 maps to false.
    if(index_isValid != -1 && !cursor.isNull(index_isValid)) {
      model.setValid(cursor.getBoolean(index_isValid));
    } else {
      model.setValid(false);
    }
    return model;
  }

  @Override
  public final String getCreationQuery() {
    // localId is a plain INTEGER primary key without AUTOINCREMENT, so the caller supplies it and
    // this adapter writes no assigned id back to the model.
    return "CREATE TABLE IF NOT EXISTS `CognitoToken`(`localId` INTEGER, `accessToken` TEXT, `refreshToken` TEXT, `idToken` TEXT, `expiresIn` INTEGER, `isValid` INTEGER, PRIMARY KEY(`localId`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `CognitoToken` WHERE `localId`=?";
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `CognitoToken`(`localId`,`accessToken`,`refreshToken`,`idToken`,`expiresIn`,`isValid`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public final String getSaveStatementQuery() {
    return "INSERT OR REPLACE INTO `CognitoToken`(`localId`,`accessToken`,`refreshToken`,`idToken`,`expiresIn`,`isValid`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public final String getTableName() {
    return "`CognitoToken`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `CognitoToken` SET `localId`=?,`accessToken`=?,`refreshToken`=?,`idToken`=?,`expiresIn`=?,`isValid`=? WHERE `localId`=?";
  }
}
