/*
 * Handles the button that labels the trips selected in the fragment's adapter. With nothing
 * selected it shows an error dialog. Otherwise it opens SetTripCategoryDialogView, preloaded with
 * any custom categories the fragment holds. Choosing add or edit in that dialog opens
 * AddNewCategoryDialog, whose result goes through AddEditCategoryListener and CategoryHost.
 * Applying a category logs an analytics event, sets each selected trip's category locally and
 * sends them all in one updateTripCategory request. It then switches the fragment's layout from
 * selection mode back to the category view without waiting for the server.
 */
package air.be.mobly.goapp.fragments

import air.be.mobly.goapp.MoblyAnalytics
import air.be.mobly.goapp.R
import air.be.mobly.goapp.activities.HomeActivity
import air.be.mobly.goapp.models.SingleTripCategoryModel
import air.be.mobly.goapp.models.TripCategoryRequestModel
import air.be.mobly.goapp.models.trips.SingleTrip
import air.be.mobly.goapp.network.CustomCallback
import air.be.mobly.goapp.network.MoblyRestClient
import air.be.mobly.goapp.viewUtils.dialog.AddNewCategoryDialog
import air.be.mobly.goapp.viewUtils.dialog.MoblyDialogView
import air.be.mobly.goapp.viewUtils.dialog.SetTripCategoryDialogView
import android.view.View
import org.json.JSONObject
import retrofit2.Response

class SelectCategoryClickListener(val fragment:DortelorTripsFragment): View.OnClickListener {

