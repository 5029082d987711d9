/*
 * Request body for sending an order: it carries every diagnose field plus the order id and the
 * device's registration id, and it can travel between screens as a Parcelable. A caller usually
 * builds it empty, copies a filled diagnose model in with createModel, then sets the two own
 * fields.
 */
package air.be.mobly.goapp.network.post_models.EA

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The diagnose fields plus the order to send and the device's FCM token. Parcels as its parent,
 * then orderId and registrationId.
 */
class SendOrderEARequestModel : DiagnoseEARequestModel {

    @SerializedName("order_id")
    @Expose
    var orderId: String? = null

    @SerializedName("registration_id")
    @Expose
    var registrationId: String? = null

    /**
     * Empty model for Gson and for callers that fill it through createModel.
     */
    constructor() : super()

    /**
     * The parent reads its fields first, so these two reads must stay after super and in the same
     * order as the writes in writeToParcel.
     */
    constructor(source: Parcel) : super(source) {
        orderId = source.readString()
        registrationId = source.readString()
    }

    /**
     * Copies only the inherited diagnose fields. orderId and registrationId keep whatever they
     * held, so they are set separately, before or after this call.
     */
    fun createModel(diagnose: DiagnoseEARequestModel) {
        assistanceId = diagnose.assistanceId
        phone = diagnose.phone
        plate = diagnose.plate
        brand = diagnose.brand
        model = diagnose.model
        country = diagnose.country
        town = diagnose.town
        street = diagnose.street
        zip = diagnose.zip
        lat = diagnose.lat
        lng = diagnose.lng
        eventType = diagnose.eventType
        roadType = diagnose.roadType
        directions = diagnose.directions
        parking = diagnose.parking
        sparetire = diagnose.sparetire
        people = diagnose.people
    }

    /**
     * The write order (parent fields, then orderId, then registrationId) is the read order of the
     * Parcel constructor; changing one means changing the other.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeString(orderId)
        dest.writeString(registrationId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SendOrderEARequestModel> = object : Parcelable.Creator<SendOrderEARequestModel> {
            override fun createFromParcel(source: Parcel): SendOrderEARequestModel = SendOrderEARequestModel(source)
            override fun newArray(size: Int): Array<SendOrderEARequestModel?> = arrayOfNulls(size)
        }
    }
}
