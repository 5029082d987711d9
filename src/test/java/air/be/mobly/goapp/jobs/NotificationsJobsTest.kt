package air.be.mobly.goapp.jobs

import air.be.mobly.goapp.AppRunner
import air.be.mobly.goapp.MoblyPrefHelper
import air.be.mobly.goapp.R
import air.be.mobly.goapp.Screens
import air.be.mobly.goapp.activities.HomeActivity
import air.be.mobly.goapp.activities.NoNotificationsActivity
import air.be.mobly.goapp.activities.NotificationCenterActivity
import air.be.mobly.goapp.activities.NotificationSettingsActivity
import air.be.mobly.goapp.activities.SelectCarActivity
import air.be.mobly.goapp.activities.onboarding.LoginActivity
import air.be.mobly.goapp.models.LEZModel
import air.be.mobly.goapp.models.notifications.NotificationModel
import air.be.mobly.goapp.viewUtils.dialog.LEZDialog
import air.be.mobly.goapp.viewUtils.dialog.MoblyDialogView
import android.Manifest
import android.app.Activity
import android.app.Notification
import android.app.Service
import android.content.ComponentName
import android.app.KeyguardManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import com.dbflow5.config.FlowManager
import com.dbflow5.query.SQLite
import com.dortelor.sdk.Dortelor
import com.dortelor.sdk.SdkStatus
import com.google.firebase.iid.FirebaseInstanceIdReceiver
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNotificationManager
import standin.server.StandInServer

@RunWith(RobolectricTestRunner::class)
class NotificationsJobsTest {
    /**
     * Both are getters, so every use reads the current test's Application and server instead of
     * one captured when the class was built.
     */
    private val context get() = RuntimeEnvironment.getApplication()
    private val store get() = StandInServer.get().store()

    @Before
    fun setUp() {
        AppRunner.startServer()
        store.reset()
        // the SDK's singleton outlives the Application of an earlier test
        Dortelor::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // screens of earlier tests stay registered with the old one
        LocalBroadcastManager::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
        // Location permission is granted before any screen of a test opens.
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    /**
     * Returns true as soon as done() holds. After the deadline it checks one last time, so a
     * condition that became true during the final run still counts. It never fails by itself,
     * which is why callers wrap it in assertTrue.
     */
    private fun poll(ms: Long = 30000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            if (done()) return true
            AppRunner.run(100)
        }
        return done()
    }

    /** Signs in through LoginActivity; returns the screen it opens next (HomeActivity or SelectCarActivity). */
    private fun signIn(email: String): Intent {
        val login = AppRunner.open(Intent(context, LoginActivity::class.java))
        login.findViewById<EditText>(R.id.et_email).setText(email)
        login.findViewById<EditText>(R.id.et_password).setText("Standin123")
        login.findViewById<View>(R.id.btn_continue).performClick()
        var next: Intent? = null
        assertTrue("signed in", poll {
            // nextStartedActivity removes each intent from the queue, so the last one seen is kept
            // while the queue is empty.
            next = shadowOf(login).nextStartedActivity ?: next
            // Sign-in ends on HomeActivity or on SelectCarActivity; either one counts.
            next?.component?.className in listOf(HomeActivity::class.java.name, SelectCarActivity::class.java.name)
        })
        return next!!
    }

