/*
 * Retrofit callback for a delete call: both outcomes hide the HomeActivity loading indicator, and
 * any HTTP response also clears customCategory1.
 */
package air.be.mobly.goapp.fragments

import air.be.mobly.goapp.activities.HomeActivity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DeleteCustom1CategoryCallback(private val fragment:DortelorTripsFragment): Callback<Void> {

    override fun onResponse(call: Call<Void>, response: Response<Void>) {
        // Skipped when the fragment is detached, because activity is then null.
        if (fragment.activity != null){
            (fragment.activity as HomeActivity).hideLoading()
        }
        fragment.customCategory1 = null
    }

    override fun onFailure(call: Call<Void>, t: Throwable) {
        if (fragment.activity != null){
            (fragment.activity as HomeActivity).hideLoading()
        }
    }
}
