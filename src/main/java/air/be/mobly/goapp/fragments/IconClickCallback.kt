/*
 * Reacts to clicks in the trip category dialog for one trip row. Adding or editing a custom
 * category opens AddNewCategoryDialog, and its result flows through IconAddEditCategoryCallback.
 * Applying a category sets the row's category, sends a one-trip update request and takes the list
 * out of selection mode. The position field picks the adapter item, so it must still index the
 * same trip when a category is applied.
 */
package air.be.mobly.goapp.fragments

import air.be.mobly.goapp.activities.HomeActivity
import air.be.mobly.goapp.models.SingleTripCategoryModel
import air.be.mobly.goapp.models.TripCategoryRequestModel
import air.be.mobly.goapp.network.MoblyRestClient
import air.be.mobly.goapp.viewUtils.dialog.AddNewCategoryDialog
import air.be.mobly.goapp.viewUtils.dialog.SetTripCategoryDialogView

import android.view.View

class IconClickCallback(val recycler: TripsFragmentSetupRecyclerListener, val position: Int, val view: SetTripCategoryDialogView) : SetTripCategoryDialogView.OnClickCallback {
    override fun onAddEditCategory(edit: Boolean, customNo: Int, catTitle: String) {
        val categoryDialog = AddNewCategoryDialog()
        categoryDialog.isEdit(edit, customNo, catTitle)
        // The callback gets this instance, so the save callbacks reach the fragment and the dialog
        // view through its recycler and view fields.
        categoryDialog.setOnClickCallback(IconAddEditCategoryCallback(this, edit, customNo))
        categoryDialog.show(recycler.fragment.activity?.supportFragmentManager, "addDialog")
    }

    override fun onApplyCategory(category: Int) {
        // An index of -1 returns before any change or request.
        if (category == -1) {
            return
        }

        val adapter = recycler.fragment.adapter.getItem(position) ?: return

        val s = ArrayList<SingleTripCategoryModel>()
        var cat = ""
        // Indices 0 to 2 send fixed names. Indices 3 and 4 set CUSTOM1 or CUSTOM2 locally but send
        // the stored custom model's id, so an id of 7 sends "7". Any other index leaves the row's
        // category unchanged and sends an empty string.
        when (category) {
            0 -> {
                adapter.category = "BUSINESS"
                cat = "BUSINESS"

            }
            1 -> {
                adapter.category = "PRIVATE"
                cat = "PRIVATE"
            }
            2 -> {
                adapter.category = "NONE"
                cat = "NONE"
            }
            3 -> {
                adapter.category = "CUSTOM1"
                cat = recycler.fragment.customCategory1?.id.toString()
            }
            4 -> {
                adapter.category = "CUSTOM2"
                cat = recycler.fragment.customCategory2?.id.toString()
            }
        }
        val singleTrip = SingleTripCategoryModel()
        singleTrip.id = adapter.id
        singleTrip.category = cat
        s.add(singleTrip)
        adapter.isChecked = false
        val updateCategoryModelResponseBody = TripCategoryRequestModel()
        updateCategoryModelResponseBody.trips = s

        if (recycler.fragment.activity != null)
            (recycler.fragment.activity as HomeActivity).showLoading()
        val moblyClient = MoblyRestClient(3)
        moblyClient.updateTripCategory(updateCategoryModelResponseBody, IconApplyCategoryCallback(this, category))
        // The list leaves checkbox mode and the category bar swaps back as soon as
        // updateTripCategory returns.
        recycler.fragment.adapter.showCheckBoxes = false
        recycler.fragment.adapter.notifyDataSetChanged()
        recycler.fragment.binding.containerSelectCategory.visibility = View.GONE
        recycler.fragment.binding.containerCategory.visibility = View.VISIBLE
    }
}
