/*
 * Shows the trips screen. Two REST requests fetch dongle trips and Dortelor trips. A main-thread
 * Handler counts their completion messages, and once both have reported it puts the car trips
 * child fragment in the activity's content container. Buttons then swap that container between car
 * and other trips, and each swap points itemsForAdapter and tripsAdapter at the child now shown;
 * the category filter, selection mode and select-all all read those two fields. Filter results go
 * out on EventBus rather than to the list directly, and other components report back through
 * EventBus subscribers that run on the main thread while the fragment is registered between
 * onStart and onStop.
 */
package air.be.mobly.goapp.fragments

import air.be.mobly.goapp.MoblyAnalytics
import air.be.mobly.goapp.MoblyApp
import air.be.mobly.goapp.R
import air.be.mobly.goapp.activities.HomeActivity
import air.be.mobly.goapp.activities.trips.ExportTripsActivity
import air.be.mobly.goapp.adapters.TripsAdapter
import air.be.mobly.goapp.databinding.FragmentTripsBaseBinding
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
import air.be.mobly.goapp.models.trips.SingleTrip
import air.be.mobly.goapp.models.trips.Trips
import air.be.mobly.goapp.models.user.User
import air.be.mobly.goapp.network.CustomCallback
import air.be.mobly.goapp.network.MoblyRestClient
import air.be.mobly.goapp.viewUtils.dialog.TripsMenuDialog

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Html
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.dbflow5.config.FlowManager
import com.dbflow5.query.SQLite

import java.util.ArrayList

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * Holds selection-mode state for whichever trips list is showing; the list itself belongs to the
 * child fragment and is reached only through tripsAdapter and itemsForAdapter.
 */
class TripsBaseFragment : Fragment() {

    lateinit var binding : FragmentTripsBaseBinding
    /**
     * True while checkboxes are shown; the back key and ivBack end it through exitSelectionMode.
     */
    private var selectionMode = false
    /**
     * Tracks the last select-all toggle; the next tap sets every item's isChecked to the opposite
     * of this value.
     */
    private var allSelected = false

    /**
     * Filled by getCustomCategories according to each result's color, "CUSTOM1" into this slot and
     * "CUSTOM2" into the next; a null slot leaves its label out of the filter dialog.
     */
    var customCategory1: CustomCategoryModel? = null
    var customCategory2: CustomCategoryModel? = null

    /**
     * Reset to 0 when selection mode starts, and set to the item count or 0 by select-all.
     */
    var numberOfSelectedTrips = 0

    lateinit var homeActivity: HomeActivity

    var tripsAdapter: TripsAdapter? = null
    private var started = false

    /**
     * numberOfTasks is set to 2 in onViewCreated; every message whose what equals
     * completionMessage (0) raises completedTasks, and reaching numberOfTasks shows the car trips.
     */
    private var numberOfTasks = 0
    private var completedTasks = 0
    private var completionMessage = 0
    private var handler: Handler? = null
    private lateinit var restClient : MoblyRestClient
    /**
     * Both start as empty Trips objects, so a child fragment created before a successful load, or
     * after a load that returned a zero count, receives an empty set.
     */
    private var dongleTrips = Trips()
    private var dortelorTrips = Trips()

    /**
     * Gates both filter result events in postFilteredTrips.
     */
    private var eventsEnabled = true

    /**
     * Points at the list held by the child fragment shown last; every category filter reads it.
     */
    var itemsForAdapter = ArrayList<SingleTrip>()
    var tripsList = ArrayList<SingleTrip>()
    private lateinit var carTripsFragment: CarTripsFragment
    private lateinit var otherTripsFragment: OtherTripsFragment
    private lateinit var fragmentManager: FragmentManager
    private lateinit var transaction: FragmentTransaction

