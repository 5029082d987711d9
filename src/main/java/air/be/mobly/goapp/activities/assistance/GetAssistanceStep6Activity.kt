/*
 * Shows the last assistance step: a summary built from saved preferences and intent extras, then
 * an order that is either paid first or sent straight away. A tap on the payment button calls
 * submitPaymentOrder, which creates the order. For country "be" it opens PaymentWebViewActivity,
 * and onActivityResult then calls sendDiagnoseOrder. Any other country goes to sendDiagnoseOrder
 * directly. sendDiagnoseOrder posts the diagnosis with the stored orderId and then replaces the
 * task with HomeActivity. onCreate must fill assistanceId, roadType, latitude and longitude before
 * any of these run, and orderId survives recreation through the saved instance state.
 */
package air.be.mobly.goapp.activities.assistance

import air.be.mobly.goapp.MoblyAnalytics
import air.be.mobly.goapp.MoblyPrefHelper
import air.be.mobly.goapp.R
import air.be.mobly.goapp.activities.HomeActivity
import air.be.mobly.goapp.activities.PaymentWebViewActivity
import air.be.mobly.goapp.databinding.ActivityGetAssistanceS6Binding
import air.be.mobly.goapp.models.EA.CreateOrderEAResponse
import air.be.mobly.goapp.models.EA.EAJsonResponse
import air.be.mobly.goapp.models.user.User
import air.be.mobly.goapp.network.CustomCallback
import air.be.mobly.goapp.network.MoblyRestClient
import air.be.mobly.goapp.network.post_models.EA.DiagnoseEARequestModel
import air.be.mobly.goapp.network.post_models.EA.OrderEARequestModel
import air.be.mobly.goapp.network.post_models.EA.SendOrderEARequestModel
import air.be.mobly.goapp.viewUtils.dialog.MoblyDialogView
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.animation.ScaleAnimation
import com.dbflow5.config.FlowManager
import com.dbflow5.query.SQLite
import java.util.Locale

/**
 * Final step for getting assistance. When the assistance issue and location are retrieved, we provide a summary and ask for payment
 */

class GetAssistanceStep6Activity : AssistanceBaseActivity<ActivityGetAssistanceS6Binding>() {
    /**
     * Request code used to recognise the payment web view's result in onActivityResult.
     */
    private val paymentRequestCode = 998
    private var latitude: Double = 0.0
    private var longitude: Double = 0.0
    /**
     * Set from a successful createOrder response and read by sendDiagnoseOrder. It is saved in
     * onSaveInstanceState so it still exists if the activity is recreated while the payment screen
     * is open.
     */
    private var orderId: Int? = null
    private var paymentUrl: String? = null
    /**
     * Read from intent extras in onCreate; a missing extra becomes the text "null" because of
     * toString on a null value.
     */
    lateinit var assistanceId: String
    private lateinit var restClient: MoblyRestClient
    private var users: List<User>? = null
    /**
     * Built fresh in sendDiagnoseOrder and also read inside that method's response callback, which
     * passes it on to HomeActivity.
     */
    private lateinit var diagnoseEARequestModel: DiagnoseEARequestModel
    lateinit var roadType: String

    fun startDongleWaveAnimation() {
        // Height scales from -2 (flipped and doubled) to 1, and width stays at 1. The pivot is the
        // view's left and bottom edge, so the wave unfolds upward from the bottom. fillAfter keeps
        // the final frame.
        val anim = ScaleAnimation(1f, 1f, -2f, 1f, ScaleAnimation.RELATIVE_TO_SELF, 0.0f, ScaleAnimation.RELATIVE_TO_SELF, 1.0f)
        anim.fillAfter = true
        anim.duration = 1100.toLong()
        activityDataBinding.ivDongleWave.startAnimation(anim)
    }

