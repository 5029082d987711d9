package air.be.mobly.goapp.fragments

import air.be.mobly.goapp.MoblyAnalytics
import air.be.mobly.goapp.activities.FindMyCarActivity
import air.be.mobly.goapp.activities.HomeActivity
import air.be.mobly.goapp.databinding.FragmentHomeBinding
import air.be.mobly.goapp.models.BlogPostModel
import air.be.mobly.goapp.models.InsurancePolicy
import air.be.mobly.goapp.models.car.Car
import air.be.mobly.goapp.models.car.Dongle
import air.be.mobly.goapp.models.notifications.NotificationModel
import air.be.mobly.goapp.models.user.User
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.dbflow5.StringUtils
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.gson.JsonObject
import org.json.JSONObject
import java.util.Calendar
import java.util.Locale

/**
 * Home dashboard. Its cached fields are filled from outside, and updateHomeViews redraws the
 * dashboard from them on every start.
 */
class FragmentHome : BaseFragment(), OnMapReadyCallback {
    lateinit var binding: FragmentHomeBinding
    var homeData: JsonObject? = null
    var insuranceActive = true
    var insurancePolicy: InsurancePolicy? = null
    var user: User? = null
    lateinit var donglesFromDBList: List<Dongle>
    var car: Car? = null
    var fuelDistanceUnknown = false
    var hasLoadedBlog: Boolean = false
    var googleMap: GoogleMap? = null
    var hasClassicInsurance: Boolean = false
    var hasBaseline: Boolean = false
    var hasLoadedInsurance: Boolean = false
    lateinit var progressBlog: LottieAnimationView
    lateinit var progressInsuranceBar: LottieAnimationView
    lateinit var progressStatistics: LottieAnimationView
    lateinit var progressTrip: LottieAnimationView
    var blogPosts: List<BlogPostModel>? = null
    var dongleStatistics: JsonObject? = null
    var totalDistance: Double = 0.toDouble()

    var notifications = ArrayList<NotificationModel>()

