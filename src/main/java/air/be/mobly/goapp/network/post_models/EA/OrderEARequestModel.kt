/*
 * Gson body for an order linking an assistance id to a product id. redirectUrl has a fixed
 * default, so it is sent even when never set.
 */
package air.be.mobly.goapp.network.post_models.EA

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OrderEARequestModel {
    @SerializedName("assistance_id")
    @Expose
    var assistanceId: String? = null
    @SerializedName("product_id")
    @Expose
    var productId: Int? = null
    @SerializedName("redirect_url")
    @Expose
    var redirectUrl: String = "sampleapp://payment-return"
}
