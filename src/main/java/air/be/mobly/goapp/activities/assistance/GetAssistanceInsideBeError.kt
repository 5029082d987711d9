/*
 * Shows an error screen with a recoloured toolbar and a hidden progress container. Its one button
 * places a direct call to the number in the ea_phone string resource, not ea_phone_abroad as on
 * the France screens. callEuropeAssistance checks CALL_PHONE first and, when it is missing, only
 * requests it. onRequestPermissionsResult repeats the call once the grant for
 * callPermissionRequestCode arrives. The visit is logged on each onCreate.
 */
package air.be.mobly.goapp.activities.assistance

import air.be.mobly.goapp.MoblyAnalytics
import air.be.mobly.goapp.MoblyUtils
import air.be.mobly.goapp.R
import air.be.mobly.goapp.databinding.ActivityGetAssistanceInsidebeErrorBinding

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.core.app.ActivityCompat

class GetAssistanceInsideBeError :
    AssistanceBaseActivity<ActivityGetAssistanceInsidebeErrorBinding>() {
    /**
     * Compared with requestCode in onRequestPermissionsResult; changing one without the other
     * leaves a granted permission with no call placed.
     */
    val callPermissionRequestCode = 123
    @SuppressLint("MissingPermission")
    fun callEuropeAssistance() {
        // While the permission is missing, a tap places no call by itself; the call follows from
        // the permission callback once the user grants it.
        if (!MoblyUtils.hasRuntimePermission(this, Manifest.permission.CALL_PHONE)) {
            requestRuntimePermission(this, Manifest.permission.CALL_PHONE, callPermissionRequestCode)
        } else {
            val intent = Intent(Intent.ACTION_CALL)
            intent.data = Uri.parse("tel:" + resources.getString(R.string.ea_phone))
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
        setContentView(R.layout.activity_get_assistance_insidebe_error)
        setToolbarTitle(getString(R.string.assistance_get))
        setToolbarBackgroundColor(R.color.weak_pass)
        setToolbarTitleColor(R.color.white)
        baseDatabinding.ivClose.setTextColor(resources.getColor(R.color.white))
        setWhiteBackButton()
        MoblyAnalytics.log("visit assistance - inside BE error", null)
        // Sets the base layout's progress container to GONE, so it is not drawn and takes no
        // space.
        baseDatabinding.containerProgressAssistance.setVisibility(View.GONE)
        activityDataBinding.btnCallEa.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                callEuropeAssistance()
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
                // A cancelled request arrives with an empty grantResults array and is ignored.
                if (!(grantResults == null || grantResults.size == 0)) {
                    val requestDeniedPermission = StringBuffer()

                    // One permission was requested, so index 0 decides; a grant places the call at
                    // once.
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        callEuropeAssistance()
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
