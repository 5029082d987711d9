/*
 * Runs the launch screen and picks one of two paths depending on whether a User row is stored
 * locally. With a stored user it refreshes cars, dongle fault events, the insurance policy and
 * Cognito user details in the background, counting `doneMessage` messages on `messageHandler` and
 * opening HomeActivity once `numberOfTasks` of them have arrived and at least `splashDelayMillis`
 * has passed. Without a user it shows the onboarding video, animations and an auto-scrolling
 * pager, and forwards email-verification or password-reset launch extras to their screens. Push
 * extras read in onCreate decide which extras HomeActivity receives.
 */
package air.be.mobly.goapp.activities

import air.be.mobly.goapp.ChangeLanguageInterface
import air.be.mobly.goapp.MoblyAnalytics
import air.be.mobly.goapp.MoblyApp
import air.be.mobly.goapp.MoblyContextWrapper
import air.be.mobly.goapp.MoblyPrefHelper
import air.be.mobly.goapp.MoblyUtils
import air.be.mobly.goapp.R
import air.be.mobly.goapp.RefreshCognitoTokenListener
import air.be.mobly.goapp.activities.onboarding.EmailVerifyActivity
import air.be.mobly.goapp.activities.onboarding.LoginActivity
import air.be.mobly.goapp.activities.onboarding.RegisterActivity
import air.be.mobly.goapp.activities.onboarding.forgotPass.ForgotPasswordResetCodeActivity
import air.be.mobly.goapp.adapters.SplashLanguageSpinner
import air.be.mobly.goapp.adapters.SplashViewPagerAdapter
import air.be.mobly.goapp.databinding.ActivitySplashBinding
import air.be.mobly.goapp.fragments.SplashFragment
import air.be.mobly.goapp.models.CognitoToken
import air.be.mobly.goapp.models.InsurancePolicy
import air.be.mobly.goapp.models.car.Car
import air.be.mobly.goapp.models.car.CarResponse
import air.be.mobly.goapp.models.car.Dongle
import air.be.mobly.goapp.models.car.DongleDTCEvent
import air.be.mobly.goapp.models.user.User
import air.be.mobly.goapp.models.user.UserAttributes
import air.be.mobly.goapp.models.user.UserUtils
import air.be.mobly.goapp.network.CustomCallback
import air.be.mobly.goapp.network.MoblyRestClient
import air.be.mobly.goapp.network.aws.AWSHelper

import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.ScaleAnimation
import android.widget.AdapterView

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity

import com.dbflow5.StringUtils
import com.dbflow5.config.FlowManager
import com.dbflow5.query.SQLite

import java.util.ArrayList
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

import org.json.JSONException
import org.json.JSONObject

class SplashActivity : FragmentActivity(), ChangeLanguageInterface, AdapterView.OnItemSelectedListener {
    /**
     * Set by onUserInteraction so that onItemSelected can tell a real spinner choice from the
     * selection made in onCreate.
     */
    private var userInteracted = false
    lateinit var prefHelper: MoblyPrefHelper

    lateinit var splashBinding: ActivitySplashBinding
    private var langList = ArrayList<String>()
    private var openBlog: Boolean = false
    /**
     * JSON form of the launch extras for a LEZ push type, built by bundleToJson and passed on to
     * HomeActivity.
     */
    private var lezString: String? = null
    /**
     * Becomes true when syncDongleEvents saves at least one active event; passed on to
     * HomeActivity.
     */
    private var userHasDtcEvents: Boolean = false

    /**
     * The `what` code that every finished background task sends to messageHandler.
     */
    private var doneMessage: Int = 0
    private var startTime: Long = 0
    /**
     * How many `doneMessage` messages must arrive before navigateToHome runs.
     */
    private var numberOfTasks = 0
    /**
     * Created only on the stored-user path in onPostCreate; on the other path it stays null and
     * every `?.sendEmptyMessage` call does nothing.
     */
    private var messageHandler: Handler? = null

