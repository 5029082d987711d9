/*
 * Represents one car as both a Gson-parsed API object and a DBFlow row in MoblyDB. Fields marked
 * Expose and SerializedName are mapped from JSON keys, and fields marked Column are persisted. The
 * nested dongle is filled only from JSON, while dongleId is the link that is stored to a Dongle
 * row.
 */
package air.be.mobly.goapp.models.car

import air.be.mobly.goapp.db.MoblyDB
import com.dbflow5.annotation.Column
import com.dbflow5.annotation.ColumnIgnore
import com.dbflow5.annotation.ForeignKey
import com.dbflow5.annotation.PrimaryKey
import com.dbflow5.annotation.Table
import com.dbflow5.structure.BaseModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Rows live in MoblyDB and are keyed by the server's id, not a local counter.
 */
@Table(database = MoblyDB::class)
class Car : BaseModel() {

    /**
     * This flag exists only in memory. ColumnIgnore keeps it out of the table and it has no JSON
     * key, so every parsed or newly built car starts with false.
     */
    @ColumnIgnore
    var isSelected: Boolean = false

    @PrimaryKey(autoincrement = false)
    @SerializedName("id")
    @Expose
    var id: Int? = null

    @Column
    @SerializedName("title")
    @Expose
    var title: String? = null

    @Column
    @SerializedName("year")
    @Expose
    var year: Int? = null

    /**
     * Stored as the dongle_id column. It is the persisted link to a Dongle and is filled from the
     * JSON key of the same name.
     */
    @ForeignKey
    @Column
    @SerializedName("dongle_id")
    @Expose
    var dongleId: Int? = null

    /**
     * Has no Column annotation, so the nested dongle is kept after parsing but is not written as
     * part of the car's row.
     */
    @SerializedName("dongle")
    @Expose
    var dongle: Dongle? = null

    @Column
    @SerializedName("is_insured")
    @Expose
    var isInsured: Boolean? = null

    @Column
    @SerializedName("brand")
    @Expose
    var brand: String? = null

    @Column
    @SerializedName("model")
    @Expose
    var model: String? = null

    @Column
    @SerializedName("model_type")
    @Expose
    var modelType: String? = null

    @Column
    @SerializedName("fuel")
    @Expose
    var fuel: String? = null

    /**
     * Non-null with a 0.0 default, like fuelTankCapacity and fuelConsumption. A missing JSON key
     * therefore reads as zero, not null.
     */
    @Column
    @SerializedName("fuel_distance")
    @Expose
    var fuelDistance: Double = 0.0

    @Column
    @SerializedName("transmission")
    @Expose
    var transmission: String? = null

    @Column
    @SerializedName("first_registration")
    @Expose
    var firstRegistration: String? = null

    @Column
    @SerializedName("plate_number")
    @Expose
    var plateNumber: String? = null

    @Column
    @SerializedName("distance")
    @Expose
    var distance: Double? = null

    @Column
    @SerializedName("brand_image")
    @Expose
    var brandImage: String? = null

    @Column
    @SerializedName("brand_id")
    @Expose
    var brandId: Int? = null

    @Column
    @SerializedName("model_id")
    @Expose
    var modelId: Int? = null

    @Column
    @SerializedName("model_type_id")
    @Expose
    var modelTypeId: Int? = null

    @Column
    @SerializedName("manual_mileage")
    @Expose
    var manualMileage: Int? = null

    @Column
    @SerializedName("fuel_tank_capacity")
    @Expose
    var fuelTankCapacity: Double = 0.0

    @Column
    @SerializedName("fuel_consumption")
    @Expose
    var fuelConsumption: Double = 0.0

    @Column
    @SerializedName("vin")
    @Expose
    var vin: String? = null

    /**
     * Defaults to an empty string, so an absent key never leaves this field null.
     */
    @Column
    @SerializedName("polis_number")
    @Expose
    var polisNumber: String = ""
}
