/*
 * Shows a paged list of the user's trips by other transport modes, starting from a Trips payload
 * passed in the fragment arguments and fetching further pages of 15 from the REST client whenever
 * the list is scrolled to its end. Each trip gets a month, month name, day title and start date,
 * is grouped by month, sorted, and handed to a TripsAdapter; later pages go through the adapter's
 * addData. EventBus links it to other screens: it posts whether trips exist and the adapter it
 * built, and between onStart and onStop it receives events that switch between a filtered list and
 * a "no trips for this category" panel. A mode-picker dialog sends the chosen mode to the server
 * and redraws the list on success.
 */
package air.be.mobly.goapp.fragments

import air.be.mobly.goapp.MoblyAnalytics
import air.be.mobly.goapp.MoblyApp
import air.be.mobly.goapp.MoblyUtils
import air.be.mobly.goapp.R
import air.be.mobly.goapp.activities.HomeActivity
import air.be.mobly.goapp.adapters.TripsAdapter
import air.be.mobly.goapp.databinding.FragmentTripsCarBinding
import air.be.mobly.goapp.events.OnShowAllTripsFilterEvent
import air.be.mobly.goapp.events.SetTripsAdapterEvent
import air.be.mobly.goapp.events.ShowNoTripsAvailableEvent
import air.be.mobly.goapp.events.ShowTripsAvailableEvent
import air.be.mobly.goapp.events.TripsHasItemsEvent
import air.be.mobly.goapp.models.CustomCategoriesResponseModel
import air.be.mobly.goapp.models.CustomCategoryModel
import air.be.mobly.goapp.models.TripType
import air.be.mobly.goapp.models.UpdateDortelorTripModel
import air.be.mobly.goapp.models.trips.SingleTrip
import air.be.mobly.goapp.models.trips.Trips
import air.be.mobly.goapp.network.CustomCallback
import air.be.mobly.goapp.network.MoblyRestClient
import air.be.mobly.goapp.viewUtils.CustomLinearLayoutManager
import air.be.mobly.goapp.viewUtils.dialog.SelectTripTypeDialog

import android.os.Bundle
import android.text.format.DateFormat
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.dbflow5.isNotNullOrEmpty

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

