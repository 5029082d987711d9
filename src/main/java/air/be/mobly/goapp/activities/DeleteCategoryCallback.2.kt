/*
 * Handles the user's confirmation to delete custom category slot 1 or 2. It removes the slot from
 * the category dialog and starts an asynchronous server delete. Without waiting for the reply, it
 * relabels every listed trip that carries that slot's label to "NONE", redraws the list and closes
 * the dialog. The server callbacks only hide the loading indicator and, on a response, clear the
 * activity's matching slot.
 */
package air.be.mobly.goapp.activities

import air.be.mobly.goapp.network.MoblyRestClient
import air.be.mobly.goapp.viewUtils.dialog.MoblyDialogView
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DeleteCategoryCallback(private val addEdit: AddEditCategoryCallback, private val customNo: Int) : MoblyDialogView.OnClickCallback {
    override fun deleteCategory() {
        // All the work runs only when the activity's adapter exists; with a null adapter the
        // confirmation does nothing and the dialog stays open.
        addEdit.iconClick.recycler.activity.adapter?.let { adapter ->
            addEdit.iconClick.categoryDialog.deleteCategory(customNo)
            val list = adapter.items
            var category = ""
            // Each branch starts the delete and records the slot's trip label. The label is set at
            // once, so the local relabel below never depends on the server's answer.
            when (customNo) {
                1 -> {
                    val client = MoblyRestClient(3)
                    client.deleteCustomCategory(addEdit.iconClick.recycler.activity.customCategory1?.id.toString(), object : Callback<Void> {
                        override fun onFailure(call: Call<Void>, t: Throwable) {
                            addEdit.iconClick.recycler.activity.hideLoading()
                        }
                        override fun onResponse(call: Call<Void>, response: Response<Void>) {
                            addEdit.iconClick.recycler.activity.hideLoading()
                            // The slot is cleared only when a response arrives; a network failure
                            // leaves customCategory1 set.
                            addEdit.iconClick.recycler.activity.customCategory1 = null
                        }
                    })
                    category = "CUSTOM1"
                }
                2 -> {
                    val client = MoblyRestClient(3)
                    client.deleteCustomCategory(addEdit.iconClick.recycler.activity.customCategory2?.id.toString(), object : Callback<Void> {
                        override fun onFailure(call: Call<Void>, t: Throwable) {
                            addEdit.iconClick.recycler.activity.hideLoading()
                        }
                        override fun onResponse(call: Call<Void>, response: Response<Void>) {
                            addEdit.iconClick.recycler.activity.hideLoading()
                            addEdit.iconClick.recycler.activity.customCategory2 = null
                        }
                    })
                    category = "CUSTOM2"
                }
            }
            // Trips labelled with the deleted category fall back to no category
            for (i in list) {
                // The slot label decides the match. For example, deleting slot 2 turns every
                // listed trip labelled "CUSTOM2" into "NONE". Only the local items change here.
                if (i.category == category) {
                    i.category = "NONE"
                }
            }
            adapter.notifyDataSetChanged()
            addEdit.iconClick.categoryDialog.dismiss()
        }
    }
}
