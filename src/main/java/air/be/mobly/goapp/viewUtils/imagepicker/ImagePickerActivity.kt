/*
 * Invisible helper activity: onCreate launches the camera into a cache file, or else the gallery
 * picker. onActivityResult turns the returned image into a new JPEG in the cache directory and
 * finishes with its path or with RESULT_CANCELED. cameraFile is the only state; it survives
 * recreation through the saved bundle, so a camera result can still be found after the process was
 * stopped.
 */
package air.be.mobly.goapp.viewUtils.imagepicker

import air.be.mobly.goapp.R
import air.be.mobly.goapp.viewUtils.imagepicker.constant.ImageProvider
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream

/**
 * Runs the camera or the gallery, then copies the picked image into the app's cache, scaled down
 * to the maximum size and compressed under the size limit, and returns that file's path.
 */
class ImagePickerActivity : Activity() {
    /**
     * Where the camera app is told to write; null for the gallery.
     */
    private var cameraFile: File? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        cameraFile = savedInstanceState?.getString(KEY_CAMERA_FILE)?.let { File(it) }
        // After recreation the camera or gallery is already open, so launching again would open a
        // second one; the pending result still arrives in onActivityResult.
        if (savedInstanceState != null) return
        // Providers are compared by enum name; anything other than CAMERA opens the gallery.
        if (intent.getStringExtra(ImagePicker.EXTRA_PROVIDER) == ImageProvider.CAMERA.name) {
            val file = File(cacheDir, "camera_" + System.currentTimeMillis() + ".jpg")
            cameraFile = file
            // The authority is the package name plus a suffix string, and it must match the
            // FileProvider declared for this app, or getUriForFile throws.
            val uri = FileProvider.getUriForFile(this, packageName + getString(R.string.image_picker_provider_authority_suffix), file)
            // The write grant lets the camera app write into this app's cache directory through
            // the content URI.
            val capture = Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
            startActivityForResult(capture, REQUEST_CAMERA)
        } else {
            startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_GALLERY)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        cameraFile?.let { outState.putString(KEY_CAMERA_FILE, it.absolutePath) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The camera's result intent often carries no URI, so the image is read from the file it
        // was told to write; the gallery returns its URI in data.
        val source: Uri? = if (requestCode == REQUEST_CAMERA) cameraFile?.let { Uri.fromFile(it) } else data?.data
        // A cancel, a missing file or an image that can't be decoded all end as RESULT_CANCELED.
        val result = if (resultCode == RESULT_OK && source != null) process(source) else null
        if (result == null) {
            setResult(RESULT_CANCELED)
        } else {
            setResult(RESULT_OK, Intent().putExtra(ImagePicker.EXTRA_FILE_PATH, result.absolutePath))
        }
        finish()
    }

    /**
     * Decodes twice: once for bounds only, then subsampled, so a large photo is never fully
     * loaded.
     */
    private fun process(source: Uri): File? {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        contentResolver.openInputStream(source)?.use { BitmapFactory.decodeStream(it, null, bounds) }
        // Anything that doesn't decode as an image has no bounds and ends here.
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null
        val maxWidth = intent.getIntExtra(ImagePicker.EXTRA_MAX_WIDTH, 0)
        val maxHeight = intent.getIntExtra(ImagePicker.EXTRA_MAX_HEIGHT, 0)
        var sample = 1
        // Doubles the sample while halving again stays at or above a limit: 4000x3000 with limits
        // 1000x1000 gives 2, then 4, and stops because 4000/8 = 500, so it decodes at 1000x750.
        while ((maxWidth > 0 && bounds.outWidth / (sample * 2) >= maxWidth) || (maxHeight > 0 && bounds.outHeight / (sample * 2) >= maxHeight)) sample *= 2
        var bitmap = contentResolver.openInputStream(source)?.use {
            BitmapFactory.decodeStream(it, null, BitmapFactory.Options().apply { inSampleSize = sample })
        } ?: return null
        if (maxWidth > 0 && maxHeight > 0 && (bitmap.width > maxWidth || bitmap.height > maxHeight)) {
            // Uses the smaller ratio so both sides fit: 1200x900 into 1000x1000 gives 0.833 and
            // 1000x750.
            val scale = minOf(maxWidth.toFloat() / bitmap.width, maxHeight.toFloat() / bitmap.height)
            // At least 1 pixel per side, since createScaledBitmap rejects a zero size.
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, (bitmap.width * scale).toInt()), Math.max(1, (bitmap.height * scale).toInt()), true)
        }
        val out = File(cacheDir, "image_" + System.currentTimeMillis() + ".jpg")
        // Kilobytes to bytes; 0 turns off the quality loop below.
        val maxBytes = intent.getLongExtra(ImagePicker.EXTRA_MAX_SIZE_KB, 0L) * 1024
        var quality = 90
        // Writes at 90, then 80 and so on while the file is over the limit. The last write is at
        // quality 20, and the file is returned even if it is still too big.
        do {
            FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.JPEG, quality, it) }
            quality -= 10
        } while (maxBytes > 0 && out.length() > maxBytes && quality > 10)
        return out
    }

    companion object {
        /**
         * Request codes tell the two sources apart in onActivityResult; any other code is treated
         * as a gallery result.
         */
        private const val REQUEST_CAMERA = 4001
        private const val REQUEST_GALLERY = 4002
        private const val KEY_CAMERA_FILE = "camera_file"
    }
}
