/*
 * Shows one tutorial page. newInstance packs a title, a subtitle and an image resource id into the
 * fragment's arguments, onCreate copies them into the three fields, and onViewCreated writes them
 * into the inflated page layout.
 */
package air.be.mobly.goapp.fragments

import air.be.mobly.goapp.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment

/**
 * A simple [Fragment] subclass.
 * Use the [TutorialFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class TutorialFragment : Fragment() {

    var title = ""
    var subtitle = ""
    var imageSrc = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // toString is applied to the possibly null lookup, so a missing arguments bundle or key
        // gives the text "null" rather than an empty title.
        title = arguments?.get(TITLE).toString()
        subtitle = arguments?.get(SUBTITLE).toString()
        // The cast needs IMAGE_SRC to hold an Int. newInstance always stores one, and a missing
        // value fails the cast.
        imageSrc = (arguments?.get(IMAGE_SRC)) as Int
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.layout_tutorial_view_pager, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<AppCompatTextView>(R.id.tv_title).text = title
        view.findViewById<AppCompatTextView>(R.id.tv_subtitle).text = subtitle
        // An id of 0 is never a valid resource, so it is read as "no image" and the layout's own
        // image is kept.
        if (imageSrc != 0)
            view.findViewById<ImageView>(R.id.iv_feature).setImageResource(imageSrc)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    companion object {
        private const val TITLE = "title"
        private const val SUBTITLE = "subtitle"
        private const val IMAGE_SRC = "imageSrc"

        /**
         * Creating the fragment here makes sure all three keys exist before onCreate reads them,
         * and they survive when the system recreates the fragment.
         */
        fun newInstance(title: String, subtitle: String, imageSrc: Int) =
            TutorialFragment().apply {
                arguments = Bundle().apply {
                    putString(TITLE, title)
                    putString(SUBTITLE, subtitle)
                    putInt(IMAGE_SRC, imageSrc)
                }
            }
    }
}
