/*
 * Shows a list of SingleTrip entries in a RecyclerView, picking a header row or a trip row for
 * each entry from the entry's own item type. For trip rows, onBindViewHolder turns distance,
 * duration in seconds, ISO start and end times, cost and category into display text and icon glyph
 * names. It sends row, checkbox, icon and feedback taps to the single ClickListener. Checked state
 * is stored on each SingleTrip, so getSelected reads selections back from the items list and not
 * from views. setOnItemClickListener must be called before rows are tapped or checked, because
 * mClickListener is lateinit and those handlers call it.
 */
package air.be.mobly.goapp.adapters

import air.be.mobly.goapp.MoblyApp
import air.be.mobly.goapp.MoblyUtils
import air.be.mobly.goapp.R
import air.be.mobly.goapp.activities.HomeActivity
import air.be.mobly.goapp.activities.car_and_dongle.AddEditCarActivity
import air.be.mobly.goapp.adapters.models.ListItem
import air.be.mobly.goapp.adapters.models.TripListHeaderItem
import air.be.mobly.goapp.models.trips.SingleTrip
import air.be.mobly.goapp.viewUtils.dialog.MoblyDialogView

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.dbflow5.StringUtils

import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.Calendar

/**
 * hasCarModel decides whether a row shows the trip cost or an "i" button that opens a dialog.
 * isOtherTripType picks the alternate row layout and turns on the mode icon and the yes/no
 * validation panel.
 */
