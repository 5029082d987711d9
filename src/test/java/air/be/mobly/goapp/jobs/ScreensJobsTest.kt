package air.be.mobly.goapp.jobs

import air.be.mobly.goapp.models.user.User
import com.dbflow5.config.FlowManager
import com.dbflow5.query.SQLite
import com.dbflow5.structure.save
import air.be.mobly.goapp.AppRunner
import air.be.mobly.goapp.MoblyPrefHelper
import air.be.mobly.goapp.R
import air.be.mobly.goapp.activities.ExpensesActivity
import air.be.mobly.goapp.adapters.ExpensesListAdapter
import air.be.mobly.goapp.activities.ExportExpensesActivity
import air.be.mobly.goapp.activities.HomeActivity
import air.be.mobly.goapp.activities.NotificationsActivity
import air.be.mobly.goapp.activities.TripsActivity
import air.be.mobly.goapp.activities.WhatsNewActivity
import air.be.mobly.goapp.activities.NoTripsActivity
import air.be.mobly.goapp.activities.DiagnosticsActivity
import air.be.mobly.goapp.activities.DiagnosticsUpgradeActivity
import air.be.mobly.goapp.Screens
import androidx.viewpager.widget.ViewPager
import air.be.mobly.goapp.activities.assistance.GetAssistanceQuestionsActivity
import air.be.mobly.goapp.activities.assistance.GetHelpActivity
import air.be.mobly.goapp.activities.assistance_abroad.AbroadAssistanceS2Activity
import air.be.mobly.goapp.activities.assistance_abroad.AbroadAssistanceS3Activity
import air.be.mobly.goapp.fragments.MyCarFragment
import air.be.mobly.goapp.fragments.InsuranceFragment
import air.be.mobly.goapp.fragments.DiagnosticsUpgradeFragment
import air.be.mobly.goapp.fragments.DiagnosticsFragment
import air.be.mobly.goapp.fragments.TripsFragment
import air.be.mobly.goapp.models.trips.Trips
import air.be.mobly.goapp.fragments.AbroadAssistanceRequestConfirmed
import air.be.mobly.goapp.viewUtils.dialog.ExpensesDialog
import air.be.mobly.goapp.models.ExpenseItem
import air.be.mobly.goapp.activities.GetContactsActivity
import air.be.mobly.goapp.fragments.SettingsFragment
import air.be.mobly.goapp.activities.SplashActivity
import air.be.mobly.goapp.fragments.DiagnosticsErrorFragment
import air.be.mobly.goapp.models.DialogTypeEnum
import air.be.mobly.goapp.models.car.DongleDTCEvent
import air.be.mobly.goapp.viewUtils.dialog.DialogViewFragment
import air.be.mobly.goapp.viewUtils.dialog.PagerDialogView
import air.be.mobly.goapp.fragments.TripsForFreemium
import air.be.mobly.goapp.activities.AddCrashContactCallback
import air.be.mobly.goapp.viewUtils.dialog.CarCrashDialog
import air.be.mobly.goapp.viewUtils.dialog.MissingCrashContactDialog
import air.be.mobly.goapp.models.trips.SingleTrip
import air.be.mobly.goapp.viewUtils.dialog.MoblyDialogView
import air.be.mobly.goapp.viewUtils.dialog.SetTripCategoryDialogView
import android.view.ViewGroup
import air.be.mobly.goapp.models.notifications.NotificationModel
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.dortelor.sdk.Dortelor
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.server.StandInServer

@RunWith(RobolectricTestRunner::class)
class ScreensJobsTest {
    /**
     * Getters, so each use reads the current test's Application and server.
     */
    private val context get() = RuntimeEnvironment.getApplication()
    private val store get() = StandInServer.get().store()

    @Before
    fun setUp() {
        AppRunner.startServer()
        store.reset()
        // Clears the SDK's static instance, so an instance tied to an earlier test's Application
        // is not reused.
        Dortelor::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    /**
     * Returns true as soon as done() holds, checks once more after the deadline, and returns false
     * instead of failing.
     */
    private fun poll(ms: Long = 30000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            if (done()) return true
            AppRunner.run(100)
        }
        return done()
    }

    private fun home(): HomeActivity {
        val shown = AppRunner.signIn("standin@example.com")
        // Fails with "home shown" if sign-in lands anywhere other than HomeActivity.
        assertTrue("home shown", shown is HomeActivity)
        return shown as HomeActivity
    }

