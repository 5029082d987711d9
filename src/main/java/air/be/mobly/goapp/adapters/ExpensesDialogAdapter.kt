/*
 * Lists ExpenseItem entries in a dialog. Each row shows the percentage coloured by the item's
 * colorLabel, the item type after a dash, and the price. There is a single view type, and its
 * holder is a separate nested class that shares the DTCHolder name with the one in
 * DTCCodesAdapter.
 */
package air.be.mobly.goapp.adapters

import air.be.mobly.goapp.MoblyApp
import air.be.mobly.goapp.R
import air.be.mobly.goapp.models.ExpenseItem

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

class ExpensesDialogAdapter(var items: List<ExpenseItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemData = items[position]
        // This smart cast lets the following lines reach the holder's fields; it holds because
        // only DTCHolder is created.
        holder as DTCHolder

        holder.tvPercent.text = itemData.percentage
        // colorLabel is used as a colour resource id and resolved through the application
        // instance's resources, not the row's context.
        holder.tvPercent.setTextColor(MoblyApp.instance.resources.getColor(itemData.colorLabel))
        // An itemType of "Fuel" is shown as " - Fuel".
        holder.tvItemType.text = " - " + itemData.itemType
        holder.tvPrice.text = itemData.price
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val v: View = inflater.inflate(R.layout.expense_dialog_item, parent, false)

        return DTCHolder(v)
    }

    class DTCHolder(v: View) : RecyclerView.ViewHolder(v) {
        var tvPercent: AppCompatTextView = v.findViewById(R.id.tv_percent)
        var tvItemType: AppCompatTextView = v.findViewById(R.id.tv_item_type)
        var tvPrice: AppCompatTextView = v.findViewById(R.id.tv_price)
    }
}
