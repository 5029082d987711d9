/*
 * Builds the trips screen shown to freemium users from a data-bound layout. When its view is
 * created, it plays a one-off grow animation on a wave image and sets the upgrade button to open
 * the upgrade URL with an ACTION_VIEW intent. The binding is assigned in onCreateView and used in
 * onViewCreated. Calling startWaveAnimation before onCreateView has run throws, because the
 * lateinit binding is not yet set.
 */
package air.be.mobly.goapp.fragments

import air.be.mobly.goapp.R
import air.be.mobly.goapp.databinding.FragmentTripsForFreemiumBinding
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

class TripsForFreemium : Fragment() {

    lateinit var binding: FragmentTripsForFreemiumBinding

    fun startWaveAnimation() {
        val ivWave = binding.ivWave
        // Only the vertical scale changes, from -2 (mirrored and twice the height) to 1. With
        // pivotY 1 relative to the view, the wave is anchored on its bottom edge and swings up
        // into place.
        val upAnim = ScaleAnimation(1f, 1f, -2f, 1f,  Animation.RELATIVE_TO_SELF, 0f,
                                    Animation.RELATIVE_TO_SELF, 1f)
        // fillAfter keeps the final scale of 1 after the 1100 ms run instead of snapping back.
        upAnim.fillAfter = true
        upAnim.duration = 1100
        ivWave.startAnimation(upAnim)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate<FragmentTripsForFreemiumBinding>(inflater,
            R.layout.fragment_trips_for_freemium,
            container,
            false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        startWaveAnimation()
        binding.btnUpgrade.setOnClickListener( object : View.OnClickListener {
            override fun onClick(view: View) {
                val url = resources.getString(R.string.upgrade_url)
                val i = Intent(Intent.ACTION_VIEW)
                i.data = Uri.parse(url)
                // Nothing is started if the fragment is no longer attached to an activity.
                activity?.apply {
                    startActivity(i)
                }
            }
        })
    }

    companion object {
        fun newInstance(): TripsForFreemium {
            val fragment = TripsForFreemium()
            val args = Bundle()
            // An empty argument bundle is set, so arguments is never null for instances made here.
            fragment.arguments = args
            return fragment
        }
    }
}
