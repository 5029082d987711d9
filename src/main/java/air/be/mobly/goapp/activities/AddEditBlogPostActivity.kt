/*
 * Lets the user write a post body and attach one photo or video, picked from a content picker or
 * taken on the camera screen, then sends it as a map of multipart request bodies. onCreate wires
 * the text watcher, the pickers and the send icon. It then either loads an existing post or opens
 * a picker at once, as the intent's flags ask. The flags hasChanges, isVideoAdded, videoChanged
 * and videoPath are public because LongTouchHandler and the video upload path read or set them.
 * sendPost either hands everything to CreateVideoCallback or calls submitPost directly, and a
 * successful submit finishes the activity.
 */
package air.be.mobly.goapp.activities

import air.be.mobly.goapp.MoblyUtils
import air.be.mobly.goapp.R
import air.be.mobly.goapp.databinding.AddEditPostActivityBinding
import air.be.mobly.goapp.models.BlogPostModel
import air.be.mobly.goapp.network.MoblyRestClient
import air.be.mobly.goapp.viewUtils.dialog.MoblyDialogView
import air.be.mobly.goapp.viewUtils.imagepicker.ImagePicker
import air.be.mobly.goapp.viewUtils.imagepicker.ImagePickerActivity
import air.be.mobly.goapp.viewUtils.imagepicker.constant.ImageProvider
import air.be.mobly.goapp.vimeo.CreateVideoModel
import air.be.mobly.goapp.vimeo.CreateVideoResponse
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.JsonObject
import okhttp3.MediaType
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.File
import java.io.FileOutputStream

/**
 * Writes a new community post or edits one ("postId"): a text with one photo or one video. A new
 * video is first created on the video host and uploaded (CreateVideoCallback), then the post is
 * sent as a multipart form. Finishes with RESULT_OK once the post is stored.
 */
class AddEditBlogPostActivity : BaseActivity<AddEditPostActivityBinding>() {

    /**
     * The id comes from the running nextItemId counter, so entries never share an id, even after
     * items is cleared. url is set for a loaded post or a picked photo. file is set only for media
     * chosen on this device, and only file is ever uploaded.
     */
    class Item(val id: Long, val itemType: Int, val url: String?, val file: File?)

    /**
     * These are the states LongTouchHandler moves through while a media row is held or dragged.
     */
    enum class ItemActionState { IDLE, LONG_TOUCH_OR_SOMETHING_ELSE, HANDLED_LONG_TOUCH, DRAG, SWIPE }

    /**
     * The two request codes tell the gallery and camera results apart in onActivityResult.
     */
    private val galleryRequestCode = 1
    private val cameraRequestCode = 2

    private val items = ArrayList<Item>()
    private lateinit var adapter: PostMediaAdapter
    private var postId: String? = null
    private var nextItemId = 0L

    /**
     * videoPath is kept after a photo replaces the video, but isVideoAdded then turns false, so
     * sendPost no longer uses it.
     */
    var videoPath: String? = null
    var hasChanges = false
    var isVideoAdded = false
    /**
     * videoChanged turns true only when a video is picked here, so editing a loaded video post
     * without touching the video does not upload it again.
     */
    var videoChanged = false

