/*
 * Maps User objects to and from a SQLite table named User through DBFlow's ModelAdapter contract.
 * The static Property fields name the 21 columns. The SQL strings in the query getters and the
 * bind methods must agree on column order, because each bind method fills the "?" slots by
 * position. Writes turn null strings into empty strings and booleans into 1 or 0. Reads build a
 * fresh User from a cursor, substituting defaults for absent or null columns, so a saved null
 * string comes back as an empty string. Rows are identified only by the id column, which is used
 * for delete, update, exists and the primary-key condition.
 */
package air.be.mobly.goapp.models.user;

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

/**
 * This is generated code. Please do not modify
 */
public final class User_Table extends ModelAdapter<User> {
  /**
   * Model Container: User, Primary Keys: id
   */
  public static final Property<String> deliveryStreet = new Property<>(User.class, "deliveryStreet");

  /**
   * Each Property pairs the User model with one column name, and these objects are what query
   * builders compare against, as getPrimaryConditionClause does with id.
   */
  public static final Property<String> deliveryStreetNumber = new Property<>(User.class, "deliveryStreetNumber");

  public static final Property<String> deliveryPostalCode = new Property<>(User.class, "deliveryPostalCode");

  public static final Property<String> phoneNumber = new Property<>(User.class, "phoneNumber");

  public static final Property<String> street = new Property<>(User.class, "street");

  public static final Property<String> locale = new Property<>(User.class, "locale");

  public static final Property<String> birthdate = new Property<>(User.class, "birthdate");

  public static final Property<String> streetNumber = new Property<>(User.class, "streetNumber");

  public static final Property<String> deliveryCity = new Property<>(User.class, "deliveryCity");

  public static final Property<String> city = new Property<>(User.class, "city");

  public static final Property<String> familyName = new Property<>(User.class, "familyName");

  public static final Property<String> postalCode = new Property<>(User.class, "postalCode");

  public static final Property<String> email = new Property<>(User.class, "email");

  public static final Property<String> givenName = new Property<>(User.class, "givenName");

  /**
   * Sole primary-key column, so every delete, update and existence check keys on this value alone.
   */
  public static final Property<String> id = new Property<>(User.class, "id");

  public static final Property<String> userCreated = new Property<>(User.class, "userCreated");

  /**
   * Typed Boolean here, but the table stores it as INTEGER; the bind and load code converts to and
   * from 1 and 0.
   */
  public static final Property<Boolean> isPremium = new Property<>(User.class, "isPremium");

  public static final Property<String> polisNumber = new Property<>(User.class, "polisNumber");

  /**
   * Column spelling differs from the model accessor getDongleIMEI, so name lookups through
   * getProperty must use this column spelling.
   */
  public static final Property<String> dongleImei = new Property<>(User.class, "dongleImei");

  /**
   * Stored as INTEGER and bound as a long, with no null branch, unlike the string columns.
   */
  public static final Property<Integer> hasClassicInsurance = new Property<>(User.class, "hasClassicInsurance");

  public static final Property<String> fullName = new Property<>(User.class, "fullName");

