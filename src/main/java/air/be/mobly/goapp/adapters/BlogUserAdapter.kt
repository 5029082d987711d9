/*
 * Feeds a RecyclerView with ListItem rows, where each row's own type picks a header, a blog post
 * or a footer layout. The constructor keeps the caller's list and reads the first stored User row,
 * whose id decides whether a post offers editing. Posts are bound with author text, HTML content,
 * an optional link preview and either a featured image or a Vimeo thumbnail fetched over the
 * network. Every tap goes to a ClickListener, which must be set through setOnItemClickListener
 * before the first tap. addData and deleteData change the list in place and notify the
 * RecyclerView.
 */
package air.be.mobly.goapp.adapters

import air.be.mobly.goapp.MoblyApp
import air.be.mobly.goapp.MoblyUtils
import air.be.mobly.goapp.R
import air.be.mobly.goapp.adapters.models.ListItem
import air.be.mobly.goapp.models.BlogPostModel
import air.be.mobly.goapp.models.user.User

import android.app.Activity
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.dbflow5.StringUtils
import com.dbflow5.config.FlowManager
import com.dbflow5.query.SQLite
import com.valrebex.networking.VimeoClient
import com.valrebex.networking.callbacks.ModelCallback
import com.valrebex.networking.model.Video
import com.valrebex.networking.model.error.VimeoError

import java.net.MalformedURLException
import java.net.URL

import okhttp3.CacheControl

/**
 * The suppression covers the whole class, including the deprecated single-argument Html.fromHtml
 * and toUpperCase calls below.
 */
