/*
 * Shows a waiting screen driven by two chained countdowns. The first timer shows mm:ss in
 * tvCountdown. When it finishes, it reveals and wires the get-in-touch button and starts the
 * second timer. When the second finishes, it stores a failed-assistance flag and asks HomeActivity
 * to swap in the failed fragment. The button places a direct call, first asking for CALL_PHONE if
 * it is missing, and the permission result callback places the call once granted. onDestroyView
 * stops whichever timers exist.
 */
package air.be.mobly.goapp.fragments.assistance_notif

import air.be.mobly.goapp.MoblyAnalytics
import air.be.mobly.goapp.MoblyPrefHelper
import air.be.mobly.goapp.MoblyUtils
import air.be.mobly.goapp.R
import air.be.mobly.goapp.activities.HomeActivity
import air.be.mobly.goapp.databinding.FragmentGetAssistanceFindMechanicBinding
import air.be.mobly.goapp.viewUtils.CustomCountDownTimer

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

import java.util.concurrent.TimeUnit

class AssistanceFindingMechanicFragment : Fragment() {
    /**
     * Assigned in onCreateView and read by both timers' callbacks.
     */
    lateinit var binding: FragmentGetAssistanceFindMechanicBinding
    /**
     * Assigned in onViewCreated as a HomeActivity, so a different host fails with
     * ClassCastException there. The second timer uses it after the countdown ends.
     */
    lateinit var currentActivity : Activity
    /**
     * Created only when the first timer finishes, so it may still be uninitialized when the view
     * is destroyed.
     */
    lateinit var newCountDownTimer : CustomCountDownTimer
    lateinit var countDownTimer : CustomCountDownTimer

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_get_assistance_find_mechanic, container, false
        )

        return binding.root
    }

    /**
     * onRequestPermissionsResult checks this code to tell its own CALL_PHONE request apart from
     * others.
     */
    val callPermissionRequestCode = 123
    fun callAssistancePhone(){
        val intentCall = Intent(Intent.ACTION_CALL)
        // ACTION_CALL dials at once instead of opening the dialer, so the CALL_PHONE permission
        // must already be granted.
        intentCall.data = Uri.parse("tel:${this.resources.getString(R.string.ea_phone)}")
        startActivity(intentCall)
    }

    fun requestRuntimePermission(activity: Activity, runtimePermission: String, requestCode: Int) {
        // The fragment's own requestPermissions is used, so the answer comes back to this
        // fragment's onRequestPermissionsResult.
        requestPermissions(
            arrayOf(runtimePermission),
            requestCode
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty grantResults means the request was interrupted, so nothing is done.
        if (requestCode == callPermissionRequestCode && grantResults.isNotEmpty()) {
            val permissionDenied = StringBuffer();

            val length = permissions.size
            // Only one permission is requested, so index 0 decides. On a grant the call is placed
            // right away, so the user need not tap again.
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
        MoblyAnalytics.log("visit assistance finding a mechanic",null)
        currentActivity = activity as HomeActivity
        countDownTimer = object : CustomCountDownTimer(300000, 1000){
            override fun onTimerFinish() {
                MoblyAnalytics.log("visit assistance still looking",null)
                binding.btnGetInTouch.visibility = View.VISIBLE
                // The click listener is attached only here, so the button does nothing before the
                // first countdown ends.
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
                // Built inside the first timer's finish, so the second countdown starts only after
                // the first one ends.
                newCountDownTimer = object : CustomCountDownTimer(600000, 1000){
                    override fun onTimerFinish() {
                        // The flag is saved before the fragment swap, so it is already stored when
                        // the failed screen appears.
                        MoblyPrefHelper(currentActivity).assistanceFailed = true
                        (currentActivity as HomeActivity).changeWithAssistanceFailedFragment()
                    }

                    override fun onTimerTick(timeRemaining: Long) {
                        // Same mm:ss format as the first timer, e.g. 125000 ms gives 2 minutes and
                        // 125 − 120 = 5 seconds, shown as "02:05".
                        binding.tvCountdown.text = String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(timeRemaining) , TimeUnit.MILLISECONDS.toSeconds(timeRemaining) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(timeRemaining)))
                    }
                }
                newCountDownTimer.startTimer()
            }

            override fun onTimerTick(timeRemaining: Long) {
                // timeRemaining is read as milliseconds. Seconds are the total seconds minus whole
                // minutes, e.g. 59000 gives "00:59".
                binding.tvCountdown.text = String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(timeRemaining) , TimeUnit.MILLISECONDS.toSeconds(timeRemaining) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(timeRemaining)))
            }
        };

        countDownTimer.startTimer()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // onViewCreated starts the countdown again.
        if (::countDownTimer.isInitialized) countDownTimer.stopTimer()
        // Covers a view destroyed before the first timer finished, when newCountDownTimer was
        // never created.
        if (::newCountDownTimer.isInitialized) newCountDownTimer.stopTimer()
    }



}
