/*
 * Drives the home dashboard page of HomeActivity. It reads the user, cars and dongles from the
 * local DBFlow tables, takes blog posts, the insurance policy, weekly statistics, the mileage
 * baseline and battery results from sticky EventBus events, and fetches trips, notifications,
 * invoices and insurance mileage through MoblyRestClient. onCreateView must run first, because it
 * sets the binding, the four spinners, donglesFromDBList and user that most other methods read.
 * Results are cached in fields such as blogPosts, insurancePolicy, dongleStatistics and homeData,
 * so updateHomeViews can redraw them on each onStart. Trip loading starts only from onMapReady,
 * since drawing a route needs googleMap.
 */
package air.be.mobly.goapp.fragments

import air.be.mobly.goapp.MoblyAnalytics
import air.be.mobly.goapp.MoblyApp
import air.be.mobly.goapp.MoblyPrefHelper
import air.be.mobly.goapp.MoblyUtils
import air.be.mobly.goapp.R
import air.be.mobly.goapp.activities.ActionsActivity
import air.be.mobly.goapp.activities.BlogActivity
import air.be.mobly.goapp.activities.FindMyCarActivity
import air.be.mobly.goapp.activities.HelpActivity
import air.be.mobly.goapp.activities.HomeActivity
import air.be.mobly.goapp.activities.NearbyGasActivity
import air.be.mobly.goapp.activities.NoNotificationsActivity
import air.be.mobly.goapp.activities.NotificationCenterActivity
import air.be.mobly.goapp.activities.SettingsActivity
import air.be.mobly.goapp.activities.assistance.GetAssistanceQuestionsActivity
import air.be.mobly.goapp.activities.assistance.GetAssistanceSafetyActivity
import air.be.mobly.goapp.activities.assistance_abroad.AbroadAssistanceS1Activity
import air.be.mobly.goapp.activities.car_and_dongle.AddDongleStep1Activity
import air.be.mobly.goapp.activities.car_and_dongle.AddEditCarActivity
import air.be.mobly.goapp.databinding.FragmentHomeBinding
import air.be.mobly.goapp.events.BatteryWastageEvent
import air.be.mobly.goapp.events.BlogPostEvent
import air.be.mobly.goapp.events.ChangeCarEvent
import air.be.mobly.goapp.events.InsuranceEvent
import air.be.mobly.goapp.events.TodayMileageEvent
import air.be.mobly.goapp.events.WeeklyStatisticsEvent
import air.be.mobly.goapp.models.BlogPostModel
import air.be.mobly.goapp.models.InsuranceMileage
import air.be.mobly.goapp.models.InsurancePolicy
import air.be.mobly.goapp.models.InvoiceResponse
import air.be.mobly.goapp.models.LEZModel
import air.be.mobly.goapp.models.MileageStatisticsResponse
import air.be.mobly.goapp.models.car.Car
import air.be.mobly.goapp.models.car.Dongle
import air.be.mobly.goapp.models.car.DongleDTCEvent
import air.be.mobly.goapp.models.notifications.NotificationModel
import air.be.mobly.goapp.models.notifications.NotificationResponse
import air.be.mobly.goapp.models.trips.SingleTrip
import air.be.mobly.goapp.models.trips.Trips
import air.be.mobly.goapp.models.user.User
import air.be.mobly.goapp.network.CustomCallback
import air.be.mobly.goapp.network.MoblyRestClient
import air.be.mobly.goapp.viewUtils.MoblyToolTip
import air.be.mobly.goapp.viewUtils.chart.BarData
import air.be.mobly.goapp.viewUtils.chart.ChartProgressBar
import air.be.mobly.goapp.viewUtils.chart.OnBarClickedListener
import air.be.mobly.goapp.viewUtils.dialog.MoblyDialogView
import air.be.mobly.goapp.viewUtils.dialog.SelectCarDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.text.format.DateFormat
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.dbflow5.StringUtils
import com.dbflow5.config.FlowManager
import com.dbflow5.isNotNullOrEmpty
import com.dbflow5.query.SQLite
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.reflect.TypeToken
import java.math.RoundingMode
import java.text.DateFormatSymbols
import java.text.DecimalFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Comparator
import java.util.Date
import java.util.HashMap
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.roundToInt
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import unnamed.NumberRounding

/**
 * Implements OnMapReadyCallback so that getMapAsync in onCreateView hands the map to onMapReady.
 * EventBus subscriptions are active only between onStart and onStop. Every subscriber removes its
 * sticky event, so the event is not delivered again at the next register.
 */
class FragmentHome : BaseFragment(), OnMapReadyCallback {
    lateinit var binding: FragmentHomeBinding
    lateinit var user: User
    var blogPosts: List<BlogPostModel>? = null

    private var todayMileage = 0.0
    private var weeklyAverage = 0.0
    /**
     * Average kilometres per day for the shown week: the weekly sum divided by 7. Both graph
     * builders write it, and onTodayMileageEvent compares it with baselineAverage. It stays 0.0
     * until a graph has been built.
     */
    var totalDistance = 0.0
    /**
     * Per-day baseline from TodayMileageEvent; the graph builders compare totalDistance against
     * it.
     */
    var baselineAverage = 0.0
    /**
     * Set by onTodayMileageEvent; createWeeklyGraph writes the comparison text only while this is
     * true.
     */
    var hasBaseline = false
    /**
     * Set in updateHomeViews when the first stored dongle reports disconnected; onResume then
     * shows "-" instead of a fuel value.
     */
    var fuelDistanceUnknown = false
    /**
     * True from onStart to onStop. setUserVisibleHint uses it so that notifications are reloaded
     * only while the fragment is started.
     */
    var hasLoadedBlog: Boolean = false
    /**
     * Recomputed by updateHomeViews from the current user: true when the user is premium or has a
     * non-empty polis number.
     */
    var hasLoadedInsurance: Boolean = false
    /**
     * Refreshed from currentCar on every onResume.
     */
    var car: Car? = null
    /**
     * Read from the Dongle table in onCreateView. Only element 0 is checked for status, and an
     * empty list hides the diagnostics block.
     */
    lateinit var donglesFromDBList: List<Dongle>
    /**
     * Cached Dortelor weekly statistics from WeeklyStatisticsEvent. When both this and
     * dongleStatistics are set, updateHomeViews redraws the combined graph.
     */
    var homeData: JsonObject? = null
    /**
     * Cached dongle weekly statistics. While this is null, updateHomeViews asks HomeActivity to
     * fetch them again.
     */
    var dongleStatistics: JsonObject? = null
    private var jsonObject: JsonObject? = null
    /**
     * Starts true. bindInsurance assigns only false to it, when the current month falls outside
     * the policy period.
     */
    var insuranceActive = true
    /**
     * Mirrors the user's hasClassicInsurance flag. updateHomeViews writes it, and so does every
     * read of alertCount.
     */
    var hasClassicInsurance: Boolean = false
    /**
     * Last policy received from InsuranceEvent, kept so that updateHomeViews can rebind it after a
     * restart without a new request.
     */
    var insurancePolicy: InsurancePolicy? = null
    private var cachedViews8: HashMap<Any, Any>? = null

    // loading
    lateinit var progressBlog: LottieAnimationView
    /**
     * progressInsuranceBar, progressBlog, progressStatistics and progressTrip are assigned from
     * the binding in onCreateView. Every show and hide call in this class uses these four.
     */
    lateinit var progressInsuranceBar: LottieAnimationView
    lateinit var progressStatistics: LottieAnimationView
    lateinit var progressTrip: LottieAnimationView
    lateinit var mProgressInsuranceBar: LottieAnimationView
    lateinit var mProgressBlog: LottieAnimationView
    lateinit var mProgressTrip: LottieAnimationView
    lateinit var mProgressStatistics: LottieAnimationView
    private lateinit var hvvpCreditCard: TextView
    private lateinit var hvvpEnterpriseCard: TextView

    /**
     * Set in onMapReady. drawTripRoute reads it, so a route can only be drawn after the map
     * callback has fired.
     */
    private lateinit var googleMap: GoogleMap
    /**
     * Same map object as googleMap; onMapReady configures the UI settings and the style through
     * this reference.
     */
    lateinit var mMap: GoogleMap

    var activeDTCEvents: ArrayList<DongleDTCEvent> = ArrayList()
    private var notificationResponseList: ArrayList<NotificationModel> = ArrayList()
    /**
     * Non-LEZ notifications from the last successful loadNotifications; openNotifications passes
     * this list to NotificationCenterActivity.
     */
    var notifications = ArrayList<NotificationModel>()


    /**
     * Sets dateReceived to a relative label from formatTimeAgo, going through Calendar only to
     * obtain epoch millis. When sentOn is null or does not parse, dateReceived keeps its previous
     * value.
     */
    private fun formatReceivedDate(notifModel: NotificationModel) {
        val date: Date? = if (notifModel.sentOn != null) MoblyUtils.getDateWithIsoFormat(notifModel.sentOn!!) else null
        val calendarToday: Calendar = Calendar.getInstance()
        if (date == null) return
        calendarToday.time = date

        val millies = calendarToday.timeInMillis
        notifModel.dateReceived = formatTimeAgo(millies)
    }
    /**
     * Reads the DTC list and battery flags of HomeActivity, not this fragment's own
     * activeDTCEvents. An empty list leaves the card untouched. More than one event shows the
     * plural count. With exactly one event, a low battery takes precedence over battery wastage,
     * and both take precedence over the single-issue text. The red circle is set in every
     * non-empty case. The battery flags are only checked when exactly one event exists.
     */
    private fun showDiagnosticsIssues(activity: HomeActivity) {
        if (activity.activeDTCEvents.size > 0) {
            if (activity.activeDTCEvents.size > 1) {
                binding.tvIssuesNo.text = String.format(
                    MoblyApp.instance.appContext.resources.getString(R.string.mycar_diagnostics_issues_info_many),
                    activity.activeDTCEvents.size
                )
            } else if (activity.hasLowBattery){
                binding.tvIconIssue.text = "battery"
                binding.tvIssue.text = resources.getString(R.string.car_battery)
                binding.tvIssuesNo.text = resources.getString(R.string.diagnostics_battery_low)
            } else if (activity.hasWastageBattery){
                binding.tvIconIssue.text = "battery"
                binding.tvIssue.text = resources.getString(R.string.car_battery)
                binding.tvIssuesNo.text = resources.getString(R.string.diagnostics_battery_wastage)
            }
            else {
                binding.tvIssuesNo.text = String.format(
                    MoblyApp.instance.appContext.resources.getString(R.string.mycar_diagnostics_issues_info_one),
                    activity.activeDTCEvents.size
                )
            }
            binding.ivDiagnosticsBack.setBackgroundResource(R.drawable.red_circle_red_border)
        }
    }


