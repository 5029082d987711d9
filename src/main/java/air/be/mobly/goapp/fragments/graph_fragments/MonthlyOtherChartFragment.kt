/*
 * Draws a monthly bar chart of distance per transport mode from a JSON string kept in the fragment
 * arguments. newInstance stores the type and the JSON in a Bundle, and onCreate and onViewCreated
 * read them back. onViewCreated draws only when type is 1 and the string is not empty.
 * createMonthlyGraph parses the JSON with Gson, sums item distances for one month per mode, sets
 * the axis labels from the largest bar, and wires a tooltip to each bar. The tooltip looks bars up
 * by index in the same list handed to the chart, so the two must stay in step.
 */
package air.be.mobly.goapp.fragments.graph_fragments

import air.be.mobly.goapp.MoblyApp
import air.be.mobly.goapp.R
import air.be.mobly.goapp.databinding.LayoutMonthOtherViewPagerBinding
import air.be.mobly.goapp.models.MileageStatisticsResponse
import air.be.mobly.goapp.viewUtils.MoblyToolTip
import air.be.mobly.goapp.viewUtils.chart.BarData
import air.be.mobly.goapp.viewUtils.chart.ChartProgressBar
import air.be.mobly.goapp.viewUtils.chart.OnBarClickedListener

import android.os.Bundle
import android.util.Log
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

import java.util.Calendar

import org.json.JSONObject

class MonthlyOtherChartFragment : Fragment() {

    /**
     * Assigned in onCreateView and read by createMonthlyGraph, so the graph can only be built
     * after the view is inflated.
     */
    lateinit var binding : LayoutMonthOtherViewPagerBinding

    /**
     * Assigned inside createMonthlyGraph and captured by the bar click and dismiss listeners.
     */
    private lateinit var chart: ChartProgressBar
    var type: Int = 0
    var weekNo = 0
    /**
     * 0 selects the current month. newInstance never stores monthNo, so it stays 0 unless the
     * bundle gains that key some other way.
     */
    var monthNo = 0
    var jsonString: String = ""

