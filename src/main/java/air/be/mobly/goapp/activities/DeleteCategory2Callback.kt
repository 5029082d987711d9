/*
 * Completes deletion of the second custom category. Loading is hidden on any result, and the
 * activity's slot 2 is cleared only when the response is successful.
 */
package air.be.mobly.goapp.activities

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DeleteCategory2Callback(val parent: DeleteCategoryCallback) : Callback<Void> {
    override fun onFailure(call: Call<Void>, t: Throwable) {
        parent.addNewCategory.handler.activity.hideLoading()
    }

    override fun onResponse(call: Call<Void>, response: Response<Void>) {
        parent.addNewCategory.handler.activity.hideLoading()
        if (response.isSuccessful) {
            parent.addNewCategory.handler.activity.customCategory2 = null
        }
    }

}
