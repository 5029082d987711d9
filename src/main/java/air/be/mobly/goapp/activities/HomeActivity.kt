/*
 * Runs the app's main tabbed screen: it reads the stored User to set isPremium and hasInsurance,
 * builds a TabLayout and a HomeAdapter-backed ViewPager from those flags, and later swaps single
 * pages in place as assistance, trips and payment states change. Data comes in from REST
 * callbacks, push-notification broadcasts, launch intents and DBFlow tables. It goes out through
 * MoblyPrefHelper, sticky EventBus events and saved models. onCreate must set both flags before
 * setupTabLayout, and tabLayout and adapter must exist before any change or goTo method runs.
 * EventBus is registered only between onStart and onStop, and the broadcast receivers only between
 * onResume and onPause.
 */
package air.be.mobly.goapp.activities

import air.be.mobly.goapp.MoblyAnalytics
import air.be.mobly.goapp.MoblyApp
import air.be.mobly.goapp.MoblyPrefHelper
import air.be.mobly.goapp.MoblyUtils
import air.be.mobly.goapp.NetworkSchedulerService
import air.be.mobly.goapp.R
import air.be.mobly.goapp.activities.assistance.AssistanceFeedbackActivity
import air.be.mobly.goapp.activities.assistance_abroad.AbroadAssistanceS1Activity
import air.be.mobly.goapp.adapters.HomeAdapter
import air.be.mobly.goapp.adapters.models.ContactItem
import air.be.mobly.goapp.databinding.ActivityHomeBinding
import air.be.mobly.goapp.events.BatteryWastageEvent
import air.be.mobly.goapp.events.ChangeCarEvent
import air.be.mobly.goapp.events.InsuranceEvent
import air.be.mobly.goapp.events.PagerDialogViewDismissEvent
import air.be.mobly.goapp.events.ServerErrorEvent
import air.be.mobly.goapp.events.WeeklyStatisticsEvent
import air.be.mobly.goapp.fragments.AssistanceFragment
import air.be.mobly.goapp.fragments.AssistancePaymentProcessingFragment
import air.be.mobly.goapp.fragments.BlogHomeFragment
import air.be.mobly.goapp.fragments.FragmentHome
import air.be.mobly.goapp.fragments.InsuranceQuoteFragment
import air.be.mobly.goapp.fragments.NoTripsFragment
import air.be.mobly.goapp.fragments.ProfileFragment
import air.be.mobly.goapp.fragments.DortelorTripsFragment
import air.be.mobly.goapp.fragments.TripsBaseFragment
import air.be.mobly.goapp.fragments.TripsForFreemium
import air.be.mobly.goapp.fragments.assistance_notif.AssistanceErrorFragment
import air.be.mobly.goapp.fragments.assistance_notif.AssistanceFindingMechanicFragment
import air.be.mobly.goapp.fragments.assistance_notif.AssistanceHelpArrivedFragment
import air.be.mobly.goapp.fragments.assistance_notif.AssistanceHelpOnWayFragment
import air.be.mobly.goapp.fragments.assistance_notif.AssistanceSuccessFragment
import air.be.mobly.goapp.models.BatteryWastageModel
import air.be.mobly.goapp.models.DialogTypeEnum
import air.be.mobly.goapp.models.EA.AbroadInsunraceListRespose
import air.be.mobly.goapp.models.EA.AbroadInsuranceListObject
import air.be.mobly.goapp.models.InsurancePolicy
import air.be.mobly.goapp.models.LEZModel
import air.be.mobly.goapp.models.car.Dongle
import air.be.mobly.goapp.models.car.DongleDTCEvent
import air.be.mobly.goapp.models.lez.LEZNotificationModel
import air.be.mobly.goapp.models.trips.SingleTrip
import air.be.mobly.goapp.models.trips.Trips
import air.be.mobly.goapp.models.user.User
import air.be.mobly.goapp.network.CustomCallback
import air.be.mobly.goapp.network.MoblyRestClient
import air.be.mobly.goapp.network.post_models.EA.DiagnoseEARequestModel
import air.be.mobly.goapp.network.post_models.EA.SendOrderEARequestModel
import air.be.mobly.goapp.network.post_models.RegisterTokenInMCCPRequestModel
import air.be.mobly.goapp.viewUtils.dialog.MoblyDialogView

import android.Manifest
import android.app.Activity
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.provider.ContactsContract
import android.text.Html
import android.util.Log
import android.view.Window
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.dbflow5.config.FlowManager
import com.dbflow5.query.SQLite
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.internal.LinkedTreeMap
import com.mapbox.android.core.permissions.PermissionsListener
import com.mapbox.android.core.permissions.PermissionsManager
import com.dortelor.sdk.InitState
import com.dortelor.sdk.SdkStatus
import com.dortelor.sdk.Dortelor
import com.valrebex.networking.Configuration
import com.valrebex.networking.GsonDeserializer
import com.valrebex.networking.VimeoClient

import java.util.Calendar
import java.util.Date
import java.util.Locale

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements PermissionsListener so the Mapbox PermissionsManager reports back through
 * onPermissionResult and onExplanationNeeded. The view binding comes from BaseActivity as
 * activityDataBinding, which setupTabLayout reads for the tab layout and the pager.
 */
class HomeActivity : BaseActivity<ActivityHomeBinding>(), PermissionsListener {
    /**
     * Weekly mileage results that travel together in WeeklyStatisticsEvent. loadDongleStatistics
     * or getOtherMileageStatisticsForWeeklyGraph fills them. loadDongleStatistics leaves a field
     * unchanged, null at first, when its request fails.
     */
    private var otherStatistics: JsonObject? = null
    private var carStatistics: JsonObject? = null
    /**
     * Set when EnableLocationActivity returns anything but RESULT_OK. onResume then sends the user
     * to SettingsLocationActivity instead of asking again. Nothing in this class sets it back to
     * false.
     */
    private var locationEnableDeclined = false
    /**
     * Request code for EnableLocationActivity. onActivityResult tells it apart from the contact
     * picker's 998, so the two values must stay different.
     */
    val LOCATION_RESULT = 987

    /**
     * Completion counter used by loadDongleStatistics. That method sets NUMBER_OF_TASKS to 2 and
     * resets completedTasks. Each request callback sends a message whose what equals
     * taskCompletedMessage (0), and the handler posts WeeklyStatisticsEvent once completedTasks
     * reaches 2. Success, failure and unauthorized answers all count, so the event goes out after
     * both requests have answered in any way.
     */
    private var NUMBER_OF_TASKS = 0
    private var taskCompletedMessage = 0

    private var completedTasks = 0

    /**
     * Diagnostic codes handed to DiagnosticsErrorActivity by goToDiagnostics. loadActiveDTCEvents
     * replaces the whole list with the car's active dongle events, while addBatteryLowEvent and
     * addBatteryWastageEvent append locally built entries. Loading after adding therefore drops
     * those entries.
     */
    var activeDTCEvents = arrayListOf<DongleDTCEvent>()
    /**
     * Chooses between DiagnosticsErrorActivity and DiagnosticsActivity. It is set from the launch
     * intent and turned on by the battery event helpers.
     */
    var userHasDTCEvents = false
    var hasLowBattery = false
    var hasWastageBattery = false
    var hasInsurance = false
    /**
     * True for premium users and for any user with a policy number. It decides which tabs are
     * built and whether the page the change methods replace sits at index 2 (premium) or at index
     * 1 (not premium).
     */
    var isPremium = false

    /**
     * Recreated by each loadDongleStatistics call. Callbacks read this field only when they
     * answer, so every reply reaches the handler of the latest call. The no-argument Handler binds
     * to the creating thread's looper, here the main thread.
     */
    private var mHandler: Handler? = null

    /**
     * Both are set in setupTabLayout. A change or goTo method called before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var tabLayout: TabLayout
    private lateinit var adapter: HomeAdapter

    /**
     * Assigned only by changeWithFindAssistanceFragment and kept so that
     * changeWithAssistanceOnTheWayFragment can stop its timers. The isInitialized check there
     * covers the case where it was never set.
     */
    private lateinit var assistanceFindMechanicFragment: AssistanceFindingMechanicFragment

    /**
     * Last non-empty trips answer stored by getTrips. getTripsList and changeWithTripsFragment
     * read it.
     */
    private var tripsResponse: Trips? = null

