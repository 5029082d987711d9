package air.be.mobly.goapp.fragments

import air.be.mobly.goapp.MoblyApp
import air.be.mobly.goapp.R
import air.be.mobly.goapp.activities.HomeActivity
import air.be.mobly.goapp.models.MileageStatisticsResponse
import air.be.mobly.goapp.models.car.Dongle
import air.be.mobly.goapp.network.CustomCallback
import air.be.mobly.goapp.network.MoblyRestClient
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import androidx.fragment.app.Fragment
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.reflect.TypeToken
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.Calendar

// This file shows part of the class ProfileFragment: the code that requests mileage and
// statistics from the server, stores the results and refreshes the trip totals and charts.
// Members used here but declared in other parts of the class:
//   fun showOtherTripTotals(statistics: MileageStatisticsResponse, type: Int)
//   fun showTripTotals(statistics: MileageStatisticsResponse, type: Int)
//   fun loadYearlyCharts(year: Int, setCurrentItem: Boolean)
//   fun addMonthlyOtherChart(setCurrentItem: Boolean)
//   fun addYearlyOtherChart()
//   fun addMonthlyChart(setCurrentItem: Boolean)
//   fun recreateMonthlyCharts(setCurrentItem: Boolean)
//   fun recreateYearlyCharts()
//   val binding: FragmentProfileBinding
//   val adapter: ProfileChartAdapter
//   val otherAdapter: OtherStatisticsChartAdapter
class ProfileFragment : Fragment() {

    var selectedPosition: Int = 0
    var handlerMessageWhat: Int = 0
    var handler: Handler? = null
    var cachedYear: Int = 0
    var cachedWeek: Int = 0
    var imageChanged: Boolean = false
    var imageUri: Uri? = null
    lateinit var requestOptions: RequestOptions

    lateinit var homeActivity: HomeActivity

    var currentStatistics: MileageStatisticsResponse? = null
    lateinit var dailyStatistics: MileageStatisticsResponse
    var monthStatistics: MileageStatisticsResponse? = null

    lateinit var monthPreviousStatistics: MileageStatisticsResponse
    lateinit var otherMonthlyMileageStatistics: MileageStatisticsResponse

    var dataLoaded2: Boolean = false
    var chartsInitialized: Boolean = false

    lateinit var donglesFromDBList: List<Dongle>

    var currentYear: Int = 0
    var currentWeek: Int = 0
    var currentMonth: Int = 0

    lateinit var calendar: Calendar


    lateinit var weekChartData: JsonObject

    lateinit var monthlyData: JsonObject

    lateinit var groupedOtherWeeklyResponseBody: JsonObject
    lateinit var monthlyJson: JsonObject

    lateinit var otherMonthlyResponseBody: JsonObject

    lateinit var monthlyGroupedJson: JsonObject

    lateinit var donglesResponseBody: JsonObject

    companion object {
        fun newInstance(): ProfileFragment {
            val fragment = ProfileFragment()
            // The arguments start empty, so the fragment always has a non-null Bundle.
            fragment.arguments = Bundle()
            return fragment
        }
    }

    /*
    MILEAGE STATISTICS
     */

    fun loadTodayMileage() {
        // Only the first dongle's IMEI is queried. With no dongles, nothing is requested and the
        // views keep their previous text.
        if (donglesFromDBList.size > 0) {
            MoblyRestClient(3).getTodayTotalMileage(
                    donglesFromDBList[0].imei.toString(),
                    object : CustomCallback<MileageStatisticsResponse> {
                        override fun onSuccess(responseBody: MileageStatisticsResponse) {

                            // This keeps at most one fractional digit, for example 12.34 becomes
                            // "12.3". The decimal separator follows the default locale.
                            val df = DecimalFormat("##.#")
                            val kms = df.format(responseBody.distance)
                            val distance = "$kms km"

                            binding.tvTripKm.text = distance

                            // Duration is in seconds. DOWN truncates the hour count, so 5400 s
                            // (1.5 h) shows "1" and not the "2" that the default HALF_EVEN
                            // rounding would give. Under 3600 s this branch is skipped and "0" is
                            // shown.
                            val durationHour = if (responseBody.duration / 3600 >= 1) {
                                val d = DecimalFormat("##")
                                d.roundingMode = RoundingMode.DOWN
                                d.format(responseBody.duration / 3600)
                            } else {
                                "0"
                            }

                            // The minutes are the remainder after whole hours. For example, 5400 %
                            // 3600 = 1800 s, and 1800 / 60 = 30, so the text reads "1" +
                            // hour_short + " 30m".
                            val durationMin = DecimalFormat("##").format(Math.round(responseBody.duration % 3600 / 60))

                            binding.tvTripDuration.text = durationHour + MoblyApp.instance.appContext.resources.getString(R.string.hour_short) + " $durationMin" + "m"

                            // No rounding is applied here. All digits from toString() are kept,
                            // and only the dot is swapped, so 3.5 shows as "€3,5".
                            val price: String = responseBody.cost.toString().replace(".", ",")

                            binding.tvTotalCost.text = "€$price"
                        }

                        // Unauthorized and failed responses leave the distance, duration and cost
                        // views unchanged.
                        override fun onUnauthorized() {
                        }

                        override fun onFailed(throwable: Throwable) {
                        }
                    })
        }
    }