    override fun onStart() {
        super.onStart()
        // This runs on every start, so cached data is redrawn without refetching. Only missing
        // statistics and blog posts are requested from the activity.
        updateHomeViews()
    }

    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
    }

    fun updateHomeViews() {
        // This throws ClassCastException if the fragment is hosted by anything other than
        // HomeActivity.
        val activity = activity as HomeActivity

        val currentUser = activity.currentUser

        // A null user gives false. Otherwise a premium account or a non-empty polis number counts
        // as insurance.
        hasLoadedInsurance = currentUser != null && (currentUser.isPremium ||
                StringUtils.isNotNullOrEmpty(currentUser.polisNumber))

        hasClassicInsurance = activity.currentUser?.hasClassicInsurance == 1


        // if user has no insurance, show nothing of statistics
        if (!hasLoadedInsurance && !hasClassicInsurance) {
            progressInsuranceBar.visibility = View.GONE
            progressTrip.visibility = View.GONE
            progressStatistics.visibility = View.GONE
            binding.containerDiagostics.visibility = View.GONE
            binding.containerInsurance.visibility = View.GONE
            binding.containerStatistics.visibility = View.GONE
            binding.containerFindCar.visibility = View.GONE
            binding.containerTrip.visibility = View.GONE
        } else {

            showDiagnosticsIssues(activity)

            binding.containerDiagostics.setOnClickListener { openDiagnostics() }
            showAsyncLoading(progressTrip)
            showAsyncLoading(progressStatistics)

            if (insurancePolicy != null) {
                hideAsyncLoading(progressInsuranceBar)
                bindInsurance(insurancePolicy!!)
            }

            // donglesFromDBList is lateinit and must be set before onStart, or this throws.
            if (donglesFromDBList.isEmpty()) {
                hideAsyncLoading(progressStatistics)
                binding.containerDiagostics.visibility = View.GONE

            } else {
                // Only the first dongle's status is checked, and case is ignored. A null status
                // skips the disconnected handling.
                val status = donglesFromDBList[0].status?.toLowerCase()
                if (status == "disconnected") {
                    fuelDistanceUnknown = true
                    binding.tvKmFuelNo.setText("-")
                    binding.tvFuelInfo.setVisibility(View.VISIBLE)
                    binding.tvIssuesNo.setText("-")
                    binding.tvDiagnosticsInfo.setVisibility(View.VISIBLE)
                    // This replaces the diagnostics listener set above, so taps offer dongle
                    // installation instead.
                    binding.containerFuel.setOnClickListener { v -> showInstallDongleDialog(false) }
                    binding.containerDiagostics.setOnClickListener { v -> showInstallDongleDialog(false) }
                }

                if (dongleStatistics != null) {
                    hideAsyncLoading(progressStatistics)
                    if (homeData != null) {
                        // Gson objects are rebuilt as org.json objects by serialising to text and
                        // parsing again. The week number uses a fixed locale, so it doesn't depend
                        // on the device's locale.
                        createWeeklyWithDortelorGraph(
                            JSONObject(dongleStatistics.toString()),
                            JSONObject(homeData.toString()),
                            Calendar.getInstance(Locale.ENGLISH).get(Calendar.WEEK_OF_YEAR)
                        )
                    } else {
                        createWeeklyGraph(JSONObject(dongleStatistics.toString()), Calendar.getInstance(Locale.ENGLISH).get(Calendar.WEEK_OF_YEAR))
                    }
                } else {
                    // The progress animation stays visible until the activity delivers statistics.
                    activity.getHomeStatistics()
                }
            }

            // With no trips, both the trip and statistics panels switch to their no-data views.
            // The trip panel still opens the trip list when tapped.
            if (activity.tripsList.size > 0) {
                binding.containerTrip.visibility = View.VISIBLE
                binding.containerTrip.setOnClickListener { v -> goToTrips() }
            } else {
                binding.containerTripDetails.visibility = View.GONE
                binding.mapViewGoogle.visibility = View.GONE
                binding.containerTripNoData.visibility = View.VISIBLE
                binding.tvLastTripDetails.visibility = View.GONE

                binding.containerStatisticsNoData.visibility = View.VISIBLE
                binding.tvStatisticsDetails.visibility = View.GONE
                binding.rightLabelsKm.visibility = View.GONE
                binding.containerChart.visibility = View.GONE

                binding.containerTrip.setOnClickListener { v -> goToTrips() }
            }

            if (activity.hasInsurance) {
                binding.containerInsurance.visibility = View.VISIBLE
                binding.containerInsurance.setOnClickListener {
                    // The unpaid banner is dismissed once the user opens the insurance screen.
                    if (binding.containerClassicUnpaid.getVisibility() == View.VISIBLE) {
                        binding.containerClassicUnpaid.setVisibility(View.GONE)
                    }
                    openInsurance()
                }
            } else {
                binding.containerInsurance.visibility = View.GONE
            }

            if (hasClassicInsurance) {
                binding.containerInfo.visibility = View.GONE
            }

            binding.containerStatistics.setOnClickListener { openProfile() }

            binding.containerFindCar.visibility = View.VISIBLE
            binding.containerFindCar.setOnClickListener { v ->
                val analytics = JSONObject()
                analytics.put("cta go to find my car", "")
                MoblyAnalytics.log("visit dashboard", analytics)
                val intent = Intent(activity, FindMyCarActivity::class.java)
                startActivity(intent)
            }
        }

        // The blog loads whether or not the user has insurance.
        showAsyncLoading(progressBlog)

        if (blogPosts != null) {
            hideAsyncLoading(progressBlog)
            bindBlogPosts(blogPosts!!)
        } else {
            activity.getBlogPosts()
        }

        binding.containerBlog.setOnClickListener { v -> openBlog() }
    }

    companion object {

        fun newInstance(): FragmentHome {

            // Instantiate a new fragment
            val fragment = FragmentHome()

            // An empty bundle keeps arguments non-null for later reads.
            val args = Bundle()
            fragment.arguments = args

            return fragment
        }
    }
}
