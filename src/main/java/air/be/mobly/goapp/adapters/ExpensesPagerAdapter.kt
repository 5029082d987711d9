/*
 * Serves a mutable list of fragments to a ViewPager as pages. getItemPosition returns
 * POSITION_NONE, so every page is rebuilt after notifyDataSetChanged.
 */
package air.be.mobly.goapp.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.PagerAdapter

class ExpensesPagerAdapter(manager: FragmentManager) : androidx.fragment.app.FragmentPagerAdapter(manager) {
    var fragments : ArrayList<Fragment> = ArrayList()
    private var fragmentManager: FragmentManager? = manager

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    fun addFragment(fragment: Fragment){
        fragments.add(fragment)
    }

    override fun getItemPosition(`object`: Any): Int {
        return PagerAdapter.POSITION_NONE
    }

    fun clear() {
        // FragmentPagerAdapter keeps the fragments it added in the manager and reuses them by tag,
        // so clear removes them in one transaction. commitAllowingStateLoss lets this run even
        // after the host state has been saved.
        val ft = fragmentManager?.beginTransaction()
        for (f in fragments) {
            ft?.remove(f)
        }
        fragments.clear()
        ft?.commitAllowingStateLoss()
    }


    fun removeFragment(position: Int){
        fragments.removeAt(position)
    }
}
