/*
 * Drives the settings, help, contact, account and emergency-contact screens under Robolectric
 * against StandInServer, checking both what each screen shows and what the server store and the
 * local DBFlow database hold afterwards. Every test starts from a reset store and then either
 * signs in through LoginActivity (signIn) or walks sign-in, the dashboard and its settings icon
 * (settingsFromHome) before it opens the screen under test. Work only happens while AppRunner.run
 * advances the looper, so every click is followed by a run or a waitFor poll before the next
 * assertion. Shared helpers find views by their text inside dialog fragments, pick rows in the
 * latest AlertDialog, lay out the contact list so its rows exist, and read User and ContactItem
 * rows back from the database.
 */
package air.be.mobly.goapp.jobs

import air.be.mobly.goapp.AppRunner
import air.be.mobly.goapp.MoblyPrefHelper
import air.be.mobly.goapp.R
import air.be.mobly.goapp.Screens
import air.be.mobly.goapp.activities.ContactUsActivity
import air.be.mobly.goapp.activities.HelpActivity
import air.be.mobly.goapp.activities.HomeActivity
import air.be.mobly.goapp.activities.NotificationSettingsActivity
import air.be.mobly.goapp.activities.SettingsActivity
import air.be.mobly.goapp.activities.SplashActivity
import air.be.mobly.goapp.activities.car_and_dongle.CarAndDongleActivity
import air.be.mobly.goapp.activities.onboarding.LoginActivity
import air.be.mobly.goapp.activities.settings.AccountSettingsActivity
import air.be.mobly.goapp.activities.settings.ChangePassword
import air.be.mobly.goapp.activities.settings.CrashDetectionActivity
import air.be.mobly.goapp.activities.settings.PersonalInfoActivity
import air.be.mobly.goapp.activities.settings.SettingsPrivacyOrTermsActivity
import air.be.mobly.goapp.adapters.models.ContactItem
import air.be.mobly.goapp.models.user.User
import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.provider.ContactsContract
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.dbflow5.config.FlowManager
import com.dbflow5.query.SQLite
import com.dortelor.sdk.Dortelor
import com.dortelor.sdk.InitState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.server.StandInServer

