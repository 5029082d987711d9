/*
 * Shows a titled message screen whose button layout depends on a numeric type code, and forwards
 * button taps to a caller-supplied callback. A `newInstance` factory stores the type, title,
 * content and button labels in the arguments bundle, and `onCreate` reads them back into fields.
 * `onViewCreated` then fills the views and picks either the horizontal or the vertical button row.
 * `setOnClickCallback` must be called before any button is tapped. `setImage` must be called
 * before the view is created.
 */
package air.be.mobly.goapp.viewUtils.dialog

import air.be.mobly.goapp.R
import air.be.mobly.goapp.models.DialogTypeEnum
import android.os.Bundle
import android.text.Spanned
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment

class DialogViewFragment : Fragment() {

    /**
     * Filled from the "type" argument; `getInt` yields 0 when the third factory was given a null
     * type and so stored no key.
     */
    private var type: Int? = 0
    private var imageResId: Int = 0
    private var showImage: Boolean = false
    lateinit var ivImg: ImageView
    var dialogTitle: String? = null
    private var content: String? = null
    private var spannedContent: CharSequence? = null
    private var leftButtonText: String? = null
    private var rightButtonText: String? = null
    /**
     * Left uninitialised until `setOnClickCallback` runs; a tap before that throws
     * `UninitializedPropertyAccessException`.
     */
    private lateinit var onClickCallback: OnClickCallback

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        type = arguments?.getInt("type")
        dialogTitle = arguments?.getString("title")
        content = arguments?.getString("content")
        // When content was stored as a `Spanned`, `Bundle.getString` finds a non-String value and
        // returns null, so the value is read again as a `CharSequence` to keep its styling.
        if (content == null) spannedContent = arguments?.getCharSequence("content")
        leftButtonText = arguments?.getString("leftButton")
        rightButtonText = arguments?.getString("rightButton")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.dialog_fragment_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val titleTextView = view.findViewById<AppCompatTextView>(R.id.tv_title)
        titleTextView.text = dialogTitle
        val contentTextView = view.findViewById<AppCompatTextView>(R.id.tv_content)
        // Plain text takes priority; only when it is absent is the styled text shown, which may
        // itself be null and leave the view empty.
        if (content != null)
            contentTextView.text = content
        else
            contentTextView.text = spannedContent

        val horizontalButtonsContainer =
            view.findViewById<LinearLayout>(R.id.horizontal_buttons_container)
        val verticalButtonsContainer =
            view.findViewById<LinearLayout>(R.id.vertical_buttons_container)

        // Crash detection stacks two buttons vertically: the yellow one carries the left label and
        // action, and the blue one the right.
        if (type == DialogTypeEnum.CRASH_DETECTION.type){
            verticalButtonsContainer.visibility = View.VISIBLE
            horizontalButtonsContainer.visibility = View.GONE
            val btnYellow =
                view.findViewById<AppCompatButton>(R.id.btn_yellow)
            val btnBlue =
                view.findViewById<AppCompatButton>(R.id.btn_blue)
            btnYellow.text = leftButtonText
            btnYellow.setOnClickListener {
                onClickCallback.onLeftButtonClick()
            }
            btnBlue.text = rightButtonText
            btnBlue.setOnClickListener {
                onClickCallback.onRightButtonClick()
            }
        }else if (type == DialogTypeEnum.BATTERY_LOW.type || type == DialogTypeEnum.BATTERY_WASTAGE.type){
            verticalButtonsContainer.visibility = View.VISIBLE
            horizontalButtonsContainer.visibility = View.GONE
            val btnYellow =
                view.findViewById<AppCompatButton>(R.id.btn_yellow)
            val btnBlue =
                view.findViewById<AppCompatButton>(R.id.btn_blue)
            btnBlue.text = leftButtonText
            btnBlue.setOnClickListener {
                onClickCallback.onLeftButtonClick()
            }
            btnYellow.visibility = View.GONE
        }else if (type == DialogTypeEnum.LEZ_DONT_SHOW.type){
            horizontalButtonsContainer.visibility = View.VISIBLE
            verticalButtonsContainer.visibility = View.GONE
            val leftButton =
                view.findViewById<AppCompatButton>(R.id.btn_left)
            val rightButton =
                view.findViewById<AppCompatButton>(R.id.btn_right)
            val dontShowAgain = view.findViewById<AppCompatTextView>(R.id.tv_dont_show)
            leftButton.text = leftButtonText
            leftButton.setOnClickListener {
                onClickCallback.onLeftButtonClick()
            }
            rightButton.text = rightButtonText
            rightButton.setOnClickListener {
                onClickCallback.onRightButtonClick()
            }
            dontShowAgain.setOnClickListener {
                onClickCallback.onDontShowAgain()
            }
        }else{
            horizontalButtonsContainer.visibility = View.VISIBLE
            verticalButtonsContainer.visibility = View.GONE
            val leftButton =
                view.findViewById<AppCompatButton>(R.id.btn_left)
            val rightButton =
                view.findViewById<AppCompatButton>(R.id.btn_right)
            leftButton.text = leftButtonText
            leftButton.setOnClickListener {
                onClickCallback.onLeftButtonClick()
            }
            rightButton.text = rightButtonText
            rightButton.setOnClickListener {
                onClickCallback.onRightButtonClick()
            }
        }
        ivImg = view.findViewById(R.id.iv_img)
        // When `showImage` is false the image view is left untouched, so it keeps whatever
        // visibility the layout gives it.
        if (showImage) {
            ivImg.visibility = View.VISIBLE
            ivImg.setImageResource(imageResId)
        }
        super.onViewCreated(view, savedInstanceState)
    }

    companion object {
        fun newInstance(
            type: Int, title: String, content: String, leftButtonText: String, rightButtonText: String,
        ) = DialogViewFragment().apply {
            arguments = Bundle().apply {
                putInt("type", type)
                putString("title", title)
                putString("content", content)
                putString("leftButton", leftButtonText)
                putString("rightButton", rightButtonText)
            }
        }

        fun newInstance(
            type: Int, title: String, content: Spanned?, leftButtonText: String, rightButtonText: String,
        ) = DialogViewFragment().apply {
            arguments = Bundle().apply {
                putInt("type", type)
                putString("title", title)
                putCharSequence("content", content)
                putString("leftButton", leftButtonText)
                putString("rightButton", rightButtonText)
            }
        }

        /**
         * Nullable variant: a null type writes no "type" key, and the info string is stored
         * through `putCharSequence`, which `onCreate` still reads back with `getString`.
         */
        fun newInstance(
            type: Int?, title: String?, info: String?, leftButtonText: String?, rightButtonText: String?,
        ) = DialogViewFragment().apply {
            arguments = Bundle().apply {
                type?.let { putInt("type", type) }
                putString("title", title)
                putCharSequence("content", info)
                putString("leftButton", leftButtonText)
                putString("rightButton", rightButtonText)
            }
        }
    }

    /**
     * Stored only in fields and applied once in `onViewCreated`, so it has no effect if called
     * after the view exists.
     */
    fun setImage(showImg: Boolean, resourceId: Int) {
        imageResId = resourceId
        showImage = showImg
    }

    fun setOnClickCallback(callback: OnClickCallback) {
        onClickCallback = callback
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Every method has a logging default body, so implementers override only the taps they care
     * about.
     */
    interface OnClickCallback {
        fun onLeftButtonClick() {
            Log.d("", "")
        }

        fun onRightButtonClick() {
            Log.d("", "")
        }

        fun onDontShowAgain() {
            Log.d("", "")
        }
    }
}
