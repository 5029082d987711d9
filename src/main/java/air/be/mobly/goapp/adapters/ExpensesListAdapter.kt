/*
 * Displays expense items in a RecyclerView, one row per item, with a colored dot, the item type, a
 * euro price and either an info label or an edit link. onCreateViewHolder inflates a row and
 * caches its views in ExpensesHolder. onBindViewHolder fills that row from items and wires the
 * edit link to the ClickListener. setOnItemClickListener must run before any edit link is tapped,
 * because the listener is lateinit.
 */
package air.be.mobly.goapp.adapters

import air.be.mobly.goapp.MoblyApp
import air.be.mobly.goapp.R
import air.be.mobly.goapp.models.ExpenseItem
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView

class ExpensesListAdapter(items: List<ExpenseItem>) : androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {
    var items: List<ExpenseItem> = items
    lateinit var mClickListener: ClickListener

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, c: Int) {
        val item = items[c]
        val holder = holder as ExpensesHolder
        // mutate() gives this row its own drawable state, so the color filter below does not tint
        // the same circle in other rows that share the resource.
        val bgDrawable = MoblyApp.instance.resources.getDrawable(R.drawable.yellow_circle).mutate()
        // colorLabel is passed as a color resource id, and SRC_ATOP paints that color over only
        // the opaque pixels of the circle.
        bgDrawable.setColorFilter(MoblyApp.instance.resources.getColor(item.colorLabel), PorterDuff.Mode.SRC_ATOP)
        holder.ivDot.background = bgDrawable

        holder.tvItemType.text = item.itemType.toString()
        // The number is printed in its plain toString form with no formatting, so a price of 12.5
        // shows as €12.5.
        holder.tvPrice.text = "€${item.price}"

        // An editable item shows the edit link and hides the info label, and any other item shows
        // the reverse. Both views are set each time because rows are recycled.
        if(item.isEditable){
            holder.tvInfo.visibility = View.GONE;
            holder.tvEdit.visibility = View.VISIBLE;
        } else {
            holder.tvInfo.visibility = View.VISIBLE;
            holder.tvEdit.visibility = View.GONE;
        }

        holder.tvEdit.setOnClickListener {
            // Custom items go to onEditCustomClick and all others go to onEditClick. Either call
            // receives the position captured when this row was bound.
            if(item.isCustom) {
                mClickListener.onEditCustomClick(c)
            }else {
                mClickListener.onEditClick(c)
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.expense_recycler_item, parent, false)
        return ExpensesHolder(view)
    }

    open class ExpensesHolder(v: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(v) {
        var ivDot: ImageView
        var tvItemType: AppCompatTextView
        var tvPrice: AppCompatTextView
        var tvInfo: AppCompatTextView
        var tvEdit: AppCompatTextView
        init {
            ivDot = v.findViewById(R.id.iv_dot)
            tvItemType = v.findViewById(R.id.tv_item_type)
            tvPrice = v.findViewById(R.id.tv_price)
            tvInfo = v.findViewById(R.id.tv_info)
            tvEdit = v.findViewById(R.id.tv_edit)
        }
    }

    interface ClickListener {
        fun onEditClick(pos: Int)
        fun onEditCustomClick(pos: Int)
    }

    fun setOnItemClickListener(aClickListener: ClickListener) {
        mClickListener = aClickListener
    }
}
