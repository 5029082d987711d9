/*
 * Runs the SDK's public lifecycle under Robolectric. It covers init with an app id, secret and
 * notification; start from inside the init callback; token retrieval; stop followed by a second
 * init; and a rejected empty secret. One whole trip turns activity-transition intents,
 * accelerometer events and GPS fixes into a stored hard event, location events and a trip profile.
 * The test class is itself the init and start callback and records their results in fields;
 * because results arrive asynchronously, every step polls with waitFor, which idles the main
 * looper between checks. setUp gives each test a new SDK singleton, permissions, an accelerometer
 * and an enabled GPS provider.
 */
package com.dortelor.sdk

import android.Manifest
import android.app.Application
import android.app.Notification
import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.os.SystemClock
import com.dortelor.core.model.event.HardEvents
import com.dortelor.core.model.event.LocationEvent
import com.dortelor.core.model.event.TripProfileCompleteEvent
import com.dortelor.sdk.movingstate.MovingStateTracker
import android.location.Location
import android.location.LocationManager
import com.dortelor.sdk.activitytransition.ActivityTransitionHandler
import com.dortelor.sdk.events.EventStore
import com.dortelor.sdk.hardevent.HardEventDetector
import com.dortelor.sdk.injection.ServiceLocator
import com.google.android.gms.location.ActivityTransition
import com.google.android.gms.location.ActivityTransitionEvent
import com.google.android.gms.location.ActivityTransitionResult
import com.google.android.gms.location.DetectedActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor

