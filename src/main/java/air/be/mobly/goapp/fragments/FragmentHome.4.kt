package air.be.mobly.goapp.fragments

import air.be.mobly.goapp.MoblyApp
import air.be.mobly.goapp.MoblyPrefHelper
import air.be.mobly.goapp.MoblyUtils
import air.be.mobly.goapp.activities.HomeActivity
import air.be.mobly.goapp.databinding.FragmentHomeBinding
import air.be.mobly.goapp.models.BlogPostModel
import air.be.mobly.goapp.models.LEZModel
import air.be.mobly.goapp.models.car.Car
import air.be.mobly.goapp.models.car.Dongle
import air.be.mobly.goapp.models.user.User
import android.os.Bundle
import android.text.Html
import android.view.View
import com.bumptech.glide.Glide
import com.dbflow5.config.FlowManager
import com.dbflow5.query.SQLite
import com.google.android.gms.maps.OnMapReadyCallback

class FragmentHome : BaseFragment(), OnMapReadyCallback {
    lateinit var binding: FragmentHomeBinding
    private var hasClassicInsurance = false
    private var hasBaseline = false
    private var baselineAverage: Double = 0.toDouble()

    companion object {
        fun newInstance(): FragmentHome {
            val fragment = FragmentHome()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Sums the home alerts: one per stored LEZ entry, plus car, insurance, dongle, abroad and
     * France-112 alerts.
     */
    override fun getAlertCount(): Int {
        val listCars = SQLite.select()
                .from(Car::class)
                .queryList(FlowManager.getDatabaseForTable(Car::class.java))

        val listCurrentUser = SQLite.select()
                .from(User::class)
                .queryList(FlowManager.getDatabaseForTable(User::class.java))

        // Without a stored user no alert is counted at all, even when there are no cars or the
        // abroad flags are set.
        if (listCurrentUser.size > 0) {
            var alertItemCount = 0

            val listLez = SQLite.select()
                    .from(LEZModel::class)
                    .queryList(FlowManager.getDatabaseForTable(LEZModel::class.java))

            // The user row stores this flag as an int, and only 1 counts as true.
            hasClassicInsurance = listCurrentUser[0].hasClassicInsurance == 1
            val listDongle = SQLite.select()
                    .from(Dongle::class)
                    .queryList(FlowManager.getDatabaseForTable(Dongle::class.java))

            //LEZ
            if (listLez.size > 0) {
                for (lezModel in listLez) {
                    alertItemCount++
                }
            }
            //CAR
            if (listCars.size == 0) {
                alertItemCount++
            }

            //INSURANCE
            if (!listCurrentUser[0].isPremium() && !hasClassicInsurance) {
                alertItemCount++
            }

            //DONGLE
            if (!hasClassicInsurance) {
                // Without a dongle, only premium users get an alert.
                if (listDongle.size == 0) {
                    if (listCurrentUser[0].isPremium()) {
                        alertItemCount++
                    }
                } else {
                    // Only the first stored dongle is checked; a null status never counts.
                    if (listDongle[0].status?.toLowerCase() == "disconnected") {
                        alertItemCount++
                    }
                }
            }

            //ABROAD
            if (MoblyPrefHelper(MoblyApp.instance.appContext).userLeftBelgium && !MoblyPrefHelper(MoblyApp.instance.appContext).hasAbroadInsurance) {
                alertItemCount++
            }

            //FRANCE-112 contact, counted during the first 24 hours
            if (MoblyPrefHelper(MoblyApp.instance.appContext).franceCall112StartTime != 0L &&
                    System.currentTimeMillis() - MoblyPrefHelper(MoblyApp.instance.appContext).franceCall112StartTime < 24 * 60 * 60 * 1000) {
                // 24 * 60 * 60 * 1000 = 86,400,000 ms, so this counts for one day after the start
                // time; a start time of 0 means none was recorded.
                alertItemCount++
            }
            return alertItemCount
        }
        return 0
    }

    fun bindBlogPosts(listBlogPost: List<BlogPostModel>) {
        // A null or empty list shows the retry container instead of the post.
        if (!listBlogPost.isNullOrEmpty()) {
            binding.containerBlogDetails.visibility = View.VISIBLE
            binding.containerBlogTryAgain.visibility = View.GONE

            listBlogPost[0].blogEmbededObj.wpFeaturedmedia?.isNotEmpty().let {
                if (it!!) {
                    // Uses the large image when present, else the medium one.
                    if (listBlogPost[0].blogEmbededObj.wpFeaturedmedia?.get(0)?.mediaDetails?.sizes?.large != null) {
                        Glide.with(MoblyApp.instance.appContext)
                                .load(listBlogPost[0].blogEmbededObj.wpFeaturedmedia?.get(0)?.mediaDetails?.sizes?.large?.sourceUrl)
                                .into(binding.ivHeader)
                    } else {
                        Glide.with(MoblyApp.instance.appContext)
                                .load(listBlogPost[0].blogEmbededObj.wpFeaturedmedia?.get(0)?.mediaDetails?.sizes?.medium?.sourceUrl)
                                .into(binding.ivHeader)
                    }
                }
            }
            binding.tvHeaderTitle.text = Html.fromHtml(listBlogPost[0].title?.rendered)
            binding.tvHeaderInfo.text = Html.fromHtml(listBlogPost[0].excerpt?.content)

            val date = listBlogPost[0].date?.let { MoblyUtils.getDateWithIsoFormat(it) }
            // With no post date, the text is set to null.
            binding.tvHeaderModified.text = if(date != null) MoblyUtils.getStringDateBlogFormat(date) else null
        } else {
            binding.containerBlogDetails.visibility = View.GONE
            binding.containerBlogTryAgain.visibility = View.VISIBLE

            // The host must be a HomeActivity, or this cast throws on click.
            binding.containerBlogTryAgain.setOnClickListener {
                (activity as HomeActivity).getBlogPosts()
            }
        }
    }
}
