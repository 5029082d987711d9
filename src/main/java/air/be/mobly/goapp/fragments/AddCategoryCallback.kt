/*
 * Handles the server reply to creating a custom category. On success it fills the fragment's first
 * empty slot with the returned model: slot 1 if it is null, otherwise slot 2. It then passes that
 * model to the dialog and hides the loading indicator. An unauthorized or failed reply only hides
 * the indicator, so no slot is filled. The fragment, dialog and activity are all reached through
 * the listener that sent the request.
 */
package air.be.mobly.goapp.fragments

import air.be.mobly.goapp.activities.HomeActivity
import air.be.mobly.goapp.models.CustomCategoryModel
import air.be.mobly.goapp.network.CustomCallback

class AddCategoryCallback: CustomCallback<CustomCategoryModel> {

    var addEditCategory: AddEditCategoryListener

    constructor(addEditCategory: AddEditCategoryListener) : super() {
        this.addEditCategory = addEditCategory
    }

    override fun onUnauthorized() {
        // The activity check skips hiding when the fragment is no longer attached.
        if(addEditCategory.categoryHost.owner.fragment.getActivity() != null) {
            (addEditCategory.categoryHost.owner.fragment.getActivity() as HomeActivity).hideLoading()
        }
    }

    override fun onFailed(throwable: Throwable) {
        if(addEditCategory.categoryHost.owner.fragment.getActivity() != null) {
            (addEditCategory.categoryHost.owner.fragment.getActivity() as HomeActivity).hideLoading()
        }
    }

    override fun onSuccess(responseBody: CustomCategoryModel) {
        // This null test follows the same rule onSaveClick used to pick the color, so a reply
        // tagged CUSTOM1 lands in slot 1 and a CUSTOM2 reply lands in slot 2.
        if (addEditCategory.categoryHost.owner.fragment.customCategory1 == null) { //Category1 is always created first
            addEditCategory.categoryHost.owner.fragment.customCategory1 = responseBody
            addEditCategory.categoryHost.owner.fragment.customCategory1?.let {
                addEditCategory.categoryHost.dialog.setNewCategory(it, addEditCategory.isEdit)
            }
        } else {
            addEditCategory.categoryHost.owner.fragment.customCategory2 = responseBody
            addEditCategory.categoryHost.owner.fragment.customCategory2?.let {
                addEditCategory.categoryHost.dialog.setNewCategory(it, addEditCategory.isEdit)
            }
        }
        // The loading indicator is hidden only after the slot and dialog are updated.
        if(addEditCategory.categoryHost.owner.fragment.getActivity() != null) {
            (addEditCategory.categoryHost.owner.fragment.getActivity() as HomeActivity).hideLoading()
        }
    }
}
