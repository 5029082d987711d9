/*
 * Bottom-sheet form for adding or editing one contact's name, phone code and phone number,
 * reporting save or delete to a caller-supplied callback. `newInstance` puts the name and phone
 * into arguments, `onCreate` reads them, and `onViewCreated` switches to add mode when the name is
 * empty. Otherwise it pre-fills the fields. `setOnClickCallback` must be called before save or
 * delete is tapped, because the callback is a `lateinit` field.
 */
package air.be.mobly.goapp.viewUtils.dialog

import air.be.mobly.goapp.MoblyApp
import air.be.mobly.goapp.R
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class EditContactDialog : BottomSheetDialogFragment(){

    private lateinit var contactName : String
    private lateinit var contactPhone : String
    private lateinit var onClickCallback: OnClickCallback

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        contactName = arguments?.getString("contactName").toString()
        contactPhone = arguments?.getString("contactPhoneNo").toString()
        // Applying the frameless style in `onCreate` matters because it must take effect before
        // the dialog is built.
        setStyle(STYLE_NO_FRAME, R.style.DialogAddCategoryTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.edit_contact_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val titleTextView = view.findViewById<AppCompatTextView>(R.id.tv_title)
        val deleteContact = view.findViewById<LinearLayout>(R.id.ll_delete)
        val save = view.findViewById<AppCompatButton>(R.id.btn_save)
        val contactNameEditText = view.findViewById<AppCompatEditText>(R.id.et_contact_name)
        val phoneCodeEditText = view.findViewById<AppCompatEditText>(R.id.et_phone_code)
        val phoneNumberEditText = view.findViewById<AppCompatEditText>(R.id.et_phone)

        // An empty name selects add mode: the title changes and the delete row is hidden. Only
        // name and phone number are pre-filled in edit mode, so the phone code field starts with
        // its layout default.
        if (contactName.isEmpty()) {
            titleTextView.text = MoblyApp.instance.appContext.getString(R.string.crash_add)
            deleteContact.visibility = View.GONE
        }
        else {
            contactNameEditText.setText(contactName)
            phoneNumberEditText.setText(contactPhone)
        }

        save.setOnClickListener {
            // The name and phone number must both be non-empty, but the phone code may be blank;
            // for example, a name with an empty phone shakes the save button instead of calling
            // back.
            if (contactNameEditText.text.toString().isNotEmpty() && phoneNumberEditText.text.toString().isNotEmpty()){
                onClickCallback.onSaveClicked(contactNameEditText.text.toString(), phoneCodeEditText.text.toString(), phoneNumberEditText.text.toString())
            } else {
                val animation = AnimationUtils.loadAnimation(MoblyApp.instance.appContext, R.anim.shake)
                save.startAnimation(animation)
            }
        }

        deleteContact.setOnClickListener {
            onClickCallback.deleteContact()
        }

        // Forces the sheet fully open each time it appears, so the whole form shows instead of the
        // collapsed peek height; the outer parent is then asked to lay out again.
        dialog.setOnShowListener {
            val bottomSheet = (dialog as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
            val parent = bottomSheet.parent as CoordinatorLayout
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            parent.parent.requestLayout()
        }
    }

    fun setOnClickCallback(continueCancelClick: OnClickCallback) {
        onClickCallback = continueCancelClick
    }

    /**
     * The add is committed with `commitAllowingStateLoss`, so showing after the host saved its
     * state does not throw. Any `IllegalStateException` that still arises is caught and only
     * logged, and a null manager makes the call do nothing.
     */
    override fun show(manager: FragmentManager?, tag: String?) {
        try {
            val ft = manager?.beginTransaction()
            ft?.add(this, tag)
            ft?.commitAllowingStateLoss()
        } catch (ignored: IllegalStateException) {
            Log.d("", "")
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Both methods have logging default bodies, so an implementer may override just one.
     */
    interface OnClickCallback {
        fun onSaveClicked(
            name: String,
            code: String,
            phone: String
        ) {
            Log.d("","")
        }

        fun deleteContact(){
            Log.d("","")
        }
    }

    companion object {
        fun newInstance(
            contactName: String, contactPhoneNo: String,
        ) = EditContactDialog().apply {
            arguments = Bundle().apply {
                putString("contactName", contactName)
                putString("contactPhoneNo", contactPhoneNo)
            }
        }
    }
}
