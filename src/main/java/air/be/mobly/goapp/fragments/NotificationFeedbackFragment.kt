/*
 * Displays the notifications passed in at creation and marks them all as read on the server.
 * newInstance stores the list as a Serializable argument, and onViewCreated restores it.
 * showNotifications then either fills the recycler and fires the read-all request, or shows the
 * no-feedback container when the list is empty. The host must be NotificationCenterActivity, whose
 * loading indicator is shown before the request and hidden when the request completes, whether it
 * succeeds or fails.
 */
package air.be.mobly.goapp.fragments

import air.be.mobly.goapp.MoblyAnalytics
import air.be.mobly.goapp.R
import air.be.mobly.goapp.activities.NotificationCenterActivity
import air.be.mobly.goapp.adapters.NotificationsAdapter
import air.be.mobly.goapp.databinding.FragmentNotificationFeedbackBinding
import air.be.mobly.goapp.models.notifications.NotificationModel
import air.be.mobly.goapp.network.MoblyRestClient
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import java.io.Serializable
import retrofit2.Call
import retrofit2.Response

class NotificationFeedbackFragment : Fragment() {

    companion object {
        fun newInstance(notifList: List<NotificationModel>): NotificationFeedbackFragment {
            val fragment = NotificationFeedbackFragment()
            val args = Bundle()
            // The cast requires the passed list implementation to be Serializable; otherwise it
            // throws ClassCastException here.
            args.putSerializable("notifList", notifList as Serializable)
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var binding: FragmentNotificationFeedbackBinding
    private lateinit var notifList: List<NotificationModel>
    private var isStarted = false

    private fun showNotifications() {

        if (!notifList.isEmpty()) {
            binding.containerRecycler.visibility = View.VISIBLE
            binding.containerNoFeedback.visibility = View.GONE
            binding.recycler.layoutManager = LinearLayoutManager(activity)
            binding.recycler.adapter = NotificationsAdapter(notifList)
            (activity as NotificationCenterActivity).showLoading()
            // Loading is shown just before this request starts, and hosting the fragment in any
            // activity other than NotificationCenterActivity throws at that hard cast when the
            // list is non-empty.
            val client = MoblyRestClient(3)
            client.readAllNotifications(object : retrofit2.Callback<Void> {
                // Both callbacks use a safe cast because the fragment may be detached by the time
                // the response arrives, leaving activity null; each outcome only hides the loading
                // indicator.
                override fun onFailure(call: Call<Void>, t: Throwable) {
                    (activity as? NotificationCenterActivity)?.hideLoading()
                }

                override fun onResponse(call: Call<Void>, response: Response<Void>) {
                    (activity as? NotificationCenterActivity)?.hideLoading()
                }
            })
        } else {
            binding.containerRecycler.visibility = View.GONE
            binding.containerNoFeedback.visibility = View.VISIBLE
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_notification_feedback, container, false)

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        isStarted = true
    }

    override fun onStop() {
        super.onStop()
        isStarted = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before showNotifications, which reads notifList; a missing argument makes this
        // cast throw, since null cannot be cast to a non-null List.
        notifList = arguments?.getSerializable("notifList") as List<NotificationModel>
        MoblyAnalytics.log("visit feedback screen", null)
        showNotifications()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
    }
}
