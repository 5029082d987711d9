/*
 * Shows the crash detection pop-up as a bottom sheet with yes, no and don't-show-again choices.
 * Yes and No each log an event to MoblyAnalytics. Yes then calls onYesClicked but leaves the sheet
 * open, and No dismisses the sheet without calling the callback. The don't-show text only calls
 * dontShowAgainClicked. There is no show override here, so the sheet opens through the inherited
 * DialogFragment show.
 */
package air.be.mobly.goapp.viewUtils.dialog

import air.be.mobly.goapp.MoblyAnalytics
import air.be.mobly.goapp.R
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.json.JSONObject

class CarCrashDialog : BottomSheetDialogFragment() {
    /**
     * Only Yes and don't-show read this. No works without it, but the other two throw if
     * setOnClickCallback was never called.
     */
    private lateinit var onClickCallback: OnClickCallback

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.DialogThem)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.car_crash_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val tvDontShow: TextView = view.findViewById<View>(R.id.tv_dont_show) as AppCompatTextView
        val btnYes: AppCompatButton = view.findViewById<View>(R.id.btn_yes) as AppCompatButton
        val btnNo: AppCompatButton = view.findViewById<View>(R.id.btn_no) as AppCompatButton
        btnYes.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                // Both answers log under the same event name and differ only in the key of an
                // entry with an empty value, so the key is what tells confirm apart from close.
                val json = JSONObject()
                json.put("confirm crash detection pop-up","")
                MoblyAnalytics.log("visit crash detection pop-up", json)
                onClickCallback.onYesClicked()
            }
        })
        btnNo.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                val json = JSONObject()
                json.put("close crash detection pop-up","")
                MoblyAnalytics.log("visit crash detection pop-up", json)
                dismiss()
            }
        })
        tvDontShow.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                // This choice logs no analytics event and does not dismiss the sheet, so the
                // callback decides what happens next.
                onClickCallback.dontShowAgainClicked()
            }
        })
        super.onViewCreated(view, savedInstanceState)
    }

    fun setOnClickCallback(continueCancelClick: OnClickCallback){
        onClickCallback = continueCancelClick
    }

    interface OnClickCallback {
        fun onYesClicked(){
            Log.d("", "")
        }

        fun dontShowAgainClicked(){
            Log.d("", "")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
