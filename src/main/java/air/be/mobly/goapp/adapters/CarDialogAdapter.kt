/*
 * Shows cars as a compact selectable list in which each card has only the car's name, a check box
 * and a border that marks the selection. As in the activity list, selection is stored in each
 * Car's isSelected flag. A tap clears all flags, sets the tapped car's flag, reports its position
 * through ClickListener and redraws every row, so exactly one card ends up checked.
 * setOnItemClickListener must run before the first tap, since mClickListener is lateinit.
 */
package air.be.mobly.goapp.adapters

import air.be.mobly.goapp.MoblyApp
import air.be.mobly.goapp.R
import air.be.mobly.goapp.models.car.Car

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.dbflow5.isNotNullOrEmpty

/**
 * Adapter for displaying car information.
 */
class CarDialogAdapter (
        var items: ArrayList<Car>
        ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var selectedPosition: Int = -1
    lateinit var mClickListener: ClickListener
    lateinit var itemTouchHelper: ItemTouchHelper

    interface ClickListener {
        fun onClick(position: Int)
    }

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

        // The title is used when it is present; when it is null or empty, the plate number is
        // shown instead.
        if (car.title.isNotNullOrEmpty()) {
            carHolder.tvCarName.setText(car.title.toString())
        } else {
            carHolder.tvCarName.setText(car.plateNumber.toString())
        }
        if(car.isSelected) {
            carHolder.checkCar.isChecked = true
            carHolder.containerCar.background = ContextCompat.getDrawable(MoblyApp.instance.appContext, R.drawable.rounded_grey_background_yellow_border)
        } else {
            carHolder.checkCar.isChecked = false
            carHolder.containerCar.background = ContextCompat.getDrawable(MoblyApp.instance.appContext, R.drawable.rounded_grey_border_grey_back)
        }

        // Clearing every flag before setting this one keeps the selection single, and the full
        // redraw then moves the yellow border from the old card to this one.
        carHolder.containerCar.setOnClickListener({
            for (car in items) car.isSelected = false
            car.isSelected = true
            mClickListener.onClick(position)
            notifyDataSetChanged()
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.car_dialog_recycler_item, parent, false)
        return CarHolder(v)
    }

    fun setOnItemClickListener(aClickListener: ClickListener) {
        mClickListener = aClickListener
    }

    /**
     * Holds the three views bound for each row; here the name view is tv_car_title inside
     * car_dialog_recycler_item.
     */
    open class CarHolder(v: View) : RecyclerView.ViewHolder(v) {
        var containerCar: RelativeLayout = itemView.findViewById(R.id.container_car)
        var checkCar: CheckBox = itemView.findViewById(R.id.chk_car)
        var tvCarName: AppCompatTextView = itemView.findViewById(R.id.tv_car_title)
    }
}
