/*
 * Maps InsurancePolicy objects to and from one SQLite table through the DBFlow ModelAdapter
 * contract, keyed by the polisNumber column. The column Property constants are used in three
 * places: the column list, the lookup by column name, and the primary-key condition. The SQL
 * strings declare positional parameters, and the bindTo methods fill those parameters in the same
 * column order. loadFromCursor rebuilds a model from one row. The save, update, insert and delete
 * overrides first run the base operation on the policy row, then repeat that operation on each
 * PolicyFeature the model holds.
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

/**
 * Each write path turns a null String field into the empty string, so a null field is read back
 * later as "" rather than null.
 */
public final class InsurancePolicy_Table extends ModelAdapter<InsurancePolicy> {
  /**
   * Each constant names one column of the table for query building, and the column name matches
   * the string passed here; the String-typed ones are declared TEXT in the creation query.
   */
  public static final Property<String> token = new Property<>(InsurancePolicy.class, "token");

  public static final Property<String> polisNumber = new Property<>(InsurancePolicy.class, "polisNumber");

  public static final Property<String> carProductType = new Property<>(InsurancePolicy.class, "carProductType");

  public static final Property<String> pricePerMonth = new Property<>(InsurancePolicy.class, "pricePerMonth");

  public static final Property<String> pricePerKm = new Property<>(InsurancePolicy.class, "pricePerKm");

  public static final Property<String> firstName = new Property<>(InsurancePolicy.class, "firstName");

  public static final Property<String> lastName = new Property<>(InsurancePolicy.class, "lastName");

  public static final Property<String> birthdate = new Property<>(InsurancePolicy.class, "birthdate");

  public static final Property<String> driverLicenseIssueDate = new Property<>(InsurancePolicy.class, "driverLicenseIssueDate");

  public static final Property<String> address = new Property<>(InsurancePolicy.class, "address");

  public static final Property<String> addressHouseNumber = new Property<>(InsurancePolicy.class, "addressHouseNumber");

  public static final Property<String> city = new Property<>(InsurancePolicy.class, "city");

  public static final Property<String> postalCode = new Property<>(InsurancePolicy.class, "postalCode");

  public static final Property<String> bonusMalus = new Property<>(InsurancePolicy.class, "bonusMalus");

  public static final Property<String> carBrand = new Property<>(InsurancePolicy.class, "carBrand");

  public static final Property<String> carModel = new Property<>(InsurancePolicy.class, "carModel");

  public static final Property<String> dateOfRegistration = new Property<>(InsurancePolicy.class, "dateOfRegistration");

  public static final Property<String> licensePlate = new Property<>(InsurancePolicy.class, "licensePlate");

  public static final Property<String> startDate = new Property<>(InsurancePolicy.class, "startDate");

  public static final Property<String> endDate = new Property<>(InsurancePolicy.class, "endDate");

  public static final Property<String> carProductTitle = new Property<>(InsurancePolicy.class, "carProductTitle");

  public static final Property<String> insuranceType = new Property<>(InsurancePolicy.class, "insuranceType");

  /**
   * The Double-typed properties correspond to the REAL columns and are bound with bindDouble
   * instead of the empty-string fallback.
   */
  public static final Property<Double> pricePerKmSafeFeelingPrice = new Property<>(InsurancePolicy.class, "pricePerKmSafeFeelingPrice");

  public static final Property<Double> pricePerKmSafeFeelingTotal = new Property<>(InsurancePolicy.class, "pricePerKmSafeFeelingTotal");

  public static final Property<Double> safeFeelingYearlyPrice = new Property<>(InsurancePolicy.class, "safeFeelingYearlyPrice");

  public static final Property<String> productLegalAid = new Property<>(InsurancePolicy.class, "productLegalAid");

  public static final Property<String> productSafeFeeling = new Property<>(InsurancePolicy.class, "productSafeFeeling");

  public static final Property<Double> safeFeelingMonthlyPrice = new Property<>(InsurancePolicy.class, "safeFeelingMonthlyPrice");

  public static final Property<Double> legalAidMonthlyPrice = new Property<>(InsurancePolicy.class, "legalAidMonthlyPrice");

