/*
 * One invoice line read by Gson from the keys description, quantity, price, tax and total. Every
 * value, numbers included, is kept as text and defaults to empty.
 */
package air.be.mobly.goapp.adapters.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class InvoiceChildItem {

    @Expose
    @SerializedName("description")
    var description: String = ""

    @Expose
    @SerializedName("quantity")
    var quantity: String = ""

    @Expose
    @SerializedName("price")
    var price: String = ""

    @Expose
    @SerializedName("tax")
    var tax: String = ""

    @Expose
    @SerializedName("total")
    var total: String = ""
}
