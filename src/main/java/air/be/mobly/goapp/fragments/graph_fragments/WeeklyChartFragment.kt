/*
 * Draws one week of mileage as a seven-bar chart. It adds weekday labels in the user's language, a
 * rounded kilometre scale, a dashed reference line and a tap tooltip with a day's distance,
 * duration and cost. The factory stores a type and two JSON strings as arguments. onViewCreated
 * reads them and, for type 0, calls the single-source builder when the second JSON object is empty
 * and the two-source builder otherwise. Each builder parses its JSON into per-week records whose
 * items are keyed by day number "1" to "7", picks the requested or current week, then fills bars,
 * scale labels and the click handler.
 */
package air.be.mobly.goapp.fragments.graph_fragments

import air.be.mobly.goapp.MoblyApp
import air.be.mobly.goapp.MoblyPrefHelper
import air.be.mobly.goapp.MoblyUtils
import air.be.mobly.goapp.R
import air.be.mobly.goapp.activities.HomeActivity
import air.be.mobly.goapp.databinding.LayoutWeekViewPagerBinding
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
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.reflect.TypeToken
import java.math.RoundingMode
import java.text.DateFormatSymbols
import java.text.DecimalFormat
import java.util.Calendar
import java.util.Locale
import org.json.JSONObject

/**
 * Fragment holding the weekly chart. Both builders cast the host activity to HomeActivity, so it
 * must be attached to one.
 */
class WeeklyChartFragment: Fragment() {

    /**
     * Assigned in onCreateView. Both builders read the chart views from it, so they can only run
     * once the view is inflated.
     */
    lateinit var binding: LayoutWeekViewPagerBinding
    /**
     * JSON object text whose keys are week numbers as strings and whose values parse into
     * MileageStatisticsResponse. It feeds the bars of chart.
     */
    var jsonString: String = ""
    /**
     * Second source in the same shape. When it is the empty object "{}", only the first source is
     * drawn.
     */
    var otherJsonString: String = ""
    /**
     * onViewCreated draws a graph only when this is 0. Any other value leaves the chart unbuilt.
     */
    var type: Int = 0
    /**
     * Week of year to show. The default 0 makes the builders use the current week from Calendar.
     * newInstance does not store it, so it changes only if the caller adds "weekNo" to the
     * arguments.
     */
    var weekNo: Int = 0
    /**
     * Read from the arguments when a "monthNo" key exists. Neither weekly builder takes it.
     */
    var monthNo: Int = 0
    lateinit var statistics: MileageStatisticsResponse

