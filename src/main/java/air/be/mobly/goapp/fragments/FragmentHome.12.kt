package air.be.mobly.goapp.fragments

import air.be.mobly.goapp.MoblyAnalytics
import air.be.mobly.goapp.MoblyApp
import air.be.mobly.goapp.MoblyUtils
import air.be.mobly.goapp.R
import air.be.mobly.goapp.activities.HelpActivity
import air.be.mobly.goapp.activities.car_and_dongle.AddDongleStep1Activity
import air.be.mobly.goapp.databinding.FragmentHomeBinding
import air.be.mobly.goapp.models.InsuranceMileage
import air.be.mobly.goapp.models.InsurancePolicy
import air.be.mobly.goapp.models.car.Dongle
import air.be.mobly.goapp.models.user.User
import air.be.mobly.goapp.network.CustomCallback
import air.be.mobly.goapp.network.MoblyRestClient
import air.be.mobly.goapp.viewUtils.dialog.MoblyDialogView
import air.be.mobly.goapp.viewUtils.dialog.SelectCarDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.dbflow5.isNotNullOrEmpty
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import java.text.DecimalFormat
import java.util.Calendar
import java.util.Locale
import org.json.JSONObject

class FragmentHome : BaseFragment(), OnMapReadyCallback {
    private lateinit var progressInsuranceBar: LottieAnimationView
    private lateinit var user: User
    private var dongles: List<Dongle>? = null
    lateinit var binding: FragmentHomeBinding
    private var googleMap: GoogleMap? = null
    private var insuranceActive = true
    private var hasClassicInsurance = false

    /**
     * Clamps the policy period to the current calendar month and fetches the dongle mileage for
     * that window. A policy missing either date returns here, before anything is shown or logged.
     */
    private fun bindInsurance(insurancePolicy: InsurancePolicy) {
        if (insurancePolicy.startDate.isNullOrEmpty()
            || insurancePolicy.endDate.isNullOrEmpty()
        ) return

        val currentCal = Calendar.getInstance()
        val monthName = currentCal.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault())
            binding.tvMonth.text = monthName

        var startDateToUse = ""
        var endDateToUse = ""

        val startCal = Calendar.getInstance()
        startCal.time = MoblyUtils.getDateWithMoblyFormat(insurancePolicy.startDate)
        val startYear = startCal[Calendar.YEAR]
        // Calendar.MONTH starts at zero, so +1 gives 1..12, matching the other month values
        // compared below.
        val startMonth = startCal[Calendar.MONTH].plus(1)
        val startDay = startCal[Calendar.DAY_OF_MONTH]

        val endCal = Calendar.getInstance()
        endCal.time = MoblyUtils.getDateWithMoblyFormat(insurancePolicy.endDate)
        val endYear = endCal[Calendar.YEAR]
        val endMonth = endCal[Calendar.MONTH].plus(1)
        val endDay = endCal[Calendar.DAY_OF_MONTH]

        // These are read before currentCal is moved to the first or last day of the month below,
        // so they always hold today's date.
        val currentYear = currentCal[Calendar.YEAR]
        val currentMonth = currentCal[Calendar.MONTH].plus(1)
        val currentDay = currentCal[Calendar.DAY_OF_MONTH]

        val data = JSONObject()

        // A policy ending in a later year covers the whole current month, from its first to its
        // last day.
        if (endYear > currentYear) {
            currentCal[Calendar.DAY_OF_MONTH] = currentCal.getActualMinimum(Calendar.DAY_OF_MONTH)
            startDateToUse = MoblyUtils.getStringWithDate(currentCal.time)
            currentCal[Calendar.DAY_OF_MONTH] = currentCal.getActualMaximum(Calendar.DAY_OF_MONTH)
            endDateToUse = MoblyUtils.getStringWithDate(currentCal.time)
        } else if (endYear == currentYear) {
            // The policy started this year, so comparing months alone is enough to place its start
            // and end against the current month.
            if (startYear >= currentYear) {
                when {
                    startMonth > currentMonth -> {
                        insuranceActive = false
                    }
                    startMonth == currentMonth -> {
                        startDateToUse = insurancePolicy.startDate
                    }
                    else -> {
                        currentCal[Calendar.DAY_OF_MONTH] = currentCal.getActualMinimum(Calendar.DAY_OF_MONTH)
                        startDateToUse = MoblyUtils.getStringWithDate(currentCal.time)
                    }
                }

                when {
                    endMonth < currentMonth -> {
                        insuranceActive = false
                    }
                    endMonth == currentMonth -> {
                        endDateToUse = insurancePolicy.endDate
                    }
                    else -> {
                        currentCal[Calendar.DAY_OF_MONTH] = currentCal.getActualMaximum(Calendar.DAY_OF_MONTH)
                        endDateToUse = MoblyUtils.getStringWithDate(currentCal.time)
                    }
                }
            } else {
                // The policy started in an earlier year, so the window opens on the first of this
                // month, unless the policy already ended in an earlier month.
                if (endMonth >= currentMonth) {
                    currentCal[Calendar.DAY_OF_MONTH] = currentCal.getActualMinimum(Calendar.DAY_OF_MONTH)
                    startDateToUse = MoblyUtils.getStringWithDate(currentCal.time)
                    if (endMonth == currentMonth) {
                        endDateToUse = insurancePolicy.endDate
                    } else {
                        currentCal[Calendar.DAY_OF_MONTH] = currentCal.getActualMaximum(Calendar.DAY_OF_MONTH)
                        endDateToUse = MoblyUtils.getStringWithDate(currentCal.time)
                    }
                } else {
                    insuranceActive = false
                }
            }
        } else {
            insuranceActive = false
        }

