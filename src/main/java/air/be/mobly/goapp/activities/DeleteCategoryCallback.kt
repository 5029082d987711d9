/*
 * Runs after the user confirms deleting custom category 1 or 2. It sends the delete request with
 * the completion callback for that slot and resets matching trips in the adapter to NONE locally.
 * It then closes the add-category dialog and shows loading, which the completion callback hides.
 */
package air.be.mobly.goapp.activities

import air.be.mobly.goapp.network.MoblyRestClient
import air.be.mobly.goapp.viewUtils.dialog.MoblyDialogView

class DeleteCategoryCallback(val addNewCategory: AddNewCategoryCallback, private val categoryNumber: Int)
    : MoblyDialogView.OnClickCallback {
    override fun deleteCategory() {
        addNewCategory.handler.dialog.deleteCategory(categoryNumber)
        val adapter = addNewCategory.handler.activity.adapter
        val list = adapter.items
        // This maps the slot number to its category code, so 2 gives CUSTOM2; any other number
        // sends no request and matches no trip.
        val color = when (categoryNumber) {
            1 -> {
                val client = MoblyRestClient(3)
                client.deleteCustomCategory(addNewCategory.handler.activity.customCategory1?.id.toString(), DeleteCategory1Callback(parent = this))
                "CUSTOM1"
            }
            2 -> {
                val client = MoblyRestClient(3)
                client.deleteCustomCategory(addNewCategory.handler.activity.customCategory2?.id.toString(), DeleteCategory2Callback(parent = this))
                "CUSTOM2"
            }
            else -> ""
        }
        // Trips of the deleted category fall back to no category
        list.forEach {
            if (it.category == color) {
                it.category = "NONE"
            }
        }
        adapter.notifyDataSetChanged()
        addNewCategory.handler.dialog.dismiss()
        addNewCategory.handler.activity.showLoading()
    }

}
