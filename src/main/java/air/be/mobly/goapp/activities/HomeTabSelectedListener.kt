/*
 * Tab listener whose three callbacks are all empty, so attaching it changes nothing when tabs are
 * selected, unselected or reselected.
 */
package air.be.mobly.goapp.activities

import com.google.android.material.tabs.TabLayout

class HomeTabSelectedListener : TabLayout.OnTabSelectedListener {
  override fun onTabReselected(tab: TabLayout.Tab) {

  }

  override fun onTabUnselected(tab: TabLayout.Tab) {

  }

  override fun onTabSelected(tab: TabLayout.Tab) {

  }
}