  /**
   * The order here matches the column order of the CREATE, INSERT and UPDATE statements and the
   * bind indexes 1 to 29; reordering one without the others would put values into the wrong
   * columns.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{token,polisNumber,carProductType,pricePerMonth,pricePerKm,firstName,lastName,birthdate,driverLicenseIssueDate,address,addressHouseNumber,city,postalCode,bonusMalus,carBrand,carModel,dateOfRegistration,licensePlate,startDate,endDate,carProductTitle,insuranceType,pricePerKmSafeFeelingPrice,pricePerKmSafeFeelingTotal,safeFeelingYearlyPrice,productLegalAid,productSafeFeeling,safeFeelingMonthlyPrice,legalAidMonthlyPrice};

  /**
   * The database definition is passed to the base adapter unchanged; this class keeps no state of
   * its own beyond the static properties.
   */
  public InsurancePolicy_Table(DBFlowDatabase databaseDefinition) {
    super(databaseDefinition);
  }

  /**
   * Returns the shared static array itself, so a caller that writes into it changes the column
   * list for every later caller.
   */
  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  /**
   * Resolves a column name to its Property, for example "city" or "`city`" both reach the city
   * constant after quoting.
   */
  @Override
  public final Property getProperty(String columnName) {
    // Names are brought into the backtick-quoted form used by the case labels, so a plain name and
    // an already quoted one resolve to the same column.
    String name = StringUtils.quoteIfNeeded(columnName);
    switch (name) {
      case "`startDate`":
      return startDate;
      case "`carProductTitle`":
      return carProductTitle;
      case "`dateOfRegistration`":
      return dateOfRegistration;
      case "`driverLicenseIssueDate`":
      return driverLicenseIssueDate;
      case "`safeFeelingMonthlyPrice`":
      return safeFeelingMonthlyPrice;
      case "`addressHouseNumber`":
      return addressHouseNumber;
      case "`licensePlate`":
      return licensePlate;
      case "`pricePerKmSafeFeelingTotal`":
      return pricePerKmSafeFeelingTotal;
      case "`productLegalAid`":
      return productLegalAid;
      case "`pricePerKmSafeFeelingPrice`":
      return pricePerKmSafeFeelingPrice;
      case "`insuranceType`":
      return insuranceType;
      case "`polisNumber`":
      return polisNumber;
      case "`firstName`":
      return firstName;
      case "`safeFeelingYearlyPrice`":
      return safeFeelingYearlyPrice;
      case "`legalAidMonthlyPrice`":
      return legalAidMonthlyPrice;
      case "`endDate`":
      return endDate;
      case "`lastName`":
      return lastName;
      case "`productSafeFeeling`":
      return productSafeFeeling;
      case "`pricePerKm`":
      return pricePerKm;
      case "`address`":
      return address;
      case "`bonusMalus`":
      return bonusMalus;
      case "`city`":
      return city;
      case "`carProductType`":
      return carProductType;
      case "`postalCode`":
      return postalCode;
      case "`carBrand`":
      return carBrand;
      case "`carModel`":
      return carModel;
      case "`birthdate`":
      return birthdate;
      case "`token`":
      return token;
      case "`pricePerMonth`":
      return pricePerMonth;
      // Any name that is not one of the 29 columns, including a differently cased spelling, fails
      // here rather than returning null.
      default:
      throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  /**
   * Binds the single parameter of the delete statement, which is the polisNumber in its WHERE
   * clause.
   */
  @Override
  public final Class<InsurancePolicy> getTable() {
    return InsurancePolicy.class;
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement databaseStatement,
      InsurancePolicy model) {
    // A null number is bound as "", which is also the value written on insert for a null number,
    // so the delete still targets the row stored for that model.
    if (model.getPolisNumber() != null) {
      databaseStatement.bindString(1, model.getPolisNumber());
    } else {
      databaseStatement.bindString(1, "");
    }
  }

  /**
   * Fills parameters 1 to 29 of both the INSERT and the INSERT OR REPLACE statement, in the column
   * order of ALL_COLUMN_PROPERTIES.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement databaseStatement,
      InsurancePolicy model) {
    // Worked case: a model with token null and polisNumber "P1" binds index 1 to "" and index 2 to
    // "P1"; every later String column follows the same null-to-empty rule.
    if (model.getToken() != null) {
      databaseStatement.bindString(1, model.getToken());
    } else {
      databaseStatement.bindString(1, "");
    }
    if (model.getPolisNumber() != null) {
      databaseStatement.bindString(2, model.getPolisNumber());
    } else {
      databaseStatement.bindString(2, "");
    }
    if (model.getCarProductType() != null) {
      databaseStatement.bindString(3, model.getCarProductType());
    } else {
      databaseStatement.bindString(3, "");
    }
    if (model.getPricePerMonth() != null) {
      databaseStatement.bindString(4, model.getPricePerMonth());
    } else {
      databaseStatement.bindString(4, "");
    }
    if (model.getPricePerKm() != null) {
      databaseStatement.bindString(5, model.getPricePerKm());
    } else {
      databaseStatement.bindString(5, "");
    }
    if (model.getFirstName() != null) {
      databaseStatement.bindString(6, model.getFirstName());
    } else {
      databaseStatement.bindString(6, "");
    }
    if (model.getLastName() != null) {
      databaseStatement.bindString(7, model.getLastName());
    } else {
      databaseStatement.bindString(7, "");
    }
    if (model.getBirthdate() != null) {
      databaseStatement.bindString(8, model.getBirthdate());
    } else {
      databaseStatement.bindString(8, "");
    }
    if (model.getDriverLicenseIssueDate() != null) {
      databaseStatement.bindString(9, model.getDriverLicenseIssueDate());
    } else {
      databaseStatement.bindString(9, "");
    }
    if (model.getAddress() != null) {
      databaseStatement.bindString(10, model.getAddress());
    } else {
      databaseStatement.bindString(10, "");
    }
    if (model.getAddressHouseNumber() != null) {
      databaseStatement.bindString(11, model.getAddressHouseNumber());
    } else {
      databaseStatement.bindString(11, "");
    }
    if (model.getCity() != null) {
      databaseStatement.bindString(12, model.getCity());
    } else {
      databaseStatement.bindString(12, "");
    }
    if (model.getPostalCode() != null) {
      databaseStatement.bindString(13, model.getPostalCode());
    } else {
      databaseStatement.bindString(13, "");
    }
    if (model.getBonusMalus() != null) {
      databaseStatement.bindString(14, model.getBonusMalus());
    } else {
      databaseStatement.bindString(14, "");
    }
    if (model.getCarBrand() != null) {
      databaseStatement.bindString(15, model.getCarBrand());
    } else {
      databaseStatement.bindString(15, "");
    }
    if (model.getCarModel() != null) {
      databaseStatement.bindString(16, model.getCarModel());
    } else {
      databaseStatement.bindString(16, "");
    }
    if (model.getDateOfRegistration() != null) {
      databaseStatement.bindString(17, model.getDateOfRegistration());
    } else {
      databaseStatement.bindString(17, "");
    }
    if (model.getLicensePlate() != null) {
      databaseStatement.bindString(18, model.getLicensePlate());
    } else {
      databaseStatement.bindString(18, "");
    }
    if (model.getStartDate() != null) {
      databaseStatement.bindString(19, model.getStartDate());
    } else {
      databaseStatement.bindString(19, "");
    }
    if (model.getEndDate() != null) {
      databaseStatement.bindString(20, model.getEndDate());
    } else {
      databaseStatement.bindString(20, "");
    }
    if (model.getCarProductTitle() != null) {
      databaseStatement.bindString(21, model.getCarProductTitle());
    } else {
      databaseStatement.bindString(21, "");
    }
    if (model.getInsuranceType() != null) {
      databaseStatement.bindString(22, model.getInsuranceType());
    } else {
      databaseStatement.bindString(22, "");
    }
    // Indexes 23 to 25 and 28 to 29 hold the REAL columns and are bound from the getters directly,
    // with no null branch.
    databaseStatement.bindDouble(23, model.getPricePerKmSafeFeelingPrice());
    databaseStatement.bindDouble(24, model.getPricePerKmSafeFeelingTotal());
    databaseStatement.bindDouble(25, model.getSafeFeelingYearlyPrice());
    if (model.getProductLegalAid() != null) {
      databaseStatement.bindString(26, model.getProductLegalAid());
    } else {
      databaseStatement.bindString(26, "");
    }
    if (model.getProductSafeFeeling() != null) {
      databaseStatement.bindString(27, model.getProductSafeFeeling());
    } else {
      databaseStatement.bindString(27, "");
    }
    databaseStatement.bindDouble(28, model.getSafeFeelingMonthlyPrice());
    databaseStatement.bindDouble(29, model.getLegalAidMonthlyPrice());
  }

  /**
   * Binds the same 29 values as an insert for the SET clause, then binds one more value at index
   * 30 for the WHERE clause of getUpdateStatementQuery.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement databaseStatement,
      InsurancePolicy model) {
    if (model.getToken() != null) {
      databaseStatement.bindString(1, model.getToken());
    } else {
      databaseStatement.bindString(1, "");
    }
    if (model.getPolisNumber() != null) {
      databaseStatement.bindString(2, model.getPolisNumber());
    } else {
      databaseStatement.bindString(2, "");
    }
    if (model.getCarProductType() != null) {
      databaseStatement.bindString(3, model.getCarProductType());
    } else {
      databaseStatement.bindString(3, "");
    }
    if (model.getPricePerMonth() != null) {
      databaseStatement.bindString(4, model.getPricePerMonth());
    } else {
      databaseStatement.bindString(4, "");
    }
    if (model.getPricePerKm() != null) {
      databaseStatement.bindString(5, model.getPricePerKm());
    } else {
      databaseStatement.bindString(5, "");
    }
    if (model.getFirstName() != null) {
      databaseStatement.bindString(6, model.getFirstName());
    } else {
      databaseStatement.bindString(6, "");
    }
    if (model.getLastName() != null) {
      databaseStatement.bindString(7, model.getLastName());
    } else {
      databaseStatement.bindString(7, "");
    }
    if (model.getBirthdate() != null) {
      databaseStatement.bindString(8, model.getBirthdate());
    } else {
      databaseStatement.bindString(8, "");
    }
    if (model.getDriverLicenseIssueDate() != null) {
      databaseStatement.bindString(9, model.getDriverLicenseIssueDate());
    } else {
      databaseStatement.bindString(9, "");
    }
    if (model.getAddress() != null) {
      databaseStatement.bindString(10, model.getAddress());
    } else {
      databaseStatement.bindString(10, "");
    }
    if (model.getAddressHouseNumber() != null) {
      databaseStatement.bindString(11, model.getAddressHouseNumber());
    } else {
      databaseStatement.bindString(11, "");
    }
    if (model.getCity() != null) {
      databaseStatement.bindString(12, model.getCity());
    } else {
      databaseStatement.bindString(12, "");
    }
    if (model.getPostalCode() != null) {
      databaseStatement.bindString(13, model.getPostalCode());
    } else {
      databaseStatement.bindString(13, "");
    }
    if (model.getBonusMalus() != null) {
      databaseStatement.bindString(14, model.getBonusMalus());
    } else {
      databaseStatement.bindString(14, "");
    }
    if (model.getCarBrand() != null) {
      databaseStatement.bindString(15, model.getCarBrand());
    } else {
      databaseStatement.bindString(15, "");
    }
    if (model.getCarModel() != null) {
      databaseStatement.bindString(16, model.getCarModel());
    } else {
      databaseStatement.bindString(16, "");
    }
    if (model.getDateOfRegistration() != null) {
      databaseStatement.bindString(17, model.getDateOfRegistration());
    } else {
      databaseStatement.bindString(17, "");
    }
    if (model.getLicensePlate() != null) {
      databaseStatement.bindString(18, model.getLicensePlate());
    } else {
      databaseStatement.bindString(18, "");
    }
    if (model.getStartDate() != null) {
      databaseStatement.bindString(19, model.getStartDate());
    } else {
      databaseStatement.bindString(19, "");
    }
    if (model.getEndDate() != null) {
      databaseStatement.bindString(20, model.getEndDate());
    } else {
      databaseStatement.bindString(20, "");
    }
    if (model.getCarProductTitle() != null) {
      databaseStatement.bindString(21, model.getCarProductTitle());
    } else {
      databaseStatement.bindString(21, "");
    }
    if (model.getInsuranceType() != null) {
      databaseStatement.bindString(22, model.getInsuranceType());
    } else {
      databaseStatement.bindString(22, "");
    }
    databaseStatement.bindDouble(23, model.getPricePerKmSafeFeelingPrice());
    databaseStatement.bindDouble(24, model.getPricePerKmSafeFeelingTotal());
    databaseStatement.bindDouble(25, model.getSafeFeelingYearlyPrice());
    if (model.getProductLegalAid() != null) {
      databaseStatement.bindString(26, model.getProductLegalAid());
    } else {
      databaseStatement.bindString(26, "");
    }
    if (model.getProductSafeFeeling() != null) {
      databaseStatement.bindString(27, model.getProductSafeFeeling());
    } else {
      databaseStatement.bindString(27, "");
    }
    databaseStatement.bindDouble(28, model.getSafeFeelingMonthlyPrice());
    databaseStatement.bindDouble(29, model.getLegalAidMonthlyPrice());
    // Index 30 selects the row to update. Because index 2 in SET is filled from the same getter,
    // an update rewrites polisNumber with the value it already has. An update cannot move a row to
    // a new key; that needs a delete followed by an insert.
    if (model.getPolisNumber() != null) {
      databaseStatement.bindString(30, model.getPolisNumber());
    } else {
      databaseStatement.bindString(30, "");
    }
  }

  /**
   * Deletes the policy row first and then each attached feature. The returned flag reflects only
   * the policy row, so a failing feature delete does not change it.
   */
  @Override
  public final boolean delete(InsurancePolicy model, DatabaseWrapper wrapper) {
    // The base delete uses getDeleteStatementQuery and bindToDeleteStatement, so rows are removed
    // by polisNumber only.
    boolean result = super.delete(model, wrapper);
    // When the feature collection is null, the loop is skipped and only the policy row is deleted.
    if (model.getPolicyFeatures() != null) {
      for (PolicyFeature models : model.getPolicyFeatures()) {
        models.delete(wrapper);
      }
    }
    // After the deletes, the in-memory feature collection is cleared through setFeatures, so the
    // model no longer holds the features it had before.
    model.setFeatures(null);
    return result;
  }

  /**
   * Builds a SELECT COUNT over this table restricted by the primary-key condition and asks whether
   * that query yields data for the given wrapper.
   */
  @Override
  public final boolean exists(InsurancePolicy model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf()
    .from(InsurancePolicy.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  /**
   * The key is the single column polisNumber. The OperatorGroup produced here is used by exists,
   * and by any base-class lookup that relies on the primary condition.
   */
  @Override
  public final OperatorGroup getPrimaryConditionClause(InsurancePolicy model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(polisNumber.eq(model.getPolisNumber()));
    return clause;
  }

  /**
   * IF NOT EXISTS leaves an existing table untouched, so a changed column list here does not alter
   * a table that already exists.
   */
  @Override
  public final String getCreationQuery() {
    // Dates, prices per month and per km, and other descriptive fields are stored as TEXT. Only
    // the five safe-feeling and legal-aid amounts are REAL.
    return "CREATE TABLE IF NOT EXISTS `InsurancePolicy`(`token` TEXT, `polisNumber` TEXT, `carProductType` TEXT, `pricePerMonth` TEXT, `pricePerKm` TEXT, `firstName` TEXT, `lastName` TEXT, `birthdate` TEXT, `driverLicenseIssueDate` TEXT, `address` TEXT, `addressHouseNumber` TEXT, `city` TEXT, `postalCode` TEXT, `bonusMalus` TEXT, `carBrand` TEXT, `carModel` TEXT, `dateOfRegistration` TEXT, `licensePlate` TEXT, `startDate` TEXT, `endDate` TEXT, `carProductTitle` TEXT, `insuranceType` TEXT, `pricePerKmSafeFeelingPrice` REAL, `pricePerKmSafeFeelingTotal` REAL, `safeFeelingYearlyPrice` REAL, `productLegalAid` TEXT, `productSafeFeeling` TEXT, `safeFeelingMonthlyPrice` REAL, `legalAidMonthlyPrice` REAL, PRIMARY KEY(`polisNumber`))";
  }

  @Override
  public final String getTableName() {
    return "`InsurancePolicy`";
  }

  /**
   * Only the primary key appears in the condition, so at most one row matches each call.
   */
  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `InsurancePolicy` WHERE `polisNumber`=?";
  }

  /**
   * The 29 placeholders are filled by bindToInsertStatement. A second insert with an existing
   * polisNumber conflicts with the PRIMARY KEY declared in the creation query.
   */
  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `InsurancePolicy`(`token`,`polisNumber`,`carProductType`,`pricePerMonth`,`pricePerKm`,`firstName`,`lastName`,`birthdate`,`driverLicenseIssueDate`,`address`,`addressHouseNumber`,`city`,`postalCode`,`bonusMalus`,`carBrand`,`carModel`,`dateOfRegistration`,`licensePlate`,`startDate`,`endDate`,`carProductTitle`,`insuranceType`,`pricePerKmSafeFeelingPrice`,`pricePerKmSafeFeelingTotal`,`safeFeelingYearlyPrice`,`productLegalAid`,`productSafeFeeling`,`safeFeelingMonthlyPrice`,`legalAidMonthlyPrice`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  /**
   * INSERT OR REPLACE uses the same bindings as insert, but a row with the same polisNumber is
   * replaced instead of conflicting. For example, saving "P1" twice leaves a single row holding
   * the second set of values.
   */
  @Override
  public final String getSaveStatementQuery() {
    return "INSERT OR REPLACE INTO `InsurancePolicy`(`token`,`polisNumber`,`carProductType`,`pricePerMonth`,`pricePerKm`,`firstName`,`lastName`,`birthdate`,`driverLicenseIssueDate`,`address`,`addressHouseNumber`,`city`,`postalCode`,`bonusMalus`,`carBrand`,`carModel`,`dateOfRegistration`,`licensePlate`,`startDate`,`endDate`,`carProductTitle`,`insuranceType`,`pricePerKmSafeFeelingPrice`,`pricePerKmSafeFeelingTotal`,`safeFeelingYearlyPrice`,`productLegalAid`,`productSafeFeeling`,`safeFeelingMonthlyPrice`,`legalAidMonthlyPrice`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  /**
   * Parameters 1 to 29 are the SET values in column order, and parameter 30 is the key in the
   * WHERE clause, matching bindToUpdateStatement.
   */
  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `InsurancePolicy` SET `token`=?,`polisNumber`=?,`carProductType`=?,`pricePerMonth`=?,`pricePerKm`=?,`firstName`=?,`lastName`=?,`birthdate`=?,`driverLicenseIssueDate`=?,`address`=?,`addressHouseNumber`=?,`city`=?,`postalCode`=?,`bonusMalus`=?,`carBrand`=?,`carModel`=?,`dateOfRegistration`=?,`licensePlate`=?,`startDate`=?,`endDate`=?,`carProductTitle`=?,`insuranceType`=?,`pricePerKmSafeFeelingPrice`=?,`pricePerKmSafeFeelingTotal`=?,`safeFeelingYearlyPrice`=?,`productLegalAid`=?,`productSafeFeeling`=?,`safeFeelingMonthlyPrice`=?,`legalAidMonthlyPrice`=? WHERE `polisNumber`=?";
  }

  /**
   * Creates a fresh model and copies each column by name from the current cursor row. The cursor
   * must already be positioned on a row of this table.
   */
  @Override
  public final InsurancePolicy loadFromCursor(FlowCursor cursor, DatabaseWrapper wrapper) {
    InsurancePolicy model = new InsurancePolicy();
    // Every String column falls back to "" when the value is null, so a loaded model has non-null
    // values for all of these fields.
    model.setToken(cursor.getStringOrDefault("token", ""));
    model.setPolisNumber(cursor.getStringOrDefault("polisNumber", ""));
    model.setCarProductType(cursor.getStringOrDefault("carProductType", ""));
    model.setPricePerMonth(cursor.getStringOrDefault("pricePerMonth", ""));
    model.setPricePerKm(cursor.getStringOrDefault("pricePerKm", ""));
    model.setFirstName(cursor.getStringOrDefault("firstName", ""));
    model.setLastName(cursor.getStringOrDefault("lastName", ""));
    model.setBirthdate(cursor.getStringOrDefault("birthdate", ""));
    model.setDriverLicenseIssueDate(cursor.getStringOrDefault("driverLicenseIssueDate", ""));
    model.setAddress(cursor.getStringOrDefault("address", ""));
    model.setAddressHouseNumber(cursor.getStringOrDefault("addressHouseNumber", ""));
    model.setCity(cursor.getStringOrDefault("city", ""));
    model.setPostalCode(cursor.getStringOrDefault("postalCode", ""));
    model.setBonusMalus(cursor.getStringOrDefault("bonusMalus", ""));
    model.setCarBrand(cursor.getStringOrDefault("carBrand", ""));
    model.setCarModel(cursor.getStringOrDefault("carModel", ""));
    model.setDateOfRegistration(cursor.getStringOrDefault("dateOfRegistration", ""));
    model.setLicensePlate(cursor.getStringOrDefault("licensePlate", ""));
    model.setStartDate(cursor.getStringOrDefault("startDate", ""));
    model.setEndDate(cursor.getStringOrDefault("endDate", ""));
    model.setCarProductTitle(cursor.getStringOrDefault("carProductTitle", ""));
    model.setInsuranceType(cursor.getStringOrDefault("insuranceType", ""));
    // The REAL columns go through getDoubleOrDefault without an explicit fallback, so the
    // library's default applies when the value is null.
    model.setPricePerKmSafeFeelingPrice(cursor.getDoubleOrDefault("pricePerKmSafeFeelingPrice"));
    model.setPricePerKmSafeFeelingTotal(cursor.getDoubleOrDefault("pricePerKmSafeFeelingTotal"));
    model.setSafeFeelingYearlyPrice(cursor.getDoubleOrDefault("safeFeelingYearlyPrice"));
    model.setProductLegalAid(cursor.getStringOrDefault("productLegalAid", ""));
    model.setProductSafeFeeling(cursor.getStringOrDefault("productSafeFeeling", ""));
    model.setSafeFeelingMonthlyPrice(cursor.getDoubleOrDefault("safeFeelingMonthlyPrice"));
    model.setLegalAidMonthlyPrice(cursor.getDoubleOrDefault("legalAidMonthlyPrice"));
    // The return value is not kept; any effect of this call comes from the getter's own behaviour
    // on the freshly loaded model.
    model.getPolicyFeatures();
    return model;
  }

  /**
   * Saves the policy row with INSERT OR REPLACE, then saves each feature through that feature's
   * own save with the same wrapper.
   */
  @Override
  public final boolean save(InsurancePolicy model, DatabaseWrapper wrapper) {
    // The parent row is written before any feature, so the policy already exists when a feature
    // that refers to it is written. The result reflects only this parent save.
    boolean result = super.save(model, wrapper);
    // A null feature collection skips the cascade, and an empty collection writes nothing more.
    if (model.getPolicyFeatures() != null) {
      for (PolicyFeature models : model.getPolicyFeatures()) {
        models.save(wrapper);
      }
    }
    return result;
  }

  /**
   * Runs the keyed UPDATE for the policy, then calls update on each feature. A feature with no
   * stored row is not created by this path.
   */
  @Override
  public final boolean update(InsurancePolicy model, DatabaseWrapper wrapper) {
    boolean result = super.update(model, wrapper);
    if (model.getPolicyFeatures() != null) {
      for (PolicyFeature models : model.getPolicyFeatures()) {
        models.update(wrapper);
      }
    }
    return result;
  }

  /**
   * Inserts the policy row and then inserts each feature. The returned value is the parent's row
   * id from the base insert, and the feature inserts do not affect it.
   */
  @Override
  public final long insert(InsurancePolicy model, DatabaseWrapper wrapper) {
    // If the base insert fails, for example because a row with the same polisNumber already
    // exists, the features are still inserted afterwards, because nothing here checks rid.
    long rid = super.insert(model, wrapper);
    if (model.getPolicyFeatures() != null) {
      for (PolicyFeature models : model.getPolicyFeatures()) {
        models.insert(wrapper);
      }
    }
    return rid;
  }
}
