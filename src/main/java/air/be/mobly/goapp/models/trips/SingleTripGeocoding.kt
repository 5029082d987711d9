/*
 * Pairs the start and end locations of a trip and parcels them so that SingleTrip can embed the
 * pair through writeParcelable. writeToParcel and the Parcel constructor handle the start location
 * and then the end location, each through writeParcelable and readParcelable with the
 * SingleTripGeocodingLocation class loader, so either one may be null.
 */
package air.be.mobly.goapp.models.trips

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SingleTripGeocoding() : Parcelable {


    @SerializedName("start")
    @Expose
    var startGeocodingLocation: SingleTripGeocodingLocation? = null

    @SerializedName("end")
    @Expose
    var endGeocodingLocation: SingleTripGeocodingLocation? = null

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The start location must be written before the end location to match the read order in the
     * Parcel constructor.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(this.startGeocodingLocation, flags)
        dest.writeParcelable(this.endGeocodingLocation, flags)
    }

    constructor(`in`: Parcel) : this() {
        this.startGeocodingLocation = `in`.readParcelable(SingleTripGeocodingLocation::class.java.classLoader)
        this.endGeocodingLocation = `in`.readParcelable(SingleTripGeocodingLocation::class.java.classLoader)
    }

    companion object CREATOR : Parcelable.Creator<SingleTripGeocoding> {
        override fun createFromParcel(source: Parcel): SingleTripGeocoding {
            return SingleTripGeocoding(source)
        }

        override fun newArray(size: Int): Array<SingleTripGeocoding?> {
            return arrayOfNulls(size)
        }
    }
}
