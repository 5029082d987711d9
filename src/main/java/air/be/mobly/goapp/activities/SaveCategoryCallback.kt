/*
 * Receives the server's answer to saving a category: on success it passes the returned model to
 * the category dialog under addEdit.customNo. Every outcome hides the loading indicator, and the
 * activity's custom slots are left untouched.
 */
package air.be.mobly.goapp.activities

import air.be.mobly.goapp.models.CustomCategoryModel
import air.be.mobly.goapp.network.CustomCallback

class SaveCategoryCallback(private val addEdit: AddEditCategoryCallback) : CustomCallback<CustomCategoryModel> {
    override fun onFailed(throwable: Throwable) {
        addEdit.iconClick.recycler.activity.hideLoading()
    }

    override fun onUnauthorized() {
        addEdit.iconClick.recycler.activity.hideLoading()
    }

    override fun onSuccess(responseBody: CustomCategoryModel) {
        addEdit.iconClick.categoryDialog.setNewCategory(responseBody, addEdit.customNo)
        addEdit.iconClick.recycler.activity.hideLoading()
    }
}
