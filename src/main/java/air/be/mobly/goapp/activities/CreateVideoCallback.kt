/*
 * Handles the reply to a video-creation request. On success it takes the video id from the last
 * path segment of the returned uri and asks MoblyRestClient to add that id to a folder. It then
 * uploads the file as multipart to the returned upload link, puts "video_id" and "video_url"
 * bodies into the map passed in, and hands that same map to activity.submitPost. Failed calls and
 * unsuccessful responses hide the activity's loading indicator; only an unsuccessful creation
 * response also goes through handleError.
 */
package air.be.mobly.goapp.activities

import air.be.mobly.goapp.network.MoblyRestClient
import air.be.mobly.goapp.network.MultipartUtility
import air.be.mobly.goapp.vimeo.CreateVideoResponse
import android.util.Log
import co.metalab.asyncawait.async
import com.google.gson.JsonObject
import okhttp3.MediaType
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.File

class CreateVideoCallback(private val activity: AddEditBlogPostActivity, private val file: File,
                          private val map: HashMap<String, RequestBody?>, private val isEdit: Boolean) : Callback<CreateVideoResponse?> {
    override fun onFailure(call: Call<CreateVideoResponse?>, t: Throwable) {
        activity.hideLoading()
    }

    override fun onResponse(call: Call<CreateVideoResponse?>, response: Response<CreateVideoResponse?>) {
        if (response.isSuccessful) {
            val vimeoResponse = response.body()
            val uploadUrl = vimeoResponse?.upload?.uploadLink
            val uri = vimeoResponse?.uri
            // Takes the text after the last '/': for "/videos/123", lastIndexOf gives 7 and
            // substring(8) gives "123". A uri with no '/' gives -1, so the whole string is used.
            val idToAdd = uri?.lastIndexOf('/')?.let { uri.substring(it + 1, uri.length) }
            var folderId: String = "1192607"
            folderId = "1166845"
            // When the body or its uri is null, idToAdd is null and no folder call or upload is
            // made.
            idToAdd?.let {
                MoblyRestClient(7).addVideoToFolder(folderId, it, object : Callback<JsonObject> {
                    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                        activity.hideLoading()
                    }

                    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                        if (response.isSuccessful) {
                            // THEN UPLOAD THE VIDEO
                            async {
                                try {
                                await {
                                    val multipart = MultipartUtility(uploadUrl, "UTF-8")
                                    multipart.addFilePart("file_data", file)
                                    // The string returned by finish is only logged; success is
                                    // judged by finish not throwing.
                                    val s = multipart.finish()
                                    Log.d("VIMEO", s)

                                    // Here `it` is the video id from the outer let, not a callback
                                    // parameter.
                                    val idReqBody: RequestBody = RequestBody.create(MediaType.parse("text/plain"), it)
                                    val urlReqBody: RequestBody = RequestBody.create(MediaType.parse("text/plain"), "https://valrebex.com/$it")
                                    map["video_id"] = idReqBody
                                    map["video_url"] = urlReqBody
                                }
                                } catch (e: Exception) {
                                    Log.e("VIMEO", "Video upload failed", e)
                                    activity.hideLoading()
                                    return@async
                                }
                                activity.hideLoading()
                                // The map now carries the video fields added in the await block,
                                // on top of whatever the caller put in it.
                                activity.submitPost(isEdit, map)
                            }
                        } else {
                            activity.hideLoading()
                        }
                    }
                })
            }
        } else {
            // Errors go to the activity's handler before the loading indicator is hidden.
            activity.handleError(response)
            activity.hideLoading()
        }
    }
}
