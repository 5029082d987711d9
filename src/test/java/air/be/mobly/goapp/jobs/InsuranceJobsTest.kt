package air.be.mobly.goapp.jobs

import air.be.mobly.goapp.AppRunner
import air.be.mobly.goapp.R
import air.be.mobly.goapp.activities.HomeActivity
import air.be.mobly.goapp.activities.car_and_dongle.FindPortActivity
import air.be.mobly.goapp.activities.car_and_dongle.FindPortWebViewActivity
import air.be.mobly.goapp.activities.insurance.InsuranceDetailsActivity
import air.be.mobly.goapp.fragments.InsuranceQuoteFragment
import air.be.mobly.goapp.viewUtils.imagepicker.ImagePickerActivity
import air.be.mobly.goapp.activities.InsurancePolicyCallback
import air.be.mobly.goapp.models.InsurancePolicy
import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import java.io.FileOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import standin.server.StandInServer

/** Profile photo, insurance overview and details, OBD port finder. */
@RunWith(RobolectricTestRunner::class)
class InsuranceJobsTest {
    /**
     * The Robolectric Application, used to grant permissions and to reach the content resolver and
     * the cache directory.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // The server must be started first so that StandInServer.get() on the next line returns it
        // rather than null.
        AppRunner.startServer()
        // Resetting the store gives each test the same seeded data, whatever an earlier test
        // changed.
        StandInServer.get()!!.store().reset()
    }

    // Rule: each stored policy keeps its own features when another policy's reply is stored.
    @Test
    fun storedPoliciesKeepTheirOwnFeatures() {
        // Builds an InsurancePolicy from a JSON reply through Gson, with the given polis_number
        // and one feature carrying the given title.
        val reply = { number: String, feature: String -> com.google.gson.Gson().fromJson(
            "{\"polis_number\":\"$number\",\"features\":[{\"title\":\"$feature\"}]}", InsurancePolicy::class.java) }
        // The first policy is kept so that its features can still be read after a second reply
        // goes through a new callback.
        val first = reply("POL-1", "Pechhulp")
        InsurancePolicyCallback().onSuccess(first)
        InsurancePolicyCallback().onSuccess(reply("POL-2", "Rechtsbijstand"))
        // Fails if storing POL-2 changed the first policy's list, for example to [Pechhulp,
        // Rechtsbijstand].
        assertEquals(listOf("Pechhulp"), first.policyFeatures!!.map { it.title })
    }

    // The insurance tab shows the policy and its invoices; tapping one opens its PDF.
    @Test
    fun insuranceTabShowsPolicyAndOpensInvoicePdf() {
        // The cast fails the test if sign-in lands on any screen other than HomeActivity.
        val home = AppRunner.signIn("standin@example.com") as HomeActivity
        home.goToInsuranceTab()
        val tab = home.supportFragmentManager.fragments.first { it is InsuranceQuoteFragment }.view!!
        val list = tab.findViewById<RecyclerView>(R.id.recycler)
        // The adapter is only set once the policy data has loaded, so nothing below can run
        // against an empty list.
        waitFor { list.adapter != null }
        assertTrue(tab.findViewById<View>(R.id.container_invoices).isShown)
        assertEquals("Omnium per km", tab.findViewById<TextView>(R.id.tv_info_title).text.toString())
        // Row 0 is created and bound directly through the adapter, so the click below does not
        // depend on the RecyclerView having laid out its children.
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val row = adapter.createViewHolder(list, adapter.getItemViewType(0))
        adapter.bindViewHolder(row, 0)
        row.itemView.findViewById<View>(R.id.container).performClick()
        // The PDF intent may only start after the server replies, so the check is repeated until
        // it appears.
        var pdf: Intent? = null
        waitFor {
            // generateSequence drains the started-activity queue until it returns null.
            // firstOrNull keeps the first intent typed application/pdf, and any earlier intents
            // are consumed and dropped.
            pdf = generateSequence { shadowOf(home).nextStartedActivity }.firstOrNull { it.type == "application/pdf" }
            pdf != null
        }
        assertEquals(Intent.ACTION_VIEW, pdf!!.action)
    }

    // The policy details screen from the insurance tab shows the policy number and car.
    @Test
    fun policyDetailsShowPolicy() {
        val home = AppRunner.signIn("standin@example.com") as HomeActivity
        home.goToInsuranceTab()
        val tab = home.supportFragmentManager.fragments.first { it is InsuranceQuoteFragment }.view!!
        val details = tab.findViewById<View>(R.id.container_policy_details)
        // Clicking before a listener is attached would do nothing, so the test waits for the view
        // to be both shown and clickable.
        waitFor { details.isShown && details.hasOnClickListeners() }
        details.performClick()
        val shown = AppRunner.follow(home, 10000, InsuranceDetailsActivity::class.java)
        // Collects every visible text on the details screen. The assertions print the whole list
        // on failure to show what was there instead.
        val texts = air.be.mobly.goapp.Screens.visibleTexts(shown.window.decorView)
        assertTrue(texts.toString(), texts.contains("PAY-2024-0001"))
        assertTrue(texts.toString(), texts.contains("Volkswagen, Golf"))
    }

    // A photo taken with the camera, then one picked from the library, is uploaded to the profile; then it is deleted.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun changeAndDeleteProfilePhoto() {
        val home = AppRunner.signIn("standin@example.com") as HomeActivity
        // Both permissions are granted up front, so neither the camera nor the library path stops
        // at a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        home.goToProfile()
        AppRunner.run(500)
        val placeholder = home.window.decorView.findViewById<View>(R.id.car_placeholder)
        waitFor { placeholder.isShown }
        // The same JsonObject from the store is read in every waitFor below, so those checks rely
        // on the store updating this object in place.
        val user = StandInServer.get()!!.store().user("standin@example.com")
        // Two rounds: dialog item 0 goes through the camera (checked by ACTION_IMAGE_CAPTURE) with
        // a 2000×1500 photo, and item 1 goes through the library (ACTION_GET_CONTENT) with a
        // 640×480 photo.
        for ((source, size) in listOf(0 to Pair(2000, 1500), 1 to Pair(640, 480))) {
            // The version is read before each round and counts as 0 while absent. A round passes
            // when it rises by one, so it goes 0 → 1, then 1 → 2.
            val version = if (user.has("_picture_version")) user.get("_picture_version").asInt else 0
            placeholder.performClick()
            AppRunner.run(300)
            // The photo sheet is the DialogFragment tagged "dialog" (see photoSheet).
            photoSheet(home).view!!.findViewById<View>(R.id.llChangePhoto).performClick()
            AppRunner.run(300)
            (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, source, source.toLong())
            AppRunner.run(300)
            // Home starts ImagePickerActivity for a result. The test opens that intent itself so
            // it can play the picker's own part.
            val pickerIntent = shadowOf(home).nextStartedActivityForResult
            assertEquals(ImagePickerActivity::class.java.name, pickerIntent.intent.component!!.className)
            val picker = AppRunner.open(pickerIntent.intent)
            val pick = shadowOf(picker).nextStartedActivityForResult
            if (source == 0) {
                assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, pick.intent.action)
                // The camera path writes the JPEG into the URI the picker put in EXTRA_OUTPUT, and
                // then returns OK with no data intent.
                val output = pick.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
                app.contentResolver.openOutputStream(output)!!.use { photo(size).compress(Bitmap.CompressFormat.JPEG, 90, it) }
                shadowOf(picker).receiveResult(pick.intent, Activity.RESULT_OK, null)
            } else {
                assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
                // The library path writes the JPEG to the cache directory and returns it as the
                // data URI of the result.
                val file = File(app.cacheDir, "gallery.jpg")
                FileOutputStream(file).use { photo(size).compress(Bitmap.CompressFormat.JPEG, 90, it) }
                shadowOf(picker).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
            }
            // The picker's result code and intent are passed back to home as the result of the
            // original picker request.
            val result = shadowOf(picker)
            assertEquals(Activity.RESULT_OK, result.resultCode)
            shadowOf(home).receiveResult(pickerIntent.intent, Activity.RESULT_OK, result.resultIntent)
            // Waits until the server has stored this upload.
            waitFor { user.has("_picture_version") && user.get("_picture_version").asInt == version + 1 }
        }

        // Deleting reopens the same sheet, chooses delete and confirms with the dialog's positive
        // button.
        placeholder.performClick()
        AppRunner.run(300)
        photoSheet(home).view!!.findViewById<View>(R.id.llDeletePhoto).performClick()
        AppRunner.run(300)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The photo counts as deleted once the server user has no _picture field.
        waitFor { !user.has("_picture") }
    }

    // Year, brand and model pickers, then Search shows where the OBD port is.
    @Test
    fun findPortShowsLocation() {
        AppRunner.signIn("standin@example.com")
        val screen = AppRunner.open(Intent(app, FindPortActivity::class.java))
        // The year picker is confirmed with its positive button without changing the selection, so
        // it keeps whatever year it preselects.
        openPicker(screen, R.id.et_year).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppRunner.run(200)
        pick(screen, R.id.et_car_brand, "Volkswagen")
        pick(screen, R.id.et_car_model, "Golf")
        screen.findViewById<View>(R.id.btn_search).performClick()
        val notes = screen.findViewById<TextView>(R.id.tv_odb_location)
        // The location text stays empty until the server's answer arrives.
        waitFor { notes.text.isNotEmpty() }
        assertEquals("Trek het klepje naar je toe.", notes.text.toString())
        // After a result is shown, the same Search button moves on to AddDongleStep2QRActivity.
        // Only the last part of the class name is compared.
        screen.findViewById<View>(R.id.btn_search).performClick()
        assertEquals("AddDongleStep2QRActivity", shadowOf(screen).nextStartedActivity.component!!.shortClassName.substringAfterLast('.'))
        screen.findViewById<View>(R.id.tv_cant_find).performClick()
        assertEquals(FindPortWebViewActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    // Check: the model picker asks for a brand first.
    @Test
    fun findPortModelBeforeBrandAsksForBrand() {
        AppRunner.signIn("standin@example.com")
        val screen = AppRunner.open(Intent(app, FindPortActivity::class.java))
        // Tapping the model field before any brand is chosen should show a snackbar instead of a
        // picker.
        screen.findViewById<View>(R.id.et_car_model).performClick()
        AppRunner.run(300)
        val snack = screen.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        assertEquals("Please select a car brand first", snack.text.toString())
    }

    // Check: Search with empty fields asks nothing of the server and shows no result.
    @Test
    fun findPortSearchNeedsAllFields() {
        AppRunner.signIn("standin@example.com")
        val screen = AppRunner.open(Intent(app, FindPortActivity::class.java))
        // With no year, brand or model chosen, Search is tapped and the app runs for a second to
        // let any request finish.
        screen.findViewById<View>(R.id.btn_search).performClick()
        AppRunner.run(1000)
        // The location text stays empty and the "can't find" link stays visible.
        assertEquals("", screen.findViewById<TextView>(R.id.tv_odb_location).text.toString())
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.tv_cant_find).visibility)
    }

    /**
     * Finds the photo sheet by its "dialog" tag. The casts fail the test if the activity or the
     * fragment is of another type.
     */
    private fun photoSheet(home: Activity) =
        (home as AppCompatActivity).supportFragmentManager.findFragmentByTag("dialog") as DialogFragment

