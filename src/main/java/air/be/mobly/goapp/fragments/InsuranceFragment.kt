/*
 * Shows the insurance screen for users without insurance. onCreateView inflates the data-bound
 * layout, and onViewCreated logs an analytics visit and wires the help icon and the quote button.
 * The quote button opens the insurance URL from string resources through an ACTION_VIEW intent,
 * while the help icon launches HelpActivity with insurance extras. When the pager marks the
 * fragment visible, setUserVisibleHint replays a scale animation on the wave image. That hint can
 * arrive before the view exists, so the animation call tolerates an unset binding.
 */
package air.be.mobly.goapp.fragments

import air.be.mobly.goapp.MoblyAnalytics
import air.be.mobly.goapp.R
import air.be.mobly.goapp.activities.HelpActivity
import air.be.mobly.goapp.databinding.FragmentInsuranceBinding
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
import org.json.JSONObject

class InsuranceFragment : Fragment() {
    companion object {
        fun newInstance(): InsuranceFragment {
            val fragment = InsuranceFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    lateinit var binding: FragmentInsuranceBinding

    fun startWaveAnimation() {
        // Y scales from -2 to 1 around the bottom edge, so the wave starts mirrored below that
        // edge at double height, collapses through zero and ends at its normal size after 1100 ms.
        val anim = ScaleAnimation(
                1f, 1f, // Start and end values for the X axis scaling
                -2f, 1f, // Start and end values for the Y axis scaling
                Animation.RELATIVE_TO_SELF, 0f, // Pivot point of X scaling
                Animation.RELATIVE_TO_SELF, 1f
        )// Pivot point of Y scaling

        anim.fillAfter = true              // Needed to keep the result of the animation
        anim.duration = 1100
        // setUserVisibleHint may call this before onCreateView assigns binding; the catch then
        // skips the animation instead of crashing.
        try {
            binding.ivWave.startAnimation(anim)
        } catch (e: UninitializedPropertyAccessException) {

        }
    }

    fun openInsuranceUrl() {
        val intent = run { Intent(Intent.ACTION_VIEW, Uri.parse(resources.getString(R.string.insurance_url))) }
        startActivity(intent)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_insurance, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val bodyLog = JSONObject()
        bodyLog.put("insurance overview screen", "no insurance")
        MoblyAnalytics.log("visit insurance overview screen", bodyLog)


        binding.ivHelp.setOnClickListener {

            val intent = Intent(this.activity, HelpActivity::class.java)
            intent.putExtra("insuranceQuestion", true)
            intent.putExtra("email", resources.getString(R.string.insurance_email))
            startActivity(intent)
        }

        binding.btnGetQuote.setOnClickListener {
            openInsuranceUrl()
        }


    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            startWaveAnimation()
        }
    }
}
