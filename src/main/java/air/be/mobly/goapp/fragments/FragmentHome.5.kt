package air.be.mobly.goapp.fragments

import air.be.mobly.goapp.MoblyApp
import air.be.mobly.goapp.MoblyPrefHelper
import air.be.mobly.goapp.MoblyUtils
import air.be.mobly.goapp.R
import air.be.mobly.goapp.activities.HomeActivity
import air.be.mobly.goapp.databinding.FragmentHomeBinding
import air.be.mobly.goapp.models.MileageStatisticsResponse
import air.be.mobly.goapp.viewUtils.MoblyToolTip
import air.be.mobly.goapp.viewUtils.chart.BarData
import air.be.mobly.goapp.viewUtils.chart.ChartProgressBar
import air.be.mobly.goapp.viewUtils.chart.OnBarClickedListener
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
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

class FragmentHome : BaseFragment(), OnMapReadyCallback {
    lateinit var binding: FragmentHomeBinding

    /**
     * Holds the week's daily average distance (weekly sum divided by 7), not the weekly sum.
     */
    var totalDistance = 0.0
    var baselineAverage = 0.0
    /**
     * When false, the comparison text against baselineAverage is left unchanged.
     */
    var hasBaseline = false

    companion object {
        fun newInstance(): FragmentHome {
            val fragment = FragmentHome()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Fills the weekly bar chart from a JSON object keyed by week number, whose items are keyed
     * "1".."7" per day; weekNo 0 selects the current week.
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
        // WEEK_OF_YEAR follows the default locale's calendar rules, so the week chosen for 0 can
        // differ by locale. A week missing from the map leaves the chart empty.
        val itemsDict: LinkedTreeMap<String, MileageStatisticsResponse>? = if (weekNo != 0) {
            map[weekNo.toString()]?.items
        } else {
            map[currentWeek.toString()]?.items
        }

        if (itemsDict != null) {
            val listOfTripDistance = itemsDict.values.map { e -> e.distance }

            val maxNumber = listOfTripDistance.max()

            // Always divides by 7, even when fewer days have entries: 70 km over three days gives
            // 10.
            this.totalDistance = listOfTripDistance.sum() / 7

            if (this.hasBaseline) {
                val calculatedDifference = this.totalDistance - this.baselineAverage
                // Zero difference shows no_data; otherwise the gap is rounded to whole km.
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

            val daysOfWeek = localeDF.shortWeekdays
            // shortWeekdays is indexed 1 = Sunday to 7 = Saturday, so item key 1 maps to Monday
            // (index 2) and key 7 wraps to Sunday (index 1). Days without an entry become 0-height
            // bars, so there are always seven.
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

            if (maxNumber != null) {
                val actualMax = if (maxNumber > 100.0) {
                    // Rounds up to the next hundred for the axis top: 230 gives 100 - 30 + 230 =
                    // 300.
                    val refactor = (100.0 - maxNumber % 100.0 + maxNumber).toInt()
                    refactor
                } else {
                    maxNumber.toInt()
                }

                binding.tvMaxKm.text = actualMax.toString()
                // Integer division; for 300 the labels read 150, 225 and 75.
                binding.tvMiddleKm.text = (actualMax / 2).toString()
                binding.tvMiddleUpKm.text = ((actualMax + actualMax / 2) / 2).toString()
                binding.tvMiddleDownKm.text = (actualMax / 2 / 2).toString()

                chart.maxValue = maxNumber.toFloat()
                chart.isBarCanBeClick = true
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
                        tvTripKmDortelor.visibility = View.GONE
                        val tvTripDuration = tip.findViewById<AppCompatTextView>(R.id.tv_trip_duration)
                        val tvTripDurationDortelor = tip.findViewById<AppCompatTextView>(R.id.tv_trip_duration_dortelor)
                        tvTripDurationDortelor.visibility = View.GONE
                        val tvTripCost = tip.findViewById<AppCompatTextView>(R.id.tv_total_cost)

                        // Bar indices start at 0 while item keys start at "1". A bar for a day
                        // with no entry shows no tooltip.
                        index.let { itemsDict.get((it + 1).toString()) }?.let {
                            tvTripCost.text = "€ ${it.cost}"
                            val df = DecimalFormat("##")
                            df.roundingMode = RoundingMode.DOWN
                            val duration = it.duration
                            // Duration is in seconds
                            val (day, hour) = when {
                                // Strictly more than one day shows days plus leftover hours, both
                                // truncated by RoundingMode.DOWN: 90000 s gives "1" day and "1"
                                // hour. Exactly 86400 s falls through and shows as 24 hours.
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

                            // Leftover minutes within the hour: 5400 s gives 1800 / 60 = 30.
                            val minutes = DecimalFormat("##").format(Math.round(it.duration % 3600 / 60))

                            // Days are shown only when the day part is non-zero.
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

        chart.setDataList(dataList)
        chart.build(true)
        binding.chart.caluculateMediumY()
        // The dashed line is added only when the chart built at least one bar, and only after
        // build() and caluculateMediumY() have run, since its position comes from mediumY.
        if (binding.chart.noOfBars != 0) {
            // Throws ClassCastException if this fragment is hosted by any other activity.
            val activity = activity as HomeActivity
            val view = View(activity)
            val layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                MoblyUtils.convertDpToPixel(activity, 3)
            )
            layoutParams.marginStart = MoblyUtils.convertDpToPixel(activity, 8)
            layoutParams.marginEnd = MoblyUtils.convertDpToPixel(activity, 8)
            view.setBackgroundResource(R.drawable.dashed_line)
            // A software layer keeps the dashed drawable drawn as dashes; hardware rendering can
            // draw dash effects as a solid line.
            view.setLayerType(AppCompatTextView.LAYER_TYPE_SOFTWARE, null)
            view.layoutParams = layoutParams
            view.y = (chart.mediumY / 7)
            binding.containerChart.addView(view)
        }
    }
}
