/*
 * Holds the user on a permission prompt until they answer. The context is wrapped with the system
 * language, the Allow button requests permissions, back is swallowed, and the permission callback
 * closes the screen. A granted first permission finishes with RESULT_OK; anything else finishes
 * without setting a result.
 */
package air.be.mobly.goapp.activities

import air.be.mobly.goapp.MoblyContextWrapper
import air.be.mobly.goapp.MoblyUtils
import air.be.mobly.goapp.R
import air.be.mobly.goapp.databinding.ActivityLocationEnableBinding

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent

import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity

import java.util.Locale

class EnableLocationActivity : FragmentActivity() {

    lateinit var activityBinding: ActivityLocationEnableBinding

    /**
     * This runs before onCreate, so every resource string this screen loads comes from the locale
     * returned by MoblyUtils.getSystemLanguage.
     */
    override fun attachBaseContext(newBase: Context) {
        val locale = Locale(MoblyUtils.getSystemLanguage())
        super.attachBaseContext(MoblyContextWrapper.wrap(newBase, locale))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityBinding = DataBindingUtil.setContentView(this, R.layout.activity_location_enable)

        activityBinding.btnAllow.setOnClickListener { _ ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ActivityCompat.requestPermissions(this@EnableLocationActivity, arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                        Manifest.permission.ACTIVITY_RECOGNITION),
                        0)
            } else {
                ActivityCompat.requestPermissions(this@EnableLocationActivity, arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION),
                        0)
            }
        }
    }

    override fun onBackPressed() {}

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when (requestCode) {
            // Only the first result, fine location, decides the outcome. A denied background
            // location or activity recognition permission still returns RESULT_OK.
            0 -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                setResult(RESULT_OK, Intent())
                finish()
            } else {
                finish()
            }
        }
    }
}
