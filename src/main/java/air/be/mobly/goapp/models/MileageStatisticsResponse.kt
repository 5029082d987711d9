/*
 * Holds totals for rides, distance, duration and cost, with optional nested totals of the same
 * shape keyed by string. It can pass between Android components as a Parcel: writeToParcel writes
 * the four numbers and then the map, and CREATOR rebuilds the object through the Parcel
 * constructor.
 */
package air.be.mobly.goapp.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.google.gson.internal.LinkedTreeMap

class MileageStatisticsResponse() :
        Parcelable {

    @Expose
    @SerializedName("rides")
    var rides: Int = 0

    @Expose
    @SerializedName("distance")
    var distance: Double = 0.toDouble()

    @Expose
    @SerializedName("duration")
    var duration: Double = 0.toDouble()

    @Expose
    @SerializedName("cost")
    var cost: Double = 0.toDouble()

    /**
     * Each key maps to nested statistics of this same type, so totals can be broken down level by
     * level; the field is null when the key is absent.
     */
    @Expose
    @SerializedName("items")
    var items: LinkedTreeMap<String, MileageStatisticsResponse>? = null

    /**
     * Reads the fields in the order writeToParcel writes them, so a change to one side must be
     * mirrored in the other.
     */
    constructor(source: Parcel) : this() {
        rides = source.readInt()
        distance = source.readDouble()
        duration = source.readDouble()
        cost = source.readDouble()
        // The entries come back in the order they were written; a null map comes back empty.
        items = LinkedTreeMap<String, MileageStatisticsResponse>().apply { source.readMap(this, MileageStatisticsResponse::class.java.classLoader) }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(rides)
        writeDouble(distance)
        writeDouble(duration)
        writeDouble(cost)
        // Each nested entry is written as a Parcelable.
        writeMap(items)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks for it when it
         * rebuilds the object.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MileageStatisticsResponse> = object : Parcelable.Creator<MileageStatisticsResponse> {
            override fun createFromParcel(source: Parcel): MileageStatisticsResponse = MileageStatisticsResponse(source)
            override fun newArray(size: Int): Array<MileageStatisticsResponse?> = arrayOfNulls(size)
        }
    }
}
