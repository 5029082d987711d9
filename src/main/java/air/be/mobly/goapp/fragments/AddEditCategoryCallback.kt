/*
 * Handles the add, edit and delete actions of the custom-category dialog, reaching the trip list
 * fragment's two custom category slots through parent.listener.fragment. Saving builds a
 * CustomCategoryModel and sends it through MoblyRestClient. If edit is true it updates the slot
 * chosen by customNo; otherwise it creates a new category. SaveEditCategoryCallback or
 * SaveAddCategoryCallback receives the result. Deleting first shows a MoblyDialogView for
 * confirmation and calls deleteCustomCategory only once that dialog reports deleteCategory. Each
 * network path shows the HomeActivity loading indicator before sending its request.
 */
package air.be.mobly.goapp.fragments

import air.be.mobly.goapp.R
import air.be.mobly.goapp.activities.HomeActivity
import air.be.mobly.goapp.models.CustomCategoryModel
import air.be.mobly.goapp.network.MoblyRestClient
import air.be.mobly.goapp.viewUtils.dialog.AddNewCategoryDialog
import air.be.mobly.goapp.viewUtils.dialog.MoblyDialogView

/**
 * edit chooses between editing and adding in onSaveClick, and customNo picks the slot an edit
 * targets: 1 for custom1Category, 2 for custom2Category.
 */
class AddEditCategoryCallback(val parent: SetTripCategoryCallback, val edit: Boolean, val customNo: Int) : AddNewCategoryDialog.OnClickCallback {
    /**
     * customCategoryNumber 1 deletes custom1Category and any other value deletes custom2Category;
     * the slot's id is read when the user confirms, not when the dialog opens.
     */
    override fun onDeleteCategory(customCategoryNumber: Int) {
        val deleteTitle = parent.listener.fragment.resources.getString(R.string.category_delete_question)
        val deleteSubTitle = parent.listener.fragment.resources.getString(R.string.category_delete_info)

        val deleteCategoryDialog = MoblyDialogView.newInstance(
            deleteTitle,
            deleteSubTitle, 21)
        deleteCategoryDialog.setOnClickCallback(object : MoblyDialogView.OnClickCallback {
            override fun deleteCategory() {


                if (parent.listener.fragment.getActivity() != null) {
                    (parent.listener.fragment.getActivity() as HomeActivity).showLoading()
                }
                
                val mc = MoblyRestClient(3)
                // DeleteCategoryCallback is given this callback and the slot number along with the
                // request.
                mc.deleteCustomCategory(
                    (if (customCategoryNumber == 1) parent.listener.fragment.custom1Category else parent.listener.fragment.custom2Category)?.id.toString(),
                    DeleteCategoryCallback(this@AddEditCategoryCallback, customCategoryNumber)
                )
            }
        })

        // The confirmation dialog is shown on the hosting activity's fragment manager under the
        // tag deleteDialog.
        deleteCategoryDialog.show(
            parent.listener.fragment.getActivity()?.getSupportFragmentManager(),
            "deleteDialog")


    }

    override fun onSaveClick(titleString: String) {
        val customCategoryModel = CustomCategoryModel()
        customCategoryModel.label = titleString
        var newCatId: String


        if (parent.listener.fragment.getActivity() != null) {
            (parent.listener.fragment.getActivity() as HomeActivity).showLoading()
        }

        // Editing also renames the fragment's local slot model as soon as the request is sent.
        // Example: customNo 2 sends custom2Category's id with color CUSTOM2 and sets
        // custom2Category.label to titleString.
        if (edit) {
            newCatId = when (customNo) {
                1 -> {
                    var id = parent.listener.fragment.custom1Category?.id.toString()
                    parent.listener.fragment.custom1Category?.label = titleString
                    customCategoryModel.color = "CUSTOM1"
                    id
                }

                2 -> {
                    var id = parent.listener.fragment.custom2Category?.id.toString()
                    parent.listener.fragment.custom2Category?.label = titleString
                    customCategoryModel.color = "CUSTOM2"
                    id
                }
                else -> ""
            }

            val mc = MoblyRestClient(3)
            mc.editCustomCategory(
                newCatId,
                customCategoryModel,
                SaveEditCategoryCallback(this)
            )


        } else {
            // A new category gets color CUSTOM1 while slot 1 is empty, otherwise CUSTOM2; with
            // slot 1 filled and slot 2 empty, the new one is tagged CUSTOM2.
            if (parent.listener.fragment.custom1Category == null) {
                customCategoryModel.color = "CUSTOM1"
            } else {
                customCategoryModel.color = "CUSTOM2"
            }

            val mc = MoblyRestClient(3)

            mc.addCustomCategory(
                customCategoryModel,
                 SaveAddCategoryCallback(this) )
        }
    }
}
