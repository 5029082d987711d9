/*
 * Carries the details of an assistance request (vehicle, location, incident and passengers) both
 * as a Gson body and as an Android Parcelable, so it can be passed between components. The Parcel
 * constructor reads fields in exactly the order that writeToParcel writes them, and CREATOR
 * rebuilds instances through that constructor. Adding, removing or reordering a field in one place
 * but not the other shifts every later value.
 */
package air.be.mobly.goapp.network.post_models.EA

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlin.jvm.JvmField

open class DiagnoseEARequestModel() :  Parcelable {

    @SerializedName("assistance_id")
    @Expose
    var assistanceId: String? = null

    @SerializedName("phone")
    @Expose
    var phone: String? = null

    @SerializedName("plate")
    @Expose
    var plate: String? = null

    @SerializedName("brand")
    @Expose
    var brand: String? = null

    @SerializedName("model")
    @Expose
    var model: Int? = null

    @SerializedName("country")
    @Expose
    var country: String? = null

    @SerializedName("town")
    @Expose
    var town: String? = null

    @SerializedName("street")
    @Expose
    var street: String? = null

    @SerializedName("zip")
    @Expose
    var zip: String? = null

    @SerializedName("lat")
    @Expose
    var lat: Double? = null

    @SerializedName("lng")
    @Expose
    var lng: Double? = null

    @SerializedName("event_type")
    @Expose
    var eventType: String? = null

    @SerializedName("road_type")
    @Expose
    var roadType: String? = null

    /**
     * Unlike the other fields, directions is non-null and starts with fixed text, so it is sent
     * even when the caller never sets it.
     */
    @SerializedName("directions")
    @Expose
    var directions: String = "I don't know"

    @SerializedName("parking")
    @Expose
    var parking: Boolean? = null

    @SerializedName("sparetire")
    @Expose
    var sparetire: Boolean? = null

    @SerializedName("people")
    @Expose
    var people: Int? = null

    /**
     * Nullable numbers and booleans are read with readValue and a cast, because readValue can
     * return null, while readInt or readDouble cannot represent a missing value.
     */
    constructor(source: Parcel) : this() {
        assistanceId = source.readString()
        phone = source.readString()
        plate = source.readString()
        brand = source.readString()
        model = source.readValue(Int::class.java.classLoader) as Int?
        country = source.readString()
        town = source.readString()
        street = source.readString()
        zip = source.readString()
        lat = source.readValue(Double::class.java.classLoader) as Double?
        lng = source.readValue(Double::class.java.classLoader) as Double?
        eventType = source.readString()
        roadType = source.readString()
        directions = source.readString().toString()
        parking = source.readValue(Boolean::class.java.classLoader) as Boolean?
        sparetire = source.readValue(Boolean::class.java.classLoader) as Boolean?
        people = source.readValue(Int::class.java.classLoader) as Int?
    }

    /**
     * Strings use writeString and boxed types use writeValue, which writes a type tag before each
     * value so that null survives the round trip. For example, people = null writes a null tag and
     * reads back as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(assistanceId)
        writeString(phone)
        writeString(plate)
        writeString(brand)
        writeValue(model)
        writeString(country)
        writeString(town)
        writeString(street)
        writeString(zip)
        writeValue(lat)
        writeValue(lng)
        writeString(eventType)
        writeString(roadType)
        writeString(directions)
        writeValue(parking)
        writeValue(sparetire)
        writeValue(people)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DiagnoseEARequestModel> = object : Parcelable.Creator<DiagnoseEARequestModel> {
            override fun createFromParcel(source: Parcel): DiagnoseEARequestModel = DiagnoseEARequestModel(source)
            override fun newArray(size: Int): Array<DiagnoseEARequestModel?> = arrayOfNulls(size)
        }
    }

}
