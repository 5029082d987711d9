/*
 * Runs the blog and community-feed screens end to end under Robolectric, against the server that
 * AppRunner starts, and asserts on both the views and the server store. openHome signs in and
 * drains the activities that sign-in started. blogTab and userFeed build on it to reach the Blog
 * tab and its community list. Editor round trips go through send, which clicks send, waits for the
 * editor to finish, and hands its result back to Home, because Robolectric does not pass results
 * between activities. waitFor never fails on its own, so each caller asserts the outcome
 * afterwards.
 */
package air.be.mobly.goapp.jobs

import air.be.mobly.goapp.AppRunner
import air.be.mobly.goapp.R
import air.be.mobly.goapp.Screens
import air.be.mobly.goapp.activities.AddEditBlogPostActivity
import air.be.mobly.goapp.activities.BlogActivity
import air.be.mobly.goapp.activities.HomeActivity
import air.be.mobly.goapp.activities.ImagePreviewActivity
import air.be.mobly.goapp.fragments.BlogHomeFragment
import air.be.mobly.goapp.fragments.BlogMoblyFragment
import air.be.mobly.goapp.fragments.BlogUserFragment
import air.be.mobly.goapp.fragments.FragmentHome
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.server.StandInServer
import java.io.File

/** The Mobly blog (40), the community feed (41), writing, editing and deleting a post (42). */
@RunWith(RobolectricTestRunner::class)
class BlogJobsTest {
    /**
     * Read once per instance, which is enough because JUnit builds a new instance for each test.
     */
    private val context = RuntimeEnvironment.getApplication()
    private val store get() = StandInServer.get().store()

    @Before
    fun setUp() {
        AppRunner.startServer()
        // Safe calls, so the reset is skipped if no server instance is returned.
        StandInServer.get()?.store()?.reset()
    }

