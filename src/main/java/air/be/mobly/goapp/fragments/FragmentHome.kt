package air.be.mobly.goapp.fragments

import air.be.mobly.goapp.MoblyAnalytics
import air.be.mobly.goapp.MoblyApp
import air.be.mobly.goapp.MoblyPrefHelper
import air.be.mobly.goapp.R
import air.be.mobly.goapp.activities.HomeActivity
import air.be.mobly.goapp.activities.assistance.GetAssistanceQuestionsActivity
import air.be.mobly.goapp.activities.assistance.GetAssistanceSafetyActivity
import air.be.mobly.goapp.activities.assistance_abroad.AbroadAssistanceS1Activity
import air.be.mobly.goapp.events.ChangeCarEvent
import air.be.mobly.goapp.models.InsurancePolicy
import air.be.mobly.goapp.models.MileageStatisticsResponse
import air.be.mobly.goapp.models.car.Car
import air.be.mobly.goapp.models.user.User
import air.be.mobly.goapp.viewUtils.dialog.MoblyDialogView
import air.be.mobly.goapp.viewUtils.dialog.SelectCarDialog
import android.content.Intent
import android.view.View
import com.dbflow5.StringUtils
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import java.util.Calendar
import java.util.Comparator
import java.util.Locale
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class FragmentHome {
    /**
     * Does nothing on purpose, for views that need a listener but take no action.
     */
    object EmptyClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
        }
    }

    class InsuranceDisplayTask(
        private val policy: InsurancePolicy,
        home: FragmentHome
    ) : Runnable {
        private val home = home
        override fun run() {
            home.hideAsyncLoading(home.progressInsuranceBar)
            // The classic-policy layout applies only when no dongles are stored. bindInsurance
            // below runs in every case.
            if (home.hasClassicInsurance && home.donglesFromDBList.size == 0) {
                home.binding.containerInfo.visibility = View.GONE
                home.binding.tvInsuranceTypeTitle.text = policy.carProductTitle
                home.binding.tvInsuranceType.text =
                    MoblyApp.getInstance().appContext.resources.getString(R.string.policy_number) + " " + policy.polisNumber
                home.loadInvoices(policy.token)
                home.binding.containerDiagostics.visibility = View.GONE
            }

            home.binding.containerInsuranceTryAgain.visibility = View.GONE

            home.bindInsurance(policy)
        }
    }

    class BlogDisplayTask(
        private val posts: List<Any>,
        home: FragmentHome
    ) : Runnable {
        private val home = home
        override fun run() {
            home.hideAsyncLoading(home.progressBlog)
            home.binding.containerBlogDetails.visibility = View.VISIBLE
            home.binding.containerBlogTryAgain.visibility = View.GONE
            home.bindBlogPosts(posts)
        }
    }

    class StatisticsDisplayTask(
        private val json: JsonObject,
        home: FragmentHome
    ) : Runnable {
        private val home = home
        override fun run() {
            home.hideAsyncLoading(home.progressStatistics)
            // With no trips the chart is not drawn and the try-again container keeps its current
            // visibility.
            if ((this.home.activity as HomeActivity).tripsList.size > 0) {
                home.binding.containerChart.visibility = View.VISIBLE
                home.binding.rightLabelsKm.visibility = View.VISIBLE
                home.binding.containerStatisticsTryAgain.visibility = View.GONE
                home.createWeeklyGraph(
                    JSONObject(
                        json.toString()
                    ), Calendar.getInstance(Locale.ENGLISH)[Calendar.WEEK_OF_YEAR]
                )
            }
        }
    }

    class GoToAssistanceCallback(
        private val fragment: FragmentHome,
        private val homeActivityRef: Ref.ObjectRef<*>
    ) : MoblyDialogView.OnClickCallback {
        override fun onRequestAssistance() {
            val homeActivity = fragment.activity as HomeActivity
            val user: User? = homeActivity.getCurrentUser()
            // A null user or an empty policy number leads to the safety screen instead of the
            // questions.
            if (StringUtils.isNotNullOrEmpty(user?.polisNumber)) {
                fragment.startActivity(
                    Intent(
                        homeActivityRef.element as HomeActivity,
                        GetAssistanceQuestionsActivity::class.java
                    )
                )
            } else {
                fragment.startActivity(
                    Intent(
                        fragment.activity,
                        GetAssistanceSafetyActivity::class.java
                    )
                )
            }
        }
    }

    class GoToAbroadCallback(
        private val fragment: FragmentHome,
        private val homeActivityRef: Ref.ObjectRef<*>
    ) : MoblyDialogView.OnClickCallback {
        override fun onGetAbroadAssistance() {
            fragment.startActivity(
                Intent(
                    homeActivityRef.element as HomeActivity,
                    AbroadAssistanceS1Activity::class.java
                )
            )
        }

    }

    class SelectCarCallback(private val dialogRef: Ref.ObjectRef<*>) :
        SelectCarDialog.OnClickCallback {
        override fun onSelectCarClicked(car: Car) {
            val id = car.getId()
            // With no id, nothing is stored or logged, but the dialog still closes and the event
            // is still posted.
            if (id != null) {
                MoblyPrefHelper(MoblyApp.getInstance().appContext).setSelectedCarId(id.toInt())
                val json = JSONObject()
                json.put("selected car license no", car.plateNumber)
                MoblyAnalytics.log("visit dashbooard", json)
            }
            (dialogRef.element as SelectCarDialog).dismiss()
            // Posted sticky, so subscribers that register after this call still get the latest car
            // change.
            EventBus.getDefault().postSticky(ChangeCarEvent())
        }
    }

    /**
     * A TypeToken subclass keeps the full Map<String, MileageStatisticsResponse> type at runtime,
     * which Gson needs to build typed map values despite erasure.
     */
    class DortelorDongleMapType : TypeToken<Map<String, MileageStatisticsResponse>>() {}
    class DortelorMapType : TypeToken<Map<String, MileageStatisticsResponse>>() {}

    class DortelorGraphThenByComparator1<T>(private val comparator: Comparator<T>) :
        Comparator<T> {
        override fun compare(a: T, b: T): Int {
            val result = comparator.compare(a, b)
            if (result != 0) {
                return result
            }

            // Ties in length fall back to plain string order, so with the length comparator
            // inside, "2", "9", "10" sort as numbers would. Both values must be Strings or the
            // cast throws.
            return compareValues((a as String), (b as String))
        }
    }

    class DortelorGraphLengthComparator1<T> : Comparator<T> {

        /**
         * Orders only by length: "9" comes before "10", though plain string order puts "10" first.
         * Non-String values throw ClassCastException.
         */
        override fun compare(a: T, b: T) = compareValues((a as String).length, (b as String).length)
    }

    class DortelorGraphThenByComparator2<T>(private val comparator: Comparator<T>) :
        Comparator<T> {
        override fun compare(a: T, b: T): Int {
            val result = comparator.compare(a, b)
            if (result != 0) {
                return result
            }

            return compareValues((a as String), (b as String))
        }
    }

    class DortelorGraphLengthComparator2<T> : Comparator<T> {

        override fun compare(a: T, b: T) = compareValues((a as String).length, (b as String).length)
    }

    class WeeklyGraphMapType : TypeToken<Map<String, MileageStatisticsResponse>>() {}

    class WeeklyGraphThenByComparator<T>(private val comparator: Comparator<T>) : Comparator<T> {
        override fun compare(a: T, b: T): Int {
            val result = comparator.compare(a, b)
            if (result != 0) {
                return result
            }

            return compareValues((a as String), (b as String))
        }
    }

    class WeeklyGraphLengthComparator<T> : Comparator<T> {
        override fun compare(a: T, b: T) = compareValues((a as String).length, (b as String).length)
    }

}
