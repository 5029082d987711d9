/*
 * Shows trips in a RecyclerView grouped under day headers, with every group expanded each time
 * data is set. The DortelorTrip groups go to the library base adapter, and a flat copy of all
 * their trips is kept in items, in group order, for selection and lookup by index. Each child row
 * shows a trip's distance, duration, clock times, cost, category label and mode. Clicks on a row
 * and its controls reach a ClickListener with an index into items, derived from the flat position
 * by calculateRealGroupPosition minus one. setOnItemClickListener has to be called before any row
 * is clicked or checked.
 */
package air.be.mobly.goapp.adapters

import air.be.mobly.goapp.MoblyApp
import air.be.mobly.goapp.MoblyUtils
import air.be.mobly.goapp.R
import air.be.mobly.goapp.adapters.models.DortelorTrip
import air.be.mobly.goapp.models.trips.SingleTrip

import android.app.Activity
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.dbflow5.StringUtils
import com.thoughtbot.expandablerecyclerview.ExpandableRecyclerViewAdapter
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder

import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.Calendar

/**
 * The constructor casts groups to ArrayList, so passing any other List type throws
 * ClassCastException. listSize is used only to decide whether each child row shows containerLine.
 */
class TripsDortelorAdapter(activity: Activity, groups: List<DortelorTrip>, listSize: Int) : ExpandableRecyclerViewAdapter<TripsDortelorAdapter.DayViewHolder, TripsDortelorAdapter.TripsViewHolder>(groups) {

    /**
     * The JvmName keeps the generated setter from clashing on the JVM with the explicit
     * setShowCheckBoxes below. The flag is read only while binding, so a change appears after
     * refreshAdapter or another rebind.
     */
    var  showCheckBoxes: Boolean = false
        @JvmName("showCheckBoxes") set
    /**
     * Read by every row listener, so a click or checkbox change before setOnItemClickListener
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mClickListener: ClickListener
    lateinit var activity:Activity
    private var groups=ArrayList<DortelorTrip>()
    /**
     * All trips of all groups, in group order; listener positions index into this list.
     */
    var items=ArrayList<SingleTrip>()
    var listSize:Int=0

    init {
        this.activity=activity
        this.listSize = listSize
        this.groups =groups as ArrayList<DortelorTrip>
        groups.forEachIndexed { index, group->
            items.addAll(group.items)
            // Marks each group expanded so all trips are visible on first display.
            expandableList.expandedGroupIndexes[index] = true
        }
    }

    /**
     * Lowercases and trims the mode, then maps it to the text set on ivTripType. For example "
     * Subway " gives "metro", a null mode gives "car", and any unlisted mode gives
     * "question-small".
     */
    fun mapTripMode(mode: String?): String {
        if (mode != null) {
            return when (mode.toLowerCase().trim()) {
                "biking" -> {
                    "bike"
                }
                "bus" -> {
                    "bus"
                }
                "car" -> {
                    "car"
                }
                "flight" -> {
                    "airplane"
                }
                "boat" -> {
                    "boat"
                }
                "tram" -> {
                    "tram"
                }
                "ferry" -> {
                    "ferry"
                }
                "motorcycle" -> {
                    "scooter"
                }
                "train" -> {
                    "train"
                }
                "subway" -> {
                    "metro"
                }
                "walking" -> {
                    "walk"
                }
                "running" -> {
                    "run"
                }
                else -> {
                    "question-small"
                }
            }
        } else {
            return "car"
        }
    }

    /**
     * Giving the cost view a click listener makes it clickable, so taps on the cost are consumed
     * there and do not reach the row listener.
     */
    object NoOpClickListener : View.OnClickListener {
        override fun onClick(p0: View?) {
            // do nothing
        }
    }

    /**
     * Replaces the groups rather than appending to them. It then rebuilds items, makes a fresh
     * expansion array with every group expanded, and rebinds every row.
     */
    fun addData(itemsToAdd: ArrayList<DortelorTrip>) {
        val positionStart: Int = groups.size
        this.groups = itemsToAdd
        expandableList.groups = itemsToAdd
        items.clear()
        itemsToAdd.forEach { items.addAll(it.items) }
        // getGroups() already returns itemsToAdd here, so the array matches the new group count;
        // this has to come after expandableList.groups is set.
        expandableList.expandedGroupIndexes = BooleanArray(getGroups().size)
        for (i in 0 until getGroups().size) {
            expandableList.expandedGroupIndexes[i] = true
        }
        notifyDataSetChanged()
    }

