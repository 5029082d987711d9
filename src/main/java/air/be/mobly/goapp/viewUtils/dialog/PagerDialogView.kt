/*
 * Keeps one shared bottom sheet that pages through queued fragments, with at most one page per
 * distinct "type" argument. Callers queue pages through show. The first call adds the sheet to the
 * given fragment manager, and onViewCreated then builds the adapter from everything queued so far.
 * Later calls made while the sheet is showing append directly to the live adapter. Because the
 * sheet is a singleton object, fragmentsList is shared state that outlives each showing, and
 * clearFragments empties it and closes the sheet. Every dismissal posts a sticky
 * PagerDialogViewDismissEvent on the default EventBus.
 */
package air.be.mobly.goapp.viewUtils.dialog

import air.be.mobly.goapp.R
import air.be.mobly.goapp.adapters.BaseViewPagerAdapter
import air.be.mobly.goapp.events.PagerDialogViewDismissEvent
import air.be.mobly.goapp.viewUtils.WrapContentHeightViewPager
import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.tabs.TabLayout
import org.greenrobot.eventbus.EventBus

object PagerDialogView : BottomSheetDialogFragment() {

    private var viewPager: WrapContentHeightViewPager? = null
    /**
     * Holds the pages that are waiting or already shown. Only clearFragments removes entries, so
     * pages stay queued across dismissals.
     */
    var fragmentsList: ArrayList<DialogViewFragment> = ArrayList()
    private lateinit var adapter: BaseViewPagerAdapter

    val fragmentsListSize: Int
        get() = fragmentsList.size

    /**
     * Requires onViewCreated to have run at least once, since adapter is lateinit and is assigned
     * only there.
     */
    fun clearFragments() {
        fragmentsList.clear()
        adapter.clear()
        adapter.notifyDataSetChanged()
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.DialogThem);
        // The object has no public constructor, so the same instance is kept when the activity is
        // recreated rather than built anew.
        retainInstance = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.pager_dialog, container, false)
    }

    override fun onDismiss(dialog: DialogInterface?) {
        super.onDismiss(dialog)
        // The event is sticky, so a subscriber that registers after the dismissal still receives
        // the most recent one.
        EventBus.getDefault().postSticky(PagerDialogViewDismissEvent())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewPager = view.findViewById(R.id.pager)
        val tabLayout: TabLayout = view.findViewById(R.id.tab_layout)

        // The adapter is rebuilt from the whole list each time the view is created, so pages
        // queued while the sheet was hidden appear on the next show.
        if (activity != null) {
            adapter = BaseViewPagerAdapter(childFragmentManager)

            fragmentsList.forEach { fragment ->
                adapter.addFragment(fragment)
            }

            viewPager?.adapter = adapter
            // Tabs appear only with two or more pages. With one page or none, the tab strip is
            // hidden.
            if (fragmentsList.size > 1) {
                tabLayout.setupWithViewPager(viewPager)
            } else {
                tabLayout.visibility = View.GONE
            }
        }

        // Expand the bottom sheet to the full height of its content once shown
        dialog!!.setOnShowListener {
            val bottomSheetDialog = dialog as BottomSheetDialog
            val bottomSheet: FrameLayout = bottomSheetDialog.findViewById(R.id.design_bottom_sheet)!!
            val parent: CoordinatorLayout = bottomSheet.parent as CoordinatorLayout
            // The peek height is set inside the show listener because the sheet's measured height
            // is only available after layout. Setting the peek height to that full height makes
            // the collapsed state show all of the content.
            BottomSheetBehavior.from(bottomSheet).peekHeight = bottomSheet.height
            // Asks the coordinator's parent for a new layout pass so the new peek height is
            // applied.
            parent.parent.requestLayout()
        }

        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Queues a page and shows the sheet if needed. For example, with pages of type A and B queued,
     * a new page of type A is dropped. A page with no arguments matches another argument-less
     * page, because both lookups yield null.
     */
    fun show(manager: FragmentManager?, tag: String?, dialogViewFragment: DialogViewFragment) {
        // A page of the same type is already present
        fragmentsList.forEach { f ->
            if (f.arguments?.get("type") == dialogViewFragment.arguments?.get("type")) {
                return
            }
        }

        fragmentsList.add(dialogViewFragment)

        // dialog is non-null once the sheet has been created. If the dialog exists but is not
        // showing, the page is only queued and joins the adapter on the next onViewCreated.
        if (dialog != null) {
            if (dialog!!.isShowing) {
                adapter.addFragment(dialogViewFragment)
                viewPager?.adapter?.notifyDataSetChanged()
            }
        } else {
            // commitAllowingStateLoss lets the add proceed even after the host has saved its
            // state. Any IllegalStateException that is still thrown is only logged.
            try {
                manager?.beginTransaction()?.apply {
                    add(this@PagerDialogView, tag)
                    commitAllowingStateLoss()
                }
            } catch (e: IllegalStateException) {
                Log.d("", "")
            }
        }
    }
}
