/*
 * Feeds a RecyclerView with blog rows of three kinds: a header, regular post items and a show-more
 * footer, chosen by each ListItem's type. The adapter keeps one list that addData grows and
 * re-sorts by type. onCreateViewHolder and onBindViewHolder then pick the layout and bind post
 * data using the same type code. Row clicks, share taps and the footer button all go to one
 * ClickListener, which must be installed through setOnItemClickListener before the user taps
 * anything.
 */
package air.be.mobly.goapp.adapters

import air.be.mobly.goapp.MoblyApp
import air.be.mobly.goapp.R
import air.be.mobly.goapp.adapters.models.ListItem
import air.be.mobly.goapp.adapters.models.ListItem.Companion.TYPE_FOOTER
import air.be.mobly.goapp.adapters.models.ListItem.Companion.TYPE_HEADER
import air.be.mobly.goapp.adapters.models.ListItem.Companion.TYPE_ITEM
import air.be.mobly.goapp.models.BlogPostModel
import android.app.Activity
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide

class BlogAdapter(
    var activity: Activity,
    items: ArrayList<ListItem>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Only this class can replace the list reference; outside code reads it and adds rows through
     * addData.
     */
    var items: ArrayList<ListItem> = ArrayList()
        private set
    /**
     * One listener serves every row kind. The handlers read it when tapped, not when bound, so
     * replacing it also affects rows already on screen.
     */
    lateinit var mClickListener: ClickListener

    init {
        // The adapter keeps the caller's list object itself, not a copy, so rows added through
        // addData also appear in that list.
        this.items = items
    }

    /**
     * onClick receives the holder's current adapter position and the tapped row view. onShareClick
     * receives the position captured at bind time, and onShowMoreClick takes nothing.
     */
    interface ClickListener {
        fun onClick(pos: Int, aView: View)
        fun onShareClick(pos: Int)
        fun onShowMoreClick()
    }

    /**
     * Appends the new rows, then orders the whole list by item type, ascending. sortBy is stable,
     * so rows of one type keep their arrival order: types 2, 1 plus a new 1 become 1, 1, 2, with
     * the older 1 first.
     */
    fun addData(itemsToAdd: ArrayList<ListItem>) {
        val initialListSize: Int = items.size
        items.addAll(itemsToAdd)
        // A list of zero or one row is already in order, so sorting is skipped.
        if (items.size > 1) {
            items.sortBy { it.getItemType() }
        }
        // Sorting can move any row, so the whole list is redrawn.
        notifyDataSetChanged()
    }

    /**
     * Returns null only for an empty list; on a non-empty list, an out-of-range position still
     * throws IndexOutOfBoundsException.
     */
    fun getItem(position: Int): ListItem? {
        return if (items.size > 0) {
            items[position]
        } else null
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The first row always reports view type 0, whatever its own type; every other row uses
     * getItemType. If 0 is none of TYPE_HEADER, TYPE_ITEM or TYPE_FOOTER, both onCreateViewHolder
     * and onBindViewHolder throw IllegalStateException for that row.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            0
        } else items[position].getItemType()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder picks the holder class from this same view type, so the casts below
        // rely on both methods mapping each type to the same holder.
        when (getItemViewType(position)) {
            TYPE_HEADER -> {
                // A header row that is not a BlogPostModel gets nothing bound, so a recycled
                // holder keeps what it showed before.
                if (items[position] is BlogPostModel) {
                    val blogPost = items[position] as BlogPostModel
                    val headerViewHolder = (holder as HeaderViewHolder)
                    // An empty featured-media list makes get(0) throw IndexOutOfBoundsException.
                    // The catch skips only the image, and the title, excerpt, date and share
                    // handlers are still bound.
                    try {
                        val largeSize =
                            blogPost.blogEmbededObj.wpFeaturedmedia?.get(0)?.mediaDetails?.sizes?.large

                        // The large rendition is preferred; when it is missing, the medium URL is
                        // loaded instead.
                        if (largeSize != null) {
                            Glide
                                .with(activity)
                                .load(blogPost.blogEmbededObj.wpFeaturedmedia?.get(0)?.mediaDetails?.sizes?.large?.sourceUrl)
                                .into(headerViewHolder.ivHeaderImage)
                        } else {
                            // This fallback ties the Glide request to the application context
                            // rather than the activity, so it follows the application's lifecycle.
                            Glide
                                .with(MoblyApp.instance.getAppContext())
                                .load(blogPost.blogEmbededObj.wpFeaturedmedia?.get(0)?.mediaDetails?.sizes?.medium?.sourceUrl)
                                .into(headerViewHolder.ivHeaderImage)
                        }
                    } catch (e: IndexOutOfBoundsException) {

                    }
                    // Title and excerpt arrive as HTML and are rendered into styled text; the date
                    // is shown as already formatted on the model.
                    headerViewHolder.tvHeaderTitle.text =
                        Html.fromHtml(blogPost.title?.rendered)
                    headerViewHolder.tvHeaderInfo.text =
                        Html.fromHtml(blogPost.excerpt?.content)
                    headerViewHolder.tvHeaderModified.text = blogPost.dateFormated

                    // The share container, its label and its icon all fire the same callback.
                    // position is the value captured when the row was bound, not the row's
                    // position at tap time.
                    headerViewHolder.containerShareHeader.setOnClickListener(object : View.OnClickListener{
                        override fun onClick(p0: View?) {
                            mClickListener.onShareClick(position)
                        }

                    })
                    headerViewHolder.tvShareHeader.setOnClickListener(object : View.OnClickListener{
                        override fun onClick(p0: View?) {
                            mClickListener.onShareClick(position)
                        }

                    })
                    headerViewHolder.iconShareHeader.setOnClickListener(object : View.OnClickListener{
                        override fun onClick(p0: View?) {
                            mClickListener.onShareClick(position)
                        }

                    })
                }
            }
            // Regular posts show the medium image, title and date, but no excerpt.
            TYPE_ITEM -> {
                val blogPost = items[position] as BlogPostModel
                val blogViewHolder = (holder as BlogViewHolder)
                Glide
                    .with(activity)
                    .load(blogPost.blogEmbededObj.wpFeaturedmedia?.get(0)?.mediaDetails?.sizes?.medium?.sourceUrl)
                    .into(blogViewHolder.ivItemImage);
                blogViewHolder.tvBlogItemTitle.text =
                    Html.fromHtml(blogPost.title?.rendered)
                blogViewHolder.tvBlogItemDate.text = blogPost.dateFormated

                // As in the header, all three share views report the position captured at bind
                // time.
                blogViewHolder.containerItemShare.setOnClickListener(object : View.OnClickListener{
                    override fun onClick(p0: View?) {
                        mClickListener.onShareClick(position)
                    }

                })
                blogViewHolder.tvShareItem.setOnClickListener(object : View.OnClickListener{
                    override fun onClick(p0: View?) {
                        mClickListener.onShareClick(position)
                    }

                })
                blogViewHolder.iconShareItem.setOnClickListener(object : View.OnClickListener{
                    override fun onClick(p0: View?) {
                        mClickListener.onShareClick(position)
                    }

                })
            }
            // The footer binds no post data; its button only asks the host for more rows.
            TYPE_FOOTER -> {
                val footerViewHolder = (holder as FooterViewHolder)
                footerViewHolder.btnShowMore.setOnClickListener(object : View.OnClickListener{
                    override fun onClick(p0: View?) {
                        mClickListener.onShowMoreClick()
                    }

                })
            }
            else -> throw IllegalStateException("unsupported item type")
        }
    }

    /**
     * Inflates one of three layouts by view type without attaching it, since RecyclerView attaches
     * rows itself; any other type throws.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val vh: RecyclerView.ViewHolder
        if (viewType == TYPE_HEADER) {
            val v: View = layoutInflater.inflate(R.layout.view_blog_header, parent, false)
            vh = HeaderViewHolder(v)

        } else if (viewType == TYPE_ITEM) {
            val v: View = layoutInflater.inflate(R.layout.view_blog_item, parent, false)
            vh = BlogViewHolder(v)
        } else if (viewType == TYPE_FOOTER) {
            val v: View = layoutInflater.inflate(R.layout.view_blog_footer, parent, false)
            vh = FooterViewHolder(v)
        } else {
            throw IllegalStateException("unsupported item type")
        }
        return vh
    }

    /**
     * A tap anywhere on a header row reports adapterPosition, read at tap time, so it reflects
     * moves made after binding.
     */
    inner class HeaderViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView), View.OnClickListener {
        internal var ivHeaderImage: ImageView = itemView.findViewById(R.id.iv_header)
        internal var tvHeaderTitle: AppCompatTextView = itemView.findViewById(R.id.tv_header_title)
        internal var tvHeaderInfo: AppCompatTextView = itemView.findViewById(R.id.tv_header_info)
        internal var tvHeaderModified: AppCompatTextView = itemView.findViewById(R.id.tv_header_modified)
        /**
         * The share views use the same ids as in the item layout, so both holders look them up the
         * same way.
         */
        internal var containerShareHeader: LinearLayout = itemView.findViewById(R.id.container_share)
        internal var tvShareHeader: AppCompatTextView = itemView.findViewById(R.id.tv_share)
        internal var iconShareHeader: AppCompatTextView = itemView.findViewById(R.id.icon_share)

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            v?.let { mClickListener.onClick(adapterPosition, it) }
        }
    }

    /**
     * Same row-click behaviour as the header, for regular post rows.
     */
    inner class BlogViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        internal var ivItemImage: ImageView = itemView.findViewById(R.id.iv_blog_item)
        internal var tvBlogItemTitle: AppCompatTextView = itemView.findViewById(R.id.tv_blog_title_item)
        internal var tvBlogItemDate: AppCompatTextView = itemView.findViewById(R.id.tv_blog_date_item)
        internal var containerItemShare: LinearLayout = itemView.findViewById(R.id.container_share)
        internal var tvShareItem: AppCompatTextView = itemView.findViewById(R.id.tv_share)
        internal var iconShareItem: AppCompatTextView = itemView.findViewById(R.id.icon_share)

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            mClickListener.onClick(adapterPosition, v)
        }
    }
    /**
     * The footer has no row click; only its button reacts.
     */
    inner class FooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var btnShowMore: AppCompatButton = itemView.findViewById(R.id.btn_show_more)
    }

    /**
     * Must be called before any row can be tapped, since every handler reads the lateinit listener
     * and would otherwise throw UninitializedPropertyAccessException.
     */
    fun setOnItemClickListener(aClickListener: ClickListener) {
        mClickListener = aClickListener
    }
}