    /**
     * Requests one page of dongle trips. Failure, unauthorized and success each send one
     * completion message and hide the loading indicator, so a failed request still counts toward
     * the two the handler waits for, and dongleTrips keeps its previous value.
     */
    private fun loadDongleTrips (limit: Int, offset: Int, fromLoadMore: Boolean = false) {
        homeActivity.showLoading()
        restClient.getDongleTrips(limit.toString(), offset.toString(), object : CustomCallback<Trips> {
            override fun onFailed(throwable: Throwable) {
                handler?.sendEmptyMessage(completionMessage)
                homeActivity.hideLoading()
            }

            override fun onUnauthorized() {
                handler?.sendEmptyMessage(completionMessage)
                homeActivity.hideLoading()
            }

            override fun onSuccess(responseBody: Trips) {
                // A response with a count of 0 keeps the previous dongleTrips instead of replacing
                // it.
                if (responseBody.count > 0){
                    dongleTrips = responseBody
                }
                handler?.sendEmptyMessage(completionMessage)
                homeActivity.hideLoading()
            }
        })
    }

    private fun loadDortelorTrips (limit: Int, offset: Int, fromLoadMore: Boolean = false) {
        homeActivity.showLoading()
        restClient.getDortelorTrips(limit.toString(), offset.toString(), object : CustomCallback<Trips> {
            override fun onFailed(throwable: Throwable) {
                handler?.sendEmptyMessage(completionMessage)
                homeActivity.hideLoading()
            }

            override fun onUnauthorized() {
                handler?.sendEmptyMessage(completionMessage)
                homeActivity.hideLoading()
            }

            override fun onSuccess(responseBody: Trips) {
                // Same rule as for dongle trips: a zero count leaves dortelorTrips unchanged.
                if (responseBody.count > 0){
                    dortelorTrips = responseBody
                }
                handler?.sendEmptyMessage(completionMessage)
                homeActivity.hideLoading()
            }
        })
    }

    /**
     * Builds a car trips fragment from the dongle trips as they stand once both requests have
     * reported, and makes it the content of the activity's container.
     */
    private fun showCarTripsFragment(){
        carTripsFragment = CarTripsFragment.newInstance(dongleTrips)
        fragmentManager = homeActivity.supportFragmentManager
        transaction = fragmentManager.beginTransaction()
        transaction.replace(R.id.content_fragment, carTripsFragment)
        // commitAllowingStateLoss lets this run from a network callback even after the activity
        // state has been saved, where commit would throw.
        transaction.commitAllowingStateLoss()
        // These references are read from the new instance right after the commit is scheduled,
        // before the transaction runs; a later SetTripsAdapterEvent can replace tripsAdapter.
        itemsForAdapter = carTripsFragment.itemsForAdapter
        tripsAdapter = carTripsFragment.adapter
    }

    /**
     * Restores normal mode. It hides the checkboxes, clears the check flag on the items the
     * adapter reports as selected, and brings back the edit icon, category filter and car/other
     * buttons, whatever the insurance check in onViewCreated decided; the select-category bar is
     * hidden.
     */
    private fun exitSelectionMode(){
        binding.ivEdit.visibility = View.VISIBLE
        selectionMode = false
        allSelected = false
        tripsAdapter?.setShowCheckBoxes(false)
        // With no adapter set yet there is nothing to uncheck.
        if (tripsAdapter?.selected?.isNotEmpty() == true){
            for (t in tripsAdapter!!.selected){
                t.isChecked = false
            }
        }
        tripsAdapter?.notifyDataSetChanged()
        binding.containerSelectCategory.visibility = View.GONE
        binding.containerCategory.visibility = View.VISIBLE
        binding.containerButtons.visibility = View.VISIBLE
    }

    /**
     * An empty list posts ShowNoTripsAvailableEvent; otherwise the list itself goes to subscribers
     * in ShowTripsAvailableEvent.
     */
    private fun postFilteredTrips(tripItemsFiltered: ArrayList<SingleTrip>) {
        if (tripItemsFiltered.isEmpty()) {
            if (eventsEnabled) {
                EventBus.getDefault().post(ShowNoTripsAvailableEvent())
            }
        } else {
            if (eventsEnabled) {
                EventBus.getDefault().post(ShowTripsAvailableEvent(tripItemsFiltered));
            }
        }
    }