class TripsAdapter(var activity: Activity, items: ArrayList<SingleTrip>, var hasCarModel: Boolean, var isOtherTripType: Boolean = false) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var showCheckBoxes: Boolean = false
        /**
         * The JVM name of this setter is changed so it does not clash with the explicit
         * setShowCheckBoxes(Boolean) below, which would otherwise get the same JVM signature.
         */
        @JvmName("showCheckBoxes") set
    var items: ArrayList<SingleTrip> = ArrayList()

    /**
     * The caller's list is stored by reference, so later changes made to it through that reference
     * show up at the next notify.
     */
    init {
        this.items = items
    }

    /**
     * Returns a glyph name that is written into ivTripType as text. For example, " Biking " is
     * lowercased and trimmed to "biking" and maps to "bike". A null mode skips the let block and
     * falls through to "question-small", the same result as an unknown mode.
     */
    fun mapModeToIcon(mode: String?): String {
        mode?.toLowerCase()?.trim()?.let {
            return when (it) {
                "boat" -> "boat"
                "bus" -> "bus"
                "car" -> "car"
                "ferry" -> "ferry"
                "biking" -> "bike"
                "motorcycle" -> "scooter"
                "flight" -> "airplane"
                "subway" -> "metro"
                "train" -> "train"
                "tram" -> "tram"
                "walking" -> "walk"
                "running" -> "run"
                else -> "question-small"
            }
        }
        return "question-small"
    }

    /**
     * Replaces the whole list with itemsToAdd and redraws every row. Nothing from the previous
     * list is kept.
     */
    fun addData(itemsToAdd: ArrayList<SingleTrip>) {
        val lastIndex = items.size
        items = itemsToAdd
        notifyDataSetChanged()
    }

    /**
     * Behaves the same as addData: the list is swapped and all rows are rebound.
     */
    fun addFilteredData(itemsToAdd: ArrayList<SingleTrip>) {
        val lastIndex = items.size
        this.items = itemsToAdd
        notifyDataSetChanged()
    }

    fun getItem(position: Int): SingleTrip? {
        // Returns null only when the list is empty. Otherwise position must be within range, or
        // the list access throws.
        return if (items.size > 0) items[position] else null
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // Header and trip entries share one list, and each SingleTrip reports its own type, which
        // onCreateViewHolder maps to a layout.
        return items[position].getItemType()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            ListItem.TYPE_HEADER -> {
                val headerView = layoutInflater.inflate(R.layout.view_trip_item_header, parent, false)
                HeaderViewHolder(headerView)
            }
            ListItem.TYPE_ITEM -> {
                // Both trip layouts must contain every id that TripViewHolder looks up without a
                // nullable cast. Only the validation panel and its yes/no buttons may be missing.
                val itemView = if (isOtherTripType)
                    layoutInflater.inflate(R.layout.view_other_trip_item, parent, false)
                else
                    layoutInflater.inflate(R.layout.view_trip_item, parent, false)
                TripViewHolder(itemView)
            }
            else -> throw IllegalStateException("unsupported item type")
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // A header entry must be a TripListHeaderItem, or the cast below throws. Header rows get
        // no other data here.
        val viewType = getItemViewType(position)

        when (viewType) {
            ListItem.TYPE_HEADER -> {
                val headerItem = items[position] as TripListHeaderItem
                val vh = viewHolder as HeaderViewHolder
            }
            ListItem.TYPE_ITEM -> {
                val singleTripItem = items[position]
                val vh = viewHolder as TripViewHolder

                //set item content
                vh.tvTripDay.text = singleTripItem.tripDayTitle

                //trip stops
                val tripStops = singleTripItem.geocoding?.startGeocodingLocation?.city
                        .plus(" - ")
                        .plus(singleTripItem.geocoding?.endGeocodingLocation?.city)

                //trip km
                val df = DecimalFormat("##.#")
                // The "##.#" pattern keeps at most one decimal using DecimalFormat's default
                // half-even rounding. For example, 12.34 becomes "12.3 km" and 5.0 becomes "5 km".
                val tripDistance = df.format(singleTripItem.distance)
                vh.tvTripDistance.text = "$tripDistance km"

                //trip duration
                var roundedTripHour = "0"
                // Duration is in seconds. The hour part is filled in only when at least one full
                // hour has passed; otherwise it stays "0".
                if ((singleTripItem.duration / 3600) >= 1) {
                    // RoundingMode.DOWN truncates the fractional hour. For example, 5430 s / 3600
                    // = 1.508, which gives "1" instead of "2".
                    val tripHour = DecimalFormat("##").apply {
                        roundingMode = RoundingMode.DOWN
                    }
                    roundedTripHour = tripHour.format(singleTripItem.duration / 3600)
                }
                // The minutes are taken from the remainder after whole hours and rounded half up
                // by Math.round. For 5430 s: 5430 % 3600 = 1830, and 1830 / 60 = 30.5, which
                // rounds to 31.
                val tripMinute = DecimalFormat("##").format(Math.round(singleTripItem.duration % 3600 / 60))
                // Under one hour only minutes are shown, so 1830 s gives "31m". For 5430 s the
                // text is "1", then the hour_short string, then " 31m".
                if (roundedTripHour == "0") {
                    vh.tvTripDuration.text = "${tripMinute}m"
                } else {
                    vh.tvTripDuration.text = "${roundedTripHour}${activity.resources.getString(R.string.hour_short)} ${tripMinute}m"
                }

                // One Calendar, in the device's default time zone, is reused for both start and
                // end. A missing timestamp prints "--:--", so stale calendar fields are never
                // shown.
                val calendar = Calendar.getInstance()
                val startDate = singleTripItem.startAt?.let { MoblyUtils.getDateWithIsoFormat(it) }
                if (startDate != null) calendar.time = startDate
                val hourMin = calendar.get(Calendar.HOUR_OF_DAY)
                val minMin = calendar.get(Calendar.MINUTE)
                val tripStartDate = if (startDate != null) String.format("%02d:%02d", hourMin, minMin) else "--:--"

                val endDate = singleTripItem.endAt?.let { MoblyUtils.getDateWithIsoFormat(it) }
                if (endDate != null) calendar.time = endDate
                val hourMax = calendar.get(Calendar.HOUR_OF_DAY)
                val minMax = calendar.get(Calendar.MINUTE)
                val tripEndDate = if (endDate != null) String.format("%02d:%02d", hourMax, minMax) else "--:--"
                // The result reads like "CityA - CityB, 08:05 - 08:47".
                vh.tvTripDetails.text = "$tripStops, $tripStartDate - $tripEndDate"

                // The cost string has "." swapped for "," and gets a euro prefix, so "12.50"
                // becomes "€12,50". A null or empty cost shows "-". The empty click listener
                // replaces any dialog listener still attached to a recycled row from the branch
                // below.
                if (hasCarModel) {
                    //trip cost
                    vh.tvTotalCost.text = if (StringUtils.isNotNullOrEmpty(singleTripItem.cost))
                        "\u20AC${singleTripItem.cost?.replace(".", ",")}"
                    else
                        "-"

                    vh.tvTotalCost.setOnClickListener { }
                } else {
                    // Without a car model, the cost view becomes a 20 dp circular "i" button with
                    // white text.
                    vh.tvTotalCost.text = "i"
                    vh.tvTotalCost.setTextColor(MoblyApp.instance.appContext.resources.getColor(R.color.white))
                    val layoutParams = LinearLayout.LayoutParams(MoblyUtils.convertDpToPixel(MoblyApp.instance.appContext, 20), MoblyUtils.convertDpToPixel(MoblyApp.instance.appContext, 20))
                    vh.tvTotalCost.layoutParams = layoutParams
                    vh.tvTotalCost.setBackgroundDrawable(MoblyApp.instance.appContext.resources.getDrawable(R.drawable.blue_circle))
                    vh.tvTotalCost.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(clickedView: View) {
                            // The adapter's activity must be a HomeActivity, or this cast throws
                            // when the button is tapped.
                            val supportFragmentManager = (activity as HomeActivity).supportFragmentManager
                            val fragmentTransaction = supportFragmentManager?.beginTransaction()
                            if (fragmentTransaction != null) {
                                // The dialog's "set car model" callback opens AddEditCarActivity
                                // so the user can add the model that cost needs.
                                MoblyDialogView.newInstance(MoblyApp.instance.appContext.resources.getString(R.string.trips_nocost_alert_title), MoblyApp.instance.appContext.resources.getString(R.string.trips_nocost_alert_info), 19).apply {
                                    setOnClickCallback(object : MoblyDialogView.OnClickCallback {
                                        override fun onSetCarModelClick() {
                                            (this@TripsAdapter.activity as HomeActivity).startActivity(Intent(this@TripsAdapter.activity as HomeActivity, AddEditCarActivity::class.java))
                                        }
                                    })
                                }.also {
                                    fragmentTransaction.add(it, null)
                                    // commitAllowingStateLoss still commits after the activity has
                                    // saved its state, where commit would throw. In that case the
                                    // dialog may be lost if the activity is later restored.
                                    fragmentTransaction.commitAllowingStateLoss()
                                }
                            }
                        }
                    })
                }

                // Visibility is reapplied on every bind. A change to showCheckBoxes shows only
                // after the rows are rebound, for example through refreshAdapter.
                if (showCheckBoxes) {
                    vh.chkSelectTrip.visibility = View.VISIBLE
                } else {
                    vh.chkSelectTrip.visibility = View.GONE
                }

                //trip category icon
                when (singleTripItem.category) {
                    "BUSINESS" -> {
                        // Each known category sets its own background, text colour and glyph name.
                        // Any other category, including null, sets nothing, so the icon keeps
                        // whatever it already had.
                        vh.ivTripIcon.setBackgroundDrawable(MoblyApp.instance.appContext.resources.getDrawable(R.drawable.iv_business_trip_back))
                        vh.ivTripIcon.setTextColor(MoblyApp.instance.appContext.resources.getColor(R.color.white))
                        vh.ivTripIcon.text = "business"
                    }
                    "PRIVATE" -> {
                        vh.ivTripIcon.setBackgroundDrawable(MoblyApp.instance.appContext.resources.getDrawable(R.drawable.iv_personal_trip_back))
                        vh.ivTripIcon.setTextColor(MoblyApp.instance.appContext.resources.getColor(R.color.white))
                        vh.ivTripIcon.text = "home"
                    }
                    "NONE" -> {
                        vh.ivTripIcon.setBackgroundDrawable(MoblyApp.instance.appContext.resources.getDrawable(R.drawable.iv_nolabel_trip_back))
                        vh.ivTripIcon.setTextColor(MoblyApp.instance.appContext.resources.getColor(R.color.no_pass))
                        vh.ivTripIcon.text = "label-none"
                    }
                    "CUSTOM1" -> {
                        vh.ivTripIcon.setBackgroundDrawable(MoblyApp.instance.appContext.resources.getDrawable(R.drawable.iv_custom1_trip_back))
                        vh.ivTripIcon.setTextColor(MoblyApp.instance.appContext.resources.getColor(R.color.white))
                        vh.ivTripIcon.text = "label-custom"
                    }
                    "CUSTOM2" -> {
                        vh.ivTripIcon.setBackgroundDrawable(MoblyApp.instance.appContext.resources.getDrawable(R.drawable.iv_custom2_trip_back))
                        vh.ivTripIcon.setTextColor(MoblyApp.instance.appContext.resources.getColor(R.color.white))
                        vh.ivTripIcon.text = "label-custom"
                    }
                }

                //trip checkbox/border default depending on singleTripItem value
                vh.chkSelectTrip.setOnCheckedChangeListener(null)

                // The listener was cleared just above. Without that, setting isChecked here would
                // fire the previous listener, which could belong to another trip bound to this
                // recycled view.
                if (singleTripItem.isChecked) {
                    vh.chkSelectTrip.isChecked = true
                    // A checked trip gets a yellow-bordered background and an unchecked one gets
                    // the plain background.
                    vh.containerTrip.background = ContextCompat.getDrawable(MoblyApp.instance.appContext, R.drawable.rounded_white_background_yellow_border)
                } else {
                    vh.chkSelectTrip.isChecked = false
                    vh.containerTrip.background = ContextCompat.getDrawable(MoblyApp.instance.appContext, R.drawable.rounded_white_background)
                }

                // Stores the new state on the trip, reports it, then redraws every row so the
                // border matches the checkbox.
                vh.chkSelectTrip.setOnCheckedChangeListener { compoundButton, isChecked ->
                    singleTripItem.isChecked = isChecked
                    mClickListener.onCheckBoxClick(isChecked)
                    this.notifyDataSetChanged()
                }

                vh.ivTripIcon.setOnClickListener {
                    // The position is captured at bind time, unlike the whole-row tap, which reads
                    // adapterPosition at the moment of the click.
                    mClickListener.onIconClick(position)
                }

                // These are reset on every bind, so a recycled row always starts enabled and fully
                // opaque.
                vh.chkSelectTrip.isEnabled = true
                vh.chkSelectTrip.isClickable = true
                vh.chkSelectTrip.alpha = 1.0f

                // Only other-type rows show the mode glyph and the validation panel. The panel
                // views use safe calls, so they are skipped when the layout lacks them.
                if (isOtherTripType) {
                    vh.ivTripType.text = mapModeToIcon(singleTripItem.mode)
                    vh.ivTripType.setOnClickListener {
                        mClickListener.onSelectTripTypeClick(position)
                    }

                    //check if trip has been marked as valid/invalid
                    if (singleTripItem.validated) {
                        // Validated trips hide the yes/no panel. The yes handler receives that
                        // panel, so the listener can hide or change it directly.
                        vh.containerValidated?.visibility = View.GONE
                    } else {
                        vh.containerValidated?.visibility = View.VISIBLE
                        vh.tvYes?.setOnClickListener {
                            mClickListener.onFeedbackYesClicked(position, vh.containerValidated)
                        }
                        vh.tvNo?.setOnClickListener {
                            mClickListener.onFeedbackNoClicked(position)
                        }
                    }
                }
            }
            else -> throw IllegalStateException("unsupported item type")
        }
    }

    /**
     * Holds only the inflated header view; nothing is bound into it.
     */
    class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {}

    /**
     * Declared inner so its click handler can reach the adapter's mClickListener. Views are looked
     * up once per holder. The non-null casts throw if the inflated layout lacks the id, while the
     * last three use nullable casts and may be null.
     */
    inner class TripViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        internal var ivTripIcon: AppCompatTextView = itemView.findViewById<View>(R.id.iv_trip_icon) as AppCompatTextView
        internal var tvTripDay: AppCompatTextView = itemView.findViewById<View>(R.id.tv_trip_day) as AppCompatTextView
        internal var tvTripDetails: AppCompatTextView = itemView.findViewById<View>(R.id.tv_trip_details) as AppCompatTextView
        internal var tvTripDistance: AppCompatTextView = itemView.findViewById<View>(R.id.tv_trip_km) as AppCompatTextView
        internal var tvTripDuration: AppCompatTextView = itemView.findViewById<View>(R.id.tv_trip_duration) as AppCompatTextView
        internal var tvTotalCost: AppCompatTextView = itemView.findViewById<View>(R.id.tv_total_cost) as AppCompatTextView
        internal var chkSelectTrip: AppCompatCheckBox = itemView.findViewById<View>(R.id.chk_select_trip) as AppCompatCheckBox
        internal var containerTrip: LinearLayout = itemView.findViewById<View>(R.id.container_trip) as LinearLayout
        internal var ivTripType: AppCompatTextView = itemView.findViewById<View>(R.id.iv_trip_type) as AppCompatTextView
        internal var containerValidated: RelativeLayout? = itemView.findViewById<View>(R.id.container_validated) as RelativeLayout?
        internal var tvYes: AppCompatTextView? = itemView.findViewById<View>(R.id.tv_yes) as AppCompatTextView?
        internal var tvNo: AppCompatTextView? = itemView.findViewById<View>(R.id.tv_no) as AppCompatTextView?

        init {
            // The whole row is clickable, separately from the icon, type glyph and checkbox
            // handlers set in onBindViewHolder.
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            // adapterPosition is read at tap time. It can be RecyclerView.NO_POSITION (-1) while a
            // data change is still waiting to be laid out.
            mClickListener.onClick(adapterPosition, v)
        }
    }

    /**
     * Only stores the flag; visible rows change after the next rebind.
     */
    fun setShowCheckBoxes(show: Boolean) { showCheckBoxes = show }

    /**
     * Exposes getSelected as a property. The JVM name avoids a clash with the explicit
     * getSelected() method.
     */
    val selected: ArrayList<SingleTrip> @JvmName("selected") get() = getSelected()

    /**
     * Builds a new list on each call with the checked trips in list order. For example, items [A
     * checked, B, C checked] gives [A, C], and no checked trips gives an empty list.
     */
    fun getSelected(): ArrayList<SingleTrip> {
        val rv = ArrayList<SingleTrip>()
        val singleTrips = items
        singleTrips.indices
                .filter { singleTrips[it].isChecked }
                .mapTo(rv) { singleTrips[it] }

        return rv
    }

    /**
     * Implementations must provide onClick, onCheckBoxClick and onIconClick. The other three have
     * default bodies that only write an empty debug log, so users of standard trip rows can leave
     * them out.
     */
    interface ClickListener {
        fun onClick(pos: Int, aView: View)
        fun onCheckBoxClick(checked: Boolean)
        fun onIconClick(position: Int)
        fun onSelectTripTypeClick(position: Int) {
            Log.d("", "")
        }

        fun onFeedbackYesClicked(position: Int, containerValidated: RelativeLayout?) {
            Log.d("", "")
        }

        fun onFeedbackNoClicked(position: Int) {
            Log.d("", "")
        }
    }

    /**
     * Reading this before setOnItemClickListener runs throws UninitializedPropertyAccessException.
     */
    lateinit var mClickListener: ClickListener
    /**
     * updateAll is not read; every call redraws all rows.
     */
    fun refreshAdapter(updateAll: Boolean) {
        this.notifyDataSetChanged()
    }

    fun setOnItemClickListener(aClickListener: ClickListener) {
        mClickListener = aClickListener
    }

    /**
     * Returns the same list object the adapter uses, typed as a read-only List.
     */
    fun getItems(): List<SingleTrip> {
        return items
    }
}
