/*
 * Builder-style entry point for the picker. start packs the provider, the size limits and the
 * compression limit into intent extras under the keys below, and launches ImagePickerActivity from
 * a fragment. The activity reads the same keys and answers with the output file's path under
 * EXTRA_FILE_PATH, which getFilePath and getFile read back from the result intent. Both sides must
 * keep using these constants.
 */
package air.be.mobly.goapp.viewUtils.imagepicker

import air.be.mobly.goapp.viewUtils.imagepicker.constant.ImageProvider
import android.content.Intent
import androidx.fragment.app.Fragment
import java.io.File

/**
 * Picks one image from the camera or the gallery through ImagePickerActivity; the fragment gets
 * the resulting file in onActivityResult (read it with getFile / getFilePath).
 */
object ImagePicker {
    internal const val EXTRA_PROVIDER = "extra.image_provider"
    internal const val EXTRA_MAX_SIZE_KB = "extra.image_max_size"
    internal const val EXTRA_MAX_WIDTH = "extra.max_width"
    internal const val EXTRA_MAX_HEIGHT = "extra.max_height"
    internal const val EXTRA_FILE_PATH = "extra.file_path"

    @JvmStatic
    fun with(fragment: Fragment) = Builder(fragment)

    @JvmStatic
    fun getFilePath(data: Intent?): String? = data?.getStringExtra(EXTRA_FILE_PATH)

    @JvmStatic
    fun getFile(data: Intent?): File? = getFilePath(data)?.let { File(it) }

    class Builder(private val fragment: Fragment) {
        /**
         * The gallery is the default, so galleryOnly changes nothing unless another provider was
         * set earlier in the chain.
         */
        private var provider = ImageProvider.GALLERY
        /**
         * 0 means no size limit, so the activity writes the JPEG once at quality 90.
         */
        private var maxSizeKb = 0L
        private var maxWidth = 0
        private var maxHeight = 0

        fun provider(provider: ImageProvider): Builder {
            this.provider = provider
            return this
        }

        fun galleryOnly(): Builder = provider(ImageProvider.GALLERY)

        /**
         * Stored as a Long because the activity reads it with getLongExtra, which does not read an
         * Int extra.
         */
        fun compress(maxSizeKb: Int): Builder {
            this.maxSizeKb = maxSizeKb.toLong()
            return this
        }

        /**
         * Either limit above 0 drives subsampling, but the final exact scale needs both.
         */
        fun maxResultSize(width: Int, height: Int): Builder {
            maxWidth = width
            maxHeight = height
            return this
        }

        /**
         * requireContext throws if the fragment isn't attached. The result goes to the fragment's
         * own onActivityResult with requestCode.
         */
        fun start(requestCode: Int) {
            val intent = Intent(fragment.requireContext(), ImagePickerActivity::class.java)
                .putExtra(EXTRA_PROVIDER, provider.name)
                .putExtra(EXTRA_MAX_SIZE_KB, maxSizeKb)
                .putExtra(EXTRA_MAX_WIDTH, maxWidth)
                .putExtra(EXTRA_MAX_HEIGHT, maxHeight)
            fragment.startActivityForResult(intent, requestCode)
        }
    }
}