  /**
   * Order matches the column lists in the insert and save queries, which is also the order of bind
   * slots 1 to 21.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{deliveryStreet,deliveryStreetNumber,deliveryPostalCode,phoneNumber,street,locale,birthdate,streetNumber,deliveryCity,city,familyName,postalCode,email,givenName,id,userCreated,isPremium,polisNumber,dongleImei,hasClassicInsurance,fullName};

  public User_Table(DBFlowDatabase databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final Property getProperty(String columnName) {
    // Every case below is a backtick-quoted name, so a bare name such as email only matches once
    // quoteIfNeeded has wrapped it; the comparison is case-sensitive, so Email would fall to the
    // default.
    columnName = StringUtils.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`deliveryStreet`": {
        return deliveryStreet;
      }
      case "`deliveryStreetNumber`": {
        return deliveryStreetNumber;
      }
      case "`deliveryPostalCode`": {
        return deliveryPostalCode;
      }
      case "`phoneNumber`": {
        return phoneNumber;
      }
      case "`street`": {
        return street;
      }
      case "`locale`": {
        return locale;
      }
      case "`birthdate`": {
        return birthdate;
      }
      case "`streetNumber`": {
        return streetNumber;
      }
      case "`deliveryCity`": {
        return deliveryCity;
      }
      case "`city`": {
        return city;
      }
      case "`familyName`": {
        return familyName;
      }
      case "`postalCode`": {
        return postalCode;
      }
      case "`email`": {
        return email;
      }
      case "`givenName`": {
        return givenName;
      }
      case "`id`": {
        return id;
      }
      case "`userCreated`": {
        return userCreated;
      }
      case "`isPremium`": {
        return isPremium;
      }
      case "`polisNumber`": {
        return polisNumber;
      }
      case "`dongleImei`": {
        return dongleImei;
      }
      case "`hasClassicInsurance`": {
        return hasClassicInsurance;
      }
      case "`fullName`": {
        return fullName;
      }
      // Any name not in the table, including one from another table's columns, ends here rather
      // than returning null.
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final Class<User> getTable() {
    return User.class;
  }

  /**
   * Fills the single slot of the delete query's WHERE id=?. A null id is bound as an empty string,
   * so the delete targets a row whose id is "" rather than failing.
   */
  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, User model) {
    // A null-checked branch is used because the string bind call is given a value in every case;
    // the same pattern repeats for each string column below.
    if (model.getId() != null) {
      statement.bindString(1, model.getId());
    } else {
      statement.bindString(1, "");
    }
  }

  /**
   * Binds slots 1 to 21 in the exact order of getInsertStatementQuery's column list; the same
   * binding serves the save query, which has the identical column order. Moving one bind without
   * moving its column would put values in the wrong columns without any error.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, User model) {
    if (model.getDeliveryStreet() != null) {
      statement.bindString(1, model.getDeliveryStreet());
    } else {
      statement.bindString(1, "");
    }
    if (model.getDeliveryStreetNumber() != null) {
      statement.bindString(2, model.getDeliveryStreetNumber());
    } else {
      statement.bindString(2, "");
    }
    if (model.getDeliveryPostalCode() != null) {
      statement.bindString(3, model.getDeliveryPostalCode());
    } else {
      statement.bindString(3, "");
    }
    if (model.getPhoneNumber() != null) {
      statement.bindString(4, model.getPhoneNumber());
    } else {
      statement.bindString(4, "");
    }
    if (model.getStreet() != null) {
      statement.bindString(5, model.getStreet());
    } else {
      statement.bindString(5, "");
    }
    if (model.getLocale() != null) {
      statement.bindString(6, model.getLocale());
    } else {
      statement.bindString(6, "");
    }
    if (model.getBirthdate() != null) {
      statement.bindString(7, model.getBirthdate());
    } else {
      statement.bindString(7, "");
    }
    if (model.getStreetNumber() != null) {
      statement.bindString(8, model.getStreetNumber());
    } else {
      statement.bindString(8, "");
    }
    if (model.getDeliveryCity() != null) {
      statement.bindString(9, model.getDeliveryCity());
    } else {
      statement.bindString(9, "");
    }
    if (model.getCity() != null) {
      statement.bindString(10, model.getCity());
    } else {
      statement.bindString(10, "");
    }
    if (model.getFamilyName() != null) {
      statement.bindString(11, model.getFamilyName());
    } else {
      statement.bindString(11, "");
    }
    if (model.getPostalCode() != null) {
      statement.bindString(12, model.getPostalCode());
    } else {
      statement.bindString(12, "");
    }
    if (model.getEmail() != null) {
      statement.bindString(13, model.getEmail());
    } else {
      statement.bindString(13, "");
    }
    if (model.getGivenName() != null) {
      statement.bindString(14, model.getGivenName());
    } else {
      statement.bindString(14, "");
    }
    if (model.getId() != null) {
      statement.bindString(15, model.getId());
    } else {
      statement.bindString(15, "");
    }
    if (model.getUserCreated() != null) {
      statement.bindString(16, model.getUserCreated());
    } else {
      statement.bindString(16, "");
    }
    // Booleans become 1 for true and 0 for false, matching the INTEGER column type.
    statement.bindLong(17, model.isPremium() ? 1 : 0);
    if (model.getPolisNumber() != null) {
      statement.bindString(18, model.getPolisNumber());
    } else {
      statement.bindString(18, "");
    }
    if (model.getDongleIMEI() != null) {
      statement.bindString(19, model.getDongleIMEI());
    } else {
      statement.bindString(19, "");
    }
    // The int value is bound straight as a long at slot 20, so whatever integer the model holds is
    // stored unchanged.
    statement.bindLong(20, model.getHasClassicInsurance());
    if (model.getFullName() != null) {
      statement.bindString(21, model.getFullName());
    } else {
      statement.bindString(21, "");
    }
  }

  /**
   * The update query has 22 slots: 21 SET values in column order, then the WHERE id at slot 22.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, User model) {
    if (model.getDeliveryStreet() != null) {
      statement.bindString(1, model.getDeliveryStreet());
    } else {
      statement.bindString(1, "");
    }
    if (model.getDeliveryStreetNumber() != null) {
      statement.bindString(2, model.getDeliveryStreetNumber());
    } else {
      statement.bindString(2, "");
    }
    if (model.getDeliveryPostalCode() != null) {
      statement.bindString(3, model.getDeliveryPostalCode());
    } else {
      statement.bindString(3, "");
    }
    if (model.getPhoneNumber() != null) {
      statement.bindString(4, model.getPhoneNumber());
    } else {
      statement.bindString(4, "");
    }
    if (model.getStreet() != null) {
      statement.bindString(5, model.getStreet());
    } else {
      statement.bindString(5, "");
    }
    if (model.getLocale() != null) {
      statement.bindString(6, model.getLocale());
    } else {
      statement.bindString(6, "");
    }
    if (model.getBirthdate() != null) {
      statement.bindString(7, model.getBirthdate());
    } else {
      statement.bindString(7, "");
    }
    if (model.getStreetNumber() != null) {
      statement.bindString(8, model.getStreetNumber());
    } else {
      statement.bindString(8, "");
    }
    if (model.getDeliveryCity() != null) {
      statement.bindString(9, model.getDeliveryCity());
    } else {
      statement.bindString(9, "");
    }
    if (model.getCity() != null) {
      statement.bindString(10, model.getCity());
    } else {
      statement.bindString(10, "");
    }
    if (model.getFamilyName() != null) {
      statement.bindString(11, model.getFamilyName());
    } else {
      statement.bindString(11, "");
    }
    if (model.getPostalCode() != null) {
      statement.bindString(12, model.getPostalCode());
    } else {
      statement.bindString(12, "");
    }
    if (model.getEmail() != null) {
      statement.bindString(13, model.getEmail());
    } else {
      statement.bindString(13, "");
    }
    if (model.getGivenName() != null) {
      statement.bindString(14, model.getGivenName());
    } else {
      statement.bindString(14, "");
    }
    // Slot 15 rewrites id to the model's own id, and slot 22 selects the row by that same id. For
    // a model whose id is "u1", the statement becomes SET ... id='u1' ... WHERE id='u1', so an
    // update never moves a row to a new key.
    if (model.getId() != null) {
      statement.bindString(15, model.getId());
    } else {
      statement.bindString(15, "");
    }
    if (model.getUserCreated() != null) {
      statement.bindString(16, model.getUserCreated());
    } else {
      statement.bindString(16, "");
    }
    statement.bindLong(17, model.isPremium() ? 1 : 0);
    if (model.getPolisNumber() != null) {
      statement.bindString(18, model.getPolisNumber());
    } else {
      statement.bindString(18, "");
    }
    if (model.getDongleIMEI() != null) {
      statement.bindString(19, model.getDongleIMEI());
    } else {
      statement.bindString(19, "");
    }
    statement.bindLong(20, model.getHasClassicInsurance());
    if (model.getFullName() != null) {
      statement.bindString(21, model.getFullName());
    } else {
      statement.bindString(21, "");
    }
    // A null id becomes "" here as well, so the WHERE clause then matches only a row stored with
    // an empty id.
    if (model.getId() != null) {
      statement.bindString(22, model.getId());
    } else {
      statement.bindString(22, "");
    }
  }

  /**
   * Builds a count query restricted by the primary-key clause and asks the wrapper whether it
   * yields data, so the answer depends only on the id, not on the other columns.
   */
  @Override
  public final boolean exists(User model, DatabaseWrapper databaseWrapper) {
    return SQLite.selectCountOf()
    .from(User.class)
    .where(getPrimaryConditionClause(model))
    .hasData(databaseWrapper);
  }

  /**
   * Returns a fresh group holding one condition, id equal to the model's current id, for use in
   * exists and other DBFlow lookups.
   */
  @Override
  public final OperatorGroup getPrimaryConditionClause(User model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  /**
   * Builds a new User for the cursor's current row. Columns are looked up by name, not position,
   * so extra or reordered columns in the result do not matter.
   */
  @Override
  public final User loadFromCursor(FlowCursor cursor, DatabaseWrapper databaseWrapper) {
    User model = new User();
    // A string column that is missing from the result or holds NULL yields "", so values saved
    // from null come back as "" and not null.
    model.setDeliveryStreet((String) cursor.getStringOrDefault("deliveryStreet", ""));
    model.setDeliveryStreetNumber((String) cursor.getStringOrDefault("deliveryStreetNumber", ""));
    model.setDeliveryPostalCode((String) cursor.getStringOrDefault("deliveryPostalCode", ""));
    model.setPhoneNumber((String) cursor.getStringOrDefault("phoneNumber", ""));
    model.setStreet((String) cursor.getStringOrDefault("street", ""));
    model.setLocale((String) cursor.getStringOrDefault("locale", ""));
    model.setBirthdate((String) cursor.getStringOrDefault("birthdate", ""));
    model.setStreetNumber((String) cursor.getStringOrDefault("streetNumber", ""));
    model.setDeliveryCity((String) cursor.getStringOrDefault("deliveryCity", ""));
    model.setCity((String) cursor.getStringOrDefault("city", ""));
    model.setFamilyName((String) cursor.getStringOrDefault("familyName", ""));
    model.setPostalCode((String) cursor.getStringOrDefault("postalCode", ""));
    model.setEmail((String) cursor.getStringOrDefault("email", ""));
    model.setGivenName((String) cursor.getStringOrDefault("givenName", ""));
    model.setId((String) cursor.getStringOrDefault("id", ""));
    model.setUserCreated((String) cursor.getStringOrDefault("userCreated", ""));
    // getColumnIndex gives -1 when the result has no isPremium column; that case and a NULL value
    // both leave the model non-premium. For example, a query selecting only id and email loads
    // every User with premium false.
    int index_Premium = cursor.getColumnIndex("isPremium");
    if(index_Premium != -1 && !cursor.isNull(index_Premium)) {
      model.setPremium(cursor.getBoolean(index_Premium));
    } else {
      model.setPremium(false);
    }
    model.setPolisNumber((String) cursor.getStringOrDefault("polisNumber", ""));
    model.setDongleIMEI((String) cursor.getStringOrDefault("dongleImei", ""));
    // Uses the library's default for an absent or NULL value, then narrows the result to int for
    // the setter.
    model.setHasClassicInsurance((int) cursor.getIntOrDefault("hasClassicInsurance"));
    model.setFullName((String) cursor.getStringOrDefault("fullName", ""));
    return model;
  }

  @Override
  public final String getCreationQuery() {
    // Declares all 21 columns with id as the primary key; IF NOT EXISTS lets this run against a
    // database that already has the table without error.
    return "CREATE TABLE IF NOT EXISTS `User`(`deliveryStreet` TEXT, `deliveryStreetNumber` TEXT, `deliveryPostalCode` TEXT, `phoneNumber` TEXT, `street` TEXT, `locale` TEXT, `birthdate` TEXT, `streetNumber` TEXT, `deliveryCity` TEXT, `city` TEXT, `familyName` TEXT, `postalCode` TEXT, `email` TEXT, `givenName` TEXT, `id` TEXT, `userCreated` TEXT, `isPremium` INTEGER, `polisNumber` TEXT, `dongleImei` TEXT, `hasClassicInsurance` INTEGER, `fullName` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `User` WHERE `id`=?";
  }

  @Override
  public final String getInsertStatementQuery() {
    // A plain INSERT fails on a duplicate id, since id is the primary key.
    return "INSERT INTO `User`(`deliveryStreet`,`deliveryStreetNumber`,`deliveryPostalCode`,`phoneNumber`,`street`,`locale`,`birthdate`,`streetNumber`,`deliveryCity`,`city`,`familyName`,`postalCode`,`email`,`givenName`,`id`,`userCreated`,`isPremium`,`polisNumber`,`dongleImei`,`hasClassicInsurance`,`fullName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getSaveStatementQuery() {
    // Same columns and slot order as the insert, so bindToInsertStatement's binding fits it. On a
    // duplicate id, SQLite's OR REPLACE deletes the old row and writes this one in its place.
    return "INSERT OR REPLACE INTO `User`(`deliveryStreet`,`deliveryStreetNumber`,`deliveryPostalCode`,`phoneNumber`,`street`,`locale`,`birthdate`,`streetNumber`,`deliveryCity`,`city`,`familyName`,`postalCode`,`email`,`givenName`,`id`,`userCreated`,`isPremium`,`polisNumber`,`dongleImei`,`hasClassicInsurance`,`fullName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getTableName() {
    // Returned already backtick-quoted, in the same form as the names used in the SQL strings.
    return "`User`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Its 22 slots are filled by bindToUpdateStatement, and the final WHERE id=? reuses the
    // model's id so that only the row with that key is changed.
    return "UPDATE `User` SET `deliveryStreet`=?,`deliveryStreetNumber`=?,`deliveryPostalCode`=?,`phoneNumber`=?,`street`=?,`locale`=?,`birthdate`=?,`streetNumber`=?,`deliveryCity`=?,`city`=?,`familyName`=?,`postalCode`=?,`email`=?,`givenName`=?,`id`=?,`userCreated`=?,`isPremium`=?,`polisNumber`=?,`dongleImei`=?,`hasClassicInsurance`=?,`fullName`=? WHERE `id`=?";
  }
}
