/*
 * Shows a countdown until help arrives and a button that phones the assistance number. newInstance
 * stores the minute count in the arguments, onCreate reads it back, and onViewCreated fills the
 * progress bar with that many milliseconds and starts a one-second timer that rewrites the text
 * and secondary progress. The button places the call directly if CALL_PHONE is already granted;
 * otherwise it asks for it, and onRequestPermissionsResult places the call once it is granted.
 * onDestroyView stops the timer, since every new view starts a fresh one.
 */
package air.be.mobly.goapp.fragments.assistance_notif

import air.be.mobly.goapp.MoblyAnalytics
import air.be.mobly.goapp.MoblyUtils
import air.be.mobly.goapp.R
import air.be.mobly.goapp.databinding.FragmentGetAssistanceHelponwayBinding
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

class AssistanceHelpOnWayFragment : Fragment() {

    lateinit var binding: FragmentGetAssistanceHelponwayBinding
    /**
     * Tags the CALL_PHONE request so onRequestPermissionsResult handles only its own answer.
     */
    private val permissionRequestCode = 123
    /**
     * Stays at 25 if the fragment is created without arguments.
     */
    var countDownMinutes: Long = 25
    lateinit var countDownTimer: CustomCountDownTimer

    companion object {
        fun newInstance(minutes: Long): AssistanceHelpOnWayFragment {
            val fragment = AssistanceHelpOnWayFragment()
            val args = Bundle()
            args.putLong("minutes", minutes)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the bundle has no "minutes" entry, getLong gives 0, so the countdown starts at zero.
        arguments?.let { countDownMinutes = it.getLong("minutes") }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_get_assistance_helponway, container, false)
        return binding.root

    }

    fun callAssistanceNumber() {
        val callIntent = Intent(Intent.ACTION_CALL)
        // ACTION_CALL dials at once, with no dialer screen, which is why CALL_PHONE must be
        // granted first.
        callIntent.data = Uri.parse("tel:" + resources.getString(R.string.ea_phone))
        startActivity(callIntent)
    }

    fun requestPermission(activity: Activity, runtimePermission: String, requestCode: Int) {
        // Uses the fragment's requestPermissions, not the activity's, so the answer comes back to
        // this fragment's onRequestPermissionsResult.
        requestPermissions(
                arrayOf(runtimePermission),
                requestCode)
    }

    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<out String>,
            grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty grantResults means the request was cut off, and it is treated as no answer.
        if (requestCode == permissionRequestCode && grantResults.size > 0) {
            val permissionsStatus = StringBuffer()
            // Only the first result is checked, because exactly one permission is requested.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                callAssistanceNumber()
                permissionsStatus.append("You granted below permissions, you can do the action again to use the permission : ")
            } else {
                permissionsStatus.append("You denied below permissions : ")
            }

            var index = 0
            for (permission in permissions) {
                permissionsStatus.append(permission)
                if (index != permissions.size - 1) permissionsStatus.append(",")
                index++
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        MoblyAnalytics.log("visit assistance status partner ongoing",null)
        binding.btnGetInTouch.setOnClickListener {
            activity?.let {
                // Checked on each tap, since the user can revoke the permission while this screen
                // is open.
                if (!MoblyUtils.hasRuntimePermission(it.applicationContext, Manifest.permission.CALL_PHONE)) {
                    this.activity?.let {
                        requestPermission(
                                it,
                                Manifest.permission.CALL_PHONE, permissionRequestCode
                        )
                    }

                } else {
                    callAssistanceNumber()
                }
            }
        }

        // Max, progress and secondary progress are all set to the full duration in milliseconds,
        // so the bar starts full; for example, 25 minutes gives 1,500,000.
        binding.progressCountdown.max = (countDownMinutes * 60 * 1000).toInt()
        binding.progressCountdown.progress = (countDownMinutes * 60 * 1000).toInt()
        binding.progressCountdown.secondaryProgress = (countDownMinutes * 60 * 1000).toInt()
        // Ticks once per 1000 ms with the remaining time in milliseconds.
        countDownTimer = object : CustomCountDownTimer(countDownMinutes * 60 * 1000, 1000) {
            override fun onTimerTick(timeRemaining: Long) {
                // Whole minutes, then the seconds left after them. For example, 90,500 ms gives 1
                // minute and 90 − 60 = 30 seconds, shown as "01:30".
                val text = String.format(
                        "%02d:%02d",
                        TimeUnit.MILLISECONDS.toMinutes(timeRemaining),
                        TimeUnit.MILLISECONDS.toSeconds(timeRemaining) - TimeUnit.MINUTES.toSeconds(
                                TimeUnit.MILLISECONDS.toMinutes(timeRemaining)))
                binding.tvCountdown.text = text
                // Only the secondary progress shrinks, so the primary progress stays at max behind
                // it.
                binding.progressCountdown.secondaryProgress = (timeRemaining).toInt()
            }

            override fun onTimerFinish() {
            }
        }
        countDownTimer.startTimer()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // onViewCreated starts the countdown again.
        if (::countDownTimer.isInitialized) countDownTimer.stopTimer()
    }

}
