/*
 * Maps PolicyFeature objects to and from the PolicyFeature SQLite table for DBFlow, where each
 * feature row can point at an InsurancePolicy through its polis number. Only the policy's polis
 * number is stored: saving reads it off the attached policy object, and loading rebuilds a bare
 * InsurancePolicy holding just that number. The id is auto-incremented, so inserts turn an id of 0
 * into NULL and SQLite picks the key, which updateAutoIncrement then copies back into the model.
 * The binders follow the column order of the SQL strings, and update adds the id again for its
 * WHERE clause.
 */
package air.be.mobly.goapp.models;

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

public final class PolicyFeature_Table extends ModelAdapter<PolicyFeature> {
  public static final Property<Integer> id = new Property<Integer>(PolicyFeature.class, "id");

  public static final Property<String> title = new Property<String>(PolicyFeature.class, "title");

  public static final Property<String> type = new Property<String>(PolicyFeature.class, "type");

  public static final Property<String> policy_polisNumber = new Property<String>(PolicyFeature.class, "policy_polisNumber");

  /**
   * The order matches the column order of the creation and insert SQL.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,title,type,policy_polisNumber};

  public PolicyFeature_Table(DBFlowDatabase database) {
    super(database);
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final String getCreationQuery() {
    // The referenced table name is looked up through FlowManager each time the query is built
    // rather than fixed in the string; the foreign key declares no cascading action on update or
    // delete.
    return "CREATE TABLE IF NOT EXISTS `PolicyFeature`(`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL ON CONFLICT FAIL, `title` TEXT, `type` TEXT, `policy_polisNumber` TEXT, FOREIGN KEY(`policy_polisNumber`) REFERENCES "+ FlowManager.getTableName(InsurancePolicy.class)+"(`polisNumber`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  @Override
  public final Property getProperty(String columnName) {
    // Normalizes the name to backtick-quoted form, so plain and quoted names both match; unknown
    // names throw IllegalArgumentException.
    columnName = StringUtils.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`title`": {
        return title;
      }
      case "`type`": {
        return type;
      }
      case "`id`": {
        return id;
      }
      case "`policy_polisNumber`": {
        return policy_polisNumber;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final Class<PolicyFeature> getTable() {
    return PolicyFeature.class;
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement databaseStatement, PolicyFeature policyFeature) {
    databaseStatement.bindLong(1, policyFeature.getId());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement databaseStatement, PolicyFeature policyFeature) {
    // Position 1 passes through nullif in the insert SQL, so an id of 0 is stored under a key
    // SQLite assigns.
    databaseStatement.bindLong(1, policyFeature.getId());
    if (policyFeature.getTitle() != null) {
      databaseStatement.bindString(2, policyFeature.getTitle());
    } else {
      databaseStatement.bindString(2, "");
    }
    if (policyFeature.getType() != null) {
      databaseStatement.bindString(3, policyFeature.getType());
    } else {
      databaseStatement.bindString(3, "");
    }
    // Position 4 has three outcomes: no policy binds NULL, a policy without a number binds an
    // empty string, and otherwise the polis number itself is bound.
    if (policyFeature.getPolicy() != null) {
      if (policyFeature.getPolicy().getPolisNumber() != null) {
        databaseStatement.bindString(4, policyFeature.getPolicy().getPolisNumber());
      } else {
        databaseStatement.bindString(4, "");
      }
    } else {
      databaseStatement.bindNull(4);
    }
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement databaseStatement, PolicyFeature policyFeature) {
    // The update SQL has no nullif, so an id of 0 is bound here as 0.
    databaseStatement.bindLong(1, policyFeature.getId());
    if (policyFeature.getTitle() != null) {
      databaseStatement.bindString(2, policyFeature.getTitle());
    } else {
      databaseStatement.bindString(2, "");
    }
    if (policyFeature.getType() != null) {
      databaseStatement.bindString(3, policyFeature.getType());
    } else {
      databaseStatement.bindString(3, "");
    }
    if (policyFeature.getPolicy() != null) {
      if (policyFeature.getPolicy().getPolisNumber() != null) {
        databaseStatement.bindString(4, policyFeature.getPolicy().getPolisNumber());
      } else {
        databaseStatement.bindString(4, "");
      }
    } else {
      databaseStatement.bindNull(4);
    }
    // Position 5 feeds WHERE `id`=?, so the same id is bound twice and the key never changes.
    databaseStatement.bindLong(5, policyFeature.getId());
  }

  @Override
  public final boolean exists(PolicyFeature policyFeature, DatabaseWrapper wrapper) {
    // An id of zero or below returns false without querying, so such a model is treated as not yet
    // stored.
    return policyFeature.getId() > 0
    && SQLite.selectCountOf()
    .from(PolicyFeature.class)
    .where(getPrimaryConditionClause(policyFeature)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(PolicyFeature policyFeature) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(policyFeature.getId()));
    return clause;
  }

  @Override
  public final PolicyFeature loadFromCursor(FlowCursor cursor, DatabaseWrapper databaseWrapper) {
    PolicyFeature model = new PolicyFeature();
    // A missing or NULL title or type loads as an empty string, matching what the binders write
    // for nulls.
    model.setId(cursor.getIntOrDefault("id"));
    model.setTitle(cursor.getStringOrDefault("title", ""));
    model.setType(cursor.getStringOrDefault("type", ""));
    int index_policy_polisNumber = cursor.getColumnIndex("policy_polisNumber");
    // Only a present, non-NULL foreign key creates a policy object. It carries the polis number
    // alone, and its other fields keep whatever the InsurancePolicy constructor sets.
    if(index_policy_polisNumber != -1 && !cursor.isNull(index_policy_polisNumber)) {
      model.setPolicy(new InsurancePolicy());
      model.getPolicy().setPolisNumber(cursor.getString(index_policy_polisNumber));
    } else {
      model.setPolicy(null);
    }
    return model;
  }

  @Override
  public final void updateAutoIncrement(PolicyFeature policyFeature, Number id) {
    // Called with the key SQLite assigned after an insert; intValue narrows it to int.
    policyFeature.setId(id.intValue());
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `PolicyFeature` WHERE `id`=?";
  }

  @Override
  public final String getInsertStatementQuery() {
    // nullif(?, 0) turns a bound 0 into NULL; for example, a new feature with id 0 might be stored
    // as 7, and updateAutoIncrement then sets its id to 7.
    return "INSERT INTO `PolicyFeature`(`id`,`title`,`type`,`policy_polisNumber`) VALUES (nullif(?, 0),?,?,?)";
  }

  @Override
  public final String getSaveStatementQuery() {
    return "INSERT OR REPLACE INTO `PolicyFeature`(`id`,`title`,`type`,`policy_polisNumber`) VALUES (nullif(?, 0),?,?,?)";
  }

  @Override
  public final String getTableName() {
    return "`PolicyFeature`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `PolicyFeature` SET `id`=?,`title`=?,`type`=?,`policy_polisNumber`=? WHERE `id`=?";
  }
}
