package air.be.mobly.goapp.fragments

import air.be.mobly.goapp.MoblyApp
import air.be.mobly.goapp.activities.HomeActivity
import air.be.mobly.goapp.adapters.OtherStatisticsChartAdapter
import air.be.mobly.goapp.adapters.ProfileChartAdapter
import air.be.mobly.goapp.databinding.FragmentProfileBinding
import air.be.mobly.goapp.fragments.graph_fragments.MonthlyChartFragment
import air.be.mobly.goapp.fragments.graph_fragments.YearlyChartFragment
import air.be.mobly.goapp.models.MileageStatisticsResponse
import air.be.mobly.goapp.models.car.Dongle
import air.be.mobly.goapp.models.user.User
import air.be.mobly.goapp.viewUtils.imagepicker.ImagePicker
import air.be.mobly.goapp.viewUtils.imagepicker.constant.ImageProvider
import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.View
import androidx.core.content.PermissionChecker
import androidx.fragment.app.Fragment
import com.dbflow5.config.FlowManager
import com.dbflow5.query.SQLite
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.reflect.TypeToken
import java.util.Calendar
import java.util.Locale

class ProfileFragment : Fragment() {

    lateinit var binding: FragmentProfileBinding

    private var avatarUri: Uri? = null
    private var chartInitiated: Boolean = false
    private var dataLoaded = false
    private var dataLoaded2 = false
    private var dataLoaded3 = false

    private var currentStatistics: MileageStatisticsResponse? = null
    private var monthStatistics: MileageStatisticsResponse? = null
    private var monthPreviousStatistics: MileageStatisticsResponse? = null
    private var mileageStatistics: MileageStatisticsResponse? = null

    private lateinit var donglesFromDBList: List<Dongle>
    private var currentYear = 0
    private var currentMonth = 0
    private var currentWeek = 0

    private lateinit var adapter: ProfileChartAdapter
    private var otherChartAdapter: OtherStatisticsChartAdapter? = null

    private var calendar: Calendar = Calendar.getInstance()

    lateinit var homeActivity: HomeActivity

