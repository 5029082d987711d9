/*
 * Shows a bottom sheet with two photo actions, change and delete. Each action is forwarded to the
 * OnClickCallback supplied through setOnClickCallback, which must be set before either row is
 * tapped. Neither handler dismisses the sheet, so whoever owns the callback has to close it. show
 * adds the fragment with a commit that tolerates saved state.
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

class AddPhotoDialog : BottomSheetDialogFragment() {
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
        return inflater.inflate(R.layout.add_car_photo_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val llChangePhoto: LinearLayout = view.findViewById<View>(R.id.llChangePhoto) as LinearLayout
        llChangePhoto.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                // The sheet stays open after a tap, so repeated taps call the callback each time.
                onClickCallback.onChangePhotoClick()
            }
        })
        val llDeletePhoto: LinearLayout = view.findViewById<View>(R.id.llDeletePhoto) as LinearLayout
        llDeletePhoto.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                onClickCallback.onDeletePhotoClick()
            }
        })
        super.onViewCreated(view, savedInstanceState)
    }

    fun setOnClickCallback(continueCancelClick: OnClickCallback){
        onClickCallback = continueCancelClick
    }

    /**
     * The default bodies only log, so an implementer can override just one of the actions.
     */
    interface OnClickCallback {
        fun onChangePhotoClick(){
            Log.d("","")
        }

        fun onDeletePhotoClick(){
            Log.d("","")
        }
    }

    /**
     * A null manager shows nothing, and an IllegalStateException during the transaction is logged
     * rather than thrown.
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
