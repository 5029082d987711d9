/*
 * Draws a twelve-month distance bar chart from JSON passed in through the fragment arguments, with
 * a tooltip per month showing distance, duration and cost. newInstance packs a type and two JSON
 * strings into the arguments. onCreate and onViewCreated read them back, and for type 2
 * onViewCreated picks the one-source drawing path when the second JSON object is empty and the
 * two-source path otherwise. Both paths parse each string with Gson into a map, take the entry
 * under key "0" and look up its items by month keys "1" to "12", so a month with no entry draws as
 * zero. The axis labels and the chart's maxValue come from the largest monthly distance, rounded
 * up to a hundred when above 100; only the one-source path posts a delayed dashed line, which
 * onDestroyView cancels.
 */
package air.be.mobly.goapp.fragments.graph_fragments

import air.be.mobly.goapp.MoblyUtils
import air.be.mobly.goapp.R
import air.be.mobly.goapp.activities.HomeActivity
import air.be.mobly.goapp.databinding.LayoutYearlyViewPagerBinding
import air.be.mobly.goapp.models.MileageStatisticsResponse
import air.be.mobly.goapp.viewUtils.MoblyToolTip
import air.be.mobly.goapp.viewUtils.chart.BarData
import air.be.mobly.goapp.viewUtils.chart.ChartProgressBar
import air.be.mobly.goapp.viewUtils.chart.OnBarClickedListener

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.reflect.TypeToken

import java.math.RoundingMode
import java.text.DecimalFormat

import org.json.JSONObject

/**
 * Holds the arguments in mutable fields that onViewCreated refreshes from the same Bundle before
 * drawing; the binding is only usable between onCreateView and onDestroyView.
 */
class YearlyChartFragment : Fragment() {

    /**
     * Assigned in onCreateView; both drawing methods and the delayed runnable reach the charts,
     * axis label views and container through it, so none of them may run before the view is
     * inflated.
     */
    lateinit var binding: LayoutYearlyViewPagerBinding
    /**
     * Set only by createDongleYearlyGraph; its tap listener uses this field, while
     * createYearlyGraph works on a local of the same name.
     */
    private lateinit var chart : ChartProgressBar
    /**
     * Graph kind from the arguments; onViewCreated draws only when it equals 2.
     */
    var type = 0
    var weekNo = 0
    var monthNo = 0
    lateinit var statistics: MileageStatisticsResponse
    /**
     * JSON object text whose entry under key "0" carries per-month items keyed "1" to "12"; it is
     * drawn alone or as the first source.
     */
    var jsonString =""
    /**
     * Second source in the same shape; when it parses to an object with no keys, the one-source
     * chart is drawn instead.
     */
    var otherJsonString = ""
    /**
     * Bound to the main looper so the posted runnable touches views on the UI thread;
     * onDestroyView clears every pending message on it.
     */
    private val chartHandler = Handler(Looper.getMainLooper())
    companion object {
        // Stores the three values under the same keys that onCreate and onViewCreated read back,
        // so a recreated fragment can redraw from its arguments.
        fun newInstance(type: Int, jsonString: String, otherJsonString: String) = YearlyChartFragment().apply {
            arguments = Bundle().apply {
                putInt("type", type)
                putString("jsonString", jsonString)
                putString("otherJsonString", otherJsonString)
            }
        }
    }

