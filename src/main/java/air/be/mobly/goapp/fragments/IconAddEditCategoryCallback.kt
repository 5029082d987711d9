/*
 * Acts on the category dialog. onDeleteCategory asks for confirmation in a MoblyDialogView wired
 * to TripsFragment.DeleteCategoryCallback, which receives this object and the slot number.
 * onSaveClick builds a CustomCategoryModel from the label and a CUSTOM1 or CUSTOM2 color, then
 * either edits slot customNo by its cached id or adds a new category. The save callbacks receive
 * this object, and like every path here they reach the trips fragment through
 * iconClick.recycler.fragment.
 */
package air.be.mobly.goapp.fragments

import air.be.mobly.goapp.R
import air.be.mobly.goapp.activities.HomeActivity
import air.be.mobly.goapp.models.CustomCategoryModel
import air.be.mobly.goapp.network.MoblyRestClient
import air.be.mobly.goapp.viewUtils.dialog.AddNewCategoryDialog
import air.be.mobly.goapp.viewUtils.dialog.MoblyDialogView

/**
 * customNo picks slot 1 or 2 and is only read when edit is true.
 */
class IconAddEditCategoryCallback(val iconClick: IconClickCallback, val edit: Boolean, val customNo: Int) : AddNewCategoryDialog.OnClickCallback {
    override fun onDeleteCategory(customCategoryNumber: Int) {
        // Fragment resources require an attached fragment, so these reads assume the fragment is
        // still attached.
        val title = iconClick.recycler.fragment.resources.getString(R.string.category_delete_question)
        val info = iconClick.recycler.fragment.resources.getString(R.string.category_delete_info)
        val deleteDialog = MoblyDialogView.newInstance(title, info, 21)
        // customCategoryNumber from the dialog picks the slot here; customNo is not used.
        deleteDialog.setOnClickCallback(TripsFragment.DeleteCategoryCallback(this, customCategoryNumber))
        deleteDialog.show(iconClick.recycler.fragment.activity?.supportFragmentManager, "deleteDialog")
    }

    override fun onSaveClick(titleString: String) {
        // A fresh model is built per click; only label and color are set before sending.
        val customCategoryModel = CustomCategoryModel()
        customCategoryModel.label = titleString
        // Loading is shown before either request is sent. Each save callback hides it again on
        // success, failure and unauthorized.
        if (iconClick.recycler.fragment.activity != null)
            (iconClick.recycler.fragment.activity as HomeActivity).showLoading()
        // edit chooses the request: true renames the slot that customNo names, false creates a new
        // category.
        if (edit) {
            // Any customNo other than 1 or 2 gives an empty id.
            val id: String = when (customNo) {
                1 -> {
                    // The cached slot takes the new label before the server answers.
                    iconClick.recycler.fragment.customCategory1?.label = titleString
                    customCategoryModel.color = "CUSTOM1"
                    iconClick.recycler.fragment.customCategory1?.id.toString()
                }
                2 -> {
                    iconClick.recycler.fragment.customCategory2?.label = titleString
                    customCategoryModel.color = "CUSTOM2"
                    iconClick.recycler.fragment.customCategory2?.id.toString()
                }
                else -> ""
            }
            MoblyRestClient(3).editCustomCategory(id, customCategoryModel, EditCategorySaveCallback(this))
        } else {
            // A new category fills slot 1 when it is empty, otherwise slot 2.
            // AddCategorySaveCallback stores the response by the same test.
            if (iconClick.recycler.fragment.customCategory1 == null){
                customCategoryModel.color = "CUSTOM1"
            } else {
                customCategoryModel.color = "CUSTOM2"
            }
            // Sent with no id; the slot comes from the color chosen above.
            MoblyRestClient(3).addCustomCategory(customCategoryModel, AddCategorySaveCallback(this))
        }
    }
}
