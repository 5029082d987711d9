/*
 * Lets the user turn notification categories on and off through five category switches and one
 * master switch. Each change is saved to a MoblyPrefHelper cancel flag, sent to the backend
 * through MoblyRestClient and logged to MoblyAnalytics. onCreate loads the switch states from the
 * preferences before it attaches the listeners, so opening the screen sends nothing. Each category
 * listener sends its own JSON map of type keys through sendNotificationTypes. The master switch
 * turns everything on at once, but it asks for confirmation in a dialog before it turns everything
 * off.
 */
package air.be.mobly.goapp.activities

import air.be.mobly.goapp.MoblyAnalytics
import air.be.mobly.goapp.MoblyPrefHelper
import air.be.mobly.goapp.R
import air.be.mobly.goapp.databinding.ActivityNotificationSettingsBinding
import air.be.mobly.goapp.network.MoblyRestClient
import air.be.mobly.goapp.viewUtils.dialog.MoblyDialogView
import android.os.Bundle
import android.os.Handler
import android.os.Message
import com.google.gson.Gson
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NotificationSettingsActivity : BaseActivity<ActivityNotificationSettingsBinding>() {

    /**
     * Each flag holds the last state its category listener reported. The flags start false, and
     * initSwitchStates does not set them. So syncAllNotifSwitch sees all five as true only after
     * every category switch has been turned on during this session.
     */
    private var allowProfile: Boolean = false
    private var allowDiagnostics: Boolean = false
    private var allowTrips: Boolean = false
    private var allowNews: Boolean = false
    private var allowLez: Boolean = false

    /**
     * The handler below reads these counters. completedTasks goes up for each message whose what
     * equals messageCode, and the loading indicator hides once it equals numberOfTasks.
     */
    private var numberOfTasks: Int = 0
    /**
     * This is public so that UpdateNotifCallback can post messageCode to handler when a request
     * ends.
     */
    var messageCode: Int = 0
    var handler: Handler? = null
    private var completedTasks: Int = 0
    /**
     * This is true only while onCancelCancelAllNotifications re-checks the master switch, and
     * during that time the master listener returns at once.
     */
    private var restoringAllNotif: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notification_settings)

        setToolbarTitle(getString(R.string.notifications_settings_title))
        setToolbarBackgroundColor(R.color.light_grey)

        // This must run before setupListeners. If the listeners were already attached, setting
        // isChecked would fire them and send every category to the backend.
        initSwitchStates()

        setupListeners()

        // Hides the loading indicator once every pending update has reported back.
        handler = object : Handler() {
            // The no-argument Handler constructor uses the looper of the calling thread, which is
            // the main thread in onCreate, so messages are handled on the UI thread.
            override fun handleMessage(msg: Message) {
                if (msg.what == messageCode) {
                    completedTasks++
                    if (completedTasks == numberOfTasks) {
                        hideLoading()
                    }
                }
            }
        }
    }

    /**
     * This only ever turns the master switch on, never off. Example: if all five flags are true
     * and the master is off, checking it fires the master listener with isChecked true. That
     * listener logs, clears the preferences, re-checks the category switches and calls
     * enableAllNotifications.
     */
    private fun syncAllNotifSwitch() {
        if (allowProfile && allowDiagnostics && allowTrips && allowNews && allowLez
                && !activityDataBinding.swAllowAllNotif.isChecked) {
            activityDataBinding.swAllowAllNotif.isChecked = true
        }
    }

    private fun setupListeners() {
        // Checking the master switch enables every category at once. Unchecking it only opens a
        // confirmation dialog, and nothing else changes until the user answers.
        activityDataBinding.swAllowAllNotif.setOnCheckedChangeListener { buttonView, isChecked ->
            if (restoringAllNotif) return@setOnCheckedChangeListener
            if (isChecked) {
                val map = JSONObject()
                map.put("allow all notifications", "")
                MoblyAnalytics.log("visit notification settings", map)
                showLoading()
                MoblyPrefHelper(this).cancelAllNotifications = false
                MoblyPrefHelper(this).cancelProfileNotifications = false
                MoblyPrefHelper(this).cancelCarDiagnosticsNotifications = false
                MoblyPrefHelper(this).cancelTripsNotifications = false
                MoblyPrefHelper(this).cancelLezNotifications = false

                // Each assignment fires that category's listener only if the switch was off. The
                // listener saves its flag, sends its type map with true values and calls
                // syncAllNotifSwitch, which does nothing here because the master is already
                // checked.
                activityDataBinding.swAllowProfileNotif.isChecked = true
                activityDataBinding.swAllowDiagnosticsNotif.isChecked = true
                activityDataBinding.swAllowTripsNotif.isChecked = true
                activityDataBinding.swAllowNewsNotif.isChecked = true
                activityDataBinding.swAllowLezNotif.isChecked = true

                // The loading indicator hides whether the request succeeds or fails. The switches
                // and preferences stay on even if the request fails.
                MoblyRestClient(3).enableAllNotifications(object : Callback<Void> {
                    override fun onResponse(call: Call<Void>, response: Response<Void>) {
                        hideLoading()
                    }

                    override fun onFailure(call: Call<Void>, t: Throwable) {
                        hideLoading()
                    }
                })
            } else {
                val fm = supportFragmentManager
                val transaction = if (fm != null) fm.beginTransaction() else null
                if (transaction != null) {
                    // The dialog is added as a fragment below and reports the user's choice
                    // through OnClickCallback.
                    val alert = MoblyDialogView.newInstance(getString(R.string.general_wait),
                            getString(R.string.notifications_disable_all_info), 18)

                    alert.setOnClickCallback(object : MoblyDialogView.OnClickCallback {
                        override fun onOkCancelAllNotifications() {
                            val map = JSONObject()
                            map.put("do not allow any notification", "")
                            MoblyAnalytics.log("visit notification settings", map)

                            showLoading()
                            MoblyPrefHelper(this@NotificationSettingsActivity).cancelAllNotifications = true
                            MoblyPrefHelper(this@NotificationSettingsActivity).cancelProfileNotifications = true
                            MoblyPrefHelper(this@NotificationSettingsActivity).cancelCarDiagnosticsNotifications = true
                            MoblyPrefHelper(this@NotificationSettingsActivity).cancelTripsNotifications = true
                            MoblyPrefHelper(this@NotificationSettingsActivity).cancelNewsNotifications = true
                            MoblyPrefHelper(this@NotificationSettingsActivity).cancelLezNotifications = true

                            // This fans out the same way as enabling: each switch that was on
                            // fires its listener, which saves its flag and sends its type map with
                            // false values.
                            activityDataBinding.swAllowProfileNotif.isChecked = false
                            activityDataBinding.swAllowDiagnosticsNotif.isChecked = false
                            activityDataBinding.swAllowTripsNotif.isChecked = false
                            activityDataBinding.swAllowNewsNotif.isChecked = false
                            activityDataBinding.swAllowLezNotif.isChecked = false

                            // hideLoading runs in both outcomes, so the indicator shown above
                            // comes down once the call ends.
                            MoblyRestClient(3).disableAllNotifications(object : Callback<Void> {
                                override fun onResponse(call: Call<Void>, response: Response<Void>) {
                                    hideLoading()
                                }

                                override fun onFailure(call: Call<Void>, t: Throwable) {
                                    hideLoading()
                                }
                            })
                        }

                        override fun onCancelCancelAllNotifications() {
                            // Re-checking only restores the switch; the listener skips its
                            // enable-all branch while restoringAllNotif is set.
                            restoringAllNotif = true
                            activityDataBinding.swAllowAllNotif.isChecked = true
                            restoringAllNotif = false
                        }
                    })
                    transaction.add(alert, null)
                    // commitAllowingStateLoss lets the dialog be added even after the activity
                    // state has been saved, but the dialog can be lost if that state is later
                    // restored.
                    transaction.commitAllowingStateLoss()
                }
            }
        }

        // All five category listeners follow one pattern. The cancel preference is set to the
        // inverse of the switch and the type map is sent with the new value. Then the allow flag
        // is updated, the master switch may be re-checked and the change is logged.
        activityDataBinding.swAllowProfileNotif.setOnCheckedChangeListener { buttonView, isChecked ->
            MoblyPrefHelper(this).cancelProfileNotifications = !isChecked
            sendProfileSettings(isChecked)
            allowProfile = isChecked
            syncAllNotifSwitch()
            if (isChecked) {
                val map = JSONObject()
                map.put("allow profile notifications", "")
                MoblyAnalytics.log("visit notification settings", map)
            } else {
                val map = JSONObject()
                map.put("do not allow profile notifications", "")
                MoblyAnalytics.log("visit notification settings", map)
            }
        }

        activityDataBinding.swAllowDiagnosticsNotif.setOnCheckedChangeListener { buttonView, isChecked ->
            MoblyPrefHelper(this).cancelCarDiagnosticsNotifications = !isChecked
            sendDiagnosticsSettings(isChecked)
            allowDiagnostics = isChecked
            syncAllNotifSwitch()
            if (isChecked) {
                val map = JSONObject()
                map.put("allow diagnostics notifications", "")
                MoblyAnalytics.log("visit notification settings", map)
            } else {
                val map = JSONObject()
                map.put("do not allow diagnostics notifications", "")
                MoblyAnalytics.log("visit notification settings", map)
            }
        }

        activityDataBinding.swAllowTripsNotif.setOnCheckedChangeListener { buttonView, isChecked ->
            MoblyPrefHelper(this).cancelTripsNotifications = !isChecked
            sendTripsSettings(isChecked)
            allowTrips = isChecked
            syncAllNotifSwitch()
            if (isChecked) {
                val map = JSONObject()
                map.put("allow trips notifications", "")
                MoblyAnalytics.log("visit notification settings", map)
            } else {
                val map = JSONObject()
                map.put("do not allow trips notifications", "")
                MoblyAnalytics.log("visit notification settings", map)
            }
        }

        activityDataBinding.swAllowNewsNotif.setOnCheckedChangeListener { buttonView, isChecked ->
            MoblyPrefHelper(this).cancelNewsNotifications = !isChecked
            sendNewsSettings(isChecked)
            allowNews = isChecked
            syncAllNotifSwitch()
            if (isChecked) {
                val map = JSONObject()
                map.put("allow news notifications", "")
                MoblyAnalytics.log("visit notification settings", map)
            } else {
                val map = JSONObject()
                map.put("do not news notifications", "")
                MoblyAnalytics.log("visit notification settings", map)
            }
        }

        activityDataBinding.swAllowLezNotif.setOnCheckedChangeListener { buttonView, isChecked ->
            MoblyPrefHelper(this).cancelLezNotifications = !isChecked
            sendLezSettings(isChecked)
            allowLez = isChecked
            syncAllNotifSwitch()
            if (isChecked) {
                val map = JSONObject()
                map.put("allow lez notifications", "")
                MoblyAnalytics.log("visit notification settings", map)
            } else {
                val map = JSONObject()
                map.put("do not lez notifications", "")
                MoblyAnalytics.log("visit notification settings", map)
            }
        }
    }

    /**
     * Each switch shows the inverse of its cancel preference. The master switch uses its own
     * cancelAllNotifications flag and is not derived from the five category flags.
     */
    private fun initSwitchStates() {
        activityDataBinding.swAllowAllNotif.isChecked = !MoblyPrefHelper(this).cancelAllNotifications
        activityDataBinding.swAllowProfileNotif.isChecked = !MoblyPrefHelper(this).cancelProfileNotifications
        activityDataBinding.swAllowDiagnosticsNotif.isChecked = !MoblyPrefHelper(this).cancelCarDiagnosticsNotifications
        activityDataBinding.swAllowTripsNotif.isChecked = !MoblyPrefHelper(this).cancelTripsNotifications
        activityDataBinding.swAllowNewsNotif.isChecked = !MoblyPrefHelper(this).cancelNewsNotifications
        activityDataBinding.swAllowLezNotif.isChecked = !MoblyPrefHelper(this).cancelLezNotifications
    }

    /**
     * Example: isChecked true gives a JSON object with the three DIAGNOSTICS keys set to true.
     * HashMap iteration decides the order of the keys in the string.
     */
    private fun sendDiagnosticsSettings(isChecked: Boolean) {
        val diagnosticsNotifications = HashMap<String, Boolean>()
        diagnosticsNotifications["DIAGNOSTICS_DTC_CODE"] = isChecked
        diagnosticsNotifications["DIAGNOSTICS_BATTERY_LOW"] = isChecked
        diagnosticsNotifications["DIAGNOSTICS_FUEL_LOW"] = isChecked

        val gson = Gson()
        val diagnosticsNotificationsJson = gson.toJson(diagnosticsNotifications)
        sendNotificationTypes(diagnosticsNotificationsJson)
    }

    /**
     * Ten keys, an allowed key and a forbidden key for each of five areas, all get the same value.
     */
    private fun sendLezSettings(isChecked: Boolean) {
        val diagnosticsNotifications = HashMap<String, Boolean>()
        diagnosticsNotifications["LEZ_AREA_ANTWERP_ALLOWED"] = isChecked
        diagnosticsNotifications["LEZ_AREA_GHENT_ALLOWED"] = isChecked
        diagnosticsNotifications["LEZ_AREA_BRUSSELS_ALLOWED"] = isChecked

        diagnosticsNotifications["LEZ_AREA_ANTWERP_FORBIDDEN"] = isChecked
        diagnosticsNotifications["LEZ_AREA_GHENT_FORBIDDEN"] = isChecked
        diagnosticsNotifications["LEZ_AREA_BRUSSELS_FORBIDDEN"] = isChecked

        diagnosticsNotifications["LEZ_AREA_WILLEBROEK_ALLOWED"] = isChecked
        diagnosticsNotifications["LEZ_AREA_WILLEBROEK_FORBIDDEN"] = isChecked
        diagnosticsNotifications["LEZ_AREA_MECHELEN_ALLOWED"] = isChecked
        diagnosticsNotifications["LEZ_AREA_MECHELEN_FORBIDDEN"] = isChecked

        val gson = Gson()
        val diagnosticsNotificationsJson = gson.toJson(diagnosticsNotifications)
        sendNotificationTypes(diagnosticsNotificationsJson)
    }

    /**
     * A new client is built for each call, and NotificationTypesCallback discards the outcome. If
     * the request fails, the switch and the preference keep the value already set.
     */
    private fun sendNotificationTypes(typesJson: String) {
        val restClient = MoblyRestClient(3)
        val callback = NotificationTypesCallback()
        restClient.updateNotificationsWithTypes(typesJson, callback)
    }

    /**
     * All six profile type keys get the same value.
     */
    private fun sendProfileSettings(isChecked: Boolean) {
        val notifications = HashMap<String, Boolean>()
        notifications["PROFILE_NO_ACTIVE_USE"] = isChecked
        notifications["PROFILE_ADD_CAR"] = isChecked
        notifications["PROFILE_ADD_DONGLE"] = isChecked
        notifications["PROFILE_CHECK_DONGLE_CONNECTION"] = isChecked
        notifications["PROFILE_HAPPY_BIRTHDAY"] = isChecked
        notifications["PROFILE_NOT_COMPLETED"] = isChecked
        val gson = Gson()
        val carCheckInJson = gson.toJson(notifications)
        sendNotificationTypes(carCheckInJson)
    }

    /**
     * Example: false gives {"TRIPS_FIRST_TRIP":false,"TRIPS_STATISTICS":false}, with the key order
     * set by the HashMap.
     */
    private fun sendTripsSettings(isChecked: Boolean) {
        val notifications = HashMap<String, Boolean>()
        notifications["TRIPS_FIRST_TRIP"] = isChecked
        notifications["TRIPS_STATISTICS"] = isChecked
        val gson = Gson()
        val carCheckInJson = gson.toJson(notifications)
        sendNotificationTypes(carCheckInJson)
    }

    /**
     * This sends BLOG_NEW_POST and TRIPS_STATISTICS, a key that sendTripsSettings also sends, both
     * with the given value.
     */
    private fun sendNewsSettings(isChecked: Boolean) {
        val notifications = HashMap<String, Boolean>()
        notifications["BLOG_NEW_POST"] = isChecked
        notifications["TRIPS_STATISTICS"] = isChecked
        val gson = Gson()
        val carCheckInJson = gson.toJson(notifications)
        sendNotificationTypes(carCheckInJson)
    }
}
