/*
 * Watches connectivity while a scheduled job runs and, each time the network comes back, checks
 * which country the device is in. onStartJob registers a NetworkChangeReceiver, which calls back
 * into onNetworkConnectionChanged; onStopJob unregisters it. When connected, checkUserLocation
 * needs a stored User row and location permission, then reads the last known location and
 * reverse-geocodes it to a country code. A "be" code clears the abroad flags in MoblyPrefHelper
 * and broadcasts a return. Any other code, once per trip abroad and only without abroad insurance,
 * either posts a notification or sends a local broadcast.
 */
package air.be.mobly.goapp

import air.be.mobly.goapp.activities.HomeActivity
import air.be.mobly.goapp.models.user.User
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.app.job.JobParameters
import android.app.job.JobService
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.Geocoder
import android.location.Location
import android.net.ConnectivityManager
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.dbflow5.config.FlowManager
import com.dbflow5.query.SQLite
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.OnCompleteListener
import com.mapbox.android.core.permissions.PermissionsManager
import java.io.IOException

class NetworkSchedulerService : JobService(), NetworkChangeReceiver.ConnectivityReceiverListener {

    private val tag = NetworkSchedulerService::class.java.simpleName
    private var connectivityReceiver: NetworkChangeReceiver? = null
    /**
     * Set in onStartJob and cleared in onStopJob, so a second stop does not try to unregister the
     * receiver again.
     */
    var isRegistered = false
    /**
     * A fixed id means each new abroad notification replaces the previous one instead of stacking.
     */
    private val notificationId = 12345678
    private var notificationManager: NotificationManager? = null
    private val packageName = "air.be.mobly.goapp"

    //For Location
    private var locationClient: FusedLocationProviderClient? = null
    private var mLastLocation: Location? = null
    /**
     * These keep their last values across callbacks, so a null location result geocodes the
     * previous coordinates (0.0, 0.0 on the first run).
     */
    private var latitude = 0.0
    private var longitude = 0.0

    companion object {
        /**
         * Both local broadcasts use this one action; listeners tell them apart by the boolean
         * extra, "outsideBelgium" or "userHasReturned".
         */
        const val ACTION_PUSH_NOTIFICATION = "push-notification"
    }

    private fun sendOutsideBelgiumBroadcast() {
        val intent = Intent(ACTION_PUSH_NOTIFICATION)
        intent.putExtra("outsideBelgium", true)

        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }

    private fun sendUserReturnedBroadcast() {
        val intent = Intent(ACTION_PUSH_NOTIFICATION)
        intent.putExtra("userHasReturned", true)

        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }


    private val EXTRA_STARTED_FROM_NOTIFICATION = packageName + ".started_from_notification"

