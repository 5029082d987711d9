/*
 * Registers a new account either with email and password against a Cognito user pool or through
 * Facebook login, and in both cases first asks for consent through PrivacyPolicyActivity. In the
 * email path, text watchers keep the emailValid and passwordValid flags current. Continue checks
 * whether the account can already sign in, then opens the consent screen, and onActivityResult
 * starts the Cognito sign-up. This activity's SignUpHandler callbacks then request a register code
 * and open EmailVerifyActivity. In the Facebook path, consent leads to the Facebook login, a Graph
 * request for the email, and a server call that returns a Cognito token; getUserDetails and
 * loadUserCars then save the user and cars locally and leave for the home, car-selection and
 * onboarding screens. The fields email, password and privacyVersion carry state between these
 * asynchronous steps, so each is written before the step that reads it starts.
 */
package air.be.mobly.goapp.activities.onboarding

import air.be.mobly.goapp.MoblyAnalytics
import air.be.mobly.goapp.MoblyApp
import air.be.mobly.goapp.MoblyPrefHelper
import air.be.mobly.goapp.MoblyUtils
import air.be.mobly.goapp.R
import air.be.mobly.goapp.RefreshCognitoTokenListener
import air.be.mobly.goapp.activities.BaseActivity
import air.be.mobly.goapp.activities.HomeActivity
import air.be.mobly.goapp.activities.OnboardingActivity
import air.be.mobly.goapp.activities.SelectCarActivity
import air.be.mobly.goapp.databinding.ActivityRegisterBinding
import air.be.mobly.goapp.models.CognitoToken
import air.be.mobly.goapp.models.ConsentModel
import air.be.mobly.goapp.models.car.Car
import air.be.mobly.goapp.models.car.CarResponse
import air.be.mobly.goapp.models.car.DongleDTCEvent
import air.be.mobly.goapp.models.user.User
import air.be.mobly.goapp.models.user.UserAttributes
import air.be.mobly.goapp.models.user.UserUtils
import air.be.mobly.goapp.network.CustomCallback
import air.be.mobly.goapp.network.MoblyRestClient
import air.be.mobly.goapp.network.aws.AWSHelper
import air.be.mobly.goapp.network.post_models.FbRegisterAccessTokenRequestModel
import air.be.mobly.goapp.network.post_models.GenerateRegisterCodeModel
import air.be.mobly.goapp.viewUtils.dialog.MoblyDialogView

import android.app.Activity
import android.content.Intent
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
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUser
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserAttributes
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserCodeDeliveryDetails
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserSession
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationContinuation
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationDetails
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ChallengeContinuation
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.MultiFactorAuthenticationContinuation
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.AuthenticationHandler
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.SignUpHandler
import com.amazonaws.services.cognitoidentityprovider.model.UsernameExistsException
import com.dbflow5.config.FlowManager
import com.dbflow5.query.SQLite
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult

import java.util.Arrays
import java.util.Date
import java.util.regex.Pattern

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implementing SignUpHandler lets signUpInBackground in onActivityResult report its result to this
 * activity's onSuccess and onFailure.
 */
