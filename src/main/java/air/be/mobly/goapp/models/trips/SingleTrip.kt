/*
 * Represents one recorded trip as a list row. Gson fills the annotated fields from the server,
 * while startDate, month, monthName, tripDayTitle and isChecked are plain fields set elsewhere.
 * The class is Parcelable, and writeToParcel and the Parcel constructor must keep the same field
 * order. coordinates, map, startDate and isChecked are not parcelled, so they are null or at their
 * defaults after a round trip. compareTo orders trips newest first by startDate, and convertMode
 * maps a localized mode label to a fixed mode key string.
 */
package air.be.mobly.goapp.models.trips

import air.be.mobly.goapp.MoblyApp
import air.be.mobly.goapp.R
import air.be.mobly.goapp.adapters.models.ListItem
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date

class SingleTrip() : ListItem(), Parcelable, Comparable<SingleTrip> {

    @SerializedName("id")
    @Expose
    var id: Int = 0

    @SerializedName("type")
    @Expose
    var type: String? = null

    @SerializedName("title")
    @Expose
    var title: String? = null

    @SerializedName("duration")
    @Expose
    var duration: Double = 0.0

    @SerializedName("dongle")
    @Expose
    var dongle: Int = 0

    @SerializedName("vehicle")
    @Expose
    var vehicle: String? = null

    @SerializedName("start_at")
    @Expose
    var startAt: String? = null

    @SerializedName("end_at")
    @Expose
    var endAt: String? = null

    @SerializedName("distance")
    @Expose
    var distance: Double = 0.0

    @SerializedName("speed_max")
    @Expose
    var speedMax: Double = 0.0

    @SerializedName("speed_avg")
    @Expose
    var speedAvg: Double = 0.0

    @SerializedName("consumption")
    @Expose
    var consumption: Double = 0.0

    @SerializedName("consumption_avg")
    @Expose
    var consumptionAvg: Double = 0.0

    /**
     * Not mapped from JSON and not parcelled. compareTo depends on it, so trips restored from a
     * Parcel compare as equal until it is set again.
     */
    var startDate: Date? = null

    var month: Int = 0

    var monthName: String? = null

    @SerializedName("geocoding")
    @Expose
    var geocoding: SingleTripGeocoding? = null

    @SerializedName("category")
    @Expose
    var category: String? = null

    @SerializedName("cost")
    @Expose
    var cost: String? = null

    @SerializedName("category_premium")
    @Expose
    var categoryPremium: Int = 0

    @SerializedName("category_label")
    @Expose
    var categoryLabel: String? = null

    @SerializedName("category_color")
    @Expose
    var categoryColour: String? = null

    @SerializedName("maps")
    @Expose
    var map: SingleTripImages? = null

    @SerializedName("coordinates")
    @Expose
    var coordinates: List<List<Double>>? = null

    @SerializedName("mode")
    @Expose
    var mode: String? = null

    @SerializedName("validated")
    var validated = true

    /**
     * Compares the given label, not the mode field, against each trip_type string resource in turn
     * and returns the matching key. For example, the text of the bike resource gives biking, and
     * any text that matches none gives question-small. Every branch dereferences MoblyApp.instance
     * and its appContext with !!, so a call made before either is set throws NullPointerException.
     */
    fun convertMode(mode: String): String{
        var tmp = "question-small"

        if (mode == MoblyApp.instance!!.appContext!!.getString(R.string.trip_type_car)){
            tmp = "car"
        } else if (mode == MoblyApp.instance!!.appContext!!.getString(R.string.trip_type_run)) {
            tmp = "running"
        } else if (mode == MoblyApp.instance!!.appContext!!.getString(R.string.trip_type_train)) {
            tmp = "train"
        } else if (mode == MoblyApp.instance!!.appContext!!.getString(R.string.trip_type_tram)) {
            tmp = "tram"
        } else if (mode == MoblyApp.instance!!.appContext!!.getString(R.string.trip_type_boat)) {
            tmp = "boat"
        } else if (mode == MoblyApp.instance!!.appContext!!.getString(R.string.trip_type_flight)) {
            tmp = "flight"
        } else if (mode == MoblyApp.instance!!.appContext!!.getString(R.string.trip_type_walk)) {
            tmp = "walking"
        } else if (mode == MoblyApp.instance!!.appContext!!.getString(R.string.trip_type_bike)) {
            tmp = "biking"
        } else if (mode == MoblyApp.instance!!.appContext!!.getString(R.string.trip_type_bus)) {
            tmp = "bus"
        } else if (mode == MoblyApp.instance!!.appContext!!.getString(R.string.trip_type_metro)) {
            tmp = "subway"
        } else if (mode == MoblyApp.instance!!.appContext!!.getString(R.string.trip_type_moto)) {
            tmp = "motorcycle"
        } else if (mode == MoblyApp.instance!!.appContext!!.getString(R.string.trip_type_ferry)) {
            tmp = "ferry"
        }
        return tmp
    }

