/*
 * A blog post parsed by Gson and used as a list row through ListItem. Title, content and excerpt
 * nest as BlogTitle and BlogContent, while _embedded and acf map to objects created at
 * construction, so they stay non-null when those keys are absent.
 */
package air.be.mobly.goapp.models

import air.be.mobly.goapp.adapters.models.ListItem

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class BlogPostModel : ListItem(), Serializable {
    @Expose
    @SerializedName("date")
    var date : String?= null
    var dateFormated : String? = null

    @Expose
    @SerializedName("modified")
    var modified : String?= null

    @Expose
    @SerializedName("id")
    var id : String?= null

    @Expose
    @SerializedName("link")
    var link : String?= null

    @Expose
    @SerializedName("title")
    var title : BlogTitle? = null

    @Expose
    @SerializedName("content")
    var content : BlogContent? = null

    @Expose
    @SerializedName("excerpt")
    var excerpt : BlogContent? = null

    @Expose
    @SerializedName("_embedded")
    var blogEmbededObj : BlogEmbededObj = BlogEmbededObj()

    @Expose
    @SerializedName("acf")
    var authorObj : BlogAuthorObj = BlogAuthorObj()


    /**
     * The row type is fixed: every blog post reports ListItem.TYPE_ITEM.
     */
    override fun getItemType(): Int {
        return ListItem.TYPE_ITEM
    }

}
