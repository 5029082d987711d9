/*
 * Runs the last step of the abroad assistance flow. It shows a summary read from prefHelper,
 * creates an order on the server, opens PaymentWebViewActivity with the returned payment URL, and,
 * when that screen returns RESULT_OK, creates the contract and opens AbroadAssistanceSuccess. The
 * only state shared between the order and contract calls is orderId, which is set in the order
 * callback and kept across recreation through the saved instance state. The order request takes
 * its dates, name, phone and plate from prefHelper and its email from the first stored User row.
 */
package air.be.mobly.goapp.activities.assistance_abroad

import air.be.mobly.goapp.MoblyAnalytics
import air.be.mobly.goapp.R
import air.be.mobly.goapp.activities.PaymentWebViewActivity
import air.be.mobly.goapp.activities.assistance.AssistanceBaseActivity
import air.be.mobly.goapp.databinding.AbroadAssistanceS3Binding
import air.be.mobly.goapp.models.EA.CreateOrderEAResponse
import air.be.mobly.goapp.models.EA.EAJsonResponse
import air.be.mobly.goapp.models.user.User
import air.be.mobly.goapp.network.CustomCallback
import air.be.mobly.goapp.network.MoblyRestClient
import air.be.mobly.goapp.network.post_models.EA.ContractAbdroadEARequestModel
import air.be.mobly.goapp.network.post_models.EA.OrderAbroadEARequestModel
import air.be.mobly.goapp.viewUtils.dialog.MoblyDialogView

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.fragment.app.DialogFragment

import com.dbflow5.config.FlowManager
import com.dbflow5.query.SQLite

class AbroadAssistanceS4Activity : AssistanceBaseActivity<AbroadAssistanceS3Binding>() {

