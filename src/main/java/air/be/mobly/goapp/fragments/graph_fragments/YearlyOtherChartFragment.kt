/*
 * Draws a yearly bar chart of distance per trip type from a JSON string passed in the fragment
 * arguments. newInstance stores the type and the JSON in a Bundle, and onCreate and onViewCreated
 * read them back. Only when type is 2 and the JSON is non-empty does onViewCreated call
 * createYearlyGraph. That method parses the JSON with Gson, sums item distances for each trip
 * type, scales the axis labels to the largest bar and attaches a tooltip to bar clicks. The
 * binding is set in onCreateView, which runs before onViewCreated, so it is ready when the graph
 * is built.
 */
package air.be.mobly.goapp.fragments.graph_fragments

import air.be.mobly.goapp.MoblyApp
import air.be.mobly.goapp.R
import air.be.mobly.goapp.databinding.LayoutYearOtherViewPagerBinding
import air.be.mobly.goapp.models.MileageStatisticsResponse
import air.be.mobly.goapp.viewUtils.MoblyToolTip
import air.be.mobly.goapp.viewUtils.chart.BarData
import air.be.mobly.goapp.viewUtils.chart.ChartProgressBar
import air.be.mobly.goapp.viewUtils.chart.OnBarClickedListener

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.reflect.TypeToken

import org.json.JSONObject

class YearlyOtherChartFragment : Fragment() {
    /**
     * Decides whether a graph is drawn; onViewCreated builds the chart only for the value 2.
     */
    var type = 0

    lateinit var binding: LayoutYearOtherViewPagerBinding

    var weekNo = 0
    var monthNo = 0