    private fun startIntroAnimations() {

        val logoAnimation = AnimationUtils.loadAnimation(applicationContext, R.anim.translate_from_middle_to_top)
        splashBinding.logo.startAnimation(logoAnimation)
        splashBinding.logo.bringToFront()
        // Squashes the wave from four times its height down to 1.25 while pinned to its bottom
        // edge (pivot Y = 1 of itself), so it appears to sink; fillAfter keeps the final scale.
        val waveAnimation = ScaleAnimation(
                1f,
                1f,
                4f,  // Start Y
                1.25f,
                Animation.RELATIVE_TO_SELF,
                0.0f,
                Animation.RELATIVE_TO_SELF,
                1f)
        waveAnimation.fillAfter = true
        waveAnimation.duration = 1400
        splashBinding.ivWave.startAnimation(waveAnimation)

        // The login and register buttons are shown right away, while the animations are still
        // running.
        splashBinding.containerButtons.visibility = View.VISIBLE
    }

    override fun attachBaseContext(newBase: Context) {
        // The system language is applied here; onCreate then switches the resources to the stored
        // preference through setApplicationLanguage.
        val locale = Locale(MoblyUtils.getSystemLanguage())
        super.attachBaseContext(MoblyContextWrapper.wrap(newBase, locale))
    }


    /**
     * Replaces the stored fault events of the car's dongle with the active ones from the server
     * and always sends exactly one `doneMessage`. If the list is null or empty, the old events are
     * not deleted.
     */
    private fun syncDongleEvents(car: Car, dtcEventsList: List<DongleDTCEvent>?) {
        if (dtcEventsList == null || dtcEventsList.isEmpty()) {

            messageHandler?.sendEmptyMessage(doneMessage)
        } else {

            car.dongle?.dtcEventsList?.forEach {
                it.delete()
            }
            dtcEventsList.forEach {
                // Inactive events are dropped, so userHasDtcEvents tracks only active faults.
                if (it.isActive) {
                    userHasDtcEvents = true
                    it.dongle = car.dongle
                    it.save()
                }
            }

            messageHandler?.sendEmptyMessage(doneMessage)
        }
    }

    /**
     * Turns every extra into one JSON object, or returns null for a null bundle.
     */
    private fun bundleToJson(bundle: Bundle?): String? {
        if (bundle != null) {
            val jsonObject = JSONObject()
            for (key in bundle.keySet()) {
                try {
                    // The "rule" extra holds JSON text, so it is parsed into a nested object
                    // rather than stored as a string.
                    if (key == "rule") {

                        jsonObject.put(key, JSONObject(bundle.get(key).toString()))
                    } else
                        jsonObject.put(key, JSONObject.wrap(bundle.get(key)))
                } catch (e: JSONException) {

                }

            }
            return jsonObject.toString()
        } else {
            return null
        }
    }

