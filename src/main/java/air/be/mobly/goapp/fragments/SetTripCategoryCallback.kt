/*
 * Receives the choices made in the trip category dialog for the trip at position in the fragment's
 * adapter. Adding or editing a custom category opens an AddNewCategoryDialog handled by
 * AddEditCategoryCallback, which reaches the fragment again through listener. Applying a category
 * changes the trip's local category and checked state and sends a one-trip
 * TripCategoryRequestModel through MoblyRestClient, with ApplyCategoryCallback handling the reply.
 * It then hides the list checkboxes, refreshes the adapter and posts OnApplyCategoryEvent.
 */
package air.be.mobly.goapp.fragments

import air.be.mobly.goapp.activities.HomeActivity
import air.be.mobly.goapp.events.OnApplyCategoryEvent
import air.be.mobly.goapp.models.SingleTripCategoryModel
import air.be.mobly.goapp.models.TripCategoryRequestModel
import air.be.mobly.goapp.models.trips.SingleTrip
import air.be.mobly.goapp.network.MoblyRestClient
import air.be.mobly.goapp.viewUtils.dialog.AddNewCategoryDialog
import air.be.mobly.goapp.viewUtils.dialog.SetTripCategoryDialogView
import org.greenrobot.eventbus.EventBus

class SetTripCategoryCallback(val listener: OtherTripsClickListener, val position: Int, val view: SetTripCategoryDialogView) : SetTripCategoryDialogView.OnClickCallback {
    /**
     * The dialog is set up through isEdit with edit, customNo and catTitle, and
     * AddEditCategoryCallback gets the same edit and customNo to choose between editing a slot and
     * adding a category.
     */
    override fun onAddEditCategory(edit: Boolean, customNo: Int, catTitle: String) {
        val addDialog = AddNewCategoryDialog()
        addDialog.isEdit(edit, customNo, catTitle)
        addDialog.setOnClickCallback(AddEditCategoryCallback(this, edit, customNo))
        addDialog.show(listener.fragment.getActivity()?.getSupportFragmentManager(), "addDialog")

    }

    override fun onApplyCategory(category: Int) {
        
        val model: SingleTrip?
        // -1 means the category was left unchanged
        if (category != -1) {
            val adapter = listener.fragment.adapter
            if (adapter != null) {
                model = adapter.getItem(position)
                if (model != null) {
                    // The request carries a list of trip entries, but only the trip at position is
                    // added here.
                    val newCategoriesList = ArrayList<SingleTripCategoryModel>()
                    var categoryId = ""
                    // 0 business, 1 private, 2 none, 3 and 4 the two custom categories
                    when (category) {
                        0 -> {
                            categoryId = "BUSINESS"
                            model.category = "BUSINESS"
                        }

                        1 -> {
                            categoryId = "PRIVATE"
                            model.category = "PRIVATE"
                        }

                        2 -> {
                            categoryId = "NONE"
                            model.category = "NONE"
                        }

                        3 -> {
                            categoryId = listener.fragment.custom1Category?.id.toString()
                            model.category = "CUSTOM1"
                        }

                        4 -> {
                            categoryId = listener.fragment.custom2Category?.id.toString()
                            model.category = "CUSTOM2"
                        }
                    }

                    val categoriesModel = SingleTripCategoryModel()
                    categoriesModel.id = model.id
                    categoriesModel.category = categoryId
                    newCategoriesList.add(categoriesModel)
                    // The trip is unchecked locally so it no longer shows as selected after the
                    // refresh below.
                    model.isChecked = false


                    val mc = MoblyRestClient(3)

                    val tripCategoryRequestModel = TripCategoryRequestModel()
                    tripCategoryRequestModel.trips = newCategoriesList

                    if (listener.fragment.getActivity() != null) {
                       (listener.fragment.getActivity() as HomeActivity).showLoading()
                    }

                    // The list is refreshed right after sending, without waiting for
                    // ApplyCategoryCallback, which only hides the loading indicator.
                    mc.updateTripCategory(tripCategoryRequestModel, ApplyCategoryCallback(this, category))

                    listener.fragment.adapter?.showCheckBoxes = false

                    listener.fragment.adapter?.notifyDataSetChanged()
                    EventBus.getDefault().post(OnApplyCategoryEvent())
                }
            }
        }

    }
}
