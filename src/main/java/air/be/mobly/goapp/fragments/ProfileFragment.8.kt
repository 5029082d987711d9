package air.be.mobly.goapp.fragments

import air.be.mobly.goapp.MoblyAnalytics
import air.be.mobly.goapp.MoblyApp
import air.be.mobly.goapp.R
import air.be.mobly.goapp.activities.HomeActivity
import air.be.mobly.goapp.activities.SettingsActivity
import air.be.mobly.goapp.adapters.OtherStatisticsChartAdapter
import air.be.mobly.goapp.adapters.ProfileChartAdapter
import air.be.mobly.goapp.databinding.FragmentProfileBinding
import air.be.mobly.goapp.fragments.graph_fragments.WeeklyChartFragment
import air.be.mobly.goapp.fragments.graph_fragments.WeeklyOtherChartFragment
import air.be.mobly.goapp.fragments.graph_fragments.YearlyChartFragment
import air.be.mobly.goapp.models.CognitoToken
import air.be.mobly.goapp.models.MileageStatisticsResponse
import air.be.mobly.goapp.models.car.Dongle
import air.be.mobly.goapp.models.user.PictureResponseModel
import air.be.mobly.goapp.models.user.User
import air.be.mobly.goapp.network.CustomCallback
import air.be.mobly.goapp.network.MoblyRestClient
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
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
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Profile fragment.
 */
class ProfileFragment : Fragment() {

    private lateinit var dateFormat: SimpleDateFormat
    private lateinit var donglesFromDBList: List<Dongle>

    private lateinit var chartAdapter: ProfileChartAdapter
    private lateinit var otherChartAdapter: OtherStatisticsChartAdapter

    lateinit var binding: FragmentProfileBinding
    private lateinit var requestOptions: RequestOptions
    lateinit var homeActivity: HomeActivity

    private var dataLoaded = false
    private var dataLoaded2 = false
    private var dataLoaded3 = false
    private var chartInitiated = false

    private var chartsInitialized = false

    private var baseIndex: Int = 0
    private lateinit var calendar: Calendar

    private var currentWeek = 0
    private var currentYear = 0
    private var currentMonth = 0
    private var cachedWeek = 0
    private var cachedMonth = 0

    // Graph data
    private var mileageStatistics: MileageStatisticsResponse? = null
    private lateinit var weekChartData: JsonObject
    private lateinit var monthlyData: JsonObject
    private lateinit var donglesResponseBody: JsonObject
    private lateinit var yearlyResponseBody: JsonObject
    private lateinit var otherYearlyResponseBody: JsonObject
    private lateinit var groupedOtherWeeklyResponseBody: JsonObject
    private lateinit var otherMonthlyResponseBody: JsonObject

