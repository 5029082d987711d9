/*
 * Dialog click handler that deletes custom category 1 or 2, chosen by categoryType. It removes the
 * category from the dialog and starts the server delete with the matching DeleteCategoryCallback.
 * It then sets matching trips in the fragment's adapter to "NONE", refreshes the list and closes
 * the dialog, all without waiting for the server's reply.
 */
package air.be.mobly.goapp.fragments

import air.be.mobly.goapp.network.MoblyRestClient
import air.be.mobly.goapp.viewUtils.dialog.MoblyDialogView

class DeleteCategoryClickCallback(val addEditListener: AddEditCategoryListener,
                                  private val categoryType: Int) : MoblyDialogView.OnClickCallback {
    override fun deleteCategory() {
        addEditListener.iconClickListener.dialog.deleteCategory(categoryType)
        // The !! throws if the fragment's adapter was never set.
        val trips = addEditListener.iconClickListener.setupListener.fragment.adapter!!.items

        // Delete the custom category on the server and remember which trip category it was
        val categoryName = when (categoryType) {
            1 -> {
                // If customCategory1 is null, `?.id.toString()` gives the text "null", and that
                // text is sent as the id.
                MoblyRestClient(3).deleteCustomCategory(addEditListener.iconClickListener.setupListener.fragment.customCategory1?.id.toString(), DeleteCategoryCallback1(this))
                "CUSTOM1"
            }

            2 -> {
                MoblyRestClient(3).deleteCustomCategory(addEditListener.iconClickListener.setupListener.fragment.customCategory2?.id.toString(), DeleteCategoryCallback2(this))
                "CUSTOM2"
            }

            else -> ""
        }

        // This runs before the server answers, so trips are relabelled even if the delete later
        // fails.
        trips.forEach {
            if (it.category == categoryName) {
                it.category = "NONE"
            }
        }

        addEditListener.iconClickListener.setupListener.fragment.adapter?.notifyDataSetChanged()
        addEditListener.iconClickListener.dialog.dismiss()
    }
}