    // filter
    fun addFilteredData(itemsToAdd: ArrayList<DortelorTrip>) {
        val positionStart: Int = groups.size
        //add new filtered data
        this.groups = itemsToAdd
        expandableList.groups = itemsToAdd
        expandableList.expandedGroupIndexes = BooleanArray(itemsToAdd.size) { true }
        items.clear()
        itemsToAdd.forEach { items.addAll(it.items) }
        notifyDataSetChanged()
    }

    /**
     * Converts a flat adapter position into a count that excludes the headers of groups before
     * this group and adds the trips of collapsed groups before it, while this group's header
     * stays counted. Example: group A with 3 trips and group B, both expanded, lay out as A=0,
     * trips 1..3, B=4, first B trip=5, so that trip gives 5 - 1 = 4. Groups are matched with ==.
     */
    fun calculateRealGroupPosition(group: ExpandableGroup<*>, flatPosition: Int): Int {
        var flatPosition = flatPosition
        val groupsBefore = ArrayList<ExpandableGroup<*>>()
        for (g in getGroups()) {
            // Stops at the first group equal to the one given; if none is equal, every group is
            // treated as coming before it.
            if (g == group) break
            groupsBefore.add(g)
        }

        for (g in groupsBefore) {
            flatPosition -= 1
            if (!isGroupExpanded(g)) {
                flatPosition += g.itemCount
            }
        }
        return flatPosition
    }

    /**
     * Returns null only for an empty list; an out-of-range position on a non-empty list throws
     * IndexOutOfBoundsException.
     */
    fun getItem(position: Int): SingleTrip? {
        return if (items.size > 0) items[position] else null
    }

    fun getItems(): List<SingleTrip> {
        return items
    }

    fun setShowCheckBoxes(show: Boolean) { showCheckBoxes = show }

    /**
     * Builds a new list on each read; the JvmName avoids a JVM clash with getSelected().
     */
    val selected: ArrayList<SingleTrip> @JvmName("selected") get() = getSelected()

    /**
     * Collects the checked trips in the order they appear in items.
     */
    fun getSelected(): ArrayList<SingleTrip> {
        val selected = ArrayList<SingleTrip>()
        for (i in 0 until items.size) {
            if (items[i].isChecked) {
                selected.add(items[i])
            }
        }
        return selected
    }

