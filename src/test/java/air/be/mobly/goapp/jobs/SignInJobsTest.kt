/*
 * Covers onboarding under Robolectric: the first-start language choice, e-mail sign-in and its
 * failures, session restore from the launcher, registration, account confirmation and password
 * reset through deep links, the hosted social sign-in, car choice and token refresh. Each test
 * resets the StandInServer store and reads mailed codes, consents and user records from it. Flows
 * are followed screen by screen with AppRunner.follow; screens started for result get their
 * results handed back by hand with receiveResult, because Robolectric does not deliver them on its
 * own. Error dialogs are found as the fragment tagged dialog and read through its content
 * argument.
 */
package air.be.mobly.goapp.jobs

import air.be.mobly.goapp.AppRunner
import air.be.mobly.goapp.MoblyPrefHelper
import air.be.mobly.goapp.R
import air.be.mobly.goapp.Screens
import air.be.mobly.goapp.activities.HomeActivity
import air.be.mobly.goapp.activities.OnboardingActivity
import air.be.mobly.goapp.activities.SelectCarActivity
import air.be.mobly.goapp.activities.SplashActivity
import air.be.mobly.goapp.activities.WebRedirectActivity
import air.be.mobly.goapp.activities.onboarding.EmailVerifyActivity
import air.be.mobly.goapp.activities.onboarding.FacebookLoginWebViewActivity
import air.be.mobly.goapp.activities.onboarding.LoginActivity
import air.be.mobly.goapp.activities.onboarding.PrivacyPolicyActivity
import air.be.mobly.goapp.activities.onboarding.RegisterActivity
import air.be.mobly.goapp.activities.onboarding.RegistrationDoneActivity
import air.be.mobly.goapp.activities.onboarding.forgotPass.ForgotPasswordActivity
import air.be.mobly.goapp.activities.onboarding.forgotPass.ForgotPasswordResetCodeActivity
import air.be.mobly.goapp.activities.onboarding.forgotPass.ForgotPasswordSentActivity
import air.be.mobly.goapp.activities.onboarding.forgotPass.ForgotPasswordSuccessActivity
import air.be.mobly.goapp.RefreshCognitoTokenListener
import air.be.mobly.goapp.models.CognitoToken
import air.be.mobly.goapp.models.user.User
import air.be.mobly.goapp.network.MoblyRestClient
import android.app.Activity
import android.webkit.WebView
import com.dbflow5.config.FlowManager
import com.dbflow5.query.SQLite
import java.net.HttpURLConnection
import java.net.URL
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer

@RunWith(RobolectricTestRunner::class)
class SignInJobsTest {
    /**
     * A getter, so every use reads the current application from Robolectric.
     */
    private val context get() = RuntimeEnvironment.getApplication()
    private val store get() = StandInServer.get().store()

    @Before
    fun setUp() {
        // Every test needs a running server and an empty store; no retry is made if startServer
        // throws.
        AppRunner.startServer()
        store.reset()
    }

    /**
     * Sets the text of the EditText with that id; text watchers on the field react at once.
     */
    private fun type(activity: Activity, id: Int, text: String) = activity.findViewById<EditText>(id).setText(text)

    /**
     * Waits up to 20 s for a fragment tagged dialog, then returns its content argument; this is
     * null if no such fragment appeared or it has no content string.
     */
    private fun dialogText(activity: Activity): String? {
        poll { (activity as FragmentActivity).supportFragmentManager.findFragmentByTag("dialog") != null }
        return (activity as FragmentActivity).supportFragmentManager.findFragmentByTag("dialog")?.arguments?.getString("content")
    }

    /**
     * True only when a dialog appeared and carries content text.
     */
    private fun dialogShown(activity: Activity) = dialogText(activity) != null

