/*
 * Handles the reply to creating a category. It hides the loading indicator on every outcome and
 * passes the returned category to the dialog at the listener's position without storing it in the
 * fragment's slots. The safe cast as? skips hiding when no HomeActivity is attached.
 */
package air.be.mobly.goapp.fragments

import air.be.mobly.goapp.activities.HomeActivity
import air.be.mobly.goapp.models.CustomCategoryModel
import air.be.mobly.goapp.network.CustomCallback

class SaveNewCategoryCallback(private val addEditListener: AddEditCategoryListener) :
    CustomCallback<CustomCategoryModel> {
    override fun onUnauthorized() {
        (addEditListener.categoryDialogListener.viewCreatedListener.fragment.activity as? HomeActivity)?.hideLoading()
    }

    override fun onFailed(throwable: Throwable) {
        (addEditListener.categoryDialogListener.viewCreatedListener.fragment.activity as? HomeActivity)?.hideLoading()
    }

    override fun onSuccess(responseBody: CustomCategoryModel) {
        (addEditListener.categoryDialogListener.viewCreatedListener.fragment.activity as? HomeActivity)?.hideLoading()
        addEditListener.categoryDialogListener.dialog.setNewCategory(responseBody, addEditListener.position)
    }

}