    /**
     * Creates the order on the server. Every failure path re-enables the payment button, which the
     * click listener disabled, so the user can try again.
     */
    fun submitPaymentOrder() {
        showLoading()
        val orderEARequestModel = OrderEARequestModel()
        orderEARequestModel.productId = prefHelper.productId
        orderEARequestModel.assistanceId = assistanceId
        // Flag is 1 when the user has left Belgium and 0 otherwise; sendDiagnoseOrder computes the
        // same flag for sendOrder.
        val countryCodeOutsideBE = if (MoblyPrefHelper(this@GetAssistanceStep6Activity).userLeftBelgium) 1 else 0
        restClient.createOrder(countryCodeOutsideBE, orderEARequestModel, object : CustomCallback<CreateOrderEAResponse> {
            override fun onFailed(throwable: Throwable) {
                hideLoading()
                activityDataBinding.btnPayment.isEnabled = true
                val fragmentTransaction = supportFragmentManager.beginTransaction()
                // The error dialog only appears when the throwable has a message; otherwise the
                // failure is silent apart from the re-enabled button.
                throwable.message?.let { MoblyDialogView.newInstance(getString(R.string.error_sorry), it, 0) }?.show(fragmentTransaction, "dialog")            }

            override fun onUnauthorized() {
                hideLoading()
                activityDataBinding.btnPayment.isEnabled = true
            }

            override fun onSuccess(responseBody: CreateOrderEAResponse) {
                if (responseBody.success) {
                    orderId = responseBody.orderId
                    // Only Belgium goes through online payment. The result comes back to
                    // onActivityResult under paymentRequestCode, so sending the diagnosis waits
                    // until payment finishes.
                    if (MoblyPrefHelper(this@GetAssistanceStep6Activity).country == "be") {
                        paymentUrl = responseBody.paymentUrl
                        val intent = Intent(this@GetAssistanceStep6Activity, PaymentWebViewActivity::class.java)
                        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                        intent.putExtra("paymentUrl", responseBody.paymentUrl)
                        intent.putExtra("fromAbroad", false)
                        startActivityForResult(intent, paymentRequestCode)
                        hideLoading()
                    } else {
                        // Other countries skip payment and send the diagnosis right away, using
                        // the orderId just stored.
                        sendDiagnoseOrder()
                        hideLoading()
                    }
                } else {
                    hideLoading()
                    activityDataBinding.btnPayment.isEnabled = true
                }
            }


        })
    }

