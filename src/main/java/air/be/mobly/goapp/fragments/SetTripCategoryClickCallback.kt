/*
 * Carries out the category picker's actions: adding, renaming or deleting one of two custom
 * category slots, and applying a category to the checked trips. Slot numbers 1 and 2 map to the
 * fragment's customCategory1 and customCategory2 fields and to the strings "CUSTOM1" and
 * "CUSTOM2". Each action changes local state (the slot fields, the trips' category and the picker)
 * and sends a request through MoblyRestClient. The HomeActivity loading indicator stays up until a
 * reply or failure arrives. onApplyCategory then takes the screen out of selection mode.
 */
package air.be.mobly.goapp.fragments

import air.be.mobly.goapp.MoblyAnalytics
import air.be.mobly.goapp.R
import air.be.mobly.goapp.activities.HomeActivity
import air.be.mobly.goapp.models.CustomCategoryModel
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
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SetTripCategoryClickCallback(private val listener: CategoryButtonClickListener, private val view: SetTripCategoryDialogView) : SetTripCategoryDialogView.OnClickCallback {
    /**
     * Opens the add/edit dialog for slot customNo with its current title. Its save and delete
     * results flow back through the anonymous callback below.
     */
    override fun onAddEditCategory(edit: Boolean, customNo: Int, catTitle: String) {
        val dialog = AddNewCategoryDialog()
        dialog.isEdit(edit, customNo, catTitle)
        dialog.setOnClickCallback(object : AddNewCategoryDialog.OnClickCallback {
            override fun onDeleteCategory(customCategoryNumber: Int) {
                val deleteDialog = MoblyDialogView.newInstance(
                    listener.fragment.getString(R.string.category_delete_question),
                    listener.fragment.resources.getString(R.string.category_delete_info), 21)
                // The deletion runs only after the user confirms this dialog.
                deleteDialog.setOnClickCallback(object : MoblyDialogView.OnClickCallback {
                    override fun deleteCategory() {
                        val fragment = listener.fragment
                        // The picker drops the slot at once, before the server replies.
                        view.deleteCategory(customCategoryNumber)
                        // The slot is read now, while it is still set, because onResponse clears
                        // it. If the slot is already empty, the id sent is the text "null".
                        val slot = if (customCategoryNumber == 1) fragment.customCategory1 else fragment.customCategory2
                        MoblyRestClient(3).deleteCustomCategory(slot?.id.toString(), object : Callback<Void> {
                            override fun onResponse(call: Call<Void>, response: Response<Void>) {
                                (fragment.activity as? HomeActivity)?.hideLoading()
                                // The slot is cleared only on a response; on failure the field
                                // keeps its value although the picker and the trips already
                                // dropped it.
                                if (customCategoryNumber == 1) fragment.customCategory1 = null else fragment.customCategory2 = null
                            }

                            override fun onFailure(call: Call<Void>, t: Throwable) {
                                (fragment.activity as? HomeActivity)?.hideLoading()
                            }
                        })
                        // Trips of the deleted slot fall back to no category.
                        fragment.tripsAdapter?.items?.forEach { if (it.category == "CUSTOM$customCategoryNumber") it.category = "NONE" }
                        fragment.tripsAdapter?.notifyDataSetChanged()
                        view.dismiss()
                        (fragment.activity as? HomeActivity)?.showLoading()
                    }
                })
                deleteDialog.show(listener.fragment.activity?.supportFragmentManager, "deleteDialog")
            }

            override fun onSaveClick(titleString: String) {
                val customCategory = CustomCategoryModel()
                customCategory.label = titleString
                if (listener.fragment.activity != null) {
                    (listener.fragment.activity as HomeActivity).showLoading()
                }
                if (edit) {
                    // For an edit the request targets the slot's server id as text, e.g. a slot
                    // with id 42 gives "42"; any slot number other than 1 or 2 gives "".
                    val id: String = when (customNo) {
                        1 -> {
                            listener.fragment.customCategory1?.id.toString()
                        }
                        2 -> {
                            listener.fragment.customCategory2?.id.toString()
                        }
                        else -> {
                            ""
                        }
                    }
                    // The local label changes before the request is sent and is not restored if it
                    // fails.
                    when (customNo) {
                        1 -> {
                            listener.fragment.customCategory1?.label = titleString
                            customCategory.color = "CUSTOM1"
                        }
                        2 -> {
                            listener.fragment.customCategory2?.label = titleString
                            customCategory.color = "CUSTOM2"
                        }
                    }
                    val restClient = MoblyRestClient(3)
                    // With true, the reply does not fill a slot; it only updates the picker entry.
                    restClient.editCustomCategory(id, customCategory, savedCallback(true))
                } else { // create
                    // Only slot 1 is checked: while it is empty a new category becomes CUSTOM1,
                    // otherwise CUSTOM2, even if slot 2 is already filled.
                    customCategory.color = if (listener.fragment.customCategory1 == null) {
                        "CUSTOM1"
                    } else {
                        "CUSTOM2"
                    }
                    val restClient = MoblyRestClient(3)
                    restClient.addCustomCategory(customCategory, savedCallback(false))
                }
            }
        })
        dialog.show(listener.fragment.activity?.supportFragmentManager, "addDialog")
    }

    // Reply to a save: a new category fills slot 1 while it is empty, else slot 2; the picker then
    // shows it. Every outcome hides the loading.
    private fun savedCallback(edit: Boolean) = object : CustomCallback<CustomCategoryModel> {
        override fun onSuccess(responseBody: CustomCategoryModel) {
            if (!edit) {
                // Slot 1 is checked again when the reply arrives, not taken from the colour chosen
                // when the request was sent.
                if (listener.fragment.customCategory1 == null) listener.fragment.customCategory1 = responseBody
                else listener.fragment.customCategory2 = responseBody
            }
            view.setNewCategory(responseBody, edit)
            (listener.fragment.activity as? HomeActivity)?.hideLoading()
        }

        override fun onFailed(throwable: Throwable) {
            (listener.fragment.activity as? HomeActivity)?.hideLoading()
        }

        override fun onUnauthorized() {
            (listener.fragment.activity as? HomeActivity)?.hideLoading()
        }
    }

    /**
     * Category codes are 0 business, 1 private, 2 none, 3 custom slot 1 and 4 custom slot 2; -1
     * means the picker closed without a choice.
     */
    override fun onApplyCategory(category: Int) {
        if (category == -1) {
            return // do not apply
        }
        // The `!!` relies on CategoryButtonClickListener opening the picker only when the adapter
        // exists and has a selection; a null adapter here throws.
        val selected = listener.fragment.tripsAdapter!!.selected
        if (selected.isEmpty()) {
            return
        }
        val json: JSONObject
        // Only the analytics event is built here. Code 1 logs "PERSONAL" while trips get
        // "PRIVATE", codes 3 and 4 both log "CUSTOM", and any other code logs nothing.
        when (category) {
            0 -> {
                json = JSONObject()
                json.put("labeling", "BUSINESS")
                MoblyAnalytics.log("add label to trips", json)
            }
            1 -> {
                json = JSONObject()
                json.put("labeling", "PERSONAL")
                MoblyAnalytics.log("add label to trips", json)
            }
            2 -> {
                json = JSONObject()
                json.put("labeling", "NONE")
                MoblyAnalytics.log("add label to trips", json)
            }
            3 -> {
                json = JSONObject()
                json.put("labeling", "CUSTOM")
                MoblyAnalytics.log("add label to trips", json)
            }
            4 -> {
                json = JSONObject()
                json.put("labeling", "CUSTOM")
                MoblyAnalytics.log("add label to trips", json)
            }
        }

        // The request value differs from the stored trip value for custom slots. The trip keeps
        // "CUSTOM1" or "CUSTOM2", while the server gets the slot's id as text, e.g. "42", or
        // "null" if the slot is empty.
        var categoryString = ""
        val singleTripCategoryModels: MutableList<SingleTripCategoryModel> = ArrayList()
        // Each selected trip is relabelled locally, added to the request by its id, and unchecked.
        for (singleTrip in selected) {
            when (category) {
                0 -> {
                    singleTrip.category = "BUSINESS"
                    categoryString = "BUSINESS"
                }
                1 -> {
                    singleTrip.category = "PRIVATE"
                    categoryString = "PRIVATE"
                }
                2 -> {
                    singleTrip.category = "NONE"
                    categoryString = "NONE"
                }
                3 -> {
                    singleTrip.category = "CUSTOM1"
                    categoryString = listener.fragment.customCategory1?.id.toString()
                }
                4 -> {
                    singleTrip.category = "CUSTOM2"
                    categoryString = listener.fragment.customCategory2?.id.toString()
                }
            }
            val singleTripCategoryModel = SingleTripCategoryModel()
            singleTripCategoryModel.id = singleTrip.id
            singleTripCategoryModel.category = categoryString
            singleTripCategoryModels.add(singleTripCategoryModel)
            singleTrip.isChecked = false
        }
        val tripCategoryRequestModel = TripCategoryRequestModel()
        tripCategoryRequestModel.trips = singleTripCategoryModels
        (listener.fragment.activity as HomeActivity).showLoading()
        val restClient = MoblyRestClient(3)
        restClient.updateTripCategory(tripCategoryRequestModel, object : CustomCallback<List<SingleTrip>> {
            override fun onUnauthorized() {
                if (listener.fragment.activity != null) {
                    (listener.fragment.activity as HomeActivity).hideLoading()
                }
            }

            override fun onFailed(throwable: Throwable) {
                if (listener.fragment.activity != null) {
                    (listener.fragment.activity as HomeActivity).hideLoading()
                }
            }

            override fun onSuccess(responseBody: List<SingleTrip>) {
                if (listener.fragment.activity != null) {
                    (listener.fragment.activity as HomeActivity).hideLoading()
                }
            }
        })

        // The screen leaves selection mode right after the request is sent, without waiting for
        // the reply. A failed request leaves the local categories changed.
        listener.fragment.tripsAdapter?.setShowCheckBoxes(false)
        listener.fragment.tripsAdapter?.notifyDataSetChanged()

        // Hides the category selection bar and brings back the normal category, button and edit
        // controls.
        listener.fragment.binding.containerSelectCategory.visibility = View.GONE
        listener.fragment.binding.containerCategory.visibility = View.VISIBLE
        listener.fragment.binding.containerButtons.visibility = View.VISIBLE

        listener.fragment.binding.ivEdit.visibility = View.VISIBLE
    }
}
