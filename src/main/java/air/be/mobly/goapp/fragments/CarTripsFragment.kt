/*
 * Shows the trips of the current car in a RecyclerView, pages further trips from the server as the
 * user scrolls, and lets the user assign built-in or custom categories to trips. onCreate reads
 * the first page of trips from the fragment arguments. onViewCreated passes that page to
 * processTrips, which labels and sorts the trips and then either builds the list through
 * setupAdapter or appends to the existing adapter. setupAdapter wires the item, checkbox and
 * category-icon callbacks and a scroll listener that calls fetchTrips, whose success feeds back
 * into processTrips. loadMore, pageOffset, itemsForAdapter and the two custom category slots are
 * state shared by these callbacks and by the EventBus handlers, which receive events only between
 * onStart and onStop.
 */
package air.be.mobly.goapp.fragments

import air.be.mobly.goapp.MoblyAnalytics
import air.be.mobly.goapp.MoblyApp
import air.be.mobly.goapp.MoblyUtils
import air.be.mobly.goapp.R
import air.be.mobly.goapp.activities.HomeActivity
import air.be.mobly.goapp.activities.TripDetailsActivity
import air.be.mobly.goapp.adapters.TripsAdapter
import air.be.mobly.goapp.databinding.FragmentTripsCarBinding
import air.be.mobly.goapp.events.ChangeNoOfSelectedTripsEvent
import air.be.mobly.goapp.events.OnApplyCategoryEvent
import air.be.mobly.goapp.events.OnShowAllTripsFilterEvent
import air.be.mobly.goapp.events.SelectTripsEvent
import air.be.mobly.goapp.events.SetTripsAdapterEvent
import air.be.mobly.goapp.events.ShowNoTripsAvailableEvent
import air.be.mobly.goapp.events.ShowTripsAvailableEvent
import air.be.mobly.goapp.events.TripsHasItemsEvent
import air.be.mobly.goapp.models.CustomCategoriesResponseModel
import air.be.mobly.goapp.models.CustomCategoryModel
import air.be.mobly.goapp.models.SingleTripCategoryModel
import air.be.mobly.goapp.models.TripCategoryRequestModel
import air.be.mobly.goapp.models.car.Car
import air.be.mobly.goapp.models.trips.SingleTrip
import air.be.mobly.goapp.models.trips.Trips
import air.be.mobly.goapp.network.CustomCallback
import air.be.mobly.goapp.network.MoblyRestClient
import air.be.mobly.goapp.viewUtils.CustomLinearLayoutManager
import air.be.mobly.goapp.viewUtils.dialog.AddNewCategoryDialog
import air.be.mobly.goapp.viewUtils.dialog.MoblyDialogView
import air.be.mobly.goapp.viewUtils.dialog.SetTripCategoryDialogView

import android.content.Intent
import android.os.Bundle
import android.text.format.DateFormat
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.dbflow5.StringUtils

