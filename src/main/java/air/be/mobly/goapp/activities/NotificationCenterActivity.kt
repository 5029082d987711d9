/*
 * Hosts a two-tab notification screen where one container, content_fragment, shows either an
 * actions fragment or a feedback fragment. onCreate reads the notification list passed under the
 * "notifs" extra and then shows the actions fragment first. Each tab button replaces whatever
 * fragment is in the container and restyles both buttons: the pressed one gets the yellow rounded
 * background with white text, and the other turns transparent with light grey text. Only the
 * feedback fragment receives the notification list.
 */
package air.be.mobly.goapp.activities

import air.be.mobly.goapp.MoblyApp
import air.be.mobly.goapp.R
import air.be.mobly.goapp.databinding.AcitvityNotificationCenterBinding
import air.be.mobly.goapp.fragments.NotificationActionsFragment
import air.be.mobly.goapp.fragments.NotificationFeedbackFragment
import air.be.mobly.goapp.models.notifications.NotificationModel

import android.os.Bundle

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

class NotificationCenterActivity: BaseActivity<AcitvityNotificationCenterBinding>() {
    private lateinit var fragmentFeedback: NotificationFeedbackFragment
    private lateinit var fragmentActions: NotificationActionsFragment
    private lateinit var fm: FragmentManager
    private lateinit var transaction: FragmentTransaction
    /**
     * Filled in onCreate from the launching intent, and handed to the feedback fragment each time
     * that tab is chosen.
     */
    var notifList = arrayListOf<NotificationModel>()


    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.acitvity_notification_center)
        val title = resources.getString(R.string.notifications_title)
        setToolbarTitle(title)
        setToolbarBackgroundColor(R.color.light_grey)
        notifList = intent!!.extras!!.getParcelableArrayList<NotificationModel>("notifs") as ArrayList<NotificationModel>
        showActionsFragment()

        activityDataBinding.btnActions.setOnClickListener {
            // A new fragment instance is created on every press, so returning to a tab starts it
            // fresh instead of restoring its earlier state.
            fragmentActions = NotificationActionsFragment()
            fm = supportFragmentManager
            transaction = fm.beginTransaction()
            transaction.replace(R.id.content_fragment, fragmentActions)
            transaction.commit()
            activityDataBinding.btnActions.background = ContextCompat.getDrawable(MoblyApp.getInstance().getAppContext(),R.drawable.rounded_yellow_button)
            activityDataBinding.btnActions.setTextColor(resources.getColor(R.color.white))
            activityDataBinding.btnFeedback.setBackgroundColor(resources.getColor(R.color.transparent))
            activityDataBinding.btnFeedback.setTextColor(resources.getColor(R.color.text_light_grey))
        }
        activityDataBinding.btnFeedback.setOnClickListener {

            // newInstance receives the list read in onCreate, so the feedback tab shows the
            // notifications passed when this screen opened.
            fragmentFeedback = NotificationFeedbackFragment.newInstance(notifList)
            fm = supportFragmentManager
            transaction = fm.beginTransaction()
            transaction.replace(R.id.content_fragment, fragmentFeedback)
            transaction.commit()
            activityDataBinding.btnFeedback.background = ContextCompat.getDrawable(MoblyApp.getInstance().getAppContext(),R.drawable.rounded_yellow_button)
            activityDataBinding.btnFeedback.setTextColor(resources.getColor(R.color.white))
            activityDataBinding.btnActions.setBackgroundColor(resources.getColor(R.color.transparent))
            activityDataBinding.btnActions.setTextColor(resources.getColor(R.color.text_light_grey))
        }

    }
    fun showActionsFragment(){
        fragmentActions = NotificationActionsFragment()
        fm = supportFragmentManager
        transaction = fm.beginTransaction()
        transaction.replace(R.id.content_fragment, fragmentActions)
        // Unlike the button handlers' commit, commitAllowingStateLoss does not throw if the
        // activity's state has already been saved.
        transaction.commitAllowingStateLoss()
    }




}