class RegisterActivity : BaseActivity<ActivityRegisterBinding>(), SignUpHandler {
    /**
     * Used only by the Facebook registration failure handler; once assigned it stays non-null, so
     * that handler shows a dialog at most once per activity instance.
     */
    private var errorDialog: MoblyDialogView? = null
    /**
     * Set to true by saveDtcEvents when at least one active event is stored, and passed as the
     * "userHasDTCEvents" extra to the next screen; nothing here resets it to false.
     */
    private var userHasDTCEvents = false
    /**
     * Recomputed by updatePasswordStrength on every password edit; startRegisterWithAccount
     * proceeds only when this flag and emailValid are both true.
     */
    private var passwordValid = false
    private var emailValid = false
    /**
     * Stays null until registerWithFacebook creates it, so activity results for other request
     * codes that arrive earlier are dropped by the safe call in onActivityResult.
     */
    private var callbackManager: CallbackManager? = null
    /**
     * Taken from the "version" extra of the consent result and sent as both the terms and the
     * privacy policy version in every consent request; it stays null if the extra is missing.
     */
    private var privacyVersion: String? = null
    /**
     * The two request codes tell onActivityResult whether the consent screen was opened for email
     * sign-up or for Facebook registration.
     */
    private val privacyRequestCode = 1000
    private val privacyRequestCodeFacebook = 999
    /**
     * Captured from the input fields when Continue is pressed and read later by the asynchronous
     * steps: the account probe, the Cognito sign-up and the register-code request.
     */
    private var email: String = ""
    private var password: String = ""
    /**
     * Shows the wave image and plays a 1200 ms vertical scale from -2 to 1 about its bottom edge,
     * so the wave starts flipped and doubled in height and settles at normal size; fillAfter keeps
     * that final size once the animation ends.
     */
    private fun startWaveAnimation() {
        activityDataBinding.ivWave.visibility = View.VISIBLE
        val animation = ScaleAnimation(
                1f, 1f,
                -2.0f, 1f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f
        )
        animation.fillAfter = true
        animation.duration = 1200
        activityDataBinding.ivWave.startAnimation(animation)
    }

    /**
     * Hides the warning and sets emailValid only when isValidEmail accepts the text; an empty
     * string shows the warning.
     */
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
     * Replaces the stored DTC events of the first locally stored car's dongle with the active
     * events from the server. It relies on at least one Car row existing, which holds when
     * loadUserCars has saved the cars first. A null or empty list returns before any deletion, so
     * the old events are then kept.
     */
    private fun saveDtcEvents(dtcEventsList: List<DongleDTCEvent>?) {
        if (dtcEventsList == null || dtcEventsList.isEmpty()) {
            return
        }
        val car = SQLite.select().from(Car::class)
                .queryList(FlowManager.getDatabaseForTable(Car::class.java))[0]
        //GET EXISTING EVENTS OF THE CAR
        val existingEvents = car.dongle?.dtcEventsList
        //DELETE EXISTING EVENTS
        existingEvents?.forEach { dongleDTCEvent -> dongleDTCEvent.delete() }
        // Only active events are linked to the dongle and saved. For example, with three incoming
        // events of which one is active, all old events are deleted, one event is stored and
        // userHasDTCEvents becomes true.
        for (dongleDTCEvent in dtcEventsList) {
            if (dongleDTCEvent.isActive) {
                userHasDTCEvents = true
                dongleDTCEvent.dongle = car.dongle
                dongleDTCEvent.save()
            }
        }
    }

    /**
     * Checks the conditions in order: length, then a digit, then a letter. The first one that
     * fails picks the message and the bar colours. For example, "abc" gets one weak bar; "abcdef"
     * gets two medium bars and the number message; "123456" gets two medium bars and the letter
     * message; "abc123" gets three strong bars and sets passwordValid.
     */
    private fun updatePasswordStrength(password: String) {
        if (password.length >= 6) {
            // find() looks for a match anywhere in the text, so a single digit in any position
            // satisfies this check.
            if (Pattern.compile("[0-9]").matcher(password).find()) {
                if (Pattern.compile("[A-Za-z]").matcher(password).find()) {
                    activityDataBinding.ibWeakPass.setBackgroundColor(resources.getColor(R.color.strong_pass))
                    activityDataBinding.ibMediumPass.setBackgroundColor(resources.getColor(R.color.strong_pass))
                    activityDataBinding.ibStrongPass.setBackgroundColor(resources.getColor(R.color.strong_pass))
                    activityDataBinding.tvPassInfo.text = getString(R.string.error_password_good)
                    passwordValid = true
                } else {
                    activityDataBinding.tvPassInfo.text = getString(R.string.error_password_letter)
                    activityDataBinding.ibWeakPass.setBackgroundColor(resources.getColor(R.color.medium_pass))
                    activityDataBinding.ibMediumPass.setBackgroundColor(resources.getColor(R.color.medium_pass))
                    activityDataBinding.ibStrongPass.setBackgroundColor(resources.getColor(R.color.no_pass))
                    passwordValid = false
                }
            } else {
                activityDataBinding.tvPassInfo.text = getString(R.string.error_password_number)
                activityDataBinding.ibWeakPass.setBackgroundColor(resources.getColor(R.color.medium_pass))
                activityDataBinding.ibMediumPass.setBackgroundColor(resources.getColor(R.color.medium_pass))
                activityDataBinding.ibStrongPass.setBackgroundColor(resources.getColor(R.color.no_pass))
                passwordValid = false
            }
        } else {
            activityDataBinding.tvPassInfo.text = getString(R.string.error_password_condition)
            activityDataBinding.ibWeakPass.setBackgroundColor(resources.getColor(R.color.weak_pass))
            activityDataBinding.ibMediumPass.setBackgroundColor(resources.getColor(R.color.no_pass))
            activityDataBinding.ibStrongPass.setBackgroundColor(resources.getColor(R.color.no_pass))
            passwordValid = false
        }
    }