    /**
     * Fetches the user's custom categories with its own client; failures and unauthorized
     * responses are ignored, and categories loaded earlier stay in place.
     */
    fun getCustomCategories(){
        val client = MoblyRestClient(3)

        client.getCustomCategories(object : CustomCallback<CustomCategoriesResponseModel> {
            override fun onFailed(throwable: Throwable) {}
            override fun onSuccess(responseBody: CustomCategoriesResponseModel) {
                // Only counts of 1 or 2 are handled; any other count, including null, changes
                // nothing. Each result goes to the slot named by its color, so with count 2 and
                // results ordered CUSTOM2 then CUSTOM1, customCategory1 gets results[1] and
                // customCategory2 gets results[0]. Slots are only assigned here, never cleared.
                when(responseBody.count?.toInt()){
                    1 -> {
                        when(responseBody.results?.get(0)?.color){
                            "CUSTOM1" -> customCategory1 = responseBody.results?.get(0)
                            "CUSTOM2" -> customCategory2 = responseBody.results?.get(0)
                        }
                    }
                    2 -> {
                        when(responseBody.results?.get(0)?.color){
                            "CUSTOM1" -> customCategory1 = responseBody.results?.get(0)
                            "CUSTOM2" -> customCategory2 = responseBody.results?.get(0)
                        }
                        when(responseBody.results?.get(1)?.color){
                            "CUSTOM1" -> customCategory1 = responseBody.results?.get(1)
                            "CUSTOM2" -> customCategory2 = responseBody.results?.get(1)
                        }
                    }
                }
            }

            override fun onUnauthorized() {
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_trips_base,container,false)

        return binding.root
    }

    /**
     * Returning when there is no view keeps requireView from throwing.
     */
    override fun onResume() {
        super.onResume()
        if (view == null) {
            return
        }
        // The root view must be focusable and focused to receive key events for the listener
        // below.
        requireView().isFocusableInTouchMode = true
        requireView().requestFocus()
        // On key release, Back while in selection mode only leaves selection mode and is consumed.
        // Every other key and action returns false, so normal handling, such as leaving the
        // screen, goes on.
        requireView().setOnKeyListener { _, keyCode, event ->
            if (event?.action == KeyEvent.ACTION_UP) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (selectionMode) {
                        exitSelectionMode()
                        return@setOnKeyListener true
                    }
                }
                return@setOnKeyListener false
            } else {
                return@setOnKeyListener false
            }
        }
    }

