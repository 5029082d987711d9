/*
 * Settings screen that sends each tapped row either to another activity or to a helper that
 * decides where to go. The car row's target and label both depend on how many Car rows are stored:
 * more than one means the multi-car list. The User table also drives the label. Logout goes
 * through a confirmation dialog whose callback clears local state and signs out, then restarts the
 * app at the splash screen. `binding` is assigned in onCreateView and is used from onViewCreated
 * onward, so that call order is required.
 */
package air.be.mobly.goapp.fragments

import air.be.mobly.goapp.MoblyAnalytics
import air.be.mobly.goapp.MoblyApp
import air.be.mobly.goapp.MoblyPrefHelper
import air.be.mobly.goapp.R
import air.be.mobly.goapp.activities.HelpActivity
import air.be.mobly.goapp.activities.NotificationSettingsActivity
import air.be.mobly.goapp.activities.SplashActivity
import air.be.mobly.goapp.activities.car_and_dongle.CarAndDongleActivity
import air.be.mobly.goapp.activities.car_and_dongle.MyCarsActivity
import air.be.mobly.goapp.activities.settings.AccountSettingsActivity
import air.be.mobly.goapp.activities.settings.PersonalInfoActivity
import air.be.mobly.goapp.databinding.FragmentSettingsBinding
import air.be.mobly.goapp.db.MoblyDB
import air.be.mobly.goapp.models.car.Car
import air.be.mobly.goapp.models.user.User
import air.be.mobly.goapp.network.aws.AWSHelper
import air.be.mobly.goapp.viewUtils.dialog.MoblyDialogView

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.dbflow5.config.FlowManager
import com.dbflow5.query.SQLite
import com.dortelor.sdk.InitState
import com.dortelor.sdk.Dortelor

class SettingsFragment : Fragment() {
    companion object {
        /**
         * The factory attaches an empty Bundle, so `arguments` is non-null even though no values
         * are passed.
         */
        fun newInstance(): SettingsFragment {
            val fragment = SettingsFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentSettingsBinding

    private fun openCarScreen() {
        // All Car rows are loaded only to count them. For example, 2 cars opens MyCarsActivity,
        // while 0 or 1 opens CarAndDongleActivity.
        if (SQLite.select()
                .from(Car::class)
                .queryList(FlowManager.getDatabaseForTable(Car::class.java)).size > 1
        ) {
            startActivity(Intent(activity, MyCarsActivity::class.java))
        } else {
            startActivity(Intent(activity, CarAndDongleActivity::class.java))

        }
    }

    private fun openContactUs() {
        // The help screen receives the support email string and a boolean flag as extras.
        val intent = Intent(activity, HelpActivity::class.java)
        intent.putExtra("email", resources.getString(R.string.mobly_support_email))
        intent.putExtra("withWhatsappInsteadOfPhone", true)
        startActivity(intent)
    }

    /**
     * show the dialog to confirm the user for logout
     */
    private fun showLogoutDialog() {
        // This is null when the fragment has no host activity; the dialog is then built but never
        // shown (see the check below).
        val transaction = activity?.supportFragmentManager?.beginTransaction()
        // The title is the sign-out label with a question mark appended.
        val dialog = MoblyDialogView.newInstance(
                "${getString(R.string.profile_signout_yes)}?",
                getString(R.string.profile_signout_message),
                3
        )
        dialog.setOnClickCallback(object : MoblyDialogView.OnClickCallback {
            override fun onLogoutPressed() {

                // The User query here runs before the database is closed and reset below, so it
                // still sees the stored user.
                MoblyAnalytics.log("log out", null)
                //dortelor stop
                val users: List<User> = SQLite.select().from(User::class)
                        .queryList(FlowManager.getDatabaseForTable(User::class.java))
                // Dortelor is stopped only when the first stored user has a non-empty polisNumber
                // and the SDK reports INITIALIZED; otherwise stop is never called.
                if (users.size > 0 && users[0].polisNumber.isNotEmpty()) {
                    if (Dortelor.getInstance(activity).initState == InitState.INITIALIZED) {
                        Dortelor.getInstance(activity).stop()
                    }
                }
                //clear shared preference
                activity?.applicationContext?.let {
                    // Clears every key in the helper's preferences; apply writes the change
                    // asynchronously.
                    MoblyPrefHelper(it).preferences.edit().clear().apply()
                }
                //reset db
                FlowManager.getDatabase(MoblyDB::class.java).close()
                FlowManager.getDatabase(MoblyDB::class.java).reset()
                //signout user
                AWSHelper.getPool().currentUser.run {
                    // `run` scopes signOut to the pool's current user.
                    signOut()
                }

                // finishAffinity closes this activity and those below it in the task with the same
                // affinity, so Back does not return to signed-in screens.
                startActivity(Intent(activity, SplashActivity::class.java))
                activity?.finishAffinity()
            }
        })
        if (transaction != null) {
            dialog.show(transaction, "dialog")
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        binding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_settings, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.containerPersonalInfo.setOnClickListener {
            startActivity(Intent(activity, PersonalInfoActivity::class.java))
        }
        binding.containerLogOut.setOnClickListener {
            showLogoutDialog()
        }

        binding.containerContactUs.setOnClickListener {
            openContactUs()
        }

        binding.containerCarDongle.setOnClickListener {
            openCarScreen()
        }

        binding.containerAccountSettings.setOnClickListener {
            startActivity(Intent(activity, AccountSettingsActivity::class.java))
        }

        binding.containerNotifications.setOnClickListener {
            startActivity(Intent(activity, NotificationSettingsActivity::class.java))
        }
        // Logged each time the view is created, including after returning from the back stack.
        MoblyAnalytics.log("visit settings screen", null)
        val users: List<User> = SQLite.select()
                .from(User::class)
                .queryList(FlowManager.getDatabaseForTable(User::class.java))
        // Only the first stored user is checked, and only the value 1 changes the label.
        if (users.size > 0 && users[0].hasClassicInsurance == 1) {
            binding.tvCarDongle.text =
                    MoblyApp.instance.appContext.resources.getString(R.string.assistance_summary_car)
        }
        // This check runs after the insurance check, so it wins. For example, a classic-insurance
        // user with 2 cars sees cars_multiple_title. The count rule matches openCarScreen, so the
        // label agrees with where a tap leads.
        if (SQLite.select()
                .from(Car::class)
                .queryList(FlowManager.getDatabaseForTable(Car::class.java)).size > 1
        ) {
            binding.tvCarDongle.text =
                MoblyApp.instance.appContext.resources.getString(R.string.cars_multiple_title)
        }
    }
}
