/*
 * Maps `Car` objects to and from the SQLite table `Car` through DBFlow's `ModelAdapter`. The
 * static `Property` fields name the columns for building queries, and `getProperty` resolves a
 * column name to one of them. The bind methods fill the positional `?` parameters of the SQL
 * strings returned at the bottom of the class, and `loadFromCursor` reverses that mapping. The
 * `booleanConverter` is taken from the `DatabaseHolder` once, in the constructor, and then shared
 * by binding, loading and the `isInsured` property. The dongle link is stored as the `dongle_id`
 * foreign key: `saveForeignKeys` writes the `Dongle` first, and loading fetches it with a second
 * query.
 */
package air.be.mobly.goapp.models.car;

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

public final class Car_Table extends ModelAdapter<Car> {

    /**
     * Primary Key
     */
    public static final Property<Integer> id = new Property<>(Car.class, "id");
    public static final Property<String> title = new Property<>(Car.class, "title");
    public static final Property<Integer> year = new Property<>(Car.class, "year");
    public static final Property<Integer> dongleId = new Property<>(Car.class, "dongleId");
    public static final Property<Integer> dongle_id = new Property<>(Car.class, "dongle_id");
    /**
     * `isInsured` is an INTEGER column exposed as `Boolean`. Its converter is looked up lazily
     * through `FlowManager`'s retrieval adapter for the model class, so this static field can
     * exist before any `Car_Table` instance does. The cast assumes the adapter registered for
     * `Car` is this class.
     */
    public static final TypeConvertedProperty<Integer, Boolean>
            isInsured = new TypeConvertedProperty<>(Car.class, "isInsured", true,
            new TypeConvertedProperty.TypeConverterGetter() {
                @Override
                public TypeConverter getTypeConverter(Class<?> modelClass) {
                    return getBooleanConverter((Car_Table) FlowManager
                            .getRetrievalAdapter(modelClass));
                }
            });
    public static final Property<String> brand = new Property<>(Car.class, "brand");
    public static final Property<String> model = new Property<>(Car.class, "model");
    public static final Property<String> modelType = new Property<>(Car.class, "modelType");
    public static final Property<String> fuel = new Property<>(Car.class, "fuel");
    public static final Property<Double> fuelDistance = new Property<>(Car.class, "fuelDistance");
    public static final Property<String> transmission = new Property<>(Car.class, "transmission");
    public static final Property<String> firstRegistration = new Property<>(Car.class, "firstRegistration");
    public static final Property<String> plateNumber = new Property<>(Car.class, "plateNumber");
    public static final Property<Double> distance = new Property<>(Car.class, "distance");
    public static final Property<String> brandImage = new Property<>(Car.class, "brandImage");
    public static final Property<Integer> brandId = new Property<>(Car.class, "brandId");
    public static final Property<Integer> modelId = new Property<>(Car.class, "modelId");
    public static final Property<Integer> modelTypeId = new Property<>(Car.class, "modelTypeId");
    public static final Property<Integer> manualMileage = new Property<>(Car.class, "manualMileage");
    public static final Property<Double> fuelTankCapacity = new Property<>(Car.class, "fuelTankCapacity");
    public static final Property<Double> fuelConsumption = new Property<>(Car.class, "fuelConsumption");
    public static final Property<String> vin = new Property<>(Car.class, "vin");
    public static final Property<String> polisNumber = new Property<>(Car.class, "polisNumber");
    /**
     * The order here matches the column lists in the creation, insert and save SQL, and the bind
     * indexes 1 to 24, so a new column has to be added in the same position everywhere.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{
            id, title, year, dongleId, dongle_id, isInsured, brand, model, modelType, fuel,
            fuelDistance, transmission, firstRegistration, plateNumber, distance, brandImage,
            brandId, modelId, modelTypeId, manualMileage, fuelTankCapacity, fuelConsumption, vin, polisNumber};
    /**
     * This is assigned once, in the constructor. `getDBValue` uses it when binding `isInsured`,
     * and `getModelValue` uses it when reading that column back from a cursor.
     */
    public final BooleanConverter booleanConverter;
    public Car_Table(DatabaseHolder holder, DBFlowDatabase databaseDefinition) {
        super(databaseDefinition);
        // The cast assumes that the converter the holder registered for `Boolean` is a
        // `BooleanConverter`; any other converter type throws `ClassCastException` here.
        booleanConverter = (BooleanConverter)
                holder.getTypeConverterForClass(Boolean.class);
    }

