/*
 * Shows the screen confirming that assistance is complete. Its button clears the stored assistance
 * state, then asks HomeActivity to switch back to the assistance fragment.
 */
package air.be.mobly.goapp.fragments.assistance_notif

import air.be.mobly.goapp.MoblyAnalytics
import air.be.mobly.goapp.MoblyPrefHelper
import air.be.mobly.goapp.R
import air.be.mobly.goapp.activities.HomeActivity
import air.be.mobly.goapp.databinding.FragmentGetAssistanceSuccessBinding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

class AssistanceSuccessFragment : Fragment() {

    lateinit var binding: FragmentGetAssistanceSuccessBinding

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // The binding gives onViewCreated access to btnImDone.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_get_assistance_success, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        MoblyAnalytics.log("visit assistance good to go",null)
        binding.btnImDone.setOnClickListener {
            activity?.let {
                // The failed and in-progress flags are cleared and the start time is reset to 0L,
                // so no assistance counts as ongoing. This only happens while the fragment is
                // attached to an activity.
                MoblyPrefHelper(it).assistanceFailed = false
                MoblyPrefHelper(it).assistanceInProgress = false
                MoblyPrefHelper(it).assistanceStartTime = 0L
            }
            (activity as HomeActivity).changeWithAssistanceFragment(true)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
