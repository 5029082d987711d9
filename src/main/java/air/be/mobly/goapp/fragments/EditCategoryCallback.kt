/*
 * Handles the server reply to editing a custom category. Every outcome hides the loading
 * indicator. Only a successful reply also passes the returned model to the dialog. The slots are
 * not touched here, because onSaveClick already changed the label locally.
 */
package air.be.mobly.goapp.fragments

import air.be.mobly.goapp.activities.HomeActivity
import air.be.mobly.goapp.models.CustomCategoryModel
import air.be.mobly.goapp.network.CustomCallback

class EditCategoryCallback: CustomCallback<CustomCategoryModel> {

    var addEditCategory: AddEditCategoryListener

    constructor(addEditCategory: AddEditCategoryListener) : super() {
        this.addEditCategory = addEditCategory
    }

    override fun onUnauthorized() {
        (addEditCategory.categoryHost.owner.fragment.getActivity() as? HomeActivity)?.hideLoading()
    }

    override fun onFailed(throwable: Throwable) {
        (addEditCategory.categoryHost.owner.fragment.getActivity() as? HomeActivity)?.hideLoading()
    }

    override fun onSuccess(responseBody: CustomCategoryModel) {
        (addEditCategory.categoryHost.owner.fragment.getActivity() as? HomeActivity)?.hideLoading()
        // The dialog shows the model the server returned, not the locally edited one.
        addEditCategory.categoryHost.dialog.setNewCategory(responseBody, addEditCategory.isEdit)
    }
}
