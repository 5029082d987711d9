/*
 * Shows the user's trips as a scrolling list of day sections that is loaded page by page over REST
 * and can be narrowed by trip type and by category. The first page arrives through the fragment
 * arguments. Every page goes through processTrips, which gives each SingleTrip a month, a month
 * name, a day title and a start date, then appends it to the flat itemsForAdapter list. That list
 * is then sorted, de-duplicated and rebuilt into DortelorTrip day sections for
 * TripsDortelorAdapter. The shared flags loadMore and pageOffset control when scrolling asks for
 * the next page of 15, and itemsForAdapter is the data that category filters work on. An edit mode
 * puts checkboxes on the rows so the user can select trips in bulk.
 */
package air.be.mobly.goapp.fragments

import air.be.mobly.goapp.MoblyAnalytics
import air.be.mobly.goapp.MoblyApp
import air.be.mobly.goapp.MoblyUtils
import air.be.mobly.goapp.R
import air.be.mobly.goapp.activities.HomeActivity
import air.be.mobly.goapp.activities.trips.ExportTripsActivity
import air.be.mobly.goapp.adapters.TripsDortelorAdapter
import air.be.mobly.goapp.adapters.models.DortelorTrip
import air.be.mobly.goapp.databinding.FragmentTripsDortelorBinding
import air.be.mobly.goapp.models.CustomCategoriesResponseModel
import air.be.mobly.goapp.models.CustomCategoryModel
import air.be.mobly.goapp.models.TripType
import air.be.mobly.goapp.models.UpdateDortelorTripModel
import air.be.mobly.goapp.models.car.Dongle
import air.be.mobly.goapp.models.trips.SingleTrip
import air.be.mobly.goapp.models.trips.Trips
import air.be.mobly.goapp.network.CustomCallback
import air.be.mobly.goapp.network.MoblyRestClient
import air.be.mobly.goapp.viewUtils.CustomLinearLayoutManager
import air.be.mobly.goapp.viewUtils.dialog.SelectTripTypeDialog
import air.be.mobly.goapp.viewUtils.dialog.TripsMenuDialog

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.format.DateFormat
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.dbflow5.StringUtils
import com.dbflow5.config.FlowManager
import com.dbflow5.query.SQLite

