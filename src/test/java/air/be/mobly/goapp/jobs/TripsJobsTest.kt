/*
 * Drives the app's trip and statistics screens under Robolectric by signing in, selecting tabs and
 * tapping real views, then checks either the JSON records in StandInServer's store or the texts
 * shown on screen. setUp starts the server and resets the store before every test, so edits one
 * test makes to policies, dongles, trips or categories do not reach the next. Most steps follow
 * one pattern: act on a view, then poll with waitFor until the app's result appears in the UI or
 * the store. Expected counts and distances are computed from the same store records the app loads,
 * filtered by owner and source, rather than written as constants.
 */
package air.be.mobly.goapp.jobs

import air.be.mobly.goapp.AppRunner
import air.be.mobly.goapp.R
import air.be.mobly.goapp.Screens
import air.be.mobly.goapp.activities.HomeActivity
import air.be.mobly.goapp.activities.TripDetailsActivity
import air.be.mobly.goapp.activities.trips.ExportTripsActivity
import air.be.mobly.goapp.activities.trips.ExportTripsSuccessActivity
import air.be.mobly.goapp.activities.trips.StartTripActivity
import air.be.mobly.goapp.adapters.TripsAdapter
import air.be.mobly.goapp.fragments.CarTripsFragment
import air.be.mobly.goapp.fragments.DortelorTripsFragment
import air.be.mobly.goapp.fragments.NoTripsFragment
import air.be.mobly.goapp.fragments.OtherTripsFragment
import air.be.mobly.goapp.fragments.ProfileFragment
import air.be.mobly.goapp.fragments.TripsBaseFragment
import air.be.mobly.goapp.fragments.graph_fragments.MonthlyChartFragment
import air.be.mobly.goapp.fragments.graph_fragments.WeeklyChartFragment
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.server.StandInServer

/** Trips and driving statistics, run from sign-in through the app's own screens. */
@RunWith(RobolectricTestRunner::class)
class TripsJobsTest {
    /**
     * A getter, so every read asks RuntimeEnvironment for the application of the test now running
     * instead of keeping one from an earlier test.
     */
    private val context get() = RuntimeEnvironment.getApplication()
    /**
     * Also a getter: tests write into this store before signing in to shape what the app loads,
     * and read it afterwards to see what the app sent.
     */
    private val store get() = StandInServer.get().store()

    @Before
    fun setUp() {
        // The server is started before the reset so that the reset acts on the store that the
        // running server serves.
        AppRunner.startServer()
        store.reset()
    }

    /**
     * Polls cond and, while it is false, hands control to AppRunner.run(200) before checking
     * again, failing with a message naming what once 40000 ms of wall-clock time have passed; if
     * cond already holds, it returns at once without running anything, and if it turns true on the
     * third check, two runs of 200 have happened.
     */
    private fun waitFor(what: String, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 40000
        while (!cond()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            AppRunner.run(200)
        }
    }

    /**
     * Maps the email to the user's sub, then keeps the trips whose _owner is that sub and whose
     * _source matches; the tests pass "dongle" for the car list and "sdk" for the other-mobility
     * list.
     */
    private fun trips(email: String, source: String): List<JsonObject> {
        val sub = store.user(email)["sub"].asString
        return store.trips().filter { it["_owner"].asString == sub && it["_source"].asString == source }
    }

    /**
     * Reads the live store on every call, so a poll built on it sees the server's later updates;
     * first throws when no trip has that id.
     */
    private fun trip(id: Int): JsonObject = store.trips().first { it["id"].asInt == id }

    /** Signs in as standin@example.com and opens the Trips tab, up to the car trips list. */
    private fun tripsTab(): HomeActivity {
        val home = AppRunner.signIn("standin@example.com") as HomeActivity
        home.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        // carTrips gives null until the fragment is attached, and the ?. lets this poll keep
        // waiting instead of throwing.
        waitFor("car trips") { carTrips(home)?.adapter != null }
        return home
    }

    /**
     * firstOrNull, not first, because tripsTab polls this before the fragment exists.
     */
    private fun carTrips(home: HomeActivity) =
        home.supportFragmentManager.fragments.filterIsInstance<CarTripsFragment>().firstOrNull()

    /**
     * Uses first, which throws when no TripsBaseFragment is attached; every caller reaches it only
     * after tripsTab has opened the trips tab.
     */
    private fun base(home: HomeActivity) = home.supportFragmentManager.fragments.filterIsInstance<TripsBaseFragment>().first()

