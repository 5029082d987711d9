/*
 * Shows the accident help screen with two call actions. Tapping the 112 text opens the dialer with
 * that number filled in. The hotline button places a direct call to a number from string
 * resources, which needs the CALL_PHONE runtime permission. callHotline either calls or requests
 * that permission, and onRequestPermissionsResult calls callHotline again once it is granted. A
 * dongle wave image animates once on entry.
 */
package air.be.mobly.goapp.activities.assistance

import air.be.mobly.goapp.MoblyAnalytics
import air.be.mobly.goapp.MoblyUtils
import air.be.mobly.goapp.R
import air.be.mobly.goapp.activities.BaseActivity
import air.be.mobly.goapp.databinding.ActivityGetHelpBinding

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.animation.Animation
import android.view.animation.ScaleAnimation

import androidx.core.app.ActivityCompat

import org.json.JSONObject

class GetHelpActivity : BaseActivity<ActivityGetHelpBinding>() {

    /**
     * Links the permission request to its result callback; onRequestPermissionsResult ignores any
     * other code.
     */
    private val callPermissionRequestCode = 123

    private fun playDongleWaveAnimation() {
        // Y scale goes from -2 to 1 about the bottom edge over 1100 ms, so the image starts
        // flipped at double height and ends at normal size; fillAfter holds the last frame.
        val anim = ScaleAnimation(
            1f, 1f, -2f, 1f,
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 1f)
        anim.fillAfter = true
        anim.duration = 1100
        activityDataBinding.ivDongleWave.startAnimation(anim)
    }

    /**
     * Lint cannot see the permission test made through the utility helper, hence the suppression;
     * ACTION_CALL is reached only when that test passes.
     */
    @SuppressLint("MissingPermission")
    fun callHotline() {
        if (MoblyUtils.hasRuntimePermission(this, Manifest.permission.CALL_PHONE)) {
            // Log
            val infos = JSONObject()
            infos.put("call hotline", "")
            MoblyAnalytics.log("visit accident safety screen", infos)

            // If CallPhone permission has been granted
            val intent = Intent(Intent.ACTION_CALL)
            intent.data = Uri.parse("tel:${resources.getString(R.string.ea_phone_accident)}")
            startActivity(intent)
        } else {
            // If CallPhone permission has NOT been granted:
            // Request CallPhone permission
            requestCallPermission(this, Manifest.permission.CALL_PHONE, callPermissionRequestCode)
        }
    }

    private fun requestCallPermission(activity: Activity, permission: String, requestCode: Int) {
        ActivityCompat.requestPermissions(activity, arrayOf(permission), requestCode)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_get_help)
        // Toolbar
        setToolbarTitle(getString(R.string.accident_title))
        // Text
        activityDataBinding.tv112.text = Html.fromHtml(resources.getString(R.string.accident_2))
        // 112 listener
        activityDataBinding.tv112.setOnClickListener {
            val infos = JSONObject()
            infos.put("call police", "")
            MoblyAnalytics.log("visit accident safety screen", infos)
            // ACTION_DIAL only opens the dialer with the number filled in, so it needs no
            // permission, unlike the hotline's ACTION_CALL.
            val intent = Intent(Intent.ACTION_DIAL)
            intent.data = Uri.parse("tel:112")
            startActivity(intent)
        }
        // Hotline listener
        activityDataBinding.btnCallHotline.setOnClickListener {
            callHotline()
        }
        playDongleWaveAnimation()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == callPermissionRequestCode) {
            // An empty result array means the request was interrupted; nothing happens then, and
            // the user must tap the hotline button again.
            if (grantResults.isNotEmpty()) {
                val paramBuilder = StringBuffer()
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Only the first result is checked, which matches the single permission
                    // requested. On grant, this repeated call passes the permission test and
                    // dials; on denial, no call is made.
                    callHotline()
                    paramBuilder.append("You granted below permissions, you can do the action again to use the permission : ")
                } else {
                    paramBuilder.append("You denied below permissions : ")
                }
                for (i in permissions.indices) {
                    paramBuilder.append(permissions[i])
                    if (i < permissions.size - 1) {
                        paramBuilder.append(",")
                    }
                }
            }
        }
    }
}
