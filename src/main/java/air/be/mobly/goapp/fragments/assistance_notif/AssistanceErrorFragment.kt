/*
 * Shows the failed-assistance screen, logs the visit, and offers a support call button and a close
 * button. The call button dials suport_phone with ACTION_CALL. If CALL_PHONE is not held yet, it
 * first requests it, and onRequestPermissionsResult places the call once the permission is
 * granted. The close button resets the assistance values in MoblyPrefHelper and asks HomeActivity
 * to leave the assistance fragment.
 */
package air.be.mobly.goapp.fragments.assistance_notif

import air.be.mobly.goapp.MoblyAnalytics
import air.be.mobly.goapp.MoblyPrefHelper
import air.be.mobly.goapp.MoblyUtils
import air.be.mobly.goapp.R
import air.be.mobly.goapp.activities.HomeActivity
import air.be.mobly.goapp.databinding.FragmentGetAssistanceErrorBinding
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
import androidx.fragment.app.Fragment

class AssistanceErrorFragment : Fragment() {
    lateinit var binding: FragmentGetAssistanceErrorBinding
    /**
     * Links the request to its result. onRequestPermissionsResult ignores results carrying any
     * other code.
     */
    private val permissionRequestCode = 123

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Set here and used by the click listeners in onViewCreated. Reading it before
        // onCreateView throws because it is lateinit.
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_get_assistance_error, container, false)
        return binding.root
    }

    private fun makePhoneCall() {
        val callIntent = Intent(Intent.ACTION_CALL)
        callIntent.data = Uri.parse("tel:" + resources.getString(R.string.suport_phone))
        startActivity(callIntent)
    }

    private fun requestPermission(
        thisActivity: Activity,
        permissionStrings: String,
        requestCode: Int
    ) {
        // Calling the Fragment version sends the result to this fragment's
        // onRequestPermissionsResult rather than only to the activity.
        requestPermissions(arrayOf(permissionStrings), requestCode)
    }


/**
 * Handles the result of the call permission request and places the call when it was granted
 */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty grantResults, as happens when the request is interrupted, is skipped, so no
        // call is placed.
        if (requestCode == permissionRequestCode && grantResults.isNotEmpty()) {
            val sb = StringBuffer()
            // user has allowed this permission
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                makePhoneCall()
                sb.append("You granted below permissions, you can do the action again to use the permission : ")
            } else {
                // user denied the permission
                sb.append("You denied below permissions : ")
            }
            // Appends the permission names with commas between them. With one permission this
            // gives, for example, "You denied below permissions : android.permission.CALL_PHONE".
            val len = permissions.size
            for (i in 0 until len) {
                sb.append(permissions[i])
                if (i < len - 1) {
                    sb.append(",")
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        MoblyAnalytics.log("visit assistance - wrong", null)
        binding.btnGetInTouch.setOnClickListener {
            activity?.let {
                // Without the permission, it is requested first, and the call is then placed from
                // onRequestPermissionsResult using suport_phone. With it, suport_phone is dialled
                // right away.
                if (!MoblyUtils.hasRuntimePermission(it.applicationContext, Manifest.permission.CALL_PHONE)) {
                    activity?.let {
                        requestPermission(
                            it,
                            Manifest.permission.CALL_PHONE,
                            permissionRequestCode
                        )
                    }
                } else {
                    val callIntent = Intent(Intent.ACTION_CALL)
                    callIntent.data =
                        Uri.parse("tel:" + resources.getString(R.string.suport_phone))
                    startActivity(callIntent)
                }
            }

        }

        binding.ivClose.setOnClickListener {
            activity?.let {
                // Clears all three values: the failed and in-progress flags become false and the
                // start time becomes 0.
                MoblyPrefHelper(it).assistanceFailed = false
                MoblyPrefHelper(it).assistanceInProgress = false
                MoblyPrefHelper(it).assistanceStartTime = 0L
            }
            (activity as HomeActivity).changeWithAssistanceFragment(false)
        }

    }
}
