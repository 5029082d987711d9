/*
 * Handles the server reply to editing a custom category. Every outcome hides the loading
 * indicator, and on success the returned model is passed to the dialog with the edit flag.
 */
package air.be.mobly.goapp.activities

import air.be.mobly.goapp.models.CustomCategoryModel
import air.be.mobly.goapp.network.CustomCallback

class EditCategoryCallback(private val addNewCategory: AddNewCategoryCallback) : CustomCallback<CustomCategoryModel> {
    override fun onFailed(throwable: Throwable) {
        addNewCategory.handler.activity.hideLoading()
    }

    override fun onUnauthorized() {
        addNewCategory.handler.activity.hideLoading()
    }

    override fun onSuccess(responseBody: CustomCategoryModel) {
        addNewCategory.handler.activity.hideLoading()
        addNewCategory.handler.dialog.setNewCategory(responseBody, addNewCategory.edit)
    }

}
