/*
 * Draws a month of daily distance figures as bar charts, picking the month from the arguments or
 * the current month. The fragment reads a type and two JSON strings from its arguments, and for
 * type 1 draws the charts once the view exists. If the second JSON object is empty, one chart is
 * drawn from the first object. Otherwise two charts are drawn: the first shows each day's sum of
 * both objects and the second only the second object's value. Each object is parsed by Gson into a
 * map keyed by month number whose entry holds an items map keyed by day number. Axis labels, tap
 * tooltips and a dashed line placed 100 ms after building all come from those maps.
 */
package air.be.mobly.goapp.fragments.graph_fragments

import air.be.mobly.goapp.MoblyApp
import air.be.mobly.goapp.MoblyUtils
import air.be.mobly.goapp.R
import air.be.mobly.goapp.activities.HomeActivity
import air.be.mobly.goapp.databinding.LayoutMonthViewPagerBinding
import air.be.mobly.goapp.models.MileageStatisticsResponse
import air.be.mobly.goapp.viewUtils.MoblyToolTip
import air.be.mobly.goapp.viewUtils.chart.BarData
import air.be.mobly.goapp.viewUtils.chart.ChartProgressBar
import air.be.mobly.goapp.viewUtils.chart.OnBarClickedListener

import android.os.Bundle
import android.os.Handler
import android.util.Log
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
import java.util.Calendar

import org.json.JSONObject

class MonthlyChartFragment : Fragment() {

    /**
     * Selects the chart path in onViewCreated; only the value 1 draws anything.
     */
    var type = 0
    lateinit var binding: LayoutMonthViewPagerBinding
    /**
     * Month to show, from 1 to 12; it stays 0 unless the arguments hold a "monthNo" key, and 0
     * means the current month.
     */
    var monthNo = 0
    var jsonString = ""
    var otherJsonString = ""
    /**
     * Assigned only by createDongleMonthlyGraph, so it must not be read on the two-chart path.
     */
    private lateinit var chart: ChartProgressBar

