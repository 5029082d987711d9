/*
 * Handles the button that applies a category to the trips selected in the activity's list. With a
 * selection, it opens a category picker pre-filled with the activity's custom categories. From the
 * picker the user can open an add/edit dialog or apply a category. Applying logs an analytics
 * event and relabels and unchecks each selected trip locally. It then sends the whole batch to the
 * server and switches the screen out of selection mode without waiting for the reply. With no
 * selection, an error dialog is shown instead.
 */
package air.be.mobly.goapp.activities

import air.be.mobly.goapp.MoblyAnalytics
import air.be.mobly.goapp.R
import air.be.mobly.goapp.databinding.FragmentTripsBinding
import air.be.mobly.goapp.models.SingleTripCategoryModel
import air.be.mobly.goapp.models.TripCategoryRequestModel
import air.be.mobly.goapp.network.MoblyRestClient
import air.be.mobly.goapp.viewUtils.dialog.AddNewCategoryDialog
import air.be.mobly.goapp.viewUtils.dialog.MoblyDialogView
import air.be.mobly.goapp.viewUtils.dialog.SetTripCategoryDialogView
import android.view.View
import org.json.JSONObject
import java.util.ArrayList

class SelectCategoryClickListener(private val activity: TripsActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Comparing with true treats a null adapter or a null selection the same as an empty one,
        // so the error dialog is shown.
        if (activity.adapter?.selected?.isNotEmpty() == true) {
            val dialog = SetTripCategoryDialogView()
            dialog.setOnClickCallback(object : SetTripCategoryDialogView.OnClickCallback {
                override fun onAddEditCategory(edit: Boolean, customNo: Int, catTitle: String) {
                    val myDialogFragment = AddNewCategoryDialog()
                    myDialogFragment.isEdit(edit, customNo, catTitle)
                    // The add/edit callback gets a TripsCategoryHandler built from the activity
                    // and this picker, plus the edit flag and slot number, so its results can
                    // reach both.
                    myDialogFragment.setOnClickCallback(AddNewCategoryCallback(TripsCategoryHandler(activity, dialog), edit, customNo))
                    myDialogFragment.show(activity.supportFragmentManager, "addDialog")
                }

                override fun onApplyCategory(category: Int) {
                    // A category of -1 is ignored completely: nothing is logged, relabelled or
                    // sent.
                    if (category != -1) {
                        activity.adapter?.selected?.let { list ->
                            if (list.isNotEmpty()) {
                                // The analytics label can differ from the stored one. Index 1 logs
                                // "PERSONAL" while trips are stored as "PRIVATE", both custom
                                // slots log "CUSTOM", and an index outside 0..4 logs nothing.
                                when(category) {
                                    0 -> {
                                        val json = JSONObject()
                                        json.put("labeling", "BUSINESS")
                                        MoblyAnalytics.log("add label to trips", json)
                                    }
                                    1 -> {
                                        val json = JSONObject()
                                        json.put("labeling", "PERSONAL")
                                        MoblyAnalytics.log("add label to trips", json)
                                    }
                                    2 -> {
                                        val json = JSONObject()
                                        json.put("labeling", "NONE")
                                        MoblyAnalytics.log("add label to trips", json)
                                    }
                                    3 -> {
                                        val json = JSONObject()
                                        json.put("labeling", "CUSTOM")
                                        MoblyAnalytics.log("add label to trips", json)
                                    }
                                    4 -> {
                                        val json = JSONObject()
                                        json.put("labeling", "CUSTOM")
                                        MoblyAnalytics.log("add label to trips", json)
                                    }
                                }
                                // Holds one request entry per selected trip, pairing the trip id
                                // with the category value the server should store.
                                val listIds = ArrayList<SingleTripCategoryModel>()
                                for (item in list) {
                                    // For an index outside 0..4 the title stays empty and the trip
                                    // keeps its local label, so that trip is sent with an empty
                                    // category.
                                    var title = ""
                                    // Custom categories are sent to the server by their id
                                    when (category) {
                                        0 -> {
                                            item.category = "BUSINESS"
                                            title = "BUSINESS"
                                        }
                                        1 -> {
                                            item.category = "PRIVATE"
                                            title = "PRIVATE"
                                        }
                                        2 -> {
                                            item.category = "NONE"
                                            title = "NONE"
                                        }
                                        3 -> {
                                            item.category = "CUSTOM1"
                                            // Example: if customCategory1 has id 42, the trip
                                            // stores "CUSTOM1" locally while the request carries
                                            // "42".
                                            title = activity.customCategory1?.id.toString()
                                        }
                                        4 -> {
                                            item.category = "CUSTOM2"
                                            title = activity.customCategory2?.id.toString()
                                        }
                                    }
                                    val singleTripCategoryModel = SingleTripCategoryModel()
                                    singleTripCategoryModel.id = item.id
                                    singleTripCategoryModel.category = title
                                    listIds.add(singleTripCategoryModel)
                                    // Unchecking happens before the request is sent, so the
                                    // selection is cleared even if the update later fails.
                                    item.isChecked = false
                                }

                                val tripCategory = TripCategoryRequestModel()
                                tripCategory.trips = listIds

                                // The update runs asynchronously. The lines after it reset the
                                // screen straight away, and ApplyCategoryCallback handles the
                                // server's answer through a handler over the activity and picker.
                                activity.showLoading()
                                val client = MoblyRestClient(3)
                                client.updateTripCategory(tripCategory, ApplyCategoryCallback(TripsCategoryHandler(activity, dialog)))
                                // Leaving selection mode hides the checkboxes, and
                                // notifyDataSetChanged redraws the rows with their new labels at
                                // the same time.
                                activity.adapter?.showCheckBoxes = false
                                activity.adapter?.notifyDataSetChanged()


                                (activity.activityDataBinding as FragmentTripsBinding).containerSelectCategory.visibility = View.GONE
                                (activity.activityDataBinding as FragmentTripsBinding).containerCategory.visibility = View.VISIBLE
                                (activity.activityDataBinding as FragmentTripsBinding).containerSelectedTrips.visibility = View.GONE
                                // The `!!` throws if the activity's baseDatabinding is null at
                                // this point.
                                activity.baseDatabinding!!.ivEdit.visibility = View.VISIBLE
                            }
                        }
                    }
                }
            })
            // Only filled custom slots are passed to the picker, so an empty slot does not appear
            // before the dialog is shown.
            if (activity.customCategory1 != null) {
                activity.customCategory1?.let { dialog.setNewCategoryInBackground(it, true) }
            }
            if (activity.customCategory2 != null) {
                activity.customCategory2?.let { dialog.setNewCategoryInBackground(it, true) }
            }
            dialog.show(activity.supportFragmentManager, "dialog")
        } else {
            // With nothing selected, a dialog with the error title and selection message is shown,
            // and no category picker opens.
            val dialog = MoblyDialogView.newInstance(activity.resources.getString(R.string.error_sorry), activity.resources.getString(R.string.error_select_trip_category), 0)
            dialog.show(activity.supportFragmentManager, "dialog")
        }
    }
}