@Suppress("DEPRECATION")
class BlogUserAdapter(activity: Activity, items : ArrayList<ListItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Used as the Glide context for every image load.
     */
    var activity : Activity
    /**
     * Read only when a tap happens, so binding works before it is set, but a tap before
     * setOnItemClickListener throws UninitializedPropertyAccessException.
     */
    lateinit var mClickListener: ClickListener
    /**
     * Compared with each post's author id to decide whether the edit control is shown.
     */
    private var userId : String?
    private var items : ArrayList<ListItem>

    /**
     * Skips both Glide caches, so Vimeo thumbnails are loaded fresh on each bind; only the Vimeo
     * success path applies it.
     */
    private var requestOptions : RequestOptions

    init {
        this.activity = activity
        this.items = ArrayList()

        // Precondition: at least one User row must be stored, because indexing [0] on an empty
        // result throws and the adapter cannot be built.
        val user = SQLite.select()
                .from(User::class)
                .queryList(FlowManager.getDatabaseForTable(User::class.java))[0]
        userId = user.id
        requestOptions = RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
        // The caller's list object is kept, not copied, so addData and deleteData also change the
        // list the caller holds.
        this.items = items
    }

    fun addData(itemsToAdd : List<ListItem>) {
        val startFrom = items.size
        this.items.addAll(itemsToAdd)
        if(this.items.size > 1){
            // sortBy is stable, so rows are ordered by ascending type value and keep their arrival
            // order within a type; where the header and footer end up depends on the values of the
            // ListItem type constants.
            this.items.sortBy { it.getItemType() }
        }
        // Sorting can move any row, so the whole list is redrawn.
        notifyDataSetChanged()
    }

    fun deleteData(position: Int) {
        items.removeAt(position)
        notifyItemRemoved(position)
        // Rows after the removed one are rebound because their click lambdas captured the position
        // they had at bind time.
        notifyItemRangeChanged(position, items.size)
    }

    fun getItem(position: Int) : ListItem? {
        // An out-of-range position throws instead of returning null.
        return items[position]
    }

    fun getItems() : List<ListItem> {
        // Returns the live backing list, so sorting or removal here is visible to the caller.
        return items
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // The item itself reports its type, and onCreateViewHolder and onBindViewHolder branch on
        // the same three constants.
        return items[position].getItemType()
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        //lookup view for data population
        
        val nTypeView = getItemViewType(position)
        if (nTypeView == ListItem.TYPE_HEADER) {
            val headerViewHolder = viewHolder as HeaderViewHolder
            // Header listeners are set again on every bind, which simply replaces the earlier
            // ones.
            headerViewHolder.containerPostText.setOnClickListener {
                mClickListener.onAddNewPostClick()
            }
            headerViewHolder.tvCamera.setOnClickListener {
                mClickListener.onCameraClick()
            }
            headerViewHolder.tvPhotoVideo.setOnClickListener {
                mClickListener.onGalleryClick()
            }
        } else if (nTypeView == ListItem.TYPE_ITEM) {
            val model = items[position] as BlogPostModel
            val blogViewHolder = viewHolder as BlogViewHolder

            // A post with a video id shows a language-specific placeholder at once, then swaps in
            // the Vimeo thumbnail when the fetch succeeds.
            if (StringUtils.isNotNullOrEmpty(model.authorObj.videoId)) {
                blogViewHolder.ivItemImage.visibility = View.VISIBLE
                blogViewHolder.containerPlay.visibility = View.GONE
                // Only the system language "nl" gets the Dutch placeholder; every other language
                // gets the French one.
                if(MoblyUtils.getSystemLanguage() == "nl"){
                    Glide.with(activity).load(R.drawable.no_video_nl).into(blogViewHolder.ivItemImage)
                }
                else{
                    Glide.with(activity).load(R.drawable.no_video_fr).into(blogViewHolder.ivItemImage);
                }

                try {
                    val callback = object : ModelCallback<Video>(Video::class.java) {
                        override fun success(video: Video?) {
                            // The holder may meanwhile show another post; its own bind fetches again.
                            if (items.getOrNull(blogViewHolder.adapterPosition) !== model) return
                            blogViewHolder.containerPlay.visibility = View.VISIBLE
                            // Asks the Vimeo model for its picture at a width of 750.
                            val picture = video?.pictures?.pictureForWidth(750)
                            Glide.with(activity).load(picture?.link).apply(requestOptions).into(blogViewHolder.ivItemImage)
                        }

                        override fun failure(error: VimeoError?) {
                            // On failure only a log line is written, so the placeholder stays and
                            // the play overlay stays hidden.
                            Log.d("VIMEO", error.toString())
                        }
                    }
                    // FORCE_NETWORK skips the HTTP cache, so every bind of a video post makes a
                    // request; an exception thrown while starting it leaves the placeholder in
                    // place.
                    VimeoClient.getInstance().fetchContent("/videos/" + model.authorObj.videoId, CacheControl.FORCE_NETWORK, callback)
                }
                catch (e : Exception){

                }

            } else {
                blogViewHolder.containerPlay.visibility = View.GONE
                // Prefers the large featured-image size, falls back to the medium size, and hides
                // the image when neither has a source URL.
                if (model.blogEmbededObj.wpFeaturedmedia?.get(0)?.mediaDetails?.sizes?.large?.sourceUrl != null) {
                    blogViewHolder.ivItemImage.visibility = View.VISIBLE
                    Glide.with(activity).load(model.blogEmbededObj.wpFeaturedmedia?.get(0)?.mediaDetails?.sizes?.large?.sourceUrl).into(blogViewHolder.ivItemImage)
                } else if (model.blogEmbededObj.wpFeaturedmedia?.get(0)?.mediaDetails?.sizes?.medium?.sourceUrl != null) {
                    blogViewHolder.ivItemImage.visibility = View.VISIBLE
                    Glide.with(activity).load(model.blogEmbededObj.wpFeaturedmedia?.get(0)?.mediaDetails?.sizes?.medium?.sourceUrl).into(blogViewHolder.ivItemImage);
                } else {
                    blogViewHolder.ivItemImage.visibility = View.GONE
                }
            }

            if(StringUtils.isNotNullOrEmpty(model.authorObj.author)) {
                blogViewHolder.tvUser.text = model.authorObj.author + " " + MoblyApp.getInstance().appContext.resources.getString(R.string.userfeed_post_posted)
            }
            else{
                blogViewHolder.tvUser.text = MoblyApp.getInstance().appContext.resources.getString(R.string.mobly_user)
            }

            if (StringUtils.isNotNullOrEmpty(model.authorObj.linkUrl)) {
                blogViewHolder.containerLinkContent.visibility = View.VISIBLE
                blogViewHolder.linkContent.text = Html.fromHtml(model.authorObj?.linkTitle)
                try {
                    val url = URL(model.authorObj!!.linkUrl)
                    // Only the protocol and host are kept; the path and query are dropped.
                    val base = url.protocol + "://" + url.host

                    // A host has no slash, so the last "/" is the second one in "://", and the
                    // label becomes the host in upper case.
                    blogViewHolder.link.text = base.substring(base.lastIndexOf("/") + 1, base.length).toUpperCase()
                } catch (e: MalformedURLException) {
                }
                blogViewHolder.tvContent.text = Html.fromHtml(model.content?.content)
            } else {
                blogViewHolder.containerLinkContent.visibility = View.GONE
                blogViewHolder.tvContent.text = Html.fromHtml(model.content?.content)
            }

            blogViewHolder.tvAdded.text = model.dateFormated

            // Kotlin == is null-safe here, so a null stored id and a null author id also count as
            // a match.
            if(userId == model.authorObj.userId){
                blogViewHolder.ivEdit.visibility = View.VISIBLE
                blogViewHolder.ivEdit.setOnClickListener{
                    // The position captured at bind time is passed on, which is why deleteData
                    // rebinds the rows that follow.
                    mClickListener.onEditPostClicked(position)
                }

            }
            else{
                blogViewHolder.ivEdit.visibility = View.GONE
            }

            blogViewHolder.ivItemImage.setOnClickListener {
                if(StringUtils.isNotNullOrEmpty(model.authorObj.linkUrl)){ //With link preview go directly to link
                    // Link posts send the bind-time position to the same onClick used for
                    // whole-row taps.
                    mClickListener.onClick(position, blogViewHolder.ivItemImage)
                }
                else {
                    mClickListener.onImageClicked(blogViewHolder.ivItemImage, position)
                }
            }

        } else if (nTypeView == ListItem.TYPE_FOOTER) {
            val footerViewHolder = viewHolder as FooterViewHolder
            footerViewHolder.btnShowMore.setOnClickListener {
                mClickListener.onShowMoreClick()
            }
        } else {
            // Any type other than the three handled here is rejected, matching onCreateViewHolder.
            throw IllegalStateException("unsupported item type")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        val inflater = LayoutInflater.from(context)
        val viewHolder : RecyclerView.ViewHolder
        if (viewType == ListItem.TYPE_HEADER) {
            // attachToRoot is false because the RecyclerView attaches the row itself.
            val contactView = inflater.inflate(R.layout.view_user_blog_header, parent, false)

            viewHolder = HeaderViewHolder(contactView)
        } else if (viewType == ListItem.TYPE_ITEM) {
            val contactView = inflater.inflate(R.layout.view_user_blog_singleitem, parent, false)

            viewHolder = BlogViewHolder(contactView)
        }
        else if (viewType == ListItem.TYPE_FOOTER) {
            val contactView = inflater.inflate(R.layout.view_blog_footer, parent, false)
            viewHolder = FooterViewHolder(contactView)
        } else {
            throw IllegalStateException("unsupported item type")
        }
        return viewHolder
    }

    /**
     * Inner so its fields live alongside the adapter; each findViewById cast throws if the layout
     * holds a different view type under that id.
     */
    inner class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var containerPostText: FrameLayout = itemView.findViewById(R.id.container_post_text) as FrameLayout
        internal var tvPhotoVideo: AppCompatTextView = itemView.findViewById(R.id.tv_photo_video) as AppCompatTextView
        internal var tvCamera: AppCompatTextView = itemView.findViewById(R.id.tv_camera) as AppCompatTextView

    }

    inner class FooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var btnShowMore: AppCompatButton = itemView.findViewById(R.id.btn_show_more) as AppCompatButton
    }

    /**
     * Taps on the whole row go through onClick below, while the image and edit controls get their
     * own listeners in onBindViewHolder.
     */
    inner class BlogViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        internal var containerPlay: FrameLayout = itemView.findViewById(R.id.container_play) as FrameLayout
        internal var ivItemImage: ImageView = itemView.findViewById(R.id.iv_item_image) as ImageView
        internal var tvContent: AppCompatTextView = itemView.findViewById(R.id.tv_content) as AppCompatTextView
        internal var tvAdded: AppCompatTextView = itemView.findViewById(R.id.tv_time_added) as AppCompatTextView
        internal var tvUser: AppCompatTextView = itemView.findViewById(R.id.tv_user) as AppCompatTextView
        internal var ivEdit: AppCompatTextView = itemView.findViewById(R.id.iv_edit) as AppCompatTextView
        internal var containerLinkContent: LinearLayout = itemView.findViewById(R.id.container_link_content) as LinearLayout
        internal var linkContent: AppCompatTextView = itemView.findViewById(R.id.tv_link_content) as AppCompatTextView
        internal var link: AppCompatTextView = itemView.findViewById(R.id.tv_link) as AppCompatTextView


        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            // adapterPosition is read when the tap happens, so it reflects moves since binding and
            // is RecyclerView.NO_POSITION for a row that is being removed.
            mClickListener.onClick(adapterPosition, v)
        }
    }

    /**
     * Implemented by the host screen; the positions it receives are indexes into this adapter's
     * list.
     */
    interface ClickListener {
        fun onClick(pos: Int, aView: View)
        fun onShowMoreClick()
        fun onShareClick(pos: Int)
        fun onAddNewPostClick()
        fun onEditPostClicked(position : Int)
        fun onImageClicked(view: ImageView, position: Int)
        fun onCameraClick()
        fun onGalleryClick()
    }

    fun setOnItemClickListener(aClickListener: ClickListener) {
        // Must run before the user can tap a row, because mClickListener is lateinit.
        mClickListener = aClickListener
    }
}