    lateinit var statistics: MileageStatisticsResponse
    var jsonString = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the values stored by newInstance; onViewCreated reads the same keys again before
        // drawing.
        type = arguments?.get("type") as Int
        jsonString = arguments?.get("jsonString").toString()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_year_other_view_pager, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let { bundle ->
            if (bundle.containsKey("jsonString")) {
                jsonString = bundle.getString("jsonString").toString()
                type = bundle.getInt("type")
                // An empty string is skipped here because JSONObject("") throws a JSONException.
                if (type == 2 && jsonString.isNotEmpty()) {
                    createYearlyGraph(JSONObject(jsonString))
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @SuppressLint("SetTextI18n")
    fun createYearlyGraph(jsonObject: JSONObject) {
        //yearly other
        val chartOther = binding.chartOther
        // Each top-level key is a trip type mapping to an inner string-keyed map; only the inner
        // entry "0" is used below.
        val maResponse = Gson().fromJson<LinkedTreeMap<String, LinkedTreeMap<String, MileageStatisticsResponse>>>(
            jsonObject.toString(), object : TypeToken<LinkedTreeMap<String, LinkedTreeMap<String, MileageStatisticsResponse>>>() {}.type)
        var distance = 0.0
        var floatValue: Float
        BarData()
        val dataList = ArrayList<BarData>()
        for ((key, value) in maResponse) {
            // each bar shows the distance of its own trip type
            distance = 0.0
            // The items of entry "0" are iterated as a map, and each value contributes its
            // distance to the total.
            val valueMap = maResponse[key]?.get("0")?.items
            if (valueMap != null) {
                for ((key, value) in valueMap) {
                    valueMap[key]?.let { distance += it.distance }
                }
            }
            // Types with no "0" entry or no items get no bar; a type whose items sum to zero still
            // gets a bar.
            if (!(valueMap?.size == 0 || valueMap == null)) {
                // Maps each trip type to a bar title, so "flight" becomes "airplane" and
                // "motorcycle" becomes "scooter". The click handler maps these titles back to
                // labels, so the two lists must stay in step. Unknown types get "question-small"
                // and show as other.
                when (key) {
                    "biking" -> {
                        dataList.add(BarData("bike", distance.toFloat(), ""))
                    }
                    "flight" -> {
                        dataList.add(BarData("airplane", distance.toFloat(), ""))
                    }
                    "subway" -> {
                        dataList.add(BarData("metro", distance.toFloat(), ""))
                    }
                    "bus" -> {
                        dataList.add(BarData("bus", distance.toFloat(), ""))
                    }
                    "car" -> {
                        dataList.add(BarData("car", distance.toFloat(), ""))
                    }
                    "boat" -> {
                        dataList.add(BarData("boat", distance.toFloat(), ""))
                    }
                    "tram" -> {
                        dataList.add(BarData("tram", distance.toFloat(), ""))
                    }
                    "ferry"->{
                        dataList.add(BarData("ferry", distance.toFloat(), ""))
                    }
                    "train" -> {
                        dataList.add(BarData("train", distance.toFloat(), ""))
                    }
                    "motorcycle" -> {
                        dataList.add(BarData("scooter", distance.toFloat(), ""))
                    }
                    "walking" -> {
                        dataList.add(BarData("walk", distance.toFloat(), ""))
                    }
                    "running" -> {
                        dataList.add(BarData("run", distance.toFloat(), ""))
                    }
                    else -> {
                        dataList.add(BarData("question-small", distance.toFloat(), ""))
                    } /* else is for other */
                }
            }
        }
        /** Calculate Max Value of Chart */
        val yearlyOtherKm: Float? = dataList.map { it.barValue }.maxOrNull()
        chartOther.dataList = dataList
        if (yearlyOtherKm != null) {
            // Values above 100 round up to a multiple of 100 and always add some headroom. For
            // example, 234 becomes 100 - 34 + 234 = 300, and exactly 200 becomes 300. Values of
            // 100 or less are used as they are.
            floatValue = if (yearlyOtherKm > 100f) (100f - yearlyOtherKm % 100f + yearlyOtherKm)
            else yearlyOtherKm
            // With a maximum of 300 the labels read 300, 225, 150 and 75, using integer division
            // on the truncated value.
            binding.tvMaxKm.text = "${floatValue.toInt()}"
            binding.tvMiddleKm.text = "${floatValue.toInt() / 2}"
            binding.tvMiddleUpKm.text = "${(floatValue.toInt() + floatValue.toInt() / 2) / 2}"
            binding.tvMiddleDownKm.text = "${floatValue.toInt() / 2 / 2}"
            // Sets the scale that bar heights are drawn against, so bars stay below the rounded
            // maximum.
            chartOther.maxValue = floatValue
            chartOther.isBarCanBeClick = true
            chartOther.onBarClickedListener = object : OnBarClickedListener {
                override fun onBarClicked(index: Int, view: View) {
                    // Builds a modal tooltip above the tapped bar that closes on any touch, inside
                    // or outside it.
                    val tip = MoblyToolTip.Builder(activity)
                            .anchorView(view)
                            .dismissOnOutsideTouch(true)
                            .dismissOnInsideTouch(true)
                            .modal(true)
                            .onDismissListener(object : MoblyToolTip.OnDismissListener {
                                override fun onDismiss(dismissedTip: MoblyToolTip?) {
                                    // Clears the highlight of the clicked bar once its tooltip
                                    // closes.
                                    chartOther.deselectBar(index)
                                }
                            })
                            .gravity(Gravity.TOP)
                            .arrowDrawable(resources.getDrawable(R.drawable.arrow_down_no_border))
                            .contentView(R.layout.single_other_trip_info)
                            .focusable(true)
                            .build()
                    // These views come from the single_other_trip_info content layout set on the
                    // tooltip.
                    val tvTripLabel: AppCompatTextView = tip.findViewById(R.id.tv_trip_label)
                    val tvTripKm: AppCompatTextView = tip.findViewById(R.id.tv_trip_km)
                    // The index matches dataList order because the same list was handed to the
                    // chart.
                    dataList[index].let { barData ->
                        var barTitle = when (barData.barTitle) {
                            "airplane" -> MoblyApp.instance.appContext.resources.getString(R.string.trip_type_flight)
                            "bus" -> MoblyApp.instance.appContext.resources.getString(R.string.trip_type_bus)
                            "car" -> MoblyApp.instance.appContext.resources.getString(R.string.trip_type_car)
                            "metro" -> MoblyApp.instance.appContext.resources.getString(R.string.trip_type_metro)
                            "bike" -> MoblyApp.instance.appContext.resources.getString(R.string.trip_type_bike)
                            "scooter" -> MoblyApp.instance.appContext.resources.getString(R.string.trip_type_moto)
                            "train" -> MoblyApp.instance.appContext.resources.getString(R.string.trip_type_train)
                            "run" -> MoblyApp.instance.appContext.resources.getString(R.string.trip_type_run)
                            "tram" -> MoblyApp.instance.appContext.resources.getString(R.string.trip_type_tram)
                            "boat" -> MoblyApp.instance.appContext.resources.getString(R.string.trip_type_boat)
                            "ferry" -> MoblyApp.instance.appContext.resources.getString(R.string.trip_type_ferry)
                            "walk" -> MoblyApp.instance.appContext.resources.getString(R.string.trip_type_walk)
                            else -> MoblyApp.instance.appContext.resources.getString(R.string.trip_type_other)
                        }
                        // The localized type name is followed by a fixed English suffix.
                        tvTripLabel.text = "$barTitle distance"
                        // Math.round on a Float returns an Int, so 12.5 km shows as 13 km.
                        tvTripKm.text = "${Math.round(barData.barValue)} km"
                        tip.show()
                    }
                }
            }
        }
        // The monthly bottom labels do not apply to this yearly view.
        binding.bottomLabelsMonthly.visibility = View.GONE
        // Runs after the data list and max value are set, and also runs when there are no bars.
        chartOther.build(true)
    }

    companion object {
        /**
         * Stores type and JSON under the keys that onCreate and onViewCreated read back.
         */
        fun newInstance(type: Int, jsonString: String): YearlyOtherChartFragment {
            val args = Bundle()
            val fragment = YearlyOtherChartFragment()
            args.putInt("type", type)
            args.putString("jsonString", jsonString)
            fragment.arguments = args
            return fragment
        }
    }
}
