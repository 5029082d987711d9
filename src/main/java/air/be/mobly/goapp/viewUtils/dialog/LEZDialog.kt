/*
 * Shows a bottom-sheet dialog with a title, rich-text content, an optional image and a row of
 * buttons chosen by a numeric type. The companion factories store title, content, button labels
 * and type in the fragment arguments, and onCreate reads them back into fields. setImage and
 * setOnClickCallback set state directly on the instance. The image is applied only when
 * onViewCreated runs, while the callback is looked up at click time. onViewCreated builds the
 * buttons in code for the matching type, and the show listener expands the sheet to its full
 * height.
 */
package air.be.mobly.goapp.viewUtils.dialog

import air.be.mobly.goapp.R
import air.be.mobly.goapp.models.DialogTypeEnum

import android.text.Spanned
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.os.Bundle

import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentManager

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class LEZDialog : BottomSheetDialogFragment() {

    private var title : String? = null
    private var content : CharSequence? = null
    private var leftButtonText : String? = null
    private var rightButtonText : String? = null
    /**
     * Null only when the fragment has no arguments; a missing "type" key reads back as 0 through
     * getInt.
     */
    private var type: Int? = null
    /**
     * Assigned in onViewCreated, so reading it before the view exists throws.
     */
    lateinit var ivImg: ImageView
    /**
     * Image settings live in fields, not arguments, so setImage must be called before
     * onViewCreated for the image to appear.
     */
    private var imageResId : Int = 0
    private var showImage : Boolean = false
    /**
     * Every use first checks isInitialized, so the dialog runs without a callback, but then the
     * right-hand button does nothing.
     */
    private lateinit var onClickCallback : OnClickCallback

    companion object {
        fun newInstance(title: String, content: Spanned?, leftButtonText: String?, rightButtonText : String?, type: Int): LEZDialog {
            val f = LEZDialog()
            val bundle = Bundle()
            bundle.putString("title", title)
            bundle.putCharSequence("content", content)
            bundle.putString("leftButtonText", leftButtonText)
            bundle.putString("rightButtonText", rightButtonText)
            bundle.putInt("type", type)
            f.arguments = bundle
            return f
        }

        /**
         * Variant without button labels, so leftButtonText and rightButtonText read back as null.
         * Type 2 takes its single button's text from a string resource instead.
         */
        fun newInstance(title: String, content: Spanned?, type: Int): LEZDialog {
            val f = LEZDialog()
            val bundle = Bundle()
            bundle.putString("title", title)
            bundle.putCharSequence("content", content)
            bundle.putInt("type", type)
            f.arguments = bundle
            return f
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = arguments?.getString("title")
        content = arguments?.getCharSequence("content")
        leftButtonText = arguments?.getString("leftButtonText")
        rightButtonText = arguments?.getString("rightButtonText")
        type = arguments?.getInt("type")
        setStyle(STYLE_NO_FRAME, R.style.DialogThem)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.lez_dialog, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val tv_title = view.findViewById<View>(R.id.dialogText) as AppCompatTextView
        tv_title.text = title

        val tv_content = view.findViewById<View>(R.id.bottomDialogContent) as AppCompatTextView
        tv_content.text = content

        ivImg = view.findViewById<View>(R.id.iv_img) as ImageView

        // With showImage false, the image view keeps the visibility set in the layout.
        if(showImage)
        {
            ivImg.visibility = View.VISIBLE
            ivImg.setImageResource(imageResId)
        }

        var rl_buttons = view.findViewById<View>(R.id.rl_buttons_container) as LinearLayout
        var tv_dont_show = view.findViewById<View>(R.id.tv_dont_show) as AppCompatTextView

        // The type picks the button row. LEZ gets two buttons, LEZ_DONT_SHOW gets the same two
        // plus the dont-show link, and 2 gets one full-width button. Any other value leaves the
        // row empty.
        if (type == DialogTypeEnum.LEZ.type)
        {
            // The button is built in code with defStyleAttr 0, so no default button style applies
            // and its attributes fall back to what the ContextThemeWrapper puts into the theme
            // from the given style.
            val button1 = AppCompatButton(ContextThemeWrapper(activity, R.style.Button_Blue_Light_Dialog), null, 0)
            // setMargins takes pixels, so two buttons with 10 on each side end up 20 px apart.
            button1.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            (button1.layoutParams as LinearLayout.LayoutParams).setMargins(10, 0, 10, 0)
            button1.text = leftButtonText
            button1.setOnClickListener {
                dismiss()
            }

            val button2 = AppCompatButton(ContextThemeWrapper(activity, R.style.Button_Yellow_Dialog), null, 0)
            button2.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            (button2.layoutParams as LinearLayout.LayoutParams).setMargins(10, 0, 10, 0)
            button2.text = rightButtonText

            button2.setOnClickListener {
                // This button never dismisses the dialog itself; it only notifies the callback.
                if (::onClickCallback.isInitialized) onClickCallback.loadURL()
            }

            rl_buttons.addView(button1)
            rl_buttons.addView(button2)
        }
        else if(type == DialogTypeEnum.LEZ_DONT_SHOW.type)
        {
            val button1 = AppCompatButton(ContextThemeWrapper(activity, R.style.Button_Blue_Light_Dialog), null, 0)
            button1.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            (button1.layoutParams as LinearLayout.LayoutParams).setMargins(10, 0, 10, 0)
            button1.text = leftButtonText
            button1.setOnClickListener {
                dismiss()
            }

            val button2 = AppCompatButton(ContextThemeWrapper(activity, R.style.Button_Yellow_Dialog), null, 0)
            button2.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            (button2.layoutParams as LinearLayout.LayoutParams).setMargins(10, 0, 10, 0)
            button2.text = rightButtonText

            button2.setOnClickListener {
                if (::onClickCallback.isInitialized) onClickCallback.loadURL()
            }

            rl_buttons.addView(button1)
            rl_buttons.addView(button2)

            tv_dont_show.visibility = View.VISIBLE
            tv_dont_show.setOnClickListener {
                // Dismisses first, then notifies the callback.
                dismiss()
                if (::onClickCallback.isInitialized) onClickCallback.dontShowAgainClicked()
            }
        }
        else if(type == 2)
        {
            val button1 = AppCompatButton(ContextThemeWrapper(activity, R.style.Button_Blue_Light_Dialog), null, 0)
            button1.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            button1.text = getString(R.string.general_gotit)
            button1.setOnClickListener {
                dismiss()
            }

            rl_buttons.addView(button1)
        }

        // Same expansion as in the show listener of ExpensesDialog: once the sheet is laid out,
        // its own height becomes the peek height so it opens fully expanded. The !! calls throw if
        // the dialog or the sheet frame is absent.
        dialog!!.setOnShowListener { dialog ->
            val bottomSheetDialog = getDialog() as BottomSheetDialog
            val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            val coordinatorLayout = bottomSheet!!.parent as CoordinatorLayout
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.peekHeight = bottomSheet.height
            coordinatorLayout.parent.requestLayout()
        }

        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Only stores the values; they take effect the next time onViewCreated runs.
     */
    fun setImage(showImg: Boolean, resourceId: Int)
    {
        imageResId = resourceId
        showImage = showImg

    }

    fun setOnClickCallback(continueCancelClick: OnClickCallback)
    {
        onClickCallback = continueCancelClick
    }


    /**
     * Both methods have default bodies that only log, so an implementer overrides just the events
     * it needs.
     */
    interface OnClickCallback {

        fun dontShowAgainClicked()
        {
            Log.d("", "")
        }

        fun loadURL()
        {
            Log.d("", "")
        }


    }


    /**
     * Commits with commitAllowingStateLoss so the dialog can be added after the host has saved its
     * state. A null manager adds nothing, and an IllegalStateException is only logged.
     */
    override fun show(manager: FragmentManager?, tag: String?) {
        try {
            val ft = manager?.beginTransaction()
            if (ft != null) {
                ft.add(this, tag)
                ft.commitAllowingStateLoss()
            }
        } catch (ignored: IllegalStateException) {
            Log.d("", "")
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
