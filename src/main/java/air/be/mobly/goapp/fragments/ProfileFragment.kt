package air.be.mobly.goapp.fragments

import air.be.mobly.goapp.MoblyAnalytics
import air.be.mobly.goapp.MoblyApp
import air.be.mobly.goapp.R
import air.be.mobly.goapp.activities.HomeActivity
import air.be.mobly.goapp.adapters.OtherStatisticsChartAdapter
import air.be.mobly.goapp.adapters.ProfileChartAdapter
import air.be.mobly.goapp.databinding.FragmentProfileBinding
import air.be.mobly.goapp.models.MileageStatisticsResponse
import air.be.mobly.goapp.models.car.Dongle
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.bumptech.glide.request.RequestOptions
import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.json.JSONObject

class ProfileFragment : Fragment() {

    lateinit var binding: FragmentProfileBinding

    var weekOffset:Int = 0
    var rangeOffset: Int = 0
    private var monthIndex: Int = 0
    private var barIndex: Int = 0


    private var otherMonthIndex: Int = 0

    private var mHandler: Handler? = null
    private var NUMBER_OF_TASKS: Int = 0

    private var mHandlerYearly: Handler? = null
    private var NUMBER_OF_TASKS_YEARLY: Int = 0

    private var chartInitiated = false
    private var otherChartInitiated = false
    private var weeklyAdded = false
    private var monthlyAdded = false

    // Flags telling whether each chart currently shows its latest period
    private var atLatestYear = true
    /**
     * True when the yearly chart shows the calendar's current year. The year button uses it to
     * decide whether the right arrow is shown.
     */
    var currentYearSelected = true
    private var atLatestMonth = true
    private var atLatestOtherMonth = true
    private var atLatestWeek = true
    private var isAtLatestWeek = true

    private var avatarUri: Uri? = null
    private var options: RequestOptions? = null

    /**
     * Holds a calendar year rather than a position; it is shown as is in the yearly period label.
     */
    private var selectedYearIndex = 0

    private var isOtherFullyLoaded = false
    lateinit var homeActivity: HomeActivity

    var mileageStatisticsResponse: MileageStatisticsResponse? = null
    var dailyMileageStatisticsResponse: MileageStatisticsResponse? = null
    var monthlyMileageStatisticsResponse: MileageStatisticsResponse? = null
    var previousMonthlyMileageStatisticsResponse: MileageStatisticsResponse? = null
    var otherMonthlyPrimaryStatisticsResponse: MileageStatisticsResponse? = null
    var otherYearlyFallbackStatisticsResponse: MileageStatisticsResponse? = null


    private var currentWeekToSearch = 0
    private var monthlyData: JsonObject = JsonObject()

    companion object {

        // Arguments start as an empty bundle, so arguments is never null for instances created
        // here.
        fun newInstance(): ProfileFragment {
            val fragment = ProfileFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    fun setupOtherStatisticsButtons() {

        // Each button logs the same "visit profile screen" event, with its own topic as the key
        // and an empty value.
        binding.btnWeekOther.setOnClickListener {

            val topic = "graph 2 - open week overview"

            var jsonMessage = JSONObject()
            jsonMessage.put(topic, "")
            MoblyAnalytics.log("visit profile screen", jsonMessage)

            // Load the grouped weekly data if it has not been loaded yet
            if (groupedOtherWeeklyResponseBody.size() == 0) {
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
            // The pager moves to the monthly page only when the grouped monthly data is already
            // present at click time. On a first click, the load above is started and the page is
            // left as it is.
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

            // When yearly data is absent, the yearly load starts directly only if monthly grouped
            // data already exists. Otherwise the monthly load is started with its fourth flag set
            // instead.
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
            // Switches to the yearly page only if yearly data was already there when clicked.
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
     * Calling this again replaces both arrow listeners, since setOnClickListener keeps one
     * listener per view.
     */
    fun setupYearNavigation() {
        binding.tvPeriodWeeklyOther.visibility = View.GONE
        binding.tvPeriodMonthlyOther.visibility = View.GONE
        binding.tvPeriodYearlyOther.visibility = View.VISIBLE
        binding.tvPeriodYearlyOther.text = selectedYearIndex.toString()

        binding.arrowLefOthert.setOnClickListener {

            // No lower bound is enforced here; each tap goes back one calendar year and reloads,
            // for example 2024 becomes 2023.
            selectedYearIndex--
            binding.tvPeriodYearlyOther.text = selectedYearIndex.toString()
            loadGroupedYearlyStatistics(selectedYearIndex,true,false)

            // The right arrow hides once the selection reaches the year held by calendar. That
            // keeps forward taps from going past it while the arrow's visibility is respected.
            if (selectedYearIndex == calendar.get(Calendar.YEAR)) {
                binding.arrowRightOther.visibility = View.GONE
                currentYearSelected = true
            } else {
                binding.arrowRightOther.visibility = View.VISIBLE
                currentYearSelected = false
            }
        }

        binding.arrowRightOther.setOnClickListener {

            // Moves forward one year and reloads; the check below hides the arrow again on
            // reaching the calendar's year.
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


    lateinit private var donglesFromDBList: List<Dongle>

    /**
     * Created once, so its YEAR is the one at fragment creation, not at the moment of each
     * comparison.
     */
    private var calendar = Calendar.getInstance(Locale.ENGLISH)
    private var currentYear: Int = 0
    private var weekChartData: JsonObject = JsonObject()
    private var groupedOtherWeeklyResponseBody: JsonObject = JsonObject()
    private var monthlyJson: JsonObject = JsonObject()
    private var otherMonthlyResponseBody: JsonObject = JsonObject()
    private var monthlyGroupedJson: JsonObject = JsonObject()
    private var donglesResponseBody: JsonObject = JsonObject()
    private var yearlyResponseBody: JsonObject = JsonObject()
    private var statisticsJson: JsonObject = JsonObject()
    private var acvitivityPercentage: Int = 0
    private var currentWeek = 0
    private var idlePercentage: Int = 0
    private var currentMonth = 0
    private lateinit var adapter: ProfileChartAdapter
    private lateinit var otherAdapter: OtherStatisticsChartAdapter
    /**
     * Built without a locale, so month abbreviations follow the device's default locale, unlike
     * calendar, which uses English.
     */
    private val dateFormat = SimpleDateFormat("MMM")
    private var yearOffset = 0
    private var responseCount = 0
    /**
     * These request codes are distinct, so each returned result can be routed to its own handler.
     */
    private val REQUEST_CAMERA_CODE = 101
    private val REQUEST_GALLERY_CODE = 102
    private val REQUEST_PERMISSIONS_CODE = 123
}
