/*
 * Retrofit callback for the server request that deletes the first custom category. On any response
 * it hides the HomeActivity loading indicator if the fragment still has an activity, then empties
 * the fragment's customCategory1 slot.
 */
package air.be.mobly.goapp.fragments

import air.be.mobly.goapp.activities.HomeActivity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DeleteCategoryCallback1(private val clickCallback: DeleteCategoryClickCallback) : Callback<Void> {
    override fun onResponse(call: Call<Void>, response: Response<Void>) {
        if (clickCallback.addEditListener.iconClickListener.setupListener.fragment.activity != null) {
            (clickCallback.addEditListener.iconClickListener.setupListener.fragment.activity as HomeActivity).hideLoading()
        }

        // Retrofit calls onResponse for every HTTP status, error codes included, so the slot is
        // emptied whenever any reply arrives.
        clickCallback.addEditListener.iconClickListener.setupListener.fragment.customCategory1 = null
    }

    /**
     * A network failure only hides the indicator, so customCategory1 keeps its value.
     */
    override fun onFailure(call: Call<Void>, t: Throwable) {
        if (clickCallback.addEditListener.iconClickListener.setupListener.fragment.activity != null) {
            (clickCallback.addEditListener.iconClickListener.setupListener.fragment.activity as HomeActivity).hideLoading()
        }
    }

}