    fun refreshAdapter(updateAll: Boolean) {
        // Rebinds every row whatever updateAll is, which applies showCheckBoxes changes and
        // checked flags set elsewhere.
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(aClickListener: ClickListener) {
        mClickListener = aClickListener
    }

    override fun onBindChildViewHolder(holder: TripsViewHolder, flatPosition: Int, group: ExpandableGroup<*>?, childIndex: Int) {
        // The divider line is shown only when the listSize given to the constructor is greater
        // than 1.
        if (listSize > 1) {
            holder.containerLine.visibility = View.VISIBLE
        } else {
            holder.containerLine.visibility = View.GONE
        }
        // A null group makes this cast of null to the non-null SingleTrip throw.
        val singleTrip: SingleTrip = group?.getItems()?.get(childIndex) as SingleTrip
        holder.tvTripDay.text = singleTrip.tripDayTitle
        // Builds "start city - end city" for the details line.
        var startCity = singleTrip.geocoding?.startGeocodingLocation?.city+" - "
        startCity += singleTrip.geocoding?.endGeocodingLocation?.city
        val distance = singleTrip.distance
        // At most one decimal place, with a trailing zero dropped, using the default locale's
        // separator; 12.34 gives "12.3" and 5.0 gives "5".
        val dec = DecimalFormat("##.#")
        val distanceFormat = dec.format(distance)
        holder.tvTripDistance.text = "$distanceFormat km"
        var hours: String = "0"
        val duration: Double = singleTrip.duration
        // Duration is split into whole hours, rounded down, and rounded minutes. For 5000:
        // 5000/3600 = 1.38 gives "1", 5000 % 3600 = 1400, and 1400/60 = 23.3 rounds to 23, so the
        // row shows "1" plus hour_short plus " 23m". For 150 the hours stay "0", 2.5 rounds up to
        // 3, and the row shows "3m".
        if (duration / 3600 >= 1) {
            val dec1 = DecimalFormat("##")
            dec1.roundingMode = RoundingMode.DOWN
            hours = dec1.format(singleTrip.duration / 3600)
        }
        val duration_remainder = singleTrip.duration % 3600
        val decMin = DecimalFormat("##")
        val durationMin = decMin.format(Math.round(duration_remainder / 60))
        if (hours == "0") {
            holder.tvTripDuration.text = durationMin + "m"
        } else {
            holder.tvTripDuration.text = hours + activity.resources.getString(R.string.hour_short) + " " + durationMin + "m"
        }
        val calendar_startat = Calendar.getInstance()
        // A null startAt throws here; hour and minute come from the Calendar's default time zone
        // and are zero-padded to HH:mm.
        calendar_startat.time = MoblyUtils.getDateWithIsoFormat(singleTrip.startAt!!);
        val startToHour = calendar_startat.get(Calendar.HOUR_OF_DAY)
        val startMinute = calendar_startat.get(Calendar.MINUTE)
        val startTime = String.format("%02d:%02d", startToHour, startMinute)
        val calendar_endAt = Calendar.getInstance()
        calendar_endAt.time = MoblyUtils.getDateWithIsoFormat(singleTrip.endAt!!);
        val endToHour = calendar_endAt.get(Calendar.HOUR_OF_DAY)
        val endMinute = calendar_endAt.get(Calendar.MINUTE)
        val endTime = String.format("%02d:%02d", endToHour, endMinute)
        holder.tvTripDetails.text = "$startCity, $startTime - $endTime"
        // The cost is a string with its dot swapped for a comma, so "12.50" shows as "€12,50"; a
        // null or empty cost shows "-".
        if (StringUtils.isNotNullOrEmpty(singleTrip.cost)) {
            val replaceString = singleTrip.cost?.replace(".", ",")
            holder.tvTotalCost.text = "€$replaceString"
        } else {
            holder.tvTotalCost.text = "-"
        }
        holder.tvTotalCost.setOnClickListener(NoOpClickListener);
        if (showCheckBoxes) {
            holder.chkSelectTrip.visibility = View.VISIBLE
        } else holder.chkSelectTrip.visibility = View.GONE
        // A category outside these five matches no branch, so a recycled holder keeps the icon,
        // colour and text of the trip it showed before.
        when (singleTrip.category) {
            "BUSINESS" -> {
                holder.ivTripIcon.background = MoblyApp.getInstance().getAppContext().resources.getDrawable(R.drawable.iv_business_trip_back);
                holder.ivTripIcon.setTextColor(MoblyApp.getInstance().getAppContext().resources.getColor(R.color.white));
                holder.ivTripIcon.setText("business");
            }
            "PRIVATE" -> {
                holder.ivTripIcon.background = MoblyApp.getInstance().getAppContext().resources.getDrawable(R.drawable.iv_personal_trip_back);
                holder.ivTripIcon.setTextColor(MoblyApp.getInstance().getAppContext().resources.getColor(R.color.white));
                holder.ivTripIcon.setText("home");
            }
            "NONE" -> {
                holder.ivTripIcon.background = MoblyApp.getInstance().getAppContext().resources.getDrawable(R.drawable.iv_nolabel_trip_back);
                holder.ivTripIcon.setTextColor(MoblyApp.getInstance().getAppContext().resources.getColor(R.color.no_pass));
                holder.ivTripIcon.setText("label-none");
            }
            "CUSTOM1" -> {
                holder.ivTripIcon.background = MoblyApp.getInstance().getAppContext().resources.getDrawable(R.drawable.iv_custom1_trip_back);
                holder.ivTripIcon.setTextColor(MoblyApp.getInstance().getAppContext().resources.getColor(R.color.white));
                holder.ivTripIcon.setText("label-custom");
            }
            "CUSTOM2" -> {
                holder.ivTripIcon.background = MoblyApp.getInstance().getAppContext().resources.getDrawable(R.drawable.iv_custom2_trip_back);
                holder.ivTripIcon.setTextColor(MoblyApp.getInstance().getAppContext().resources.getColor(R.color.white));
                holder.ivTripIcon.setText("label-custom");
            }
        }
        // we need to remove listeners first to make sure we don't mix the rows!!!!
        holder.chkSelectTrip.setOnCheckedChangeListener(null)
        // if the trip is checked, we put in a border instead of background
        if (singleTrip.isChecked) {
            // Runs with no listener attached, so restoring the state does not flip the previously
            // bound trip.
            holder.chkSelectTrip.setChecked(true);
            holder.containerTrip.setBackground(ContextCompat.getDrawable(MoblyApp.getInstance().getAppContext(), R.drawable.rounded_white_background_yellow_border))
        } else {
            holder.chkSelectTrip.setChecked(false);
            holder.containerTrip.setBackground(ContextCompat.getDrawable(MoblyApp.getInstance().getAppContext(), R.drawable.rounded_white_background))
        }
        holder.chkSelectTrip.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(p0: CompoundButton?, givenValue: Boolean) {
                // Writes the new state into the trip, so getSelected sees it. The full rebind then
                // redraws the border, and because each bind clears the listener first, it causes
                // no further callback.
                singleTrip.isChecked = givenValue
                mClickListener.onCheckBoxClick(givenValue)
                notifyDataSetChanged()
            }
        });
        holder.ivTripIcon.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // Subtracting one removes this group's own header. For two expanded groups where A
                // has 3 trips, B's first trip at flat 5 gives 4 - 1 = 3, its index in items.
                mClickListener.onIconClick(calculateRealGroupPosition(group!!, flatPosition) - 1);
            }
        });
        // selecting with checkbox is always enabled in dortelor
        holder.chkSelectTrip.isEnabled = true;
        holder.chkSelectTrip.isClickable = true;
        holder.chkSelectTrip.alpha = 1.0f;
        // Rebound each time, because recycled holders would otherwise show the previous trip's
        // mode.
        holder.ivTripType.text = mapTripMode(singleTrip.mode);
        // we need to pass the absolute position, single trip pos in group = position - number of days so far
        holder.ivTripType.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                mClickListener.onSelectTripTypeClick(calculateRealGroupPosition(group!!, flatPosition) - 1)
            }
        });
        // clicks on the row are passed on to the listener
        holder.containerView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                mClickListener.onClick(calculateRealGroupPosition(group!!, flatPosition) - 1, holder.containerView)
            }
        })
        // ask for feedback on trips that are not validated yet
        if (singleTrip.validated) {
            // The feedback views may be absent from the layout, so each access is skipped when
            // they are null.
            holder.conatinerValidated?.visibility = View.GONE
        } else {
            holder.conatinerValidated?.visibility = View.VISIBLE
            // The yes and no listeners are reattached on every unvalidated bind, so a recycled
            // holder reports the trip it currently shows.
            holder.tvYes?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    mClickListener.onFeedbackYesClicked(calculateRealGroupPosition(group!!, flatPosition) - 1, holder.conatinerValidated)
                }
            })
            holder.tvNo?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    mClickListener.onFeedbackNoClicked(calculateRealGroupPosition(group!!, flatPosition) - 1)
                }
            })
        }
    }

    override fun onBindGroupViewHolder(holder: DayViewHolder?, flatPosition: Int, group: ExpandableGroup<*>) {
        // The header shows only the group's title.
        holder?.tvDay?.text = group.title;
    }

    override fun onCreateChildViewHolder(parent: ViewGroup?, viewType: Int): TripsViewHolder {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        val inflate = LayoutInflater.from(parent?.context).inflate(R.layout.dortelor_trip_view, parent, false)
        return TripsViewHolder(inflate)
    }

    override fun onCreateGroupViewHolder(parent: ViewGroup?, viewType: Int): DayViewHolder {
        val inflate = LayoutInflater.from(parent?.context).inflate(R.layout.dortelor_trip_separator, parent, false)
        return DayViewHolder(inflate)
    }

    /**
     * Looks up the child row's views once, at creation, so binding only sets their contents. The
     * feedback views are nullable because the lookups for them may find nothing.
     */
    inner class TripsViewHolder(itemView: View) : ChildViewHolder(itemView), View.OnClickListener {

        internal var containerView: LinearLayout
        internal var ivTripIcon: AppCompatTextView
        internal var tvTripDay: AppCompatTextView
        internal var tvTripDetails: AppCompatTextView
        internal var tvTripDistance: AppCompatTextView
        internal var tvTripDuration: AppCompatTextView
        internal var tvTotalCost: AppCompatTextView
        internal var chkSelectTrip: AppCompatCheckBox
        internal var containerTrip: LinearLayout
        internal var ivTripType: AppCompatTextView

        internal var tvNo: AppCompatTextView?
        internal var tvYes: AppCompatTextView?
        internal var conatinerValidated: RelativeLayout?

        internal var containerLine: FrameLayout

        init {
            containerView = itemView.findViewById(R.id.container_view)
            ivTripIcon = itemView.findViewById<View>(R.id.iv_trip_icon) as AppCompatTextView
            tvTripDay = itemView.findViewById<View>(R.id.tv_trip_day) as AppCompatTextView
            tvTripDetails = itemView.findViewById<View>(R.id.tv_trip_details) as AppCompatTextView
            tvTripDistance = itemView.findViewById<View>(R.id.tv_trip_km) as AppCompatTextView
            tvTripDuration = itemView.findViewById<View>(R.id.tv_trip_duration) as AppCompatTextView
            tvTotalCost = itemView.findViewById<View>(R.id.tv_total_cost) as AppCompatTextView
            chkSelectTrip = itemView.findViewById<View>(R.id.chk_select_trip) as AppCompatCheckBox
            containerTrip = itemView.findViewById<View>(R.id.container_trip) as LinearLayout
            ivTripType = itemView.findViewById<View>(R.id.iv_trip_type) as AppCompatTextView
            tvNo = itemView.findViewById<View>(R.id.tv_no) as AppCompatTextView?
            tvYes = itemView.findViewById(R.id.tv_yes)
            conatinerValidated = itemView.findViewById(R.id.container_validated)
            containerLine = itemView.findViewById(R.id.container_line)

            // The holder's own onClick does nothing; row clicks are handled by the listener set on
            // containerView during binding.
            itemView.setOnClickListener(this)
        }

        override fun onClick(p0: View) {
        }
    }

    /**
     * Header row holding the day title and an arrow. The library calls expand and collapse when a
     * group is toggled, and the arrow rotates to match.
     */
    inner class DayViewHolder(itemView: View) : GroupViewHolder(itemView) {
        internal var tvDay: AppCompatTextView = itemView.findViewById<View>(R.id.tv_day) as AppCompatTextView
        internal var tvArrow: AppCompatTextView = itemView.findViewById<View>(R.id.tv_arrow) as AppCompatTextView

        fun animateExpand() {
            // Turns the arrow from 180 to 360 degrees around its centre, and fillAfter keeps the
            // final angle once the animation ends.
            val rotate: RotateAnimation = RotateAnimation(
                    180F,
                    360F,
                    Animation.RELATIVE_TO_SELF,
                    0.5f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f
            )
            // Both arrow animations take 300 ms.
            rotate.duration = 300
            rotate.fillAfter = true
            tvArrow.animation = rotate
        }

        fun animateCollapse() {
            // The reverse turn, from 360 back to 180 degrees, with the same pivot and fill rules
            // as animateExpand.
            val rotate: RotateAnimation = RotateAnimation(
                    360F,
                    180F,
                    Animation.RELATIVE_TO_SELF,
                    0.5f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f
            )
            rotate.duration = 300
            rotate.fillAfter = true
            tvArrow.animation = rotate
        }

        override fun collapse() {
            animateCollapse()
        }

        override fun expand() {
            animateExpand()
        }
    }

    /**
     * The first three callbacks must be implemented. The last three have default bodies that only
     * log, so implementers may leave them out. Every position passed in is an index into items.
     */
    interface ClickListener {
        fun onClick(pos: Int, aView: View)

        fun onCheckBoxClick(checked: Boolean)

        fun onIconClick(position: Int)

        fun onSelectTripTypeClick(position: Int) {
            Log.d("", "");
        }

        fun onFeedbackYesClicked(position: Int, containerValidated: RelativeLayout?) {
            Log.d("", "")
        }

        fun onFeedbackNoClicked(position: Int) {
            Log.d("", "")
        }
    }
}
