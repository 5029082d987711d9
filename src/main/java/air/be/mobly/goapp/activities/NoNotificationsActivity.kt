/*
 * Empty-state screen for notifications: it only inflates its layout and sets the toolbar title and
 * light grey background.
 */
package air.be.mobly.goapp.activities

import air.be.mobly.goapp.R
import air.be.mobly.goapp.databinding.ActivityNoNotificationsBinding

import android.os.Bundle

class NoNotificationsActivity : BaseActivity<ActivityNoNotificationsBinding>() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_no_notifications)

    setToolbarTitle(getString(R.string.notifications_title))
    setToolbarBackgroundColor(R.color.light_grey)
  }
}
