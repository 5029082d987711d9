/*
 * Shows an upgrade offer on the diagnostics screen. Its button opens the upgrade web address taken
 * from string resources. A wave image plays a scale animation each time the fragment is reported
 * visible to the user. The animation is started from setUserVisibleHint and runs on the ivWave
 * view held by the binding that onCreateView inflates.
 */
package air.be.mobly.goapp.fragments

import air.be.mobly.goapp.MoblyAnalytics
import air.be.mobly.goapp.R
import air.be.mobly.goapp.databinding.FragmentDiagnosticsUpgradeBinding
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

/**
 * Promotes the upgrade and opens the upgrade page.
 */
class DiagnosticsUpgradeFragment: Fragment() {

    lateinit var binding: FragmentDiagnosticsUpgradeBinding

    fun playWaveAnimation() {
        // Width stays at 1, and height goes from -2 (mirrored and twice as tall) to 1 over 1100
        // ms, pivoting on the view's bottom edge because pivot Y is 1 relative to itself.
        // fillAfter keeps the view at its final normal size.
        val scale = ScaleAnimation(1.0f,1.0f, -2.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f)
        scale.fillAfter = true
        scale.duration = 1100
        binding.ivWave.startAnimation(scale)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_diagnostics_upgrade, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        MoblyAnalytics.log("visit diagnostics", null)

        binding.btnUpgrade.setOnClickListener {
            // A VIEW intent hands the parsed URL to whichever installed app handles it.
            val viewIntent =
                Intent("android.intent.action.VIEW",
                    Uri.parse(resources.getString(R.string.upgrade_url)))
            activity?.startActivity(viewIntent)
        }


    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        if (isVisibleToUser) {
            playWaveAnimation()
        }


    }

    companion object {
        fun newInstance(): DiagnosticsUpgradeFragment {
            val fragment = DiagnosticsUpgradeFragment()
            fragment.setArguments(Bundle())
            return fragment
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }



}