    /**
     * Always leads to exactly two `doneMessage` messages. Failure, unauthorized and an empty car
     * list send both directly. Otherwise one comes from the dongle branch (syncDongleEvents or the
     * else branch) and one from the policy branch (getInsurancePolicy or the else branch).
     */
    private fun loadCarsForUser(user: User) {
        // All stored policies and the user's policy number are cleared first, so a car without a
        // policy number leaves none behind.
        SQLite.select().from(InsurancePolicy::class).queryList(FlowManager.getDatabaseForTable(InsurancePolicy::class.java)).forEach {
            it.delete()
        }
        user.polisNumber = ""


        var databaseForTable = FlowManager.getDatabaseForTable(User::class.java)
        var modelAdpater = FlowManager.getModelAdapter<User>(User::class.java)
        modelAdpater.save(user, databaseForTable)

        MoblyRestClient(3).getCars(object : CustomCallback<CarResponse> {
            override fun onFailed(throwable: Throwable) {
                messageHandler?.sendEmptyMessage(doneMessage)
                messageHandler?.sendEmptyMessage(doneMessage)
            }

            override fun onUnauthorized() {
                messageHandler?.sendEmptyMessage(doneMessage)
                messageHandler?.sendEmptyMessage(doneMessage)
            }

            override fun onSuccess(responseBody: CarResponse) {
                if (responseBody.count > 0) {
                    responseBody.carList.forEach {

                        it.save()

                    }
                    var selectedCar: Car? = null
                    // A stored id of 0 means no car has been chosen, so the first car is taken. A
                    // stored id that matches no car also falls back to the first car at the line
                    // below.
                    if (MoblyPrefHelper(this@SplashActivity).selectedCarId != 0)
                        for (car in responseBody.carList) {
                            if (car.id == MoblyPrefHelper(this@SplashActivity).selectedCarId) {
                                selectedCar = car
                                break
                            }
                        }
                    else
                        selectedCar = responseBody.carList[0]
                    val car = selectedCar ?: responseBody.carList[0]
                    if (car!!.dongle != null) {
                        user.dongleIMEI = car.dongle?.imei.toString()


                        var databaseForTable = FlowManager.getDatabaseForTable(User::class.java)
                        var modelAdpater = FlowManager.getModelAdapter<User>(User::class.java)
                        modelAdpater.save(user, databaseForTable)
                        syncDongleEvents(car, car.dongle?.dtcEvents)
                        MoblyPrefHelper(this@SplashActivity).userHasBatteryLow = car.dongle?.batteryLow!!


                    } else {
                        // The chosen car has no dongle, so every stored Dongle row is removed and
                        // the user's IMEI is cleared.
                        SQLite.select().from(Dongle::class).queryList(FlowManager.getDatabaseForTable(Dongle::class.java)).forEach {
                            it.delete()
                        }
                        user.dongleIMEI = ""
                        FlowManager.getModelAdapter(User::class.java)
                            .save(user, FlowManager.getDatabaseForTable(User::class.java))

                        messageHandler?.sendEmptyMessage(doneMessage)
                    }

                    if (StringUtils.isNotNullOrEmpty(car.polisNumber)) {
                        user.polisNumber = car.polisNumber

                        var databaseForTable = FlowManager.getDatabaseForTable(User::class.java)
                        var modelAdpater = FlowManager.getModelAdapter<User>(User::class.java)
                        modelAdpater.save(user, databaseForTable)
                        getInsurancePolicy(car.polisNumber, user)

                    } else {

                        messageHandler?.sendEmptyMessage(doneMessage)
                    }
                } else {

                    // No cars means neither the dongle task nor the policy task will run, so both
                    // messages are sent here.
                    messageHandler?.sendEmptyMessage(doneMessage)
                    messageHandler?.sendEmptyMessage(doneMessage)

                }

            }
        })
    }

    /**
     * Only loadCarsForUser sends `doneMessage`; getUserDetails sends none, so navigation never
     * waits on the user-details request.
     */
    private fun startUserSync(user: User) {
        // navigateToHome runs once doneMessage has been received this many times
        numberOfTasks = 2

        // load cars

        loadCarsForUser(user)

        // load user metadata
        val list = SQLite.select().from(CognitoToken::class).queryList(FlowManager.getDatabaseForTable(CognitoToken::class.java))
        // Without a stored Cognito token the user-details request is skipped entirely.
        if (list.size > 0) {
            getUserDetails(list[0].accessToken)
        }
    }

    /**
     * Opens HomeActivity no sooner than splashDelayMillis after onCreate, then finishes the
     * splash. For example, if the tasks finish at 900 ms, the method reposts itself after 2500 −
     * 900 = 1600 ms and passes the check on that second run.
     */
    private fun navigateToHome() {
        //Splash min wait time
        val runTime = System.currentTimeMillis() - startTime
        if (runTime < splashDelayMillis) {
            Handler().postDelayed({ navigateToHome() }, (splashDelayMillis - runTime))
            return
        }

        val intent = Intent(this, HomeActivity::class.java)
        intent.putExtra("userHasDTCEvents", userHasDtcEvents)
        if (StringUtils.isNotNullOrEmpty(lezString))
            intent.putExtra("lezString", lezString)
        if (openBlog)
            intent.putExtra("openBlog", true)
        startActivity(intent)
        finish()
    }

