/*
 * An invoice read by Gson, with its line items under invoice_items and its number, dates, total
 * and paid flag as header fields. The amount and dates stay as strings.
 */
package air.be.mobly.goapp.adapters.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class InvoiceItem {

    @SerializedName("invoice_items")
    @Expose
    var children: ArrayList<InvoiceChildItem> = arrayListOf()

    @SerializedName("invoice_number")
    @Expose
    var invoiceNo: String = ""

    @SerializedName("issue_date")
    @Expose
    var issueDate: String = ""

    @SerializedName("period_start")
    @Expose
    var periodStart: String = ""

    @SerializedName("period_end")
    @Expose
    var periodEnd: String = ""

    @SerializedName("total_amount")
    @Expose
    var totalAmount: String = ""

    @SerializedName("paid")
    @Expose
    var paid: Boolean = false

    var isOverdue: Boolean = false
    var isExpanded: Boolean = false

}
