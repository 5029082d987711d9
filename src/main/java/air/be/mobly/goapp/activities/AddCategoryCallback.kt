/*
 * Handles the server reply to creating a custom category. On success it stores the returned model
 * in the activity's first free slot and passes it to the dialog. Every outcome hides the loading
 * indicator that onSaveClick showed.
 */
package air.be.mobly.goapp.activities

import air.be.mobly.goapp.models.CustomCategoryModel
import air.be.mobly.goapp.network.CustomCallback

class AddCategoryCallback(private val addNewCategory: AddNewCategoryCallback) : CustomCallback<CustomCategoryModel> {
    override fun onFailed(throwable: Throwable) {
        addNewCategory.handler.activity.hideLoading()
    }

    override fun onUnauthorized() {
        addNewCategory.handler.activity.hideLoading()
    }

    override fun onSuccess(responseBody: CustomCategoryModel) {
        // This uses the same test as onSaveClick, so a category sent as CUSTOM1 is stored in
        // customCategory1.
        if (addNewCategory.handler.activity.customCategory1 == null) {
            addNewCategory.handler.activity.customCategory1 = responseBody
            addNewCategory.handler.activity.customCategory1?.also { addNewCategory.handler.dialog.setNewCategory(it, addNewCategory.edit) }
        } else {
            addNewCategory.handler.activity.customCategory2 = responseBody
            addNewCategory.handler.activity.customCategory2?.also { addNewCategory.handler.dialog.setNewCategory(it, addNewCategory.edit) }
        }
        addNewCategory.handler.activity.hideLoading()
    }

}