    // User picture
    private val permissionRequestCode: Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile, container, false)
        return binding.root
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first result is checked. If it is granted, every permission in the request is
        // matched in order, so a request naming both CAMERA and READ_EXTERNAL_STORAGE opens both
        // pickers.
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
        // This flag is true only between onStart and onStop.
        chartsInitialized = true
    }

    override fun onStop() {
        super.onStop()
        chartsInitialized = false
    }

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

        // The cast throws ClassCastException if the fragment is hosted by any activity other than
        // HomeActivity.
        homeActivity = activity as HomeActivity

        val currentUser: User? = homeActivity.getCurrentUser()

        // Set user name and city
        binding.tvUser.text = currentUser?.getFullName()
        // A string template turns a null user or null city into the text "null".
        binding.tvUserCity.text = "${currentUser?.getCity()}"

        binding.ivEdit.setOnClickListener {
            startActivity(Intent(homeActivity, SettingsActivity::class.java))
        }

        // Initialize index to keep track of user's selected graphs
        currentYear = calendar.get(Calendar.YEAR)
        currentWeek = calendar.get(Calendar.WEEK_OF_YEAR)
        // Calendar.MONTH is zero-based, so March is 2 and becomes 3 here, giving 1 to 12.
        currentMonth = calendar.get(Calendar.MONTH) + 1
        baseIndex = calendar.get(Calendar.YEAR)
        cachedWeek = calendar.get(Calendar.WEEK_OF_YEAR)
        cachedMonth = calendar.get(Calendar.MONTH) + 1

        chartAdapter = ProfileChartAdapter(homeActivity.supportFragmentManager)
        otherChartAdapter = OtherStatisticsChartAdapter(homeActivity.supportFragmentManager)
        binding.pager?.adapter = chartAdapter

        binding.pagerOther?.adapter = otherChartAdapter

        // Loading and button setup only run while the fragment is attached to its activity.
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
        // Only the first stored token row is used. With no stored tokens, no profile picture is
        // requested.
        if (cognitoTokens.isNotEmpty()) {
            val accessToken = cognitoTokens[0].accessToken
            val idToken = cognitoTokens[0].idToken

            MoblyRestClient(3).getUserProfile(object : CustomCallback<PictureResponseModel> {
                override fun onSuccess(responseBody: PictureResponseModel) {
                    val model = responseBody.getProfilePictureLink()
                    if (StringUtils.isNotNullOrEmpty(model?.getProfilePicture())) {
                        // These headers go with the image request, so the picture link is fetched
                        // with the user's access and id tokens.
                        val extraInfo = LazyHeaders.Builder()
                            .addHeader("Cognito-Access-Token", accessToken)
                            .addHeader("Cognito-Id-Token", idToken)
                            .build()

                        val url = GlideUrl(model?.getProfilePicture(), extraInfo)

                        if (StringUtils.isNotNullOrEmpty(url.toStringUrl())) {
                            // With no disk cache and the memory cache skipped, every load fetches
                            // the picture again instead of showing a stored copy.
                            val requestOptions = RequestOptions()
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .skipMemoryCache(true)
                                .circleCrop()

                            // Using the application context ties this load to the app's lifecycle,
                            // so Glide does not cancel it when the fragment stops.
                            Glide.with(MoblyApp.instance.appContext)
                                .load(url)
                                .apply(requestOptions)
                                .into(binding.ivPhoto)
                        }
                    }
                }

                // On failure the view keeps whatever image it already shows.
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
        dataLoaded = true

        val jsonString = groupedOtherWeeklyResponseBody?.toString()
        if (jsonString != null) {
            val fragment = WeeklyOtherChartFragment.newInstance(jsonString)
            otherChartAdapter.addFragment(fragment)
            otherChartAdapter.notifyDataSetChanged()

            // Set date period for week
            val cal = Calendar.getInstance(Locale.FRENCH)
            // Locale.FRENCH makes Monday the first day of the week, so setting MONDAY and then
            // SUNDAY gives that Monday and the Sunday after it. For Wednesday the 10th this gives
            // 8 and 14. A Sunday-first locale would give 7 for the Sunday instead.
            cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
            val weekBeginning = cal.get(Calendar.DAY_OF_MONTH)
            val startWeek = dateFormat.format(cal.getTime())

            cal.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)
            val weekEnding = cal.get(Calendar.DAY_OF_MONTH)
            val endWeek = dateFormat.format(cal.getTime())

            binding.tvPeriodYearlyOther.visibility = View.GONE
            binding.tvPeriodMonthlyOther.visibility = View.GONE
            binding.tvPeriodWeeklyOther.text = "$weekBeginning $startWeek - $weekEnding $endWeek"

            setupWeeklyArrows()
        }
    }

    /**
     * Sets up the weekly chart.
     */
    fun setupWeeklyChart() {
        chartInitiated = true

        /* Check if user has classic insurance or not. */
        val user = SQLite.select()
            .from(User::class)
            .queryList(FlowManager.getDatabaseForTable(User::class.java))[0]

        // Classic insurance: split the car data from the merged data of the other insurances
        if (user.hasClassicInsurance == 1) {
            val monthlyDataMerge = JsonObject()
            monthlyData = JsonObject()
            val gson = Gson()
            // The grouped body is read as a map so its keys can be walked. The "car" entry becomes
            // the weekly car data and every other entry is merged into monthlyData.
            val treeMap = gson.fromJson<LinkedTreeMap<*, *>>(
                groupedOtherWeeklyResponseBody.toString(),
                object : TypeToken<LinkedTreeMap<String, Any>>() {}.type
            )
            treeMap.entries.forEach { entry ->
                val insuranceId = entry.key as String
                // Each entry must be a JSON object, or this cast throws.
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
            // This replaces the empty object set above, so monthlyData holds only the merged
            // non-car entries.
            monthlyData = monthlyDataMerge
        }

        // Index 0 is the weekly slot, and the yearly chart uses 2.
        val fragment = WeeklyChartFragment.newInstance(0, weekChartData.toString(), monthlyData.toString())
        chartAdapter.addFragment(fragment)
        chartAdapter.notifyDataSetChanged()

        Log.d("CHART", "week")

        // Set date period for week
        val cal = Calendar.getInstance(Locale.FRENCH)
        // Same Monday-first rule as the other weekly chart: for Wednesday the 10th the label
        // starts on the 8th and ends on the 14th.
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

    fun setupYearlyChart() {
        /* Check if user has classic insurance or not. */
        val user = SQLite.select()
            .from(User::class)
            .queryList(FlowManager.getDatabaseForTable(User::class.java))[0]

        // The grouped yearly path needs classic insurance and at least one stored dongle. An empty
        // donglesResponseBody means nothing has been fetched yet, so this loads it. Otherwise the
        // charts are rebuilt from the stored body.
        if (user.hasClassicInsurance == 1 && donglesFromDBList.size > 0) {
            if (donglesResponseBody.size() == 0) {
                loadGroupedYearlyStatistics(
                    yearToSearch = currentYear,
                    isNext = false,
                    firstDisplay = true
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
            // Page 2 matches the index given to YearlyChartFragment above.
            binding.pager.setCurrentItem(2, true)
        }
    }

    companion object {
        fun newInstance(): ProfileFragment {
            val fragment = ProfileFragment()
            // Arguments are set to an empty bundle, so getArguments() is not null after this.
            fragment.arguments = Bundle()
            return fragment
        }
    }
}
