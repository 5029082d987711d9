package air.be.mobly.goapp.fragments

import air.be.mobly.goapp.activities.HomeActivity
import air.be.mobly.goapp.adapters.OtherStatisticsChartAdapter
import air.be.mobly.goapp.adapters.ProfileChartAdapter
import air.be.mobly.goapp.databinding.FragmentProfileBinding
import air.be.mobly.goapp.fragments.graph_fragments.MonthlyChartFragment
import air.be.mobly.goapp.fragments.graph_fragments.MonthlyOtherChartFragment
import air.be.mobly.goapp.fragments.graph_fragments.YearlyOtherChartFragment
import air.be.mobly.goapp.models.MileageStatisticsResponse
import air.be.mobly.goapp.models.car.Dongle
import air.be.mobly.goapp.models.user.User
import air.be.mobly.goapp.network.CustomCallback
import air.be.mobly.goapp.network.MoblyRestClient
import air.be.mobly.goapp.viewUtils.dialog.AddPhotoDialog
import air.be.mobly.goapp.viewUtils.imagepicker.ImagePicker
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.dbflow5.config.FlowManager
import com.dbflow5.query.SQLite
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.reflect.TypeToken
import java.util.Calendar
import java.util.Locale

class ProfileFragment : Fragment() {

    private var handlerMessageWhat: Int = 0
    private var handler: Handler? = null
    private var expectedResponseCount2: Int = 0
    private var dataReadyMessageWhat: Int = 0
    private var yearlyHandler: Handler? = null
    private var otherYearlyRequestCount: Int = 0


    lateinit var binding: FragmentProfileBinding
    private var cachedWeek: Int = 0
    lateinit var homeActivity: HomeActivity
    private var chartChartInitiatedPlaceholder = false
    private var currentStatistics: MileageStatisticsResponse? = null
    private var dailyStatistics: MileageStatisticsResponse? = null
    private var monthStatistics: MileageStatisticsResponse? = null
    private var monthPreviousStatistics: MileageStatisticsResponse? = null
    private var otherMonthlyMileageStatistics: MileageStatisticsResponse? = null
    private var mileageStatistics: MileageStatisticsResponse? = null
    private var chartsInitialized: Boolean = false
    private lateinit var donglesFromDBList: List<Dongle>

    private var currentYear: Int = 0
    private var currentWeek: Int = 0
    private var currentMonth: Int = 0
    private lateinit var adapter: ProfileChartAdapter
    private lateinit var otherAdapter: OtherStatisticsChartAdapter

    private val cameraRequestCode = 0
    private val galleryRequestCode = 0
    private val permissionRequestCode = 0

    private var monthlyData: JsonObject? = null
    private var monthlyResponseBody: JsonObject? = null
    private var otherMonthlyResponseBody: JsonObject? = null
    private var monthlyGroupedJson: JsonObject? = null
    private var donglesResponseBody: JsonObject? = null
    private var yearlyResponseBody: JsonObject? = null
    private var otherYearlyResponseBody: JsonObject? = null

    private var isAtLatestYear = false
    private var hasPendingUpdate = false


    fun loadYearlyStatistics(yearToSearch: Int, refreshFragment: Boolean) {
        if (!donglesFromDBList.isEmpty()) {

            val request = MoblyRestClient(3)
            // Only the first stored dongle's IMEI is queried.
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
            // With no dongles there is nothing to request, but the signal is still sent so the
            // two-response counter in loadYearlyCharts can still reach its target.
            yearlyHandler?.sendEmptyMessage(dataReadyMessageWhat)
        }
    }

