package air.be.mobly.goapp

import android.content.Context
import android.util.Log
import com.dortelor.sdk.OnSdkStatusUpdateHandler
import com.dortelor.sdk.SdkStatus
import org.json.JSONObject

/**
 * Logs each status the Dortelor SDK reports, as HomeActivity.logDortelorStatus does.
 */
class MoblyDortelorStatusHandler(private val context: Context) : OnSdkStatusUpdateHandler {

    override fun onSdkStatusUpdate(sdkStatus: SdkStatus) {
        val json = JSONObject()
        json.put("Start status", sdkStatus.startStatus.name)
        json.put("Can detect", sdkStatus.canDetect)
        json.put("Location perm granted", sdkStatus.isLocationPermGranted)
        json.put("Location setting", sdkStatus.locationSetting.name)
        Log.d("DortelorSDK", json.toString())
        MoblyAnalytics.log("dortelor", json)
    }
}