import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TreeMap

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CarTripsFragment : BaseFragment() {
    private var isStarted: Boolean = false
    lateinit var binding : FragmentTripsCarBinding
    /**
     * Custom category whose color is "CUSTOM2". Null means the slot is free. It is filled by
     * getCustomCategories or by a successful add, and cleared when the server answers a delete.
     */
    private var customCategory2: CustomCategoryModel? = null
    /**
     * Custom category whose color is "CUSTOM1". The same rules apply as for customCategory2.
     * onSaveClick fills this slot first when it is null.
     */
    private var customCategory1: CustomCategoryModel? = null
    /**
     * Set to true by the checkbox callback when the checked count equals the adapter's item count,
     * and to false otherwise.
     */
    private var updateAll: Boolean = false
    var adapter: air.be.mobly.goapp.adapters.TripsAdapter? = null
    /**
     * Gates scroll-triggered paging. The scroll listener clears it before it asks for a page, so a
     * burst of scroll events sends a single request until something sets it true again.
     */
    var loadMore = true
    /**
     * Every trip processed since the fragment was created, across all pages. processTrips appends
     * to it and sorts it again on each call, and the "show all" handler reads it.
     */
    var itemsForAdapter = ArrayList<air.be.mobly.goapp.models.trips.SingleTrip>()
    /**
     * First page of trips, taken from the "trips" argument in onCreate.
     */
    var tripsList = arrayListOf<SingleTrip>()
    /**
     * Count of checked trips, changed by one on each checkbox event. It is compared with the
     * adapter's item count to decide between selecting all and deselecting.
     */
    var numberOfSelectedTrips = 0
    private lateinit var mccpRestClient: MoblyRestClient
    /**
     * Reassigned on each processTrips call. Keys are Calendar.MONTH values from 0 to 11, so trips
     * of the same month in different years share a key.
     */
    private lateinit var tripsMap: TreeMap<Int, ArrayList<air.be.mobly.goapp.models.trips.SingleTrip>>
    /**
     * Offset of the last requested page. Each scroll-triggered request first adds 15, and a failed
     * or unauthorized page subtracts its limit again.
     */
    private var pageOffset = 0

    /**
     * Trips object read from the arguments. It becomes an empty Trips() when no argument is
     * present.
     */
    lateinit var tripResponseFromHome : Trips

    /**
     * Fills in month, monthName, tripDayTitle and startDate on each trip and adds the trips to
     * itemsForAdapter. It then sorts that list and either builds the adapter (first page) or
     * appends (fromLoadMore). When startAt is null, the calendar keeps the current time, so the
     * trip gets the current month and a "today" title while startDate stays null.
     */
    private fun processTrips(trips : List<SingleTrip>, fromLoadMore: Boolean) {
        var tripList = ArrayList<air.be.mobly.goapp.models.trips.SingleTrip>()
        for (singleTrip in trips) {
            Log.d("date", singleTrip.startAt ?: "")

            val startAt = singleTrip.startAt
            var tripStartingDate: Date? = if (startAt != null) {
                MoblyUtils.getDateWithIsoFormat(startAt)
            } else {
                null
            }

            val tripCalendar = Calendar.getInstance()
            tripStartingDate?.let { tripCalendar.time = it }
            // Calendar.MONTH is zero-based. A trip starting on 2 March gets month 2 and the
            // monthName "March" in the default locale.
            val month = tripCalendar.get(Calendar.MONTH)
            val monthMessage =
                tripCalendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault())
            val tripTitleDay = getTripTitleDay(tripCalendar.timeInMillis)
            singleTrip.month = month
            singleTrip.monthName = monthMessage
            singleTrip.tripDayTitle = tripTitleDay
            singleTrip.startDate = tripStartingDate
            tripList.add(singleTrip)
        }
        // Trips are grouped by month and then flattened back in month-key order. The sort that
        // follows decides the final order by SingleTrip's own comparison.
        tripsMap = groupTripsByMonth(
            tripList
        )

        for (tripsForMonth in tripsMap.keys) {
            for (t in tripsMap.get(tripsForMonth)!!) {
                Log.d("dateInMap", t.startAt ?: "")
                 itemsForAdapter.add(t)
            }
        }

        // SingleTrip's natural ordering decides the final order. This sort runs on the whole
        // accumulated list, so trips from earlier pages can move relative to new ones.
        itemsForAdapter.sort()

        // For the two custom slots, category is taken from categoryColour so that the adapter and
        // the detail screen see "CUSTOM1" or "CUSTOM2". Every other trip keeps the category it
        // already had.
        for (trip in itemsForAdapter) {
            if (trip.categoryColour.equals("CUSTOM1")) {
                trip.category = "CUSTOM1"
            } else if (trip.categoryColour.equals("CUSTOM2")) {
                trip.category = "CUSTOM2"

            }
        }

        // Paging is re-armed here, and by a failed or unauthorized page, which also takes its
        // offset back. An empty page (count 0) leaves loadMore false, so scrolling asks for no
        // further pages.
        if (fromLoadMore) {
            // addData receives the whole accumulated itemsForAdapter, not only the trips of the
            // new page.
            loadMore = true
            (binding.recycler.adapter as TripsAdapter).addData(itemsForAdapter)
        } else {
            if (activity != null) {
                Log.d("TRIP LIST", "ADDED")
                // This path is guarded by activity because setupAdapter casts activity to
                // HomeActivity. distinctBy keeps the first trip for each id, and the result is
                // wrapped in an ArrayList because setupAdapter takes one.
                setupAdapter(ArrayList( itemsForAdapter.distinctBy { it.id }))
            }
        }
    }

    /**
     * Asks the server for callLimit trips starting at callOffset. activity is cast to HomeActivity
     * without a null check when the request starts, but the callbacks hide the loader only if the
     * fragment is still attached. Only a page with count above 0 reaches processTrips.
     */
    private fun fetchTrips(callLimit: Int, callOffset: Int, fromLoadMore: Boolean) {
        (activity as HomeActivity).showLoading()
        
        mccpRestClient.getDongleTrips(callLimit.toString(), callOffset.toString(),
            object : CustomCallback<Trips> {
                override fun onSuccess(responseBody: Trips) {
                    if (activity != null) {
                        (activity as HomeActivity).hideLoading()
                    }

                    // With a count of 0, neither processTrips nor any other code in this method
                    // sets loadMore back to true.
                    if (responseBody.count > 0) {
                           processTrips(responseBody.results, fromLoadMore)
                    }
                }

                override fun onFailed(throwable: Throwable) {
                    if (activity != null) {
                        (activity as HomeActivity).hideLoading()
                    }
                    // This rolls the offset back so the same page is asked for again. For example,
                    // a failed load at offset 15 sets pageOffset to 0, and the next scroll to the
                    // end adds 15 and requests offset 15 again.
                    if (fromLoadMore) { pageOffset -= callLimit; loadMore = true }
                }

                override fun onUnauthorized() {
                    if (activity != null) {
                        (activity as HomeActivity).hideLoading()
                    }
                    if (fromLoadMore) { pageOffset -= callLimit; loadMore = true }
                }

            })
    }

    /**
     * Creates a fresh layout manager and TripsAdapter for the given items, then publishes the
     * adapter and attaches the listeners. isCarModel is true only when currentCar is non-null and
     * has a non-empty model. The layout manager must be set before the scroll listener below reads
     * it back as a CustomLinearLayoutManager.
     */
    private fun setupAdapter(itemsForAdapter: ArrayList<SingleTrip>) {
        val car: Car? = currentCar
        val isCarModel = car != null && StringUtils.isNotNullOrEmpty(car.model)
        binding.recycler.layoutManager = CustomLinearLayoutManager(MoblyApp.getInstance().appContext)
        adapter = TripsAdapter(
            activity as HomeActivity,
           itemsForAdapter,
                isCarModel
            )

        // Other EventBus subscribers receive the adapter before it is attached to the
        // RecyclerView.
        EventBus.getDefault().post(SetTripsAdapterEvent(adapter))
        binding.recycler.adapter = adapter

        adapter?.setOnItemClickListener(object : TripsAdapter.ClickListener{
            // Each check adds 1 and each uncheck subtracts 1. With 15 items, the 15th check sets
            // updateAll to true and posts SelectTripsEvent(false). Any lower count posts
            // SelectTripsEvent(true).
            override fun onCheckBoxClick(checked: Boolean) {
                if (checked)
                    numberOfSelectedTrips++
                else
                    numberOfSelectedTrips--

                EventBus.getDefault().post(ChangeNoOfSelectedTripsEvent(numberOfSelectedTrips.toString()))
                if (numberOfSelectedTrips == adapter?.itemCount) {
                    updateAll = true
                    EventBus.getDefault().post(SelectTripsEvent(false))
                } else {
                    EventBus.getDefault().post(SelectTripsEvent(true))
                    updateAll = false
                }
            }

            // Opens TripDetailsActivity for the tapped trip. The id is passed as a string under
            // "tripId", and the current category under "category". A position with no item does
            // nothing.
            override fun onClick(pos: Int, aView: View) {

                val item = adapter?.getItem(pos) ?: return
                val intent = Intent(activity as HomeActivity, TripDetailsActivity::class.java)
                intent.putExtra("tripId", item.id.toString())
                intent.putExtra("category", item.category)
                startActivity(intent)
            }

            // Opens the category dialog for the trip at this position. Its callbacks nest further
            // dialogs: adding or editing a custom category, and from there a confirmation before
            // deleting one.
            override fun onIconClick(position: Int) {
                val setTripCategoryDialog = SetTripCategoryDialogView()
                setTripCategoryDialog.setOnClickCallback(object : SetTripCategoryDialogView.OnClickCallback{
                    override fun onAddEditCategory(edit: Boolean, customNo: Int, catTitle: String) {
                        val addNewCategoryDialog = AddNewCategoryDialog()
                        addNewCategoryDialog.isEdit(edit, customNo, catTitle)
                        addNewCategoryDialog.setOnClickCallback(object : AddNewCategoryDialog.OnClickCallback{
                            override fun onDeleteCategory(customCategoryNumber: Int) {
                                val deleteQuestion = resources.getString(R.string.category_delete_question)
                                val deleteInfo = resources.getString(R.string.category_delete_info)

                                val moblyDialogView = MoblyDialogView.newInstance(deleteQuestion, deleteInfo, 21)
                                moblyDialogView.setOnClickCallback(object : MoblyDialogView.OnClickCallback{
                                    // The local list is updated straight away, without waiting for
                                    // the server's delete answer. Trips whose category equals the
                                    // deleted slot become "NONE", and the matching customCategory
                                    // field is cleared only once the server responds.
                                    override fun deleteCategory() {
                                        setTripCategoryDialog.deleteCategory(customCategoryNumber)
                                        val list = adapter!!.items

                                        var customToDelete = ""
                                        when(customCategoryNumber){
                                            1 -> {
                                                customToDelete = "CUSTOM1"
                                                val restClient = MoblyRestClient(3)
                                                restClient.deleteCustomCategory(customCategory1?.id.toString(), object : Callback<Void>{
                                                    override fun onResponse(call: Call<Void>, response: Response<Void>) {
                                                        if (activity != null) {
                                                            (activity as HomeActivity).hideLoading()
                                                        }
                                                        customCategory1 = null
                                                    }

                                                    override fun onFailure(call: Call<Void>, t: Throwable) {
                                                        if (activity != null) {
                                                            (activity as HomeActivity).hideLoading()
                                                        }
                                                    }
                                                })
                                            }

                                            2 -> {
                                                customToDelete = "CUSTOM2"
                                                val restClient = MoblyRestClient(3)
                                                restClient.deleteCustomCategory(customCategory2?.id.toString(), object : Callback<Void>{
                                                    override fun onResponse(call: Call<Void>, response: Response<Void>) {
                                                        if (activity != null) {
                                                            (activity as HomeActivity).hideLoading()
                                                        }
                                                        customCategory2 = null
                                                    }

                                                    override fun onFailure(call: Call<Void>, t: Throwable) {
                                                        if (activity != null) {
                                                            (activity as HomeActivity).hideLoading()
                                                        }
                                                    }
                                                })
                                            }
                                        }

                                        // This marks every trip in the adapter with the deleted
                                        // slot's category, not only the trip whose icon was
                                        // tapped.
                                        for (trip in list) {
                                            if (trip.category.equals(customToDelete)) {
                                                trip.category = "NONE"
                                            }
                                        }
                                        adapter?.notifyDataSetChanged()

                                        setTripCategoryDialog.dismiss()
                                    }
                                })
                                moblyDialogView.show(activity?.supportFragmentManager, "deleteDialog")
                            }


                            // Creates a new custom category or renames one. A new category takes
                            // color "CUSTOM1" when slot 1 is free, otherwise "CUSTOM2".
                            override fun onSaveClick(titleString: String) {
                                val customModel = CustomCategoryModel()
                                customModel.label = titleString
                                if (activity != null) {
                                    (activity as HomeActivity).showLoading()
                                }
                                if (!edit) {
                                    if (customCategory1 == null) {
                                        customModel.color = "CUSTOM1"
                                    } else {
                                        customModel.color = "CUSTOM2"
                                    }

                                    MoblyRestClient(3).addCustomCategory(customModel, object : CustomCallback<CustomCategoryModel>{

                                        // The slot is chosen again when the response arrives. The
                                        // response goes into slot 1 if it is still null at that
                                        // moment, otherwise into slot 2, and the dialog is shown
                                        // the new category.
                                        override fun onSuccess(responseBody: CustomCategoryModel) {
                                            if (customCategory1 == null) {
                                                customCategory1 = responseBody
                                                customCategory1?.let { setTripCategoryDialog.setNewCategory(it, edit) }
                                            } else {
                                                customCategory2 = responseBody
                                                customCategory2?.let { setTripCategoryDialog.setNewCategory(it, edit) }
                                            }
                                            if (activity != null) {
                                                (activity as HomeActivity).hideLoading()
                                            }
                                        }

                                        override fun onFailed(throwable: Throwable) {
                                            if (activity != null) {
                                                (activity as HomeActivity).hideLoading()
                                            }
                                        }

                                        override fun onUnauthorized() {
                                            if (activity != null) {
                                                (activity as HomeActivity).hideLoading()
                                            }
                                        }
                                    })

                                } else {
                                    // customNo chooses the slot to edit. The local label changes
                                    // before the server call, so a failed edit leaves the new
                                    // label in memory. Any customNo other than 1 or 2 sends an
                                    // empty id and leaves color unset.
                                    var customId = ""
                                    when (customNo) {
                                        1 -> {
                                            customId = customCategory1?.id.toString()
                                            customCategory1?.label = titleString
                                            customModel.color = "CUSTOM1"
                                        }
                                        2 -> {
                                            customId = customCategory2?.id.toString()
                                            customCategory2?.label = titleString
                                            customModel.color = "CUSTOM2"
                                        }
                                    }

                                    MoblyRestClient(3).editCustomCategory(customId, customModel, object : CustomCallback<CustomCategoryModel>{
                                        override fun onSuccess(responseBody: CustomCategoryModel) {
                                            setTripCategoryDialog.setNewCategory(responseBody, edit)
                                            if (activity != null) {
                                                (activity as HomeActivity).hideLoading()
                                            }
                                        }

                                        override fun onFailed(throwable: Throwable) {
                                            if (activity != null) {
                                                (activity as HomeActivity).hideLoading()
                                            }
                                        }

                                        override fun onUnauthorized() {
                                            if (activity != null) {
                                                (activity as HomeActivity).hideLoading()
                                            }
                                        }
                                    })

                                }

                            }

                        })
                addNewCategoryDialog.show(activity?.supportFragmentManager, "addDialog")

                    }

                    // Maps the dialog's choice to a trip category and sends it to the server for
                    // this one trip. A category of -1 does nothing. For example, choice 3 sets the
                    // item to "CUSTOM1" and sends customCategory1's id as a string, while choice 2
                    // sends "NONE".
                    override fun onApplyCategory(category: Int) {
                        if (category != -1) {
                            adapter?.getItem(position)?.let { item ->
                                val tripCategories = ArrayList<SingleTripCategoryModel>()
                                var categoryValue = "NONE"
                                when (category) {
                                    0 -> {
                                        item.category = "BUSINESS"
                                        categoryValue = "BUSINESS"
                                    }
                                    1 -> {
                                        item.category = "PRIVATE"
                                        categoryValue = "PRIVATE"
                                    }
                                    2 -> {
                                        item.category = "NONE"
                                    }
                                    3 -> {
                                        item.category = "CUSTOM1"
                                        categoryValue = customCategory1?.id.toString()
                                    }
                                    4 -> {
                                        item.category = "CUSTOM2"
                                        categoryValue = customCategory2?.id.toString()
                                    }
                                    else -> {
                                        // A choice outside 0 to 4 leaves the item's local category
                                        // unchanged and sends an empty category value.
                                        categoryValue = ""
                                    }
                                }

                                val tripCategory = SingleTripCategoryModel()
                                tripCategory.id = item.id
                                tripCategory.category = categoryValue
                                tripCategories.add(tripCategory)
                                // The list is unchecked, checkboxes are hidden and
                                // OnApplyCategoryEvent is posted right after the request starts,
                                // whatever the server later answers.
                                item.isChecked = false

                                val categoryRequest = TripCategoryRequestModel()
                                categoryRequest.trips = tripCategories
                                if (activity != null) {
                                    (activity as HomeActivity).showLoading()
                                }

                                MoblyRestClient(3).updateTripCategory(categoryRequest, object : CustomCallback<List<SingleTrip>>{
                                    override fun onSuccess(responseBody: List<SingleTrip>) {
                                        if (activity != null) {
                                            (activity as HomeActivity).hideLoading()
                                        }
                                    }

                                    override fun onFailed(throwable: Throwable) {
                                        if (activity != null) {
                                            (activity as HomeActivity).hideLoading()
                                        }
                                    }

                                    override fun onUnauthorized() {
                                        if (activity != null) {
                                            (activity as HomeActivity).hideLoading()
                                        }
                                    }
                                })

                                adapter?.setShowCheckBoxes(false)
                                adapter?.notifyDataSetChanged()
                                EventBus.getDefault().post(OnApplyCategoryEvent())
                            }
                        }
                    }

                })

                // Known custom categories are passed to the dialog before it is shown, so both
                // slots appear as existing categories.
                if (customCategory1 != null)
                    customCategory1?.let { setTripCategoryDialog.setNewCategoryInBackground(it, true) }
                if (customCategory2 != null)
                    customCategory2?.let { setTripCategoryDialog.setNewCategoryInBackground(it, true) }

                setTripCategoryDialog.show(activity?.supportFragmentManager, "dialog")
            }

        })

        // Loads the next page when the last row becomes visible. For example, with 15 items and
        // last visible position 14, the count 15 equals itemCount, so with loadMore true the
        // listener adds 15 to pageOffset and requests 15 trips at that offset.
        val customLayoutManager= binding.recycler.layoutManager as CustomLinearLayoutManager
        binding.recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val totalItemCount: Int = customLayoutManager.findLastVisibleItemPosition() + 1
                if (recyclerView.adapter != null) {
                    if (totalItemCount == recyclerView.adapter!!.itemCount) {
                        if (loadMore) {
                            loadMore = false
                            pageOffset += 15
                            fetchTrips(15, pageOffset, true)
                        }
                    }
                }
            }
        })

    }

    /**
     * Builds a TreeMap from month number to the trips of that month. The trips keep their input
     * order within each list, and an empty input gives an empty map.
     */
    fun groupTripsByMonth(tripsList: ArrayList<SingleTrip>): TreeMap<Int, ArrayList<SingleTrip>> {
        val map = TreeMap<Int, ArrayList<SingleTrip>>()
        for (trip in tripsList) {
            var list = map[trip.month]
            if (list == null) {
                list = ArrayList()
                map[trip.month] = list
            }
            list.add(trip)
        }

        return map
    }

    /**
     * Loads the user's custom categories and places each one into slot 1 or 2 by its color. Only
     * counts of 1 or 2 are read. Colors other than "CUSTOM1" and "CUSTOM2" are ignored, and
     * failure or an unauthorized answer leaves both slots as they were.
     */
    fun getCustomCategories() {
        MoblyRestClient(3).getCustomCategories(object : CustomCallback<CustomCategoriesResponseModel>{
            override fun onSuccess(responseBody: CustomCategoriesResponseModel) {
                val categoriesNumber = responseBody.count
                when (categoriesNumber?.toInt()) {
                    1 -> {
                        val results = responseBody.results
                        if (results != null) {
                            when (results[0].color) {
                                "CUSTOM1" -> {
                                    customCategory1 = results[0]
                                }
                                "CUSTOM2" -> {
                                    customCategory2 = results[0]
                                }
                            }
                        }
                    }
                    2 -> {
                        val results = responseBody.results
                        if (results != null) {
                            when (results[0].color) {
                                "CUSTOM1" -> {
                                    customCategory1 = results[0]
                                }
                                "CUSTOM2" -> {
                                    customCategory2 = results[0]
                                }
                            }

                            when (results[1].color) {
                                "CUSTOM1" -> {
                                    customCategory1 = results[1]
                                }
                                "CUSTOM2" -> {
                                    customCategory2 = results[1]
                                }
                            }
                        }
                    }
                }
            }

            override fun onFailed(throwable: Throwable) {

            }

            override fun onUnauthorized() {

            }

        })
    }

    /**
     * Returns the localized "today" or "yesterday" text, or a formatted date, for the given time.
     * For example, when the current date is 10 May, 10 May gives today, 9 May gives yesterday, 10
     * April gives "10 April", and a date in another year includes the year. The day difference is
     * checked only within the same month, so 30 April seen on 1 May gets a dated title.
     */
    fun getTripTitleDay(neededTimeMilis: Long): String {
        val calNow = Calendar.getInstance()
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = neededTimeMilis

        var dateText: String

        if (calendar[Calendar.YEAR] == calNow[Calendar.YEAR]) {
            if (calendar[Calendar.MONTH] == calNow[Calendar.MONTH]) {
                if (calNow[Calendar.DATE] == calendar[Calendar.DATE]) {
                    dateText =
                        MoblyApp.getInstance().appContext.resources.getString(R.string.time_today)
                } else if (calNow[Calendar.DATE] - calendar[Calendar.DATE] == 1) {
                    dateText =
                        MoblyApp.getInstance().appContext.resources.getString(R.string.time_yesterday)
                } else {

                    dateText = DateFormat.format("dd MMMM", calendar).toString()
                }
            } else {
                dateText = DateFormat.format("dd MMMM", calendar).toString()
            }
        } else {
            dateText = DateFormat.format("dd MMMM yyyy", calendar).toString()
        }
        return dateText
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // results must be an ArrayList at runtime, otherwise this cast throws a
        // ClassCastException.
        tripResponseFromHome = (arguments?.getParcelable("trips") ?:Trips())
        tripsList= tripResponseFromHome.results as ArrayList<SingleTrip>
    }

    companion object {
        /**
         * Stores the trips under the "trips" key, which onCreate reads back.
         */
        fun newInstance(trips: Trips): CarTripsFragment {

            val args = Bundle()
            val myFragment = CarTripsFragment()
            args.putParcelable("trips", trips)
            myFragment.arguments = args

            return myFragment
        }
    }

    /**
     * binding is assigned here and must exist before onViewCreated, processTrips and the event
     * handlers use it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding =  DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_trips_car,
            container,
            false
        )
        return binding.root
    }


    /**
     * Shows the empty-category view instead of the list and re-arms paging. Its "show all" link
     * brings the list back, hands the adapter every accumulated trip without duplicate ids, and
     * posts OnShowAllTripsFilterEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowNoTripsAvailable(ev: ShowNoTripsAvailableEvent) {
        loadMore = true

        binding.recycler.visibility = View.GONE
        binding.containerNoTripsWithCategory.visibility = View.VISIBLE

        binding.tvShowAllTrips.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                binding.recycler.visibility = View.VISIBLE
                binding.containerNoTripsWithCategory.visibility = View.GONE

                val adapter = binding.recycler.adapter as TripsAdapter
                adapter.addData(itemsForAdapter.distinctBy { it.id } as ArrayList<SingleTrip>)
                EventBus.getDefault().post(OnShowAllTripsFilterEvent())
            }
        })

    }

    /**
     * Shows the filtered trips from the event, without duplicate ids. loadMore is cleared, so
     * scrolling to the end of a filtered list requests no page until something sets it true again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowTripsAvailable(ev: ShowTripsAvailableEvent) {
        loadMore = false

        binding.recycler.visibility = View.VISIBLE
        binding.containerNoTripsWithCategory.visibility = View.GONE
        val adapter = binding.recycler.adapter as TripsAdapter

        adapter.addFilteredData(ev.tripItemsFiltered.distinctBy { it.id } as ArrayList<SingleTrip>)

    }


    override fun onStart() {
        super.onStart()
        isStarted = true
        EventBus.getDefault().register(this)
    }


    override fun onStop() {
        super.onStop()
        isStarted = false
        EventBus.getDefault().unregister(this)
    }

    /**
     * mccpRestClient is created before processTrips, because the scroll listener that setupAdapter
     * installs calls fetchTrips with it. Custom categories are requested after the list is set up,
     * so the category dialogs see them only once that call returns.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mccpRestClient = MoblyRestClient(3)
        MoblyAnalytics.log("visit car trips", null)
        // show trips
        if (!tripsList.isNullOrEmpty()) {
            // onStart runs after onViewCreated, so this fragment is not registered yet when it
            // posts TripsHasItemsEvent. Only other subscribers receive it.
            EventBus.getDefault().post(TripsHasItemsEvent(true))
            binding.tripsFragmentSwipe.visibility = View.VISIBLE
            binding.noTripsContainer.visibility = View.GONE
            processTrips(tripsList, false)
        } else {
            EventBus.getDefault().post(TripsHasItemsEvent(false))
            binding.tripsFragmentSwipe.visibility = View.GONE
            binding.noTripsContainer.visibility = View.VISIBLE
        }

        getCustomCategories()
    }


    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

}