    /**
     * Selection flag for the list; it is not parcelled, so it resets to false after a round trip.
     */
    var isChecked = false

    /**
     * Reports TYPE_ITEM as the item type required by the ListItem base class.
     */
    override fun getItemType(): Int {
        return TYPE_ITEM
    }

    /**
     * Empty until assigned; it is parcelled right after monthName.
     */
    var tripDayTitle = ""

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order of writes here is the wire format read back by the Parcel constructor. Inserting
     * or moving one write without the matching read shifts every later field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.id)
        dest.writeString(this.type)
        dest.writeString(this.title)
        dest.writeDouble(this.duration)
        dest.writeInt(this.dongle)
        dest.writeString(this.vehicle)
        dest.writeString(this.startAt)
        dest.writeString(this.endAt)
        dest.writeDouble(this.distance)
        dest.writeDouble(this.speedMax)
        dest.writeDouble(this.speedAvg)
        dest.writeDouble(this.consumption)
        dest.writeDouble(this.consumptionAvg)
        dest.writeInt(this.month)
        dest.writeString(this.monthName)
        dest.writeString(this.tripDayTitle)
        // A null geocoding is written as null and comes back as null from readParcelable.
        dest.writeParcelable(this.geocoding, flags)
        dest.writeString(this.category)
        dest.writeString(this.cost)
        dest.writeInt(this.categoryPremium)
        dest.writeString(this.categoryLabel)
        dest.writeString(this.categoryColour)
        dest.writeString(this.mode)
        dest.writeInt(if (this.validated) 1 else 0)
    }

    /**
     * Sorts in descending order: a trip whose startDate is later than the other's returns a
     * negative value and comes first, so a trip on the 5th sorts before one on the 3rd. If either
     * startDate is null the result is 0, so such trips keep no defined position.
     */
    override fun compareTo(other: SingleTrip): Int {
        if (this.startDate != null && other.startDate != null)
            return -this.startDate!!.compareTo(other.startDate!!)
        else
            return 0
    }

    constructor(`in`: Parcel) : this() {
        this.id = `in`.readInt()
        this.type = `in`.readString()
        this.title = `in`.readString()
        this.duration = `in`.readDouble()
        this.dongle = `in`.readInt()
        this.vehicle = `in`.readString()
        this.startAt = `in`.readString()
        this.endAt = `in`.readString()
        this.distance = `in`.readDouble()
        this.speedMax = `in`.readDouble()
        this.speedAvg = `in`.readDouble()
        this.consumption = `in`.readDouble()
        this.consumptionAvg = `in`.readDouble()
        this.month = `in`.readInt()
        this.monthName = `in`.readString()
        // tripDayTitle is non-nullable, so a null read here becomes the literal text null rather
        // than an empty title.
        this.tripDayTitle = `in`.readString() ?: "null"
        this.geocoding = `in`.readParcelable(SingleTripGeocoding::class.java.classLoader)
        this.category = `in`.readString()
        this.cost = `in`.readString()
        this.categoryPremium = `in`.readInt()
        this.categoryLabel = `in`.readString()
        this.categoryColour = `in`.readString()
        this.mode = `in`.readString()
        // Written as 1 or 0 by writeToParcel; any nonzero int reads as true.
        this.validated = `in`.readInt() != 0
    }

    companion object CREATOR : Parcelable.Creator<SingleTrip> {
        override fun createFromParcel(source: Parcel): SingleTrip {
            return SingleTrip(source)
        }

        override fun newArray(size: Int): Array<SingleTrip?> {
            return arrayOfNulls(size)
        }
    }
}
