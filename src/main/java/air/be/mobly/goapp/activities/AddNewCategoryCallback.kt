/*
 * Receives the add-category dialog's clicks and turns them into REST calls. A save either edits
 * the slot given by categoryNumber (when edit is true) or creates a new category. The reply goes
 * to EditCategoryCallback or AddCategoryCallback, which hide the loading indicator shown here. A
 * delete click opens a confirmation dialog, and its DeleteCategoryCallback performs the removal.
 */
package air.be.mobly.goapp.activities

import air.be.mobly.goapp.R
import air.be.mobly.goapp.models.CustomCategoryModel
import air.be.mobly.goapp.network.MoblyRestClient
import air.be.mobly.goapp.viewUtils.dialog.AddNewCategoryDialog
import air.be.mobly.goapp.viewUtils.dialog.MoblyDialogView

class AddNewCategoryCallback(val handler: TripsCategoryHandler, val edit: Boolean, val categoryNumber: Int) : AddNewCategoryDialog.OnClickCallback {
    /**
     * This only asks for confirmation, and nothing is removed until the user confirms.
     */
    override fun onDeleteCategory(customCategoryNumber: Int) {
        val callback = DeleteCategoryCallback(this, customCategoryNumber)
        val question = handler.activity.getString(R.string.category_delete_question)
        val info = handler.activity.resources.getString(R.string.category_delete_info)
        val deleteDialogView = MoblyDialogView.newInstance(question, info, 21)
        deleteDialogView.setOnClickCallback(callback)
        deleteDialogView.show(handler.activity.supportFragmentManager, "deleteDialog")
    }

    override fun onSaveClick(titleString: String) {
        val newCategory = CustomCategoryModel()
        newCategory.label = titleString
        handler.activity.showLoading()
        if (edit) {
            // This renames the local slot at once and yields that slot's id for the edit call; a
            // categoryNumber other than 1 or 2 yields an empty id.
            val color = when (categoryNumber) {
                1 -> {
                    handler.activity.customCategory1?.label = titleString
                    newCategory.color = "CUSTOM1"
                    handler.activity.customCategory1?.id.toString()
                }
                2 -> {
                    handler.activity.customCategory2?.label = titleString
                    newCategory.color = "CUSTOM2"
                    handler.activity.customCategory2?.id.toString()
                }
                else -> ""
            }
            val client = MoblyRestClient(3)
            client.editCustomCategory(color, newCategory, EditCategoryCallback(this))
        } else {
            // This picks the first free slot: with slot 1 empty the new category is CUSTOM1,
            // otherwise it is CUSTOM2.
            if (handler.activity.customCategory1 == null) {
                newCategory.color = "CUSTOM1"
            } else {
                newCategory.color = "CUSTOM2"
            }
            val client = MoblyRestClient(3)
            client.addCustomCategory(newCategory, AddCategoryCallback(this))
        }
    }

}
