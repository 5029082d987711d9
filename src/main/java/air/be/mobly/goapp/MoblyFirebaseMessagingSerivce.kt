/*
 * Handles Firebase push messages and device token changes. Each incoming message goes to the
 * Pinpoint notification client first, and only messages it reports as NOT_HANDLED are routed by
 * their keys. A "Status" payload becomes either a system notification or a local broadcast, a
 * "type" payload becomes a local broadcast carrying flags, and anything else is logged to
 * analytics. A new token is saved to preferences and registered with Pinpoint, and it is sent to
 * the backend only when the local database holds at least one User row.
 */
package air.be.mobly.goapp

import air.be.mobly.goapp.activities.HomeActivity
import air.be.mobly.goapp.models.user.User
import air.be.mobly.goapp.network.MoblyRestClient
import air.be.mobly.goapp.network.CustomCallback
import air.be.mobly.goapp.network.post_models.RegisterTokenInMCCPRequestModel

import android.app.ActivityManager
import android.app.KeyguardManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.amazonaws.mobileconnectors.pinpoint.targeting.notification.NotificationClient
import com.amazonaws.mobileconnectors.pinpoint.targeting.notification.NotificationDetails
import com.dbflow5.StringUtils
import com.dbflow5.config.FlowManager
import com.dbflow5.query.SQLite
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import org.json.JSONObject

class MoblyFirebaseMessagingSerivce : FirebaseMessagingService() {

    companion object {

        /**
         * Action used by every local broadcast sent from this service, so receivers must register
         * for it to get status or type updates.
         */
        const val ACTION_PUSH_NOTIFICATION = "push-notification"
        const val INTENT_SNS_NOTIFICATION_FROM = "from"
        /**
         * Same key as the "data" extra literal written by sendDataBroadcast and
         * showStatusNotification.
         */
        const val INTENT_SNS_NOTIFICATION_DATA = "data"

        /**
         * Returns true when the process is not at foreground importance, or when it is but the
         * keyguard is locked. It returns false only when the app is in front and the device is
         * unlocked, and in that case the caller sends a broadcast instead of a notification.
         */
        fun shouldShowNotification(context: Context): Boolean {
            val processInfo = ActivityManager.RunningAppProcessInfo()
            // Fills processInfo in place with the state of the calling process, so importance can
            // be read right after.
            ActivityManager.getMyMemoryState(processInfo)
            val foreground = processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
            if (!foreground) {
                return true
            }
            val keyguardManager = context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
            val isLocked = keyguardManager.isKeyguardLocked
            return isLocked
        }
    }

    /**
     * Puts the whole payload in the "data" extra as a JSON string, so a receiver has to parse it
     * back into a JSONObject.
     */
    private fun sendDataBroadcast(jsonObject: JSONObject) {
        val intent = Intent(ACTION_PUSH_NOTIFICATION)
        intent.putExtra("data", jsonObject.toString())
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }
    /**
     * Registering the token in MCCP passing the token as a param
     * Only attempting if the token isn't null or empty
     * Using the callback method to validate the response, but no interaction happens with a successful response
     */
    private fun registerToken(token: String) {
        if (StringUtils.isNotNullOrEmpty(token)) {
                val registerTokenInMCCPRequestModel = RegisterTokenInMCCPRequestModel()
                registerTokenInMCCPRequestModel.id = token
                MoblyRestClient(3).registerTokenInMCCP(registerTokenInMCCPRequestModel ,
                        object : CustomCallback<Void?> {
                            override fun onSuccess(responseBody: Void?) {

                            }

                            override fun onFailed(throwable: Throwable) {

                            }

                            override fun onUnauthorized() {

                            }
                        })
        }
    }

    private fun showStatusNotification(jsonObject: JSONObject) {
        // get throws if "Status" is missing, which onMessageReceived rules out by checking
        // has("Status") first. The values come from a String map, so the == comparisons below
        // compare strings.
        val requestStatus = jsonObject.get("Status")
        // An unknown status leaves the title empty. For example, "OVR" gives "Assistance has
        // arrived" and "XYZ" gives "".
        var message = ""
        if (requestStatus == "RUN") {
            message = "Assistance is on the way"
        } else if (requestStatus == "OVR") {
            message = "Assistance has arrived"
        } else if (requestStatus == "CLS") {
            message = "Assistance finished"
        } else if (requestStatus == "ERR") {
            message = "Assistance error"
        }

        val intent = Intent(this, HomeActivity::class.java)
        // If HomeActivity is already on top, it is reused and gets the payload through
        // onNewIntent.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        intent.putExtra("data", jsonObject.toString())

        // Request code 0 with FLAG_UPDATE_CURRENT makes every status notification share one
        // PendingIntent, so its extras are replaced by the latest payload.
        val pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)