    /**
     * For example, when a post loads with text, hasChanges is false, so sending stays off until
     * the user types or reorders. Whitespace-only text with no media also gives false.
     */
    val canSend: Boolean
        get() = hasChanges && (!activityDataBinding.etBody.text.isNullOrBlank() || items.isNotEmpty())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.add_edit_post_activity)
        // A null postId means a new post is being written.
        postId = intent.getStringExtra("postId")

        adapter = PostMediaAdapter(this, items)
        activityDataBinding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        activityDataBinding.recyclerView.adapter = adapter
        ItemTouchHelper(LongTouchHandler(this, items)).attachToRecyclerView(activityDataBinding.recyclerView)

        baseDatabinding.ivSend.visibility = View.VISIBLE
        updateSendButton()
        // The icon is only swapped, never disabled, so the click checks canSend again itself.
        baseDatabinding.ivSend.setOnClickListener {
            if (canSend) sendPost()
        }

        activityDataBinding.etBody.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Any edit counts, even one that restores the original text. setText in loadPost
                // also lands here, which is why loadPost resets hasChanges afterwards.
                hasChanges = true
                updateSendButton()
            }
        })
        activityDataBinding.tvPhotoVideo.setOnClickListener { pickFromGallery() }
        activityDataBinding.tvCamera.setOnClickListener { pickFromCamera() }

        // A local copy lets the mutable postId be smart-cast to non-null.
        val id = postId
        // A post to edit takes priority over the picker flags. If both flags are set, the gallery
        // wins.
        if (id != null) {
            loadPost(id)
        } else if (intent.getBooleanExtra("openGallery", false)) {
            pickFromGallery()
        } else if (intent.getBooleanExtra("openCamera", false)) {
            pickFromCamera()
        }
    }

    private fun pickFromGallery() {
        // The wildcard type together with EXTRA_MIME_TYPES lets the picker offer both images and
        // videos, and nothing else.
        val intent = Intent(Intent.ACTION_GET_CONTENT).setType("*/*")
            .putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "video/*"))
        startActivityForResult(intent, galleryRequestCode)
    }

    private fun pickFromCamera() {
        val intent = Intent(this, ImagePickerActivity::class.java)
            .putExtra(ImagePicker.EXTRA_PROVIDER, ImageProvider.CAMERA.name)
            .putExtra(ImagePicker.EXTRA_MAX_SIZE_KB, 1024L)
        startActivityForResult(intent, cameraRequestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick leaves items and all flags unchanged.
        if (resultCode != Activity.RESULT_OK) return
        if (requestCode == cameraRequestCode) {
            ImagePicker.getFile(data)?.let { addMedia(it, false) }
        } else if (requestCode == galleryRequestCode) {
            val uri = data?.data ?: return
            // A null or non-video type is treated as a photo. For example, "video/quicktime"
            // counts as a video and is still saved with the .mp4 suffix.
            val isVideo = contentResolver.getType(uri)?.startsWith("video/") == true
            copyToCache(uri, if (isVideo) ".mp4" else ".jpg")?.let { addMedia(it, isVideo) }
        }
    }

    /**
     * Copies the picked content into the cache dir under a name built from the current time, so
     * the file can be uploaded later. It returns null when the provider gives no stream.
     */
    private fun copyToCache(uri: Uri, suffix: String): File? {
        val file = File(cacheDir, "post_" + System.currentTimeMillis() + suffix)
        val input = contentResolver.openInputStream(uri) ?: return null
        input.use { source -> FileOutputStream(file).use { source.copyTo(it) } }
        return file
    }

    /** A post holds one photo or one video, so the pickers are off while one is attached. */
    private fun addMedia(file: File, isVideo: Boolean) {
        // Clearing first means items always ends with exactly one entry.
        items.clear()
        if (isVideo) {
            videoPath = file.absolutePath
            isVideoAdded = true
            videoChanged = true
            items.add(Item(nextItemId++, 0, null, file))
        } else {
            if (isVideoAdded) videoChanged = true
            isVideoAdded = false
            items.add(Item(nextItemId++, 0, file.absolutePath, file))
        }
        hasChanges = true
        adapter.notifyDataSetChanged()
        // The pickers stay dimmed and disabled while media is attached.
        setPickersEnabled(false)
        updateSendButton()
    }

    private fun setPickersEnabled(enabled: Boolean) {
        // Half alpha shows the disabled state, because the text views do not change look by
        // themselves.
        val alpha = if (enabled) 1.0f else 0.5f
        activityDataBinding.tvPhotoVideo.isEnabled = enabled
        activityDataBinding.tvPhotoVideo.alpha = alpha
        activityDataBinding.tvCamera.isEnabled = enabled
        activityDataBinding.tvCamera.alpha = alpha
    }

    private fun updateSendButton() {
        baseDatabinding.ivSend.setImageResource(if (canSend) R.drawable.send else R.drawable.send_disable)
    }

    private fun loadPost(id: String) {
        showLoading()
        MoblyRestClient(6).getSingleUserPost(id, object : Callback<BlogPostModel> {
            override fun onResponse(call: Call<BlogPostModel>, response: Response<BlogPostModel>) {
                hideLoading()
                // A response with no body stops here: nothing is filled in and no error is shown.
                val post = response.body() ?: return
                post.content?.rendered?.let {
                    // The rendered HTML is turned into plain text and trimmed before it goes into
                    // the editor.
                    activityDataBinding.etBody.setText(Html.fromHtml(it).toString().trim())
                }
                val videoId = post.authorObj.videoId
                val sizes = post.blogEmbededObj.wpFeaturedmedia?.firstOrNull()?.mediaDetails?.sizes
                // The large size is preferred, and medium is the fallback. If neither exists, no
                // image is shown.
                val imageUrl = (sizes?.large ?: sizes?.medium)?.sourceUrl
                // A video id wins over a featured image, so a post with both shows only the video.
                if (!videoId.isNullOrEmpty()) {
                    isVideoAdded = true
                    items.add(Item(nextItemId++, 1, post.authorObj.videoUrl, null))
                } else if (!imageUrl.isNullOrEmpty()) {
                    items.add(Item(nextItemId++, 0, imageUrl, null))
                }
                if (items.isNotEmpty()) setPickersEnabled(false)
                adapter.notifyDataSetChanged()
                // This must come after setText, because the text watcher has just set hasChanges
                // to true.
                hasChanges = false
                updateSendButton()
            }

            override fun onFailure(call: Call<BlogPostModel>, t: Throwable) {
                hideLoading()
                showError(t.message)
            }
        })
    }

    private fun sendPost() {
        val isEdit = postId != null
        // The map holds the multipart parts. The content part is always present, even when the
        // text is empty.
        val map = HashMap<String, RequestBody?>()
        map["content"] = RequestBody.create(MediaType.parse("text/plain"), activityDataBinding.etBody.text.toString())
        val media = items.firstOrNull()
        showLoading()
        val path = videoPath
        // Only a newly picked video goes this way. The map and isEdit travel with the callback,
        // and submitPost is not called here.
        if (isVideoAdded && videoChanged && path != null) {
            val video = File(path)
            MoblyRestClient(7).createVimeoVideo(CreateVideoModel(video.length(), video.name),
                CreateVideoCallback(this, video, map, isEdit))
            return
        }
        if (media?.file != null) {
            // The key closes the name and adds a filename, so a part header built as name="<key>"
            // reads name="file"; filename="post_123.jpg". Loaded media has no file, so an
            // unchanged image is not sent again.
            map["file\"; filename=\"" + media.file.name] = RequestBody.create(MediaType.parse("image/jpeg"), media.file)
        }
        submitPost(isEdit, map)
    }

    fun submitPost(isEdit: Boolean, map: HashMap<String, RequestBody?>) {
        showLoading()
        val callback = object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                hideLoading()
                if (response.isSuccessful) {
                    // RESULT_OK tells the caller the post was stored.
                    setResult(Activity.RESULT_OK)
                    finish()
                } else {
                    showError(MoblyUtils.parseError(this@AddEditBlogPostActivity, response).errorMessage)
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                hideLoading()
                showError(t.message)
            }
        }
        val id = postId
        // Both checks are needed: isEdit comes from the caller and postId supplies the id to
        // update.
        if (isEdit && id != null) {
            MoblyRestClient(6).updateUserPost(id, map, callback)
        } else {
            MoblyRestClient(6).addUserPost(map, callback)
        }
    }

    /**
     * This is public, unlike the other helpers, and takes the video-creation response type so
     * errors from that path use the same dialog.
     */
    fun handleError(response: Response<CreateVideoResponse?>) {
        showError(MoblyUtils.parseError(this, response).errorMessage)
    }

    private fun showError(message: String?) {
        // When there is no message, the generic error string is shown instead.
        MoblyDialogView.newInstance(getString(R.string.error_oops), message ?: getString(R.string.error_error), 0)
            .show(supportFragmentManager, "error")
    }
}
