/*
 * Shows the car dashboard inside HomeActivity. It fills the layout from the local database, shared
 * preferences and the REST client, and ties each call-to-action to an analytics event followed by
 * a screen, a HomeActivity tab or a dialog. onViewCreated does the one-time setup: the
 * notification badge, the dongle lock switch, the premium or basic card layout and the profile
 * photo. onResume refreshes the car title and fuel distance each time the fragment resumes. The
 * photo flow runs through dialogs, runtime permission checks, the image picker and
 * onActivityResult, which uploads the chosen file and shows it locally.
 */
package air.be.mobly.goapp.fragments

import air.be.mobly.goapp.MoblyAnalytics
import air.be.mobly.goapp.MoblyApp
import air.be.mobly.goapp.MoblyPrefHelper
import air.be.mobly.goapp.MoblyUtils
import air.be.mobly.goapp.R
import air.be.mobly.goapp.activities.BlogActivity
import air.be.mobly.goapp.activities.FindMyCarActivity
import air.be.mobly.goapp.activities.HelpActivity
import air.be.mobly.goapp.activities.HomeActivity
import air.be.mobly.goapp.activities.NoNotificationsActivity
import air.be.mobly.goapp.activities.NotificationCenterActivity
import air.be.mobly.goapp.activities.assistance.GetAssistanceFastLaneErrorFrance
import air.be.mobly.goapp.activities.assistance.GetAssistanceFastLaneFurtherFrance
import air.be.mobly.goapp.activities.assistance.GetAssistanceSafetyActivity
import air.be.mobly.goapp.activities.assistance_abroad.AbroadAssistanceS1Activity
import air.be.mobly.goapp.activities.car_and_dongle.AddDongleStep1Activity
import air.be.mobly.goapp.activities.car_and_dongle.AddEditCarActivity
import air.be.mobly.goapp.activities.car_and_dongle.CarAndDongleActivity
import air.be.mobly.goapp.activities.car_and_dongle.MyCarsActivity
import air.be.mobly.goapp.databinding.FragmentMyCarBinding
import air.be.mobly.goapp.models.CognitoToken
import air.be.mobly.goapp.models.car.Car
import air.be.mobly.goapp.models.car.Dongle
import air.be.mobly.goapp.models.notifications.NotificationModel
import air.be.mobly.goapp.models.notifications.NotificationResponse
import air.be.mobly.goapp.models.user.PictureResponseModel
import air.be.mobly.goapp.models.user.User
import air.be.mobly.goapp.network.CustomCallback
import air.be.mobly.goapp.network.MoblyRestClient
import air.be.mobly.goapp.viewUtils.dialog.AddPhotoDialog
import air.be.mobly.goapp.viewUtils.dialog.MoblyDialogView
import air.be.mobly.goapp.viewUtils.imagepicker.ImagePicker
import air.be.mobly.goapp.viewUtils.imagepicker.constant.ImageProvider

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.provider.Telephony
import android.text.Html
import android.text.format.DateFormat
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.PermissionChecker
import androidx.databinding.DataBindingUtil

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.request.RequestOptions
import com.dbflow5.config.FlowManager
import com.dbflow5.query.SQLite
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.mapbox.android.core.permissions.PermissionsManager

import java.io.File
import java.util.Calendar
import java.util.Date
import java.util.Locale