    //AFTER GETTING THE USER'S DETAILS, LOAD THEIR CARS AND SAVE THEM LOCALLY
    private fun loadUserCars(user: User) {
        // Saves every returned car, copies data from the first car onto the user, and then
        // navigates away from registration; it is called from getUserDetails once the user row has
        // been saved.
        MoblyRestClient(3).getCars(object : CustomCallback<CarResponse> {
            override fun onSuccess(carResponse: CarResponse) {
                if (carResponse.count > 0) {
                    for (car in carResponse.carList) {
                        car.save()
                    }
                    // Only the first car in the list supplies the dongle IMEI, the battery-low
                    // preference, the DTC events and the policy number.
                    val firstCar = carResponse.carList[0]
                    if (firstCar.dongle != null) {
                        //SAVE USER WITH NEW DONGLE-IMEI
                        user.dongleIMEI = firstCar.dongle?.imei.toString()
                        val databaseForTable = FlowManager.getDatabaseForTable(User::class.java)
                        FlowManager.getModelAdapter(User::class.java).save(user, databaseForTable)
                        MoblyPrefHelper(this@RegisterActivity).userHasBatteryLow = firstCar.dongle!!.batteryLow!!
                    }

                    // Passing a null list is allowed because saveDtcEvents returns early on null
                    // or empty input.
                    saveDtcEvents(firstCar.dongle?.dtcEvents)

                    // The user is saved a second time here so the policy number is stored before
                    // initializeDortelorSdk runs.
                    if (!firstCar.polisNumber.isNullOrEmpty()) {
                        //save car policy number for Dortelor
                        user.polisNumber = firstCar.polisNumber
                        val databaseForTable = FlowManager.getDatabaseForTable(User::class.java)
                        FlowManager.getModelAdapter(User::class.java).save(user, databaseForTable)

                        //init Dortelor
                        MoblyApp.getInstance().initializeDortelorSdk()
                    }
                }
                // The choice depends on the list size and not on count: more than one car opens
                // SelectCarActivity, while one car or none opens HomeActivity.
                if (carResponse.carList.size > 1) {
                    //MAKE THE USER PICK A CAR
                    val selectCarIntent = Intent(this@RegisterActivity, SelectCarActivity::class.java)
                    selectCarIntent.putExtra("userHasDTCEvents", userHasDTCEvents)
                    startActivity(selectCarIntent)
                } else {
                    val mainActivityIntent = Intent(this@RegisterActivity, HomeActivity::class.java)
                    mainActivityIntent.putExtra("userHasDTCEvents", userHasDTCEvents)
                    startActivity(mainActivityIntent)
                }

                // OnboardingActivity is started last, so it sits on top of the screen started
                // above. finishAffinity then finishes this activity and those below it in the
                // task, so Back no longer returns to registration.
                startActivity(Intent(this@RegisterActivity, OnboardingActivity::class.java))
                MoblyPrefHelper(this@RegisterActivity).showTutorial = false
                finishAffinity()
            }

            // A failed or unauthorized car load leaves the user on this screen with an error dialog.
            override fun onFailed(throwable: Throwable) {
                MoblyDialogView.newInstance(getString(R.string.error_error), throwable.message.toString(), 0)
                        .show(supportFragmentManager, "dialog")
            }
            override fun onUnauthorized() {
                MoblyDialogView.newInstance(getString(R.string.error_error), getString(R.string.error_error), 0)
                        .show(supportFragmentManager, "dialog")
            }
        })
    }

