package air.be.mobly.goapp.fragments

import air.be.mobly.goapp.MoblyApp
import air.be.mobly.goapp.MoblyPrefHelper
import air.be.mobly.goapp.MoblyUtils
import air.be.mobly.goapp.R
import air.be.mobly.goapp.activities.HomeActivity
import air.be.mobly.goapp.databinding.FragmentHomeBinding
import air.be.mobly.goapp.models.MileageStatisticsResponse
import air.be.mobly.goapp.models.car.Car
import air.be.mobly.goapp.viewUtils.MoblyToolTip
import air.be.mobly.goapp.viewUtils.chart.BarData
import air.be.mobly.goapp.viewUtils.chart.OnBarClickedListener
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.reflect.TypeToken
import java.math.RoundingMode
import java.text.DateFormatSymbols
import java.text.DecimalFormat
import java.util.Calendar
import java.util.Locale
import kotlin.math.abs
import kotlin.math.roundToInt
import org.json.JSONObject

@Suppress("RedundantSamConstructor")
class FragmentHome : BaseFragment(), OnMapReadyCallback {
    private lateinit var binding: FragmentHomeBinding
    private var baselineAverage: Double = 0.0
    private var hasBaseline = false
    private var totalDistance: Double = 0.0
    private var car: Car? = null

    private fun createWeeklyWithDortelorGraph(
        jsonObjectDongle: JSONObject,
        jsonObjectDortelor: JSONObject,
        weekNo: Int,
    ) {
        val chart = binding.chart
        val chartOther = binding.chartOther


        // Keys are week numbers as strings. LinkedTreeMap keeps the JSON key order.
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
        // A week key absent from the response yields an empty map, so all seven bars are drawn at
        // 0.
        val itemsDongle = mapDongle[weekNumber.toString()]?.items ?: LinkedTreeMap()
        val itemsDortelor = mapDortelor[weekNumber.toString()]?.items ?: LinkedTreeMap()

        val bar1 = ArrayList<BarData>()
        val bar2 = BarData()
        val bar3 = ArrayList<BarData>()
        val bar4 = BarData()
        val distances = itemsDongle.values.map { it.distance }.toMutableList().also { it.addAll(itemsDortelor.values.map { it.distance }) }
        // This is the largest single day entry from either source, not the combined daily bar. It
        // is null only when both week maps are empty, and then no axis labels or bar click
        // handling are set up.
        val maxKm = distances.maxOrNull()
        // Both sources are summed and divided by 7, giving a daily average over the full week even
        // when some days have no entries. For example, 70 km in total gives 10.0.
        totalDistance = (distances.sum()) / 7
        // A negative difference means the daily average is under the baseline. Only the absolute
        // value, rounded to whole km, is shown. Exactly zero, which includes an empty week with a
        // zero baseline, shows the no-data text.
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
        // Weekday labels follow the language stored in preferences rather than the device locale.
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
            // With a 300 top label the other labels are 150 (middle), 225 (upper middle) and 75
            // (lower middle), all using integer division.
            val middleInt = maxKmInt / 2
            binding.tvMiddleKm.text = "${middleInt}"
            val middleUpToExtract = (maxKmInt + middleInt) / 2
            binding.tvMiddleUpKm.text = "${middleUpToExtract}"
            val middleDown = middleInt / 2
            binding.tvMiddleDownKm.text = "${middleDown}"
            chart.maxValue = maxKm.toFloat()
            chartOther.maxValue = maxKm.toFloat()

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
                                            // Clears the bar highlight once the tooltip goes away,
                                            // so only the bar that was tapped stays selected while
                                            // its tip is open.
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
                            // Bar indexes start at 0 while day keys start at "1" (Monday), so
                            // index 0 reads key "1".
                            val dataDongle = itemsDongle[(index + 1).toString()]
                            val dataDortelor = itemsDortelor[(index + 1).toString()]
                            if (dataDongle != null) {
                                // The decimal point is replaced by a comma to match the euro
                                // formatting.
                                val costString = dataDongle.cost.toString().replace(".", ",")
                                textViewTotalCost.text = "€$costString"
                                // Rounding down keeps partial units out: 5400 s gives 1.5 hours,
                                // shown as "1", with the remaining 30 minutes shown separately.
                                val df = DecimalFormat("##")
                                df.roundingMode = RoundingMode.DOWN
                                var days = "0"
                                var hours = "0"
                                // Durations are in seconds. Days are shown only above a full 24
                                // hours. Otherwise hours are shown once there is at least one.
                                if ((dataDongle.duration / 3600.0 / 24.0) > 1) {
                                    days = df.format(dataDongle.duration / 3600.0 / 24.0)
                                    hours = df.format((dataDongle.duration % 1440) / 60)
                                } else if ((dataDongle.duration / 3600.0) >= 1) {
                                    hours = df.format((dataDongle.duration / 3600.0))
                                }
                                // These are the minutes left within the current hour, rounded to
                                // the nearest minute. 5400 s gives 1800 s, which is 30 m.
                                val onlyMinutes = Math.round(dataDongle.duration % 3600.0 / 60.0)
                                val minutesString = DecimalFormat("##").format(onlyMinutes)
                                if (days == "0") {
                                    textViewDuration.text = "$hours${getString(R.string.hour_short)} ${minutesString}m"
                                } else {
                                    textViewDuration.text = "${days}d $hours${getString(R.string.hour_short)} ${minutesString}m"
                                }

                                textViewTripKm.text = "${Math.round(dataDongle.distance)} km"
                            }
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
                            // The tooltip is always built, but it is shown only when at least one
                            // source has an entry for the tapped day.
                            if (dataDongle != null || dataDortelor != null)
                                tip.show()
                        }
                    }
        }
        // Monthly labels have no meaning in the weekly view.
        binding.bottomLabelsMonthly.visibility = View.GONE

        // Each chart's data list must be assigned before build() draws it.
        chart.dataList = bar1
        chart.build(true)
        chartOther.dataList = bar3
        chartOther.build(true)
        binding.chart.caluculateMediumY()
        // The dashed line is added only when the chart has bars to measure against.
        if (binding.chart.noOfBars != 0) {
            // This cast throws if the fragment is hosted by any activity other than HomeActivity.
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
            // Dashed shape drawables are commonly drawn solid under hardware acceleration. A
            // software layer keeps the dashes.
            chart1.setLayerType(View.LAYER_TYPE_SOFTWARE, null)

            chart1.layoutParams = chartParams
            chart1.y = chart.mediumY / 7
            binding.containerChart.addView(chart1)
        }
    }

    companion object {
        fun newInstance() = FragmentHome().apply { arguments = Bundle() }
    }
}
