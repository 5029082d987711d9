/*
 * Carries the reply to creating an order: a success flag, a message, the order id and the payment
 * URL returned with it.
 */
package air.be.mobly.goapp.models.EA

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CreateOrderEAResponse {

    @Expose
    @SerializedName("success")
    var success: Boolean = false

    @Expose
    @SerializedName("message")
    var message: String? = null

    @Expose
    @SerializedName("order_id")
    var orderId: Int? = null

    @Expose
    @SerializedName("payment_url")
    var paymentUrl: String? = null
}
