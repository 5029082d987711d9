/*
 * Lets the user choose, in a bottom sheet, between picking an entry from the device contacts and
 * entering a custom contact. Each row closes the sheet first and then notifies the OnClickCallback
 * set through setOnClickCallback, so the sheet is already closing when the caller reacts. show
 * uses a commit that tolerates saved state and swallows IllegalStateException.
 */
package air.be.mobly.goapp.viewUtils.dialog

import air.be.mobly.goapp.R
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ChooseContactSourceDialog : BottomSheetDialogFragment() {
    private lateinit var onClickCallback: OnClickCallback

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.AddPhotoDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.add_contact_from_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val llFromContacts: LinearLayout = view.findViewById<View>(R.id.ll_from_contacts) as LinearLayout
        llFromContacts.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                // Closes the sheet through the underlying Dialog rather than the fragment's own
                // dismiss, before the callback runs. The callback must already be set, or the
                // click throws after the sheet has closed.
                dialog.dismiss()
                onClickCallback.fromContactsClick()
            }
        })
        val llCustomContact: LinearLayout = view.findViewById<View>(R.id.ll_custom_contact) as LinearLayout
        llCustomContact.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                dialog.dismiss()
                onClickCallback.customContactClick()
            }
        })
        super.onViewCreated(view, savedInstanceState)
    }

    fun setOnClickCallback(continueCancelClick: OnClickCallback){
        onClickCallback = continueCancelClick
    }

    /**
     * The logging defaults let an implementer handle only one of the two choices.
     */
    interface OnClickCallback {
        fun fromContactsClick(){
            Log.d("","")
        }

        fun customContactClick(){
            Log.d("","")
        }
    }

    /**
     * A null manager leaves the sheet unshown and reports no error.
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