/** Settings, help and contact, each from a signed-in start. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {
    /**
     * Robolectric's application context, used to build intents and to resolve the string resources
     * that assertions compare against.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter rather than a stored value, so every use fetches the store from the current
     * StandInServer instance; setUp's reset and all later reads go through it.
     */
    private val store get() = StandInServer.get().store()

    /**
     * Runs before every test: a server must be running first, then its store is reset so users,
     * mails and codes from an earlier test cannot leak in.
     */
    @Before
    fun setUp() {
        // Port 8443 may be held a while by another test JVM on a shared machine.
        val end = System.currentTimeMillis() + 600000
        // Retries startServer every 3000 ms while it throws, for at most 600000 ms (ten minutes);
        // once that window passes the loop stops retrying and setUp goes on to reset.
        while (runCatching { AppRunner.startServer() }.isFailure && System.currentTimeMillis() < end) Thread.sleep(3000)
        store.reset()
    }

    /** Signs in through LoginActivity as RunApp does; stops once it hands on to the next screen (not opened). */
    private fun signIn(email: String) {
        // Opens the login screen directly, so no splash screen is involved.
        val login = AppRunner.open(Intent(app, LoginActivity::class.java))
        login.findViewById<EditText>(R.id.et_email).setText(email)
        login.findViewById<EditText>(R.id.et_password).setText("Standin123")
        login.findViewById<View>(R.id.btn_continue).performClick()
        // peekNextStartedActivity leaves the intent in the queue, so the test only learns that
        // some screen was requested, and a later next() on this activity could still return it.
        waitFor("sign-in") { shadowOf(login).peekNextStartedActivity() != null }
    }

    /** The whole way a user goes: sign-in, the dashboard, its settings icon. */
    private fun settingsFromHome(email: String): SettingsActivity {
        // AppRunner.signIn follows the flow to whatever screen comes after login; the assertion
        // message is that activity's toString when it is not HomeActivity.
        val home = AppRunner.signIn(email)
        assertTrue(home.toString(), home is HomeActivity)
        // Gives the dashboard 1000 ms of looper time to load before the settings icon is clicked.
        AppRunner.run(1000)
        home.findViewById<View>(R.id.iv_settings).performClick()
        // next() consumes the intent the icon click started; the !! fails the test with a
        // NullPointerException if the click started nothing.
        return AppRunner.open(next(home)!!) as SettingsActivity
    }

    /**
     * Checks done() before each 100 ms looper run and fails with the given label once millis
     * (60000 by default) have passed; a condition that already holds returns without advancing the
     * looper at all.
     */
    private fun waitFor(what: String, millis: Long = 60000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (!done()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            AppRunner.run(100)
        }
    }

    /**
     * Builds an intent for cls, applies extras to it, opens it and runs 300 ms so the screen's
     * start-up work settles; the cast assumes AppRunner.open returns an activity of the class the
     * intent names.
     */
    private fun <T : Activity> open(cls: Class<T>, extras: Intent.() -> Unit = {}): T {
        @Suppress("UNCHECKED_CAST")
        val a = AppRunner.open(Intent(app, cls).apply(extras)) as T
        AppRunner.run(300)
        return a
    }

    /**
     * nextStartedActivity removes the intent from Robolectric's queue, so two calls on one
     * activity return successive intents, and null once none are left.
     */
    private fun next(activity: Activity): Intent? = shadowOf(activity).nextStartedActivity

    /**
     * Depth-first search, children in index order, for the first TextView whose text equals text
     * exactly; buttons match as well because Button extends TextView, and a TextView with other
     * text yields null.
     */
    private fun find(v: View, text: String): View? = when {
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), text) }
        else -> null
    }

    /** Clicks the button with this text in the dialog fragment shown last. */
    private fun clickInDialog(activity: FragmentActivity, text: String) {
        // Fragments without a view are dropped and the rest reversed, so the most recently added
        // dialog is searched first; when two dialogs show the same label, the later one is
        // clicked.
        val view = activity.supportFragmentManager.fragments.mapNotNull { it.view }.asReversed()
            .firstNotNullOfOrNull { find(it, text) } ?: throw AssertionError("no '$text' in a dialog")
        view.performClick()
        AppRunner.run(300)
    }

    /**
     * Gathers visible texts from the view of every attached fragment, not only dialogs, so a text
     * on any fragment counts.
     */
    private fun dialogTexts(activity: FragmentActivity) =
        activity.supportFragmentManager.fragments.mapNotNull { it.view }.flatMap { Screens.visibleTexts(it) }

    /**
     * Clicks the zero-based row position in the latest dialog's list; in
     * contactFormSendsMailToSupport, position 2 yields the help_topic_general subject. The cast
     * fails if the latest dialog is not an androidx AlertDialog.
     */
    private fun pickInAlert(position: Int) {
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, position, position.toLong())
        AppRunner.run(300)
    }

    /**
     * Reads every User row from the local database through DBFlow, to check what saving, deleting
     * or signing out left behind.
     */
    private fun users() = SQLite.select().from(User::class).queryList(FlowManager.getDatabaseForTable(User::class.java))
    /**
     * Same read for the ContactItem rows that back the emergency-contact list.
     */
    private fun contacts() = SQLite.select().from(ContactItem::class).queryList(FlowManager.getDatabaseForTable(ContactItem::class.java))
    /**
     * Reads one attribute as a string from the server record for email; the ?. covers only an
     * absent attribute, not an absent attributes object.
     */
    private fun attr(email: String, name: String) = store.user(email).getAsJsonObject("attributes").get(name)?.asString

    // 46: Settings -> contact us -> e-mail -> the contact form goes to support through Mandrill.
    @Test
    fun contactFormSendsMailToSupport() {
        val settings = settingsFromHome("standin@example.com")
        settings.findViewById<View>(R.id.container_contact_us).performClick()
        // The contact row opens the help screen, whose email button then starts ContactUsActivity.
        val help = AppRunner.open(next(settings)!!)
        help.findViewById<View>(R.id.btn_send_email).performClick()
        val contact = AppRunner.open(next(help)!!) as ContactUsActivity
        // Tapping the topic field opens a list dialog, which needs a looper run before pickInAlert
        // can find it.
        contact.findViewById<View>(R.id.et_topic).performClick()
        AppRunner.run(300)
        pickInAlert(2)
        contact.findViewById<EditText>(R.id.et_body).setText("My dongle blinks red")
        contact.findViewById<View>(R.id.btn_send_email).performClick()
        // The screen finishing marks that sending is done; the mailbox is only read after that.
        waitFor("mail sent") { contact.isFinishing }
        // single() also asserts that exactly one mail was sent.
        val mail = store.mails().single()
        assertEquals(app.getString(R.string.mobly_support_email), mail.get("to").asString)
        assertEquals(app.getString(R.string.help_topic_general), mail.get("subject").asString)
        // The sender is the signed-in account's address, as nothing on the form holds an address.
        assertEquals("standin@example.com", mail.get("from").asString)
    }

    @Test
    fun contactFormWithoutTopicSendsNothing() {
        signIn("standin@example.com")
        // Opened directly with the support address as its email extra, skipping the settings and
        // help screens.
        val contact = open(ContactUsActivity::class.java) { putExtra("email", app.getString(R.string.mobly_support_email)) }
        contact.findViewById<EditText>(R.id.et_body).setText("Question")
        contact.findViewById<View>(R.id.btn_send_email).performClick()
        // 1500 ms gives any send time to reach the server, so an empty mailbox afterwards means
        // nothing was sent, not that it had not arrived yet.
        AppRunner.run(1500)
        assertTrue(Screens.visibleTexts(contact.window.decorView).contains("Topic and description are required"))
        assertTrue(store.mails().isEmpty())
        assertFalse(contact.isFinishing)
    }

    // 46: from settings the second button opens WhatsApp; from the insurance details it calls support.
    @Test
    fun helpCallsSupportOrOpensWhatsApp() {
        val settings = settingsFromHome("standin@example.com")
        settings.findViewById<View>(R.id.container_contact_us).performClick()
        val help = AppRunner.open(next(settings)!!)
        help.findViewById<View>(R.id.btn_call_mobly).performClick()
        // This first click happens before CALL_PHONE is granted; only the intent's data is checked
        // for whatsapp.
        assertTrue(next(help)!!.dataString!!.contains("whatsapp"))
        // Granted before the insurance route, whose click starts an ACTION_CALL intent.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE)
        // The insuranceQuestion extra switches the same button to the phone route.
        val insuranceHelp = open(HelpActivity::class.java) {
            putExtra("insuranceQuestion", true)
            putExtra("email", app.getString(R.string.insurance_email))
        }
        insuranceHelp.findViewById<View>(R.id.btn_call_mobly).performClick()
        val call = next(insuranceHelp)!!
        assertEquals(Intent.ACTION_CALL, call.action)
        // The expected data is tel: followed directly by the suport_phone string, without any
        // encoding.
        assertEquals("tel:" + app.getString(R.string.suport_phone), call.dataString)
    }

    // 47: the settings hub opens each section.
    @Test
    fun settingsHubOpensSections() {
        val settings = settingsFromHome("standin@example.com")
        // Each settings row mapped to the activity its click must start; log-out is left out
        // because it opens a confirmation dialog instead.
        val sections = mapOf(
            R.id.container_personal_info to PersonalInfoActivity::class.java,
            R.id.container_contact_us to HelpActivity::class.java,
            R.id.container_car_dongle to CarAndDongleActivity::class.java,
            R.id.container_crash_settings to CrashDetectionActivity::class.java,
            R.id.container_account_settings to AccountSettingsActivity::class.java,
            R.id.container_notifications to NotificationSettingsActivity::class.java)
        // Labels cover the log-out row too, so every row's text is checked even where its click
        // target is not.
        val labels = mapOf(
            R.id.container_personal_info to R.string.menu_personal_info,
            R.id.container_contact_us to R.string.contact_title,
            R.id.container_car_dongle to R.string.cars_dongle_title,
            R.id.container_crash_settings to R.string.crash_title,
            R.id.container_account_settings to R.string.account_title,
            R.id.container_notifications to R.string.notifications_settings_title,
            R.id.container_log_out to R.string.profile_signout_yes)
        // Each row must show its label somewhere among its visible texts.
        for ((id, label) in labels) assertTrue(Screens.visibleTexts(settings.findViewById(id)).contains(app.getString(label)))
        // The bar's title reads against the bar, and its back button shows.
        val bar = (settings.findViewById<View>(R.id.toolbar).background as ColorDrawable).color
        // calculateContrast gives a ratio from 1 (same colour) to 21 (black on white) and throws
        // if the background colour is not opaque; 3 is the lowest ratio accepted here.
        assertTrue(ColorUtils.calculateContrast(settings.findViewById<TextView>(R.id.toolbar_title).currentTextColor, bar) >= 3)
        assertNotNull(settings.findViewById<ImageView>(R.id.iv_back).drawable)
        // next() consumes each intent, so every assertion sees only the intent started by its own
        // click.
        for ((id, cls) in sections) {
            settings.findViewById<View>(id).performClick()
            assertEquals(cls.name, next(settings)!!.component!!.className)
        }
    }

    // 48: personal info saved to Cognito (through the polis confirmation) and locally.
    @Test
    fun personalInfoSavedToCognito() {
        signIn("standin@example.com")
        val info = open(PersonalInfoActivity::class.java)
        info.findViewById<EditText>(R.id.et_first_name).setText("Janneke")
        info.findViewById<EditText>(R.id.et_city).setText("Gent")
        // Save first asks for confirmation in a dialog; only that dialog's save button sends the
        // update.
        info.findViewById<View>(R.id.btn_save).performClick()
        AppRunner.run(300)
        clickInDialog(info, app.getString(R.string.general_save))
        waitFor("save") { info.isFinishing }
        assertEquals("Janneke", attr("standin@example.com", "given_name"))
        // The city is kept under the custom:City attribute, while the first name goes to
        // given_name.
        assertEquals("Gent", attr("standin@example.com", "custom:City"))
        // users()[0] assumes the signed-in user is the only local row.
        assertEquals("Janneke", users()[0].givenName)
    }

    private fun personalInfoError(field: Int, value: String, error: Int) {
        signIn("nocar@example.com")
        val info = open(PersonalInfoActivity::class.java)
        info.findViewById<EditText>(field).setText(value)
        info.findViewById<View>(R.id.btn_save).performClick()
        AppRunner.run(500)
        assertTrue(dialogTexts(info).contains(app.getString(error)))
        assertFalse(info.isFinishing)
        assertEquals("Sofie", attr("nocar@example.com", "given_name"))
    }

    /**
     * A single space rather than an empty string, so the empty-name rule has to catch blank input
     * too.
     */
    @Test fun personalInfoEmptyFirstName() = personalInfoError(R.id.et_first_name, " ", R.string.error_firstname_empty)
    @Test fun personalInfoEmptyLastName() = personalInfoError(R.id.et_last_name, "", R.string.error_lastname_empty)
    @Test fun personalInfoEmptyStreet() = personalInfoError(R.id.et_street, "", R.string.error_street_empty)
    @Test fun personalInfoEmptyHouseNumber() = personalInfoError(R.id.et_house_code, "", R.string.error_streetnr_empty)
    @Test fun personalInfoEmptyPostalCode() = personalInfoError(R.id.et_postal_code, "", R.string.error_postalcode_empty)
    @Test fun personalInfoEmptyCity() = personalInfoError(R.id.et_city, "", R.string.error_city_empty)
    @Test fun personalInfoEmptyEmail() = personalInfoError(R.id.et_email, "", R.string.error_email_empty)
    @Test fun personalInfoEmptyPhone() = personalInfoError(R.id.et_phone, "", R.string.error_phone_empty)
    /**
     * Two digits is not empty, so the invalid-number message is expected rather than the empty
     * one.
     */
    @Test fun personalInfoInvalidPhone() = personalInfoError(R.id.et_phone, "12", R.string.error_phone_invalid)
    /**
     * An address with nothing after the at sign must give the invalid-address message.
     */
    @Test fun personalInfoInvalidEmail() = personalInfoError(R.id.et_email, "sofie@", R.string.error_email_invalid)

    // 49: the language choice is stored, sent to Cognito and Home restarts.
    @Test
    fun languageChangedToFrench() {
        signIn("standin@example.com")
        val account = open(AccountSettingsActivity::class.java)
        account.findViewById<View>(R.id.container_language).performClick()
        AppRunner.run(300)
        // Position 1 of the language list is French, as the FR and fr assertions below require.
        pickInAlert(1)
        // The choice restarts HomeActivity, seen as the next started intent.
        assertEquals(HomeActivity::class.java.name, next(account)!!.component!!.className)
        // Stored in two forms: upper case in the preferences, lower case on the local User row.
        assertEquals("FR", MoblyPrefHelper(app).userLanguageCode)
        assertEquals("fr", users()[0].locale)
        // The server update can land after the restart, so it is polled for rather than read once.
        waitFor("locale on Cognito") { attr("standin@example.com", "locale") == "fr" }
    }

    // 50: privacy policy and terms load from the backend into the web view.
    @Test
    fun privacyAndTermsShown() {
        signIn("standin@example.com")
        val account = open(AccountSettingsActivity::class.java)
        val labels = mapOf(
            R.id.container_change_password to R.string.account_password_change,
            R.id.container_terms to R.string.account_terms,
            R.id.container_privacy to R.string.account_privacy,
            R.id.container_delete_account to R.string.account_delete)
        // Equality with a one-element list means each row shows its label and no other text.
        for ((id, label) in labels) assertEquals(listOf(app.getString(label)), Screens.visibleTexts(account.findViewById(id)))
        // Privacy first, then terms; each click's intent is opened as a live activity.
        for (id in listOf(R.id.container_privacy, R.id.container_terms)) {
            account.findViewById<View>(id).performClick()
            val page = AppRunner.open(next(account)!!)
            val web = shadowOf(page.findViewById<WebView>(R.id.web_view))
            // lastLoadDataWithBaseURL stays null until the page calls loadDataWithBaseURL, so this
            // waits for the content to arrive.
            waitFor("page") { web.lastLoadDataWithBaseURL != null }
            // Only non-blank data is required, not any particular text.
            assertTrue(web.lastLoadDataWithBaseURL.data.isNotBlank())
        }
    }

    // 51: the password changes on Cognito; a wrong old password shows an error, a weak new one is refused.
    @Test
    fun passwordChanged() {
        signIn("standin@example.com")
        val screen = open(ChangePassword::class.java)
        screen.findViewById<EditText>(R.id.et_password_old).setText("Standin123")
        screen.findViewById<EditText>(R.id.et_password_new).setText("Nieuw2024")
        screen.findViewById<View>(R.id.btn_reset).performClick()
        // Finishing is the screen's sign that the change went through.
        waitFor("change") { screen.isFinishing }
        // The server record's password field is compared as a plain string.
        assertEquals("Nieuw2024", store.user("standin@example.com").get("password").asString)
    }

    @Test
    fun passwordWrongOldShowsError() {
        signIn("standin@example.com")
        val screen = open(ChangePassword::class.java)
        screen.findViewById<EditText>(R.id.et_password_old).setText("Verkeerd99")
        screen.findViewById<EditText>(R.id.et_password_new).setText("Nieuw2024")
        screen.findViewById<View>(R.id.btn_reset).performClick()
        // The generic error_error title must appear among fragment texts.
        waitFor("error dialog") { dialogTexts(screen as FragmentActivity).contains(app.getString(R.string.error_error)) }
        // The server must still hold the old password.
        assertEquals("Standin123", store.user("standin@example.com").get("password").asString)
    }

    @Test
    fun passwordWeakNewIsRefused() {
        signIn("standin@example.com")
        val screen = open(ChangePassword::class.java)
        screen.findViewById<EditText>(R.id.et_password_old).setText("Standin123")
        // Seven letters and no digit: the rule shown must be the missing-number one.
        screen.findViewById<EditText>(R.id.et_password_new).setText("abcdefg")
        screen.findViewById<View>(R.id.btn_reset).performClick()
        AppRunner.run(1500)
        assertEquals(app.getString(R.string.error_password_number), screen.findViewById<TextView>(R.id.tv_pass_info).text.toString())
        // The weak password keeps the screen open and the server password unchanged.
        assertFalse(screen.isFinishing)
        assertEquals("Standin123", store.user("standin@example.com").get("password").asString)
    }

    @Test
    fun passwordEmptyOldIsRefused() {
        signIn("standin@example.com")
        val screen = open(ChangePassword::class.java)
        // The old password field is left empty; only the new one is typed.
        screen.findViewById<EditText>(R.id.et_password_new).setText("Nieuw2024")
        screen.findViewById<View>(R.id.btn_reset).performClick()
        AppRunner.run(1500)
        assertFalse(screen.isFinishing)
        assertEquals("Standin123", store.user("standin@example.com").get("password").asString)
    }

    // 52: deleting the account disables it on the backend, clears local state and shows the splash.
    @Test
    fun accountDeactivated() {
        signIn("nocar@example.com")
        val account = open(AccountSettingsActivity::class.java)
        account.findViewById<View>(R.id.container_delete_account).performClick()
        AppRunner.run(300)
        // Deleting asks for confirmation; its delete button starts the backend call.
        clickInDialog(account as FragmentActivity, app.getString(R.string.general_delete))
        // Peeking leaves the splash intent queued for next() to read and check.
        waitFor("splash") { shadowOf(account).peekNextStartedActivity() != null }
        assertEquals(SplashActivity::class.java.name, next(account)!!.component!!.className)
        // The server record still exists after deletion, with enabled set to false.
        assertFalse(store.user("nocar@example.com").get("enabled").asBoolean)
        // Every local User row is gone.
        assertTrue(users().isEmpty())
    }

    /**
     * Looks up id inside each fragment's view and returns the match from the last fragment that
     * has one; last() throws NoSuchElementException when no fragment contains it.
     */
    private fun inDialog(activity: FragmentActivity, id: Int): View =
        activity.supportFragmentManager.fragments.mapNotNull { it.view?.findViewById<View>(id) }.last()

    /**
     * The code and number go into separate fields and are saved joined: +32 and 470000111 become
     * +32470000111.
     */
    private fun fillContact(crash: CrashDetectionActivity, name: String, code: String, phone: String) {
        (inDialog(crash, R.id.et_contact_name) as EditText).setText(name)
        (inDialog(crash, R.id.et_phone_code) as EditText).setText(code)
        (inDialog(crash, R.id.et_phone) as EditText).setText(phone)
        inDialog(crash, R.id.btn_save).performClick()
        AppRunner.run(300)
    }

    /**
     * The add button opens a chooser whose custom row must show only the crash_contact_custom
     * text; clicking it opens the form fillContact fills.
     */
    private fun addContactByHand(): CrashDetectionActivity {
        signIn("nocar@example.com")
        val crash = open(CrashDetectionActivity::class.java)
        crash.findViewById<View>(R.id.btn_add_contact).performClick()
        AppRunner.run(300)
        assertEquals(listOf(app.getString(R.string.crash_contact_custom)), Screens.visibleTexts(inDialog(crash, R.id.ll_custom_contact)))
        inDialog(crash, R.id.ll_custom_contact).performClick()
        AppRunner.run(300)
        return crash
    }

    /**
     * findViewHolderForAdapterPosition returns null for rows never laid out, so the list is
     * measured at an exact width of 1080 with an unspecified height, then laid out by hand.
     */
    private fun row(crash: CrashDetectionActivity, position: Int): View {
        val recycler = crash.findViewById<RecyclerView>(R.id.recycler)
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
        recycler.layout(0, 0, 1080, recycler.measuredHeight)
        return recycler.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * The edit text of the first row reopens the contact form for that contact.
     */
    private fun editFirstContact(crash: CrashDetectionActivity) {
        row(crash, 0).findViewById<View>(R.id.tv_edit).performClick()
        AppRunner.run(300)
    }

    // 53: emergency contacts added by hand, edited, deleted; crash detection turned off.
    @Test
    fun crashContactsAndSwitch() {
        val crash = addContactByHand()
        // One contact saved by hand gives exactly one row.
        fillContact(crash, "Mama", "+32", "470000111")
        assertEquals(listOf("Mama" to "+32470000111"), contacts().map { it.name to it.phone })
        editFirstContact(crash)
        // Saving after edit replaces the row rather than adding a second one.
        fillContact(crash, "Moeder", "+32", "470000222")
        assertEquals(listOf("Moeder" to "+32470000222"), contacts().map { it.name to it.phone })
        editFirstContact(crash)
        // Delete from the edit form asks for confirmation in another dialog.
        inDialog(crash, R.id.ll_delete).performClick()
        AppRunner.run(300)
        clickInDialog(crash, app.getString(R.string.general_delete))
        assertTrue(contacts().isEmpty())
        val switch = crash.findViewById<android.widget.CompoundButton>(R.id.sw_crash_detection)
        // The switch carries the crash_title text as its own label.
        assertEquals(app.getString(R.string.crash_title), switch.text.toString())
        // Turning the switch off asks first; cancel must leave it on both on screen and in the
        // preferences.
        switch.performClick()
        AppRunner.run(300)
        clickInDialog(crash, app.getString(R.string.general_cancel))
        assertTrue(switch.isChecked && MoblyPrefHelper(app).isCrashDetectionTurnedOn)
        switch.performClick()
        AppRunner.run(300)
        // OK confirms, and the preference turns off.
        clickInDialog(crash, app.getString(R.string.general_ok))
        assertFalse(MoblyPrefHelper(app).isCrashDetectionTurnedOn)
    }

    /** The phone's contacts app: one person, answered for the picked phone URI. */
    class PhoneContacts : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?) =
            MatrixCursor(projection).apply { addRow(arrayOf("Papa", "+32470333444")) }
        /**
         * Writes are not supported: insert answers null, and delete and update report zero rows.
         */
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    /**
     * Checks the phone-contacts row, clicks it, confirms an ACTION_PICK was started for result,
     * then returns RESULT_OK with a Phone content URI of id 1, whose lookup reaches PhoneContacts.
     */
    private fun pickFromPhone(crash: CrashDetectionActivity) {
        assertEquals(listOf(app.getString(R.string.crash_contact_from_phone)), Screens.visibleTexts(inDialog(crash, R.id.ll_from_contacts)))
        inDialog(crash, R.id.ll_from_contacts).performClick()
        AppRunner.run(300)
        val pick = shadowOf(crash).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        shadowOf(crash).receiveResult(pick.intent, Activity.RESULT_OK,
            Intent().setData(Uri.withAppendedPath(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, "1")))
        AppRunner.run(300)
    }

    @Test
    fun crashContactFromPhonebook() {
        // Registers PhoneContacts under the contacts authority so the screen's query goes to it;
        // READ_CONTACTS is granted as well.
        Robolectric.setupContentProvider(PhoneContacts::class.java, ContactsContract.AUTHORITY)
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
        signIn("nocar@example.com")
        val crash = open(CrashDetectionActivity::class.java)
        crash.findViewById<View>(R.id.btn_add_contact).performClick()
        AppRunner.run(300)
        pickFromPhone(crash)
        assertEquals(listOf("Papa" to "+32470333444"), contacts().map { it.name to it.phone })
        // The adapter shows two items for one saved contact, so one row beyond the contacts.
        crash.findViewById<RecyclerView>(R.id.recycler).adapter!!.let { assertEquals(2, it.itemCount) }
    }

    @Test
    fun crashContactFromPhonebookTwiceKeptOnce() {
        Robolectric.setupContentProvider(PhoneContacts::class.java, ContactsContract.AUTHORITY)
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
        signIn("nocar@example.com")
        val crash = open(CrashDetectionActivity::class.java)
        crash.findViewById<View>(R.id.btn_add_contact).performClick()
        AppRunner.run(300)
        pickFromPhone(crash)
        crash.showAddContactDialog() // what the list's footer row calls
        AppRunner.run(300)
        pickFromPhone(crash)
        // Picking the same phone contact twice still leaves one ContactItem.
        assertEquals(1, contacts().size)
    }

    @Test
    fun crashContactWithoutNumberNotSaved() {
        val crash = addContactByHand()
        // An empty number means the save stores nothing.
        fillContact(crash, "Mama", "+32", "")
        assertTrue(contacts().isEmpty())
    }

    // 54: signing out clears the session and the database and shows the splash.
    @Test
    fun signOut() {
        val settings = settingsFromHome("standin@example.com")
        // Waits until the SDK has started, so the later NOT_INITIALIZED check shows that sign-out
        // stopped it rather than that it never started.
        waitFor("SDK started") { Dortelor.getInstance(app).initState == InitState.INITIALIZED }
        settings.findViewById<View>(R.id.container_log_out).performClick()
        AppRunner.run(300)
        clickInDialog(settings, app.getString(R.string.profile_signout_yes))
        // Sign-out ends on the splash screen and finishes settings.
        assertEquals(SplashActivity::class.java.name, next(settings)!!.component!!.className)
        assertTrue(settings.isFinishing)
        assertTrue(users().isEmpty())
        // Every preference is cleared, not only the session keys.
        assertTrue(MoblyPrefHelper(app).preferences.all.isEmpty())
        assertEquals(InitState.NOT_INITIALIZED, Dortelor.getInstance(app).initState)
    }
}
