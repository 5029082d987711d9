/*
 * Shows the diagnostic trouble code events passed in through the fragment arguments, with a count
 * title and a last-check time. newInstance stores the list in a Bundle under the key that onCreate
 * reads back. Because onCreate runs first, the list is in place before onViewCreated builds the
 * title and hands that same list to DTCCodesAdapter in a vertical RecyclerView.
 */
package air.be.mobly.goapp.fragments

import air.be.mobly.goapp.MoblyAnalytics
import air.be.mobly.goapp.R
import air.be.mobly.goapp.adapters.DTCCodesAdapter
import air.be.mobly.goapp.databinding.FragmentDiagnosticsErrorBinding
import air.be.mobly.goapp.models.car.DongleDTCEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Shows the diagnostic trouble codes reported for the car and the time of the last check.
 */
class DiagnosticsErrorFragment: Fragment() {

    lateinit var binding: FragmentDiagnosticsErrorBinding
    /**
     * onCreate replaces this with the list from the arguments, so the empty default only lasts
     * until then.
     */
    public var dtcEventsList: ArrayList<DongleDTCEvent> = ArrayList<DongleDTCEvent>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dtcEventsList = arguments?.getParcelableArrayList<DongleDTCEvent>("dtcEventsList") as ArrayList<DongleDTCEvent>
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_diagnostics_error, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        MoblyAnalytics.log("visit diagnostics", null)

        // More than one event picks the plural title, while one or zero events pick the singular
        // string; both are filled with the count, so 3 events give the plural text with 3.
        if (dtcEventsList.size > 1) {
            binding.tvTitle.text =
                String.format(resources.getString(R.string.diagnostics_issues_title), dtcEventsList.size)
        } else {
            binding.tvTitle.text =
                String.format(resources.getString(R.string.diagnostics_issues_title_one), dtcEventsList.size)
        }

        // The time shown is the device clock at view creation, formatted as day/month/year and
        // 24-hour hours:minutes, not a time taken from the events.
        val sdf =  SimpleDateFormat("dd/MM/yyyy HH:mm")
        val date = Date()
        binding.tvLastCheck.text =
            String.format(resources.getString(R.string.diagnostics_healthy_checked), sdf.format(date))

        val adapter = DTCCodesAdapter(dtcEventsList)
        binding.rvErrors.layoutManager = LinearLayoutManager(activity)
        binding.rvErrors.setHasFixedSize(true)
        binding.rvErrors.adapter = adapter

    }

    companion object {
        fun newInstance(dtcEventsList: ArrayList<DongleDTCEvent>): DiagnosticsErrorFragment {
            val bundle = Bundle()
            // This key must match the one read in onCreate, or the list is not found.
            bundle.putParcelableArrayList("dtcEventsList", dtcEventsList)
            val fragment = DiagnosticsErrorFragment()
            fragment.setArguments(bundle)
            return fragment
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }



}
