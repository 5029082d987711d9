package air.be.mobly.goapp.fragments

import air.be.mobly.goapp.MoblyAnalytics
import air.be.mobly.goapp.MoblyApp
import air.be.mobly.goapp.R
import air.be.mobly.goapp.databinding.FragmentProfileBinding
import air.be.mobly.goapp.models.MileageStatisticsResponse
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.bumptech.glide.request.RequestOptions
import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import org.json.JSONObject

/**
 * Profile screen with trip totals and charts for week, month and year. Each period's data is
 * loaded the first time its button is clicked and cached in the JsonObject fields.
 */
class ProfileFragment : Fragment() {
    lateinit var binding: FragmentProfileBinding
    private lateinit var requestOptions: RequestOptions
    private lateinit var currentStatistics: MileageStatisticsResponse
    private lateinit var dailyStatistics: MileageStatisticsResponse

    //Daily charts
    private var monthStatistics: MileageStatisticsResponse? = null
    private var monthPreviousStatistics: MileageStatisticsResponse? = null

    //Monthly charts
    private var otherMonthlyMileageStatistics: MileageStatisticsResponse? = null
    private var mileageStatistics: MileageStatisticsResponse? = null


    /**
     * Pattern orders year, then day, then month: 5 March 2024 formats as "2024-05-03".
     */
    private val dateFormat = SimpleDateFormat("yyyy-dd-MM")

    private var isAtLatestYear = false
    private var atLatestMonth = false
    private var isAtLatestWeek = false
    private var periodOffset = 0
    private var otherMonthOffset = 0
    private var currentYear = 0

    // Cached chart data per period; empty until loaded
    private var weekChartData = JsonObject()
    /**
     * An empty object is read as "not loaded", so a period whose loaded data is empty is fetched
     * again on every tab click.
     */
    private var monthlyJson = JsonObject()
    private var otherMonthlyResponseBody = JsonObject()
    private var yearlyResponseBody = JsonObject()

    fun setupPeriodButtonListeners() {
        binding.btnWeek.setOnClickListener {
            MoblyAnalytics.log("visit profile screen", JSONObject().apply {
                put("graph 1 - open week overview", "")
            })
            // Weekly data is fetched only while its cache is empty; later clicks reuse the cached
            // data.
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
            // Pager pages are 0 = week, 1 = month and 2 = year, matching the index passed to the
            // totals calls.
            binding.pager.setCurrentItem(0, true)
            // The lateinit checks avoid an UninitializedPropertyAccessException when the tab is
            // clicked before the statistics have arrived.
            if (::currentStatistics.isInitialized) {
                showTripTotals(currentStatistics, 0)
            }

            if (::dailyStatistics.isInitialized) {
                showOtherTripTotals(dailyStatistics, 0)
            }
            setWeeklyArrowClickListeners()
            binding.tvPeriodWeekly.visibility = View.VISIBLE
            binding.tvPeriodMonthly.visibility = View.GONE
            binding.tvPeriodYearly.visibility = View.GONE
            // The right arrow is hidden at the latest week because there is no later period to
            // move to.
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
            // Monthly data is loaded only when it is not cached and at least one dongle is listed.
            // Otherwise only the other-monthly data is loaded or redrawn.
            if (monthlyJson.size() == 0 && donglesFromDBList.size > 0) {
                loadMonthlyStatistics(currentYear, false, daily = true, false)
                // Refresh is false here and true in the else branch, where no monthly load runs
                // beside it.
                if (otherMonthlyResponseBody.size() == 0) {
                    loadOtherMonthlyStatistics(currentYear, false, false)
                }
            } else {
                if (otherMonthlyResponseBody.size() == 0) {
                    loadOtherMonthlyStatistics(currentYear, false, true)
                } else {
                    // Both monthly caches are filled, so the charts are redrawn without a request.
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
            // Yearly charts are built from monthly data. If that data is missing, the monthly load
            // runs first with refresh on; otherwise the yearly charts are built from the cache.
            if (yearlyResponseBody.size() == 0) {
                if (monthlyJson.size() == 0) {
                    loadMonthlyStatistics(currentYear, false, daily = false, refresh = true)
                    loadOtherMonthlyStatistics(currentYear, false, refresh = false)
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
        // Each call adds another page-change listener, so this method is meant to run once per
        // view.
        binding.pager.addOnPageChangeListener(ViewPagerTopClickListener())
    }

    companion object {
        /**
         * Creates a new instance of the profile fragment.
         */
        fun newInstance(): ProfileFragment {
            val fragment = ProfileFragment()
            val args = Bundle()

            fragment.arguments = args
            return fragment
        }
    }
}