    /**
     * The subscribers below receive events only while registered; started lets setUserVisibleHint
     * know the fragment is between onStart and onStop.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
        started = true
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
        started = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The client must exist before the two loads below use it.
        restClient = MoblyRestClient(3)
        // Two tasks, the dongle and Dortelor requests below; the counter is reset here because
        // handleMessage compares against it.
        completedTasks = 0
        numberOfTasks = 2

        homeActivity = activity as HomeActivity

        // Both requests ask for the first page, offset 0, with 15 trips each.
        loadDongleTrips(15, 0, fromLoadMore = false)
        loadDortelorTrips(15, 0, fromLoadMore = false)

        // Reads all stored User rows and uses the first; an empty table makes user[0] throw.
        val user = SQLite.select().from(User::class).queryList(FlowManager.getDatabaseForTable(User::class.java))

        // The car/other buttons show only for users with classic insurance (flag 1) or a non-empty
        // policy number.
        if ((user[0] as User).hasClassicInsurance == 1 || (user[0] as User).polisNumber.isNotEmpty()){
            binding.containerButtons.visibility = View.VISIBLE
        } else {
            binding.containerButtons.visibility = View.GONE
        }

        // Shows the car trips once both trip requests have finished
        handler = object: Handler() {
            // Handler() binds to the looper of the thread running onViewCreated, the main thread,
            // so showCarTripsFragment runs on the UI thread.
            override fun handleMessage(msg: Message) {
                if (msg.what == completionMessage) {
                    completedTasks++
                    if (completedTasks >= numberOfTasks) {
                        // The check uses >=, so any completion message after the second one also
                        // shows a new car trips fragment.
                        showCarTripsFragment()
                    }

                }
            }
        }

        // Shows car trips built from the current dongleTrips, highlights this button and greys the
        // other, resets the category label to all, and points the filter list and adapter at the
        // new child.
        binding.btnCar.setOnClickListener{
            carTripsFragment = CarTripsFragment.newInstance(dongleTrips)
            fragmentManager = homeActivity.supportFragmentManager
            transaction = fragmentManager.beginTransaction()
            transaction.replace(R.id.content_fragment, carTripsFragment)
            // Plain commit, unlike showCarTripsFragment; commit throws if the activity state has
            // already been saved.
            transaction.commit()
            binding.btnCar.background =
                ContextCompat.getDrawable(MoblyApp.Companion.instance.appContext, R.drawable.rounded_yellow_button)
            binding.btnCar.setTextColor(resources.getColor(R.color.white))
            binding.btnOther.setBackgroundColor(resources.getColor(R.color.transparent))
            binding.btnOther.setTextColor(resources.getColor(R.color.text_light_grey))
            itemsForAdapter = carTripsFragment.itemsForAdapter
            binding.tvCategory.text = resources.getString(R.string.general_all)
            tripsAdapter = carTripsFragment.adapter
        }

        // Mirrors the car button for the Dortelor trips and OtherTripsFragment.
        binding.btnOther.setOnClickListener {
            otherTripsFragment = OtherTripsFragment.newInstance(dortelorTrips)
            fragmentManager = homeActivity.supportFragmentManager
            transaction = fragmentManager.beginTransaction()
            transaction.replace(R.id.content_fragment, otherTripsFragment)
            transaction.commit()
            binding.btnOther.background =
                    ContextCompat.getDrawable(MoblyApp.Companion.instance.appContext, R.drawable.rounded_yellow_button)
            binding.btnOther.setTextColor(resources.getColor(R.color.white))
            binding.btnCar.setBackgroundColor(resources.getColor(R.color.transparent))
            binding.btnCar.setTextColor(resources.getColor(R.color.text_light_grey))
            itemsForAdapter = otherTripsFragment.itemsForAdapter
            binding.tvCategory.text = resources.getString(R.string.general_all)
            tripsAdapter = otherTripsFragment.adapter
        }

        binding.ivEdit.visibility = View.VISIBLE
        // Opens the trips menu; each option dismisses the dialog itself after acting.
        binding.ivEdit.setOnClickListener {
            val tripsMenuDialog = TripsMenuDialog()
            tripsMenuDialog.setOnClickCallback(object : TripsMenuDialog.OnClickCallback {

                // Enters selection mode. The count goes back to 0, checkboxes are shown, the
                // category filter and car/other buttons are hidden, the select-category bar
                // appears with a count of "0", and ivBack is wired to exitSelectionMode.
                @SuppressLint("StringFormatMatches")
                override fun onEditTrips() {
                    MoblyAnalytics.log("visit multi selection (label) screen", null)
                    binding.ivSelectAll.setImageResource(R.drawable.select_all)
                    numberOfSelectedTrips = 0
                    selectionMode = true
                    binding.ivEdit.visibility = View.GONE
                    tripsAdapter?.setShowCheckBoxes(true)
                    tripsAdapter?.notifyDataSetChanged()
                    binding.containerSelectCategory.visibility = View.VISIBLE
                    binding.ivBack.setOnClickListener {
                        exitSelectionMode()
                    }
                    binding.containerCategory.visibility = View.GONE
                    binding.containerButtons.visibility = View.GONE
                    binding.tvSelectedTrips.text = String.format(resources.getString(R.string.trips_category_selected), "0")
                    tripsMenuDialog.dismiss()
                }

                // Opens the export screen without changing this fragment's state.
                override fun onExportTrips() {
                    val intent = Intent(activity, ExportTripsActivity::class.java)
                    startActivity(intent)
                    tripsMenuDialog.dismiss()
                }
            })
            tripsMenuDialog.show(activity?.supportFragmentManager, "dialog")
        }

        // Builds the filter dialog from four fixed, trimmed labels plus whichever custom labels
        // have loaded, so it lists four to six entries.
        binding.containerCategory.setOnClickListener {

            var defaultItems = mutableListOf<String>()
            defaultItems.add(resources.getString(R.string.trips_all_categories).trim())
            defaultItems.add(resources.getString(R.string.trips_business_category).trim())
            defaultItems.add(resources.getString(R.string.trips_personal_category).trim())
            defaultItems.add(resources.getString(R.string.trips_no_category).trim())
            customCategory1?.label?.let { defaultItems.add(it) }
            customCategory2?.label?.let { defaultItems.add(it) }
            val items : Array<String>
            items = defaultItems.toTypedArray()

            val builder = AlertDialog.Builder(activity as HomeActivity, R.style.AlertDialogTheme)
            builder.setTitle(Html.fromHtml("<font color='#00ACC2'>" + resources.getString(R.string.trips_set_category_title)+"</font>"))
            // The chosen label is written to tvCategory first; the all branch then replaces it
            // with the general all string.
            builder.setItems(items) { dialog, position ->
                binding.tvCategory.text = items[position]
                val tripItems = ArrayList<Any>()
                // Branches are tried in order against the label text, so a custom label equal to a
                // fixed label, or to the other custom label, runs the earlier branch. Each filter
                // reads itemsForAdapter, the list of the child fragment shown now.
                when (items[position]) {
                    resources.getString(R.string.trips_all_categories) -> {
                        val props = JSONObject()
                        props.put("filtering", "ALL")
                        MoblyAnalytics.log("filter trips", props)
                        binding.tvCategory.text = resources.getString(R.string.general_all)
                        postFilteredTrips(itemsForAdapter)
                        dialog?.dismiss()
                    }
                    resources.getString(R.string.trips_business_category) -> {
                        val props = JSONObject()
                        props.put("filtering", "BUSINESS")
                        MoblyAnalytics.log("filter trips", props)
                        val tripsFiltered = ArrayList<SingleTrip>()
                        itemsForAdapter.forEach {
                            if (it.category == "BUSINESS") {
                                tripsFiltered.add(it)
                            }
                        }
                        postFilteredTrips(tripsFiltered)
                        dialog?.dismiss()
                    }
                    // The personal entry keeps trips whose category is "PRIVATE".
                    resources.getString(R.string.trips_personal_category) -> {
                        val props = JSONObject()
                        props.put("filtering", "PERSONAL")
                        MoblyAnalytics.log("filter trips", props)
                        val tripsFiltered = ArrayList<SingleTrip>()
                        itemsForAdapter.forEach {
                            if (it.category == "PRIVATE") {
                                tripsFiltered.add(it)
                            }
                        }
                        postFilteredTrips(tripsFiltered)
                        dialog?.dismiss()
                    }
                    resources.getString(R.string.trips_no_category) -> {
                        val props = JSONObject()
                        props.put("filtering", "NONE")
                        MoblyAnalytics.log("filter trips", props)
                        val tripsFiltered = ArrayList<SingleTrip>()
                        itemsForAdapter.forEach {
                            if (it.category == "NONE") {
                                tripsFiltered.add(it)
                            }
                        }
                        postFilteredTrips(tripsFiltered)
                        dialog?.dismiss()
                    }
                    // Custom labels map to the stored categories "CUSTOM1" and "CUSTOM2"; both log
                    // the same analytics value.
                    customCategory1?.label -> {
                        val props = JSONObject()
                        props.put("filtering", "CUSTOM")
                        MoblyAnalytics.log("filter trips", props)
                        val tripsFiltered = ArrayList<SingleTrip>()
                        itemsForAdapter.forEach {
                            if (it.category == "CUSTOM1") {
                                tripsFiltered.add(it)
                            }
                        }
                        postFilteredTrips(tripsFiltered)
                        dialog?.dismiss()
                    }
                    customCategory2?.label -> {
                        val props = JSONObject()
                        props.put("filtering", "CUSTOM")
                        MoblyAnalytics.log("filter trips", props)
                        val tripsFiltered = ArrayList<SingleTrip>()
                        itemsForAdapter.forEach {
                            if (it.category == "CUSTOM2") {
                                tripsFiltered.add(it)
                            }
                        }
                        postFilteredTrips(tripsFiltered)
                        dialog?.dismiss()
                    }
                }
            }
            val dialog: AlertDialog = builder.create()
            dialog.show()
        }

        binding.tvSelectCategory.setOnClickListener(CategoryButtonClickListener(this))

        // Toggles every item of the current adapter and does nothing when there is no adapter or
        // no items. With 5 items and allSelected false, all five become checked, allSelected
        // becomes true and the label shows 5; a second tap unchecks all five and shows 0.
        binding.ivSelectAll.setOnClickListener {
            if (tripsAdapter?.items?.isNotEmpty() == true) {
                for (t in tripsAdapter!!.items) {
                    t.isChecked = !allSelected
                }
                // Read back from the first item, which the loop has just set to the new state.
                allSelected = (tripsAdapter!!.items[0].isChecked)
                if (allSelected) {
                    numberOfSelectedTrips = 0
                    numberOfSelectedTrips = tripsAdapter!!.itemCount
                    binding.tvSelectedTrips.text = String.format(resources.getString(R.string.trips_category_selected), tripsAdapter!!.itemCount.toString())
                    binding.ivSelectAll.setImageResource(R.drawable.deselect_all)
                } else {
                    numberOfSelectedTrips = 0
                    binding.tvSelectedTrips.text = String.format(resources.getString(R.string.trips_category_selected), "0")
                    binding.ivSelectAll.setImageResource(R.drawable.select_all)
                }
                tripsAdapter?.refreshAdapter(allSelected)
            }
        }
    }

    /**
     * Refreshes custom categories each time the fragment becomes visible, but only between onStart
     * and onStop.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && started) {
            getCustomCategories()
        }
    }

    /**
     * Hides the select-category bar and shows the category filter again; selectionMode, the edit
     * icon and the car/other buttons are left as they are.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onApplyCategoryEvent(event: OnApplyCategoryEvent) {
        binding.containerSelectCategory.visibility = View.GONE
        binding.containerCategory.visibility = View.VISIBLE
    }

    /**
     * Shows the count carried by the event, in the same format string select-all uses.
     */
    @SuppressLint("StringFormatMatches")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChangeNoOfSelectedTrips(event: ChangeNoOfSelectedTripsEvent) {
        binding.tvSelectedTrips.text = String.format(resources.getString(R.string.trips_category_selected), event.noOfTrips)
    }

    /**
     * A true selectAll shows the select-all icon; false shows the deselect-all icon.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectTripsEvent(event: SelectTripsEvent){
        if (event.selectAll){
            binding.ivSelectAll.setImageResource(R.drawable.select_all)
        } else {
            binding.ivSelectAll.setImageResource(R.drawable.deselect_all)
        }
    }

    /**
     * Lets a child fragment swap the adapter that selection mode and select-all act on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSetTripsAdapterEvent(event: SetTripsAdapterEvent){
        tripsAdapter = event.adapter
    }

    /**
     * Shows the edit icon and resets the category label to all.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowAllTripsEvent(event: OnShowAllTripsFilterEvent){
        binding.ivEdit.visibility = View.VISIBLE
        binding.tvCategory.text = resources.getString(R.string.general_all)
    }

    /**
     * Hides the category filter when the shown list reports no items.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTripHasItemsEvent(event: TripsHasItemsEvent){
        if (event.hasItems){
            binding.containerCategory.visibility = View.VISIBLE
        } else {
            binding.containerCategory.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops pending completion messages and nulls the handler, so callbacks that finish after
        // the view is gone send nothing and cannot replace the content fragment.
        handler?.removeCallbacksAndMessages(null)
        handler = null
    }
}