    /**
     * This static accessor lets the anonymous converter getter on `isInsured` reach the instance
     * field.
     */
    public static BooleanConverter getBooleanConverter(Car_Table adapter) {
        return adapter.booleanConverter;
    }

    @Override
    public final Class<Car> getTable() {
        return Car.class;
    }

    @Override
    public final String getTableName() {
        // The name is wrapped in backticks, matching the quoting used in every SQL string in this
        // class.
        return "`Car`";
    }

    @Override
    public final Property getProperty(String columnName) {
        // Quoting first lets callers pass either form: "title" and "`title`" both become "`title`"
        // and select the same case.
        columnName = StringUtils.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`id`":
                return id;
            case "`title`":
                return title;
            case "`year`":
                return year;
            case "`dongleId`":
                return dongleId;
            case "`dongle_id`":
                return dongle_id;
            case "`isInsured`":
                return isInsured;
            case "`brand`":
                return brand;
            case "`model`":
                return model;
            case "`modelType`":
                return modelType;
            case "`fuel`":
                return fuel;
            case "`fuelDistance`":
                return fuelDistance;
            case "`transmission`":
                return transmission;
            case "`firstRegistration`":
                return firstRegistration;
            case "`plateNumber`":
                return plateNumber;
            case "`distance`":
                return distance;
            case "`brandImage`":
                return brandImage;
            case "`brandId`":
                return brandId;
            case "`modelId`":
                return modelId;
            case "`modelTypeId`":
                return modelTypeId;
            case "`manualMileage`":
                return manualMileage;
            case "`fuelTankCapacity`":
                return fuelTankCapacity;
            case "`fuelConsumption`":
                return fuelConsumption;
            case "`vin`":
                return vin;
            case "`polisNumber`":
                return polisNumber;
            default:
                // An unknown name throws rather than returning null, so a column from another
                // table fails immediately.
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(Car model) {
        OperatorGroup clause = OperatorGroup.clause();
        // The primary key is the single `id` column, so this clause is also what `exists` uses.
        clause.and(id.eq(model.getId()));
        return clause;
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, Car model) {
        // Positions 1 to 24 follow the column list in both the insert and save SQL.
        // `bindNumberOrNull` writes SQL NULL for a null boxed value.
        statement.bindNumberOrNull(1, model.getId());
        statement.bindStringOrNull(2, model.getTitle());
        statement.bindNumberOrNull(3, model.getYear());
        statement.bindNumberOrNull(4, model.getDongleId());
        // Column 5 takes the id of the related `Dongle` object, not `getDongleId` (which fills
        // column 4). With no `Dongle` attached, column 5 is NULL.
        if (model.getDongle() != null) {
            statement.bindNumberOrNull(5, model.getDongle().getId());
        } else {
            statement.bindNull(5);
        }
        // The boolean goes through `booleanConverter`, so the stored INTEGER is whatever
        // `getDBValue` produces.
        statement.bindNumberOrNull(6, booleanConverter.getDBValue(model.isInsured()));
        statement.bindStringOrNull(7, model.getBrand());
        statement.bindStringOrNull(8, model.getModel());
        statement.bindStringOrNull(9, model.getModelType());
        statement.bindStringOrNull(10, model.getFuel());
        // `fuelDistance`, `fuelTankCapacity` and `fuelConsumption` are bound with `bindDouble`,
        // which has no null branch, whereas `distance` at index 15 uses `bindDoubleOrNull`.
        statement.bindDouble(11, model.getFuelDistance());
        statement.bindStringOrNull(12, model.getTransmission());
        statement.bindStringOrNull(13, model.getFirstRegistration());
        statement.bindStringOrNull(14, model.getPlateNumber());
        statement.bindDoubleOrNull(15, model.getDistance());
        statement.bindStringOrNull(16, model.getBrandImage());
        statement.bindNumberOrNull(17, model.getBrandId());
        statement.bindNumberOrNull(18, model.getModelId());
        statement.bindNumberOrNull(19, model.getModelTypeId());
        statement.bindNumberOrNull(20, model.getManualMileage());
        statement.bindDouble(21, model.getFuelTankCapacity());
        statement.bindDouble(22, model.getFuelConsumption());
        statement.bindStringOrNull(23, model.getVin());
        // A null policy number is stored as an empty string, so this path never writes NULL to
        // that column. `loadFromCursor` reads a missing value back as "" as well.
        if (model.getPolisNumber() != null) {
            statement.bindString(24, model.getPolisNumber());
        } else {
            statement.bindString(24, "");
        }
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, Car model) {
        // Indexes 1 to 24 are the SET values, in the same order as the insert binding.
        statement.bindNumberOrNull(1, model.getId());
        statement.bindStringOrNull(2, model.getTitle());
        statement.bindNumberOrNull(3, model.getYear());
        statement.bindNumberOrNull(4, model.getDongleId());
        if (model.getDongle() != null) {
            statement.bindNumberOrNull(5, model.getDongle().getId());
        } else {
            statement.bindNull(5);
        }
        statement.bindNumberOrNull(6, booleanConverter.getDBValue(model.isInsured()));
        statement.bindStringOrNull(7, model.getBrand());
        statement.bindStringOrNull(8, model.getModel());
        statement.bindStringOrNull(9, model.getModelType());
        statement.bindStringOrNull(10, model.getFuel());
        statement.bindDouble(11, model.getFuelDistance());
        statement.bindStringOrNull(12, model.getTransmission());
        statement.bindStringOrNull(13, model.getFirstRegistration());
        statement.bindStringOrNull(14, model.getPlateNumber());
        statement.bindDoubleOrNull(15, model.getDistance());
        statement.bindStringOrNull(16, model.getBrandImage());
        statement.bindNumberOrNull(17, model.getBrandId());
        statement.bindNumberOrNull(18, model.getModelId());
        statement.bindNumberOrNull(19, model.getModelTypeId());
        statement.bindNumberOrNull(20, model.getManualMileage());
        statement.bindDouble(21, model.getFuelTankCapacity());
        statement.bindDouble(22, model.getFuelConsumption());
        statement.bindStringOrNull(23, model.getVin());
        if (model.getPolisNumber() != null) {
            statement.bindString(24, model.getPolisNumber());
        } else {
            statement.bindString(24, "");
        }
        // The 25th parameter fills `WHERE id=?`. The same `getId` also feeds `SET id=?` at index
        // 1, so an update rewrites the row whose id equals the model's and cannot move it to a new
        // key.
        statement.bindNumberOrNull(25, model.getId());
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, Car model) {
        // This is the only parameter of the DELETE statement.
        statement.bindNumberOrNull(1, model.getId());
    }

    @Override
    public final boolean exists(Car model, DatabaseWrapper wrapper) {
        // This counts rows matching the primary clause. There is no id > 0 shortcut here, so the
        // query always runs, even for a null id.
        return SQLite.selectCountOf()
                .from(Car.class)
                .where(getPrimaryConditionClause(model))
                .hasData(wrapper);
    }

    @Override
    public final Car loadFromCursor(FlowCursor cursor, DatabaseWrapper databaseWrapper) {
        Car model = new Car();
        // Passing null as the default turns a missing or NULL column into a null `Integer` instead
        // of 0; the same applies to the other nullable integer columns.
        model.setId(cursor.getIntOrDefault("id", null));
        model.setTitle(cursor.getStringOrDefault("title"));
        model.setYear(cursor.getIntOrDefault("year", null));
        model.setDongleId(cursor.getIntOrDefault("dongleId", null));
        // `getColumnIndex` returns -1 when the cursor lacks the column, for example after a
        // projection without `dongle_id`. Both that case and a NULL value leave the dongle null.
        int index_dongle_idContainer = cursor.getColumnIndex("dongle_id");
        if (index_dongle_idContainer != -1 && !cursor.isNull(index_dongle_idContainer)) {
            // This runs one extra query per `Car` row. If no `Dongle` has that id, `querySingle`
            // yields null and the dongle stays unset.
            model.setDongle(SQLite.select()
                    .from(Dongle.class).where()
                    .and(Dongle_Table.id.eq(cursor.getInt(index_dongle_idContainer)))
                    .querySingle(databaseWrapper));
        } else {
            model.setDongle(null);
        }
        int index_isInsuredContainer = cursor.getColumnIndex("isInsured");
        if (index_isInsuredContainer != -1 && !cursor.isNull(index_isInsuredContainer)) {
            model.setInsured(booleanConverter.getModelValue(cursor.getInt(index_isInsuredContainer)));
        } else {
            // A NULL or missing column is handed to the converter as null, so the resulting flag
            // is decided by `getModelValue`.
            model.setInsured(booleanConverter.getModelValue(null));
        }
        model.setBrand(cursor.getStringOrDefault("brand"));
        model.setModel(cursor.getStringOrDefault("model"));
        model.setModelType(cursor.getStringOrDefault("modelType"));
        model.setFuel(cursor.getStringOrDefault("fuel"));
        model.setFuelDistance(cursor.getDoubleOrDefault("fuelDistance"));
        model.setTransmission(cursor.getStringOrDefault("transmission"));
        model.setFirstRegistration(cursor.getStringOrDefault("firstRegistration"));
        model.setPlateNumber(cursor.getStringOrDefault("plateNumber"));
        // `distance` uses a null default, like the nullable integers, while the other double
        // columns use the one-argument overload.
        model.setDistance(cursor.getDoubleOrDefault("distance", null));
        model.setBrandImage(cursor.getStringOrDefault("brandImage"));
        model.setBrandId(cursor.getIntOrDefault("brandId", null));
        model.setModelId(cursor.getIntOrDefault("modelId", null));
        model.setModelTypeId(cursor.getIntOrDefault("modelTypeId", null));
        model.setManualMileage(cursor.getIntOrDefault("manualMileage", null));
        model.setFuelTankCapacity(cursor.getDoubleOrDefault("fuelTankCapacity"));
        model.setFuelConsumption(cursor.getDoubleOrDefault("fuelConsumption"));
        model.setVin(cursor.getStringOrDefault("vin"));
        // The "" default matches the empty string that both bind methods write for a null policy
        // number.
        model.setPolisNumber(cursor.getStringOrDefault("polisNumber", ""));
        return model;
    }

    @Override
    public final void saveForeignKeys(Car model, DatabaseWrapper wrapper) {
        // The `Dongle` is saved before the `Car`, so the row that `dongle_id` points to is written
        // first. A null dongle is skipped.
        if (model.getDongle() != null) {
            model.getDongle().save(wrapper);
        }
    }

    @Override
    public final String getCreationQuery() {
        // `id` is a plain primary key without AUTOINCREMENT, so the caller must supply it. The
        // `Dongle` table name is resolved from `FlowManager` each time this runs. NO ACTION means
        // updates and deletes of `Dongle` rows are not cascaded here.
        return "CREATE TABLE IF NOT EXISTS `Car`(`id` INTEGER, `title` TEXT, `year` INTEGER, `dongleId` INTEGER, `dongle_id` INTEGER, `isInsured` INTEGER, `brand` TEXT, `model` TEXT, `modelType` TEXT, `fuel` TEXT, `fuelDistance` REAL, `transmission` TEXT, `firstRegistration` TEXT, `plateNumber` TEXT, `distance` REAL, `brandImage` TEXT, `brandId` INTEGER, `modelId` INTEGER, `modelTypeId` INTEGER, `manualMileage` INTEGER, `fuelTankCapacity` REAL, `fuelConsumption` REAL, `vin` TEXT, `polisNumber` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`dongle_id`) REFERENCES " + FlowManager.getTableName(Dongle.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
    }

    @Override
    public final String getInsertStatementQuery() {
        return "INSERT INTO `Car`(`id`,`title`,`year`,`dongleId`,`dongle_id`,`isInsured`,`brand`,`model`,`modelType`,`fuel`,`fuelDistance`,`transmission`,`firstRegistration`,`plateNumber`,`distance`,`brandImage`,`brandId`,`modelId`,`modelTypeId`,`manualMileage`,`fuelTankCapacity`,`fuelConsumption`,`vin`,`polisNumber`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // The WHERE parameter is index 25, after the 24 SET values.
        return "UPDATE `Car` SET `id`=?,`title`=?,`year`=?,`dongleId`=?,`dongle_id`=?,`isInsured`=?,`brand`=?,`model`=?,`modelType`=?,`fuel`=?,`fuelDistance`=?,`transmission`=?,`firstRegistration`=?,`plateNumber`=?,`distance`=?,`brandImage`=?,`brandId`=?,`modelId`=?,`modelTypeId`=?,`manualMileage`=?,`fuelTankCapacity`=?,`fuelConsumption`=?,`vin`=?,`polisNumber`=? WHERE `id`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `Car` WHERE `id`=?";
    }

    @Override
    public final String getSaveStatementQuery() {
        // INSERT OR REPLACE replaces a row with the same id wholesale, using the same 24 bindings
        // as insert.
        return "INSERT OR REPLACE INTO `Car`(`id`,`title`,`year`,`dongleId`,`dongle_id`,`isInsured`,`brand`,`model`,`modelType`,`fuel`,`fuelDistance`,`transmission`,`firstRegistration`,`plateNumber`,`distance`,`brandImage`,`brandId`,`modelId`,`modelTypeId`,`manualMileage`,`fuelTankCapacity`,`fuelConsumption`,`vin`,`polisNumber`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}
