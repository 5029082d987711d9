/*
 * Draws a bar chart of distance per trip type for one week, using a JSON string passed in the
 * fragment arguments. The JSON is parsed into a map of trip type to week number to statistics.
 * onViewCreated reads the arguments and calls createWeeklyGraph, which picks the requested week,
 * or the current calendar week when weekNo is 0. It then sums each trip type's item distances into
 * one bar, scales the axis labels and attaches a tooltip that opens when a bar is clicked. The
 * binding must be inflated in onCreateView before createWeeklyGraph runs, because that method
 * writes directly into the bound views.
 */
package air.be.mobly.goapp.fragments.graph_fragments

import air.be.mobly.goapp.MoblyApp
import air.be.mobly.goapp.R
import air.be.mobly.goapp.databinding.LayoutWeekOtherViewPagerBinding
import air.be.mobly.goapp.models.MileageStatisticsResponse
import air.be.mobly.goapp.viewUtils.MoblyToolTip
import air.be.mobly.goapp.viewUtils.chart.BarData
import air.be.mobly.goapp.viewUtils.chart.OnBarClickedListener

import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.reflect.TypeToken

import java.util.Calendar

import org.json.JSONObject

class WeeklyOtherChartFragment : Fragment() {

    /**
     * Assigned in onCreateView; reading it before then throws, because it is lateinit.
     */
    lateinit var binding: LayoutWeekOtherViewPagerBinding

    /**
     * Week number used as the inner map key, where 0 means the current calendar week. It is set
     * only from a "weekNo" argument, which newInstance does not add, so callers must put it into
     * the arguments themselves.
     */
    var weekNo =0
    var monthNo =0

    lateinit var statistics: MileageStatisticsResponse
    var jsonString: String = ""

    companion object {
        /**
         * Stores the JSON under "jsonString", the key that onCreate and onViewCreated read back.
         */
        fun newInstance(jsonString: String): WeeklyOtherChartFragment {
            val weeklyCarChartFragment = WeeklyOtherChartFragment()
            val bundle = Bundle()
            bundle.putString("jsonString", jsonString)
            weeklyCarChartFragment.arguments = bundle
            return weeklyCarChartFragment
        }
    }