    private fun playBackgroundVideo() {
        // Builds an android.resource URI for the raw video bundled with the app.
        val path = "android.resource://" + packageName + "/" + R.raw.au
        val uri = Uri.parse(path)
        splashBinding.vw.setVideoURI(uri)

        splashBinding.vw.setOnPreparedListener(object : MediaPlayer.OnPreparedListener {
            override fun onPrepared(mediaPlayer: MediaPlayer) {
                // Loops the video and starts it only after it is prepared; onPause and onResume
                // pause and resume it.
                mediaPlayer.setLooping(true)
                splashBinding.vw.start()
            }
        })
    }

    /**
     * Created when the activity is constructed, so it posts to the main thread; startAutoScroll
     * uses it to change pages from the Timer thread.
     */
    var handler = Handler()
    private val splashDelayMillis = 2500
    var NUM_PAGES = 3
    var currentPage = 0
    var touched = false
    /**
     * Assigned in startAutoScroll, which runs only on the no-user path.
     */
    lateinit var update: Runnable

    private fun setupViewPager() {
        val adapter = SplashViewPagerAdapter(supportFragmentManager)
        // Each page's kind key and text are given both to the fragment and to the adapter, which
        // keeps its own title list.
        adapter.addFragment(SplashFragment.newInstance("umbrella", resources.getString(R.string.landing_scroll_1)), "umbrella", resources.getString(R.string.landing_scroll_1))
        adapter.addFragment(SplashFragment.newInstance("dongle", resources.getString(R.string.landing_scroll_2)), "dongle", resources.getString(R.string.landing_scroll_2))
        adapter.addFragment(SplashFragment.newInstance("tow-truck", resources.getString(R.string.landing_scroll_3)), "tow-truck", resources.getString(R.string.landing_scroll_3))
        splashBinding.pager?.adapter = adapter

        val tabLayout = splashBinding.tabLayout
        tabLayout!!.setupWithViewPager(splashBinding.pager)
        startAutoScroll()

        // Returning false lets the pager still handle the swipe; the flag only stops further
        // auto-scrolling.
        splashBinding.pager.setOnTouchListener(View.OnTouchListener { v, event ->
            touched = true
            false
        })
    }

