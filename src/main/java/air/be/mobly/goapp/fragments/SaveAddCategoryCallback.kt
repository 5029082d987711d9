/*
 * Handles the server's reply to creating a custom category. On success the saved category fills
 * the fragment's first empty slot and goes to the picker view with the edit flag. Every outcome
 * hides the HomeActivity loading indicator.
 */
package air.be.mobly.goapp.fragments

import air.be.mobly.goapp.activities.HomeActivity
import air.be.mobly.goapp.models.CustomCategoryModel
import air.be.mobly.goapp.network.CustomCallback

/**
 * Reply to adding a custom category from the trip picker: it fills the first free slot, as the
 * colour sent did, and is added to the picker.
 */
class SaveAddCategoryCallback(private val addEdit: AddEditCategoryCallback) : CustomCallback<CustomCategoryModel> {
    override fun onSuccess(responseBody: CustomCategoryModel) {
        val fragment = addEdit.parent.listener.fragment
        // When custom1Category is already set, the reply goes to custom2Category and replaces
        // whatever was there.
        if (fragment.custom1Category == null) fragment.custom1Category = responseBody
        else fragment.custom2Category = responseBody
        addEdit.parent.view.setNewCategory(responseBody, addEdit.edit)
        (fragment.getActivity() as? HomeActivity)?.hideLoading()
    }

    override fun onFailed(throwable: Throwable) {
        (addEdit.parent.listener.fragment.getActivity() as? HomeActivity)?.hideLoading()
    }

    override fun onUnauthorized() {
        (addEdit.parent.listener.fragment.getActivity() as? HomeActivity)?.hideLoading()
    }
}
