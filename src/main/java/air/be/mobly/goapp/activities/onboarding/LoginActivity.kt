/*
 * Signs a user in either with e-mail and password against the Cognito user pool or with a Facebook
 * authorization code, returned by a web-view activity, that is exchanged for Cognito tokens over a
 * direct HTTPS POST. Both paths end the same way: a CognitoToken is saved and installed on the
 * shared MoblyRestClient. Then the user attributes are fetched, then the cars, and for a single
 * insured car the insurance policy, each request started from the previous one's success callback.
 * The next screen depends on how many cars came back and whether one has a policy number.
 * hasDtcEvents is filled while the cars are saved and is passed along as an intent extra.
 */
package air.be.mobly.goapp.activities.onboarding

import air.be.mobly.goapp.MoblyAnalytics
import air.be.mobly.goapp.MoblyApp
import air.be.mobly.goapp.MoblyContextWrapper
import air.be.mobly.goapp.MoblyPrefHelper
import air.be.mobly.goapp.MoblyUtils
import air.be.mobly.goapp.R
import air.be.mobly.goapp.RefreshCognitoTokenListener
import air.be.mobly.goapp.activities.BaseActivity
import air.be.mobly.goapp.activities.HomeActivity
import air.be.mobly.goapp.activities.SelectCarActivity
import air.be.mobly.goapp.activities.onboarding.forgotPass.ForgotPasswordActivity
import air.be.mobly.goapp.databinding.ActivityLoginBinding
import air.be.mobly.goapp.models.CognitoToken
import air.be.mobly.goapp.models.InsurancePolicy
import air.be.mobly.goapp.models.car.Car
import air.be.mobly.goapp.models.car.CarResponse
import air.be.mobly.goapp.models.car.DongleDTCEvent
import air.be.mobly.goapp.models.user.User
import air.be.mobly.goapp.models.user.UserAttributes
import air.be.mobly.goapp.models.user.UserUtils
import air.be.mobly.goapp.network.CustomCallback
import air.be.mobly.goapp.network.MoblyRestClient
import air.be.mobly.goapp.network.aws.AWSHelper
import air.be.mobly.goapp.network.post_models.AccessTokenRequestModel
import air.be.mobly.goapp.viewUtils.dialog.MoblyDialogView

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.util.Patterns
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.ScaleAnimation

import androidx.core.content.ContextCompat

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoDevice
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserSession
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationContinuation
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationDetails
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ChallengeContinuation
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.MultiFactorAuthenticationContinuation
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.AuthenticationHandler
import com.amazonaws.services.cognitoidentityprovider.model.UserNotConfirmedException
import com.amazonaws.services.cognitoidentityprovider.model.UserNotFoundException
import com.dbflow5.isNotNullOrEmpty
import com.dbflow5.config.FlowManager
import com.dbflow5.query.SQLite
import com.dbflow5.structure.delete
import com.dbflow5.structure.save

import java.io.DataOutputStream
import java.net.URL
import java.util.Date
import java.util.Locale
import java.util.Random

import javax.net.ssl.HttpsURLConnection

import kotlin.jvm.internal.Ref

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Response

/*
 *   Sign-in screen: e-mail/password login through Cognito, or Facebook login
 *   whose authorization code is exchanged for Cognito tokens.
 */
class LoginActivity : BaseActivity<ActivityLoginBinding>() {

    /**
     * Set to true by handleDtcEvents when any saved car has an active DTC event, and sent as the
     * "userHasDTCEvents" extra to the next screen. Nothing in this class sets it back to false.
     */
    private var hasDtcEvents: Boolean = false
    /**
     * Holds the result of the last updateEmailWarning call. It starts false, so pressing Continue
     * before typing a valid address only plays the shake animation.
     */
    private var emailValid = false
    /**
     * Remembered so that getNewUserDetails failures open at most one error dialog. It is never
     * cleared, so later failures in the same activity show no dialog.
     */
    private var errorDialog: MoblyDialogView? = null
    /**
     * Wraps the base context with a locale built from the system language before any resource is
     * resolved, so every getString in this activity uses that locale.
     */
    override fun attachBaseContext(newBase: Context) {
        val locale = Locale(MoblyUtils.getSystemLanguage())
        super.attachBaseContext(MoblyContextWrapper.wrap(newBase, locale))
    }

