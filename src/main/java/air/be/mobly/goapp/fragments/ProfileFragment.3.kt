package air.be.mobly.goapp.fragments

import air.be.mobly.goapp.MoblyApp
import air.be.mobly.goapp.R
import air.be.mobly.goapp.databinding.FragmentProfileBinding
import air.be.mobly.goapp.models.MileageStatisticsResponse
import androidx.fragment.app.Fragment
import com.google.gson.JsonObject
import java.math.RoundingMode
import java.text.DecimalFormat

class ProfileFragment : Fragment() {
    lateinit var binding: FragmentProfileBinding
    var monthlyGroupedJson: JsonObject? = null
    var donglesResponseBody: JsonObject? = null

    /**
     * Replaces the incoming duration and distance with sums over statistics.items, writing into
     * the passed object; with null items both stay 0.
     */
    fun showOtherTripTotals(statistics: MileageStatisticsResponse, type: Int) {
        val pager = binding.pager
        // Only the page the pager shows is updated; calls for any other type are dropped.
        if (type != pager.currentItem) {
            return
        }

        // Totals are summed from the per-item statistics
        statistics.duration = 0.0
        statistics.distance = 0.0
        statistics.items?.forEach { (_, dto) ->
            statistics.duration += dto.duration
            statistics.distance += dto.distance
        }

        val format = DecimalFormat("##")
        // DOWN truncates, so 1.9 days shows as 1 day, not 2.
        format.roundingMode = RoundingMode.DOWN
        var tripTimeDays = "0"
        var tripTimeHours = "0"

        // Duration is in seconds
        if ((statistics.duration / 3600 / 24) > 1)
        {
            // Days need more than one full day: 129600 s gives 1d 12h, while 86400 s shows as 24
            // hours.
            tripTimeDays = format.format(statistics.duration / 3600 / 24)
            tripTimeHours = format.format((statistics.duration % (3600 * 24)) / 3600)
        }
        else if ((statistics.duration / 3600) >= 1)
            tripTimeHours = format.format((statistics.duration / 3600))

        // Minutes come from what is left of the hour: 5400 s gives 30m beside 1 hour; under an
        // hour the hours stay "0".
        var tripTimeMinutes = DecimalFormat("##").format(Math.round((statistics.duration % 3600) / 60)).toString()

        if (tripTimeDays == "0")
            binding.tvTripDurationTotalOther.text = tripTimeHours + MoblyApp.instance.appContext.resources.getString(R.string.hour_short) + " " + tripTimeMinutes + "m"
        else
            binding.tvTripDurationTotalOther.text = tripTimeDays + "d " + tripTimeHours + MoblyApp.instance.appContext.resources.getString(R.string.hour_short) + " " + tripTimeMinutes + "m"

        binding.tvTripKmTotalOther.text = Math.round(statistics.distance).toString() + " km"
    }

    /**
     * Uses duration and distance as received, without summing items, and fills the regular and
     * Dongle views with the same text.
     */
    fun showTripTotals(statistics: MileageStatisticsResponse, type: Int) {
        val pager = binding.pager
        if (type != pager.currentItem) {
            return
        }

        // The decimal point becomes a comma: 12.5 shows as €12,5.
        val totalCost = statistics.cost.toString().replace(".", ",")

        binding.tvTotalCostTotal.text = "€$totalCost"
        binding.tvTotalCostTotalDongle.text = "€$totalCost"

        val format = DecimalFormat("##")
        format.roundingMode = RoundingMode.DOWN
        var tripTimeDays = "0"
        var tripTimeHours = "0"

        // Duration is in seconds
        if ((statistics.duration / 3600 / 24) > 1)
        {
            tripTimeDays = format.format(statistics.duration / 3600 / 24)
            tripTimeHours = format.format((statistics.duration % (3600 * 24)) / 3600)
        }
        else if ((statistics.duration / 3600) >= 1)
            tripTimeHours = format.format((statistics.duration / 3600))

        val tripTimeMinutes = DecimalFormat("##").format(Math.round((statistics.duration % 3600) / 60)).toString()

        if (tripTimeDays == "0") {
            binding.tvTripDurationTotal.text = tripTimeHours + MoblyApp.instance.appContext.resources.getString(R.string.hour_short) + " " + tripTimeMinutes + "m"
            binding.tvTripDurationTotalDongle.text = tripTimeHours + MoblyApp.instance.appContext.resources.getString(R.string.hour_short) + " " + tripTimeMinutes + "m"
        }
        else {
            binding.tvTripDurationTotal.text = tripTimeDays + "d " + tripTimeHours + MoblyApp.instance.appContext.resources.getString(R.string.hour_short) + " " + tripTimeMinutes + "m"
            binding.tvTripDurationTotalDongle.text = tripTimeDays + "d " + tripTimeHours + MoblyApp.instance.appContext.resources.getString(R.string.hour_short) + " " + tripTimeMinutes + "m"
        }

        // Rounds to the nearest km: 12.6 shows as 13 km.
        binding.tvTripKmTotal.text = Math.round(statistics.distance).toString() + " km"
        binding.tvTripKmTotalDongle.text = Math.round(statistics.distance).toString() + " km"
    }

}
