/*
 * Holds a parsed invoice reply: the count sent by the server and the invoice items, which default
 * to an empty list.
 */
package air.be.mobly.goapp.models

import air.be.mobly.goapp.adapters.models.InvoiceItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class InvoiceResponse {

    @Expose
    @SerializedName("count")
    var count: Int = 0

    @Expose
    @SerializedName("results")
    var invoiceList: ArrayList<InvoiceItem> = ArrayList<InvoiceItem>()
}
