package air.be.mobly.goapp.fragments

import air.be.mobly.goapp.R
import air.be.mobly.goapp.activities.trips.StartTripActivity
import air.be.mobly.goapp.databinding.FragmentNoTripsBinding
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

class NoTripsFragment : Fragment() {
    companion object {
        fun newInstance(): NoTripsFragment {
            val fragment = NoTripsFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    lateinit var binding: FragmentNoTripsBinding

    /**
     * Only call after onCreateView has set binding; before that, reading the lateinit property
     * throws.
     */
    fun startWaveAnimation() {
        // Same wave as the insurance screen: Y goes from mirrored at double height (-2) to normal
        // size (1), pivoting on the bottom edge.
        val anim = ScaleAnimation(
                1f, 1f, // Start and end values for the X axis scaling
                -2f, 1f, // Start and end values for the Y axis scaling
                Animation.RELATIVE_TO_SELF, 0f, // Pivot point of X scaling
                Animation.RELATIVE_TO_SELF, 1f
        )// Pivot point of Y scaling

        anim.fillAfter = true              // Needed to keep the result of the animation
        anim.duration = 1100
        binding.ivWave.startAnimation(anim)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_no_trips, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after binding is set and once per view creation, so coming back to this screen
        // replays it.
        startWaveAnimation()

        binding.btnStartTrip.setOnClickListener {
            val mIntent = Intent(activity, StartTripActivity::class.java)
            startActivity(mIntent)
        }
    }
}
