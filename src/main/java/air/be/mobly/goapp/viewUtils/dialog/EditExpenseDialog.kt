/*
 * Bottom-sheet form that shows an existing title with a month label and collects a new, non-blank
 * name. newInstance stores title, month and year as arguments; onCreate reads them back, and
 * onViewCreated displays them and wires the save button. Save passes the trimmed text of the edit
 * field to OnClickCallback.onSaveClick and closes the sheet, so the callback must be set through
 * setOnClickCallback before save is tapped. When shown, the sheet is forced fully expanded.
 */
package air.be.mobly.goapp.viewUtils.dialog

import air.be.mobly.goapp.MoblyApp
import air.be.mobly.goapp.R

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.dbflow5.isNotNullOrEmpty
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import android.content.DialogInterface

class EditExpenseDialog : BottomSheetDialogFragment() {

    /**
     * lateinit, so tapping save before setOnClickCallback throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var onClickCallback: OnClickCallback
    private var title: String = ""
    private var month: String = ""
    private var currentYear: String = ""

    /*========================*/
    /*          LINK          */
    /*========================*/

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing bundle or key turns into the text "null" through toString rather than an empty
        // string.
        title = arguments?.getString("title").toString()
        month = arguments?.getString("month").toString()
        currentYear = arguments?.getString("currentYear").toString()
        setStyle(BottomSheetDialogFragment.STYLE_NO_FRAME, R.style.DialogAddCategoryTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.edit_expense_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        var tvTitle: AppCompatTextView = view.findViewById(R.id.tv_title)
        var etTitle: AppCompatEditText = view.findViewById(R.id.et_title)
        var tvMonth: AppCompatTextView = view.findViewById(R.id.tv_month)
        var btnSave: AppCompatButton = view.findViewById(R.id.btn_save)

        // The title argument is only shown as a heading; the edit field starts empty and is never
        // prefilled.
        tvTitle.text = title
        tvMonth.text = "/ $month $currentYear"
        btnSave.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // This local shadows the title field and holds the user's trimmed entry, so an
                // entry of only spaces becomes empty and fails the check.
                val title: String = etTitle.text.toString().trim()
                if (title.isNotNullOrEmpty()) {
                    // The callback's parameter is named amount, but it receives this trimmed name
                    // text.
                    onClickCallback.onSaveClick(title)
                    dismiss()
                } else {
                    // The message comes from a string resource, and the sheet stays open so the
                    // user can retry.
                    Toast.makeText(
                            MoblyApp.instance.appContext,
                            resources.getString(R.string.error_category_title_empty),
                            Toast.LENGTH_LONG
                    ).show()
                }

            }
        })
        // Once the sheet is on screen it is switched to the expanded state instead of its peek
        // height, and the coordinator's parent is asked to lay out again; the !! throws if
        // design_bottom_sheet is not found.
        dialog.setOnShowListener(object : DialogInterface.OnShowListener {
            override fun onShow(dialog: DialogInterface?) {
                val bottomSheetDialog: BottomSheetDialog = getDialog() as BottomSheetDialog
                val bottomSheetView: FrameLayout = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
                val bottomSheetParent: CoordinatorLayout = (bottomSheetView.getParent()) as CoordinatorLayout
                val bottomSheetBehavior: BottomSheetBehavior<*> = BottomSheetBehavior.from<FrameLayout>(bottomSheetView)
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                bottomSheetParent.getParent().requestLayout()
            }
        })

    }

    /**
     * Adds the fragment with commitAllowingStateLoss so it can be shown after the host has saved
     * its state; a null manager shows nothing, and an IllegalStateException is caught and only
     * logged.
     */
    override fun show(manager: FragmentManager?, tag: String?) {
        try {
            val ft: FragmentTransaction? = manager?.beginTransaction()
            if (ft != null) {
                ft.add(this, tag)
                ft.commitAllowingStateLoss()
            }
        } catch (e: IllegalStateException) {
            Log.d("", "")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /*========================*/
    /*        INTERFACE       */
    /*========================*/

    interface OnClickCallback {
        /**
         * The default body only logs, so an implementer that does not override it ignores saves.
         */
        fun onSaveClick(amount: String) {
            Log.d("", "")
        }
    }

    fun setOnClickCallback(continueCancelClick: OnClickCallback) {
        this.onClickCallback = continueCancelClick
    }

    companion object {

        /**
         * month and currentYear are stored with putCharSequence; as the values are Strings,
         * onCreate's getString calls still read them back.
         */
        fun newInstance(title: String, month: String, currentYear: String): EditExpenseDialog {
            val dialog = EditExpenseDialog()
            val args = Bundle()
            args.putString("title", title)
            args.putCharSequence("month", month)
            args.putCharSequence("currentYear", currentYear)
            dialog.arguments = args
            return dialog
        }

    }

}