    //GET THE USER'S DETAILS FROM COGNITO, SAVE THE USER AND SEND CONSENT
    fun getUserDetails(accessToken: String) {
        AWSHelper.getUserDetails()
        // Loads the user's attributes from the server with the given access token, builds and
        // saves a User, and then starts the car load and the consent upload side by side.
        MoblyRestClient(2).getUserDetailsFromCognito(accessToken, object : CustomCallback<UserAttributes> {
            override fun onSuccess(userAttributes: UserAttributes) {
                // SAVE API_RESULT USER
                val user = UserUtils.createUserFromAttributesList(userAttributes)
                // An empty locale leaves the stored language preference unchanged.
                if (user.locale.isNotEmpty()) {
                    MoblyPrefHelper(MoblyApp.getInstance().appContext).userLanguageCode = user.locale
                }
                MoblyAnalytics.assignUser(user)
                val databaseForTable = FlowManager.getDatabaseForTable(User::class.java)
                FlowManager.getModelAdapter(User::class.java).save(user, databaseForTable)
                //SAVE USER CARS AND REDIRECT TO HOME
                loadUserCars(user)
                //SEND CONSENT TO CLOUD
                val consentModel = ConsentModel()
                // The email doubles as the consent user id, which matches the email sign-up path
                // in onSuccess.
                consentModel.userId = user.email
                consentModel.userEmail = user.email
                consentModel.termsConditions = true
                consentModel.privacyPolicy = true
                consentModel.termsConditionsVersion = privacyVersion
                consentModel.privacyPolicyVersion = privacyVersion
                // The outcome of the consent upload is ignored in all three callbacks, so a
                // failure here does not stop registration.
                MoblyRestClient.getInstance().sendConsent(consentModel, object : CustomCallback<Void?> {
                    override fun onSuccess(nothing: Void?) {}
                    override fun onFailed(throwable: Throwable) {}
                    override fun onUnauthorized() {}
                })
            }

            override fun onFailed(throwable: Throwable) {
                supportFragmentManager.beginTransaction()
                MoblyDialogView.newInstance(getString(R.string.error_error), throwable.message.toString(), 0)
                        .show(supportFragmentManager, "dialog")
            }

            // On an unauthorized reply the Cognito token is refreshed, installed on the shared
            // client and getUserDetails is called again with the new access token; if the refresh
            // fails, onError does nothing and no dialog appears.
            override fun onUnauthorized() {
                MoblyRestClient.getInstance().refreshCognitoToken(object : RefreshCognitoTokenListener {
                    override fun onSuccess(cognitoToken: CognitoToken) {
                        MoblyRestClient.getInstance().addCognitoInterceptor(cognitoToken)
                        getUserDetails(cognitoToken.accessToken)
                    }

                    override fun onError() {}
                })
            }
        })
    }

