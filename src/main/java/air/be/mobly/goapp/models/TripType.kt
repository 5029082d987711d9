/*
 * Holds a trip option with an icon, a title and a checked state, and implements Parcelable.
 */
package air.be.mobly.goapp.models

import android.os.Parcel
import android.os.Parcelable

import kotlin.jvm.JvmField

class TripType() : Parcelable {

    var tripIcon: String = ""
    var tripTitle: String = ""
    var isChecked: Boolean = false

    constructor(tripIcon:String, tripTitle: String) : this() {
        this.tripIcon = tripIcon
        this.tripTitle = tripTitle
    }

    /**
     * Reads nothing from the parcel, and writeToParcel writes nothing, so a parcelled copy comes
     * back with empty strings and false.
     */
    constructor(source: Parcel) : this()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
    }

    companion object {
        /**
         * JvmField makes CREATOR the static field Android looks up for Parcelable.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TripType> = object : Parcelable.Creator<TripType> {
            override fun createFromParcel(source: Parcel): TripType = TripType(source)
            override fun newArray(size: Int): Array<TripType?> = arrayOfNulls(size)
        }
    }
}
