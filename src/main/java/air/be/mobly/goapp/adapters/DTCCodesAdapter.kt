/*
 * Shows each DongleDTCEvent as one row with its code and its description. There is a single view
 * type, so every holder is a DTCHolder. items is a plain var, so assigning a new list does not
 * refresh the view by itself.
 */
package air.be.mobly.goapp.adapters

import air.be.mobly.goapp.R
import air.be.mobly.goapp.models.car.DongleDTCEvent

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

class DTCCodesAdapter(var items: List<DongleDTCEvent>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val event = items[position]

        (holder as DTCHolder).tvDongleCode.text = event.dtcCode
        holder.tvDongleInfo.text = event.dtcDescription
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val v: View = inflater.inflate(R.layout.list_item_dtc_error, parent, false)

        return DTCHolder(v)
    }

    /**
     * The two text views are found once per holder.
     */
    class DTCHolder(v: View) : RecyclerView.ViewHolder(v) {
        var tvDongleCode: AppCompatTextView = v.findViewById(R.id.tv_dongle_code)
        var tvDongleInfo: AppCompatTextView = v.findViewById(R.id.tv_dongle_info)
    }
}