    /**
     * Polls done and runs the app for 100 ms between checks. When the time runs out it simply
     * returns, so a timeout only shows in the caller's next assertion.
     */
    private fun waitFor(millis: Long, done: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end && !done()) AppRunner.run(100)
    }

    private lateinit var home: FragmentActivity

    private fun openHome() {
        // Sign-in is expected to land on Home. The cast and the is check below fail the test
        // otherwise.
        home = AppRunner.signIn("standin@example.com") as FragmentActivity
        assertTrue(home is HomeActivity)
        while (shadowOf(home).nextStartedActivity != null) Unit
    }

    /** Home's Blog tab (BlogHomeFragment), once both lists have loaded and it shows the Mobly blog. */
    private fun blogTab(): View {
        openHome()
        val tabs = home.findViewById<TabLayout>(R.id.tab_layout)
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.tag == "blog" }.select()
        val tab = home.supportFragmentManager.fragments.first { it is BlogHomeFragment }.requireView()
        // The RecyclerView appears once the Blog tab has loaded its content.
        waitFor(20000) { tab.findViewById<RecyclerView>(R.id.recycler) != null }
        return tab
    }

    private fun userFeed(): View {
        val tab = blogTab()
        // btn_user switches the Blog tab from its own list to the community feed.
        tab.findViewById<View>(R.id.btn_user).performClick()
        AppRunner.run(500)
        return tab
    }

    private fun list(root: View): RecyclerView = root.findViewById(R.id.recycler)

    private fun row(list: RecyclerView, pos: Int): View {
        // Scrolls first, so the row at pos gets a bound view holder. The !! fails the test if the
        // row is still not laid out after 300 ms.
        list.scrollToPosition(pos)
        AppRunner.run(300)
        return list.findViewHolderForAdapterPosition(pos)!!.itemView
    }

    /** Runs the started AddEditBlogPostActivity until it finishes and hands its result back to the feed. */
    private fun send(started: Intent, editor: Activity) {
        editor.findViewById<View>(R.id.iv_send).performClick()
        waitFor(30000) { editor.isFinishing }
        assertTrue(Screens.visibleTexts(editor.window.decorView).toString(), editor.isFinishing)
        // The feed lives in a fragment of Home, so the editor's result is delivered to home with
        // the intent that started the editor.
        shadowOf(home).receiveResult(started, shadowOf(editor).resultCode, shadowOf(editor).resultIntent)
        AppRunner.run(1500)
    }

    private fun postMenu(feed: View, pos: Int, item: Int) {
        row(list(feed), pos).findViewById<View>(R.id.iv_edit).performClick()
        AppRunner.run(300)
        // The post's action menu is a DialogFragment tagged "dialog". item is the id of the menu
        // entry to click.
        val dialog = home.supportFragmentManager.findFragmentByTag("dialog") as DialogFragment
        dialog.requireView().findViewById<View>(item).performClick()
        AppRunner.run(300)
    }

    /** Hands a picked video back to the gallery picker, as the system's document picker would. */
    class VideoProvider : ContentProvider() {
        override fun onCreate() = true
        override fun getType(uri: Uri) = "video/mp4"
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
            // Each open writes 4096 bytes, byte i being i converted to Byte, which wraps past 127.
            // The upload test checks this size.
            val file = File(context!!.cacheDir, "clip.mp4").apply { writeBytes(ByteArray(4096) { it.toByte() }) }
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
        }
        /**
         * Offers no metadata rows, so the picked video is read only through openFile.
         */
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = null
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    // 40: read the Mobly blog in Home's Blog tab, open a post in the browser, share one, load the next page.
    @Test
    fun moblyBlogOpensSharesAndPages() {
        val tab = blogTab()
        assertTrue(Screens.visibleTexts(tab).contains("Vijf tips om zuiniger te rijden"))
        val list = list(tab)
        // Row 10 carries the show-more button, and loading the next page raises the count from 11
        // to 13.
        assertEquals(11, list.adapter!!.itemCount)

        row(list, 0).performClick()
        val open = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, open.action)
        // The post opens in the browser through ACTION_VIEW, with utm_medium=app appended to the
        // post's address.
        assertTrue(open.dataString, open.dataString!!.endsWith("/web/blog/zuinig-rijden?utm_medium=app"))

        row(list, 1).findViewById<View>(R.id.container_share).performClick()
        // The share is wrapped in a chooser, and the ACTION_SEND intent itself is found in its
        // EXTRA_INTENT.
        val share = shadowOf(home).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("Lage-emissiezones in België", share.getStringExtra(Intent.EXTRA_SUBJECT))
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("/web/blog/lage-emissiezones"))

        row(list, 10).findViewById<View>(R.id.btn_show_more).performClick()
        waitFor(20000) { list.adapter!!.itemCount > 11 }
        assertEquals(13, list.adapter!!.itemCount)
    }

    // Check: with the blog server out of reach, the news screen still opens on both of its tabs.
    @Test
    fun newsScreenOpensWhenTheBlogCannotBeLoaded() {
        openHome()
        // The server is stopped after sign-in, so every blog request from the news screen fails.
        StandInServer.stop()
        // Built directly with buildActivity and setup instead of through AppRunner.
        val blog = Robolectric.buildActivity(BlogActivity::class.java).setup().get()
        waitFor(20000) { blog.supportFragmentManager.fragments.any { it is BlogMoblyFragment } }
        blog.findViewById<View>(R.id.btn_user).performClick()
        AppRunner.run(300)
        assertTrue(blog.supportFragmentManager.fragments.any { it is BlogUserFragment })
    }

    // 41: the dashboard's blog card opens the news screen; its community feed shows users' posts; a photo opens
    // full screen, a link post opens its link, a video post shows its thumbnail from the video host.
    @Test
    fun communityFeedShowsPostsAndOpensAPhoto() {
        // Gives post 702 two links. The feed below shows the text without them and opens the first
        // link on click.
        store.userPosts().first { it.get("id").asInt == 702 }
            .addProperty("content", "Astuce: https://www.example.org/pneus vérifiez vos pneus https://www.example.org/hiver")
        openHome()
        home.supportFragmentManager.fragments.first { it is FragmentHome }.requireView()
            .findViewById<View>(R.id.container_blog).performClick()
        val blog = AppRunner.open(shadowOf(home).nextStartedActivity)
        assertTrue(blog is BlogActivity)
        waitFor(20000) { blog.findViewById<RecyclerView>(R.id.recycler) != null }
        blog.findViewById<View>(R.id.btn_user).performClick()
        AppRunner.run(500)
        val list = list(blog.window.decorView)
        // Row 0 is the composer, used as such in the write tests, and rows 1 to 3 hold the three
        // stored posts.
        assertEquals(4, list.adapter!!.itemCount)
        val photoPost = row(list, 1)
        val texts = Screens.visibleTexts(photoPost)
        assertTrue(texts.toString(), texts.contains("Mooie rit naar zee vandaag!") && texts.contains("Jan Peeters plaatste"))
        assertEquals(View.VISIBLE, photoPost.findViewById<View>(R.id.iv_edit).visibility)

        photoPost.findViewById<View>(R.id.iv_item_image).performClick()
        val preview = shadowOf(blog).nextStartedActivity
        assertEquals(ImagePreviewActivity::class.java.name, preview.component!!.className)
        assertTrue(preview.getStringExtra("url")!!.contains("userpost-zee"))
        val image = AppRunner.open(preview).findViewById<ImageView>(R.id.expanded_image)
        // The preview image loads asynchronously, so the test waits until a drawable is set.
        waitFor(10000) { image.drawable != null }
        assertNotNull(image.drawable)

        val linkPost = row(list, 2)
        // Its text shows without either link.
        assertEquals("Astuce: vérifiez vos pneus", linkPost.findViewById<TextView>(R.id.tv_content).text.trim().replace(Regex("\\s+"), " "))
        // The photo post's edit icon is visible, and the link post's is hidden.
        assertEquals(View.GONE, linkPost.findViewById<View>(R.id.iv_edit).visibility)
        linkPost.performClick()
        assertEquals("https://www.example.org/pneus", shadowOf(blog).nextStartedActivity.dataString)

        val videoPost = row(list, 3)
        // The play overlay appears only once the video thumbnail has loaded.
        waitFor(10000) { videoPost.findViewById<View>(R.id.container_play).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, videoPost.findViewById<View>(R.id.container_play).visibility)
        videoPost.findViewById<View>(R.id.iv_item_image).performClick()
        assertEquals("9001", shadowOf(blog).nextStartedActivity.getStringExtra("videoId"))
    }

    // 42: write a post with a video (created, put in the folder, uploaded), edit its text, delete it.
    @Test
    fun writeEditAndDeleteAPostWithAVideo() {
        // Registers VideoProvider under the authority used by the content URI handed to the editor
        // below.
        Robolectric.setupContentProvider(VideoProvider::class.java, "j13.videos")
        val feed = userFeed()
        row(list(feed), 0).findViewById<View>(R.id.tv_photo_video).performClick()
        var started = shadowOf(home).nextStartedActivity
        var editor = AppRunner.open(started)
        // The editor asks for a file to pick as soon as it opens, from the photo/video entry.
        val pick = shadowOf(editor).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://j13.videos/clip")))
        editor.findViewById<EditText>(R.id.et_body).setText("Mijn filmpje")
        send(started, editor)

        val post = store.userPosts().first { it.get("content").asString == "Mijn filmpje" }
        val videoId = post.get("video_id").asString
        // The stored video_url is built from the video's id.
        assertEquals("https://valrebex.com/$videoId", post.get("video_url").asString)
        val video = store.videos().first { it.get("id").asString == videoId }
        assertEquals("1166845", video.get("folder").asString)
        assertEquals(4096, video.get("size").asInt)
        // Four rows plus the new post. The new post is shown at row 1, right under the composer.
        assertEquals(5, list(feed).adapter!!.itemCount)
        assertTrue(Screens.visibleTexts(row(list(feed), 1)).contains("Mijn filmpje"))

        postMenu(feed, 1, R.id.llEditPost)
        started = shadowOf(home).nextStartedActivity
        // The edit intent carries the post's id as postId.
        assertEquals(post.get("id").asString, started.getStringExtra("postId"))
        editor = AppRunner.open(started)
        val body = editor.findViewById<EditText>(R.id.et_body)
        waitFor(10000) { body.text.toString() == "Mijn filmpje" }
        body.setText("Mijn filmpje aan zee")
        send(started, editor)
        // post is the store's own JsonObject, so the edit shows up on it directly, and video_id
        // stays the same.
        assertEquals("Mijn filmpje aan zee", post.get("content").asString)
        assertEquals(videoId, post.get("video_id").asString)

        postMenu(feed, 1, R.id.llDeletePost)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The store holds three posts to begin with, so three again means the new post is gone.
        waitFor(10000) { store.userPosts().size == 3 }
        assertFalse(store.userPosts().contains(post))
        AppRunner.run(1000)
        // After the delete the list is back to the composer plus three posts.
        assertEquals(4, list(feed).adapter!!.itemCount)
    }

    // 42: a post with a photo sends the picture along.
    @Test
    fun postWithAPhotoUploadsThePicture() {
        val feed = userFeed()
        row(list(feed), 0).findViewById<View>(R.id.tv_photo_video).performClick()
        val started = shadowOf(home).nextStartedActivity
        val editor = AppRunner.open(started)
        val png = File(context.cacheDir, "zee.png")
        // Writes a 40 by 30 PNG, whose width the server records as _w.
        png.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(editor).receiveResult(shadowOf(editor).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().setData(Uri.fromFile(png)))
        send(started, editor)
        val post = store.userPosts().last()
        assertTrue(post.get("image").asString.contains("/blog/wp-content/uploads/"))
        assertEquals(40, post.get("_w").asInt)
    }

    // 42, input check: a blank post is not sent (the send icon stays off).
    @Test
    fun blankPostIsNotSent() {
        val feed = userFeed()
        row(list(feed), 0).findViewById<View>(R.id.container_post_text).performClick()
        val editor = AppRunner.open(shadowOf(home).nextStartedActivity)
        // Text made only of spaces counts as blank.
        editor.findViewById<EditText>(R.id.et_body).setText("   ")
        editor.findViewById<View>(R.id.iv_send).performClick()
        AppRunner.run(1500)
        assertFalse(editor.isFinishing)
        assertEquals(3, store.userPosts().size)
        // The send icon keeps its disabled drawable, and no post is added to the three stored.
        assertEquals(R.drawable.send_disable, shadowOf(editor.findViewById<ImageView>(R.id.iv_send).drawable).createdFromResId)
        assertTrue(editor is AddEditBlogPostActivity)
    }
}
