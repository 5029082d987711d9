/*
 * Reacts to taps in an OtherTripsFragment's trip list, reading and changing that fragment's
 * adapter, selected-trip count, updateAll flag and custom categories. Tapping a trip icon opens a
 * category dialog, and its choices flow to SetTripCategoryCallback, which keeps this listener to
 * reach the fragment again. Checkbox taps keep a running count of selected trips and broadcast it,
 * plus a select-all state, over EventBus. Other taps open trip details, open the trip type dialog,
 * or mark a trip as validated on the server.
 */
package air.be.mobly.goapp.fragments

import air.be.mobly.goapp.activities.HomeActivity
import air.be.mobly.goapp.activities.TripDetailsActivity
import air.be.mobly.goapp.adapters.TripsAdapter
import air.be.mobly.goapp.events.ChangeNoOfSelectedTripsEvent
import air.be.mobly.goapp.events.SelectTripsEvent
import air.be.mobly.goapp.models.UpdateDortelorTripModel
import air.be.mobly.goapp.network.CustomCallback
import air.be.mobly.goapp.network.MoblyRestClient
import air.be.mobly.goapp.viewUtils.dialog.SetTripCategoryDialogView
import android.content.Intent
import android.view.View
import android.widget.RelativeLayout
import org.greenrobot.eventbus.EventBus

class OtherTripsClickListener(val fragment: OtherTripsFragment) : TripsAdapter.ClickListener {


     override public fun onIconClick(position: Int) {


        val tripCategories: SetTripCategoryDialogView = SetTripCategoryDialogView()



        // The callback gets the list position and the dialog itself, so a chosen category can be
        // applied to that trip.
        tripCategories.setOnClickCallback(SetTripCategoryCallback(this, position, tripCategories))

        // Each existing custom category is handed to the dialog, and an empty slot is skipped.
        val custom1Category = fragment.custom1Category
        if (custom1Category != null) {
            tripCategories.setNewCategoryInBackground(custom1Category, true)
        }

        val custom2Category = fragment.custom2Category
        if (custom2Category != null) {
            tripCategories.setNewCategoryInBackground(custom2Category, true)
        }

        tripCategories.show(fragment.getActivity()?.getSupportFragmentManager(), "dialog")

    }


    /**
     * The count changes by one per tap rather than being recounted from the adapter, so it relies
     * on every check and uncheck reaching this method.
     */
    override fun onCheckBoxClick(checked: Boolean) {
        if (checked) {
            fragment.numberOfSelectedTrips++
        } else {
            fragment.numberOfSelectedTrips--
        }

        EventBus.getDefault().post(ChangeNoOfSelectedTripsEvent(fragment.numberOfSelectedTrips.toString()))
        
        val adapter = fragment.adapter
        // When every item is selected, updateAll is set and SelectTripsEvent(false) is posted; any
        // other count posts true and clears updateAll. Example: with 5 trips and 4 checked it
        // posts true, and checking the fifth posts false.
        if (adapter != null && fragment.numberOfSelectedTrips == adapter.getItemCount()) {
            fragment.updateAll = true
            EventBus.getDefault().post(SelectTripsEvent(false))
        } else {
            EventBus.getDefault().post(SelectTripsEvent(true))
            fragment.updateAll = false
        }

    }

    override fun onClick(pos: Int, aView: View) {
        val adapter = fragment.adapter
        if (adapter != null) {
            val tripModel = adapter.getItem(pos)

            if (tripModel != null) {
                // The details screen receives the trip id as a string under tripId and its
                // category under category.
                val intent = Intent(fragment.getActivity() as HomeActivity, TripDetailsActivity::class.java)
                intent.putExtra("tripId", tripModel.id.toString())
                intent.putExtra("category", tripModel.category)
                fragment.startActivity(intent)
            }
        }
    }

    override fun onFeedbackNoClicked(position: Int) {
        // Both this and onSelectTripTypeClick open the same trip type dialog for the tapped
        // position.
        fragment.createTripTypeDialog(position).show(fragment.fragmentManager, "")
    }

    /**
     * Sends only the trip's mode with validated set to true; on success the given validation
     * container becomes visible, and every outcome hides the loading indicator.
     */
    override fun onFeedbackYesClicked(position: Int, containerValidated: RelativeLayout?) {
        (fragment.getActivity() as HomeActivity).showLoading()
        val model = fragment.adapter?.getItem(position)
        var updateDortelorTripModel = UpdateDortelorTripModel()
        updateDortelorTripModel.mode = model?.mode
        updateDortelorTripModel.validated = true
        MoblyRestClient(3).updateDortelorTripModel(model?.id.toString(), updateDortelorTripModel, object:CustomCallback<Map<Any, Any>?>{
            override fun onSuccess(responseBody: Map<Any, Any>?) {
                (fragment.getActivity() as? HomeActivity)?.hideLoading()
                containerValidated?.visibility = View.VISIBLE
            }

            override fun onFailed(throwable: Throwable) {
                (fragment.getActivity() as? HomeActivity)?.hideLoading()
            }
            override fun onUnauthorized() {
                (fragment.getActivity() as? HomeActivity)?.hideLoading()
            }
        })
    }

    override fun onSelectTripTypeClick(position: Int) {
        fragment.createTripTypeDialog(position).show(fragment.fragmentManager, "")
    }
}
