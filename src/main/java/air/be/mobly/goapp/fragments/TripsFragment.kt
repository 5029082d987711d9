/*
 * Shows the user's trips in a paged, month-grouped list with edit, filter and labelling actions.
 * Trips arrive first from the fragment arguments, then in pages of 15 through fetchTrips, whose
 * results go through showTrips into the shared itemsForAdapter list and then into a TripsAdapter
 * built by setupRecycler. Category filters work only on that already-loaded list, and the loadMore
 * flag decides whether scrolling to the end may request the next page. Custom categories are
 * fetched when the fragment becomes visible after onStart, and the nested listener and callback
 * classes reach back to this fragment to label, delete or clear them.
 */
package air.be.mobly.goapp.fragments

import air.be.mobly.goapp.MoblyAnalytics
import air.be.mobly.goapp.MoblyApp
import air.be.mobly.goapp.MoblyUtils
import air.be.mobly.goapp.R
import air.be.mobly.goapp.activities.HomeActivity
import air.be.mobly.goapp.activities.trips.ExportTripsActivity
import air.be.mobly.goapp.adapters.TripsAdapter
import air.be.mobly.goapp.databinding.FragmentTripsBinding
import air.be.mobly.goapp.models.CustomCategoriesResponseModel
import air.be.mobly.goapp.models.CustomCategoryModel
import air.be.mobly.goapp.models.SingleTripCategoryModel
import air.be.mobly.goapp.models.TripCategoryRequestModel
import air.be.mobly.goapp.models.trips.SingleTrip
import air.be.mobly.goapp.models.trips.Trips
import air.be.mobly.goapp.network.CustomCallback
import air.be.mobly.goapp.network.MoblyRestClient
import air.be.mobly.goapp.viewUtils.CustomLinearLayoutManager
import air.be.mobly.goapp.viewUtils.dialog.AddNewCategoryDialog
import air.be.mobly.goapp.viewUtils.dialog.MoblyDialogView
import air.be.mobly.goapp.viewUtils.dialog.SetTripCategoryDialogView
import air.be.mobly.goapp.viewUtils.dialog.TripsMenuDialog
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.format.DateFormat
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dbflow5.isNotNullOrEmpty
import java.util.Calendar
import java.util.Locale
import java.util.TreeMap
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Holds paging, edit-mode and custom-category state shared by the list callbacks, the dialogs and
 * the nested helper classes below; the adapter and binding fields are lateinit and exist only
 * after the view is built and the first trips are shown.
 */
