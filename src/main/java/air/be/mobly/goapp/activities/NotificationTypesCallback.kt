/*
 * Retrofit callback for notification type updates that ignores both the response and any failure.
 */
package air.be.mobly.goapp.activities

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NotificationTypesCallback : Callback<Void> {

    override fun onResponse(call: Call<Void>, response: Response<Void>) {}

    override fun onFailure(call: Call<Void>, t: Throwable) {}
}