import java.util.Calendar
import java.util.Locale
import java.util.TreeMap

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DortelorTripsFragment : BaseFragment() {

    /**
     * This is true only between onStart and onStop. setUserVisibleHint reads it so that custom
     * categories are fetched only while the fragment is started.
     */
    private var started = false

    lateinit var binding: FragmentTripsDortelorBinding

    private var selectedTripType: TripType? = null

    /**
     * Filled by getCustomCategories for the result whose color is "CUSTOM1". While it or its label
     * is null, the category dialog does not offer this option.
     */
    var customCategory1: CustomCategoryModel? = null

    /**
     * Filled by getCustomCategories for the result whose color is "CUSTOM2", and used in the same
     * way as customCategory1.
     */
    var customCategory2: CustomCategoryModel? = null

    /**
     * Set to true when onEditTrips enters selection mode and set back to false by resetEditMode.
     */
    private var editMode = false

    /**
     * Tracks the select-all toggle. Each tap flips every item to the opposite of this value and
     * then reads the new value back from the first item. resetEditMode sets it back to false.
     */
    var allSelected = false

    lateinit var adapter: TripsDortelorAdapter

    /**
     * Set to the adapter's item count or to zero by the select-all button, and zeroed each time
     * edit mode starts. resetEditMode does not reset it.
     */
    var numberOfSelectedTrips = 0

    /**
     * Assigned in onViewCreated, so loadTrips and the swipe and scroll handlers that call it only
     * work once the view has been created. The other network calls each build their own
     * MoblyRestClient(3).
     */
    private lateinit var mccpRestClient: MoblyRestClient

    /**
     * Month-keyed grouping of only the most recent batch passed to processTrips; each call
     * replaces it. Refresh and the "All" type option clear it.
     */
    private var tripsMap: TreeMap<Int, ArrayList<SingleTrip>> = TreeMap()

    /**
     * Day-title grouping of all loaded trips. It is assigned by processTrips and by the show-all
     * handler in filterTrips, and must be assigned before it is read.
     */
    private lateinit var tripsMapWithDayKey: LinkedHashMap<String, ArrayList<SingleTrip>>

    /**
     * Offset of the last page requested. Each scroll page adds 15, a failed load-more takes 15
     * back off, and refresh or "All" resets it to 0.
     */
    private var pageOffset = 0

    /**
     * Gate for the scroll listener: a new page is requested only while this is true. It is set to
     * false while a page request is in flight and while a type or category filter is shown, so
     * unfiltered pages are not appended to a filtered list.
     */
    var loadMore = true

    /**
     * The first page of results, taken from the arguments in onCreate and drawn without any
     * network call.
     */
    var tripsList: ArrayList<SingleTrip> = arrayListOf()

    lateinit var tripResponseFromHome: Trips

    /**
     * Every trip loaded since the last reset, in sorted order. Category filters select from this
     * list, so they only see trips that have already been paged in.
     */
    var itemsForAdapter: ArrayList<SingleTrip> = arrayListOf()

    /**
     * Day sections rebuilt from itemsForAdapter (or from a filtered subset), and the list handed
     * to TripsDortelorAdapter.
     */
    var dortelorItemsForAdapter: ArrayList<DortelorTrip> = arrayListOf()

    companion object {
        // Stores the Trips parcelable under the key "trips", which onCreate reads back.
        fun newInstance(trips: Trips): DortelorTripsFragment {
            val fragmentTripsDortelor = DortelorTripsFragment()
            val args = Bundle()
            args.putParcelable("trips", trips)
            fragmentTripsDortelor.arguments = args
            return fragmentTripsDortelor
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to an empty Trips when the arguments or the "trips" key are missing.
        tripResponseFromHome = arguments?.getParcelable("trips") ?: Trips()

        // The cast requires results to be an ArrayList at runtime; any other list type throws
        // ClassCastException here.
        tripsList = tripResponseFromHome.results as ArrayList<SingleTrip>
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_trips_dortelor, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        started = true
    }

    override fun onStop() {
        super.onStop()

        started = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mccpRestClient = MoblyRestClient(3)
        MoblyAnalytics.log("visit trips timeline", null)
        // The first page is drawn from the arguments. Because fromLoadMore is false, processTrips
        // builds a new adapter through setupRecycler. If the list is empty, the adapter stays
        // uninitialized, which is why onEditTrips checks isInitialized.
        if (!tripsList.isEmpty()) {
            dortelorItemsForAdapter.clear()
            processTrips(tripsList, false)
        }

        binding.ivEdit.visibility = View.VISIBLE
        binding.ivEdit.setOnClickListener {
            val tripsMenuDialog = TripsMenuDialog()
            tripsMenuDialog.setOnClickCallback(object : TripsMenuDialog.OnClickCallback {

                override fun onEditTrips() {
                    // Without loaded trips there is no adapter to put checkboxes on, so the menu
                    // just closes.
                    if (!this@DortelorTripsFragment::adapter.isInitialized) {
                        tripsMenuDialog.dismiss()
                        return
                    }
                    MoblyAnalytics.log("visit multi selection (label) screen", null)
                    binding.ivSelectAll.setImageResource(R.drawable.select_all)
                    // Entering selection mode zeroes the count, shows a checkbox on each row and
                    // swaps the category selector for the selection bar. The back arrow leaves
                    // through resetEditMode.
                    numberOfSelectedTrips = 0
                    editMode = true
                    binding.ivEdit.visibility = View.GONE
                    adapter.setShowCheckBoxes(true)
                    adapter.notifyDataSetChanged()
                    binding.containerSelectCategory.visibility = View.VISIBLE
                    binding.ivBack.setOnClickListener {
                        resetEditMode()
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

        // A pull-to-refresh first leaves selection mode by hand, doing the same view changes as
        // resetEditMode but without touching editMode or allSelected. It then clears all paging
        // state and reloads the first page of 15. Because fromLoadMore is false, setupRecycler
        // attaches a fresh adapter. The adapter is used only when the selection bar is visible,
        // and that bar only appears after onEditTrips has confirmed the adapter exists.
        binding.swipe.setOnRefreshListener {
            binding.tvCategory.text = resources.getString(R.string.general_all)
            if (binding.containerSelectCategory.visibility == View.VISIBLE) {
                adapter.setShowCheckBoxes(false)
                if (adapter.selected.isNotEmpty()) {
                    for (selectedTrip in adapter.selected) {
                        selectedTrip.isChecked = false
                    }
                }
                adapter.notifyDataSetChanged()
                binding.containerSelectCategory.visibility = View.GONE
                binding.containerCategory.visibility = View.VISIBLE
                binding.ivEdit.visibility = View.VISIBLE
            }
            loadMore = true
            tripsMap.clear()
            itemsForAdapter.clear()
            pageOffset = 0
            dortelorItemsForAdapter.clear()
            binding.recycler.visibility = View.VISIBLE
            binding.containerNoTripsWithCategory.visibility = View.GONE
            loadTrips(15, 0, false)
        }

        val color = resources.getColor(R.color.colorPrimary)
        binding.swipe.setColorSchemeColors(color)

        // The option labels are trimmed resource strings, and the tap handler matches on these
        // same labels, so the order of this list decides what each index means.
        binding.containerType.setOnClickListener {
            val items: MutableList<String> = mutableListOf()
            items.add(resources.getString(R.string.general_all).trim())
            items.add(resources.getString(R.string.trip_type_car).trim())
            items.add(resources.getString(R.string.trip_type_walk).trim())
            items.add(resources.getString(R.string.trip_type_run).trim())
            items.add(resources.getString(R.string.trip_type_train).trim())
            items.add(resources.getString(R.string.trip_type_tram).trim())
            items.add(resources.getString(R.string.trip_type_boat).trim())
            items.add(resources.getString(R.string.trip_type_flight).trim())
            items.add(resources.getString(R.string.trip_type_bike).trim())
            items.add(resources.getString(R.string.trip_type_bus).trim())
            items.add(resources.getString(R.string.trip_type_metro).trim())
            items.add(resources.getString(R.string.trip_type_moto).trim())
            items.add(resources.getString(R.string.trip_type_ferry).trim())
            val mItems: Array<String> = items.toTypedArray()

            val builder = AlertDialog.Builder(activity as HomeActivity, R.style.AlertDialogTheme)
            builder.setTitle(
                Html.fromHtml(
                    "<font color='#00ACC2'>" + resources.getString(R.string.trips_set_types_title) + "</font>"
                )
            )
            builder.setItems(mItems) { _, which ->
                val trip = SingleTrip()
                // The mode is derived from the displayed label through SingleTrip.convertMode, and
                // its string form is sent as the filter value.
                trip.mode = trip.convertMode(mItems[which])
                // Paging is turned off before any request so that scrolling cannot append
                // unfiltered pages to a type-filtered list. Only the "All" branch below turns it
                // back on.
                loadMore = false
                // Car trips come from the all-trips endpoint with a mode. Every other type except
                // "All" comes from the Dortelor endpoint.
                if (mItems[which] == resources.getString(R.string.trip_type_car)) {
                    loadTripsWithMode(mItems[which], trip.mode.toString(), 15, 0, false)
                } else if (mItems[which] == resources.getString(R.string.general_all)) {
                    binding.tvType.text = resources.getString(R.string.general_all)
                    binding.tvCategory.text = resources.getString(R.string.general_all)
                    loadMore = true
                    tripsMap.clear()
                    itemsForAdapter.clear()
                    pageOffset = 0
                    dortelorItemsForAdapter.clear()
                    binding.recycler.visibility = View.VISIBLE
                    binding.containerNoTripsWithCategory.visibility = View.GONE
                    loadTrips(15, 0, false)
                } else {
                    loadDortelorTripsWithMode(mItems[which], trip.mode.toString(), 15, 0, false)
                }
            }
            val dialog = builder.create()
            dialog.show()
        }

        // Offers the four fixed categories plus up to two custom labels, and filters the trips
        // already in itemsForAdapter on the device without a network call.
        binding.containerCategory.setOnClickListener {
            val items: MutableList<String> = mutableListOf()
            items.add(resources.getString(R.string.trips_all_categories).trim())
            items.add(resources.getString(R.string.trips_business_category).trim())
            items.add(resources.getString(R.string.trips_personal_category).trim())
            items.add(resources.getString(R.string.trips_no_category).trim())
            customCategory1?.label?.let { items.add(it) }
            customCategory2?.label?.let { items.add(it) }
            val mItems: Array<String> = items.toTypedArray()

            val builder = AlertDialog.Builder(activity as HomeActivity, R.style.AlertDialogTheme)
            builder.setTitle(
                Html.fromHtml(
                    "<font color='#00ACC2'>" + resources.getString(R.string.trips_set_category_title) + "</font>"
                )
            )
            // The when branches are tested in order against the chosen label, so if a custom label
            // matches a fixed category string, the fixed branch wins. A null custom label never
            // matches, because every item in the list is a non-null string.
            builder.setItems(mItems) { dialog, which ->
                binding.tvCategory.text = mItems[which]

                val filteredTrips: ArrayList<SingleTrip> = arrayListOf()
                when (mItems[which]) {
                    resources.getString(R.string.trips_all_categories) -> {
                        val trackingData = JSONObject()
                        trackingData.put("filtering", "ALL")
                        MoblyAnalytics.log("filter trips", trackingData)
                        binding.tvCategory.text = resources.getString(R.string.general_all)
                        // loadMore is set to true after this call because filterTrips turns paging
                        // off for any non-empty list. Showing all categories must allow scrolling
                        // to load further pages again.
                        filterTrips(itemsForAdapter)
                        loadMore = true
                        dialog?.dismiss()
                    }
                    resources.getString(R.string.trips_business_category) -> {
                        val trackingData = JSONObject()
                        trackingData.put("filtering", "BUSINESS")
                        MoblyAnalytics.log("filter trips", trackingData)
                        for (trip in itemsForAdapter) {
                            if (trip.category == "BUSINESS") {
                                filteredTrips.add(trip)
                            }
                        }
                        filterTrips(filteredTrips)
                        dialog?.dismiss()
                    }
                    resources.getString(R.string.trips_personal_category) -> {
                        val trackingData = JSONObject()
                        trackingData.put("filtering", "PERSONAL")
                        MoblyAnalytics.log("filter trips", trackingData)
                        for (trip in itemsForAdapter) {
                            // The personal option matches trips whose category is "PRIVATE", not
                            // "PERSONAL"; the analytics value and the stored value differ.
                            if (trip.category == "PRIVATE") {
                                filteredTrips.add(trip)
                            }
                        }
                        filterTrips(filteredTrips)
                        dialog?.dismiss()
                    }
                    resources.getString(R.string.trips_no_category) -> {
                        val trackingData = JSONObject()
                        trackingData.put("filtering", "NONE")
                        MoblyAnalytics.log("filter trips", trackingData)
                        for (trip in itemsForAdapter) {
                            if (trip.category == "NONE") {
                                filteredTrips.add(trip)
                            }
                        }
                        filterTrips(filteredTrips)
                        dialog?.dismiss()
                    }
                    customCategory1?.label -> {
                        val trackingData = JSONObject()
                        trackingData.put("filtering", "CUSTOM")
                        MoblyAnalytics.log("filter trips", trackingData)
                        for (trip in itemsForAdapter) {
                            // Trips carry "CUSTOM1" or "CUSTOM2" as their category only because
                            // processTrips copies these values over from categoryColour.
                            if (trip.category == "CUSTOM1") {
                                filteredTrips.add(trip)
                            }
                        }
                        filterTrips(filteredTrips)
                        dialog?.dismiss()
                    }
                    customCategory2?.label -> {
                        val trackingData = JSONObject()
                        trackingData.put("filtering", "CUSTOM")
                        MoblyAnalytics.log("filter trips", trackingData)
                        for (trip in itemsForAdapter) {
                            if (trip.category == "CUSTOM2") {
                                filteredTrips.add(trip)
                            }
                        }
                        filterTrips(filteredTrips)
                        dialog?.dismiss()
                    }
                }
            }
            val dialog = builder.create()
            dialog.show()
        }

        binding.tvSelectCategory.setOnClickListener(SelectCategoryClickListener(this))

        // Select-all flips every item to the opposite of allSelected and reads the result back
        // from the first item. For example, with allSelected false and 5 items, all 5 become
        // checked, allSelected becomes true, the counter shows the adapter's item count and the
        // icon changes to deselect. A second tap unchecks them all and shows "0". Nothing happens
        // when the adapter holds no items.
        binding.ivSelectAll.setOnClickListener {
            if (adapter.items.isNotEmpty()) {
                for (trip in adapter.items) {
                    trip.isChecked = !allSelected
                }
                allSelected = adapter.items[0].isChecked
                if (allSelected) {
                    numberOfSelectedTrips = 0
                    numberOfSelectedTrips = adapter.itemCount
                    binding.tvSelectedTrips.text = String.format(resources.getString(R.string.trips_category_selected), adapter.itemCount.toString())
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
     * Builds a day title relative to the current clock. The same date gives the "today" string.
     * Within the same month and year, a day of month exactly one lower gives "yesterday": for
     * example, on the 15th, a trip on the 14th. Other dates this year are shown as "dd MMMM", and
     * dates in other years as "dd MMMM yyyy". Because the yesterday test compares days within one
     * month, a trip on the last day of the previous month is shown as a date.
     */
    fun getTripTitleDay(neededTimeMilis: Long): String {
        val cal = Calendar.getInstance()
        val neededTime = Calendar.getInstance()
        neededTime.timeInMillis = neededTimeMilis
        val date: String

        if (neededTime[Calendar.YEAR] == cal[Calendar.YEAR]) {
            if (neededTime[Calendar.MONTH] == cal[Calendar.MONTH]) {
                date = if (cal[Calendar.DATE] == neededTime[Calendar.DATE]) {
                    MoblyApp.instance.appContext.resources.getString(R.string.time_today)
                } else if (cal[Calendar.DATE] - neededTime[Calendar.DATE] == 1) {
                    MoblyApp.instance.appContext.resources.getString(R.string.time_yesterday)
                } else {
                    DateFormat.format("dd MMMM", neededTime).toString()
                }
            } else {
                date = DateFormat.format("dd MMMM", neededTime).toString()
            }
        } else {
            date = DateFormat.format("dd MMMM yyyy", neededTime).toString()
        }

        return date
    }

    /**
     * Replaces the layout manager and adapter on every call, so whatever list was shown before is
     * discarded. The scroll listener pages by comparing the position after the last visible row
     * with the adapter's item count. For example, if the last visible row is 9 of 10, then pos is
     * 10 and equals the count, so a request for offset pageOffset + 15 is sent.
     */
    private fun setupRecycler(itemsForAdapter: ArrayList<DortelorTrip>) {

        currentCar?.let { StringUtils.isNotNullOrEmpty(it.model) }

        binding.recycler.layoutManager = CustomLinearLayoutManager(MoblyApp.instance.appContext)
        adapter = TripsDortelorAdapter(activity as HomeActivity, itemsForAdapter, itemsForAdapter.size)
        binding.recycler.adapter = adapter
        adapter.setOnItemClickListener(TripsClickListener(this))

        val manager = binding.recycler.layoutManager as CustomLinearLayoutManager
        binding.recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val pos = manager.findLastVisibleItemPosition() + 1
                val recyclerAdapter = recyclerView.adapter
                if (recyclerAdapter != null && pos == recyclerAdapter.itemCount && loadMore) {
                    // The gate is closed before the request so that further scroll events while it
                    // is in flight do not send duplicate pages. processTrips opens it again on
                    // success, and the failure handlers in loadTrips do the same.
                    loadMore = false
                    pageOffset += 15
                    loadTrips(15, pageOffset, true)
                }
            }
        })
    }

    /*
    * Create select trip type dialog
    * */
    fun createTripTypeDialog(selectPosition: Int): SelectTripTypeDialog {
        // Builds the twelve types offered for changing a single trip: a key string paired with a
        // localized label. There is no car entry, unlike the filter dialog. The label, stored as
        // tripTitle, is what convertMode turns into the new mode.
        val tripTypes = arrayListOf<TripType>()
        tripTypes.add(
            TripType(
                "walk",
                MoblyApp.instance.appContext.getString(R.string.trip_type_walk)
            )
        )
        tripTypes.add(
            TripType(
                "run",
                MoblyApp.instance.appContext.getString(R.string.trip_type_run)
            )
        )
        tripTypes.add(
            TripType(
                "train",
                MoblyApp.instance.appContext.getString(R.string.trip_type_train)
            )
        )
        tripTypes.add(
            TripType(
                "tram",
                MoblyApp.instance.appContext.getString(R.string.trip_type_tram)
            )
        )
        tripTypes.add(
            TripType(
                "boat",
                MoblyApp.instance.appContext.getString(R.string.trip_type_boat)
            )
        )
        tripTypes.add(
            TripType(
                "airplane",
                MoblyApp.instance.appContext.getString(R.string.trip_type_flight)
            )
        )
        tripTypes.add(
            TripType(
                "bike",
                MoblyApp.instance.appContext.getString(R.string.trip_type_bike)
            )
        )
        tripTypes.add(
            TripType(
                "bus",
                MoblyApp.instance.appContext.getString(R.string.trip_type_bus)
            )
        )
        tripTypes.add(
            TripType(
                "metro",
                MoblyApp.instance.appContext.getString(R.string.trip_type_metro)
            )
        )
        tripTypes.add(
            TripType(
                "scooter",
                MoblyApp.instance.appContext.getString(R.string.trip_type_moto)
            )
        )
        tripTypes.add(
            TripType(
                "ferry",
                MoblyApp.instance.appContext.getString(R.string.trip_type_ferry)
            )
        )
        tripTypes.add(
            TripType(
                "question-small",
                MoblyApp.instance.appContext.getString(R.string.trip_type_other)
            )
        )
        val selectTripTypeDialog = SelectTripTypeDialog().newInstance(tripTypes)
        selectTripTypeDialog.setOnClickCallback(object : SelectTripTypeDialog.OnClickCallback {
            override fun onSelectTripTypeClick(tripType: TripType) {
                // The row is looked up by the position captured when the dialog was created. The
                // new mode is written to the local item before the request is sent, and the
                // adapter is refreshed only when the server reports success.
                val trip = adapter.getItem(selectPosition)
                trip?.mode = trip?.convertMode(tripType.tripTitle)
                (activity as HomeActivity).showLoading()
                val trips = UpdateDortelorTripModel()
                trips.mode = trip?.mode
                // The update sends only the new mode and validated = true. If getItem returned
                // null, id.toString() produces the text "null" as the id.
                trips.validated = true
                MoblyRestClient(3).updateDortelorTripModel(trip?.id.toString(), trips, object : Callback<Void> {
                    override fun onFailure(call: Call<Void>, t: Throwable) {
                        (activity as? HomeActivity)?.hideLoading()
                    }

                    override fun onResponse(call: Call<Void>, response: Response<Void>) {
                        (activity as? HomeActivity)?.hideLoading()
                        if (response.isSuccessful) {
                            adapter.notifyDataSetChanged()
                        }
                    }
                })
            }
        })
        return selectTripTypeDialog
    }

    override fun setUserVisibleHint(isFragmentVisible: Boolean) {
        super.setUserVisibleHint(isFragmentVisible)
        // Custom categories are fetched only when the page becomes visible and the fragment is
        // also started, so a hint that arrives before onStart does not trigger a request.
        if ((isFragmentVisible && started)) {
            getCustomCategories()
        }
    }

    /**
     * Only counts of 1 or 2 are handled, and each result goes to a field according to its color,
     * not its position. For example, if results[0] is "CUSTOM2" and results[1] is "CUSTOM1", they
     * fill customCategory2 and customCategory1 in that order. A null count or any other count
     * changes nothing, and a field that no result names keeps its earlier value.
     */
    fun getCustomCategories() {
        MoblyRestClient(3).getCustomCategories(object : CustomCallback<CustomCategoriesResponseModel> {
            override fun onSuccess(responseBody: CustomCategoriesResponseModel) {
                when (responseBody.count?.toInt()) {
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
                    2 -> {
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
                }
            }

            // Failures and unauthorized responses are ignored, so any previously loaded custom
            // categories remain in place.
            override fun onFailed(t: Throwable) {

            }

            override fun onUnauthorized() {

            }
        })
    }

    /**
     * An empty result shows the placeholder and turns paging on, and its "show all" link rebuilds
     * the full day sections into the adapter that is still attached. A non-empty result builds
     * sections only from the filtered trips, turns paging off and installs a new adapter, so
     * scrolling cannot mix unfiltered pages into the filtered view.
     */
    private fun filterTrips(tripItemsFiltered: ArrayList<SingleTrip>) {
        if (tripItemsFiltered.isEmpty()) {
            loadMore = true
            binding.recycler.visibility = View.GONE
            binding.containerNoTripsWithCategory.visibility = View.VISIBLE
            binding.tvShowAllTrips.setOnClickListener {
                binding.tvCategory.text = resources.getString(R.string.general_all)
                binding.recycler.visibility = View.VISIBLE
                binding.containerNoTripsWithCategory.visibility = View.GONE
                val recyclerAdapter = binding.recycler.adapter as TripsDortelorAdapter

                val distinctTrips = itemsForAdapter.distinctBy { it.id }
                tripsMapWithDayKey = groupTripsByDay(ArrayList(distinctTrips))

                dortelorItemsForAdapter.clear()
                for (day in tripsMapWithDayKey.keys) {
                    val item = DortelorTrip(day, tripsMapWithDayKey[day])
                    dortelorItemsForAdapter.add(item)
                }

                recyclerAdapter.addData(dortelorItemsForAdapter)
                binding.ivEdit.visibility = View.VISIBLE
            }
        } else {
            loadMore = false
            binding.recycler.visibility = View.VISIBLE
            binding.containerNoTripsWithCategory.visibility = View.GONE

            dortelorItemsForAdapter.clear()

            // distinctBy keeps the first trip for each id, so a trip delivered twice appears only
            // once.
            val distinctTripsFiltered = tripItemsFiltered.distinctBy { it.id }
            val tripsDistinctDayKeyMap = groupTripsByDay(ArrayList(distinctTripsFiltered))
            for (day in tripsDistinctDayKeyMap.keys) {
                val item = DortelorTrip(day, tripsDistinctDayKeyMap[day])
                dortelorItemsForAdapter.add(item)
            }

            setupRecycler(dortelorItemsForAdapter)
        }
    }

    /**
     * Leaves selection mode, unchecks every trip the adapter reports as selected and restores the
     * category selector. numberOfSelectedTrips is only zeroed the next time edit mode starts.
     */
    fun resetEditMode() {
        binding.ivEdit.visibility = View.VISIBLE
        editMode = false
        allSelected = false
        adapter.setShowCheckBoxes(false)
        if (adapter.selected.isNotEmpty()) {
            for (selectedTrip in adapter.selected) {
                selectedTrip.isChecked = false
            }
        }
        adapter.notifyDataSetChanged()
        binding.containerSelectCategory.visibility = View.GONE
        binding.containerCategory.visibility = View.VISIBLE
    }

    /**
     * When a response has count 0, processTrips is not called. After a load-more this leaves
     * loadMore false, so scrolling sends no further requests until a refresh or an "All" reset.
     */
    private fun loadTrips(callLimit: Int, callOffset: Int, fromLoadMore: Boolean) {
        (activity as HomeActivity).showLoading()
        // Any Dongle row stored in the local database switches the list to the all-trips endpoint;
        // otherwise Dortelor trips are loaded. The query runs on the calling thread.
        val isFromPoint = SQLite.select().from(Dongle::class).queryList(FlowManager.getDatabaseForTable(Dongle::class.java)).size > 0
        if (isFromPoint) {
            mccpRestClient.getAllTrips(callLimit.toString(), callOffset.toString(), object : CustomCallback<Trips> {
                override fun onFailed(t: Throwable) {
                    if (activity != null) {
                        (activity as HomeActivity).hideLoading()
                    }
                    binding.swipe.isRefreshing = false
                    // Rolling the offset back lets the next scroll retry the same page. For
                    // example, a failure at offset 30 sets pageOffset back to 15, and the next
                    // scroll adds 15 to request 30 again.
                    if (fromLoadMore) { pageOffset -= callLimit; loadMore = true }
                }

                override fun onSuccess(responseBody: Trips) {
                    if (activity != null) {
                        (activity as HomeActivity).hideLoading()
                    }
                    if (responseBody.count > 0) {
                        binding.containerNoTripsWithCategory.visibility = View.GONE
                        binding.recycler.visibility = View.VISIBLE
                        processTrips(responseBody.results, fromLoadMore)
                    }
                    binding.swipe.isRefreshing = false
                }

                override fun onUnauthorized() {
                    if (activity != null) {
                        (activity as HomeActivity).hideLoading()
                    }
                    binding.swipe.isRefreshing = false
                    if (fromLoadMore) { pageOffset -= callLimit; loadMore = true }
                }
            })
        } else {
            mccpRestClient.getDortelorTrips(callLimit.toString(), callOffset.toString(), object : CustomCallback<Trips> {
                override fun onFailed(t: Throwable) {
                    if (activity != null) {
                        (activity as HomeActivity).hideLoading()
                    }
                    binding.swipe.isRefreshing = false
                    if (fromLoadMore) { pageOffset -= callLimit; loadMore = true }
                }

                override fun onSuccess(responseBody: Trips) {
                    if (activity != null) {
                        (activity as HomeActivity).hideLoading()
                    }
                    if (responseBody.count > 0) {
                        processTrips(responseBody.results, fromLoadMore)
                    }
                    binding.swipe.isRefreshing = false
                }

                override fun onUnauthorized() {
                    if (activity != null) {
                        (activity as HomeActivity).hideLoading()
                    }
                    binding.swipe.isRefreshing = false
                    if (fromLoadMore) { pageOffset -= callLimit; loadMore = true }
                }
            })
        }
    }

    /**
     * Handles the result of a type filter. Both callers pass fromLoadMore false, so a non-empty
     * result replaces the accumulated lists and builds a new adapter. Category filters applied
     * afterwards therefore only see that type's trips.
     */
    private fun handleTripsResponse(responseBody: Trips, fromLoadMore: Boolean, tripTypeTitle: String) {
        if (activity != null) {
            (activity as HomeActivity).hideLoading()
        }
        if (responseBody.count > 0) {
            binding.containerNoTripsWithCategory.visibility = View.GONE
            binding.recycler.visibility = View.VISIBLE
            itemsForAdapter.clear()
            dortelorItemsForAdapter.clear()
            processTrips(responseBody.results, fromLoadMore)
        } else {
            // When no trips match, the placeholder's "show all" link resets the paging state and
            // reloads the first unfiltered page.
            binding.containerNoTripsWithCategory.visibility = View.VISIBLE
            binding.recycler.visibility = View.GONE
            binding.tvNoTrips.text = MoblyApp.instance.appContext.resources.getString(R.string.trips_type_notrips)
            binding.tvShowAllTrips.setOnClickListener {
                selectedTripType = null
                loadMore = true
                itemsForAdapter.clear()
                pageOffset = 0
                dortelorItemsForAdapter.clear()
                binding.tvType.text = resources.getString(R.string.general_all)
                binding.recycler.visibility = View.VISIBLE
                binding.containerNoTripsWithCategory.visibility = View.GONE
                loadTrips(15, 0, false)
            }
        }
        // The type label is set even when nothing matched, so it shows the type that was
        // requested.
        binding.tvType.text = tripTypeTitle
        binding.swipe.isRefreshing = false
    }

    /**
     * The parameter loadMore shadows the field of the same name. It tells whether this batch
     * extends the list that is already shown, and the field is reached through this.loadMore.
     */
    fun processTrips(trips: List<SingleTrip>, loadMore: Boolean) {
        val tripsListTemp = arrayListOf<SingleTrip>()
        for (trip in trips) {
            Log.d("date", trip.startAt ?: "")
            // When startAt is missing or does not parse, the calendar keeps the current time. The
            // trip is then given the current month and the "today" title.
            val startTripDate = trip.startAt?.let { MoblyUtils.getDateWithIsoFormat(it) }
            val calendar = Calendar.getInstance()
            startTripDate?.let { calendar.time = it }
            // Calendar.MONTH is zero-based, so January is 0 and December is 11.
            trip.month = calendar[Calendar.MONTH]
            trip.monthName = calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault())
            trip.tripDayTitle = getTripTitleDay(calendar.getTimeInMillis())
            trip.startDate = startTripDate
            tripsListTemp.add(trip)
        }
        // The month grouping only orders this batch by month number before it is flattened back
        // into itemsForAdapter. The final order comes from SingleTrip's own natural ordering,
        // which sort() uses.
        tripsMap = groupTripsByMonth(tripsListTemp)
        for (monthKey in tripsMap.keys) {
            for (trip in tripsMap[monthKey]!!) {
                Log.d("dateInMap", trip.startAt ?: "")
                itemsForAdapter.add(trip)
            }
        }
        itemsForAdapter.sort()
        for (trip in itemsForAdapter) {
            // The custom colours overwrite category so that the CUSTOM1 and CUSTOM2 category
            // filters can find these trips.
            when (trip.categoryColour) {
                "CUSTOM1" -> trip.category = "CUSTOM1"
                "CUSTOM2" -> trip.category = "CUSTOM2"
            }
        }
        // Duplicates by id are dropped before grouping, so a trip returned by two overlapping
        // pages produces only one row.
        val distinctTrips = itemsForAdapter.distinctBy { it.id }
        tripsMapWithDayKey = groupTripsByDay(ArrayList(distinctTrips))

        // itemsForAdapter holds every page loaded so far, so the day sections are rebuilt from the
        // whole list. Clearing first keeps dortelorItemsForAdapter from holding each section
        // twice when it is handed to the existing adapter.
        if (loadMore) {
            dortelorItemsForAdapter.clear()
        }

        // The LinkedHashMap keeps the sorted order, so sections appear in list order. Trips that
        // share a title, such as two on "12 March", merge into one section.
        for (day in tripsMapWithDayKey.keys) {
            val item = DortelorTrip(day, tripsMapWithDayKey[day])
            dortelorItemsForAdapter.add(item)
        }

        if (loadMore) {
            // Re-opens the field gate so that the next scroll to the end requests another page.
            this.loadMore = true
            (binding.recycler.adapter as TripsDortelorAdapter).addData(dortelorItemsForAdapter)
        } else if (activity != null) {
            Log.d("TRIP LIST", "ADDED")
            // Cached view holders from the previous adapter are dropped before the new adapter is
            // attached. When the fragment has no activity, the data is updated but no adapter is
            // built.
            binding.recycler.recycledViewPool.clear()
            setupRecycler(dortelorItemsForAdapter)
        }
    }

    /**
     * Loads the first page of one mode from the all-trips endpoint. Failures only hide the loader
     * and stop the refresh spinner, and loadMore stays false as the type dialog set it.
     */
    private fun loadTripsWithMode(tripTypeTitle: String, tripMode: String, callLimit: Int, callOffset: Int, fromLoadMore: Boolean) {
        if (activity != null) {
            (activity as HomeActivity).showLoading()
        }
        MoblyRestClient(3).getAllTripsWithMode(tripMode, callLimit.toString(), callOffset.toString(), object : CustomCallback<Trips> {
            override fun onFailed(t: Throwable) {
                if (activity != null) {
                    (activity as HomeActivity).hideLoading()
                }
                binding.swipe.isRefreshing = false
            }

            override fun onSuccess(responseBody: Trips) {
                handleTripsResponse(responseBody, fromLoadMore, tripTypeTitle)
            }

            override fun onUnauthorized() {
                if (activity != null) {
                    (activity as HomeActivity).hideLoading()
                }
                binding.swipe.isRefreshing = false
            }
        })
    }

    /**
     * Same flow as loadTripsWithMode, but against the endpoint that takes the mode list, used for
     * every type except car and "All".
     */
    private fun loadDortelorTripsWithMode(tripTypeTitle: String, tripMode: String, callLimit: Int, callOffset: Int, fromLoadMore: Boolean) {
        if (activity != null) {
            (activity as HomeActivity).showLoading()
        }
        MoblyRestClient(3).getDortelorTripWithModes(tripMode, callLimit.toString(), callOffset.toString(), object : CustomCallback<Trips> {
            override fun onFailed(t: Throwable) {
                if (activity != null) {
                    (activity as HomeActivity).hideLoading()
                }
                binding.swipe.isRefreshing = false
            }

            override fun onSuccess(responseBody: Trips) {
                handleTripsResponse(responseBody, fromLoadMore, tripTypeTitle)
            }

            override fun onUnauthorized() {
                if (activity != null) {
                    (activity as HomeActivity).hideLoading()
                }
                binding.swipe.isRefreshing = false
            }
        })
    }

    /*
    * Group trips by month
    * */
    private fun groupTripsByMonth(technicalSchedules: ArrayList<SingleTrip>): TreeMap<Int, ArrayList<SingleTrip>> {
        // Keys are zero-based month numbers in ascending order. Trips from the same month of
        // different years share a key: January 2023 and January 2024 both fall under 0.
        val technicalSchedulesMap = TreeMap<Int, ArrayList<SingleTrip>>()
        for (technicalSchedule in technicalSchedules) {
            if (technicalSchedulesMap[technicalSchedule.month] == null) {
                technicalSchedulesMap[technicalSchedule.month] = arrayListOf()
            }
            technicalSchedulesMap[technicalSchedule.month]?.add(technicalSchedule)
        }
        return technicalSchedulesMap
    }

    /*
    * Group trips by day title, keeping insertion order
    * */
    private fun groupTripsByDay(technicalSchedules: ArrayList<SingleTrip>): LinkedHashMap<String, ArrayList<SingleTrip>> {
        // Keys are the day titles from getTripTitleDay in first-seen order. Dates in the current
        // year have no year in their title and dates in other years do, so titles from different
        // years never share a key.
        val technicalSchedulesMap = LinkedHashMap<String, ArrayList<SingleTrip>>()
        for (technicalSchedule in technicalSchedules) {
            if (technicalSchedulesMap[technicalSchedule.tripDayTitle] == null) {
                technicalSchedulesMap[technicalSchedule.tripDayTitle] = arrayListOf()
            }
            technicalSchedulesMap[technicalSchedule.tripDayTitle]?.add(technicalSchedule)
        }
        return technicalSchedulesMap
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