    override fun onClick(v: View?) {

        // selected is read again when a category is applied, so the dialog callback repeats this
        // check.
        if (fragment.adapter.selected.isNotEmpty()) {
            val dialog = SetTripCategoryDialogView()
            val summary = object : SetTripCategoryDialogView.OnClickCallback {
                // edit and customNo from the dialog go both to AddNewCategoryDialog and to its
                // listener, and CategoryHost keeps this listener together with the open category
                // dialog.
                override fun onAddEditCategory(edit: Boolean, customNo: Int, catTitle:String) {
                    val addCategevent = AddNewCategoryDialog()
                    addCategevent.isEdit(edit,customNo, catTitle)
                    addCategevent.setOnClickCallback(AddEditCategoryListener(CategoryHost(this@SelectCategoryClickListener, dialog),edit,customNo))
                    addCategevent.show(fragment.activity?.supportFragmentManager, "addDialog")
                }

                override fun onApplyCategory(category: Int) {

                    // A category of -1 is ignored, as is an empty selection, so no empty request
                    // is sent.
                    if (category!=-1 && fragment.adapter.selected.isNotEmpty()) {

                        // Index mapping is 0 business, 1 personal, 2 none, and 3 and 4 the two
                        // custom slots. Both custom slots log the same CUSTOM label.
                        when (category) {
                            0 -> {
                                val jsonObject = JSONObject()
                                jsonObject.put("labeling", "BUSINESS")
                                MoblyAnalytics.log("add label to trips", jsonObject)
                            }
                            1 -> {
                                val jsonObject = JSONObject()
                                jsonObject.put("labeling", "PERSONAL")
                                MoblyAnalytics.log("add label to trips", jsonObject)
                            }
                            2 -> {
                                val jsonObject = JSONObject()
                                jsonObject.put("labeling", "NONE")
                                MoblyAnalytics.log("add label to trips", jsonObject)
                            }
                            3-> {
                                val jsonObject = JSONObject()
                                jsonObject.put("labeling", "CUSTOM")
                                MoblyAnalytics.log("add label to trips", jsonObject)
                            }
                            4-> {
                                val jsonObject = JSONObject()
                                jsonObject.put("labeling", "CUSTOM")
                                MoblyAnalytics.log("add label to trips", jsonObject)
                            }
                        }

                        val list= ArrayList<SingleTripCategoryModel>()
                        val selectedTrips=fragment.adapter.selected
                        val requestModel= TripCategoryRequestModel()
                        for (selectedTrip in selectedTrips) {

                            var cat=""
                            // Index 1 is logged as PERSONAL but stored as PRIVATE. For 3 and 4 the
                            // trip keeps CUSTOM1 or CUSTOM2, while the request carries the custom
                            // category id as text, e.g. id 42 becomes "42". In Kotlin, toString on
                            // a missing custom category yields the string "null".
                            when (category) {
                                0 -> {
                                    selectedTrip.category="BUSINESS"
                                    cat="BUSINESS"
                                }
                                1 -> {
                                    selectedTrip.category="PRIVATE"
                                    cat="PRIVATE"
                                }
                                2 -> {
                                    selectedTrip.category="NONE"
                                    cat="NONE"
                                }
                                3-> {
                                    selectedTrip.category="CUSTOM1"
                                    cat=fragment.customCategory1?.id.toString() }
                                4->{
                                    selectedTrip.category="CUSTOM2"
                                    cat=fragment.customCategory2?.id.toString()
                                }

                            }

                            val singleTripCategoryModel= SingleTripCategoryModel()
                            singleTripCategoryModel.id= selectedTrip.id
                            singleTripCategoryModel.category=cat

                            list.add(singleTripCategoryModel)
                            // Unchecks each trip so that no selection remains after the adapter
                            // refresh below.
                            selectedTrip.isChecked=false
                        }
                        requestModel.trips=list



                        //update trip category
                        (fragment.activity as HomeActivity).showLoading()
                        // The callbacks only hide the loading indicator and ignore the returned
                        // trip list. Local trip categories were already changed above, so a failed
                        // request leaves them as set.
                        MoblyRestClient(3).updateTripCategory(requestModel,object :
                            CustomCallback<List<SingleTrip>> {
                            override fun onSuccess(responseBody: List<SingleTrip>) {
                                if (fragment.activity != null){
                                    (fragment.activity as HomeActivity).hideLoading()
                                }
                            }

                            override fun onUnauthorized() {
                                if (fragment.activity != null){
                                    (fragment.activity as HomeActivity).hideLoading()
                                }
                            }

                            override fun onFailed(throwable: Throwable) {
                                if (fragment.activity != null){
                                    (fragment.activity as HomeActivity).hideLoading()
                                }
                            }

                            // Adds nothing beyond the CustomCallback default.
                            override fun onFinal(response: Response<List<SingleTrip>>) {
                                super.onFinal(response)
                            }
                        })

                        // Runs as soon as updateTripCategory returns, not inside its callbacks, so
                        // the list leaves checkbox mode regardless of the request's outcome.
                        fragment.adapter.setShowCheckBoxes(false)
                        fragment.adapter.notifyDataSetChanged()
                        // Swaps the selection bar back for the normal category bar and the edit
                        // icon.
                        fragment.binding.containerSelectCategory.visibility = View.GONE
                        fragment.binding.containerCategory.visibility = View.VISIBLE
                        fragment.binding.ivEdit.visibility = View.VISIBLE
                    }

                }
            }

            dialog.setOnClickCallback(summary)

            // Each custom category the fragment holds is passed to the dialog before it is shown,
            // and a null slot is skipped.
            if (fragment.customCategory1!=null) {
                fragment.customCategory1?.let { dialog.setNewCategoryInBackground(it,true) }
            }
            if (fragment.customCategory2!=null) {
                fragment.customCategory2?.let { dialog.setNewCategoryInBackground(it,true) }
            }

            dialog.show(fragment.activity?.supportFragmentManager, "dialog")
        } else {
            // With nothing selected, only an error dialog built from string resources is shown.
            MoblyDialogView.newInstance(fragment.resources.getString(R.string.error_sorry), fragment.resources.getString(R.string.error_select_trip_category), 0).show(
                fragment.activity?.supportFragmentManager, "dialog"
            )
        }
    }
}