    /**
     * Runs the app for 200 first, then forces a measure and layout at exactly 1080 by 4000 pixels
     * so holders for positions that fit in that height are bound before the lookup; a position
     * outside that height gives null and the !! throws.
     */
    private fun row(recycler: RecyclerView, position: Int): View {
        AppRunner.run(200)
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 1080, 4000)
        return recycler.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * reified T lets both the is-check and the class name used in the timeout message work at
     * runtime; waits until some fragment of type T has its view, then returns the last T in the
     * fragment list.
     */
    private inline fun <reified T : DialogFragment> shown(home: HomeActivity): T {
        waitFor(T::class.java.simpleName) { home.supportFragmentManager.fragments.any { it is T && it.view != null } }
        return home.supportFragmentManager.fragments.filterIsInstance<T>().last()
    }

    /**
     * Takes the latest AlertDialog, finds the first list item whose toString equals label exactly,
     * which is why callers trim their string resources, and clicks it through the ListView; first
     * throws when no item matches.
     */
    private fun pick(label: String) {
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val list = dialog.listView
        val index = (0 until list.adapter.count).first { list.adapter.getItem(it).toString() == label }
        list.performItemClick(list.adapter.getView(index, null, list), index, index.toLong())
        AppRunner.run(300)
    }

    // The car list shows the dongle trips, the category filter narrows it, "other" shows the phone's trips.
    @Test
    fun browseCarTripsFilterByCategoryAndSwitchToOtherMobility() {
        val home = tripsTab()
        val car = carTrips(home)!!
        val dongle = trips("standin@example.com", "dongle")
        // The first page holds at most 15 trips, so with 40 dongle trips the list shows 15 and
        // with 9 it shows 9.
        assertEquals(minOf(15, dongle.size), car.adapter!!.itemCount)

        // Opens the category chooser of the shared trips header, then picks the business label in
        // its dialog.
        base(home).binding.containerCategory.performClick()
        pick(context.getString(R.string.trips_business_category).trim())
        val shown = (car.binding.recycler.adapter as TripsAdapter).items
        // isNotEmpty is needed because all is true on an empty list, which would let an empty
        // result pass.
        assertTrue(shown.isNotEmpty() && shown.all { it.category == "BUSINESS" })

        base(home).binding.btnOther.performClick()
        // The other-mobility list fills later, so this waits for its adapter before counting; it
        // is capped at 15 like the car list.
        waitFor("other trips") { home.supportFragmentManager.fragments.any { it is OtherTripsFragment && it.adapter != null } }
        val other = home.supportFragmentManager.fragments.filterIsInstance<OtherTripsFragment>().first()
        assertEquals(minOf(15, trips("standin@example.com", "sdk").size), other.adapter!!.itemCount)
    }

    // Scrolling to the end of the car list pages on to the next 15 trips, also after a page failed offline.
    @Test
    @Config(qualifiers = "w400dp-h1600dp")
    fun carTripsPageOnAtTheEnd() {
        val home = tripsTab()
        val car = carTrips(home)!!
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val online = connectivity.activeNetworkInfo
        // With no active network the scroll to the end below asks for the next page while offline.
        Shadows.shadowOf(connectivity).setActiveNetworkInfo(null)
        car.binding.recycler.scrollToPosition(car.adapter!!.itemCount - 1)
        AppRunner.run(1000)
        // The saved network is put back before scrolling away and back to the end, so the second
        // attempt at the same page can reach the server.
        Shadows.shadowOf(connectivity).setActiveNetworkInfo(online)
        car.binding.recycler.scrollToPosition(0)
        AppRunner.run(300)
        car.binding.recycler.scrollToPosition(car.adapter!!.itemCount - 1)
        val all = trips("standin@example.com", "dongle").size
        // Two pages give at most 30 rows; with 22 dongle trips the wait ends at 22.
        waitFor("second page") { (car.binding.recycler.adapter as TripsAdapter).itemCount == minOf(30, all) }
    }

