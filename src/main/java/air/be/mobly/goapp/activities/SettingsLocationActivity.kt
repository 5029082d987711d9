/*
 * Shows a screen that sends the user to this app's page in the system settings. Its context is
 * wrapped with a locale taken from the system language before any views exist. The back key and
 * back press are both swallowed, so tapping the allow button, which opens the settings page and
 * finishes this activity, is the only way off the screen.
 */
package air.be.mobly.goapp.activities

import air.be.mobly.goapp.MoblyContextWrapper
import air.be.mobly.goapp.MoblyUtils
import air.be.mobly.goapp.R
import air.be.mobly.goapp.databinding.ActivityLocationSettingsBinding

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.KeyEvent

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity

import java.util.Locale

class SettingsLocationActivity : FragmentActivity() {
    lateinit var activityBinding: ActivityLocationSettingsBinding

    /**
     * Runs before onCreate, so the layout inflated there already uses the wrapped locale.
     */
    override fun attachBaseContext(newBase: Context) {
        val locale = Locale(MoblyUtils.getSystemLanguage())
        val context = MoblyContextWrapper.wrap(newBase, locale)
        super.attachBaseContext(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityBinding = DataBindingUtil.setContentView(this, R.layout.activity_location_settings)

        activityBinding.btnAllow.setOnClickListener {
            val myAppSettings = Intent()
            myAppSettings.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // The package URI points the details screen at this app rather than a list of all
            // apps.
            myAppSettings.data = Uri.fromParts("package", packageName, null)
            startActivity(myAppSettings)
            // Finishing here means coming back from system settings does not show this screen
            // again.
            finish()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Returning true consumes the back key so the activity stays open; other keys keep their
        // default handling.
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Disable back button
            true
        } else super.onKeyDown(keyCode, event)

    }

    /**
     * Empty on purpose, so back presses that do not come through onKeyDown also leave the screen
     * open.
     */
    public override fun onBackPressed() {}
}
