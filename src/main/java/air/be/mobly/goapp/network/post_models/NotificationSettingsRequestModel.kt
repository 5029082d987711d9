/*
 * Gson body with one enabled flag, which is null until set.
 */
package air.be.mobly.goapp.network.post_models

import com.google.gson.annotations.SerializedName

class NotificationSettingsRequestModel {
    @SerializedName("enabled")
    var enabled: Boolean? = null
}
