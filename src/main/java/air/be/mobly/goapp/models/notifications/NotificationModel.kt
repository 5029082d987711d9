/*
 * Holds one notification as parsed by Gson from the server, and lets it pass between Android
 * components as a Parcelable. The secondary constructor and writeToParcel read and write the same
 * nine fields in the same order, so neither side can change alone. compareTo parses sentOn through
 * the per-instance myFormat so that lists of notifications can be sorted newest first. The class
 * also extends the DBFlow BaseModel.
 */
package air.be.mobly.goapp.models.notifications

import air.be.mobly.goapp.MoblyUtils
import android.os.Parcel
import android.os.Parcelable
import com.dbflow5.structure.BaseModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat

class NotificationModel() : BaseModel(), Parcelable, Comparable<NotificationModel> {

    /**
     * Date parser built from the ISO_DATE_FORMAT pattern and used only by compareTo to turn sentOn
     * into a Date; each instance builds its own.
     */
    val myFormat = SimpleDateFormat(MoblyUtils.ISO_DATE_FORMAT)


    @SerializedName("id")
    @Expose
    var id: Int? = null

    @SerializedName("user")
    @Expose
    var user: Int? = null

    @SerializedName("is_sent")
    @Expose
    var isSent: Boolean? = null

    @SerializedName("sent_on")
    @Expose
    var sentOn: String? = null

    @SerializedName("notification_title")
    @Expose
    var notificationTitle: String? = null

    @SerializedName("is_read")
    @Expose
    var isRead: Boolean = false

    /**
     * Carries no Gson annotations, unlike the other fields, yet it is parcelled like them.
     */
    var dateReceived: String? = null

    @SerializedName("type")
    @Expose
    var type: String? = null

    @SerializedName("message")
    @Expose
    var message: String? = null

    /**
     * Reads the fields in exactly the order writeToParcel writes them; nullable values go through
     * readValue, so a written null comes back as null.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readValue(Int::class.java.classLoader) as? Int
        user = parcel.readValue(Int::class.java.classLoader) as? Int
        isSent = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        sentOn = parcel.readString()
        notificationTitle = parcel.readString()
        // Cast without a fallback: isRead is non-nullable, and writeToParcel always writes a
        // Boolean here, so the value read back is never null.
        isRead = parcel.readValue(Boolean::class.java.classLoader) as Boolean
        dateReceived = parcel.readString()
        type = parcel.readString()
        message = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeValue(user)
        parcel.writeValue(isSent)
        parcel.writeString(sentOn)
        parcel.writeString(notificationTitle)
        parcel.writeValue(isRead)
        parcel.writeString(dateReceived)
        parcel.writeString(type)
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NotificationModel> {
        override fun createFromParcel(parcel: Parcel): NotificationModel {
            return NotificationModel(parcel)
        }

        override fun newArray(size: Int): Array<NotificationModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Sorts newest first. The negation puts a later sentOn before an earlier one, and one without
     * a sentOn last. An unparsable sentOn on either side throws ParseException.
     */
    override fun compareTo(other: NotificationModel): Int {
        return -compareValues(this.sentOn?.let { myFormat.parse(it) }, other.sentOn?.let { myFormat.parse(it) })
    }


}
