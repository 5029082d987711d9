/*
 * Runs after the user confirms deleting a custom category. It removes the category from the dialog
 * and sends a delete request for the chosen slot. It also moves every trip in the adapter that
 * still uses that slot's tag to "NONE", then refreshes the list. Finally it closes the dialog and
 * shows the loading indicator. The matching delete callback hides the indicator and clears the
 * slot.
 */
package air.be.mobly.goapp.fragments

import air.be.mobly.goapp.activities.HomeActivity
import air.be.mobly.goapp.models.trips.SingleTrip
import air.be.mobly.goapp.network.MoblyRestClient
import air.be.mobly.goapp.viewUtils.dialog.MoblyDialogView

class CategoryDeleteListener: MoblyDialogView.OnClickCallback {

    var addEditCategory: AddEditCategoryListener
    var categoryNumber: Int = 0

    constructor(addEditCategory: AddEditCategoryListener, categoryNumber: Int) : super() {
        this.addEditCategory = addEditCategory
        this.categoryNumber = categoryNumber
    }

    override fun deleteCategory() {
        // This stays empty if the slot number is neither 1 nor 2. In that case trips whose
        // category is an empty string are the ones switched to "NONE".
        var noneCategoryString = ""
        // The dialog is updated at once, without waiting for the server.
        addEditCategory.categoryHost.dialog.deleteCategory(categoryNumber)
        val tripList: List<SingleTrip> = addEditCategory.categoryHost.owner.fragment.adapter.items
        when (categoryNumber) {
            1 -> {
                val restClient = MoblyRestClient(3)
                // A null slot or id becomes the text "null" through toString.
                restClient.deleteCustomCategory(addEditCategory.categoryHost.owner.fragment.customCategory1?.id.toString(), DeleteCustomCategory1Callback(this))
                noneCategoryString = "CUSTOM1"
            }
            2 -> {
                val restClient = MoblyRestClient(3)
                restClient.deleteCustomCategory(addEditCategory.categoryHost.owner.fragment.customCategory2?.id.toString(), DeleteCustomCategory2Callback(this))
                noneCategoryString = "CUSTOM2"
            }
        }

        //If the deleted category is still assigned, make it the simple none-category
        for (trip in tripList) {
            // Trips are reassigned locally whatever the server later answers.
            if (trip.category == noneCategoryString) {
                trip.category = "NONE"
            }
        }

        // The adapter only redraws after this call, because the trip objects were changed in
        // place.
        addEditCategory.categoryHost.owner.fragment.adapter.notifyDataSetChanged()

        // The loading indicator is shown after the request is queued.
        // DeleteCustomCategory1Callback or DeleteCustomCategory2Callback hides it.
        addEditCategory.categoryHost.dialog.dismiss()
        (addEditCategory.categoryHost.owner.fragment.getActivity() as HomeActivity).showLoading()

    }
}