    // A fixed-price insured user without dongle gets the timeline of all trips, filtered by transport type.
    @Test
    fun timelineWithoutDongleFiltersByTransportType() {
        val sub = store.user("standin@example.com")["sub"].asString
        // Every policy is set to FIXED and the user's dongles are removed below, the two
        // conditions under which the timeline screen appears instead of the car list.
        store.data().getAsJsonArray("policies").forEach { it.asJsonObject.addProperty("insurance_type", "FIXED") }
        // The ?. keeps dongles without an _owner field, since null never equals sub.
        store.dongles().removeIf { it["_owner"]?.asString == sub }
        val home = AppRunner.signIn("standin@example.com") as HomeActivity
        home.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        // Two separate waits: one until the recycler has an adapter, then one until it has a
        // laid-out height, which row needs before it measures rows.
        waitFor("timeline") { home.supportFragmentManager.fragments.any { it is DortelorTripsFragment && it.binding.recycler.adapter != null } }
        waitFor("timeline height") { home.supportFragmentManager.fragments.any { it is DortelorTripsFragment && it.binding.recycler.height > 0 } }
        val timeline = home.supportFragmentManager.fragments.filterIsInstance<DortelorTripsFragment>().first()
        timeline.binding.containerType.performClick()
        pick(context.getString(R.string.trip_type_train).trim())
        // The expected count is the train trips among the user's phone trips, since the timeline
        // filter works on mode.
        val trains = trips("standin@example.com", "sdk").filter { it["mode"].asString == "train" }.size
        // The timeline adapter holds groups, so their items are flattened before counting; the
        // wait ends only when the count matches and every item is a train.
        waitFor("train trips") { timeline.dortelorItemsForAdapter.flatMap { it.items }.let { t -> t.size == trains && t.all { it.mode == "train" } } }
        // the day header and its trips wrap their content, so the list holds more than one row
        for (position in 0..1) assertTrue(row(timeline.binding.recycler, position).height in 1 until 2000)
    }

    // Tapping a trip opens its details with the distance the server stored.
    @Test
    fun tripRowOpensDetailsWithDistanceAndDuration() {
        val home = tripsTab()
        val car = carTrips(home)!!
        // The first trip is read before the tap so its id can be matched with the store record
        // afterwards.
        val item = car.adapter!!.getItem(0)!!
        row(car.binding.recycler, 0).performClick()
        val details = AppRunner.follow(home, 30000, TripDetailsActivity::class.java) as TripDetailsActivity
        val km = details.findViewById<TextView>(R.id.tv_trip_km)
        waitFor("trip details") { km.text.isNotEmpty() }
        val distance = trip(item.id).get("distance").asDouble
        // Commas become dots so a locale decimal comma still matches, e.g. "12,5 km" becomes "12.5
        // km", which starts with the stored 12.5.
        assertTrue(km.text.toString(), km.text.toString().replace(',', '.').startsWith(distance.toString()))
    }

    // One trip's category set through the icon's picker is stored by the server.
    @Test
    fun setCategoryOfOneTrip() {
        val home = tripsTab()
        val car = carTrips(home)!!
        val id = car.adapter!!.getItem(0)!!.id
        // Tapping the row's icon, not the row, opens the category picker for that single trip.
        row(car.binding.recycler, 0).findViewById<View>(R.id.iv_trip_icon).performClick()
        val picker = shown<air.be.mobly.goapp.viewUtils.dialog.SetTripCategoryDialogView>(home)
        picker.requireView().findViewById<View>(R.id.container_personal).performClick()
        (picker.requireView().findViewById<ViewGroup>(R.id.rl_buttons_container)).getChildAt(1).performClick()
        // PRIVATE is what the server stores after the personal option is chosen and the second
        // button of the picker's button row is clicked.
        waitFor("category stored") { trip(id)["category"]?.asString == "PRIVATE" }
    }

    // All trips selected in selection mode get the category at once.
    @Test
    fun setCategoryOfSelectedTrips() {
        val home = tripsTab()
        val base = base(home)
        // The edit icon opens the trips menu, whose edit entry switches the list into selection
        // mode before select-all is used.
        base.binding.ivEdit.performClick()
        val menu = shown<air.be.mobly.goapp.viewUtils.dialog.TripsMenuDialog>(home)
        menu.requireView().findViewById<View>(R.id.container_edit_trips).performClick()
        AppRunner.run(300)
        base.binding.ivSelectAll.performClick()
        // The ids are read after select-all so they are the trips the category is applied to.
        val ids = carTrips(home)!!.adapter!!.items.map { it.id }
        base.binding.tvSelectCategory.performClick()
        val picker = shown<air.be.mobly.goapp.viewUtils.dialog.SetTripCategoryDialogView>(home)
        picker.requireView().findViewById<View>(R.id.container_personal).performClick()
        (picker.requireView().findViewById<ViewGroup>(R.id.rl_buttons_container)).getChildAt(1).performClick()
        // ids.size > 1 makes sure more than one trip was changed at once, not just a single one.
        waitFor("categories stored") { ids.size > 1 && ids.all { trip(it)["category"]?.asString == "PRIVATE" } }
    }