class TripsFragment : BaseFragment() {
    /**
     * True only between onStart and onStop, so setUserVisibleHint fetches custom categories only
     * while the fragment is started.
     */
    private var started = false
    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Offset of the last requested page; it starts at 0, grows by 15 per load-more and is reset to
     * 0 by pull-to-refresh.
     */
    private var pageOffset = 0
    lateinit var tripResponseFromHome: Trips
    var tripsList: ArrayList<SingleTrip> = arrayListOf()
    lateinit var binding: FragmentTripsBinding
    lateinit var adapter: TripsAdapter
    private lateinit var mccpRestClient: MoblyRestClient
    /**
     * Rebuilt on every showTrips call from the trips of that call only, so it never holds more
     * than the latest page.
     */
    private lateinit var tripsMap: TreeMap<Int, ArrayList<SingleTrip>>
    /**
     * Set when multi-selection starts from the menu and cleared by exitEditMode; the back-key
     * listener reads it to decide whether to consume the key.
     */
    private var editMode = false
    var numberOfSelectedTrips = 0
    var allSelected = false
    /**
     * Filled by getCustomCategories according to each result's color, and set to null by the
     * delete callbacks; the filter, label and delete paths read it, and treat null as "no such
     * category".
     */
    var customCategory1: CustomCategoryModel? = null
    var customCategory2: CustomCategoryModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the Trips parcel stored under "trips" by newInstance; with no arguments or no such
        // key an empty Trips() is used.
        tripResponseFromHome = arguments?.getParcelable("trips") ?: Trips()
        // The cast does not copy, so tripsList is the same list object held by
        // tripResponseFromHome.
        tripsList = tripResponseFromHome.results as ArrayList<SingleTrip>
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_trips, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // A key listener can only be set on an existing view, so the method stops here if
        // onCreateView has not produced one.
        view ?: return
        // The root view must be focusable and focused to receive key events, or the back-key
        // handler below would never run.
        view?.isFocusableInTouchMode = true
        view?.requestFocus()
        view?.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
                if (event != null) {
                    if (event.action == KeyEvent.ACTION_UP) {
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            // Back is consumed only on key release and only in edit mode, where it
                            // leaves multi-selection; otherwise returning false lets the activity
                            // handle back as usual.
                            if (editMode) {
                                exitEditMode()
                                return true
                            }
                        }
                    }
                }
                return false
            }
        })
    }

    /**
     * Undoes what onEditTrips set up: unchecks every selected trip, hides checkboxes and the
     * selection bar, and shows the edit icon and category filter again.
     */
    private fun exitEditMode() {
        binding.ivEdit.visibility = View.VISIBLE
        editMode = false
        allSelected = false
        adapter.showCheckBoxes = false
        val selected = adapter.getSelected()
        if (!selected.isNullOrEmpty()) {
            selected.forEach {
                it.isChecked = false
            }
        }
        adapter.notifyDataSetChanged()
        binding.containerSelectCategory.visibility = View.GONE
        binding.containerCategory.visibility = View.VISIBLE
    }

    override fun onStart() {
        super.onStart()
        started = true
    }

    override fun onStop() {
        super.onStop()
        started = false
    }

    /**
     * Custom categories are requested each time the fragment becomes visible to the user while
     * started, so labels edited elsewhere are picked up on return.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && started) {
            getCustomCategories()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Created before any other step here, because the refresh and scroll listeners set up
        // below call fetchTrips, which uses this client.
        mccpRestClient = MoblyRestClient(3)
        // With no trips in the arguments no adapter is created here; it stays uninitialized until
        // a fetch returns trips, which is why onEditTrips checks isInitialized.
        if (tripsList.isNotEmpty()) {
            showTrips(tripsList, false)
        }
        binding.ivEdit.visibility = View.VISIBLE
        binding.ivEdit.setOnClickListener {
            val tripsMenuDialog = TripsMenuDialog()
            tripsMenuDialog.setOnClickCallback(object : TripsMenuDialog.OnClickCallback {
                override fun onEditTrips() {
                    // Without trips there is nothing to select, so the menu just closes.
                    if (!this@TripsFragment::adapter.isInitialized) {
                        tripsMenuDialog.dismiss()
                        return
                    }
                    MoblyAnalytics.log("visit multi selection (label) screen", null)
                    binding.ivSelectAll.setImageResource(R.drawable.select_all)
                    // Selection always restarts from zero; the counter text below is set to match.
                    numberOfSelectedTrips = 0
                    editMode = true
                    binding.ivEdit.visibility = View.GONE
                    adapter.showCheckBoxes = true
                    adapter.notifyDataSetChanged()
                    binding.containerSelectCategory.visibility = View.VISIBLE
                    binding.ivBack.setOnClickListener {
                        exitEditMode()
                    }
                    binding.containerCategory.visibility = View.GONE
                    binding.tvSelectedTrips.text = String.format(resources.getString(R.string.trips_category_selected), "0")
                    tripsMenuDialog.dismiss()
                }

                override fun onExportTrips() {
                    startActivity(Intent(activity, ExportTripsActivity::class.java))
                    tripsMenuDialog.dismiss()
                }
            })
            tripsMenuDialog.show(activity?.supportFragmentManager, "dialog")
        }
        binding.swipe.setOnRefreshListener {
            binding.tvCategory.text = resources.getString(R.string.general_all)
            // The selection bar is visible only in edit mode, so a refresh during edit mode also
            // clears the selection and restores the normal toolbar.
            if (binding.containerSelectCategory.visibility == View.VISIBLE) {
                adapter.showCheckBoxes = false
                val selected = adapter.getSelected()
                if (!selected.isNullOrEmpty()) {
                    selected.forEach {
                        it.isChecked = false
                    }
                }
                adapter.notifyDataSetChanged()
                binding.containerSelectCategory.visibility = View.GONE
                binding.containerCategory.visibility = View.VISIBLE
                binding.ivEdit.visibility = View.VISIBLE
            }
            // Paging is re-enabled and all loaded data dropped, then the first page (limit 15,
            // offset 0) is fetched with fromLoadMore false, so showTrips builds a new adapter
            // through setupRecycler.
            loadMore = true
            // the map is only built once trips have been shown
            if (::tripsMap.isInitialized) {
                tripsMap.clear()
            }
            itemsForAdapter.clear()
            pageOffset = 0
            fetchTrips(15, pageOffset, false)
        }
        binding.swipe.setColorSchemeColors(resources.getColor(R.color.colorPrimary))
        binding.containerCategory.setOnClickListener {
            // Four fixed entries come first, then the label of customCategory1 and then of
            // customCategory2, each only when present, so the dialog index "which" points into
            // this same array.
            val categoryNames = arrayListOf(
                    resources.getString(R.string.trips_all_categories).trim(),
                    resources.getString(R.string.trips_business_category).trim(),
                    resources.getString(R.string.trips_personal_category).trim(),
                    resources.getString(R.string.trips_no_category).trim()
            ).also {
                customCategory1?.label?.let { label -> it.add(label) }
                customCategory2?.label?.let { label -> it.add(label) }
            }.toTypedArray()
            val build = AlertDialog.Builder(activity as HomeActivity, R.style.AlertDialogTheme)
                    .setTitle(
                            Html.fromHtml("<font color='#00ACC2'>" + resources
                                    .getString(R.string.trips_set_category_title) + "</font>")
                    )
                    .setItems(categoryNames) { dialog, which ->
                        binding.tvCategory.text = categoryNames[which]
                        // Each branch below filters itemsForAdapter, that is, only the pages
                        // loaded so far, and never asks the server.
                        val newFilteredList = ArrayList<SingleTrip>()
                        when {
                            categoryNames[which] == resources.getString(R.string.trips_all_categories) -> {
                                MoblyAnalytics.log("filter trips", JSONObject().apply {
                                    put("filtering", "ALL")
                                })
                                binding.tvCategory.text = resources.getString(R.string.general_all)
                                // For a non-empty list showFilteredTrips sets loadMore to false;
                                // the next line sets it back to true so paging goes on while "All"
                                // is shown.
                                showFilteredTrips(itemsForAdapter)
                                loadMore = true
                                dialog.dismiss()
                            }
                            categoryNames[which] == resources.getString(R.string.trips_business_category) -> {
                                MoblyAnalytics.log("filter trips", JSONObject().apply {
                                    put("filtering", "BUSINESS")
                                })
                                itemsForAdapter.forEach {
                                    if (it.category == "BUSINESS") {
                                        newFilteredList.add(it)
                                    }
                                }
                                showFilteredTrips(newFilteredList)
                                dialog.dismiss()
                            }
                            categoryNames[which] == resources.getString(R.string.trips_personal_category) -> {
                                MoblyAnalytics.log("filter trips", JSONObject().apply {
                                    put("filtering", "PERSONAL")
                                })
                                itemsForAdapter.forEach {
                                    // The "personal" filter matches the stored category value
                                    // "PRIVATE", the same value onApplyCategory writes for that
                                    // choice.
                                    if (it.category == "PRIVATE") {
                                        newFilteredList.add(it)
                                    }
                                }
                                showFilteredTrips(newFilteredList)
                                dialog.dismiss()
                            }
                            categoryNames[which] == resources.getString(R.string.trips_no_category) -> {
                                MoblyAnalytics.log("filter trips", JSONObject().apply {
                                    put("filtering", "NONE")
                                })
                                itemsForAdapter.forEach {
                                    if (it.category == "NONE") {
                                        newFilteredList.add(it)
                                    }
                                }
                                showFilteredTrips(newFilteredList)
                                dialog.dismiss()
                            }
                            // Custom entries are matched by their label text, and their trips by
                            // the category values "CUSTOM1" and "CUSTOM2" that showTrips derives
                            // from categoryColour.
                            categoryNames[which] == customCategory1?.label -> {
                                MoblyAnalytics.log("filter trips", JSONObject().apply {
                                    put("filtering", "CUSTOM")
                                })
                                itemsForAdapter.forEach {
                                    if (it.category == "CUSTOM1") {
                                        newFilteredList.add(it)
                                    }
                                }
                                showFilteredTrips(newFilteredList)
                                dialog.dismiss()
                            }
                            categoryNames[which] == customCategory2?.label -> {
                                MoblyAnalytics.log("filter trips", JSONObject().apply {
                                    put("filtering", "CUSTOM")
                                })
                                itemsForAdapter.forEach {
                                    if (it.category == "CUSTOM2") {
                                        newFilteredList.add(it)
                                    }
                                }
                                showFilteredTrips(newFilteredList)
                                dialog.dismiss()
                            }
                            else -> {
                            }
                        }
                    }
            build.create().show()
        }
        // The click handler lives in a nested class that holds this fragment, so it can read the
        // adapter selection and custom categories.
        binding.tvSelectCategory.setOnClickListener(ShowCategoryDialogListener(this))
        binding.ivSelectAll.setOnClickListener {
            val items = adapter.getItems()
            if (!items.isNullOrEmpty()) {
                // Every item is set to the opposite of the current allSelected state, so the
                // button toggles: from false all become checked, from true all become unchecked.
                items.forEach {
                    it.isChecked = !allSelected
                }
                // The new state is read back from the first item; for example with allSelected
                // false and 20 items, all 20 become checked, allSelected becomes true and the
                // counter shows 20.
                allSelected = items[0].isChecked
                if (allSelected) {
                    numberOfSelectedTrips = 0
                    numberOfSelectedTrips = adapter.itemCount
                    binding.tvSelectedTrips.text = String.format(
                            resources.getString(R.string.trips_category_selected),
                            adapter.getItemCount().toString()
                    )
                    binding.ivSelectAll.setImageResource(R.drawable.deselect_all)
                } else {
                    numberOfSelectedTrips = 0
                    binding.tvSelectedTrips.text = String.format(resources.getString(R.string.trips_category_selected), "0")
                    binding.ivSelectAll.setImageResource(R.drawable.select_all)
                }
                adapter.refreshAdapter(allSelected)
            }
        }
    }

    /**
     * Holds every trip shown since the last refresh, sorted, across all pages; filters, "show all"
     * and load-more read from it, and only pull-to-refresh clears it.
     */
    var itemsForAdapter: ArrayList<SingleTrip> = arrayListOf()

    /**
     * Shows the loading indicator before the request; each of the three outcomes hides it again
     * when the fragment is still attached and stops the swipe spinner.
     */
    private fun fetchTrips(callLimit: Int, callOffset: Int, fromLoadMore: Boolean) {
        (activity as HomeActivity).showLoading()
        mccpRestClient.getDongleTrips(
                callLimit.toString(),
                callOffset.toString(),
                object : CustomCallback<Trips> {
                    override fun onUnauthorized() {
                        if (null != activity) {
                            (activity as HomeActivity).hideLoading()
                        }
                        binding.swipe.isRefreshing = false
                    }

                    override fun onSuccess(responseBody: Trips) {
                        if (null != activity) {
                            (activity as HomeActivity).hideLoading()
                        }
                        // An empty page skips showTrips, so loadMore stays false after a load-more
                        // call and no further pages are requested until a refresh or the "All"
                        // filter sets it again.
                        if (responseBody.count > 0) {
                            showTrips(responseBody.results, fromLoadMore)
                        }
                        binding.swipe.isRefreshing = false
                    }

                    override fun onFailed(throwable: Throwable) {
                        if (null != activity) {
                            (activity as HomeActivity).hideLoading()
                        }
                        binding.swipe.isRefreshing = false
                    }
                }
        )
    }

    /**
     * Gate for paging: the scroll listener requests a page only while it is true, and clears it at
     * once so only one page request runs at a time; showTrips and the filters set it again.
     */
    var loadMore = true

    /**
     * Adds derived display fields to each trip, merges the trips into itemsForAdapter, then either
     * extends the current adapter (load-more) or builds a new one from an id-deduplicated copy.
     */
    fun showTrips(trips: List<SingleTrip>, fromLoadMore: Boolean) {
        val tripsList = arrayListOf<SingleTrip>().apply {
            for (trip in trips) {
                Log.d("date", trip.startAt ?: "")
                val startAt = if (trip.startAt != null) MoblyUtils.getDateWithIsoFormat(trip.startAt!!) else null  // get Date object from string time
                val cal = Calendar.getInstance()
                // If startAt is null or cannot be parsed the calendar keeps the current time, so
                // the trip is grouped and titled as if it started now.
                startAt?.let { cal.time = it }
                // Calendar.MONTH is zero-based, so a trip in January gets month 0 and one in
                // December gets 11.
                trip.month = cal[Calendar.MONTH]
                trip.monthName = cal.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault())
                trip.tripDayTitle = getTripTitleDay(cal.timeInMillis)
                trip.startDate = startAt
                add(trip)
            }
        }
        // The TreeMap returns months in ascending key order, so this page's trips are appended
        // month by month before the full list is sorted.
        tripsMap = groupByMonth(tripsList)
        for (id in tripsMap.keys) {
            val tripsInMap = tripsMap[id]!!
            tripsInMap.forEach {
                Log.d("dateInMap", it.startAt ?: "")
                itemsForAdapter.add(it)
            }
        }
        // Sorting uses SingleTrip's own Comparable order over the whole accumulated list, so the
        // final order comes from that comparison and not from the month grouping.
        itemsForAdapter.sort()
        // A trip whose categoryColour is CUSTOM1 or CUSTOM2 gets that value as its category, which
        // is what the custom filters and the delete callbacks compare against.
        itemsForAdapter.forEach { tripItem ->
            if (tripItem.categoryColour == "CUSTOM1") {
                tripItem.category = "CUSTOM1"
            } else if (tripItem.categoryColour == "CUSTOM2") {
                tripItem.category = "CUSTOM2"
            }
        }
        if (fromLoadMore) {
            loadMore = true
            // Load-more reuses the adapter that setupRecycler made and passes it the whole
            // accumulated list, not only the new page.
            val adapter = binding.recycler.adapter as TripsAdapter
            adapter.addData(itemsForAdapter)
        } else {
            // setupRecycler casts the activity to HomeActivity, so this path is skipped if the
            // fragment is detached when a response arrives.
            activity ?: return
            Log.d("TRIP LIST", "ADDED")
            val set = HashSet<Int>()
            val tripItems = arrayListOf<SingleTrip>().apply {
                for (trip in itemsForAdapter) {
                    // HashSet.add returns false for an id already seen, so the first trip with
                    // each id is kept.
                    if (set.add(trip.id)) {
                        add(trip)
                    }
                }
            }
            // Each non-load-more call replaces the adapter, which also resets the selection state
            // and the adapter field used by the edit and select-all handlers.
            setupRecycler(tripItems)

        }
    }

    /**
     * An empty result shows a "no trips" placeholder instead of the list; a non-empty one is
     * deduplicated by id and handed to the adapter as filtered data.
     */
    private fun showFilteredTrips(tripItemsFiltered: ArrayList<SingleTrip>) {
        if (tripItemsFiltered.isEmpty()) {
            // With nothing to show, paging stays enabled, so that restoring the full list from the
            // placeholder can load more pages again.
            loadMore = true
            binding.recycler.visibility = View.GONE
            binding.containerNoTripsWithCategory.visibility = View.VISIBLE
            // The "show all" button restores the list from itemsForAdapter, deduplicated by id as
            // in showTrips, without a new request.
            binding.tvShowAllTrips.setOnClickListener {
                binding.tvCategory.text = resources.getString(R.string.general_all)
                binding.recycler.visibility = View.VISIBLE
                binding.containerNoTripsWithCategory.visibility = View.GONE
                val adapter = binding.recycler.adapter as? TripsAdapter

                val set = HashSet<Int>()
                val tripItems = arrayListOf<SingleTrip>().apply {
                    for (trip in itemsForAdapter) {
                        if (set.add(trip.id)) {
                            add(trip)
                        }
                    }
                }
                adapter?.addData(tripItems)
                binding.ivEdit.visibility = View.VISIBLE
            }
        } else {
            // Paging is switched off while a filter shows results, since reaching the end of a
            // filtered list would otherwise fetch unfiltered pages.
            loadMore = false
            binding.recycler.visibility = View.VISIBLE
            binding.containerNoTripsWithCategory.visibility = View.GONE
            val adapter = binding.recycler.adapter as TripsAdapter
            val set = HashSet<Int>()
            val uniqueList = arrayListOf<SingleTrip>().apply {
                for (trip in tripItemsFiltered) {
                    if (set.add(trip.id)) {
                        add(trip)
                    }
                }
            }
            adapter.addFilteredData(uniqueList)
        }
    }

    private fun setupRecycler(tripItems: ArrayList<SingleTrip>) {
        val car = currentCar
        // The adapter gets the camera option only when currentCar exists and has a non-empty
        // model.
        val addCameraEnabled = car != null && car.model.isNotNullOrEmpty()
        binding.recycler.layoutManager = CustomLinearLayoutManager(MoblyApp.instance.appContext)
        adapter = TripsAdapter(this.activity as HomeActivity, tripItems, addCameraEnabled)
        binding.recycler.adapter = adapter
        adapter.setOnItemClickListener(TripsFragmentSetupRecyclerListener(this))
        val linearLayoutManager = binding.recycler.layoutManager as CustomLinearLayoutManager
        binding.recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Adding 1 turns the last visible position into a count, so it equals itemCount
                // exactly when the last row is on screen.
                val visibleItemCount = linearLayoutManager.findLastVisibleItemPosition() + 1
                if (visibleItemCount == recyclerView.adapter?.itemCount && loadMore) {
                    loadMore = false
                    // Offsets advance in steps equal to the limit: the first load-more asks for
                    // offset 15, the next for 30, and so on.
                    pageOffset += 15
                    fetchTrips(15, pageOffset, true)
                }
            }
        })
    }

    companion object {
        /**
         * Builds the fragment with the first trips under the "trips" key that onCreate reads back.
         */
        fun newInstance(trips: Trips): TripsFragment {
            val bundle = Bundle()
            bundle.putParcelable("trips", trips)
            val fragment = TripsFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Groups by month number alone, so trips from the same month of different years share one
     * bucket; a month with no trips gets no key.
     */
    private fun groupByMonth(tripsList: ArrayList<SingleTrip>): TreeMap<Int, ArrayList<SingleTrip>> {
        val tripsMap = TreeMap<Int, ArrayList<SingleTrip>>()
        for (trip in tripsList) {
            var tripListForMonth = ArrayList<SingleTrip>()
            // The first trip of a month creates and stores a new list; later trips of that month
            // are added to the stored list.
            if (tripsMap[trip.month] != null) {
                tripListForMonth = tripsMap[trip.month]!!
            } else {
                // showTrips sets month on every trip before calling this, so the non-null
                // assertion holds for its input.
                tripsMap[trip.month!!] = tripListForMonth
            }
            tripListForMonth.add(trip)
        }
        return tripsMap
    }

    // Returns "today" or "yesterday" for recent days, otherwise the formatted date
    fun getTripTitleDay(neededTimeMilis: Long): String {
        val now = Calendar.getInstance()
        val neededTime = Calendar.getInstance()
        neededTime.timeInMillis = neededTimeMilis
        // All comparisons use the device's default time zone and locale through
        // Calendar.getInstance and DateFormat.
        return if (neededTime[Calendar.YEAR] == now[Calendar.YEAR]) {
            if (neededTime[Calendar.MONTH] == now[Calendar.MONTH]) {
                if (now[Calendar.DAY_OF_MONTH] == neededTime[Calendar.DAY_OF_MONTH]) {
                    MoblyApp.instance.appContext.resources.getString(R.string.time_today)
                } else if (now[Calendar.DAY_OF_MONTH] - neededTime[Calendar.DAY_OF_MONTH] == 1) {
                    MoblyApp.instance.appContext.resources.getString(R.string.time_yesterday)
                } else {
                    DateFormat.format("dd MMMM", neededTime).toString()
                }
            } else {
                DateFormat.format("dd MMMM", neededTime).toString()
            }
        } else {
            // A trip from another year keeps the year in its title, while trips of the current
            // year show only day and month.
            DateFormat.format("dd MMMM yyyy", neededTime).toString()
        }
    }

    fun getCustomCategories() {
        MoblyRestClient(3).getCustomCategories(object : CustomCallback<CustomCategoriesResponseModel> {
            override fun onSuccess(responseBody: CustomCategoriesResponseModel) {
                // The count comes as a value converted to Int: with 2, both results are placed;
                // with 1, only the first; any other count or a null count leaves both fields as
                // they were.
                when (responseBody.count?.toInt()) {
                    2 -> {
                        // Each result is placed by its color, not by its position, so results[0]
                        // can fill either customCategory1 or customCategory2.
                        when (responseBody.results?.get(0)?.color) {
                            "CUSTOM1" -> {
                                customCategory1 = responseBody.results!![0]
                            }
                            "CUSTOM2" -> {
                                customCategory2 = responseBody.results!![0]
                            }
                        }
                        when (responseBody.results?.get(1)?.color) {
                            "CUSTOM1" -> {
                                customCategory1 = responseBody.results!![1]
                            }
                            "CUSTOM2" -> {
                                customCategory2 = responseBody.results!![1]
                            }
                        }
                    }
                    1 -> {
                        when (responseBody.results?.get(0)?.color) {
                            "CUSTOM1" -> {
                                customCategory1 = responseBody.results!![0]
                            }
                            "CUSTOM2" -> {
                                customCategory2 = responseBody.results!![0]
                            }
                        }
                    }
                    else -> {
                    }
                }
            }

            // On failure or without authorization both custom categories keep their previous
            // values.
            override fun onFailed(throwable: Throwable) {
            }

            override fun onUnauthorized() {
            }
        })
    }

    /**
     * Sends one delete request per fixed id listed below; the requests run independently, and each
     * response or failure hides the loading indicator when the fragment is attached.
     */
    fun deleteExtraCategs() {
        MoblyRestClient(3).deleteCustomCategory(
            "159",
            object : Callback<Void> {
                override fun onFailure(call: Call<Void>, t: Throwable) {
                    if (null != activity) {
                        (this@TripsFragment.activity as HomeActivity).hideLoading()
                    }
                }

                override fun onResponse(call: Call<Void>, response: Response<Void>) {
                    if (null != activity) {
                        (this@TripsFragment.activity as HomeActivity).hideLoading()
                    }
                    // Any HTTP response, including an error status, reaches onResponse in
                    // Retrofit, so customCategory1 is cleared whenever the server answers.
                    customCategory1 = null
                }
            }
        )

        MoblyRestClient(3).deleteCustomCategory(
            "158",
            object : Callback<Void> {
                override fun onFailure(call: Call<Void>, t: Throwable) {
                    if (null != activity) {
                        (this@TripsFragment.activity as HomeActivity).hideLoading()
                    }
                }

                override fun onResponse(call: Call<Void>, response: Response<Void>) {
                    if (null != activity) {
                        (this@TripsFragment.activity as HomeActivity).hideLoading()
                    }
                    customCategory1 = null
                }
            }
        )

        MoblyRestClient(3).deleteCustomCategory(
            "157",
            object : Callback<Void> {
                override fun onFailure(call: Call<Void>, t: Throwable) {
                    if (null != activity) {
                        (this@TripsFragment.activity as HomeActivity).hideLoading()
                    }
                }

                override fun onResponse(call: Call<Void>, response: Response<Void>) {
                    if (null != activity) {
                        (this@TripsFragment.activity as HomeActivity).hideLoading()
                    }
                    customCategory1 = null
                }
            }
        )

        MoblyRestClient(3).deleteCustomCategory(
            "156",
            object : Callback<Void> {
                override fun onFailure(call: Call<Void>, t: Throwable) {
                    if (null != activity) {
                        (this@TripsFragment.activity as HomeActivity).hideLoading()
                    }
                }

                override fun onResponse(call: Call<Void>, response: Response<Void>) {
                    if (null != activity) {
                        (this@TripsFragment.activity as HomeActivity).hideLoading()
                    }
                    customCategory1 = null
                }
            }
        )

        MoblyRestClient(3).deleteCustomCategory(
            "155",
            object : Callback<Void> {
                override fun onFailure(call: Call<Void>, t: Throwable) {
                    if (null != activity) {
                        (this@TripsFragment.activity as HomeActivity).hideLoading()
                    }
                }

                override fun onResponse(call: Call<Void>, response: Response<Void>) {
                    if (null != activity) {
                        (this@TripsFragment.activity as HomeActivity).hideLoading()
                    }
                    customCategory1 = null
                }
            }
        )

        MoblyRestClient(3).deleteCustomCategory(
            "154",
            object : Callback<Void> {
                override fun onFailure(call: Call<Void>, t: Throwable) {
                    if (null != activity) {
                        (this@TripsFragment.activity as HomeActivity).hideLoading()
                    }
                }

                override fun onResponse(call: Call<Void>, response: Response<Void>) {
                    if (null != activity) {
                        (this@TripsFragment.activity as HomeActivity).hideLoading()
                    }
                    customCategory1 = null
                }
            }
        )

        MoblyRestClient(3).deleteCustomCategory(
            "153",
            object : Callback<Void> {
                override fun onFailure(call: Call<Void>, t: Throwable) {
                    if (null != activity) {
                        (this@TripsFragment.activity as HomeActivity).hideLoading()
                    }
                }

                override fun onResponse(call: Call<Void>, response: Response<Void>) {
                    if (null != activity) {
                        (this@TripsFragment.activity as HomeActivity).hideLoading()
                    }
                    customCategory1 = null
                }
            }
        )

        MoblyRestClient(3).deleteCustomCategory(
            "99",
            object : Callback<Void> {
                override fun onFailure(call: Call<Void>, t: Throwable) {
                    (activity as HomeActivity).hideLoading()
                }

                override fun onResponse(call: Call<Void>, response: Response<Void>) {
                    (activity as HomeActivity).hideLoading()
                    customCategory1 = null
                }
            }
        )

        MoblyRestClient(3).deleteCustomCategory(
            "98",
            object : Callback<Void> {
                override fun onFailure(call: Call<Void>, t: Throwable) {
                    (activity as HomeActivity).hideLoading()
                }

                override fun onResponse(call: Call<Void>, response: Response<Void>) {
                    (activity as HomeActivity).hideLoading()
                    customCategory1 = null
                }
            }
        )
    }

    /**
     * Handles the "select category" button of edit mode: it opens the category picker only when
     * trips are selected, and otherwise shows an error dialog.
     */
    internal class ShowCategoryDialogListener(private val fragment: TripsFragment) : View.OnClickListener {

        override fun onClick(v: View) {
            // The adapter's current selection decides which dialog is shown.
            if (!fragment.adapter.selected.isEmpty()) {
                val setDialog: SetTripCategoryDialogView = SetTripCategoryDialogView();
                setDialog.setOnClickCallback(CategoryClickCallback(this, setDialog));

                (if (fragment.customCategory1 != null) fragment.customCategory1 else null)?.let {
                    setDialog.setNewCategoryInBackground(it, true);
                }

                (if (fragment.customCategory2 != null) fragment.customCategory2 else null)?.let {
                    setDialog.setNewCategoryInBackground(it, true);
                }
                setDialog.show(fragment.activity?.supportFragmentManager, "dialog");

            } else {
                val dialog = MoblyDialogView.newInstance(
                        fragment.resources.getString(R.string.error_sorry),
                        fragment.resources.getString(R.string.error_select_trip_category),
                        0)
                dialog.show(fragment.activity?.supportFragmentManager, "dialog")
            }
        }

        /**
         * Bridges the picker to the fragment: adding or editing a category opens a second dialog,
         * and applying a category relabels the selected trips locally and on the server.
         */
        internal class CategoryClickCallback(private val listener: ShowCategoryDialogListener, private val dialogView: SetTripCategoryDialogView) : SetTripCategoryDialogView.OnClickCallback {

            override fun onAddEditCategory(edit: Boolean, customNo: Int, catTitle: String) {
                val sendDialog = AddNewCategoryDialog()
                sendDialog.isEdit(edit, customNo, catTitle)
                // The add/edit dialog gets a callback chain built around this fragment and the
                // picker, through which the delete callbacks below reach back to the fragment and
                // the picker.
                sendDialog.setOnClickCallback(IconAddEditCategoryCallback(IconClickCallback(TripsFragmentSetupRecyclerListener(listener.fragment), -1, dialogView), edit, customNo))
                sendDialog.show(listener.fragment.activity?.supportFragmentManager, "addDialog")
            }

            /**
             * A checkedId of -1 means no choice, and an empty selection means nothing to label; in
             * both cases nothing happens.
             */
            override fun onApplyCategory(checkedId: Int) {
                val selectedTripLabels = listener.fragment.adapter.selected
                if (checkedId != -1 && !selectedTripLabels.isEmpty()) {
                    // Analytics names the "personal" choice PERSONAL, while the value stored on
                    // the trip is PRIVATE.
                    when (checkedId) {
                        0 -> {
                            MoblyAnalytics.log("add label to trips", JSONObject().put("labeling", "BUSINESS"))
                        }
                        1 -> {
                            MoblyAnalytics.log("add label to trips", JSONObject().put("labeling", "PERSONAL"))
                        }
                        2 -> {
                            MoblyAnalytics.log("add label to trips", JSONObject().put("labeling", "NONE"))
                        }
                        3 -> {
                            MoblyAnalytics.log("add label to trips", JSONObject().put("labeling", "CUSTOM"))
                        }
                        4 -> {
                            MoblyAnalytics.log("add label to trips", JSONObject().put("labeling", "CUSTOM"))
                        }
                    }

                    // Custom categories are sent to the server by their id, the others by name
                    val payload: MutableList<SingleTripCategoryModel> = ArrayList();
                    for (trip in selectedTripLabels) {
                        var catId = "";
                        // For example with checkedId 3, each trip gets category CUSTOM1 locally
                        // and the request carries the id of customCategory1 as text.
                        when (checkedId) {
                            0 -> {
                                trip.category = "BUSINESS";
                                catId = "BUSINESS"
                            }
                            1 -> {
                                trip.category = "PRIVATE";
                                catId = "PRIVATE"
                            }
                            2 -> {
                                trip.category = "NONE";
                                catId = "NONE"
                            }
                            3 -> {
                                trip.category = "CUSTOM1";
                                catId = (  if (listener.fragment.customCategory1 != null) listener.fragment.customCategory1 else null )?.id.toString()
                            }
                            4 -> {
                                trip.category = "CUSTOM2";
                                catId = (  if (listener.fragment.customCategory2 != null) listener.fragment.customCategory2 else null )?.id.toString()
                            }
                        }

                        val requestTrip = SingleTripCategoryModel();
                        requestTrip.id = trip.id;
                        requestTrip.category = catId;
                        payload.add(requestTrip);

                        // Trips are unchecked while the payload is built, so they appear
                        // unselected once checkboxes are hidden below.
                        trip.isChecked = false;
                    }

                    val put = TripCategoryRequestModel();
                    put.trips = payload;

                    (listener.fragment.activity as HomeActivity).showLoading();
                    // The trips were already changed in memory above; the request updates the
                    // server, and its callback only hides the loading indicator.
                    MoblyRestClient(3).updateTripCategory(put, ApplyCategoryCallback(this))

                    // The list leaves selection mode as soon as the request is sent, without
                    // waiting for its answer.
                    listener.fragment.adapter.showCheckBoxes = false;
                    listener.fragment.adapter.notifyDataSetChanged();
                    listener.fragment.binding.containerSelectCategory.visibility = View.GONE;
                    listener.fragment.binding.containerCategory.visibility = View.VISIBLE;
                    listener.fragment.binding.ivEdit.visibility = View.VISIBLE;
                }
            }

            /**
             * Hides the loading indicator on every outcome if the fragment is still attached; the
             * local category changes stay as applied in all three cases.
             */
            internal class ApplyCategoryCallback(private val callback: CategoryClickCallback) : CustomCallback<List<SingleTrip>> {

                override fun onFailed(throwable: Throwable) {
                    if (callback.listener.fragment.activity != null) {
                        (callback.listener.fragment.activity as HomeActivity).hideLoading();
                    }
                }

                override fun onUnauthorized() {
                    if (callback.listener.fragment.activity != null) {
                        (callback.listener.fragment.activity as HomeActivity).hideLoading();
                    }
                }

                override fun onSuccess(responseBody: List<SingleTrip>) {
                    if (callback.listener.fragment.activity != null) {
                        (callback.listener.fragment.activity as HomeActivity).hideLoading();
                    }
                }
            }
        }
    }

    /**
     * Runs when deleting a custom category is confirmed: it removes the category from the picker,
     * sends the server delete for it and moves its trips to NONE in the loaded list.
     */
    internal class DeleteCategoryCallback(internal val addEdit: IconAddEditCategoryCallback, private val category: Int) : MoblyDialogView.OnClickCallback {

        override fun deleteCategory() {
            addEdit.iconClick.view.deleteCategory(category);

            // Only the adapter's items are relabelled; itemsForAdapter is not changed here.
            val items = addEdit.iconClick.recycler.fragment.adapter.items;
            var categoryName = ""
            // Category 1 or 2 picks which custom category is deleted and which stored category
            // value is cleared; any other value sends no request.
            when (category) {
                1 -> {
                    MoblyRestClient(3).deleteCustomCategory(addEdit.iconClick.recycler.fragment.customCategory1?.id.toString(),
                            DeleteCustom1Callback(this))
                    categoryName = "CUSTOM1"
                }
                2 -> {
                    MoblyRestClient(3).deleteCustomCategory(addEdit.iconClick.recycler.fragment.customCategory2?.id.toString(),
                            DeleteCustom2Callback(this))
                    categoryName = "CUSTOM2"
                }
            }

            // Trips of the deleted category fall back to NONE
            for (trip in items) {
                if (trip.category == categoryName) {
                    trip.category = "NONE";
                }
            }
            // The list and the picker are updated at once, before the server answers the delete
            // request.
            addEdit.iconClick.recycler.fragment.adapter.notifyDataSetChanged();
            addEdit.iconClick.view.dismiss();
        }
    }

    /**
     * Clears customCategory1 on any HTTP response, since Retrofit calls onResponse for error
     * statuses too; only a network-level failure keeps it.
     */
    internal class DeleteCustom1Callback(private val owner: DeleteCategoryCallback) : Callback<Void> {

        override fun onFailure(call: Call<Void>, t: Throwable) {
            if (owner.addEdit.iconClick.recycler.fragment.activity != null) {
                (owner.addEdit.iconClick.recycler.fragment.activity as HomeActivity).hideLoading();
            }
        }

        /**
         * The fragment is reached through the callback chain set up in onAddEditCategory; its
         * activity is checked first because the answer can arrive after detaching.
         */
        override fun onResponse(call: Call<Void>, response: Response<Void>) {
            if (owner.addEdit.iconClick.recycler.fragment.activity != null) {
                (owner.addEdit.iconClick.recycler.fragment.activity as HomeActivity).hideLoading();
            }
            owner.addEdit.iconClick.recycler.fragment.customCategory1 = null;
        }
    }

    /**
     * Same as DeleteCustom1Callback, but clears customCategory2.
     */
    internal class DeleteCustom2Callback(private val owner: DeleteCategoryCallback) : Callback<Void> {
        override fun onFailure(call: Call<Void>, t: Throwable) {
            if (owner.addEdit.iconClick.recycler.fragment.activity != null) {
                (owner.addEdit.iconClick.recycler.fragment.activity as HomeActivity).hideLoading();
            }
        }

        override fun onResponse(call: Call<Void>, response: Response<Void>) {
            if (owner.addEdit.iconClick.recycler.fragment.activity != null) {
                (owner.addEdit.iconClick.recycler.fragment.activity as HomeActivity).hideLoading();
            }
            owner.addEdit.iconClick.recycler.fragment.customCategory2 = null;
        }
    }
}