    /**
     * Builds the diagnosis from preferences plus the coordinates and roadType taken from the
     * intent, then sends it with orderId. The response decides which HomeActivity extras are set.
     */
    fun sendDiagnoseOrder() {
        showLoading()
        diagnoseEARequestModel = DiagnoseEARequestModel()
        diagnoseEARequestModel.assistanceId = assistanceId
        // The !! throws if no phone is stored. A number without a leading plus gets one added,
        // e.g. "32470..." becomes "+32470...".
        if (prefHelper.usersAssistancePhone?.startsWith("+")!!) {
            diagnoseEARequestModel.phone = prefHelper.usersAssistancePhone
        } else {
            diagnoseEARequestModel.phone = "+" + (prefHelper.usersAssistancePhone)
        }
        diagnoseEARequestModel.plate = prefHelper.licesePlate
        diagnoseEARequestModel.brand = prefHelper.carBrand
        diagnoseEARequestModel.model = prefHelper.carModel
        // The country is upper-cased, so "be" becomes "BE". A null country turns into the text
        // "null" through toString.
        diagnoseEARequestModel.country = prefHelper.country?.uppercase(Locale.getDefault()).toString()
        diagnoseEARequestModel.town = prefHelper.town
        diagnoseEARequestModel.street = prefHelper.street
        diagnoseEARequestModel.zip = prefHelper.zip
        diagnoseEARequestModel.lat = latitude
        diagnoseEARequestModel.lng = longitude
        diagnoseEARequestModel.roadType = roadType
        // Only a stored value of 1 counts as yes; 0 (not answered) and any other value become
        // false.
        diagnoseEARequestModel.parking = prefHelper.inClosedPark == 1
        diagnoseEARequestModel.sparetire = prefHelper.hasTire == 1
        diagnoseEARequestModel.people = prefHelper.numberOfPeople
        // Maps the chosen assistance type index to an event code; any index outside 0..3 leaves
        // eventType as the model's default.
        when (prefHelper.checkBoxValueForAssistance) {
            0 -> {
                diagnoseEARequestModel.eventType = "BAT"
            }
            1 -> {
                diagnoseEARequestModel.eventType = "ACC"
            }
            2 -> {
                diagnoseEARequestModel.eventType = "FTS"
            }
            3 -> {
                diagnoseEARequestModel.eventType = "OBR"
            }
        }
        val sendOrderEARequestModel = SendOrderEARequestModel()
        sendOrderEARequestModel.createModel(diagnoseEARequestModel)
        // A null orderId is sent as the text "null".
        sendOrderEARequestModel.orderId = orderId.toString()
        sendOrderEARequestModel.registrationId = MoblyPrefHelper(applicationContext).fcmToken
        val isAbroad = if (MoblyPrefHelper(this@GetAssistanceStep6Activity).userLeftBelgium) 1 else 0
        restClient.sendOrder(isAbroad, sendOrderEARequestModel, object : CustomCallback<EAJsonResponse> {
            override fun onFailed(throwable: Throwable) {
                hideLoading()
                val fragmentTransaction = supportFragmentManager.beginTransaction()
                throwable.message?.let { MoblyDialogView.newInstance(getString(R.string.error_error), it, 0) }?.show(fragmentTransaction, "dialog")
            }

            override fun onUnauthorized() {
                hideLoading()
            }

            override fun onSuccess(responseBody: EAJsonResponse) {
                hideLoading()

                val intent = Intent(this@GetAssistanceStep6Activity, HomeActivity::class.java)
                // For a Belgian order the assistanceId is kept in preferences; otherwise
                // HomeActivity gets the country code instead.
                if (responseBody.success) {
                    intent.putExtra("goToAssistance", true)
                    if (MoblyPrefHelper(this@GetAssistanceStep6Activity).country == "be") {
                        MoblyPrefHelper(applicationContext).assistanceId = assistanceId
                        intent.putExtra("changeWithFindingAssistance", true)
                    } else {
                        intent.putExtra("countryIsoCode", MoblyPrefHelper(this@GetAssistanceStep6Activity).country)
                        intent.putExtra("changeWithAssistanceOutsideBe", true)
                    }
                } else {
                    // When the order is rejected and the user is not abroad, everything needed to
                    // retry is passed to HomeActivity. When abroad, HomeActivity opens with no
                    // extras.
                    if (isAbroad == 0) {
                        intent.putExtra("goToPaymentProcessing", true)
                        intent.putExtra("isAbroad", isAbroad)
                        intent.putExtra("diagnosesRequestModel", diagnoseEARequestModel)
                        intent.putExtra("sendOrderEARequestModel", sendOrderEARequestModel)
                        intent.putExtra("assistanceId", assistanceId)
                    }
                }
                startActivity(intent)
                // Closes this activity and every activity below it in the task, so the earlier
                // assistance steps cannot be reached with back.
                finishAffinity()
            }
        })
    }

    /**
     * Builds the details line from the saved answers, each part after the first prefixed with ".
     * ". If the people count is 0, the text itself starts with ". ".
     */
    fun populateSummary() {
        val sb = StringBuilder()
        if (prefHelper.numberOfPeople != 0) {
            // The count includes the driver, so 3 gives one driver plus 2 passengers. Counts above
            // 5 or below 0 produce an empty part.
            val peopleString = when (prefHelper.numberOfPeople) {
                5 -> resources.getString(R.string.assistance_details_people_driver).format(1) + " " + resources.getString(R.string.assistance_details_people_passengers).format(4)
                4 -> resources.getString(R.string.assistance_details_people_driver).format(1) + " " + resources.getString(R.string.assistance_details_people_passengers).format(3)
                3 -> resources.getString(R.string.assistance_details_people_driver).format(1) + " " + resources.getString(R.string.assistance_details_people_passengers).format(2)
                2 -> resources.getString(R.string.assistance_details_people_driver).format(1) + " " + resources.getString(R.string.assistance_details_people_passengers).format(1)
                1 -> resources.getString(R.string.assistance_details_people_driver).format(1)
                else -> ""
            }
            sb.append(peopleString)
        }

        // The spare tyre is mentioned only for assistance type 1 and only when answered
        // (non-zero): 1 shows yes and any other non-zero value shows no.
        if (prefHelper.checkBoxValueForAssistance == 1 && prefHelper.hasTire != 0) {
            val spareTireString = if (prefHelper.hasTire == 1) {
                ". " + resources.getString(R.string.assistance_details_sparetire_yes)
            } else {
                ". " + resources.getString(R.string.assistance_details_sparetire_no)
            }
            sb.append(spareTireString)
        }

        if (prefHelper.inClosedPark != 0) {
            val parkingString = if (prefHelper.inClosedPark == 1) {
                ". " + resources.getString(R.string.assistance_details_closedpark_yes)
            } else {
                ". " + resources.getString(R.string.assistance_details_closedpark_no)
            }
            sb.append(parkingString)
        }

        // When nothing was answered, the layout's own text for tvDetails stays in place.
        if (sb.toString().isNotEmpty())
            activityDataBinding.tvDetails.text = sb.toString()

        activityDataBinding.tvLocation.text = prefHelper.location
        activityDataBinding.tvIssue.text = prefHelper.issue

        // Abroad the price is hidden but still takes its space, since INVISIBLE keeps the layout.
        if (MoblyPrefHelper(this@GetAssistanceStep6Activity).userLeftBelgium)
            activityDataBinding.tvPrice.visibility = View.INVISIBLE
        else
            activityDataBinding.tvPrice.text = "€".plus(prefHelper.issuePrice)

        activityDataBinding.tvCar.text = resources.getString(R.string.abroad_confirm_other_action) + ": " + prefHelper.usersAssistancePhone + " \nCar: " + prefHelper.carBrandName + ", " + prefHelper.carModelName + " - " + prefHelper.licesePlate
    }

