/*
 * Shows the user's trips as a list grouped by calendar month, with category filters and a
 * multi-select edit mode. Trips come from the intent extra "trips" or from getDongleTrips in pages
 * of 15. displayTrips adds date fields to each trip, appends it to itemsForAdapter, and then
 * either builds the RecyclerView through setupRecycler or appends to the adapter already there. A
 * scroll listener asks for the next page when the last row is visible, gated by loadMore. Back,
 * the back key and swipe refresh all leave edit mode by unchecking trips and restoring the
 * category bar.
 */
package air.be.mobly.goapp.activities

import air.be.mobly.goapp.MoblyAnalytics
import air.be.mobly.goapp.MoblyUtils
import air.be.mobly.goapp.R
import air.be.mobly.goapp.activities.trips.ExportTripsActivity
import air.be.mobly.goapp.adapters.TripsAdapter
import air.be.mobly.goapp.databinding.FragmentTripsBinding
import air.be.mobly.goapp.models.CustomCategoriesResponseModel
import air.be.mobly.goapp.models.CustomCategoryModel
import air.be.mobly.goapp.models.trips.SingleTrip
import air.be.mobly.goapp.models.trips.Trips
import air.be.mobly.goapp.network.CustomCallback
import air.be.mobly.goapp.network.MoblyRestClient
import air.be.mobly.goapp.viewUtils.CustomLinearLayoutManager
import air.be.mobly.goapp.viewUtils.dialog.TripsMenuDialog

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.text.TextUtils
import android.text.format.DateFormat
import android.util.Log
import android.view.KeyEvent
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView

import com.dbflow5.StringUtils

import java.util.Calendar
import java.util.Locale
import java.util.TreeMap

import org.json.JSONObject

class TripsActivity : BaseActivity<FragmentTripsBinding>() {

    /**
     * Filled by getCustomCategories from the result whose color is "CUSTOM1". Its label, when
     * present, becomes an extra entry in the category dialog.
     */
    var customCategory1: CustomCategoryModel? = null
    /**
     * Same as customCategory1, for the result whose color is "CUSTOM2".
     */
    var customCategory2: CustomCategoryModel? = null
    /**
     * True while checkboxes are shown. Only onEditTrips sets it, and only onBackPressed and
     * onKeyDown clear it.
     */
    private var editMode = false
    var allSelected = false

    /**
     * Created by setupRecycler on the first display that is not a load-more. Code that runs before
     * that must check isInitialized, as onEditTrips does.
     */
    lateinit var adapter: TripsAdapter
    private lateinit var mccpRestClient: MoblyRestClient

    /**
     * Reset to 0 when edit mode starts. Select-all sets it to the adapter's item count or back to
     * 0.
     */
    var numberOfSelectedTrips = 0
    /**
     * Month index (0-11 from Calendar.MONTH) mapped to that month's trips. It is first assigned in
     * displayTrips, so refresh checks isInitialized before clearing it.
     */
    private lateinit var tripsMap: TreeMap<Int, ArrayList<SingleTrip>>

    // Load trips
    private var loadOffset = 0
    lateinit var tripResponseFromHome: Trips
    /**
     * Gate for scroll paging. It is set false when a page is requested and set true again only
     * when that page brings trips, when a filter comes up empty, or on refresh.
     */
    var loadMore = true
    /**
     * Every trip loaded so far, across all pages. The category filters work on this list rather
     * than asking the server.
     */
    var itemsForAdapter = ArrayList<SingleTrip>()
    var tripsList = ArrayList<SingleTrip>()

    /**
     * Each trip gets its month, month name, day title and parsed start date. The batch is grouped
     * by month, appended to itemsForAdapter and sorted by SingleTrip's own ordering. The result
     * then goes to a new adapter or, when isLoadMore is set, to the existing one.
     */
    private fun displayTrips(trips: List<SingleTrip>, isLoadMore: Boolean) {
        val list = ArrayList<SingleTrip>()
        for (trip in trips) {
            Log.d("date", trip.startAt ?: "")
            // If startAt is null or does not parse, the calendar keeps the current time. The trip
            // then gets this month and a "today" title, while startDate becomes null.
            val calendar = Calendar.getInstance()
            val date = trip.startAt?.let { MoblyUtils.getDateWithIsoFormat(it) }
            date?.let { calendar.setTime(it) }
            val month = calendar[Calendar.MONTH]
            val monthName =
                calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault())
            val tripTitleDay = getTripTitleDay(calendar.timeInMillis)
            trip.month = month
            trip.monthName = monthName
            trip.tripDayTitle = tripTitleDay
            trip.startDate = date
            list.add(trip)
        }