import okhttp3.MediaType
import okhttp3.RequestBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MyCarFragment: BaseFragment() {
    /**
     * Assigned in onCreateView. Lifecycle methods and the asynchronous network callbacks below
     * both write into it when they run.
     */
    lateinit var binding: FragmentMyCarBinding
    /**
     * Request codes given to the image picker. onActivityResult compares the returned code with
     * them to tell a camera capture (101) from a gallery pick (102) and to set the fromCamera flag
     * of the upload.
     */
    private val cameraRequestCode = 101
    private val galleryRequestCode = 102
    /**
     * Used for every runtime permission request in this fragment. onRequestPermissionsResult
     * ignores results that carry any other code.
     */
    private  val permissionRequestCode = 123
    /**
     * File URI of the most recently picked photo, assigned just before Glide loads it into the
     * avatar view.
     */
    private var photoUri: Uri? = null
    /**
     * Circular-crop options with caching off, built in onViewCreated and reused by
     * uploadPhotoToMCCP. That method reads the field, so it must not run before onViewCreated has
     * set it.
     */
    private lateinit var requestOptions: RequestOptions
    /**
     * True between onStart and onStop. setUserVisibleHint checks it so that notifications are
     * refetched only while the fragment is started.
     */
    private var isStarted = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Runs each time the fragment resumes, so the car title and distance pick up any change to
     * currentCar since the last visit.
     */
    override fun onResume() {
        super.onResume()
        val homeActivity = activity as HomeActivity
        homeActivity.hideToolbar()
        val car = currentCar
        if (car != null) {
            // With a car present, this hides the add-car card that updateCarStatusUi shows when no
            // car exists.
            binding.containerAddCar.visibility = View.GONE
            binding.tvCarName.text = car.title
            // Rounds to the nearest whole kilometre. For example, a fuelDistance of 123.6 becomes
            // 124 and is shown as "124 km".
            val distance: Long = Math.round(car.fuelDistance)
            binding.tvFuelDistance.text = distance.toString() + " km"
        } else {
            // Without a car only the title changes; the add-car card's visibility is left to
            // updateCarStatusUi.
            binding.tvCarName.text = resources.getString(R.string.car_empty)
        }
    }

    override fun onStart() {
        super.onStart()
        isStarted = true
    }

    override fun onStop() {
        super.onStop()
        isStarted = false
    }

    /**
     * Reads the device's last known position and stores latitude and longitude as strings in the
     * preferences. The only caller is a successful dongle lock. It does nothing unless at least
     * one User row exists locally and location permissions are granted. The coordinates are
     * written later, in the task's completion listener, not before this method returns.
     */
    private fun fetchLastLocation(homeActivity : HomeActivity) {
        if (SQLite.select().from(User::class).queryList(FlowManager.getDatabaseForTable(User::class.java)).size > 0) {
            if (PermissionsManager.areLocationPermissionsGranted(homeActivity)) {
                fusedLocationClient = LocationServices.getFusedLocationProviderClient(homeActivity)
                try {
                    // The task can succeed with a null result when the device has no cached fix.
                    // That is why each coordinate is written only after a null check.
                    val locationResult = fusedLocationClient?.lastLocation
                    locationResult?.addOnCompleteListener {
                        if (it.isSuccessful) {
                            // Store the last known position of the device in the preferences.
                            lastLocation = it.result
                            if (lastLocation != null) {
                                latitude = (lastLocation as Location).latitude
                                MoblyPrefHelper(homeActivity).myLat = latitude.toString()
                            }
                            if (lastLocation != null) {
                                longitude = (lastLocation as Location).longitude
                                MoblyPrefHelper(homeActivity).myLong = longitude.toString()
                            }
                        }
                    }
                } catch (e: SecurityException) {
                    // The platform throws SecurityException from location calls made without
                    // permission. Here it is only logged, and no coordinates are written.
                    Log.e("Exception: %s", e.message)
                }
            }
        }
    }

    /**
     * Last fix and coordinates written by fetchLastLocation. No other method in this class reads
     * or writes these four fields.
     */
    private var fusedLocationClient: FusedLocationProviderClient? = null
    private var lastLocation: Location? = null
    private var latitude: Double = 0.0
    private var longitude: Double = 0.0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates through data binding and keeps the binding. onViewCreated, onResume and every
        // callback reach views through it, so this must run before any of them.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_car, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each of these three calls reads binding, which exists at this point because onCreateView
        // has already run.
        fetchNotifications()
        setupDongleSwitch()
        updateCarStatusUi()

        // Saved for photos the user picks later. With both caches off, Glide reads the file again
        // on every load, so a new file at the same path is not replaced by a cached image.
        val options = RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .circleCrop()
        requestOptions = options

        // The edit icon logs its own action and then opens car settings, which chooses a screen
        // based on how many cars are stored.
        binding.ivEdit.setOnClickListener {
            val json = JSONObject()
            json.put("action", "edit icon settings")
            MoblyAnalytics.log("visit dashboard", json)
            openCarSettings() }

        // Logs the dashboard visit itself, with no extra properties.
        MoblyAnalytics.log("visit dashboard", null)

        // Tapping the car placeholder opens the change/delete photo menu.
        binding.carPlaceholder.setOnClickListener {  onAddCarPhotoClick() }

        // The profile picture is requested only when a CognitoToken row exists. Both tokens come
        // from the first row.
        val tokenEntryList = SQLite.select().from(CognitoToken::class).queryList(FlowManager.getDatabaseForTable(
            CognitoToken::class.java))
        if (!tokenEntryList.isEmpty()) {
            val accessToken = tokenEntryList[0].accessToken
            val idToken = tokenEntryList[0].idToken
            MoblyRestClient(3).getUserProfile(object: CustomCallback<PictureResponseModel>{
                override fun onSuccess(responseBody: PictureResponseModel) {
                    val profilePicUrl: String? =
                        responseBody.profilePictureLink?.profilePicture

                    // No image request is made for a null or empty link, and ivPhoto keeps its
                    // current content.
                    if (!profilePicUrl.isNullOrEmpty()) {
                        // Wraps the link with both token headers, so Glide sends them with the
                        // image download.
                        val url = GlideUrl(
                            profilePicUrl, LazyHeaders.Builder()
                                .addHeader("Cognito-Access-Token", accessToken)
                                .addHeader("Cognito-Id-Token", idToken)
                                .build())
                        if (!url.toStringUrl().isNullOrEmpty()) {
                            val options = RequestOptions()
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .skipMemoryCache(true)
                                .circleCrop()
                            // Loading with the application context ties the image request to the
                            // application's lifecycle rather than the fragment's.
                            val appContext = MoblyApp.instance.appContext

                            Glide.with(appContext)
                                .load(url)
                                .apply(options)
                                .into(binding.ivPhoto)
                        }
                    }
                }

                // A failed or unauthorized profile request leaves ivPhoto unchanged.
                override fun onFailed(throwable: Throwable) {

                }

                override fun onUnauthorized() {}
            })
        }
    }

    /**
     * Reached after requestRuntimePermission. Each request asks for a single permission, so the
     * first grant result decides for the one entry in permissions. A camera grant opens the camera
     * picker and a storage-read grant opens the gallery. A denial or an empty result array does
     * nothing.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == permissionRequestCode && grantResults.count() > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                for (permission in permissions) {
                    if (permission.equals(Manifest.permission.CAMERA)) {
                        pickPhotoFromCamera()
                    } else if (permission.equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        pickPhotoFromGallery()
                    }
                }
            }
        }
    }

    /**
     * Sets up the dashboard cards for the current user. Premium users get the trips, status,
     * find-my-car, dongle and diagnostics cards. Other users have those hidden and the car
     * placeholder centred. Both then share the add-car, assistance, abroad, France follow-up, blog
     * and ticket cards. It is called only from onViewCreated, so a later change in HomeActivity
     * state shows only when the view is created again.
     */
    private fun updateCarStatusUi() {
        val homeActivity = activity as HomeActivity
        val currentUser = homeActivity.currentUser
        // A null currentUser counts as not premium.
        val isPremiumUser = currentUser?.isPremium ?: false
        val userHasDtcEvents = homeActivity.userHasDTCEvents

        // The number of active DTC events selects the singular or plural wording in the info card
        // below.
        val dtcIssuesCount = homeActivity.activeDTCEvents.size

        if (isPremiumUser) {
            // Both branches give the wave container a 20 dp top margin, converted to pixels for
            // the current screen.
            MoblyUtils.setMargins(binding.containerWave, 0, MoblyUtils.convertDpToPixel(homeActivity, 20), 0, 0)

            binding.containerMyTrips.visibility = View.VISIBLE
            binding.containerMyTrips.setOnClickListener { viewMyTrips() }
            binding.containerStartTrip.visibility = View.GONE
            binding.containerMoreFeatures.visibility = View.GONE
            binding.containerStatus.visibility = View.VISIBLE
            binding.containerFindCar.visibility = View.VISIBLE
            binding.containerFindCar.setOnClickListener {
                val json = JSONObject()
                json.put("action", "CTA Find my car")
                MoblyAnalytics.log("visit dashboard", json)
                startActivity(Intent(homeActivity, FindMyCarActivity::class.java)) }

            val dongleList = SQLite.select().from(Dongle::class).queryList(FlowManager.getDatabaseForTable(Dongle::class.java))

            // With no stored dongle, the install card replaces the disconnected banner, and
            // tapping it starts the dongle setup flow.
            if (dongleList.size == 0) {
                binding.containerInstallDongle.visibility = View.VISIBLE
                binding.containerDisconnected.visibility = View.GONE
                binding.containerInstallDongle.setOnClickListener {
                    val json = JSONObject()
                    json.put("action", "CTA Install your dongle")
                    MoblyAnalytics.log("visit dashboard", json)
                    startActivity(Intent(homeActivity, AddDongleStep1Activity::class.java)) }
            } else {
                binding.containerInstallDongle.visibility = View.GONE
                val dongleList = SQLite.select().from(Dongle::class).queryList(FlowManager.getDatabaseForTable(Dongle::class.java))

                if (dongleList.size > 0) {
                    // Only the first stored dongle is checked. The status is lowercased, so
                    // "Disconnected" or "DISCONNECTED" also match, and a null status never
                    // matches.
                    val dongle = dongleList[0]
                    if (dongle.status?.toLowerCase() == "disconnected") {
                        // The disconnected banner and the warning wave image appear only for users
                        // with insurance. The click listener is attached in both cases, but a GONE
                        // view gets no taps.
                        if (homeActivity.hasInsurance) {
                            binding.containerDisconnected.visibility = View.VISIBLE
                            binding.ivWave.setImageDrawable(ContextCompat.getDrawable(homeActivity, R.drawable.wave_issue))
                        } else {
                            binding.containerDisconnected.visibility = View.GONE
                        }

                        binding.containerDisconnected.setOnClickListener {
                            val json = JSONObject()
                            json.put("action", "CTA Dongle disconnected")
                            MoblyAnalytics.log("visit dashboard", json)
                            val ft = homeActivity.supportFragmentManager.beginTransaction()
                            val errorTitle = getString(R.string.error_oops)
                            val errorInfo = getString(R.string.menu_dongle_disconnected_alert)
                            // Tapping the banner logs the action and shows a MoblyDialogView with
                            // the generic error title and the dongle-disconnected text.
                            val dialogFragment = MoblyDialogView.newInstance(errorTitle, errorInfo, 9)
                            dialogFragment.show(ft,"dialog")
                        }
                    }
                }
            }

            // Only the call-to-action label differs between insured and uninsured users. Both open
            // the insurance tab through HomeActivity.
            if (homeActivity.hasInsurance) {
                binding.ctaInsuranceTitle.setText(resources.getString(R.string.menu_insurance_view))
                binding.containerInsuranceDetails.setOnClickListener {
                    val json = JSONObject()
                    json.put("action", "CTA View insurance details")
                    MoblyAnalytics.log("visit dashboard", json)
                    openInsuranceTab() }
            } else {
                binding.ctaInsuranceTitle.setText(resources.getString(R.string.menu_insurance_get))
                binding.containerInsuranceDetails.setOnClickListener {
                    val json = JSONObject()
                    json.put("action", "CTA View insurance details")
                    MoblyAnalytics.log("visit dashboard", json)
                    openInsuranceTab() }
            }

            binding.containerCheckStatus.setOnClickListener {
                openDiagnostics() }

            // With DTC events the info card becomes visible. Its subtitle and the issue counter
            // use the "many" string above one issue and the "one" string otherwise. For example, 3
            // events format the "many" string with 3, and 1 event formats the "one" string with 1.
            if (userHasDtcEvents) {
                binding.containerInfo.visibility = View.VISIBLE
                binding.containerInfo.setOnClickListener { openDiagnostics() }
                if (dtcIssuesCount > 1) {
                    binding.tvInfoSubtitle.text = String.format(homeActivity.resources.getString(R.string.mycar_diagnostics_issues_info_many), dtcIssuesCount)
                } else {
                    binding.tvInfoSubtitle.text = String.format(homeActivity.resources.getString(R.string.mycar_diagnostics_issues_info_one), dtcIssuesCount)
                }
                binding.tvIssuesStatus.text = homeActivity.resources.getString(R.string.mycar_diagnostics_issues_title)

                if (dtcIssuesCount > 1) {
                    binding.tvIssuesNumber.text = String.format(homeActivity.resources.getString(R.string.mycar_diagnostics_issues_info_many), dtcIssuesCount)
                } else {
                    binding.tvIssuesNumber.text = String.format(homeActivity.resources.getString(R.string.mycar_diagnostics_issues_info_one), dtcIssuesCount)
                }

                // Turns the diagnose view into a warning badge, with the warning text colour on a
                // white background.
                binding.ivInfoDiagnose.text = "warning"
                binding.ivInfoDiagnose.setTextColor(homeActivity.resources.getColor(R.color.weak_pass))
                binding.ivInfoDiagnose.setBackgroundColor(homeActivity.resources.getColor(R.color.white))
            }

            // The diagnose view opens diagnostics whether or not issues exist.
            binding.ivInfoDiagnose.setOnClickListener { openDiagnostics() }

        } else {
            // Basic users see none of the premium cards. Every premium container set above is
            // hidden here, along with the more-features card.
            binding.containerMyTrips.visibility = View.GONE
            binding.containerStatus.visibility = View.GONE

            // Casts the placeholder's layout params to RelativeLayout.LayoutParams, so its parent
            // in the layout must be a RelativeLayout. A different parent would throw at this cast.
            val params = binding.carPlaceholder.layoutParams as RelativeLayout.LayoutParams
            params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
            binding.carPlaceholder.setLayoutParams(params)

            binding.ctaInsuranceTitle.setText(resources.getString(R.string.menu_insurance_get))
            binding.containerInsuranceDetails.setOnClickListener {
                val json = JSONObject()
                json.put("action", "CTA View insurance details")
                MoblyAnalytics.log("visit dashboard", json)
                openInsuranceTab() }

            MoblyUtils.setMargins(binding.containerWave, 0, MoblyUtils.convertDpToPixel(homeActivity, 20), 0, 0)

            binding.containerInstallDongle.visibility = View.GONE
            binding.containerDisconnected.visibility = View.GONE
            binding.containerFindCar.visibility = View.GONE
            binding.containerCheckStatus.visibility = View.GONE
            binding.containerInfo.visibility = View.GONE
            binding.containerMoreFeatures.visibility = View.GONE
        }

        // The add-car card is shown only when no car exists. onResume hides it again once a car is
        // present.
        if (currentCar == null) {
            binding.containerAddCar.visibility = View.VISIBLE
            binding.containerAddCar.setOnClickListener {
                val json = JSONObject()
                json.put("action", "CTA Add car")
                MoblyAnalytics.log("visit dashboard", json)
                startActivity(Intent(homeActivity, AddEditCarActivity::class.java)) }
        }

        // The red assistance button goes through startAssistance, which chooses the screen from
        // the location and abroad-insurance flags.
        binding.containerRedAssistance.setOnClickListener { startAssistance() }

        // Start-trip and view-trips cards are always hidden here. View-trips still gets a
        // listener, which only works if something makes the card visible.
        binding.containerStartTrip.visibility = View.GONE
        binding.containerViewTrips.visibility = View.GONE
        binding.containerViewTrips.setOnClickListener {
            val json = JSONObject()
            json.put("action", "CTA Check my car status")
            MoblyAnalytics.log("visit dashboard", json)
            openTrips() }
        binding.containerContactMobly.setOnClickListener {
            val json = JSONObject()
            json.put("action", "CTA Contact Mobly")
            MoblyAnalytics.log("visit dashboard", json)
            contactMobly() }

        // The abroad card is always visible. The outside-Belgium banner starts hidden and is shown
        // only by the branch below.
        binding.containerAssistanceAbroad.visibility = View.VISIBLE
        binding.containerOutsideBe.visibility = View.GONE

        // With abroad insurance, the abroad card goes through startAssistance. Without it, the
        // card opens the first abroad-assistance step directly. If the preferences also say the
        // user left Belgium, an extra banner with the same target appears.
        if (MoblyPrefHelper(homeActivity).hasAbroadInsurance) {
            binding.containerAssistanceAbroad.setOnClickListener {
                val json = JSONObject()
                json.put("action", "CTA Assistance abroad")
                MoblyAnalytics.log("visit dashboard", json)
                startAssistance() }

            if (MoblyPrefHelper(homeActivity).userLeftBelgium && MoblyPrefHelper(homeActivity).abroadInsuranceIsExpiring) {
            }
        } else {
            if (MoblyPrefHelper(homeActivity).userLeftBelgium) {
                binding.containerOutsideBe.visibility = View.VISIBLE
                binding.containerOutsideBe.setOnClickListener {
                    val json = JSONObject()
                    json.put("action", "CTA Assistance abroad")
                    MoblyAnalytics.log("visit dashboard", json)
                    startActivity(Intent(homeActivity, AbroadAssistanceS1Activity::class.java))
                }
            }

            binding.containerAssistanceAbroad.setOnClickListener {
                val json = JSONObject()
                json.put("action", "CTA Assistance abroad")
                MoblyAnalytics.log("visit dashboard", json)
                startActivity(Intent(homeActivity, AbroadAssistanceS1Activity::class.java)) }
        }

        // A start time of 0 means no France 112 call was recorded, and the card keeps the
        // visibility the layout gives it. Otherwise the card shows for 24 hours (1000*60*60*24 =
        // 86,400,000 ms) after the recorded time. For example, a call 23 hours ago keeps it
        // visible and one 25 hours ago hides it.
        if (MoblyPrefHelper(homeActivity).franceCall112StartTime != 0.toLong()) {
            if (System.currentTimeMillis() - MoblyPrefHelper(homeActivity).franceCall112StartTime < (1000 * 60 * 60 * 24)) {
                binding.containerFurtherAssistance.visibility = View.VISIBLE
                binding.containerFurtherAssistance.setOnClickListener {
                    val json = JSONObject()
                    json.put("action", "CTA Assistance France")
                    MoblyAnalytics.log("visit dashboard", json)
                    showFurtherAssistanceDialog()
                }
            } else {
                binding.containerFurtherAssistance.visibility = View.GONE
            }
        }

        binding.containerReadBlog.setOnClickListener {
            val json = JSONObject()
            json.put("action", "CTA Read Mobly blog")
            MoblyAnalytics.log("visit dashboard", json)
            val intent = Intent(homeActivity, BlogActivity::class.java)
            startActivity(intent)
        }

        // The ticket card logs the tap and opens the SMS ticket dialog.
        binding.containerLijnTicket.setOnClickListener {
            val json = JSONObject()
            json.put("action", "CTA Buy ticket")
            MoblyAnalytics.log("visit dashboard", json)
            showBuyTicketDialog()
        }
    }

    /**
     * Copies the stored lock state into the switch and its label before the listener is attached,
     * so setting isChecked here does not send a lock or unlock request. The listener is attached
     * only when a dongle row exists. Without one, toggling changes the switch alone.
     */
    private fun setupDongleSwitch() {
        binding.swDongle.isChecked = MoblyPrefHelper(MoblyApp.instance.appContext).isDongleLocked

        if (MoblyPrefHelper(MoblyApp.instance.appContext).isDongleLocked) {
            binding.tvLockDongle.text = "Unlock dongle"
        } else {
            binding.tvLockDongle.text = "Lock dongle"
        }

        // Read once at setup. The listener uses this snapshot, so a dongle added later is not seen
        // until the view is recreated.
        val dongleList = SQLite.select().from(
            Dongle::class).queryList(
            FlowManager.getDatabaseForTable(
                Dongle::class.java))

        if (dongleList.size > 0) {
            binding.swDongle.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    // A null IMEI on the first dongle sends no request, and the label and stored
                    // state stay as they were.
                    dongleList[0].imei?.let {
                        MoblyRestClient(3).lockDongle(
                            it, object: Callback<Void> {
                                override fun onResponse(call: Call<Void>, response: Response<Void>) {
                                    if (response.isSuccessful) {
                                        // The response can arrive after the fragment is detached.
                                        // This check then skips the location fetch, the label
                                        // change and the preference update.
                                        if (getActivity() != null) {
                                            val homeActivity = activity as HomeActivity
                                            fetchLastLocation(homeActivity)
                                            binding.tvLockDongle.text = "Unlock dongle"
                                            val mobly = MoblyPrefHelper(MoblyApp.instance.appContext)
                                            mobly.isDongleLocked = true
                                        }
                                    }
                                }

                                // Failures change neither the label nor the stored lock state.
                                override fun onFailure(call: Call<Void>, t: Throwable) {}
                            })
                    }
                } else {
                    dongleList[0].imei?.let {
                        MoblyRestClient(3).unlockDongle(
                            it, object: Callback<Void> {
                                override fun onResponse(call: Call<Void>, response: Response<Void>) {
                                    if (response.isSuccessful) {
                                        // The unlock path updates the label and the preference
                                        // with no check for an attached activity.
                                        binding.tvLockDongle.text = "Lock dongle"
                                        MoblyPrefHelper(MoblyApp.instance.appContext).isDongleLocked = false
                                    }
                                }

                                override fun onFailure(call: Call<Void>, t: Throwable) {}
                            })
                    }
                }
             }
        }
    }

    /**
     * Fetches the user's notifications, saves each one locally with a formatted received date, and
     * sets the bell badge and its click target. It runs from onViewCreated, when the tab becomes
     * visible while started, and after the notification center returns RESULT_OK.
     */
    private fun fetchNotifications() {
        MoblyRestClient(3).getUserNotifications(object: CustomCallback<NotificationResponse>{
            override fun onSuccess(responseBody: NotificationResponse) {
                // The reported count decides the branch. The results list is what gets saved,
                // counted and passed on.
                if (responseBody.count > 0) {
                    for (notifModel in responseBody.results) {
                        // The date is formatted before save, so the stored row already carries
                        // dateReceived.
                        formatReceivedDate(notifModel)
                        notifModel.save()
                    }
                    binding.tvNotificationNo.visibility = View.VISIBLE
                    val notifs = responseBody.results
                    // For example, 5 results with 2 unread put "2" on the badge. If all are read
                    // the badge is hidden, but the bell still opens the center with the whole
                    // list.
                    val unreadNotifsCount = notifs.filter { !it.isRead }.count()
                    if (unreadNotifsCount > 0) {
                        binding.tvNotificationNo.text = unreadNotifsCount.toString()
                    } else {
                        binding.tvNotificationNo.visibility = View.GONE
                    }

                    // The center receives this response's results, which are the same rows just
                    // saved.
                    binding.ivNotification.setOnClickListener { openNotificationCenter(responseBody.results) }
                } else {
                    // With zero notifications the badge is hidden and the bell opens the
                    // empty-state screen instead of the center.
                    binding.tvNotificationNo.visibility = View.GONE
                    binding.ivNotification.setOnClickListener { openNoNotificationsScreen() }
                }
            }

            // Failures leave the badge and the bell's click target as they were.
            override fun onFailed(throwable: Throwable) {}

            override fun onUnauthorized() {}
        })
    }

    /**
     * Fills dateReceived from sentOn through formatRelativeTime. If sentOn is null, or
     * getDateWithIsoFormat returns null for it, the method returns early and dateReceived keeps
     * its old value.
     */
    private fun formatReceivedDate(notifModel: NotificationModel) {
        var date: Date? = null
        notifModel.sentOn?.let { date = MoblyUtils.getDateWithIsoFormat(it) }
        val cal = Calendar.getInstance()
        cal.time = date ?: return
        val receivedFormatted = formatRelativeTime(cal.timeInMillis)
        notifModel.dateReceived = receivedFormatted
    }

    /**
     * Chooses the assistance entry from two preference flags. A user who left Belgium with abroad
     * insurance goes straight to the safety screen. One who left without it gets an error dialog
     * offering abroad assistance. A user still in Belgium with abroad insurance first sees an info
     * dialog whose request button opens the safety screen. A user in Belgium without it goes
     * straight to the safety screen.
     */
    private fun startAssistance() {
        val homeActivity = activity as HomeActivity
        if (MoblyPrefHelper(homeActivity).userLeftBelgium) {
            if (MoblyPrefHelper(homeActivity).hasAbroadInsurance) {
                val json = JSONObject()
                json.put("action", "assistance option - assistance on demand")
                MoblyAnalytics.log("visit assistance start screen", json)
                startActivity(Intent(activity, GetAssistanceSafetyActivity::class.java))
            } else {

                    val ft = homeActivity.supportFragmentManager.beginTransaction()
                    val errorTitle = getString(R.string.assistance_local_abroad_error_title)
                    val errorInfo = getString(R.string.assistance_local_abroad_error_info)
                    // The dialog's abroad-assistance callback opens the first abroad step. Any
                    // other callback of the dialog does nothing here.
                    val abroadErrorFragment = MoblyDialogView.newInstance(errorTitle, errorInfo, 17)
                    abroadErrorFragment.setOnClickCallback(object : MoblyDialogView.OnClickCallback{
                        override fun onGetAbroadAssistance() {
                            startActivity(Intent(homeActivity, AbroadAssistanceS1Activity::class.java))
                        }
                    })
                    abroadErrorFragment.show(ft,"dialog")

            }
        } else {
            if (MoblyPrefHelper(homeActivity).hasAbroadInsurance) {
                val errorTitle = getString(R.string.global_assistance_title)
                val errorInfo = getString(R.string.global_assistance_info)
                // This dialog is shown through the fragment manager directly, without the explicit
                // transaction used in the other branch.
                val abroadErrorFragment = MoblyDialogView.newInstance(errorTitle, errorInfo, 20)
                abroadErrorFragment.setOnClickCallback(object : MoblyDialogView.OnClickCallback{
                    override fun onRequestAssistance() {
                        startActivity(Intent(homeActivity, GetAssistanceSafetyActivity::class.java))
                    }
                })
                abroadErrorFragment.show(homeActivity.supportFragmentManager,"dialog")
            } else {
                val json = JSONObject()
                json.put("action", "assistance option - assistance on demand")
                MoblyAnalytics.log("visit assistance start screen", json)

                // Both direct paths to the safety screen log the same "assistance on demand"
                // action first.
                startActivity(Intent(activity, GetAssistanceSafetyActivity::class.java))
            }
        }
    }

    /**
     * Shared by the status, info and diagnose views. It logs one diagnostics action, then switches
     * HomeActivity to its diagnostics tab.
     */
    private fun openDiagnostics() {
        val json = JSONObject()
        json.put("action", "CTA Diagnostics")
        MoblyAnalytics.log("visit dashboard", json)

        val homeActivity = activity as HomeActivity
        homeActivity.goToDiagnostics()
    }

    /**
     * Only switches the HomeActivity tab. Callers log their own analytics before calling it.
     */
    private fun openInsuranceTab() {
        val homeActivity = activity as HomeActivity
        homeActivity.goToInsuranceTab()
    }

    private fun viewMyTrips() {
        val json = JSONObject()
        json.put("action", "CTA View my trips")
        MoblyAnalytics.log("visit dashboard", json)
        // The safe call means a tap after detaching only logs the event. openTrips below casts
        // without that check.
        activity?.let {
            val homeActivity = it as HomeActivity
            homeActivity.goToTripsTab()
        }
    }

    private fun openTrips() {
        val json = JSONObject()
        json.put("action", "CTA Trips")
        MoblyAnalytics.log("visit dashboard", json)
        val homeActivity = activity as HomeActivity
        homeActivity.goToTripsTab()
    }

    /**
     * Opens the help screen with a boolean flag extra and the support email string taken from
     * resources.
     */
    private fun contactMobly() {
        val intent = Intent(activity, HelpActivity::class.java)
        intent.putExtra("withWhatsappInsteadOfPhone", true)
        intent.putExtra("email", resources.getString(R.string.mobly_support_email))
        startActivity(intent)
    }


    private fun openNotificationCenter(notifs: ArrayList<NotificationModel>) {
        val json = JSONObject()
        json.put("action", "CTA Open notifications screen")
        MoblyAnalytics.log("visit dashboard", json)
        val notificationCenterIntent = Intent(activity, NotificationCenterActivity::class.java)
        notificationCenterIntent.putParcelableArrayListExtra("notifs", notifs)

        // Started for a result with code 789, so onActivityResult refetches notifications when the
        // center closes with RESULT_OK.
        startActivityForResult(notificationCenterIntent, 789)
    }

    private fun openNoNotificationsScreen() {
        val json = JSONObject()
        json.put("action", "CTA Open no notifications screen")
        MoblyAnalytics.log("visit dashboard", json)
        val noNotificationsIntent = Intent(activity, NoNotificationsActivity::class.java)
        startActivity(noNotificationsIntent)
    }

    /**
     * More than one stored car opens the car list. Zero or one opens the single car-and-dongle
     * screen. The !! asserts that queryList returned a list.
     */
    private fun openCarSettings() {
        val allCars : List<Car>? = SQLite.select().from(Car::class).queryList(
            FlowManager.getDatabaseForTable(
                Car::class.java))
        if (allCars!!.size > 1) {
            startActivity(Intent(activity, MyCarsActivity::class.java))
        } else {
            startActivity(Intent(activity, CarAndDongleActivity::class.java))
        }
    }

    /**
     * Checks the permission against the application context. If it is missing, the fragment asks
     * for it and the flow continues in onRequestPermissionsResult. If it is held, CAMERA or
     * WRITE_EXTERNAL_STORAGE opens the camera picker, and anything else, such as
     * READ_EXTERNAL_STORAGE from the source dialog, opens the gallery.
     */
    private fun handlePhotoPermission(permission: String) {
        if (PermissionChecker.checkSelfPermission(
                MoblyApp.instance.appContext,
                permission
            )
            != PackageManager.PERMISSION_GRANTED) {
            requestRuntimePermission(permission, permissionRequestCode)
        } else {
            when {
                permission.contentEquals(Manifest.permission.CAMERA) -> {
                    pickPhotoFromCamera()
                }
                permission.contentEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE) -> {
                    pickPhotoFromCamera()
                }
                else -> {
                    pickPhotoFromGallery()
                }
            }
        }
    }

    private fun requestRuntimePermission(runtimePermission: String, requestCode: Int) {
        // Uses the fragment's own requestPermissions, so the answer comes back to this fragment's
        // onRequestPermissionsResult rather than only to the activity.
        requestPermissions(arrayOf(runtimePermission), requestCode)
    }

    private fun pickPhotoFromCamera() {
        // Starts the picker in camera mode with compression. The photo comes back to
        // onActivityResult under cameraRequestCode.
        ImagePicker.with(this)
            .provider(ImageProvider.CAMERA)
            .compress(1024)
            .start(cameraRequestCode)
    }

    private fun pickPhotoFromGallery() {
        // Gallery-only picker with the result size capped by maxResultSize. The pick comes back
        // under galleryRequestCode.
        ImagePicker.with(this)
            .galleryOnly()
            .maxResultSize(1080, 1920)
            .start(galleryRequestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Non-OK results, such as a cancelled pick or the notification center closed without
        // RESULT_OK, are ignored for every request code.
        if (resultCode == Activity.RESULT_OK) {
            val file = ImagePicker.getFile(data)
            val filePath = ImagePicker.getFilePath(data)
            when (requestCode) {
                cameraRequestCode -> {
                    uploadPhotoToMCCP(file, filePath, true)
                }
                galleryRequestCode -> {
                    uploadPhotoToMCCP(file,  filePath, false)
                }
                789 -> {
                    fetchNotifications()
                }
            }
        }
    }

    private fun uploadPhotoToMCCP(file: File?, filePath: String?, fromCamera: Boolean) {
        val requestFile = RequestBody.create(MediaType.parse("image/*"), file)
        MoblyRestClient(3).addUserPicture(requestFile, object: Callback<Void> {
            override fun onResponse(call: Call<Void>, response: Response<Void>) {}

            override fun onFailure(call: Call<Void>, t: Throwable) {}
        })
        val homeActivity = activity as HomeActivity
        if (fromCamera) {
            // Both branches build the URI the same way, from the returned file.
            photoUri = Uri.fromFile(file)
        } else {
            photoUri = Uri.fromFile(file)
        }


        val glide = Glide.with(homeActivity)
            .load(photoUri)
        glide.apply(requestOptions).into(binding.ivPhoto)
    }

    /**
     * Public entry for the photo menu. Each option opens its follow-up dialog first and then
     * dismisses the menu.
     */
    fun onAddCarPhotoClick() {
        val fragmentTransaction = activity?.supportFragmentManager?.beginTransaction()
        val dialogFragment = AddPhotoDialog()
        dialogFragment.setOnClickCallback(object: AddPhotoDialog.OnClickCallback {
            override fun onChangePhotoClick() {
                showPhotoSourceDialog()
                dialogFragment.dismiss()
            }

            override fun onDeletePhotoClick() {
                showDeletePhotoDialog()
                dialogFragment.dismiss()
            }

            })

        // The transaction is null when the fragment has no activity at tap time.
        dialogFragment.show(fragmentTransaction, "dialog")
    }

    private fun showPhotoSourceDialog() {
        val homeActivity = activity as HomeActivity
        val cameraStr = homeActivity.resources.getString(R.string.photo_source_camera)
        val galleryStr = homeActivity.resources.getString(R.string.photo_source_library)
        // The order of this array sets the item indices: 0 is the camera and 1 is the gallery,
        // matched in the click handler below.
        val array: Array<CharSequence> = arrayOf(cameraStr, galleryStr)

        // The builder is created only while the fragment is attached. With no activity the whole
        // dialog is skipped.
        val dialogBuilder = activity?.let {  AlertDialog.Builder(it, R.style.AlertDialogTheme) }
        dialogBuilder?.let {
            it.setTitle(
                Html.fromHtml(
                    "<font color='#00ACC2'>${homeActivity.resources.getString(
                        R.string.photo_source_choose
                    )}</font>"
                )
            )
            it.setItems(array) { dialog, index ->
                when (index) {
                    0 -> {
                        dialog.dismiss()
                        // The dialog closes before the permission check, which may then show the
                        // system permission prompt.
                        handlePhotoPermission(Manifest.permission.CAMERA)
                    }
                    1 -> {
                        dialog.dismiss()
                        handlePhotoPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    }
                }
            }
            it.setCancelable(true)
            it.create().show()
        }
    }

    /**
     * Confirms deletion. "Yes" calls deleteUserPicture. onResponse runs for every HTTP status, so
     * any reply hides the photo view and dismisses the dialog, while a network failure changes
     * nothing on screen.
     */
    private fun showDeletePhotoDialog() {
        val homeActivity = activity as HomeActivity
        val dialogBuilder = activity?.let {  AlertDialog.Builder(it, R.style.AlertDialogTheme) }
        dialogBuilder?.let {
            val title = homeActivity.resources.getString(R.string.profile_photo_delete)
            val subtitle = homeActivity.resources.getString(R.string.mycar_photo_delete_message)
            it.setTitle(Html.fromHtml("<font color='#00ACC2'>$title</font>"))
            it.setMessage(subtitle)
            it.setPositiveButton(
                homeActivity.resources.getString(R.string.general_yes),
                DialogInterface.OnClickListener { dialog, _ ->
                    MoblyRestClient(3).deleteUserPicture(object: Callback<Void> {
                        override fun onResponse(call: Call<Void>, response: Response<Void>) {
                            dialog.dismiss()
                            binding.ivPhoto.visibility = View.GONE
                        }

                        override fun onFailure(call: Call<Void>, t: Throwable) {}

                    })
                })
            it.setNegativeButton(
                homeActivity.resources.getString(R.string.general_no),
                DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
            )
            it.setCancelable(true)
            it.create().show()
        }
    }

    /**
     * Shows the ticket dialog. Its buy callback opens an ACTION_SENDTO SMS composer with the
     * recipient and body already filled in, and the user still sends the message from the SMS app.
     */
    private fun showBuyTicketDialog() {
        val alertTitle = Html.fromHtml(resources.getString(R.string.delijn_alert_info_1))


            val fragmentTransaction = activity?.supportFragmentManager?.beginTransaction()
            val title = resources.getString(R.string.delijn_alert_title)
            val dialogFragment =
                MoblyDialogView.newInstance(
                    title, Html.fromHtml(resources.getString(R.string.delijn_alert_info_1)), 15
                )
            dialogFragment.setOnClickCallback(object : MoblyDialogView.OnClickCallback {
                override fun onBuyTicket() {
                    val defaultSmsApp = Telephony.Sms.getDefaultSmsPackage(activity)
                    val sendIntent = Intent(
                        Intent.ACTION_SENDTO, Uri.parse(
                            "smsto:4884"
                        )
                    )
                    sendIntent.putExtra(
                        "sms_body",
                        "DL"
                    )
                    // Pins the intent to the default SMS app when one is set. With no default, the
                    // system resolves any app that handles the smsto scheme.
                    if (defaultSmsApp != null) {
                        sendIntent.setPackage(defaultSmsApp)
                    }
                    startActivity(sendIntent)
                }
            })

        dialogFragment.show(fragmentTransaction,"dialog")

    }

    /**
     * Reachable only while the France follow-up card is visible. "No" opens the fast-lane error
     * screen for France and "Yes" opens the further-assistance screen.
     */
    private fun showFurtherAssistanceDialog() {
        val fragmentTransaction = activity?.supportFragmentManager?.beginTransaction()
        val title = "Further assistance"
        val dialogFragment =
            MoblyDialogView.newInstance(
                title, "Has your car been already towed by the highway police team to the nearest road and you need the further assistance help?", 14
            )
        dialogFragment.setOnClickCallback(object : MoblyDialogView.OnClickCallback {
            override fun onFRFurtherAssistanceNo() {
                startActivity(Intent(activity, GetAssistanceFastLaneErrorFrance::class.java))
            }

            override fun onFRFurtherAssistanceYes() {
                startActivity(Intent(activity, GetAssistanceFastLaneFurtherFrance::class.java))
            }
        })

        dialogFragment.show(fragmentTransaction,"dialog")
    }

    /**
     * Turns a timestamp into the notification label. On the same day it shows whole hours, or
     * minutes when under an hour. The previous day of the same month becomes "Yesterday, " plus a
     * 12-hour "hh:mm" time with no am/pm marker. Otherwise the same week shows the localized
     * weekday plus the time, the same year shows "dd MMMM", and another year adds "yyyy".
     */
    private fun formatRelativeTime(neededTimeMilis: Long): String? {
        var resultDate = ""
        val nowDate = Calendar.getInstance()
        val neededDate = Calendar.getInstance()
        neededDate.timeInMillis = neededTimeMilis

        if (neededDate.get(Calendar.YEAR) === nowDate.get(Calendar.YEAR)) {
            if (neededDate.get(Calendar.MONTH) === nowDate.get(Calendar.MONTH)) {
                if (nowDate[Calendar.DAY_OF_MONTH] === neededDate[Calendar.DAY_OF_MONTH]) {
                    // Integer division in steps: 90 minutes ago gives 5400 s, then 90 min, then 1
                    // h, so the label is "1 h". 45 minutes ago gives 0 h, so the label is "45
                    // min".
                    val dateDifference = (nowDate.time.time - neededDate.time.time) / 1000
                    val minuteDifference = dateDifference / 60
                    val hoursDifference = minuteDifference / 60

                    resultDate = if (hoursDifference > 0) {
                        "$hoursDifference h"
                    } else {
                        "$minuteDifference min"
                    }
                } else if (nowDate[Calendar.DAY_OF_MONTH] - neededDate[Calendar.DAY_OF_MONTH] === 1) resultDate =
                    "Yesterday, " + DateFormat.format("hh:mm", neededDate) else if (nowDate[Calendar.WEEK_OF_YEAR] === neededDate[Calendar.WEEK_OF_YEAR]) {
                    // The weekday name uses the device's default locale. The week is compared by
                    // WEEK_OF_YEAR, which follows the Calendar's locale rules for where a week
                    // starts.
                    resultDate =
                        neededDate.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault())
                            .toString() + ", " + DateFormat.format(
                            "hh:mm",
                            neededDate
                        )
                } else {
                    resultDate = DateFormat.format("dd MMMM", neededDate).toString()
                }
            } else resultDate = DateFormat.format("dd MMMM", neededDate).toString()
        } else resultDate = DateFormat.format("dd MMMM yyyy", neededDate).toString()
        return resultDate
    }

    /**
     * Page-visibility callback. It refreshes the notification badge when the tab becomes visible,
     * but only while started, when the view and binding are in place.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && isStarted) {
            fetchNotifications()
        }
    }

    companion object {
        /**
         * Creates the fragment with an empty arguments bundle. Nothing in this class reads any
         * argument.
         */
        fun newInstance() = MyCarFragment().apply {
            arguments = Bundle()
        }
    }
}