    // Loaders
    private var expectedResponseCount = 0
    private var receivedResponseCount = 0
    private var handlerMessageWhat = 0
    private var handler: Handler? = null

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && dataLoaded3) {
            if (!dataLoaded2) {
                val usersFromDB = SQLite.select().from(User::class).queryList(FlowManager.getDatabaseForTable(User::class.java))
                // Assumes at least one stored user, because an empty User table throws here.
                // Having a polis number selects the three-request path below.
                val hasDortelor = usersFromDB[0].polisNumber.isNotEmpty()

                if (donglesFromDBList.isNotEmpty()) {
                    if (hasDortelor) {
                        // The count matches the number of load calls started just below, and the
                        // handler hides the loader only after that many messages arrive.
                        expectedResponseCount = 3
                        receivedResponseCount = 0
                        homeActivity.showLoading()
                        Log.e("PROGRESS", "SHOW")

                        // Load everything
                        loadWeeklyStatistics(currentYear, false)
                        loadOtherWeeklyStatistics(currentYear, false)
                        loadGroupedWeeklyStatistics(currentYear, false)

                        // Counts only messages whose what equals handlerMessageWhat. Because the
                        // check is >=, later messages call hideLoading again, but chartInitiated
                        // and dataLoaded keep each chart from being built twice.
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

                    } else {
                        // Without a polis number only the weekly dongle statistics are requested,
                        // so the totals switch to the dongle container and the other statistics
                        // are hidden.
                        expectedResponseCount = 1
                        receivedResponseCount = 0
                        homeActivity.showLoading()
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
                    // With no dongles and hasClassicInsurance other than 1, nothing is requested
                    // and no loader is shown.
                    val hasClassicInsurance = usersFromDB[0].hasClassicInsurance
                    if (hasClassicInsurance == 1) {
                        // Two requests here, matching the two load calls below. The weekly dongle
                        // statistics are not requested.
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
            // Runs when hidden or before dataLoaded3 is set, so dataLoaded2 is false the next time
            // the page becomes visible.
            dataLoaded2 = false
        }
    }


    private fun launchCameraPicker() {
        ImagePicker.with(this)
                .provider(ImageProvider.CAMERA)
                .compress(1024)
                .start(cameraRequestCode)
    }

    private fun launchGalleryPicker() {
        ImagePicker.with(this)
                .galleryOnly()
                .maxResultSize(1080, 1920)
                .start(galleryRequestCode)
    }

    private fun checkPermissionAndPick(runtimePermission: String) {
        val permission = PermissionChecker.checkSelfPermission(MoblyApp.instance.appContext, runtimePermission)
        if (permission != PackageManager.PERMISSION_GRANTED)
            requestRuntimePermission(runtimePermission, permissionRequestCode)
        else {
            when {
                // CAMERA and WRITE_EXTERNAL_STORAGE both open the camera, and any other permission
                // opens the gallery. If the permission is not granted, it is only requested and
                // nothing is picked.
                runtimePermission.contentEquals(Manifest.permission.CAMERA) ||
                        runtimePermission.contentEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE) -> launchCameraPicker()              // launch camera
                else -> launchGalleryPicker()           // launch gallery
            }
        }
    }

    private fun recreateResponsesForMonthyTI(startNewFragment: Boolean) {
        val otherMonthlyResponseBodyNew = JsonObject()
        // Both the "car" entry and the merged rest are rebuilt from monthlyGroupedJson on every
        // call, so results from an earlier call never remain.
        otherMonthlyResponseBody = JsonObject()

        //this is a list of all monthly api objects
        val graphOtherHashMap = Gson().fromJson<LinkedTreeMap<String, LinkedTreeMap<*, *>>>(monthlyGroupedJson.toString(), object : TypeToken<LinkedTreeMap<String, LinkedTreeMap<*, *>>>() {}.type)

        val entrySet = graphOtherHashMap.entries
        for ((key, value) in entrySet) {
            val nextObject = Gson().toJson(value)

            // The "car" group becomes the main monthly series, and every other group is folded
            // into one combined object.
            if (key == "car") {
                monthlyResponseBody = JsonParser().parse(nextObject).asJsonObject
                continue
            }
            val jsonObject = JsonParser().parse(nextObject).asJsonObject

            // Groups are merged in map order. Where two groups share a leaf key, the first value
            // is kept.
            mergeJsonObjects(otherMonthlyResponseBodyNew, jsonObject)
        }
        otherMonthlyResponseBody = otherMonthlyResponseBodyNew

        val mon = monthlyResponseBody.toString()
        val other = otherMonthlyResponseBody.toString()
        // Type 1 and pager position 1 both refer to the monthly page, and refreshMonthlyFragment
        // looks the same page up with getItem(1).
        val monthlyFragment: Fragment = MonthlyChartFragment.newInstance(1, mon, other)
        adapter.addFragment(monthlyFragment)

        // SHOW TRIP TOTALS DIRECTLY
        val graphDortelorHashMap = Gson().fromJson<LinkedTreeMap<String, MileageStatisticsResponse>>(otherMonthlyResponseBody.toString(), object : TypeToken<LinkedTreeMap<String, MileageStatisticsResponse>>() {}.type)

        // SELECTED
        monthPreviousStatistics = graphDortelorHashMap[currentMonth.toString()]
        // Month keys are currentMonth as a string, and the totals stay unchanged when that key is
        // missing.
        monthPreviousStatistics?.let { showOtherTripTotals(it, 1) }

        Log.d("CHART", "month")
        // The label uses today's month and year, not currentMonth. The month name follows the
        // default locale.
        val cal = Calendar.getInstance(Locale.ENGLISH)
        val monthString = cal.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault())                // January, February etc
        val year = cal[Calendar.YEAR]
        binding.tvPeriodMonthly.text = "$monthString $year"

        adapter.notifyDataSetChanged()
        if (startNewFragment)
            binding.pager.setCurrentItem(1, true)
    }

    private fun recreateResponsesForYearlyTI() {
        val other = JsonObject()
        otherYearlyResponseBody = JsonObject()

        //this is a list of all yearly api objects
        val graphOtherHashMap = Gson().fromJson<LinkedTreeMap<String, LinkedTreeMap<*, *>>>(donglesResponseBody.toString(), object : TypeToken<LinkedTreeMap<String, LinkedTreeMap<*, *>>>() {}.type)

        val entrySet = graphOtherHashMap.entries
        for ((key, value) in entrySet) {
            val nextObject = Gson().toJson(value)

            // Same split as the monthly case: "car" is the main yearly series and the other groups
            // are merged into otherYearlyResponseBody.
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
        // Type 2 and pager position 2 are the yearly page.
        val yearlyFragment: Fragment = YearlyChartFragment.newInstance(2, yearly, otherCar)
        adapter.addFragment(yearlyFragment)

        Log.d("CHART", "year")
        adapter.notifyDataSetChanged()
        binding.pager.setCurrentItem(2, true)
    }

    private fun refreshMonthlyFragment() {
        val graphHashMap = Gson().fromJson<LinkedTreeMap<String, MileageStatisticsResponse>>(monthlyResponseBody.toString(), object : TypeToken<LinkedTreeMap<String, MileageStatisticsResponse>>() {}.type)

        val graphDortelorHashMap = Gson().fromJson<LinkedTreeMap<String, MileageStatisticsResponse>>(otherMonthlyResponseBody.toString(), object : TypeToken<LinkedTreeMap<String, MileageStatisticsResponse>>() {}.type)
        // The totals come from the already split monthly bodies, so recreateResponsesForMonthyTI
        // must have run first or both maps are empty.
        monthStatistics = graphHashMap[currentMonth.toString()]
        monthStatistics?.let { showTripTotals(it, 1) }
        monthPreviousStatistics = graphDortelorHashMap[currentMonth.toString()]
        monthPreviousStatistics?.let { showOtherTripTotals(it, 1) }

        // Get the monthly page (second page) from the chart adapter
        val page = adapter.getItem(1)
        // If position 1 is not the monthly fragment, only the totals above are refreshed.
        if (page is MonthlyChartFragment) {
            // Create the arguments bundle and add the Strings
            val arguments = Bundle()
            arguments.putString("jsonString", monthlyResponseBody.toString())
            arguments.putString("otherJsonString", otherMonthlyResponseBody.toString())
            arguments.putInt("type", 1)
            // monthNo carries the selected month, so the page redraws for currentMonth instead of
            // the month it was created with.
            arguments.putInt("monthNo", currentMonth)

            // Set the fragment's arguments to the bundle we created and refresh the adapter
            page.arguments = arguments
            adapter.notifyDataSetChanged()
        }
    }

    private fun requestRuntimePermission(runtimePermission: String, requestCode: Int) {
        requestPermissions(arrayOf(runtimePermission), requestCode)
    }

    // ----------------------- BASE VARS -----------------------
    private val cameraRequestCode = 0
    private val galleryRequestCode = 0
    private val permissionRequestCode = 0

    private var monthlyResponseBody = JsonObject()
    private var otherMonthlyResponseBody = JsonObject()
    private var monthlyGroupedJson = JsonObject()
    private var donglesResponseBody = JsonObject()
    private var yearlyResponseBody = JsonObject()
    private var otherYearlyResponseBody = JsonObject()

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // this method is used to merge the json objects
    private fun mergeJsonObjects(json1Obj: JsonObject, json2Obj: JsonObject): JsonObject {
        // iterate json1 and json2 both
        for (entry1 in json1Obj.entrySet()) {
            val key1 = entry1.key

            // json2 doesn't contain this key
            if (json2Obj.get(key1) == null)
                // A key that json2 lacks keeps its json1 value.
                continue

            val json2Val = json2Obj.get(key1)
            val json1Val = entry1.value

            // One of the two elements is not an object
            if (!json2Val.isJsonObject || !json1Val.isJsonObject)
                // When either side is not an object, json1's value wins. For example {"a":1}
                // merged with {"a":2} stays {"a":1}.
                continue

            // Both sides are objects, so they are merged key by key. For example {"1":{"km":5}}
            // and {"1":{"trips":2}} give {"1":{"km":5,"trips":2}}.
            val json1ValObj = json1Val.asJsonObject
            val json2ValObj = json2Val.asJsonObject

            // find the nested objects of both json1 and json2 and recursively merge
            entry1.setValue(mergeJsonObjects(json1ValObj, json2ValObj))
        }

        // json2 contains a new key in root level, simple add
        for (entry2 in json2Obj.entrySet()) {
            val key2 = entry2.key
            // Only keys missing from json1 are added. Keys present in both were handled in the
            // first loop. Adding here is safe because the loop runs over json2, not json1.
            if (json1Obj.get(key2) == null)
                json1Obj.add(key2, entry2.value)

        }

        // json1Obj is changed in place and also returned, so callers can ignore the result, as the
        // chart builders above do.
        return json1Obj
    }

    companion object {
        fun newInstance(): ProfileFragment {
            // The fragment takes no arguments, and the bundle is left empty.
            val args = Bundle()
            val fragment = ProfileFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
