/*
 * Checks the background job that notices the user leaving Belgium. Signing in schedules the job,
 * the test starts its JobService by hand, then simulates a GPS fix with a connectivity broadcast
 * and watches for the abroad notification and the userLeftBelgium preference. PlacesGeocoder takes
 * the place of Geocoder.getFromLocation, so a simulated position resolves to the country code the
 * test registered for it. setUp clears the process-wide singletons and the registered places, so
 * state from one test does not carry into the next.
 */
package air.be.mobly.goapp.jobs

import air.be.mobly.goapp.AppRunner
import air.be.mobly.goapp.MoblyPrefHelper
import air.be.mobly.goapp.R
import air.be.mobly.goapp.activities.HomeActivity
import air.be.mobly.goapp.activities.assistance_abroad.AbroadAssistanceS1Activity
import android.Manifest
import android.app.KeyguardManager
import android.app.Notification
import android.app.NotificationManager
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.app.job.JobService
import android.content.Context
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.dortelor.sdk.Dortelor
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import standin.server.StandInServer

/** The device's geocoder: the country of the places a test puts on the map. */
@Implements(Geocoder::class)
class PlacesGeocoder {
    /**
     * Shared static list read by the shadow. setUp clears it before every test.
     */
    companion object {
        val places = ArrayList<Address>()
    }

    /**
     * The coordinates are compared with exact double equality, so a lookup matches only positions
     * registered through be unchanged. Any other position gives an empty list, and at most
     * maxResults matches are returned.
     */
    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
        places.filter { it.latitude == latitude && it.longitude == longitude }.take(maxResults)
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlacesGeocoder::class])
class NetworkSchedulerJobsTest {
    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AppRunner.startServer()
        StandInServer.get().store().reset()
        // Clears the static instance fields of Dortelor and LocalBroadcastManager by reflection,
        // so an instance built with an earlier test's application is not reused.
        Dortelor::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        LocalBroadcastManager::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        PlacesGeocoder.places.clear()
    }

    /**
     * Returns a result instead of asserting, so callers choose the message. The condition is
     * checked once more after the deadline, so a change made by the last pump still counts.
     */
    private fun poll(ms: Long = 30000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            if (done()) return true
            AppRunner.run(100)
        }
        return done()
    }

    /**
     * Registers the country for the position first, then enables GPS and simulates a fix there, so
     * the geocoder can already answer when the app reacts to the fix.
     */
    private fun be(lat: Double, lng: Double, country: String) {
        PlacesGeocoder.places.add(Address(Locale.ROOT).apply { latitude = lat; longitude = lng; countryCode = country })
        val lm = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(lm).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat; longitude = lng; time = System.currentTimeMillis()
        })
    }

    /** What the system hands a job service: parameters for the scheduled job (id 0). */
    private fun jobParameters(): JobParameters {
        val c = JobParameters::class.java.declaredConstructors.first { it.parameterTypes.none { p -> p == android.os.Parcel::class.java } }
        c.isAccessible = true
        return c.newInstance(*c.parameterTypes.map {
            // Every argument is a zero, false or null default, so the parameters carry job id 0,
            // the same id that is looked up with getPendingJob.
            when (it) { Int::class.javaPrimitiveType -> 0; Long::class.javaPrimitiveType -> 0L; Boolean::class.javaPrimitiveType -> false; else -> null }
        }.toTypedArray()) as JobParameters
    }

    private fun abroadNotification(): Notification? =
        shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
            .firstOrNull { it.extras.getCharSequence(Notification.EXTRA_TITLE) == context.getString(R.string.abroad_notification_title) }

    // The dashboard schedules the job; the system runs it; back online in France the user is told once,
    // and the notification opens the abroad cover; back in Belgium the flag clears.
    @Test
    fun scheduledJobNoticesLeavingBelgium() {
        AppRunner.signIn("standin@example.com")
        // Sign-in must have scheduled job 0, otherwise the !! throws here.
        val job = (context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler).getPendingJob(0)!!
        @Suppress("UNCHECKED_CAST")
        val service = Robolectric.buildService(Class.forName(job.service.className) as Class<JobService>).create().get()
        // Under the JobService contract, true means the job goes on working in the background
        // after onStartJob has returned.
        assertTrue(service.onStartJob(jobParameters()))

        shadowOf(context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager).setKeyguardLocked(true)
        be(48.8566, 2.3522, "FR")
        // The connectivity broadcast is what makes the running job check where the device is.
        context.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        assertTrue(poll { abroadNotification() != null })
        assertTrue(MoblyPrefHelper(context).userLeftBelgium)

        // The notification's content intent is opened as the home screen, which must go straight
        // on to AbroadAssistanceS1Activity.
        val home = AppRunner.open(shadowOf(abroadNotification()!!.contentIntent).savedIntent)
        assertTrue(home is HomeActivity)
        assertEquals(AbroadAssistanceS1Activity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)

        be(50.8503, 4.3517, "BE")
        context.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        // After a fix registered as "BE", the flag must return to false.
        assertTrue(poll { !MoblyPrefHelper(context).userLeftBelgium })
    }
}
