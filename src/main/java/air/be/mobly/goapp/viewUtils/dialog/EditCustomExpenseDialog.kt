/*
 * Bottom-sheet form for editing one custom expense: a name, an amount and a repeat-every-month
 * flag. newInstance packs title, month and year into the arguments bundle, onCreate reads them
 * back, and onViewCreated fills the fields, taking the amount and the checkbox state from
 * MoblyPrefHelper rather than from the arguments. Save and delete are reported through
 * OnClickCallback, which must be set with setOnClickCallback before either control is tapped. The
 * repeat flag is shared preference state: the checkbox writes it on each toggle and delete clears
 * it.
 */
package air.be.mobly.goapp.viewUtils.dialog

import air.be.mobly.goapp.MoblyApp
import air.be.mobly.goapp.MoblyPrefHelper
import air.be.mobly.goapp.R

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.dbflow5.isNotNullOrEmpty
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class EditCustomExpenseDialog : BottomSheetDialogFragment() {

    /**
     * lateinit with no default, so a save or delete tap before setOnClickCallback throws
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
        // If the bundle or key is missing, the nullable result becomes the text "null" through
        // toString, and that text is what the fields show.
        title = arguments?.getString("title").toString()
        month = arguments?.getString("month").toString()
        currentYear = arguments?.getString("currentYear").toString()
        setStyle(BottomSheetDialogFragment.STYLE_NO_FRAME, R.style.DialogAddCategoryTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.edit_custom_expense_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        var etTitle: AppCompatEditText = view.findViewById(R.id.et_title)
        var etSum: AppCompatEditText = view.findViewById(R.id.et_sum)
        var tvMonth: AppCompatTextView = view.findViewById(R.id.tv_month)
        var btnSave: AppCompatButton = view.findViewById(R.id.btn_save)
        var chkRepeat: AppCompatCheckBox = view.findViewById(R.id.chk_repeat)
        var llDelete: LinearLayout = view.findViewById(R.id.ll_delete)

        etTitle.setText(title)
        // The amount does not come from the arguments; it is read from the otherSum preference, so
        // the field shows whatever that preference holds.
        etSum.setText(MoblyPrefHelper(MoblyApp.instance.appContext).otherSum)
        tvMonth.text = "/ $month $currentYear"
        btnSave.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val sum: String = etSum.text.toString().trim()
                // The amount is trimmed before the check but the name is only tested for length,
                // so a name of only spaces passes while an amount of only spaces fails; on success
                // the untrimmed name and trimmed amount go to the callback and the sheet closes,
                // otherwise it stays open with a toast.
                if (sum.isNotNullOrEmpty() && etTitle.text.toString().length > 0) {
                    onClickCallback.onSaveClick(etTitle.text.toString(), sum)
                    dismiss()
                } else {
                    Toast.makeText(
                            MoblyApp.instance.appContext,
                            "Please add an expense name and amount",
                            Toast.LENGTH_LONG
                    ).show()
                }

            }
        })

        // The stored state is applied before the listener is attached, so this initial assignment
        // does not write back to preferences.
        chkRepeat.isChecked = MoblyPrefHelper(MoblyApp.instance.appContext ).isRepeatEveryMonthExpenseChecked
        chkRepeat.setOnCheckedChangeListener(CheckedChangeListener(chkRepeat))

        llDelete.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Delete notifies the callback first, then resets the stored repeat flag; the
                // sheet is not dismissed here.
                onClickCallback.onDeleteClick()
                MoblyPrefHelper(MoblyApp.instance.appContext ).isRepeatEveryMonthExpenseChecked = false
            }
        })


        // The listener runs once the sheet is on screen and forces the bottom sheet fully expanded
        // instead of its peek height, then asks the coordinator's parent to lay out again so the
        // new height is applied; the !! throws if design_bottom_sheet is not found.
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
     * Uses commitAllowingStateLoss so the sheet can be added even after the host has saved its
     * state; a null manager shows nothing, and an IllegalStateException is caught and only logged
     * with an empty tag and message.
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
         * Both methods have default bodies that only log, so an implementer may override just the
         * one it needs.
         */
        fun onSaveClick(title: String, amount: String) {
            Log.d("", "")
        }

        fun onDeleteClick() {
            Log.d("", "")
        }
    }

    fun setOnClickCallback(continueCancelClick: OnClickCallback) {
        this.onClickCallback = continueCancelClick
    }

    /**
     * Writes each toggle of the repeat checkbox straight to preferences; it keeps its own
     * reference to the checkbox for the drawable reset below.
     */
    internal class CheckedChangeListener(var checkBox: AppCompatCheckBox) : CompoundButton.OnCheckedChangeListener {

        override fun onCheckedChanged(button: CompoundButton?, ischecked: Boolean) {
            MoblyPrefHelper(MoblyApp.instance.appContext ).isRepeatEveryMonthExpenseChecked = ischecked
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                // Finish the check box drawable transition immediately on pre-O devices
                checkBox.jumpDrawablesToCurrentState()
            }
        }

    }

    companion object {

        /**
         * month and currentYear go in through putCharSequence; because the values are Strings, the
         * getString reads in onCreate still return them.
         */
        fun newInstance(title: String, month: String, currentYear: String): EditCustomExpenseDialog {
            val dialog = EditCustomExpenseDialog()
            val args = Bundle()
            args.putString("title", title)
            args.putCharSequence("month", month)
            args.putCharSequence("currentYear", currentYear)
            dialog.arguments = args
            return dialog
        }

    }



}
