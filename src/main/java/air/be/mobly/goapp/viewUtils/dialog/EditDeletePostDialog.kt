/*
 * Bottom sheet offering two actions on a post, edit and delete, each reported through
 * OnClickCallback. The caller creates the fragment, sets the callback with setOnClickCallback and
 * then shows it. Taps only notify the callback and do not dismiss the sheet, so closing it is up
 * to the callback's owner.
 */
package air.be.mobly.goapp.viewUtils.dialog

import air.be.mobly.goapp.R

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class EditDeletePostDialog : BottomSheetDialogFragment() {

    /**
     * Stays uninitialised until setOnClickCallback; a tap on either row before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var onClickCallback: OnClickCallback

    /*========================*/
    /*          LINK          */
    /*========================*/

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(BottomSheetDialogFragment.STYLE_NO_FRAME, R.style.AddPhotoDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.edit_delete_post_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Listeners are attached before super.onViewCreated runs; each row forwards to exactly one
        // callback method.
        val llPickFromExternalDrive: LinearLayout = view.findViewById(R.id.llEditPost)
        llPickFromExternalDrive.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                onClickCallback.onEditPostClicked()
            }
        })

        val llPickFromInternalDrive: LinearLayout = view.findViewById(R.id.llDeletePost)
        llPickFromInternalDrive.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                onClickCallback.onDeletePostClick()
            }
        })

        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Adds the fragment with commitAllowingStateLoss; a null manager shows nothing and an
     * IllegalStateException is only logged.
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

    fun setOnClickCallback(continueCancelClick: OnClickCallback) {
        this.onClickCallback = continueCancelClick
    }

    /**
     * Default bodies only log, so implementers override just the actions they handle.
     */
    interface OnClickCallback {
        fun onEditPostClicked() {
            Log.d("", "")
        }
        fun onDeletePostClick() {
            Log.d("", "")
        }
    }

}
