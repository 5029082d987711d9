/*
 * Handles the reply to editing a custom category. Every outcome hides the HomeActivity loading
 * indicator when the fragment still has an activity.
 */
package air.be.mobly.goapp.fragments

import air.be.mobly.goapp.activities.HomeActivity
import air.be.mobly.goapp.models.CustomCategoryModel
import air.be.mobly.goapp.network.CustomCallback

class EditCategorySaveCallback(val addEdit: IconAddEditCategoryCallback) : CustomCallback<CustomCategoryModel> {
    override fun onFailed(throwable: Throwable) {
        if (addEdit.iconClick.recycler.fragment.activity != null)
            (addEdit.iconClick.recycler.fragment.activity as HomeActivity).hideLoading()
    }

    override fun onUnauthorized() {
        if (addEdit.iconClick.recycler.fragment.activity != null)
            (addEdit.iconClick.recycler.fragment.activity as HomeActivity).hideLoading()
    }

    override fun onSuccess(responseBody: CustomCategoryModel) {
        // Unlike the add path, neither customCategory1 nor customCategory2 is updated; only the
        // dialog view receives the edited model.
        addEdit.iconClick.view.setNewCategory(responseBody, addEdit.edit)
        if (addEdit.iconClick.recycler.fragment.activity != null)
            (addEdit.iconClick.recycler.fragment.activity as HomeActivity).hideLoading()
    }
}
