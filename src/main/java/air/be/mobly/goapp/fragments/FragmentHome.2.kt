package air.be.mobly.goapp.fragments

import air.be.mobly.goapp.MoblyApp
import air.be.mobly.goapp.MoblyUtils
import air.be.mobly.goapp.R
import air.be.mobly.goapp.activities.HomeActivity
import air.be.mobly.goapp.databinding.FragmentHomeBinding
import air.be.mobly.goapp.models.BlogPostModel
import air.be.mobly.goapp.models.InsurancePolicy
import air.be.mobly.goapp.models.car.Car
import air.be.mobly.goapp.models.car.Dongle
import air.be.mobly.goapp.models.car.DongleDTCEvent
import air.be.mobly.goapp.models.notifications.NotificationModel
import air.be.mobly.goapp.models.user.User
import android.os.Bundle
import com.airbnb.lottie.LottieAnimationView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.gson.JsonObject
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

class FragmentHome : BaseFragment(), OnMapReadyCallback {
    var user: User? = null

    companion object {
        fun newInstance(): FragmentHome {
            val fragment = FragmentHome()
            // An empty Bundle keeps arguments non-null for later reads.
            fragment.arguments = Bundle()
            return fragment
        }
    }

    lateinit var binding: FragmentHomeBinding
    lateinit var blogPosts:List<BlogPostModel>

    private var todayMileage = 0.0
    private var weeklyAverage = 0.0
     var hasBaseline = false

     var fuelDistanceUnknown = false
    private var hasLoadedBlog = false

    private var hasLoadedInsurance = false
    private var car: Car? = null

  private lateinit var  donglesFromDBList:List<Dongle>

    private var homeData: JsonObject? = null
    private var dongleStatistics: JsonObject? = null

    private var insuranceActive: Boolean = true

    private var hasClassicInsurance: Boolean = false
    private var insurancePolicy: InsurancePolicy? = null



    private lateinit var progressBlog: LottieAnimationView
    private lateinit var progressInsuranceBar: LottieAnimationView
    private lateinit var progressTrip: LottieAnimationView
    private lateinit var progressStatistics: LottieAnimationView

    private var  googleMap: GoogleMap?=null

    private var activeDTCEvents: ArrayList<DongleDTCEvent> = ArrayList()
    private var notificationResponseList: ArrayList<NotificationModel> = ArrayList()


    private fun formatReceivedDate(notifModel: NotificationModel) {
        val date: Date? = if (notifModel.sentOn != null) MoblyUtils.getDateWithIsoFormat(notifModel.sentOn!!) else null
        val calendarToday: Calendar = Calendar.getInstance()
        calendarToday.time = date

        val millies = calendarToday.timeInMillis
        // Mutates the passed model in place, so callers see dateReceived without a return value.
        notifModel.dateReceived = formatTimeAgo(millies)
    }
    private fun showDiagnosticsIssues(activity: HomeActivity) {
        // Reads the activity's activeDTCEvents, not this fragment's own list. With no events
        // nothing here changes, so views keep whatever they showed before.
        if (activity.activeDTCEvents.size > 0) {
            // Several events always show the count. Battery checks are reached only with exactly
            // one event, and low battery wins over wastage.
            if (activity.activeDTCEvents.size > 1) {
                binding.tvIssuesNo.text = String.format(
                    MoblyApp.instance.appContext.resources.getString(R.string.mycar_diagnostics_issues_info_many),
                    activity.activeDTCEvents.size
                )
            } else if (activity.hasLowBattery){
                // tvIconIssue and tvIssue change only in the battery branches.
                binding.tvIconIssue.text = "battery"
                binding.tvIssue.text = resources.getString(R.string.car_battery)
                binding.tvIssuesNo.text = resources.getString(R.string.diagnostics_battery_low)
            } else if (activity.hasWastageBattery){
                binding.tvIconIssue.text = "battery"
                binding.tvIssue.text = resources.getString(R.string.car_battery)
                binding.tvIssuesNo.text = resources.getString(R.string.diagnostics_battery_wastage)
            }
            else {
                binding.tvIssuesNo.text = String.format(
                    MoblyApp.instance.appContext.resources.getString(R.string.mycar_diagnostics_issues_info_one),
                    activity.activeDTCEvents.size
                )
            }
            // Set for every non-empty event list, whichever text branch ran above.
            binding.ivDiagnosticsBack.setBackgroundResource(R.drawable.red_circle_red_border)
        }
    }
}
