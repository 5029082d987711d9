/*
 * Shows a list of cars as selectable cards, each with a name, a brand logo, an optional dongle
 * line and, for the selected car, its stored insurance policy number. Selection lives in each
 * Car's isSelected flag, not in the adapter. A tap clears the flag on every item, sets it on the
 * tapped car, reports the position to the ClickListener and redraws. Binding reads those flags
 * back, so after a tap exactly one card shows checked with the yellow border.
 * setOnItemClickListener must be called before any row is tapped.
 */
package air.be.mobly.goapp.adapters

import air.be.mobly.goapp.MoblyApp
import air.be.mobly.goapp.R
import air.be.mobly.goapp.models.InsurancePolicy
import air.be.mobly.goapp.models.InsurancePolicy_Table
import air.be.mobly.goapp.models.car.Car

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.dbflow5.config.FlowManager
import com.dbflow5.isNotNullOrEmpty
import com.dbflow5.query.SQLite

/**
 * Adapter for displaying car information.
 */
class CarActivityAdapter (
        var items: ArrayList<Car>
        ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var selectedPosition: Int = -1
    lateinit var mClickListener: ClickListener
    lateinit var itemTouchHelper: ItemTouchHelper

    /**
     * Callback for the host screen: onClick fires on a tap on the card body and onEditClick on a
     * tap on the edit text, both with the position the row was bound at.
     */
    interface ClickListener {
        fun onClick(position: Int)
        fun onEditClick(position: Int)
    }

    /**
     * Appends to the shared list and redraws every row, so the new car appears last.
     */
    fun addData(itemToAdd: Car) {
        items.add(itemToAdd)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val car = items[position]
        val carHolder = holder as CarHolder

        if (car.title.isNotNullOrEmpty()) {
            carHolder.tvCarName.setText(car.title.toString())
        } else {
            carHolder.tvCarName.setText(car.plateNumber.toString())
        }
        // The fallback looks up a drawable named no_car at runtime; getIdentifier returns 0 when
        // no such resource exists.
        if (car.brandImage.isNotNullOrEmpty()) {
            Glide.with(MoblyApp.instance.appContext)
                .load(car.brandImage)
                .into(carHolder.ivCar)
        } else {
            Glide.with(MoblyApp.instance.appContext)
                .load(MoblyApp.instance.appContext.resources.getIdentifier("no_car",
                    "drawable", MoblyApp.instance.appContext.packageName))
                .into(carHolder.ivCar)
        }
        if (car.dongle != null) {
            // Lower-casing makes the check case-insensitive. "Disconnected" hides both dongle
            // lines, while any other status shows the fixed connected text rather than the status
            // itself, including a null status, which becomes "null".
            val status = car.dongle?.status.toString().toLowerCase()
            if (status == "disconnected") {
                carHolder.tvDongleLabel.visibility = View.GONE
                carHolder.tvDongleStatus.visibility = View.GONE
            } else {
                carHolder.tvDongleLabel.visibility = View.VISIBLE
                carHolder.tvDongleStatus.visibility = View.VISIBLE
                carHolder.tvDongleStatus.text = MoblyApp.instance.appContext.resources.getString(R.string.dongle_status_connected)
            }
        } else {
            carHolder.tvDongleLabel.visibility = View.GONE
            carHolder.tvDongleStatus.visibility = View.GONE
        }
        if(car.isSelected) {
            // Runs a query on every bind of the selected row, for the stored policy of this car.
            val insurancePolicyList = SQLite.select()
                .from(InsurancePolicy::class)
                .where(InsurancePolicy_Table.polisNumber.eq(car.polisNumber))
                .queryList(FlowManager.getDatabaseForTable(InsurancePolicy::class.java))
            if (insurancePolicyList.size > 0) {
                carHolder.tvPolisNoLabel.visibility = View.VISIBLE
                carHolder.tvPolisNo.visibility = View.VISIBLE
                carHolder.tvPolisNo.text = insurancePolicyList[0].polisNumber
            } else {
                carHolder.tvPolisNoLabel.visibility = View.GONE
            }
            carHolder.checkCar.isChecked = true
            carHolder.containerCar.background = ContextCompat.getDrawable(MoblyApp.instance.appContext, R.drawable.rounded_white_background_yellow_border)
        } else {
            carHolder.tvPolisNoLabel.visibility = View.GONE
            carHolder.tvPolisNo.visibility = View.GONE
            carHolder.checkCar.isChecked = false
            carHolder.containerCar.background = ContextCompat.getDrawable(MoblyApp.instance.appContext, R.drawable.rounded_white_background)
        }

        // Inside the loop, car shadows the bound car; after the loop it refers to this row's item
        // again. Clearing every flag first keeps at most one car selected, and
        // notifyDataSetChanged then rebinds all rows so the old selection loses its border.
        // mClickListener is lateinit, so a tap before setOnItemClickListener throws
        // UninitializedPropertyAccessException.
        carHolder.containerCar.setOnClickListener({
            for (car in items) car.isSelected = false
            car.isSelected = true
            mClickListener.onClick(position)
            notifyDataSetChanged()
        })

        // Moves the selection to this car the same way before reporting the edit, but requests no
        // redraw, so the check mark and border change only when rows are next bound.
        carHolder.tvEdit.setOnClickListener {
            for (car in items) car.isSelected = false
            car.isSelected = true
            mClickListener.onEditClick(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.car_activity_recycler_item, parent, false)
        return CarHolder(v)
    }

    fun setOnItemClickListener(aClickListener: ClickListener) {
        mClickListener = aClickListener
    }

    /**
     * Finds each view once when the holder is created, so binding only sets values; a missing id
     * in car_activity_recycler_item makes the non-null property initialisation throw.
     */
    open class CarHolder(v: View) : RecyclerView.ViewHolder(v) {
        var containerCar: RelativeLayout = itemView.findViewById(R.id.container_car)
        var checkCar: CheckBox = itemView.findViewById(R.id.chk_car)
        var tvCarName: AppCompatTextView = itemView.findViewById(R.id.tv_car_name)
        var tvEdit: AppCompatTextView = itemView.findViewById(R.id.tv_edit)
        var ivCar: ImageView = itemView.findViewById(R.id.iv_car)
        var tvDongleLabel: AppCompatTextView = itemView.findViewById(R.id.tv_dongle_label)
        var tvDongleStatus: AppCompatTextView = itemView.findViewById(R.id.tv_dongle_status)
        var tvPolisNo: AppCompatTextView = itemView.findViewById(R.id.tv_polis_no)
        var tvPolisNoLabel: AppCompatTextView = itemView.findViewById(R.id.tv_polis_no_label)
    }
}
