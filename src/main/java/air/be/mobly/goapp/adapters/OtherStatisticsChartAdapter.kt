/*
 * Pager adapter over a changeable list of fragments. Pages are added, removed by index or cleared,
 * and clear also removes them from the fragment manager in one transaction. getItemId uses each
 * fragment's identity hash, and getItemPosition always returns POSITION_NONE, so after the pager
 * is told the data changed it rebuilds every page.
 */
package air.be.mobly.goapp.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class OtherStatisticsChartAdapter(manager: FragmentManager) :
    FragmentPagerAdapter(manager) {

    var fragments = ArrayList<Fragment>()
    @JvmField
    var fragmentManager: FragmentManager? = manager

    fun addFragment(fragment: Fragment) {
        fragments.add(fragment)
    }

    /**
     * Removes all held fragments from the manager in one transaction and empties the list.
     * commitAllowingStateLoss lets this commit even after state has been saved. With a null
     * manager, only the list is cleared.
     */
    fun clear() {
        val ft = fragmentManager?.beginTransaction()
        for (frag in fragments) {
            ft?.remove(frag)
        }
        fragments.clear()
        ft?.commitAllowingStateLoss()
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    /**
     * A new fragment at the same position gets a different id, so the pager does not reuse the old
     * page.
     */
    override fun getItemId(position: Int): Long {
        return System.identityHashCode(fragments[position]).toLong()
    }

    /**
     * Throws for an index out of range, and does not remove the fragment from the fragment
     * manager.
     */
    fun removeFragment(position: Int) {
        fragments.removeAt(position)
    }

    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

}
