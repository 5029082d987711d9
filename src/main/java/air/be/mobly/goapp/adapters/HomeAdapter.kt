/*
 * Feeds a ViewPager from a list of fragments through a state-saving pager adapter. The page count
 * is the totalTabs value passed in, not the size of the list.
 */
package air.be.mobly.goapp.adapters

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.PagerAdapter

class HomeAdapter : androidx.fragment.app.FragmentStatePagerAdapter {

    private val fragmentList : ArrayList<Fragment> = ArrayList()
    internal var totalTabs: Int = 0
    var hasInsurance: Boolean = false

    constructor(context: Context, fm: androidx.fragment.app.FragmentManager, totalTabs: Int, hasInsurance: Boolean) : super(fm) {
        this.totalTabs = totalTabs
        this.hasInsurance = hasInsurance
    }
    override fun getCount(): Int {
        // The list must hold at least totalTabs fragments, or getItem throws
        // IndexOutOfBoundsException for the missing positions.
        return totalTabs
    }

    override fun getItem(position: Int): Fragment {
       return fragmentList[position]
    }

    override fun getItemPosition(`object`: Any): Int {
        // Returning POSITION_NONE makes the pager drop and recreate every page after
        // notifyDataSetChanged.
        return PagerAdapter.POSITION_NONE
    }

    fun addFragment(fragment: Fragment, position: Int){
        fragmentList.add(position, fragment)
    }

    fun removeFragment(position: Int){
        fragmentList.removeAt(position)
    }

}