    fun loadGroupedMonthlyStatistics(yearToSearch: Int, updateMonthNo: Boolean, setCurrentItem: Boolean, refreshYear: Boolean, recreateCharts: Boolean) {

        homeActivity.showLoading()

        MoblyRestClient(3).getGroupedOtherMileageStatistics(
                yearToSearch.toString(),
                "month",
                object : CustomCallback<JsonObject> {
                    override fun onSuccess(responseBody: JsonObject) {

                        // This starts a separate yearly request with its own loading indicator.
                        // Its callback may finish before or after this one.
                        if (refreshYear) loadGroupedYearlyStatistics(currentYear, false, false)

                        // The Bundle below serialises this field, so it must be assigned before
                        // that.
                        monthlyGroupedJson = responseBody

                        if (recreateCharts) recreateMonthlyCharts(setCurrentItem) else addMonthlyOtherChart(setCurrentItem)

                        if (updateMonthNo) {
                            // A month stepped one past either end wraps around: -1 becomes 12 and
                            // 13 becomes 1. Any other value is kept. The wrapped value is written
                            // back to the field, so later loads use it.
                            if (currentMonth == -1) {
                                currentMonth = 12
                            } else if (currentMonth == 13) {
                                currentMonth = 1
                            }

                            // Page 1 is the monthly page ("type" 1). Its arguments are replaced,
                            // and notifyDataSetChanged makes the adapter pick up the new Bundle.
                            val monthlyOtherFragment = otherAdapter.getItem(1)
                            val monthlyOtherArgument = Bundle()
                            monthlyOtherArgument.putString("jsonString", monthlyGroupedJson.toString())
                            monthlyOtherArgument.putInt("type", 1)
                            monthlyOtherArgument.putInt("monthNo", currentMonth)
                            monthlyOtherFragment.arguments = monthlyOtherArgument
                            otherAdapter.notifyDataSetChanged()
                        }

                        // The indicator is hidden only after the charts and arguments are updated.
                        // Failure and unauthorized hide it without touching any data.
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

    fun loadGroupedYearlyStatistics(yearToSearch: Int, updateAdapter: Boolean, recreateCharts: Boolean) {
        homeActivity.showLoading()
        MoblyRestClient(3).getGroupedOtherMileageStatistics(
                yearToSearch.toString(),
                "year",
                object : CustomCallback<JsonObject> {
                    override fun onSuccess(responseBody: JsonObject) {

                        // The indicator is hidden before the charts are rebuilt. On failure or
                        // unauthorized it is hidden with no other change.
                        homeActivity.hideLoading()

                        donglesResponseBody = responseBody

                        if (recreateCharts) recreateYearlyCharts() else addYearlyOtherChart()

                        // The yearly page is index 2, so it is only touched when the adapter holds
                        // a third page.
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

    fun loadGroupedWeeklyStatistics(yearToSearch: Int, updateAdapter: Boolean) {

        MoblyRestClient(3).getGroupedOtherMileageStatistics(
                yearToSearch.toString(),
                "week",
                object : CustomCallback<JsonObject> {
                    override fun onSuccess(responseBody: JsonObject) {

                        groupedOtherWeeklyResponseBody = responseBody
                        // A message is sent on success, failure and unauthorized alike. Whatever
                        // waits on handlerMessageWhat gets exactly one message per request.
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

                            addMonthlyChart(setCurrentItem)

                            // This is set only after a successful monthly response, never on the
                            // no-dongle path.
                            chartsInitialized = true

                            // The body maps period numbers as string keys ("1".."12" for months)
                            // to statistics. A period with no entry gives null, and the totals
                            // below are then skipped.
                            val gsonData = Gson().fromJson<Any>(responseBody.toString(), object : TypeToken<LinkedTreeMap<String, MileageStatisticsResponse>>() {}.type)
                            val monthlyData: LinkedTreeMap<*, *> = gsonData as LinkedTreeMap<*, *>

                            if (withOtherData) {

                                // Same month wrap as in the grouped monthly load. It must run
                                // before the lookup below, because 13 or -1 is never a key.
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
                                // otherMonthlyResponseBody is lateinit. It must already be
                                // assigned when withOtherData is true, or reading it throws
                                // UninitializedPropertyAccessException.
                                chartDataMonthly.putString("otherJsonString", otherMonthlyResponseBody.toString())
                                chartDataMonthly.putInt("type", 1)
                                chartDataMonthly.putInt("monthNo", currentMonth)
                                chartFragmentMonthly.arguments = chartDataMonthly
                                adapter.notifyDataSetChanged()
                            } else {
                                // Without other data, only the month totals are shown. The chart
                                // page arguments are left as they were.
                                monthStatistics = monthlyData[currentMonth.toString()] as MileageStatisticsResponse?

                                monthStatistics?.let { showOtherTripTotals(it, 1) }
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

            // With no dongle, the monthly chart is still added from whatever data is already held,
            // without a request or a loading indicator.
            if (refreshYear) loadYearlyCharts(currentYear, false)

            addMonthlyChart(setCurrentItem)
        }

    }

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

                                // The week number is adjusted before it is used as a map key and
                                // stored back into currentWeek. Only 0 and 52 are remapped.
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
                                // This reads the class field monthlyData, which is lateinit. It
                                // must be set before a weekly load with withOtherData runs.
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
            // With no dongle, no request is made, but the handler is still signalled so the
            // waiting side does not stall.
            handler?.sendEmptyMessage(handlerMessageWhat)
        }
    }

}
