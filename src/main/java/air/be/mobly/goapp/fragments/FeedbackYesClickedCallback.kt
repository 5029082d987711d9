/*
 * Finishes a request sent from DortelorTripsFragment whose reply has no body. Both outcomes hide
 * HomeActivity's loading indicator while the fragment is attached, and only a successful reply
 * hides layout.
 */
package air.be.mobly.goapp.fragments

import air.be.mobly.goapp.activities.HomeActivity
import android.view.View
import android.widget.RelativeLayout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FeedbackYesClickedCallback(private val fragment:DortelorTripsFragment, val layout: RelativeLayout?):
    Callback<Void> {

    /**
     * The spinner is hidden whatever the HTTP status. This also runs for error statuses.
     */
    override fun onResponse(call: Call<Void>, response: Response<Void>) {
        // activity is null once the fragment is detached, and the cast is then skipped.
        if (fragment.activity != null) {
            (fragment.activity as HomeActivity).hideLoading()
        }
            if (response.isSuccessful) {
                // The feedback layout is hidden only on a 2xx reply. A null layout is skipped.
                layout?.visibility = View.GONE

            }
    }

    override fun onFailure(call: Call<Void>, t: Throwable) {
        // A failed call leaves layout as it was.
        if (fragment.activity != null) {
            (fragment.activity as HomeActivity).hideLoading()
        }
    }
}
