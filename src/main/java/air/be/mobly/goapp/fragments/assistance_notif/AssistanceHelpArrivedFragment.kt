/*
 * Shows the screen for when help has arrived. It has a get-in-touch button and a close icon. The
 * button places a direct call to the assistance number, first asking for CALL_PHONE through the
 * fragment if it is missing. The permission result callback places the call once granted. The
 * close icon opens a confirmation dialog, and that dialog's callback tells HomeActivity to switch
 * back to the assistance fragment with false. No timers or shared state beyond the binding are
 * involved.
 */
package air.be.mobly.goapp.fragments.assistance_notif

import air.be.mobly.goapp.MoblyUtils
import air.be.mobly.goapp.R
import air.be.mobly.goapp.activities.HomeActivity
import air.be.mobly.goapp.databinding.FragmentGetAssistanceHelparrivedBinding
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
import androidx.fragment.app.Fragment

class AssistanceHelpArrivedFragment : Fragment() {
    /**
     * Inflated in onCreateView and used in onViewCreated to wire both click listeners.
     */
    lateinit var binding: FragmentGetAssistanceHelparrivedBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_get_assistance_helparrived, container, false
        )

        return binding.root
    }

    /**
     * Matched in onRequestPermissionsResult so only this fragment's CALL_PHONE request triggers
     * the call.
     */
    val callPermissionRequestCode = 123
    fun callAssistancePhone(){
        val intentCall = Intent(Intent.ACTION_CALL)
        intentCall.data = Uri.parse("tel:${this.resources.getString(R.string.ea_phone)}")
        // Places the call straight away, which needs CALL_PHONE to be granted already.
        startActivity(intentCall)
    }

    fun requestRuntimePermission(activity: Activity, runtimePermission: String, requestCode: Int) {
        // Asking through the fragment routes the result to this fragment's
        // onRequestPermissionsResult.
        requestPermissions(
            arrayOf(runtimePermission),
            requestCode
        )
    }

    fun showQuitDialog(){
        // This is null when the fragment has no activity, and then the dialog is not shown.
        val transaction = activity?.supportFragmentManager?.beginTransaction()

        val customDialog = MoblyDialogView.newInstance(
            "Quit assistance",
            "Do you want to quit assistance flow?" +
                    " Remember, that your assistance request would remain actual &" +
                    " wouldn't be declined.",
            11)
        // The only handled action is onCancelArrivedAssistance, which casts the host to
        // HomeActivity and switches back to the assistance fragment.
        customDialog.setOnClickCallback(object : MoblyDialogView.OnClickCallback{
            override fun onCancelArrivedAssistance() {
                (activity as HomeActivity).changeWithAssistanceFragment(false)
            }
        })

        if (transaction != null) {
            // The dialog is shown with the tag "dialog" through the host activity's fragment
            // manager.
            customDialog.show(transaction,"dialog")
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Nothing happens when grantResults is empty, for example if the request was interrupted.
        if (requestCode == callPermissionRequestCode && grantResults.isNotEmpty()) {
            val permissionDenied = StringBuffer();

            val length = permissions.size
            // Only CALL_PHONE was requested, so grantResults[0] is its result. On a grant the call
            // starts at once.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                callAssistancePhone()
                permissionDenied.append("You granted below permissions, you can do the action again to use the permission : ")
            } else {
                permissionDenied.append("You denied below permissions : ")
            }

            for (i in permissions.indices) {
                permissionDenied.append(permissions[i])
                if (i < length - 1) {
                    permissionDenied.append(",")
                }

            }
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Checks the permission at click time, so a permission revoked in settings is asked for
        // again.
        binding.btnGetInTouch.setOnClickListener {
            activity?.let { currentFragmentActivity ->
                if(!MoblyUtils.hasRuntimePermission(currentFragmentActivity.applicationContext, Manifest.permission.CALL_PHONE)){
                    activity?.let { requestRuntimePermission(it, Manifest.permission.CALL_PHONE, callPermissionRequestCode) }
                }
                else{
                    callAssistancePhone()
                }
            }
        }
        // Closing asks for confirmation before leaving, not on the first tap.
        binding.ivClose.setOnClickListener {
            showQuitDialog()
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
