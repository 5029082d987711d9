/*
 * Deletes a custom category chosen in the category dialog. It removes the entry at the given
 * position from the dialog and asks the server to delete the matching custom category. It then
 * moves the affected trips locally to "NONE", refreshes the list and closes the dialog. Only
 * positions 1 and 2 map to the fragment's customCategory1 and customCategory2 slots and to the
 * trip tags "CUSTOM1" and "CUSTOM2". The loading indicator is shown at the end of the synchronous
 * work, and the asynchronous Retrofit callback hides it later.
 */
package air.be.mobly.goapp.fragments

import air.be.mobly.goapp.activities.HomeActivity
import air.be.mobly.goapp.network.MoblyRestClient
import air.be.mobly.goapp.viewUtils.dialog.MoblyDialogView
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OnDeleteCategoryClickCallback(private val addEditListener: AddEditCategoryListener, private val position: Int) :
    MoblyDialogView.OnClickCallback {

    override fun deleteCategory() {
        addEditListener.categoryDialogListener.dialog.deleteCategory(position)
        // The list is taken while the request is still pending, so trips are reassigned right away
        // without waiting for the server. The !! throws if the fragment's adapter is null.
        val items = addEditListener.categoryDialogListener.viewCreatedListener.fragment.adapter!!.items

        // Each branch starts its own delete request and yields the tag stored on trips of that
        // category. Any other position sends no request and yields "", so only trips whose
        // category is the empty string get reassigned.
        val catString = when (position) {
            1 -> {
                // If customCategory1 is null, the safe call yields null and toString() turns that
                // into the text "null", which becomes the id sent.
                MoblyRestClient(3).deleteCustomCategory(
                    addEditListener.categoryDialogListener.viewCreatedListener.fragment.customCategory1?.id.toString(),
                    object : Callback<Void> {
                        // On a network failure the slot keeps its category. The loading indicator
                        // is hidden only while the fragment is still attached to an activity.
                        override fun onFailure(call: Call<Void>, t: Throwable) {
                            if (addEditListener.categoryDialogListener
                                    .viewCreatedListener
                                    .fragment
                                    .activity != null
                            ) {
                                (addEditListener.categoryDialogListener.viewCreatedListener.fragment.activity as HomeActivity).hideLoading()
                            }
                        }

                        // Retrofit calls onResponse for any HTTP status, so the slot below is
                        // cleared even when the server answers with an error code.
                        override fun onResponse(call: Call<Void>, response: Response<Void>) {
                            if (addEditListener.categoryDialogListener
                                    .viewCreatedListener
                                    .fragment
                                    .activity != null
                            ) {
                                (addEditListener.categoryDialogListener.viewCreatedListener.fragment.activity as HomeActivity).hideLoading()
                            }

                            addEditListener.categoryDialogListener.viewCreatedListener.fragment.customCategory1 = null
                        }
                    }
                )
                "CUSTOM1"
            }

            2 -> {
                MoblyRestClient(3).deleteCustomCategory(
                    addEditListener.categoryDialogListener.viewCreatedListener.fragment.customCategory2?.id.toString(),
                    object : Callback<Void> {
                        override fun onFailure(call: Call<Void>, t: Throwable) {
                            if (addEditListener.categoryDialogListener
                                    .viewCreatedListener
                                    .fragment
                                    .activity != null
                            ) {
                                (addEditListener.categoryDialogListener.viewCreatedListener.fragment.activity as HomeActivity).hideLoading()
                            }
                        }

                        override fun onResponse(call: Call<Void>, response: Response<Void>) {
                            if (addEditListener.categoryDialogListener
                                    .viewCreatedListener
                                    .fragment
                                    .activity != null
                            ) {
                                (addEditListener.categoryDialogListener.viewCreatedListener.fragment.activity as HomeActivity).hideLoading()
                            }

                            addEditListener.categoryDialogListener.viewCreatedListener.fragment.customCategory2 = null
                        }
                    }
                )

                "CUSTOM2"
            }

            else -> {
                ""
            }
        }

        // Trips of the deleted category fall back to no category
        items.forEach { trip ->
            if (trip.category == catString) {
                // This only changes the local models. The adapter refresh below is what makes the
                // change visible.
                trip.category = "NONE"
            }
        }
        addEditListener.categoryDialogListener.viewCreatedListener.fragment.adapter?.notifyDataSetChanged()
        // The dialog is dismissed before showLoading, so the indicator covers the screen while the
        // delete request runs.
        addEditListener.categoryDialogListener.dialog.dismiss()
        (addEditListener.categoryDialogListener.viewCreatedListener.fragment.activity as HomeActivity).showLoading()
    }
}