    /**
     * A bitmap of the given width and height filled with one colour, so it can be compressed to a
     * real JPEG.
     */
    private fun photo(size: Pair<Int, Int>): Bitmap =
        Bitmap.createBitmap(size.first, size.second, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFF00ACC2.toInt()) }

    private fun pick(screen: Activity, field: Int, title: String) {
        // Opens the picker for the field and reads its items as strings, so an item can be found
        // by its shown title.
        val list = openPicker(screen, field).listView
        val items = (0 until list.adapter.count).map { list.adapter.getItem(it).toString() }
        val index = items.indexOf(title)
        // On failure, the message lists every item the picker offered.
        assertTrue("$title in $items", index >= 0)
        // The click passes a freshly inflated row view for the matching index, as a real tap on
        // that row would.
        list.performItemClick(list.adapter.getView(index, null, list), index, index.toLong())
        AppRunner.run(200)
    }

    private fun openPicker(screen: Activity, field: Int): AlertDialog {
        // Remembers the previous dialog, so the wait only ends on a new one that is actually
        // showing.
        val before = ShadowDialog.getLatestDialog()
        screen.findViewById<View>(field).performClick()
        waitFor { ShadowDialog.getLatestDialog().let { it != null && it != before && it.isShowing } }
        val dialog = ShadowDialog.getLatestDialog()
        // If the new dialog is not an AlertDialog, the failure message lists its visible texts.
        assertTrue(air.be.mobly.goapp.Screens.visibleTexts(dialog.window!!.decorView).toString(), dialog is AlertDialog)
        return dialog as AlertDialog
    }

    private fun waitFor(condition: () -> Boolean) {
        // Gives up after 60 seconds and fails with "timed out". The app runs in 100 ms steps
        // between checks.
        val end = System.currentTimeMillis() + 60000
        while (!condition()) {
            if (System.currentTimeMillis() > end) fail("timed out")
            AppRunner.run(100)
        }
    }
}
