/*
 * Handles the save and delete buttons of the custom-category dialog for a trips list that has two
 * custom category slots. Saving shows the activity's loading indicator and sends a new or edited
 * label through MoblyRestClient. Every callback branch hides the indicator again, and a successful
 * response is handed to the category dialog. Deleting first asks for confirmation in a second
 * dialog. On confirm it removes the category locally, asks the server to delete it, resets
 * matching trips and refreshes the adapter. Both paths read and write the fragment's
 * customCategory1 and customCategory2 fields, reached through iconClickCallback.
 */
package air.be.mobly.goapp.fragments

import air.be.mobly.goapp.R
import air.be.mobly.goapp.activities.HomeActivity
import air.be.mobly.goapp.models.CustomCategoryModel
import air.be.mobly.goapp.models.trips.SingleTrip
import air.be.mobly.goapp.network.CustomCallback
import air.be.mobly.goapp.network.MoblyRestClient
import air.be.mobly.goapp.viewUtils.dialog.AddNewCategoryDialog
import air.be.mobly.goapp.viewUtils.dialog.MoblyDialogView

/**
 * isEdit chooses between editing and adding in onSaveClick. categoryNumber picks which slot an
 * edit targets, and only the values 1 and 2 are handled.
 */
class AddEditCategoryCallback(private val iconClickCallback: IconClickCallback, private val isEdit: Boolean,
                              private val categoryNumber: Int) : AddNewCategoryDialog.OnClickCallback {
    override fun onDeleteCategory(customCategoryNumber: Int) {
        val firstString: String = iconClickCallback.recyclerCallback.fragment.resources.getString(R.string.category_delete_question)
        val secondString: String = iconClickCallback.recyclerCallback.fragment.resources.getString(R.string.category_delete_info)
        val deleteCategoryDialogView: MoblyDialogView = MoblyDialogView.newInstance(firstString, secondString, 21)
        deleteCategoryDialogView.setOnClickCallback(object : MoblyDialogView.OnClickCallback {
            override fun deleteCategory() {
                // The category is removed from the dialog at once, not in the server callback, so
                // local removal does not wait for the delete request's result.
                iconClickCallback.categoryDialog.deleteCategory(customCategoryNumber)
                // For slot numbers other than 1 or 2, no request is sent and color keeps this
                // initial value.
                var color: String = ""
                val items: List<SingleTrip> = iconClickCallback.recyclerCallback.fragment.adapter.items
                when (customCategoryNumber) {
                    1 -> {
                        // If customCategory1 is null, the safe call followed by toString()
                        // produces the text "null", and that text is sent as the id.
                        MoblyRestClient(3).deleteCustomCategory(iconClickCallback.recyclerCallback
                                .fragment.customCategory1?.id.toString(), customCategory1DeleteCallback(this))
                        color = "CUSTOM1"
                    }
                    2 -> {
                        MoblyRestClient(3).deleteCustomCategory(iconClickCallback.recyclerCallback
                                .fragment.customCategory2?.id.toString(), customCategory2DeleteCallback(this))
                        color = "CUSTOM2"
                    }
                }
                // Trips are changed in place in the adapter's own list. For example, after slot 2
                // is deleted, a trip with category "CUSTOM2" becomes "NONE".
                for (singleTrip in items) {
                    if (singleTrip.category == color) singleTrip.category = "NONE"
                }
                iconClickCallback.recyclerCallback.fragment.adapter.notifyDataSetChanged()
                iconClickCallback.categoryDialog.dismiss()
            }
        })
        // When the fragment is detached, activity is null and a null FragmentManager is passed to
        // show.
        deleteCategoryDialogView.show(iconClickCallback.recyclerCallback.fragment.activity?.supportFragmentManager,
                "deleteDialog")
    }

    override fun onSaveClick(titleString: String) {
        val customCategoryModel: CustomCategoryModel = CustomCategoryModel()
        customCategoryModel.label = titleString
        // The cast requires the hosting activity to be a HomeActivity. Each of the callbacks below
        // hides the indicator shown here.
        if(iconClickCallback.recyclerCallback.fragment.activity != null) {
            (iconClickCallback.recyclerCallback.fragment.activity as HomeActivity).showLoading()
        }
        if (isEdit) {
            // The id stays empty and the color stays unset if categoryNumber is neither 1 nor 2.
            var categoryId: String = ""
            when (categoryNumber) {
                1 -> {
                    categoryId = iconClickCallback.recyclerCallback.fragment.customCategory1?.id.toString()
                    // The fragment's label is changed before the request is sent, and neither
                    // failure branch reverts it.
                    iconClickCallback.recyclerCallback.fragment.customCategory1?.label = titleString
                    customCategoryModel.color = "CUSTOM1"
                }
                2 -> {
                    categoryId = iconClickCallback.recyclerCallback.fragment.customCategory2?.id.toString()
                    iconClickCallback.recyclerCallback.fragment.customCategory2?.label = titleString
                    customCategoryModel.color = "CUSTOM2"
                }
            }
            MoblyRestClient(3).editCustomCategory(categoryId, customCategoryModel, object :
                    CustomCallback<CustomCategoryModel> {
                override fun onSuccess(responseBody: CustomCategoryModel) {
                    // The server's returned model, not the local one, is what the dialog receives.
                    iconClickCallback.categoryDialog.setNewCategory(responseBody, isEdit)
                    if(iconClickCallback.recyclerCallback.fragment.activity != null) {
                        (iconClickCallback.recyclerCallback.fragment.activity as HomeActivity).hideLoading()
                    }
                }

                // Failure and unauthorized responses only hide the loading indicator and leave the
                // dialog open.
                override fun onFailed(throwable: Throwable) {
                    if(iconClickCallback.recyclerCallback.fragment.activity != null) {
                        (iconClickCallback.recyclerCallback.fragment.activity as HomeActivity).hideLoading()
                    }

                }

                override fun onUnauthorized() {
                    if(iconClickCallback.recyclerCallback.fragment.activity != null) {
                        (iconClickCallback.recyclerCallback.fragment.activity as HomeActivity).hideLoading()
                    }
                }

            })

        } else {
            // A new category takes slot 1 while that slot is empty, and slot 2 otherwise. For
            // example, with customCategory1 already set, the new category gets color "CUSTOM2".
            if (iconClickCallback.recyclerCallback.fragment.customCategory1 == null)
                customCategoryModel.color = "CUSTOM1"
            else
                customCategoryModel.color = "CUSTOM2"
            MoblyRestClient(3).addCustomCategory(customCategoryModel, object :
                    CustomCallback<CustomCategoryModel> {
                override fun onSuccess(responseBody: CustomCategoryModel) {
                    // The null check is repeated here to choose which field stores the response.
                    // It matches the color chosen above only if customCategory1 did not change
                    // while the request ran.
                    if (iconClickCallback.recyclerCallback.fragment.customCategory1 == null) {
                        iconClickCallback.recyclerCallback.fragment.customCategory1 = responseBody
                        iconClickCallback.recyclerCallback.fragment.customCategory1?.let {
                            iconClickCallback.categoryDialog.setNewCategory(it, isEdit)
                        }
                    } else {
                        iconClickCallback.recyclerCallback.fragment.customCategory2 = responseBody
                        iconClickCallback.recyclerCallback.fragment.customCategory2?.let {
                            iconClickCallback.categoryDialog.
                            setNewCategory(it, isEdit)
                        }
                    }
                    if(iconClickCallback.recyclerCallback.fragment.activity != null) {
                        (iconClickCallback.recyclerCallback.fragment.activity as HomeActivity).hideLoading()
                    }
                }

                override fun onFailed(throwable: Throwable) {
                    if(iconClickCallback.recyclerCallback.fragment.activity != null) {
                        (iconClickCallback.recyclerCallback.fragment.activity as HomeActivity).hideLoading()
                    }
                }

                override fun onUnauthorized() {
                    if(iconClickCallback.recyclerCallback.fragment.activity != null) {
                        (iconClickCallback.recyclerCallback.fragment.activity as HomeActivity).hideLoading()
                    }
                }

            })
        }
    }
}
