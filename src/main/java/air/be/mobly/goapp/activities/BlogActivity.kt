/*
 * Shows a news screen with two tabs, one for general blog posts and one for the user's own posts,
 * each filled from its own network request. onCreate starts both requests. Each request callback,
 * whether it succeeds or fails, sends an empty message to a Handler. The Handler counts these
 * messages and, when the count reaches NUMBER_OF_TASKS, hides the loading indicator and shows the
 * general-posts fragment. The two lists are fields that the callbacks overwrite and the tab
 * buttons read, so each tap shows whatever list is stored at that moment.
 */
package air.be.mobly.goapp.activities

import air.be.mobly.goapp.MoblyApp
import air.be.mobly.goapp.MoblyPrefHelper
import air.be.mobly.goapp.R
import air.be.mobly.goapp.databinding.ActivityBlogBinding
import air.be.mobly.goapp.fragments.BlogMoblyFragment
import air.be.mobly.goapp.fragments.BlogUserFragment
import air.be.mobly.goapp.models.BlogPostModel
import air.be.mobly.goapp.models.user.User
import air.be.mobly.goapp.network.CustomCallback
import air.be.mobly.goapp.network.MoblyRestClient

import android.os.Bundle
import android.os.Handler
import android.os.Message

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.dbflow5.config.FlowManager
import com.dbflow5.query.SQLite

class BlogActivity : BaseActivity<ActivityBlogBinding>() {

    /**
     * Stays empty unless the user-posts request succeeds; only the user tab button reads it.
     */
    private var userBlList: List<BlogPostModel> = ArrayList()
    private var moblyBlogList: List<BlogPostModel> = ArrayList()
    private lateinit var fragmentHome: BlogMoblyFragment
    private lateinit var fragmentUser: BlogUserFragment
    private lateinit var fm: FragmentManager
    private lateinit var transaction: FragmentTransaction
    /**
     * Set to 2 in onCreate, one for each request started there; the handler compares
     * completedTasks against it.
     */
    private var NUMBER_OF_TASKS = 0
    /**
     * Zero is the message code that every callback sends and the only code the handler acts on.
     */
    private var taskFinishedMessage = 0
    private var mHandler: Handler? = null
    /**
     * Reset in onCreate before the requests start, so only finish messages from this screen's two
     * requests are counted.
     */
    private var completedTasks = 0

    // get user blog posts
    private fun loadOwnUserBlogPosts(noPage: Int, refresh: Boolean) {
        val userList = SQLite.select()
            .from(User::class)
            .queryList(FlowManager.getDatabaseForTable(User::class.java))

        MoblyRestClient(6)
            .getUserBlogPost("1", object : CustomCallback<List<BlogPostModel>> {
                // Success, failure and unauthorized each post the finish message, so the count in
                // onCreate always reaches NUMBER_OF_TASKS. Only success stores the list; otherwise
                // it stays empty.
                override fun onSuccess(responseBody: List<BlogPostModel>) {
                    userBlList = responseBody
                    mHandler?.sendEmptyMessage(taskFinishedMessage)
                }

                override fun onFailed(throwable: Throwable) {
                    mHandler?.sendEmptyMessage(taskFinishedMessage)
                }

                override fun onUnauthorized() {
                    mHandler?.sendEmptyMessage(taskFinishedMessage)
                }
            })
    }

    // get mobly blog posts
    fun loadBlogPosts(noPage: Int, refresh: Boolean) {
        val moblyClient = MoblyRestClient(5)
        // noPage is sent as text, and onCreate passes 1. The language code comes from stored
        // preferences and is lower-cased; if it is null, the safe call gives null and toString()
        // turns it into the text "null".
        moblyClient.getBlogPosts("1", noPage.toString(), "10", MoblyPrefHelper(this).userLanguageCode?.toLowerCase().toString(), object : CustomCallback<List<BlogPostModel>> {
            override fun onSuccess(responseBody: List<BlogPostModel>) {
                // Replaces the stored list with this response rather than adding to it.
                moblyBlogList = responseBody
                mHandler?.sendEmptyMessage(taskFinishedMessage)
            }

            override fun onFailed(throwable: Throwable) {
                mHandler?.sendEmptyMessage(taskFinishedMessage)
            }

            override fun onUnauthorized() {
                mHandler?.sendEmptyMessage(taskFinishedMessage)
            }
        })
    }

    // show home fragment
    fun showHomeFragment() {
        // Builds the fragment from moblyBlogList as it is now, which is an empty list if the
        // request failed.
        fragmentHome = BlogMoblyFragment.newInstance(moblyBlogList)
        fm = supportFragmentManager
        transaction = fm.beginTransaction()
        transaction.replace(R.id.content_fragment, fragmentHome)
        // commitAllowingStateLoss runs even if the handler fires after the activity has saved its
        // state, where commit() would throw; in that case the fragment change can be lost when the
        // activity is restored.
        transaction.commitAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_blog)
        setToolbarTitle(resources.getString(R.string.newsfeed_title))
        setToolbarBackgroundColor(R.color.light_grey)

        // The counter and the target are set before either request starts, so every finish message
        // counts toward this target.
        completedTasks = 0
        NUMBER_OF_TASKS = 2
        showLoading()
        loadBlogPosts(1, false)
        loadOwnUserBlogPosts(1, false)

        // A Handler built without a Looper uses the current thread's looper, here the main thread,
        // so handleMessage may safely change views and run fragment transactions.
        mHandler = object : Handler() {
            override fun handleMessage(msg: Message) {
                if (msg.what == taskFinishedMessage) {
                    completedTasks++
                    if (completedTasks == NUMBER_OF_TASKS) {
                        hideLoading()
                        showHomeFragment()
                    }
                }
            }
        }

        activityDataBinding.btnMobly.setOnClickListener {
            // moblyBlogList is filled only by a successful load and is empty until then.
            fragmentHome = BlogMoblyFragment.newInstance(moblyBlogList)
            fm = supportFragmentManager
            transaction = fm.beginTransaction()
            transaction.replace(R.id.content_fragment, fragmentHome)
            // Plain commit() is used here because a tap only happens while the activity is in the
            // foreground.
            transaction.commit()
            // The chosen tab gets the rounded yellow background and white text, while the other
            // tab is reset to a transparent background with light grey text.
            activityDataBinding.btnMobly.background = ContextCompat.getDrawable(MoblyApp.instance.appContext, R.drawable.rounded_yellow_button)
            activityDataBinding.btnMobly.setTextColor(resources.getColor(R.color.white))
            activityDataBinding.btnUser.setBackgroundColor(resources.getColor(R.color.transparent))
            activityDataBinding.btnUser.setTextColor(resources.getColor(R.color.text_light_grey))
        }

        activityDataBinding.btnUser.setOnClickListener {
            // userBlList has the same rule: it is filled only after the user request succeeds.
            fragmentUser = BlogUserFragment.newInstance(userBlList)
            fm = supportFragmentManager
            transaction = fm.beginTransaction()
            transaction.replace(R.id.content_fragment, fragmentUser)
            transaction.commit()
            activityDataBinding.btnUser.background = ContextCompat.getDrawable(MoblyApp.instance.appContext, R.drawable.rounded_yellow_button)
            activityDataBinding.btnUser.setTextColor(resources.getColor(R.color.white))
            activityDataBinding.btnMobly.setBackgroundColor(resources.getColor(R.color.transparent))
            activityDataBinding.btnMobly.setTextColor(resources.getColor(R.color.text_light_grey))
        }
    }
}
