/*
 * Shows an assistance screen with two ways to call. One button opens the dialer prefilled with 112
 * and saves the tap time in preferences. The other places a direct call to the number in
 * ea_phone_abroad. The direct call needs CALL_PHONE, so callAbroadAssistance either requests that
 * permission or calls, and onRequestPermissionsResult calls it again once the grant arrives. The
 * visit and both taps share one analytics event name and are told apart by their JSON key.
 */
package air.be.mobly.goapp.activities.assistance

import air.be.mobly.goapp.MoblyAnalytics
import air.be.mobly.goapp.MoblyPrefHelper
import air.be.mobly.goapp.MoblyUtils
import air.be.mobly.goapp.R
import air.be.mobly.goapp.databinding.ActivityGetAssistanceFastLaneFrBinding

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.core.app.ActivityCompat

import org.json.JSONObject

class GetAssistanceFastLaneErrorFrance :
    AssistanceBaseActivity<ActivityGetAssistanceFastLaneFrBinding>() {
    /**
     * Passed to requestPermissions and matched in onRequestPermissionsResult; the two must stay
     * equal or a granted permission never leads to the call.
     */
    val callPermissionRequestCode = 123
    @SuppressLint("MissingPermission")
    fun callAbroadAssistance() {
        // While the permission is missing, a tap only sends the request and returns; the call then
        // comes from onRequestPermissionsResult.
        if (!MoblyUtils.hasRuntimePermission(this, Manifest.permission.CALL_PHONE)) {
            requestRuntimePermission(this, Manifest.permission.CALL_PHONE, callPermissionRequestCode)
        } else {
            val json = JSONObject()
            json.put("cta call europe assistance", "")
            MoblyAnalytics.log("visit assistance abroad - France", json)

            // ACTION_CALL dials at once without user confirmation, which is why the permission
            // check above is needed and the lint warning is suppressed.
            val intent = Intent(Intent.ACTION_CALL)
            intent.data = Uri.parse("tel:" + resources.getString(R.string.ea_phone_abroad))
            startActivity(intent)
        }
    }

    fun requestRuntimePermission(
        activity: Activity,
        runtimePermission: String,
        requestCode: Int
    ) {
        ActivityCompat.requestPermissions(activity,
            arrayOf<String>(runtimePermission),
            requestCode)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_get_assistance_fast_lane_fr)
        setToolbarTitle(getString(R.string.assistance_get))
        MoblyAnalytics.log("visit assistance abroad - France", null)
        setToolbarBackgroundColor(R.color.weak_pass)
        setToolbarTitleColor(R.color.white)
        baseDatabinding.ivClose.setTextColor(resources.getColor(R.color.white))
        setWhiteBackButton()

        // Clears the stored 112 start time on each creation; the 112 button handler sets it to the
        // current time in milliseconds.
        MoblyPrefHelper(this@GetAssistanceFastLaneErrorFrance).franceCall112StartTime = 0

        activityDataBinding.btnCall112.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val json = JSONObject()
                json.put("cta call 121", "")
                MoblyAnalytics.log("visit assistance abroad - France", json)

                val intent = Intent(Intent.ACTION_DIAL)
                intent.data = Uri.parse("tel:" + "112")
                startActivity(intent)

                // Recorded right after startActivity, so it marks when the dialer was opened, not
                // when a call connects.
                MoblyPrefHelper(this@GetAssistanceFastLaneErrorFrance).franceCall112StartTime = System.currentTimeMillis()
            }
        })

        activityDataBinding.tvCallEa.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                callAbroadAssistance()
            }
        })
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            callPermissionRequestCode -> {
                // A cancelled request arrives with an empty grantResults array; nothing happens
                // and the user has to tap again.
                if (!(grantResults == null || grantResults.size == 0)) {
                    val requestDeniedPermission = StringBuffer()

                    // Only index 0 is read because a single permission was requested; a grant
                    // places the call without a further tap.
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        callAbroadAssistance()
                        requestDeniedPermission.append("You granted below permissions, you can do the action again to use the permission : ")
                    } else {
                        requestDeniedPermission.append("You denied below permissions : ")
                    }

                    for (i in permissions.indices) {
                        requestDeniedPermission.append(permissions[i])
                        if (i < permissions.size - 1) {
                            requestDeniedPermission.append(",")
                        }
                    }
                }
            }
        }

    }
}
