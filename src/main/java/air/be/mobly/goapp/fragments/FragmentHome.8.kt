package air.be.mobly.goapp.fragments

import air.be.mobly.goapp.MoblyAnalytics
import air.be.mobly.goapp.MoblyApp
import air.be.mobly.goapp.R
import air.be.mobly.goapp.activities.BlogActivity
import air.be.mobly.goapp.activities.HomeActivity
import air.be.mobly.goapp.databinding.FragmentHomeBinding
import air.be.mobly.goapp.events.BatteryWastageEvent
import air.be.mobly.goapp.events.BlogPostEvent
import air.be.mobly.goapp.events.InsuranceEvent
import air.be.mobly.goapp.models.BlogPostModel
import air.be.mobly.goapp.models.InsurancePolicy
import air.be.mobly.goapp.models.car.Dongle
import air.be.mobly.goapp.models.notifications.NotificationModel
import air.be.mobly.goapp.models.notifications.NotificationResponse
import air.be.mobly.goapp.models.user.User
import air.be.mobly.goapp.network.CustomCallback
import air.be.mobly.goapp.network.MoblyRestClient
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.databinding.DataBindingUtil
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.dbflow5.config.FlowManager
import com.dbflow5.query.SQLite
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.gson.JsonObject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class FragmentHome : BaseFragment(), OnMapReadyCallback {

    lateinit var binding: FragmentHomeBinding
    private lateinit var progressTrip: LottieAnimationView
    private lateinit var progressStatistics: LottieAnimationView
    private lateinit var progressInsuranceBar: LottieAnimationView
    private lateinit var progressBlog: LottieAnimationView

    private var insurancePolicy: InsurancePolicy? = null

    private var dongles: List<Dongle>? = null
    private var user: User? = null

    private var notifications: ArrayList<NotificationModel> = ArrayList()
    private var baselineAverage = 0.0
    private var hasClassicInsurance = false
    private var blogPosts: List<BlogPostModel>? = null
    private var hasLoadedBlog = false
    private var jsonObject: JsonObject? = null

    companion object {

        fun newInstance(): FragmentHome {
            val args = Bundle()

            val fragment = FragmentHome()
            fragment.arguments = args
            return fragment
        }
    }

    fun loadNotifications() {
        MoblyRestClient(3).getUserNotifications(object : CustomCallback<NotificationResponse> {
            override fun onSuccess(responseBody: NotificationResponse) {

                if (responseBody.count > 0) {

                    // Kept notifications are both saved to the database and appended to the
                    // in-memory list.
                    for (notifModel in responseBody.results) {
                        // LEZ area notifications are neither stored nor listed here
                        if (notifModel.type != "LEZ_AREA_ANTWERP_FORBIDDEN" && notifModel.type != "LEZ_AREA_ANTWERP_ALLOWED") {
                            formatReceivedDate(notifModel)
                            notifModel.save()
                            notifications.add(notifModel)
                        }
                    }

                    binding.tvNotificationNo.visibility = View.VISIBLE

                    // The badge counts unread items across all results, including the LEZ types
                    // skipped above, plus alertCount.
                    val notifUnreadPlusIssue =
                        responseBody.results.count { it.isRead.not() } + alertCount

                    if (notifUnreadPlusIssue > 0) {
                        Handler().postDelayed({
                            binding.tvNotificationNo.text = notifUnreadPlusIssue.toString()
                            val animation =
                                AnimationUtils.loadAnimation(MoblyApp.instance.appContext, R.anim.shake)
                            binding.ivNotification.startAnimation(animation)
                        }, 150)

                    } else {
                        binding.tvNotificationNo.visibility = View.GONE
                    }

                } else {
                    // With no notifications, the badge shows only alertCount and hides when that
                    // is zero.
                    val countANdIssues =
                        alertCount

                    if (countANdIssues > 0) {
                        binding.tvNotificationNo.visibility = View.VISIBLE
                        Handler().postDelayed({
                            binding.tvNotificationNo.text = countANdIssues.toString()
                            val animation =
                                AnimationUtils.loadAnimation(MoblyApp.instance.appContext, R.anim.shake)
                            binding.ivNotification.startAnimation(animation)
                        }, 150)

                    } else {
                        binding.tvNotificationNo.visibility = View.GONE

                    }
                }
                // The icon is re-enabled on success, unauthorized and failure alike.
                binding.ivNotification.isEnabled = true
            }

            override fun onUnauthorized() {
                binding.ivNotification.isEnabled = true
            }

            override fun onFailed(throwable: Throwable) {
                binding.ivNotification.isEnabled = true
            }
        })
    }

    private class BlogDisplayTask(private var blogList: List<BlogPostModel>, private var fragment: FragmentHome) : Runnable {

        /**
         * Only the first post is shown. hasLoadedBlog is set even when the list is empty.
         */
        override fun run() {
            fragment.hideAsyncLoading(fragment.progressBlog)
            fragment.hasLoadedBlog = true
            if (blogList.isEmpty()) {
                fragment.binding.containerBlogDetails.visibility = View.GONE
                fragment.binding.containerBlogTryAgain.visibility = View.VISIBLE
                fragment.binding.containerBlogTryAgain.setOnClickListener {
                    (fragment.activity as HomeActivity).getBlogPosts()
                }
                return
            }

            fragment.binding.containerBlogDetails.visibility = View.VISIBLE
            fragment.binding.containerBlogTryAgain.visibility = View.GONE
            fragment.binding.containerBlogTitle.visibility = View.GONE

            val blogPost = blogList[0]

            Glide.with(fragment.activity!!)
                .load(Uri.parse(blogPost.imageUri))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(fragment.binding.ivArticlePicture)

            if (blogPost.title != null) {
                fragment.binding.tvBlogTitleHabits.text = blogPost.title
                fragment.binding.tvBlogTitleHabits.visibility = View.VISIBLE
            }
        }
    }

    private class InsuranceDisplayTask(private var insurancePolicy: InsurancePolicy, private var fragment: FragmentHome) : Runnable {

        override fun run() {
            fragment.hideAsyncLoading(fragment.progressInsuranceBar)

            // A policy with no type is treated as no insurance: the empty state is shown and
            // tapping the card opens the insurance tab.
            if (insurancePolicy.type == null) {
                fragment.binding.containerInsurance.visibility = View.GONE
                fragment.binding.containerInsuranceEmpty.visibility = View.VISIBLE
                fragment.binding.containerInsuranceRoot.setOnClickListener {
                    (fragment.activity as HomeActivity).goToInsuranceTab()
                }
                return
            }

            fragment.binding.containerInsurance.visibility = View.VISIBLE
            fragment.binding.containerInsuranceEmpty.visibility = View.GONE
            fragment.binding.tvInsuranceType.text = "Go Insurance id: ${insurancePolicy.number}"
            fragment.binding.tvReimbursementText.text = insurancePolicy.reimbursement_text

        }
    }

    /**
     * All dashboard actions log the same "visit dashboard" event; the attribute key tells which
     * one was tapped.
     */
    fun openBlog() {
        val attributes = JSONObject()
        attributes.put("cta go to users feed", "")

        MoblyAnalytics.log(
            "visit dashboard",
            attributes
        )
        startActivity(Intent(activity, BlogActivity::class.java))
    }

    fun openDiagnostics() {
        val attributes = JSONObject()
        attributes.put("cta go to diagnostics", "")

        MoblyAnalytics.log(
            "visit dashboard",
            attributes
        )
        (activity as HomeActivity).goToDiagnostics()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false)

        // MapView needs onCreate forwarded before use. getMapAsync reports back through onMapReady
        // on this fragment.
        binding.mapViewGoogle.onCreate(savedInstanceState)
        
        binding.mapViewGoogle.getMapAsync(this)

        // Keeps the previous user if the activity has none.
        val locator = (activity as HomeActivity).currentUser
        if (locator != null) {
            user = locator
        }
        // This database read runs synchronously on the calling thread.
        dongles = SQLite.select().from(Dongle::class).queryList(
            FlowManager.getDatabaseForTable(Dongle::class.java)
        )

        // The event handlers read these lateinit fields, so onCreateView must have run before any
        // blog or insurance event arrives.
        progressInsuranceBar = binding.lotieInsurance
        progressBlog = binding.lotieBlog
        progressStatistics = binding.lotieStatistics
        progressTrip = binding.lotieTrip

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.mapViewGoogle.onDestroy()
    }



    override fun onLowMemory() {
        super.onLowMemory()
        binding.mapViewGoogle.onLowMemory()
    }


    /**
     * MAIN delivery, so the activity is used directly without posting.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onBatteryWastageEvent(event: BatteryWastageEvent) {
        EventBus.getDefault().removeStickyEvent(event)
        showDiagnosticsIssues(activity as HomeActivity)
    }

    /**
     * ASYNC delivery runs on a background thread, so all view work is posted with runOnUiThread.
     * The subscription is sticky, so a result posted before this fragment registered is still
     * delivered. Removing it stops a second delivery on the next registration.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC, sticky = true)
    fun onBlogEvent(event: BlogPostEvent) {
        EventBus.getDefault().removeStickyEvent(event)
        val blogList = event.blogList
        // A null list means the fetch failed, so the try-again view is shown and retries through
        // HomeActivity. An empty list is handled in BlogDisplayTask instead.
        if (blogList != null) {
            this.blogPosts = blogList
            activity?.runOnUiThread(BlogDisplayTask(blogList, this))
        } else if (activity != null) {
            // If the fragment has no activity, neither branch touches the views.
            activity?.runOnUiThread {
                hideAsyncLoading(progressBlog)
                binding.containerBlogDetails.visibility = View.GONE
                binding.containerBlogTryAgain.visibility = View.VISIBLE
                binding.containerBlogTryAgain.setOnClickListener {
                    (activity as HomeActivity).getBlogPosts()
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.ASYNC, sticky = true)
    fun onInsuranceEvent(event: InsuranceEvent) {
        EventBus.getDefault().removeStickyEvent(event)

        if (event.insurancePolicy != null) {
            // Read into a local so the value checked is the same one stored and displayed.
            val insurancePolicy = event.insurancePolicy
            if (insurancePolicy != null) {
                this.insurancePolicy = insurancePolicy
                if (activity != null) {
                    activity?.runOnUiThread(InsuranceDisplayTask(insurancePolicy, this))
                }
            }
        } else if (activity != null) {
            activity?.runOnUiThread {
                hideAsyncLoading(progressInsuranceBar)
                binding.containerInfo.visibility = View.GONE
                binding.containerInsuranceTryAgain.visibility = View.VISIBLE
                binding.containerInsuranceTryAgain.setOnClickListener {
                    (activity as HomeActivity).getInsurancePolicy()
                }
            }
        }
    }

    fun openInsurance() {
        val attributes = JSONObject()
        attributes.put("cta go to insurance", "")

        MoblyAnalytics.log(
            "visit dashboard",
            attributes
        )
        (activity as HomeActivity).goToInsuranceTab()
    }

}