    /**
     * A successful payment sends the diagnosis. A cancelled one shows a dialog whose retry
     * callback creates a new order. Any other result code is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == paymentRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                sendDiagnoseOrder()
            } else if (resultCode == Activity.RESULT_CANCELED) {
                val ft = supportFragmentManager?.beginTransaction()
                if (ft != null) {
                    val dialog = MoblyDialogView.newInstance(resources.getString(R.string.error_oops), resources.getString(R.string.error_payment_not_completed), 16)
                    dialog.setOnClickCallback(object : MoblyDialogView.OnClickCallback {
                        override fun onRetryPayment() {
                            submitPaymentOrder()
                        }
                    })
                    ft.add(dialog, null)
                    // onActivityResult can run after the instance state was saved, when a plain
                    // commit would throw IllegalStateException.
                    ft.commitAllowingStateLoss()
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stored only when an order exists; onCreate checks for the key, so its absence leaves
        // orderId null.
        orderId?.let { outState.putInt("orderId", it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the order created before recreation so a payment result arriving afterwards can
        // still be sent.
        if (savedInstanceState != null && savedInstanceState.containsKey("orderId")) {
            orderId = savedInstanceState.getInt("orderId")
        }

        setContentView(R.layout.activity_get_assistance_s6)

        setToolbarTitle(getString(R.string.assistance_get))
        MoblyAnalytics.log("visit assistance step 7 - summary", null)
        baseDatabinding.containerProgressAssistance.visibility = View.VISIBLE
        // Max and progress are both 6, so the bar shows the step as complete; the animated setter
        // exists only from API 24 on.
        baseDatabinding.progressAssistance.max = 6
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            baseDatabinding.progressAssistance.setProgress(6, true)
        } else {
            baseDatabinding.progressAssistance.progress = 6
        }
        restClient = MoblyRestClient(3)
        users = SQLite.select().from(User::class).queryList(FlowManager.getDatabaseForTable(User::class.java))

        // The button is disabled immediately to stop double taps creating duplicate orders. It is
        // re-enabled on failure, on an unsuccessful response and in onResume.
        activityDataBinding.btnPayment.setOnClickListener {
            activityDataBinding.btnPayment.isEnabled = false
            submitPaymentOrder()
        }

        roadType = intent?.extras?.getString("roadType").toString()
        assistanceId = intent?.extras?.getString("assistanceId").toString()
        // The exception is thrown only when the intent has no extras at all; a missing key inside
        // existing extras yields 0.0.
        latitude = intent.extras?.getDouble("latitude")
                ?: throw NullPointerException()
        longitude = intent.extras?.getDouble("longitude")
                ?: throw NullPointerException()

        // Outside Belgium no payment happens, so the button is relabelled as a plain send.
        if (MoblyPrefHelper(this@GetAssistanceStep6Activity).country != "be")
            activityDataBinding.btnPayment.text = resources.getString(R.string.general_send)

        populateSummary()
        startDongleWaveAnimation()

    }

    override fun onResume() {
        super.onResume()
        // Re-enables the button each time the screen returns to the foreground, for example after
        // leaving the payment web view.
        activityDataBinding.btnPayment.isEnabled = true
    }


}
