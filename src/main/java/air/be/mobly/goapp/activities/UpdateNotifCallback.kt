/*
 * Retrofit callback that sends activity.messageCode to the activity's handler on success and on
 * failure alike, so the handler can count finished requests.
 */
package air.be.mobly.goapp.activities

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UpdateNotifCallback : Callback<Void> {

    /**
     * This must be assigned before a response arrives, because reading an unset lateinit property
     * throws.
     */
    lateinit var activity: NotificationSettingsActivity

    override fun onResponse(call: Call<Void>, response: Response<Void>) {
        if (activity.handler != null) {
            activity.handler!!.sendEmptyMessage(activity.messageCode)
        }
    }

    override fun onFailure(call: Call<Void>, t: Throwable) {
        if (activity.handler != null) {
            activity.handler!!.sendEmptyMessage(activity.messageCode)
        }
    }

}
