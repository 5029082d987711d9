/*
 * Reacts to the category dialog's save and delete buttons. On save it builds a model with the
 * typed label and shows the loading indicator. In edit mode it sends an edit request for the
 * chosen slot. Otherwise it sends a create request, and the reply fills a slot. On delete it opens
 * a confirmation dialog whose listener performs the actual removal.
 */
package air.be.mobly.goapp.fragments

import air.be.mobly.goapp.R
import air.be.mobly.goapp.activities.HomeActivity
import air.be.mobly.goapp.models.CustomCategoryModel
import air.be.mobly.goapp.network.MoblyRestClient
import air.be.mobly.goapp.viewUtils.dialog.AddNewCategoryDialog
import air.be.mobly.goapp.viewUtils.dialog.MoblyDialogView

class AddEditCategoryListener: AddNewCategoryDialog.OnClickCallback {

    /**
     * Gives access to the owning fragment, its activity and the open dialog, which the callbacks
     * in this package also use.
     */
    var categoryHost: CategoryHost
    var isEdit: Boolean = false
    /**
     * Selects slot 1 or 2 for edits and is passed on for deletes. Any other value matches neither
     * branch.
     */
    var categoryNumber: Int = 0

    constructor(categoryHost: CategoryHost, isEdit: Boolean, categoryNumber: Int) : super() {
        this.categoryHost = categoryHost
        this.isEdit = isEdit
        this.categoryNumber = categoryNumber
    }

    override fun onSaveClick(titleString: String) {
        val customCategory = CustomCategoryModel()
        customCategory.label = titleString

        if(categoryHost.owner.fragment.getActivity() != null) {
            (categoryHost.owner.fragment.getActivity() as HomeActivity).showLoading()
        }

        // In edit mode with a slot number other than 1 or 2, the id stays empty and no color is
        // set before the request is sent.
        if (isEdit) {
            var categoryId: String = ""
            when (categoryNumber) {
                1 -> {
                    // String concatenation turns a null slot or id into the text "null" instead of
                    // failing.
                    categoryId = "" + categoryHost.owner.fragment.customCategory1?.id
                    // The local label is changed before the server answers, and it is not rolled
                    // back if the edit fails.
                    categoryHost.owner.fragment.customCategory1?.label = titleString
                    // The color field tags which slot the category belongs to: CUSTOM1 for slot 1
                    // and CUSTOM2 for slot 2.
                    customCategory.color = "CUSTOM1"
                }
                2 -> {
                    categoryId = "" + categoryHost.owner.fragment.customCategory2?.id
                    categoryHost.owner.fragment.customCategory2?.label = titleString
                    customCategory.color = "CUSTOM2"
                }
            }
            val editCategory = MoblyRestClient(3)
            editCategory.editCustomCategory(categoryId, customCategory, EditCategoryCallback(this))
        } else {
            // For a new category, slot 1 is taken first. So the first category gets CUSTOM1, and
            // the next gets CUSTOM2 while slot 1 is still filled.
            if (categoryHost.owner.fragment.customCategory1 == null) {
                customCategory.color = "CUSTOM1"
            } else {
                customCategory.color = "CUSTOM2"
            }
            val addCategory = MoblyRestClient(3)
            addCategory.addCustomCategory(customCategory, AddCategoryCallback(this))
        }
    }

    override fun onDeleteCategory(customCategoryNumber: Int) {
        // Nothing is deleted here; the removal waits until the user confirms in this dialog.
        val deleteDialog = MoblyDialogView.newInstance(categoryHost.owner.fragment.getString(R.string.category_delete_question), categoryHost.owner.fragment.getResources().getString(R.string.category_delete_info), 21)
        deleteDialog.setOnClickCallback(CategoryDeleteListener(this, customCategoryNumber))
        deleteDialog.show(categoryHost.owner.fragment.getActivity()?.getSupportFragmentManager(), "deleteDialog")
    }
}
