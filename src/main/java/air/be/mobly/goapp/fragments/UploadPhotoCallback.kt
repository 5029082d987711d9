/*
 * Implements CustomCallback for PictureResponseModel with empty handlers, so failure, success and
 * unauthorized results are all ignored.
 */
package air.be.mobly.goapp.fragments

import air.be.mobly.goapp.models.user.PictureResponseModel
import air.be.mobly.goapp.network.CustomCallback

class UploadPhotoCallback : CustomCallback<PictureResponseModel> {
    override fun onFailed(throwable: Throwable) {
    }

    override fun onSuccess(responseBody: PictureResponseModel) {
    }

    override fun onUnauthorized() {
    }
}
