/*
 * Shows the confirmation screen for an abroad assistance request, with one of two texts and button
 * actions picked by a neighbour-country flag. The flag comes in through the arguments bundle built
 * by newInstance and is read in onCreate, before onViewCreated uses it to pick the branch. In the
 * other-country branch the button phones the abroad assistance number. It first asks for the
 * CALL_PHONE permission if needed, and the call then goes out from onRequestPermissionsResult once
 * the user grants it.
 */
package air.be.mobly.goapp.fragments

import air.be.mobly.goapp.MoblyAnalytics
import air.be.mobly.goapp.MoblyUtils
import air.be.mobly.goapp.R
import air.be.mobly.goapp.activities.HomeActivity
import air.be.mobly.goapp.databinding.FAbroadAssistanceRequestConfirmedBinding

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

class AbroadAssistanceRequestConfirmed : Fragment() {
    /**
     * Stays false when the fragment has no arguments, so that case gets the phone-call layout.
     */
    private var isNeighbourCountry: Boolean = false
    lateinit var binding: FAbroadAssistanceRequestConfirmedBinding

    /**
     * The same code is sent with the permission request and checked in onRequestPermissionsResult,
     * so only results for this request start a call.
     */
    private val callPermissionRequestCode = 123

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // getBoolean returns false when the key is absent, so the key must match the one
            // written in newInstance.
            isNeighbourCountry = it.getBoolean("neighbourCountry")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the root view itself; binding is
        // lateinit and is first set here, before onViewCreated reads it.
        binding = DataBindingUtil.inflate(inflater, R.layout.f_abroad_assistance_request_confirmed, container, false)
        return binding.root
    }

    private fun callPhone() {
        // ACTION_CALL dials at once without a confirm screen, so it needs the CALL_PHONE
        // permission granted first.
        val callIntent = Intent(Intent.ACTION_CALL)
        callIntent.data = Uri.parse("tel:" + resources.getString(R.string.ea_phone_abroad))
        startActivity(callIntent)
    }

    /**
     * Requests a runtime permission.
     */
    private fun requestRuntimePermission(activity: Activity, runtimePermission: String, requestCode: Int) {
        // The fragment's own requestPermissions is used so that the result comes back to this
        // fragment's onRequestPermissionsResult.
        requestPermissions(arrayOf(runtimePermission), requestCode)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == callPermissionRequestCode) {
            // An empty grantResults array means the request was cut short, and then nothing is
            // done.
            if (grantResults.isNotEmpty()) {
                val permissionResult = StringBuffer()
                // Only one permission is requested, so index 0 holds its result.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    callPhone()
                    permissionResult.append("You granted below permissions, you can do the action again to use the permission : ")
                } else {
                    permissionResult.append("You denied below permissions : ")
                }
                // Joins the permission names with commas, none after the last; for a single
                // CALL_PHONE entry no comma is added.
                for (i in permissions.indices) {
                    permissionResult.append(permissions[i])
                    if (i < permissions.size - 1) {
                        permissionResult.append(",")
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isNeighbourCountry) {
            MoblyAnalytics.log("visit assistance abroad - SMS status", null)
            binding.apply {
                tvInfo.text = resources.getString(R.string.abroad_confirm_neighbour_info)
                btnRequest.text = resources.getString(R.string.abroad_confirm_neighbour_action)
                // Both this handler and the close button assume the host activity is a
                // HomeActivity.
                btnRequest.setOnClickListener {
                    (activity as HomeActivity).changeWithAssistanceFragment(false)
                }
            }
        } else {
            MoblyAnalytics.log("visit assistance abroad - phone status", null)
            binding.apply {
                tvInfo.text = resources.getString(R.string.abroad_confirm_other_info)
                btnRequest.text = resources.getString(R.string.abroad_confirm_other_action)
                btnRequest.setOnClickListener {
                    val context = activity
                    if (context != null) {
                        // Without the permission the call is not placed here; it waits for the
                        // asynchronous grant callback.
                        if (!MoblyUtils.hasRuntimePermission(context.applicationContext, android.Manifest.permission.CALL_PHONE)) {
                            activity?.let { it1 ->
                                requestRuntimePermission(
                                    it1,
                                    android.Manifest.permission.CALL_PHONE,
                                    callPermissionRequestCode
                                )
                            }
                        } else {
                            val callIntent = Intent(Intent.ACTION_CALL)
                            callIntent.data = Uri.parse("tel:" + resources.getString(R.string.ea_phone_abroad))
                            startActivity(callIntent)
                        }
                    }
                }
            }
        }

        // The close button is wired in both branches.
        binding.apply {
            ivClose.setOnClickListener {
                (activity as HomeActivity).changeWithAssistanceFragment(false)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Stores the flag under the key that onCreate reads.
         */
        fun newInstance(neighbourCountry: Boolean) =
            AbroadAssistanceRequestConfirmed().apply {
                arguments = Bundle().apply {
                    putBoolean("neighbourCountry", neighbourCountry)
                }
            }
    }
}
