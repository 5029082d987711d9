/*
 * Shows a retry screen for an assistance order that has not gone through yet. The request, the
 * abroad flag and the assistance id come in through newInstance, are read back in onCreate, and
 * are sent again each time the retry button is tapped. On a successful response it restarts
 * HomeActivity with extras that depend on the stored country and clears the task. On an
 * unsuccessful response or a failure it reveals a call-support link that asks for CALL_PHONE first
 * if needed, and onRequestPermissionsResult places the call once the permission is granted.
 */
package air.be.mobly.goapp.fragments

import air.be.mobly.goapp.MoblyApp
import air.be.mobly.goapp.MoblyPrefHelper
import air.be.mobly.goapp.MoblyUtils
import air.be.mobly.goapp.R
import air.be.mobly.goapp.activities.HomeActivity
import air.be.mobly.goapp.databinding.FragmentGetAssistancePaymentProcessingBinding
import air.be.mobly.goapp.models.EA.EAJsonResponse
import air.be.mobly.goapp.network.CustomCallback
import air.be.mobly.goapp.network.MoblyRestClient
import air.be.mobly.goapp.network.post_models.EA.SendOrderEARequestModel
import air.be.mobly.goapp.viewUtils.dialog.MoblyDialogView

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

/**
 * Payment processing fragment
 *
 */
class AssistancePaymentProcessingFragment : Fragment() {

    /**
     * Request code that onRequestPermissionsResult matches to pick out the CALL_PHONE request from
     * any other result sent to this fragment.
     */
    private val callPermissionRequestCode = 123

    lateinit var binding: FragmentGetAssistancePaymentProcessingBinding
    /**
     * Assigned in onViewCreated; the network callbacks that use it are only registered there, so
     * it is set before they can run.
     */
    lateinit var currentActivity: Activity
    /**
     * Read in onCreate with toString(), so a missing argument becomes the text "null" rather than
     * a null value.
     */
    lateinit var assistanceId: String
    /**
     * Passed unchanged to sendOrder on every retry.
     */
    var isAbroad: Int = 0
    /**
     * Nullable: while it is null, tapping the retry button does nothing.
     */
    var sendOrderEARequestModel: SendOrderEARequestModel? = null

    companion object {
        /**
         * Stores the values in the arguments Bundle under the keys onCreate reads back, so they
         * survive the fragment being recreated by the system.
         */
        fun newInstance(
            isAbroad: Int,
            sendOrderEARequestModel: SendOrderEARequestModel,
            assistanceId: String
        ): AssistancePaymentProcessingFragment {
            val assistanceInitiatedFragment = AssistancePaymentProcessingFragment()

            val args = Bundle()
            args.putInt("isAbroad", isAbroad)
            args.putParcelable("sendOrderEARequestModel", sendOrderEARequestModel)
            args.putString("assistanceId", assistanceId)
            assistanceInitiatedFragment.arguments = args

            return assistanceInitiatedFragment
        }
    }

    /**
     * Helper function to make an intent to call the support phone number
     */
    private fun callSupport() {

        // ACTION_CALL places the call directly instead of opening the dialer, which needs
        // CALL_PHONE; every caller checks or requests that permission first.
        val callIntent = Intent(Intent.ACTION_CALL)
        callIntent.data = Uri.parse("tel:" + resources.getString(R.string.suport_phone))
        startActivity(callIntent)
    }

    /**
     * Request runtime permission
     */
    private fun requestRuntimePermission(
        activity: Activity,
        runtimePermission: String,
        requestCode: Int
    ) {
        // Uses the fragment's own requestPermissions, so the answer is delivered to this
        // fragment's onRequestPermissionsResult rather than only to the activity.
        requestPermissions(arrayOf(runtimePermission), requestCode)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // newInstance always puts this key, so the cast to Int finds a value when the fragment is
        // built through it.
        this.isAbroad = arguments?.get("isAbroad") as Int
        this.sendOrderEARequestModel =
            arguments?.getParcelable<SendOrderEARequestModel?>("sendOrderEARequestModel")
        this.assistanceId = arguments?.getString("assistanceId").toString()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        this.binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_get_assistance_payment_processing,
            container,
            false
        )
        return this.binding.root
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // An empty grantResults means the request was interrupted, and this branch skips it.
        if (requestCode == callPermissionRequestCode && grantResults.isNotEmpty()) {
            val stringBuilder = StringBuffer()

            // Only the first result is checked because the call path asks for a single permission,
            // so a grant here places the call right away.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                callSupport()
                stringBuilder.append("You granted below permissions, you can do the action again to use the permission : ")
            } else { // Permission was denied or request was cancelled
                stringBuilder.append("You denied below permissions : ")
            }