    // Input check: choosing a category with no trip selected shows error_select_trip_category.
    @Test
    fun selectCategoryWithoutSelectedTripsShowsError() {
        val home = tripsTab()
        val base = base(home)
        base.binding.ivEdit.performClick()
        shown<air.be.mobly.goapp.viewUtils.dialog.TripsMenuDialog>(home).requireView()
            .findViewById<View>(R.id.container_edit_trips).performClick()
        AppRunner.run(300)
        // Select-all is skipped here, so no trip is selected when the category is asked for.
        base.binding.tvSelectCategory.performClick()
        val dialog = shown<air.be.mobly.goapp.viewUtils.dialog.MoblyDialogView>(home)
        assertTrue(Screens.visibleTexts(dialog.requireView()).contains(context.getString(R.string.error_select_trip_category)))
    }

    /**
     * Opens the single-trip picker on the first row and follows its add-category entry to the
     * AddNewCategoryDialog, which shown returns through type inference from the return type.
     */
    private fun openAddCategory(home: HomeActivity): air.be.mobly.goapp.viewUtils.dialog.AddNewCategoryDialog {
        val car = carTrips(home)!!
        row(car.binding.recycler, 0).findViewById<View>(R.id.iv_trip_icon).performClick()
        val picker = shown<air.be.mobly.goapp.viewUtils.dialog.SetTripCategoryDialogView>(home)
        picker.requireView().findViewById<View>(R.id.container_add_category).performClick()
        return shown(home)
    }

    // A new own category is saved by the server in the free slot.
    @Test
    fun addOwnCategory() {
        val home = tripsTab()
        // Waits until the store holds the seeded categories, then runs 1000 more so the app has
        // loaded them before the picker opens.
        waitFor("own categories") { store.categories().isNotEmpty() }
        AppRunner.run(1000)
        val add = openAddCategory(home)
        add.requireView().findViewById<TextView>(R.id.et_title).text = "Vakantie"
        add.requireView().findViewById<View>(R.id.btn_save).performClick()
        // Both label and color must match, so a record with the right label in another color does
        // not count.
        waitFor("category stored") { store.categories().any { it["label"].asString == "Vakantie" && it["color"].asString == "CUSTOM2" } }
    }

    /**
     * Runs 1500 first so the custom categories are shown in the picker; findViewById then takes
     * the first edit button inside that container.
     */
    private fun editOwnCategory(home: HomeActivity): air.be.mobly.goapp.viewUtils.dialog.AddNewCategoryDialog {
        AppRunner.run(1500)
        val car = carTrips(home)!!
        row(car.binding.recycler, 0).findViewById<View>(R.id.iv_trip_icon).performClick()
        val picker = shown<air.be.mobly.goapp.viewUtils.dialog.SetTripCategoryDialogView>(home)
        picker.requireView().findViewById<ViewGroup>(R.id.container_custom_categories)
            .findViewById<View>(R.id.tv_edit_custom_category).performClick()
        return shown(home)
    }

    // Renaming the own category "Sport" is stored by the server.
    @Test
    fun renameOwnCategory() {
        val home = tripsTab()
        val edit = editOwnCategory(home)
        edit.requireView().findViewById<TextView>(R.id.et_title).text = "Sportclub"
        edit.requireView().findViewById<View>(R.id.btn_save).performClick()
        // single throws if the store holds more than one category, so a rename that adds a record
        // instead fails here.
        waitFor("label stored") { store.categories().single()["label"].asString == "Sportclub" }
    }

    // Deleting the own category after confirming removes it on the server.
    @Test
    fun deleteOwnCategory() {
        val home = tripsTab()
        editOwnCategory(home).requireView().findViewById<View>(R.id.ll_delete).performClick()
        val confirm = shown<air.be.mobly.goapp.viewUtils.dialog.MoblyDialogView>(home)
        // The second child of the confirm dialog's button row is clicked to confirm the delete.
        confirm.requireView().findViewById<ViewGroup>(R.id.rl_buttons_container).getChildAt(1).performClick()
        waitFor("category deleted") { store.categories().isEmpty() }
    }