    /** What the OS does for the FCM receiver: binds the app's messaging service, then delivers the intent. */
    private fun deliver(intent: Intent) {
        // Looks up which service the manifest declares for MESSAGING_EVENT, so the test uses the
        // app's own messaging service class.
        val event = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.packageName)
        val name = context.packageManager.resolveService(event, 0)!!.serviceInfo.name
        @Suppress("UNCHECKED_CAST")
        val service = Robolectric.buildService(Class.forName(name) as Class<Service>, event).create().get()
        // The service's binder is registered before the broadcast, so a bind for MESSAGING_EVENT
        // made while handling the intent reaches this service.
        shadowOf(context).setComponentNameAndServiceForBindServiceForIntent(event, ComponentName(context, name), service.onBind(event))
        context.sendBroadcast(intent)
    }

    /**
     * A fresh google.message_id on each call keeps every push distinct. Each data entry becomes an
     * intent extra.
     */
    private fun push(data: Map<String, String>) = deliver(Intent("com.google.android.c2dm.intent.RECEIVE")
        .setPackage(context.packageName).putExtra("from", "1234567890").putExtra("google.message_id", "m" + System.nanoTime())
        .apply { data.forEach { (k, v) -> putExtra(k, v) } })

    /** A new token, handed on as firebase-iid does when Play services issues one. */
    private fun newToken(token: String) = deliver(Intent(context, FirebaseInstanceIdReceiver::class.java)
        .setAction("com.google.firebase.MESSAGING_EVENT")
        .putExtra("wrapped_intent", Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", token)))

    /**
     * Titles of all notifications posted so far, read from the notification manager's shadow.
     */
    private fun notificationTitles(): List<String> =
        shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
            .map { it.extras.getCharSequence(Notification.EXTRA_TITLE).toString() }

    /** The next screen of that class the activity starts (others it starts meanwhile are passed over). */
    private fun started(activity: Activity, cls: Class<*>): Activity {
        var next: Intent? = null
        assertTrue("${cls.simpleName} started", poll {
            // Intents for other classes are dropped: next is reset to null, so only a start of the
            // wanted class ends the wait.
            next = shadowOf(activity).nextStartedActivity ?: next
            if (next != null && next!!.component?.className != cls.name) next = null
            next != null
        })
        return AppRunner.open(next)
    }

    /** Signs in and taps the dashboard's bell once the notifications are loaded. */
    private fun openBell(email: String, screen: Class<*>): Activity {
        val home = AppRunner.signIn(email)
        val bell = home.findViewById<View>(R.id.iv_notification)
        // The bell only responds once it is enabled, which happens when the notifications have
        // loaded.
        assertTrue(poll { bell.isEnabled })
        bell.performClick()
        return started(home, screen)
    }

    /**
     * Reads every LEZModel row from the app's DBFlow database, where stored LEZ pushes are kept.
     */
    private fun lezModels() = SQLite.select().from(LEZModel::class).queryList(FlowManager.getDatabaseForTable(LEZModel::class.java))

    private fun user(email: String): JsonObject = store.user(email)

    /**
     * Collects buttons depth-first through the view tree, in child order.
     */
    private fun buttons(view: View): List<Button> =
        if (view is Button) listOf(view) else if (view is ViewGroup) (0 until view.childCount).flatMap { buttons(view.getChildAt(it)) } else listOf()

    /**
     * The first MoblyDialogView fragment of the activity, or null while none is attached.
     */
    private fun dialog(activity: Activity): MoblyDialogView? =
        (activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<MoblyDialogView>().firstOrNull()

    private fun clickDialogButton(activity: Activity, text: Int) {
        // Waits for the dialog's view to exist, then clicks the button whose text matches the
        // given string resource; first fails if there is none.
        assertTrue("dialog shown", poll { dialog(activity)?.view != null })
        buttons(dialog(activity)!!.view!!).first { it.text == context.getString(text) }.performClick()
    }

    // Per type, disable all (confirmed), enable all; the server keeps each choice.
    @Test
    fun notificationSettingsAreStoredOnTheServer() {
        signIn("standin@example.com")
        val screen = AppRunner.open(Intent(context, NotificationSettingsActivity::class.java))
        // Each of the six switches must carry its own label from the string resources.
        mapOf(R.id.sw_allow_all_notif to R.string.notifications_switch_all, R.id.sw_allow_trips_notif to R.string.trips_title,
            R.id.sw_allow_diagnostics_notif to R.string.support_diagnostics, R.id.sw_allow_lez_notif to R.string.low_emission_zone,
            R.id.sw_allow_profile_notif to R.string.notifications_switch_profile, R.id.sw_allow_news_notif to R.string.newsfeed_title)
            .forEach { (id, label) -> assertEquals(context.getString(label), screen.findViewById<CompoundButton>(id).text.toString()) }
        // Reads one key from the server user's notification_settings, or null if the key is
        // absent.
        val setting = { key: String -> user("standin@example.com").getAsJsonObject("notification_settings").get(key)?.asBoolean }

        // Turning off one type also turns ALL off on the server and sets the local LEZ cancel
        // flag.
        screen.findViewById<CompoundButton>(R.id.sw_allow_lez_notif).isChecked = false
        assertTrue(poll { setting("LEZ_AREA_GHENT_FORBIDDEN") == false })
        assertEquals(false, setting("ALL"))
        assertTrue(MoblyPrefHelper(context).cancelLezNotifications)

        // Turning everything off asks for confirmation. After OK, every type is off on the server,
        // the cancel-all flag is set and the child switches are unchecked.
        screen.findViewById<CompoundButton>(R.id.sw_allow_all_notif).isChecked = false
        clickDialogButton(screen, R.string.general_ok)
        assertTrue(poll { setting("TRIPS_STATISTICS") == false && setting("BLOG_NEW_POST") == false })
        assertTrue(MoblyPrefHelper(context).cancelAllNotifications)
        assertTrue(!screen.findViewById<CompoundButton>(R.id.sw_allow_trips_notif).isChecked)

        // Turning everything back on needs no confirmation and turns both the server keys and the
        // child switches on again.
        screen.findViewById<CompoundButton>(R.id.sw_allow_all_notif).isChecked = true
        assertTrue(poll { setting("ALL") == true && setting("LEZ_AREA_GHENT_FORBIDDEN") == true })
        assertTrue(screen.findViewById<CompoundButton>(R.id.sw_allow_news_notif).isChecked)
    }

    // Rule: cancelling the "disable all" question leaves every switch as it was.
    @Test
    fun cancellingDisableAllKeepsEachSwitchAsItWas() {
        signIn("standin@example.com")
        val screen = AppRunner.open(Intent(context, NotificationSettingsActivity::class.java))
        val all = screen.findViewById<CompoundButton>(R.id.sw_allow_all_notif)
        // The LEZ switch is turned off first, so the test can check that cancelling leaves it off
        // instead of restoring it.
        screen.findViewById<CompoundButton>(R.id.sw_allow_lez_notif).isChecked = false
        all.isChecked = false
        clickDialogButton(screen, R.string.general_cancel)
        // After Cancel, the "all" switch is back on, while the cancel-all flag stays unset and LEZ
        // stays off.
        assertTrue(all.isChecked)
        assertTrue(!MoblyPrefHelper(context).cancelAllNotifications)
        assertTrue(!screen.findViewById<CompoundButton>(R.id.sw_allow_lez_notif).isChecked)
        assertTrue(MoblyPrefHelper(context).cancelLezNotifications)
    }

    // The FCM token reaches the server; an assistance push on a locked phone shows its notification.
    @Test
    fun pushTokenIsRegisteredAndAPushIsShown() {
        signIn("standin@example.com")
        newToken("fcm-token-14")
        // A new token must show up in the server user's devices array and in the local fcmToken
        // preference.
        assertTrue(poll { user("standin@example.com").getAsJsonArray("devices").any { it.asString == "fcm-token-14" } })
        assertEquals("fcm-token-14", MoblyPrefHelper(context).fcmToken)

        // The keyguard is locked first, so the check covers showing the push on a locked phone.
        shadowOf(context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager).setKeyguardLocked(true)
        push(mapOf("Status" to "RUN", "order_id" to "EA-1"))
        assertTrue(poll { "Assistance is on the way" in notificationTitles() })
    }

    // Home sends a stored push token and remembers that the server took it.
    @Test
    fun homeRemembersThatThePushTokenWasRegistered() {
        // The token is stored before sign-in. signIn returns Home's intent, which is then opened
        // so Home can send it.
        MoblyPrefHelper(context).fcmToken = "fcm-token-home"
        AppRunner.open(signIn("standin@example.com"))
        assertTrue(poll { MoblyPrefHelper(context).fcmTokenRegisterd })
        // Once Home records the registration, the server must already hold the token.
        assertTrue(user("standin@example.com").getAsJsonArray("devices").any { it.asString == "fcm-token-home" })
    }

    // Rule: notifications sort newest first, and one not yet sent goes last.
    @Test
    fun notificationsSortNewestFirst() {
        val note = { sent: String? -> NotificationModel().apply { sentOn = sent } }
        // sentOn values are ISO-style date-time strings. Sorting must put February before January
        // and the null one last.
        val sorted = listOf(note(null), note("2026-01-01T10:00:00"), note("2026-02-01T10:00:00")).sorted()
        assertEquals(listOf("2026-02-01T10:00:00", "2026-01-01T10:00:00", null), sorted.map { it.sentOn })
    }

    // Signing in as an insured user starts the telematics SDK and links its user to the server.
    @Test
    fun insuredSignInStartsTheSdkAndLinksItsUser() {
        signIn("standin@example.com")
        val sdk = Dortelor.getInstance(context)
        // Passes once the SDK has a user id and the server stores that same id as sdk_device_id.
        assertTrue(poll { sdk.userId != null && store.user("standin@example.com").get("sdk_device_id").asString == sdk.userId })
        assertEquals(SdkStatus.StartStatus.STARTED, sdk.sdkStatus.startStatus)
    }

    // The bell opens the notification centre; the feedback tab lists the messages and marks them read.
    @Test
    fun notificationCentreShowsMessagesAndReadsThemAll() {
        // a run at about two in the morning: today's seeded messages still lie in the past
        val zone = java.util.TimeZone.getDefault()
        // Picks a whole-hour UTC offset between −12 and +11 that makes local time about two
        // o'clock. For a UTC hour of 20: floorMod(14 − 20, 24) = 18, and 18 − 12 = +6, so local
        // time is 2:xx.
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone(java.time.ZoneOffset.ofHours(Math.floorMod(14 - java.time.LocalTime.now(java.time.ZoneOffset.UTC).hour, 24) - 12)))
        // The store is reset again so its seeding runs while the shifted zone is in force.
        store.reset()
        // The zone is restored in finally, even if opening the centre fails.
        val centre = try { openBell("standin@example.com", NotificationCenterActivity::class.java) } finally { java.util.TimeZone.setDefault(zone) }
        centre.findViewById<View>(R.id.btn_feedback).performClick()
        AppRunner.run(500)
        assertTrue(Screens.visibleTexts(centre.window.decorView).contains("Je week in cijfers"))
        // No visible text may read like "-5 min".
        assertTrue(Screens.visibleTexts(centre.window.decorView).none { it.matches(Regex("-\\d+ min")) })
        assertEquals(3, centre.findViewById<RecyclerView>(R.id.recycler).adapter!!.itemCount)
        val sub = user("standin@example.com").get("sub").asString
        // Every notification owned by this user, matched by its sub, must end up marked read on
        // the server.
        assertTrue(poll { store.notifications().filter { it.get("_owner").asString == sub }.all { it.get("is_read").asBoolean } })
    }

    // Rule: without messages the bell opens the empty screen.
    @Test
    fun bellWithoutMessagesOpensTheEmptyScreen() {
        val sub = user("standin@example.com").get("sub").asString
        // All of this user's notifications are removed from the store before sign-in, so the bell
        // finds none.
        store.notifications().removeIf { it.get("_owner").asString == sub }
        val screen = openBell("standin@example.com", NoNotificationsActivity::class.java)
        assertTrue(screen is NoNotificationsActivity)
    }

    // A LEZ push while the dashboard is shown is kept and listed in the centre; opening it shows the alert.
    @Test
    fun lezPushIsKeptAndShownInTheCentre() {
        val home = AppRunner.signIn("standin@example.com")
        assertTrue(home is HomeActivity)
        // The rule is a JSON string inside the push data. The push arrives while the dashboard is
        // showing.
        push(mapOf("type" to "LEZ_AREA_BRUSSELS_FORBIDDEN", "city" to "Brussels", "rule" to "{\"condition\":\"PAYMENT\",\"year\":2025}"))
        // One push must store exactly one LEZModel row.
        assertTrue(poll { lezModels().size == 1 })

        val bell = home.findViewById<View>(R.id.iv_notification)
        assertTrue(poll { bell.isEnabled })
        bell.performClick()
        val centre = started(home, NotificationCenterActivity::class.java)
        AppRunner.run(500)
        // The centre lists the push under the LEZ label followed by the city.
        val title = context.getString(R.string.low_emission_zone) + " Brussels"
        assertTrue(Screens.visibleTexts(centre.window.decorView).contains(title))
        val list = centre.findViewById<RecyclerView>(R.id.recycler)
        // Opening the first row must show an LEZDialog, count one Brussels dialog view and clear
        // the stored LEZ rows.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(poll { (centre as FragmentActivity).supportFragmentManager.fragments.any { it is LEZDialog && it.view != null } })
        assertEquals(1, MoblyPrefHelper(context).brusselesDialogViews)
        assertTrue(lezModels().isEmpty())
    }
}
