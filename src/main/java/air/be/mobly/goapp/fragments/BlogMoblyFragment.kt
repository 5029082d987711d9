/*
 * Shows a list of blog posts in a RecyclerView and lets the user load more pages, open a post in
 * the browser or share its link. The first page comes in through the fragment arguments set by
 * newInstance and is drawn in onViewCreated. Later pages come from MoblyRestClient through
 * loadBlogPosts and are appended to the existing BlogAdapter. Every post gets its date turned into
 * a relative label before it is shown. The page field is shared between the show-more click and
 * the request callbacks. binding must be inflated in onCreateView before onViewCreated calls
 * showBlogPosts.
 */
package air.be.mobly.goapp.fragments

import air.be.mobly.goapp.MoblyAnalytics
import air.be.mobly.goapp.MoblyApp
import air.be.mobly.goapp.MoblyPrefHelper
import air.be.mobly.goapp.MoblyUtils
import air.be.mobly.goapp.R
import air.be.mobly.goapp.activities.BaseActivity
import air.be.mobly.goapp.adapters.BlogAdapter
import air.be.mobly.goapp.adapters.models.BlogFooterItem
import air.be.mobly.goapp.adapters.models.ListItem
import air.be.mobly.goapp.databinding.FragmentMoblyBlogBinding
import air.be.mobly.goapp.models.BlogPostModel
import air.be.mobly.goapp.network.CustomCallback
import air.be.mobly.goapp.network.MoblyRestClient
import air.be.mobly.goapp.viewUtils.CustomLinearLayoutManager

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import java.io.Serializable
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

import org.json.JSONObject

