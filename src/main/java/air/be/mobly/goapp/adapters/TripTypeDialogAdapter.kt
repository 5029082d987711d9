/*
 * Shows trip types as selectable cards, with the selection stored in each TripType's isChecked
 * flag rather than in the adapter. A tap clears every flag, sets the tapped one, reports the
 * position to the listener and redraws all cards, so backgrounds always follow the flags. The same
 * list objects are changed in place, so callers that hold them see the choice.
 */
package air.be.mobly.goapp.adapters

import air.be.mobly.goapp.MoblyApp
import air.be.mobly.goapp.R
import air.be.mobly.goapp.models.TripType

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

class TripTypeDialogAdapter(items: List<TripType>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: List<TripType>
    /**
     * This must be set through setOnItemClickListener before the first tap, or the click throws
     * because the lateinit is still unset.
     */
    lateinit var mClickListener: ClickListener

    init {
        this.items = items
    }

    fun setOnItemClickListener(aClickListener: ClickListener) {
        mClickListener = aClickListener
    }


    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val tripTypeHolder = holder as Holder
        tripTypeHolder.tvTripTypeIcon.text = item.tripIcon
        tripTypeHolder.tvTripTypeName.text = item.tripTitle

        // Clearing all flags first leaves exactly one item checked after any tap. Several checked
        // items in the list as passed in stay highlighted until that first tap.
        tripTypeHolder.container.setOnClickListener {
            for (tripType in items) {
                tripType.isChecked = false
            }
            item.isChecked = true
            mClickListener.onClick(position)
            notifyDataSetChanged()
        }

        // Both branches assign a background, so a recycled card never keeps another item's
        // highlight.
        if (item.isChecked) {
            tripTypeHolder.container.background = ContextCompat.getDrawable(MoblyApp.instance.appContext, R.drawable.rounded_white_background_yellow_border)
        } else {
            tripTypeHolder.container.background = ContextCompat.getDrawable(MoblyApp.instance.appContext, R.drawable.rounded_grey_background)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return Holder(LayoutInflater.from(parent.context).inflate(R.layout.view_trip_type, parent, false))
    }

    open class Holder(v: View) : RecyclerView.ViewHolder(v) {
        var container: RelativeLayout = v.findViewById(R.id.container_trip_type)
        var tvTripTypeIcon: AppCompatTextView = v.findViewById(R.id.trip_type_icon)
        var tvTripTypeName: AppCompatTextView = v.findViewById(R.id.trip_type_name)
    }

    interface ClickListener {
        fun onClick(pos: Int)
    }
}
