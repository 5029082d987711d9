/*
 * Shows a bottom sheet form that adds a category title, or in edit mode renames or deletes an
 * existing one, and reports the result through OnClickCallback. The caller sets the mode with
 * isEdit and the listener with setOnClickCallback, then opens the sheet with show. onViewCreated
 * reads that state once to fill the form and wire the buttons. Saving passes the trimmed title and
 * closes the sheet, and deleting passes customCategoryNumber and closes it. An empty title leaves
 * the sheet open and shows a toast.
 */
package air.be.mobly.goapp.viewUtils.dialog

import air.be.mobly.goapp.MoblyApp
import air.be.mobly.goapp.R
import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.dbflow5.StringUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class AddNewCategoryDialog : BottomSheetDialogFragment() {
    /**
     * Must be set through setOnClickCallback before the user taps save or delete, because reading
     * it while unset throws UninitializedPropertyAccessException.
     */
    private lateinit var onClickCallback: OnClickCallback
    var editMode = false
    var customCategoryNumber = 0
    var categoryTitle: String = ""

    /**
     * Only takes effect if called before onViewCreated, because the mode, number and title are
     * read once there. These values live only in this instance and are not put into the fragment
     * arguments.
     */
    fun isEdit(edit: Boolean, customNo: Int, catTitle: String) {
        editMode = edit
        customCategoryNumber = customNo
        categoryTitle = catTitle
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.DialogAddCategoryTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.add_category_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val  tvTitle: TextView = view.findViewById<View>(R.id.tvTitle) as AppCompatTextView
        val  etTitle: AppCompatEditText = view.findViewById<View>(R.id.et_title) as AppCompatEditText
        val  btnSave: AppCompatButton = view.findViewById<View>(R.id.btn_save) as AppCompatButton
        val llDelete:  LinearLayout = view.findViewById<View>(R.id.ll_delete) as LinearLayout

        // For example, isEdit(true, 3, "Fuel") shows the edit heading, fills the field with "Fuel"
        // and makes delete report 3. Outside edit mode the delete row keeps whatever visibility
        // the layout gives it.
        if (editMode) {
            tvTitle.text = getString(R.string.category_edit)
            llDelete.visibility = View.VISIBLE
            llDelete.setOnClickListener(object : View.OnClickListener{
                override fun onClick(view: View?) {
                    onClickCallback.onDeleteCategory(customCategoryNumber)
                    dismiss()
                }
            })
            etTitle.setText(categoryTitle)
        }

        btnSave.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                // Because of the trim, "  Tolls " is saved as "Tolls". An entry of only spaces
                // becomes empty, takes the toast branch and does not close the sheet.
                val name: String = etTitle.text.toString().trim()
                if (StringUtils.isNotNullOrEmpty(name)) {
                    onClickCallback.onSaveClick(name)
                    dismiss()
                } else {
                    Toast.makeText(
                        MoblyApp.instance.appContext,
                        resources.getString(R.string.error_category_title_empty), Toast.LENGTH_LONG
                    ).show()
                }
            }
        })

        // Once the dialog is shown, switches the sheet to STATE_EXPANDED so it opens at full
        // height, then asks the coordinator's parent for a new layout. The !! throws if the
        // design_bottom_sheet container is not found.
        dialog.setOnShowListener(object : DialogInterface.OnShowListener {
            override fun onShow(dialog: DialogInterface?) {
                val d: BottomSheetDialog = getDialog() as BottomSheetDialog
                val bottomSheet = d.findViewById<FrameLayout>(air.be.mobly.goapp.R.id.design_bottom_sheet)!!
                val coordinatorLayout: CoordinatorLayout = bottomSheet.parent as CoordinatorLayout
                val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                coordinatorLayout.parent.requestLayout()
            }
        })
    }

    fun setOnClickCallback(continueCancelClick: OnClickCallback){
        onClickCallback = continueCancelClick
    }

    /**
     * Both methods have logging defaults, so an implementer may override only the one it needs.
     */
    interface OnClickCallback {
        fun onSaveClick(titleString: String){
            Log.d("", "")
        }

        fun onDeleteCategory(customCategoryNumber: Int){
            Log.d("", "")
        }
    }

    /**
     * Commits with state loss allowed, so opening the sheet after the host has saved its state
     * does not throw. A null manager does nothing, and any IllegalStateException is only logged.
     */
    override fun show(manager: FragmentManager?, tag: String?) {
        try {
            val ft: FragmentTransaction? = manager?.beginTransaction()
            ft?.add(this, tag)
            ft?.commitAllowingStateLoss()
        } catch (ise: IllegalStateException) {
            Log.d("", "")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
