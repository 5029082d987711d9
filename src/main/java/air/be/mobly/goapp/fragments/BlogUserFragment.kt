/*
 * Shows the user's own blog posts in a recycler list and handles every action on them: paging,
 * opening links, previews, sharing, editing and deleting. The first page arrives through the
 * fragment arguments and goes through displayPosts, which prepares each post's text and date and
 * then builds a fresh adapter with a header row first and an optional "show more" footer row last.
 * Later pages come from loadUserBlogPosts, which either appends to the existing adapter or
 * rebuilds the list through displayPosts. The page counter, the adapter and the hosting activity
 * reference are shared by these paths. `act` must be assigned before any of them runs, because
 * each one reports loading state and list changes back to it.
 */
package air.be.mobly.goapp.fragments

import air.be.mobly.goapp.MoblyAnalytics
import air.be.mobly.goapp.MoblyApp
import air.be.mobly.goapp.MoblyUtils
import air.be.mobly.goapp.R
import air.be.mobly.goapp.activities.AddEditBlogPostActivity
import air.be.mobly.goapp.activities.BaseActivity
import air.be.mobly.goapp.activities.ImagePreviewActivity
import air.be.mobly.goapp.adapters.BlogUserAdapter
import air.be.mobly.goapp.adapters.models.BlogFooterItem
import air.be.mobly.goapp.adapters.models.ListItem
import air.be.mobly.goapp.adapters.models.UserBlogHeaderItem
import air.be.mobly.goapp.databinding.FragmentMoblyBlogBinding
import air.be.mobly.goapp.models.BlogPostModel
import air.be.mobly.goapp.models.user.User
import air.be.mobly.goapp.network.CustomCallback
import air.be.mobly.goapp.network.MoblyRestClient
import air.be.mobly.goapp.viewUtils.CustomLinearLayoutManager
import air.be.mobly.goapp.viewUtils.dialog.EditDeletePostDialog

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.format.DateFormat
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.dbflow5.StringUtils
import com.dbflow5.config.FlowManager
import com.dbflow5.query.SQLite
import com.google.gson.JsonObject