        binding.tvInsuranceType.text = insurancePolicy.carProductTitle
        val client = MoblyRestClient(3)
        data.put("insurance no", insurancePolicy.polisNumber)
        data.put("insurance start date", insurancePolicy.startDate)
        data.put("insurance end date", insurancePolicy.endDate)
        // When the policy does not cover the current month, one or both of these can still be
        // empty strings.
        data.put("insurance first day", startDateToUse)
        data.put("insurance last day", endDateToUse)
        data.put("insurance active", insuranceActive.toString())
        data.put("insurance price month", insurancePolicy.pricePerMonth)
        data.put("insurance price km", insurancePolicy.pricePerKm)

        val dongleIMEI = user.dongleIMEI
        data.put("insurance dongle", dongleIMEI)
        // With no dongle no request is made, so the km and total fields are left as they were.
        if (dongleIMEI.isNotNullOrEmpty()) {
            showAsyncLoading(progressInsuranceBar)
            client.getMccpInsuranceMileage(
                dongleIMEI,
                startDateToUse,
                endDateToUse,
                object : CustomCallback<InsuranceMileage> {
                    override fun onSuccess(responseBody: InsuranceMileage) {
                        hideAsyncLoading(progressInsuranceBar)
                        data.put("insurance mileage", "success")
                        // insuranceActive is read when the response arrives, not when the request
                        // was sent.
                        if (insuranceActive) {
                            data.put("insurance mileage distance", responseBody.distance.toString())
                            val kmIncurred = responseBody.distance.toInt()
                            // toInt drops the fractional km, so 12.9 shows as "12 km".
                            binding.tvDongleKm.text = "$kmIncurred km"

                            // monthly price plus the whole-euro part of the per-km cost
                            val priceMonth = insurancePolicy.pricePerMonth.toDouble()
                            // Distance is cut to whole km and the per-km product is cut again
                            // before the monthly price is added. For example, 0.05 per km over
                            // 1234.7 km gives 1234 × 0.05 = 61.7, cut to 61, plus 20.0 a month
                            // gives €81.
                            val totalPrice = (insurancePolicy.pricePerKm.toDouble() * responseBody.distance.toInt()).toInt() + priceMonth
                            binding.tvTotalSum.text = "\u20ac" + DecimalFormat("#.##").format(totalPrice)
                        }
                    }

                    override fun onFailed(throwable: Throwable) {
                        data.put("insurance mileage", "failed")
                        hideAsyncLoading(progressInsuranceBar)
                    }

                    override fun onUnauthorized() {
                        data.put("insurance mileage", "unauth")
                        hideAsyncLoading(progressInsuranceBar)
                    }
                })
        }

        // This logs as soon as the request is started, so the mileage entries the callbacks add to
        // data may come after this event.
        MoblyAnalytics.log("insurance home", data)
    }

    private fun showAsyncLoading(progressBar: LottieAnimationView) {
        progressBar.visibility = View.VISIBLE
        // The animation is set on every call, before it is played.
        progressBar.setAnimation(R.raw.loading_anim)
        progressBar.playAnimation()
    }

    private fun showInstallDongleDialog(canInstall: Boolean) {
        val transaction = activity?.supportFragmentManager?.beginTransaction()
        // Create and show the dialog.
        val title = MoblyApp.instance.appContext.resources.getString(R.string.menu_install_dongle)
        val msg =
            MoblyApp.instance.appContext.resources.getString(
                R.string.menu_install_dongle_alert_info
            )

        val code = 23
        val dialog = MoblyDialogView.newInstance(title, msg, code)
        dialog.setOnClickCallback(object : MoblyDialogView.OnClickCallback {
            override fun needHelp() {
                val intent = Intent(activity, HelpActivity::class.java)
                intent.putExtra("withWhatsapp", true)
                startActivity(intent)
                dialog.dismiss()
            }

            override fun installDongle() {
                // When installing is not allowed, the install action only closes the dialog.
                if (canInstall) {
                    startActivity(Intent(activity, AddDongleStep1Activity::class.java))
                } else {
                    dialog.dismiss()
                }
            }

        })
        dialog.show(transaction, "dialog")
    }

    private fun showSelectCarDialog() {
        val newDialog = SelectCarDialog()
        newDialog.setOnClickCallback(object : SelectCarDialog.OnClickCallback {
            override fun onBackPressed() {
                newDialog.dismiss()
            }
        })
        val manager = activity?.supportFragmentManager
        newDialog.show(manager, "")
    }

    companion object {

        fun newInstance(): FragmentHome {

            val fragment = FragmentHome()
            val args = Bundle()

            fragment.arguments = args
            return fragment
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
