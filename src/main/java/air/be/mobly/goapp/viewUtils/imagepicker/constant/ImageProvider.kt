/*
 * Names the two places an image can be picked from: the gallery or the camera.
 */
package air.be.mobly.goapp.viewUtils.imagepicker.constant

enum class ImageProvider {
    GALLERY,
    CAMERA
}
