/*
 * Shows one splash page holding two strings. newInstance stores the strings in the arguments
 * Bundle, and onCreate copies them into the two fields. onViewCreated then writes them into the
 * inflated layout's two text views, so the fields are filled before the view needs them.
 */
package air.be.mobly.goapp.fragments

import air.be.mobly.goapp.R

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment

class SplashFragment : Fragment() {

    /**
     * These stay empty until onCreate reads the arguments.
     */
    var imageText: String = ""
    var text: String = ""

    companion object {
        fun newInstance(imageText: String, text: String): SplashFragment {
            val fragment = SplashFragment()
            val args = Bundle()
            args.putString("imageText", imageText)
            args.putString("text", text)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If arguments or the key is missing, toString on null gives the text "null", and that
        // text is what gets displayed.
        imageText = arguments?.get("imageText").toString()
        text = arguments?.get("text").toString()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the container attaches the view itself.
        return inflater.inflate(
            R.layout.layout_splash_view_pager,
            container, false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<AppCompatTextView>(R.id.tv_image).text = imageText
        view.findViewById<AppCompatTextView>(R.id.tv_text).text = text
    }

}
