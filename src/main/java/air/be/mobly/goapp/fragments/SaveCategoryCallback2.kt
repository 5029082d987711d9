/*
 * CustomCallback for creating a custom category. It stores the returned CustomCategoryModel in the
 * first empty fragment slot, customCategory1 if that is empty and otherwise customCategory2. It
 * then passes the model to the dialog with the listener's categoryType and hides the HomeActivity
 * loading indicator. Failed and unauthorized replies only hide the indicator.
 */
package air.be.mobly.goapp.fragments

import air.be.mobly.goapp.activities.HomeActivity
import air.be.mobly.goapp.models.CustomCategoryModel
import air.be.mobly.goapp.network.CustomCallback

class SaveCategoryCallback2(private val addEditListener: AddEditCategoryListener) : CustomCallback<CustomCategoryModel> {
    override fun onSuccess(responseBody: CustomCategoryModel) {
        // The slot is chosen from the fragment's state, not from categoryType. For example, if
        // customCategory1 is already set, the reply always goes into customCategory2 and replaces
        // whatever was there.
        if (addEditListener.iconClickListener.setupListener.fragment.customCategory1 == null) {
            addEditListener.iconClickListener.setupListener.fragment.customCategory1 = responseBody
            // let reads the property just assigned, so the dialog receives the same model the
            // fragment now holds.
            addEditListener.iconClickListener.setupListener.fragment.customCategory1?.let {
                addEditListener.iconClickListener.dialog.setNewCategory(it, addEditListener.categoryType)
            }
        } else {
            addEditListener.iconClickListener.setupListener.fragment.customCategory2 = responseBody
            addEditListener.iconClickListener.setupListener.fragment.customCategory2?.let {
                addEditListener.iconClickListener.dialog.setNewCategory(it, addEditListener.categoryType)
            }
        }
        if (addEditListener.iconClickListener.setupListener.fragment.activity != null) {
            (addEditListener.iconClickListener.setupListener.fragment.activity as HomeActivity).hideLoading()
        }
    }

    /**
     * Neither error path fills a slot, so both slots keep their previous values.
     */
    override fun onFailed(throwable: Throwable) {
        if (addEditListener.iconClickListener.setupListener.fragment.activity != null) {
            (addEditListener.iconClickListener.setupListener.fragment.activity as HomeActivity).hideLoading()
        }
    }

    override fun onUnauthorized() {
        if (addEditListener.iconClickListener.setupListener.fragment.activity != null) {
            (addEditListener.iconClickListener.setupListener.fragment.activity as HomeActivity).hideLoading()
        }
    }
}
