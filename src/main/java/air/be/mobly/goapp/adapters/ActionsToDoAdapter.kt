/*
 * Feeds a RecyclerView with to-do rows, each showing an icon text with an optional color and a
 * background drawable, a title and optional info. Taps are passed on as adapter positions to a
 * ClickListener that the caller must register with setOnItemClickListener before any row can be
 * tapped.
 */
package air.be.mobly.goapp.adapters

import air.be.mobly.goapp.MoblyApp
import air.be.mobly.goapp.R
import air.be.mobly.goapp.adapters.models.ToDoItem

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

class ActionsToDoAdapter(var items: List<ToDoItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val toDoHolder = holder as ToDoHolder
        toDoHolder.tvIcon.text = item.iconText

        // A zero iconColor means no color resource. The current text color is left as it is rather
        // than reset.
        if (item.iconColor != 0)
            toDoHolder.tvIcon.setTextColor(MoblyApp.instance.appContext.resources.getColor(item.iconColor))

        toDoHolder.tvIcon.setBackgroundDrawable(item.iconDrawable)
        toDoHolder.tvTitle.text = item.title

        // Both branches set visibility because holders are recycled, and a row reused from an item
        // with info would otherwise keep showing it.
        if (item.info.isEmpty()) {
            toDoHolder.tvInfo.visibility = View.GONE
        } else {
            toDoHolder.tvInfo.visibility = View.VISIBLE
            toDoHolder.tvInfo.text = item.info
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v: View = LayoutInflater.from(parent.context).inflate(R.layout.item_actions_todo, parent, false)
        return ToDoHolder(v)
    }

    inner class ToDoHolder(v: View) : RecyclerView.ViewHolder(v), View.OnClickListener {
        override fun onClick(v: View) {
            // adapterPosition can be RecyclerView.NO_POSITION (-1) if the item was removed while
            // the tap was pending.
            mClickListener.onClick(this.adapterPosition)
        }

        var tvIcon: AppCompatTextView
        var tvTitle: AppCompatTextView
        var tvInfo: AppCompatTextView

        init {
            tvIcon = v.findViewById(R.id.iv_icon)
            tvTitle = v.findViewById(R.id.tv_title)
            tvInfo = v.findViewById(R.id.tv_info)

            itemView.setOnClickListener(this)
        }
    }

    // Click Listener
    lateinit var mClickListener: ClickListener

    // Allows clicks events to be caught
    public fun setOnItemClickListener(aClickListener: ClickListener) {
        mClickListener = aClickListener
    }

    public interface ClickListener {
        fun onClick(pos: Int)
    }
}
