/*
 * Holds a contact's name and phone and lets it be passed through a Parcel, for example between
 * Android components. Equality and hashing depend only on the name.
 */
package air.be.mobly.goapp.adapters.models

import android.os.Parcel
import android.os.Parcelable

class ContactItem(var name: String = "", var phone: String = "") : Parcelable {
    var orderNo: Int = 0
    var id: Int = 0

    /**
     * Only names are compared, so two contacts with the same name but different phones count as
     * duplicates in sets and lists.
     */
    override fun equals(other: Any?): Boolean {
        if (other is ContactItem) {
            return this.name == other.name
        }
        return false
    }

    override fun hashCode(): Int = name.hashCode()

    /**
     * Only name and phone are written, so orderNo and id come back as 0 after a round trip.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.name)
        dest.writeString(this.phone)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContactItem> = object : Parcelable.Creator<ContactItem> {
            override fun createFromParcel(source: Parcel): ContactItem = ContactItem(source)
            override fun newArray(size: Int): Array<ContactItem?> = arrayOfNulls(size)
        }
    }

    /**
     * Reads follow the same order as writeToParcel; toString turns a null read into the text
     * "null".
     */
    constructor(source: Parcel) : this(
            source.readString().toString(),
            source.readString().toString()
    )
}
