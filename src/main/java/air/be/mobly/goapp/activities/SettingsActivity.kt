/*
 * Builds the settings menu, where each row opens another screen, the contact row opens help and
 * the log-out row asks for confirmation before wiping local state. onCreate wires the row clicks,
 * reads the stored user and car tables and relabels the car row from them. The car list read there
 * is kept in carList and later read by openCarOrDongle, so that click depends on onCreate having
 * run first. Logging out stops the Dortelor SDK when needed, clears preferences and the MoblyDB
 * database, signs out of the AWSHelper pool, then restarts at SplashActivity.
 */
package air.be.mobly.goapp.activities

import air.be.mobly.goapp.MoblyAnalytics
import air.be.mobly.goapp.MoblyApp
import air.be.mobly.goapp.MoblyPrefHelper
import air.be.mobly.goapp.R
import air.be.mobly.goapp.activities.car_and_dongle.CarAndDongleActivity
import air.be.mobly.goapp.activities.car_and_dongle.MyCarsActivity
import air.be.mobly.goapp.activities.settings.AccountSettingsActivity
import air.be.mobly.goapp.activities.settings.CrashDetectionActivity
import air.be.mobly.goapp.activities.settings.PersonalInfoActivity
import air.be.mobly.goapp.databinding.ActivitySettingsBinding
import air.be.mobly.goapp.db.MoblyDB
import air.be.mobly.goapp.models.car.Car
import air.be.mobly.goapp.models.user.User
import air.be.mobly.goapp.network.aws.AWSHelper
import air.be.mobly.goapp.viewUtils.dialog.MoblyDialogView

import android.content.Intent
import android.os.Bundle

import com.dbflow5.config.FlowManager
import com.dbflow5.query.SQLite
import com.dortelor.sdk.InitState
import com.dortelor.sdk.Dortelor

class SettingsActivity : BaseActivity<ActivitySettingsBinding>() {

    /**
     * Filled only at the end of onCreate; row clicks come after that, so openCarOrDongle reads an
     * initialised list.
     */
    lateinit var carList: List<Car>

    fun openCarOrDongle() {
        // Two or more cars go to the list screen; zero or one car go straight to
        // CarAndDongleActivity, so an empty table also lands there.
        if (carList.size > 1) {
            startActivity(Intent(
                this@SettingsActivity,
                MyCarsActivity::class.java
            ))
        } else {
            startActivity(Intent(
                this@SettingsActivity,
                CarAndDongleActivity::class.java
            ))
        }
    }

    fun openContactUs(){
        val intent = Intent(
            this@SettingsActivity,
            HelpActivity::class.java
        )
        intent.putExtra("email", resources.getString(R.string.mobly_support_email))
        // HelpActivity receives the support address and a flag to offer WhatsApp rather than a
        // phone number.
        intent.putExtra("withWhatsappInsteadOfPhone", true)
        startActivity(intent)
    }

    fun showSignOutDialog() {
        // If there is no transaction, the dialog is built but never shown, as the final let skips
        // show.
        val ft = supportFragmentManager?.beginTransaction()
        val title = getString(R.string.profile_signout_yes) + "?"
        val message = getString(R.string.profile_signout_message)
        MoblyDialogView.newInstance(title, message, 3)
                .apply {
                    setOnClickCallback(object : MoblyDialogView.OnClickCallback {
                        override fun onLogoutPressed() {
                            MoblyAnalytics.log("log out", null)
                            // The user row is read here, before the database is closed and reset
                            // further down; only the first row is looked at.
                            val list = SQLite.select()
                                    .from(User::class).queryList(
                                            FlowManager.getDatabaseForTable(User::class.java))
                            // Only a user with a non-empty polisNumber stops Dortelor, and only
                            // if the SDK finished initialising.
                            if (list.size > 0 && list[0].polisNumber.isNotEmpty()) {
                                if (Dortelor.getInstance(this@SettingsActivity).initState == InitState.INITIALIZED)
                                    Dortelor.getInstance(this@SettingsActivity).stop()
                            }
                            this@SettingsActivity.applicationContext?.let {
                                val preferenceHelper = MoblyPrefHelper(it)
                                // Clears every stored preference, not just the session keys.
                                preferenceHelper.preferences.edit().clear().apply()
                            }
                            // Closed before reset so the reset runs against a database with no
                            // open connection in this process.
                            FlowManager.getDatabase(MoblyDB::class.java).close()
                            FlowManager.getDatabase(MoblyDB::class.java).reset()
                            val userPool = AWSHelper.getPool()
                            // Signs the current pool user out after local data is gone, so the
                            // next start at SplashActivity finds no session.
                            userPool.currentUser.signOut()
                            this@SettingsActivity.startActivity(Intent(
                                    this@SettingsActivity,
                                    SplashActivity::class.java))
                            // Finishes every activity in this task, so back from SplashActivity
                            // cannot return to screens of the old session.
                            this@SettingsActivity.finishAffinity()
                        }
                    })
                }
                .let { if (ft != null) it.show(ft, "dialog") }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)
        val title = getString(R.string.general_settings)
        setToolbarTitle(title)
        setToolbarBackgroundColor(R.color.light_grey)
        activityDataBinding.containerPersonalInfo.setOnClickListener {
            startActivity(Intent(this@SettingsActivity, PersonalInfoActivity::class.java))
        }
        activityDataBinding.containerLogOut.setOnClickListener {
            showSignOutDialog()
        }
        activityDataBinding.containerContactUs.setOnClickListener {
            openContactUs()
        }
        activityDataBinding.containerCarDongle.setOnClickListener {
            openCarOrDongle()
        }
        activityDataBinding.containerCrashSettings.setOnClickListener {
            startActivity(Intent(this@SettingsActivity, CrashDetectionActivity::class.java))
        }
        activityDataBinding.containerAccountSettings.setOnClickListener {
            startActivity(Intent(this@SettingsActivity, AccountSettingsActivity::class.java))
        }
        activityDataBinding.containerNotifications.setOnClickListener {
            startActivity(Intent(this@SettingsActivity, NotificationSettingsActivity::class.java))
        }
        MoblyAnalytics.log("visit settings screen", null)

        val list = SQLite.select()
                .from(User::class).queryList(
                        FlowManager.getDatabaseForTable(User::class.java))
        // A first user with hasClassicInsurance equal to 1 changes the car row label to the
        // car-only text.
        if (list.size > 0 && list[0].hasClassicInsurance == 1)
            activityDataBinding.tvCarDongle.text = MoblyApp.getInstance().appContext.resources.getString(R.string.menu_car)

        carList = SQLite.select()
                .from(Car::class).queryList(
                        FlowManager.getDatabaseForTable(Car::class.java))
        // Runs after the insurance check, so with 2 cars the multiple-cars title replaces any
        // label set above.
        if (carList.size > 1)
            activityDataBinding.tvCarDongle.text = MoblyApp.getInstance().appContext.resources.getString(R.string.cars_multiple_title)
    }
}