    //RETRIEVE EMAIL FROM FACEBOOK TOKEN AND REGISTER WITH IT
    private fun handleFacebookToken(token: AccessToken) {
        // Asks the Graph API for the user's email only to confirm that the account has one. The
        // server registration itself is sent the current Facebook access token string and the
        // system language, not the email.
        val request = GraphRequest.newMeRequest(token) { user, _ ->
            if (user != null) {
                try {
                    if (user.has("email")) {
                        if (user["email"] != null) {
                            //SEND FACEBOOK ACCESS TOKEN TO SERVER AND REGISTER
                            val facebookToken = AccessToken.getCurrentAccessToken().token
                            if (facebookToken != null) {
                                MoblyRestClient.getInstance().registerWithFacebook(FbRegisterAccessTokenRequestModel(facebookToken, MoblyUtils.getSystemLanguage()),
                                        object : CustomCallback<CognitoToken> {
                                            override fun onSuccess(cognitoToken: CognitoToken) {
                                                //SAVE COGNITO TOKEN
                                                cognitoToken.expiresIn = Date(System.currentTimeMillis() + 3600000).time
                                                // All stored Cognito tokens are deleted before the
                                                // new one is saved, so exactly one token row remains
                                                // afterwards.
                                                for (oldCognitoToken in SQLite.select().from(CognitoToken::class).queryList(FlowManager.getDatabaseForTable(CognitoToken::class.java))) {
                                                    val databaseForTable = FlowManager.getDatabaseForTable(CognitoToken::class.java)
                                                    FlowManager.getModelAdapter(CognitoToken::class.java).delete(oldCognitoToken, databaseForTable)
                                                }
                                                val databaseForTable = FlowManager.getDatabaseForTable(CognitoToken::class.java)
                                                FlowManager.getModelAdapter(CognitoToken::class.java).save(cognitoToken, databaseForTable)
                                                //ADD TOKEN TO RETROFIT AND CONTINUE
                                                MoblyRestClient.getInstance().addCognitoInterceptor(cognitoToken)
                                                getUserDetails(cognitoToken.accessToken)
                                            }

                                            override fun onFailed(t: Throwable) {
                                                // The dialog uses the failure message when one
                                                // exists and a generic error text otherwise.
                                                if (errorDialog == null) {
                                                    if (t.message != null) {
                                                        errorDialog = MoblyDialogView.newInstance(getString(R.string.error_error), t.message!!, 0)
                                                    }
                                                    if (errorDialog == null) {
                                                        errorDialog =
                                                                MoblyDialogView.newInstance(getString(R.string.error_error), getString(R.string.error_error), 0)
                                                    }
                                                    errorDialog!!.show(supportFragmentManager, "dialog")
                                                }
                                            }

                                            override fun onUnauthorized() {}
                                        })
                            }
                        } else {
                            // A null email value, a missing email key and a JSON parsing error all
                            // end in the same "no email" dialog.
                            supportFragmentManager.beginTransaction()
                            MoblyDialogView.newInstance(getString(R.string.error_error), "Registration failed. No email attached to you Facebook account.", 0)
                                    .show(supportFragmentManager, "dialog")
                        }
                    } else {
                        supportFragmentManager.beginTransaction()
                        MoblyDialogView.newInstance(getString(R.string.error_error), "Registration failed. No email attached to you Facebook account.", 0)
                                .show(supportFragmentManager, "dialog")
                    }
                } catch (e: JSONException) {
                    supportFragmentManager.beginTransaction()
                    MoblyDialogView.newInstance(getString(R.string.error_error), "Registration failed. No email attached to you Facebook account.", 0)
                            .show(supportFragmentManager, "dialog")
                }
            }
        }
        // Restricting the fields to email keeps the Graph response down to the one attribute
        // checked above.
        val parameters = Bundle()
        parameters.putString("fields", "email")
        request.parameters = parameters
        request.executeAsync()
    }

    /**
     * Supplies the stored password for the given username when Cognito asks for credentials during
     * the existence check. If the password is correct the session succeeds and the "user exists"
     * dialog is shown. If it is wrong the check fails, the flow continues to consent and sign-up,
     * and Cognito then reports the existing username through onFailure.
     */
    private fun continueAuthentication(authenticationContinuation: AuthenticationContinuation?, username: String) {
        AWSHelper.setUser(username)
        val authenticationDetails = AuthenticationDetails(username, password, null)
        authenticationContinuation?.setAuthenticationDetails(authenticationDetails)
        authenticationContinuation?.continueTask()
    }

