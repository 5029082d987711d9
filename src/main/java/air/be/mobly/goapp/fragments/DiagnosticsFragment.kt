/*
 * Shows the diagnostics screen for a car with no reported issues. Once the view exists, it logs a
 * visit to analytics and fills in the last-check label. It takes no arguments, and newInstance
 * only attaches an empty Bundle.
 */
package air.be.mobly.goapp.fragments

import air.be.mobly.goapp.MoblyAnalytics
import air.be.mobly.goapp.R
import air.be.mobly.goapp.databinding.FragmentDiagnosticsV2Binding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Shows the healthy diagnostics state with the time of the last check.
 */
class DiagnosticsFragment: Fragment() {

    lateinit var binding: FragmentDiagnosticsV2Binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_diagnostics_v2, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is the same event name the other two diagnostics fragments log.
        MoblyAnalytics.log("visit diagnostics", null)

        // The last-check time is the device clock at view creation, formatted as day/month/year
        // and 24-hour hours:minutes.
        val sdf =  SimpleDateFormat("dd/MM/yyyy HH:mm")
        val date = Date()
        binding.tvLastCheck.text =
            String.format(resources.getString(R.string.diagnostics_healthy_checked), sdf.format(date))



    }

    companion object {
        fun newInstance(): DiagnosticsFragment {
            val fragment = DiagnosticsFragment()
            fragment.setArguments(Bundle())
            return fragment
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }



}
