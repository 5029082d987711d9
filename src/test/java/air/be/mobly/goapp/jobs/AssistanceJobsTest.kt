/*
 * Runs the assistance screens end to end under Robolectric, against the in-process server that
 * AppRunner starts, and checks both what the screens show and what the server store records. setUp
 * starts the server, resets its store and signs in. It then drains the activities the sign-in
 * started, so later reads of the started-activity queue see only what a test caused. Navigation
 * goes through next and awaitPayment: they poll the shadow's queue while AppRunner.run advances
 * the app, then open the found intent the way the system would. The dialog helpers act on
 * ShadowDialog.getLatestDialog, so the wanted dialog must be the last one shown.
 */
package air.be.mobly.goapp.jobs

import air.be.mobly.goapp.AppRunner
import air.be.mobly.goapp.MoblyPrefHelper
import air.be.mobly.goapp.R
import air.be.mobly.goapp.Screens
import air.be.mobly.goapp.MoblyFirebaseMessagingSerivce
import air.be.mobly.goapp.activities.HomeActivity
import air.be.mobly.goapp.activities.ActionsActivity
import air.be.mobly.goapp.activities.PaymentWebViewActivity
import air.be.mobly.goapp.fragments.assistance_notif.*
import android.app.NotificationManager
import com.google.firebase.messaging.RemoteMessage
import org.robolectric.Robolectric
import org.json.JSONObject
import air.be.mobly.goapp.activities.assistance.*
import air.be.mobly.goapp.activities.assistance_abroad.*
import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import standin.server.StandInServer
import java.util.Calendar
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class AssistanceJobsTest {

    /**
     * A getter, so each use reads the application of the current Robolectric environment instead
     * of a value captured when the instance was built.
     */
    private val ctx: Context get() = RuntimeEnvironment.getApplication()
    /**
     * Looked up on each use, so the store always comes from whatever server StandInServer.get
     * returns at that moment.
     */
    private val store get() = StandInServer.get().store()

    @Before
    fun setUp() {
        AppRunner.startServer()
        // Clears records left by earlier tests, so the single() calls on demands and orders below
        // count only this test's records.
        store.reset()
        home = AppRunner.signIn("standin@example.com")
        // All the work is in the loop condition: each read removes one queued intent, until the
        // queue is empty.
        while (shadowOf(home).nextStartedActivity != null) Unit
    }

    /**
     * Set in setUp. Tests that open Home themselves declare a local of the same name, which hides
     * this one.
     */
    private lateinit var home: Activity

    /**
     * Polls done and runs the app for 100 ms between checks. It fails with "timed out: what" once
     * ms have passed. If done is already true on the first check, the app is not run at all.
     */
    private fun await(what: String, ms: Long = 30000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + ms
        while (!done()) {
            assertTrue("timed out: $what", System.currentTimeMillis() < end)
            AppRunner.run(100)
        }
    }

    /** Waits for the activity to start another and opens it as the system would. */
    private fun next(from: Activity, ms: Long = 30000): Activity {
        var started: Intent? = null
        await("next screen after ${from.javaClass.simpleName}", ms) {
            // Consumes queued intents until it finds one with an explicit component. Implicit
            // intents before it, such as dial or view intents, are thrown away. Later intents stay
            // queued, because the sequence stops at the first match.
            started = generateSequence { shadowOf(from).nextStartedActivity }.firstOrNull { it.component != null }
            started != null
        }
        // Not null here, because await only returns after the lambda has stored a match.
        return AppRunner.open(started!!)
    }

    /** Waits for the activity to start the payment page for a result; returns that intent. */
    private fun awaitPayment(from: Activity): Intent {
        var pay: Intent? = null
        await("payment page") {
            // Each poll consumes one for-result intent. Intents for screens other than the payment
            // page are dropped while waiting.
            val started = shadowOf(from).nextStartedActivityForResult?.intent
            if (started?.component?.className == PaymentWebViewActivity::class.java.name) pay = started
            pay != null
        }
        return pay!!
    }

    private fun texts(a: Activity) = Screens.visibleTexts(a.window.decorView)

    /**
     * Reads the most recently shown dialog. The !! fails the test if that dialog has no window.
     */
    private fun dialogTexts() = Screens.visibleTexts(ShadowDialog.getLatestDialog().window!!.decorView)

    private fun click(a: Activity, id: Int) {
        a.findViewById<View>(id).performClick()
    }

    private fun clickInDialog(text: String) {
        // Searches depth first for the first TextView whose text equals text exactly. If none
        // matches it yields null, and the !! below then fails the test.
        fun find(v: View): View? = if (v is android.widget.TextView && v.text.toString() == text) v
            else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        find(ShadowDialog.getLatestDialog().window!!.decorView)!!.performClick()
    }

    private fun pickItem(index: Int) {
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val list = dialog.listView as ListView
        // Builds a fresh row view for index and passes it with the index and the adapter's id, the
        // same arguments a tap on that row would give the list.
        list.performItemClick(list.adapter.getView(index, null, list), index, list.adapter.getItemId(index))
    }

    private fun pickDate(a: Activity, field: Int, daysAhead: Int) {
        click(a, field)
        // For example, daysAhead 40 moves today forward 40 days, and Calendar rolls the month and
        // year over as needed.
        val c = Calendar.getInstance().apply { add(Calendar.DATE, daysAhead) }
        val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
        // Calendar.MONTH is zero-based, which is the form updateDate takes, so the value passes
        // through unchanged.
        dialog.updateDate(c[Calendar.YEAR], c[Calendar.MONTH], c[Calendar.DATE])
        dialog.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick()
        AppRunner.run(300)
    }

    /** Safety -> Step1 (product) -> Step2 (driver and car): returns Step2 with its fields filled. */
    private fun openStep2(): Activity {
        val safety = AppRunner.open(Intent(ctx, GetAssistanceSafetyActivity::class.java))
        click(safety, R.id.btn_ok_safe)
        val step1 = next(safety)
        val products = step1.findViewById<RecyclerView>(R.id.rv_products)
        // Waits for both adapter items and laid-out child views, because getChildAt(0) below needs
        // a real view to click.
        await("products") { (products.adapter?.itemCount ?: 0) > 0 && products.childCount > 0 }
        products.getChildAt(0).performClick()
        click(step1, R.id.btn_next)
        val step2 = next(step1)
        val model = step2.findViewById<EditText>(R.id.et_car_model)
        // Gives step 2 time to prefill the car. The brand and model lists are used only when the
        // model field is still empty, and the first entry of each is picked.
        AppRunner.run(1500)
        if (model.text.isEmpty()) {
            click(step2, R.id.et_car_brand)
            // The brand list shows up as an AlertDialog once it has loaded. The model list below
            // is picked without any wait.
            await("brands") { ShadowDialog.getLatestDialog() is AlertDialog }
            pickItem(0)
            click(step2, R.id.et_car_model)
            pickItem(0)
        }
        // The phone number is split into a country code and a local number. Both are filled for
        // every caller of openStep2.
        step2.findViewById<EditText>(R.id.et_phone_code).setText("+32")
        step2.findViewById<EditText>(R.id.et_phone).setText("470123456")
        return step2
    }

    // Roadside assistance in Belgium, from the safety screen (place picked through Places autocomplete)
    // to the payment page; the stand-in
    // payment answers unpaid, so the app's cancel path offers to retry and the demand is never sent.
    @Test
    @Config(shadows = [BrusselsGeocoder::class])
    fun roadsideAssistanceOrdersAndPaymentLeftUnpaidOffersRetry() {
        val step2 = openStep2()
        click(step2, R.id.btn_next)
        // BrusselsGeocoder, set in @Config, makes any position resolve to a Belgian address for
        // this test.
        val step3 = next(step2) as GetAssistanceStep3GmapsActivity
        AppRunner.run(500)
        step3.findViewById<EditText>(R.id.et_location).setText("Naamsestraat")
        val places = step3.presenter.adapter
        // The row at position 1 is bound below, so at least two predictions must have arrived.
        await("place predictions") { places.itemCount > 1 }
        // The row is created and bound by hand inside a throwaway FrameLayout parent, then
        // clicked, rather than tapping a laid-out child of the list.
        val row = places.createViewHolder(FrameLayout(step3), 0)
        places.bindViewHolder(row, 1)
        row.itemView.performClick()
        // The country preference turning "be" shows that the picked place was resolved.
        await("picked place") { MoblyPrefHelper(ctx).country == "be" }
        click(step3, R.id.btn_next)
        val step4 = next(step3)
        // btn_no, then the tyre and parking "yes" answers, are the choices checked later as
        // diagnose_parking and diagnose_sparetire.
        click(step4, R.id.btn_no)
        val step5 = next(step4)
        click(step5, R.id.btn_tire_yes)
        click(step5, R.id.btn_park_yes)
        click(step5, R.id.btn_next)
        val step6 = next(step5)
        assertTrue(step6 is GetAssistanceStep6Activity)
        click(step6, R.id.btn_payment)
        val pay = awaitPayment(step6)

        // The demand already exists, with status DIAGNOSED, by the time the payment page is
        // requested.
        val demand = store.demands().single()
        assertEquals("DIAGNOSED", demand.get("Status").asString)
        // Answered "yes": in a closed parking, with a spare tyre.
        assertEquals(true, demand.get("diagnose_parking").asBoolean)
        assertEquals(true, demand.get("diagnose_sparetire").asBoolean)
        val order = store.orders().single()
        // The order counts as unpaid whether the paid field is missing or false.
        assertTrue(!order.has("paid") || !order.get("paid").asBoolean)

        val payment = AppRunner.open(pay)
        payment.onBackPressed()
        // Robolectric does not pass results between activities by itself, so the payment page's
        // result code is handed to step 6 here.
        shadowOf(step6).receiveResult(pay, shadowOf(payment).resultCode, null)
        AppRunner.run(500)
        assertTrue(dialogTexts().toString(), dialogTexts().contains(ctx.getString(R.string.error_payment_not_completed)))
        // Leaving the payment unpaid does not move the demand past DIAGNOSED.
        assertEquals("DIAGNOSED", store.demands().single().get("Status").asString)
    }

    // Input checks: no product picked (Next shakes), an empty field (Next shakes), an invalid phone, a place
    // that can't be fetched.
    @Test
    fun roadsideAssistanceInputChecks() {
        val step1 = AppRunner.open(Intent(ctx, GetAssistanceStep1Activity::class.java))
        AppRunner.run(1000)
        // With no product picked, Next starts nothing. The assertNull below checks that the
        // started-activity queue is empty.
        click(step1, R.id.btn_next)
        AppRunner.run(300)
        assertNull(shadowOf(step1).nextStartedActivity)

        val step2 = openStep2()
        // An empty name blocks Next, and no demand reaches the store.
        step2.findViewById<EditText>(R.id.et_name).setText("")
        click(step2, R.id.btn_next)
        AppRunner.run(1000)
        assertTrue(store.demands().isEmpty())
        step2.findViewById<EditText>(R.id.et_name).setText("Jan")
        // A two-digit number produces the invalid-phone message while still on step 2.
        step2.findViewById<EditText>(R.id.et_phone).setText("12")
        click(step2, R.id.btn_next)
        AppRunner.run(1000)
        assertTrue(texts(step2).contains(ctx.getString(R.string.error_phone_invalid)))
        assertTrue(store.demands().isEmpty())

        // A picked place that can't be fetched is not left in the field.
        step2.findViewById<EditText>(R.id.et_phone).setText("470123456")
        click(step2, R.id.btn_next)
        val step3 = next(step2) as GetAssistanceStep3GmapsActivity
        step3.findViewById<EditText>(R.id.et_location).setText("Naamsestraat")
        val places = step3.presenter.adapter
        await("place predictions") { places.itemCount > 1 }
        // The server is stopped after the predictions arrive, so fetching details for the picked
        // place fails.
        StandInServer.stop()
        val row = places.createViewHolder(FrameLayout(step3), 0)
        places.bindViewHolder(row, 1)
        row.itemView.performClick()
        await("field emptied") { step3.findViewById<EditText>(R.id.et_location).text.isEmpty() }
    }

    // End: the order sent in Belgium opens Home on the finding-mechanic page (extras the steps set).
    @Test
    fun orderSentOpensFindingMechanicPage() {
        // Opens Home directly with the two extras the assistance steps set when the order is sent.
        val home = AppRunner.open(Intent(ctx, HomeActivity::class.java)
            .putExtra("goToAssistance", true).putExtra("changeWithFindingAssistance", true)) as HomeActivity
        AppRunner.run(1000)
        assertTrue(MoblyPrefHelper(ctx).assistanceInProgress)
        assertTrue(home.supportFragmentManager.fragments.any { it is AssistanceFindingMechanicFragment && it.isVisible })
        assertTrue(texts(home).contains(ctx.getString(R.string.assistance_finding_title)))
    }

    private fun push(vararg data: Pair<String, String>) {
        // setupService creates the messaging service, and onMessageReceived gets a data-only
        // RemoteMessage built from the given pairs.
        Robolectric.setupService(MoblyFirebaseMessagingSerivce::class.java)
            .onMessageReceived(RemoteMessage.Builder("mobly@fcm.googleapis.com").setData(mapOf(*data)).build())
    }

    // The status notification opens Home on "on the way" (intent the notification carries); with the
    // app visible the "done" push swaps in the success page, whose "I'm done" opens the rating.
    @Test
    fun assistanceStatusPushesShowOnTheWayThenDone() {
        // The data extra is a JSON object with Status RUN and EDA 15, which Home shows as the
        // on-the-way page.
        val home = AppRunner.open(Intent(ctx, HomeActivity::class.java)
            .putExtra("data", JSONObject(mapOf("Status" to "RUN", "EDA" to "15")).toString())) as HomeActivity
        AppRunner.run(1000)
        assertTrue(home.supportFragmentManager.fragments.any { it is AssistanceHelpOnWayFragment && it.isVisible })
        assertTrue(texts(home).contains(ctx.getString(R.string.assistance_onway_title)))
        // A CLS status arrives while Home is visible and replaces the page with the success
        // fragment.
        push("Status" to "CLS")
        AppRunner.run(1000)
        val done = home.supportFragmentManager.fragments.single { it is AssistanceSuccessFragment }
        assertTrue(Screens.visibleTexts(done.requireView()).contains(ctx.getString(R.string.assistance_success_title)))
        while (shadowOf(home).nextStartedActivity != null) Unit
        done.requireView().findViewById<View>(R.id.btn_im_done).performClick()
        assertEquals(AssistanceFeedbackActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    // Rate the assistance; the server keeps the rating and comment on the demand.
    @Test
    fun rateAssistanceStoresRating() {
        val sub = store.user("standin@example.com").get("sub").asString
        // The demand is stored with the signed-in user's sub as _owner, and with the assistance id
        // that is put in preferences on the next line.
        store.demands().add(JsonObject().apply { addProperty("assistance_id", "EA900"); addProperty("_owner", sub) })
        MoblyPrefHelper(ctx).assistanceId = "EA900"
        val feedback = AppRunner.open(Intent(ctx, AssistanceFeedbackActivity::class.java))
        click(feedback, R.id.btn_send)
        AppRunner.run(500)
        // Sending without a rating shows this message, and no rating is written to the demand.
        assertTrue(texts(feedback).contains("Assistance rating is required"))
        assertTrue(!store.demands().single().has("rating"))

        click(feedback, R.id.chk_good)
        feedback.findViewById<EditText>(R.id.et_body).setText("Snel geholpen")
        click(feedback, R.id.btn_send)
        await("rating") { store.demands().single().has("rating") }
        // Ticking chk_good is stored as a rating of 4.
        assertEquals(4, store.demands().single().get("rating").asInt)
        assertEquals("Snel geholpen", store.demands().single().get("comment").asString)
        await("closed") { feedback.isFinishing }
    }

    // Accident help dials 112 and calls the accident hotline.
    @Test
    fun accidentHelpCallsHotlineAnd112() {
        // CALL_PHONE is granted so the hotline button can start ACTION_CALL. The 112 button uses
        // ACTION_DIAL.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE)
        val help = AppRunner.open(Intent(ctx, GetHelpActivity::class.java))
        click(help, R.id.tv_112)
        val dial = shadowOf(help).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:112", dial.dataString)
        click(help, R.id.btn_call_hotline)
        val call = shadowOf(help).nextStartedActivity
        assertEquals(Intent.ACTION_CALL, call.action)
        assertEquals("tel:" + ctx.getString(R.string.ea_phone_accident), call.dataString)
    }

    // French motorway: dialing 112 records the call time; for 24 hours the to-do list offers further
    // help, whose "yes" opens the further-assistance page that calls EA abroad.
    @Test
    fun franceFastLaneCalls112ThenFurtherAssistanceFromToDo() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE)
        val error = AppRunner.open(Intent(ctx, GetAssistanceFastLaneErrorFrance::class.java))
        click(error, R.id.btn_call_112)
        assertEquals("tel:112", shadowOf(error).nextStartedActivity.dataString)
        // Dialing 112 stores a non-zero start time. The to-do list uses this time to offer further
        // help.
        assertTrue(MoblyPrefHelper(ctx).franceCall112StartTime > 0)

        val actions = AppRunner.open(Intent(ctx, ActionsActivity::class.java))
        AppRunner.run(500)
        val list = actions.findViewById<RecyclerView>(R.id.recycler)
        val title = ctx.getString(R.string.france_further_dialog_title)
        (0 until list.childCount).map { list.getChildAt(it) }.single { Screens.visibleTexts(it).contains(title) }.performClick()
        AppRunner.run(300)
        clickInDialog(ctx.getString(R.string.general_yes))
        // Follows the screen started by tapping "yes" in the dialog.
        val further = next(actions)
        assertTrue(further is GetAssistanceFastLaneFurtherFrance)
        click(further, R.id.btn_call_ea)
        val call = shadowOf(further).nextStartedActivity
        assertEquals(Intent.ACTION_CALL, call.action)
        assertEquals("tel:" + ctx.getString(R.string.ea_phone_abroad), call.dataString)
    }

    // Abroad cover in three steps; the order is made, the payment left unpaid makes no contract.
    @Test
    fun abroadCoverOrderedAndUnpaidMakesNoContract() {
        // The count is taken before the flow and compared at the end, so contracts already in the
        // store do not matter.
        val contracts = store.abroadContracts().size
        val s1 = AppRunner.open(Intent(ctx, AbroadAssistanceS1Activity::class.java))
        s1.findViewById<EditText>(R.id.et_car_plate).setText("1-ABC-123")
        pickDate(s1, R.id.et_from, 40)
        pickDate(s1, R.id.et_till, 44)
        // The cover from 40 to 44 days ahead is priced and shown with a comma decimal, "12,5".
        assertTrue(texts(s1).toString(), texts(s1).any { it.contains("12,5") })
        click(s1, R.id.btn_next)
        val s3 = next(s1)
        s3.findViewById<EditText>(R.id.et_name).setText("Jan")
        s3.findViewById<EditText>(R.id.et_surname).setText("Peeters")
        s3.findViewById<EditText>(R.id.et_phone_code).setText("+32")
        s3.findViewById<EditText>(R.id.et_phone).setText("470123456")
        click(s3, R.id.chk_terms)
        click(s3, R.id.btn_next)
        val s4 = next(s3)
        click(s4, R.id.btn_insure_me)
        val pay = awaitPayment(s4)
        val order = store.orders().single()
        assertEquals("1-ABC-123", order.getAsJsonObject("abroad").get("plate_number").asString)

        // The page sends the app back without a status: not paid.
        val page = AppRunner.open(pay) as PaymentWebViewActivity
        // Calls the web view client with the return URL carrying only the order id, as if the
        // payment page had redirected back without a status.
        shadowOf(page.webView).webViewClient.shouldOverrideUrlLoading(page.webView,
            PaymentWebViewActivity.RETURN_URL + "?order_id=" + order.get("order_id").asString)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(page).resultCode)
        shadowOf(s4).receiveResult(pay, shadowOf(page).resultCode, shadowOf(page).resultIntent)
        AppRunner.run(1000)
        assertEquals(contracts, store.abroadContracts().size)
        // Consumes every started intent and checks that none of them opens
        // AbroadAssistanceSuccess.
        assertTrue(generateSequence { shadowOf(s4).nextStartedActivity }.none { it.component?.className == AbroadAssistanceSuccess::class.java.name })
    }

    // Input checks: export plate -> dialog; no dates -> shake; start inside a cover -> overlap dialog;
    // S3: terms unticked -> shake; missing field and invalid phone -> snackbars.
    @Test
    fun abroadCoverInputChecks() {
        val s1 = AppRunner.open(Intent(ctx, AbroadAssistanceS1Activity::class.java))
        // This plate format triggers the export-plate dialog instead of going on.
        s1.findViewById<EditText>(R.id.et_car_plate).setText("ZA-12-ABC")
        click(s1, R.id.btn_next)
        AppRunner.run(300)
        assertTrue(dialogTexts().toString(), dialogTexts().contains(ctx.getString(R.string.error_export_license_plate)))
        s1.findViewById<EditText>(R.id.et_car_plate).setText("1-ABC-123")
        click(s1, R.id.btn_next)
        AppRunner.run(300)
        // With no dates picked, Next starts nothing.
        assertNull(shadowOf(s1).nextStartedActivity)
        pickDate(s1, R.id.et_from, 22)
        // Dates 22 to 24 days ahead lead to the overlap dialog, and Next still starts nothing.
        pickDate(s1, R.id.et_till, 24)
        click(s1, R.id.btn_next)
        await("overlap") { dialogTexts().contains(ctx.getString(R.string.abroad_details_overlap)) }
        assertNull(shadowOf(s1).nextStartedActivity)

        // S3 is opened directly, without going through S1.
        val s3 = AppRunner.open(Intent(ctx, AbroadAssistanceS3Activity::class.java))
        s3.findViewById<EditText>(R.id.et_name).setText("")
        click(s3, R.id.btn_next)
        AppRunner.run(300)
        assertNull(shadowOf(s3).nextStartedActivity)
        click(s3, R.id.chk_terms)
        click(s3, R.id.btn_next)
        AppRunner.run(300)
        // Once the terms are ticked, missing fields are reported in a message starting with this
        // text.
        assertTrue(texts(s3).toString(), texts(s3).any { it.startsWith("Please add the following fields") })
        s3.findViewById<EditText>(R.id.et_name).setText("Jan")
        s3.findViewById<EditText>(R.id.et_surname).setText("Peeters")
        s3.findViewById<EditText>(R.id.et_phone_code).setText("+32")
        s3.findViewById<EditText>(R.id.et_phone).setText("12")
        click(s3, R.id.btn_next)
        AppRunner.run(500)
        assertTrue(texts(s3).toString(), texts(s3).contains(ctx.getString(R.string.error_phone_invalid)))
        assertNull(shadowOf(s3).nextStartedActivity)
    }

    /** The device's geocoder answering every position with an address in Brussels. */
    @Implements(Geocoder::class)
    class BrusselsGeocoder {
        /**
         * Stands in for Geocoder.getFromLocation. It returns one fixed address and copies the
         * requested latitude and longitude into it. maxResults is ignored.
         */
        @Implementation
        fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> = listOf(Address(Locale("nl", "BE")).apply {
            countryCode = "BE"; locality = "Brussel"; postalCode = "1000"; thoroughfare = "Grote Markt"; subThoroughfare = "1"
            setAddressLine(0, "Grote Markt 1, 1000 Brussel"); this.latitude = latitude; this.longitude = longitude
        })
    }
}