        val channelId = getString(R.string.default_notification_channel_id)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(message)
                .setContentText("EA update")
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent)
                .setPriority(NotificationCompat.PRIORITY_HIGH)

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Android 8 and later drop notifications posted without a channel. Creating a channel
        // whose id already exists does not reset the importance the user has set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(channelId, "Mobly channel", NotificationManager.IMPORTANCE_DEFAULT)
            notificationManager.createNotificationChannel(channel)
        }

        // The fixed id 0 means each new status replaces the previous status notification instead
        // of stacking.
        notificationManager.notify(0, notificationBuilder.build())
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        Log.d("MoblyFirebaseService", "Message: " + remoteMessage.data)
        // Preparing the data bundle itself
        val data = remoteMessage.data
        // Parsing the bundle into a JsonObject.
        val jsonObject = JSONObject(data)
        Log.e("JSON_OBJECT", jsonObject.toString())
        // Pinpoint gets the first chance. Campaign pushes it recognises are shown by it and skip
        // all routing below.
        val pinPointManager = MoblyApp.getInstance().getPinpointManager(applicationContext)
        val res = pinPointManager.notificationClient.handleCampaignPush(NotificationDetails.builder()
                .from(remoteMessage.from)
                .mapData(remoteMessage.data)
                .intentAction("com.amazonaws.intent.fcm.NOTIFICATION_OPEN")
                .build())
        if (NotificationClient.CampaignPushResult.NOT_HANDLED == res) {
            // Not handled by Amazon Pinpoint.
            // Status updates are shown as a notification or sent as a local broadcast,
            // depending on whether the app is visible to the user
            if (jsonObject.has("Status")) {
                if (shouldShowNotification(MoblyApp.getInstance().appContext)) {
                    showStatusNotification(jsonObject)
                } else {
                    sendDataBroadcast(jsonObject)
                }
            }
            else if (jsonObject.has("type"))
            {
                // Every "type" payload asks receivers to refresh DTC codes, whatever its value.
                val lezIntent = Intent(ACTION_PUSH_NOTIFICATION);
                lezIntent.putExtra("refreshDTCCodes" , true);
                // The two battery flags exclude each other. Any other type value sets neither, but
                // the broadcast is still sent.
                if(jsonObject.get("type") == "DIAGNOSTICS_BATTERY_LOW") {
                    lezIntent.putExtra("showBatteryLow" , true)
                } else if (jsonObject.get("type") == "DIAGNOSTICS_BATTERY_WASTAGE"){
                    lezIntent.putExtra("batteryWastage" , true)
                }
                // For these ten type values, the raw data map is attached in Map.toString form,
                // such as {type=...}, not as JSON.
                if(jsonObject.get("type") == "LEZ_AREA_ANTWERP_ALLOWED" || jsonObject.get("type") == "LEZ_AREA_ANTWERP_FORBIDDEN" ||
                        jsonObject.get("type") == "LEZ_AREA_GHENT_ALLOWED" || jsonObject.get("type") == "LEZ_AREA_GHENT_FORBIDDEN" || jsonObject.get("type") == "LEZ_AREA_BRUSSELS_ALLOWED" ||
                        jsonObject.get("type") == "LEZ_AREA_BRUSSELS_FORBIDDEN" || jsonObject.get("type") == "LEZ_AREA_WILLEBROEK_ALLOWED" || jsonObject.get("type") == "LEZ_AREA_MECHELEN_ALLOWED"
                        || jsonObject.get("type") == "LEZ_AREA_WILLEBROEK_FORBIDDEN" || jsonObject.get("type") == "LEZ_AREA_MECHELEN_FORBIDDEN") {
                    lezIntent.putExtra("lezString", remoteMessage.data.toString());
                }
                LocalBroadcastManager.getInstance(this).sendBroadcast(lezIntent)
            }
            else {
                // Payloads with neither "Status" nor "type" are only reported to analytics and
                // produce no notification or broadcast.
                val logProperties = JSONObject();
                logProperties.put("json", jsonObject.toString());
                MoblyAnalytics.log("ea status notification error", logProperties)
            }
        }
    }

    override fun onNewToken(token: String) {
        // The token is saved before the user check, so it is kept even when no backend
        // registration happens now.
        MoblyPrefHelper(MoblyApp.getInstance().appContext).fcmToken = token
        val pinPointManager = MoblyApp.getInstance().getPinpointManager(applicationContext);
        pinPointManager.notificationClient.registerDeviceToken(token)
        // Reads every User row. An empty list makes takeIf return null, so registerToken runs only
        // when at least one user exists.
        SQLite.select()
                .from(User::class)
                .queryList(FlowManager.getDatabaseForTable(User::class.java))
                .takeIf { it.count() > 0 }
                ?.let { registerToken(token) }
    }
}
