/*
 * MPAndroidChart formatter for pie slices that turns values into whole numbers, adding a percent
 * sign only when the chart shows percentages.
 */
package air.be.mobly.goapp.viewUtils

import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import java.text.DecimalFormat

/**
 * Pie slice labels as whole percents ("25 %"); empty slices get no label.
 */
class MoblyPercentFormatterForPie(private val chart: PieChart?) : ValueFormatter() {
    /**
     * "##0" has no fraction digits, so 24.6 becomes "25".
     */
    private val format = DecimalFormat("##0")

    override fun getFormattedValue(value: Float): String {
        // Zero and negative slices get an empty label, so thin slices don't show "0 %".
        return if (value <= 0f) "" else format.format(value.toDouble()) + " %"
    }

    /**
     * A null chart always takes the percent path.
     */
    override fun getPieLabel(value: Float, pieEntry: PieEntry?): String {
        // Without percent values the chart hands in the raw amount, which is shown as it is.
        return if (chart != null && !chart.isUsePercentValuesEnabled && value > 0f) format.format(value.toDouble())
        else getFormattedValue(value)
    }
}
