/*
 * Shows an external web page on where a car's OBD port sits, with a help icon and a button that
 * leads to the dongle QR scanner. The scanner opens at once if camera permission is already held;
 * otherwise the permission is requested and onRequestPermissionsResult opens it once the first
 * result is granted.
 */
package air.be.mobly.goapp.activities.car_and_dongle

import air.be.mobly.goapp.MoblyAnalytics
import air.be.mobly.goapp.MoblyUtils
import air.be.mobly.goapp.R
import air.be.mobly.goapp.activities.BaseActivity
import air.be.mobly.goapp.activities.HelpActivity
import air.be.mobly.goapp.databinding.ActivityFindPortWebviewBinding
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityCompat

class FindPortWebViewActivity : BaseActivity<ActivityFindPortWebviewBinding>() {

    /**
     * Request code that ties the camera request in openDongleScanner to its answer in
     * onRequestPermissionsResult.
     */
    val cameraRequestCode = 1003

    fun openHelp() {
        val intent = Intent(this@FindPortWebViewActivity, HelpActivity::class.java)
        intent.putExtra("withWhatsapp", true)
        startActivity(intent)
    }

    fun openDongleScanner() {
        // Without camera permission nothing opens here; the scanner starts later, from
        // onRequestPermissionsResult, only if the user grants it.
        if (!MoblyUtils.hasRuntimePermission(this, Manifest.permission.CAMERA)) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.CAMERA),
                cameraRequestCode
            )
        }
        else {
            startActivity(Intent(this, AddDongleStep2QRActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_find_port_webview)
        setToolbarTitle(getString(R.string.find_odb_title))

        MoblyAnalytics.log("visit search obd portal step 2B (website)", null)

        // The help icon belongs to the base layout, so it is made visible here before its click
        // handler is attached.
        baseDatabinding.ivHelp.visibility = View.VISIBLE
        baseDatabinding.ivHelp.setOnClickListener {
            this@FindPortWebViewActivity.openHelp()
        }

        activityDataBinding.webView
            .loadUrl("https://www.outilsobdfacile.fr/emplacement-prise-connecteur-obd.php")

        activityDataBinding.btnGotIt.setOnClickListener  { openDongleScanner() }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode == cameraRequestCode) {
            // A denied or cancelled request (cancelled gives an empty array) opens nothing,
            // leaving the user on this page to tap the button again.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startActivity(Intent(this, AddDongleStep2QRActivity::class.java))
            }
        }
    }
}
