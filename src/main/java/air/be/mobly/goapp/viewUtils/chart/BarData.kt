package air.be.mobly.goapp.viewUtils.chart

/**
 * One bar of a ChartProgressBar: its label under the bar, its value and the text of its pin.
 */
class BarData(var barTitle: String? = null, var barValue: Float = 0f, var pinText: String? = null)