    private fun mine(all: List<JsonObject>): List<JsonObject> {
        val sub = store.user("standin@example.com").get("sub").asString
        // Records with no _owner give null and are left out.
        return all.filter { it.get("_owner")?.asString == sub }
    }

    /**
     * The user's first dongle. first() throws if the user owns none.
     */
    private fun dongle(): JsonObject = mine(store.dongles()).first()

    @Test
    fun myCarFragmentLocksAndUnlocksTheDongle() {
        val home = home()
        val fragment = MyCarFragment()
        // commitNow attaches the fragment synchronously, so its view exists on the next line.
        home.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val switch = fragment.requireView().findViewById<android.widget.CompoundButton>(R.id.sw_dongle)
        // Checking the switch must set locked=true on the server and the local isDongleLocked
        // preference. Unchecking must clear both.
        switch.isChecked = true
        assertTrue("locked on the server", poll { dongle().get("locked")?.asBoolean == true })
        assertTrue(poll { MoblyPrefHelper(context).isDongleLocked })
        switch.isChecked = false
        assertTrue("unlocked on the server", poll { dongle().get("locked")?.asBoolean == false })
        assertTrue(poll { !MoblyPrefHelper(context).isDongleLocked })
    }

    private fun expenses(): FragmentActivity = AppRunner.open(Intent(context, ExpensesActivity::class.java)) as FragmentActivity

    private fun editRoadTaxes(activity: FragmentActivity, amount: String) {
        // Expands the expense list so its RecyclerView holds the rows.
        activity.findViewById<View>(R.id.container_expenses_expand).performClick()
        AppRunner.run(300)
        val recycler = activity.findViewById<RecyclerView>(R.id.recycler)
        val name = context.getString(R.string.expense_roadtaxes_name)
        val adapter = recycler.adapter as ExpensesListAdapter
        val holder = adapter.onCreateViewHolder(recycler, 0)
        // The road taxes row is found by its localized name. A row is created and bound for it
        // directly, without waiting for layout.
        adapter.onBindViewHolder(holder, adapter.items.indexOfFirst { it.itemType == name })
        holder.itemView.findViewById<View>(R.id.tv_edit).performClick()
        AppRunner.run(300)
        // The edit dialog is taken as the last fragment whose view contains a save button.
        val dialog = activity.supportFragmentManager.fragments.last { it.view?.findViewById<View>(R.id.btn_save) != null }
        // The amount goes into the et_title field of that dialog.
        dialog.requireView().findViewById<EditText>(R.id.et_title).setText(amount)
        dialog.requireView().findViewById<View>(R.id.btn_save).performClick()
        AppRunner.run(300)
    }

