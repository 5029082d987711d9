/*
 * Handles the trips list's checkbox, row and category-icon events by reading and changing state
 * owned by TripsActivity: its selection counter, its allSelected flag, its adapter and its view
 * binding. A checkbox toggle updates the count label and the select-all icon. A row click opens
 * TripDetailsActivity for that trip. An icon click opens a category dialog that can either start
 * AddNewCategoryDialog or apply a category to one trip. Applying a category changes the local trip
 * first, sends the change to the server, and restores the old category on failure or when
 * unauthorized.
 */
package air.be.mobly.goapp.activities

import air.be.mobly.goapp.R
import air.be.mobly.goapp.adapters.TripsAdapter
import air.be.mobly.goapp.models.CustomCategoryModel
import air.be.mobly.goapp.models.SingleTripCategoryModel
import air.be.mobly.goapp.models.TripCategoryRequestModel
import air.be.mobly.goapp.models.trips.SingleTrip
import air.be.mobly.goapp.network.CustomCallback
import air.be.mobly.goapp.network.MoblyRestClient
import air.be.mobly.goapp.viewUtils.dialog.AddNewCategoryDialog
import air.be.mobly.goapp.viewUtils.dialog.MoblyDialogView
import air.be.mobly.goapp.viewUtils.dialog.SetTripCategoryDialogView
import android.content.Intent
import android.os.Handler
import android.view.View

/**
 * Holds no state of its own, so every change here is made on the activity passed in.
 */
class TripsClickListener(private val activity: TripsActivity): TripsAdapter.ClickListener {

    override fun onCheckBoxClick(checked: Boolean) {
        if(checked){
            activity.numberOfSelectedTrips++
        } else {
            activity.numberOfSelectedTrips--
        }
        activity.activityDataBinding.tvSelectedTrips.text = String.format(
            activity.resources.getString(R.string.trips_category_selected), activity.numberOfSelectedTrips.toString()
        )
        // The icon depends only on the count reaching the adapter's item count: with 5 items, a
        // fifth check shows deselect_all, and any other count, including 0, shows select_all.
        if(activity.numberOfSelectedTrips == activity.adapter.itemCount){
            activity.allSelected = true
            activity.activityDataBinding.ivSelectAll.setImageResource(R.drawable.deselect_all)
        } else {
            activity.allSelected = false
            activity.activityDataBinding.ivSelectAll.setImageResource(R.drawable.select_all)
        }
    }

    override fun onClick(pos: Int, aView: View) {
        // getItem may return null for this position, in which case nothing is opened.
        val tempTrip: SingleTrip? = activity.adapter.getItem(pos)
        tempTrip?.let { singleTrip ->
            val intent = Intent(activity, TripDetailsActivity::class.java)
            // The id is sent as a string and the category as the trip's raw category value.
            intent.putExtra("tripId", singleTrip.id.toString())
            intent.putExtra("category", singleTrip.category)
            activity.startActivity(intent)
        }
    }

    override fun onIconClick(position: Int) {
        val dialog = SetTripCategoryDialogView()
        dialog.setOnClickCallback(object: SetTripCategoryDialogView.OnClickCallback {
            override fun onAddEditCategory(edit: Boolean, customNo: Int, catTitle: String) {
                val addNewCategoryDialog = AddNewCategoryDialog()
                addNewCategoryDialog.isEdit(edit, customNo, catTitle)
                // The outer category dialog is handed to TripsCategoryHandler together with the
                // edit flag and custom number, so a saved category can be reflected back into that
                // dialog.
                addNewCategoryDialog.setOnClickCallback(AddNewCategoryCallback(TripsCategoryHandler(activity, dialog), edit, customNo))
                addNewCategoryDialog.show(activity.supportFragmentManager, "addDialog")
            }

            override fun onApplyCategory(category: Int) {
                // -1 means no category was chosen, so the method returns before touching the trip
                // or the server.
                if (category == -1) return
                val tempTrip: SingleTrip? = activity.adapter.getItem(position)
                tempTrip?.let { singleTrip ->
                    val singleTripsArray = arrayListOf<SingleTripCategoryModel>()
                    var category1 = ""
                    // Captured before the when block so both failure callbacks can restore it.
                    val oldCategory = singleTrip.category
                    // For 0 to 2 the local value and the sent value are the same name. For 3 and 4
                    // the trip shows CUSTOM1 or CUSTOM2 locally, but the request carries the
                    // custom category's id, so an id of 7 is sent as "7" and a null custom
                    // category is sent as "null". Any other number leaves the trip unchanged and
                    // sends an empty string.
                    when(category) {
                        0 -> {
                            singleTrip.category = "BUSINESS"
                            category1 = "BUSINESS"
                        }
                        1 -> {
                            singleTrip.category = "PRIVATE"
                            category1 = "PRIVATE"
                        }
                        2 -> {
                            singleTrip.category = "NONE"
                            category1 = "NONE"
                        }
                        3 -> {
                            singleTrip.category = "CUSTOM1"
                            category1 = activity.customCategory1?.id.toString()
                        }
                        4 -> {
                            singleTrip.category = "CUSTOM2"
                            category1 = activity.customCategory2?.id.toString()
                        }
                    }
                    // The request always holds exactly one trip, the tapped one.
                    val tempTripsModel = SingleTripCategoryModel()
                    tempTripsModel.id = singleTrip.id
                    tempTripsModel.category = category1
                    singleTripsArray.add(tempTripsModel)
                    // The trip is unchecked and the screen leaves selection mode without waiting
                    // for the server. After a failure the trip gets its previous category back.
                    singleTrip.isChecked = false

                    val tempRequestModel = TripCategoryRequestModel()
                    tempRequestModel.trips = singleTripsArray

                    activity.showLoading()
                    val moblyRestClient = MoblyRestClient(3)
                    moblyRestClient.updateTripCategory(tempRequestModel, object : CustomCallback<List<SingleTrip>> {
                        override fun onFailed(throwable: Throwable) {
                            activity.hideLoading()
                            // The old category is restored and the whole list is redrawn so the
                            // row shows it again.
                            singleTrip.category = oldCategory
                            activity.adapter.notifyDataSetChanged()
                        }

                        // The response list is not read, so the locally set category stays as it
                        // is.
                        override fun onSuccess(responseBody: List<SingleTrip>) {
                            activity.hideLoading()
                        }

                        override fun onUnauthorized() {
                            activity.hideLoading()
                            singleTrip.category = oldCategory
                            activity.adapter.notifyDataSetChanged()
                        }

                    })
                    // Runs right after the request is queued, before any callback fires.
                    activity.adapter.showCheckBoxes = false
                    activity.adapter.notifyDataSetChanged()
                    activity.activityDataBinding.containerSelectCategory.visibility = View.GONE
                    activity.activityDataBinding.containerCategory.visibility = View.VISIBLE
                    activity.activityDataBinding.containerSelectedTrips.visibility = View.GONE

                }
            }
        })
        // Both custom categories are given to the dialog before it is shown, so their options are
        // present when it opens.
        if(activity.customCategory1 != null) {
            activity.customCategory1?.let {
                dialog.setNewCategoryInBackground(it, true)
            }
        }
        if(activity.customCategory2 != null) {
            activity.customCategory2?.let {
                dialog.setNewCategoryInBackground(it, true)
            }
        }
        dialog.show(activity.supportFragmentManager, "dialog")
    }

}