    companion object {

        /**
         * Stores the values under the same keys that onCreate and onViewCreated read back;
         * "monthNo" is not set here.
         */
        fun newInstance(type: Int, jsonString: String, otherJsonString: String): MonthlyChartFragment {
            val args = Bundle()
            args.putInt("type", type)
            args.putString("jsonString", jsonString)
            args.putString("otherJsonString", otherJsonString)

            val fragment = MonthlyChartFragment()
            fragment.arguments = args

            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The same keys are read again in onViewCreated, which runs after this and overwrites
        // these fields.
        type = arguments?.get("type") as Int
        jsonString = arguments?.get("jsonString").toString()
        otherJsonString = arguments?.get("otherJsonString").toString()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_month_view_pager, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Drawing waits for this point because the graph methods write into the binding made in
        // onCreateView.
        arguments?.let { bundle ->
            if (bundle.containsKey("jsonString")) {
                jsonString = bundle.getString("jsonString").toString()
                otherJsonString = bundle.getString("otherJsonString").toString()
                type = bundle.getInt("type")
                // When the key is absent, monthNo keeps its value, which is 0 unless set
                // elsewhere, so the current month is shown.
                if (bundle.containsKey("monthNo")) {
                    monthNo = bundle.getInt("monthNo")
                }
                when (type) {
                    1 -> {
                        // JSONObject throws a JSONException if either string is not valid JSON
                        // text, so both strings must hold JSON objects even when one of them is
                        // empty.
                        if (JSONObject(otherJsonString).length() == 0) { //for virtus only monthly(dongle monthly)
                            createDongleMonthlyGraph(JSONObject(jsonString), monthNo)
                        } else {
                            createMonthlyGraph(JSONObject(jsonString), JSONObject(otherJsonString), monthNo) // for total/ dortelor Monthly
                        }
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun createMonthlyGraph(jsonObjectDongle: JSONObject, jsonObjectDortelor: JSONObject, monthNo: Int) {
        // chart1 shows per-day totals of both maps and is the only chart that reacts to taps;
        // chart2 shows the second map alone.
        val chart1 = binding.chart
        val chart2 = binding.chartOther

        val gson = Gson()
        // The cast requires Gson to return its LinkedTreeMap type for this map; the items lookups
        // below are typed the same way.
        val monthlyMapDongle = gson.fromJson<Map<String, MileageStatisticsResponse>>(
            jsonObjectDongle.toString(),
            object : TypeToken<Map<String, MileageStatisticsResponse>>() {
            }
                .type
        ) as LinkedTreeMap<String, MileageStatisticsResponse>

        val monthlyMapDortelor = gson.fromJson<Map<String, MileageStatisticsResponse>>(
            jsonObjectDortelor.toString(),
            object : TypeToken<Map<String, MileageStatisticsResponse>>() {}
                .type
        ) as LinkedTreeMap<String, MileageStatisticsResponse>

        // Calendar.MONTH counts from 0, so the +1 matches the 1-based month keys; in March it
        // gives 2 + 1 = 3.
        val cal = Calendar.getInstance().get(Calendar.MONTH) + 1
        Log.e("MonthNo", "" + cal)

        // use the given month, or the current month when none is given
        val currMonthNo: Int = if (monthNo == 0) {
            cal
        } else {
            monthNo
        }
        //dongle
        var monthlyItemsDongle: LinkedTreeMap<String, MileageStatisticsResponse> =
            monthlyMapDongle[currMonthNo.toString()]?.items ?: LinkedTreeMap()
        //dortelor
        var monthlyItemsDortelor: LinkedTreeMap<String, MileageStatisticsResponse> =
            monthlyMapDortelor[currMonthNo.toString()]?.items ?: LinkedTreeMap()
        val dataDongle = ArrayList<BarData>()
        val dataDortelor = ArrayList<BarData>()
        val monthKmListTemp = ArrayList<Double>()
        for (i in monthlyItemsDongle.values) {
            monthKmListTemp.add(i.distance)
        }

        val monthlyKmListTempDortelor = ArrayList<Double>()
        for (i in monthlyItemsDortelor.values) {
            monthlyKmListTempDortelor.add(i.distance)
        }
        monthKmListTemp.addAll(monthlyKmListTempDortelor)

        // The maximum is taken over the per-day sums of both maps, matching the first chart's bars.
        // It is null when neither month has items, and then no axis labels or click listener are set.
        val max = (monthlyItemsDongle.keys + monthlyItemsDortelor.keys).map {
            (monthlyItemsDongle[it]?.distance ?: 0.0) + (monthlyItemsDortelor[it]?.distance ?: 0.0)
        }.maxOrNull()

        monthlyItemsDongle.toSortedMap(compareBy<String> { it.length }.thenBy { it })
        monthlyItemsDortelor.toSortedMap(compareBy<String> { it.length }.thenBy { it })

        // Always builds 31 bars, one per day key "1" to "31", with day i at list index i - 1;
        // short months get zero bars at the end, and days without data get zero. Example: dongle
        // 12.5 km and other 7.5 km on a day give 20 on chart1 and 7.5 on chart2.
        for (i in 1..31) {
            val item = monthlyItemsDongle.get(i.toString())
            val sItem = monthlyItemsDortelor.get(i.toString())
            var dongleKm = 0f
            var dortelorKm = 0f
            if (item != null) {
                dongleKm = item.distance.toFloat()
            }
            if (sItem != null) {
                dortelorKm = sItem.distance.toFloat()
            }
            dongleKm += dortelorKm
            dataDongle.add(BarData("", dongleKm, ""))
            dataDortelor.add(BarData("", dortelorKm, ""))
        }

        max?.let {

            // Values above 100 are raised to the next multiple of 100: 234.5 gives 100 - 34.5 +
            // 234.5 = 300, and an exact 200 gives 300. Values of 100 or less are truncated, so
            // 87.9 gives 87.
            var maxVar: Int = it.toInt()
            if (it > 100) {
                maxVar = (100 - (it % 100) + it).toInt()
            }

            // The four labels use integer division: maxVar 300 gives 300, 150, (300 + 150) / 2 =
            // 225 and 150 / 2 = 75.
            binding.tvMaxKm.text = maxVar.toString()
            binding.tvMiddleKm.text = (maxVar / 2).toString()
            binding.tvMiddleUpKm.text = ((maxVar + (maxVar / 2)) / 2).toString()

            binding.tvMiddleDownKm.text = ((maxVar / 2) / 2).toString()

            // maxOf keeps the scale at or above the tallest bar when truncation lowered maxVar,
            // e.g. 87.9 against 87 gives 87.9. Both charts get the same scale so their bars are
            // comparable.
            chart1.setMaxValue(maxOf(maxVar.toDouble(), it).toFloat())
            chart2.setMaxValue(maxOf(maxVar.toDouble(), it).toFloat())

            chart1.isBarCanBeClick = true
            chart1.setOnBarClickedListener(object : OnBarClickedListener {
                // position is the zero-based bar index, so day key position + 1 is looked up in
                // both maps below.
                override fun onBarClicked(position: Int, view: View) {


                    val tooltip = MoblyToolTip.Builder(activity)
                        .anchorView(view)
                        .dismissOnOutsideTouch(true)
                        .dismissOnInsideTouch(true)
                        .modal(true)
                        .onDismissListener(object : MoblyToolTip.OnDismissListener {
                            override fun onDismiss(tip: MoblyToolTip) {
                                // Clears the bar's selected state when the tooltip closes,
                                // whichever way it is dismissed.
                                chart1.deselectBar(position)

                            }
                        })
                        .gravity(Gravity.TOP)
                        .arrowDrawable(resources.getDrawable(R.drawable.arrow_down_no_border))
                        .contentView(R.layout.single_trip_info)
                        .focusable(true)
                        .build()

                    val tvDistance = tooltip.findViewById<AppCompatTextView>(R.id.tv_trip_km)
                    val tvTripDuration = tooltip.findViewById<AppCompatTextView>(R.id.tv_trip_duration)
                    val tvTripDurationDortelor = tooltip.findViewById<AppCompatTextView>(R.id.tv_trip_duration_dortelor)
                    val tvTripKmDortelor = tooltip.findViewById<AppCompatTextView>(R.id.tv_trip_km_dortelor)
                    val tvTripCost = tooltip.findViewById<AppCompatTextView>(R.id.tv_total_cost)

                    val dongleItem = monthlyItemsDongle.get((position + 1).toString())

                    val sItem = monthlyItemsDortelor.get((position + 1).toString())

                    if (dongleItem != null) {
                        // The cost is shown with a comma as decimal mark and a euro sign in front,
                        // e.g. 4.5 becomes €4,5.
                        val cost = dongleItem.cost.toString().replace(".", ",")
                        tvTripCost.text = "\u20AC$cost"

                        // dongle data
                        val df = DecimalFormat("##")
                        // "##" with RoundingMode.DOWN prints whole numbers cut down, so 2.9 hours
                        // shows as 2.
                        df.roundingMode = RoundingMode.DOWN
                        var day = "0"
                        var hour = "0"
                        // Days show only when duration / 3600 / 24 exceeds 1; then hours are what
                        // is left after whole days. Example: 200000 gives 2 days, 27200 left gives
                        // 7 hours, and 2000 left gives 33 minutes, shown as 2d 7 hour_short 33m.
                        if (dongleItem.duration / 3600 / 24 > 1) {
                            day = df.format(dongleItem.duration / 3600 / 24)
                            hour = df.format(dongleItem.duration % 86400 / 3600)
                        } else if (dongleItem.duration / 3600 >= 1) {
                            hour = df.format(dongleItem.duration / 3600)
                        }
                        // Minutes are rounded to the nearest whole number, unlike hours and days,
                        // which are cut down.
                        val minute = DecimalFormat("##").format(Math.round(dongleItem.duration % 3600 / 60.toDouble()))
                        if (day == "0") {
                            tvTripDuration.text = "$hour" + getString(R.string.hour_short) + " " + "${minute}m"
                        } else {
                            tvTripDuration.text =
                                "$day" + "d " + "$hour" + getString(R.string.hour_short) + " " + "${minute}m"
                        }
                        tvDistance.text = "${Math.round(dongleItem.distance)} km"
                    }
                    // dortelor data
                    if (sItem != null) {
                        val df = DecimalFormat("##")
                        df.roundingMode = RoundingMode.DOWN
                        var day = "0"
                        var hour = "0"
                        if (sItem.duration / 3600 / 24 > 1) {
                            day = df.format(sItem.duration / 3600 / 24)
                            hour = df.format(sItem.duration % 86400 / 3600)
                        } else if (sItem.duration / 3600 >= 1) {
                            hour = df.format(sItem.duration / 3600)
                        }
                        val minute = DecimalFormat("##").format(Math.round(sItem.duration % 3600 / 60.toDouble()))
                        if (day == "0") {
                            tvTripDurationDortelor.text = "$hour" + getString(R.string.hour_short) + " " + "${minute}m"
                        } else {
                            tvTripDurationDortelor.text =
                                "$day" + "d " + "$hour" + getString(R.string.hour_short) + " " + "${minute}m"
                        }
                        tvTripKmDortelor.text = "${Math.round(sItem.distance)} km"
                    }


                    // A day missing from both maps shows no tooltip; the tooltip was still built
                    // above.
                    if (dongleItem != null || sItem != null)
                        tooltip.show()

                }

            })

        }
        // Bar width and padding are set before build so the bars are laid out with them.
        chart1.setBarWidth(MoblyUtils.convertDpToPixel(MoblyApp.instance.appContext, 6))
        chart2.setBarWidth(MoblyUtils.convertDpToPixel(MoblyApp.instance.appContext, 6))
        binding.bottomLabelsMonthly.setPadding(
                0, 0, 0, MoblyUtils.convertDpToPixel(MoblyApp.instance.appContext, 16))
        chart1.setPadding(
                MoblyUtils.convertDpToPixel(MoblyApp.instance.appContext, 8), 0,
                MoblyUtils.convertDpToPixel(MoblyApp.instance.appContext, 8), 0)
        chart2.setPadding(
                MoblyUtils.convertDpToPixel(MoblyApp.instance.appContext, 8), 0,
                MoblyUtils.convertDpToPixel(MoblyApp.instance.appContext, 8), 0)
        binding.bottomLabelsMonthly.visibility = View.VISIBLE
        chart1.setDataList(dataDongle)
        chart1.build(true)
        chart2.setDataList(dataDortelor)
        chart2.build(true)

        // Waits 100 ms after build so the charts can work out their middle Y before the line is
        // placed; the Handler posts on the thread that calls this method.
        Handler().postDelayed({
            chart1.caluculateMediumY()
            chart2.caluculateMediumY()
            // Stops when chart1 has no bars or the fragment has no activity any more, e.g. after
            // leaving the screen within the delay.
            if (chart1.noOfBars == 0 ||
                    activity == null) {
                return@postDelayed
            }
            // The cast throws unless the host activity is a HomeActivity.
            val activity = activity as HomeActivity
            val medium_lIne = View(activity)
            val params = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, MoblyUtils.convertDpToPixel(activity, 3))
            // The line sits at the mean of both charts' middle values, divided by 33 as in the
            // single-chart path.
            val mediumY = (chart1.mediumY + chart2.mediumY) / 2
            params.marginStart = MoblyUtils.convertDpToPixel(activity, 8)
            params.marginEnd = MoblyUtils.convertDpToPixel(activity, 8)
            medium_lIne.setBackgroundResource(R.drawable.dashed_line)
            // The dashed background is drawn through a software layer.
            medium_lIne.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            medium_lIne.layoutParams = params

            medium_lIne.y = (mediumY / 33).toFloat()
            // Each run adds a new line view to containerChart; nothing here removes an earlier
            // one.
            binding.containerChart.addView(medium_lIne);
        }, 100)
    }

    /**
     * Single-chart path: one map, one chart, bar height is the day's own distance, and tooltips
     * show cost, duration and distance.
     */
    fun createDongleMonthlyGraph(virtusMonthlyJsonObject: JSONObject, monthNo: Int) {
        // Sets the field read by the click listener and the delayed line code below, so it comes
        // before both.
        chart = binding.chart

        val gson = Gson()
        val monthlyMap = gson.fromJson<Map<String, MileageStatisticsResponse>>(
                virtusMonthlyJsonObject.toString(),
                object : TypeToken<Map<String, MileageStatisticsResponse>>() {}
                    .type
        ) as LinkedTreeMap<String, MileageStatisticsResponse>


        val cal = Calendar.getInstance().get(Calendar.MONTH) + 1
        Log.d("MONTHNO", cal.toString())

        // use the given month, or the current month when none is given
        val currMonthNo: Int = if (monthNo == 0) {
            cal
        } else {
            monthNo
        }


        // Null when the month has no entry; then the data list stays empty and no labels, scale or
        // listener are set.
        val monthlyItems = monthlyMap[currMonthNo.toString()]?.items

        val data = ArrayList<BarData>()
        monthlyItems?.let {
            val monthKmListTemp = ArrayList<Double>()
            for (i in it.values) {
                monthKmListTemp.add(i.distance)
            }

            // Here the maximum is taken from the raw distances of this one map.
            val max = monthKmListTemp.maxOrNull()


            // Same 31-day layout as the two-chart path: day i is bar i - 1, and days without an
            // entry are 0.
            for (i in 1..31) {
                val item = monthlyItems.get(i.toString())
                var cost = 0f
                if (item != null) {
                    cost = item.distance.toFloat()
                }
                data.add(BarData("", cost, ""))
            }
            max?.let {
                var maxVar = it.toInt()
                // Above 100 this rounds up to the next hundred as in createMonthlyGraph; below it
                // rounds to the nearest integer, so 87.6 gives 88 and 87.4 gives 87.
                if (it > 100) {
                    maxVar = (100 - (it % 100) + it).toInt()

                } else {
                    maxVar = Math.round(it).toInt()
                }

                binding.tvMaxKm.text = maxVar.toString()
                binding.tvMiddleKm.text = (maxVar / 2).toString()
                binding.tvMiddleUpKm.text = ((maxVar + (maxVar / 2)) / 2).toString()

                binding.tvMiddleDownKm.text = ((maxVar / 2) / 2).toString()

                // Unlike the two-chart path, the scale top is maxVar alone, with no maxOf against
                // the raw maximum.
                chart.setMaxValue(maxVar.toFloat())
                chart.isBarCanBeClick = true

                chart.setOnBarClickedListener(object : OnBarClickedListener {
                    override fun onBarClicked(position: Int, view: View) {


                        val tooltip = MoblyToolTip.Builder(activity)
                                .anchorView(view)
                                .dismissOnOutsideTouch(true)
                                .dismissOnInsideTouch(true)
                                .modal(true)
                                .onDismissListener(object : MoblyToolTip.OnDismissListener {
                                    override fun onDismiss(tip: MoblyToolTip) {
                                        chart.deselectBar(position)

                                    }
                                })
                                .gravity(Gravity.TOP)
                                .arrowDrawable(resources.getDrawable(R.drawable.arrow_down_no_border))
                                .contentView(R.layout.single_trip_info)
                                .focusable(true)
                                .build()

                        val tv_distance = tooltip.findViewById<AppCompatTextView>(R.id.tv_trip_km)
                        val tvTripDuration = tooltip.findViewById<AppCompatTextView>(R.id.tv_trip_duration)
                        val tvTripCost = tooltip.findViewById<AppCompatTextView>(R.id.tv_total_cost)

                        // Maps the zero-based bar index to its day key, as in the two-chart
                        // listener.
                        val item = monthlyItems.get((position + 1).toString())

                        if (item != null) {
                            val cost = item.cost.toString().replace(".", ",")
                            tvTripCost.text = "\u20AC$cost"

                            val df = DecimalFormat("##")
                            df.roundingMode = RoundingMode.DOWN
                            var day = "0"
                            var hour = "0"
                            // Days, hours and minutes are built with the same rules as in
                            // createMonthlyGraph: whole days cut down, the hours left over cut
                            // down, and minutes rounded.
                            if (item.duration / 3600 / 24 > 1) {
                                day = df.format(item.duration / 3600 / 24)
                                hour = df.format(item.duration % 86400 / 3600)
                            } else if (item.duration / 3600 >= 1) {
                                hour = df.format(item.duration / 3600)
                            }
                            val minute = DecimalFormat("##").format(Math.round(item.duration % 3600 / 60.toDouble()))
                            if (day == "0") {
                                tvTripDuration.text = "$hour" + getString(R.string.hour_short) + " " + "${minute}m"
                            } else {
                                tvTripDuration.text =
                                    "$day" + "d " + "$hour" + getString(R.string.hour_short) + " " + "${minute}m"
                            }
                            tv_distance.text = "${Math.round(item.distance)} km"

                            // The tooltip is shown only for a day that has an entry.
                            tooltip.show()
                        }
                    }

                })
            }
        }

        chart.setBarWidth(MoblyUtils.convertDpToPixel(MoblyApp.instance.appContext, 6))
        binding.bottomLabelsMonthly.setPadding(
                0, 0, 0, MoblyUtils.convertDpToPixel(MoblyApp.instance.appContext, 16))
        // binding.chart is the same view as chart, assigned at the start of this method.
        binding.chart.setPadding(
                MoblyUtils.convertDpToPixel(MoblyApp.instance.appContext, 8), 0,
                MoblyUtils.convertDpToPixel(MoblyApp.instance.appContext, 8), 0)
        binding.bottomLabelsMonthly.visibility = View.VISIBLE
        chart.setDataList(data)
        chart.build(true)
        // Same delayed step as the two-chart path, but the line uses only this chart's middle
        // value.
        Handler().postDelayed({
            binding.chart.caluculateMediumY()
            if (binding.chart.noOfBars == 0 ||
                    activity == null) {
                return@postDelayed
            }
            val activity = activity as HomeActivity
            val medium_lIne = View(activity)
            val params = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    MoblyUtils.convertDpToPixel(activity, 3))
            // With one chart, mediumY is taken directly rather than averaged.
            val mediumY = chart.mediumY
            params.marginStart = MoblyUtils.convertDpToPixel(activity, 8)
            params.marginEnd = MoblyUtils.convertDpToPixel(activity, 8)
            medium_lIne.setBackgroundResource(R.drawable.dashed_line)
            medium_lIne.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            medium_lIne.layoutParams = params

            medium_lIne.y = (mediumY / 33).toFloat()
            binding.containerChart.addView(medium_lIne);
        }, 100)

    }
}
