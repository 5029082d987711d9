/*
 * Holds splash pages as three parallel lists. addFragment is the only writer, so index i in images
 * and texts belongs to fragment i, and the page count follows the fragment list.
 */
package air.be.mobly.goapp.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class SplashViewPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

    val fragments: ArrayList<Fragment> = ArrayList()
    val images: ArrayList<String> = ArrayList()
    val texts: ArrayList<String> = ArrayList()

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }

    fun addFragment(fragment: Fragment, image: String, text: String) {
        fragments.add(fragment)
        images.add(image)
        texts.add(text)
    }


}
