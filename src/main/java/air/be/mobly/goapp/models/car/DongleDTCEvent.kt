/*
 * Stores one diagnostic trouble code event as a DBFlow row linked to its Dongle through the
 * dongle_id column. It is also Parcelable so it can be passed between Android components. The
 * parcel constructor reads id, code, active flag and description in exactly the order
 * writeToParcel writes them, so changing one side alone shifts every later field. The dongle link
 * is not parcelled, so an event rebuilt from a parcel has a null dongle.
 */
package air.be.mobly.goapp.models.car

import android.os.Parcel
import android.os.Parcelable
import air.be.mobly.goapp.db.MoblyDB
import com.dbflow5.annotation.Column
import com.dbflow5.annotation.ForeignKey
import com.dbflow5.annotation.ForeignKeyReference
import com.dbflow5.annotation.PrimaryKey
import com.dbflow5.annotation.Table
import com.dbflow5.structure.BaseModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Table(database = MoblyDB::class)
class DongleDTCEvent() : BaseModel(), Parcelable {

    /**
     * The foreign key is stored as dongle_id, taken from the Dongle's id. This is the column that
     * Dongle's one-to-many query filters on.
     */
    @ForeignKey(references = arrayOf(ForeignKeyReference(
        columnName = "dongle_id", columnType = Int::class, foreignKeyColumnName = "id")))
    var dongle: Dongle? = null

    /**
     * The primary key is assigned, not generated. Unlike the fields below, it carries no Expose
     * annotation.
     */
    @PrimaryKey(autoincrement = false)
    var id: Int = 0

    @Column
    @SerializedName("code")
    @Expose
    var dtcCode: String? = null

    @Column
    @SerializedName("active")
    @Expose
    var isActive: Boolean = false

    @Column
    @SerializedName("description")
    @Expose
    var dtcDescription: String? = null

    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        dtcCode = parcel.readString()
        // The boolean travels as one byte, 1 for true and 0 for false. Any nonzero byte reads back
        // as true.
        isActive = parcel.readByte() != 0.toByte()
        dtcDescription = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(dtcCode)
        parcel.writeByte(if (isActive) 1 else 0)
        parcel.writeString(dtcDescription)
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR, which is the field Android's Parcelable mechanism looks up
     * to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<DongleDTCEvent> {
        override fun createFromParcel(parcel: Parcel): DongleDTCEvent {
            return DongleDTCEvent(parcel)
        }

        override fun newArray(size: Int): Array<DongleDTCEvent?> {
            return arrayOfNulls(size)
        }
    }
}