    /**
     * Copies the arguments into the fields; the type must be present, since a missing value cannot
     * be cast to Int.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        type = arguments?.get("type") as Int
        jsonString = arguments?.get("jsonString").toString()
        otherJsonString = arguments?.get("otherJsonString").toString()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding =  DataBindingUtil.inflate(inflater, R.layout.layout_yearly_view_pager,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            // Drawing happens only when the JSON key is present, so a fragment whose arguments
            // lack it shows just the inflated layout.
            if (it.containsKey("jsonString")) {
                jsonString = it.getString("jsonString").toString()
                otherJsonString = it.getString("otherJsonString").toString()
                type  = it.getInt("type") as Int
                // 2 is the yearly graph type
                if (type == 2) {

                    // JSONObject throws on text that is not a JSON object, so both strings must
                    // hold valid objects; length() counts top-level keys, so an empty object "{}"
                    // as second source selects the one-source chart.
                    if(JSONObject(otherJsonString).length()==0)
                        createDongleYearlyGraph(JSONObject(jsonString))
                    else
                        createYearlyGraph(JSONObject(jsonString), JSONObject(otherJsonString))

                }
            }
        }
    }

    override fun onDestroyView() {
        // Passing null removes every pending callback and message, so the dashed-line runnable
        // cannot reach a binding whose views are already gone.
        chartHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    /**
     * Draws one source as twelve month bars with axis labels, a tap tooltip and, 100 ms later, a
     * dashed line. Everything after parsing sits inside the items null check, so when the JSON has
     * no "0" entry or that entry has no items, nothing is drawn and the labels keep their layout
     * text.
     */
    private fun createDongleYearlyGraph(jsonObjectDongle: JSONObject)
    {
        chart = binding.chart
        val graphHashMap: Map<String, MileageStatisticsResponse> = Gson().fromJson(
            jsonObjectDongle.toString(),
            object : TypeToken<Map<String, MileageStatisticsResponse>>() {}.type
        )

        // Only the entry under key "0" is used; any other top-level key is ignored.
        val response = graphHashMap["0"]
        var items = response?.items
        val dataListDp = ArrayList<BarData>()
        var stdBarData = BarData()
        if (items != null) {
            // Collects the distance of every item, whatever its key, so the scale maximum also
            // covers keys outside "1" to "12".
            val max = items.values.map { it.distance }
            var sortByBeforeStringSize = Comparator<String> { s1, s2 -> compareValuesBy(s1, s2){it.length} }
            var sortByStringSize = Comparator<String> { s1, s2 ->
                val compare = sortByBeforeStringSize.compare(s1, s2)
                if (compare != 0) compare else compareValuesBy(s1, s2) { it }
            }

            items.toSortedMap(sortByStringSize)

            var dis = 0.0F
            // Month i is looked up by its decimal key, so a missing month becomes a zero bar and
            // the list always holds twelve bars, January first; bar index 0 therefore matches key
            // "1".
            for (i in 1..12) {
                when (i) {
                    1 -> {
                        dis = items.get(i.toString())?.distance?.toFloat() ?: 0F
                        dataListDp.add(BarData("Jan", dis, ""))
                    }
                    2 -> {
                        dis = items.get(i.toString())?.distance?.toFloat() ?: 0F
                        dataListDp.add(BarData("Feb", dis, ""))
                    }
                    3 -> {
                        dis = items.get(i.toString())?.distance?.toFloat() ?: 0F
                        dataListDp.add(BarData("Mar", dis, ""))
                    }
                    4 -> {
                        dis = items.get(i.toString())?.distance?.toFloat() ?: 0F
                        dataListDp.add(BarData("Apr", dis, ""))
                    }
                    5 -> {
                        dis = items.get(i.toString())?.distance?.toFloat() ?: 0F
                        dataListDp.add(BarData("May", dis, ""))
                    }
                    6 -> {
                        dis = items.get(i.toString())?.distance?.toFloat() ?: 0F
                        dataListDp.add(BarData("Jun", dis, ""))
                    }
                    7 -> {
                        dis = items.get(i.toString())?.distance?.toFloat() ?: 0F
                        dataListDp.add(BarData("Jul", dis, ""))
                    }
                    8 -> {
                        dis = items.get(i.toString())?.distance?.toFloat() ?: 0F
                        dataListDp.add(BarData("Aug", dis, ""))
                    }
                    9 -> {
                        dis = items.get(i.toString())?.distance?.toFloat() ?: 0F
                        dataListDp.add(BarData("Sep", dis, ""))
                    }
                    10 -> {
                        dis = items.get(i.toString())?.distance?.toFloat() ?: 0F
                        dataListDp.add(BarData("Oct", dis, ""))
                    }
                    11 -> {
                        dis = items.get(i.toString())?.distance?.toFloat() ?: 0F
                        dataListDp.add(BarData("Nov", dis, ""))
                    }
                    12 -> {
                        dis = items.get(i.toString())?.distance?.toFloat() ?: 0F
                        dataListDp.add(BarData("Dec", dis, ""))
                    }
                }
            }
            chart.setDataList(dataListDp)
            // Null only when items is empty; then the labels, maxValue and tap listener are all
            // skipped, though the twelve zero bars are still built.
            val maxVal = max.maxOrNull()
            if (maxVal != null) {
                var max = 0

                // Above 100 the maximum is raised to the next hundred: 237 gives (100 - 37) + 237
                // = 300, and a value already on a hundred, such as 300, gives 400. At or below 100
                // it is only truncated, so 87.6 gives 87.
                if (maxVal > 100) {
                    max = ((100 - (maxVal % 100.0)) + maxVal).toInt()
                } else {
                    max = ((maxVal)).toInt()
                }
                // The four labels split the scale into quarters with integer division: for 300
                // they read 300, 150, 225 and 75; for 87 they read 87, 43, 65 and 21.
                binding.tvMaxKm.text = max.toString()
                binding.tvMiddleKm.text = (max / 2).toString()
                binding.tvMiddleUpKm.text = ((max + (max / 2)) / 2).toString()
                binding.tvMiddleDownKm.text = ((max / 2) / 2).toString()
                // Bars are scaled against the rounded maximum shown by the axis labels above, or
                // the raw maximum when that is larger.
                chart.maxValue= maxOf(max.toFloat(), maxVal.toFloat())
                chart.isBarCanBeClick = true
                // Tapping bar index n opens a modal tooltip anchored above that bar for month key
                // n + 1; dismissing it deselects the same bar again.
                chart.setOnBarClickedListener(object : OnBarClickedListener {
                    override fun onBarClicked(index: Int, view: View) {
                        val tip = MoblyToolTip.Builder(activity)
                            .anchorView(view)
                            .dismissOnOutsideTouch(true)
                            .dismissOnInsideTouch(true)
                            .modal(true)
                            .onDismissListener(object : MoblyToolTip.OnDismissListener {
                                override fun onDismiss(tooltip: MoblyToolTip) {
                                    chart.deselectBar(index)
                                }
                            })
                            .gravity(Gravity.TOP)
                            .arrowDrawable(resources.getDrawable(R.drawable.arrow_down_no_border))
                            .contentView(R.layout.single_trip_info)
                            .focusable(true)
                            .build()
                        val tv_trip_km = tip.findViewById<AppCompatTextView>(R.id.tv_trip_km)
                        val tv_duration = tip.findViewById<AppCompatTextView>(R.id.tv_trip_duration)
                        val tv_cost = tip.findViewById<AppCompatTextView>(R.id.tv_total_cost)
                        // Bars are zero-based while month keys start at "1", hence the + 1.
                        val response = items.get((index + 1).toString())
                        if (response != null) {
                            // The cost text swaps a dot for a comma as decimal separator and gets
                            // a euro sign in front.
                            var cost = response.cost.toString().replace(".", ",")
                            tv_cost.text = "\u20AC" + cost //total cost
                            val df = DecimalFormat("##")
                            var days = "0"
                            var hours = "0"
                            var minutes = "0"
                            // Pattern "##" prints no fraction, and RoundingMode.DOWN makes it
                            // truncate, so 7.55 hours shows as 7.
                            df.roundingMode = RoundingMode.DOWN
                            // Duration is treated as seconds. Days appear only above one full day,
                            // so exactly 86400 takes the hours branch and reads 24 hours. Example:
                            // 200000 gives 2 days, then 200000 % 86400 = 27200 leaves 7 hours.
                            if (response.duration / 3600 / 24 > 1) {
                                days = df.format(response.duration / 3600 / 24)
                                hours = df.format((response.duration % 86400) / 3600)
                            } else if ((response.duration / 3600) >= 1) {
                                hours = df.format(response.duration / 3600)
                            }
                            // Minutes come from the seconds left within the current hour: 200000 %
                            // 3600 = 2000, and 2000 / 60 gives 33.
                            minutes = DecimalFormat("##").format(Math.round(response.duration % 3600 / 60)) as String
                            // A zero day count drops the day part, leaving hours, the hour suffix
                            // and minutes; otherwise the days lead with a "d" suffix.
                            if (days.equals("0")) {
                                tv_duration.text = hours + getString(R.string.hour_short) + " " + minutes + "m"
                            } else {
                                tv_duration.text = days + "d " + hours + getString(R.string.hour_short) + " " + minutes + "m"
                            }
                            // Distance is rounded to whole kilometres.
                            tv_trip_km.text = Math.round(response.distance).toString() + " km"

                            // Shown only when the tapped month has an item, so a tap on a missing
                            // month opens nothing.
                            tip.show()
                        }
                    }
                })
            }
            binding.bottomLabelsMonthly.visibility = View.GONE
            // build(true) runs after the data list and, when there is data, maxValue are set, so
            // the bars are drawn against that scale.
            chart.build(true)
            // Runs 100 ms after build on the main looper, and onDestroyView cancels it if the view
            // goes first. The casts inside require the host activity to be a HomeActivity.
            chartHandler.postDelayed(Runnable {
                binding.chart.caluculateMediumY()
                // The line is added only when the chart reports bars; it is 3 dp high and spans
                // the width minus 8 dp on each side.
                if (binding.chart.noOfBars != 0) {
                    val params = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        MoblyUtils.convertDpToPixel((activity as HomeActivity), 3))
                    params.marginStart = MoblyUtils.convertDpToPixel((activity as HomeActivity), 8)
                    params.marginEnd = MoblyUtils.convertDpToPixel((activity as HomeActivity), 8)
                    val dottedLine = View((activity as HomeActivity))
                    dottedLine.setBackgroundResource(R.drawable.dashed_line)
                    dottedLine.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                    dottedLine.layoutParams = params
                    // Places the line at mediumY divided by 12, which caluculateMediumY computed
                    // just above, so that call has to come first.
                    dottedLine.y = (chart.mediumY / 12)
                    binding.containerChart.addView(dottedLine)
                }
            }, 100)
        }
    }

    /**
     * Draws two sources on two charts: chart gets each month's sum of both sources with month
     * labels, and chartOther gets the second source alone with blank labels. Missing items are
     * replaced by empty maps here, so both charts are always built, and no dashed line is posted.
     */
    private fun createYearlyGraph(jsonObjectDongle: JSONObject, jsonObjectDortelor: JSONObject) {
        val chart = binding.chart
        val chartOther = binding.chartOther
        val graphHashMap: Map<String, MileageStatisticsResponse> =
            Gson().fromJson(jsonObjectDongle.toString(), object :
                TypeToken<Map<String, MileageStatisticsResponse>>() {}.type)
        val graphDortelorHashMap: Map<String, MileageStatisticsResponse> =
            Gson().fromJson(jsonObjectDortelor.toString(), object :
                TypeToken<Map<String, MileageStatisticsResponse>>() {}.type)
        val response = graphHashMap["0"]
        val response2 = graphDortelorHashMap["0"]
        // An absent "0" entry or missing items becomes an empty map, so the lookups below return
        // null and those months draw as zero.
        var items = response?.items ?: LinkedTreeMap<String, MileageStatisticsResponse>()
        var itemsDortelor = response2?.items ?: LinkedTreeMap<String, MileageStatisticsResponse>()
        val dataListDp = ArrayList<BarData>()
        var stdBarData = BarData()
        val dataListDortelorDp = ArrayList<BarData>()
        var stdDortelorBarData = BarData()
        // The scale maximum is the largest monthly sum of both sources. The main bars below
        // hold the sum of both sources for a month.
        val max = (items.keys + itemsDortelor.keys).map { (items[it]?.distance?.toDouble() ?: 0.0) + (itemsDortelor[it]?.distance?.toDouble() ?: 0.0) }
        var sortByBeforeStringSize = Comparator<String> { p0, p1 -> compareValuesBy(p0,p1){ it.length} }
        var sortByStringSize = Comparator<String> { p0, p1 ->
            val compare = sortByBeforeStringSize.compare(p0, p1)
            if (compare != 0) compare else compareValuesBy(p0, p1) { it }
        }

        items.toSortedMap(sortByStringSize)

        var sortByBeforeStringSizeDortelor = Comparator<String> { p0, p1 -> compareValuesBy(p0,p1){ it.length} }
        var sortByDortelorStringSize = Comparator<String> { p0, p1 ->
            val compare = sortByBeforeStringSizeDortelor.compare(p0, p1)
            if (compare != 0) compare else compareValuesBy(p0, p1) { it }
        }

        itemsDortelor.toSortedMap(sortByDortelorStringSize)
        var dis = 0.0F
        var disDortelor = 0.0F
        // Each month adds the summed bar to dataListDp and the second-source bar to
        // dataListDortelorDp, so both lists hold twelve entries in the same month order and share
        // bar indexes.
        for (i in 1..12) {
            if (i == 1) {
                dis = items.get(i.toString())?.distance?.toFloat() ?: 0F
                disDortelor = itemsDortelor.get((i).toString())?.distance?.toFloat() ?: 0F
                // Example: 120 km from the first source and 80 km from the second give a 200 km
                // main bar and an 80 km bar on chartOther.
                dis += disDortelor
                dataListDp.add(BarData("Jan", dis, ""))
                disDortelor = itemsDortelor.get((i).toString())?.distance?.toFloat() ?: 0F
                // The second-source bar carries an empty label.
                dataListDortelorDp.add(BarData("", disDortelor.toFloat(), ""))
            } else if (i == 2) {
                dis = items.get(i.toString())?.distance?.toFloat() ?: 0F
                disDortelor = itemsDortelor.get((i).toString())?.distance?.toFloat() ?: 0F
                dis += disDortelor
                dataListDp.add(BarData("Feb", dis, ""))
                disDortelor = itemsDortelor.get((i).toString())?.distance?.toFloat() ?: 0F
                dataListDortelorDp.add(BarData("", disDortelor.toFloat(), ""))
            } else if (i == 3) {
                dis = items.get(i.toString())?.distance?.toFloat() ?: 0F
                disDortelor = itemsDortelor.get((i).toString())?.distance?.toFloat() ?: 0F
                dis = dis + disDortelor
                dataListDp.add(BarData("Mar", dis, ""))
                disDortelor = itemsDortelor.get((i).toString())?.distance?.toFloat() ?: 0F
                dataListDortelorDp.add(BarData("", disDortelor.toFloat(), ""))
            } else if (i == 4) {
                dis = items.get(i.toString())?.distance?.toFloat() ?: 0F
                disDortelor = itemsDortelor.get((i).toString())?.distance?.toFloat() ?: 0F
                dis = dis + disDortelor
                dataListDp.add(BarData("Apr", dis, ""))
                disDortelor = itemsDortelor.get((i).toString())?.distance?.toFloat() ?: 0F
                dataListDortelorDp.add(BarData("", disDortelor.toFloat(), ""))
            } else if (i == 5) {
                dis = items.get(i.toString())?.distance?.toFloat() ?: 0F
                disDortelor = itemsDortelor.get((i).toString())?.distance?.toFloat() ?: 0F
                dis = dis + disDortelor
                dataListDp.add(BarData("May", dis, ""))
                disDortelor = itemsDortelor.get((i).toString())?.distance?.toFloat() ?: 0F
                dataListDortelorDp.add(BarData("", disDortelor.toFloat(), ""))
            } else if (i == 6) {
                dis = items.get(i.toString())?.distance?.toFloat() ?: 0F
                disDortelor = itemsDortelor.get((i).toString())?.distance?.toFloat() ?: 0F
                dis = dis + disDortelor
                dataListDp.add(BarData("Jun", dis, ""))
                disDortelor = itemsDortelor.get((i).toString())?.distance?.toFloat() ?: 0F
                dataListDortelorDp.add(BarData("", disDortelor.toFloat(), ""))
            } else if (i == 7) {
                dis = items.get(i.toString())?.distance?.toFloat() ?: 0F
                disDortelor = itemsDortelor.get((i).toString())?.distance?.toFloat() ?: 0F
                dis = dis + disDortelor
                dataListDp.add(BarData("Jul", dis, ""))
                disDortelor = itemsDortelor.get((i).toString())?.distance?.toFloat() ?: 0F
                dataListDortelorDp.add(BarData("", disDortelor.toFloat(), ""))
            } else if (i == 8) {
                dis = items.get(i.toString())?.distance?.toFloat() ?: 0F
                disDortelor = itemsDortelor.get((i).toString())?.distance?.toFloat() ?: 0F
                dis = dis + disDortelor
                dataListDp.add(BarData("Aug", dis, ""))
                disDortelor = itemsDortelor.get((i).toString())?.distance?.toFloat() ?: 0F
                dataListDortelorDp.add(BarData("", disDortelor.toFloat(), ""))
            } else if (i == 9) {
                dis = items.get(i.toString())?.distance?.toFloat() ?: 0F
                disDortelor = itemsDortelor.get((i).toString())?.distance?.toFloat() ?: 0F
                dis = dis + disDortelor
                dataListDp.add(BarData("Sep", dis, ""))
                disDortelor = itemsDortelor.get((i).toString())?.distance?.toFloat() ?: 0F
                dataListDortelorDp.add(BarData("", disDortelor.toFloat(), ""))
            } else if (i == 10) {
                dis = items.get(i.toString())?.distance?.toFloat() ?: 0F
                disDortelor = itemsDortelor.get((i).toString())?.distance?.toFloat() ?: 0F
                dis = dis + disDortelor
                dataListDp.add(BarData("Oct", dis, ""))
                disDortelor = itemsDortelor.get((i).toString())?.distance?.toFloat() ?: 0F
                dataListDortelorDp.add(BarData("", disDortelor.toFloat(), ""))
            } else if (i == 11) {
                dis = items.get(i.toString())?.distance?.toFloat() ?: 0F
                disDortelor = itemsDortelor.get((i).toString())?.distance?.toFloat() ?: 0F
                dis = dis + disDortelor
                dataListDp.add(BarData("Nov", dis, ""))
                disDortelor = itemsDortelor.get((i).toString())?.distance?.toFloat() ?: 0F
                dataListDortelorDp.add(BarData("", disDortelor.toFloat(), ""))
            } else if (i == 12) {
                dis = items.get(i.toString())?.distance?.toFloat() ?: 0F
                disDortelor = itemsDortelor.get((i).toString())?.distance?.toFloat() ?: 0F
                dis = dis + disDortelor
                dataListDp.add(BarData("Dec", dis, ""))
                disDortelor = itemsDortelor.get((i).toString())?.distance?.toFloat() ?: 0F
                dataListDortelorDp.add(BarData("", disDortelor.toFloat(), ""))
            }
        }
        val maxVal = max.maxOrNull()
        if (maxVal != null) {
            var max = 0

            // Same rounding as the one-source path, applied to the largest monthly sum: 230
            // becomes 300, and 90 stays 90.
            if (maxVal > 100) {
                max = ((100 - (maxVal % 100.0)) + maxVal).toInt()
            } else {
                max = ((maxVal)).toInt()
            }
            binding.tvMaxKm.text = max.toString()
            binding.tvMiddleKm.text = (max / 2).toString()
            binding.tvMiddleUpKm.text = ((max + (max / 2)) / 2).toString()
            binding.tvMiddleDownKm.text = ((max / 2) / 2).toString()
            // Both charts get the same maxValue, so they are scaled against one shared maximum.
            chart.maxValue = maxOf(max.toFloat(), maxVal.toFloat())
            chartOther.maxValue = maxOf(max.toFloat(), maxVal.toFloat())
            chart.isBarCanBeClick = true
            // Taps are handled on chart only, and bar index n maps to month key n + 1 in both
            // sources.
            chart.setOnBarClickedListener(object : OnBarClickedListener {
                override fun onBarClicked(index: Int, view: View) {
                    val tip = MoblyToolTip.Builder(activity)
                        .anchorView(view)
                        .dismissOnOutsideTouch(true)
                        .dismissOnInsideTouch(true)
                        .modal(true)
                        .onDismissListener(object : MoblyToolTip.OnDismissListener {
                            override fun onDismiss(tooltip: MoblyToolTip) {
                                chart.deselectBar(index)
                            }
                        })
                        .gravity(Gravity.TOP)
                        .arrowDrawable(resources.getDrawable(R.drawable.arrow_down_no_border))
                        .contentView(R.layout.single_trip_info)
                        .focusable(true)
                        .build()
                    val tv_trip_km = tip.findViewById<AppCompatTextView>(R.id.tv_trip_km)
                    val tv_trip_km_dortelor = tip.findViewById<AppCompatTextView>(R.id.tv_trip_km_dortelor)
                    val tv_duration_dongle = tip.findViewById<AppCompatTextView>(R.id.tv_trip_duration)
                    val tv_duration_dortelor = tip.findViewById<AppCompatTextView>(R.id.tv_trip_duration_dortelor)
                    val tv_cost = tip.findViewById<AppCompatTextView>(R.id.tv_total_cost)
                    val response = items.get((index + 1).toString())
                    // Both lookups use the same month key, and either may be null on its own.
                    val responseDortelor = itemsDortelor.get((index + 1).toString())
                    // First-source fields, including the total cost, are filled only when that
                    // source has the month; otherwise they keep the layout's text. The cost comes
                    // from the first source alone.
                    if (response != null) {
                        var cost = response.cost.toString().replace(".", ",")
                        tv_cost.text = "\u20AC" + cost //total cost
                        val df = DecimalFormat("##")
                        var days = "0"
                        var hours = "0"
                        var minutes = "0"
                        df.roundingMode = RoundingMode.DOWN
                        if (response.duration / 3600 / 24 > 1) {
                            days = df.format(response.duration / 3600 / 24)
                            hours = df.format((response.duration % 86400) / 3600)
                        } else if ((response.duration / 3600) >= 1) {
                            hours = df.format(response.duration / 3600)
                        }
                        minutes = DecimalFormat("##").format(Math.round(response.duration % 3600 / 60)) as String
                        if (days.equals("0")) {
                            tv_duration_dongle.text = hours + getString(R.string.hour_short) + " " + minutes + "m"
                        } else {
                            tv_duration_dongle.text =days + "d " + hours + getString(R.string.hour_short) + " " + minutes + "m"
                        }
                        tv_trip_km.text = Math.round(response.distance).toString() + " km"

                    }
                    // The second source fills its own duration and distance views with the same
                    // day, hour and minute rules.
                    if (responseDortelor != null) {
                        val df = DecimalFormat("##")
                        var days = "0"
                        var hours = "0"
                        var minutes = "0"
                        df.roundingMode = RoundingMode.DOWN
                        if (responseDortelor.duration / 3600 / 24 > 1) {
                            days = df.format(responseDortelor.duration / 3600 / 24)
                            hours = df.format((responseDortelor.duration % 86400) / 3600)
                        } else if ((responseDortelor.duration / 3600) >= 1) {
                            hours = df.format(responseDortelor.duration / 3600)
                        }
                        minutes = DecimalFormat("##").format(Math.round(responseDortelor.duration % 3600 / 60)) as String
                        if (days.equals("0")) {
                            tv_duration_dortelor.text = hours + getString(R.string.hour_short) + " " + minutes + "m"
                        } else {
                            tv_duration_dortelor.text = days + "d " + hours + getString(R.string.hour_short) + " " + minutes + "m"
                        }
                        tv_trip_km_dortelor.text = Math.round(responseDortelor.distance).toString() + " km"

                    }

                    // The tooltip appears when at least one source has the tapped month.
                    if (response != null || responseDortelor != null) {
                        tip.show()
                    }

                }
            })
        }
        // The data lists are set and the charts built last, after maxValue, so each chart uses the
        // shared scale; when both sources are empty, maxValue stays unset but twelve zero bars are
        // still built on each chart.
        binding.bottomLabelsMonthly.visibility = View.GONE
        chart.setDataList(dataListDp)
        chart.build(true)
        chartOther.setDataList(dataListDortelorDp)
        chartOther.build(true)
    }

}
