/*
 * CustomCallback for saving a custom category. On success it gives the server's
 * CustomCategoryModel to the dialog along with the listener's categoryType, then hides the
 * HomeActivity loading indicator. Failed and unauthorized replies only hide the indicator. Unlike
 * SaveCategoryCallback2, it stores nothing in the fragment's customCategory slots.
 */
package air.be.mobly.goapp.fragments

import air.be.mobly.goapp.activities.HomeActivity
import air.be.mobly.goapp.models.CustomCategoryModel
import air.be.mobly.goapp.network.CustomCallback

class SaveCategoryCallback1(private val addEditListener: AddEditCategoryListener) : CustomCallback<CustomCategoryModel> {
    override fun onSuccess(responseBody: CustomCategoryModel) {
        // The dialog is updated before the indicator is hidden, so the new category is in place by
        // the time loading ends.
        addEditListener.iconClickListener.dialog.setNewCategory(responseBody, addEditListener.categoryType)

        if (addEditListener.iconClickListener.setupListener.fragment.activity != null) {
            (addEditListener.iconClickListener.setupListener.fragment.activity as HomeActivity).hideLoading()
        }
    }

    override fun onFailed(throwable: Throwable) {
        if (addEditListener.iconClickListener.setupListener.fragment.activity != null) {
            (addEditListener.iconClickListener.setupListener.fragment.activity as HomeActivity).hideLoading()
        }
    }

    /**
     * An unauthorized reply is handled like a failure and changes no dialog or fragment state.
     */
    override fun onUnauthorized() {
        if (addEditListener.iconClickListener.setupListener.fragment.activity != null) {
            (addEditListener.iconClickListener.setupListener.fragment.activity as HomeActivity).hideLoading()
        }
    }
}
