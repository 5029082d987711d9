/*
 * Connects each trips-list interaction from the adapter to the fragment that owns the list, and
 * reads and updates that fragment's adapter, binding, selection counter and custom categories
 * directly. Confirming a trip and applying a category each build a request model from the tapped
 * item, show the host activity's loading state and send the request through MoblyRestClient. Each
 * request's result is handled by a separate callback object that receives the fragment. Category
 * editing chains two dialogs, so the add/edit dialog's listener is handed the open category
 * dialog.
 */
package air.be.mobly.goapp.fragments

import air.be.mobly.goapp.R
import air.be.mobly.goapp.activities.HomeActivity
import air.be.mobly.goapp.activities.TripDetailsActivity
import air.be.mobly.goapp.adapters.TripsDortelorAdapter
import air.be.mobly.goapp.models.SingleTripCategoryModel
import air.be.mobly.goapp.models.TripCategoryRequestModel
import air.be.mobly.goapp.models.UpdateDortelorTripModel
import air.be.mobly.goapp.network.MoblyRestClient
import air.be.mobly.goapp.viewUtils.dialog.AddNewCategoryDialog
import air.be.mobly.goapp.viewUtils.dialog.SetTripCategoryDialogView
import android.content.Intent
import android.view.View
import android.widget.RelativeLayout

class TripsClickListener(private val fragment: DortelorTripsFragment): TripsDortelorAdapter.ClickListener{
    override fun onFeedbackYesClicked(position: Int, containerValidated: RelativeLayout?) {
       (fragment.activity as HomeActivity).showLoading()
        val item = fragment.adapter.getItem(position)

        // Only the item's existing mode and the validated flag are sent, so confirming a trip
        // keeps the mode the adapter already holds.
        val updateTripMode = UpdateDortelorTripModel()
        updateTripMode.mode = item?.mode
        updateTripMode.validated = true

        // The callback gets the row's container view so it can update that row after the response.
        MoblyRestClient(3).updateDortelorTripModel(item?.id.toString(), updateTripMode
        ,FeedbackYesClickedCallback(fragment, containerValidated))
    }

    override fun onFeedbackNoClicked(position: Int) {
        // Rejecting the detected trip type opens the same type picker as tapping the type, so both
        // paths share one dialog and its handling.
        fragment.createTripTypeDialog(position).show(fragment.fragmentManager, "")
    }

    override fun onSelectTripTypeClick(position: Int){
        fragment.createTripTypeDialog(position).show(fragment.fragmentManager, "")
    }

    override fun onCheckBoxClick(checked: Boolean) {
       // The counter tracks each toggle rather than recounting checked items, so it stays correct
       // only if every checkbox change reports here exactly once.
       if(checked) fragment.numberOfSelectedTrips++ else fragment.numberOfSelectedTrips--
        fragment.binding.tvSelectedTrips.text = String.format(fragment.resources.getString(R.string.trips_category_selected), fragment.numberOfSelectedTrips.toString())
        // For example, with 5 items and 4 checked, checking one more gives 5 == 5, so allSelected
        // becomes true; unchecking any item makes it false again.
        fragment.allSelected = fragment.numberOfSelectedTrips == fragment.adapter.itemCount
    }

    override fun onIconClick(position: Int) {
        val categoryDialog = SetTripCategoryDialogView().apply {
                setOnClickCallback(object : SetTripCategoryDialogView.OnClickCallback {
                    override fun onAddEditCategory(edit: Boolean, customNo: Int, catTitle: String) {
                        val addEditCategoryDialog = AddNewCategoryDialog().apply {
                            isEdit(edit, customNo, catTitle)
                        }
                        // this@apply is the category dialog, passed in so the add/edit flow can
                        // act on the picker that is still open.
                        addEditCategoryDialog.setOnClickCallback(AddEditCategoryListener(CategoryHost(SelectCategoryClickListener(fragment), this@apply), edit, customNo))
                        addEditCategoryDialog.show(fragment.activity?.supportFragmentManager, "addDialog")
                    }

                    override fun onApplyCategory(category: Int) {
                        // -1 means no category was picked, so nothing is changed or sent.
                        if (category == -1) return

                        val item = fragment.adapter.getItem(position)
                        item?.let {
                            val tripsCategory = ArrayList<SingleTripCategoryModel>()

                            // 0 = business, 1 = private, 2 = none, 3/4 = custom categories
                            val selectedCategory = when (category) {
                                0 -> {
                                    it.category = "BUSINESS"
                                    "BUSINESS"
                                }
                                1 -> {
                                    it.category = "PRIVATE"
                                    "PRIVATE"
                                }
                                2 -> {
                                    it.category = "NONE"
                                    "NONE"
                                }
                                // For custom categories the item keeps a fixed label, but the
                                // request carries the category's id; for example, if
                                // customCategory1 has id 12, the item gets "CUSTOM1" and the
                                // request sends "12".
                                3 -> {
                                    it.category = "CUSTOM1"
                                    fragment.customCategory1?.id.toString()
                                }
                                4 -> {
                                    it.category = "CUSTOM2"
                                    fragment.customCategory2?.id.toString()
                                }
                                else -> ""
                            }

                            val singleTripCategoryModel = SingleTripCategoryModel().apply {
                                id = it.id
                                this.category = selectedCategory
                            }
                            tripsCategory.add(singleTripCategoryModel)
                            // The trip is unchecked because a category is applied here only to the
                            // single tapped trip, not to the current selection.
                            it.isChecked = false

                            val requestModel = TripCategoryRequestModel()
                            requestModel.trips = tripsCategory
                            // The loading state is shown only while the fragment is attached,
                            // because activity is null otherwise.
                            if (fragment.activity != null) {
                                (fragment.activity as HomeActivity).showLoading()
                            }
                            MoblyRestClient(3).updateTripCategory(requestModel, TripsApplyCategoryCallback(fragment))
                            // Checkboxes are hidden and the whole list is redrawn so the changed
                            // category and cleared check show at once.
                            fragment.adapter.showCheckBoxes = false
                            fragment.adapter.notifyDataSetChanged()
                        }
                    }
                })
            }

            // Existing custom categories are loaded into the dialog before it is shown, so they
            // appear among its options.
            fragment.customCategory1?.let {
                categoryDialog.setNewCategoryInBackground(it, true)
            }

            fragment.customCategory2?.let {
                categoryDialog.setNewCategoryInBackground(it, true)
            }

        categoryDialog.show(fragment.activity?.supportFragmentManager, "dialog")
    }

    override fun onClick(position: Int, aView: View) {
        val trip = fragment.adapter.getItem(position)
        trip?.let{
            val intent = Intent(fragment.activity as HomeActivity, TripDetailsActivity::class.java)
            // The id is sent as a String, so the details screen must read the "tripId" extra as a
            // String.
            intent.putExtra("tripId", it.id.toString())
            intent.putExtra("category", it.category)
            fragment.startActivity(intent)
        }
    }

    }
