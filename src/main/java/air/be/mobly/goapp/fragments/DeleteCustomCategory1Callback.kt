/*
 * Handles the server reply to deleting the slot 1 category. It always hides the loading indicator,
 * and it clears the fragment's slot 1 only when the status code is successful. A network failure
 * leaves the slot unchanged, even though the trips and dialog were already updated.
 */
package air.be.mobly.goapp.fragments

import air.be.mobly.goapp.activities.HomeActivity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DeleteCustomCategory1Callback: Callback<Void> {

    val categoryDelete: CategoryDeleteListener

    constructor(categoryDelete: CategoryDeleteListener) : super() {
        this.categoryDelete = categoryDelete
    }

    override fun onResponse(call: Call<Void>, response: Response<Void>) {
        // The activity check skips hiding when the fragment is no longer attached.
        if(categoryDelete.addEditCategory.categoryHost.owner.fragment.getActivity() != null) {
            (categoryDelete.addEditCategory.categoryHost.owner.fragment.getActivity() as HomeActivity).hideLoading()
        }

        // Retrofit calls onResponse for any HTTP status, so slot 1 is freed only on a successful code.
        if (response.isSuccessful) {
            categoryDelete.addEditCategory.categoryHost.owner.fragment.customCategory1 = null
        }
    }

    /**
     * When the request fails, slot 1 keeps its model.
     */
    override fun onFailure(call: Call<Void>, t: Throwable) {
        if(categoryDelete.addEditCategory.categoryHost.owner.fragment.getActivity() != null) {
            (categoryDelete.addEditCategory.categoryHost.owner.fragment.getActivity() as HomeActivity).hideLoading()
        }
    }
}
