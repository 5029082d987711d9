/*
 * Renders invoices in a RecyclerView, one row each with payment status, euro amount and issue
 * date. onBindViewHolder uses the paid and isOverdue flags to choose the status text and whether
 * the unpaid notice shows, and it routes row taps to the ClickListener. setOnItemClickListener
 * must be called before any tap, because mClickListener is lateinit.
 */
package air.be.mobly.goapp.adapters

import air.be.mobly.goapp.MoblyApp
import air.be.mobly.goapp.R
import air.be.mobly.goapp.adapters.models.InvoiceItem
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView

class InvoiceAdapter(items: ArrayList<InvoiceItem>) : androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {
    private var invoiceDataItems: ArrayList<InvoiceItem> = items

    lateinit var mClickListener: ClickListener

    override fun getItemCount(): Int {
        return invoiceDataItems.size
    }

    override fun onBindViewHolder(viewHolder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as InvoiceViewHolder
        val item = invoiceDataItems.get(position)
        // Paid rows show the paid label in the strong_pass color and hide the unpaid notice. They
        // also drop any tap handler left on the child area by an earlier bind of this recycled
        // row.
        if(item.paid){
            holder.tvInvoiceStatus.text = MoblyApp.instance.getAppContext().getResources().getString(R.string.invoice_status_paid)
            holder.tvInvoiceStatus.setTextColor(MoblyApp.instance.getAppContext().getResources().getColor(R.color.strong_pass))
            holder.tvUnpaidInfo.visibility = View.GONE
            holder.llChildren.setOnClickListener(null)
        }else{
            holder.tvInvoiceStatus.text = MoblyApp.instance.getAppContext().getResources().getString(R.string.invoice_status_unpaid)
            // Only an invoice that is both unpaid and overdue shows the notice, and its child area
            // then calls onUnpaidClick when tapped. An unpaid invoice that is not overdue just
            // hides the notice.
            if(item.isOverdue){
                holder.tvUnpaidInfo.visibility = View.VISIBLE
                // The string resource holds HTML markup, which Html.fromHtml turns into styled
                // text before display.
                holder.tvUnpaidInfo.text = Html.fromHtml(MoblyApp.instance.getAppContext().getResources().getString(R.string.invoice_unpaid_info))
                holder.llChildren.setOnClickListener({
                    mClickListener.onUnpaidClick()
                })
            }else {
                holder.tvUnpaidInfo.visibility = View.GONE
            }
        }
        // The amount is shown in its toString form, so a total of 40.0 shows as €40.0. issueDate
        // is shown as the string it already is.
        holder.tvInvoiceSum.text =  "€${item.totalAmount}"
        holder.tvInvoiceDate.text = item.issueDate
        // A tap anywhere on the row container reports the invoice number captured when the row was
        // bound.
        holder.rlContainer.setOnClickListener({
            mClickListener.onInvoiceClick(item.invoiceNo)
        })

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.list_item_invoice, parent, false)
        return InvoiceViewHolder(view)
    }

    open class InvoiceViewHolder(itemView: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView) {
        internal var tvInvoiceStatus: AppCompatTextView = itemView.findViewById<View>(R.id.tv_invoice_status) as AppCompatTextView
        internal var tvInvoiceSum: AppCompatTextView = itemView.findViewById<View>(R.id.tv_invoice_price) as AppCompatTextView
        internal var tvInvoiceDate: AppCompatTextView = itemView.findViewById<View>(R.id.tv_invoice_date) as AppCompatTextView
        internal var rlContainer: RelativeLayout = itemView.findViewById<View>(R.id.container) as RelativeLayout
        internal var llChildren: LinearLayout = itemView.findViewById<View>(R.id.ll_child_items) as LinearLayout
        internal var tvUnpaidInfo: AppCompatTextView = itemView.findViewById<View>(R.id.tv_unpaid_info) as AppCompatTextView
    }

    interface ClickListener{
        fun onInvoiceClick(invoiceNo: String)
        fun onUnpaidClick()
    }

    fun setOnItemClickListener(aClickListener: ClickListener) {
        mClickListener = aClickListener
    }
}
