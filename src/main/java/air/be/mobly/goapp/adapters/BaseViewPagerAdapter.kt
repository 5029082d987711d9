/*
 * Serves a mutable list of fragments to a ViewPager. When the pager is a
 * WrapContentHeightViewPager, it asks the pager to measure the current page's view whenever the
 * primary page changes. Because every item reports POSITION_NONE, a notifyDataSetChanged after
 * addFragment or clear makes the pager drop and rebuild its pages.
 */
package air.be.mobly.goapp.adapters

import air.be.mobly.goapp.viewUtils.WrapContentHeightViewPager

import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class BaseViewPagerAdapter(manager: FragmentManager) : FragmentPagerAdapter(manager) {

    val fragments = ArrayList<Fragment>()

    fun addFragment(fragment: Fragment) {
        fragments.add(fragment)
    }

    fun clear() {
        fragments.clear()
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
        super.setPrimaryItem(container, position, `object`)
        if (container is WrapContentHeightViewPager) {
            // Remeasures only on a page change. mCurrentPosition starts at -1, so the first
            // primary page is always measured.
            if(position != mCurrentPosition){
                // If the fragment's view is not created yet, the position is not recorded, so a
                // later call for the same page tries again.
                if ((`object` as Fragment).view != null) {
                    mCurrentPosition = position
                    container.measureCurrentView((`object` as Fragment).view)
                }
            }
        }
    }

    override fun getItemPosition(`object`: Any): Int {
        // Marks every page as changed, so the pager never keeps an old page at its position after
        // a data change.
        return androidx.viewpager.widget.PagerAdapter.POSITION_NONE
    }

    /**
     * Class Properties
     */
    private var mCurrentPosition = -1
}
