/*
 * Handles failed Places requests: it logs only ApiException failures with their status code and
 * ignores all other exceptions.
 */
package air.be.mobly.goapp.viewUtils.autocomplete

import android.util.Log

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.OnFailureListener

object PlaceNotFoundLogger : OnFailureListener {
    override fun onFailure(exception: Exception) {
        if (exception is ApiException) {
            Log.e("APPLOCATION", "Place not found: " + exception.statusCode)
        }
    }
}