    // Input check: a blank title is refused with error_category_title_empty.
    @Test
    fun blankCategoryTitleIsRefused() {
        val home = tripsTab()
        val add = openAddCategory(home)
        // A title of only spaces is entered, which the app refuses just as it refuses an empty
        // one.
        add.requireView().findViewById<TextView>(R.id.et_title).text = "   "
        add.requireView().findViewById<View>(R.id.btn_save).performClick()
        assertEquals(context.getString(R.string.error_category_title_empty), ShadowToast.getTextOfLatestToast())
        // The store still holds its one category, so nothing was saved.
        assertEquals(1, store.categories().size)
    }

    // Confirming a phone-detected trip's mode marks it validated on the server.
    @Test
    fun confirmTransportModeOfPhoneTrip() {
        val home = tripsTab()
        base(home).binding.btnOther.performClick()
        waitFor("other trips") { home.supportFragmentManager.fragments.any { it is OtherTripsFragment && it.adapter != null } }
        val other = home.supportFragmentManager.fragments.filterIsInstance<OtherTripsFragment>().first()
        // The tests need an unvalidated trip among the shown rows; its position and id are taken
        // before the tap.
        val position = other.adapter!!.items.indexOfFirst { !it.validated }
        val id = other.adapter!!.getItem(position)!!.id
        row(other.binding.recycler, position).findViewById<View>(R.id.tv_yes).performClick()
        waitFor("trip validated") { trip(id)["validated"]?.asBoolean == true }
    }

