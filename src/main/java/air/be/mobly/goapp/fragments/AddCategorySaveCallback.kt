/*
 * Saves the reply to a new custom category request. On success the returned model goes into the
 * fragment's first empty custom slot and is handed to the dialog view. On every outcome the
 * HomeActivity loading indicator is hidden if the fragment still has an activity.
 */
package air.be.mobly.goapp.fragments

import air.be.mobly.goapp.activities.HomeActivity
import air.be.mobly.goapp.models.CustomCategoryModel
import air.be.mobly.goapp.network.CustomCallback

class AddCategorySaveCallback(val addEdit: IconAddEditCategoryCallback) : CustomCallback<CustomCategoryModel> {
    override fun onFailed(throwable: Throwable) {
        if (addEdit.iconClick.recycler.fragment.activity != null)
            (addEdit.iconClick.recycler.fragment.activity as HomeActivity).hideLoading()
    }

    override fun onUnauthorized() {
        if (addEdit.iconClick.recycler.fragment.activity != null)
            (addEdit.iconClick.recycler.fragment.activity as HomeActivity).hideLoading()
    }

    override fun onSuccess(responseBody: CustomCategoryModel) {
        // Slot 1 is filled first. Once it holds a model, each later new category is written to
        // slot 2 and replaces whatever slot 2 held.
        if (addEdit.iconClick.recycler.fragment.customCategory1 == null) {
            addEdit.iconClick.recycler.fragment.customCategory1 = responseBody
            addEdit.iconClick.recycler.fragment.customCategory1?.let{
                addEdit.iconClick.view.setNewCategory(it, addEdit.edit)
            }
        } else {
            addEdit.iconClick.recycler.fragment.customCategory2 = responseBody
            addEdit.iconClick.recycler.fragment.customCategory2?.let{
                addEdit.iconClick.view.setNewCategory(it, addEdit.edit)
            }
        }
        // This runs after the view update and is skipped when the fragment is detached.
        if (addEdit.iconClick.recycler.fragment.activity != null)
            (addEdit.iconClick.recycler.fragment.activity as HomeActivity).hideLoading()
    }
}
