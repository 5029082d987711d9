/*
 * Reads five fields from each status the SDK reports and turns them into "label: value" lines.
 * Each line is written to the debug log under the "DortelorSDK" tag. The same list is then sent as
 * one analytics event, named "dortelor", under the "SDK" key.
 */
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
        val statusOutput = arrayListOf(
            "Start status: " + sdkStatus.startStatus.name,
            "Can detect: " + sdkStatus.canDetect.toString(),
            "Remote enabled: " + sdkStatus.isRemoteEnabled.toString(),
            "Location perm granted: " + sdkStatus.isLocationPermGranted.toString(),
            "Location setting: " + sdkStatus.locationSetting.name
        )
        // The lines are logged one at a time, so each field is its own debug log entry.
        for (output in statusOutput) {
            Log.d("DortelorSDK", output)
        }
        val json = JSONObject()
        json.put("SDK", statusOutput)
        MoblyAnalytics.log("dortelor", json)
    }
}
