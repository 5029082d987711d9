/*
 * Holds one page of trip results along with the total count and the next and previous page values.
 * Gson reads it from JSON, and it is Parcelable so a page can be passed between Android
 * components.
 */
package air.be.mobly.goapp.models.trips

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Trips() : Parcelable {
    @SerializedName("results")
    @Expose
    var results: List<SingleTrip> = ArrayList()
    @SerializedName("count")
    @Expose
    var count: Int = 0
    @SerializedName("next")
    @Expose
    var next: String? = null
    @SerializedName("previous")
    @Expose
    var previous: String? = null

    /**
     * Reads count, next, previous and results in the same order writeToParcel writes them. A mismatch
     * silently shifts the values.
     */
    constructor(parcel: Parcel) : this() {
        count = parcel.readInt()
        next = parcel.readString()
        previous = parcel.readString()
        // readList fills this fresh list in place and uses SingleTrip's class loader to rebuild
        // each element.
        val list = ArrayList<SingleTrip>()
        parcel.readList(list, SingleTrip::class.java.classLoader)
        results = list
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(count)
        parcel.writeString(next)
        parcel.writeString(previous)
        // The list is written last to match the constructor, which reads it after the three scalar
        // fields.
        parcel.writeList(results)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Trips> {
        override fun createFromParcel(parcel: Parcel): Trips {
            return Trips(parcel)
        }

        override fun newArray(size: Int): Array<Trips?> {
            return arrayOfNulls(size)
        }
    }

}