    fun loadOtherMonthlyStatistics(yearToSearch: Int, wrapMonth: Boolean, setCurrentItem: Boolean) {

        val request = MoblyRestClient(3)
        request.getOtherMileageStatistics("1", yearToSearch.toString(), "month", object : CustomCallback<JsonObject>{
            override fun onSuccess(responseBody: JsonObject) {
                otherMonthlyResponseBody = responseBody
                val type = object : TypeToken<LinkedTreeMap<String, MileageStatisticsResponse>>() {}.type
                val mileageStatisticsLinkedTreeMap = Gson().fromJson<LinkedTreeMap<String, MileageStatisticsResponse>>(responseBody.toString(), type)
                // Only -1 and 13 are wrapped, for example 13 becomes 1. Any other value is looked
                // up as it is.
                if (wrapMonth) {
                    // wrap left->right
                    if (currentMonth == -1) currentMonth = 12

                    // wrap right->left
                    else if (currentMonth == 13) currentMonth = 1

                    // The map is keyed by month number as a string. If the month has no entry, the
                    // totals are not updated.
                    monthPreviousStatistics = mileageStatisticsLinkedTreeMap[currentMonth.toString()]
                    monthPreviousStatistics?.let {
                        showTripTotals(it, 1)
                    }
                }
                else {
                    monthPreviousStatistics = mileageStatisticsLinkedTreeMap[currentMonth.toString()]
                    monthPreviousStatistics?.let {
                        showTripTotals(it, 1)
                    }
                }
                // The monthly chart is added only after this response is stored.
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
                // Signals before parsing, and the failure paths signal too, so whatever waits on
                // handler is released whatever the outcome.
                handler?.sendEmptyMessage(handlerMessageWhat)

                val type = object : TypeToken<LinkedTreeMap<String, MileageStatisticsResponse>>() {}.type
                val mileageStatisticsLinkedTreeMap: LinkedTreeMap<String, MileageStatisticsResponse> = Gson().fromJson(responseBody.toString(), type)
                if (wrapWeek) {
                    // wrap left->right
                    if (currentWeek == 0) currentWeek = 52

                    // wrap right->left
                    else if (currentWeek == 52) currentWeek = 1

                    // The map is keyed by week number as a string. If the week has no entry, the
                    // shown totals are left as they were.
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

    fun loadYearlyCharts(year: Int, showOtherChart: Boolean) {
        homeActivity.showLoading()
        // Resets the counter so signals from an earlier yearly load cannot count toward this one.
        // Two signals are expected: one from loadYearlyStatistics and one from
        // loadOtherYearlyStatistics.
        otherYearlyRequestCount = 0
        expectedResponseCount2 = 2
        // Builds the yearly charts once both yearly responses have arrived
        yearlyHandler = object : Handler() {
            override fun handleMessage(msg: Message) {
                if (msg.what == dataReadyMessageWhat) {
                    otherYearlyRequestCount++
                    if (otherYearlyRequestCount >= expectedResponseCount2) {
                        setupYearlyChart()
                        // getItem(2) is called only when a third page exists.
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
                        // The totals come from the entry under key "0". If that key is missing,
                        // the totals shown are left unchanged.
                        otherMonthlyMileageStatistics = yearlyStatistics["0"]
                        // The second argument follows the pager page indices used in this class: 0
                        // weekly, 1 monthly, 2 yearly.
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
        // The handler above must be assigned before these requests start. Both requests signal
        // through yearlyHandler?., so a response arriving while it is null would be dropped and
        // the charts would never be built.
        loadYearlyStatistics(year, showOtherChart)
        loadOtherYearlyStatistics(year)
    }


    fun addMonthlyOtherChart(setCurrentItem: Boolean) {
        // No page is added until grouped monthly data exists.
        if (monthlyGroupedJson == null) return
        val fragment = MonthlyOtherChartFragment.newInstance(1, monthlyGroupedJson.toString())

        otherAdapter.addFragment(fragment)
        // The label shows the current date, not currentMonth. The month name uses the device's
        // default locale.
        val calendar = Calendar.getInstance(Locale.ENGLISH)
        val monthName = calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault())
        val monthYear = calendar.get(Calendar.YEAR)
        binding.tvPeriodMonthlyOther.text = "$monthName $monthYear"
        otherAdapter.notifyDataSetChanged()
        if (setCurrentItem) {
            binding.pagerOther.setCurrentItem(1, true)
        }
    }

    fun addYearlyOtherChart() {
        if (donglesResponseBody == null) return
        val fragment = YearlyOtherChartFragment.newInstance(2, donglesResponseBody!!.toString())
        otherAdapter.addFragment(fragment)

        Log.d("CHART", "year")
        otherAdapter.notifyDataSetChanged()
        binding.pagerOther.setCurrentItem(2, true)
    }

    fun addMonthlyChart(setCurrentItem: Boolean) {
        // Assumes at least one User row is stored. get(0) throws on an empty table.
        val user = SQLite.select().from(User::class).queryList(FlowManager.getDatabaseForTable(User::class.java)).get(0)

        if (user.hasClassicInsurance == 1 && !donglesFromDBList.isEmpty()) {
            // Requires monthlyGroupedJson to be non-null. When it is empty, the grouped data is
            // loaded first instead of building the charts.
            if (monthlyGroupedJson!!.size() == 0) {
                loadGroupedMonthlyStatistics(currentYear, false, true, false, true)
            } else {
                recreateMonthlyCharts(setCurrentItem)
            }
        } else {
            // Page 1 is the monthly page.
            val index = 1
            // Both monthly bodies must already be loaded before this branch runs.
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

    fun onAddCarPhotoClick() {
        // The transaction is null when the fragment is not attached to an activity.
        val ft: FragmentTransaction? = activity?.supportFragmentManager?.beginTransaction()
        val dialog = AddPhotoDialog().apply {
            onClickCallback = object : AddPhotoDialog.OnClickCallback {
                override fun onChangePhotoClick() {
                    showPhotoSourceDialog()
                    // The next dialog is opened before this one is dismissed.
                    dismiss()
                }

                override fun onDeletePhotoClick() {
                    showDeletePhotoDialog()
                    dismiss()
                }
            }
        }
        dialog.show(ft, "dialog")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed picks are ignored, so nothing is uploaded.
        if (resultCode == Activity.RESULT_OK) {
            val file = ImagePicker.getFile(data)
            val path = ImagePicker.getFilePath(data)
            if (requestCode == cameraRequestCode) {
                uploadProfilePhoto(file, path, true)

            } else if (requestCode == galleryRequestCode) {
                uploadProfilePhoto(file, path, false)
            }
        }
    }


}