    // "No" on a phone-detected trip opens the transport picker; the chosen mode is stored.
    @Test
    fun correctTransportModeOfPhoneTrip() {
        val home = tripsTab()
        base(home).binding.btnOther.performClick()
        waitFor("other trips") { home.supportFragmentManager.fragments.any { it is OtherTripsFragment && it.adapter != null } }
        val other = home.supportFragmentManager.fragments.filterIsInstance<OtherTripsFragment>().first()
        val position = other.adapter!!.items.indexOfFirst { !it.validated }
        val id = other.adapter!!.getItem(position)!!.id
        row(other.binding.recycler, position).findViewById<View>(R.id.tv_no).performClick()
        val picker = shown<air.be.mobly.goapp.viewUtils.dialog.SelectTripTypeDialog>(home)
        val types = picker.requireView().findViewById<RecyclerView>(R.id.recycler)
        // Waits until the picker's list has bound position 2, whose click the test expects to
        // store the train mode.
        waitFor("transport types") { types.adapter != null && types.findViewHolderForAdapterPosition(2) != null }
        types.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.container_trip_type).performClick()
        picker.requireView().findViewById<View>(R.id.btn_select).performClick()
        // Both the new mode and the validated flag must be stored before the wait ends.
        waitFor("mode stored") { trip(id)["mode"].asString == "train" && trip(id)["validated"].asBoolean }
    }

    /**
     * Opens the export screen through the trips menu, then runs 1000 so its fields are ready
     * before any field is clicked.
     */
    private fun exportScreen(): ExportTripsActivity {
        val home = tripsTab()
        base(home).binding.ivEdit.performClick()
        shown<air.be.mobly.goapp.viewUtils.dialog.TripsMenuDialog>(home).requireView()
            .findViewById<View>(R.id.container_export_trips).performClick()
        val export = AppRunner.follow(home, 30000, ExportTripsActivity::class.java) as ExportTripsActivity
        AppRunner.run(1000)
        return export
    }

    // Exporting last month's trips mails them to the user and shows the success screen.
    @Test
    fun exportLastMonthByMail() {
        val export = exportScreen()
        export.findViewById<View>(R.id.et_period).performClick()
        pick(context.getString(R.string.time_period_month))
        export.findViewById<View>(R.id.btn_next).performClick()
        AppRunner.follow(export, 30000, ExportTripsSuccessActivity::class.java) as ExportTripsSuccessActivity
        // A mail to the user's address and a last export record with more than zero trips must
        // both exist.
        assertTrue(store.mails().any { it["to"]?.asString == "standin@example.com" })
        assertTrue(store.exports().last()["trips"].asInt > 0)
    }

    // Input check: without a period the export is not sent (error_period_empty).
    @Test
    fun exportWithoutPeriodIsRefused() {
        val export = exportScreen()
        export.findViewById<View>(R.id.btn_next).performClick()
        AppRunner.run(500)
        assertTrue(Screens.visibleTexts(export.window.decorView).contains(context.getString(R.string.error_period_empty)))
        // The store has no export record, so nothing was sent to the server.
        assertTrue(store.exports().isEmpty())
    }

    // Check on the server's count: other mobility with a category it has no trips in shows trips_export_empty_parms.
    @Test
    fun exportOfNoTripsShowsEmptyMessage() {
        val export = exportScreen()
        export.findViewById<View>(R.id.et_type).performClick()
        pick(context.getString(R.string.trip_type_other).trim())
        export.findViewById<View>(R.id.et_categories).performClick()
        pick(context.getString(R.string.trips_business_category).trim())
        export.findViewById<View>(R.id.et_period).performClick()
        pick(context.getString(R.string.time_period_7days))
        export.findViewById<View>(R.id.btn_next).performClick()
        // Here an export record does appear, because the empty count comes from the server's
        // answer; the extra 1000 lets the screen show it.
        waitFor("export answer") { store.exports().isNotEmpty() }
        AppRunner.run(1000)
        val texts = Screens.visibleTexts(export.window.decorView)
        assertTrue("$texts ${store.exports()}", texts.contains(context.getString(R.string.trips_export_empty_parms)))
        // No mail was sent to the user, since the export matched no trips.
        assertTrue(store.mails().none { it["to"]?.asString == "standin@example.com" })
    }

    // A premium user without trips sees the start-trip page; its button opens the countdown.
    @Test
    fun startTripCountdownWhenNoTrips() {
        val sub = store.user("standin@example.com")["sub"].asString
        // All of the user's trips are removed before sign-in, so the trips tab shows the page for
        // a user with no trips.
        store.trips().removeIf { it["_owner"].asString == sub }
        val home = AppRunner.signIn("standin@example.com") as HomeActivity
        home.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        AppRunner.run(2000)
        val noTrips = home.supportFragmentManager.fragments.filterIsInstance<NoTripsFragment>().first()
        assertTrue(Screens.visibleTexts(noTrips.requireView()).containsAll(listOf(context.getString(R.string.trips_none_title),
            context.getString(R.string.trips_none_info))))
        noTrips.binding.btnStartTrip.performClick()
        val start = AppRunner.follow(home, 20000, StartTripActivity::class.java)
        val counter = start.findViewById<TextView>(R.id.tv_counter_star_trip)
        // The wait ends once the countdown text, trimmed, reads "1".
        waitFor("countdown") { counter.text.toString().trim() == "1" }
    }

    // The "Me" tab shows today's kilometres and the week chart; "month" shows this month's car totals and chart.
    @Test
    fun meTabShowsDrivingStatistics() {
        val home = AppRunner.signIn("standin@example.com") as HomeActivity
        val tabs = home.findViewById<TabLayout>(R.id.tab_layout)
        // The last tab holds the profile with the driving statistics.
        tabs.getTabAt(tabs.tabCount - 1)!!.select()
        val profile = home.supportFragmentManager.fragments.filterIsInstance<ProfileFragment>().first()
        val car = trips("standin@example.com", "dongle")
        // Sums the distance of the dongle trips whose start_at text begins with the given prefix:
        // a full ISO date of the form yyyy-MM-dd matches one day, and its first seven characters,
        // yyyy-MM, match the whole month.
        fun km(from: String) = car.filter { it["start_at"].asString.startsWith(from) }.sumOf { it["distance"].asDouble }
        val today = java.time.LocalDate.now()
        // DecimalFormat "##.#" keeps at most one decimal, so 12.34 shows as "12.3 km" and 7.0 as
        // "7 km".
        waitFor("today's km") { profile.binding.tvTripKm.text.toString() == java.text.DecimalFormat("##.#").format(km(today.toString())) + " km" }
        waitFor("week chart") { home.supportFragmentManager.fragments.any { it is WeeklyChartFragment } }
        profile.binding.btnMonth.performClick()
        // The month total is rounded to whole kilometres, e.g. 152.6 shows as "153 km".
        waitFor("month totals") { profile.binding.tvTripKmTotal.text.toString() == Math.round(km(today.toString().substring(0, 7))).toString() + " km" }
        val chart = home.supportFragmentManager.fragments.filterIsInstance<MonthlyChartFragment>().single()
        // The month chart's JSON must contain the current month number in quotes, e.g. "5" for
        // month 5.
        assertTrue(chart.jsonString.contains("\"${today.monthValue}\""))
    }
}