// Drives the SDK the way MoblyApp does: init -> onInitSuccess -> start -> onStartFinished.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DortelorSdkTest : OnInitCallback, OnStartFinishedHandler {

    private lateinit var app: Application
    private lateinit var accelerometer: Sensor
    /**
     * Set by onInitFailure; together with status it is what lets startSdk stop waiting.
     */
    private var initIssue: OnInitCallback.InitIssue? = null
    private var initialized = false
    /**
     * Set by onStartFinished, which follows the start call made in onInitSuccess.
     */
    private var status: SdkStatus? = null

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        // Each test has its own Application; the SDK's singleton must see it.
        Dortelor::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACTIVITY_RECOGNITION)
        // Registered with the shadow SensorManager so the SDK finds an accelerometer, and so the
        // driving test can later push events to whatever listeners the SDK registers.
        accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        shadowOf(app.getSystemService(Context.SENSOR_SERVICE) as SensorManager).addSensor(accelerometer)
        // An enabled GPS provider lets the simulated fixes of the driving test reach the SDK's
        // location listeners.
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
            .setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    }

    override fun onInitSuccess() {
        initialized = true
        // Start is chained inside the success callback, so it runs only after init succeeded; its
        // result comes back through onStartFinished.
        Dortelor.getInstance(app).start(this)
    }

    override fun onInitFailure(initIssue: OnInitCallback.InitIssue, throwable: Throwable?) {
        this.initIssue = initIssue
    }

    override fun onStartFinished(sdkStatus: SdkStatus) {
        status = sdkStatus
    }

    /**
     * Polls condition until it is true and fails with the given name after 10 s. Each pass runs
     * all due main-looper tasks, where the SDK's callbacks are posted, then sleeps 10 ms so
     * background work can go on. A condition that is already true returns without idling.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!condition()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /**
     * Requires an SDK in NOT_INITIALIZED, so call it only on a fresh or stopped one. It returns
     * when start has finished or init has failed, and the caller must assert which.
     */
    private fun startSdk(appId: String = "mobly-app") {
        val sdk = Dortelor.getInstance(app)
        assertEquals(InitState.NOT_INITIALIZED, sdk.initState)
        sdk.init(SdkConfig.Builder(appId, "secret", Notification()).build(), this)
        waitFor("start") { status != null || initIssue != null }
    }

    @Test
    fun initThenStartReportsTheUserAndStartsTheModules() {
        startSdk()

        val sdk = Dortelor.getInstance(app)
        assertTrue(initialized)
        assertEquals(InitState.INITIALIZED, sdk.initState)
        assertEquals(SdkStatus.StartStatus.STARTED, status!!.startStatus)
        assertTrue(status!!.canDetect)
        assertNotNull(sdk.userId)
        // The empty onFailure leaves token null, so a failed token request shows up as a 10 s
        // timeout of the wait below.
        var token: Token? = null
        sdk.getUserAccessToken(object : TokenResultCallback {
            override fun onSuccess(t: Token) {
                token = t
            }

            override fun onFailure() {
            }
        })
        waitFor("token") { token != null }

        // The modules subscribed: the hard-event detector answers its start event.
        ServiceLocator.get(com.dortelor.sdk.events.EventBus2::class.java)
            .post(com.dortelor.sdk.events.Event(67))
        // active turns true only after the posted event reached the detector through the bus,
        // which shows that the detector subscribed during start.
        waitFor("hard-event detector") { ServiceLocator.get(HardEventDetector::class.java).active }

        // Stop (logout) ends the user; the next init links a new one.
        val firstUser = sdk.userId
        sdk.stop()
        assertEquals(InitState.NOT_INITIALIZED, sdk.initState)
        // Without this reset, the status of the first start would end the wait in the second
        // startSdk at once.
        status = null
        startSdk()
        assertTrue(sdk.userId != firstUser)
        sdk.stop()
    }

    @Test
    fun initWithoutSecretFails() {
        // With an empty secret, the callback gets INVALID_CREDENTIALS and the SDK keeps neither an
        // init state nor a user.
        Dortelor.getInstance(app).init(SdkConfig.Builder("mobly-app", "", Notification()).build(), this)
        waitFor("init") { initIssue != null }
        assertEquals(OnInitCallback.InitIssue.INVALID_CREDENTIALS, initIssue)
        assertEquals(InitState.NOT_INITIALIZED, Dortelor.getInstance(app).initState)
        assertEquals(null, Dortelor.getInstance(app).userId)
    }

    @Test
    fun drivingWithAHardBrakeStoresAHardEventAndProfilesTheTrip() {
        startSdk()
        val sdk = Dortelor.getInstance(app)
        assertEquals(SdkStatus.StartStatus.STARTED, status!!.startStatus)

        // The device reports entering a vehicle to the SDK's PendingIntent.
        val result = ActivityTransitionResult(listOf(ActivityTransitionEvent(
            DetectedActivity.IN_VEHICLE, ActivityTransition.ACTIVITY_TRANSITION_ENTER, SystemClock.elapsedRealtimeNanos())))
        // Sends the result under the extra key from which an ActivityTransitionResult is read
        // back, as a delivery from the system would.
        ServiceLocator.get(ActivityTransitionHandler::class.java).pendingIntent().send(app, 0,
            Intent().putExtra("com.google.android.location.internal.EXTRA_ACTIVITY_TRANSITION_RESULT", result))
        val sensors = shadowOf(app.getSystemService(Context.SENSOR_SERVICE) as SensorManager)
        // Sensor events sent before the SDK registered its listener, or before the detector is
        // active, would be lost, so the stream waits for both.
        waitFor("sensor stream") {
            sensors.listeners.isNotEmpty() && ServiceLocator.get(HardEventDetector::class.java).active
        }

        // 30 s of 50 Hz accelerometer data (gravity only), ending 10 s ago, with a 200 ms braking peak of 2.7 g.
        val start = SystemClock.elapsedRealtimeNanos() - 40_000_000_000L
        // Timestamps are elapsed-realtime nanoseconds: 1500 samples 20 ms apart span 30 s starting
        // at now minus 40 s, so the last one lands about 10 s ago. Samples 700 to 709 (14.00 to
        // 14.18 s in) add x = 25 m/s² to gravity of 9.81, a total of √(25² + 9.81²) ≈ 26.9 m/s²,
        // about 2.7 g.
        for (i in 0 until 1500) {
            val x = if (i in 700..709) 25f else 0f
            sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                .setTimestamp(start + i * 20_000_000L).setValues(floatArrayOf(x, 0f, 9.81f)).build())
        }

        val store = ServiceLocator.get(EventStore::class.java)
        waitFor("hard event") {
            store.query<EventStore.Record>(HardEvents::class.java, 0, null, false, false).isNotEmpty()
        }
        val hardEvents = store.query<EventStore.Record>(HardEvents::class.java, 0, null, false, false)[0]
            .event.eventProperty.hardEvents.hardEvents
        // The test expects ten entries, as many as there are peak samples, and a first magnitude
        // of 26 for the peak of about 26.9 m/s².
        assertEquals(10, hardEvents.size)
        assertEquals(26, hardEvents[0].magnitude)

        // GPS fixes during the trip, then the device reports leaving the vehicle: the trip is profiled.
        val locations = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        for (i in 0 until 3) {
            // idleFor moves Robolectric's clock on by 1 s before each fix, so the fixes are 1 s
            // apart. Each one is 0.001° (about 111 m) further north, at a reported 15 m/s and 5 m
            // accuracy.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            locations.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
                elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                latitude = 50.85 + i * 0.001
                longitude = 4.35
                accuracy = 5f
                speed = 15f
                time = System.currentTimeMillis()
            })
        }
        // All three fixes must be stored as LocationEvent records before the exit transition is
        // sent.
        waitFor("fixes") { store.query<EventStore.Record>(LocationEvent::class.java, 0, null, false, false).size == 3 }
        val exit = ActivityTransitionResult(listOf(ActivityTransitionEvent(
            DetectedActivity.IN_VEHICLE, ActivityTransition.ACTIVITY_TRANSITION_EXIT, SystemClock.elapsedRealtimeNanos())))
        ServiceLocator.get(ActivityTransitionHandler::class.java).pendingIntent().send(app, 0,
            Intent().putExtra("com.google.android.location.internal.EXTRA_ACTIVITY_TRANSITION_RESULT", exit))
        waitFor("trip profile") {
            store.query<EventStore.Record>(TripProfileCompleteEvent::class.java, 0, null, false, false).isNotEmpty()
        }
        assertTrue(!ServiceLocator.get(MovingStateTracker::class.java).isMoving)
        sdk.stop()
    }
}
