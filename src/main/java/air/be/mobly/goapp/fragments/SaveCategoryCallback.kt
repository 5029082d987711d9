/*
 * Handles the server's reply to saving a custom category. On success it places the returned
 * category into the first free fragment slot and shows it in the dialog at the listener's
 * position. Every outcome hides the loading indicator, but only when the fragment is still
 * attached, because a detached fragment has no activity.
 */
package air.be.mobly.goapp.fragments

import air.be.mobly.goapp.activities.HomeActivity
import air.be.mobly.goapp.models.CustomCategoryModel
import air.be.mobly.goapp.network.CustomCallback

class SaveCategoryCallback(private val addEditListener: AddEditCategoryListener) :
    CustomCallback<CustomCategoryModel> {

    override fun onFailed(throwable: Throwable) {
        if (addEditListener.categoryDialogListener.viewCreatedListener.fragment.activity != null) {
            (addEditListener.categoryDialogListener.viewCreatedListener.fragment.activity as HomeActivity).hideLoading()
        }
    }

    override fun onUnauthorized() {
        if (addEditListener.categoryDialogListener.viewCreatedListener.fragment.activity != null) {
            (addEditListener.categoryDialogListener.viewCreatedListener.fragment.activity as HomeActivity).hideLoading()
        }
    }

    override fun onSuccess(responseBody: CustomCategoryModel) {
        // Slot 1 is filled first. For example, with customCategory1 null the reply goes there;
        // with it set, the reply goes to slot 2.
        if (addEditListener.categoryDialogListener.viewCreatedListener.fragment.customCategory1 == null) {
            addEditListener.categoryDialogListener.viewCreatedListener.fragment.customCategory1 = responseBody
            addEditListener.categoryDialogListener.viewCreatedListener.fragment.customCategory1?.let {
                addEditListener.categoryDialogListener.dialog.setNewCategory(it, addEditListener.position)
            }
        } else {
            // This branch overwrites customCategory2 even if it already holds a category.
            addEditListener.categoryDialogListener.viewCreatedListener.fragment.customCategory2 = responseBody
            addEditListener.categoryDialogListener.viewCreatedListener.fragment.customCategory2?.let {
                addEditListener.categoryDialogListener.dialog.setNewCategory(it, addEditListener.position)
            }
        }

        if (addEditListener.categoryDialogListener.viewCreatedListener.fragment.activity != null) {
            (addEditListener.categoryDialogListener.viewCreatedListener.fragment.activity as HomeActivity).hideLoading()
        }
    }

}