    /**
     * Logs the Dortelor SDK status whenever a local ACTION_DORTELOR_STATUS_UPDATE broadcast
     * arrives. It is registered in onResume or onPermissionResult and unregistered in onPause.
     */
    private val statusUpdateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            logDortelorStatus()
        }
    }

    /**
     * Handles local push-notification broadcasts while the activity is resumed. The extras are
     * tested in order and the first match wins: an assistance status in data, then outsideBelgium,
     * then userHasReturned, then refreshDTCCodes.
     */
    private val notificationReceiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {

            if (intent.hasExtra("data")) {
                val data = intent.extras?.getString("data")
                // The data extra must hold a JSON object string. handleAssistanceStatus reads its
                // Status and EDA keys.
                val msg = JSONObject(data)
                handleAssistanceStatus(msg)

            } else if (intent.hasExtra("outsideBelgium")) {
                adapter.notifyDataSetChanged()

            } else if (intent.hasExtra("userHasReturned")) {
                adapter.notifyDataSetChanged()

            } else if (intent.hasExtra("refreshDTCCodes")) {
                // Within a refreshDTCCodes broadcast, only one of battery low, LEZ or battery
                // wastage is handled, checked in that order. The pager is refreshed in every case.
                if (intent.hasExtra("showBatteryLow")){
                    addBatteryLowEvent()
                } else if (intent.hasExtra("lezString")) {
                    val model = parseLezModel(intent.extras?.getString("lezString"))
                    showLezPopup(model)
                } else if (intent.hasExtra("batteryWastage")){
                    addBatteryWastageEvent()
                }
                adapter.notifyDataSetChanged()
            }
        }
    }


    /**
     * Handles request 999 only. When READ_CONTACTS is granted, it opens the phone picker under
     * request 998, whose answer onActivityResult stores. A denial or an empty grant array does
     * nothing.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 999) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                val contactPickerIntent = Intent(
                    Intent.ACTION_PICK,
                    ContactsContract.Contacts.CONTENT_URI
                )
                // With the phone content type, the picker returns a phone-number row, which lets
                // the projection in onActivityResult read both DISPLAY_NAME and NUMBER.
                contactPickerIntent.type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
                startActivityForResult(contactPickerIntent, 998)
            }
        }
    }

    /**
     * Only checks READ_CONTACTS; it requests nothing.
     */
    fun hasContactsPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.READ_CONTACTS
        ) == PackageManager.PERMISSION_GRANTED
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A declined location screen only sets the flag; the next onResume acts on it.
        if (requestCode == LOCATION_RESULT) {
            if (resultCode != Activity.RESULT_OK) {
                locationEnableDeclined = true
            }
        } else if (requestCode == 998) {
            // Reads the first row's name and number from the picked contact and saves it as a
            // ContactItem with orderNo 1 through the DBFlow model adapter. Only then is the crash
            // contact marked as added. A cancelled pick, a null uri or an empty cursor saves
            // nothing.
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    val contactData = data.data
                    if (contactData != null) {

                        val projection = arrayOf(
                            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                            ContactsContract.CommonDataKinds.Phone.NUMBER
                        )

                        val cursor =
                            contentResolver.query(contactData, projection, null, null, null)
                        if (cursor != null && cursor.moveToFirst()) {
                            val nameIndex =
                                cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)
                            val phoneNumberIndex =
                                cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
                            val contactName = cursor.getString(nameIndex)
                            val contactNumber = cursor.getString(phoneNumberIndex)

                            val contact = ContactItem(contactName, contactNumber)
                            contact.orderNo = 1
                            val db = FlowManager.getDatabaseForTable(ContactItem::class.java)
                            FlowManager.getModelAdapter<ContactItem>(ContactItem::class.java)
                                .save(contact, db)

                            MoblyPrefHelper(this).isCrashContactAdded = true
                        }

                        // Closed outside the moveToFirst check, so an empty result is released as
                        // well.
                        cursor?.close()
                    }
                }
            }
        }
    }

    /**
     * The change methods below each replace one pager page in place: the page at index 2 when
     * isPremium, else the page at index 1. They then notify the adapter so the ViewPager rebuilds.
     * Tab icons and titles are not touched. This one shows AssistanceErrorFragment and then
     * selects that tab.
     */
    fun changeWithAssistanceError() {
        if (isPremium) {
            adapter.removeFragment(2)
            adapter.addFragment(AssistanceErrorFragment(), 2)
        } else {
            adapter.removeFragment(1)
            adapter.addFragment(AssistanceErrorFragment(), 1)
        }
        adapter.notifyDataSetChanged()

        goToAssistanceTab()
    }

    /**
     * Does the same swap to AssistanceErrorFragment as changeWithAssistanceError, but leaves the
     * selected tab where it is.
     */
    fun changeWithAssistanceFailedFragment() {
        if (isPremium) {
            adapter.removeFragment(2)
            adapter.addFragment(AssistanceErrorFragment(), 2)
        } else {
            adapter.removeFragment(1)
            adapter.addFragment(AssistanceErrorFragment(), 1)
        }
        adapter.notifyDataSetChanged()

    }

    /**
     * Puts AssistanceFragment back in the assistance slot. When startFeedbackActivity is true, it
     * also opens AssistanceFeedbackActivity on top. No tab is selected here.
     */
    fun changeWithAssistanceFragment(startFeedbackActivity: Boolean) {
        if (isPremium) {
            adapter.removeFragment(2)
            adapter.addFragment(AssistanceFragment(), 2)
        } else {
            adapter.removeFragment(1)
            adapter.addFragment(AssistanceFragment(), 1)
        }
        adapter.notifyDataSetChanged()
        if (startFeedbackActivity) {
            startAssistanceFeedbackActivity()
        }
    }

    fun changeWithAssistanceHelpArrived() {
        if (isPremium) {
            adapter.removeFragment(2)
            adapter.addFragment(AssistanceHelpArrivedFragment(), 2)
        } else {
            adapter.removeFragment(1)
            adapter.addFragment(AssistanceHelpArrivedFragment(), 1)
        }
        adapter.notifyDataSetChanged()

        goToAssistanceTab()
    }

    /**
     * minutes comes from the EDA field of a RUN status. The finding-mechanic page's two timers are
     * stopped before that page is replaced; the check skips this when no such page was created in
     * this activity. The on-the-way page is then built with the value and its tab is selected.
     */
    fun changeWithAssistanceOnTheWayFragment(minutes: Long) {
        if (this::assistanceFindMechanicFragment.isInitialized) {
            assistanceFindMechanicFragment.countDownTimer.stopTimer()
            assistanceFindMechanicFragment.newCountDownTimer.stopTimer()
        }

        if (isPremium) {
            adapter.removeFragment(2)
            adapter.addFragment(AssistanceHelpOnWayFragment.newInstance(minutes), 2)
        } else {
            adapter.removeFragment(1)
            adapter.addFragment(AssistanceHelpOnWayFragment.newInstance(minutes), 1)
        }
        adapter.notifyDataSetChanged()

        goToAssistanceTab()
    }

    fun changeWithAssistanceSuccess() {
        if (isPremium) {
            adapter.removeFragment(2)
            adapter.addFragment(AssistanceSuccessFragment(), 2)
        } else {
            adapter.removeFragment(1)
            adapter.addFragment(AssistanceSuccessFragment(), 1)
        }
        adapter.notifyDataSetChanged()

        goToAssistanceTab()
    }

    /**
     * Keeps a reference to the new AssistanceFindingMechanicFragment so that a later RUN status
     * can stop its timers. It does not change the selected tab; goToAssistanceTabAndChange selects
     * the tab before calling here.
     */
    fun changeWithFindAssistanceFragment() {
        if (isPremium) {
            adapter.removeFragment(2)
            assistanceFindMechanicFragment = AssistanceFindingMechanicFragment()
            adapter.addFragment(assistanceFindMechanicFragment, 2)
        } else {
            adapter.removeFragment(1)
            assistanceFindMechanicFragment = AssistanceFindingMechanicFragment()
            adapter.addFragment(assistanceFindMechanicFragment, 1)
        }
        adapter.notifyDataSetChanged()

    }

    /**
     * The trips-related swaps use fixed indexes whatever isPremium is: 1 for trips and 2 for the
     * quote page.
     */
    fun changeWithNoTripsFragment() {
        adapter.removeFragment(1)
        adapter.addFragment(NoTripsFragment(), 1)
        adapter.notifyDataSetChanged()
    }

    fun changeWithQuoteFragment() {
        adapter.removeFragment(2)
        adapter.addFragment(InsuranceQuoteFragment(), 2)
        adapter.notifyDataSetChanged()
    }

    fun changeWithTripsForFreemiumFragment() {
        adapter.removeFragment(1)
        adapter.addFragment(TripsForFreemium(), 1)
        adapter.notifyDataSetChanged()
    }

    /**
     * Picks the trips page from hasClassicInsurance. 0 always gives TripsBaseFragment. 1 gives
     * TripsBaseFragment when a dongle is stored, otherwise DortelorTripsFragment with the loaded
     * trips. Any other value, or no user at all, gives TripsBaseFragment only with a dongle;
     * otherwise NoTripsFragment is put back in slot 1.
     */
    fun changeWithTripsFragment() {
        // Slot 1 is removed before the choice, so each branch must add a page back. The
        // DortelorTripsFragment branch needs tripsResponse to be set; the getTrips callbacks set
        // it just before calling here.
        adapter.removeFragment(1)

        val dbFreemium = SQLite.select().from(Dongle::class).queryList(
            FlowManager.getDatabaseForTable(
                Dongle::class.java
            )
        )
        // getCurrentUser runs a fresh query on each call, so the user is read twice. With no user,
        // both comparisons fail and the final branch is taken.
        if (getCurrentUser()?.hasClassicInsurance == 0){
            adapter.addFragment(TripsBaseFragment(), 1)
        }else {
            if (getCurrentUser()?.hasClassicInsurance == 1){
                if (dbFreemium.size > 0) {
                    adapter.addFragment(TripsBaseFragment(), 1)
                } else {
                    adapter.addFragment(DortelorTripsFragment.newInstance(tripsResponse!!), 1)
                }
            }else {
                if (dbFreemium.size > 0) {
                    adapter.addFragment(TripsBaseFragment(), 1)
                } else {
                    adapter.addFragment(NoTripsFragment(), 1)
                }
            }
        }

        adapter.notifyDataSetChanged()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before any content is set, so this comes before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_home)



        PermissionsManager(this)

        VimeoClient.initialize(
            Configuration.Builder(
                "YOUR_VIMEO_CLIENT_ID",
                "YOUR_VIMEO_CLIENT_SECRET",
                "private public interact"
            ).setCacheDirectory(MoblyApp.getInstance().getAppContext().cacheDir)
                .setGsonDeserializer(GsonDeserializer())
                .build()
        )

        // check if user payed for insurance or is premium

        getCurrentUser()?.let {
            // With an empty polisNumber and isPremium false, the user gets the two-tab layout. Any
            // non-empty polisNumber sets both flags and, in setupTabLayout, gives the five-tab
            // layout with the insurance tab. Without a stored user, both flags stay false.
            hasInsurance = it.polisNumber.isNotEmpty()
            isPremium = it.isPremium || hasInsurance
        }

        // Insurance policy, trips and statistics are fetched only for users with the matching
        // flags; blog posts are fetched for everyone.
        if (hasInsurance) {
            getInsurancePolicy()
        }
        if (isPremium) {
            // Asks for the first 15 trips, starting at offset 0.
            getTrips(15, 0)
            getHomeStatistics()
            getCurrentDayStatistics()
        }

        getBlogPosts()

        if (intent.hasExtra("userHasDTCEvents")) {
            // Once hasExtra is true the extras bundle exists. getBoolean falls back to false if
            // the value is not a boolean.
            userHasDTCEvents = intent.extras?.getBoolean("userHasDTCEvents")!!
            if (userHasDTCEvents) {
                loadActiveDTCEvents()
            }
        }

        // A LEZ payload from the launch intent takes the same path as the notification receiver:
        // it is parsed and turned into a saved LEZModel.
        if (intent.hasExtra("lezString")) {
            val model = parseLezModel(intent.extras?.getString("lezString"))
            showLezPopup(model)
        }

        if (intent.hasExtra("openBlog")) {
            startActivity(Intent(this, BlogActivity::class.java))
        }

        // The 100 ms delay moves this work until after onCreate returns, because tabLayout and
        // adapter are only set by setupTabLayout further down. The slot page is replaced by
        // AssistancePaymentProcessingFragment. That fragment is built from isAbroad (read into
        // year), the send-order model and assistanceId; when a diagnoses model is present, it is
        // first passed to createModel.
        if (intent.hasExtra("goToPaymentProcessing")) {
            Handler().postDelayed({
                // getInt returns 0 when isAbroad is absent, so year is null only if the extras
                // bundle itself is.
                val year = intent.extras?.getInt("isAbroad")
                val sendOrderEAModel =
                    intent.extras?.getParcelable<SendOrderEARequestModel>("sendOrderEARequestModel")
                val diagnosesModel =
                    intent.extras?.getParcelable<DiagnoseEARequestModel>("diagnosesRequestModel")
                val orderId = intent.extras?.getString("assistanceId")

                var fragment: AssistancePaymentProcessingFragment? = null
                if (year != null && sendOrderEAModel != null && orderId != null) {
                    if (diagnosesModel != null) {
                        sendOrderEAModel.createModel(diagnosesModel)
                    }
                    fragment =
                        AssistancePaymentProcessingFragment.newInstance(
                            year,
                            sendOrderEAModel,
                            orderId
                        )
                }
                // If sendOrderEARequestModel or assistanceId is missing, fragment stays null: the
                // slot is removed and nothing is added in its place. Here the tab is selected
                // before the swap.
                if (isPremium) {
                    tabLayout.getTabAt(2)?.select()
                    adapter.removeFragment(2)
                    if (fragment != null) {
                        adapter.addFragment(fragment, 2)
                    }
                } else {
                    tabLayout.getTabAt(1)?.select()
                    adapter.removeFragment(1)
                    if (fragment != null) {
                        adapter.addFragment(fragment, 1)
                    }
                }
                adapter.notifyDataSetChanged()
            }, 100)
        }

        // Delayed for the same reason as above. Both inner extras may be present; in that case the
        // finding-mechanic page is shown first and then replaced by AssistanceFragment.
        if (intent.hasExtra("goToAssistance")) {
            Handler().postDelayed({
                if (intent.hasExtra("changeWithFindingAssistance")) goToAssistanceTabAndChange()
                if (intent.hasExtra("changeWithAssistanceOutsideBe")) { changeWithAssistanceFragment(false); goToAssistanceTab() }
            }, 100)
        }

        // Must run after isPremium and hasInsurance are set above and before the direct change
        // calls below, which need tabLayout and adapter.
        setupTabLayout()

        // A launch intent carries either an assistance status or the abroad flag; data wins when
        // both are present.
        if (intent.hasExtra("data")) {
            val data = intent.extras?.getString("data")
            val msg = JSONObject(data)
            handleAssistanceStatus(msg)
        } else if (intent.hasExtra("outsideBelgium")) {
            startActivity(Intent(this, AbroadAssistanceS1Activity::class.java))
        }

        // Scheduled on every creation. JobScheduler replaces a pending job that has the same id,
        // which is 0 here.
        scheduleNetworkJob()

        // get abroad insurance
        fetchAbroadInsurances()

        checkBatteryWastage()

        // The token is sent only while fcmTokenRegisterd is false. That flag turns true only after
        // a successful call, so a failed attempt is retried on the next creation.
        if (MoblyPrefHelper(this).fcmToken != null) {
            Log.e("MOBLY", "send token to MCCP")
            if (!MoblyPrefHelper(this).fcmTokenRegisterd) {
                registerTokenInMCCP2()
            }
        }

        // Restores the battery-low diagnostic from preferences, so it comes back after a restart
        // as long as the flag stays set.
        if (MoblyPrefHelper(this).userHasBatteryLow) {
            addBatteryLowEvent()
        }
    }


    override fun onDestroy() {
        super.onDestroy()
    }


    /**
     * Adds the battery-wastage diagnostic when the server reports it. With no current car,
     * getCurrentCar()?.id.toString() sends the string "null" as the id. Failures and unsuccessful
     * responses change nothing.
     */
    fun checkBatteryWastage() {
        val api = MoblyRestClient(3)


        api.getBatteryWastage(
            getCurrentCar()?.id.toString(),
            object : Callback<BatteryWastageModel> {
                override fun onResponse(
                    call: Call<BatteryWastageModel>,
                    response: Response<BatteryWastageModel>
                ) {
                    if (response.isSuccessful) {
                        response.body()?.let {
                            if (it.batteryWastage) {
                                addBatteryWastageEvent()
                            }
                        }
                    }
                }

                override fun onFailure(call: Call<BatteryWastageModel>, t: Throwable) {
                }
            })

    }

    /**
     * Today's mileage is requested only for the first stored dongle's IMEI. With no dongle,
     * nothing is requested.
     */
    fun getCurrentDayStatistics() {
        // check if we have a dongle
        val db = FlowManager.getDatabaseForTable(Dongle::class.java)
        val dongleList = SQLite.select().from(Dongle::class).queryList(db)

        if (dongleList.size > 0) {
            val imei = dongleList[0].imei.toString()

            val api = MoblyRestClient(3)
            api.getTodayTotalMileage(imei, CurrentDayStatisticsCallback())
        }
    }

    fun getBlogPosts() {
        val api = MoblyRestClient(5)

        // With no stored language, lan.toString() sends the text "null".
        val lan = MoblyPrefHelper(MoblyApp.getInstance().getAppContext()).userLanguageCode?.toLowerCase()

        api.getBlogPosts("1", "1", "1", lan.toString(), BlogPostsCallback())
    }

    val currentUser: User? @JvmName("currentUser") get() = getCurrentUser()

    /**
     * Returns the first User row, or null when the table is empty.
     */
    fun getCurrentUser(): User? {
        val userList = SQLite.select().from(User::class).queryList(
            FlowManager.getDatabaseForTable(
                User::class.java
            )
        )
        if (userList.size > 0) {
            return userList[0]
        }

        return null
    }

    /**
     * Maps a pushed assistance Status to a page swap: RUN shows help on the way with the EDA
     * minutes, OVR help arrived, CLS success and ERR the error page. A missing Status or any other
     * value changes nothing. EDA must be a string of digits; for example "12" gives 12.
     */
    fun handleAssistanceStatus(msg: JSONObject) {
        if (msg.has("Status")){
            // get returns Any, and the == comparisons below use equals, so only a string value can
            // match.
            val status = msg.get("Status")
            if (status == "RUN") {
                val edaText = msg.get("EDA") as String
                val eda: Long = edaText.toLong()
                changeWithAssistanceOnTheWayFragment(eda)
            } else if (status == "OVR") {
                changeWithAssistanceHelpArrived()
            } else if (status == "CLS") {
                changeWithAssistanceSuccess()
            } else if (status == "ERR") {
                changeWithAssistanceError()
            }
        }
    }

    fun setupTabLayout() {
        // Tab order and page order must match. Premium tabs are my_car, trips, insurance (only
        // with a policy), blog and me. They are backed by FragmentHome, NoTripsFragment,
        // InsuranceQuoteFragment when insured, BlogHomeFragment and ProfileFragment. Other users
        // get my_car and blog, backed by FragmentHome and BlogHomeFragment.
        tabLayout = activityDataBinding.tabLayout

        if (isPremium) {


            val myCarTab = tabLayout.newTab()
            myCarTab.tag = "my_car"
            myCarTab.setCustomView(R.layout.layout_menu_my_car)
            tabLayout.addTab(myCarTab)

            val tripsTab = tabLayout.newTab()
            tripsTab.setCustomView(R.layout.layout_menu_trips)
            tripsTab.tag = "trips"
            tabLayout.addTab(tripsTab)

            // insurance
            if (hasInsurance) {
                val insuranceTab = tabLayout.newTab()
                insuranceTab.setCustomView(R.layout.layout_menu_challanges)
                insuranceTab.tag = "insurance"
                tabLayout.addTab(insuranceTab)
            }
            // blog
            val blogTab = tabLayout.newTab()
            blogTab.setCustomView(R.layout.layout_menu_blog)
            blogTab.tag = "blog"
            tabLayout.addTab(blogTab)

            // me
            val meTab = tabLayout.newTab()
            meTab.setCustomView(R.layout.layout_menu_me)
            meTab.tag = "me"
            tabLayout.addTab(meTab)

            // Selecting or unselecting a tab with a known tag only switches its icon font and
            // colors; reselecting does nothing.
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(p0: TabLayout.Tab?) {
                    if (p0 == null) return

                    if (p0.tag == "my_car") {
                        highlightTab(p0)
                    } else if (p0.tag == "trips") {
                        highlightTab(p0)
                    } else if (p0.tag == "insurance") {
                        highlightTab(p0)
                    } else if (p0.tag == "blog") {
                        highlightTab(p0)
                    } else if (p0.tag == "me") {
                        highlightTab(p0)
                    }
                }

                override fun onTabReselected(p0: TabLayout.Tab?) {

                }

                override fun onTabUnselected(p0: TabLayout.Tab?) {
                    if (p0 == null) return

                    if (p0.tag == "my_car") {
                        unhighlightTab(p0)
                    } else if (p0.tag == "trips") {
                        unhighlightTab(p0)
                    } else if (p0.tag == "insurance") {
                        unhighlightTab(p0)
                    } else if (p0.tag == "blog") {
                        unhighlightTab(p0)
                    } else if (p0.tag == "me") {
                        unhighlightTab(p0)
                    }
                }
            })

            // The first addTab already selected this tab before the listener existed, so its
            // highlight has to be applied directly.
            highlightTab(myCarTab)

            // setup pagers

            val adapter = HomeAdapter(
                this,
                supportFragmentManager,
                tabLayout.tabCount,
                hasInsurance
            )

            // Within this branch the local adapter shadows the field; this assignment is what the
            // code after the if and every change method use. The adapter gets the tab count, which
            // equals the pages added below: 5 or 4 for premium, 2 otherwise.
            this.adapter = adapter

            adapter.addFragment(FragmentHome(), 0)
            // NoTripsFragment stays in place until getTrips finds trips and calls
            // changeWithTripsFragment.
            adapter.addFragment(NoTripsFragment(), 1)

            if (hasInsurance) {
                adapter.addFragment(InsuranceQuoteFragment(), 2)
                adapter.addFragment(BlogHomeFragment(), 3)
                adapter.addFragment(ProfileFragment(), 4)
            } else {
                adapter.addFragment(BlogHomeFragment(), 2)
                adapter.addFragment(ProfileFragment(), 3)
            }
        } else {
            val myCarTab = tabLayout.newTab()
            myCarTab.tag = "my_car"
            myCarTab.setCustomView(R.layout.layout_menu_my_car)
            tabLayout.addTab(myCarTab)

            // blog
            val blogTab = tabLayout.newTab()
            blogTab.setCustomView(R.layout.layout_menu_blog)
            blogTab.tag = "blog"
            tabLayout.addTab(blogTab)

            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(p0: TabLayout.Tab?) {
                    if (p0 == null) return

                    if (p0.tag == "my_car") {
                        highlightTab(p0)
                    } else if (p0.tag == "blog") {
                        highlightTab(p0)
                    }
                }

                override fun onTabReselected(p0: TabLayout.Tab?) {

                }

                override fun onTabUnselected(p0: TabLayout.Tab?) {
                    if (p0 == null) return

                    if (p0.tag == "my_car") {
                        unhighlightTab(p0)
                    } else if (p0.tag == "blog") {
                        unhighlightTab(p0)
                    }
                }
            })

            highlightTab(myCarTab)

            // setup pagers

            val adapter = HomeAdapter(
                this,
                supportFragmentManager,
                tabLayout.tabCount,
                hasInsurance
            )

            this.adapter = adapter

            adapter.addFragment(FragmentHome(), 0)
            adapter.addFragment(BlogHomeFragment(), 1)

        }


        // Outside the if, this refers to the field assigned in either branch. Setting the
        // offscreen limit to the tab count keeps every page created while the user moves between
        // tabs.
        activityDataBinding.viewPager.adapter = adapter
        activityDataBinding.viewPager.offscreenPageLimit = tabLayout.tabCount
        // Swipes move the tab selection through TabLayoutOnPageChangeListener, and the last
        // listener moves the pager when a tab is tapped, which keeps the two in step.
        activityDataBinding.viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))
        tabLayout.addOnTabSelectedListener(HomeTabSelectedListener())
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                activityDataBinding.viewPager.currentItem = tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

    }

    /**
     * Users with a dongle get their trips from getAllTrips, others from getDortelorTrips.
     * tripsResponse is cleared first, so getTripsList returns an empty list until a non-empty
     * answer arrives. Only count > 0 swaps the trips page; errors are ignored.
     */
    fun getTrips(callLimit: Int, callOffset: Int) {
        tripsResponse = null
        // check if we have a dongle
        val api = MoblyRestClient(3)

        val dongleList = SQLite.select().from(Dongle::class).queryList(
            FlowManager.getDatabaseForTable(
                Dongle::class.java
            )
        )
        if (dongleList.size > 0) {
            // Limit and offset are sent as strings.
            api.getAllTrips(callLimit.toString(), callOffset.toString(), object : CustomCallback<Trips> {

                override fun onSuccess(responseBody: Trips) {
                    if (responseBody.count > 0) {
                        this@HomeActivity.tripsResponse = responseBody
                        prefHelper.userHasTrips = true
                        Log.d("TRIPS", "GET TRIPS")
                        changeWithTripsFragment()
                    } else {
                        prefHelper.userHasTrips = false
                    }
                }

                override fun onUnauthorized() {}

                override fun onFailed(throwable: Throwable) {}
            })
        } else {
            api.getDortelorTrips(
                callLimit.toString(),
                callOffset.toString(),
                object :
                    CustomCallback<Trips> {
                    override fun onSuccess(responseBody: Trips) {
                        if (responseBody.count > 0) {
                            tripsResponse = responseBody
                            prefHelper.userHasTrips = true
                            Log.d("TRIPS", "GET TRIPS")
                            changeWithTripsFragment()
                        } else {
                            prefHelper.userHasTrips = false
                        }
                    }

                    override fun onUnauthorized() {

                    }

                    override fun onFailed(throwable: Throwable) {
                    }

                })
        }
    }

    val tripsList: ArrayList<SingleTrip> @JvmName("tripsList") get() = getTripsList()

    /**
     * The cast needs results to be an ArrayList at runtime; otherwise it throws
     * ClassCastException. With no stored response, a new empty list is returned.
     */
    fun getTripsList(): ArrayList<SingleTrip> {
        if (tripsResponse != null) {
            return tripsResponse!!.results as ArrayList<SingleTrip>
        }

        return arrayListOf<SingleTrip>()
    }

    /**
     * A stored policy is published as a sticky InsuranceEvent and ends the method, so the server
     * is asked only when no InsurancePolicy row exists. Taking [0] needs at least one User row;
     * onCreate calls this only when hasInsurance came from a stored user.
     */
    fun getInsurancePolicy() {
        // check if we have an existing polisnumber
        val user = SQLite.select().from(User::class).queryList(
            FlowManager.getDatabaseForTable(
                User::class.java
            )
        )[0]
        if (user.polisNumber.isNotEmpty()) {

            // check if we have an existing policy
            val insurancePolicyList = SQLite.select().from(InsurancePolicy::class).queryList(
                FlowManager.getDatabaseForTable(
                    InsurancePolicy::class.java
                )
            )
            if (insurancePolicyList.size > 0) {
                val event = InsuranceEvent(insurancePolicyList[0])
                EventBus.getDefault().postSticky(event)
                return
            }

            // else we fetch remote data
            val api = MoblyRestClient(4)
            api.getInsurancePolicy(user.polisNumber, InsurancePolicyCallback())
        }
    }

    /**
     * Requests weekly mileage for the given year from the first stored dongle and hands the answer
     * to WeeklyStatisticsCallback. Without a dongle, nothing is requested.
     */
    fun getMileageAndStatisticsForWeeklyGraph(yearToSearch: Int) {
        // check if we have a dongle
        val db = FlowManager.getDatabaseForTable(Dongle::class.java)
        val dongleList = SQLite.select().from(Dongle::class).queryList(db)

        if (dongleList.size > 0) {
            val imei = dongleList[0].imei.toString()

            val api = MoblyRestClient(3)
            api.getMileageStatistics(
                imei,
                yearToSearch.toString(),
                "week",
                WeeklyStatisticsCallback()
            )
        }
    }

    /**
     * Gives a tab the selected look: filled icon font and the primary color. The tab needs a
     * custom view with tv_icon and tv_title, as set by the menu layouts in setupTabLayout. A tab
     * without a custom view makes the !! throw.
     */
    fun highlightTab(tab: TabLayout.Tab) {
        val tabView = tab.customView!!
        val tvIcon = tabView.findViewById<TextView>(R.id.tv_icon)
        tvIcon.typeface = ResourcesCompat.getFont(applicationContext, R.font.fill)
        tvIcon.setTextColor(resources.getColor(R.color.colorPrimary))

        val tvTitle = tabView.findViewById<TextView>(R.id.tv_title)
        tvTitle.setTextColor(
            resources.getColor(R.color.colorPrimary)
        )
    }

    /**
     * Gives a tab the unselected look, the counterpart of highlightTab: line icon font and the
     * no_pass color.
     */
    fun unhighlightTab(tab: TabLayout.Tab) {
        val tabView = tab.customView!!
        val tvIcon = tabView.findViewById<TextView>(R.id.tv_icon)
        tvIcon.typeface = ResourcesCompat.getFont(applicationContext, R.font.line)
        tvIcon.setTextColor(resources.getColor(R.color.no_pass))

        val tvTitle = tabView.findViewById<TextView>(R.id.tv_title)
        tvTitle.setTextColor(
            resources.getColor(R.color.no_pass)
        )
    }

    /**
     * Only a successful answer reaches handleAbroadInsurances. Failed or unauthorized answers
     * leave the stored abroad-insurance preferences as they were.
     */
    fun fetchAbroadInsurances() {
        MoblyRestClient(3).getListOfAbroadInsurances(object : CustomCallback<AbroadInsunraceListRespose> {
            override fun onSuccess(responseBody: AbroadInsunraceListRespose) {
                this@HomeActivity.handleAbroadInsurances(responseBody.results)
            }

            override fun onFailed(throwable: Throwable) {
            }

            override fun onUnauthorized() {

            }

        })
    }

    /**
     * Walks the list until the first insurance that covers the current moment. It stores that
     * entry's number, its validity text and, when flagged as expiring, its end date, then stops.
     * Each earlier non-covering entry writes hasAbroadInsurance false, so the last write wins. For
     * example, an entry that ended five days ago followed by one covering today gives false, then
     * true. A null or empty list changes nothing and skips the refresh.
     */
    fun handleAbroadInsurances(insurances: List<AbroadInsuranceListObject>?) {
        if (insurances != null && insurances.isNotEmpty()){
            for (abroadInsurance in insurances){
                val fromDate: Date? = abroadInsurance.start?.let { MoblyUtils.getDateWithIsoFormat(it) }
                val toDate: Date?= abroadInsurance.end?.let { MoblyUtils.getDateWithIsoFormat(it) }
                val c = Date()

                // The range check returns false when either bound is null, so an entry without an
                // end date passes only if now equals its start to the millisecond.
                if (c == fromDate || isDateInBetweenIncludingEndPoints(fromDate,toDate,c)){
                    if (toDate != null) {
                        val diff = toDate.time - c.time
                        val days = diff / 1000 / 60 / 60 / 24
                        // dateAbroadExpiring is refreshed only when the expiring flag was already
                        // set elsewhere.
                        if (MoblyPrefHelper(this).abroadInsuranceIsExpiring){
                            MoblyPrefHelper(this).dateAbroadExpiring = MoblyUtils.getStringDateBlogFormat(toDate)
                        }
                    }
                    MoblyPrefHelper(this).hasAbroadInsurance = true
                    MoblyPrefHelper(this).abroadInsuranceNumber = abroadInsurance.policyNumber

                    val startDate :String? = fromDate?.let { MoblyUtils.getStringDefaultFormatWithDate(it) }
                    val endDate :String? = toDate?.let { MoblyUtils.getStringDefaultFormatWithDate(it) }
                    // Stored as "start - end" in the default format; a missing bound shows as null
                    // in the text.
                    MoblyPrefHelper(this).abroadValidity = "$startDate - $endDate"
                    if (MoblyPrefHelper(this).userLeftBelgium && MoblyPrefHelper(this).abroadInsuranceIsExpiring){
                        val date = MoblyPrefHelper(this).dateAbroadExpiring
                    }
                    break
                } else {
                    MoblyPrefHelper(this).hasAbroadInsurance = false
                }
            }
            // Refreshes the pages after the preference updates. This needs adapter, which exists
            // once onCreate has run.
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Formats the stored expiry date into the extend alert. Choosing extend opens the first abroad
     * assistance step and closes the dialog.
     */
    fun showExpiringContractPopUp(){
        val date = MoblyPrefHelper(this).dateAbroadExpiring
        val dialog = MoblyDialogView.newInstance(
            getString(R.string.abroad_extend_alert_title),
            Html.fromHtml(String.format(resources.getString(R.string.abroad_extend_alert_info), date)),
            22
        )

        dialog.setOnClickCallback(object : MoblyDialogView.OnClickCallback{
            override fun extendAbroad() {
                startActivity(Intent(this@HomeActivity, AbroadAssistanceS1Activity::class.java))
                dialog.dismiss()

            }
        })

        dialog.show(supportFragmentManager, "dialog")

    }

    /**
     * Inclusive range check: true when min <= date <= max. For example, with min and max one hour
     * apart, either end returns true and one millisecond past max returns false. A null bound
     * returns false.
     */
    fun isDateInBetweenIncludingEndPoints(min: Date?, max: Date?, date: Date): Boolean {
        if (min == null || max == null) return false
        return !(date.before(min) || date.after(max))
    }


    /**
     * Picks one of three routes to the weekly graph. Insured users with a dongle get car and
     * comparison figures from two parallel calls. Insured users without a dongle get one grouped
     * call, which is split in getOtherMileageStatisticsForWeeklyGraph. Everyone else goes through
     * getMileageAndStatisticsForWeeklyGraph. Each route uses the current calendar year.
     */
    fun getHomeStatistics() {
        if (hasInsurance) {
            // check if dongle
            val db = FlowManager.getDatabaseForTable(Dongle::class.java)
            val donglesList = SQLite.select().from(Dongle::class).queryList(db)
            if (!donglesList.isEmpty()) {
                loadDongleStatistics(donglesList, Calendar.getInstance(Locale.ENGLISH).get(Calendar.YEAR))
            } else {
                getOtherMileageStatisticsForWeeklyGraph(
                    Calendar.getInstance(Locale.ENGLISH).get(
                        Calendar.YEAR
                    )
                )
            }
        } else {
            getMileageAndStatisticsForWeeklyGraph(Calendar.getInstance(Locale.ENGLISH).get(Calendar.YEAR))
        }
    }

    /**
     * These tab indexes are fixed. getTabAt returns null for a missing index and ?.select() then
     * does nothing. So goToProfile works only in the five-tab layout, and index 2 is the insurance
     * tab only for insured premium users.
     */
    fun goToTripsTab() {
        tabLayout.getTabAt(1)?.select()
    }

    fun goToInsuranceTab() {
        tabLayout.getTabAt(2)?.select()
    }

    fun goToProfile(){
        tabLayout.getTabAt(4)?.select()
    }

    /**
     * Selects the slot the change methods use: index 2 for premium users, index 1 otherwise.
     */
    fun goToAssistanceTab() {
        if (isPremium) {
            tabLayout.getTabAt(2)?.select()
        } else {
            tabLayout.getTabAt(1)?.select()
        }
    }

    /**
     * Records in preferences that an assistance is in progress, with its start time. Only then
     * does it switch to the tab and put the finding-mechanic page there.
     */
    fun goToAssistanceTabAndChange() {
        prefHelper.assistanceInProgress = true
        prefHelper.assistanceStartTime = System.currentTimeMillis()

        if (isPremium) {
            tabLayout.getTabAt(2)?.select()
        } else {
            tabLayout.getTabAt(1)?.select()
        }

        changeWithFindAssistanceFragment()
    }

    /**
     * Non-premium users get the upgrade screen. Premium users with diagnostic codes get the error
     * screen, with activeDTCEvents passed as an extra. Other premium users get the plain
     * diagnostics screen.
     */
    fun goToDiagnostics() {
        if (isPremium) {
            if (userHasDTCEvents) {
                val intent = Intent(this, DiagnosticsErrorActivity::class.java)
                intent.putExtra("dtcEventsList", activeDTCEvents)
                startActivity(intent)
            } else {
                startActivity(Intent(this, DiagnosticsActivity::class.java))
            }
        }else {
            startActivity(Intent(this,DiagnosticsUpgradeActivity::class.java))
        }
    }

    /**
     * Rebuilds activeDTCEvents from the current car's dongle, keeping only active events. Without
     * a car or a dongle the list stays empty. A dongle with a null event list makes the !! throw.
     */
    fun loadActiveDTCEvents() {
        activeDTCEvents = arrayListOf()

        // get active
        getCurrentCar()?.let {
            it.dongle?.let { dongle ->
                for (event in dongle.dtcEventsList!!) {
                    if (event.isActive) {
                        activeDTCEvents.add(event)
                    }
                }
            }
        }
    }

    /**
     * Resets the counter before the two requests, so replies from an earlier run start from zero.
     * Both requests go out at once, and each answer, good or bad, sends one message. The second
     * message posts WeeklyStatisticsEvent with whatever carStatistics and otherStatistics then
     * hold.
     */
    fun loadDongleStatistics(donglesFromDBList: List<Dongle>, yearToSearch: Int) {
        completedTasks = 0
        NUMBER_OF_TASKS = 2

        mHandler = object : Handler() {
            override fun handleMessage(msg: Message) {
                if (msg.what == taskCompletedMessage) {
                    completedTasks++

                    if (completedTasks >= NUMBER_OF_TASKS) {
                        val event = WeeklyStatisticsEvent(carStatistics, otherStatistics)
                        EventBus.getDefault().postSticky(event)
                    }
                }
            }
        }

        // Only the first stored dongle's IMEI is used; getHomeStatistics calls this only with a
        // non-empty list.
        MoblyRestClient(3).getMileageStatistics(donglesFromDBList[0].imei.toString(), yearToSearch.toString(), "week", object : CustomCallback<JsonObject> {
            override fun onSuccess(responseBody: JsonObject) {
                carStatistics = responseBody
                mHandler?.sendEmptyMessage(taskCompletedMessage)

            }

            override fun onFailed(throwable: Throwable) {
                mHandler?.sendEmptyMessage(taskCompletedMessage)

            }

            override fun onUnauthorized() {
                mHandler?.sendEmptyMessage(taskCompletedMessage)
            }
        })

        MoblyRestClient(3).getOtherMileageStatistics("1", yearToSearch.toString(), "week", object : CustomCallback<JsonObject> {
            override fun onSuccess(responseBody: JsonObject) {
                otherStatistics = responseBody
                mHandler?.sendEmptyMessage(taskCompletedMessage)
            }

            override fun onFailed(throwable: Throwable) {
                mHandler?.sendEmptyMessage(taskCompletedMessage)
            }

            override fun onUnauthorized() {
                mHandler?.sendEmptyMessage(taskCompletedMessage)
            }
        })
    }


    /**
     * Splits one grouped answer. The car key becomes carStatistics, and every other top-level
     * object is deep-merged into a single otherStatistics; both are then posted. For example,
     * {car:{...}, a:{w1:5}, b:{w1:7, w2:3}} gives otherStatistics {w1:5, w2:3}, because the first
     * value wins when two non-object values clash. A failure posts an event with two nulls; an
     * unauthorized answer posts nothing.
     */
    fun getOtherMileageStatisticsForWeeklyGraph(yearToSearch: Int) {
        val api = MoblyRestClient(3)
        api.getGroupedOtherMileageStatistics(
            yearToSearch.toString(),
            "week",
            object : CustomCallback<JsonObject> {
                override fun onSuccess(responseBody: JsonObject) {
                    val result = responseBody
                    val firstJsonObject = JsonObject()
                    otherStatistics = JsonObject()
                    val map: LinkedTreeMap<*, *> = Gson().fromJson(
                        result.toString(),
                        OtherMileageGraphTypeToken().type
                    )
                    for (entry in map.entries) {
                        val key = entry.key as String
                        // Each top-level value must be an object; any other value makes the cast
                        // throw. Without a car key, carStatistics keeps its previous value.
                        val value = entry.value as LinkedTreeMap<*, *>
                        val jsonElement = Gson().toJson(value)
                        if (key == "car") {
                            carStatistics = JsonParser().parse(jsonElement).asJsonObject
                        } else {
                            val secondJsonObject = JsonParser().parse(jsonElement).asJsonObject
                            merge(
                                firstJsonObject,
                                secondJsonObject
                            )
                        }
                    }
                    otherStatistics = firstJsonObject
                    EventBus.getDefault().postSticky(WeeklyStatisticsEvent(carStatistics, otherStatistics))
                }

                override fun onFailed(throwable: Throwable) {
                    EventBus.getDefault().postSticky(WeeklyStatisticsEvent(null, null))
                }

                override fun onUnauthorized() {
                }
            })
    }

    // Deep-merges json2Obj into json1Obj (nested objects are merged, missing keys are added)
    private fun merge(json1Obj: JsonObject, json2Obj: JsonObject): JsonObject {
        // json1Obj is changed in place and returned. For a key present in both, values are merged
        // recursively only when both are objects; otherwise json1Obj keeps its own value. Keys
        // found only in json2Obj are then added with json2Obj's element.
        val obj = json1Obj.entrySet()
        if (obj != null) {
            for (entry in obj) {
                val key = entry.key
                if (json2Obj.get(key) != null) {
                    val json2Value = json2Obj.get(key)
                    val json1Value = entry.value
                    if (json2Value.isJsonObject && json1Value.isJsonObject) {
                        entry.setValue(
                            merge(
                                json1Value.asJsonObject,
                                json2Value.asJsonObject
                            )
                        )
                    }
                }
            }
        }
        val otherObj = json2Obj.entrySet()
        if (otherObj != null) {
            for ((key, value) in otherObj) {
                if (json1Obj.get(key) == null) {
                    json1Obj.add(key, value)
                }
            }
        }
        return json1Obj
    }

    /**
     * Collects SDK facts as text lines, logs each one to Logcat and sends them to MoblyAnalytics
     * under dortelor. The battery and background lines are added only on API levels that have
     * those settings. Before initialization, a single not-initialized line is reported instead.
     */
    fun logDortelorStatus() {

        val statusOutput = arrayListOf<String>()
        val sdk = Dortelor.getInstance(this)

        if (sdk.initState == InitState.INITIALIZED) {
            statusOutput.add("SDK version: " + sdk.version)
            // Once the SDK is initialized, userId must be non-null, or the !! throws.
            statusOutput.add("User ID: " + sdk.userId!!)

            val status: SdkStatus = sdk.sdkStatus
            statusOutput.add("Start status: " + status.startStatus.name)
            statusOutput.add("Can detect: " + status.canDetect.toString())
            statusOutput.add("Remote enabled: " + status.isRemoteEnabled.toString())
            statusOutput.add("Location perm granted: " + status.isLocationPermGranted.toString())
            statusOutput.add("Location setting: " + status.locationSetting.name)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                statusOutput.add("Battery optimization enabled: " + status.isBatteryOptimizationEnabled.toString())
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                statusOutput.add("Battery saving enabled: " + status.isBatterySavingEnabled.toString())
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                statusOutput.add("Background processing restricted: " + status.isBackgroundProcessingRestricted.toString())
            }
        } else {
            val json = JSONObject()
            json.put("SDK", "not initialized")
            MoblyAnalytics.log("dortelor", json)
            statusOutput.add("SDK not initialized")
        }

        val json = JSONObject()
        for (output in statusOutput) {
            json.put("SDK", statusOutput)
            Log.d("DortelorSDK", output)
        }
        if (statusOutput.isNotEmpty()) {
            MoblyAnalytics.log("dortelor", json)
        }
    }

    /**
     * Sends the stored FCM token as the request id. Errors are not reported anywhere.
     */
    fun registerTokenInMCCP2() {
        val res = RegisterTokenInMCCPRequestModel()
        res.id = MoblyPrefHelper(this).fcmToken.toString()
        MoblyRestClient(3).registerTokenInMCCP(res, object :
            CustomCallback<Void?>{
            override fun onSuccess(responseBody: Void?) {
                MoblyPrefHelper(this@HomeActivity).fcmTokenRegisterd = true
            }

            override fun onFailed(throwable: Throwable) {
            }

            override fun onUnauthorized() {
            }

        })

    }

    /**
     * Job 0 runs NetworkSchedulerService while charging and with any network, no sooner than 1
     * second. The 2 second override deadline lets it run at that point even if the constraints are
     * unmet. setPersisted keeps it across reboots, which JobScheduler allows only with the
     * RECEIVE_BOOT_COMPLETED permission.
     */
    fun scheduleNetworkJob() {
        val serviceComponent = ComponentName(this, NetworkSchedulerService::class.java)
        val builder = JobInfo.Builder(0, serviceComponent)
            .setRequiresCharging(true)
            .setMinimumLatency(1000)
            .setOverrideDeadline(2000)
            .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
            .setPersisted(true)
        val tm = getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
        tm.schedule(builder.build())
    }

    /**
     * Handles intents delivered to the running activity. Unlike onCreate, it checks outsideBelgium
     * before data. Because setIntent is not called, getIntent keeps returning the first intent.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            if (intent.hasExtra("outsideBelgium")) {
                startActivity(Intent(this, AbroadAssistanceS1Activity::class.java))
            } else if (intent.hasExtra("data")) {
                val data = intent.extras?.getString("data")
                val msg = JSONObject(data)
                handleAssistanceStatus(msg)
            }
        }
    }

    /**
     * A car switch restarts from SplashActivity and closes every activity of this task through
     * finishAffinity. The sticky event is removed first, so a later register does not receive it
     * again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChangeCarEvent(ev: ChangeCarEvent) {
        EventBus.getDefault().removeStickyEvent(ev)

        startActivity(Intent(this, SplashActivity::class.java))
        finishAffinity()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPagerDialogDismiss(ev: PagerDialogViewDismissEvent) {
        // Only clears the sticky dismiss event so it is not delivered again.
        EventBus.getDefault().removeStickyEvent(ev)
    }

    /**
     * Shows at most one server-error dialog at a time, found by its tag. When one is already
     * showing, the sticky event is kept and comes back on the next register.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onServerErrorEvent(ev: ServerErrorEvent) {
        if (supportFragmentManager.findFragmentByTag("dialogServerError") == null) {
            EventBus.getDefault().removeStickyEvent(ev)

            val dialog =
                MoblyDialogView.newInstance(getString(R.string.error_smth), "", 0)
            dialog.show(supportFragmentManager, "dialogServerError")
        }
    }

    /**
     * Mapbox permission callback. Once granted, Dortelor status updates are listened to and the
     * status is logged.
     */
    override fun onPermissionResult(granted: Boolean) {
        if (granted) {
            LocalBroadcastManager.getInstance(this)
                .registerReceiver(statusUpdateReceiver, IntentFilter("ACTION_DORTELOR_STATUS_UPDATE"))
            logDortelorStatus()
        }
    }

    /**
     * No explanation is shown when Mapbox asks for one.
     */
    override fun onExplanationNeeded(permissionsToExplain: MutableList<String>?) {}

    override fun onStart() {
        // Registering also delivers any pending sticky events of the subscribed types right away.
        EventBus.getDefault().register(this)

        try {
            // startService can throw IllegalStateException when the app may not start services
            // from the background; that case is swallowed.
            startService(Intent(this, NetworkSchedulerService::class.java))
        } catch (e: IllegalStateException) {
        }
        super.onStart()
    }

    override fun onStop() {
        // Mirrors onStart, so no event reaches the activity while it is stopped.
        EventBus.getDefault().unregister(this)
        stopService(Intent(this, NetworkSchedulerService::class.java))
        super.onStop()
    }

    override fun onResume() {
        super.onResume()

        // With location permission, the Dortelor status listener starts. Without it, the user is
        // first sent to EnableLocationActivity for a result. Once that screen has returned
        // anything but RESULT_OK, each resume opens SettingsLocationActivity instead.
        if (PermissionsManager.areLocationPermissionsGranted(this)) {
            LocalBroadcastManager.getInstance(this)
                .registerReceiver(statusUpdateReceiver, IntentFilter("ACTION_DORTELOR_STATUS_UPDATE"))
            logDortelorStatus()
        } else {
            if (locationEnableDeclined) {
                startActivity(Intent(this, SettingsLocationActivity::class.java))
            } else {
                val intent = Intent(this, EnableLocationActivity::class.java)
                startActivityForResult(
                    intent,
                    LOCATION_RESULT
                )
            }
        }
        // Registered on every resume and removed in onPause, so pushes reach this receiver only
        // while the activity is in the foreground.
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(notificationReceiver, IntentFilter("push-notification"))


        // Both branches show OnboardingActivity once when showTutorial is set and clear the flag.
        // The version branch also stores the constant, so it is entered only while the stored
        // value differs.
        if (MoblyPrefHelper(this).versionCode != 1370001) {
            MoblyPrefHelper(this).versionCode = 1370001

            if (MoblyPrefHelper(this).showTutorial) {
                // set showtutorial to false
                MoblyPrefHelper(this).showTutorial = false

                startActivity(Intent(this, OnboardingActivity::class.java))
            }
        } else if (MoblyPrefHelper(this).showTutorial) {
            // set showtutorial to false
            MoblyPrefHelper(this).showTutorial = false

            startActivity(Intent(this, OnboardingActivity::class.java))
        }

    }

    override fun onPause() {
        super.onPause()
        // LocalBroadcastManager is one instance per process, so unregistering through
        // applicationContext matches the registration made through this.
        LocalBroadcastManager.getInstance(applicationContext).unregisterReceiver(statusUpdateReceiver)
        LocalBroadcastManager.getInstance(applicationContext)
            .unregisterReceiver(notificationReceiver)
    }

    /**
     * Returns null for a null string, for malformed JSON (the exception is dropped) or for a
     * payload Gson cannot map.
     */
    fun parseLezModel(json: String?): LEZNotificationModel? {
        val gson = Gson()
        var response: LEZNotificationModel? = null
        try {
            response = gson.fromJson(json, LEZNotificationModel::class.java)
        } catch (ignored: Exception) {
        }
        return response
    }

    /**
     * Does not show a dialog itself: it logs a LEZ analytics event and saves a LEZModel for the
     * city. Allowed zones use a yellow image and handle only PAYMENT and NONE. Forbidden zones use
     * a red image and handle PAYMENT, TICKET and every other condition. Nothing is saved when the
     * user opted out for the city, or when type is null or unknown.
     */
    fun showLezPopup(lezNotifModel: LEZNotificationModel?){
        val condition = lezNotifModel?.rule?.condition
        val city = lezNotifModel?.city
        // A missing rule or year becomes the text "null" in the messages.
        val year = lezNotifModel?.rule?.year.toString()
        val response = lezNotifModel?.type
        if (response != null){
            when (response) {
                "LEZ_AREA_ANTWERP_ALLOWED", "LEZ_AREA_BRUSSELS_ALLOWED",
                "LEZ_AREA_WILLEBROEK_ALLOWED", "LEZ_AREA_GHENT_ALLOWED",
                "LEZ_AREA_MECHELEN_ALLOWED" -> {
                    val params = JSONObject()
                    when(response){
                        "LEZ_AREA_MECHELEN_ALLOWED" -> params.put("Mechelen yellow", "")
                        "LEZ_AREA_WILLEBROEK_ALLOWED" -> params.put("Willebroek yellow", "")
                        "LEZ_AREA_BRUSSELS_ALLOWED" -> params.put("Brussels yellow", "")
                        "LEZ_AREA_GHENT_ALLOWED" -> params.put("Ghent yellow", "")
                        "LEZ_AREA_ANTWERP_ALLOWED" -> params.put("Antwerp yellow", "")
                    }
                    MoblyAnalytics.log("visit LEZ pop-up",params)

                    // For allowed zones, conditions other than PAYMENT and NONE save nothing.
                    when (condition) {
                        "PAYMENT" -> {
                            if (shouldShowLezDialog(city)) {
                                val model = LEZModel()
                                model.city = city
                                model.title = resources.getString(R.string.low_emission_zone) + " " + city
                                model.info = Html.fromHtml(String.format(getString(R.string.lez_payment), year)).toString()
                                model.leftButtonText = resources.getString(R.string.general_gotit)
                                model.rightButtonText = resources.getString(R.string.general_details)
                                model.imageResourceId = R.drawable.lez_yellow
                                // Action links are set only for the three cities listed; any other
                                // city keeps the model's default actionURL.
                                when (city?.toLowerCase()) {
                                    "brussels" -> model.actionURL = "https://lez.brussels/nl"
                                    "ghent" -> model.actionURL = "https://stad.gent/mobiliteit-openbare-werken/lage-emissiezone-2020"
                                    "antwerp" -> model.actionURL = "https://www.slimnaarantwerpen.be/nl/lez?gclid=EAIaIQobChMIkNOoh6KR5AIV2JrVCh14Wgt1EAAYASAAEgK6fvD_BwE"
                                }

                                // A city whose notice was already viewed gets the LEZ_DONT_SHOW
                                // type; a first sighting gets the plain LEZ type.
                                if (hasDialogViewsForCity(city)){
                                    model.type = DialogTypeEnum.LEZ_DONT_SHOW.type
                                }else{
                                    model.type = DialogTypeEnum.LEZ.type
                                }

                                model.save()

                            }
                        }
                        "NONE" -> {
                            if (shouldShowLezDialog(city)) {
                                val model = LEZModel()
                                model.city = city
                                model.title = resources.getString(R.string.low_emission_zone) + " " + city
                                model.info = Html.fromHtml(String.format(getString(R.string.lez_allowed_untill), year)).toString()
                                model.leftButtonText = resources.getString(R.string.general_gotit)
                                model.rightButtonText = resources.getString(R.string.general_details)
                                model.imageResourceId = R.drawable.lez_yellow
                                when (city?.toLowerCase()) {
                                    "brussels" -> model.actionURL = "https://lez.brussels/nl"
                                    "ghent" -> model.actionURL = "https://stad.gent/mobiliteit-openbare-werken/lage-emissiezone-2020"
                                    "antwerp" -> model.actionURL = "https://www.slimnaarantwerpen.be/nl/lez?gclid=EAIaIQobChMIkNOoh6KR5AIV2JrVCh14Wgt1EAAYASAAEgK6fvD_BwE"
                                }

                                if (hasDialogViewsForCity(city)){
                                    model.type = DialogTypeEnum.LEZ_DONT_SHOW.type
                                }else{
                                    model.type = DialogTypeEnum.LEZ.type
                                }
                                model.save()
                            }
                        }
                    }
                }
                "LEZ_AREA_MECHELEN_FORBIDDEN","LEZ_AREA_WILLEBROEK_FORBIDDEN","LEZ_AREA_ANTWERP_FORBIDDEN",
                "LEZ_AREA_BRUSSELS_FORBIDDEN","LEZ_AREA_GHENT_FORBIDDEN" -> {
                    val params = JSONObject()
                    when(response){
                        "LEZ_AREA_MECHELEN_FORBIDDEN" -> params.put("Mechelen red", "")
                        "LEZ_AREA_WILLEBROEK_FORBIDDEN" -> params.put("Willebroek red", "")
                        "LEZ_AREA_BRUSSELS_FORBIDDEN" -> params.put("Brussels red", "")
                        "LEZ_AREA_GHENT_FORBIDDEN" -> params.put("Ghent red", "")
                        "LEZ_AREA_ANTWERP_FORBIDDEN" -> params.put("Antwerp red", "")
                    }
                    MoblyAnalytics.log("visit LEZ pop-up",params)

                    when (condition) {
                        "PAYMENT" -> {
                            if (shouldShowLezDialog(city)) {
                                val model = LEZModel()
                                model.city = city
                                model.title = resources.getString(R.string.low_emission_zone) + " " + city
                                // For a forbidden zone with the payment condition, the right
                                // button reads pay and links to the city's day-pass page.
                                model.info = Html.fromHtml(getString(R.string.lez_forbidden_payment)).toString()
                                model.leftButtonText = resources.getString(R.string.general_gotit)
                                model.rightButtonText = resources.getString(R.string.general_pay)
                                model.imageResourceId = R.drawable.lez_red
                                when (city?.toLowerCase()) {
                                    "brussels" -> model.actionURL = "https://www.lez.brussels/nl/content/dagpas"
                                    "ghent" -> model.actionURL = "https://stad.gent/mobiliteit-openbare-werken/lage-emissiezone-2020/u-wilt-een-lez-dagpas-kopen"
                                    "antwerp" -> model.actionURL = "https://www.slimnaarantwerpen.be/nl/lez/lez-dagpas"
                                }
                                if (hasDialogViewsForCity(city)){
                                    model.type = DialogTypeEnum.LEZ_DONT_SHOW.type
                                }else{
                                    model.type = DialogTypeEnum.LEZ.type
                                }
                                model.save()

                            }
                        }
                        "TICKET" -> {
                            if (shouldShowLezDialog(city)) {
                                val model = LEZModel()
                                model.city = city
                                model.title = resources.getString(R.string.low_emission_zone) + " " + city
                                model.info = Html.fromHtml(getString(R.string.lez_ticket)).toString()
                                model.leftButtonText = resources.getString(R.string.general_gotit)
                                model.rightButtonText = getString(R.string.get_ticket)
                                model.imageResourceId = R.drawable.lez_red
                                when (city?.toLowerCase()) {
                                    "brussels" -> model.actionURL = "https://www.lez.brussels/nl/content/dagpas"
                                    "ghent" -> model.actionURL = "https://stad.gent/mobiliteit-openbare-werken/lage-emissiezone-2020/u-wilt-een-lez-dagpas-kopen"
                                    "antwerp" -> model.actionURL = "https://lez.antwerpen.be/?Taal=nl"
                                }
                                if (hasDialogViewsForCity(city)){
                                    model.type = DialogTypeEnum.LEZ_DONT_SHOW.type
                                }else{
                                    model.type = DialogTypeEnum.LEZ.type
                                }

                                model.save()
                            }
                        }
                        else -> {
                            // Any other condition, null included, gets the general forbidden text.
                            if (shouldShowLezDialog(city)) {
                                val model = LEZModel()
                                model.city = city
                                model.title = resources.getString(R.string.low_emission_zone) + " " + city
                                model.info = Html.fromHtml(getString(R.string.lez_forbidden)).toString()
                                model.leftButtonText = resources.getString(R.string.general_gotit)
                                model.rightButtonText = resources.getString(R.string.general_details)
                                model.imageResourceId = R.drawable.lez_red
                                when (city?.toLowerCase()) {
                                    "brussels" -> model.actionURL = "https://lez.brussels/nl"
                                    "ghent" -> model.actionURL = "https://stad.gent/mobiliteit-openbare-werken/lage-emissiezone-2020"
                                    "antwerp" -> model.actionURL = "https://www.slimnaarantwerpen.be/nl/lez?gclid=EAIaIQobChMIkNOoh6KR5AIV2JrVCh14Wgt1EAAYASAAEgK6fvD_BwE"
                                }
                                if (hasDialogViewsForCity(city)){
                                    model.type = DialogTypeEnum.LEZ_DONT_SHOW.type
                                }else{
                                    model.type = DialogTypeEnum.LEZ.type
                                }
                                model.save()

                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Reports whether the city's view counter is above zero. Cities other than the three listed,
     * and null, give false.
     */
    fun hasDialogViewsForCity(city: String?): Boolean{
        when (city?.toLowerCase()) {
            "brussels" -> {
                return MoblyPrefHelper(this).brusselesDialogViews > 0
            }
            "ghent" -> {
                return MoblyPrefHelper(this).ghentDialogViews > 0
            }
            "antwerp" -> {
                return MoblyPrefHelper(this).antwerpDialogViews > 0
            }
            else -> return false
        }
    }

    /**
     * Applies the per-city opt-out flags; any other city, or null, passes.
     */
    fun shouldShowLezDialog(city: String?): Boolean {
        when (city?.toLowerCase()) {
            "brussels" -> {
                return !MoblyPrefHelper(this).dontShowBrusellesLEZ
            }
            "ghent" -> {
                return !MoblyPrefHelper(this).dontShowGhentLEZ
            }
            "antwerp" -> {
                return !MoblyPrefHelper(this).dontShowAntwerpLEZ
            }
            else -> return true
        }
    }

    /**
     * Adds a locally built battery-low entry to activeDTCEvents and sets the flags. Each call
     * appends another entry without checking for an existing one.
     */
    fun addBatteryLowEvent() {
        val event = DongleDTCEvent()
        event.dtcCode = resources.getString(R.string.diagnostics_battery_low_title)
        event.dtcDescription = Html.fromHtml(resources.getString(R.string.diagnostics_battery_low_info)).toString()
        activeDTCEvents.add(event)
        userHasDTCEvents = true
        hasLowBattery = true
    }

    /**
     * Does the same as addBatteryLowEvent for battery wastage. It also posts a sticky
     * BatteryWastageEvent, so subscribers that register later still receive it.
     */
    fun addBatteryWastageEvent(){
        val event = DongleDTCEvent()
        event.dtcCode = getString(R.string.diagnostics_wastage_low_title)
        event.dtcDescription = Html.fromHtml(getString(R.string.diagnostics_wastage_low_info)).toString()
        activeDTCEvents.add(event)
        userHasDTCEvents = true
        hasWastageBattery = true
        EventBus.getDefault().postSticky(BatteryWastageEvent())

    }

    fun startAssistanceFeedbackActivity(){
        startActivity(Intent(this, AssistanceFeedbackActivity::class.java))
    }
}
