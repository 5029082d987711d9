/*
 * Retrofit callback for a feedback request. Both outcomes hide the HomeActivity loading indicator,
 * and the safe cast skips this step when the activity is missing or of another type. Only a
 * successful response hides the feedback layout.
 */
package air.be.mobly.goapp.fragments

import air.be.mobly.goapp.activities.HomeActivity
import android.view.View
import android.widget.RelativeLayout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FeedbackYesCallback(private val listener: TripsFragmentSetupRecyclerListener,
                          private val feedbackLayout: RelativeLayout?) : Callback<Void> {
    override fun onFailure(call: Call<Void>, t: Throwable) {
        (listener.fragment.activity as? HomeActivity)?.hideLoading()
    }

    override fun onResponse(call: Call<Void>, response: Response<Void>) {
        (listener.fragment.activity as? HomeActivity)?.hideLoading()
        // Error statuses also reach onResponse, and this check keeps the layout visible for them.
        if (response.isSuccessful) {
            feedbackLayout?.visibility = View.GONE
        }
    }
}