    /**
     * Runs the looper 100 ms before each check and checks once more after the deadline; it returns
     * false on timeout instead of failing, so callers assert on the result.
     */
    private fun poll(ms: Long = 20000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            AppRunner.run(100)
            if (done()) return true
        }
        return done()
    }

    /**
     * Returns the login screen right after the click without waiting; callers poll for what
     * follows.
     */
    private fun login(email: String, password: String): Activity {
        val login = AppRunner.open(Intent(context, LoginActivity::class.java))
        type(login, R.id.et_email, email)
        type(login, R.id.et_password, password)
        login.findViewById<View>(R.id.btn_continue).performClick()
        return login
    }

    // The first start shows the intro; choosing FR stores the language and restarts the splash.
    @Test
    fun languageChoiceRestartsSplashInFrench() {
        // The launcher intent starts the first screen as a fresh start would.
        val splash = AppRunner.open(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
        AppRunner.run(500)
        splash.onUserInteraction()
        val spinner = splash.findViewById<Spinner>(R.id.lang_spinner)
        // Position 1 is FR, as the preference assertion shows.
        spinner.setSelection(1)
        AppRunner.run(500)
        assertEquals("FR", MoblyPrefHelper(context).userLanguageCode)
        // The choice finishes the splash and starts it again.
        assertTrue(splash.isFinishing)
        val restarted = AppRunner.open(shadowOf(splash).nextStartedActivity)
        AppRunner.run(500)
        // A context with a French configuration resolves signin_signin to its French text for the
        // comparison.
        val french = context.createConfigurationContext(android.content.res.Configuration().apply { setLocale(java.util.Locale("fr")) })
        assertTrue(Screens.visibleTexts(restarted.window.decorView).contains(french.getString(R.string.signin_signin)))
    }

    // Sign in with e-mail and password reaches the home screen, with the user and car stored.
    @Test
    fun signInReachesHome() {
        val home = AppRunner.signIn("standin@example.com")
        assertTrue(home.toString(), home is HomeActivity)
        // The home screen has a current user loaded.
        assertNotNull((home as HomeActivity).currentUser)
    }

    @Test
    fun wrongPasswordShowsDialog() {
        // A wrong password makes the login screen show an error dialog.
        assertTrue(dialogShown(login("standin@example.com", "Wrong1234")))
    }

    @Test
    fun unknownUserShowsDialog() {
        // An address with no account also ends in an error dialog.
        assertTrue(dialogShown(login("nobody@example.com", "Standin123")))
    }

    @Test
    fun signInWithInvalidEmailSendsNothing() {
        val login = login("not-an-email", "Standin123")
        AppRunner.run(1500)
        // The warning under the e-mail field is shown.
        assertEquals(View.VISIBLE, login.findViewById<View>(R.id.email_warning).visibility)
        // No activity was started, so the malformed address never went on to sign-in.
        assertEquals(null, shadowOf(login).nextStartedActivity)
    }

    // With a signed-in user stored (its access token expired meanwhile), the launcher restores the session.
    @Test
    fun launcherRestoresSessionToHome() {
        AppRunner.signIn("standin@example.com")
        // The server expires its tokens for this user, and the local token's expiry is set 1000 ms
        // in the past, so both sides require a refresh.
        store.expireTokens("standin@example.com")
        val token = SQLite.select().from(CognitoToken::class).queryList(FlowManager.getDatabaseForTable(CognitoToken::class.java))[0]
        token.expiresIn = System.currentTimeMillis() - 1000
        // The DBFlow model adapter writes the changed expiry back to the CognitoToken row.
        FlowManager.getModelAdapter(CognitoToken::class.java).update(token, FlowManager.getDatabaseForTable(CognitoToken::class.java))
        // Drains the application's started-activity queue, so only what the new splash starts is
        // seen afterwards.
        while (shadowOf(context).nextStartedActivity != null) Unit
        val splash = AppRunner.open(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
        // follow waits up to 30000 ms for the chain of screens from the splash to reach
        // HomeActivity.
        val home = AppRunner.follow(splash, 30000, HomeActivity::class.java)
        assertTrue(home.toString(), home is HomeActivity)
    }

    // Register, accept both policies, get the e-mail code, confirm through the link.
    @Test
    fun registerConfirmThroughLink() {
        val email = "new.user@example.com"
        val register = AppRunner.open(Intent(context, RegisterActivity::class.java))
        type(register, R.id.et_email, email)
        type(register, R.id.et_password, "Secret123")
        register.findViewById<View>(R.id.btn_continue).performClick()
        val privacy = AppRunner.follow(register, 20000, PrivacyPolicyActivity::class.java)
        assertTrue(privacy.toString(), privacy is PrivacyPolicyActivity)
        // The result request is read before the privacy screen is accepted; if none was recorded,
        // a plain PrivacyPolicyActivity intent is passed to receiveResult instead.
        val asked = shadowOf(register).nextStartedActivityForResult
        AppRunner.run(1000)
        privacy.findViewById<CheckBox>(R.id.chk_privacy).isChecked = true
        privacy.findViewById<CheckBox>(R.id.chk_terms).isChecked = true
        privacy.findViewById<View>(R.id.btn_accept).performClick()
        assertTrue(privacy.isFinishing)
        // receiveResult hands the privacy screen's code and data back to the register screen,
        // which then moves on to verification.
        shadowOf(register).receiveResult(asked?.intent ?: Intent(context, PrivacyPolicyActivity::class.java),
                shadowOf(privacy).resultCode, shadowOf(privacy).resultIntent)
        val verify = AppRunner.follow(register, 20000, EmailVerifyActivity::class.java)
        assertTrue(verify.toString(), verify is EmailVerifyActivity)
        assertNotNull(store.user(email))
        // Consents reach the server asynchronously, so they are polled for.
        assertTrue(poll { store.consents().isNotEmpty() })
        // The signup code the server issued is read straight from its store.
        val code = store.code(email, "signup")
        assertNotNull(code)

        // The deep link carries email, confirmation_code and username as query parameters.
        val link = Uri.parse("https://example.com/nl/bevestig-account?email=$email&confirmation_code=$code&username=$email")
        // setClass sends the VIEW intent straight to WebRedirectActivity instead of resolving it
        // through intent filters.
        val redirect = AppRunner.open(Intent(Intent.ACTION_VIEW, link).setClass(context, WebRedirectActivity::class.java))
        val done = AppRunner.follow(redirect, 30000, RegistrationDoneActivity::class.java)
        assertTrue(done.toString(), done is RegistrationDoneActivity)
        // The link alone confirms the account on the server.
        assertTrue(store.user(email).get("confirmed").asBoolean)
    }

    @Test
    fun weakPasswordShowsRuleAndStays() {
        val register = AppRunner.open(Intent(context, RegisterActivity::class.java))
        type(register, R.id.et_email, "weak@example.com")
        // Eight letters and no digit.
        type(register, R.id.et_password, "abcdefgh")
        // The rule text shows as soon as the password is typed, before any click.
        assertEquals(context.getString(R.string.error_password_number), register.findViewById<TextView>(R.id.tv_pass_info).text.toString())
        register.findViewById<View>(R.id.btn_continue).performClick()
        AppRunner.run(1500)
        // Continue starts nothing while the password breaks the rule.
        assertEquals(null, shadowOf(register).nextStartedActivity)
    }

    @Test
    fun privacyNeedsBothBoxes() {
        val privacy = AppRunner.open(Intent(context, PrivacyPolicyActivity::class.java))
        AppRunner.run(1000)
        privacy.findViewById<CheckBox>(R.id.chk_privacy).isChecked = true
        // Only the privacy box is ticked; the terms box stays empty.
        privacy.findViewById<View>(R.id.btn_accept).performClick()
        // With one of the two boxes ticked, accept must not finish the screen.
        assertTrue(!privacy.isFinishing)
    }

    // Signing in with an unconfirmed account goes to the e-mail verification screen.
    @Test
    fun unconfirmedSignInGoesToVerify() {
        // Marks the account unconfirmed directly in the store record.
        store.user("nocar@example.com").addProperty("confirmed", false)
        val login = login("nocar@example.com", "Standin123")
        val verify = AppRunner.follow(login, 20000, EmailVerifyActivity::class.java)
        assertTrue(verify.toString(), verify is EmailVerifyActivity)
    }

    // Forgotten password: code mailed, link opens the reset screen, the new password signs in.
    @Test
    fun forgotPasswordThroughLink() {
        val email = "nocar@example.com"
        val forgot = AppRunner.open(Intent(context, ForgotPasswordActivity::class.java))
        type(forgot, R.id.et_email_forgot, email)
        forgot.findViewById<View>(R.id.btn_forgot_password).performClick()
        val sent = AppRunner.follow(forgot, 20000, ForgotPasswordSentActivity::class.java)
        assertTrue(sent.toString(), sent is ForgotPasswordSentActivity)
        // The forgot code issued by the server is read from its store.
        val code = store.code(email, "forgot")
        assertNotNull(code)

        // The reset link carries email and verification_code as query parameters.
        val link = Uri.parse("https://example.com/nl/wachtwoord-vergeten?email=$email&verification_code=$code")
        val redirect = AppRunner.open(Intent(Intent.ACTION_VIEW, link).setClass(context, WebRedirectActivity::class.java))
        val reset = AppRunner.follow(redirect, 30000, ForgotPasswordResetCodeActivity::class.java)
        assertTrue(reset.toString(), reset is ForgotPasswordResetCodeActivity)
        type(reset, R.id.et_password_reset, "Nieuw4567")
        reset.findViewById<View>(R.id.btn_reset).performClick()
        val success = AppRunner.follow(reset, 20000, ForgotPasswordSuccessActivity::class.java)
        assertTrue(success.toString(), success is ForgotPasswordSuccessActivity)
        // The new password must work for a fresh sign-in that reaches home.
        assertTrue(AppRunner.signIn(email, "Nieuw4567") is HomeActivity)
    }

    @Test
    fun forgotPasswordWithInvalidEmailSendsNothing() {
        val forgot = AppRunner.open(Intent(context, ForgotPasswordActivity::class.java))
        type(forgot, R.id.et_email_forgot, "nocar@")
        forgot.findViewById<View>(R.id.btn_forgot_password).performClick()
        AppRunner.run(1500)
        // No screen opens for an address with nothing after the at sign.
        assertEquals(null, shadowOf(forgot).nextStartedActivity)
        // No forgot code exists for the full address afterwards either.
        assertEquals(null, store.code("nocar@example.com", "forgot"))
    }

    // The feature tour shows its pages to a premium user and closes on start.
    @Test
    fun featureTour() {
        AppRunner.signIn("standin@example.com")
        val tour = AppRunner.open(Intent(context, OnboardingActivity::class.java))
        AppRunner.run(500)
        // For this premium account the tour stays open after 500 ms.
        assertTrue(!tour.isFinishing)
        tour.findViewById<View>(R.id.btn_start).performClick()
        AppRunner.run(500)
        assertTrue(tour.isFinishing)
    }

    /**
     * Opens the privacy screen from the caller's pending result request, ticks both boxes,
     * accepts, and passes the result back; a NullPointerException follows if the caller started
     * nothing for result.
     */
    private fun acceptPrivacy(caller: Activity) {
        val asked = shadowOf(caller).nextStartedActivityForResult
        val privacy = AppRunner.open(asked.intent)
        AppRunner.run(1000)
        privacy.findViewById<CheckBox>(R.id.chk_privacy).isChecked = true
        privacy.findViewById<CheckBox>(R.id.chk_terms).isChecked = true
        privacy.findViewById<View>(R.id.btn_accept).performClick()
        shadowOf(caller).receiveResult(asked.intent, shadowOf(privacy).resultCode, shadowOf(privacy).resultIntent)
    }

    // The hosted sign-in page (stand-in) hands back a code, exchanged for tokens, then home.
    @Test
    fun facebookSignInReachesHome() {
        val login = facebookLogin()
        val home = AppRunner.follow(login, 30000, HomeActivity::class.java)
        assertTrue(home.toString(), home is HomeActivity)
        // The home screen's user is the address the hosted page reports when no identity was
        // posted beforehand.
        assertEquals("lotte.fb@example.com", (home as HomeActivity).currentUser?.email)
    }

    // A Facebook user with the e-mail of an existing account is linked to it and signed in as that account.
    @Test
    fun facebookWithExistingEmailSignsInTheLinkedAccount() {
        // Posts the identity that the hosted page will report, before the sign-in starts.
        facebookSignedIn("email=standin@example.com")
        val home = AppRunner.follow(facebookLogin(), 30000, HomeActivity::class.java)
        assertTrue(home.toString(), home is HomeActivity)
        // The polis number shows the existing account's data was loaded rather than a new
        // account's.
        assertEquals("PAY-2024-0001", (home as HomeActivity).currentUser?.polisNumber)
    }

    @Test
    fun facebookOnUnconfirmedAccountShowsLinkError() {
        store.user("nocar@example.com").addProperty("confirmed", false)
        facebookSignedIn("email=nocar@example.com")
        // An unconfirmed account with the same e-mail gives the error_social_link dialog.
        assertEquals(context.getString(R.string.error_social_link), dialogText(facebookLogin()))
    }

    /**
     * Posts form as the request body to the login path under facebook_base_url and requires an
     * HTTP 200 answer.
     */
    private fun facebookSignedIn(form: String) {
        val signedIn = URL(context.getString(R.string.facebook_base_url) + "login").openConnection() as HttpURLConnection
        signedIn.doOutput = true
        signedIn.outputStream.use { it.write(form.toByteArray()) }
        assertEquals(200, signedIn.responseCode)
    }

    // The hosted page (stand-in server) answers the WebView's request with its redirect.
    private fun facebookLogin(): Activity {
        val login = AppRunner.open(Intent(context, LoginActivity::class.java))
        login.findViewById<View>(R.id.btn_facebook_login).performClick()
        val asked = shadowOf(login).nextStartedActivityForResult
        val web = AppRunner.open(asked.intent) as FacebookLoginWebViewActivity
        val webView = web.findViewById<WebView>(R.id.web_view)
        // The WebView loads nothing under Robolectric, so the test fetches the last requested URL
        // itself, with redirects off, to read the Location header.
        val page = URL(shadowOf(webView).lastLoadedUrl).openConnection() as HttpURLConnection
        page.instanceFollowRedirects = false
        // Handing the redirect target to the screen's WebViewClient is what finishes the screen
        // with a result.
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, page.getHeaderField("Location"))
        assertTrue(web.isFinishing)
        shadowOf(login).receiveResult(asked.intent, shadowOf(web).resultCode, shadowOf(web).resultIntent)
        return login
    }

    // Register with Facebook after both consents: account made, consent stored, home.
    @Test
    fun facebookRegisterReachesHome() {
        val register = AppRunner.open(Intent(context, RegisterActivity::class.java))
        register.findViewById<View>(R.id.btn_facebook_register).performClick()
        acceptPrivacy(register)
        val home = AppRunner.follow(register, 30000, HomeActivity::class.java)
        assertTrue(home.toString(), home is HomeActivity)
        // A server account exists for the address the hosted page reported.
        assertNotNull(store.user("lotte.fb@example.com"))
        assertTrue(poll { store.consents().isNotEmpty() })
    }

    @Test
    fun facebookWithoutEmailIsRefused() {
        // The identity has an id but no email.
        facebookSignedIn("id=fb1002")
        val register = AppRunner.open(Intent(context, RegisterActivity::class.java))
        register.findViewById<View>(R.id.btn_facebook_register).performClick()
        acceptPrivacy(register)
        // The dialog text must mention the missing e-mail.
        assertTrue(dialogText(register)!!.contains("No email"))
        // No server user was created with that id.
        assertTrue(store.users().values.none { it.has("facebook_id") && it.get("facebook_id").asString == "fb1002" })
    }

    // The verify screen sends the code again on request.
    @Test
    fun resendCode() {
        store.user("nocar@example.com").addProperty("confirmed", false)
        val verify = AppRunner.open(Intent(context, EmailVerifyActivity::class.java).putExtra("email", "nocar@example.com"))
        // The check-email text is the control that sends the code again.
        verify.findViewById<View>(R.id.tv_register_check_email).performClick()
        assertTrue(poll { store.code("nocar@example.com", "signup") != null })
    }

    // With two cars the sign-in asks which one (start shakes until one is picked); the pick opens home.
    @Test
    fun pickSecondCarOpensHome() {
        // A deep copy of the first car with id 102 and no polis number gives the user a second
        // car.
        val second = store.cars()[0].deepCopy()
        second.addProperty("id", 102)
        second.remove("polis_number")
        store.cars().add(second)
        val select = AppRunner.signIn("standin@example.com")
        assertTrue(select.toString(), select is SelectCarActivity)
        select.findViewById<View>(R.id.btn_start).performClick()
        AppRunner.run(500)
        // Start without a picked car opens nothing.
        assertEquals(null, shadowOf(select).nextStartedActivity)
        select.findViewById<View>(R.id.container_car2).performClick()
        select.findViewById<View>(R.id.btn_start).performClick()
        val home = AppRunner.follow(select, 30000, HomeActivity::class.java)
        assertTrue(home.toString(), home is HomeActivity)
        // The picked car's id 102 is stored as the selected car.
        assertEquals(102, MoblyPrefHelper(context).selectedCarId)
    }

    /**
     * Calls refreshCognitoToken and polls up to 20 s for either callback; returns the new token,
     * or null on error, and fails if neither callback fires.
     */
    private fun refresh(): CognitoToken? {
        var result: CognitoToken? = null
        var failed = false
        MoblyRestClient.instance.refreshCognitoToken(object : RefreshCognitoTokenListener {
            override fun onSuccess(cognitoToken: CognitoToken) { result = cognitoToken }
            override fun onError() { failed = true }
        })
        assertTrue(poll { result != null || failed })
        return result
    }

    // The refresh token gives a new access token; when refreshing fails the user is signed out.
    @Test
    fun refreshTokenThenForcedSignOut() {
        AppRunner.signIn("standin@example.com")
        val before = SQLite.select().from(CognitoToken::class).queryList(FlowManager.getDatabaseForTable(CognitoToken::class.java))[0].accessToken
        val renewed = refresh()
        assertNotNull(renewed)
        // The refreshed access token differs from the one stored at sign-in.
        assertTrue(renewed!!.accessToken != before)

        // After the store is reset, the next refresh is expected to fail.
        store.reset()
        assertEquals(null, refresh())
        // A failed refresh empties the local User table.
        assertTrue(poll { SQLite.select().from(User::class).queryList(FlowManager.getDatabaseForTable(User::class.java)).isEmpty() })
        // nextStartedActivity consumes one intent per check, so the poll keeps reading until the
        // splash intent appears or 5 s pass.
        assertTrue(poll(5000) { shadowOf(context).nextStartedActivity?.component?.className == SplashActivity::class.java.name })
    }

    @Test
    fun existingAccountShowsDialog() {
        val register = AppRunner.open(Intent(context, RegisterActivity::class.java))
        type(register, R.id.et_email, "standin@example.com")
        type(register, R.id.et_password, "Standin123")
        register.findViewById<View>(R.id.btn_continue).performClick()
        // An address that already has an account gives the register_user_exists dialog.
        assertEquals(context.getString(R.string.register_user_exists), dialogText(register))
    }

    @Test
    fun resetWithWeakPasswordStays() {
        val reset = AppRunner.open(Intent(context, ForgotPasswordResetCodeActivity::class.java)
                .putExtra("email", "nocar@example.com").putExtra("verificationCode", "123456"))
        type(reset, R.id.et_password_reset, "abc")
        // Three letters bring up the general condition message rather than the number rule.
        assertEquals(context.getString(R.string.error_password_condition), reset.findViewById<TextView>(R.id.tv_pass_info).text.toString())
        reset.findViewById<View>(R.id.btn_reset).performClick()
        AppRunner.run(1500)
        // Reset starts nothing while the password breaks the rule.
        assertEquals(null, shadowOf(reset).nextStartedActivity)
    }

    @Test
    fun resendMailsCodeAgain() {
        val sent = AppRunner.open(Intent(context, ForgotPasswordSentActivity::class.java).putExtra("email", "nocar@example.com"))
        sent.findViewById<View>(R.id.tv_sent_spam).performClick()
        // Success is seen as the latest toast reading exactly Password sent.
        assertTrue(poll { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == "Password sent" })
        // A new forgot code exists for the address.
        assertNotNull(store.code("nocar@example.com", "forgot"))
    }

    @Test
    fun tourClosesAtOnceWithoutPremium() {
        AppRunner.signIn("nocar@example.com")
        val tour = AppRunner.open(Intent(context, OnboardingActivity::class.java))
        // isFinishing is checked straight after opening, with no looper run.
        assertTrue(tour.isFinishing)
    }

    // A reset link without its code opens nothing.
    @Test
    fun resetLinkWithoutCodeOpensNothing() {
        // A reset link with no verification_code parameter.
        val link = Uri.parse("https://example.com/fr/oublie-mot-de-passe-changer?email=nocar@example.com")
        val redirect = AppRunner.open(Intent(Intent.ACTION_VIEW, link).setClass(context, WebRedirectActivity::class.java))
        AppRunner.run(500)
        // The redirect screen starts nothing for it.
        assertEquals(null, shadowOf(redirect).nextStartedActivity)
    }
}
