package air.be.mobly.goapp.fragments

import air.be.mobly.goapp.MoblyAnalytics
import air.be.mobly.goapp.MoblyApp
import air.be.mobly.goapp.R
import air.be.mobly.goapp.activities.ActionsActivity
import air.be.mobly.goapp.activities.HomeActivity
import air.be.mobly.goapp.activities.NearbyGasActivity
import air.be.mobly.goapp.activities.SettingsActivity
import air.be.mobly.goapp.databinding.FragmentHomeBinding
import air.be.mobly.goapp.events.TodayMileageEvent
import air.be.mobly.goapp.events.WeeklyStatisticsEvent
import air.be.mobly.goapp.models.car.Car
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.dbflow5.config.FlowManager
import com.dbflow5.query.SQLite
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.gson.JsonObject
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import kotlin.math.roundToInt
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class FragmentHome : BaseFragment(), OnMapReadyCallback {
    lateinit var binding: FragmentHomeBinding

    // loading
    lateinit var progressBlog: LottieAnimationView
    private lateinit var hvvpCreditCard: TextView
    private lateinit var hvvpEnterpriseCard: TextView

    private var hasBaseline = false
    private var baselineAverage = 0.0
    private var totalDistance = 0.0
    private var car: Car? = null
    private var dongleStatistics: JsonObject? = null
    private var homeData: JsonObject? = null
    private var cachedViews8: HashMap<Any, Any>? = null
    private var fuelDistanceUnknown = false
    private var hasLoadedBlog = false
    private var insuranceActive = true

    fun openProfile() {
        (activity as HomeActivity).goToProfile()
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.ASYNC)
    fun onTodayMileageEvent(event: TodayMileageEvent) {
        // Sticky events are handed over again on every register() in onStart, so the event is
        // consumed here to stop the same mileage being shown again on the next start.
        EventBus.getDefault().removeStickyEvent(event)

        if (event.distance != null) {
            val avgDistance = event.distance?.toDouble() ?: return
            hasBaseline = true
            baselineAverage = avgDistance

            // ASYNC mode runs this handler on a background thread, so views are touched only on
            // the UI thread. When the fragment is detached the update is skipped.
            activity?.runOnUiThread {
                // For example, totalDistance 40 and baseline 55 give delta -15, which shows "15km"
                // with menu_stats_info_above. A delta of exactly zero, including both values being
                // 0, shows no_data.
                val delta = totalDistance - baselineAverage

                if (delta < 0) {
                    val diff = Math.abs(delta)
                    binding.tvStatisticsDetails.text = Html.fromHtml(
                        String.format(
                            MoblyApp.instance.getAppContext().resources.getString(R.string.menu_stats_info_above),
                            "${diff.roundToInt()}km"
                        )
                    )
                } else if (delta > 0) {
                    binding.tvStatisticsDetails.text = Html.fromHtml(
                        String.format(
                            MoblyApp.instance.getAppContext().resources.getString(R.string.menu_stats_info_below),
                            "${delta.roundToInt()}km"
                        )
                    )
                } else {
                    binding.tvStatisticsDetails.text =
                        MoblyApp.instance.getAppContext().resources.getString(R.string.no_data)
                }
            }
        } else {
            // Without a distance there is no baseline, so the comparison text is hidden rather
            // than left stale.
            hasBaseline = false

            activity?.runOnUiThread {
                binding.tvStatisticsDetails.visibility = View.GONE
            }
        }
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // MapView needs its lifecycle forwarded by hand; each state call here mirrors the
        // fragment's own.
        binding.mapViewGoogle.onSaveInstanceState(outState)
    }


    override fun onStart() {
        super.onStart()
        binding.mapViewGoogle.onStart()
        hasLoadedBlog = true
        // Registering delivers any pending sticky mileage or statistics events right away.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        // Unregistered before super.onStop() so no event handler runs against a stopping fragment.
        EventBus.getDefault().unregister(this)
        super.onStop()
        binding.mapViewGoogle.onStop()
        hasLoadedBlog = false
    }


    @Subscribe(sticky = true, threadMode = ThreadMode.ASYNC)
    fun onStatisticsEvent(b: WeeklyStatisticsEvent) {

        // Consumed for the same reason as the mileage event: otherwise it is replayed on every
        // start.
        EventBus.getDefault().removeStickyEvent(b)

        // There are four cases: both sources, dongle only, Dortelor only, or neither. The last
        // case shows the retry container.
        if (b.weeklyStatisticsJson != null && b.weeklyDortelorStatisticsJson != null) {
            // dongle and dortelor
            dongleStatistics = b.weeklyStatisticsJson
            homeData = b.weeklyDortelorStatisticsJson

            activity?.runOnUiThread {
                hideAsyncLoading(progressStatistics)

                // The chart is drawn only when the activity holds trips. Otherwise the loader is
                // hidden and the containers keep their current visibility.
                if ((activity as HomeActivity).tripsList.size > 0) {
                    binding.containerChart.visibility = View.VISIBLE
                    binding.rightLabelsKm.visibility = View.VISIBLE
                    binding.containerStatisticsTryAgain.visibility = View.GONE
                    createWeeklyWithDortelorGraph(
                        JSONObject(b.weeklyStatisticsJson.toString()),
                        JSONObject(b.weeklyDortelorStatisticsJson.toString()),
                        Calendar.getInstance(Locale.ENGLISH)[Calendar.WEEK_OF_YEAR]
                    )
                }
            }
        } else if (b.weeklyStatisticsJson != null) {
            // Copied to a local so the null check above can smart-cast it.
            val weeklyStatisticsJson = b.weeklyStatisticsJson

            if (weeklyStatisticsJson != null) {
                dongleStatistics = weeklyStatisticsJson
                activity?.runOnUiThread(
                    StatisticsDisplayTask(
                        weeklyStatisticsJson, this
                    )
                )
            }

        } else if (b.weeklyDortelorStatisticsJson != null) {
            homeData = b.weeklyDortelorStatisticsJson

            activity?.runOnUiThread {
                hideAsyncLoading(progressStatistics)

                if ((activity as HomeActivity).tripsList.size > 0) {
                    binding.containerChart.visibility = View.VISIBLE
                    binding.rightLabelsKm.visibility = View.VISIBLE
                    binding.containerStatisticsTryAgain.visibility = View.GONE
                    createWeeklyWithDortelorGraph(
                        JSONObject(),
                        JSONObject(b.weeklyDortelorStatisticsJson.toString()),
                        Calendar.getInstance(Locale.ENGLISH)[Calendar.WEEK_OF_YEAR]
                    )
                }
            }
        } else {
            if (activity != null) {
                activity?.runOnUiThread {
                    hideAsyncLoading(progressStatistics)
                    binding.containerChart.visibility = View.GONE
                    binding.rightLabelsKm.visibility = View.GONE
                    binding.containerStatisticsTryAgain.visibility = View.VISIBLE
                    binding.containerStatisticsTryAgain.setOnClickListener {
                        (activity as HomeActivity).getHomeStatistics()
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.ivFooter.setOnClickListener {
            // Posted so the scroll runs after any pending layout pass.
            binding.scrollView.post { binding.scrollView.fullScroll(View.FOCUS_UP) }
        }

        binding.ivSettings.setOnClickListener {
            val json = JSONObject()
            json.put("cta go to settings", "")
            MoblyAnalytics.log("visit dashboard", json)

            startActivity(Intent(activity, SettingsActivity::class.java))
        }

        binding.ivNotification.setOnClickListener {
            openNotifications()
        }
        // The icon starts disabled, so its listener does nothing until it is enabled again.
        binding.ivNotification.isEnabled = false

        binding.containerAttention.setOnClickListener {
            val json = JSONObject()
            json.put("cta go to cta overview", "")
            MoblyAnalytics.log("visit dashboard", json)

            startActivity(Intent(activity, ActionsActivity::class.java))
        }

        binding.containerFuel.setOnClickListener {
            val json = JSONObject()
            json.put("cta navigate to fuel station", "")
            MoblyAnalytics.log("visit dashboard", json)

            startActivity(Intent(activity, NearbyGasActivity::class.java))
        }

        updateHomeViews()
        loadNotifications()

        // Every car row is loaded just to count them. The car picker is offered only when there is
        // more than one car.
        if (SQLite.select().from(Car::class)
                .queryList(FlowManager.getDatabaseForTable(Car::class.java)).size > 1
        ) {
            binding.carArrowDown.visibility = View.VISIBLE
            binding.carArrowDown.setOnClickListener { showSelectCarDialog() }
            binding.tvCarName.setOnClickListener { showSelectCarDialog() }
        } else {
            binding.carArrowDown.visibility = View.GONE
        }
    }


    companion object {
        fun newInstance(): FragmentHome {
            val fragment = FragmentHome()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }


    }
}
