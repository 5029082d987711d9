/*
 * Reaches the trips fragment through addEdit.parent.listener and the picker through
 * addEdit.parent.view. A non-2xx reply or a failed call changes no state but still hides the
 * loading indicator. The as? cast skips the hide when the activity is gone or is not a
 * HomeActivity.
 */
package air.be.mobly.goapp.fragments

import air.be.mobly.goapp.activities.HomeActivity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Reply to deleting custom category 1 or 2 from the trip picker: the slot is emptied and the
 * picker and the trip list are redrawn.
 */
class DeleteCategoryCallback(private val addEdit: AddEditCategoryCallback, private val customNo: Int) : Callback<Void> {
    override fun onResponse(call: Call<Void>, response: Response<Void>) {
        val fragment = addEdit.parent.listener.fragment
        if (response.isSuccessful) {
            // Any customNo other than 1 empties slot 2.
            if (customNo == 1) fragment.custom1Category = null else fragment.custom2Category = null
            addEdit.parent.view.deleteCategory(customNo)
            fragment.adapter?.notifyDataSetChanged()
        }
        (fragment.getActivity() as? HomeActivity)?.hideLoading()
    }

    override fun onFailure(call: Call<Void>, t: Throwable) {
        (addEdit.parent.listener.fragment.getActivity() as? HomeActivity)?.hideLoading()
    }
}