    /**
     * Matched in onActivityResult to recognise a return from the payment screen started in
     * createOrder.
     */
    private val paymentRequestCode = 998
    /**
     * Set from the order response and sent in the contract request; it starts at 0 until an order
     * with a payment URL succeeds.
     */
    private var orderId: Int? = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the id if the activity was recreated while the payment screen was on top, so
        // the contract request still carries it.
        if (savedInstanceState != null && savedInstanceState.containsKey("orderId")) {
            orderId = savedInstanceState.getInt("orderId")
        }
        setContentView(R.layout.abroad_assistance_s3)
        setToolbarTitle(resources.getString(R.string.abroad_title))
        MoblyAnalytics.log("visit assistance abroad step 4", null)
        baseDatabinding.containerProgress.visibility = View.VISIBLE
        // Max and progress are both 3, so the step indicator shows as full.
        baseDatabinding.progress.max = 3
        // The animated setProgress overload exists only from API 24, so older devices set the
        // value without animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            baseDatabinding.progress.setProgress(3, true)
        } else {
            baseDatabinding.progress.progress = 3
        }

        activityDataBinding.btnInsureMe.setOnClickListener { view ->
            activityDataBinding.btnInsureMe.isEnabled = false
            createOrder()
        }
        populateSummary()
    }

    override fun onResume() {
        super.onResume()
        // Runs again on return from the payment screen, so the button can be used after the user
        // leaves that screen.
        activityDataBinding.btnInsureMe.isEnabled = true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // orderId is nullable, so the value is written only when it is non-null.
        orderId?.let { outState.putInt("orderId", it) }
    }

    private fun createOrder() {
        showLoading()
        val users = SQLite.select().from(User::class).queryList(FlowManager.getDatabaseForTable(User::class.java))
        // The order is sent only when at least one User row exists.
        if (users.size > 0) {
            val orderRequestModel = OrderAbroadEARequestModel()
            orderRequestModel.startDateString = prefHelper.assistanceAbroadDateFromForApI
            orderRequestModel.endDateString = prefHelper.assistanceAbroadDateTillForApI
            orderRequestModel.firstName = prefHelper.userAssistanceFirstName
            orderRequestModel.lastName = prefHelper.userAssistanceLastName
            orderRequestModel.phone = prefHelper.usersAssistancePhone
            orderRequestModel.email = users[0].email
            orderRequestModel.plateNumber = prefHelper.licesePlate

            MoblyRestClient(3).createOrderForAbroad(orderRequestModel, object : CustomCallback<CreateOrderEAResponse> {
                override fun onSuccess(eaJsonResponse: CreateOrderEAResponse) {
                    if (eaJsonResponse.success) {
                        // Without a payment URL, a successful response only hides the loading
                        // indicator.
                        if (eaJsonResponse.paymentUrl != null) {
                            orderId = eaJsonResponse.orderId
                            val intent = Intent(this@AbroadAssistanceS4Activity, PaymentWebViewActivity::class.java)
                            intent.putExtra("paymentUrl", eaJsonResponse.paymentUrl)
                            intent.putExtra("fromAbroad", true)
                            // SINGLE_TOP reuses an existing PaymentWebViewActivity when one is
                            // already at the top of the task, instead of stacking a second one.
                            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                            startActivityForResult(intent, paymentRequestCode)
                        }
                        hideLoading()
                    } else {
                        hideLoading()
                        // For this server code, the dialog shows a local overlap text instead of
                        // the raw server message.
                        if (eaJsonResponse.message == "OVERLAPPING_INSURANCES") {
                            val fragmentTransaction = supportFragmentManager.beginTransaction()
                            var dialog: DialogFragment? = null
                            // In this branch the message equals the compared constant, so the
                            // dialog is always created.
                            if (eaJsonResponse.message != null) dialog = MoblyDialogView.newInstance(this@AbroadAssistanceS4Activity.getString(R.string.error_sorry), this@AbroadAssistanceS4Activity.getString(R.string.abroad_details_overlap), 0)
                            dialog?.show(fragmentTransaction, "dialog")
                        } else {
                            val fragmentTransaction = supportFragmentManager.beginTransaction()
                            var dialog: DialogFragment? = null
                            // Any other failure shows the server's message as it stands; when the
                            // message is null, no dialog appears.
                            if (eaJsonResponse.message != null) dialog = MoblyDialogView.newInstance(this@AbroadAssistanceS4Activity.getString(R.string.error_sorry), eaJsonResponse.message!!, 0)
                            dialog?.show(fragmentTransaction, "dialog")
                        }
                    }
                }

                override fun onFailed(t: Throwable) {
                    hideLoading()
                    // The button is enabled again so the user can retry the order.
                    activityDataBinding.btnInsureMe.isEnabled = true
                    val fragmentTransaction = supportFragmentManager.beginTransaction()
                    var dialog: DialogFragment? = null
                    if (t.message != null)
                        dialog = MoblyDialogView.newInstance(this@AbroadAssistanceS4Activity.getString(R.string.error_error), t.message!!, 0)
                    dialog?.show(fragmentTransaction, "dialog")
                }

                override fun onUnauthorized() {
                    // An unauthorized reply only hides loading and enables the button; no dialog
                    // is shown.
                    hideLoading()
                    activityDataBinding.btnInsureMe.isEnabled = true
                }
            })
        }
    }

    private fun populateSummary() {
        // Builds text such as the title followed by "(5 days)", using the stored day count and the
        // lowercased days string.
        activityDataBinding.tvAssistance.text = resources.getString(R.string.abroad_title) + " (" + prefHelper.assistanceAbroadDays + " " + resources.getString(R.string.time_days).toLowerCase() + ")"
        // The euro sign is put in front of the stored sum, which is used as stored with no
        // formatting.
        activityDataBinding.tvAssistancePrice.text = "€" + prefHelper.assistanceAbroadSum
        activityDataBinding.tvTripDates.text = prefHelper.assistanceAbroadPeriod
        // Gives two lines: the phone number with its label, then the plate with its label.
        activityDataBinding.tvCar.text = resources.getString(R.string.abroad_confirm_other_action) + ": " + prefHelper.usersAssistancePhone + " \n" + resources.getString(R.string.car_plate) + ": " + prefHelper.licesePlate
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any other request code, or a cancelled payment, is ignored, and no contract is created.
        if (requestCode == paymentRequestCode && resultCode == Activity.RESULT_OK) {
            showLoading()
            val contractRequest = ContractAbdroadEARequestModel()
            // The id comes from the order response, or from the saved state after recreation.
            contractRequest.orderId = orderId
            MoblyRestClient(3).createContractForAbroad(contractRequest, object : CustomCallback<EAJsonResponse> {
                override fun onSuccess(eaJsonResponse: EAJsonResponse) {
                    hideLoading()
                    if (eaJsonResponse.success) {
                        startActivity(Intent(this@AbroadAssistanceS4Activity, AbroadAssistanceSuccess::class.java))
                        // This finishes this activity and the earlier flow activities below it in
                        // the task.
                        finishAffinity()
                    } else {
                        val fragmentTransaction = supportFragmentManager.beginTransaction()
                        var dialog: DialogFragment? = null
                        // The contract error shows the server's message; when the message is null,
                        // no dialog appears.
                        if (eaJsonResponse.message != null) dialog = MoblyDialogView.newInstance(this@AbroadAssistanceS4Activity.getString(R.string.error_error), eaJsonResponse.message!!, 0)
                        dialog?.show(fragmentTransaction, "dialog")
                    }
                }

                override fun onFailed(t: Throwable) {
                    hideLoading()
                    val fragmentTransaction = supportFragmentManager.beginTransaction()
                    var dialog: DialogFragment? = null
                    if (t.message != null)
                        // A network or parsing failure shows the exception message under the
                        // generic error title.
                        dialog = MoblyDialogView.newInstance(this@AbroadAssistanceS4Activity.getString(R.string.error_error), t.message!!, 0)
                    dialog?.show(fragmentTransaction, "dialog")
                }

                override fun onUnauthorized() {
                    // Only the loading indicator is cleared; no dialog is shown.
                    hideLoading()
                }
            })
        }
    }
}