    /**
     * Expects JSON shaped as trip type, then week number as a string, then statistics whose items
     * hold per-trip distances; only the week matching weeksBack is charted.
     */
    fun createWeeklyGraph(jsonObject : JSONObject, weekNo : Int) {

        val chartOther = binding.chartOther

        // Gson's LinkedTreeMap keeps the JSON key order, so bars appear in the order the trip
        // types occur in the JSON. The click handler's index relies on that same order.
        val graphOtherHashMap : LinkedTreeMap<String, LinkedTreeMap<String, MileageStatisticsResponse>> = Gson().fromJson(
            jsonObject.toString(),
            object : TypeToken<LinkedTreeMap<String, LinkedTreeMap<String, MileageStatisticsResponse>>>() {}.type
        )

        // Week of the year from the device's default Calendar, for example 23, which becomes the
        // lookup key "23" below.
        val currentWeek = Calendar.getInstance().get(Calendar.WEEK_OF_YEAR)

        Log.e("WEEKNO", currentWeek.toString())

        val weeksBack = if(weekNo==0){
            currentWeek
        } else {
            weekNo
        }

        var totalValueOfWeek = 0.0

        BarData()

        val barList = ArrayList<BarData>()

            // Adds at most one bar per trip type; a type with no entry for the week, or with no
            // items, adds no bar at all.
            graphOtherHashMap.iterator().forEach{ (key, value) ->
                // trip type -> week number -> statistics

                val weekKeysByType: LinkedTreeMap<String, MileageStatisticsResponse>? =
                    graphOtherHashMap[key]

                val weeklyFlightStatsValue: MileageStatisticsResponse? = weekKeysByType?.get(weeksBack.toString())
                val weeklyFlightStats: LinkedTreeMap<String, MileageStatisticsResponse>? = weeklyFlightStatsValue?.items

                if(weeklyFlightStats!=null && weeklyFlightStats!!.size>0) {

                    // Reset for each trip type so a bar holds only its own type's total; for
                    // example, items of 12.5 and 3.0 km give a bar of 15.5.
                    totalValueOfWeek = 0.0

                    weeklyFlightStats!!.iterator().forEach { (key, value) ->

                        val item = weeklyFlightStats!![key]
                        if (item != null) {
                            totalValueOfWeek += item.distance
                        }


                    }
                    // Maps the JSON trip type to a bar title, with unknown types getting
                    // "question-small". onBarClicked matches these same titles to pick the label
                    // string, so adding a type means updating both places.
                    if(key!=null)
                    when (key) {
                        "flight" -> barList.add(
                            BarData(
                                "airplane",
                                totalValueOfWeek.toFloat(),
                                ""
                            )
                        )

                        "biking" -> barList.add(
                            BarData(
                                "bike",
                                totalValueOfWeek.toFloat(),
                                ""
                            )
                        )

                        "subway" -> barList.add(
                            BarData(
                                "metro",
                                totalValueOfWeek.toFloat(),
                                ""
                            )
                        )

                        "bus" -> barList.add(
                            BarData(
                                "bus",
                                totalValueOfWeek.toFloat(),
                                ""
                            )
                        )

                        "car" -> barList.add(
                            BarData(
                                "car",
                                totalValueOfWeek.toFloat(),
                                ""
                            )
                        )

                        "boat" -> barList.add(
                            BarData(
                                "boat",
                                totalValueOfWeek.toFloat(),
                                ""
                            )
                        )

                        "tram" -> barList.add(
                            BarData(
                                "tram",
                                totalValueOfWeek.toFloat(),
                                ""
                            )
                        )

                        "ferry" -> barList.add(
                            BarData(
                                "ferry",
                                totalValueOfWeek.toFloat(),
                                ""
                            )
                        )

                        "train" -> barList.add(
                            BarData(
                                "train",
                                totalValueOfWeek.toFloat(),
                                ""
                            )
                        )

                        "motorcycle" -> barList.add(
                            BarData(
                                "scooter",
                                totalValueOfWeek.toFloat(),
                                ""
                            )
                        )


                        "walking" -> barList.add(
                            BarData(
                                "walk",
                                totalValueOfWeek.toFloat(),
                                ""
                            )
                        )


                        "running" -> barList.add(
                            BarData(
                                "run",
                                totalValueOfWeek.toFloat(),
                                ""
                            )
                        )


                        else ->
                            barList.add(
                                BarData(
                                    "question-small",
                                    totalValueOfWeek.toFloat(),
                                    ""
                                )
                            )
                    }

                    else barList.add(
                        BarData(
                            "question-small",
                            totalValueOfWeek.toFloat(),
                            ""
                        )
                    )
                }
            }

        // Highest bar value. When no bar was added there is no maximum and the let block is
        // skipped, so the labels, scale and click listener stay unset, while setDataList still
        // receives the empty list.
        val maxValueOfList = barList.map { it.barValue }.max()
        maxValueOfList?.let {
            // round the axis maximum up to the next hundred
            val barLabel = if (maxValueOfList > 100) ((maxValueOfList - (maxValueOfList % 100)) + 100).toInt() else maxValueOfList.toInt()
            // barLabel is split into quarters using integer division. A maximum of 237.4 rounds to
            // 300, giving labels 300, 225, 150 and 75. An exact 300 still adds 100 and becomes
            // 400, because the remainder is 0. Values up to 100 are not rounded, so 50.7 gives 50,
            // 37, 25 and 12, and the scale then uses 50.7.
            binding.tvMaxKm.text = "$barLabel"
            binding.tvMiddleKm.text = "${barLabel / 2}"
            binding.tvMiddleUpKm.text = "${(barLabel / 2 + barLabel) / 2}"
            binding.tvMiddleDownKm.text = "${(barLabel / 2) / 2}"

            // The scale takes barLabel, matching the labels above, unless a bar is taller.
            chartOther.setMaxValue(maxOf(it, barLabel.toFloat()))
            // Clicking is enabled only when at least one bar exists, because this runs inside the
            // let block.
            chartOther.isBarCanBeClick = true
            chartOther.setOnBarClickedListener(object : OnBarClickedListener {
                override fun onBarClicked(index: Int, barView: View) {
                    // Builds a modal tooltip anchored above the tapped bar that closes on any
                    // touch, then fills its two text views from the bar at the clicked index.
                    val toolTip = MoblyToolTip.Builder(activity)
                        .anchorView(barView)
                        .dismissOnOutsideTouch(true)
                        .dismissOnInsideTouch(true)
                        .modal(true)
                        .onDismissListener(object : MoblyToolTip.OnDismissListener {
                            override fun onDismiss(tooltip: MoblyToolTip) {
                                // Clears the bar highlight when the tooltip closes, using the same
                                // index that was clicked.
                                chartOther.deselectBar(index)
                            }
                        })
                        .gravity(Gravity.TOP)
                        .arrowDrawable(resources.getDrawable(R.drawable.arrow_down_no_border))
                        .contentView(R.layout.single_other_trip_info)
                        .focusable(true)
                        .build()
                    // Both views come from the single_other_trip_info layout set as the tooltip
                    // content just above.
                    val tvTripLabel = toolTip.findViewById(R.id.tv_trip_label) as AppCompatTextView
                    val tvTripDistance = toolTip.findViewById(R.id.tv_trip_km) as AppCompatTextView

                    // The index comes from the chart and is read against barList, which is the
                    // same list passed to setDataList, so the positions line up.
                    val barData: BarData? = barList[index]

                    barData?.let {

                        // Turns the bar title back into a localized trip name. "question-small"
                        // and any title not listed here fall through to trip_type_other.
                        val labelText = when  {
                            it.barTitle == "airplane" -> MoblyApp.instance.appContext.resources.getString(R.string.trip_type_flight)
                            it.barTitle == "bus" -> MoblyApp.instance.appContext.resources.getString(R.string.trip_type_bus)
                            it.barTitle == "car" -> MoblyApp.instance.appContext.resources.getString(R.string.trip_type_car)
                            it.barTitle == "run" -> MoblyApp.instance.appContext.resources.getString(R.string.trip_type_run)
                            it.barTitle == "bike" -> MoblyApp.instance.appContext.resources.getString(R.string.trip_type_bike)
                            it.barTitle == "boat" -> MoblyApp.instance.appContext.resources.getString(R.string.trip_type_boat)
                            it.barTitle == "tram" -> MoblyApp.instance.appContext.resources.getString(R.string.trip_type_tram)
                            it.barTitle == "walk" -> MoblyApp.instance.appContext.resources.getString(
                                R.string.trip_type_walk
                            )
                            it.barTitle == "ferry" -> MoblyApp.instance.appContext.resources.getString(R.string.trip_type_ferry)
                            it.barTitle == "metro" -> MoblyApp.instance.appContext.resources.getString(R.string.trip_type_metro)
                            it.barTitle == "train" -> MoblyApp.instance.appContext.resources.getString(R.string.trip_type_train)
                            it.barTitle == "scooter" -> MoblyApp.instance.appContext.resources.getString(R.string.trip_type_moto)
                            else -> {
                                MoblyApp.instance.appContext.resources.getString(R.string.trip_type_other)

                            }
                        }
                        tvTripLabel.text = "$labelText distance"
                        // Distance is rounded to whole kilometres, so 15.5 shows as 16 km.
                        tvTripDistance.text = "${Math.round(it.barValue)} km"
                        toolTip.show()
                    }
                }
            })
        }
        // The data must be set before build draws the chart.
        chartOther.setDataList(barList)

        // Hides the monthly bottom label row for this weekly view.
        binding.bottomLabelsMonthly.visibility = View.GONE

        chartOther.build(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the JSON early; if the argument is missing, calling toString on null yields the
        // text "null". onViewCreated reads the argument again.
        jsonString = arguments?.get("jsonString").toString()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater, R.layout.layout_week_other_view_pager, container,
            false)
        val view = binding.root

        return view
    }


    /**
     * Runs after onCreateView, so the binding is ready when createWeeklyGraph is called here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bundle = this.arguments
        if (bundle != null) {
            if (bundle.containsKey("jsonString")) {
                jsonString = bundle.getString("jsonString").toString()
                // weekNo and monthNo keep their previous values when the keys are absent, and
                // weekNo starts at 0, meaning the current week.
                if (bundle.containsKey("weekNo")) {
                    weekNo = bundle.getInt("weekNo")
                }
                if (bundle.containsKey("monthNo")) {
                    monthNo = bundle.getInt("monthNo")
                }

                // An empty string skips drawing. Any other text must be valid JSON, because the
                // JSONObject constructor throws otherwise.
                if (jsonString.length > 0) {
                    createWeeklyGraph(JSONObject(jsonString), weekNo)
                }
            }
        }

    }
}