    /**
     * These read-only properties expose the request codes that onActivityResult compares against.
     */
    val PRIVACY_CODE: Int
        get() = privacyRequestCode
    val PRIVACY_CODE_FACEBOOK: Int
        get() = privacyRequestCodeFacebook

    /**
     * Routes activity results by request code: an accepted consent for email starts the Cognito
     * sign-up, an accepted consent for Facebook starts the Facebook login, and any other code goes
     * to the Facebook callbackManager. A consent result other than RESULT_OK leaves the user on
     * this screen.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == PRIVACY_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                privacyVersion = data?.getStringExtra("version")
                val locale = MoblyUtils.getSystemLanguage()
                val attributes = CognitoUserAttributes()
                // The attribute names for the Email and Locale fields come from the map returned
                // by AWSHelper.getSignUpFieldsC2O().
                attributes.addAttribute(AWSHelper.getSignUpFieldsC2O()["Email"], email)
                attributes.addAttribute(AWSHelper.getSignUpFieldsC2O()["Locale"], locale)
                // Passing this activity as the handler means the sign-up result arrives in this
                // class's onSuccess or onFailure.
                AWSHelper.getPool().signUpInBackground(email, password, attributes, null, this)
            }
        } else if (requestCode == PRIVACY_CODE_FACEBOOK) {
            if (resultCode == Activity.RESULT_OK) {
                privacyVersion = data?.getStringExtra("version")
                registerWithFacebook()
            }
        } else {
            callbackManager?.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * The toolbar back view triggers the normal system back behaviour.
     */
    override fun onBackPressed(view: View) {
        super.onBackPressed()
    }

    /**
     * The animation and listeners are set up after the content view is in place, because they
     * reach the views through the data bindings.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_register)
        setToolbarTitle(getString(R.string.register_register))
        startWaveAnimation()
        setupFocusListeners()
        setupClickListeners()
        MoblyAnalytics.log("visit register", null)
    }

    /**
     * Shows a Cognito sign-up failure with a message formatted by AWSHelper.
     * UsernameExistsException passes 1 as the dialog's third argument, the same value used for the
     * "user exists" dialog in startRegisterWithAccount; every other failure passes 0.
     */
    override fun onFailure(exception: Exception?) {
        supportFragmentManager.beginTransaction()
        MoblyDialogView.newInstance(
                getString(R.string.error_mhm),
                AWSHelper.formatException(exception),
                if (exception is UsernameExistsException) 1 else 0)
                .show(supportFragmentManager, "dialog")
    }

    /**
     * Sign-up succeeded, so the server is asked for a register code for the email. Consent is sent
     * and EmailVerifyActivity opened only when that request succeeds. A non-2xx response is
     * logged and an error dialog is shown.
     */
    override fun onSuccess(cognitoUser: CognitoUser?, userConfirmed: Boolean, cognitoUserCodeDeliveryDetails: CognitoUserCodeDeliveryDetails?) {
        // The register-code request is keyed by the email captured in startRegisterWithAccount,
        // not by any value from cognitoUser.
        val model = GenerateRegisterCodeModel()
        model.email = email
        MoblyRestClient.getInstance().generateRegisterCode(model, object : Callback<Void> {
            override fun onResponse(call: Call<Void>, response: Response<Void>) {
                if (response.isSuccessful) {
                    //SEND CONSENT TO CLOUD
                    val consentModel = ConsentModel()
                    consentModel.userId = email
                    consentModel.userEmail = email
                    consentModel.termsConditions = true
                    consentModel.privacyPolicy = true
                    consentModel.termsConditionsVersion = privacyVersion
                    consentModel.privacyPolicyVersion = privacyVersion
                    MoblyRestClient.getInstance().sendConsent(consentModel, object : CustomCallback<Void?> {
                        override fun onSuccess(nothing: Void?) {}
                        override fun onFailed(throwable: Throwable) {}
                        override fun onUnauthorized() {}
                    })
                    val codeIntent = Intent(this@RegisterActivity, EmailVerifyActivity::class.java)
                    codeIntent.putExtra("email", email)
                    startActivity(codeIntent)
                } else {
                    // Logs the request URL and the HTTP status so server-side rejections can be
                    // told apart in analytics.
                    val logData = JSONObject()
                    logData.put("path", response.raw().request().url().toString())
                    logData.put("code", response.code())
                    MoblyAnalytics.log("server error", logData)
                    MoblyDialogView.newInstance(getString(R.string.error_error), getString(R.string.error_error), 0)
                            .show(supportFragmentManager, "dialog")
                }
            }

            override fun onFailure(call: Call<Void>, t: Throwable) {
                supportFragmentManager.beginTransaction()
                // This local variable hides the errorDialog field, so the one-dialog rule of the
                // Facebook path does not apply here. When the throwable has no message, no dialog
                // is shown and only the log entry is written.
                var errorDialog: MoblyDialogView? = null
                if (t.message != null) {
                    errorDialog = MoblyDialogView.newInstance(getString(R.string.error_error), t.message!!, 0)
                }
                errorDialog?.show(supportFragmentManager, "dialog")
                val logData = JSONObject()
                logData.put("path", "confirm-registration/generate-code/")
                logData.put("message", t.message)
                MoblyAnalytics.log("server error", logData)
            }
        })
    }