    /**
     * Rebuilds the dashboard from cached state; it is called from onViewCreated and again on every
     * onStart. Users with neither kind of insurance see only the blog card. For the others it
     * binds diagnostics, a cached policy, dongle status, the cached weekly graph (or requests
     * one), trips and find-my-car. The blog card is handled for every user, from cached posts or
     * by asking HomeActivity to fetch them. Fresh results come back through the sticky event
     * handlers. It casts activity to HomeActivity, so it must only run while the fragment is
     * attached.
     */
    fun updateHomeViews() {
        val activity = activity as HomeActivity

        val currentUser = activity.currentUser

        // A null user counts as not insured. Example: a non-premium user with a polis number gives
        // true.
        hasLoadedInsurance = currentUser != null && (currentUser.isPremium ||
                StringUtils.isNotNullOrEmpty(currentUser.polisNumber))

        // Only the value 1 counts as classic insurance.
        hasClassicInsurance = activity.currentUser?.hasClassicInsurance == 1


        // if user has no insurance, show nothing of statistics
        if (!hasLoadedInsurance && !hasClassicInsurance) {
            progressInsuranceBar.visibility = View.GONE
            progressTrip.visibility = View.GONE
            progressStatistics.visibility = View.GONE
            binding.containerDiagostics.visibility = View.GONE
            binding.containerInsurance.visibility = View.GONE
            binding.containerStatistics.visibility = View.GONE
            binding.containerFindCar.visibility = View.GONE
            binding.containerTrip.visibility = View.GONE
        } else {

            showDiagnosticsIssues(activity)

            binding.containerDiagostics.setOnClickListener { openDiagnostics() }
            // The trip and statistics spinners start here. loadSingleTrip, loadDongleTrips,
            // onStatisticsEvent or the branches below hide them again.
            showAsyncLoading(progressTrip)
            showAsyncLoading(progressStatistics)

            // A policy cached by onInsuranceEvent is rebound at once, so a restart does not have
            // to wait for a new InsuranceEvent.
            if (insurancePolicy != null) {
                hideAsyncLoading(progressInsuranceBar)
                bindInsurance(insurancePolicy!!)
            }

            // With no stored dongle, no dongle graph is drawn here, so the statistics spinner
            // stops and the diagnostics card is hidden.
            if (donglesFromDBList.isEmpty()) {
                hideAsyncLoading(progressStatistics)
                binding.containerDiagostics.visibility = View.GONE

            } else {
                // Only the first stored dongle is checked, case-insensitively, for the
                // disconnected status.
                val status = donglesFromDBList[0].status?.toLowerCase()
                // A disconnected dongle shows "-" for fuel and issues, and both cards then open
                // the install dialog. Passing false makes that dialog's install button only
                // dismiss.
                if (status == "disconnected") {
                    fuelDistanceUnknown = true
                    binding.tvKmFuelNo.setText("-")
                    binding.tvFuelInfo.setVisibility(View.VISIBLE)
                    binding.tvIssuesNo.setText("-")
                    binding.tvDiagnosticsInfo.setVisibility(View.VISIBLE)
                    binding.containerFuel.setOnClickListener { v -> showInstallDongleDialog(false) }
                    binding.containerDiagostics.setOnClickListener { v -> showInstallDongleDialog(false) }
                }

                // With cached dongle statistics the current week is drawn: combined with homeData
                // when it is present, dongle-only otherwise. Without them HomeActivity is asked to
                // fetch, and the result arrives through onStatisticsEvent.
                if (dongleStatistics != null) {
                    hideAsyncLoading(progressStatistics)
                    if (homeData != null) {
                        createWeeklyWithDortelorGraph(
                            JSONObject(dongleStatistics.toString()),
                            JSONObject(homeData.toString()),
                            Calendar.getInstance(Locale.ENGLISH).get(Calendar.WEEK_OF_YEAR)
                        )
                    } else {
                        createWeeklyGraph(JSONObject(dongleStatistics.toString()), Calendar.getInstance(Locale.ENGLISH).get(Calendar.WEEK_OF_YEAR))
                    }
                } else {
                    activity.getHomeStatistics()
                }
            }

            // With trips, the card opens the trips tab. Without trips, the map, the trip details
            // and the whole statistics chart are replaced by no-data views, and the card still
            // opens the trips tab.
            if (activity.tripsList.size > 0) {
                binding.containerTrip.visibility = View.VISIBLE
                binding.containerTrip.setOnClickListener { v -> activity.goToTripsTab() }
            } else {
                binding.containerTripDetails.visibility = View.GONE
                binding.mapViewGoogle.visibility = View.GONE
                binding.containerTripNoData.visibility = View.VISIBLE
                binding.tvLastTripDetails.visibility = View.GONE

                binding.containerStatisticsNoData.visibility = View.VISIBLE
                binding.tvStatisticsDetails.visibility = View.GONE
                binding.rightLabelsKm.visibility = View.GONE
                binding.containerChart.visibility = View.GONE

                binding.containerTrip.setOnClickListener { v -> activity.goToTripsTab() }
            }

            // Tapping the insurance card first hides an unpaid-invoice banner that loadInvoices
            // may have shown, then switches to the insurance tab.
            if (activity.hasInsurance) {
                binding.containerInsurance.visibility = View.VISIBLE
                binding.containerInsurance.setOnClickListener {
                    if (binding.containerClassicUnpaid.getVisibility() == View.VISIBLE) {
                        binding.containerClassicUnpaid.setVisibility(View.GONE)
                    }
                    openInsurance()
                }
            } else {
                binding.containerInsurance.visibility = View.GONE
            }

            // Classic insurance hides the info block; InsuranceDisplayTask does the same when no
            // dongle is stored.
            if (hasClassicInsurance) {
                binding.containerInfo.visibility = View.GONE
            }

            binding.containerStatistics.setOnClickListener { openProfile() }

            // Find-my-car is shown to every insured user and logs a dashboard analytics event
            // before opening.
            binding.containerFindCar.visibility = View.VISIBLE
            binding.containerFindCar.setOnClickListener { v ->
                val analytics = JSONObject()
                analytics.put("cta go to find my car", "")
                MoblyAnalytics.log("visit dashboard", analytics)
                val intent = Intent(activity, FindMyCarActivity::class.java)
                startActivity(intent)
            }
        }

        // The blog card is shared by insured and uninsured users. Cached posts are bound
        // immediately; otherwise a fetch is requested and onBlogEvent binds the result.
        showAsyncLoading(progressBlog)

        if (blogPosts != null) {
            hideAsyncLoading(progressBlog)
            bindBlogPosts(blogPosts!!)
        } else {
            activity.getBlogPosts()
        }

        binding.containerBlog.setOnClickListener { v -> openBlog() }
    }

    companion object {

        /**
         * Returns a fragment with an empty argument bundle; this class reads no arguments.
         */
        fun newInstance(): FragmentHome {

            // Instantiate a new fragment
            val fragment = FragmentHome()

            val args = Bundle()
            fragment.arguments = args

            return fragment
        }
    }


    /**
     * Counts pending dashboard actions by querying the Car, User, LEZModel and Dongle tables on
     * every read, so each access hits the database. It also overwrites hasClassicInsurance from
     * the first stored user, and returns 0 when no user is stored. Example: two LEZ rows, no car,
     * and a non-premium user without classic insurance or a stored dongle give 2 + 1 + 1 = 4, plus
     * one each for the abroad and 112 rules when they hold. loadNotifications adds this count to
     * the badge.
     */
    val alertCount: Int get() {
        val listCars = SQLite.select()
                .from(Car::class)
                .queryList(FlowManager.getDatabaseForTable(Car::class.java))

        val listCurrentUser = SQLite.select()
                .from(User::class)
                .queryList(FlowManager.getDatabaseForTable(User::class.java))

        if (listCurrentUser.size > 0) {
            var alertItemCount = 0

            val listLez = SQLite.select()
                    .from(LEZModel::class)
                    .queryList(FlowManager.getDatabaseForTable(LEZModel::class.java))

            hasClassicInsurance = listCurrentUser[0].hasClassicInsurance == 1
            val listDongle = SQLite.select()
                    .from(Dongle::class)
                    .queryList(FlowManager.getDatabaseForTable(Dongle::class.java))

            //LEZ
            if (listLez.size > 0) {
                // Each LEZ row is one alert, so this adds listLez.size.
                for (lezModel in listLez) {
                    alertItemCount++
                }
            }
            //CAR
            if (listCars.size == 0) {
                alertItemCount++
            }

            //INSURANCE
            if (!listCurrentUser[0].isPremium && !hasClassicInsurance) {
                alertItemCount++
            }

            //DONGLE
            if (!hasClassicInsurance) {
                if (listDongle.size == 0) {
                    if (listCurrentUser[0].isPremium) {
                        alertItemCount++
                    }
                } else {
                    if (listDongle[0].status?.toLowerCase() == "disconnected") {
                        alertItemCount++
                    }
                }
            }

            //ABROAD
            if (MoblyPrefHelper(MoblyApp.instance.appContext).userLeftBelgium && !MoblyPrefHelper(MoblyApp.instance.appContext).hasAbroadInsurance) {
                alertItemCount++
            }

            //FRANCE-112 contact, counted during the first 24 hours
            if (MoblyPrefHelper(MoblyApp.instance.appContext).franceCall112StartTime != 0L &&
                    System.currentTimeMillis() - MoblyPrefHelper(MoblyApp.instance.appContext).franceCall112StartTime < 24 * 60 * 60 * 1000) {
                alertItemCount++
            }
            return alertItemCount
        }
        return 0
    }

    /**
     * Only the first post is shown: header image, title, excerpt and date. An empty list swaps in
     * the retry container, whose tap asks HomeActivity for the posts again. BlogDisplayTask and
     * updateHomeViews both call this method.
     */
    fun bindBlogPosts(listBlogPost: List<BlogPostModel>) {
        if (!listBlogPost.isNullOrEmpty()) {
            binding.containerBlogDetails.visibility = View.VISIBLE
            binding.containerBlogTryAgain.visibility = View.GONE

            listBlogPost[0].blogEmbededObj.wpFeaturedmedia?.isNotEmpty().let {
                if (it!!) {
                    // Uses the large featured image when its size entry exists, otherwise the
                    // medium one; Glide loads it through the application context.
                    if (listBlogPost[0].blogEmbededObj.wpFeaturedmedia?.get(0)?.mediaDetails?.sizes?.large != null) {
                        Glide.with(MoblyApp.instance.appContext)
                                .load(listBlogPost[0].blogEmbededObj.wpFeaturedmedia?.get(0)?.mediaDetails?.sizes?.large?.sourceUrl)
                                .into(binding.ivHeader)
                    } else {
                        Glide.with(MoblyApp.instance.appContext)
                                .load(listBlogPost[0].blogEmbededObj.wpFeaturedmedia?.get(0)?.mediaDetails?.sizes?.medium?.sourceUrl)
                                .into(binding.ivHeader)
                    }
                }
            }
            // Title and excerpt are rendered from HTML markup.
            binding.tvHeaderTitle.text = Html.fromHtml(listBlogPost[0].title?.rendered)
            binding.tvHeaderInfo.text = Html.fromHtml(listBlogPost[0].excerpt?.content)

            // A missing or unparsable date clears the modified text.
            val date = listBlogPost[0].date?.let { MoblyUtils.getDateWithIsoFormat(it) }
            binding.tvHeaderModified.text = if(date != null) MoblyUtils.getStringDateBlogFormat(date) else null
        } else {
            binding.containerBlogDetails.visibility = View.GONE
            binding.containerBlogTryAgain.visibility = View.VISIBLE

            binding.containerBlogTryAgain.setOnClickListener {
                (activity as HomeActivity).getBlogPosts()
            }
        }
    }