    private fun buildNotification(): Notification {
        Log.e(tag, "get notification")
        val intent = Intent(this, HomeActivity::class.java).apply {
            putExtra("outsideBelgium", true)
            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }
        val pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        val channelId = "Mobly channel"
        val builder = NotificationCompat.Builder(this).apply {
            setContentTitle(resources.getString(R.string.abroad_notification_title))
            setContentText(resources.getString(R.string.abroad_notification_body))
            setStyle(NotificationCompat.BigTextStyle().bigText(resources.getString(R.string.abroad_notification_body)))
            setAutoCancel(true)
            setDefaults(Notification.DEFAULT_ALL)
            setSmallIcon(R.drawable.ic_notification)
            setWhen(System.currentTimeMillis())
            // Request code 0 with FLAG_UPDATE_CURRENT reuses a single PendingIntent and replaces
            // its extras, so tapping opens HomeActivity on top with outsideBelgium set.
            setContentIntent(PendingIntent.getActivity(this@NetworkSchedulerService, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT))
            priority = Notification.PRIORITY_HIGH
        }

        //Allows Notification on Android Oreo (Must be set!!!)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // This id must match the channel created in checkUserLocation, or the notification has
            // no channel on Oreo and later.
            builder.setChannelId(channelId)
        }
        return builder.build()
    }

    private fun checkUserLocation() {
        // Loads every User row only to count them; any count above zero is treated as a logged-in
        // user.
        val userCount = SQLite.select().from(User::class).queryList(FlowManager.getDatabaseForTable(User::class.java)).size
        //Check that the user is logged in and has Location permissions
        if (userCount > 0 && PermissionsManager.areLocationPermissionsGranted(this)) {
            locationClient = LocationServices.getFusedLocationProviderClient(this)
            try {
                // The location request is asynchronous, so everything inside the listener runs
                // after the rest of checkUserLocation, including the channel setup below.
                locationClient?.lastLocation?.addOnCompleteListener(OnCompleteListener<Location> { task ->
                    if (task.isSuccessful) {

                        mLastLocation = task.result
                        mLastLocation?.let { latitude = it.latitude }
                        mLastLocation?.let { longitude = it.longitude }
                        try {
                            val geocoder = Geocoder(MoblyApp.instance.appContext)
                            // Asks for at most one address, and only its country code is used; an
                            // IOException from the geocoder skips the whole check silently.
                            val addresses = geocoder.getFromLocation(latitude, longitude, 1)
                            if (addresses != null && addresses.size > 0) {
                                if (addresses?.get(0) != null && addresses[0].countryCode != null) {
                                    Log.e("NETWORK", addresses?.get(0)?.countryCode)
                                    // Lowercasing the code means "BE" and "be" both count as
                                    // Belgium.
                                    when (addresses?.get(0)?.countryCode?.toLowerCase()) {
                                        "be" -> {
                                            // Being back in Belgium resets notifAbroadDelivered,
                                            // which re-arms the one-time abroad alert for the next
                                            // trip.
                                            MoblyPrefHelper(MoblyApp.instance.appContext).userLeftBelgium = false
                                            MoblyPrefHelper(MoblyApp.instance.appContext).notifAbroadDelivered = false
                                            sendUserReturnedBroadcast()
                                        }
                                        else -> {
                                            //Show notification
                                            if (!MoblyPrefHelper(MoblyApp.instance.appContext).notifAbroadDelivered) {
                                                MoblyPrefHelper(MoblyApp.instance.appContext).userLeftBelgium = true
                                                //Only show the notification if the user doesn't have an abroad Insurance
                                                if (!MoblyPrefHelper(MoblyApp.instance.appContext).hasAbroadInsurance) {
                                                    if (MoblyFirebaseMessagingSerivce.shouldShowNotification(MoblyApp.instance.appContext)) {
                                                        showNotification()
                                                    } else {
                                                        sendOutsideBelgiumBroadcast()
                                                    }
                                                    // Marked delivered whether a notification or a
                                                    // broadcast was used, so the app gets neither again
                                                    // until a "be" result resets it.
                                                    MoblyPrefHelper(MoblyApp.instance.appContext).notifAbroadDelivered = true
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (e: IOException) {
                        }
                    }
                })
            } catch (unlikely: SecurityException) {
                Log.e("Exception: %s", unlikely.message)
            }

            // notificationManager is assigned in this same call, before the location listener can
            // run, so showNotification can dereference it.
            notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            // Android O requires a Notification Channel.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val name = getString(R.string.app_name)
                // Create the channel for the notification
                val mChannel = NotificationChannel("Mobly channel", name, NotificationManager.IMPORTANCE_DEFAULT)

                // Set the Notification Channel for the Notification Manager.
                notificationManager!!.createNotificationChannel(mChannel)
            }
        }
    }

    private fun showNotification() {
        notificationManager!!.notify(notificationId, buildNotification())
    }

    override fun onCreate() {
        super.onCreate()
        connectivityReceiver = NetworkChangeReceiver(this)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * A change to offline only logs. Only a change to online starts a location check.
     */
    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        Log.e("NETWORK", when (isConnected) {
            true -> "online"
            else -> "offline"
        })
        if (isConnected) {
            checkUserLocation()
        }
    }

    /**
     * Returning true keeps the job running in the background, so the receiver stays registered
     * until onStopJob.
     */
    override fun onStartJob(params: JobParameters): Boolean {
        isRegistered = true
        registerReceiver(connectivityReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        return true
    }

    /**
     * Returning true asks the scheduler to reschedule the job. An IllegalArgumentException from
     * unregistering an unknown receiver is swallowed.
     */
    override fun onStopJob(params: JobParameters): Boolean {
        if (isRegistered) {
            isRegistered = false
            try {
                unregisterReceiver(connectivityReceiver)
            } catch (e: IllegalArgumentException) {
            }
        }
        return true
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        // START_NOT_STICKY keeps the system from recreating the service after it is killed if it
        // was started as a plain service.
        return Service.START_NOT_STICKY
    }
}
