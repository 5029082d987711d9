/*
 * Handles the server's reply to renaming a custom category. On success the returned category and
 * the edit flag go to the picker view, and the fragment's slots are left as they are. Success,
 * failure and an unauthorized reply all hide the HomeActivity loading indicator.
 */
package air.be.mobly.goapp.fragments

import air.be.mobly.goapp.activities.HomeActivity
import air.be.mobly.goapp.models.CustomCategoryModel
import air.be.mobly.goapp.network.CustomCallback

/**
 * Reply to renaming a custom category from the trip picker: the picker shows the server's copy.
 */
class SaveEditCategoryCallback(private val addEdit: AddEditCategoryCallback) : CustomCallback<CustomCategoryModel> {
    override fun onSuccess(responseBody: CustomCategoryModel) {
        addEdit.parent.view.setNewCategory(responseBody, addEdit.edit)
        (addEdit.parent.listener.fragment.getActivity() as? HomeActivity)?.hideLoading()
    }

    override fun onFailed(throwable: Throwable) {
        (addEdit.parent.listener.fragment.getActivity() as? HomeActivity)?.hideLoading()
    }

    override fun onUnauthorized() {
        (addEdit.parent.listener.fragment.getActivity() as? HomeActivity)?.hideLoading()
    }
}
