/*
 * Shows a support screen with two buttons whose actions depend on intent extras. The first opens
 * WhatsApp or forwards an email address to ContactUsActivity, and the second opens WhatsApp or
 * dials the support number. Each action logs a "visit support" analytics event with a key naming
 * the channel. Dialing needs CALL_PHONE, so a missing grant triggers a request, and its result
 * callback retries the call when granted. WhatsApp is opened through its web send link when the
 * app is installed; otherwise its store page is shown.
 */
package air.be.mobly.goapp.activities

import air.be.mobly.goapp.MoblyAnalytics
import air.be.mobly.goapp.MoblyUtils
import air.be.mobly.goapp.R
import air.be.mobly.goapp.databinding.ActivityNeedHelpBinding

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.dbflow5.StringUtils

import org.json.JSONObject

class HelpActivity : BaseActivity<ActivityNeedHelpBinding>() {
    /**
     * Request code linking the CALL_PHONE request in callSupportPhone to the check in
     * onRequestPermissionsResult.
     */
    private val permissionRequestCode = 123
    /**
     * Assigned only when the withWhatsapp extra is absent, which is the same branch that attaches
     * sendEmail, so sendEmail reads it only after assignment.
     */
    private lateinit var email: String
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_need_help)
        val title = getString(R.string.general_help)
        setToolbarTitle(title)
        // Logged with no params on every open; the button handlers log the same event name with a
        // channel key.
        MoblyAnalytics.log("visit support", null)
        if (intent.hasExtra("withWhatsapp")) {
            activityDataBinding.btnSendEmail.text = resources.getString(R.string.help_whatsapp)
            activityDataBinding.btnSendEmail.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.whatsapp, 0, 0, 0)
            activityDataBinding.btnSendEmail.setOnClickListener { openWhatsApp() }
        } else {
            // The non-null assertion throws if the caller leaves out the email extra while also
            // omitting withWhatsapp.
            email = intent.getStringExtra("email")!!
            activityDataBinding.btnSendEmail.setOnClickListener { sendEmail() }
        }
        if (intent.hasExtra("withWhatsappInsteadOfPhone")) {
            activityDataBinding.btnCallMobly.text = resources.getString(R.string.help_whatsapp)
            activityDataBinding.btnCallMobly.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.whatsapp, 0, 0, 0)
            activityDataBinding.btnCallMobly.setOnClickListener { openWhatsApp() }
        } else activityDataBinding.btnCallMobly.setOnClickListener { callSupportPhone() }
    }

    private fun sendEmail() {
        val analyticsParams = JSONObject()
        analyticsParams.put("choose mail", "")
        analyticsParams.put("user email", email)
        MoblyAnalytics.log("visit support", analyticsParams)
        val emailIntent = Intent(this, ContactUsActivity::class.java)
        emailIntent.putExtra("email", email)
        // The insuranceQuestion flag is forwarded only when this screen itself received it.
        if (intent.hasExtra("insuranceQuestion")) emailIntent.putExtra("insuranceQuestion", true)
        // With an empty or null email the analytics event is still logged, but no screen opens.
        if (StringUtils.isNotNullOrEmpty(email))
            startActivity(emailIntent)
    }

    private fun callSupportPhone() {
        // Without the grant the call is put off; on approval, onRequestPermissionsResult calls
        // this method again.
        if (!MoblyUtils.hasRuntimePermission(applicationContext, Manifest.permission.CALL_PHONE)) {
            requestPermission(this, Manifest.permission.CALL_PHONE, permissionRequestCode)
        } else {
            val analyticsParams = JSONObject()
            analyticsParams.put("choose phone", "")
            MoblyAnalytics.log("visit support", analyticsParams)
            val callIntent = Intent(Intent.ACTION_CALL)
            // ACTION_CALL places the call directly instead of opening the dialer, which is why
            // CALL_PHONE is required.
            callIntent.data = Uri.parse("tel:" + resources.getString(R.string.suport_phone))
            // Returns without starting the call if the grant is missing at this point.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                return
            }
            startActivity(callIntent)
        }
    }

    private fun requestPermission(context: Activity, permission: String, requestCode: Int) {
        ActivityCompat.requestPermissions(context, arrayOf(permission), requestCode)
    }

    private fun openWhatsApp() {
        val analyticsParams = JSONObject()
        analyticsParams.put("choose whats app", "")
        MoblyAnalytics.log("visit support", analyticsParams)
        val toNumber = resources.getString(R.string.whatsapp_phone)
        val smsNumber = "https://api.whatsapp.com/send?phone=$toNumber"
        try {
            val packageManager = applicationContext.packageManager
            // Serves only as an installed check: it throws NameNotFoundException when WhatsApp is
            // absent, which sends control to the catch block.
            packageManager.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES)
            val i = Intent(Intent.ACTION_VIEW)
            i.data = Uri.parse(smsNumber)
            startActivity(i)
        } catch (e: PackageManager.NameNotFoundException) {
            // Fallback when WhatsApp is not installed: opens its store listing.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.whatsapp")))
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // grantResults can be empty when the request is interrupted, so it is checked before
        // grantResults[0] is indexed.
        if (requestCode == permissionRequestCode && grantResults.isNotEmpty()) {
            val sb = StringBuffer()
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // On a grant the call is retried at once, so the user does not have to tap again.
                callSupportPhone()
                sb.append("You granted below permissions, you can do the action again to use the permission : ")
            } else {
                sb.append("You denied below permissions : ")
            }
            // Joins the permission names with commas and no trailing one, for example [A, B] gives
            // "A,B".
            for (i in permissions.indices) {
                sb.append(permissions[i])
                if (i < permissions.size - 1) {
                    sb.append(",")
                }
            }

        }
    }
}
