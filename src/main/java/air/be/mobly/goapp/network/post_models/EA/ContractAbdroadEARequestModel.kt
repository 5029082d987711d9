/*
 * Gson body carrying one order id, which Gson's default settings leave out while it is null.
 */
package air.be.mobly.goapp.network.post_models.EA

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ContractAbdroadEARequestModel {

    @SerializedName("order_id")
    @Expose
    var orderId: Int? = null
}