    /**
     * Focusing either field hides the wave, shows the grey toolbar wave and greys the background,
     * and losing focus restores them. Focusing the password field also reveals the strength panel,
     * which stays visible after focus leaves.
     */
    private fun setupFocusListeners() {
        activityDataBinding.etEmail.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                activityDataBinding.ivWave.visibility = View.INVISIBLE
                baseDatabinding.ivToolbar.setImageDrawable(ContextCompat.getDrawable(this@RegisterActivity, R.drawable.wave_grey_toolbar))
                activityDataBinding.rlContainer.setBackgroundColor(resources.getColor(R.color.light_grey))
            } else {
                activityDataBinding.ivWave.visibility = View.VISIBLE
                baseDatabinding.ivToolbar.setImageDrawable(null)
                activityDataBinding.rlContainer.setBackgroundColor(resources.getColor(R.color.white))
            }
        }
        activityDataBinding.etPassword.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                activityDataBinding.llPassStrong.visibility = View.VISIBLE
                activityDataBinding.ivWave.visibility = View.INVISIBLE
                baseDatabinding.ivToolbar.setImageDrawable(ContextCompat.getDrawable(this@RegisterActivity, R.drawable.wave_grey_toolbar))
                activityDataBinding.rlContainer.setBackgroundColor(resources.getColor(R.color.light_grey))
            } else {
                activityDataBinding.ivWave.visibility = View.VISIBLE
                baseDatabinding.ivToolbar.setImageDrawable(null)
                activityDataBinding.rlContainer.setBackgroundColor(resources.getColor(R.color.white))
            }
        }
        activityDataBinding.etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            // Runs on every edit, so passwordValid always matches the current text and not only
            // the last change.
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                updatePasswordStrength(charSequence.toString())
            }

            override fun afterTextChanged(editable: Editable?) {}
        })
        activityDataBinding.etEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            // Keeps emailValid and the warning in step with each edit of the email field.
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                updateEmailWarning(charSequence.toString())
            }

            override fun afterTextChanged(editable: Editable?) {}
        })
    }

    private fun setupClickListeners() {
        // Raises the Facebook button above its siblings in drawing order so it is not hidden by
        // overlapping views.
        activityDataBinding.btnFacebookRegister.bringToFront()
        activityDataBinding.btnContinue.setOnClickListener { view -> startRegisterWithAccount(view) }
        activityDataBinding.btnFacebookRegister.setOnClickListener { startRegisterWithFacebook() }
    }

    /**
     * Rejects empty text outright and otherwise requires a full match of the platform email
     * pattern; for example, "abc" is rejected.
     */
    fun String.isValidEmail(): Boolean {
        return isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(this).matches()
    }

    /**
     * Facebook registration also begins with consent; registerWithFacebook runs only after
     * PrivacyPolicyActivity returns RESULT_OK for this request code.
     */
    fun startRegisterWithFacebook() {
        //STARTS PRIVACY POLICY ACTIVITY TO GET USER CONSENT
        startActivityForResult(Intent(this, PrivacyPolicyActivity::class.java), privacyRequestCodeFacebook)
    }

    //REGISTER WITH FACEBOOK
    fun registerWithFacebook() {
        val logData = JSONObject()
        logData.put("register via Facebook", "")
        MoblyAnalytics.log("visit register", logData)
        // A new CallbackManager is created on each attempt, and the Facebook login result reaches
        // it through onActivityResult.
        callbackManager = CallbackManager.Factory.create()
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "email"))
        LoginManager.getInstance().registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(loginResult: LoginResult) {
                Log.d("MainActivity", "Facebook token received")
                handleFacebookToken(loginResult.accessToken)
            }

            override fun onCancel() {}
            // Showing a dialog fragment can throw IllegalStateException after the activity has
            // saved its state, which is why the show call is wrapped in try.
            override fun onError(error: FacebookException) {
                supportFragmentManager.beginTransaction()
                val dialog = MoblyDialogView.newInstance(getString(R.string.error_error), error.localizedMessage!!, 0)
                try {
                    dialog.show(supportFragmentManager, "dialog")
                } catch (exception: IllegalStateException) {
                    //IGNORED WHEN THE DIALOG CAN'T BE SHOWN
                }
            }
        })
    }

    //START REGISTRATION WITH EMAIL AND PASSWORD
    fun startRegisterWithAccount(view: View) {
        // Without a network connection, registration stops before anything is logged or read from
        // the fields.
        if (!MoblyUtils.hasNetwork(this)!!) {
            onInternetUnavailable()
            return
        }
        val logData = JSONObject()
        logData.put("register via mail", "")
        MoblyAnalytics.log("visit register", logData)
        // The fields are read before the validity check, so even a rejected attempt overwrites the
        // stored email and password.
        email = activityDataBinding.etEmail.text.toString()
        password = activityDataBinding.etPassword.text.toString()
        if (passwordValid && emailValid) {
            //                CHECK IF AN ACCOUNT EXISTS
            AWSHelper.getPool().getUser(email).getSessionInBackground(object : AuthenticationHandler {
                override fun onSuccess(userSession: CognitoUserSession?, newDevice: CognitoDevice?) {
                    supportFragmentManager.beginTransaction()
                    MoblyDialogView.newInstance(
                            getString(R.string.error_mhm), getString(R.string.register_user_exists), 1)
                            .show(supportFragmentManager, "dialog")
                }

                override fun onFailure(exception: Exception?) {
                    // hideLoading is posted to the UI thread; the consent screen is then opened
                    // with PRIVACY_CODE, so its result continues in onActivityResult.
                    runOnUiThread { hideLoading() }
                    //STARTS PRIVACY POLICY ACTIVITY TO GET USER CONSENT
                    startActivityForResult(Intent(this@RegisterActivity, PrivacyPolicyActivity::class.java), PRIVACY_CODE)
                }

                // Cognito asks here for the credentials, which continueAuthentication supplies
                // from the stored email and password.
                override fun getAuthenticationDetails(authenticationContinuation: AuthenticationContinuation?, userId: String?) {
                    continueAuthentication(authenticationContinuation, email)
                }

                override fun getMFACode(continuation: MultiFactorAuthenticationContinuation?) {
                    Log.d("", "")
                }

                override fun authenticationChallenge(continuation: ChallengeContinuation?) {
                    Log.d("", "")
                }
            })
        } else {
            // Invalid input only shakes the Continue button; the inline warnings have already been
            // set by the text watchers.
            val shake = AnimationUtils.loadAnimation(applicationContext, R.anim.shake)
            activityDataBinding.btnContinue.startAnimation(shake)
        }
    }
}
