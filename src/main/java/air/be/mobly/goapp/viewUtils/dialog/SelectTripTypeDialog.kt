/*
 * Shows a bottom sheet listing trip types in a two-column grid and reports the one the user picks.
 * A caller builds the sheet with newInstance, which stores the list in the fragment arguments.
 * onCreate reads the list back and onViewCreated binds it to the grid. Tapping a grid item only
 * records selectedTripType. The select button passes that choice to the callback registered
 * through setOnClickCallback and closes the sheet, while cancel closes it without reporting
 * anything.
 */
package air.be.mobly.goapp.viewUtils.dialog

import air.be.mobly.goapp.MoblyAnalytics
import air.be.mobly.goapp.MoblyApp
import air.be.mobly.goapp.R
import air.be.mobly.goapp.adapters.TripTypeDialogAdapter
import air.be.mobly.goapp.models.TripType

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatButton
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class SelectTripTypeDialog : BottomSheetDialogFragment() {

    private lateinit var onClickCallback: OnClickCallback
    private var selectedTripType: TripType? = null
    /**
     * Starts empty but is replaced in onCreate by the arguments list, which is null when no
     * arguments were set; the adapter is then null and the grid stays empty.
     */
    private var tripTypes: ArrayList<TripType>? = arrayListOf()

    interface OnClickCallback {
        // The default body only writes an empty debug log, so implementers may override just the
        // methods they need.
        fun onSelectTripTypeClick(tripType: TripType) {
            Log.d("", "")
        }
    }

    /**
     * Called on any instance, this returns a new, separate dialog; the list is stored under the
     * same key that onCreate reads, so it comes back from the fragment arguments after recreation.
     */
    fun newInstance(tripTypes: ArrayList<TripType>): SelectTripTypeDialog {
        val selectTripTypeDialog = SelectTripTypeDialog()
        val bundle = Bundle()
        bundle.putParcelableArrayList("tripTypes", tripTypes)
        selectTripTypeDialog.arguments = bundle
        return selectTripTypeDialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tripTypes = arguments?.getParcelableArrayList("tripTypes")
        setStyle(BottomSheetDialogFragment.STYLE_NO_FRAME, R.style.DialogThem)

    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        return inflater.inflate(R.layout.select_trip_type_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        MoblyAnalytics.log("visit feedback trips screen", null)

        val recyclerView = view.findViewById<RecyclerView>(R.id.recycler)
        val cancelButton = view.findViewById<AppCompatButton>(R.id.btn_cancel)
        val selectButton = view.findViewById<AppCompatButton>(R.id.btn_select)

        val adapter = tripTypes?.let { TripTypeDialogAdapter(it) }
        recyclerView.layoutManager = GridLayoutManager(
            MoblyApp.instance.appContext, 2
        )
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = adapter
        adapter?.setOnItemClickListener(object : TripTypeDialogAdapter.ClickListener {
            override fun onClick(pos: Int) {
                // Each tap overwrites the previous choice, so the last tapped item is the one that
                // gets reported.
                val click = adapter.items[pos]
                selectedTripType = click
            }
        })


        cancelButton.setOnClickListener {
            dismiss()
        }

        selectButton.setOnClickListener {
            // With no item tapped yet, the button only dismisses; with a choice made,
            // setOnClickCallback must have been called first, or reading the lateinit callback
            // throws.
            if (selectedTripType != null) {
                selectedTripType?.let { it1 -> onClickCallback.onSelectTripTypeClick(it1) }
            }
            dismiss()
        }

        // Show the whole sheet at once by setting the peek height to its full height
        dialog!!.setOnShowListener { _ ->
            var bottomSheetDialog = dialog as BottomSheetDialog
            val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            val coordLayout = bottomSheet!!.parent as CoordinatorLayout
            val sheetBehavior = BottomSheetBehavior.from(bottomSheet)
            sheetBehavior.peekHeight = bottomSheet.height
            // Asks the coordinator's parent to lay out again so the new peek height takes effect
            // while the sheet is showing.
            coordLayout.parent.requestLayout()
        }

    }

    fun setOnClickCallback(continueCancelClick: OnClickCallback) {
        onClickCallback = continueCancelClick
    }


    override fun onDestroyView() {
        super.onDestroyView()

    }

}