class BlogMoblyFragment : Fragment() {
    private lateinit var adapter: BlogAdapter
    private lateinit var blogList: List<BlogPostModel>
    lateinit var act: BaseActivity<*>
    /**
     * Last page number requested. It starts at 1 because the first page arrives through the
     * arguments. onShowMoreClick raises it before the request, and a failed append lowers it again
     * so the next tap asks for the same page.
     */
    var page: Int = 1
    lateinit var binding : FragmentMoblyBlogBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_mobly_blog, container, false
        )
        return binding.root
    }



    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Parses the ISO date string through MoblyUtils and stores the label from formatTimestamp in
     * dateFormated. Each colon becomes "u", so a time part of 14:05 ends up as 14u05.
     */
    private fun formatPostDate(blogModel: BlogPostModel) {
        val date = blogModel.date?.let { MoblyUtils.getDateWithIsoFormat(it) }
        val calendar: Calendar = Calendar.getInstance()
        calendar.time = date
        val calendardate: Long = calendar.timeInMillis
        blogModel.dateFormated = formatTimestamp(calendardate).replace(":", "u")
    }

    /**
     * With append true the posts are added after the current rows. With append false the adapter
     * is rebuilt from the response alone.
     */
    private fun loadBlogPosts(noPage: Int, append: Boolean) {
        act.showLoading()
        MoblyRestClient(5).getBlogPosts("1", noPage.toString(), "10", MoblyPrefHelper(act).userLanguageCode?.lowercase(Locale.getDefault())
            .toString(), object : CustomCallback<List<BlogPostModel>> {
            override fun onSuccess(responseBody: List<BlogPostModel>) {
                act.hideLoading()
                // An empty response changes nothing, and page keeps its raised value.
                if(responseBody.isNotEmpty()){
                    if(append){
                        // The append path has to format dates here because, unlike the other
                        // branch, it skips showBlogPosts.
                        responseBody.forEach { formatPostDate(it) }
                        (binding.recycler.adapter as  BlogAdapter).addData(ArrayList(responseBody))
                        act.addNewMoblyBlogItems(responseBody)
                    }else{
                        showBlogPosts(responseBody)
                    }

                }

            }

            override fun onFailed(throwable: Throwable) {
                act.hideLoading()
                // Rolls back the increment from onShowMoreClick, but only for appended pages.
                if (append) page = noPage - 1
            }

            override fun onUnauthorized() {
                act.hideLoading()
                if (append) page = noPage - 1
            }
        })
    }

    /**
     * Builds a label relative to the current time. A time earlier today gives whole hours or
     * minutes: 9000 seconds ago gives 150 minutes and 2 hours, so "2 h", and 40 minutes ago gives
     * "40 min". The previous day of the same month gives the yesterday string plus HH:mm. Another
     * day in this year gives "dd MMMM", and another year adds "yyyy".
     */
    private fun formatTimestamp(neededTimeMilis: Long): String {
        val curDate: Calendar = Calendar.getInstance()
        val neededDate: Calendar = Calendar.getInstance()
        neededDate.timeInMillis = neededTimeMilis

        return if (neededDate[Calendar.YEAR] == curDate[Calendar.YEAR]) {
            if (neededDate[Calendar.MONTH] == curDate[Calendar.MONTH]) {

                if (curDate[Calendar.DATE] == neededDate[Calendar.DATE]) {

                    val seconds: Long = (curDate.time.time - neededDate.time.time) / 1000
                    val minutes = seconds / 60
                    val hours = minutes / 60

                    if (hours > 0) {
                        hours.toString() + " h"
                    } else {
                        minutes.toString() + " min"
                    }

                } else if (curDate[Calendar.DATE] - neededDate[Calendar.DATE] == 1) {
                    MoblyApp.instance.appContext.resources.getString(R.string.time_yesterday)
                        .toString() + ", " + DateFormat.format("HH:mm", neededDate).toString()
                } else {
                    DateFormat.format("dd MMMM", neededDate).toString()
                }
            } else {
                DateFormat.format("dd MMMM", neededDate).toString()
            }
        } else {
            DateFormat.format("dd MMMM yyyy", neededDate).toString()
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        act = (activity as BaseActivity<*>)

        MoblyAnalytics.log("visit Mobly news screen", null)
        // Reads the list stored by newInstance under the same key, so the fragment must be created
        // through newInstance.
        blogList = arguments?.getSerializable("blogList") as List<BlogPostModel>
        showBlogPosts(blogList)
    }

    private fun showBlogPosts(list: List<BlogPostModel>) {
        for (item in list) {
            formatPostDate(item as BlogPostModel)
        }

       // Copies the posts into ListItem rows and adds a BlogFooterItem as the last row. The footer
       // therefore sits at position list.size.
       val items =  ArrayList<ListItem>(list)
        binding.recycler.layoutManager = CustomLinearLayoutManager(act)
        items.add(BlogFooterItem())
        adapter = BlogAdapter(act, items)
        binding.recycler.adapter = adapter
        adapter.setOnItemClickListener(object : BlogAdapter.ClickListener {
            override fun onClick(pos: Int, aView: View) {
                val jsonObject = JSONObject()
                jsonObject.put("choose read more main blog", "")
                MoblyAnalytics.log("visit Mobly news screen", jsonObject)

               // The clicked row may be the footer, so only a BlogPostModel opens the browser.
               val item = adapter.getItem(pos)

                if(item is BlogPostModel){
                    // Appends the query string literally, so this assumes the link has no query of
                    // its own.
                    val browserIntent = Intent(
                        Intent.ACTION_VIEW, Uri.parse(item.link + "?utm_medium=app")
                    )

                    startActivity(browserIntent)
                }

            }

            override fun onShowMoreClick() {
                // The page is raised before the request so that the callbacks can roll it back to
                // noPage - 1.
                page++
                loadBlogPosts(page, true)

                val jsonObject = JSONObject()
                jsonObject.put("select show more blog articles", "")
                MoblyAnalytics.log("visit Mobly news screen", jsonObject)
            }


            override fun onShareClick(pos: Int) {
                val jsonObject = JSONObject()
                jsonObject.put("share blog", "")
                MoblyAnalytics.log("visit Mobly news screen", jsonObject)

                // The cast assumes share clicks only come from post rows, never from the footer.
                val blogPost = adapter.getItem(pos) as BlogPostModel
                val blogUrl: String? = blogPost.link
                val sharingIntent = Intent(Intent.ACTION_SEND)
                sharingIntent.type = "text/plain"
                sharingIntent.putExtra(
                    Intent.EXTRA_SUBJECT,
                    blogPost.title?.rendered
                )
                sharingIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    blogUrl
                )
                startActivity(
                    Intent.createChooser(
                        sharingIntent,
                        "Share"
                    )
                )
            }
        })
    }

        companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         *
         * @param blogList Blogs.
         * @return A new instance of fragment BlogMoblyFragment.
         */
        fun newInstance(blogList: List<BlogPostModel>): BlogMoblyFragment {
            val fragment = BlogMoblyFragment()
            val bundle = Bundle()
            // The cast requires the passed List to be a Serializable implementation such as
            // ArrayList, and its elements must serialize for the Bundle.
            bundle.putSerializable("blogList", blogList as Serializable)
            fragment.arguments = bundle
            return fragment
        }
    }
}
