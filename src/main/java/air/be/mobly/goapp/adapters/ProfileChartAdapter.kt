/*
 * Serves a ViewPager from a mutable fragment list that callers add to, remove from or clear.
 * Returning POSITION_NONE makes every page rebuild on notifyDataSetChanged. Item ids based on
 * identity hashes give a replaced fragment a fresh id at the same position.
 */
package air.be.mobly.goapp.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class ProfileChartAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

    var fragments: ArrayList<Fragment> = ArrayList()
    private var fragmentManager: FragmentManager? = null


    init {
        fragmentManager = fm
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemId(position: Int): Long {
        return System.identityHashCode(fragments[position]).toLong()
    }

    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

    fun addFragment(fragment: Fragment) {
        fragments.add(fragment)
    }

    fun removeFragment(position: Int) {
        fragments.removeAt(position)
    }

    /**
     * Detaches every held fragment in one transaction, then empties the list. Committing with
     * state loss lets this run even after the host's state is saved.
     */
    fun clear() {
        val ft = fragmentManager?.beginTransaction()
        for (f in fragments) {
            ft?.remove(f)
        }
        fragments.clear()
        ft?.commitAllowingStateLoss()
    }
}
