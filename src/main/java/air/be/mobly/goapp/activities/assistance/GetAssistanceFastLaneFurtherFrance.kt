/*
 * Shows a follow-up screen with a close control and one button that places a direct call to the
 * number in ea_phone_abroad. Because the call uses ACTION_CALL, callEuropeAssistance first checks
 * CALL_PHONE and, if it is missing, only requests it. onRequestPermissionsResult calls
 * callEuropeAssistance again when the matching request code comes back granted. Unlike the other
 * assistance screens, it extends BaseActivity and logs no analytics.
 */
package air.be.mobly.goapp.activities.assistance

import air.be.mobly.goapp.MoblyUtils
import air.be.mobly.goapp.R
import air.be.mobly.goapp.activities.BaseActivity
import air.be.mobly.goapp.databinding.ActivityGetAssistanceFrFurtherBinding

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.core.app.ActivityCompat

class GetAssistanceFastLaneFurtherFrance : BaseActivity<ActivityGetAssistanceFrFurtherBinding>() {
    /**
     * Must match the code checked in onRequestPermissionsResult. Permission results go back to the
     * activity that asked, so other screens using 123 do not interfere.
     */
    val callPermissionRequestCode = 123
    @SuppressLint("MissingPermission")
    fun callEuropeAssistance() {
        if (!MoblyUtils.hasRuntimePermission(this, Manifest.permission.CALL_PHONE)) {
            requestRuntimePermission(this, Manifest.permission.CALL_PHONE, callPermissionRequestCode)
        } else {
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
        setContentView(R.layout.activity_get_assistance_fr_further)
        setToolbarTitle(getString(R.string.assistance_get))
        // The close control is shown only here; tapping it finishes the activity and removes this
        // screen from the back stack.
        baseDatabinding.ivClose.setVisibility(View.VISIBLE)
        baseDatabinding.ivClose.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                finish()
            }
        })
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
                // An empty results array means the request was cancelled, so no call is made until
                // the button is tapped again.
                if (!(grantResults == null || grantResults.size == 0)) {
                    val requestDeniedPermission = StringBuffer()

                    // Index 0 alone decides because one permission was requested; a grant places
                    // the call immediately.
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        callEuropeAssistance()
                        requestDeniedPermission.append("You granted below permissions, you can do the action again to use the permission : ")
                    } else {
                        requestDeniedPermission.append("You denied below permissions : ")
                    }

                    // Joins the permission names with a comma between each pair; with the single
                    // permission requested here, the text just ends with that name.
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
