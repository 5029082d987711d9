/*
 * Displays contacts in a RecyclerView, followed by one trailing footer row for adding a new
 * contact. The item count is the list size plus one, and the view type of the last position picks
 * the footer layout; onCreateViewHolder and onBindViewHolder both branch on those same two type
 * values. Taps on rows and on the footer go to the ClickListener, so setOnItemClickListener must
 * be called before any row is bound or tapped. Removing a contact renumbers the remaining ones
 * from 1 and saves each one through DBFlow.
 */
package air.be.mobly.goapp.adapters

import air.be.mobly.goapp.MoblyAnalytics
import air.be.mobly.goapp.R
import air.be.mobly.goapp.adapters.models.ContactItem

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.dbflow5.config.FlowManager

import java.util.ArrayList

/**
 * addData and deleteData change items in place, so the caller's ArrayList is modified too.
 */
class ContactsAdapter(var items: ArrayList<ContactItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    lateinit var itemTouchHelper: ItemTouchHelper

    fun addData(itemToAdd: ContactItem) {
        items.add(itemToAdd)
        // Rebinding every row also moves the footer to the new last position.
        notifyDataSetChanged()
    }

    fun deleteData(position: Int) {
        // position must be a contact index below items.size; the footer position would throw
        // IndexOutOfBoundsException.
        items.removeAt(position)
        // Renumber the remaining contacts and persist the new order
        var i = 1
        // For example, with order numbers 1, 2, 3, deleting index 0 renumbers the two remaining
        // contacts to 1 and 2. There is one database save per remaining contact.
        items.forEach { it ->
            it.orderNo = i
            val databaseForTable = FlowManager.getDatabaseForTable(ContactItem::class.java)
            val adapterForTable = FlowManager.getModelAdapter(ContactItem::class.java)
            adapterForTable.save(it, databaseForTable)
            i++
        }

        notifyItemRemoved(position)
        // Rebinds the rows from the removed position onward, so they show their new numbers and
        // their click listeners capture their shifted positions.
        notifyItemRangeChanged(position, items.size)
    }

    lateinit var mClickListener: ClickListener

    private val itemViewType = 1
    private var footerViewType = 0

    override fun getItemCount(): Int {
        // With 3 contacts the count is 4, and position 3 is the footer. An empty list still shows
        // the footer at position 0.
        return items.size + 1 // Add an extra item for the footer
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == items.size) {
            footerViewType // Footer item
        } else {
            itemViewType // Regular item
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            itemViewType -> {
                val data = items[position]

                (holder as ContactHolder).ivEdit.setOnClickListener {
                    mClickListener.onEditClick(position)
                }

                // Shows the stored orderNo. The in-memory value is then set to position + 1 at the
                // end of this branch without a database save, so the row at index 2 gets orderNo
                // 3.
                holder.tvNumber.text = (data.orderNo).toString()
                holder.tvContactName.text = data.name
                holder.tvContactPhone.text = data.phone

                holder.tvNumber.setOnClickListener {
                    MoblyAnalytics.log("call contact crash detection", null)
                    mClickListener.onCallClick(position)
                }

                holder.tvContactName.setOnClickListener {
                    MoblyAnalytics.log("call contact crash detection", null)
                    mClickListener.onCallClick(position)
                }

                holder.tvContactPhone.setOnClickListener {
                    MoblyAnalytics.log("call contact crash detection", null)
                    mClickListener.onCallClick(position)
                }

                // This is the in-memory renumbering; nothing here persists it.
                items[position].orderNo = (position + 1)
            }

            footerViewType -> {
                val footerHolder = holder as FooterViewHolder

                footerHolder.containerAdd.setOnClickListener {
                    mClickListener.onAddClick()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            itemViewType -> {
                val v: View = inflater.inflate(R.layout.contact_recycler_item, parent, false)
                ContactHolder(v)
            }

            footerViewType -> {
                val v: View = inflater.inflate(R.layout.contact_recycler_footer, parent, false)
                FooterViewHolder(v)
            }

            else -> {
                // Only the two declared view types are supported.
                throw IllegalStateException("unsupported item type")
            }
        }
    }

    /**
     * Must run before the first bind, because mClickListener is lateinit and reading it unset
     * throws.
     */
    fun setOnItemClickListener(aClickListener: ClickListener) {
        this.mClickListener = aClickListener
    }

    /**
     * Views are looked up once when the holder is created and reused on every rebind.
     */
    class ContactHolder(v: View) : RecyclerView.ViewHolder(v) {
        var tvNumber: AppCompatTextView = v.findViewById(R.id.tv_no)
        var tvContactName: AppCompatTextView = v.findViewById(R.id.tv_contact_name)
        var tvContactPhone: AppCompatTextView = v.findViewById(R.id.tv_contact_phone)
        var ivEdit: AppCompatTextView = v.findViewById(R.id.tv_edit)
        var ivDrag: ImageView = v.findViewById(R.id.iv_drag)
    }

    class FooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var containerAdd: RelativeLayout = itemView.findViewById(R.id.container_footer)

    }

    /**
     * Each pos is an adapter position, which equals the index in items for contact rows.
     */
    interface ClickListener {

        fun onEditClick(pos: Int)

        fun onCallClick(pos: Int)

        fun onAddClick()

    }
}
