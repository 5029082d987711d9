/*
 * Builds a two-tab blog screen: it asks for two lists of posts at the same time and shows the
 * Mobly post list once both requests have answered. onViewCreated sets a counter target of two,
 * shows the activity's loader and starts both requests. Each callback, whether it succeeds or
 * fails, sends one done message to a Handler. The Handler counts these messages, and at the target
 * it hides the loader and puts the post list into the content container. The two buttons then swap
 * that container between the two lists and restyle each other. onDestroyView drops any queued
 * messages and hides the loader if the target was not reached.
 */
package air.be.mobly.goapp.fragments

import air.be.mobly.goapp.MoblyApp
import air.be.mobly.goapp.MoblyPrefHelper
import air.be.mobly.goapp.R
import air.be.mobly.goapp.activities.HomeActivity
import air.be.mobly.goapp.databinding.FragmentBlogHomeBinding
import air.be.mobly.goapp.models.BlogPostModel
import air.be.mobly.goapp.models.user.User
import air.be.mobly.goapp.network.CustomCallback
import air.be.mobly.goapp.network.MoblyRestClient

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.dbflow5.config.FlowManager
import com.dbflow5.query.SQLite

import java.util.Locale

class BlogHomeFragment : Fragment() {
    lateinit var binding: FragmentBlogHomeBinding

    private lateinit var fragmentHome: BlogMoblyFragment
    private lateinit var fragmentUser: BlogUserFragment
    private lateinit var fm: FragmentManager
    private lateinit var transaction: FragmentTransaction

    /**
     * taskCount is the number of done messages needed, and completedTasks counts the ones
     * received. Together they decide when the loader is hidden.
     */
    private var taskCount = 0
    private var completedTasks = 0
    /**
     * The what code that every request callback sends and that the Handler checks for.
     */
    private val doneMessage = 0
    lateinit var homeActivity: HomeActivity
    private var handler: Handler? = null

    // Data
    private var userBlogList: MutableList<BlogPostModel> = ArrayList()
    /**
     * Replaced whole by a successful reply. If the request fails it keeps its earlier value, which
     * is an empty list on first load, and that is what the Mobly tab shows.
     */
    private var moblyPosts: MutableList<BlogPostModel> = ArrayList()

    fun loadMoblyPosts(noPage: Int, refresh: Boolean){
        // The language code is lowercased with the default locale. If the code is null, the safe
        // call gives null and toString() sends the text "null".
        MoblyRestClient(5).getBlogPosts("1", noPage.toString(), "10",
            MoblyPrefHelper(homeActivity).userLanguageCode?.lowercase(Locale.getDefault()).toString(),
            object : CustomCallback<MutableList<BlogPostModel>> {
                // Every outcome sends the done message, so a failure or rejected login still
                // advances the counter and the loader can close.
                override fun onSuccess(blogPosts: MutableList<BlogPostModel>) {
                    moblyPosts = blogPosts
                    handler?.sendEmptyMessage(doneMessage)
                }

                override fun onUnauthorized() {
                    handler?.sendEmptyMessage(doneMessage)
                }

                override fun onFailed(throwable: Throwable) {
                    handler?.sendEmptyMessage(doneMessage)
                }
            })
    }

    fun loadUserPosts(noPage: Int, refresh: Boolean){
        SQLite.select().from(User::class).queryList(FlowManager.getDatabaseForTable(User::class.java))
        MoblyRestClient(6).getUserBlogPost("1", object : CustomCallback<MutableList<BlogPostModel>> {
            override fun onSuccess(blogPosts: MutableList<BlogPostModel>) {
                userBlogList = blogPosts
                // The activity also gets this list. The user tab reads the activity's copy, not
                // userBlogList.
                homeActivity.updateUserBlogList(blogPosts)
                handler?.sendEmptyMessage(doneMessage)
            }

            override fun onUnauthorized() {
                handler?.sendEmptyMessage(doneMessage)
            }

            override fun onFailed(throwable: Throwable) {
                handler?.sendEmptyMessage(doneMessage)
            }
        })
    }

    fun showMoblyFragment(){
        fragmentHome = BlogMoblyFragment.newInstance(moblyPosts)

        val context = homeActivity
        fm = context.supportFragmentManager
        transaction = fm.beginTransaction()
        transaction.replace(R.id.content_fragment_blog, fragmentHome)
        transaction.addToBackStack(null)
        // commitAllowingStateLoss does not throw if the activity's state has already been saved.
        // This matters because the method runs whenever the asynchronous replies arrive.
        transaction.commitAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_blog_home, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reset on every view creation, so a recreated view waits for its own two replies.
        completedTasks = 0
        taskCount = 2

        homeActivity = activity as HomeActivity
        homeActivity.showLoading()

        loadMoblyPosts(1, false)
        loadUserPosts(1, false)

        // Shows the Mobly blog once every request has reported back
        handler = object : Handler() {
            @Suppress("DEPRECATION")
            override fun handleMessage(msg: Message) {
                if (msg.what == doneMessage){
                    completedTasks += 1

                    // Example: one failure followed by one success makes completedTasks 1 and then
                    // 2. At 2 >= 2 the loader is hidden and the list is shown once.
                    if (completedTasks >= taskCount){
                        homeActivity.hideLoading()
                        showMoblyFragment()
                    }
                }
            }
        }

        // UI Events
        binding.btnMobly.setOnClickListener {
            // Uses whatever moblyPosts holds at the time of the click, so a later reply is picked
            // up.
            fragmentHome = BlogMoblyFragment.newInstance(moblyPosts)

            fm = homeActivity.supportFragmentManager
            transaction = fm.beginTransaction()
            transaction.replace(R.id.content_fragment_blog, fragmentHome)
            transaction.addToBackStack(null)
            // A plain commit is used here because it runs from a user click while the fragment is
            // on screen.
            transaction.commit()
            binding.btnMobly.background = ContextCompat.getDrawable(
                MoblyApp.instance.appContext,
                R.drawable.rounded_yellow_button
            )
            binding.btnMobly.setTextColor(resources.getColor(R.color.white))
            binding.btnUser.setBackgroundColor(resources.getColor(R.color.transparent))
            binding.btnUser.setTextColor(resources.getColor(R.color.text_light_grey))
        }

        binding.btnUser.setOnClickListener {
            fragmentUser = BlogUserFragment.newInstance(homeActivity.userBlogList)

            fm = homeActivity.supportFragmentManager
            transaction = fm.beginTransaction()
            transaction.replace(R.id.content_fragment_blog, fragmentUser)
            transaction.addToBackStack(null)
            transaction.commit()
            binding.btnUser.background = ContextCompat.getDrawable(
                MoblyApp.instance.appContext,
                R.drawable.rounded_yellow_button
            )
            binding.btnUser.setTextColor(resources.getColor(R.color.white))
            binding.btnMobly.setBackgroundColor(resources.getColor(R.color.transparent))
            binding.btnMobly.setTextColor(resources.getColor(R.color.text_light_grey))
        }
    }

    override fun onDestroyView() {
        // Clears queued done messages. Setting the handler to null makes any later callback's safe
        // call do nothing, so no fragment is swapped in after this view is gone.
        handler?.removeCallbacksAndMessages(null)
        handler = null
        // The handler was to hide the loader once every request had reported back.
        if (completedTasks < taskCount) homeActivity.hideLoading()
        super.onDestroyView()
    }

    companion object {
        fun newInstance() =
            BlogHomeFragment().apply {
                // An empty Bundle, since this fragment reads no arguments.
                arguments = Bundle()
            }
    }
}