    /**
     * Single-source builder. When the chosen week has no entry, the bar list stays empty and maxKm
     * stays null, so no scale labels or click handler are set. The empty list is still handed to
     * the chart.
     */
    fun createDongleWeeklyGraph(jsonObjectDongle: JSONObject, weekNo: Int) {
        val chart = binding.chart

        // Gson reads the JSON text into a map from week key to record. A week missing from the
        // JSON gives null on the lookup below rather than an exception.
        val itemsDongle: LinkedTreeMap<String, MileageStatisticsResponse> = Gson().fromJson(
            jsonObjectDongle.toString(),
            object : TypeToken<Map<String, MileageStatisticsResponse>>() {}.type
        )
        // WEEK_OF_YEAR follows the default locale's calendar rules, so the chosen week depends on
        // which day starts a week and which week counts as the first of the year.
        val currentDay = Calendar.getInstance().get(Calendar.WEEK_OF_YEAR)
        Log.e("WEEKNO", currentDay.toString())
        // For example, weekNo 12 selects key "12", while weekNo 0 during week 30 selects key "30".
        val local = if (weekNo != 0) weekNo else currentDay

        var maxKm: Double? = null
        val list: ArrayList<BarData> = ArrayList()
        BarData()

        // Days of the chosen week, keyed "1" to "7". A day with no record is drawn as a
        // zero-height bar.
        val statisticsDongle = itemsDongle[local.toString()]?.items

        if (statisticsDongle != null) {
            // maxKm is the largest single-day distance of the week, and it drives both the axis
            // labels and the bar scale below.
            maxKm = statisticsDongle.values.map { it.distance }.max()

            val groupedMapDongle = statisticsDongle.toSortedMap(
                compareBy({ it.length }, { it }))
            // shortWeekdays is indexed by the Calendar day constants, Sunday at 1 through Saturday
            // at 7, with index 0 unused. The loop therefore maps day key 1 to index 2 (Monday) and
            // key 7 to index 1 (Sunday), giving a Monday-first week.
            val shortWeekdays = DateFormatSymbols.getInstance(
                Locale(
                    MoblyPrefHelper(MoblyApp.instance.appContext).userLanguageCode
                )
            ).shortWeekdays
            // Each pass adds exactly one bar, so a non-empty list always holds seven bars in
            // day-key order. A bar's index plus one is the day key that the click handler looks
            // up.
            for (i in 1..7) {
                when (i) {
                    (1) -> {
                        // A day without a record gets 0f, so its bar still keeps its slot.
                        val mileage = statisticsDongle[i.toString()]?.distance?.toFloat() ?: 0f
                        list.add(BarData(shortWeekdays[2], mileage, ""))
                    }
                    (2) -> {
                        val mileage = statisticsDongle[i.toString()]?.distance?.toFloat() ?: 0f
                        list.add(BarData(shortWeekdays[3], mileage, ""))
                    }
                    (3) -> {
                        val mileage = statisticsDongle[i.toString()]?.distance?.toFloat() ?: 0f
                        list.add(BarData(shortWeekdays[4], mileage, ""))
                    }
                    (4) -> {
                        val mileage = statisticsDongle[i.toString()]?.distance?.toFloat() ?: 0f
                        list.add(BarData(shortWeekdays[5], mileage, ""))
                    }
                    (5) -> {
                        val mileage = statisticsDongle[i.toString()]?.distance?.toFloat() ?: 0f
                        list.add(BarData(shortWeekdays[6], mileage, ""))
                    }
                    (6) -> {
                        val mileage = statisticsDongle[i.toString()]?.distance?.toFloat() ?: 0f
                        list.add(BarData(shortWeekdays[7], mileage, ""))
                    }
                    (7) -> {
                        val mileage = statisticsDongle[i.toString()]?.distance?.toFloat() ?: 0f
                        list.add(BarData(shortWeekdays[1], mileage, ""))
                    }
                }
            }

        }

        // Rounds the scale. Above 100 it rises to the next multiple of 100: 234.5 gives 234.5 -
        // 34.5 + 100 = 300, and an exact 200 gives 300. At 100 or below it is truncated, so 87.6
        // gives 87.
        if (maxKm != null) {
            var maxTotalKm = 0
            if (maxKm > 100){
                maxTotalKm = (maxKm - (maxKm % 100) + 100).toInt()
            } else {
                maxTotalKm = maxKm?.toInt()!!
            }
            // The four axis labels are the maximum, half, three quarters and a quarter of it,
            // using integer arithmetic. 300 yields 300, 150, 225 and 75, while 87 yields 87, 43,
            // 65 and 21.
            binding.tvMaxKm.text = maxTotalKm.toString()
            binding.tvMiddleKm.text = (maxTotalKm / 2).toString()
            binding.tvMiddleUpKm.text = ((maxTotalKm + (maxTotalKm / 2)) / 2).toString()
            binding.tvMiddleDownKm.text = ((maxTotalKm / 2) / 2).toString()
            // The bar scale receives the larger of the raw maximum and `maxTotalKm`, so above 100
            // it matches the labels.
            chart.setMaxValue(maxOf(maxTotalKm.toDouble(), maxKm).toFloat())
            // Bars become clickable only when the week has data. A new tooltip is built on every
            // click.
            chart.isBarCanBeClick = true
            chart.setOnBarClickedListener(object : OnBarClickedListener {
                // index is the 0-based bar position in the list passed to setDataList.
                override fun onBarClicked(index: Int, anchor: View) {
                    //create and show tooltip
                    val tooltip = MoblyToolTip.Builder(activity)
                        .anchorView(anchor)
                        .dismissOnOutsideTouch(true)
                        .dismissOnInsideTouch(true)
                        .modal(true)
                        .onDismissListener(object : MoblyToolTip.OnDismissListener {
                            override fun onDismiss(tip: MoblyToolTip) {
                                // Dismissing the tooltip by a touch inside or outside it clears
                                // that bar's selected state, so the bar does not stay highlighted.
                                chart.deselectBar(index)
                            }
                        })
                        .gravity(Gravity.TOP)
                        .arrowDrawable(resources.getDrawable(R.drawable.arrow_down_no_border))
                        .contentView(R.layout.single_trip_info)
                        .focusable(true)
                        .build()
                    //set data to views
                    val tvTripKm: AppCompatTextView = tooltip.findViewById(R.id.tv_trip_km)
                    val tvTripKmDortelor: AppCompatTextView = tooltip.findViewById(R.id.tv_trip_km_dortelor)
                    // With only one source, the second distance and duration rows of the shared
                    // tooltip layout are hidden.
                    tvTripKmDortelor.visibility = View.GONE
                    val tvTripDuration: AppCompatTextView = tooltip.findViewById(R.id.tv_trip_duration)
                    val tvTripDurationDortelor: AppCompatTextView = tooltip.findViewById(R.id.tv_trip_duration_dortelor)
                    tvTripDurationDortelor.visibility = View.GONE
                    val tvTotalCost: AppCompatTextView = tooltip.findViewById(R.id.tv_total_cost)

                    // Bar index 0 is day key "1", so index + 1 recovers the key used when the list
                    // was built.
                    val itemDongle = statisticsDongle?.get((index+1).toString())

                    if (itemDongle != null) {
                        // Cost is shown with a euro sign and its decimal point swapped for a
                        // comma, so 12.5 becomes "€12,5".
                        tvTotalCost.text = "€${itemDongle?.cost.toString().replace(".", ",")}"
                        // Rounding mode DOWN makes the "##" pattern drop any fraction, so a value
                        // of 1.9 is formatted as "1".
                        val formatter = DecimalFormat("##")
                        formatter.roundingMode = RoundingMode.DOWN
                        var days = "0"
                        var hours = "0"
                        var minutes: String
                        // Duration is split using 3600 per hour and 24 hours per day. Days are
                        // filled only when that quotient exceeds 1. Otherwise hours are filled
                        // when the duration is at least 3600, and below that both stay "0".
                        if (itemDongle.duration / 3600 / 24 > 1){
                            days = formatter.format(itemDongle.duration / 3600 / 24)
                            hours = formatter.format((itemDongle.duration % (24 * 60)) / 60)
                        } else if (itemDongle.duration / 3600 >= 1){
                            hours = formatter.format(itemDongle.duration / 3600)
                        }
                        // Minutes are the remainder within the hour. For 5400, 5400 % 3600 = 1800
                        // and 1800 / 60 = 30, so with hours "1" the text reads "1", the short hour
                        // string, then "30m".
                        minutes = DecimalFormat("##").format(Math.round((itemDongle.duration % 3600 / 60)))
                        // The day part is left out while days still holds its starting "0".
                        if(days == "0"){
                            tvTripDuration.text =  "$hours${getString(R.string.hour_short)} ${minutes}m"
                        } else {
                            tvTripDuration.text =  "${days}d $hours${getString(R.string.hour_short)} ${minutes}m"
                        }
                        tvTripKm.text = "${Math.round(itemDongle.distance)} km"
                        // The tooltip appears only for a day that has a record. Tapping an empty
                        // day shows nothing.
                        tooltip.show()

                    }
                }
            })
        }
        // The monthly label row is hidden because this view labels the bars with weekdays.
        binding.bottomLabelsMonthly.visibility = View.GONE
        // The data list must be set before build, which draws the bars from it.
        chart.setDataList(list)
        chart.build(true)
        // caluculateMediumY fills chart.mediumY, which positions the dashed line below, so it has
        // to follow build.
        binding.chart.caluculateMediumY()
        // An empty chart gets no dashed line.
        if (binding.chart.noOfBars != 0) {
            // The cast requires the host activity to be HomeActivity; any other host throws
            // ClassCastException here.
            val mainActivity = activity as HomeActivity
            val mediumLine = View(mainActivity)
            // The line spans the full width at 3 dp tall with 8 dp margins on each side, all
            // converted to pixels.
            val params = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                MoblyUtils.convertDpToPixel(mainActivity, 3)
            )
            params.marginStart = MoblyUtils.convertDpToPixel(mainActivity, 8)
            params.marginEnd = MoblyUtils.convertDpToPixel(mainActivity, 8)
            mediumLine.setBackgroundResource(R.drawable.dashed_line)
            // Forces this view into a software layer, so the dashed drawable is rendered in
            // software.
            mediumLine.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            mediumLine.layoutParams = params
            mediumLine.y = chart.mediumY / 7
            // Each call adds one more line view to containerChart.
            binding.containerChart.addView(mediumLine)
        }
    }

    /**
     * Two-source builder. chart shows the per-day sum of both sources, and chartOther shows only
     * the Dortelor part, with both drawn against one shared maximum.
     */
    fun createWeeklyGraph(jsonObjectDongle: JSONObject, jsonObjectDortelor: JSONObject, weekNo: Int) {
        val chart = binding.chart
        val chartOther = binding.chartOther

        val itemsDongle: LinkedTreeMap<String, MileageStatisticsResponse> = Gson().fromJson(
            jsonObjectDongle.toString(),
            object : TypeToken<Map<String, MileageStatisticsResponse>>() {}.type
        )
        // Parsed the same way as the first source. Its week keys are looked up with the same local
        // key below.
        val itemsDortelor: LinkedTreeMap<String, MileageStatisticsResponse> = Gson().fromJson(
            jsonObjectDortelor.toString(),
            object : TypeToken<Map<String, MileageStatisticsResponse>>() {}.type
        )
        val currentDay = Calendar.getInstance().get(Calendar.WEEK_OF_YEAR)
        Log.e("WEEKNO", currentDay.toString())
        val local = if (weekNo != 0) weekNo else currentDay

        // This starting value is always replaced at the maxOrNull line below.
        var maxKm: Double? = 0.0
        val list: ArrayList<BarData> = ArrayList()
        BarData()
        val listOther: ArrayList<BarData> = ArrayList()
        BarData()
        val itemsDongleForWeek = itemsDongle[local.toString()]

        // A week missing from either source becomes an empty map, so the loop still builds seven
        // bars, each 0 where neither source has a record.
        val itemsDongleForMonth = itemsDongleForWeek?.items ?: LinkedTreeMap()
        val statisticsDortelor = itemsDortelor[local.toString()]
        val itemsDortelorForWeek = statisticsDortelor?.items ?: LinkedTreeMap()

        // The maximum is taken over the per-day sums of both sources drawn in `chart`.
        maxKm = (itemsDongleForMonth.keys + itemsDortelorForWeek.keys).map { (itemsDongleForMonth[it]?.distance ?: 0.0) + (itemsDortelorForWeek[it]?.distance ?: 0.0) }.maxOrNull()

        val groupedMapDongle = itemsDongleForMonth.toSortedMap(
            compareBy({ it.length }, { it })
        )
        val groupedMapDortelor = itemsDortelorForWeek.toSortedMap(
            compareBy({ it.length }, { it })
        )

        val shortWeekdays = DateFormatSymbols.getInstance(
            Locale(
                MoblyPrefHelper(MoblyApp.instance.appContext).userLanguageCode
            )
        ).shortWeekdays
        // Uses the same Monday-first label mapping as the single-source builder. chart gets the
        // summed distance under the weekday label; chartOther gets the Dortelor distance with an
        // empty label. For example, 40 and 15 give bars of 55 and 15.
        for(i in 1..7){
            when(i){
                (1) -> {
                    val mileageDongle = itemsDongleForMonth[ i.toString() ]
                    val mileageDortelor = itemsDortelorForWeek[ i.toString() ]
                    val millageTotal = (mileageDongle?.distance?.toFloat() ?: 0f) + (mileageDortelor?.distance?.toFloat() ?: 0f)
                    list.add(BarData(shortWeekdays[2], millageTotal, "")  )
                    val millageOther = (mileageDortelor?.distance?.toFloat() ?: 0f)
                    listOther.add(BarData("", millageOther,"") )
                }
                (2) -> {
                    val mileageDongle = itemsDongleForMonth[ i.toString() ]
                    val mileageDortelor = itemsDortelorForWeek[ i.toString() ]
                    val millageTotal = (mileageDongle?.distance?.toFloat() ?: 0f) + (mileageDortelor?.distance?.toFloat() ?: 0f)
                    list.add(BarData(shortWeekdays[3], millageTotal, "")  )
                    val millageOther = (mileageDortelor?.distance?.toFloat() ?: 0f)
                    listOther.add(BarData("", millageOther,"") )
                }
                (3) -> {
                    val mileageDongle = itemsDongleForMonth[ i.toString() ]
                    val mileageDortelor = itemsDortelorForWeek[ i.toString() ]
                    val millageTotal = (mileageDongle?.distance?.toFloat() ?: 0f) + (mileageDortelor?.distance?.toFloat() ?: 0f)
                    list.add(BarData(shortWeekdays[4], millageTotal, "")  )
                    val millageOther = (mileageDortelor?.distance?.toFloat() ?: 0f)
                    listOther.add(BarData("", millageOther,"") )
                }
                (4) -> {
                    val mileageDongle = itemsDongleForMonth[ i.toString() ]
                    val mileageDortelor = itemsDortelorForWeek[ i.toString() ]
                    val millageTotal = (mileageDongle?.distance?.toFloat() ?: 0f) + (mileageDortelor?.distance?.toFloat() ?: 0f)
                    list.add(BarData(shortWeekdays[5], millageTotal, "")  )
                    val millageOther = (mileageDortelor?.distance?.toFloat() ?: 0f)
                    listOther.add(BarData("", millageOther,"") )
                }
                (5) -> {
                    val mileageDongle = itemsDongleForMonth[ i.toString() ]
                    val mileageDortelor = itemsDortelorForWeek[ i.toString() ]
                    val millageTotal = (mileageDongle?.distance?.toFloat() ?: 0f) + (mileageDortelor?.distance?.toFloat() ?: 0f)
                    list.add(BarData(shortWeekdays[6], millageTotal, "")  )
                    val millageOther = (mileageDortelor?.distance?.toFloat() ?: 0f)
                    listOther.add(BarData("", millageOther,"") )
                }
                (6) -> {
                    val mileageDongle = itemsDongleForMonth[ i.toString() ]
                    val mileageDortelor = itemsDortelorForWeek[ i.toString() ]
                    val millageTotal = (mileageDongle?.distance?.toFloat() ?: 0f) + (mileageDortelor?.distance?.toFloat() ?: 0f)
                    list.add(BarData(shortWeekdays[7], millageTotal, "")  )
                    val millageOther = (mileageDortelor?.distance?.toFloat() ?: 0f)
                    listOther.add(BarData("", millageOther,"") )
                }
                (7) -> {
                    val mileageDongle = itemsDongleForMonth[ i.toString() ]
                    val mileageDortelor = itemsDortelorForWeek[ i.toString() ]
                    val millageTotal = (mileageDongle?.distance?.toFloat() ?: 0f) + (mileageDortelor?.distance?.toFloat() ?: 0f)
                    list.add(BarData(shortWeekdays[1], millageTotal, "")  )
                    val millageOther = (mileageDortelor?.distance?.toFloat() ?: 0f)
                    listOther.add(BarData("", millageOther,"") )
                }
            }
        }

        // maxKm is null only when neither week map has any day key, which skips the labels and
        // click handler. Sums are rounded like single values: 80 + 45 = 125 gives a scale of 200.
        if (maxKm != null) {
            var maxTotalKm = 0
            if (maxKm > 100){
                maxTotalKm = (maxKm - (maxKm % 100) + 100).toInt()
            } else {
                maxTotalKm = maxKm?.toInt()!!
            }
            binding.tvMaxKm.text = maxTotalKm.toString()
            binding.tvMiddleKm.text = (maxTotalKm / 2).toString()
            binding.tvMiddleUpKm.text = ((maxTotalKm + (maxTotalKm / 2)) / 2).toString()
            binding.tvMiddleDownKm.text = ((maxTotalKm / 2) / 2).toString()
            chart.setMaxValue(maxOf(maxTotalKm.toDouble(), maxKm).toFloat())
            // chartOther gets the same maximum as chart, so equal distances give equal bar heights
            // on both charts.
            chartOther.setMaxValue(maxOf(maxTotalKm.toDouble(), maxKm).toFloat())
            // Only chart responds to taps; chartOther gets no listener.
            chart.isBarCanBeClick = true
            chart.setOnBarClickedListener(object : OnBarClickedListener {
                override fun onBarClicked(index: Int, anchor: View) {
                    //create and show tooltip
                    val tooltip = MoblyToolTip.Builder(activity)
                        .anchorView(anchor)
                        .dismissOnOutsideTouch(true)
                        .dismissOnInsideTouch(true)
                        .modal(true)
                        .onDismissListener(object : MoblyToolTip.OnDismissListener {
                            override fun onDismiss(tip: MoblyToolTip) {
                                chart.deselectBar(index)
                            }
                        })
                        .gravity(Gravity.TOP)
                        .arrowDrawable(resources.getDrawable(R.drawable.arrow_down_no_border))
                        .contentView(R.layout.single_trip_info)
                        .focusable(true)
                        .build()
                    //set data to views
                    val tvTripKm: AppCompatTextView = tooltip.findViewById(R.id.tv_trip_km)
                    val tvTripKmDortelor: AppCompatTextView = tooltip.findViewById(R.id.tv_trip_km_dortelor)
                    val tvTripDuration: AppCompatTextView = tooltip.findViewById(R.id.tv_trip_duration)
                    val tvTripDurationDortelor: AppCompatTextView = tooltip.findViewById(R.id.tv_trip_duration_dortelor)
                    val tvTotalCost: AppCompatTextView = tooltip.findViewById(R.id.tv_total_cost)

                    // Both lookups use the same day key, and either result may be null.
                    val itemDongle = itemsDongleForMonth[(index+1).toString()]
                    val itemDortelor = itemsDortelorForWeek[(index+1).toString()]

                    if ( itemDongle != null) {
                        // Cost comes only from the first source's record. When only a Dortelor
                        // record exists, the cost view keeps whatever the layout gives it.
                        tvTotalCost.text = "€${itemDongle?.cost.toString().replace(".", ",")}"
                        val formatter = DecimalFormat("##")
                        formatter.roundingMode = RoundingMode.DOWN
                        var days = "0"
                        var hours = "0"
                        var minutes: String
                        if (itemDongle.duration / 3600 / 24 > 1){
                            days = formatter.format(itemDongle.duration / 3600 / 24)
                            hours = formatter.format((itemDongle.duration % (24 * 60)) / 60)
                        } else if (itemDongle.duration / 3600 >= 1){
                            hours = formatter.format(itemDongle.duration / 3600)
                        }
                        minutes = DecimalFormat("##").format(Math.round((itemDongle.duration % 3600 / 60)))
                        if(days == "0"){
                            tvTripDuration.text =  "$hours${getString(R.string.hour_short)} ${minutes}m"
                        } else {
                            tvTripDuration.text =  "${days}d $hours${getString(R.string.hour_short)} ${minutes}m"
                        }
                        tvTripKm.text = "${Math.round(itemDongle.distance)} km"
                    }

                    // The Dortelor record gets the same duration and distance formatting, written
                    // to the second set of tooltip views.
                    if(itemDortelor != null){
                        val formatter = DecimalFormat("##")
                        formatter.roundingMode = RoundingMode.DOWN
                        var days = "0"
                        var hours = "0"
                        var minutes: String
                        if (itemDortelor.duration / 3600 / 24 > 1){
                            days = formatter.format(itemDortelor.duration / 3600 / 24)
                            hours = formatter.format((itemDortelor.duration % (24 * 60)) / 60)
                        } else if (itemDortelor.duration / 3600 >= 1){
                            hours = formatter.format(itemDortelor.duration / 3600)
                        }
                        minutes = DecimalFormat("##").format(Math.round((itemDortelor.duration % 3600 / 60)))
                        if(days == "0"){
                            tvTripDurationDortelor.text =  "$hours${getString(R.string.hour_short)} ${minutes}m"
                        } else {
                            tvTripDurationDortelor.text =  "${days}d $hours${getString(R.string.hour_short)} ${minutes}m"
                        }
                        tvTripKmDortelor.text = "${Math.round(itemDortelor.distance)} km"
                    }

                    // The tooltip shows when either source has a record for the tapped day.
                    if (itemDongle != null || itemDortelor != null){
                        tooltip.show()
                    }

                }
            })
        }
        binding.bottomLabelsMonthly.visibility = View.GONE
        chart.setDataList(list)
        chart.build(true)
        // chartOther is filled and built after chart, so both are drawn before the dashed line is
        // positioned from chart's mediumY.
        chartOther.setDataList(listOther)
        chartOther.build(true)
        binding.chart.caluculateMediumY()
        // The dashed line's position is taken from chart alone.
        if (binding.chart.noOfBars != 0) {
            val mainActivity = activity as HomeActivity
            val mediumLine = View(mainActivity)
            val params = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                MoblyUtils.convertDpToPixel(mainActivity, 3)
            )
            params.marginStart = MoblyUtils.convertDpToPixel(mainActivity, 8)
            params.marginEnd = MoblyUtils.convertDpToPixel(mainActivity, 8)
            mediumLine.setBackgroundResource(R.drawable.dashed_line)
            mediumLine.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            mediumLine.layoutParams = params
            mediumLine.y = chart.mediumY / 7
            binding.containerChart.addView(mediumLine)
        }
    }

    /**
     * Copies the arguments into fields. The cast requires "type" to be present as an Int, and a
     * missing string key becomes the text "null" through toString.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        type = arguments?.get("type") as Int
        jsonString = arguments?.get("jsonString").toString()
        otherJsonString = arguments?.get("otherJsonString").toString()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment framework adds the returned root view to
        // the container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_week_view_pager, container, false)
        return binding.root
    }

    /**
     * Reads the same keys again plus the optional weekNo and monthNo. A graph is drawn only when
     * the arguments contain "jsonString".
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bundle = this.arguments
        if(bundle != null && bundle.containsKey("jsonString")){
            jsonString = bundle.getString("jsonString").toString()
            otherJsonString = bundle.getString("otherJsonString").toString()
            type = bundle.getInt("type")

            if(bundle.containsKey("weekNo")){
                weekNo = bundle.getInt("weekNo")
            }
            if(bundle.containsKey("monthNo")){
                monthNo = bundle.getInt("monthNo")
            }

            if(type == 0) {
                // otherJsonString must parse as a JSON object. An empty object has length 0 and
                // selects the single-source graph; anything else selects the two-source graph.
                if(JSONObject(otherJsonString).length() == 0)
                    createDongleWeeklyGraph(JSONObject(jsonString), weekNo)
                else{
                    createWeeklyGraph(JSONObject(jsonString), JSONObject(otherJsonString), weekNo)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Stores only type and the two JSON strings, so a fragment made here shows the current
         * week unless the caller adds "weekNo" to its arguments.
         */
        fun newInstance(type: Int, jsonString: String, otherJsonString: String): WeeklyChartFragment{
            val fragment = WeeklyChartFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            bundle.putString("jsonString", jsonString)
            bundle.putString("otherJsonString", otherJsonString)
            // The arguments are set before the fragment is attached, so onCreate and onViewCreated
            // can read them.
            fragment.arguments = bundle
            return fragment
        }
    }

}