    /**
     * Draws the dongle-only bar chart for one week. jsonObject maps week numbers, as strings, to
     * MileageStatisticsResponse, whose items map day keys "1".."7" to daily stats. weekNo 0
     * selects the current week of the default Calendar. A missing week leaves dataList empty, so
     * the chart is built with no bars. The method also sets totalDistance, the axis labels, the
     * baseline comparison text and a tooltip for each bar.
     */
    fun createWeeklyGraph(jsonObject: JSONObject, weekNo: Int) {
        val chart = binding.chart
        val dataList = ArrayList<BarData>()

        val gson = Gson()

        val map: LinkedTreeMap<String, MileageStatisticsResponse> =
            gson.fromJson(
                jsonObject.toString(),
                object : TypeToken<LinkedTreeMap<String, MileageStatisticsResponse>>() {}.type
            ) as LinkedTreeMap<String, MileageStatisticsResponse>
        val calendar: Calendar = Calendar.getInstance()
        val currentWeek: Int = calendar.get(Calendar.WEEK_OF_YEAR)
        Log.e("WEEKNO", currentWeek.toString())
        // Example: weekNo 14 reads map["14"], while weekNo 0 reads the current week's entry
        // instead.
        val itemsDict: LinkedTreeMap<String, MileageStatisticsResponse>? = if (weekNo != 0) {
            map[weekNo.toString()]?.items
        } else {
            map[currentWeek.toString()]?.items
        }

        if (itemsDict != null) {
            val listOfTripDistance = itemsDict.values.map { e -> e.distance }

            val maxNumber = listOfTripDistance.max()

            // Daily average over the full week, counting days without trips. Example: 30 km and 40
            // km on two days give 70 / 7 = 10.0.
            this.totalDistance = listOfTripDistance.sum() / 7

            // Compared only once a baseline exists. Example: totalDistance 10 and baseline 25 give
            // -15, shown as "15km" with menu_stats_info_above. A positive gap uses
            // menu_stats_info_below, and an exact match shows no_data.
            if (this.hasBaseline) {
                val calculatedDifference = this.totalDistance - this.baselineAverage
                when {
                    calculatedDifference < 0 -> {
                        val durationDiff = abs(calculatedDifference)
                        binding.tvStatisticsDetails.text = Html.fromHtml(
                            String.format(
                                MoblyApp.instance.appContext.resources.getString(R.string.menu_stats_info_above),
                                "${durationDiff.roundToInt()}km"
                            )
                        )
                    }
                    calculatedDifference > 0 -> {
                        binding.tvStatisticsDetails.text = Html.fromHtml(
                            String.format(
                                MoblyApp.instance.appContext.resources.getString(R.string.menu_stats_info_below),
                                "${calculatedDifference.roundToInt()}km"
                            )
                        )
                    }
                    else -> {
                        binding.tvStatisticsDetails.text = MoblyApp.instance.appContext.resources.getString(R.string.no_data)
                    }
                }
            }

            val sortedMap = itemsDict.toSortedMap(compareBy<String> { it }.thenBy { it })

            val localeDF: DateFormatSymbols = DateFormatSymbols.getInstance(Locale(MoblyPrefHelper(MoblyApp.instance.appContext).userLanguageCode))

            // shortWeekdays is indexed by the Calendar day constants, 1 for Sunday to 7 for
            // Saturday, in the user's language. Day keys 1..6 map to indices 2..7 and key 7 maps
            // to index 1, so the bars run Monday to Sunday. Days missing from itemsDict become 0
            // km bars.
            val daysOfWeek = localeDF.shortWeekdays
            for (i in 1..7) {
                when (i) {
                    1 -> dataList.add(
                        BarData(
                            daysOfWeek[2], (itemsDict.get(i.toString())?.distance ?: 0.0).toFloat(), ""
                        )
                    )
                    2 -> dataList.add(
                        BarData(
                            daysOfWeek[3], (itemsDict.get(i.toString())?.distance ?: 0.0).toFloat(), ""
                        )
                    )
                    3 -> dataList.add(
                        BarData(
                            daysOfWeek[4], (itemsDict.get(i.toString())?.distance ?: 0.0).toFloat(), ""
                        )
                    )
                    4 -> dataList.add(
                        BarData(
                            daysOfWeek[5], (itemsDict.get(i.toString())?.distance ?: 0.0).toFloat(), ""
                        )
                    )
                    5 -> dataList.add(
                        BarData(
                            daysOfWeek[6], (itemsDict.get(i.toString())?.distance ?: 0.0).toFloat(), ""
                        )
                    )
                    6 -> dataList.add(
                        BarData(
                            daysOfWeek[7], (itemsDict.get(i.toString())?.distance ?: 0.0).toFloat(), ""
                        )
                    )
                    7 -> {
                        dataList.add(
                            BarData(
                                daysOfWeek[1], (itemsDict.get(i.toString())?.distance ?: 0.0).toFloat(), ""
                            )
                        )
                    }
                }
            }

            // Above 100 km the axis maximum is raised to the next hundred: 130 gives 100 - 30 +
            // 130 = 200, and 250.5 gives 300. At or below 100 the value is truncated, so 87.6
            // gives 87. The labels are integer fractions: for 200 they are 100, 150 and 50, and
            // for 87 they are 43, 65 and 21.
            if (maxNumber != null) {
                val actualMax = if (maxNumber > 100.0) {
                    val refactor = (100.0 - maxNumber % 100.0 + maxNumber).toInt()
                    refactor
                } else {
                    maxNumber.toInt()
                }

                binding.tvMaxKm.text = actualMax.toString()
                binding.tvMiddleKm.text = (actualMax / 2).toString()
                binding.tvMiddleUpKm.text = ((actualMax + actualMax / 2) / 2).toString()
                binding.tvMiddleDownKm.text = (actualMax / 2 / 2).toString()

                // The chart scale uses the raw maximum, not the rounded label value.
                chart.maxValue = maxNumber.toFloat()
                chart.isBarCanBeClick = true
                // Tapping a bar opens a tooltip above it, and dismissing the tooltip deselects the
                // bar. Bar index i reads day key i + 1, and no tooltip is shown for a day without
                // data.
                chart.setOnBarClickedListener(object : OnBarClickedListener {
                    override fun onBarClicked(index: Int, view: View) {
                        val builder: MoblyToolTip.Builder = MoblyToolTip.Builder(activity)
                            .anchorView(view)
                            .dismissOnOutsideTouch(true)
                            .dismissOnInsideTouch(true)
                            .modal(true)
                            .onDismissListener(object : MoblyToolTip.OnDismissListener {
                                override fun onDismiss(toolTip: MoblyToolTip?) {
                                    chart.deselectBar(index) // Reset the selected bar when the tooltip is dismissed
                                }
                            })
                            .gravity(Gravity.TOP)

                        val tip: MoblyToolTip = builder.arrowDrawable(MoblyApp.instance.appContext.resources.getDrawable(R.drawable.arrow_down_no_border))
                            .contentView(R.layout.single_trip_info)
                            .focusable(true)
                            .build()

                        val tvTripKm = tip.findViewById<AppCompatTextView>(R.id.tv_trip_km)
                        val tvTripKmDortelor = tip.findViewById<AppCompatTextView>(R.id.tv_trip_km_dortelor)
                        // The Dortelor rows of the shared tooltip layout are hidden, because this
                        // chart has only dongle data.
                        tvTripKmDortelor.visibility = View.GONE
                        val tvTripDuration = tip.findViewById<AppCompatTextView>(R.id.tv_trip_duration)
                        val tvTripDurationDortelor = tip.findViewById<AppCompatTextView>(R.id.tv_trip_duration_dortelor)
                        tvTripDurationDortelor.visibility = View.GONE
                        val tvTripCost = tip.findViewById<AppCompatTextView>(R.id.tv_total_cost)

                        index.let { itemsDict.get((it + 1).toString()) }?.let {
                            // The cost is shown as stored, with a euro prefix.
                            tvTripCost.text = "€ ${it.cost}"
                            val df = DecimalFormat("##")
                            df.roundingMode = RoundingMode.DOWN
                            val duration = it.duration
                            // Duration is in seconds
                            val (day, hour) = when {
                                duration / 3600.0 / 24 > 1 -> {
                                    df.format(it.duration / 3600.0 / 24) to df.format((it.duration % (24 * 3600) / 3600))
                                }
                                it.duration / 3600 >= 1 -> {
                                    "0" to df.format((it.duration / 3600))
                                }
                                else -> {
                                    "0" to "0"
                                }
                            }

                            // Minutes are the remainder within the hour, rounded half up: 5,430 s
                            // leaves 1,830 s, which is 30.5 min and shows as 31.
                            val minutes = DecimalFormat("##").format(Math.round(it.duration % 3600 / 60))

                            // Without whole days the text holds only hours and minutes, such as 1,
                            // the hour_short suffix, then " 31m".
                            if (day == "0") {
                                val durationText = "$hour${MoblyApp.instance.appContext.resources.getString(R.string.hour_short)} ${minutes}m"
                                tvTripDuration.text = durationText
                            } else {
                                val durationText = "${day}d $hour${MoblyApp.instance.appContext.resources.getString(R.string.hour_short)} ${minutes}m"
                                tvTripDuration.text = durationText
                            }
                            tvTripKm.text = "${Math.round(it.distance)} km"
                            tip.show()
                        }
                    }
                })
            }
        }

        // The chart is always built: with seven bars when the week exists, or none otherwise.
        chart.setDataList(dataList)
        chart.build(true)
        // caluculateMediumY computes mediumY. When the chart has bars, a 3 dp dashed line with 8
        // dp side margins is added to containerChart at mediumY / 7, with software layering set on
        // that view for the dashed drawable.
        binding.chart.caluculateMediumY()
        if (binding.chart.noOfBars != 0) {
            val activity = activity as HomeActivity
            val view = View(activity)
            val layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                MoblyUtils.convertDpToPixel(activity, 3)
            )
            layoutParams.marginStart = MoblyUtils.convertDpToPixel(activity, 8)
            layoutParams.marginEnd = MoblyUtils.convertDpToPixel(activity, 8)
            view.setBackgroundResource(R.drawable.dashed_line)
            view.setLayerType(AppCompatTextView.LAYER_TYPE_SOFTWARE, null)
            view.layoutParams = layoutParams
            view.y = (chart.mediumY / 7)
            binding.containerChart.addView(view)
        }
    }

    /**
     * Draws the combined chart from two weekly sources, dongle and Dortelor, both shaped as week →
     * MileageStatisticsResponse. chart gets the per-day sums, chartOther gets only the Dortelor
     * part, and both share one maxValue. Unlike createWeeklyGraph, this writes the comparison text
     * whether or not hasBaseline is set. onStatisticsEvent passes an empty JSON object as the
     * dongle source when only Dortelor data exists.
     */
    private fun createWeeklyWithDortelorGraph(
        jsonObjectDongle: JSONObject,
        jsonObjectDortelor: JSONObject,
        weekNo: Int,
    ) {
        val chart = binding.chart
        val chartOther = binding.chartOther


        val mapDongle: LinkedTreeMap<String, MileageStatisticsResponse> = Gson().fromJson(
            jsonObjectDongle.toString(),
            object : TypeToken<LinkedTreeMap<String, MileageStatisticsResponse>>() {}.type
        )

        val mapDortelor: LinkedTreeMap<String, MileageStatisticsResponse> = Gson().fromJson(
            jsonObjectDortelor.toString(),
            object : TypeToken<LinkedTreeMap<String, MileageStatisticsResponse>>() {}.type
        )
        // Current week unless a specific week was requested
        var weekNumber = Calendar.getInstance()[Calendar.WEEK_OF_YEAR]
        Log.e("WEEKNO", weekNumber.toString())
        if (weekNo != 0) {
            weekNumber = weekNo
        }
        // A week missing from either source becomes an empty map, so that source adds nothing to
        // the bars, the total or the tooltips.
        val itemsDongle = mapDongle[weekNumber.toString()]?.items ?: LinkedTreeMap()
        val itemsDortelor = mapDortelor[weekNumber.toString()]?.items ?: LinkedTreeMap()

        val bar1 = ArrayList<BarData>()
        val bar2 = BarData()
        val bar3 = ArrayList<BarData>()
        val bar4 = BarData()
        // Every daily distance from both sources; used only for the weekly total.
        val distances = itemsDongle.values.map { it.distance }.toMutableList().also { it.addAll(itemsDortelor.values.map { it.distance }) }
        // This is the largest combined daily bar, summing both sources per day. It
        // is null only when both week maps are empty, and then no axis labels or bar click
        // handling are set up.
        val maxKm = (itemsDongle.keys + itemsDortelor.keys).map { (itemsDongle[it]?.distance ?: 0.0) + (itemsDortelor[it]?.distance ?: 0.0) }.maxOrNull()
        // With the same example, (20 + 15 + 40) / 7 ≈ 10.71 km per day.
        totalDistance = (distances.sum()) / 7
        // A negative difference uses menu_stats_info_above with the absolute value, and a positive
        // one uses menu_stats_info_below. While baselineAverage is still 0.0, any week with
        // driving lands in the below case, and an empty week shows no_data.
        val difference = totalDistance - baselineAverage
        if (difference < 0) {
            binding.tvStatisticsDetails.text = Html.fromHtml(String.format(MoblyApp.instance.appContext.resources.getString(R.string.menu_stats_info_above), "${abs(difference).roundToInt()}km"))
        } else if (difference > 0) {
            binding.tvStatisticsDetails.text = Html.fromHtml(String.format(MoblyApp.instance.appContext.resources.getString(R.string.menu_stats_info_below), "${difference.roundToInt()}km"))
        } else {
            binding.tvStatisticsDetails.text = MoblyApp.instance.appContext.resources.getString(R.string.no_data)
        }

        itemsDongle.toSortedMap(compareBy<String> { it.toInt() }.thenBy { it })
        itemsDortelor.toSortedMap(compareBy<String> { it.toInt() }.thenBy { it })
        // Weekday names come from the user's preferred language code.
        val symbols = DateFormatSymbols.getInstance(Locale(MoblyPrefHelper(MoblyApp.instance.appContext).userLanguageCode))
        val weekdays: Array<String> = symbols.shortWeekdays

        // Day keys 1..7 run Monday..Sunday; shortWeekdays is indexed by Calendar day (1 = Sunday)
        for (i in 1..7) {
            when (i) {
                1 -> {
                    val monday = itemsDongle[i.toString()]
                    val mondayDortelor = itemsDortelor[i.toString()]
                    // bar1 holds the combined dongle and Dortelor distance for each day. bar3
                    // holds only the Dortelor part for chartOther. A day missing from either map
                    // counts as 0.
                    bar1.add(BarData(weekdays[2], (monday?.distance?.toFloat() ?: 0.0f) + (mondayDortelor?.distance?.toFloat() ?: 0.0f), ""))
                    bar3.add(BarData("", mondayDortelor?.distance?.toFloat() ?: 0.0f, ""))
                }
                2 -> {
                    val tuesday = itemsDongle[i.toString()]
                    val tuesdayDortelor = itemsDortelor[i.toString()]
                    bar1.add(BarData(weekdays[3], (tuesday?.distance?.toFloat() ?: 0.0f) + (tuesdayDortelor?.distance?.toFloat() ?: 0.0f), ""))
                    bar3.add(BarData("", tuesdayDortelor?.distance?.toFloat() ?: 0.0f, ""))
                }
                3 -> {
                    val wednesday = itemsDongle[i.toString()]
                    val wednesdayDortelor = itemsDortelor[i.toString()]
                    bar1.add(BarData(weekdays[4], (wednesday?.distance?.toFloat() ?: 0.0f) + (wednesdayDortelor?.distance?.toFloat() ?: 0.0f), ""))
                    bar3.add(BarData("", wednesdayDortelor?.distance?.toFloat() ?: 0.0f, ""))
                }
                4 -> {
                    val thursday = itemsDongle[i.toString()]
                    val thursdayDortelor = itemsDortelor[i.toString()]
                    bar1.add(BarData(weekdays[5], (thursday?.distance?.toFloat() ?: 0.0f) + (thursdayDortelor?.distance?.toFloat() ?: 0.0f), ""))
                    bar3.add(BarData("", thursdayDortelor?.distance?.toFloat() ?: 0.0f, ""))
                }
                5 -> {
                    val friday = itemsDongle[i.toString()]
                    val fridayDortelor = itemsDortelor[i.toString()]
                    bar1.add(BarData(weekdays[6], (friday?.distance?.toFloat() ?: 0.0f) + (fridayDortelor?.distance?.toFloat() ?: 0.0f), ""))
                    bar3.add(BarData("", fridayDortelor?.distance?.toFloat() ?: 0.0f, ""))
                }
                6 -> {
                    val saturday = itemsDongle[i.toString()]
                    val saturdayDortelor = itemsDortelor[i.toString()]
                    bar1.add(BarData(weekdays[7], (saturday?.distance?.toFloat() ?: 0.0f) + (saturdayDortelor?.distance?.toFloat() ?: 0.0f), ""))
                    bar3.add(BarData("", saturdayDortelor?.distance?.toFloat() ?: 0.0f, ""))
                }
                7 -> {
                    val sunday = itemsDongle[i.toString()]
                    val sundayDortelor = itemsDortelor[i.toString()]
                    bar1.add(BarData(weekdays[1], (sunday?.distance?.toFloat() ?: 0.0f) + (sundayDortelor?.distance?.toFloat() ?: 0.0f), ""))
                    bar3.add(BarData("", sundayDortelor?.distance?.toFloat() ?: 0.0f, ""))
                }
            }

        }

        // Same axis rule as createWeeklyGraph: 140 becomes 200, while 40 stays 40 with labels 20,
        // 30 and 10.
        if (maxKm != null) {
            val multipleOf100KmNoDecimal = 100

            // Round the axis maximum up to the next hundred once it exceeds 100 km
            val maxKmInt =
                    if (maxKm > multipleOf100KmNoDecimal) {
                        (multipleOf100KmNoDecimal - (maxKm % multipleOf100KmNoDecimal) + maxKm).toInt()
                    } else {
                        maxKm.toInt()
                    }


            binding.tvMaxKm.text = "${(maxKmInt)}"
            val middleInt = maxKmInt / 2
            binding.tvMiddleKm.text = "${middleInt}"
            val middleUpToExtract = (maxKmInt + middleInt) / 2
            binding.tvMiddleUpKm.text = "${middleUpToExtract}"
            val middleDown = middleInt / 2
            binding.tvMiddleDownKm.text = "${middleDown}"
            // Both charts take the larger of the label maximum and the raw maximum, so the
            // combined bars and the Dortelor bars are drawn to the same ratio.
            chart.maxValue = maxOf(maxKmInt.toDouble(), maxKm).toFloat()
            chartOther.maxValue = maxOf(maxKmInt.toDouble(), maxKm).toFloat()

            chart.isBarCanBeClick = true
            chart.onBarClickedListener =
                    object : OnBarClickedListener {
                        override fun onBarClicked(index: Int, view: View) {

                            val tip = MoblyToolTip.Builder(
                                    activity
                            )
                                .anchorView(view)
                                .dismissOnOutsideTouch(true)
                                .dismissOnInsideTouch(true)
                                .modal(true)
                                .onDismissListener(
                                    object : MoblyToolTip.OnDismissListener {
                                        override fun onDismiss(tip: MoblyToolTip) {
                                            chart.deselectBar(index)
                                        }
                                    }
                                )
                                .gravity(Gravity.TOP)
                                .arrowDrawable(resources.getDrawable(R.drawable.arrow_down_no_border))
                                .contentView(R.layout.single_trip_info)
                                .focusable(true)
                                .build()
                            val textViewTripKm = tip.findViewById<AppCompatTextView>(R.id.tv_trip_km)
                            val textViewTripKmDortelor = tip.findViewById<AppCompatTextView>(R.id.tv_trip_km_dortelor)
                            val textViewDuration = tip.findViewById<AppCompatTextView>(R.id.tv_trip_duration)
                            val textViewDurationDortelor = tip.findViewById<AppCompatTextView>(R.id.tv_trip_duration_dortelor)
                            val textViewTotalCost = tip.findViewById<AppCompatTextView>(R.id.tv_total_cost)
                            // Bar index 0 reads day key "1", which is Monday, in each source.
                            val dataDongle = itemsDongle[(index + 1).toString()]
                            val dataDortelor = itemsDortelor[(index + 1).toString()]
                            if (dataDongle != null) {
                                // The decimal point becomes a comma, so 12.5 gives "€12,5". Only
                                // the dongle entry supplies a cost.
                                val costString = dataDongle.cost.toString().replace(".", ",")
                                textViewTotalCost.text = "€$costString"
                                val df = DecimalFormat("##")
                                df.roundingMode = RoundingMode.DOWN
                                var days = "0"
                                var hours = "0"
                                // Days are truncated as in createWeeklyGraph. Below a day but at
                                // one hour or more, the hours are the truncated hour count; for
                                // example, 5,430 s gives "1".
                                if ((dataDongle.duration / 3600.0 / 24.0) > 1) {
                                    days = df.format(dataDongle.duration / 3600.0 / 24.0)
                                    hours = df.format((dataDongle.duration % 1440) / 60)
                                } else if ((dataDongle.duration / 3600.0) >= 1) {
                                    hours = df.format((dataDongle.duration / 3600.0))
                                }
                                val onlyMinutes = Math.round(dataDongle.duration % 3600.0 / 60.0)
                                val minutesString = DecimalFormat("##").format(onlyMinutes)
                                if (days == "0") {
                                    textViewDuration.text = "$hours${getString(R.string.hour_short)} ${minutesString}m"
                                } else {
                                    textViewDuration.text = "${days}d $hours${getString(R.string.hour_short)} ${minutesString}m"
                                }

                                textViewTripKm.text = "${Math.round(dataDongle.distance)} km"
                            }
                            // A Dortelor entry fills its own duration and distance rows with the
                            // same formatting; it carries no cost.
                            if (dataDortelor != null) {
                                val df = DecimalFormat("##")
                                df.roundingMode = RoundingMode.DOWN
                                var days = "0"
                                var hours = "0"


                                if ((dataDortelor.duration / 3600.0 / 24.0) > 1) {
                                    days = df.format(dataDortelor.duration / 3600.0 / 24.0)
                                    hours = df.format((dataDortelor.duration % 1440) / 60)
                                } else if ((dataDortelor.duration / 3600.0) >= 1) {
                                    hours = df.format((dataDortelor.duration / 3600.0))
                                }
                                val onlyMinutes = Math.round(dataDortelor.duration % 3600.0 / 60.0)
                                val minutesString = DecimalFormat("##").format(onlyMinutes)
                                if (days == "0") {
                                    textViewDurationDortelor.text = "$hours${getString(R.string.hour_short)} ${minutesString}m"
                                } else {
                                    textViewDurationDortelor.text = "${days}d $hours${getString(R.string.hour_short)} ${minutesString}m"
                                }

                                textViewTripKmDortelor.text = "${Math.round(dataDortelor.distance)} km"
                            }
                            // The tooltip opens when either source has the tapped day. The rows of
                            // a missing source keep the layout's default text.
                            if (dataDongle != null || dataDortelor != null)
                                tip.show()
                        }
                    }
        }
        // The monthly bottom labels are hidden, because this view shows a single week.
        binding.bottomLabelsMonthly.visibility = View.GONE

        // chart shows the combined bars, and chartOther shows only the Dortelor share.
        chart.dataList = bar1
        chart.build(true)
        chartOther.dataList = bar3
        chartOther.build(true)
        binding.chart.caluculateMediumY()
        // Same dashed reference line as in createWeeklyGraph, placed at mediumY / 7 of the
        // combined chart.
        if (binding.chart.noOfBars != 0) {
            val activity1 = activity as HomeActivity
            val chart1 = View(activity1)
            val chartParams =
                    FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        MoblyUtils.convertDpToPixel(activity1, 3)
                    )
            chartParams.marginStart = MoblyUtils.convertDpToPixel(activity1, 8)
            chartParams.marginEnd = MoblyUtils.convertDpToPixel(activity1, 8)
            chart1.setBackgroundResource(R.drawable.dashed_line)
            chart1.setLayerType(View.LAYER_TYPE_SOFTWARE, null)

            chart1.layoutParams = chartParams
            chart1.y = chart.mediumY / 7
            binding.containerChart.addView(chart1)
        }
    }


    /**
     * Draws one trip's route on the preview map. coordinates holds [latitude, longitude] pairs;
     * the first pair gets the start marker and the last pair the finish marker. loadSingleTrip
     * calls this only for trips with non-empty coordinates, which the camera lookup needs. The
     * zoom level comes from the trip distance.
     */
    private fun drawTripRoute(trip: SingleTrip){
        val options = PolylineOptions()
        var startLocation = LatLng(0.0, 0.0)
        var endLocation = LatLng(0.0, 0.0)

        val coordinates = trip.coordinates
        if (coordinates != null) {
            for (n: Int in 0 until coordinates.size) {
                val latitude = coordinates[n][0]
                val longitude = coordinates[n][1]
                options.add(LatLng(latitude, longitude))
                if (n == 0) {
                    startLocation = LatLng(latitude, longitude)
                }

                if (n == coordinates.size -1) {
                    endLocation = LatLng(latitude, longitude)
                }
            }
        }

        // With 8 points the camera index is 8 / 2 + 8 / 4 = 6; with one point it is 0.
        val polyline: Polyline = googleMap.addPolyline(options)
        // The camera targets the point three quarters along the route
        val cameraPosition: LatLng = polyline.points[polyline.points.size / 2 + polyline.points.size / 4]
        polyline.width = 24f
        polyline.color = MoblyApp.instance.appContext.resources.getColor(R.color.colorPrimary)
        googleMap.addMarker(MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_start)).position(startLocation))
        googleMap.addMarker(MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_finish)).position(endLocation))

        // The ranges are tried in order, so a boundary value takes the first match: 5.0 gives zoom
        // 14, 15.0 gives 11 and 50.0 gives 9.5. Anything above 50, or below 0, gives 8.
        val cameraZoom = when (trip.distance) {
            in 0.0..5.0 -> 14f
            in 5.0..15.0 -> 11f
            in 15.0..50.0 -> 9.5f
            else -> 8f
        }
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(cameraPosition, cameraZoom))
    }

    fun hideAsyncLoading(progressBar: LottieAnimationView) {
        progressBar.visibility = View.GONE
    }

    /**
     * Shows the unpaid-invoice banner when the first invoice in the response is unpaid. A paid
     * first invoice, an empty list, an unsuccessful response or a failure leave the screen
     * unchanged. Only InsuranceDisplayTask calls this, for classic insurance without a dongle, and
     * tapping the insurance card hides the banner again.
     */
    private fun loadInvoices(token: String) {
        val rest = MoblyRestClient(4)
        rest.getInvoices(token, object : Callback<InvoiceResponse> {
            override fun onResponse(call: Call<InvoiceResponse>, response: Response<InvoiceResponse>) {
                if (response.isSuccessful && response.body()!=null) {
                    val invoices = response.body()!!
                    if (invoices.invoiceList.size > 0) {
                        if (!invoices.invoiceList[0].paid) {
                            // Show the homepage invoice container
                            binding.containerClassicUnpaid.visibility = View.VISIBLE
                            binding.tvInvoiceDate.text = invoices.invoiceList[0].issueDate

                            // Set the total amount
                            binding.tvInvoicePrice.text = "\u20AC${invoices.invoiceList[0].totalAmount}"

                            // Set the invoice status
                            binding.tvInvoiceStatus.text =
                                MoblyApp.instance.appContext.getString(R.string.invoice_status_unpaid)

                        }
                    }
                }
            }

            override fun onFailure(call: Call<InvoiceResponse>, t: Throwable) {
                // Failures are ignored
            }
        })
    }

    /**
     * Fetches the full trip, including route coordinates, and draws the route when there are any.
     * The trip spinner is hidden on success, failure and unauthorized alike.
     */
    private fun loadSingleTrip(tripId: Int) {
        val rest = MoblyRestClient(3)
        rest.getSingleTrip(tripId.toString(), object : CustomCallback<SingleTrip> {
            override fun onFailed(throwable: Throwable) {
                hideAsyncLoading(progressTrip)
            }
            override fun onUnauthorized() {
                hideAsyncLoading(progressTrip)
            }
            override fun onSuccess(responseBody: SingleTrip) {
                if (!responseBody.coordinates.isNullOrEmpty()) {
                    drawTripRoute(responseBody)
                }
                hideAsyncLoading(progressTrip)
            }
        })
    }

    /**
     * Fetches a page of trips: callLimit items starting at callOffset. When there is at least one
     * trip, the first result is shown at once from the list data, then loadSingleTrip fetches its
     * coordinates for the map. Zero trips only stops the spinner. A failure shows a retry
     * container that repeats the first-page call with 15 items; unauthorized only stops the
     * spinner.
     */
    private fun loadDongleTrips(callLimit: Int, callOffset: Int) {
        val rest = MoblyRestClient(3)
        rest.getDongleTrips(callLimit.toString(), callOffset.toString(), object : CustomCallback<Trips> {
            override fun onFailed(throwable: Throwable) {
                binding.containerTripDetails.visibility = View.GONE
                binding.containerTripTryAgain.visibility = View.VISIBLE
                binding.containerTripTryAgain.setOnClickListener {
                    loadDongleTrips(15, 0)
                }
                hideAsyncLoading(progressTrip)
            }
            override fun onUnauthorized() {
                hideAsyncLoading(progressTrip)
            }
            override fun onSuccess(responseBody: Trips) {
                binding.containerTripTryAgain.visibility = View.GONE
                if (responseBody.count > 0) {
                    binding.containerTripDetails.visibility = View.VISIBLE
                    showLastTrip(responseBody.results[0] as SingleTrip)
                    loadSingleTrip(responseBody.results[0].id)
                } else {
                    hideAsyncLoading(progressTrip)
                }
            }
        })
    }


    /**
     * Reloads notifications. Every one except the two LEZ area types is stored and listed, and the
     * badge shows unread notifications plus alertCount. The unread count covers all results, LEZ
     * types included. Example: three unread results, one of them LEZ, with alertCount 2 give a
     * badge of 5. Every outcome re-enables the bell, which onViewCreated disabled so that it
     * cannot open before the list is ready.
     */
    fun loadNotifications() {
        MoblyRestClient(3).getUserNotifications(object : CustomCallback<NotificationResponse> {
            override fun onSuccess(responseBody: NotificationResponse) {
                // the pager re-creates this page's view, which loads the list again
                notifications.clear()

                if (responseBody.count > 0) {

                    for (notifModel in responseBody.results) {
                        // LEZ area notifications are neither stored nor listed here
                        if (notifModel.type != "LEZ_AREA_ANTWERP_FORBIDDEN" && notifModel.type != "LEZ_AREA_ANTWERP_ALLOWED") {
                            // Each kept notification gets its relative date and is saved to the
                            // local database before it is listed.
                            formatReceivedDate(notifModel)
                            notifModel.save()
                            notifications.add(notifModel)
                        }
                    }

                    binding.tvNotificationNo.visibility = View.VISIBLE

                    val notifUnreadPlusIssue =
                        responseBody.results.count { it.isRead.not() } + alertCount

                    if (notifUnreadPlusIssue > 0) {
                        // The badge text and shake animation are posted 150 ms later, while the
                        // visibility is set immediately.
                        Handler().postDelayed({
                            binding.tvNotificationNo.text = notifUnreadPlusIssue.toString()
                            val animation =
                                AnimationUtils.loadAnimation(MoblyApp.instance.appContext, R.anim.shake)
                            binding.ivNotification.startAnimation(animation)
                        }, 150)

                    } else {
                        binding.tvNotificationNo.visibility = View.GONE
                    }

                } else {
                    // With no notifications, the badge shows alertCount alone, or is hidden when
                    // that is zero.
                    val countANdIssues =
                        alertCount

                    if (countANdIssues > 0) {
                        binding.tvNotificationNo.visibility = View.VISIBLE
                        Handler().postDelayed({
                            binding.tvNotificationNo.text = countANdIssues.toString()
                            val animation =
                                AnimationUtils.loadAnimation(MoblyApp.instance.appContext, R.anim.shake)
                            binding.ivNotification.startAnimation(animation)
                        }, 150)

                    } else {
                        binding.tvNotificationNo.visibility = View.GONE

                    }
                }
                binding.ivNotification.isEnabled = true
            }

            override fun onUnauthorized() {
                binding.ivNotification.isEnabled = true
            }

            override fun onFailed(throwable: Throwable) {
                binding.ivNotification.isEnabled = true
            }
        })
    }


    /**
     * Logs a dashboard analytics event, then opens the blog screen; the whole blog card is bound
     * to this method.
     */
    fun openBlog() {
        val attributes = JSONObject()
        attributes.put("cta go to users feed", "")

        MoblyAnalytics.log(
            "visit dashboard",
            attributes
        )
        startActivity(Intent(activity, BlogActivity::class.java))
    }

    /**
     * Logs the diagnostics analytics event and lets HomeActivity switch to diagnostics.
     */
    fun openDiagnostics() {
        val attributes = JSONObject()
        attributes.put("cta go to diagnostics", "")

        MoblyAnalytics.log(
            "visit dashboard",
            attributes
        )
        (activity as HomeActivity).goToDiagnostics()
    }

    /**
     * Inflates the layout and sets up the state that the other methods need. The MapView receives
     * onCreate and requests the map, which arrives in onMapReady. user is copied from HomeActivity
     * only when a current user exists. The stored dongles are read once per view, and the four
     * spinner fields are bound.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false)

        binding.mapViewGoogle.onCreate(savedInstanceState)
        
        binding.mapViewGoogle.getMapAsync(this)

        val locator = (activity as HomeActivity).currentUser
        if (locator != null) {
            user = locator
        }
        donglesFromDBList = SQLite.select().from(Dongle::class).queryList(
            FlowManager.getDatabaseForTable(Dongle::class.java)
        )

        progressInsuranceBar = binding.lotieInsurance
        progressBlog = binding.lotieBlog
        progressStatistics = binding.lotieStatistics
        progressTrip = binding.lotieTrip

        return binding.root
    }

    /**
     * A MapView needs each lifecycle call of its host forwarded. onCreateView, onDestroy,
     * onLowMemory, onPause, onResume, onStart, onStop and onSaveInstanceState each pass one on.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.mapViewGoogle.onDestroy()
    }


    override fun onLowMemory() {
        super.onLowMemory()
        binding.mapViewGoogle.onLowMemory()
    }


    /**
     * Delivered on the main thread, so it redraws diagnostics directly. Removing the sticky event
     * keeps it from being delivered again at the next onStart registration.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onBatteryWastageEvent(event: BatteryWastageEvent) {
        EventBus.getDefault().removeStickyEvent(event)
        showDiagnosticsIssues(activity as HomeActivity)
    }

    /**
     * Runs on a background thread, so view work is posted with runOnUiThread. The list is cached
     * for later updateHomeViews calls, and a null list shows the retry container. While the
     * fragment is detached, activity is null and nothing is posted.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC, sticky = true)
    fun onBlogEvent(event: BlogPostEvent) {
        EventBus.getDefault().removeStickyEvent(event)
        val blogList = event.blogList
        if (blogList != null) {
            this.blogPosts = blogList
            activity?.runOnUiThread(BlogDisplayTask(blogList, this))
        } else if (activity != null) {
            activity?.runOnUiThread {
                hideAsyncLoading(progressBlog)
                binding.containerBlogDetails.visibility = View.GONE
                binding.containerBlogTryAgain.visibility = View.VISIBLE
                binding.containerBlogTryAgain.setOnClickListener {
                    (activity as HomeActivity).getBlogPosts()
                }
            }
        }
    }

    /**
     * Same pattern as onBlogEvent. A policy is cached and bound through InsuranceDisplayTask on
     * the UI thread. No policy hides the info block and shows a retry that asks HomeActivity for
     * the policy again.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC, sticky = true)
    fun onInsuranceEvent(event: InsuranceEvent) {
        EventBus.getDefault().removeStickyEvent(event)

        if (event.insurancePolicy != null) {
            val insurancePolicy = event.insurancePolicy
            if (insurancePolicy != null) {
                this.insurancePolicy = insurancePolicy
                if (activity != null) {
                    activity?.runOnUiThread(InsuranceDisplayTask(insurancePolicy, this))
                }
            }
        } else if (activity != null) {
            activity?.runOnUiThread {
                hideAsyncLoading(progressInsuranceBar)
                binding.containerInfo.visibility = View.GONE
                binding.containerInsuranceTryAgain.visibility = View.VISIBLE
                binding.containerInsuranceTryAgain.setOnClickListener {
                    (activity as HomeActivity).getInsurancePolicy()
                }
            }
        }
    }

    /**
     * Logs the insurance analytics event, then switches to the insurance tab.
     */
    fun openInsurance() {
        val attributes = JSONObject()
        attributes.put("cta go to insurance", "")

        MoblyAnalytics.log(
            "visit dashboard",
            attributes
        )
        (activity as HomeActivity).goToInsuranceTab()
    }


    /**
     * Ignores a null map. The preview is a static picture: the toolbar and scroll gestures are off
     * and the raw style resource is applied. If HomeActivity already holds trips, the first one is
     * shown from that list and its coordinates are fetched. Otherwise the first 15 trips are
     * requested.
     */
    override fun onMapReady(gMap: GoogleMap?) {
        gMap ?: return

        mMap = gMap
        this.googleMap = gMap
        mMap.uiSettings.isMapToolbarEnabled = false
        mMap.uiSettings.isScrollGesturesEnabled = false
        mMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(MoblyApp.instance.appContext,
            R.raw.gmaps_style
        ))
        val tripsList = (activity as HomeActivity).tripsList

        if (tripsList.size > 0) {
            loadSingleTrip(tripsList[0].id)
            showLastTrip(tripsList[0])
        } else {
            loadDongleTrips(15, 0)
        }
    }

    override fun onPause() {
        super.onPause()
        binding.mapViewGoogle.onPause()
    }

    /**
     * Refreshes the car card from currentCar on each resume, showing the title or, when it is
     * blank, the plate number. Insured users whose car has a known tank capacity and consumption
     * see the remaining range. Otherwise the card shows the fuel type with a nearby-stations hint.
     * Only DIESEL, EURO_LEAD_FREE_95 and ELECTRIC set a label; other values leave the text as it
     * was. With no car, only the secondary progress is filled.
     */
    override fun onResume() {
        super.onResume()
        binding.mapViewGoogle.onResume()
        (activity as HomeActivity).hideToolbar()

        car = currentCar
        car?.let {
            if (StringUtils.isNotNullOrEmpty(car!!.title)) {
                binding.tvCarName.text = "${it.title}"
            } else {
                binding.tvCarName.text = "${it.plateNumber}"
            }

            // hasLoadedInsurance holds the value from the last updateHomeViews, which runs in
            // onStart before this method.
            if (hasLoadedInsurance) {
                if (!(it.fuelTankCapacity > 0 && it.fuelConsumption > 0)) {
                    binding.progressFuel.secondaryProgress = 100
                    binding.tvLeftToGo.text =
                        MoblyApp.instance.appContext.resources.getString(R.string.fuel_stations_nearby)

                    // A disconnected dongle takes precedence over the fuel type label.
                    if (fuelDistanceUnknown) {
                        binding.tvKmFuelNo.text = "-"
                    } else if (StringUtils.isNotNullOrEmpty(car?.fuel)) {
                        when (car?.fuel?.toUpperCase()) {
                            "DIESEL" -> {
                                binding.tvKmFuelNo.text = MoblyApp.instance.appContext.resources.getString(R.string.fuel_type_diesel).toUpperCase()
                            }
                            "EURO_LEAD_FREE_95" -> {
                                binding.tvKmFuelNo.text = MoblyApp.instance.appContext.resources.getString(R.string.fuel_type_benzine).toUpperCase()
                            }
                            "ELECTRIC" -> {
                                binding.tvKmFuelNo.text = MoblyApp.instance.appContext.resources.getString(R.string.fuel_type_electric).toUpperCase()
                            }
                        }
                    }

                } else {
                    // Remaining distance as a percentage of the range of a full tank
                    val fuelConsumption: Double = it.fuelDistance / (it.fuelTankCapacity / it.fuelConsumption * 100) * 100
                    // Example: capacity 50 and consumption 5 give a range of 50 / 5 * 100 = 1,000.
                    // A fuelDistance of 200 gives 20 percent and a secondary progress of 80. Since
                    // 20 is under 25, the gauge turns red.
                    val integerFuelConsumption = NumberRounding.roundToInt(fuelConsumption)

                    binding.progressFuel.secondaryProgress = 100 - integerFuelConsumption
                    // The label shows the remaining distance rounded to whole kilometres.
                    val fuelLeft = Math.round(it.fuelDistance)
                    binding.tvKmFuelNo.text = "$fuelLeft km"

                    if (integerFuelConsumption < 25) {
                        binding.ivFuelBack.setBackgroundResource(R.drawable.red_circle_dark)
                        binding.ivFuelFront.setBackgroundResource(R.drawable.red_circle)
                        binding.progressFuel.progressDrawable =
                            MoblyApp.instance.appContext.resources.getDrawable(R.drawable.fuel_red_progress_bar)
                    }
                }
            } else {
                binding.progressFuel.secondaryProgress = 100
                binding.tvLeftToGo.text =
                    resources.getString(R.string.fuel_stations_nearby)

                // Uninsured users always see the fuel type, or "-" when the car has none.
                if (StringUtils.isNotNullOrEmpty(car?.fuel)) {
                    when (car?.fuel?.toUpperCase()) {
                        "DIESEL" -> {
                            binding.tvKmFuelNo.text = MoblyApp.instance.appContext.resources.getString(R.string.fuel_type_diesel).toUpperCase()
                        }
                        "EURO_LEAD_FREE_95" -> {
                            binding.tvKmFuelNo.text = MoblyApp.instance.appContext.resources.getString(R.string.fuel_type_benzine).toUpperCase()
                        }
                        "ELECTRIC" -> {
                            binding.tvKmFuelNo.text = MoblyApp.instance.appContext.resources.getString(R.string.fuel_type_electric).toUpperCase()
                        }
                    }
                } else {
                    binding.tvKmFuelNo.text = "-"
                }
            }

        } ?: kotlin.run {
            binding.progressFuel.secondaryProgress = 100
        }

    }


    fun openProfile() {
        (activity as HomeActivity).goToProfile()
    }

    /**
     * Stores the baseline average and rewrites the comparison text against the current
     * totalDistance, which is 0.0 until a graph has been built; the graph builders later rewrite
     * the text again. Example: totalDistance 12.4 and distance 10 give +2.4, shown as "2km" with
     * menu_stats_info_below. A null distance clears hasBaseline and hides the text.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.ASYNC)
    fun onTodayMileageEvent(event: TodayMileageEvent) {
        EventBus.getDefault().removeStickyEvent(event)

        if (event.distance != null) {
            val avgDistance = event.distance?.toDouble() ?: return
            hasBaseline = true
            baselineAverage = avgDistance

            activity?.runOnUiThread {
                val delta = totalDistance - baselineAverage

                if (delta < 0) {
                    val diff = Math.abs(delta)
                    binding.tvStatisticsDetails.text = Html.fromHtml(
                        String.format(
                            MoblyApp.instance.getAppContext().resources.getString(R.string.menu_stats_info_above),
                            "${diff.roundToInt()}km"
                        )
                    )
                } else if (delta > 0) {
                    binding.tvStatisticsDetails.text = Html.fromHtml(
                        String.format(
                            MoblyApp.instance.getAppContext().resources.getString(R.string.menu_stats_info_below),
                            "${delta.roundToInt()}km"
                        )
                    )
                } else {
                    binding.tvStatisticsDetails.text =
                        MoblyApp.instance.getAppContext().resources.getString(R.string.no_data)
                }
            }
        } else {
            hasBaseline = false

            activity?.runOnUiThread {
                binding.tvStatisticsDetails.visibility = View.GONE
            }
        }
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.mapViewGoogle.onSaveInstanceState(outState)
    }


    /**
     * Registering here delivers any sticky events that were posted while the fragment was stopped.
     * updateHomeViews draws the cached state, and the handlers then fill in fresh results.
     */
    override fun onStart() {
        super.onStart()
        binding.mapViewGoogle.onStart()
        hasLoadedBlog = true
        EventBus.getDefault().register(this)
        updateHomeViews()
    }

    /**
     * Unregisters before super.onStop, so no new events reach the handlers while the fragment
     * stops.
     */
    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
        binding.mapViewGoogle.onStop()
        hasLoadedBlog = false
    }


    /**
     * Every drawing path needs HomeActivity to have trips; otherwise only the spinner stops and
     * the chart stays as updateHomeViews left it. Results are cached in dongleStatistics and
     * homeData, so updateHomeViews can redraw them on restart.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.ASYNC)
    fun onStatisticsEvent(b: WeeklyStatisticsEvent) {

        EventBus.getDefault().removeStickyEvent(b)

        // There are four cases: both sources, dongle only, Dortelor only, or neither. The last
        // case shows the retry container.
        if (b.weeklyStatisticsJson != null && b.weeklyDortelorStatisticsJson != null) {
            // dongle and dortelor
            dongleStatistics = b.weeklyStatisticsJson
            homeData = b.weeklyDortelorStatisticsJson

            activity?.runOnUiThread {
                hideAsyncLoading(progressStatistics)

                if ((activity as HomeActivity).tripsList.size > 0) {
                    binding.containerChart.visibility = View.VISIBLE
                    binding.rightLabelsKm.visibility = View.VISIBLE
                    binding.containerStatisticsTryAgain.visibility = View.GONE
                    createWeeklyWithDortelorGraph(
                        JSONObject(b.weeklyStatisticsJson.toString()),
                        JSONObject(b.weeklyDortelorStatisticsJson.toString()),
                        Calendar.getInstance(Locale.ENGLISH)[Calendar.WEEK_OF_YEAR]
                    )
                }
            }
        } else if (b.weeklyStatisticsJson != null) {
            // Dongle-only data is drawn by StatisticsDisplayTask through createWeeklyGraph.
            val weeklyStatisticsJson = b.weeklyStatisticsJson

            if (weeklyStatisticsJson != null) {
                dongleStatistics = weeklyStatisticsJson
                activity?.runOnUiThread(
                    StatisticsDisplayTask(
                        weeklyStatisticsJson, this
                    )
                )
            }

        } else if (b.weeklyDortelorStatisticsJson != null) {
            homeData = b.weeklyDortelorStatisticsJson

            activity?.runOnUiThread {
                hideAsyncLoading(progressStatistics)

                if ((activity as HomeActivity).tripsList.size > 0) {
                    binding.containerChart.visibility = View.VISIBLE
                    binding.rightLabelsKm.visibility = View.VISIBLE
                    binding.containerStatisticsTryAgain.visibility = View.GONE
                    // An empty dongle object makes the combined chart show only Dortelor
                    // distances.
                    createWeeklyWithDortelorGraph(
                        JSONObject(),
                        JSONObject(b.weeklyDortelorStatisticsJson.toString()),
                        Calendar.getInstance(Locale.ENGLISH)[Calendar.WEEK_OF_YEAR]
                    )
                }
            }
        } else {
            // With neither source, the chart and labels are hidden, and a retry asks HomeActivity
            // for statistics again.
            if (activity != null) {
                activity?.runOnUiThread {
                    hideAsyncLoading(progressStatistics)
                    binding.containerChart.visibility = View.GONE
                    binding.rightLabelsKm.visibility = View.GONE
                    binding.containerStatisticsTryAgain.visibility = View.VISIBLE
                    binding.containerStatisticsTryAgain.setOnClickListener {
                        (activity as HomeActivity).getHomeStatistics()
                    }
                }
            }
        }
    }

    /**
     * Wires the header and card taps, disables the bell until loadNotifications finishes, and
     * draws the first dashboard pass. The car-switch arrow and the tap on the car name are enabled
     * only when more than one car is stored.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.ivFooter.setOnClickListener {
            // Posting runs the scroll after any pending layout pass.
            binding.scrollView.post { binding.scrollView.fullScroll(View.FOCUS_UP) }
        }

        binding.ivSettings.setOnClickListener {
            val json = JSONObject()
            json.put("cta go to settings", "")
            MoblyAnalytics.log("visit dashboard", json)

            startActivity(Intent(activity, SettingsActivity::class.java))
        }

        binding.ivNotification.setOnClickListener {
            openNotifications()
        }
        binding.ivNotification.isEnabled = false

        binding.containerAttention.setOnClickListener {
            val json = JSONObject()
            json.put("cta go to cta overview", "")
            MoblyAnalytics.log("visit dashboard", json)

            startActivity(Intent(activity, ActionsActivity::class.java))
        }

        binding.containerFuel.setOnClickListener {
            val json = JSONObject()
            json.put("cta navigate to fuel station", "")
            MoblyAnalytics.log("visit dashboard", json)

            startActivity(Intent(activity, NearbyGasActivity::class.java))
        }

        updateHomeViews()
        loadNotifications()

        if (SQLite.select().from(Car::class)
                .queryList(FlowManager.getDatabaseForTable(Car::class.java)).size > 1
        ) {
            binding.carArrowDown.visibility = View.VISIBLE
            binding.carArrowDown.setOnClickListener { showSelectCarDialog() }
            binding.tvCarName.setOnClickListener { showSelectCarDialog() }
        } else {
            binding.carArrowDown.visibility = View.GONE
        }
    }


    /**
     * Logs the trips analytics event and switches to the trips tab only while the fragment is
     * attached.
     */
    fun llTripInfo() {
        val params = JSONObject()
        params.put("cta go to trips", "")
        MoblyAnalytics.log("visit dashboard", params)

        if (activity != null) {
            (activity as HomeActivity).goToTripsTab()
        }
    }

    /**
     * Opens the notification center with the loaded list under request code 789, or the empty
     * screen when no notification was kept. A response that holds only LEZ notifications therefore
     * also leads to the empty screen.
     */
    fun openNotifications() {
        if (notifications.isNotEmpty()) {
            val params = JSONObject()
            params.put("cta go to push notifications", "")
            MoblyAnalytics.log("visit dashboard", params)
            val notificationCustomIntent =
                Intent(activity, NotificationCenterActivity::class.java)
            notificationCustomIntent.putParcelableArrayListExtra("notifs", notifications)
            startActivityForResult(notificationCustomIntent, 789)
        } else {
            startActivity(Intent(activity, NoNotificationsActivity::class.java))
        }
    }

    /**
     * Formats a past instant relative to now. On the same calendar day it shows whole hours ("1 h"
     * for 90 minutes ago) or, under an hour, minutes ("45 min"). The previous day of the same
     * month shows the yesterday string plus a 12-hour "hh:mm" time. Other days of this year show
     * "dd MMMM", and other years add the year. The yesterday check compares day numbers within one
     * month, so the last day of the previous month gets the date format.
     */
    fun formatTimeAgo(neededTimeMilis: Long): String {
        val currentCal = Calendar.getInstance()
        val needeCal = Calendar.getInstance()
        needeCal.timeInMillis = neededTimeMilis
        if (needeCal.get(Calendar.YEAR) == currentCal.get(Calendar.YEAR)) {
            if (needeCal.get(Calendar.MONTH) == currentCal.get(Calendar.MONTH)) {
                if (currentCal.get(Calendar.DAY_OF_MONTH) == needeCal.get(Calendar.DAY_OF_MONTH)) {
                    val diff =
                        (currentCal.time.time - needeCal.time.time).div(1000)
                    val minutes = diff.div(60)
                    val hours = minutes.div(60)

                    if (hours > 0) {
                        return hours.toString() + " h"
                    } else {
                        return minutes.toString() + " min"
                    }


                } else if (currentCal.get(Calendar.DAY_OF_MONTH) - needeCal.get(Calendar.DAY_OF_MONTH) == 1) {
                    return MoblyApp.instance.appContext.resources.getString(R.string.time_yesterday) + ", " + DateFormat.format(
                        "hh:mm",
                        needeCal
                    )
                } else {
                    val longDate = DateFormat.format("dd MMMM", needeCal)
                    return longDate.toString()
                }
            } else {
                val longDate = DateFormat.format("dd MMMM", needeCal)
                return longDate.toString()
            }
        } else {
            val longDate = DateFormat.format("dd MMMM yyyy", needeCal)
            return longDate.toString()
        }
    }

    /**
     * Pager visibility callback: reloads notifications when this page becomes visible, but only
     * between onStart and onStop.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && hasLoadedBlog) loadNotifications()
    }

    /**
     * Fills the last-trip card with distance, duration, the start and end cities with their times,
     * and the cost. loadDongleTrips and onMapReady both call this before the route is fetched.
     */
    fun showLastTrip(trip: SingleTrip) {

        Log.e("TRIP ID", trip.id.toString())
        Log.e("TRIP START", trip.startAt.toString())
        Log.e("TRIP ENT", trip.endAt.toString())

        val from = trip.geocoding?.startGeocodingLocation?.city + " - " +
                trip.geocoding?.endGeocodingLocation?.city
        // One decimal place: 12.34 km shows as "12.3 km".
        val km = DecimalFormat("##.#").format(trip.distance)
        binding.tvTripKm.text = "$km km"

        // Hours are truncated and appear only from one hour up. Example: 4,500 s gives "1", the
        // hour_short suffix, then " 15m"; 2,700 s gives "45m".
        var hours = "0"

        if ((trip.duration / 3600.0) >= 1) {
            val decimalFormat = DecimalFormat("##")
            decimalFormat.roundingMode = RoundingMode.DOWN
            hours = decimalFormat.format(trip.duration / 3600.0)
        }

        val minutes = DecimalFormat("##").format(Math.round((trip.duration % 3600) / 60.toDouble()))

        if (hours == "0") {
            binding.tvTripDuration.text = "${minutes}m"
        } else {
            binding.tvTripDuration.text =
                "${hours}${MoblyApp.instance.appContext.resources.getString(R.string.hour_short)} ${minutes}m"
        }

        // One Calendar is reused, so a missing or unparsable startAt keeps the current time, and a
        // missing endAt repeats the start time. Times are 24-hour and zero-padded, for example
        // 08:05.
        val calendar = Calendar.getInstance()
        trip.startAt?.let { MoblyUtils.getDateWithIsoFormat(it) }?.let { calendar.time = it }
        var startHour = calendar.get(Calendar.HOUR_OF_DAY)
        var startMinuts = calendar.get(Calendar.MINUTE)

        val startHoursAndMinutes = String.format("%02d:%02d", startHour, startMinuts)

        trip.endAt?.let { MoblyUtils.getDateWithIsoFormat(it) }?.let { calendar.time = it }
        startHour = calendar.get(Calendar.HOUR_OF_DAY)
        startMinuts = calendar.get(Calendar.MINUTE)
        binding.tvLastTripDetails.text =
            "$from, ${startHoursAndMinutes} - ${String.format("%02d:%02d", startHour, startMinuts)}"

        // Without an active car model, the cost slot becomes a 20 dp "i" badge, and tapping it
        // opens a dialog that offers to add the model. Otherwise the slot shows the trip cost with
        // a comma decimal, or "-", and an empty listener replaces any earlier badge tap.
        val activeCar = currentCar
        if (activeCar == null || !StringUtils.isNotNullOrEmpty(activeCar.model)) {

            binding.tvTotalCost.text = "i"
            binding.tvTotalCost.setTextColor(
                MoblyApp.instance.appContext.resources.getColor(
                    R.color.white
                )
            )
            binding.tvTotalCost.setBackgroundDrawable(
                MoblyApp.instance.appContext.resources.getDrawable(
                    R.drawable.blue_circle
                )
            )
            val params = LinearLayout.LayoutParams(
                MoblyUtils.convertDpToPixel(MoblyApp.instance.appContext, 20),
                MoblyUtils.convertDpToPixel(MoblyApp.instance.appContext, 20)
            )

            binding.tvTotalCost.layoutParams = params

            binding.tvTotalCost.setOnClickListener {
                // The dialog is added without a tag and committed with state loss allowed, so a
                // tap after the state has been saved still shows it.
                activity?.supportFragmentManager?.beginTransaction()?.let {
                    MoblyDialogView.newInstance(
                        MoblyApp.instance.appContext.resources.getString(R.string.trips_nocost_alert_title),
                        MoblyApp.instance.appContext.resources.getString(R.string.trips_nocost_alert_info),
                        19
                    )
                        .apply {

                            setOnClickCallback(object : MoblyDialogView.OnClickCallback {
                                override fun onSetCarModelClick() {
                                    this@FragmentHome.startActivity(
                                        Intent(
                                            this@FragmentHome.activity,
                                            AddEditCarActivity::class.java
                                        )
                                    )
                                }
                            })
                            it.add(this, null)
                            it.commitAllowingStateLoss()
                        }
                }
            }


        } else {
            if (StringUtils.isNotNullOrEmpty(trip.cost))
                binding.tvTotalCost.text = "€${trip.cost?.replace(".", ",")}"
            else
                binding.tvTotalCost.text = "-"

            binding.tvTotalCost.setOnClickListener { }
        }
    }


    /**
     * Works out this month's billing window inside the policy period and logs it. When the user
     * has a dongle IMEI, it fetches the mileage for that window to show the kilometres and the
     * estimated price for the month. It returns early when either policy date is empty, and it
     * reads user, which onCreateView sets.
     */
    private fun bindInsurance(insurancePolicy: InsurancePolicy) {
        if (insurancePolicy.startDate.isNullOrEmpty()
            || insurancePolicy.endDate.isNullOrEmpty()
        ) return

        val currentCal = Calendar.getInstance()
        // Month name in the device's default locale.
        val monthName = currentCal.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault())
            binding.tvMonth.text = monthName

        var startDateToUse = ""
        var endDateToUse = ""

        val startCal = Calendar.getInstance()
        startCal.time = MoblyUtils.getDateWithMoblyFormat(insurancePolicy.startDate)
        val startYear = startCal[Calendar.YEAR]
        val startMonth = startCal[Calendar.MONTH].plus(1)
        val startDay = startCal[Calendar.DAY_OF_MONTH]

        val endCal = Calendar.getInstance()
        endCal.time = MoblyUtils.getDateWithMoblyFormat(insurancePolicy.endDate)
        val endYear = endCal[Calendar.YEAR]
        val endMonth = endCal[Calendar.MONTH].plus(1)
        val endDay = endCal[Calendar.DAY_OF_MONTH]

        val currentYear = currentCal[Calendar.YEAR]
        val currentMonth = currentCal[Calendar.MONTH].plus(1)
        val currentDay = currentCal[Calendar.DAY_OF_MONTH]

        val data = JSONObject()

        // A policy ending after this year gives a window from the first to the last day of the
        // current month.
        if (endYear > currentYear) {
            currentCal[Calendar.DAY_OF_MONTH] = currentCal.getActualMinimum(Calendar.DAY_OF_MONTH)
            startDateToUse = MoblyUtils.getStringWithDate(currentCal.time)
            currentCal[Calendar.DAY_OF_MONTH] = currentCal.getActualMaximum(Calendar.DAY_OF_MONTH)
            endDateToUse = MoblyUtils.getStringWithDate(currentCal.time)
        } else if (endYear == currentYear) {
            if (startYear >= currentYear) {
                when {
                    startMonth > currentMonth -> {
                        insuranceActive = false
                    }
                    startMonth == currentMonth -> {
                        startDateToUse = insurancePolicy.startDate
                    }
                    else -> {
                        currentCal[Calendar.DAY_OF_MONTH] = currentCal.getActualMinimum(Calendar.DAY_OF_MONTH)
                        startDateToUse = MoblyUtils.getStringWithDate(currentCal.time)
                    }
                }

                when {
                    endMonth < currentMonth -> {
                        insuranceActive = false
                    }
                    endMonth == currentMonth -> {
                        endDateToUse = insurancePolicy.endDate
                    }
                    else -> {
                        currentCal[Calendar.DAY_OF_MONTH] = currentCal.getActualMaximum(Calendar.DAY_OF_MONTH)
                        endDateToUse = MoblyUtils.getStringWithDate(currentCal.time)
                    }
                }
            } else {
                // Policy that began in an earlier year and ends this year: active from the first
                // of the month up to the policy end if it ends this month, otherwise to the month
                // end. An end month already in the past marks it inactive.
                if (endMonth >= currentMonth) {
                    currentCal[Calendar.DAY_OF_MONTH] = currentCal.getActualMinimum(Calendar.DAY_OF_MONTH)
                    startDateToUse = MoblyUtils.getStringWithDate(currentCal.time)
                    if (endMonth == currentMonth) {
                        endDateToUse = insurancePolicy.endDate
                    } else {
                        currentCal[Calendar.DAY_OF_MONTH] = currentCal.getActualMaximum(Calendar.DAY_OF_MONTH)
                        endDateToUse = MoblyUtils.getStringWithDate(currentCal.time)
                    }
                } else {
                    insuranceActive = false
                }
            }
        } else {
            // A policy that ended in an earlier year is inactive.
            insuranceActive = false
        }

        binding.tvInsuranceType.text = insurancePolicy.carProductTitle
        val client = MoblyRestClient(3)
        data.put("insurance no", insurancePolicy.polisNumber)
        data.put("insurance start date", insurancePolicy.startDate)
        data.put("insurance end date", insurancePolicy.endDate)
        data.put("insurance first day", startDateToUse)
        data.put("insurance last day", endDateToUse)
        data.put("insurance active", insuranceActive.toString())
        data.put("insurance price month", insurancePolicy.pricePerMonth)
        data.put("insurance price km", insurancePolicy.pricePerKm)

        val dongleIMEI = user.dongleIMEI
        data.put("insurance dongle", dongleIMEI)
        // Mileage is requested only when a dongle IMEI exists; without one, the insurance spinner
        // is left as it is.
        if (dongleIMEI.isNotNullOrEmpty()) {
            showAsyncLoading(progressInsuranceBar)
            client.getMccpInsuranceMileage(
                dongleIMEI,
                startDateToUse,
                endDateToUse,
                object : CustomCallback<InsuranceMileage> {
                    override fun onSuccess(responseBody: InsuranceMileage) {
                        hideAsyncLoading(progressInsuranceBar)
                        data.put("insurance mileage", "success")
                        // The kilometres and the price are shown only for an active policy.
                        if (insuranceActive) {
                            data.put("insurance mileage distance", responseBody.distance.toString())
                            val kmIncurred = responseBody.distance.toInt()
                            binding.tvDongleKm.text = "$kmIncurred km"

                            // monthly price plus the whole-euro part of the per-km cost
                            val priceMonth = insurancePolicy.pricePerMonth.toDouble()
                            // The per-km cost uses whole kilometres and drops the cents before the
                            // monthly price is added. Example: 0.05 per km and 523.8 km give 523
                            // km, then 26.15, then 26; with 9.99 per month the label shows 35.99
                            // in the default locale's number format.
                            val totalPrice = (insurancePolicy.pricePerKm.toDouble() * responseBody.distance.toInt()).toInt() + priceMonth
                            binding.tvTotalSum.text = "\u20ac" + DecimalFormat("#.##").format(totalPrice)
                        }
                    }

                    override fun onFailed(throwable: Throwable) {
                        data.put("insurance mileage", "failed")
                        hideAsyncLoading(progressInsuranceBar)
                    }

                    override fun onUnauthorized() {
                        data.put("insurance mileage", "unauth")
                        hideAsyncLoading(progressInsuranceBar)
                    }
                })
        }

        // The event is logged right after the request starts; the callbacks add their entries to
        // data afterwards.
        MoblyAnalytics.log("insurance home", data)
    }

    /**
     * Makes the spinner visible and restarts the loading animation from the raw resource.
     */
    private fun showAsyncLoading(progressBar: LottieAnimationView) {
        progressBar.visibility = View.VISIBLE
        progressBar.setAnimation(R.raw.loading_anim)
        progressBar.playAnimation()
    }

    /**
     * Shows the install-dongle dialog. The help button opens HelpActivity with the withWhatsapp
     * extra and closes the dialog. The install button opens AddDongleStep1Activity only when
     * canInstall is true and otherwise just closes; every call in this class passes false.
     */
    private fun showInstallDongleDialog(canInstall: Boolean) {
        val transaction = activity?.supportFragmentManager?.beginTransaction()
        // Create and show the dialog.
        val title = MoblyApp.instance.appContext.resources.getString(R.string.menu_install_dongle)
        val msg =
            MoblyApp.instance.appContext.resources.getString(
                R.string.menu_install_dongle_alert_info
            )

        val code = 23
        val dialog = MoblyDialogView.newInstance(title, msg, code)
        dialog.setOnClickCallback(object : MoblyDialogView.OnClickCallback {
            override fun needHelp() {
                val intent = Intent(activity, HelpActivity::class.java)
                intent.putExtra("withWhatsapp", true)
                startActivity(intent)
                dialog.dismiss()
            }

            override fun installDongle() {
                if (canInstall) {
                    startActivity(Intent(activity, AddDongleStep1Activity::class.java))
                } else {
                    dialog.dismiss()
                }
            }

        })
        dialog.show(transaction, "dialog")
    }

    /**
     * The Ref wrapper lets SelectCarCallback dismiss the dialog it belongs to.
     */
    private fun showSelectCarDialog() {
        val newDialog = SelectCarDialog()
        newDialog.setOnClickCallback(SelectCarCallback(Ref.ObjectRef<SelectCarDialog>().apply { element = newDialog }))
        val manager = activity?.supportFragmentManager
        newDialog.show(manager, "")
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    object EmptyClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
        }
    }

    /**
     * Run on the UI thread from onInsuranceEvent. For classic insurance with no stored dongle, it
     * switches the card to the policy title and number, loads invoices for the unpaid banner and
     * hides diagnostics. In every case it hides the retry container and binds the policy.
     */
    class InsuranceDisplayTask(
        private val policy: InsurancePolicy,
        home: FragmentHome
    ) : Runnable {
        private val home = home
        override fun run() {
            home.hideAsyncLoading(home.progressInsuranceBar)
            if (home.hasClassicInsurance && home.donglesFromDBList.size == 0) {
                home.binding.containerInfo.visibility = View.GONE
                home.binding.tvInsuranceTypeTitle.text = policy.carProductTitle
                home.binding.tvInsuranceType.text =
                    MoblyApp.getInstance().appContext.resources.getString(R.string.policy_number) + " " + policy.polisNumber
                home.loadInvoices(policy.token)
                home.binding.containerDiagostics.visibility = View.GONE
            }

            home.binding.containerInsuranceTryAgain.visibility = View.GONE

            home.bindInsurance(policy)
        }
    }

    /**
     * Run on the UI thread from onBlogEvent; it stops the spinner, shows the details and binds the
     * posts.
     */
    class BlogDisplayTask(
        private val posts: List<BlogPostModel>,
        home: FragmentHome
    ) : Runnable {
        private val home = home
        override fun run() {
            home.hideAsyncLoading(home.progressBlog)
            home.binding.containerBlogDetails.visibility = View.VISIBLE
            home.binding.containerBlogTryAgain.visibility = View.GONE
            home.bindBlogPosts(posts)
        }
    }

    /**
     * Run on the UI thread for dongle-only statistics. It draws the current week only when
     * HomeActivity has trips; otherwise it just stops the spinner.
     */
    class StatisticsDisplayTask(
        private val json: JsonObject,
        home: FragmentHome
    ) : Runnable {
        private val home = home
        override fun run() {
            home.hideAsyncLoading(home.progressStatistics)
            if ((this.home.activity as HomeActivity).tripsList.size > 0) {
                home.binding.containerChart.visibility = View.VISIBLE
                home.binding.rightLabelsKm.visibility = View.VISIBLE
                home.binding.containerStatisticsTryAgain.visibility = View.GONE
                home.createWeeklyGraph(
                    JSONObject(
                        json.toString()
                    ), Calendar.getInstance(Locale.ENGLISH)[Calendar.WEEK_OF_YEAR]
                )
            }
        }
    }

    /**
     * Dialog callback: users with a polis number go to the assistance questions, and other users
     * go to the safety screen. The first intent uses the activity held in homeActivityRef, cast to
     * HomeActivity; the second uses the fragment's activity.
     */
    class GoToAssistanceCallback(
        private val fragment: FragmentHome,
        private val homeActivityRef: Ref.ObjectRef<*>
    ) : MoblyDialogView.OnClickCallback {
        override fun onRequestAssistance() {
            val homeActivity = fragment.activity as HomeActivity
            val user: User? = homeActivity.getCurrentUser()
            if (StringUtils.isNotNullOrEmpty(user?.polisNumber)) {
                fragment.startActivity(
                    Intent(
                        homeActivityRef.element as HomeActivity,
                        GetAssistanceQuestionsActivity::class.java
                    )
                )
            } else {
                fragment.startActivity(
                    Intent(
                        fragment.activity,
                        GetAssistanceSafetyActivity::class.java
                    )
                )
            }
        }
    }

    /**
     * Opens the abroad assistance flow from the activity held in homeActivityRef.
     */
    class GoToAbroadCallback(
        private val fragment: FragmentHome,
        private val homeActivityRef: Ref.ObjectRef<*>
    ) : MoblyDialogView.OnClickCallback {
        override fun onGetAbroadAssistance() {
            fragment.startActivity(
                Intent(
                    homeActivityRef.element as HomeActivity,
                    AbroadAssistanceS1Activity::class.java
                )
            )
        }

    }

    /**
     * Saves the chosen car as selected in preferences and logs its plate. It then dismisses the
     * dialog held in dialogRef and posts a sticky ChangeCarEvent, so a subscriber that registers
     * later still receives it. A car without an id skips the preference and the log, but the
     * dialog is still dismissed and the event posted.
     */
    class SelectCarCallback(private val dialogRef: Ref.ObjectRef<*>) :
        SelectCarDialog.OnClickCallback {
        override fun onSelectCarClicked(car: Car) {
            val id = car.id
            if (id != null) {
                MoblyPrefHelper(MoblyApp.getInstance().appContext).selectedCarId = id.toInt()
                val json = JSONObject()
                json.put("selected car license no", car.plateNumber)
                MoblyAnalytics.log("visit dashbooard", json)
            }
            (dialogRef.element as SelectCarDialog).dismiss()
            EventBus.getDefault().postSticky(ChangeCarEvent())
        }
    }

    /**
     * Gson type token for a map from week keys to MileageStatisticsResponse. Subclassing keeps the
     * generic type available at runtime.
     */
    class DortelorDongleMapType : TypeToken<Map<String, MileageStatisticsResponse>>() {}
    class DortelorMapType : TypeToken<Map<String, MileageStatisticsResponse>>() {}

    /**
     * Uses the wrapped comparator first and breaks ties by natural String order. The elements must
     * be Strings, or the cast fails.
     */
    class DortelorGraphThenByComparator1<T>(private val comparator: Comparator<T>) :
        Comparator<T> {
        override fun compare(a: T, b: T): Int {
            val result = comparator.compare(a, b)
            if (result != 0) {
                return result
            }

            return compareValues((a as String), (b as String))
        }
    }

    /**
     * Orders Strings by length only. Wrapped in a then-by comparator, it sorts digit keys without
     * leading zeros numerically: "10", "9", "2" become "2", "9", "10".
     */
    class DortelorGraphLengthComparator1<T> : Comparator<T> {

        override fun compare(a: T, b: T) = compareValues((a as String).length, (b as String).length)
    }

    /**
     * Same tie-breaking rule as DortelorGraphThenByComparator1.
     */
    class DortelorGraphThenByComparator2<T>(private val comparator: Comparator<T>) :
        Comparator<T> {
        override fun compare(a: T, b: T): Int {
            val result = comparator.compare(a, b)
            if (result != 0) {
                return result
            }

            return compareValues((a as String), (b as String))
        }
    }

    /**
     * Length-only ordering, as in DortelorGraphLengthComparator1.
     */
    class DortelorGraphLengthComparator2<T> : Comparator<T> {

        override fun compare(a: T, b: T) = compareValues((a as String).length, (b as String).length)
    }

    /**
     * Same map type token shape as the Dortelor tokens.
     */
    class WeeklyGraphMapType : TypeToken<Map<String, MileageStatisticsResponse>>() {}

    /**
     * Wrapped comparator first, then natural String order on ties; the elements must be Strings.
     */
    class WeeklyGraphThenByComparator<T>(private val comparator: Comparator<T>) : Comparator<T> {
        override fun compare(a: T, b: T): Int {
            val result = comparator.compare(a, b)
            if (result != 0) {
                return result
            }

            return compareValues((a as String), (b as String))
        }
    }

    /**
     * Orders Strings by length only, so shorter digit keys come first.
     */
    class WeeklyGraphLengthComparator<T> : Comparator<T> {
        override fun compare(a: T, b: T) = compareValues((a as String).length, (b as String).length)
    }

}
