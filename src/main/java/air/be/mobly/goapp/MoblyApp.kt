/*
 * Application subclass that, at process start, sets up the DBFlow database, Firebase, AWS, Places,
 * Pinpoint push and Mixpanel, then starts the Dortelor SDK when the first stored user has a polis
 * number. Other code reaches these services through the static instance and getters such as
 * getMixPanelInstance and appContext, which are valid only after onCreate has assigned them.
 * Dortelor setup runs as a callback chain: initializeDortelorSdk calls init, onInitSuccess calls
 * start, and onStartFinished links the Dortelor user id to the backend. Each of these steps and
 * each failure is reported through MoblyAnalytics. onTrimMemory keeps appInForeground updated.
 */
package air.be.mobly.goapp

import air.be.mobly.goapp.activities.HomeActivity
import air.be.mobly.goapp.db.MoblyDB
import air.be.mobly.goapp.models.DortelorUserLinkModel
import air.be.mobly.goapp.models.user.User
import air.be.mobly.goapp.network.MoblyRestClient
import air.be.mobly.goapp.network.aws.AWSHelper
import android.app.Application
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import com.amazonaws.mobile.client.AWSMobileClient
import com.amazonaws.mobile.client.UserStateDetails
import com.amazonaws.mobile.config.AWSConfiguration
import com.amazonaws.mobileconnectors.pinpoint.PinpointConfiguration
import com.amazonaws.mobileconnectors.pinpoint.PinpointManager
import com.dbflow5.config.DatabaseConfig
import com.dbflow5.config.FlowConfig
import com.dbflow5.config.FlowManager
import com.dbflow5.database.AndroidSQLiteOpenHelper
import com.dbflow5.query.SQLite
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.libraries.places.api.Places
import com.google.firebase.FirebaseApp
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult
import com.google.gson.JsonObject
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.dortelor.sdk.InitState
import com.dortelor.sdk.OnInitCallback
import com.dortelor.sdk.OnStartFinishedHandler
import com.dortelor.sdk.SdkConfig
import com.dortelor.sdk.SdkStatus
import com.dortelor.sdk.Dortelor
import com.dortelor.sdk.Token
import com.dortelor.sdk.TokenResultCallback
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MoblyApp : Application(), OnInitCallback, OnStartFinishedHandler
{
    companion object
    {
        // Assigned in onCreate, so reading it earlier throws. The getter is renamed so that it
        // does not clash on the JVM with getInstance below.
        @get:JvmName("instance")
        lateinit var instance: MoblyApp
            private set

        // Static JVM accessor that returns the same object as instance.
        @JvmStatic fun getInstance(): MoblyApp = instance

        fun applicationContext(): Context = instance.applicationContext
    }

    // Built only in initializeDortelorSdk, and only when the SDK reports NOT_INITIALIZED.
    private lateinit var sdkConfig: SdkConfig
    // Assigned in onCreate after Firebase, AWS and Places are set up; appContext and getAppContext
    // throw if they are read before that.
    private lateinit var context: Context
    private lateinit var mixPanelAnalytics: MixpanelAPI
    // Created on the first getPinpointManager call and reused afterwards.
    private var pinpointManager: PinpointManager? = null
    private val sdkTag = "DortelorSDK"
    private val dortelorAppId = "YOUR_DORTELOR_APP_ID"
    private val dortelorSecret = "YOUR_DORTELOR_SECRET"
    // Starts as true and is updated only by onTrimMemory.
    var appInForeground: Boolean = true

    val appContext: Context
        // The getter is renamed so that it does not clash on the JVM with getAppContext below,
        // which returns the same field.
        @JvmName("appContext") get() {
            return context
        }

    fun getAppContext(): Context = context

    fun getMixPanelInstance(): MixpanelAPI
    {
        return mixPanelAnalytics
    }

    // Builds the notification passed to the Dortelor SdkConfig. On O and later the "trips"
    // channel is created on every call, which is harmless when it already exists.
    fun createForegroundNotification(): Notification
    {
        val notificationIntent = Intent(this, HomeActivity::class.java)
        // Tapping the notification opens HomeActivity.
        val pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, 0)
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            val notificationChannelId = "trips"
            val channelName = "Trips"
            val importance = NotificationManager.IMPORTANCE_LOW
            val chan = NotificationChannel(notificationChannelId, channelName, importance)
            chan.setShowBadge(false)
            val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(chan)
        }
        // The channel id must match the channel created above; NotificationCompat ignores it below
        // O.
        val notificationBuilder = NotificationCompat.Builder(this, "trips")
        return notificationBuilder
            .setContentTitle(getString(R.string.app_name) + " is running")
            .setContentText("Touch to open.")
            .setContentIntent(pendingIntent)
            .setShowWhen(false)
            .setOngoing(false)
            .setAutoCancel(true)
            .setSmallIcon(R.drawable.ic_notification)
            .setPriority(Notification.PRIORITY_MIN)
            .build()
    }

    fun logSdkInfo()
    {
        val sdk = Dortelor.getInstance(this)
        Log.i(sdkTag, "Dortelor SDK initialized, version: ${sdk.version}")
        // This assumes userId is non-null once init has succeeded, because the force-unwrap throws
        // on null; the method runs from onInitSuccess.
        Log.i(sdkTag, "Dortelor platform user id for this install: ${Dortelor.getInstance(this).userId!!}")
        // The token arrives asynchronously and is only logged.
        Dortelor.getInstance(this).getUserAccessToken(object : TokenResultCallback {
            override fun onSuccess(token: Token) {

                Log.i(sdkTag, "Access token to query the HTTP API: Bearer ${token.tokenId}")

            }
            override fun onFailure() {

                Log.e(sdkTag, "Couldn't get access token")

            }
        })
    }

    fun getPinpointManager(applicationContext: Context?): PinpointManager
    {
        // Only the first call configures AWS and registers for FCM. Later calls return the cached
        // manager, even when they pass a different context.
        if (pinpointManager == null)
        {
            val awsConfiguration = AWSConfiguration(applicationContext)

            // The initialization result is only logged, and the Pinpoint manager below is built
            // without waiting for it.
            AWSMobileClient.getInstance().initialize(applicationContext, awsConfiguration, object : com.amazonaws.mobile.client.Callback<UserStateDetails>
            {
                override fun onResult(userStateDetails: UserStateDetails)
                {
                    Log.i("INIT", userStateDetails.userState.toString())
                }

                override fun onError(e: Exception)
                {
                    Log.e("INIT", "Initialization error.", e)
                }
            })

            val pinpointConfig =
                PinpointConfiguration(
                    applicationContext,
                    AWSMobileClient.getInstance(),
                    awsConfiguration
                )

            pinpointManager = PinpointManager(pinpointConfig)

            // The token fetch completes asynchronously. On success the token is stored in
            // preferences and registered with Pinpoint's notification client; a failed task is
            // ignored.
            FirebaseInstanceId.getInstance().instanceId.addOnCompleteListener(object: OnCompleteListener<InstanceIdResult> {
                override fun onComplete(task: Task<InstanceIdResult>) {
                    if (task.isSuccessful) {
                        var token = task.result?.token

                        Log.d("FCM token", token)

                        // This uses the context field, which onCreate assigns before it calls this
                        // method.
                        MoblyPrefHelper(context).fcmToken = token
                        if (pinpointManager != null) {
                            pinpointManager?.notificationClient?.registerDeviceToken(token)
                        }
                    }
                }
            })
        }
        // The value is non-null here because the branch above assigns it on the first call.
        return pinpointManager as PinpointManager
    }

    fun initializeDortelorSdk() {
        // Initialize the SDK.
        // Check if the SDK has been initialized already.
        val sdk = Dortelor.getInstance(this)
        // Only an uninitialized SDK gets a config and an init call. Otherwise only INIT "yes" is
        // logged, so repeated calls never re-initialize.
        if (sdk.initState == InitState.NOT_INITIALIZED) {
            val obj = JSONObject()
            obj.put("INIT", "no")
            MoblyAnalytics.log("dortelor", obj)
            // The status handler gets the application context. init reports back to this object
            // through onInitSuccess or onInitFailure.
            sdkConfig = SdkConfig
                .Builder(dortelorAppId, dortelorSecret, createForegroundNotification())
                .setOnSdkStatusUpdateHandler(MoblyDortelorStatusHandler(applicationContext))
                .build()
            Dortelor.getInstance(this).init(sdkConfig, this)
        }
        else {
            val obj = JSONObject()
            obj.put("INIT", "yes")
            MoblyAnalytics.log("dortelor", obj)
        }
    }

    override fun onCreate() {
        super.onCreate()

        // The database is configured first because the user query at the end of onCreate reads
        // from it.
        val flowConfig = FlowConfig.Builder(this).database(
            DatabaseConfig.builder<MoblyDB, AndroidSQLiteOpenHelper>(
                MoblyDB::class,
                AndroidSQLiteOpenHelper.createHelperCreator(this)
            ).databaseName("MoblyDB").build()
        ).build()
        FlowManager.init(flowConfig)

        instance = this

        // what FirebaseInitProvider does where the library manifests are merged
        FirebaseApp.initializeApp(this)
        AWSHelper.init(this)

        Places.initialize(applicationContext, resources.getString(R.string.places_api_key))

        // applicationContext() reads instance, so this line must come after the assignment above.
        context = applicationContext()
        // Called eagerly so that push registration starts at launch.
        getPinpointManager(applicationContext)
        mixPanelAnalytics =
            MixpanelAPI.getInstance(applicationContext, resources.getString(R.string.mixpanel_token_prod))
        // Set up the Dortelor config and start the SDK.
        // Initialize the SDK.
        val list = SQLite.select().from(User::class)
            .queryList(FlowManager.getDatabaseForTable(User::class.java))
        // Dortelor starts only when the first stored user has a non-empty polisNumber. This must
        // stay after the Mixpanel setup, because initializeDortelorSdk logs through
        // MoblyAnalytics.
        if (list.isNotEmpty() && (list[0] as User).polisNumber.isNotEmpty()) {
            initializeDortelorSdk()
        }
    }

    // Logs the issue name to Mixpanel and writes one log line per issue type; no retry happens
    // here.
    override fun onInitFailure(initIssue: OnInitCallback.InitIssue, throwable: Throwable?) {
        Log.e(sdkTag, "Could not initialize SDK: $initIssue")
        val obj = JSONObject()
        obj.put("FAIL", initIssue.name)
        MoblyAnalytics.log("dortelor", obj)
        when (initIssue) {
            OnInitCallback.InitIssue.INVALID_CREDENTIALS ->
                Log.e(sdkTag, "Make sure DORTELOR_APP_ID and DORTELOR_SECRET are set correctly.")
            OnInitCallback.InitIssue.CHANGED_CREDENTIALS ->
                Log.e(sdkTag, "The app ID and secret have changed; this is not supported. If you meant to change the app credentials, please uninstall the app and try again.")
            OnInitCallback.InitIssue.SERVICE_UNREACHABLE ->
                Log.e(sdkTag, "The Dortelor API could not be reached. Double-check your internet connection and try again.")
            OnInitCallback.InitIssue.LINK_FAILED ->
                Log.e(sdkTag, "An issue was encountered trying to link the installation ID to the metauser.")
            OnInitCallback.InitIssue.INITIALIZATION_ERROR ->
                Log.e(sdkTag, "An unexpected exception or an error occurred during initialization.", throwable)
        }
    }

    override fun onInitSuccess() {
        logSdkInfo()

        // Start the SDK.
        Dortelor.getInstance(this).start(this)
        // Success is logged right after start is requested; the outcome of start arrives later in
        // onStartFinished.
        val obj = JSONObject()
        obj.put("SUCCESS", "")
        MoblyAnalytics.log("dortelor", obj)
    }

    // Sends the Dortelor user id to the backend as deviceId to link the two. The HTTP status
    // code, or the failure message, is logged to Mixpanel.
    override fun onStartFinished(sdkStatus: SdkStatus) {
        val obj = JSONObject()
        obj.put("START", sdkStatus.startStatus.name)
        obj.put("START", Dortelor.getInstance(appContext).userId)
        MoblyAnalytics.log("dortelor", obj)

        val linkModel = DortelorUserLinkModel()
        linkModel.deviceId = Dortelor.getInstance(appContext).userId
        val moblyService = MoblyRestClient(3)
        // Retrofit passes every HTTP response to onResponse, including error codes, so the logged
        // LINK value may be a failure status. Only transport errors reach onFailure.
        moblyService.linkUserToSentionace(linkModel, object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                val obj = JSONObject()
                obj.put("LINK", response.code().toString())
                MoblyAnalytics.log("dortelor", obj)
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                val obj = JSONObject()
                obj.put("LINK", "FAILED ${t.message}")
                MoblyAnalytics.log("dortelor", obj)
            }
        })
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // Only TRIM_MEMORY_UI_HIDDEN counts as background. Any other level sets the flag back to
        // true.
        appInForeground = level != TRIM_MEMORY_UI_HIDDEN
    }
}