    /**
     * Every 5000 ms, starting 5000 ms after setup, the timer posts `update` to the main handler.
     * The post-increment means the first tick shows page 0 again, then 1 and 2; when currentPage
     * reaches NUM_PAGES (3), it wraps to 0. Once the pager is touched, ticks keep coming but
     * change nothing.
     */
    private fun startAutoScroll() {
        update = Runnable {
            if (!touched) {
                if (currentPage == NUM_PAGES) {
                    currentPage = 0
                }
                splashBinding.pager.setCurrentItem(currentPage++, true)
            }
        }
        Timer().schedule(object : TimerTask() {
            override fun run() {
                handler.post(update)
            }
        }, 5000, 5000)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setApplicationLanguage()
        splashBinding = DataBindingUtil.setContentView(this, R.layout.activity_splash)

        startTime = System.currentTimeMillis()

        MoblyAnalytics.log("visit tutorial", null)

        // A "type" extra comes from a push notification: the LEZ types keep the whole bundle as
        // JSON, and BLOG_NEW_POST asks HomeActivity to open the blog.
        if (intent.extras != null) {
            if (intent.hasExtra("type")) {
                when (intent.extras!!.getString("type")) {
                    "LEZ_AREA_ANTWERP_ALLOWED", "LEZ_AREA_BRUSSELS_FORBIDDEN",
                    "LEZ_AREA_GHENT_FORBIDDEN", "LEZ_AREA_BRUSSELS_ALLOWED",
                    "LEZ_AREA_GHENT_ALLOWED", "LEZ_AREA_ANTWERP_FORBIDDEN" -> lezString = bundleToJson(intent.extras)
                    "BLOG_NEW_POST" -> openBlog = true
                }

            }
        }

        val langSpinner = splashBinding.langSpinner
        langList.add("NL")
        langList.add("FR")
        val langSpinnerAdapter = SplashLanguageSpinner(applicationContext,
                R.layout.lang_spinner_item, langList)
        langSpinner.adapter = langSpinnerAdapter
        langSpinner.setPopupBackgroundResource(R.drawable.rounded_blue_spinner)
        // This listener fires even when the selection does not change, including for the
        // setSelection calls below; userInteracted keeps those calls from restarting the activity.
        langSpinner.setOnItemSelectedEvenIfUnchangedListener(this)

        // The preference holds "NL" or "FR" from langList, so it is lower-cased before comparing.
        // Any value other than "nl" selects FR.
        var userLanguage = MoblyPrefHelper(MoblyApp.getInstance().appContext).userLanguageCode.toString().toLowerCase()
        if (userLanguage == "nl")
            langSpinner.setSelection(langList.indexOf("NL"))
        else
            langSpinner.setSelection(langList.indexOf("FR"))
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        if (userInteracted) {
            val prefHelper = MoblyPrefHelper(MoblyApp.getInstance().appContext)
            // Stores the chosen code, then restarts with the same intent so that onCreate applies
            // the new language and the push extras are kept.
            prefHelper.userLanguageCode = langList[position]
            finish()
            startActivity(intent)
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}

    override fun onPause() {
        super.onPause()
        splashBinding.vw?.pause()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        // A null state is replaced by an empty Bundle before it is handed to the superclass.
        super.onPostCreate(savedInstanceState ?: Bundle())
        // Any stored User row counts as signed in and selects the background-sync path; its first
        // row is the user synchronised.
        val list = SQLite.select().from(User::class).queryList(FlowManager.getDatabaseForTable(User::class.java))
        if (list.size > 0) {
            val langSpinner = splashBinding.langSpinner
            langSpinner.visibility = View.GONE
            val ivWave = splashBinding.ivWave
            ivWave.visibility = View.GONE
            val logoAnimation = AnimationUtils.loadAnimation(applicationContext, R.anim.translate_from_middle_to_middle)
            splashBinding.logo.startAnimation(logoAnimation)

            // The count lives in the handler instance, so it starts again at zero each time the
            // activity is created.
            messageHandler = object : Handler() {
                internal var messageCount = 0

                override fun handleMessage(msg: Message) {
                    if (msg.what == doneMessage) {
                        messageCount++
                        if (messageCount == numberOfTasks) {
                            navigateToHome()
                        }
                    }
                }
            }
            startUserSync(list[0])

        } else {
            val backgroundView = splashBinding.backgroundView
            backgroundView.visibility = View.GONE


            playBackgroundVideo()
            startIntroAnimations()
            setupViewPager()

            val launchIntent = intent
            // Verification and reset links start their screen on top of the splash, which stays
            // open underneath.
            if (launchIntent.hasExtra("confirmCode")) {
                val nextIntent = Intent(this, EmailVerifyActivity::class.java)
                nextIntent.putExtra("email", launchIntent.getStringExtra("email"))
                nextIntent.putExtra("verificationCode", launchIntent.getStringExtra("verificationCode"))
                nextIntent.putExtra("username", launchIntent.getStringExtra("username"))

                startActivity(nextIntent)

            } else if (launchIntent.hasExtra("resetPassword")) {
                val nextIntent = Intent(this, ForgotPasswordResetCodeActivity::class.java)
                nextIntent.putExtra("email", launchIntent.getStringExtra("email"))
                nextIntent.putExtra("verificationCode", launchIntent.getStringExtra("verificationCode"))
                startActivity(nextIntent)

            }

        }

    }

    override fun onResume() {
        super.onResume()
        splashBinding.vw?.resume()
    }

    override fun onUserInteraction() {
        super.onUserInteraction()
        userInteracted = true
    }

    override fun setApplicationLanguage() {
        val activityRes = getResources()
        val activityConf = activityRes.configuration
        // Applies the stored language code to both the activity and application resources, so
        // strings loaded later through either context use it.
        val newLocale = Locale(MoblyPrefHelper(MoblyApp.getInstance().appContext).userLanguageCode)
        activityConf.setLocale(newLocale)
        activityRes.updateConfiguration(activityConf, activityRes.displayMetrics)

        val applicationRes = this.applicationContext.resources
        val applicationConf = applicationRes.configuration
        applicationConf.setLocale(newLocale)
        applicationRes.updateConfiguration(applicationConf,
                applicationRes.displayMetrics)
    }

    /**
     * Stores the policy and its features, sets hasClassicInsurance from the type, and sends
     * exactly one `doneMessage` in each callback.
     */
    fun getInsurancePolicy(polisNo: String, user: User) {
        MoblyRestClient(4).getInsurancePolicy(polisNo, object : CustomCallback<InsurancePolicy> {

            override fun onFailed(throwable: Throwable) {
                messageHandler?.sendEmptyMessage(doneMessage)
            }

            override fun onUnauthorized() {
                messageHandler?.sendEmptyMessage(doneMessage)
            }

            override fun onSuccess(responseBody: InsurancePolicy) {
                responseBody.save()
                // loadCarsForUser deleted every policy beforehand, so the first row read here is
                // the one just saved; its stored features are cleared before the new ones are
                // linked.
                SQLite.select().from(InsurancePolicy::class).queryList(FlowManager.getDatabaseForTable(InsurancePolicy::class.java))[0].policyFeatures?.forEach {
                    it.delete()
                }

                responseBody.features!!.forEach { it.policy = responseBody; it.save() }

                // PAY_PER_MILE gives 0 and FIXED gives 1; any other type leaves the flag as it was
                // and the user is not saved again.
                if (responseBody.insuranceType == "PAY_PER_MILE") {
                    user.hasClassicInsurance = 0

                    var databaseForTable =FlowManager.getDatabaseForTable(User::class.java)
                    var modelAdpater = FlowManager.getModelAdapter<User>(User::class.java)
                    modelAdpater.save(user,databaseForTable)

                } else if (responseBody.insuranceType == "FIXED") {
                    user.hasClassicInsurance = 1

                    var databaseForTable =FlowManager.getDatabaseForTable(User::class.java)
                    var modelAdpater = FlowManager.getModelAdapter<User>(User::class.java)
                    modelAdpater.save(user,databaseForTable)

                }

                messageHandler?.sendEmptyMessage(doneMessage)
            }
        })
    }

    fun getUserDetails(accessToken: String) {
        AWSHelper.getUserDetails()
        MoblyRestClient(2).getUserDetailsFromCognito(accessToken, object : CustomCallback<UserAttributes> {

            override fun onFailed(throwable: Throwable) {
                val details = JSONObject()
                details.put("get user details", "failed " + throwable.message)
                MoblyAnalytics.log("visit splash", details)
            }

            override fun onUnauthorized() {
                // On 401 the Cognito token is refreshed, attached to the client, and the request
                // retried with the new access token; a failed refresh ends the attempt silently.
                MoblyRestClient.getInstance().refreshCognitoToken(object : RefreshCognitoTokenListener {
                    override fun onSuccess(newToken: CognitoToken) {
                        MoblyRestClient.getInstance().addCognitoInterceptor(newToken)
                        getUserDetails(newToken.accessToken)
                    }

                    override fun onError() {

                    }
                })
            }

            override fun onSuccess(responseBody: UserAttributes) {
                val user = UserUtils.createUserFromAttributesList(responseBody)
                // An empty locale leaves the stored language unchanged.
                if (user.locale.length > 0) {
                    MoblyPrefHelper(MoblyApp.getInstance().appContext).userLanguageCode = user.locale
                }

                // Saves the user built from Cognito attributes rather than the stored one that
                // loadCarsForUser is updating.
                var databaseForTable =FlowManager.getDatabaseForTable(User::class.java)
                var modelAdpater = FlowManager.getModelAdapter<User>(User::class.java)
                modelAdpater.save(user,databaseForTable)
            }
        })
    }

    /**
     * Takes a View so it can be bound as a click handler from the layout; the splash stays open
     * under the login screen.
     */
    fun startLoginActivity(view: View) {
        val loginIntent = Intent(this, LoginActivity::class.java)
        startActivity(loginIntent)
    }

    fun startRegisterActivity(view: View) {
        val registerIntent = Intent(this, RegisterActivity::class.java)
        startActivity(registerIntent)
    }
}
