/*
 * Holds one geocoded place from a trip response. Gson fills the fields from capitalized JSON keys.
 * The class is Parcelable so the object can be passed between Android components. writeToParcel
 * and the parcel constructor must handle the same string fields in the same order, city through
 * houseNumber, because a Parcel carries values only by position.
 */
package air.be.mobly.goapp.models.trips

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SingleTripGeocodingLocation() : Parcelable {
    @SerializedName("AdditionalData")
    @Expose
    var additionalData: List<SingleTripGeocodingAditionalData>? = null
    @SerializedName("City")
    @Expose
    var city: String? = null
    @SerializedName("Label")
    @Expose
    var label: String? = null
    @SerializedName("State")
    @Expose
    var state: String? = null
    @SerializedName("County")
    @Expose
    var county: String? = null
    @SerializedName("Street")
    @Expose
    var street: String? = null
    @SerializedName("Country")
    @Expose
    var country: String? = null
    @SerializedName("PostalCode")
    @Expose
    var postalCode: String? = null
    @SerializedName("HouseNumber")
    @Expose
    var houseNumber: String? = null

    /**
     * Reads back the eight strings that writeToParcel writes. additionalData is not part of the
     * parcel, so it keeps its null default here.
     */
    constructor(parcel: Parcel) : this() {
        city = parcel.readString()
        label = parcel.readString()
        state = parcel.readString()
        county = parcel.readString()
        street = parcel.readString()
        country = parcel.readString()
        postalCode = parcel.readString()
        houseNumber = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(city)
        parcel.writeString(label)
        parcel.writeString(state)
        parcel.writeString(county)
        parcel.writeString(street)
        parcel.writeString(country)
        parcel.writeString(postalCode)
        parcel.writeString(houseNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this companion object by the name CREATOR when it unparcels; newArray returns
     * an array of nulls to be filled.
     */
    companion object CREATOR : Parcelable.Creator<SingleTripGeocodingLocation> {
        override fun createFromParcel(parcel: Parcel): SingleTripGeocodingLocation {
            return SingleTripGeocodingLocation(parcel)
        }

        override fun newArray(size: Int): Array<SingleTripGeocodingLocation?> {
            return arrayOfNulls(size)
        }
    }

}
