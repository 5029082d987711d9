package air.be.mobly.goapp.fragments

import air.be.mobly.goapp.MoblyAnalytics
import air.be.mobly.goapp.MoblyApp
import air.be.mobly.goapp.MoblyUtils
import air.be.mobly.goapp.R
import air.be.mobly.goapp.activities.HomeActivity
import air.be.mobly.goapp.activities.NoNotificationsActivity
import air.be.mobly.goapp.activities.NotificationCenterActivity
import air.be.mobly.goapp.activities.car_and_dongle.AddEditCarActivity
import air.be.mobly.goapp.databinding.FragmentHomeBinding
import air.be.mobly.goapp.models.car.DongleDTCEvent
import air.be.mobly.goapp.models.notifications.NotificationModel
import air.be.mobly.goapp.models.trips.SingleTrip
import air.be.mobly.goapp.viewUtils.dialog.MoblyDialogView
import android.content.Intent
import android.os.Bundle
import android.text.format.DateFormat
import android.util.Log
import android.widget.LinearLayout
import com.airbnb.lottie.LottieAnimationView
import com.dbflow5.StringUtils
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.gson.JsonObject
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.Calendar
import org.json.JSONObject

// Home dashboard: navigation to trips and notifications, the time-ago formatting
// and the display of the last trip. loadNotifications() is declared with the class's other members.
class FragmentHome : BaseFragment(), OnMapReadyCallback {

    companion object {
        fun newInstance(): FragmentHome {
            val home = FragmentHome()
            // An empty arguments bundle is attached.
            home.arguments = Bundle()
            return home
        }
    }

    lateinit var binding: FragmentHomeBinding
    lateinit var mProgressInsuranceBar: LottieAnimationView
    lateinit var mProgressBlog: LottieAnimationView
    lateinit var mProgressTrip: LottieAnimationView

    lateinit var mProgressStatistics: LottieAnimationView
    lateinit var homeData: JsonObject

    private var hasBaseline: Boolean = false
    var activeDTCEvents = arrayListOf<DongleDTCEvent>()
    private var hasLoadedBlog = false
    var notifications = arrayListOf<NotificationModel>()

    fun llTripInfo() {
        val params = JSONObject()
        params.put("cta go to trips", "")
        MoblyAnalytics.log("visit dashboard", params)

        // Skipped while detached; the cast requires a HomeActivity host.
        if (activity != null) {
            (activity as HomeActivity).goToTripsTab()
        }
    }

    fun openNotifications() {
        if (notifications.isNotEmpty()) {
            val params = JSONObject()
            params.put("cta go to push notifications", "")
            MoblyAnalytics.log("visit dashboard", params)
            val notificationCustomIntent =
                Intent(activity, NotificationCenterActivity::class.java)
            notificationCustomIntent.putParcelableArrayListExtra("notifs", notifications)
            // The list is passed in full; request code 789 identifies the result.
            startActivityForResult(notificationCustomIntent, 789)
        } else {
            // An empty list opens a separate screen instead of an empty notification center.
            startActivity(Intent(activity, NoNotificationsActivity::class.java))
        }
    }

