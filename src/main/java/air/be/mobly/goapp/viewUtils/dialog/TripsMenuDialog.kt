/*
 * Shows a bottom sheet menu with an edit row and an export row, each forwarding its tap to a
 * callback registered through setOnClickCallback. show is replaced so that the fragment is added
 * in a transaction committed with state loss allowed. An IllegalStateException during that commit
 * is caught and logged instead of propagating.
 */
package air.be.mobly.goapp.viewUtils.dialog

import air.be.mobly.goapp.R

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.fragment.app.FragmentManager

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class TripsMenuDialog : BottomSheetDialogFragment() {
    private lateinit var onClickCallback: OnClickCallback
    var category: Int = 0

    interface OnClickCallback {
        /**
         * Both default bodies only write an empty debug log, so a callback may implement just one
         * of the two actions.
         */
        fun onEditTrips() {
            Log.d("", "")
        }

        fun onExportTrips() {
            Log.d("", "")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(BottomSheetDialogFragment.STYLE_NO_FRAME, R.style.AddPhotoDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.trips_menu_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        val containerEdit = view.findViewById<View>(R.id.container_edit_trips) as RelativeLayout
        val containerExport = view.findViewById<View>(R.id.container_export_trips) as RelativeLayout

        // Taps call back without dismissing the sheet. Taps do nothing while no callback is set,
        // as after the fragment is recreated.
        containerEdit.setOnClickListener(View.OnClickListener {
            if (::onClickCallback.isInitialized) onClickCallback.onEditTrips()
        })

        containerExport.setOnClickListener(View.OnClickListener {
            if (::onClickCallback.isInitialized) onClickCallback.onExportTrips()
        })

        super.onViewCreated(view, savedInstanceState)
    }

    fun setOnClickCallback(continueCancelClick: OnClickCallback) {
        onClickCallback = continueCancelClick
    }

    // Commits allowing state loss so showing after onSaveInstanceState does not crash
    override fun show(manager: FragmentManager?, tag: String?) {

        try {

            // With a null manager nothing is added and the sheet does not appear.
            manager?.beginTransaction()?.also {
                it.add(this, tag)
                it.commitAllowingStateLoss()
            }
        }
        catch (i: IllegalStateException){
            // When the commit throws, the sheet is not shown and the caller is not told.
            Log.d("", "")
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

}