            val length = permissions.size
            // Joins the permission names with commas and no trailing separator; for example, two
            // names A and B give "A,B".
            for (i in 0 until length) {

                stringBuilder.append(permissions[i])

                if (i < length - 1) {
                    stringBuilder.append(",")
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws ClassCastException if the host is not a HomeActivity; the loading calls
        // and the fragment manager below depend on that type.
        currentActivity = activity as HomeActivity

        // Each tap sends a new request, and the loading indicator is hidden in every callback
        // below.
        this.binding.btnRetry.setOnClickListener {
            if (sendOrderEARequestModel != null) {
                (currentActivity as HomeActivity).showLoading()

                var loginResult = MoblyRestClient(3)
                loginResult.sendOrder(
                    isAbroad,
                    sendOrderEARequestModel!!,
                    object : CustomCallback<EAJsonResponse> {
                        override fun onSuccess(responseBody: EAJsonResponse) {
                            (currentActivity as HomeActivity).hideLoading()

                            val intent =
                                Intent(currentActivity, HomeActivity::class.java)

                            // The success flag in the body decides the outcome: true leads to the
                            // restart below, and false keeps this screen open with the support
                            // link.
                            if (responseBody.success) {
                                intent.putExtra("goToAssistance", true)

                                // For the stored country "be", the assistance id is saved to
                                // preferences and the finding-assistance flow is flagged. Any
                                // other country sends its code along with the outside-Belgium
                                // flag.
                                if (MoblyPrefHelper(currentActivity).country == "be") {
                                    MoblyPrefHelper(MoblyApp.instance.appContext).assistanceId = assistanceId
                                    intent.putExtra("changeWithFindingAssistance", true)

                                } else {
                                    intent.putExtra(
                                        "countryIsoCode",
                                        MoblyPrefHelper(currentActivity).country
                                    )
                                    intent.putExtra("changeWithAssistanceOutsideBe", true)
                                }

                            } else {
                                // The link stays hidden until a request comes back unsuccessful or
                                // fails.
                                binding.tvCallMobly.visibility = View.VISIBLE
                                binding.tvCallMobly.setOnClickListener {
                                    activity?.let {
                                        // The permission is checked at tap time, so a grant given
                                        // after an earlier denial takes effect on the next tap.
                                        if (MoblyUtils.hasRuntimePermission(
                                                it.applicationContext,
                                                Manifest.permission.CALL_PHONE
                                            ).not()
                                        ) {
                                            activity?.let { activity ->
                                                requestRuntimePermission(
                                                    activity,
                                                    Manifest.permission.CALL_PHONE,
                                                    callPermissionRequestCode
                                                )

                                            }
                                        } else {
                                            callSupport()
                                        }
                                    }
                                }
                            }

                            // Runs only on success, so HomeActivity is started with
                            // the extras set above; finishAffinity then closes this activity
                            // and those below it in the task.
                            if (responseBody.success) {
                                startActivity(intent)
                                currentActivity.finishAffinity()
                            }
                        }

                        // An unauthorized answer only stops the loading indicator; no dialog or
                        // support link is shown.
                        override fun onUnauthorized() {
                            (currentActivity as HomeActivity).hideLoading()
                        }

                        // On a failure, an error dialog appears only when the throwable carries a
                        // message, while the support link is shown in every case.
                        override fun onFailed(throwable: Throwable) {
                            (currentActivity as HomeActivity).hideLoading()

                            val fragmentTransaction =
                                (currentActivity as HomeActivity).supportFragmentManager.beginTransaction()
                            // Stays null when the message is null, so the show call below is
                            // skipped.
                            var dialogFragment: DialogFragment? = null

                            throwable.message?.let { message ->
                                dialogFragment = MoblyDialogView.newInstance(
                                    getString(R.string.error_error),
                                    message,
                                    0
                                )
                            }

                            dialogFragment?.show(fragmentTransaction, "dialog")

                            binding.tvCallMobly.visibility = View.VISIBLE
                            // Same click handling as in the unsuccessful-response branch: ask for
                            // CALL_PHONE if it is not held, otherwise call straight away.
                            binding.tvCallMobly.setOnClickListener {
                                activity?.let {
                                    if (MoblyUtils.hasRuntimePermission(
                                            it.applicationContext,
                                            Manifest.permission.CALL_PHONE
                                        ).not()
                                    ) {
                                        activity?.let { activity ->
                                            requestRuntimePermission(
                                                activity,
                                                Manifest.permission.CALL_PHONE,
                                                callPermissionRequestCode
                                            )

                                        }
                                    } else {
                                        callSupport()
                                    }
                                }
                            }
                        }
                    })
            }
        }
    }
}