    /**
     * Captured when Continue is pressed. continueAuthentication reads password later, when Cognito
     * asks for credentials, so both must be set before getSessionInBackground is called.
     */
    private var email = ""
    private var password = ""

    /**
     * Links startActivityForResult in onFacebookLoginClick to the check in onActivityResult.
     */
    private val facebookRequestCode = 1001

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        setToolbarTitle(getString(R.string.signin_signin))
        animateWave()
        setupFocusListeners()
        setupClickListeners()
        MoblyAnalytics.log("visit login", null)
    }

    /**
     * The vertical scale goes from -2 to 1 while the horizontal scale stays at 1. The pivot is the
     * view's left edge and bottom (relative 0 and 1.0), so the wave starts mirrored at twice its
     * height and settles into place over 1200 ms. fillAfter keeps the final frame.
     */
    private fun animateWave() {
        activityDataBinding.ivWave.visibility = View.VISIBLE
        val scale = ScaleAnimation(
                1f, 1f, -2f, 1f,
                Animation.RELATIVE_TO_SELF, (0f).toFloat(),
                Animation.RELATIVE_TO_SELF, (1.0f).toFloat())
        scale.fillAfter = true
        scale.duration = (1200).toLong()
        activityDataBinding.ivWave.startAnimation(scale)
    }

    private fun setupFocusListeners() {
        // Both fields use the same styling. Gaining focus hides the wave, puts the grey wave
        // drawable in the toolbar and turns the container light grey. Losing focus brings back the
        // wave, clears the toolbar image and restores white.
        activityDataBinding.etEmail.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if (hasFocus) {
                    activityDataBinding.ivWave.visibility = View.INVISIBLE
                    baseDatabinding.ivToolbar.setImageDrawable(ContextCompat.getDrawable(this@LoginActivity, R.drawable.wave_grey_toolbar))
                    activityDataBinding.rlContainer.setBackgroundColor(resources.getColor(R.color.light_grey))
                } else {
                    activityDataBinding.ivWave.visibility = View.VISIBLE
                    baseDatabinding.ivToolbar.setImageDrawable(null)
                    activityDataBinding.rlContainer.setBackgroundColor(resources.getColor(R.color.white))
                }
            }
        }
        activityDataBinding.etPassword.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if (hasFocus) {
                    activityDataBinding.ivWave.visibility = View.INVISIBLE
                    baseDatabinding.ivToolbar.setImageDrawable(ContextCompat.getDrawable(this@LoginActivity, R.drawable.wave_grey_toolbar))
                    activityDataBinding.rlContainer.setBackgroundColor(resources.getColor(R.color.light_grey))
                } else {
                    activityDataBinding.ivWave.visibility = View.VISIBLE
                    baseDatabinding.ivToolbar.setImageDrawable(null)
                    activityDataBinding.rlContainer.setBackgroundColor(resources.getColor(R.color.white))
                }
            }
        }
        // Only the e-mail field is checked on every keystroke. The password has no watcher, so
        // whatever it holds, even an empty string, is sent to Cognito.
        activityDataBinding.etEmail.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                updateEmailWarning(p0.toString())
            }

        })
    }

    private fun updateEmailWarning(emailString: String) {
        if (emailString.isValidEmail()) {
            activityDataBinding.emailWarning.visibility = View.GONE
            emailValid = true
        } else {
            activityDataBinding.emailWarning.visibility = View.VISIBLE
            emailValid = false
        }
    }

    /**
     * An empty string returns false without running the regex. Any other string must fully match
     * Android's Patterns.EMAIL_ADDRESS.
     */
    fun String.isValidEmail(): Boolean {
        return if (this.isNotEmpty()) Patterns.EMAIL_ADDRESS.matcher(this).matches() else false
    }

    private fun setupClickListeners() {
        activityDataBinding.btnContinue.setOnClickListener { onContinueClick(it) }
        activityDataBinding.btnFacebookLogin.setOnClickListener { onFacebookLoginClick(it) }
        activityDataBinding.forgotPassword.setOnClickListener { onForgotPasswordClick(it) }
    }

    private fun onForgotPasswordClick(it: View?) {
        startActivity(Intent(this, ForgotPasswordActivity::class.java))
    }

    /**
     * Logs the visit with a key that marks the Facebook path. It then opens the web-view login for
     * a result tagged with facebookRequestCode.
     */
    private fun onFacebookLoginClick(it: View?) {
        val jsonObject = JSONObject()
        jsonObject.put("login via Facebook", "")
        MoblyAnalytics.log("visit login", jsonObject)
        val facebookIntent = Intent(this, FacebookLoginWebViewActivity::class.java)
        startActivityForResult(facebookIntent, facebookRequestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Continues only for a RESULT_OK from the Facebook web view. The loading indicator is
        // shown first. exchangeFacebookCode starts no request when the "fbCode" extra is missing.
        if (requestCode == facebookRequestCode && resultCode == Activity.RESULT_OK) {
            showLoading()
            exchangeFacebookCode(data?.getStringExtra("fbCode"))
        }
    }

    private fun onContinueClick(it: View?) {
        // Offline, the method returns before logging or reading the fields.
        val hasNetwork = MoblyUtils.hasNetwork(this)!!
        if (!hasNetwork) {
            onInternetUnavailable()
            return
        }

        val jsonObject = JSONObject()
        jsonObject.put("login via mail", "")
        MoblyAnalytics.log("visit login", jsonObject)
        email = activityDataBinding.etEmail.text.toString()
        password = activityDataBinding.etPassword.text.toString()

        // With a valid address, the SDK first calls getAuthenticationDetails to obtain credentials
        // and then reports through onSuccess or onFailure.
        if (emailValid) {
            showLoading()
            AWSHelper.getPool().getUser(email).getSessionInBackground(object : AuthenticationHandler {
                // Neither this callback nor getMFACode resumes its continuation. Only the password
                // route through getAuthenticationDetails moves the flow forward.
                override fun authenticationChallenge(continuation: ChallengeContinuation?) {
                    Log.d("", "")
                }

                override fun getAuthenticationDetails(authenticationContinuation: AuthenticationContinuation?, userId: String?) {
                    continueAuthentication(authenticationContinuation, email)
                }

                override fun getMFACode(continuation: MultiFactorAuthenticationContinuation?) {
                    Log.d("", "")
                }

                override fun onFailure(exception: java.lang.Exception?) {
                    runOnUiThread(object : Runnable {
                        override fun run() {
                            hideLoading()
                        }
                    })
                    // An unconfirmed account goes to EmailVerifyActivity with the address as the
                    // "email" extra. A missing user gets a dialog whose third argument is 2. Any
                    // other error uses 0. The message always comes from AWSHelper.formatException.
                    if (exception is UserNotConfirmedException) {
                        val intent = Intent(this@LoginActivity, EmailVerifyActivity::class.java)
                        intent.putExtra("email", email)
                        startActivity(intent)
                    } else if (exception is UserNotFoundException) {
                        MoblyDialogView.newInstance(getString(R.string.error_sorry), AWSHelper.formatException(exception), 2)
                                .show(supportFragmentManager, "dialog")
                    } else {
                        MoblyDialogView.newInstance(getString(R.string.error_sorry), AWSHelper.formatException(exception), 0)
                                .show(supportFragmentManager, "dialog")
                    }
                }

                override fun onSuccess(userSession: CognitoUserSession?, newDevice: CognitoDevice?) {
                    // A null session does nothing further. Otherwise the three tokens are copied
                    // from the session, and the expiry is set to the current time plus 3,600,000
                    // ms (one hour). The token is saved locally and installed on the shared client
                    // before the user-detail request that depends on it.
                    if (userSession != null) {
                        val date = Date()
                        date.time = System.currentTimeMillis() + 3600000
                        val cognitoToken = CognitoToken()
                        cognitoToken.accessToken = userSession.accessToken.jwtToken//token from user session
                        cognitoToken.idToken = userSession.idToken.jwtToken//idToken from user session
                        cognitoToken.refreshToken = userSession.refreshToken.token//refreshToken from user session
                        cognitoToken.expiresIn = date.time
                        cognitoToken.save()
                        MoblyRestClient.instance.addCognitoInterceptor(cognitoToken)
                        getNewUserDetails(cognitoToken.accessToken)

                    }
                }
            })
        } else {
            // An invalid address makes no network call. The Continue button only plays the shake
            // animation.
            val animate = AnimationUtils.loadAnimation(applicationContext, R.anim.shake)
            activityDataBinding.btnContinue.startAnimation(animate)
        }
    }

    /**
     * Stores the username in AWSHelper when it is not null, then hands Cognito that username and
     * the password captured on Continue. The null third argument passes no validation data.
     * continueTask resumes the sign-in that the SDK paused.
     */
    private fun continueAuthentication(authenticationContinuation: AuthenticationContinuation?, username: String?) {
        if (username != null) {
            AWSHelper.setUser(username)
        }
        val authenticationDetails = AuthenticationDetails(username, password, null)
        authenticationContinuation?.setAuthenticationDetails(authenticationDetails)
        authenticationContinuation?.continueTask()
    }

    /**
     * First step after any successful sign-in. It asks the user-detail client for the Cognito
     * attributes with the given access token. On success, the attributes become a User, the
     * language preference is overwritten only when the user's locale is non-empty, and the user is
     * saved before loadCars runs.
     */
    fun getNewUserDetails(accessToken: String) {
        AWSHelper.getUserDetails()
        val userClient = MoblyRestClient(2)

        val callbackTest = object : CustomCallback<UserAttributes> {
            override fun onFailed(throwable: Throwable) {
                hideLoading()
                supportFragmentManager.beginTransaction()
                if (errorDialog == null) {
                    errorDialog = MoblyDialogView.newInstance(getString(R.string.error_error), throwable.message.toString(), 0)
                    errorDialog!!.show(supportFragmentManager, "dialog")
                }
            }

            // Hides the loading indicator, then refreshes the token. On success it installs the
            // new token and calls this method again, so the retry runs without the indicator. A
            // refresh error does nothing, and the user stays on the login screen.
            override fun onUnauthorized() {
                hideLoading()
                MoblyRestClient.instance.refreshCognitoToken(object : RefreshCognitoTokenListener {
                    override fun onSuccess(cognitoToken: CognitoToken) {
                        MoblyRestClient.instance.addCognitoInterceptor(cognitoToken)
                        getNewUserDetails(cognitoToken.accessToken)
                    }

                    override fun onError() {
                    }

                })

            }

            override fun onSuccess(responseBody: UserAttributes) {

                // Parsing the AWS User Attributes
                val user: User = UserUtils.createUserFromAttributesList(responseBody)
                if (user.locale.isNotEmpty()) {
                    MoblyPrefHelper(MoblyApp.instance.appContext).userLanguageCode = user.locale
                }

                user.save()
                loadCars(user)

            }

        }

        userClient.getUserDetailsFromCognito(accessToken, callbackTest)

    }

    /**
     * Second step of the chain. A failure or an unauthorized answer assigns the analytics user and
     * hides loading but stays on this screen. On success every car is saved and its DTC events
     * handled before any navigation, so hasDtcEvents is final when it is put in the extras.
     */
    private fun loadCars(user: User) {
        val carClient = MoblyRestClient(3)
        val carsCallback = object : CustomCallback<CarResponse> {
            override fun onFailed(throwable: Throwable) {
                MoblyAnalytics.assignUser(user)
                hideLoading()
            }

            override fun onUnauthorized() {
                MoblyAnalytics.assignUser(user)
                hideLoading()
            }

            override fun onSuccess(carResponse: CarResponse) {
                hideLoading()
                // Routing: 0 cars goes to HomeActivity. 2 or more cars go to SelectCarActivity
                // without a policy lookup. Exactly 1 car goes through the policy-number check
                // below.
                if (carResponse.count > 0) {
                    carResponse.carList.forEach {
                        it.save()
                        if (it.dongle != null) {
                            handleDtcEvents(it, it.dongle?.dtcEvents)
                        }
                    }

                    if (carResponse.count == 1) {
                        // Go to home
                        val car: Car? = SQLite.select().from(Car::class).queryList(FlowManager.getDatabaseForTable(Car::class.java))[0]
                        if (car!!.dongle != null) {
                            user.dongleIMEI = car.dongle?.imei.toString()
                            user.save()
                            MoblyPrefHelper(this@LoginActivity).userHasBatteryLow = car.dongle?.batteryLow!!
                        }
                        // With a policy number, the number is stored on the user and the SDK is
                        // initialised. Navigation is then left to getInsurancePolicy, and
                        // carResponse.carList.size is passed as the car count. Without one, the
                        // flow goes straight to HomeActivity.
                        if (car.polisNumber.isNotNullOrEmpty()) {
                            user.polisNumber = car.polisNumber
                            user.save()
                            MoblyApp.instance.initializeDortelorSdk()
                            getInsurancePolicy(car.polisNumber!!, user, carResponse.carList.size)
                        } else {
                            startActivity(Intent(this@LoginActivity, HomeActivity::class.java).putExtra("userHasDTCEvents", hasDtcEvents))
                            finishAffinity()
                        }

                    } else {
                        // Go to car select
                        startActivity(Intent(this@LoginActivity, SelectCarActivity::class.java).putExtra("userHasDTCEvents", hasDtcEvents))
                        finishAffinity()
                    }

                } else {
                    // Go to home
                    startActivity(Intent(this@LoginActivity, HomeActivity::class.java).putExtra("userHasDTCEvents", hasDtcEvents))
                    finishAffinity()
                }
                // startActivity and finishAffinity do not end this method, so the analytics user
                // is assigned on every success branch after navigation has started.
                MoblyAnalytics.assignUser(user)
            }

        }
        carClient.getCars(carsCallback)
    }

    private fun handleDtcEvents(car: Car, dtcEvents: List<DongleDTCEvent>?) {
        // A null or empty list leaves previously stored events untouched. Otherwise the dongle's
        // stored events are deleted first. Only active events are then linked to the dongle, given
        // a random id from 0 to 9999 and saved. For example, [active, inactive] saves one event
        // and sets hasDtcEvents.
        if (dtcEvents != null && dtcEvents.isNotEmpty()) {
            // Delete previously saved DTCEvents
            car.dongle?.dtcEventsList?.forEach { it.delete() }

            for (event in dtcEvents) {
                if (event.isActive) {
                    hasDtcEvents = true
                    event.dongle = car.dongle
                    event.id = Random().nextInt(10000)
                    event.save()
                }
            }
        }
    }

    /**
     * Third step, reached only from the single-car branch of loadCars. The outcome does not block
     * navigation: failure, unauthorized and success all leave for HomeActivity when carCount is 1,
     * and for SelectCarActivity otherwise, with the DTC extra attached.
     */
    fun getInsurancePolicy(polisNumber: String, user: User, carCount: Int) {
        showLoading()

        val moblyClient = MoblyRestClient(4)
        val client: air.be.mobly.goapp.network.CustomCallback<InsurancePolicy> = object : CustomCallback<InsurancePolicy> {
            override fun onFailed(throwable: Throwable) {
                hideLoading()
                if (carCount == 1) {
                    // Go to home
                    Intent(this@LoginActivity, HomeActivity::class.java).apply {
                        putExtra("userHasDTCEvents", hasDtcEvents)
                        startActivity(this)
                        finishAffinity()
                    }

                } else {
                    // Go to car select
                    Intent(this@LoginActivity, SelectCarActivity::class.java).apply {
                        putExtra("userHasDTCEvents", hasDtcEvents)
                        startActivity(this)
                        finishAffinity()
                    }
                }
            }

            override fun onUnauthorized() {
                hideLoading()
                if (carCount == 1) {
                    // Go to home
                    Intent(this@LoginActivity, HomeActivity::class.java).apply {
                        putExtra("userHasDTCEvents", hasDtcEvents)
                        startActivity(this)
                        finishAffinity()
                    }

                } else {
                    // Go to car select
                    Intent(this@LoginActivity, SelectCarActivity::class.java).apply {
                        putExtra("userHasDTCEvents", hasDtcEvents)
                        startActivity(this)
                        finishAffinity()
                    }
                }
            }

            override fun onSuccess(insurancePolicy: InsurancePolicy) {
                // Saves the new policy and then deletes the features attached to the first stored
                // InsurancePolicy row. Only after that are the response's features linked to the
                // new policy and saved, so the deletion cannot remove them.
                insurancePolicy.save()

                // Delete and save PolicyFeatures correctly
                val existingPolicyFeatures = SQLite.select().from(InsurancePolicy::class).queryList(FlowManager.getDatabaseForTable(InsurancePolicy::class.java))[0].policyFeatures
                existingPolicyFeatures?.forEach { it.delete() }

                // Save new PolicyFeatures and link to current Policy
                insurancePolicy.features!!.forEach {
                    it.policy = insurancePolicy
                    it.save()
                }

                // "PAY_PER_MILE" sets hasClassicInsurance to 0 and "FIXED" sets it to 1. Any other
                // type leaves the stored value unchanged.
                if (insurancePolicy.insuranceType == "PAY_PER_MILE") {
                    user.hasClassicInsurance = 0
                    user.save()

                } else if (insurancePolicy.insuranceType == "FIXED") {
                    user.hasClassicInsurance = 1
                    user.save()
                }

                hideLoading()
                if (carCount == 1) {
                    // Go to home
                    Intent(this@LoginActivity, HomeActivity::class.java).apply {
                        putExtra("userHasDTCEvents", hasDtcEvents)
                        startActivity(this)
                        finishAffinity()
                    }

                } else {
                    // Go to car select
                    Intent(this@LoginActivity, SelectCarActivity::class.java).apply {
                        putExtra("userHasDTCEvents", hasDtcEvents)
                        startActivity(this)
                        finishAffinity()
                    }
                }
            }
        }

        moblyClient.getInsurancePolicy(polisNumber, client)
    }

    /**
     * Runs on AsyncTask's background executor. It posts a form-encoded authorization_code grant to
     * the token URL from resources and turns the JSON reply into a CognitoToken. The connection is
     * kept in ref so that finally can disconnect it even when a later step throws.
     */
    internal class TokenRequestTask(private val model: AccessTokenRequestModel, private val ref: Ref.ObjectRef<HttpsURLConnection>, val activity: LoginActivity) : Runnable {

        override fun run() {
            try {
                // grant_type is written here as a literal. The model supplies only client_id, code
                // and redirect_uri.
                val postData = "grant_type=authorization_code&client_id=" +
                        model.client_id + "&code=" + model.code + "&redirect_uri=" + model.redirect_uri
                val postData_bytes: ByteArray = postData.toByteArray()
                val postDataLength = postData_bytes.size

                val url = URL(activity.getString(R.string.login_token_url))

                ref.element = url.openConnection() as HttpsURLConnection
                ref.element!!.doOutput = true
                ref.element!!.instanceFollowRedirects = false
                ref.element!!.requestMethod = "POST"
                ref.element!!.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
                ref.element!!.setRequestProperty("charset", "utf-8")
                // Content-Length is the UTF-8 byte count of the body, not its character count.
                ref.element!!.setRequestProperty("Content-Length", postDataLength.toString())
                ref.element!!.useCaches = false
                val wr = DataOutputStream(ref.element!!.outputStream)
                wr.write(postData_bytes)

                // Reading the input stream sends the request and waits for the reply.
                // HttpsURLConnection throws for an error status here, so a rejected code ends up
                // in the catch block.
                val responseString = ref.element!!.inputStream.bufferedReader().use {
                    it.readText()
                }
                val jsonObject = JSONObject("" + responseString)

                val cognito = CognitoToken(jsonObject)

                // Called from the background thread with the parsed token, which starts the
                // account-merge check.
                activity.onCognitoTokenReceived(cognito)

            } catch (e: Exception) {
                // Logs the error and reports "facebook login" with the exception's cause to
                // analytics. Loading is hidden through runOnUiThread because this code runs off
                // the main thread. No dialog is shown on this path.
                Log.e("SERVER ERROR", e.message.toString())
                val jsonObject = JSONObject()
                jsonObject.put("path", "facebook login")
                jsonObject.put("message", e.cause)
                MoblyAnalytics.log("server error", jsonObject)
                activity.runOnUiThread(object : Runnable {
                    override fun run() {
                        activity.hideLoading()
                    }
                })
            } finally {
                // The connection is null when the failure happened before it was opened, so the
                // safe call skips the disconnect.
                ref.element?.disconnect()
            }

        }

    }

    /**
     * A null code builds no request and starts no task. Otherwise the request uses the production
     * client id and redirect URL. An empty Ref.ObjectRef is handed to the task, which fills it
     * with the connection it opens.
     */
    private fun exchangeFacebookCode(fbCode: String?) {
        var tokenRequest: AccessTokenRequestModel? = null

        if (fbCode != null) {
            // Prepare data for Cognito Request
            val clientId = getString(R.string.cognito_production_client_id)
            val redirectUrl = getString(R.string.login_redirect_url_production)
            tokenRequest = AccessTokenRequestModel("authorization_code", clientId, fbCode, redirectUrl)

        }
        if (tokenRequest != null) {
            val ref = Ref.ObjectRef<HttpsURLConnection>()
            ref.element = null
            AsyncTask.execute(TokenRequestTask(tokenRequest, ref, this))
        }
    }

    /**
     * Passes the exchanged token to checkMergeAccounts. The response body is used only for its
     * isValid check. The stored token is the one from the exchange.
     */
    private fun onCognitoTokenReceived(cognitoToken: CognitoToken) {
        MoblyRestClient.instance.checkMergeAccounts(cognitoToken, object : retrofit2.Callback<CognitoToken> {
            override fun onResponse(call: Call<CognitoToken>, response: Response<CognitoToken>) {
                if (response.isSuccessful) {
                    // For a valid answer, the expiry is set one hour ahead (3,600,000 ms), all
                    // stored CognitoToken rows are deleted so only this one remains, and the token
                    // is saved and installed before the user-detail chain starts. An invalid body
                    // only hides loading.
                    if ((response.body() as CognitoToken).isValid()) {
                        val date = Date()
                        date.time = System.currentTimeMillis() + 3600000
                        cognitoToken.expiresIn = date.time
                        val tokenList = SQLite.select().from(CognitoToken::class).queryList(FlowManager.getDatabaseForTable(CognitoToken::class.java))
                        if (tokenList.isNotEmpty()) {
                            tokenList.forEach { it.delete() }
                        }
                        cognitoToken.save()
                        MoblyRestClient.instance.addCognitoInterceptor(cognitoToken)
                        getNewUserDetails(cognitoToken.accessToken)
                    } else {
                        hideLoading()

                    }

                } else {
                    hideLoading()
                    // A non-success status turns into a parsed error. For 400 its message is
                    // replaced with the social-link text. The dialog is shown, and the request URL
                    // and status code are logged to analytics.
                    val e = MoblyUtils.parseError(this@LoginActivity,response)
                    if (response.code() == 400) {
                        e.setMessage(resources.getString(R.string.error_social_link))
                    }

                    supportFragmentManager.beginTransaction()
                    MoblyDialogView.newInstance(getString(R.string.error_error), e.errorMessage, 0)
                            .show(supportFragmentManager, "dialog")
                    val jsonObject = JSONObject()
                    jsonObject.put("path", response.raw()?.request()?.url().toString())
                    jsonObject.put("code", response.code())
                    MoblyAnalytics.log("server error", jsonObject)
                }
            }

            override fun onFailure(call: Call<CognitoToken>, t: Throwable) {
                hideLoading()
                supportFragmentManager.beginTransaction()
                // A transport failure shows the throwable's message, or the generic error text
                // when that message is null or empty. It logs the fixed path string and the
                // message.
                MoblyDialogView.newInstance(getString(R.string.error_error), if (t.message.isNullOrEmpty()) getString(R.string.error_error) else t.message!!, 0)
                        .show(supportFragmentManager, "dialog")
                val jsonObject = JSONObject()
                jsonObject.put("path", "facebook-login/?fillmore=false")
                jsonObject.put("message", t.message)
                MoblyAnalytics.log("server error", jsonObject)
            }

        })
    }
}
