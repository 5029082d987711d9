package air.be.mobly.goapp.fragments

import air.be.mobly.goapp.MoblyAnalytics
import air.be.mobly.goapp.MoblyApp
import air.be.mobly.goapp.R
import air.be.mobly.goapp.activities.HomeActivity
import air.be.mobly.goapp.activities.SettingsActivity
import air.be.mobly.goapp.adapters.OtherStatisticsChartAdapter
import air.be.mobly.goapp.adapters.ProfileChartAdapter
import air.be.mobly.goapp.databinding.FragmentProfileBinding
import air.be.mobly.goapp.fragments.graph_fragments.MonthlyChartFragment
import air.be.mobly.goapp.fragments.graph_fragments.MonthlyOtherChartFragment
import air.be.mobly.goapp.fragments.graph_fragments.WeeklyChartFragment
import air.be.mobly.goapp.fragments.graph_fragments.WeeklyOtherChartFragment
import air.be.mobly.goapp.fragments.graph_fragments.YearlyChartFragment
import air.be.mobly.goapp.fragments.graph_fragments.YearlyOtherChartFragment
import air.be.mobly.goapp.models.CognitoToken
import air.be.mobly.goapp.models.MileageStatisticsResponse
import air.be.mobly.goapp.models.car.Dongle
import air.be.mobly.goapp.models.user.PictureResponseModel
import air.be.mobly.goapp.models.user.User
import air.be.mobly.goapp.network.CustomCallback
import air.be.mobly.goapp.network.MoblyRestClient
import air.be.mobly.goapp.viewUtils.dialog.AddPhotoDialog
import air.be.mobly.goapp.viewUtils.imagepicker.ImagePicker
import air.be.mobly.goapp.viewUtils.imagepicker.constant.ImageProvider
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.PermissionChecker
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import androidx.fragment.app.FragmentTransaction
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.request.RequestOptions
import com.dbflow5.StringUtils
import com.dbflow5.config.FlowManager
import com.dbflow5.query.SQLite
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.reflect.TypeToken
import java.io.File
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Keeps two separate sets of period state, one per pager; weekOffset is the exception, because
 * both the top and the lower weekly arrows step it, so moving one weekly chart also shifts the
 * other's date label.
 */
class ProfileFragment : Fragment() {

    /**
     * Assigned in onCreateView; every listener and loader callback touches it, so none of them may
     * run before the view exists.
     */
    lateinit var binding: FragmentProfileBinding

    /**
     * Weeks away from today shown in the weekly period labels, negative for the past; it only
     * feeds Calendar.add and is never used as a data key.
     */
    var weekOffset:Int = 0
    var rangeOffset: Int = 0
    private var monthIndex: Int = 0
    private var barIndex: Int = 0


    private var otherMonthIndex: Int = 0

    private var mHandler: Handler? = null
    private var NUMBER_OF_TASKS: Int = 0

    private var mHandlerYearly: Handler? = null
    private var NUMBER_OF_TASKS_YEARLY: Int = 0

    /**
     * Set by setupWeeklyChart so the counting handlers add the top weekly fragment only once.
     */
    private var chartInitiated = false
    private var otherChartInitiated = false
    private var weeklyAdded = false
    private var monthlyAdded = false

    // Flags telling whether each chart currently shows its latest period
    private var atLatestYear = true
    /**
     * True when the lower yearly chart shows the calendar field's year; the lower year button
     * reads it to decide whether to show the right arrow.
     */
    var currentYearSelected = true
    /**
     * Top monthly flag, set by the arrows in setupMonthlyArrows and read by the month button.
     */
    private var atLatestMonth = true
    /**
     * Lower monthly flag, set by setupOtherMonthlyArrows and read by btnMonthOther.
     */
    private var atLatestOtherMonth = true
    /**
     * Written by the lower weekly arrows in setupWeeklyArrows.
     */
    private var atLatestWeek = true
    /**
     * Written only by the top weekly arrows in setWeeklyArrowClickListeners; both week buttons
     * read it.
     */
    private var isAtLatestWeek = true

    /**
     * Local file URI of the last picked photo, loaded into ivPhoto as soon as the upload is
     * started.
     */
    private var avatarUri: Uri? = null
    private var options: RequestOptions? = null

    /**
     * Year shown by the lower yearly chart; starts at the calendar year in onViewCreated and moves
     * by one per lower yearly arrow click.
     */
    private var selectedYearIndex = 0

    private var isOtherFullyLoaded = false
    /**
     * Set in onViewCreated; loaders call showLoading and hideLoading on it, so they need
     * onViewCreated to have run first.
     */
    lateinit var homeActivity: HomeActivity

    var mileageStatisticsResponse: MileageStatisticsResponse? = null
    var dailyMileageStatisticsResponse: MileageStatisticsResponse? = null
    var monthlyMileageStatisticsResponse: MileageStatisticsResponse? = null
    var previousMonthlyMileageStatisticsResponse: MileageStatisticsResponse? = null
    var otherMonthlyPrimaryStatisticsResponse: MileageStatisticsResponse? = null
    var otherYearlyFallbackStatisticsResponse: MileageStatisticsResponse? = null


    private var currentWeekToSearch = 0
    /**
     * Holds the weekly data of the second data set: loadOtherWeeklyStatistics stores its week
     * response here, and for classic insurance users setupWeeklyChart replaces it with the merged
     * non-"car" weekly groups.
     */
    private var monthlyData: JsonObject = JsonObject()
    /**
     * Week number shown by the lower weekly chart, kept between 1 and 52 by the arrow and loader
     * wrap logic.
     */
    var cachedWeek=0
    /**
     * Month number shown by the lower monthly chart; the right arrow briefly sets it to 13 until
     * the grouped loader wraps it to 1.
     */
    var cachedMonth=0
    var cachedYear: Int = 0
    /**
     * Calendar year captured in onViewCreated; setupWeeklyArrows starts its local year from it
     * rather than from currentYear.
     */
    var baseIndex=0
    /**
     * Set by setupOtherWeeklyChart so the counting handlers add the lower weekly fragment only
     * once.
     */
    var dataLoaded=false
    /**
     * Set when the car weekly response arrives; setUserVisibleHint skips its initial load while it
     * is true and resets it whenever the page is hidden or not started.
     */
    var dataLoaded2: Boolean = false
    private var hasPendingUpdate = false
    /**
     * Set in onStart, cleared in onStop, and also set after each car monthly response;
     * setUserVisibleHint loads nothing while it is false.
     */
    var chartsInitialized: Boolean = false
    private var chartChartInitiatedPlaceholder = false
    lateinit var requestOptions: RequestOptions
    /**
     * Entry of weekChartData for currentWeek, shown in the top total views while page 0 is
     * current.
     */
    var currentStatistics: MileageStatisticsResponse? = null
    /**
     * Entry of monthlyData for currentWeek, shown in the second set of total views for page 0.
     */
    private var dailyStatistics: MileageStatisticsResponse? = null
    /**
     * Entry of the car monthly body for currentMonth.
     */
    var monthStatistics: MileageStatisticsResponse? = null
    /**
     * Entry of the second monthly body for currentMonth, summed and shown by showOtherTripTotals.
     */
    var monthPreviousStatistics: MileageStatisticsResponse? = null
    /**
     * Holds the "0" entry of yearlyResponseBody, set in loadYearlyCharts and shown by
     * showTripTotals for page 2.
     */
    private var otherMonthlyMileageStatistics: MileageStatisticsResponse? = null
    /**
     * Holds the "0" entry of otherYearlyResponseBody, shown by showOtherTripTotals for page 2.
     */
    private var mileageStatistics: MileageStatisticsResponse? = null
    /**
     * Months away from today for the top monthly label; like weekOffset it only drives the label
     * text.
     */
    var monthOffset = 0
    /**
     * Months away from today for the lower monthly label.
     */
    var otherMonthOffset=0
    private var periodOffset = 0
    private val yearBaseOffset = 0
    private var isAtLatestYear = false
    /**
     * Counting handler created in setUserVisibleHint; weekly loaders send handlerMessageWhat to it
     * on success and on failure, and while it is still null the safe call drops those messages.
     */
    var handler: Handler? = null
    /**
     * Message code 0 sent by every weekly loader and checked by each counting handler.
     */
    var handlerMessageWhat: Int = 0
    private var dataReadyMessageWhat: Int = 0
    /**
     * Created anew by each loadYearlyCharts call; loadYearlyStatistics and
     * loadOtherYearlyStatistics signal it with dataReadyMessageWhat.
     */
    private var yearlyHandler: Handler? = null
    /**
     * Yearly responses counted so far; reset to 0 by loadYearlyCharts.
     */
    private var otherYearlyRequestCount: Int = 0
    /**
     * Set to 2 by loadYearlyCharts: one for the car yearly response and one for the second yearly
     * response.
     */
    private var expectedResponseCount2: Int = 0
    /**
     * Weekly responses the handler waits for: 3, 1 or 2 depending on the branch taken in
     * setUserVisibleHint.
     */
    private var expectedResponseCount = 0
    /**
     * Messages counted by handler since the current branch reset it to 0.
     */
    private var receivedResponseCount = 0
    var selectedPosition: Int = 0
    var imageChanged: Boolean = false
    var imageUri: Uri? = null
    /**
     * Top pager adapter; the code reads its pages 0, 1 and 2 as week, month and year, so fragments
     * must be added in that order.
     */
    private lateinit var chartAdapter: ProfileChartAdapter
    private lateinit var otherChartAdapter: OtherStatisticsChartAdapter
    /**
     * Car monthly body, set by loadMonthlyStatistics or taken from the "car" group in
     * recreateMonthlyCharts; the monthly chart and refreshMonthlyFragment read it.
     */
    private var monthlyResponseBody = JsonObject()
    /**
     * Second yearly body, either the raw response of loadOtherYearlyStatistics or the merged
     * non-"car" groups from recreateYearlyCharts.
     */
    private var otherYearlyResponseBody = JsonObject()
    /**
     * Request codes handed to ImagePicker.start and matched in onActivityResult: 1 for the camera,
     * 0 for the gallery, and 2 for the runtime permission request.
     */
    private val cameraRequestCode = 1
    private val galleryRequestCode = 0
    private val permissionRequestCode = 2