    companion object {
        fun newInstance(type: Int, jsonString: String): MonthlyOtherChartFragment {
            val frag = MonthlyOtherChartFragment()
            val args = Bundle()
            args.putInt("type", type)
            args.putString("jsonString", jsonString)
            frag.arguments = args
            return frag
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Needs a bundle holding an Int under "type". If the bundle is missing, null reaches the
        // cast and the cast fails.
        type = arguments?.get("type") as Int
        jsonString = arguments?.get("jsonString").toString()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_month_other_view_pager, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Show the monthly graph when the arguments carry its data
        val arguments = this@MonthlyOtherChartFragment.arguments

        if(arguments != null) {
            if(arguments.containsKey("jsonString")) {
                jsonString = arguments.getString("jsonString").toString()
                type = arguments.getInt("type")
                if(arguments.containsKey("weekNo")) {
                    weekNo = arguments.getInt("weekNo")
                }
                if(arguments.containsKey("monthNo")) {
                    monthNo = arguments.getInt("monthNo")
                }
                // Any other type, or an empty string, leaves the chart without data.
                if(type == 1 && jsonString.isNotEmpty()) {
                    // JSONObject throws JSONException on text that is not a JSON object.
                    val jsonObject = JSONObject(jsonString)
                    createMonthlyGraph(jsonObject, monthNo)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun createMonthlyGraph(jsonObject: JSONObject, monthNo: Int) {
        if(jsonObject != null) {

            chart = binding.chartOther

            val gson = Gson()

            // The expected shape is mode key, then month number as a string, then statistics with
            // an items map, for example {"car": {"3": {"items": {...}}}}.
            val transportResponse: LinkedTreeMap<String, LinkedTreeMap<String, MileageStatisticsResponse>> =
                gson.fromJson(
                    jsonObject.toString(),
                    object : TypeToken<LinkedTreeMap<String, LinkedTreeMap<String, MileageStatisticsResponse>>>() {}.type
                )

            // Calendar.MONTH counts from 0, so adding 1 gives 1 to 12, which matches the month
            // keys.
            val currentMonth = Calendar.getInstance()
                .get(Calendar.MONTH) + 1

            Log.d("MONTHNO", currentMonth.toString())
            // A month number of 0 means the current month
            val month = if(monthNo == 0) currentMonth else monthNo

            var total: Double
            var barData = BarData()
            val dataset = mutableListOf<BarData>()
            for ((key, value) in transportResponse) {

                total = 0.0
                // A mode with no entry for the month, or with an empty items map, is skipped and
                // gets no bar.
                val data = transportResponse[key]
                val mileagesMonth = data?.get(month.toString())
                val items = mileagesMonth?.items
                if (items != null && items.size > 0) {
                    for ((key1, value1) in items) {
                        val item = items[key1]
                        if (item != null) {
                            // Each item's distance adds to the mode total. For example, items of
                            // 12.5 and 7.5 give a bar of 20.
                            total += item.distance
                        }
                    }
                    // Maps the JSON mode key to the bar title. Any key not listed gets
                    // "question-small". The tooltip below maps these titles back.
                    when (key) {
                        "biking" -> dataset.add(BarData("bike", total.toFloat(), ""))
                        "flight" -> dataset.add(BarData("airplane", total.toFloat(), ""))
                        "subway" -> dataset.add(BarData("metro", total.toFloat(), ""))
                        "bus" -> dataset.add(BarData("bus", total.toFloat(), ""))
                        "car" -> dataset.add(BarData("car", total.toFloat(), ""))
                        "boat" -> dataset.add(BarData("boat", total.toFloat(), ""))
                        "tram" -> dataset.add(BarData("tram", total.toFloat(), ""))
                        "ferry" -> dataset.add(BarData("ferry", total.toFloat(), ""))
                        "train" -> dataset.add(BarData("train", total.toFloat(), ""))
                        "motorcycle" -> dataset.add(BarData("scooter", total.toFloat(), ""))
                        "walking" -> dataset.add(BarData("walk", total.toFloat(), ""))
                        "running" -> dataset.add(BarData("run", total.toFloat(), ""))
                        else -> dataset.add(BarData("question-small", total.toFloat(), ""))
                    }

                }
            }

            // The result is null when no mode had items for the month. Axis labels and the click
            // listener are then skipped, but the empty list is still passed to the chart.
            val maxValue = dataset.map { it.barValue }.maxOrNull()

            if (maxValue != null) {
                var ceiledMaxValue = 0

                // Round values above 100 up to the next multiple of 100
                if (maxValue > 100)
                    // Adds whatever remains up to the next hundred. 237.4 gives 62.6 + 237.4 =
                    // 300. An exact 300 has remainder 0, so it moves up a whole step to 400.
                    ceiledMaxValue = ((100 - maxValue % 100) + maxValue).toInt()
                else
                    ceiledMaxValue = Math.round(maxValue)

                binding.tvMaxKm.text = ceiledMaxValue.toString()
                // The labels use integer division. For 300 they are 150, 225 and 75. For 43 they
                // are 21, (43+21)/2 = 32 and 10, so fractions are dropped.
                binding.tvMiddleKm.text = (ceiledMaxValue / 2).toString()
                binding.tvMiddleUpKm.text = ((ceiledMaxValue + ceiledMaxValue / 2) / 2).toString()
                binding.tvMiddleDownKm.text = (ceiledMaxValue / 2 / 2).toString()



                // Bars are scaled against this rounded ceiling, so the top label matches the
                // chart's full height.
                chart.setMaxValue(ceiledMaxValue.toFloat())
                chart.isBarCanBeClick = true

                chart.setOnBarClickedListener(object : OnBarClickedListener {
                    // The index is a position in the dataset, because the same list is passed to
                    // setDataList.
                    override fun onBarClicked(index: Int, view: View) {
                        val toolTip = MoblyToolTip.Builder(activity)
                            .anchorView(view)
                            .dismissOnOutsideTouch(true)
                            .dismissOnInsideTouch(true)
                            .modal(true)
                            .onDismissListener(object : MoblyToolTip.OnDismissListener {
                                override fun onDismiss(tooltip: MoblyToolTip?) {
                                    // Clears the highlight of the tapped bar when its tooltip
                                    // closes, by touch inside or outside.
                                    chart.deselectBar(index)
                                }

                            })
                            .gravity(Gravity.TOP)
                            .arrowDrawable(resources.getDrawable(R.drawable.arrow_down_no_border))
                            .contentView(R.layout.single_other_trip_info)
                            .focusable(true)
                            .build()

                        // Both views come from the single_other_trip_info content layout and are
                        // cast to AppCompatTextView.
                        val labelTextView: TextView = toolTip.findViewById(R.id.tv_trip_label) as AppCompatTextView
                        val kmTextView: TextView = toolTip.findViewById(R.id.tv_trip_km) as AppCompatTextView
                        val item = dataset[index]
                        // Turns the bar title back into a localized mode name. "question-small"
                        // and any unlisted title use the generic other label.
                        var transportType = when(item.barTitle) {
                            "airplane" -> MoblyApp.instance.appContext.resources.getString(R.string.trip_type_flight)
                            "bus" -> MoblyApp.instance.appContext.resources.getString(R.string.trip_type_bus)
                            "car" -> MoblyApp.instance.appContext.resources.getString(R.string.trip_type_car)
                            "run" -> MoblyApp.instance.appContext.resources.getString(R.string.trip_type_run)
                            "bike" -> MoblyApp.instance.appContext.resources.getString(R.string.trip_type_bike)
                            "boat" -> MoblyApp.instance.appContext.resources.getString(R.string.trip_type_boat)
                            "tram" -> MoblyApp.instance.appContext.resources.getString(R.string.trip_type_tram)
                            "walk" -> MoblyApp.instance.appContext.resources.getString(R.string.trip_type_walk)
                            "ferry" -> MoblyApp.instance.appContext.resources.getString(R.string.trip_type_ferry)
                            "metro" -> MoblyApp.instance.appContext.resources.getString(R.string.trip_type_metro)
                            "train" -> MoblyApp.instance.appContext.resources.getString(R.string.trip_type_train)
                            "scooter" -> MoblyApp.instance.appContext.resources.getString(R.string.trip_type_moto)
                            else -> MoblyApp.instance.appContext.resources.getString(R.string.trip_type_other)
                        }
                        labelTextView.text = "$transportType distance"
                        // Rounds to whole kilometres. 19.6 shows as "20 km".
                        kmTextView.text = "${Math.round(item.barValue)} km"
                        toolTip.show()
                    }
                })
            }
            // Runs even when the dataset is empty, so the chart is always given a list before
            // build.
            chart.setDataList(dataset)

            // Hides the bottom label row for the monthly view.
            binding.bottomLabelsMonthly.visibility = View.GONE

            // Called last, after the maximum value, the click setup and the data list are all set
            // on the chart.
            chart.build(true)


        }
    }
}