        // Month keys ignore the year, so trips from the same month of different years share one
        // group. The sort below sets the final order anyway.
        tripsMap = groupByMonth(list)
        for (month in tripsMap.keys) {
            for (trip in tripsMap[month]!!) {
                Log.d("dateInMap", trip.startAt ?: "")
                itemsForAdapter.add(trip)
            }
        }
        itemsForAdapter.sort()

        // Trips whose colour is a custom one take that colour as their category, so the "CUSTOM1"
        // and "CUSTOM2" filters can match on category alone.
        for (trip in itemsForAdapter) {
            if (trip.categoryColour == "CUSTOM1") {
                trip.category = "CUSTOM1"
            } else {
                if (trip.categoryColour == "CUSTOM2") {
                    trip.category = "CUSTOM2"
                }
            }
        }

        // Paging stays open again once a page has actually delivered trips.
        if (isLoadMore) {
            loadMore = true
            activityDataBinding.recycler.let {
                val trripsFromLoadMore = it.adapter as TripsAdapter
                trripsFromLoadMore.addData(this.itemsForAdapter)
            }

        } else {
            setupRecycler(this.itemsForAdapter)
        }
    }

    /**
     * Requests one page and passes its results to displayTrips. Failure, unauthorized and success
     * all stop the swipe spinner. A response with count 0 shows nothing and leaves loadMore as it
     * was, so a scroll-triggered request that finds no more trips stops paging until the next
     * refresh.
     */
    fun fetchTrips(limit: Int, offset: Int, isCallFromLoadMore: Boolean) {
        mccpRestClient.getDongleTrips(
            limit.toString(),
            offset.toString(),
            object : CustomCallback<Trips> {
                override fun onFailed(throwable: Throwable) {
                    activityDataBinding.swipe.isRefreshing = false
                }

                override fun onUnauthorized() {
                    activityDataBinding.swipe.isRefreshing = false
                }

                override fun onSuccess(responseBody: Trips) {
                    if (responseBody.count > 0) {
                        displayTrips(responseBody.results, isCallFromLoadMore)
                    }
                    activityDataBinding.swipe.isRefreshing = false

                }

            })
    }

    /**
     * An empty result hides the list, shows the "no trips" panel and reopens paging. Its "show
     * all" link resets the label to All and feeds itemsForAdapter back to the adapter. A non-empty
     * result shuts paging off while the filtered list is shown, so scrolling to the end of a
     * filtered view fetches nothing.
     */
    private fun showFilteredTrips(tripItemsFiltered: ArrayList<SingleTrip>) {
        if (tripItemsFiltered.isEmpty()) {
            loadMore = true
            activityDataBinding.recycler.visibility = View.GONE
            activityDataBinding.containerNoTripsWithCategory.visibility = View.VISIBLE
            activityDataBinding.tvShowAllTrips.setOnClickListener {
                activityDataBinding.tvCategory.text = resources.getString(R.string.general_all)
                activityDataBinding.recycler.visibility = View.VISIBLE
                activityDataBinding.containerNoTripsWithCategory.visibility = View.GONE
                activityDataBinding.recycler.let {
                    val tripsForAdapter = it.adapter as TripsAdapter
                    tripsForAdapter.addData(itemsForAdapter)
                }
                baseDatabinding.ivEdit.visibility = View.VISIBLE
            }
        } else {
            loadMore = false
            activityDataBinding.recycler.visibility = View.VISIBLE
            activityDataBinding.containerNoTripsWithCategory.visibility = View.GONE
            activityDataBinding.recycler.let {
                val tripsForAdapter = it.adapter as TripsAdapter
                tripsForAdapter.addFilteredData(tripItemsFiltered)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setupRecycler(itemsForAdapter: ArrayList<SingleTrip>) {
        // hasModel is true only when a current car exists and its model is neither null nor empty.
        // It is passed to the adapter unchanged.
        val currentCar = getCurrentCar()
        val hasModel =
            currentCar != null && StringUtils.isNotNullOrEmpty(currentCar.model)
        // Setup adapter for RecyclerView view
        val recyclerView: RecyclerView = activityDataBinding.recycler
        recyclerView.layoutManager = CustomLinearLayoutManager(this)
        adapter = TripsAdapter(this@TripsActivity, itemsForAdapter, hasModel)
        recyclerView.adapter = adapter
        adapter.setOnItemClickListener(TripsClickListener(this))

        val mLinearLayoutManager = recyclerView.layoutManager as CustomLinearLayoutManager
        activityDataBinding.recycler.addOnScrollListener(object :
            androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
            override fun onScrolled(
                recyclerView: androidx.recyclerview.widget.RecyclerView,
                dx: Int, dy: Int
            ) {
                // Positions start at 0, so adding 1 makes lastItem equal itemCount exactly when
                // the final row is on screen. For example, with 15 rows the last visible position
                // 14 gives 15.
                val lastItem = mLinearLayoutManager.findLastVisibleItemPosition() + 1
                if (recyclerView.adapter != null) {
                    if (recyclerView.adapter!!.itemCount == lastItem && loadMore) {
                        // Cleared before fetching so that further scroll events during the request
                        // cannot start duplicate page loads.
                        loadMore = false
                        loadOffset += 15
                        fetchTrips(15, loadOffset, true)
                    }
                }

            }
        })
    }

    private fun groupByMonth(tripsList: ArrayList<SingleTrip>): TreeMap<Int, ArrayList<SingleTrip>> {
        val map = TreeMap<Int, ArrayList<SingleTrip>>()

        for (trip in tripsList) {
            // If the month already has a list, the trip is added to it. If not, run is skipped and
            // the elvis branch starts a new list for that month.
            map[trip.month]?.run {
                add(trip)
            } ?: let {
                val newKeyGroup = arrayListOf(trip)
                map[trip.month] = newKeyGroup
            }
        }

        return map
    }

    @SuppressLint("SetTextI18n")
    fun getCustomCategories() {
        showLoading()
        MoblyRestClient(3).getCustomCategories(object :
            CustomCallback<CustomCategoriesResponseModel> {
            override fun onFailed(throwable: Throwable) {
                hideLoading()
            }

            override fun onUnauthorized() {
                hideLoading()
            }

            override fun onSuccess(responseBody: CustomCategoriesResponseModel) {
                hideLoading()
                responseBody.count?.let {
                    // Only counts of 1 or 2 are handled, and any other count leaves both custom
                    // categories untouched. Each result goes to customCategory1 or customCategory2
                    // by its color, whatever its position in the list.
                    when (it.toInt()) {
                        1 -> {
                            responseBody.results?.let { customCategoriesList ->
                                when (customCategoriesList[0].color) {
                                    "CUSTOM1" -> {
                                        customCategory1 = customCategoriesList[0]
                                    }
                                    "CUSTOM2" -> {
                                        customCategory2 = customCategoriesList[0]
                                    }
                                }
                            }
                        }
                        2 -> {
                            responseBody.results?.let { customCategoriesList ->
                                when (customCategoriesList[0].color) {
                                    "CUSTOM1" -> {
                                        customCategory1 = customCategoriesList[0]
                                    }
                                    "CUSTOM2" -> {
                                        customCategory2 = customCategoriesList[0]
                                    }
                                }
                                when (customCategoriesList[1].color) {
                                    "CUSTOM1" -> {
                                        customCategory1 = customCategoriesList[1]
                                    }
                                    "CUSTOM2" -> {
                                        customCategory2 = customCategoriesList[1]
                                    }
                                }
                            }
                        }
                    }
                }

            }

        })
    }

    /**
     * Returns "today" or "yesterday" for a trip in the current month, the weekday name for a
     * same-weekday date, and otherwise the day and month, adding the year for other years. Example
     * with today the 15th: the 14th gives yesterday, the 8th (same weekday) gives that weekday's
     * name, and the 10th gives "10" with the month name.
     */
    fun getTripTitleDay(neededTimeMilis: Long): String {
        val today = Calendar.getInstance()
        val neededDate = Calendar.getInstance()
        neededDate.timeInMillis = neededTimeMilis

        val todayDayOfWeek = today[Calendar.DAY_OF_WEEK]
        val todayDayMonth = today[Calendar.DAY_OF_MONTH]
        val todayMonth = today[Calendar.MONTH]
        val todayYear = today[Calendar.YEAR]

        val neededDayOfWeek = neededDate[Calendar.DAY_OF_WEEK]
        val neededYear = neededDate[Calendar.YEAR]
        val neededDayMonth = neededDate[Calendar.DAY_OF_MONTH]
        val neededMonth = neededDate[Calendar.MONTH]

        // If year is different from current year show the given day with month and year
        return if (neededYear == todayYear) {
            // If month is different from current month show only day and month
            if (neededMonth == todayMonth) {
                if (todayDayMonth == neededDayMonth) {
                    resources.getString(R.string.time_today)
                } else if (todayDayMonth - neededDayMonth == 1) {
                    resources.getString(R.string.time_yesterday)
                } else if (todayDayOfWeek == neededDayOfWeek) {
                    // Reads the name from today, which is the same weekday as neededDate in this
                    // branch.
                    today.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault())
                } else {
                    DateFormat.format("dd MMMM", neededDate).toString()
                }
            } else {
                DateFormat.format("dd MMMM", neededDate).toString()
            }
        } else
            DateFormat.format("dd MMMM yyyy", neededDate).toString()
    }

    /**
     * In edit mode this unchecks the selected trips, hides the checkboxes and selection bars and
     * shows the edit icon again, staying on this screen. Outside edit mode it falls through to the
     * base behaviour.
     */
    override fun onBackPressed(view: View) {
        if (editMode) {
            baseDatabinding.ivEdit.visibility = View.VISIBLE
            editMode = false
            adapter.showCheckBoxes = false
            val selected = adapter.getSelected()
            if (selected.isNotEmpty()) {
                for (trip in selected) {
                    trip.isChecked = false
                }
            }
            adapter.notifyDataSetChanged()
            activityDataBinding.containerSelectCategory.visibility = View.GONE
            activityDataBinding.containerCategory.visibility = View.VISIBLE
            activityDataBinding.containerSelectedTrips.visibility = View.GONE
        } else {
            super.onBackPressed(view)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_trips)

        setToolbarTitle(getString(R.string.trips_title))
        activityDataBinding.containerHeader.visibility = View.GONE
        MoblyAnalytics.log("visit overview trips screen with trips", null)

        // The cast expects the "trips" extra to exist. A non-empty list is shown right away
        // without a network call.
        tripsList = intent.extras?.getParcelableArrayList<SingleTrip>("trips") as ArrayList<SingleTrip>

        getCustomCategories()

        mccpRestClient = MoblyRestClient(3)
        baseDatabinding.ivEdit.visibility = View.VISIBLE
        baseDatabinding.ivEdit.setOnClickListener {

            val tripsMenuDialog =
                TripsMenuDialog()
            tripsMenuDialog.setOnClickCallback(object :
                TripsMenuDialog.OnClickCallback {
                override fun onEditTrips() {
                    // The adapter exists only after trips have been displayed, so the menu just
                    // closes when there is nothing to edit.
                    if (!this@TripsActivity::adapter.isInitialized) {
                        tripsMenuDialog.dismiss()
                        return
                    }
                    MoblyAnalytics.log("visit multi selection (label) screen", null)
                    numberOfSelectedTrips = 0
                    editMode = true
                    baseDatabinding.ivEdit.visibility = View.GONE
                    adapter.showCheckBoxes = true
                    adapter.notifyDataSetChanged()
                    activityDataBinding.containerSelectCategory.visibility = View.VISIBLE
                    activityDataBinding.containerCategory.visibility = View.GONE
                    activityDataBinding.containerSelectedTrips.visibility = View.VISIBLE
                    // The selection counter label starts at 0 because numberOfSelectedTrips was
                    // just reset.
                    activityDataBinding.tvSelectedTrips.text = String.format(
                        resources.getString(R.string.trips_category_selected),
                        "0"
                    )
                    tripsMenuDialog.dismiss()

                }

                override fun onExportTrips() {
                    startActivity(Intent(this@TripsActivity, ExportTripsActivity::class.java))
                    tripsMenuDialog.dismiss()
                }

            })
            tripsMenuDialog.show(supportFragmentManager, "dialog")

        }

        if (tripsList.isNotEmpty()) {
            displayTrips(tripsList, false)
        } else {
            fetchTrips(15, 0, false)
        }

        // Refresh resets the filter label to All and leaves any open selection UI. It then drops
        // every loaded trip, reopens paging and reloads from offset 0, so setupRecycler builds a
        // new adapter.
        activityDataBinding.swipe.setOnRefreshListener {
            activityDataBinding.tvCategory.text = resources.getString(R.string.general_all)
            if (activityDataBinding.containerSelectCategory.visibility == View.VISIBLE) {
                adapter.showCheckBoxes = false
                val selected = adapter.getSelected()
                if (selected.isNotEmpty()) {
                    for (trip in selected) {
                        trip.isChecked = false
                    }
                }
                adapter.notifyDataSetChanged()
                activityDataBinding.containerSelectCategory.visibility = View.GONE
                activityDataBinding.containerCategory.visibility = View.VISIBLE
                activityDataBinding.containerSelectedTrips.visibility = View.GONE
                baseDatabinding.ivEdit.visibility = View.VISIBLE
            }
            loadMore = true
            // The map is only created once trips have been displayed
            if (::tripsMap.isInitialized) {
                tripsMap.clear()
            }
            itemsForAdapter.clear()
            loadOffset = 0
            fetchTrips(15, 0, false)
        }

        resources?.let {
            val color = it.getColor(R.color.colorPrimary)
            activityDataBinding.swipe.setColorSchemeColors(color)
        }

        activityDataBinding.containerCategory.setOnClickListener {

            // Entries are the four built-in categories, followed by each custom category label
            // that is present. The click handler matches the chosen text against these same
            // sources.
            val categories = ArrayList<String>()
            categories.add(
                resources.getString(R.string.trips_all_categories).trim()
            )
            categories.add(resources.getString(R.string.trips_business_category).trim())
            categories.add(resources.getString(R.string.trips_personal_category).trim())
            categories.add(resources.getString(R.string.trips_no_category).trim())
            customCategory1?.let { category ->
                category.label?.let { categories.add(it) }
            }
            customCategory2?.let { category ->
                category.label?.let { categories.add(it) }
            }
            val items = categories.toTypedArray()
            val mBuilder = AlertDialog.Builder(this@TripsActivity, R.style.AlertDialogTheme)
            mBuilder.setTitle(Html.fromHtml("<font color='#00ACC2'>" + resources.getString(R.string.trips_set_category_title) + "</font>"))
            mBuilder.setItems(items) { dialogInterface, i ->

                activityDataBinding.tvCategory.text = items[i]
                var filteredList = ArrayList<SingleTrip>()

                // when takes the first branch that matches, so a custom label equal to a built-in
                // label runs the built-in filter. If both custom categories are null, the last two
                // branches compare against null and never match a chosen item.
                when (items[i]) {
                    resources.getString(R.string.trips_all_categories) -> {
                        val params = JSONObject()
                        params.put("filtering", "ALL")
                        MoblyAnalytics.log("filter trips", params)
                        activityDataBinding.tvCategory.text = resources.getString(R.string.general_all)
                        showFilteredTrips(itemsForAdapter)
                        dialogInterface?.dismiss()
                    }
                    resources.getString(R.string.trips_business_category) -> {

                        val params = JSONObject()
                        params.put("filtering", "BUSINESS")
                        MoblyAnalytics.log("filter trips", params)
                        filteredList = itemsForAdapter.filter { obj: SingleTrip ->
                            obj.category == "BUSINESS"
                        } as ArrayList<SingleTrip>
                        showFilteredTrips(filteredList)
                        dialogInterface?.dismiss()
                    }
                    resources.getString(R.string.trips_personal_category) -> {

                        val params = JSONObject()
                        params.put("filtering", "PERSONAL")
                        MoblyAnalytics.log("filter trips", params)
                        // The personal filter matches the category value "PRIVATE", while
                        // analytics logs it as "PERSONAL".
                        filteredList = itemsForAdapter.filter { obj: SingleTrip ->
                            obj.category == "PRIVATE"
                        } as ArrayList<SingleTrip>
                        showFilteredTrips(filteredList)
                        dialogInterface?.dismiss()
                    }
                    resources.getString(R.string.trips_no_category) -> {

                        val params = JSONObject()
                        params.put("filtering", "NONE")
                        MoblyAnalytics.log("filter trips", params)
                        filteredList = itemsForAdapter.filter { obj: SingleTrip ->
                            obj.category == "NONE"
                        } as ArrayList<SingleTrip>
                        showFilteredTrips(filteredList)
                        dialogInterface?.dismiss()
                    }
                    customCategory1?.label -> {
                        val params = JSONObject()
                        params.put("filtering", "CUSTOM")
                        MoblyAnalytics.log("filter trips", params)
                        filteredList = itemsForAdapter.filter { obj: SingleTrip ->
                            obj.category == "CUSTOM1"
                        } as ArrayList<SingleTrip>
                        showFilteredTrips(filteredList)
                        dialogInterface?.dismiss()
                    }
                    customCategory2?.label -> {
                        val params = JSONObject()
                        params.put("filtering", "CUSTOM")
                        MoblyAnalytics.log("filter trips", params)
                        filteredList = itemsForAdapter.filter { obj: SingleTrip ->
                            obj.category == "CUSTOM2"
                        } as ArrayList<SingleTrip>
                        showFilteredTrips(filteredList)
                        dialogInterface?.dismiss()
                    }
                }
            }
            val dialog = mBuilder.create()
            dialog.show()
        }

        activityDataBinding.tvSelectCategory.setOnClickListener(SelectCategoryClickListener(this))

        // Flips every adapter item to the opposite of allSelected and then reads the result back
        // from the first item. The count label and icon follow the new state, and refreshAdapter
        // gets the same flag.
        activityDataBinding.ivSelectAll.setOnClickListener {
            val trips = adapter.items
            for (trip in trips) {
                trip.isChecked = !allSelected
            }
            allSelected = trips[0].isChecked
            if (allSelected) {
                numberOfSelectedTrips = 0
                // All adapter items are now checked, so the selected count equals itemCount.
                numberOfSelectedTrips = adapter.itemCount
                activityDataBinding.tvSelectedTrips.text = String.format(
                    resources.getString(R.string.trips_category_selected),
                    adapter.itemCount.toString()
                )
                activityDataBinding.ivSelectAll.setImageResource(R.drawable.deselect_all)
            } else {
                numberOfSelectedTrips = 0
                activityDataBinding.tvSelectedTrips.text = String.format(
                    resources.getString(R.string.trips_category_selected),
                    "0"
                )
                activityDataBinding.ivSelectAll.setImageResource(R.drawable.select_all)
            }

            adapter.refreshAdapter(allSelected)

        }
    }

    /**
     * The hardware back key in edit mode runs the same exit as onBackPressed. Returning true
     * consumes the event so the activity stays open; any other key, or back outside edit mode,
     * goes to the base handler.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && editMode) {
            baseDatabinding.ivEdit.visibility = View.VISIBLE
            editMode = false
            adapter.showCheckBoxes = false
            val selected = adapter.getSelected()
            if (selected.isNotEmpty()) {
                for (trip in selected) {
                    trip.isChecked = false
                }
            }
            adapter.notifyDataSetChanged()
            activityDataBinding.containerSelectCategory.visibility = View.GONE
            activityDataBinding.containerCategory.visibility = View.VISIBLE
            activityDataBinding.containerSelectedTrips.visibility = View.GONE
            return true
        } else {
            return super.onKeyDown(keyCode, event)
        }

    }

}