    companion object {

        /**
         * The arguments Bundle starts empty; the chart pages later get their data through their
         * own arguments, not through this fragment's.
         */
        fun newInstance(): ProfileFragment {
            val fragment = ProfileFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Wires the lower section's week, month and year buttons. Each button logs an analytics event,
     * loads its grouped data only when the cached body is empty, restyles the three buttons and
     * selects a page of pagerOther. It then installs that period's listeners on arrowLefOthert and
     * arrowRightOther, so the last clicked tab decides what the shared arrows do.
     */
    fun setupOtherStatisticsButtons() {

        binding.btnWeekOther.setOnClickListener {

            val topic = "graph 2 - open week overview"

            var jsonMessage = JSONObject()
            jsonMessage.put(topic, "")
            MoblyAnalytics.log("visit profile screen", jsonMessage)

            // Load the grouped weekly data if it has not been loaded yet
            if (groupedOtherWeeklyResponseBody.size() == 0) {
                // With updateAdapter false the loader only stores the body and signals the weekly
                // handler; the lower weekly fragment itself is added by setupOtherWeeklyChart.
                loadGroupedWeeklyStatistics(currentYear,false)
            }

            binding.btnWeekOther.background = ContextCompat.getDrawable(
                MoblyApp.instance.appContext,
                R.drawable.rounded_yellow_button
            )
            binding.btnWeekOther.setTextColor(resources.getColor(R.color.white))
            binding.btnMonthOther.setBackgroundColor(resources.getColor(R.color.transparent))
            binding.btnMonthOther.setTextColor(resources.getColor(R.color.text_light_grey))
            binding.btnYearOther.setBackgroundColor(resources.getColor(R.color.transparent))
            binding.btnYearOther.setTextColor(resources.getColor(R.color.text_light_grey))

            // Page 0 is selected at once, even while the request above is still running.
            binding.pagerOther.setCurrentItem(
                0,
                true
            )

            setupWeeklyArrows()
            binding.tvPeriodWeeklyOther.visibility = View.VISIBLE
            binding.tvPeriodMonthlyOther.visibility = View.GONE
            binding.tvPeriodYearlyOther.visibility = View.GONE

            if (isAtLatestWeek) {
                binding.arrowRightOther.visibility = View.GONE
            } else {
                binding.arrowLefOthert.visibility = View.VISIBLE
            }
        }


        binding.btnMonthOther.setOnClickListener {

            val topic = "graph 2 - open month overview"
            var jsonMessage = JSONObject()
            jsonMessage.put(topic, "")
            MoblyAnalytics.log("visit profile screen", jsonMessage)


            if (monthlyGroupedJson.size() == 0) {
                // setCurrentItem true lets addMonthlyOtherChart move pagerOther to page 1 once the
                // new fragment exists.
                loadGroupedMonthlyStatistics(currentYear,false,true,false,false)
            }

            binding.btnMonthOther.background = ContextCompat.getDrawable(
                MoblyApp.instance.appContext,
                R.drawable.rounded_yellow_button
            )
            binding.btnMonthOther.setTextColor(resources.getColor(R.color.white))
            binding.btnWeekOther.setBackgroundColor(resources.getColor(R.color.transparent))
            binding.btnWeekOther.setTextColor(resources.getColor(R.color.text_light_grey))
            binding.btnYearOther.setBackgroundColor(resources.getColor(R.color.transparent))
            binding.btnYearOther.setTextColor(resources.getColor(R.color.text_light_grey))
            // Jumps now only when the data is already cached; otherwise the loader above moves the
            // pager after adding the fragment.
            if (monthlyGroupedJson.size() > 0) {
                binding.pagerOther.setCurrentItem(
                    1,
                    true
                )
            }

            setupOtherMonthlyArrows()

            binding.tvPeriodWeeklyOther.visibility = View.GONE
            binding.tvPeriodMonthlyOther.visibility = View.VISIBLE
            binding.tvPeriodYearlyOther.visibility = View.GONE
            if (atLatestOtherMonth) {
                binding.arrowRightOther.visibility = View.GONE
            } else {
                binding.arrowRightOther.visibility = View.VISIBLE
            }
        }

        binding.btnYearOther.setOnClickListener {


            val topic = "graph 2 - open year overview"
            var jsonMessage = JSONObject()
            jsonMessage.put(topic, "")
            MoblyAnalytics.log("visit profile screen", jsonMessage)

            // donglesResponseBody is the grouped yearly body. Without grouped monthly data, the
            // monthly load runs first with refreshYear true and chains the yearly load; otherwise
            // the yearly load runs directly.
            if (donglesResponseBody.size() == 0) {
                if (monthlyGroupedJson.size() == 0) {
                    loadGroupedMonthlyStatistics(currentYear,false,false,true,false)
                } else {
                    loadGroupedYearlyStatistics(currentYear,false,false)
                }

            }


            binding.btnYearOther.background = ContextCompat.getDrawable(
                MoblyApp.instance.appContext,
                R.drawable.rounded_yellow_button
            )
            binding.btnYearOther.setTextColor(resources.getColor(R.color.white))
            binding.btnMonthOther.setBackgroundColor(resources.getColor(R.color.transparent))
            binding.btnMonthOther.setTextColor(resources.getColor(R.color.text_light_grey))
            binding.btnWeekOther.setBackgroundColor(resources.getColor(R.color.transparent))
            binding.btnWeekOther.setTextColor(resources.getColor(R.color.text_light_grey))
            if (donglesResponseBody.size() > 0) {
                binding.pagerOther.setCurrentItem(
                    2,
                    true
                )
            }
            setupYearNavigation()
            binding.tvPeriodWeeklyOther.visibility = View.GONE
            binding.tvPeriodMonthlyOther.visibility = View.GONE
            binding.tvPeriodYearlyOther.visibility = View.VISIBLE
            if (currentYearSelected) {
                binding.arrowRightOther.visibility = View.GONE
            } else {
                binding.arrowRightOther.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Installs the lower yearly arrows. Each click moves selectedYearIndex by one and reloads
     * grouped yearly data with updateAdapter true, which rewrites page 2's arguments. The right
     * arrow is hidden once the calendar field's year is reached, while the left arrow has no lower
     * limit.
     */
    fun setupYearNavigation() {
        binding.tvPeriodWeeklyOther.visibility = View.GONE
        binding.tvPeriodMonthlyOther.visibility = View.GONE
        binding.tvPeriodYearlyOther.visibility = View.VISIBLE
        binding.tvPeriodYearlyOther.text = selectedYearIndex.toString()

        binding.arrowLefOthert.setOnClickListener {

            selectedYearIndex--
            binding.tvPeriodYearlyOther.text = selectedYearIndex.toString()
            // With recreateCharts false the loader also calls addYearlyOtherChart before it
            // rewrites page 2.
            loadGroupedYearlyStatistics(selectedYearIndex,true,false)

            // Compared with the calendar field read when the fragment was created, not with the
            // current moment.
            if (selectedYearIndex == calendar.get(Calendar.YEAR)) {
                binding.arrowRightOther.visibility = View.GONE
                currentYearSelected = true
            } else {
                binding.arrowRightOther.visibility = View.VISIBLE
                currentYearSelected = false
            }
        }

        binding.arrowRightOther.setOnClickListener {

            selectedYearIndex++
            binding.tvPeriodYearlyOther.text = selectedYearIndex.toString()
            loadGroupedYearlyStatistics(selectedYearIndex,true,false)

            if (selectedYearIndex == calendar.get(Calendar.YEAR)) {
                binding.arrowRightOther.visibility = View.GONE
                currentYearSelected = true
            } else {
                binding.arrowRightOther.visibility = View.VISIBLE
                currentYearSelected = false
            }
        }
    }


    /**
     * Dongle rows read in onViewCreated; an empty list skips every car-specific request, and
     * otherwise only the first dongle's imei is sent.
     */
    lateinit private var donglesFromDBList: List<Dongle>

    /**
     * Read once at construction; the initial counters and every "latest week, month or year" check
     * use this instant.
     */
    private var calendar = Calendar.getInstance(Locale.ENGLISH)
    /**
     * Year of the top charts; set in onViewCreated and stepped by the top yearly arrows. The week
     * and month buttons pass it when their cache is empty, so after moving the yearly chart they
     * load that year.
     */
    private var currentYear: Int = 0
    // Cached chart data per period; empty until loaded
    private var weekChartData: JsonObject = JsonObject()
    /**
     * Grouped weekly body, with one object per group key.
     */
    private var groupedOtherWeeklyResponseBody: JsonObject = JsonObject()
    /**
     * Car monthly body from loadMonthlyStatistics; the month and year buttons treat an empty
     * object as not yet loaded.
     */
    private var monthlyJson: JsonObject = JsonObject()
    private var otherMonthlyResponseBody: JsonObject = JsonObject()
    /**
     * Grouped monthly body; recreateMonthlyCharts splits its "car" group from the rest.
     */
    private var monthlyGroupedJson: JsonObject = JsonObject()
    /**
     * Grouped yearly body; recreateYearlyCharts splits its "car" group from the rest.
     */
    private var donglesResponseBody: JsonObject = JsonObject()
    /**
     * Car yearly body, either the direct yearly response or the "car" group of
     * donglesResponseBody.
     */
    private var yearlyResponseBody: JsonObject = JsonObject()
    private var statisticsJson: JsonObject = JsonObject()
    private var acvitivityPercentage: Int = 0
    private var currentWeek = 0
    private var idlePercentage: Int = 0
    private var currentMonth = 0
    /**
     * Reads chartAdapter, so it throws like that lateinit field if read before onViewCreated.
     */
    private val adapter: ProfileChartAdapter get() = chartAdapter
    private val otherAdapter: OtherStatisticsChartAdapter get() = otherChartAdapter
    /**
     * Short month name in the device's default locale, used for both ends of the weekly labels.
     */
    private val dateFormat = SimpleDateFormat("MMM")
    private var yearOffset = 0
    private var responseCount = 0
    private val REQUEST_CAMERA_CODE = 101
    private val REQUEST_GALLERY_CODE = 102
    private val REQUEST_PERMISSIONS_CODE = 123





    /**
     * Installs the top monthly arrows. currentMonth is the 1 to 12 key into the monthly JSON maps,
     * while monthOffset moves the label away from today's month. Going below 1 or above 12 reloads
     * the neighbouring year; inside a year the cached bodies are reused. yearToSearch is local, so
     * each call of this method restarts it from currentYear.
     */
    private fun setupMonthlyArrows() {
        // Local copy of the year, stepped when the arrows cross a year boundary
        var yearToSearch = currentYear

        binding.arrowLeft.setOnClickListener {
            binding.arrowRight.visibility = VISIBLE
            atLatestMonth = false

            currentMonth--
            monthOffset--

            val calendar = Calendar.getInstance(Locale.ENGLISH)
            // Example: three left clicks give monthOffset -3, so the label names the month three
            // months before today, together with that month's year.
            calendar.add(Calendar.MONTH, monthOffset)
            val month = calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault())
            val year = calendar.get(Calendar.YEAR)
            binding.tvPeriodYearly.visibility = GONE
            binding.tvPeriodWeekly.visibility = GONE
            binding.tvPeriodMonthly.text = "$month $year"

            if (currentMonth == 0) {
                currentMonth = 12
                // Example: starting from January, currentMonth goes from 1 to 0, is set to 12, and
                // the previous year's bodies are requested; the label already shows December of
                // that year.
                yearToSearch--
                loadMonthlyStatistics(yearToSearch,true,false,false)
                // wrapMonth only changes -1 and 13; here currentMonth is already 12, so the lookup
                // uses December.
                loadOtherMonthlyStatistics(yearToSearch,true,false)
            }
            else{

                refreshMonthlyFragment()

            }


        }

        binding.arrowRight.setOnClickListener {


            currentMonth++
            monthOffset++

            val calendar = Calendar.getInstance(Locale.ENGLISH)
            calendar.add(Calendar.MONTH, monthOffset)
            val month = calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault())
            val year = calendar.get(Calendar.YEAR)
            binding.tvPeriodYearly.visibility = GONE
            binding.tvPeriodWeekly.visibility = GONE
            binding.tvPeriodMonthly.text = "$month $year"

            // Past December only the car monthly body is reloaded, and loadMonthlyStatistics turns
            // 13 into 1 because withOtherData is true.
            if (currentMonth == 13) {
                yearToSearch++
                loadMonthlyStatistics(yearToSearch,true,false,false)
            }
            else{

                // Both cached bodies are parsed on every click into maps keyed by the month number
                // as a string; a missing month yields null and leaves the totals as they were.
                val gson = Gson()
                // Parse JSON string
                val dataMap: LinkedTreeMap<String, MileageStatisticsResponse> = gson.fromJson(monthlyJson.toString(), object : TypeToken<LinkedTreeMap<String, MileageStatisticsResponse>>() {}.type)
                val otherDataMap: LinkedTreeMap<String, MileageStatisticsResponse> = gson.fromJson(otherMonthlyResponseBody.toString(), object : TypeToken<LinkedTreeMap<String, MileageStatisticsResponse>>() {}.type)


                monthStatistics = dataMap[currentMonth.toString()]


                monthStatistics?.let { showTripTotals(it,1) }

                monthPreviousStatistics = otherDataMap[currentMonth.toString()]
                monthPreviousStatistics?.let { showOtherTripTotals(it,1) }


                // Page 1 receives both bodies plus the month number, and the adapter is then told
                // to refresh.
                val fragment = adapter.getItem(1) // Get the fragment at index 1
                val bundle = Bundle().apply {
                    putString("jsonString", monthlyJson.toString())
                    putString("otherJsonString", otherMonthlyResponseBody.toString())
                    putInt("type", 1)
                    putInt("monthNo", currentMonth)
                }
                fragment.arguments = bundle
                adapter.notifyDataSetChanged()

                // Hide the next arrow once the current month is reached
                if (currentMonth == this@ProfileFragment.calendar.get(Calendar.MONTH)+1) {
                    binding.arrowRight.visibility = GONE
                    atLatestMonth = true
                } else {
                    binding.arrowRight.visibility = VISIBLE
                    atLatestMonth = false

                }
            }


        }


    }

    /**
     * Lower counterpart of setupMonthlyArrows, using cachedMonth, otherMonthOffset and
     * monthlyGroupedJson. Crossing a year edge reloads grouped monthly data with updateMonthNo
     * true, which wraps 13 to 1 and rewrites page 1 of the lower adapter. Inside a year, page 1
     * gets the cached body and the new month number.
     */
    private fun setupOtherMonthlyArrows() {
        // Local copy of the year, stepped when the arrows cross a year boundary
        var yearToSearch = currentYear

        binding.arrowLefOthert.setOnClickListener {
            binding.arrowRightOther.visibility = VISIBLE
            atLatestOtherMonth = false
            cachedMonth--
            otherMonthOffset--

            val calendar = Calendar.getInstance(Locale.ENGLISH)
            calendar.add(Calendar.MONTH, otherMonthOffset)
            val month = calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault())
            val year = calendar.get(Calendar.YEAR)
            binding.tvPeriodYearlyOther.visibility = GONE
            binding.tvPeriodWeeklyOther.visibility = GONE
            binding.tvPeriodMonthlyOther.text = "$month $year"

            if (cachedMonth == 0) {
                cachedMonth = 12
                // With recreateCharts false that loader also appends a monthly fragment through
                // addMonthlyOtherChart before it rewrites page 1.
                yearToSearch--
                loadGroupedMonthlyStatistics(yearToSearch,true,false,false,false)
            }
            else{

                val fragment = otherAdapter.getItem(1) // Get the fragment at index 1

                val bundle = Bundle().apply {
                    putString("jsonString", monthlyGroupedJson.toString())
                    putInt("type", 1)
                    putInt("monthNo", cachedMonth)
                }
                fragment.arguments = bundle
                otherAdapter.notifyDataSetChanged()

            }


        }

        binding.arrowRightOther.setOnClickListener {


            cachedMonth++
            otherMonthOffset++

            val calendar = Calendar.getInstance(Locale.ENGLISH)
            calendar.add(Calendar.MONTH, otherMonthOffset)
            val month = calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault())
            val year = calendar.get(Calendar.YEAR)
            binding.tvPeriodYearlyOther.visibility = GONE
            binding.tvPeriodWeeklyOther.visibility = GONE
            binding.tvPeriodMonthlyOther.text = "$month $year"

            // cachedMonth stays 13 until the grouped response arrives and the loader resets it to
            // 1.
            if (cachedMonth == 13) {
                yearToSearch++
                loadGroupedMonthlyStatistics(yearToSearch,true,false,false,false)
            }
            else{

                val fragment = otherAdapter.getItem(1) // Get the fragment at index 1

                val bundle = Bundle().apply {

                    putString("jsonString", monthlyGroupedJson.toString())
                    putInt("type", 1)
                    putInt("monthNo", cachedMonth)
                }
                fragment.arguments = bundle
                otherAdapter.notifyDataSetChanged()

                // Hide the next arrow once the current month is reached
                if (cachedMonth == this@ProfileFragment.calendar.get(Calendar.MONTH)+1) {
                    binding.arrowRightOther.visibility = GONE
                    atLatestOtherMonth = true
                } else {
                    binding.arrowRightOther.visibility = VISIBLE
                    atLatestOtherMonth = false
                }
            }


        }


    }

    /**
     * Installs the lower weekly arrows. cachedWeek is the week key into the grouped weekly body,
     * while weekOffset only drives the Monday to Sunday label. The left arrow on week 1 and the
     * right arrow on week 52 reload the neighbouring year, where the loader wraps 0 to 52 and 52
     * to 1; those two branches leave weekOffset and the label unchanged.
     */
    private fun setupWeeklyArrows() {
        // Local copy of the year, stepped when the arrows cross a year boundary
        var yearToSearch = baseIndex

        binding.arrowLefOthert.setOnClickListener {
            binding.arrowRightOther.visibility = VISIBLE

            atLatestWeek = false
            // Decremented before the check, so a click on week 1 reaches 0 and triggers the
            // reload.
            cachedWeek--

            Log.d("WEEK NO",cachedWeek.toString())
            if (cachedWeek == 0) {
                yearToSearch--
                loadGroupedWeeklyStatistics(yearToSearch,true)
            } else {
                weekOffset--

                val calendar = Calendar.getInstance(Locale.FRENCH)
                // The French locale makes Monday the first day of the week, so after the shift,
                // setting MONDAY and then SUNDAY stays inside one Monday to Sunday week.
                calendar.add(Calendar.WEEK_OF_MONTH, weekOffset)
                calendar.set(
                    Calendar.DAY_OF_WEEK,
                    Calendar.MONDAY
                )

                // The label uses the Monday's day of month and short month name, then the
                // Sunday's, so a week spanning two months shows a different month name on each
                // side.
                val month = calendar.get(Calendar.DAY_OF_MONTH)
                val monthName = dateFormat.format(calendar.time)
                calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)

                val year = calendar.get(Calendar.DAY_OF_MONTH)
                val yearName = dateFormat.format(calendar.time)

                binding.tvPeriodYearlyOther.visibility = GONE
                binding.tvPeriodMonthlyOther.visibility = GONE
                binding.tvPeriodWeeklyOther.text = "$month $monthName - $year $yearName"

                // Only jsonString and weekNo are passed; the lower weekly page has no second body.
                val fragment = otherAdapter.getItem(0) // Get the fragment at index 0
                val bundle = Bundle().apply {
                    putString(
                        "jsonString",
                        groupedOtherWeeklyResponseBody.toString()
                    )
                    putInt("weekNo", cachedWeek)
                }

                fragment.arguments = bundle
                otherAdapter.notifyDataSetChanged()
            }


        }

        binding.arrowRightOther.setOnClickListener {

            Log.d("WEEK NO",cachedWeek.toString())
            // At 52 the counter is not stepped here; the reload sets it to 1.
            if (cachedWeek == 52) {
                yearToSearch++
                loadGroupedWeeklyStatistics(yearToSearch,true)
            } else {

                cachedWeek++
                weekOffset++

                val calendar = Calendar.getInstance(Locale.FRENCH)
                calendar.add(Calendar.WEEK_OF_MONTH, weekOffset)
                calendar.set(
                    Calendar.DAY_OF_WEEK,
                    Calendar.MONDAY
                ) // Set to the beginning of the week (Monday)

                val month = calendar.get(Calendar.DAY_OF_MONTH)
                val monthName = dateFormat.format(calendar.time)
                calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)

                val year = calendar.get(Calendar.DAY_OF_MONTH)
                val yearName = dateFormat.format(calendar.time)

                binding.tvPeriodYearlyOther.visibility = GONE
                binding.tvPeriodMonthlyOther.visibility = GONE
                binding.tvPeriodWeeklyOther.text = "$month $monthName - $year $yearName"

                val fragment = otherAdapter.getItem(0) // Get the fragment at index 0
                val bundle = Bundle().apply {
                    putString(
                        "jsonString",
                        groupedOtherWeeklyResponseBody.toString()
                    )
                    putInt("weekNo", cachedWeek)
                }

                fragment.arguments = bundle
                otherAdapter.notifyDataSetChanged()

                // Hide the next arrow once the current week is reached
                if (cachedWeek == this@ProfileFragment.calendar.get(Calendar.WEEK_OF_YEAR)) {
                    binding.arrowRightOther.visibility = GONE
                    atLatestWeek = true
                } else {
                    binding.arrowRightOther.visibility = VISIBLE
                    atLatestWeek = false

                }
            }
        }


    }


    /**
     * Fills the second set of total views. It returns unless type matches the top pager's current
     * page, so only the visible period writes to the views. duration and distance are recomputed
     * by summing items and written back into the passed object, which callers also keep in fields.
     * Example: 93,784 s is more than a day, giving 1 day, 2 hours from the 7,384 s left, and 3
     * minutes from the 184 s left, shown as "1d 2", the hour_short string, then " 3m".
     */
    fun showOtherTripTotals(statistics: MileageStatisticsResponse, type: Int) {
        val pager = binding.pager
        // The check uses binding.pager, the top pager, for these totals as well.
        if (type != pager.currentItem) {
            return
        }

        // Totals are summed from the per-item statistics
        statistics.duration = 0.0
        statistics.distance = 0.0
        // A null items map leaves both totals at zero.
        statistics.items?.forEach { (_, dto) ->
            statistics.duration += dto.duration
            statistics.distance += dto.distance
        }

        // Rounding DOWN truncates the day and hour counts; the minutes below use Math.round
        // instead.
        val format = DecimalFormat("##")
        format.roundingMode = RoundingMode.DOWN
        var tripTimeDays = "0"
        var tripTimeHours = "0"

        // Duration is in seconds
        if ((statistics.duration / 3600 / 24) > 1)
        {
            // The day branch needs strictly more than one day: exactly 86,400 s fails it and falls
            // to the hour branch, showing 24 hours and 0 minutes.
            tripTimeDays = format.format(statistics.duration / 3600 / 24)
            tripTimeHours = format.format((statistics.duration % (3600 * 24)) / 3600)
        }
        else if ((statistics.duration / 3600) >= 1)
            tripTimeHours = format.format((statistics.duration / 3600))

        var tripTimeMinutes = DecimalFormat("##").format(Math.round((statistics.duration % 3600) / 60)).toString()

        // The day part is left out when the day count was never set and is still "0".
        if (tripTimeDays == "0")
            binding.tvTripDurationTotalOther.text = tripTimeHours + MoblyApp.instance.appContext.resources.getString(R.string.hour_short) + " " + tripTimeMinutes + "m"
        else
            binding.tvTripDurationTotalOther.text = tripTimeDays + "d " + tripTimeHours + MoblyApp.instance.appContext.resources.getString(R.string.hour_short) + " " + tripTimeMinutes + "m"

        binding.tvTripKmTotalOther.text = Math.round(statistics.distance).toString() + " km"
    }

    /**
     * Fills the car total views and their Dongle copies from the server's own totals, without
     * summing items. The page guard and the duration formatting work as in showOtherTripTotals.
     */
    fun showTripTotals(statistics: MileageStatisticsResponse, type: Int) {
        val pager = binding.pager
        if (type != pager.currentItem) {
            return
        }

        // The decimal point becomes a comma, so a cost of 12.5 shows as "€12,5".
        val totalCost = statistics.cost.toString().replace(".", ",")

        binding.tvTotalCostTotal.text = "€$totalCost"
        binding.tvTotalCostTotalDongle.text = "€$totalCost"

        val format = DecimalFormat("##")
        format.roundingMode = RoundingMode.DOWN
        var tripTimeDays = "0"
        var tripTimeHours = "0"

        // Duration is in seconds
        if ((statistics.duration / 3600 / 24) > 1)
        {
            tripTimeDays = format.format(statistics.duration / 3600 / 24)
            tripTimeHours = format.format((statistics.duration % (3600 * 24)) / 3600)
        }
        else if ((statistics.duration / 3600) >= 1)
            tripTimeHours = format.format((statistics.duration / 3600))

        val tripTimeMinutes = DecimalFormat("##").format(Math.round((statistics.duration % 3600) / 60)).toString()

        if (tripTimeDays == "0") {
            binding.tvTripDurationTotal.text = tripTimeHours + MoblyApp.instance.appContext.resources.getString(R.string.hour_short) + " " + tripTimeMinutes + "m"
            binding.tvTripDurationTotalDongle.text = tripTimeHours + MoblyApp.instance.appContext.resources.getString(R.string.hour_short) + " " + tripTimeMinutes + "m"
        }
        else {
            binding.tvTripDurationTotal.text = tripTimeDays + "d " + tripTimeHours + MoblyApp.instance.appContext.resources.getString(R.string.hour_short) + " " + tripTimeMinutes + "m"
            binding.tvTripDurationTotalDongle.text = tripTimeDays + "d " + tripTimeHours + MoblyApp.instance.appContext.resources.getString(R.string.hour_short) + " " + tripTimeMinutes + "m"
        }

        binding.tvTripKmTotal.text = Math.round(statistics.distance).toString() + " km"
        binding.tvTripKmTotalDongle.text = Math.round(statistics.distance).toString() + " km"
    }


    //Daily charts

    //Monthly charts


    fun setupPeriodButtonListeners() {
        // Wires the top section's week, month and year buttons. Each button logs analytics, loads
        // any missing data, restyles the buttons and selects a page of the top pager. It then
        // shows the cached totals for that page and installs the matching arrow listeners.
        binding.btnWeek.setOnClickListener {
            MoblyAnalytics.log("visit profile screen", JSONObject().apply {
                put("graph 1 - open week overview", "")
            })
            // With withOtherData false the response only refreshes the totals; it is not pushed
            // into page 0's arguments.
            if(weekChartData.size()==0){
                loadWeeklyStatistics(currentYear,false)
            }
            binding.btnWeek.background = ContextCompat.getDrawable(
                MoblyApp.getInstance().appContext,
                R.drawable.rounded_yellow_button
            )
            binding.btnWeek.setTextColor(resources.getColor(R.color.white))
            binding.btnMonth.setBackgroundColor(resources.getColor(R.color.transparent))
            binding.btnMonth.setTextColor(resources.getColor(R.color.text_light_grey))

            binding.btnYear.setBackgroundColor(resources.getColor(R.color.transparent))
            binding.btnYear.setTextColor(resources.getColor(R.color.text_light_grey))
            // The page is selected before the totals are shown, so showTripTotals and
            // showOtherTripTotals pass their page check.
            binding.pager.setCurrentItem(0, true)
            // The null checks skip the totals when the tab is clicked before the statistics have
            // arrived.
            currentStatistics?.let {
                showTripTotals(it, 0)
            }

            dailyStatistics?.let {
                showOtherTripTotals(it, 0)
            }
            setWeeklyArrowClickListeners()
            binding.tvPeriodWeekly.visibility = View.VISIBLE
            binding.tvPeriodMonthly.visibility = View.GONE
            binding.tvPeriodYearly.visibility = View.GONE
            if (isAtLatestWeek) {
                binding.arrowRight.visibility = View.GONE
            } else {
                binding.arrowRight.visibility = View.VISIBLE
            }
        }

        /**
         * On click listener that refreshes monthly profile charts
         */
        binding.btnMonth.setOnClickListener {
            MoblyAnalytics.log("visit profile screen", JSONObject().apply {
                put("graph 1 -open month overview", "")
            })
            // When the car monthly data is missing and a dongle exists, it is loaded with
            // setCurrentItem true, and the second monthly body is loaded only if absent. Otherwise
            // the second body is loaded with setCurrentItem true, which adds the monthly chart
            // itself, or the existing page 1 is refreshed from the cached bodies.
            if (monthlyJson.size() == 0 && donglesFromDBList.size > 0) {
                loadMonthlyStatistics(currentYear, false, true, false)
                if (otherMonthlyResponseBody.size() == 0) {
                    loadOtherMonthlyStatistics(currentYear, false, false)
                }
            } else {
                if (otherMonthlyResponseBody.size() == 0) {
                    loadOtherMonthlyStatistics(currentYear, false, true)
                } else {
                    refreshMonthlyFragment()
                }
            }
            binding.btnMonth.background = ContextCompat.getDrawable(
                MoblyApp.getInstance().appContext,
                R.drawable.rounded_yellow_button
            )
            binding.btnMonth.setTextColor(resources.getColor(R.color.white))
            binding.btnWeek.setBackgroundColor(resources.getColor(R.color.transparent))
            binding.btnWeek.setTextColor(resources.getColor(R.color.text_light_grey))
            binding.btnYear.setBackgroundColor(resources.getColor(R.color.transparent))
            binding.btnYear.setTextColor(resources.getColor(R.color.text_light_grey))
            // As with the week button, the page is selected before the totals so the page check
            // passes.
            binding.pager.setCurrentItem(1, true)
            monthStatistics?.let {
                showTripTotals(it, 1)
            }
            monthPreviousStatistics?.let {
                showOtherTripTotals(it, 1)
            }
            setupMonthlyArrows()
            binding.tvPeriodWeekly.visibility = View.GONE
            binding.tvPeriodMonthly.visibility = View.VISIBLE
            binding.tvPeriodYearly.visibility = View.GONE
            if (atLatestMonth) {
                binding.arrowRight.visibility = View.GONE
            } else {
                binding.arrowRight.visibility = View.VISIBLE
            }
        }

        /**
         * On click listener that refreshes yearly profile charts
         */
        binding.btnYear.setOnClickListener {
            MoblyAnalytics.log("visit profile screen", JSONObject().apply {
                put("graph 1 -open year overview", "")
            })
            // When the car yearly body is missing and there is no monthly data, the monthly load
            // runs with refreshYear true and chains loadYearlyCharts. Otherwise loadYearlyCharts
            // runs with showOtherChart false, so its handler builds the yearly chart.
            if (yearlyResponseBody.size() == 0) {
                if (monthlyJson.size() == 0) {
                    loadMonthlyStatistics(currentYear, false, false, true)
                    loadOtherMonthlyStatistics(currentYear, false, false)
                } else{
                    loadYearlyCharts(currentYear, false)
                }
            }
            binding.btnYear.background = ContextCompat.getDrawable(
                MoblyApp.getInstance().appContext,
                R.drawable.rounded_yellow_button
            )
            binding.btnYear.setTextColor(resources.getColor(R.color.white))
            binding.btnMonth.setBackgroundColor(resources.getColor(R.color.transparent))
            binding.btnMonth.setTextColor(resources.getColor(R.color.text_light_grey))
            binding.btnWeek.setBackgroundColor(resources.getColor(R.color.transparent))
            binding.btnWeek.setTextColor(resources.getColor(R.color.text_light_grey))
            binding.pager.setCurrentItem(2, true)
            // These "0" entries are set by loadYearlyCharts once both yearly responses have
            // arrived.
            otherMonthlyMileageStatistics?.let { showTripTotals(it, 2) }
            mileageStatistics?.let { showOtherTripTotals(it, 2) }
            setYearlyArrowClickListeners()
            binding.tvPeriodWeekly.visibility = View.GONE
            binding.tvPeriodMonthly.visibility = View.GONE
            binding.tvPeriodYearly.visibility = View.VISIBLE
            if (isAtLatestYear) {
                binding.arrowRight.visibility = View.GONE
            } else {
                binding.arrowRight.visibility = View.VISIBLE
            }
        }
        // Keeps the lower pager on the same period index as the top pager.
        binding.pager.addOnPageChangeListener(ViewPagerTopClickListener())
    }


    /**
     * Installs the top weekly arrows. Each click moves currentWeek by one, shows the Monday to
     * Sunday label for today plus weekOffset, looks up both weekly bodies by week number, shows
     * both totals and rewrites page 0's arguments. Going left from week 1 or right from week 52
     * reloads the car weekly body for the neighbouring year with withOtherData true, which wraps 0
     * to 52 and 52 to 1.
     */
    fun setWeeklyArrowClickListeners() {
        // Year to load when navigation moves past the first or last week
        var yearToSearch = currentYear
        binding.arrowLeft.setOnClickListener {
            binding.arrowRight.visibility = View.VISIBLE
            isAtLatestWeek = false
            currentWeek--
            Log.d("WEEK NO",currentWeek.toString())
            if (currentWeek == 0) {
                yearToSearch--
                loadWeeklyStatistics(yearToSearch, true)


            } else {

                // Only stepped inside a year, so a year reload leaves the label where it was.
                weekOffset--

                val calendar1 = Calendar.getInstance(Locale.FRENCH)

                calendar1.add(Calendar.WEEK_OF_MONTH, weekOffset)
                calendar1[Calendar.DAY_OF_WEEK] = Calendar.MONDAY
                val monDayDate = calendar1[Calendar.DATE]

                val monDayMonth =
                    dateFormat.format(calendar1.time)

                calendar1[Calendar.DAY_OF_WEEK] = Calendar.SUNDAY
                val sunDayDate = calendar1[Calendar.DATE]

                val sunDayMonth = dateFormat.format(calendar1.time)

                binding.tvPeriodYearly.visibility = View.GONE
                binding.tvPeriodMonthly.visibility = View.GONE
                binding.tvPeriodWeekly.text = "$monDayDate $monDayMonth - $sunDayDate $sunDayMonth"
                // The TypeToken gives the values their type, so the cast holds; a week missing
                // from the body yields null and keeps the previous totals on screen.
                val map: LinkedTreeMap<*, *> = Gson().fromJson(weekChartData.toString(), object : TypeToken<LinkedTreeMap<String, MileageStatisticsResponse>>() {}.type)
                currentStatistics = map[currentWeek.toString()] as MileageStatisticsResponse?
                    currentStatistics?.let {
                        showTripTotals(it, 0)
                    }


                val map2: LinkedTreeMap<*, *> = Gson().fromJson(monthlyData.toString(), object : TypeToken<LinkedTreeMap<String, MileageStatisticsResponse>>() {}.type)
                dailyStatistics = map2[currentWeek.toString()] as MileageStatisticsResponse?
                dailyStatistics?.let {
                    showOtherTripTotals(it, 0)
                }

                // Page 0 receives both weekly bodies plus the week number.
                val chartFragment = adapter.getItem(0)
                val bundle = Bundle()
                bundle.putString("jsonString", weekChartData.toString())
                bundle.putString("otherJsonString", monthlyData.toString())
                bundle.putInt("type", 0)
                bundle.putInt("weekNo", currentWeek)
                chartFragment.arguments = bundle
                adapter.notifyDataSetChanged()
            }
        }


        binding.arrowRight.setOnClickListener{
            Log.d("WEEK NO",currentWeek.toString())
            if (currentWeek == 52) {
                yearToSearch++
                loadWeeklyStatistics(yearToSearch, true)

            }else{
                currentWeek++

                weekOffset++

                val calendar1 = Calendar.getInstance(Locale.FRENCH)

                calendar1.add(Calendar.WEEK_OF_MONTH, weekOffset)
                calendar1[Calendar.DAY_OF_WEEK] = Calendar.MONDAY
                val monDayDate = calendar1[Calendar.DATE]

                val monDayMonth =
                    dateFormat.format(calendar1.time)

                calendar1[Calendar.DAY_OF_WEEK] = Calendar.SUNDAY
                val sunDayDate = calendar1[Calendar.DATE]

                val sunDayMonth = dateFormat.format(calendar1.time)
                binding.tvPeriodYearly.visibility = View.GONE
                binding.tvPeriodMonthly.visibility = View.GONE
                binding.tvPeriodWeekly.text = "$monDayDate $monDayMonth - $sunDayDate $sunDayMonth"
                val map: LinkedTreeMap<*, *> = Gson().fromJson(weekChartData.toString(), object : TypeToken<LinkedTreeMap<String, MileageStatisticsResponse>>() {}.type)
                currentStatistics = map[currentWeek.toString()] as MileageStatisticsResponse?
                    currentStatistics?.let {
                        showTripTotals(it, 0)
                    }


                val map2: LinkedTreeMap<*, *> = Gson().fromJson(monthlyData.toString(), object : TypeToken<LinkedTreeMap<String, MileageStatisticsResponse>>() {}.type)
                dailyStatistics = map2[currentWeek.toString()] as MileageStatisticsResponse?
                dailyStatistics?.let {
                    showOtherTripTotals(it, 0)
                }

                val chartFragment = adapter.getItem(0)
                val bundle = Bundle()
                bundle.putString("jsonString", weekChartData.toString())
                bundle.putString("otherJsonString", monthlyData.toString())
                bundle.putInt("type", 0)
                bundle.putInt("weekNo", currentWeek)
                chartFragment.arguments = bundle
                adapter.notifyDataSetChanged()
                // Compared with the week of year of the fragment's calendar field; reaching it
                // hides the right arrow.
                if (currentWeek == calendar.get(Calendar.WEEK_OF_YEAR)) {
                    binding.arrowRight.visibility = View.GONE
                    isAtLatestWeek = true
                } else {
                    binding.arrowRight.visibility = View.VISIBLE
                    isAtLatestWeek = false
                }
            }
        }
    }


    /**
     * Installs the top yearly arrows. Each click moves currentYear by one, updates the label, and
     * calls loadYearlyCharts with showOtherChart true, which rewrites page 2 once both yearly
     * responses arrive. currentYear is also read by the other top loaders.
     */
    fun setYearlyArrowClickListeners() {
        binding.tvPeriodWeekly.visibility = View.GONE
        binding.tvPeriodMonthly.visibility = View.GONE
        binding.tvPeriodYearly.visibility = View.VISIBLE
        binding.tvPeriodYearly.text = currentYear.toString()

        // Prev year
        binding.arrowLeft.setOnClickListener {
            currentYear--
            binding.tvPeriodYearly.text = currentYear.toString()
            loadYearlyCharts(currentYear, true)

            // The right arrow hides when currentYear equals the calendar field's year.
            if (currentYear == calendar.get(Calendar.YEAR)) {
                binding.arrowRight.visibility = View.GONE
                isAtLatestYear = true
            } else {
                binding.arrowRight.visibility = View.VISIBLE
                isAtLatestYear = false
            }
        }

        // Next year
        binding.arrowRight.setOnClickListener {
            currentYear++
            binding.tvPeriodYearly.text = currentYear.toString()
            loadYearlyCharts(currentYear, true)

            if (currentYear == calendar.get(Calendar.YEAR)) {
                binding.arrowRight.visibility = View.GONE
                isAtLatestYear = true
            } else {
                binding.arrowRight.visibility = View.VISIBLE
                isAtLatestYear = false
            }
        }
    }


    /**
     * Offers camera or gallery; both choices go through checkPermissionAndPick, which either
     * starts the picker or first asks for the permission.
     */
    fun showPhotoSourceDialog() {
        val container = activity as HomeActivity
        val optionsList: Array<CharSequence?> =
            arrayOfNulls(2)
        optionsList[0] =
            container.resources.getString(R.string.photo_source_camera) as CharSequence
        optionsList[1] =
            container.resources.getString(R.string.photo_source_library) as CharSequence
        val mBuilder =
            activity?.let { AlertDialog.Builder(it, R.style.AlertDialogTheme) }
        // The title text is wrapped in an HTML font tag to color it.
        mBuilder?.setTitle(Html.fromHtml("<font color='#00ACC2'>"+container.resources.getString(R.string.photo_source_choose)+"</font>"))
        mBuilder?.setItems(
            optionsList
        ) { dialog, which ->
            when (which) {
                // Index 0 is the camera entry and index 1 the library entry, matching optionsList.
                0 -> {
                    dialog.dismiss()
                    checkPermissionAndPick(Manifest.permission.CAMERA)
                }
                1 -> {
                    dialog.dismiss()
                    checkPermissionAndPick(Manifest.permission.READ_EXTERNAL_STORAGE)
                }
            }
        }
        mBuilder?.setCancelable(true)
        val dialog = mBuilder?.create()
        if (dialog != null) {
            dialog.show()
        }
    }
    fun uploadPhotoToMCCP(file: File?, filePath: String?, fromCamera: Boolean) {
        val requestBody: RequestBody = RequestBody.create(MediaType.parse("image/*"), file)
        val moblyRestClient = MoblyRestClient(3)
        moblyRestClient.addUserPicture(requestBody, object : Callback<Void> {
            override fun onResponse(call: Call<Void>, response: Response<Void>) {
            }

            override fun onFailure(call: Call<Void>, t: Throwable) {
            }
        })
            val container = activity as HomeActivity
            // requestOptions, set in onViewCreated, skips the disk and memory caches and crops the
            // image to a circle.
            avatarUri = Uri.fromFile(file)
            Glide.with(container).load(avatarUri)
                .apply(requestOptions).into(binding.ivPhoto)
    }
    /**
     * Asks for confirmation; on yes it calls deleteUserPicture and hides ivPhoto in onResponse,
     * while a network failure changes nothing.
     */
    fun showDeletePhotoDialog() {
        val container = activity as HomeActivity
        val mBuilder = activity?.let { AlertDialog.Builder(it, R.style.AlertDialogTheme) }
        val title = Html.fromHtml("<font color='#00ACC2'>" + container.resources.getString(R.string.profile_photo_delete) + "</font>")
        mBuilder?.setTitle(title)
        mBuilder?.setMessage(container.resources.getString(R.string.mycar_photo_delete_message))
        mBuilder?.setPositiveButton(container.resources.getString(R.string.general_yes)) { b, i ->
            val moblyRestClient = MoblyRestClient(3)
                moblyRestClient.deleteUserPicture(object : Callback<Void> {
                    // b is the dialog passed to the positive button listener.
                    override fun onResponse(call: Call<Void>, response: Response<Void>) {
                        b.dismiss()
                        binding.ivPhoto.visibility = View.GONE
                    }

                    override fun onFailure(call: Call<Void>, t: Throwable) {
                    }
                })
            }
        mBuilder?.setNegativeButton(container.resources.getString(R.string.general_no)) { dialog, _ ->
            dialog.dismiss()
        }
        mBuilder?.setCancelable(true)
        val dialog = mBuilder?.create()
        if (dialog != null) {
            dialog.show()
        }
    }


    /*
    MILEAGE STATISTICS
     */

    fun loadTodayMileage() {
        // Fills today's panel from the first dongle's daily totals. Example: a distance of 12.34
        // shows as "12.3 km"; a duration of 5,400 s gives 1 hour rounded down and 1,800 / 60 = 30
        // minutes, shown as "1", the hour_short string, then " 30m". No day part is used here, and
        // nothing happens without a dongle or on failure.
        if (donglesFromDBList.size > 0) {
            MoblyRestClient(3).getTodayTotalMileage(
                    donglesFromDBList[0].imei.toString(),
                    object : CustomCallback<MileageStatisticsResponse> {
                        override fun onSuccess(responseBody: MileageStatisticsResponse) {

                            val df = DecimalFormat("##.#")
                            val kms = df.format(responseBody.distance)
                            val distance = "$kms km"

                            binding.tvTripKm.text = distance

                            val durationHour = if (responseBody.duration / 3600 >= 1) {
                                val d = DecimalFormat("##")
                                d.roundingMode = RoundingMode.DOWN
                                d.format(responseBody.duration / 3600)
                            } else {
                                "0"
                            }

                            val durationMin = DecimalFormat("##").format(Math.round(responseBody.duration % 3600 / 60))

                            binding.tvTripDuration.text = durationHour + MoblyApp.instance.appContext.resources.getString(R.string.hour_short) + " $durationMin" + "m"

                            val price: String = responseBody.cost.toString().replace(".", ",")

                            binding.tvTotalCost.text = "€$price"
                        }

                        override fun onUnauthorized() {
                        }

                        override fun onFailed(throwable: Throwable) {
                        }
                    })
        }
    }

    /**
     * Loads grouped monthly data for yearToSearch into monthlyGroupedJson. recreateCharts true
     * sends it through recreateMonthlyCharts into the top pager, while false appends a lower
     * monthly fragment. updateMonthNo wraps cachedMonth at -1 and 13 and rewrites page 1 of the
     * lower adapter. The loading indicator is hidden on success, failure and unauthorized alike.
     */
    fun loadGroupedMonthlyStatistics(yearToSearch: Int, updateMonthNo: Boolean, setCurrentItem: Boolean, refreshYear: Boolean, recreateCharts: Boolean) {

        homeActivity.showLoading()

        MoblyRestClient(3).getGroupedOtherMileageStatistics(
                yearToSearch.toString(),
                "month",
                object : CustomCallback<JsonObject> {
                    override fun onSuccess(responseBody: JsonObject) {

                        // The chained yearly load uses currentYear, not yearToSearch, and starts
                        // before the monthly body is stored.
                        if (refreshYear) loadGroupedYearlyStatistics(currentYear, false, false)

                        monthlyGroupedJson = responseBody

                        if (recreateCharts) recreateMonthlyCharts(setCurrentItem) else addMonthlyOtherChart(setCurrentItem)

                        if (updateMonthNo) {
                            if (cachedMonth == -1) {
                                cachedMonth = 12
                            } else if (cachedMonth == 13) {
                                cachedMonth = 1
                            }

                            val monthlyOtherFragment = otherAdapter.getItem(1)
                            val monthlyOtherArgument = Bundle()
                            monthlyOtherArgument.putString("jsonString", monthlyGroupedJson.toString())
                            monthlyOtherArgument.putInt("type", 1)
                            monthlyOtherArgument.putInt("monthNo", cachedMonth)
                            monthlyOtherFragment.arguments = monthlyOtherArgument
                            otherAdapter.notifyDataSetChanged()
                        }

                        homeActivity.hideLoading()

                    }

                    override fun onUnauthorized() {
                        homeActivity.hideLoading()
                    }

                    override fun onFailed(throwable: Throwable) {
                        homeActivity.hideLoading()
                    }
                })
    }

    /**
     * Loads grouped yearly data into donglesResponseBody. recreateCharts true splits it into the
     * top yearly chart through recreateYearlyCharts, while false appends a lower yearly fragment.
     * With updateAdapter, page 2 of the lower adapter is also rewritten.
     */
    fun loadGroupedYearlyStatistics(yearToSearch: Int, updateAdapter: Boolean, recreateCharts: Boolean) {
        homeActivity.showLoading()
        MoblyRestClient(3).getGroupedOtherMileageStatistics(
                yearToSearch.toString(),
                "year",
                object : CustomCallback<JsonObject> {
                    override fun onSuccess(responseBody: JsonObject) {

                        homeActivity.hideLoading()

                        donglesResponseBody = responseBody

                        if (recreateCharts) recreateYearlyCharts() else addYearlyOtherChart()

                        // getItem(2) is reached only when the lower adapter has at least three
                        // pages.
                        if (updateAdapter && otherAdapter.count > 2) {
                            val yearlyOtherFragment = otherAdapter.getItem(2)
                            val yearlyOtherArgument = Bundle()
                            yearlyOtherArgument.putString("jsonString", donglesResponseBody.toString())
                            yearlyOtherArgument.putInt("type", 2)
                            yearlyOtherFragment.arguments = yearlyOtherArgument
                            otherAdapter.notifyDataSetChanged()
                        }
                    }

                    override fun onFailed(throwable: Throwable) {
                        homeActivity.hideLoading()
                    }

                    override fun onUnauthorized() {
                        homeActivity.hideLoading()
                    }

                })
    }

    /**
     * Loads grouped weekly data into groupedOtherWeeklyResponseBody and signals handler once on
     * success, failure or unauthorized, so the counting handler from setUserVisibleHint always
     * advances. With updateAdapter it wraps cachedWeek at 0 and 52 and rewrites page 0 of the
     * lower adapter with the body only.
     */
    fun loadGroupedWeeklyStatistics(yearToSearch: Int, updateAdapter: Boolean) {

        MoblyRestClient(3).getGroupedOtherMileageStatistics(
                yearToSearch.toString(),
                "week",
                object : CustomCallback<JsonObject> {
                    override fun onSuccess(responseBody: JsonObject) {

                        groupedOtherWeeklyResponseBody = responseBody
                        handler?.sendEmptyMessage(handlerMessageWhat)

                        if (updateAdapter) {

                            if (cachedWeek == 0) {
                                cachedWeek = 52
                            } else if (cachedWeek == 52) {
                                cachedWeek = 1
                            }

                            val weeklyOtherFragment = otherAdapter.getItem(0)
                            val weeklyOtherArgument = Bundle()
                            weeklyOtherArgument.putString("jsonString", groupedOtherWeeklyResponseBody.toString())
                            weeklyOtherFragment.arguments = weeklyOtherArgument
                            otherAdapter.notifyDataSetChanged()
                        }
                    }

                    override fun onFailed(throwable: Throwable) {
                        homeActivity.hideLoading()
                        handler?.sendEmptyMessage(handlerMessageWhat)
                    }

                    override fun onUnauthorized() {
                        homeActivity.hideLoading()
                        handler?.sendEmptyMessage(handlerMessageWhat)
                    }

                })
    }

    /**
     * Loads the first dongle's monthly statistics into both monthlyJson and monthlyResponseBody
     * and adds the top monthly chart through addMonthlyChart. With withOtherData it wraps
     * currentMonth at -1 and 13 and rewrites page 1's arguments; either way monthStatistics is set
     * for currentMonth. Without a dongle no request is made, but the yearly chain and
     * addMonthlyChart still run with the cached bodies.
     */
    fun loadMonthlyStatistics(yearToSearch: Int, withOtherData: Boolean, setCurrentItem: Boolean, refreshYear: Boolean) {
        if (donglesFromDBList.size > 0) {
            homeActivity.showLoading()
            MoblyRestClient(3).getMileageStatistics(
                    donglesFromDBList[0].imei.toString(),
                    yearToSearch.toString(),
                    "month",
                    object : CustomCallback<JsonObject> {

                        override fun onSuccess(responseBody: JsonObject) {

                            if (refreshYear) loadYearlyCharts(currentYear, false)

                            monthlyJson = responseBody
                            monthlyResponseBody = responseBody

                            addMonthlyChart(setCurrentItem)

                            // Marks the charts as initialized, which setUserVisibleHint checks.
                            chartsInitialized = true

                            val gsonData = Gson().fromJson<Any>(responseBody.toString(), object : TypeToken<LinkedTreeMap<String, MileageStatisticsResponse>>() {}.type)
                            // This local map of the car monthly response hides the monthlyData
                            // field for the rest of the callback.
                            val monthlyData: LinkedTreeMap<*, *> = gsonData as LinkedTreeMap<*, *>

                            if (withOtherData) {

                                if (currentMonth == -1) {
                                    currentMonth = 12
                                } else if (currentMonth == 13) {
                                    currentMonth = 1
                                }

                                monthStatistics = monthlyData[currentMonth.toString()] as MileageStatisticsResponse?

                                monthStatistics?.let { showTripTotals(it, 1) }
                                //set data to show in month chart
                                val chartFragmentMonthly = adapter.getItem(1)
                                val chartDataMonthly = Bundle()
                                chartDataMonthly.putString("jsonString", monthlyJson.toString())
                                chartDataMonthly.putString("otherJsonString", otherMonthlyResponseBody.toString())
                                chartDataMonthly.putInt("type", 1)
                                chartDataMonthly.putInt("monthNo", currentMonth)
                                chartFragmentMonthly.arguments = chartDataMonthly
                                adapter.notifyDataSetChanged()
                            } else {
                                monthStatistics = monthlyData[currentMonth.toString()] as MileageStatisticsResponse?

                                monthStatistics?.let { showTripTotals(it, 1) }
                            }

                            homeActivity.hideLoading()
                        }

                        override fun onUnauthorized() {
                            homeActivity.hideLoading()
                        }

                        override fun onFailed(throwable: Throwable) {
                            homeActivity.hideLoading()
                        }
                    })
        } else {

            if (refreshYear) loadYearlyCharts(currentYear, false)

            addMonthlyChart(setCurrentItem)
        }

    }

    /**
     * Loads the first dongle's weekly statistics into weekChartData and sets dataLoaded2. Success,
     * failure, unauthorized and the no-dongle case each send one message to handler, which
     * setUserVisibleHint counts. With withOtherData it wraps currentWeek at 0 and 52 and rewrites
     * page 0's arguments with the weekly body, monthlyData and the week number.
     */
    fun loadWeeklyStatistics(yearToSearch: Int, withOtherData: Boolean) {
        if (donglesFromDBList.size > 0) {
            MoblyRestClient(3).getMileageStatistics(
                    donglesFromDBList[0].imei.toString(),
                    yearToSearch.toString(),
                    "week",
                    object : CustomCallback<JsonObject> {

                        override fun onSuccess(responseBody: JsonObject) {

                            weekChartData = responseBody
                            handler?.sendEmptyMessage(handlerMessageWhat)
                            dataLoaded2 = true

                            val gsonData = Gson().fromJson<Any>(responseBody.toString(), object : TypeToken<LinkedTreeMap<String, MileageStatisticsResponse>>() {}.type)
                            val weeklyData: LinkedTreeMap<*, *> = gsonData as LinkedTreeMap<*, *>

                            if (withOtherData) {

                                if (currentWeek == 0) {
                                    currentWeek = 52
                                } else if (currentWeek == 52) {
                                    currentWeek = 1
                                }

                                currentStatistics = weeklyData[currentWeek.toString()] as MileageStatisticsResponse?

                                currentStatistics?.let { showTripTotals(it, 0) }
                                //set data to show in week chart
                                val chartFragmentWeekly = adapter.getItem(0)
                                val chartDataWeekly = Bundle()
                                chartDataWeekly.putString("jsonString", weekChartData.toString())
                                // monthlyData here is the field that holds the second weekly body.
                                chartDataWeekly.putString("otherJsonString", monthlyData.toString())
                                chartDataWeekly.putInt("type", 0)
                                chartDataWeekly.putInt("weekNo", currentWeek)
                                chartFragmentWeekly.arguments = chartDataWeekly
                                adapter.notifyDataSetChanged()
                            } else {
                                currentStatistics = weeklyData[currentWeek.toString()] as MileageStatisticsResponse?

                                currentStatistics?.let { showTripTotals(it, 0) }
                            }

                        }

                        override fun onUnauthorized() {
                            homeActivity.hideLoading()
                            handler?.sendEmptyMessage(handlerMessageWhat)
                        }

                        override fun onFailed(throwable: Throwable) {
                            homeActivity.hideLoading()
                            handler?.sendEmptyMessage(handlerMessageWhat)
                        }

                    })
        } else {
            handler?.sendEmptyMessage(handlerMessageWhat)
        }
    }


    /**
     * Loads the first dongle's yearly statistics into yearlyResponseBody and signals
     * yearlyHandler. With no dongle it signals at once, so loadYearlyCharts can still reach its
     * count. Failure and unauthorized only hide the loading indicator and send no signal.
     */
    fun loadYearlyStatistics(yearToSearch: Int, refreshFragment: Boolean) {
        if (!donglesFromDBList.isEmpty()) {

            val request = MoblyRestClient(3)
            request.getMileageStatistics(donglesFromDBList[0].imei.toString(), yearToSearch.toString(), "year", object : CustomCallback<JsonObject>{
                override fun onFailed(throwable: Throwable) {
                    homeActivity.hideLoading()
                }

                override fun onUnauthorized() {
                    homeActivity.hideLoading()
                }

                override fun onSuccess(responseBody: JsonObject) {
                    yearlyResponseBody = responseBody
                    yearlyHandler?.sendEmptyMessage(dataReadyMessageWhat)
                }
            })
        } else {
            yearlyHandler?.sendEmptyMessage(dataReadyMessageWhat)
        }
    }

    /**
     * Loads the second monthly body for yearToSearch into otherMonthlyResponseBody and shows its
     * totals for currentMonth. wrapMonth adds the -1 and 13 wrap before the lookup, and
     * setCurrentItem makes it add the top monthly chart. Failure and unauthorized do nothing.
     */
    fun loadOtherMonthlyStatistics(yearToSearch: Int, wrapMonth: Boolean, setCurrentItem: Boolean) {

        val request = MoblyRestClient(3)
        // Each loader of the second data set passes the literal "1" as the first argument.
        request.getOtherMileageStatistics("1", yearToSearch.toString(), "month", object : CustomCallback<JsonObject>{
            override fun onSuccess(responseBody: JsonObject) {
                otherMonthlyResponseBody = responseBody
                val type = object : TypeToken<LinkedTreeMap<String, MileageStatisticsResponse>>() {}.type
                val mileageStatisticsLinkedTreeMap = Gson().fromJson<LinkedTreeMap<String, MileageStatisticsResponse>>(responseBody.toString(), type)
                if (wrapMonth) {
                    // wrap left->right
                    if (currentMonth == -1) currentMonth = 12

                    // wrap right->left
                    else if (currentMonth == 13) currentMonth = 1

                    monthPreviousStatistics = mileageStatisticsLinkedTreeMap[currentMonth.toString()]
                    monthPreviousStatistics?.let {
                        showOtherTripTotals(it, 1)
                    }
                }
                else {
                    monthPreviousStatistics = mileageStatisticsLinkedTreeMap[currentMonth.toString()]
                    monthPreviousStatistics?.let {
                        showOtherTripTotals(it, 1)
                    }
                }
                if (setCurrentItem) {
                    addMonthlyChart(true)
                }
            }

            override fun onFailed(throwable: Throwable) {
            }

            override fun onUnauthorized() {
            }

        })
    }


    /**
     * Loads the second yearly body and signals yearlyHandler on success only.
     */
    fun loadOtherYearlyStatistics(yearToSearch: Int) {
        val request = MoblyRestClient(3)
        request.getOtherMileageStatistics("1", yearToSearch.toString(), "year", object : CustomCallback<JsonObject>{

            override fun onFailed(throwable: Throwable) {
                homeActivity.hideLoading()
            }

            override fun onUnauthorized() {
                homeActivity.hideLoading()
            }

            override fun onSuccess(responseBody: JsonObject) {
                otherYearlyResponseBody = responseBody
                yearlyHandler?.sendEmptyMessage(dataReadyMessageWhat)
            }
        })
    }


    /**
     * Loads the second weekly body into monthlyData and signals handler on every outcome, so it
     * counts toward setUserVisibleHint's total. wrapWeek wraps currentWeek at 0 and 52 before the
     * totals lookup.
     */
    fun loadOtherWeeklyStatistics(yearToSearch: Int, wrapWeek: Boolean) {

        val request = MoblyRestClient(3)
        request.getOtherMileageStatistics("1", yearToSearch.toString(), "week", object : CustomCallback<JsonObject> {
            override fun onFailed(throwable: Throwable) {
                handler?.sendEmptyMessage(handlerMessageWhat)
                homeActivity.hideLoading()
            }

            override fun onUnauthorized() {
                handler?.sendEmptyMessage(handlerMessageWhat)
                homeActivity.hideLoading()
            }

            override fun onSuccess(responseBody: JsonObject) {
                monthlyData = responseBody
                handler?.sendEmptyMessage(handlerMessageWhat)

                val type = object : TypeToken<LinkedTreeMap<String, MileageStatisticsResponse>>() {}.type
                val mileageStatisticsLinkedTreeMap: LinkedTreeMap<String, MileageStatisticsResponse> = Gson().fromJson(responseBody.toString(), type)
                if (wrapWeek) {
                    // wrap left->right
                    if (currentWeek == 0) currentWeek = 52

                    // wrap right->left
                    else if (currentWeek == 52) currentWeek = 1

                    dailyStatistics = mileageStatisticsLinkedTreeMap[currentWeek.toString()]
                    dailyStatistics?.let {
                        showOtherTripTotals(it, 0)
                    }
                } else {
                    dailyStatistics = mileageStatisticsLinkedTreeMap[currentWeek.toString()]
                    dailyStatistics?.let {
                        showOtherTripTotals(it, 0)
                    }
                }
            }
        })

    }

    /**
     * Builds or refreshes the top yearly charts from two parallel responses. It resets the count
     * and installs a new yearlyHandler before starting both requests, because loadYearlyStatistics
     * signals synchronously when there is no dongle. On the second message, showOtherChart false
     * builds the chart through setupYearlyChart, while true rewrites page 2; the "0" entry of each
     * body then becomes the yearly totals.
     */
    fun loadYearlyCharts(year: Int, showOtherChart: Boolean) {
        homeActivity.showLoading()
        otherYearlyRequestCount = 0
        expectedResponseCount2 = 2
        // Builds the yearly charts once both yearly responses have arrived
        yearlyHandler = object : Handler() {
            // Handler() binds to the looper of the thread that calls loadYearlyCharts.
            override fun handleMessage(msg: Message) {
                if (msg.what == dataReadyMessageWhat) {
                    otherYearlyRequestCount++
                    if (otherYearlyRequestCount >= expectedResponseCount2) {
                        if (!showOtherChart) setupYearlyChart()
                        if (showOtherChart && adapter.count > 2) {
                            val fragment = adapter.getItem(2)
                            val args = Bundle().apply {
                                this.putString("jsonString", yearlyResponseBody!!.toString())
                                this.putString("otherJsonString", otherYearlyResponseBody!!.toString())
                                this.putInt("type", 2)
                            }
                            fragment.arguments = args
                            adapter.notifyDataSetChanged()
                        }
                        val type = object : TypeToken<LinkedTreeMap<String, MileageStatisticsResponse>>() {}.type
                        val yearlyStatistics: LinkedTreeMap<String, MileageStatisticsResponse> = Gson().fromJson(yearlyResponseBody!!.toString(), type)
                        // The "0" entry of each yearly body is the one shown as the year's totals
                        // on page 2.
                        otherMonthlyMileageStatistics = yearlyStatistics["0"]
                        otherMonthlyMileageStatistics?.let { (showTripTotals(it, 2)) }

                        val typeYearlyOther = object : TypeToken<LinkedTreeMap<String, MileageStatisticsResponse>>() {}.type
                        val otherYearlyStatistics: LinkedTreeMap<String, MileageStatisticsResponse> = Gson().fromJson(otherYearlyResponseBody!!.toString(), typeYearlyOther)
                        mileageStatistics = otherYearlyStatistics["0"]
                        mileageStatistics?.let {
                            showOtherTripTotals(it, 2)
                        }
                        homeActivity.hideLoading()
                    }
                }
            }
        }
        loadYearlyStatistics(year, showOtherChart)
        loadOtherYearlyStatistics(year)
    }


    /**
     * Appends a lower monthly fragment built from monthlyGroupedJson and labels it with today's
     * month and year, whatever cachedMonth holds.
     */
    fun addMonthlyOtherChart(setCurrentItem: Boolean) {
        if (monthlyGroupedJson == null) return
        val fragment = MonthlyOtherChartFragment.newInstance(1, monthlyGroupedJson.toString())

        otherAdapter.addFragment(fragment)
        val calendar = Calendar.getInstance(Locale.ENGLISH)
        val monthName = calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault())
        val monthYear = calendar.get(Calendar.YEAR)
        binding.tvPeriodMonthlyOther.text = "$monthName $monthYear"
        otherAdapter.notifyDataSetChanged()
        if (setCurrentItem) {
            binding.pagerOther.setCurrentItem(1, true)
        }
    }

    /**
     * Appends a lower yearly fragment and always moves pagerOther to page 2.
     */
    fun addYearlyOtherChart() {
        if (donglesResponseBody == null) return
        val fragment = YearlyOtherChartFragment.newInstance(2, donglesResponseBody!!.toString())
        otherAdapter.addFragment(fragment)

        Log.d("CHART", "year")
        otherAdapter.notifyDataSetChanged()
        binding.pagerOther.setCurrentItem(2, true)
    }

    /**
     * Chooses how to build the top monthly chart. If the first User row has classic insurance and
     * a dongle exists, the chart comes from grouped monthly data, which is loaded first if absent.
     * Otherwise a MonthlyChartFragment is built from the car and second monthly bodies and
     * labelled with today's month.
     */
    fun addMonthlyChart(setCurrentItem: Boolean) {
        // get(0) throws if the User table is empty.
        val user = SQLite.select().from(User::class).queryList(FlowManager.getDatabaseForTable(User::class.java)).get(0)

        if (user.hasClassicInsurance == 1 && !donglesFromDBList.isEmpty()) {
            if (monthlyGroupedJson!!.size() == 0) {
                loadGroupedMonthlyStatistics(currentYear, false, true, false, true)
            } else {
                recreateMonthlyCharts(setCurrentItem)
            }
        } else {
            val index = 1
            val fragment = MonthlyChartFragment.newInstance(index, monthlyResponseBody!!.toString(), otherMonthlyResponseBody!!.toString())

            adapter.addFragment(fragment)
            Log.d("CHART", "month")
            val calendar = Calendar.getInstance(Locale.ENGLISH)
            val monthName = calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault())
            val monthYear = calendar.get(Calendar.YEAR)
            binding.tvPeriodMonthly.text = "$monthName $monthYear"
            adapter.notifyDataSetChanged()
            if (setCurrentItem) {
                binding.pager.setCurrentItem(index, true)
            }
        }
    }

    /**
     * Opens AddPhotoDialog; each choice opens the next dialog and then dismisses this one.
     */
    fun onAddCarPhotoClick() {
        val ft: FragmentTransaction? = activity?.supportFragmentManager?.beginTransaction()
        val dialog = AddPhotoDialog().apply {
            setOnClickCallback(object : AddPhotoDialog.OnClickCallback {
                override fun onChangePhotoClick() {
                    showPhotoSourceDialog()
                    dismiss()
                }

                override fun onDeletePhotoClick() {
                    showDeletePhotoDialog()
                    dismiss()
                }
            })
        }
        dialog.show(ft, "dialog")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


    }

    /**
     * Only RESULT_OK results are handled; the request code tells the camera (1) from the gallery
     * (0), and both cases start the same upload.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            val file = ImagePicker.getFile(data)
            val path = ImagePicker.getFilePath(data)
            if (requestCode == cameraRequestCode) {
                uploadPhotoToMCCP(file, path, true)

            } else if (requestCode == galleryRequestCode) {
                uploadPhotoToMCCP(file, path, false)
            }
        }
    }


    // Graph data

    // User picture

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without attaching to container; the fragment attaches the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile, container, false)
        return binding.root
    }

    /**
     * Runs after requestRuntimePermission; each request asks for a single permission, so
     * grantResults[0] is its result, and the matching picker is started.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == permissionRequestCode && grantResults.isNotEmpty()) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                for (permission in permissions) {
                    if (permission == Manifest.permission.CAMERA) {
                        launchCameraPicker()
                    } else if (permission == Manifest.permission.READ_EXTERNAL_STORAGE) {
                        launchGalleryPicker()
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Enables the initial weekly load in setUserVisibleHint.
        chartsInitialized = true
    }

    override fun onStop() {
        super.onStop()
        // Disables the initial load until the fragment starts again.
        chartsInitialized = false
    }

    /**
     * Prepares state in the order the rest depends on: photo options, dongle rows, homeActivity,
     * user labels, period counters, adapters, then the listeners and the profile photo request.
     * Listeners are wired only while the fragment is added.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        MoblyAnalytics.log("visit profile screen", null)
        Log.d("CHART", "onViewCreated")
        requestOptions = RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .circleCrop()

        // Dongles data
        donglesFromDBList = SQLite.select()
            .from(Dongle::class)
            .queryList(FlowManager.getDatabaseForTable(Dongle::class.java))

        homeActivity = activity as HomeActivity

        val currentUser: User? = homeActivity.getCurrentUser()

        // Set user name and city
        binding.tvUser.text = currentUser?.getFullName()
        binding.tvUserCity.text = "${currentUser?.city}"

        binding.ivEdit.setOnClickListener {
            startActivity(Intent(homeActivity, SettingsActivity::class.java))
        }

        // Initialize index to keep track of user's selected graphs
        currentYear = calendar.get(Calendar.YEAR)
        // The week of year of the calendar field seeds both currentWeek and cachedWeek.
        currentWeek = calendar.get(Calendar.WEEK_OF_YEAR)
        // Calendar.MONTH is zero-based, so adding 1 gives 1 to 12, the form used as JSON keys.
        currentMonth = calendar.get(Calendar.MONTH) + 1
        baseIndex = calendar.get(Calendar.YEAR)
        selectedYearIndex = calendar.get(Calendar.YEAR)
        cachedWeek = calendar.get(Calendar.WEEK_OF_YEAR)
        cachedMonth = calendar.get(Calendar.MONTH) + 1

        // Both adapters use the activity's fragment manager.
        chartAdapter = ProfileChartAdapter(homeActivity.supportFragmentManager)
        otherChartAdapter = OtherStatisticsChartAdapter(homeActivity.supportFragmentManager)
        binding.pager?.adapter = chartAdapter

        binding.pagerOther?.adapter = otherChartAdapter

        if (isAdded) {
            loadTodayMileage()

            setupPeriodButtonListeners()
            setupOtherStatisticsButtons()
        }

        binding.carPlaceholder.setOnClickListener {
            onAddCarPhotoClick()
        }

        val cognitoTokens = SQLite.select()
            .from(CognitoToken::class)
            .queryList(FlowManager.getDatabaseForTable(CognitoToken::class.java))
        // The first token row's access and id tokens are sent as headers on the image request.
        if (cognitoTokens.isNotEmpty()) {
            val accessToken = cognitoTokens[0].accessToken
            val idToken = cognitoTokens[0].idToken

            MoblyRestClient(3).getUserProfile(object : CustomCallback<PictureResponseModel> {
                override fun onSuccess(responseBody: PictureResponseModel) {
                    val model = responseBody.profilePictureLink
                    // The picture is loaded only when a non-empty link is returned; otherwise
                    // ivPhoto keeps its current content.
                    if (StringUtils.isNotNullOrEmpty(model?.profilePicture)) {
                        val extraInfo = LazyHeaders.Builder()
                            .addHeader("Cognito-Access-Token", accessToken)
                            .addHeader("Cognito-Id-Token", idToken)
                            .build()

                        val url = GlideUrl(model?.profilePicture, extraInfo)

                        if (StringUtils.isNotNullOrEmpty(url.toStringUrl())) {
                            val requestOptions = RequestOptions()
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .skipMemoryCache(true)
                                .circleCrop()

                            // Loaded with the application context, so the request is not tied to
                            // this fragment's lifecycle.
                            Glide.with(MoblyApp.instance.appContext)
                                .load(url)
                                .apply(requestOptions)
                                .into(binding.ivPhoto)
                        }
                    }
                }

                override fun onFailed(throwable: Throwable) {
                    // no picture for user
                }

                override fun onUnauthorized() {
                    // Not used
                }
            })
        }
    }

    /**
     * Sets up the weekly chart of the other statistics.
     */
    fun setupOtherWeeklyChart() {
        // Set first so later handler messages skip this setup.
        dataLoaded = true

        val jsonString = groupedOtherWeeklyResponseBody?.toString()
        if (jsonString != null) {
            // Added to the lower adapter; the label shows the current Monday to Sunday week.
            val fragment = WeeklyOtherChartFragment.newInstance(jsonString)
            otherChartAdapter.addFragment(fragment)
            otherChartAdapter.notifyDataSetChanged()

            // Set date period for week
            val cal = Calendar.getInstance(Locale.FRENCH)
            cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
            val weekBeginning = cal.get(Calendar.DAY_OF_MONTH)
            val startWeek = dateFormat.format(cal.getTime())

            cal.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)
            val weekEnding = cal.get(Calendar.DAY_OF_MONTH)
            val endWeek = dateFormat.format(cal.getTime())

            binding.tvPeriodYearlyOther.visibility = View.GONE
            binding.tvPeriodMonthlyOther.visibility = View.GONE
            binding.tvPeriodWeeklyOther.text = "$weekBeginning $startWeek - $weekEnding $endWeek"

            // The arrow listeners are installed only after the fragment exists.
            setupWeeklyArrows()
        }
    }

    /**
     * Sets up the weekly chart.
     */
    fun setupWeeklyChart() {
        // Set first so later handler messages skip this setup.
        chartInitiated = true

        /* Check if user has classic insurance or not. */
        val user = SQLite.select()
            .from(User::class)
            .queryList(FlowManager.getDatabaseForTable(User::class.java))[0]

        // Classic insurance: split the car data from the merged data of the other insurances
        if (user.hasClassicInsurance == 1) {
            // For classic insurance users the grouped weekly body replaces both inputs: its "car"
            // group becomes weekChartData, and every other group is merged into monthlyData.
            // Example: if groups a and b both have week "10", a with distance 5 and b with
            // distance 7 and duration 3, the merge gives distance 5 and duration 3, because the
            // first group's plain values win.
            val monthlyDataMerge = JsonObject()
            monthlyData = JsonObject()
            val gson = Gson()
            val treeMap = gson.fromJson<LinkedTreeMap<*, *>>(
                groupedOtherWeeklyResponseBody.toString(),
                object : TypeToken<LinkedTreeMap<String, Any>>() {}.type
            )
            treeMap.entries.forEach { entry ->
                val insuranceId = entry.key as String
                val value = entry.value as LinkedTreeMap<*, *>
                val valueString = gson.toJson(value)
                if (insuranceId == "car") {
                    weekChartData = JsonParser().parse(valueString).asJsonObject
                } else {
                    mergeJsonObjects(
                        monthlyDataMerge,
                        JsonParser().parse(valueString).asJsonObject
                    )
                }
            }
            monthlyData = monthlyDataMerge
        }

        // Added to the top adapter, which the code expects to be page 0.
        val fragment = WeeklyChartFragment.newInstance(0, weekChartData.toString(), monthlyData.toString())
        chartAdapter.addFragment(fragment)
        chartAdapter.notifyDataSetChanged()

        Log.d("CHART", "week")

        // Set date period for week
        val cal = Calendar.getInstance(Locale.FRENCH)
        cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
        val weekBeginning = cal.get(Calendar.DAY_OF_MONTH)
        val startWeek = dateFormat.format(cal.getTime())

        cal.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)
        val weekEnding = cal.get(Calendar.DAY_OF_MONTH)
        val endWeek = dateFormat.format(cal.getTime())

        binding.tvPeriodYearly.visibility = View.GONE
        binding.tvPeriodMonthly.visibility = View.GONE
        binding.tvPeriodWeekly.text = "$weekBeginning $startWeek - $weekEnding $endWeek"

        setWeeklyArrowClickListeners()
    }

    /**
     * Builds the top yearly chart. Classic insurance users with a dongle get it from grouped
     * yearly data, which is loaded first if absent. Everyone else gets a YearlyChartFragment built
     * from the car and second yearly bodies, and the top pager moves to page 2.
     */
    fun setupYearlyChart() {
        /* Check if user has classic insurance or not. */
        val user = SQLite.select()
            .from(User::class)
            .queryList(FlowManager.getDatabaseForTable(User::class.java))[0]

        if (user.hasClassicInsurance == 1 && donglesFromDBList.size > 0) {
            if (donglesResponseBody.size() == 0) {
                loadGroupedYearlyStatistics(
                    yearToSearch = currentYear,
                    updateAdapter = false,
                    recreateCharts = true
                )
            } else {
                recreateYearlyCharts()
            }
        } else {
            val fragment = YearlyChartFragment.newInstance(
                2,
                yearlyResponseBody.toString(),
                otherYearlyResponseBody.toString()
            )

            chartAdapter.addFragment(fragment)
            Log.d("CHART", "year")
            chartAdapter.notifyDataSetChanged()
            binding.pager.setCurrentItem(2, true)
        }
    }


    // Loaders

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        // Runs the first weekly load when the page becomes visible after onStart and no car weekly
        // data is loaded. The branch sets how many responses the counting handler waits for: 3
        // with a dongle and a non-empty polisNumber, 1 with a dongle only, and 2 without a dongle
        // but with classic insurance. With neither, nothing is loaded.
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && chartsInitialized) {
            if (!dataLoaded2) {
                val usersFromDB = SQLite.select().from(User::class).queryList(FlowManager.getDatabaseForTable(User::class.java))
                // Read from the first User row.
                val hasDortelor = usersFromDB[0].polisNumber.isNotEmpty()

                if (donglesFromDBList.isNotEmpty()) {
                    if (hasDortelor) {
                        expectedResponseCount = 3
                        receivedResponseCount = 0
                        homeActivity.showLoading()
                        Log.e("PROGRESS", "SHOW")

                        // Load everything
                        loadWeeklyStatistics(currentYear, false)
                        loadOtherWeeklyStatistics(currentYear, false)
                        loadGroupedWeeklyStatistics(currentYear, false)

                        // The handler is assigned after the requests start; any reply delivered
                        // before this assignment would reach the previous handler or, if there is
                        // none, be dropped.
                        handler = object : Handler() {
                            override fun handleMessage(msg: Message) {
                                if (msg.what == handlerMessageWhat) {
                                    receivedResponseCount++
                                    // all expected responses accounted for
                                    if (receivedResponseCount >= expectedResponseCount) {
                                        Log.e("PROGRESS", "HIDE")
                                        homeActivity.hideLoading()
                                        // Each setup runs at most once, guarded by its own flag.
                                        if (!chartInitiated)
                                            setupWeeklyChart()
                                        if (!dataLoaded)
                                            setupOtherWeeklyChart()
                                    }

                                }
                            }
                        }

                    } else {
                        expectedResponseCount = 1
                        receivedResponseCount = 0
                        homeActivity.showLoading()
                        // Only the dongle total panel is shown, and the lower statistics section
                        // is hidden.
                        binding.containerTotalDortelor.visibility = View.GONE
                        binding.containerTotalDongle.visibility = View.VISIBLE
                        loadWeeklyStatistics(currentYear, false)
                        binding.containerOtherStatistics.visibility = View.GONE

                        handler = object : Handler() {
                            override fun handleMessage(msg: Message) {
                                if (msg.what == handlerMessageWhat) {
                                    receivedResponseCount++
                                    // all expected responses accounted for
                                    if (receivedResponseCount >= expectedResponseCount) {
                                        if (!chartInitiated)
                                            setupWeeklyChart()
                                        homeActivity.hideLoading()
                                    }

                                }
                            }
                        }
                    }
                } else {
                    // Classic insurance without a dongle loads only the second weekly body and the
                    // grouped weekly body.
                    val hasClassicInsurance = usersFromDB[0].hasClassicInsurance
                    if (hasClassicInsurance == 1) {
                        expectedResponseCount = 2
                        receivedResponseCount = 0
                        homeActivity.showLoading()
                        Log.e("PROGRESS", "SHOW")

                        // Load everything
                        loadOtherWeeklyStatistics(currentYear, false)
                        loadGroupedWeeklyStatistics(currentYear, false)

                        handler = object : Handler() {
                            override fun handleMessage(msg: Message) {
                                if (msg.what == handlerMessageWhat) {
                                    receivedResponseCount++
                                    // all expected responses accounted for
                                    if (receivedResponseCount >= expectedResponseCount) {
                                        Log.e("PROGRESS", "HIDE")
                                        homeActivity.hideLoading()
                                        if (!chartInitiated)
                                            setupWeeklyChart()
                                        if (!dataLoaded)
                                            setupOtherWeeklyChart()
                                    }

                                }
                            }
                        }
                    }
                }
            }
        } else {
            // Runs when hidden or before onStart, so dataLoaded2 is false the next time
            // the page becomes visible.
            dataLoaded2 = false
        }
    }


    /**
     * The result comes back to onActivityResult under cameraRequestCode.
     */
    private fun launchCameraPicker() {
        ImagePicker.with(this)
                .provider(ImageProvider.CAMERA)
                .compress(1024)
                .start(cameraRequestCode)
    }

    /**
     * Gallery only, with the result size limited to 1080 by 1920.
     */
    private fun launchGalleryPicker() {
        ImagePicker.with(this)
                .galleryOnly()
                .maxResultSize(1080, 1920)
                .start(galleryRequestCode)
    }

    /**
     * Without the permission, it asks for it, and onRequestPermissionsResult starts the picker
     * later. With it, CAMERA or WRITE_EXTERNAL_STORAGE open the camera, and any other permission
     * opens the gallery.
     */
    private fun checkPermissionAndPick(runtimePermission: String) {
        val permission = PermissionChecker.checkSelfPermission(MoblyApp.instance.appContext, runtimePermission)
        if (permission != PackageManager.PERMISSION_GRANTED)
            requestRuntimePermission(runtimePermission, permissionRequestCode)
        else {
            when {
                runtimePermission.contentEquals(Manifest.permission.CAMERA) ||
                        runtimePermission.contentEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE) -> launchCameraPicker()              // launch camera
                else -> launchGalleryPicker()           // launch gallery
            }
        }
    }

    /**
     * Splits monthlyGroupedJson for the top monthly chart: the "car" group becomes
     * monthlyResponseBody, and every other group is merged into a fresh otherMonthlyResponseBody.
     * It then appends a MonthlyChartFragment with both bodies, shows the second set's totals for
     * currentMonth and labels today's month; startNewFragment moves the top pager to page 1.
     */
    private fun recreateMonthlyCharts(startNewFragment: Boolean) {
        val otherMonthlyResponseBodyNew = JsonObject()
        otherMonthlyResponseBody = JsonObject()

        //this is a list of all monthly api objects
        val graphOtherHashMap = Gson().fromJson<LinkedTreeMap<String, LinkedTreeMap<*, *>>>(monthlyGroupedJson.toString(), object : TypeToken<LinkedTreeMap<String, LinkedTreeMap<*, *>>>() {}.type)

        val entrySet = graphOtherHashMap.entries
        for ((key, value) in entrySet) {
            val nextObject = Gson().toJson(value)

            if (key == "car") {
                monthlyResponseBody = JsonParser().parse(nextObject).asJsonObject
                continue
            }
            val jsonObject = JsonParser().parse(nextObject).asJsonObject

            // mergeJsonObjects mutates the accumulator, and the first group to supply a plain
            // value keeps it.
            mergeJsonObjects(otherMonthlyResponseBodyNew, jsonObject)
        }
        otherMonthlyResponseBody = otherMonthlyResponseBodyNew

        val mon = monthlyResponseBody.toString()
        val other = otherMonthlyResponseBody.toString()
        val monthlyFragment: Fragment = MonthlyChartFragment.newInstance(1, mon, other)
        adapter.addFragment(monthlyFragment)

        // SHOW TRIP TOTALS DIRECTLY
        val graphDortelorHashMap = Gson().fromJson<LinkedTreeMap<String, MileageStatisticsResponse>>(otherMonthlyResponseBody.toString(), object : TypeToken<LinkedTreeMap<String, MileageStatisticsResponse>>() {}.type)

        // SELECTED
        monthPreviousStatistics = graphDortelorHashMap[currentMonth.toString()]
        monthPreviousStatistics?.let { showOtherTripTotals(it, 1) }

        Log.d("CHART", "month")
        val cal = Calendar.getInstance(Locale.ENGLISH)
        val monthString = cal.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault())                // January, February etc
        val year = cal[Calendar.YEAR]
        binding.tvPeriodMonthly.text = "$monthString $year"

        adapter.notifyDataSetChanged()
        if (startNewFragment)
            binding.pager.setCurrentItem(1, true)
    }

    /**
     * Applies the same split to donglesResponseBody, producing yearlyResponseBody and
     * otherYearlyResponseBody, then appends a YearlyChartFragment and always selects page 2.
     */
    private fun recreateYearlyCharts() {
        val other = JsonObject()
        otherYearlyResponseBody = JsonObject()

        //this is a list of all yearly api objects
        val graphOtherHashMap = Gson().fromJson<LinkedTreeMap<String, LinkedTreeMap<*, *>>>(donglesResponseBody.toString(), object : TypeToken<LinkedTreeMap<String, LinkedTreeMap<*, *>>>() {}.type)

        val entrySet = graphOtherHashMap.entries
        for ((key, value) in entrySet) {
            val nextObject = Gson().toJson(value)

            if (key == "car") {
                yearlyResponseBody = JsonParser().parse(nextObject).asJsonObject
                continue
            }
            val jsonObject = JsonParser().parse(nextObject).asJsonObject

            mergeJsonObjects(other, jsonObject)
        }
        otherYearlyResponseBody = other

        val yearly = yearlyResponseBody.toString()
        val otherCar = otherYearlyResponseBody.toString()
        val yearlyFragment: Fragment = YearlyChartFragment.newInstance(2, yearly, otherCar)
        adapter.addFragment(yearlyFragment)

        Log.d("CHART", "year")
        adapter.notifyDataSetChanged()
        binding.pager.setCurrentItem(2, true)
    }

    /**
     * Re-reads both cached monthly bodies for currentMonth and refreshes both totals; if page 1 is
     * a MonthlyChartFragment, it also gives that page both bodies and the month number.
     */
    private fun refreshMonthlyFragment() {
        val graphHashMap = Gson().fromJson<LinkedTreeMap<String, MileageStatisticsResponse>>(monthlyResponseBody.toString(), object : TypeToken<LinkedTreeMap<String, MileageStatisticsResponse>>() {}.type)

        val graphDortelorHashMap = Gson().fromJson<LinkedTreeMap<String, MileageStatisticsResponse>>(otherMonthlyResponseBody.toString(), object : TypeToken<LinkedTreeMap<String, MileageStatisticsResponse>>() {}.type)
        // The totals come from the already split monthly bodies, so recreateMonthlyCharts
        // must have run first or both maps are empty.
        monthStatistics = graphHashMap[currentMonth.toString()]
        monthStatistics?.let { showTripTotals(it, 1) }
        monthPreviousStatistics = graphDortelorHashMap[currentMonth.toString()]
        monthPreviousStatistics?.let { showOtherTripTotals(it, 1) }

        // Get the monthly page (second page) from the chart adapter
        val page = adapter.getItem(1)
        // Any other page type at index 1 is left unchanged.
        if (page is MonthlyChartFragment) {
            // Create the arguments bundle and add the Strings
            val arguments = Bundle()
            arguments.putString("jsonString", monthlyResponseBody.toString())
            arguments.putString("otherJsonString", otherMonthlyResponseBody.toString())
            arguments.putInt("type", 1)
            arguments.putInt("monthNo", currentMonth)

            // Set the fragment's arguments to the bundle we created and refresh the adapter
            page.arguments = arguments
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * The fragment's own requestPermissions routes the result to this fragment's
     * onRequestPermissionsResult.
     */
    private fun requestRuntimePermission(runtimePermission: String, requestCode: Int) {
        requestPermissions(arrayOf(runtimePermission), requestCode)
    }

    // ----------------------- BASE VARS -----------------------


    override fun onDestroyView() {
        super.onDestroyView()
    }

    // this method is used to merge the json objects
    private fun mergeJsonObjects(json1Obj: JsonObject, json2Obj: JsonObject): JsonObject {
        // iterate json1 and json2 both
        for (entry1 in json1Obj.entrySet()) {
            // Merges json2Obj into json1Obj in place and returns json1Obj. Keys present in both
            // with object values on both sides merge recursively; if either side is not an object,
            // json1Obj keeps its own value. Example: {"10":{"d":5}} merged with
            // {"10":{"d":7,"t":3},"11":{}} gives {"10":{"d":5,"t":3},"11":{}}.
            val key1 = entry1.key

            // json2 doesn't contain this key
            if (json2Obj.get(key1) == null)
                continue

            val json2Val = json2Obj.get(key1)
            val json1Val = entry1.value

            // One of the two elements is not an object
            if (!json2Val.isJsonObject || !json1Val.isJsonObject)
                continue

            val json1ValObj = json1Val.asJsonObject
            val json2ValObj = json2Val.asJsonObject

            // find the nested objects of both json1 and json2 and recursively merge
            entry1.setValue(mergeJsonObjects(json1ValObj, json2ValObj))
        }

        // json2 contains a new key in root level, simple add
        for (entry2 in json2Obj.entrySet()) {
            // Keys found only in json2Obj are added at this level.
            val key2 = entry2.key
            if (json1Obj.get(key2) == null)
                json1Obj.add(key2, entry2.value)

        }

        // Callers ignore the return value and rely on the mutation of json1Obj.
        return json1Obj
    }


    /**
     * Keeps the lower (other trips) pager on the period page the top pager shows.
     */
    inner class ViewPagerTopClickListener : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

        override fun onPageScrollStateChanged(state: Int) {}

        /**
         * Mirrors the top pager's page onto the lower pager; ViewPager clamps a position beyond
         * its last page.
         */
        override fun onPageSelected(position: Int) {
            binding.pagerOther.setCurrentItem(position, true)
        }
    }
}