import java.io.Serializable
import java.util.Calendar

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BlogUserFragment : Fragment() {
    /**
     * First page of posts, read back from the arguments in onViewCreated.
     */
    private lateinit var blogList: List<BlogPostModel>
    /**
     * True only between onStart and onStop.
     */
    private var isStarted = false
    /**
     * Host activity, cast in onViewCreated. The loading indicator, the activity's copy of the post
     * list and the user feed refresh all go through it.
     */
    lateinit var act: BaseActivity<*>
    /**
     * The add, edit, gallery and camera launches of AddEditBlogPostActivity all use this one
     * request code. Any successful return therefore triggers the same first-page reload in
     * onActivityResult.
     */
    private val addPostRequestCode = 999
    private lateinit var adapter: BlogUserAdapter
    /**
     * Last page number requested. "Show more" raises it before loading, a failed load-more lowers
     * it again, and a successful editor result resets it to 1.
     */
    var page = 1
    /**
     * Assigned in onCreateView, so it is ready before onViewCreated calls displayPosts.
     */
    lateinit var binding: FragmentMoblyBlogBinding

    companion object {
        /**
         * The list is stored as a Serializable under "blogList", the same key onViewCreated reads.
         */
        fun newInstance(blogList: List<BlogPostModel>): BlogUserFragment {
            val fragment = BlogUserFragment()
            val args = Bundle()
            args.putSerializable("blogList", blogList as Serializable)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Parses the post's ISO date string, converts it to milliseconds and formats it with
     * formatPostTime. Every ":" is then replaced by "u", so a time part of 14:05 is stored as
     * 14u05.
     */
    fun formatPostDate(blogModel: BlogPostModel) {
        val date = blogModel.date?.let { MoblyUtils.getDateWithIsoFormat(it) }
        val c = Calendar.getInstance()
        c.time = date
        blogModel.dateFormated = formatPostTime(c.timeInMillis).replace(":", "u")
    }

    /**
     * When isLoadmore is true, the posts are prepared here and appended to the current adapter.
     * Otherwise the activity's list is replaced and the whole recycler is rebuilt by displayPosts.
     * All three callback outcomes hide the loading indicator shown here.
     */
    fun loadUserBlogPosts(pageNumber: Int, isLoadmore: Boolean) {
        act.showLoading()

        SQLite.select()
            .from(User::class)
            .queryList(FlowManager.getDatabaseForTable(User::class.java))
        val restClient = MoblyRestClient(6)
        restClient.getUserBlogPost(
            pageNumber.toString(),
            object : CustomCallback<List<BlogPostModel>> {
                override fun onSuccess(responseBody: List<BlogPostModel>) {
                    act.hideLoading()
                    if (isLoadmore) {
                        for (listItem in responseBody) {
                            // Only posts whose author object has a link URL get their rendered
                            // text replaced by the stripped content text. Other posts keep their
                            // text, which matches displayPosts.
                            if (StringUtils.isNotNullOrEmpty(listItem.authorObj.linkUrl)) {
                                listItem.content?.rendered = stripUrls(
                                    Html.fromHtml(
                                        listItem.content?.content
                                    )
                                )
                            }
                            formatPostDate(listItem)
                        }
                        // The new page goes to the adapter as a copy, while the activity receives
                        // the response list itself.
                        val newBlogList = arrayListOf<BlogPostModel>()
                        newBlogList.addAll(responseBody)

                        //add new posts to adapter
                        (binding.recycler.adapter as BlogUserAdapter).addData(newBlogList)

                        // Keeps the activity's list in step with the rows just appended to the
                        // adapter.
                        act.addNewUserBlogItems(responseBody)
                    } else {

                        act.updateUserBlogList(responseBody)
                        displayPosts(responseBody)
                    }
                }

                override fun onFailed(throwable: Throwable) {
                    act.hideLoading()
                    // Undoes the increment made in onShowMoreClick, so the next "show more" asks
                    // for the same page again.
                    if (isLoadmore) page--
                }

                // Only hides the loading indicator; the page counter is left as it was.
                override fun onUnauthorized() {
                    act.hideLoading()
                }

            })

    }

    /**
     * Returns the text unchanged when it holds no URL match. When it does match, the result has
     * every matched URL text and every "/" removed.
     */
    fun stripUrls(fromHtml: CharSequence): String {
        // The matcher scans the original text, so match positions do not shift as `content`
        // shrinks.
        val urlPattern = Patterns.WEB_URL
        val matcher = urlPattern.matcher(fromHtml)
        var content = fromHtml.toString()
        var retStr = content
        while (matcher.find()) {
            val urlStr = matcher.group()
            content = content.replace(urlStr, "")
            retStr = content.replace("/", "")
        }
        return retStr
    }

    /**
     * Compares calendar fields of now and the post time. On the same day it returns whole hours,
     * or minutes when under an hour: 90 minutes ago gives "1 h" and 45 minutes gives "45 min". The
     * previous day within the same month gives the localized "yesterday" string plus HH:mm. Any
     * other day that year gives "dd MMMM", and an earlier year adds yyyy.
     */
    fun formatPostTime(neededTimeMillis: Long): String {
        val nowTime = Calendar.getInstance()
        val neededTime = Calendar.getInstance()
        neededTime.timeInMillis = neededTimeMillis

        return if (neededTime[Calendar.YEAR] == nowTime[Calendar.YEAR]) {
            if (neededTime[Calendar.MONTH] == nowTime[Calendar.MONTH]) {
                if (nowTime[Calendar.DAY_OF_MONTH] == neededTime[Calendar.DAY_OF_MONTH]) {
                    // Integer division truncates at each step, so 59 minutes 59 seconds still
                    // reports "59 min".
                    val diff = nowTime.time.time - neededTime.time.time
                    val diffSeconds = diff / 1000
                    val diffMinutes = diffSeconds / 60
                    val diffHours = diffMinutes / 60
                    if (diffHours > 0) "$diffHours h" else "$diffMinutes min"
                } else if (nowTime[Calendar.DAY_OF_MONTH] - neededTime[Calendar.DAY_OF_MONTH] == 1) {
                    val mlContext: MoblyApp = MoblyApp.instance
                    val res = mlContext.appContext.resources
                    val yesterday = res.getString(R.string.time_yesterday)
                    "$yesterday, " + DateFormat.format(
                        "HH:mm",
                        neededTime
                    )
                } else {
                    DateFormat.format("dd MMMM", neededTime).toString()
                }
            } else {
                DateFormat.format("dd MMMM", neededTime).toString()
            }
        } else {
            DateFormat.format("dd MMMM yyyy", neededTime).toString()
        }
    }

    /**
     * Prepares each post the same way as a load-more, then replaces the layout manager and the
     * adapter. The click listener is attached to the new adapter each time.
     */
    fun displayPosts(list: List<BlogPostModel>) {
        for (listItem in list) {
            if (!StringUtils.isNotNullOrEmpty(listItem.authorObj.linkUrl)) {
            } else {
                listItem.content?.rendered = stripUrls(
                    Html.fromHtml(
                        listItem.content?.content
                    )
                )
            }
            //set formated date
            formatPostDate(listItem)
        }

        //add add new post component
        var newBlogItemList = arrayListOf<ListItem>()
        // The header occupies position 0, so post rows sit one position after their index in
        // `list`. Click callbacks therefore read items through adapter.getItem and not from
        // `list`.
        newBlogItemList.add(UserBlogHeaderItem())
        newBlogItemList.addAll(list)
        binding.recycler.layoutManager = CustomLinearLayoutManager(act)
        //if after first request we have a full list of posts, add a show more button
        if (list.size > 9) newBlogItemList.add(BlogFooterItem())

        adapter =
            BlogUserAdapter(
                act, newBlogItemList
            )
        binding.recycler.adapter = adapter
        adapter.setOnItemClickListener(object : BlogUserAdapter.ClickListener {
            override fun onClick(pos: Int, aView: View) {
                // The cast expects the clicked position to hold a post, not the header or footer
                // row.
                val listItem = adapter.getItem(pos) as BlogPostModel
                //if url is not empty open it in browser
                if (!StringUtils.isNotNullOrEmpty(listItem.authorObj.linkUrl)) {

                } else {
                    val url = listItem.authorObj.linkUrl
                    // Opens the author's link with ACTION_VIEW, which lets the system choose a
                    // matching app.
                    val i = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    startActivity(i)
                }
            }

            override fun onAddNewPostClick() {
                startActivityForResult(
                    Intent(activity, AddEditBlogPostActivity::class.java),
                    addPostRequestCode
                )
            }

            override fun onImageClicked(view: ImageView, position: Int) {
                val listItem = adapter.getItem(position) as BlogPostModel
                // A post with a video id opens the preview with that id. Otherwise the preview
                // gets the large and medium URLs of the first featured media. The safe-call chain
                // passes null when any level is missing.
                if (StringUtils.isNotNullOrEmpty(listItem.authorObj.videoId)) {
                    val moviePlayerIntent =
                        Intent(act, ImagePreviewActivity::class.java)
                    moviePlayerIntent.putExtra("videoId", listItem.authorObj.videoId)
                    startActivity(moviePlayerIntent)
                } else {
                    val imgPreviewIntent =
                        Intent(act, ImagePreviewActivity::class.java)
                    imgPreviewIntent.putExtra(
                        "url",
                        //extract the large image thumb of the first featured media
                        listItem.blogEmbededObj.wpFeaturedmedia?.get(0)?.mediaDetails?.sizes?.large?.sourceUrl
                    )
                    imgPreviewIntent.putExtra(
                        "urlMedium",
                        listItem.blogEmbededObj.wpFeaturedmedia?.get(0)?.mediaDetails?.sizes?.medium?.sourceUrl
                    )
                    val options =
                        ActivityOptionsCompat.makeSceneTransitionAnimation(
                            act,
                            Pair<View, String>(view, "animation")

                        )
                    startActivity(imgPreviewIntent)
                }
            }

            override fun onShowMoreClick() {
                //load next page
                page++
                loadUserBlogPosts(page, true)
            }

            override fun onEditPostClicked(position: Int) {
                // The dialog is shown through a transaction on the host activity's fragment
                // manager.
                val ft = activity?.supportFragmentManager?.beginTransaction()
                val dialog = EditDeletePostDialog()

                dialog.setOnClickCallback(object : EditDeletePostDialog.OnClickCallback {
                    // `position` is the adapter position captured when the edit menu was opened.
                    // The delete confirmation later removes the row at that same position.
                    override fun onDeletePostClick() {

                        MoblyAnalytics.log("visit users news screen", JSONObject().put("delete post", ""))
                        val currentItem = (adapter.getItem(position) as BlogPostModel)
                        confirmDeletePost(currentItem.id, position)
                        dialog.dismiss()
                    }

                    override fun onEditPostClicked() {
                        MoblyAnalytics.log("visit users news screen", JSONObject().put("edit post", ""))
                        val currentItem = (adapter.getItem(position) as BlogPostModel)
                        val intent = Intent(activity, AddEditBlogPostActivity::class.java)
                        // Passes the post id so the editor opens that post. The shared request
                        // code makes a successful save reload page 1.
                        intent.putExtra("postId", currentItem.id)
                        startActivityForResult(intent, addPostRequestCode)
                        dialog.dismiss()
                    }

                })
                dialog.show(ft, "dialog")
            }

            override fun onGalleryClick() {
                // The gallery and camera entries open the same editor, with a boolean extra
                // telling it which source to start from.
                MoblyAnalytics.log("visit users news screen", JSONObject().put("open library", ""))
                val intent = Intent(activity, AddEditBlogPostActivity::class.java)
                intent.putExtra("openGallery", true)
                startActivityForResult(
                    intent, addPostRequestCode
                )
            }

            override fun onCameraClick() {
                MoblyAnalytics.log("visit users news screen", JSONObject().put("open camera", ""))
                val intent = Intent(activity, AddEditBlogPostActivity::class.java)
                intent.putExtra("openCamera", true)
                startActivityForResult(
                    intent, addPostRequestCode
                )
            }

            override fun onShareClick(pos: Int) {
                val blogItem = adapter.getItem(pos) as BlogPostModel
                // Shares the post's link as plain text, with the rendered title as the subject,
                // through a system chooser.
                val linkToShare = blogItem.link
                val sharingIntent = Intent(Intent.ACTION_SEND)
                sharingIntent.type = "text/plain"
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, blogItem.title?.rendered)
                sharingIntent.putExtra(Intent.EXTRA_TEXT, linkToShare)
                startActivity(Intent.createChooser(sharingIntent, "Share"))

            }
        })
    }

    /**
     * Asks for confirmation before deleting. On "yes" with a non-null id, it sends the delete
     * request. Retrofit calls onResponse for any HTTP reply, error codes included, so the row is
     * removed and the feed refreshed whenever the server answers. A network failure only hides
     * loading and closes the dialog.
     */
    fun confirmDeletePost(postId: String?, position: Int) {
        val builder: AlertDialog.Builder =
            AlertDialog.Builder(act, R.style.AlertDialogTheme)
        // The title is colored by wrapping the string resource in an HTML font tag.
        builder.setTitle(
            Html.fromHtml(
                "<font color='#00ACC2'>" + act.resources.getString(R.string.userfeed_post_delete_title) + "</font>"
            )
        )
        builder.setMessage(act.resources.getString(R.string.userfeed_post_delete_info))
        builder.setPositiveButton(
            act.resources.getString(R.string.general_yes)
        ) { di, which ->
            if (postId != null) {
                act.showLoading()
                val restClient =
                    MoblyRestClient(6)
                restClient.deleteUserPost(
                    postId,
                    object : Callback<JsonObject> {
                        override fun onResponse(
                            call: Call<JsonObject>,
                            response: Response<JsonObject>
                        ) {
                            act.hideLoading()
                            di.dismiss()
                            // Removes the row at the position passed in by the edit dialog.
                            adapter.deleteData(position)
                            //also refresh userfeed
                            act.refreshUserFeed()
                        }

                        override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                            act.hideLoading()
                            di.dismiss()
                        }

                    })
            }
        }
        builder.setNegativeButton(
            act.resources.getString(R.string.general_no)
        ) { di, _ -> di.dismiss() }
        builder.setCancelable(true)
        builder.create().show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any successful return from the editor starts over at page 1 and rebuilds the list. A
        // cancelled editor leaves the list and page counter untouched.
        if (requestCode == addPostRequestCode && resultCode == Activity.RESULT_OK) {
            page = 1
            loadUserBlogPosts(1, false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_mobly_blog,
            container,
            false
        )
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Paired with onStop, so the flag follows the started state.
        isStarted = true
    }

    override fun onStop() {
        super.onStop()
        isStarted = false
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Assigned before displayPosts, since building the list and its layout manager uses the
        // activity.
        act = activity as BaseActivity<*>
        MoblyAnalytics.log("visit users news screen", null)
        // Reads the list stored by newInstance under the same key.
        this.blogList = arguments?.getSerializable("blogList") as List<BlogPostModel>
        displayPosts(blogList)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

}