class OtherTripsFragment : BaseFragment() {
    lateinit var binding: FragmentTripsCarBinding
    private var started: Boolean = false
    /**
     * Filled by getCustomCategories from the server category whose colour is CUSTOM1, and stays
     * null until that response arrives or if no such category exists; custom2Category works the
     * same way for CUSTOM2.
     */
    var custom1Category: CustomCategoryModel? = null
    var custom2Category: CustomCategoryModel? = null
    var updateAll = false
    var adapter: TripsAdapter? = null
    var numberOfSelectedTrips: Int = 0
    private lateinit var restClient: MoblyRestClient
    /**
     * Rebuilt on every addTrips call from that call's trips only, keyed by the zero-based Calendar
     * month, so January is 0.
     */
    private lateinit var tripsMap: TreeMap<Int, ArrayList<SingleTrip>>
    /**
     * Offset of the last requested page. It grows by 15 on each scroll-triggered load and is
     * rolled back when that load fails.
     */
    private var tripsOffset = 0
    lateinit var tripResponseFromHome: Trips
    /**
     * Gate that keeps at most one scroll-triggered page request in flight. Starting a request
     * clears it; a successful addTrips, a failed request or onShowNoTripsAvailable sets it again,
     * and onShowTripsAvailable clears it.
     */
    var loadMore = true
    /**
     * Accumulates every trip added across all pages. This class never clears it.
     */
    var itemsForAdapter: ArrayList<SingleTrip> = ArrayList()
    var tripsList = java.util.ArrayList<SingleTrip>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val tripsFromArgs = this.arguments?.getParcelable<Trips>("trips") ?: Trips()
        tripResponseFromHome = tripsFromArgs
        // The cast requires results to be an ArrayList at runtime; any other list type throws
        // ClassCastException here.
        tripsList = tripResponseFromHome.results as ArrayList<SingleTrip>
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_trips_car, container, false)
        return binding.root
    }

    /**
     * Annotates each incoming trip with date data, appends the trips to itemsForAdapter via the
     * month map, and then either builds the recycler on the first load or passes the accumulated
     * list to the existing adapter on a load-more.
     */
    private fun addTrips(trips: List<SingleTrip>, fromLoadMore: Boolean) {
        val tempTrips = java.util.ArrayList<SingleTrip>()
        for (trip in trips) {
            Log.d("date", trip.startAt.toString())
            var simpleDateFormat: Date? = null
            // When startAt is null, the calendar keeps the current time, so the trip gets the
            // current month and the "today" title while startDate stays null.
            if (trip.startAt != null) simpleDateFormat = MoblyUtils.getDateWithIsoFormat(trip.startAt!!)
            val calendar = Calendar.getInstance()
            if (simpleDateFormat != null) calendar.time = simpleDateFormat
            trip.month = calendar.get(Calendar.MONTH)
            trip.monthName = calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault())
            trip.tripDayTitle = getTripTitleDay(calendar.timeInMillis)
            trip.startDate = simpleDateFormat
            tempTrips.add(trip)
        }
        // The map iterates months in ascending order, but the sort below reorders the whole
        // accumulated list by SingleTrip's own ordering, which decides the final order.
        tripsMap = groupByMonth(tempTrips)
        for (month in tripsMap.keys) {
            for (singleTrip in tripsMap[month]!!) {
                Log.d("dateInMap", singleTrip.startAt.toString())
                itemsForAdapter.add(singleTrip)
            }
        }
        itemsForAdapter.sort()
        for (trip in itemsForAdapter) {
            // Copies the two custom colours into category; trips with any other colour keep the
            // category they came with.
            if (trip.categoryColour == "CUSTOM1")
                trip.category = "CUSTOM1"
            else if (trip.categoryColour == "CUSTOM2")
                trip.category = "CUSTOM2"
        }
        if (fromLoadMore) {
            // On a load-more, paging is re-armed and the whole accumulated list, not just the new
            // page, is passed to addData.
            loadMore = true
            (binding.recycler.adapter as TripsAdapter).addData(itemsForAdapter)
        } else {
            if (activity != null) {
                Log.d("TRIP LIST", "ADDED")
                // The first load builds a new adapter with duplicates removed by id, keeping each
                // id's first occurrence. It is skipped when the fragment is no longer attached to
                // an activity.
                setupRecycler(itemsForAdapter.distinctBy { it.id } as ArrayList<SingleTrip>)
            }
        }
    }

    /**
     * On an empty page loadMore stays false, so scrolling to the end requests no further pages. A
     * failed or unauthorized page takes its offset back and re-arms paging.
     */
    private fun loadTrips(callLimit: Int, callOffset: Int, fromLoadMore: Boolean) {
        (activity as HomeActivity).showLoading()
        // Limit and offset go to the client as strings.
        restClient.getDortelorTrips(callLimit.toString(), callOffset.toString(), object : CustomCallback<Trips> {
            override fun onUnauthorized() {
                if (activity != null) (activity as HomeActivity).hideLoading()
                // Rolls back the scroll-triggered offset so the same page is asked for again. For
                // example, the offset rises from 15 to 30 on a scroll, the request fails, it
                // returns to 15, and the next scroll to the end requests offset 30 once more.
                if (fromLoadMore) { tripsOffset -= callLimit; loadMore = true }
            }

            override fun onFailed(throwable: Throwable) {
                if (activity != null) (activity as HomeActivity).hideLoading()
                if (fromLoadMore) { tripsOffset -= callLimit; loadMore = true }
            }

            override fun onSuccess(responseBody: Trips) {
                if (activity != null) (activity as HomeActivity).hideLoading()
                // With a zero count nothing reaches addTrips, so on the first load no recycler is
                // set up.
                if (responseBody.count > 0) {
                    addTrips(responseBody.results, fromLoadMore)
                }
            }
        })
    }

    private fun setupRecycler(itemsForAdapter: ArrayList<SingleTrip>) {
        val currentCar = this.currentCar
        // hasCar is true only when BaseFragment's currentCar exists and its model is non-empty;
        // the adapter receives this flag.
        val hasCar: Boolean = currentCar != null && currentCar.model.isNotNullOrEmpty()
        binding.recycler.layoutManager = CustomLinearLayoutManager(MoblyApp.instance.appContext)
        adapter = TripsAdapter(activity as HomeActivity, itemsForAdapter, hasCar, true)
        // Posts the new adapter so that EventBus subscribers can reach the same instance that the
        // recycler shows.
        EventBus.getDefault().post(SetTripsAdapterEvent(adapter))
        binding.recycler.adapter = adapter
        adapter?.setOnItemClickListener(OtherTripsClickListener(this))
        val layoutManager = binding.recycler.layoutManager as CustomLinearLayoutManager
        // A scroll listener is added on each call. setupRecycler runs only from the first-load
        // path of addTrips.
        binding.recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
                // Adding 1 turns the zero-based position into a count. With 15 items and index 14
                // as the last one visible, 15 equals itemCount and a load is triggered.
                val lastItemPos = layoutManager.findLastVisibleItemPosition() + 1
                if (view.adapter != null && lastItemPos == view.adapter!!.itemCount) {
                    if (loadMore) {
                        loadMore = false
                        // The first scroll-triggered load asks for limit 15 at offset 15, which is
                        // trips 16 to 30 of the server list; the next asks for offset 30.
                        tripsOffset += 15
                        loadTrips(15, tripsOffset, true)
                    }
                }
            }
        })
    }

    /**
     * Builds twelve mode options, each pairing a key with its localized label. Choosing one
     * converts the label through the trip's convertMode, stores the result on the adapter item at
     * position, and sends the mode to the server with validated set to true.
     */
    fun createTripTypeDialog(position: Int): SelectTripTypeDialog {

        val tripList: ArrayList<TripType> = ArrayList()
        tripList.add(TripType("walk", MoblyApp.instance.appContext.getString(R.string.trip_type_walk)))
        tripList.add(TripType("run", MoblyApp.instance.appContext.getString(R.string.trip_type_run)))
        tripList.add(TripType("train", MoblyApp.instance.appContext.getString(R.string.trip_type_train)))
        tripList.add(TripType("tram", MoblyApp.instance.appContext.getString(R.string.trip_type_tram)))
        tripList.add(TripType("boat", MoblyApp.instance.appContext.getString(R.string.trip_type_boat)))
        tripList.add(TripType("airplane", MoblyApp.instance.appContext.getString(R.string.trip_type_flight)))
        tripList.add(TripType("bike", MoblyApp.instance.appContext.getString(R.string.trip_type_bike)))
        tripList.add(TripType("bus", MoblyApp.instance.appContext.getString(R.string.trip_type_bus)))
        tripList.add(TripType("metro", MoblyApp.instance.appContext.getString(R.string.trip_type_metro)))
        tripList.add(TripType("scooter", MoblyApp.instance.appContext.getString(R.string.trip_type_moto)))
        tripList.add(TripType("ferry", MoblyApp.instance.appContext.getString(R.string.trip_type_ferry)))
        tripList.add(TripType("question-small", MoblyApp.instance.appContext.getString(R.string.trip_type_other)))
        val dialog = SelectTripTypeDialog().newInstance(tripList)
        dialog.setOnClickCallback(object : SelectTripTypeDialog.OnClickCallback {
            override fun onSelectTripTypeClick(tripType: TripType) {
                val trip = adapter?.getItem(position)
                // The local item changes before the request is sent, so it keeps the new mode even
                // if the update fails; the list is only redrawn on success.
                trip?.mode = trip?.convertMode(tripType.tripTitle)
                (activity as HomeActivity).showLoading()
                val tripToUpdate = UpdateDortelorTripModel()
                tripToUpdate.mode = trip?.mode
                tripToUpdate.validated = true
                // A separate client built with the same constructor argument that onViewCreated
                // uses.
                val restClient = MoblyRestClient(3)
                restClient.updateDortelorTripModel(trip?.id.toString(), tripToUpdate, object : Callback<Void> {

                    // The as? cast lets a detached fragment skip hiding the spinner when the
                    // callback arrives late.
                    override fun onFailure(call: Call<Void>, t: Throwable) {
                        (activity as? HomeActivity)?.hideLoading()
                    }

                    override fun onResponse(call: Call<Void>, response: Response<Void>) {
                        (activity as? HomeActivity)?.hideLoading()
                        if (response.isSuccessful) {
                            adapter?.notifyDataSetChanged()

                        }
                    }
                })

            }
        })
        return dialog
    }

    /**
     * Buckets trips by month and keeps input order within each bucket. For example, trips a, b, c
     * in months 2, 0, 2 give {0: [b], 2: [a, c]}, and iteration runs month 0 before month 2.
     */
    private fun groupByMonth(tripsList: java.util.ArrayList<SingleTrip>): TreeMap<Int, java.util.ArrayList<SingleTrip>> {
        val map = TreeMap<Int, java.util.ArrayList<SingleTrip>>()
        for (trip in tripsList) {
            var tempList = map[trip.month]
            if (tempList == null) {
                tempList = java.util.ArrayList()
                map[trip.month] = tempList
            }
            tempList.add(trip)
        }
        return map
    }

    /**
     * Reads only the first one or two results, and only when count is exactly 1 or 2. A null count
     * or any other value matches no branch, and failures leave both categories unchanged. For
     * example, count 2 with colours CUSTOM2 then CUSTOM1 sets custom2Category to results[0] and
     * custom1Category to results[1].
     */
    fun getCustomCategories() {
        val restClient = MoblyRestClient(3)
        restClient.getCustomCategories(object : CustomCallback<CustomCategoriesResponseModel> {
            override fun onUnauthorized() {
            }

            override fun onFailed(throwable: Throwable) {
            }

            override fun onSuccess(responseBody: CustomCategoriesResponseModel) {
                when (responseBody.count?.toInt()) {
                    1 -> when (responseBody.results?.get(0)?.color) {
                        "CUSTOM1" -> custom1Category = responseBody.results?.get(0)
                        "CUSTOM2" -> custom2Category = responseBody.results?.get(0)
                    }
                    2 -> {
                        when (responseBody.results?.get(0)?.color) {
                            "CUSTOM1" -> custom1Category = responseBody.results?.get(0)
                            "CUSTOM2" -> custom2Category = responseBody.results?.get(0)
                        }
                        when (responseBody.results?.get(1)?.color) {
                            "CUSTOM1" -> custom1Category = responseBody.results?.get(1)
                            "CUSTOM2" -> custom2Category = responseBody.results?.get(1)
                        }
                    }
                }
            }
        })
    }

    /**
     * "Today" and "yesterday" are only chosen within the same year and month. With today on 10
     * March, a trip on 9 March gives "yesterday", a trip on 28 February gives "28 February", and a
     * trip in an earlier year adds the year to the date. A later day in the same month also falls
     * through to the plain date.
     */
    fun getTripTitleDay(neededTimeMilis: Long): String {
        val today = Calendar.getInstance()
        val neededTime = Calendar.getInstance()
        neededTime.timeInMillis = neededTimeMilis
        return if (neededTime.get(Calendar.YEAR) == today.get(Calendar.YEAR)) {
            if (neededTime.get(Calendar.MONTH) == today.get(Calendar.MONTH)) {
                if (today.get(Calendar.DATE) == neededTime.get(Calendar.DATE)) {
                    MoblyApp.instance.appContext.resources.getString(R.string.time_today)
                } else if (today.get(Calendar.DATE) - neededTime.get(Calendar.DATE) == 1) {
                    MoblyApp.instance.appContext.resources.getString(R.string.time_yesterday)
                } else {
                    DateFormat.format("dd MMMM", neededTime).toString()
                }
            } else {
                DateFormat.format("dd MMMM", neededTime).toString()
            }
        } else {
            DateFormat.format("dd MMMM yyyy", neededTime).toString()
        }
    }

    /**
     * Delivered on the main thread, and only while the fragment is registered between onStart and
     * onStop.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowNoTripsAvailable(ev: ShowNoTripsAvailableEvent) {
        // Hides the list, shows the empty-category panel and re-arms paging. Tapping "show all"
        // restores the list, feeds the deduplicated accumulated trips back to the adapter and
        // posts OnShowAllTripsFilterEvent to subscribers.
        loadMore = true
        binding.recycler.visibility = View.GONE
        binding.containerNoTripsWithCategory.visibility = View.VISIBLE
        binding.tvShowAllTrips.setOnClickListener {
            binding.recycler.visibility = View.VISIBLE
            binding.containerNoTripsWithCategory.visibility = View.GONE
            (binding.recycler.adapter as TripsAdapter).addData(itemsForAdapter.distinctBy { it.id } as ArrayList<SingleTrip>)
            EventBus.getDefault().post(OnShowAllTripsFilterEvent())
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowTripsAvailable(ev: ShowTripsAvailableEvent) {
        // Clearing loadMore means reaching the end of the filtered list requests no further pages.
        loadMore = false
        binding.recycler.visibility = View.VISIBLE
        binding.containerNoTripsWithCategory.visibility = View.GONE
        (binding.recycler.adapter as TripsAdapter).addFilteredData(ev.tripItemsFiltered.distinctBy { it.id } as ArrayList<SingleTrip>)
    }

    override fun onStart() {
        super.onStart()
        started = true
        // Registration is needed for the @Subscribe methods to receive events. The matching
        // unregister in onStop keeps the two calls balanced across restarts.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        started = false
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // restClient has to exist before loadTrips runs. Paging only starts from the scroll
        // listener that setupRecycler adds below, so creating it here comes first.
        restClient = MoblyRestClient(3)
        MoblyAnalytics.log("visit overview trips other mobility", null)
        // When the first page is empty, the no-trips container is shown and no recycler or scroll
        // listener is set up, so no further pages are ever requested.
        if (tripsList.isNotEmpty()) {
            EventBus.getDefault().post(TripsHasItemsEvent(true))
            binding.tripsFragmentSwipe.visibility = View.VISIBLE
            binding.noTripsContainer.visibility = View.GONE
            addTrips(tripsList, false)
        } else {
            EventBus.getDefault().post(TripsHasItemsEvent(false))

            binding.tripsFragmentSwipe.visibility = View.GONE
            binding.noTripsContainer.visibility = View.VISIBLE
            binding.tvRegisterSubtitle.text =
                MoblyApp.instance.appContext.resources.getString(R.string.no_other_trips)
        }
        // Custom categories are fetched whether or not trips were found.
        getCustomCategories()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
    }

    companion object {
        /**
         * The "trips" key matches the one read in onCreate.
         */
        fun newInstance(trips: Trips): OtherTripsFragment {
            val tripsFragment = OtherTripsFragment()
            val bundle = Bundle()
            bundle.putParcelable("trips", trips)
            tripsFragment.arguments = bundle
            return tripsFragment
        }
    }
}
