/*
 * Shows a frameless bottom sheet with two choices, and forwards each tap to a callback set from
 * outside before closing the sheet. The callback must be supplied through setOnClickCallback
 * before either button is tapped, because the click listeners read the lateinit field directly.
 */
package air.be.mobly.goapp.viewUtils.dialog

import air.be.mobly.goapp.R
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class MissingCrashContactDialog : BottomSheetDialogFragment() {

    private lateinit var onClickCallback: OnClickCallback

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect if it is called before the dialog is created, which is why it
        // runs in onCreate. STYLE_NO_FRAME together with the app theme removes the default window
        // frame.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.DialogThem);
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.crash_contact_missing_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val btnDontAsk = view.findViewById<View>(R.id.btn_dont_ask) as AppCompatTextView
        val btnAddContact = view.findViewById<View>(R.id.btn_add_contact) as AppCompatTextView

        // Each button notifies the callback first and then dismisses, so the callback runs while
        // the fragment is still attached.
        btnDontAsk.setOnClickListener {
            onClickCallback.dontAskAgain()
            dismiss()
        }
        btnAddContact.setOnClickListener {
            onClickCallback.addContact()
            dismiss()
        }
        super.onViewCreated(view, savedInstanceState)
    }

    fun setOnClickCallback(continueCancelClick: OnClickCallback) {
        onClickCallback = continueCancelClick
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Both methods have default bodies that only log, so an implementer overrides just the action
     * it handles.
     */
    interface OnClickCallback {
        fun dontAskAgain() {
            Log.d("", "")
        }

        fun addContact() {
            Log.d("", "")
        }
    }

}
