/*
 * Receives the server's answer to creating a custom category. On success it stores the returned
 * model in the activity's first empty slot, checking 1 before 2, then shows it in the category
 * dialog under addEdit.customNo. Failure and unauthorized replies only hide the loading indicator.
 */
package air.be.mobly.goapp.activities

import air.be.mobly.goapp.models.CustomCategoryModel
import air.be.mobly.goapp.network.CustomCallback

class SaveCustomCategoryCallback(private val addEdit: AddEditCategoryCallback) : CustomCallback<CustomCategoryModel> {
    override fun onFailed(throwable: Throwable) {
        addEdit.iconClick.recycler.activity.hideLoading()
    }

    override fun onUnauthorized() {
        addEdit.iconClick.recycler.activity.hideLoading()
    }

    override fun onSuccess(responseBody: CustomCategoryModel) {
        // The new category goes into the first free custom slot
        if (addEdit.iconClick.recycler.activity.customCategory1 == null) {
            addEdit.iconClick.recycler.activity.customCategory1 = responseBody
            addEdit.iconClick.recycler.activity.customCategory1?.let { addEdit.iconClick.categoryDialog.setNewCategory(it, addEdit.customNo) }
        } else {
            // Reached whenever slot 1 is already filled; if slot 2 is filled too, its category is
            // replaced by the new one.
            addEdit.iconClick.recycler.activity.customCategory2 = responseBody
            addEdit.iconClick.recycler.activity.customCategory2?.let { addEdit.iconClick.categoryDialog.setNewCategory(it, addEdit.customNo) }
        }
        addEdit.iconClick.recycler.activity.hideLoading()
    }
}