    fun formatTimeAgo(neededTimeMilis: Long): String {
        val currentCal = Calendar.getInstance()
        val needeCal = Calendar.getInstance()
        needeCal.timeInMillis = neededTimeMilis
        if (needeCal.get(Calendar.YEAR) == currentCal.get(Calendar.YEAR)) {
            if (needeCal.get(Calendar.MONTH) == currentCal.get(Calendar.MONTH)) {
                if (currentCal.get(Calendar.DAY_OF_MONTH) == needeCal.get(Calendar.DAY_OF_MONTH)) {
                    // Same calendar day: the elapsed seconds are floored to whole hours, so 90
                    // minutes shows "1 h" and 59 minutes shows "59 min".
                    val diff =
                        (currentCal.time.time - needeCal.time.time).div(1000)
                    val minutes = diff.div(60)
                    val hours = minutes.div(60)

                    if (hours > 0) {
                        return hours.toString() + " h"
                    } else {
                        return minutes.toString() + " min"
                    }


                } else if (currentCal.get(Calendar.DAY_OF_MONTH) - needeCal.get(Calendar.DAY_OF_MONTH) == 1) {
                    return MoblyApp.instance.appContext.resources.getString(R.string.time_yesterday) + ", " + DateFormat.format(
                        "hh:mm",
                        needeCal
                    )
                } else {
                    val longDate = DateFormat.format("dd MMMM", needeCal)
                    return longDate.toString()
                }
            } else {
                val longDate = DateFormat.format("dd MMMM", needeCal)
                return longDate.toString()
            }
        } else {
            val longDate = DateFormat.format("dd MMMM yyyy", needeCal)
            return longDate.toString()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Notifications are reloaded on becoming visible only once hasLoadedBlog is set.
        if (isVisibleToUser && hasLoadedBlog) loadNotifications()
    }

    fun showLastTrip(trip: SingleTrip) {

        Log.e("TRIP ID", trip.id.toString())
        Log.e("TRIP START", trip.startAt.toString())
        Log.e("TRIP ENT", trip.endAt.toString())

        val from = trip.geocoding?.startGeocodingLocation?.city + " - " +
                trip.geocoding?.endGeocodingLocation?.city
        // The distance keeps at most one decimal, e.g. 12.34 becomes "12.3", using the locale's
        // separator.
        val km = DecimalFormat("##.#").format(trip.distance)
        binding.tvTripKm.text = "$km km"

        var hours = "0"

        // Duration is taken as seconds. Whole hours are truncated rather than rounded, and only
        // from 3600 s up. For example, 5430 s gives 1.508 h, shown as "1", and the remainder 1830
        // s is 30.5 min, rounded to "31", so the result is "1h 31m".
        if ((trip.duration / 3600.0) >= 1) {
            val decimalFormat = DecimalFormat("##")
            decimalFormat.roundingMode = RoundingMode.DOWN
            hours = decimalFormat.format(trip.duration / 3600.0)
        }

        val minutes = DecimalFormat("##").format(Math.round((trip.duration % 3600) / 60.toDouble()))

        if (hours == "0") {
            binding.tvTripDuration.text = "${minutes}m"
        } else {
            binding.tvTripDuration.text =
                "${hours}${MoblyApp.instance.appContext.resources.getString(R.string.hour_short)} ${minutes}m"
        }

        val calendar = Calendar.getInstance()
        calendar.time = trip.startAt?.let { MoblyUtils.getDateWithIsoFormat(it) }
        var startHour = calendar.get(Calendar.HOUR_OF_DAY)
        var startMinuts = calendar.get(Calendar.MINUTE)

        val startHoursAndMinutes = String.format("%02d:%02d", startHour, startMinuts)

        calendar.time = trip.endAt?.let { MoblyUtils.getDateWithIsoFormat(it) }
        // The start variables are reused here for the end time.
        startHour = calendar.get(Calendar.HOUR_OF_DAY)
        startMinuts = calendar.get(Calendar.MINUTE)
        binding.tvLastTripDetails.text =
            "$from, ${startHoursAndMinutes} - ${String.format("%02d:%02d", startHour, startMinuts)}"

        val activeCar = getCurrentCar()
        // Without a car or its model there is no cost, so an "i" badge in a 20dp blue circle opens
        // a dialog that leads to car setup.
        if (activeCar == null || !StringUtils.isNotNullOrEmpty(activeCar.model)) {

            binding.tvTotalCost.text = "i"
            binding.tvTotalCost.setTextColor(
                MoblyApp.instance.appContext.resources.getColor(
                    R.color.white
                )
            )
            binding.tvTotalCost.setBackgroundDrawable(
                MoblyApp.instance.appContext.resources.getDrawable(
                    R.drawable.blue_circle
                )
            )
            val params = LinearLayout.LayoutParams(
                MoblyUtils.convertDpToPixel(MoblyApp.instance.appContext, 20),
                MoblyUtils.convertDpToPixel(MoblyApp.instance.appContext, 20)
            )

            binding.tvTotalCost.layoutParams = params

            binding.tvTotalCost.setOnClickListener {
                activity?.supportFragmentManager?.beginTransaction()?.let {
                    MoblyDialogView.newInstance(
                        MoblyApp.instance.appContext.resources.getString(R.string.trips_nocost_alert_title),
                        MoblyApp.instance.appContext.resources.getString(R.string.trips_nocost_alert_info),
                        19
                    )
                        .apply {

                            setOnClickCallback(object : MoblyDialogView.OnClickCallback {
                                override fun onSetCarModelClick() {
                                    this@FragmentHome.startActivity(
                                        Intent(
                                            this@FragmentHome.activity,
                                            AddEditCarActivity::class.java
                                        )
                                    )
                                }
                            })
                            it.add(this, null)
                            // Allows the commit after the state has been saved, without throwing;
                            // the dialog may then be lost on restore.
                            it.commitAllowingStateLoss()
                        }
                }
            }


        } else {
            if (StringUtils.isNotNullOrEmpty(trip.cost))
                // The cost's decimal point is shown as a comma after the euro sign.
                binding.tvTotalCost.text = "€${trip.cost?.replace(".", ",")}"
            else
                binding.tvTotalCost.text = "-"

            // Replaces any dialog listener left by an earlier call for a trip with no car model.
            binding.tvTotalCost.setOnClickListener { }
        }
    }

}