    @Test
    fun recordsAMonthlyExpenseAndOpensTheExport() {
        val activity = expenses()
        editRoadTaxes(activity, "120")
        // The new amount is stored as the road taxes sum, and the total label shows the formatted
        // result.
        assertEquals("120", MoblyPrefHelper(context).trafficTaxesSum)
        assertEquals("€473", activity.findViewById<TextView>(R.id.tv_car_expenses).text.toString())
        // The edit icon on this screen opens ExportExpensesActivity.
        activity.findViewById<View>(R.id.iv_edit).performClick()
        assertEquals(ExportExpensesActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    // The export's period picker answers the first tap, before any other field is touched.
    @Test
    fun exportPeriodIsPickedFirst() {
        val activity = AppRunner.open(Intent(context, ExportExpensesActivity::class.java))
        activity.findViewById<View>(R.id.et_period).performClick()
        (org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).listView.performItemClick(null, 0, 0)
        assertEquals(context.getString(R.string.time_period_7days), activity.findViewById<TextView>(R.id.et_period).text.toString())
    }

    @Test
    fun blankExpenseAmountIsRefused() {
        // A blank amount made only of spaces must be refused with the empty-title toast.
        editRoadTaxes(expenses(), "  ")
        assertEquals(context.getString(R.string.error_category_title_empty), ShadowToast.getTextOfLatestToast())
        // The stored sum must still parse to zero.
        assertTrue(MoblyPrefHelper(context).trafficTaxesSum.let { it!!.toDouble() == 0.0 })
    }

    @Test
    fun notificationsScreenMarksAllRead() {
        home()
        val intent = Intent(context, NotificationsActivity::class.java)
            .putParcelableArrayListExtra("notifs", arrayListOf<NotificationModel>())
        AppRunner.open(intent)
        assertTrue("read on the server", poll {
            mine(store.notifications()).all { it.get("is_read").asBoolean }
        })
    }

    @Test
    fun tripsScreenSetsTheCategoryOfSelectedTrips() {
        home()
        // An empty trips extra is passed, so the rows come from the screen's own load.
        val activity = AppRunner.open(Intent(context, TripsActivity::class.java)
            .putParcelableArrayListExtra("trips", arrayListOf<SingleTrip>())) as TripsActivity
        // Reading the adapter can throw before it is set, and runCatching counts that as no items.
        assertTrue("trips listed", poll { runCatching { activity.adapter.itemCount }.getOrDefault(0) > 0 })
        // Waits for the list to have a height, so the select-all tap below acts on a laid-out
        // list.
        assertTrue("list has room", poll { activity.findViewById<View>(R.id.recycler).height > 0 })
        activity.findViewById<View>(R.id.iv_select_all).performClick()
        activity.findViewById<View>(R.id.tv_select_category).performClick()
        AppRunner.run(300)
        val dialog = activity.supportFragmentManager.fragments.first { it is SetTripCategoryDialogView }.requireView()
        dialog.findViewById<View>(R.id.container_business).performClick()
        // The second child of the button container confirms the business category.
        dialog.findViewById<ViewGroup>(R.id.rl_buttons_container).getChildAt(1).performClick()
        // The ids are read from every adapter item, all selected by select-all, and each must
        // become BUSINESS on the server.
        val ids = activity.adapter.items.map { it.id.toString() }
        assertTrue("categorised on the server", poll {
            mine(store.trips()).filter { it.get("id").asString in ids }.all { it.get("category")?.asString == "BUSINESS" }
        })
    }

    @Test
    fun abroadQuestionsLeadToTheNextStep() {
        val activity = AppRunner.open(Intent(context, AbroadAssistanceS2Activity::class.java))
        // Next with the default answers leads on to step three.
        activity.findViewById<View>(R.id.btn_next).performClick()
        assertEquals(AbroadAssistanceS3Activity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun abroadQuestionAnsweredNoEndsTheFlow() {
        val activity = AppRunner.open(Intent(context, AbroadAssistanceS2Activity::class.java)) as FragmentActivity
        // Answering "not covered" must show a MoblyDialogView instead of a next step.
        activity.findViewById<View>(R.id.btn_covered_no).performClick()
        AppRunner.run(300)
        assertTrue(activity.supportFragmentManager.fragments.any { it is MoblyDialogView })
    }

    @Test
    fun assistanceQuestionsRouteAnAccidentToHelp() {
        val activity = AppRunner.open(Intent(context, GetAssistanceQuestionsActivity::class.java))
        // Next with no situation chosen starts nothing. After choosing accident, it opens
        // GetHelpActivity.
        activity.findViewById<View>(R.id.btn_next).performClick()
        assertEquals(null, shadowOf(activity).nextStartedActivity)
        activity.findViewById<View>(R.id.container_accident).performClick()
        activity.findViewById<View>(R.id.btn_next).performClick()
        assertEquals(GetHelpActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun whatsNewStepsThroughItsPagesAndCloses() {
        home()
        val activity = AppRunner.open(Intent(context, WhatsNewActivity::class.java))
        val pages = activity.findViewById<ViewPager>(R.id.pager).adapter!!.count
        assertTrue(pages > 0)
        // With only one page, that page must show the profile title.
        assertTrue(Screens.visibleTexts(activity.window.decorView).contains(context.getString(R.string.whatsnew_profile_title)) || pages > 1)
        // One Next tap per page must finish the screen.
        repeat(pages) { activity.findViewById<View>(R.id.tv_next).performClick() }
        assertTrue(activity.isFinishing)
    }

    @Test
    fun whatsNewClosesFromTheLastPageReachedBySwiping() {
        home()
        val user = SQLite.select().from(User::class).queryList(FlowManager.getDatabaseForTable(User::class.java))[0]
        // Setting hasClassicInsurance on the local User before the screen opens lets it build its
        // pages with that flag.
        user.hasClassicInsurance = 1
        user.save()
        val activity = AppRunner.open(Intent(context, WhatsNewActivity::class.java))
        val pager = activity.findViewById<ViewPager>(R.id.pager)
        // Jumping straight to the last page stands in for swiping. One Next tap there must finish
        // the screen.
        pager.currentItem = pager.adapter!!.count - 1
        activity.findViewById<View>(R.id.tv_next).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun noTripsScreenShowsItsMessage() {
        val activity = AppRunner.open(Intent(context, NoTripsActivity::class.java))
        assertTrue(Screens.visibleTexts(activity.window.decorView).contains(context.getString(R.string.trips_title)))
    }

    private fun host(fragment: androidx.fragment.app.Fragment): FragmentActivity {
        // NoTripsActivity serves only as a host. The fragment is committed synchronously over its
        // content view.
        val activity = AppRunner.open(Intent(context, NoTripsActivity::class.java)) as FragmentActivity
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity
    }

    @Test
    fun insuranceFragmentOpensTheQuotePage() {
        val fragment = InsuranceFragment.newInstance()
        val activity = host(fragment)
        fragment.requireView().findViewById<View>(R.id.btn_get_quote).performClick()
        // The quote button must open the insurance_url string as the intent's data.
        assertEquals(context.getString(R.string.insurance_url), shadowOf(activity).nextStartedActivity.data.toString())
    }

    @Test
    fun diagnosticsUpgradeFragmentOpensTheUpgradePage() {
        val fragment = DiagnosticsUpgradeFragment.newInstance()
        val activity = host(fragment)
        fragment.requireView().findViewById<View>(R.id.btn_upgrade).performClick()
        assertEquals(context.getString(R.string.upgrade_url), shadowOf(activity).nextStartedActivity.data.toString())
        // DiagnosticsUpgradeActivity must also show its upgrade button.
        assertTrue(AppRunner.open(Intent(context, DiagnosticsUpgradeActivity::class.java)).findViewById<View>(R.id.btn_upgrade).isShown)
    }

    @Test
    fun tripsForFreemiumOpensTheUpgradePage() {
        val fragment: TripsForFreemium = TripsForFreemium.newInstance()
        val activity = host(fragment)
        fragment.requireView().findViewById<View>(R.id.btn_upgrade).performClick()
        assertEquals(context.getString(R.string.upgrade_url), shadowOf(activity).nextStartedActivity.data.toString())
    }

    @Test
    fun diagnosticsFragmentShowsTheLastCheck() {
        val fragment = DiagnosticsFragment.newInstance()
        host(fragment)
        // Today's date in dd/MM/yyyy, using the default locale and time zone, must appear in the
        // last-check text.
        val day = java.text.SimpleDateFormat("dd/MM/yyyy").format(java.util.Date())
        assertTrue(fragment.binding.tvLastCheck.text.contains(day))
        val healthy = AppRunner.open(Intent(context, DiagnosticsActivity::class.java))
        // The standalone diagnostics screen must show the healthy title and its own last-check
        // text.
        assertTrue(Screens.visibleTexts(healthy.window.decorView).containsAll(listOf(context.getString(R.string.diagnostics_healthy_title),
            healthy.findViewById<TextView>(R.id.tv_last_check).text.toString())))
    }

    @Test
    fun carCrashDialogYesCallsItsCallback() {
        val activity = AppRunner.open(Intent(context, NoTripsActivity::class.java)) as FragmentActivity
        var yes = false
        val dialog = CarCrashDialog()
        // Only onYesClicked is overridden; the Yes button must reach it.
        dialog.setOnClickCallback(object : CarCrashDialog.OnClickCallback {
            override fun onYesClicked() { yes = true }
        })
        dialog.show(activity.supportFragmentManager, "")
        AppRunner.run(300)
        dialog.requireView().findViewById<View>(R.id.btn_yes).performClick()
        assertTrue(yes)
    }

    @Test
    fun missingCrashContactDialogDontAskIsRemembered() {
        val home = home()
        val dialog = MissingCrashContactDialog()
        // The callback is given the home activity and a reference to the dialog it handles.
        dialog.setOnClickCallback(AddCrashContactCallback().apply { activity = home; missingDialogRef = dialog })
        dialog.show(home.supportFragmentManager, "")
        AppRunner.run(300)
        // "Don't ask" must be remembered in the dontShowMissingCrashContact preference.
        dialog.requireView().findViewById<View>(R.id.btn_dont_ask).performClick()
        assertTrue(MoblyPrefHelper(context).dontShowMissingCrashContact)
    }

    @Test
    fun diagnosticsErrorFragmentListsTheCodes() {
        val events = arrayListOf(DongleDTCEvent().apply { dtcCode = "P0301" }, DongleDTCEvent().apply { dtcCode = "P0420" })
        val fragment = DiagnosticsErrorFragment.newInstance(events)
        host(fragment)
        // With two codes, the title is the issues string formatted with 2, and the list holds two
        // rows.
        assertEquals(String.format(context.getString(R.string.diagnostics_issues_title), 2), fragment.binding.tvTitle.text.toString())
        assertEquals(2, fragment.binding.rvErrors.adapter!!.itemCount)
    }

    @Test
    fun pagerDialogShowsADialogPageWhoseButtonsCallBack() {
        val activity = AppRunner.open(Intent(context, NoTripsActivity::class.java)) as FragmentActivity
        var right = false
        // A LEZ-type dialog page with short texts. Its right button must reach onRightButtonClick
        // through the pager dialog.
        val page = DialogViewFragment.newInstance(DialogTypeEnum.LEZ.type, "t", "c", "No", "Yes")
        page.setOnClickCallback(object : DialogViewFragment.OnClickCallback {
            override fun onRightButtonClick() { right = true }
        })
        PagerDialogView.show(activity.supportFragmentManager, "", page)
        AppRunner.run(500)
        page.requireView().findViewById<View>(R.id.btn_right).performClick()
        assertTrue(right)
    }

    @Test
    fun settingsFragmentSignsOut() {
        val home = home()
        val fragment = SettingsFragment.newInstance()
        home.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        fragment.binding.containerLogOut.performClick()
        AppRunner.run(300)
        val dialog = home.supportFragmentManager.fragments.last { it is MoblyDialogView }.requireView()
        // The second button of the sign-out dialog confirms it.
        dialog.findViewById<ViewGroup>(R.id.rl_buttons_container).getChildAt(1).performClick()
        AppRunner.run(300)
        // Signing out must open SplashActivity, finish home and leave no preferences stored.
        assertEquals(SplashActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        assertTrue(home.isFinishing)
        assertTrue(MoblyPrefHelper(context).preferences.all.isEmpty())
    }

    @Test
    fun getContactsOpensTheContactPicker() {
        // With contacts permission granted, the screen goes straight to the system contact picker.
        shadowOf(context).grantPermissions(android.Manifest.permission.READ_CONTACTS)
        val activity = AppRunner.open(Intent(context, GetContactsActivity::class.java))
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, picker.intent.action)
        assertEquals(android.provider.ContactsContract.Contacts.CONTENT_URI, picker.intent.data)
        // The request code the screen uses when it starts the picker.
        assertEquals(998, picker.requestCode)
    }

    @Test
    fun expensesDialogListsTheItemsAndCloses() {
        val activity = AppRunner.open(Intent(context, NoTripsActivity::class.java)) as FragmentActivity
        // Two expense items, each given a colour label before the dialog is built.
        val dialog = ExpensesDialog().newInstance(arrayListOf(ExpenseItem("60", "Fuel", "180"), ExpenseItem("40", "Tax", "120")).onEach { it.colorLabel = R.color.orange })
        dialog.show(activity.supportFragmentManager, "")
        AppRunner.run(300)
        assertEquals(2, dialog.requireView().findViewById<RecyclerView>(R.id.recycler).adapter!!.itemCount)
        dialog.requireView().findViewById<View>(R.id.btn_ok).performClick()
        AppRunner.run(300)
        // OK must remove the dialog from the fragment manager.
        assertTrue(activity.supportFragmentManager.fragments.none { it is ExpensesDialog })
    }

    @Test
    fun abroadRequestConfirmedCallsTheAbroadLine() {
        // CALL_PHONE is granted, so the button must start ACTION_CALL directly with the abroad
        // number.
        shadowOf(context).grantPermissions(android.Manifest.permission.CALL_PHONE)
        val fragment = AbroadAssistanceRequestConfirmed.newInstance(false)
        val activity = host(fragment)
        fragment.requireView().findViewById<View>(R.id.btn_request).performClick()
        val call = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CALL, call.action)
        assertEquals("tel:" + context.getString(R.string.ea_phone_abroad), call.data.toString())
    }

    @Test
    fun tripsFragmentListsTheTrips() {
        val home = home()
        val trip = SingleTrip().apply { id = 7; startAt = "2026-12-01T08:30:00" }
        // One trip with id 7 is passed to the fragment inside a Trips result with a count of 1.
        val fragment = TripsFragment.newInstance(Trips().apply { results = arrayListOf(trip); count = 1 })
        home.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The adapter or its items may not exist yet, and runCatching counts that as not listed.
        assertTrue("listed", poll { runCatching { fragment.adapter.getItems()!!.any { it.id == 7 } }.getOrDefault(false) })
    }
}
