/*
 * Exercises the home dashboard and the screens it opens under Robolectric, with StandInServer's
 * store reset before each test. Most tests grant location, sign in through AppRunner.signIn, read
 * FragmentHome inside HomeActivity and tap a card. They then open the recorded intent with
 * AppRunner.open, since Robolectric only records started activities. Some tests change store
 * records before sign-in to steer what the server returns, and the assertions compare views
 * against store data. Helpers poll with waitFor, take started intents with next and bind list rows
 * straight from adapters.
 */
package air.be.mobly.goapp.jobs

import air.be.mobly.goapp.AppRunner
import air.be.mobly.goapp.MoblyPrefHelper
import air.be.mobly.goapp.R
import air.be.mobly.goapp.Screens
import air.be.mobly.goapp.activities.ActionsActivity
import air.be.mobly.goapp.activities.DiagnosticsErrorActivity
import air.be.mobly.goapp.activities.EnableLocationActivity
import air.be.mobly.goapp.activities.FindMyCarActivity
import air.be.mobly.goapp.activities.HomeActivity
import air.be.mobly.goapp.activities.NearbyGasActivity
import air.be.mobly.goapp.activities.SelectCarActivity
import air.be.mobly.goapp.activities.SettingsActivity
import air.be.mobly.goapp.activities.SettingsLocationActivity
import air.be.mobly.goapp.activities.SplashActivity
import air.be.mobly.goapp.activities.car_and_dongle.AddEditCarActivity
import air.be.mobly.goapp.activities.car_and_dongle.MyCarsActivity
import air.be.mobly.goapp.fragments.FragmentHome
import air.be.mobly.goapp.viewUtils.dialog.MoblyDialogView
import air.be.mobly.goapp.viewUtils.dialog.SelectCarDialog
import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.google.android.gms.maps.model.LatLng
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
import standin.server.StandInServer

// The home dashboard and the car tools it opens, from sign-in on.
@RunWith(RobolectricTestRunner::class)
class DashboardJobsTest {

    /**
     * A getter, so the application is looked up again on every use.
     */
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private val store get() = StandInServer.get().store()

    @Before
    fun setUp() {
        AppRunner.startServer()
        // Every test starts from the store's starting cars, dongles, trips and places.
        store.reset()
    }

    /**
     * Grants both fine and coarse location so the dashboard does not send the user to the location
     * gate. locationGate leaves this out on purpose to reach that gate.
     */
    private fun grantLocation() =
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION)

    /**
     * Checks once before running anything, then runs the app 100 per round until the condition
     * holds or the deadline passes. The final assertion reports a timeout; the default limit is
     * 30000 ms.
     */
    private fun waitFor(millis: Long = 30000, what: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        var done = what()
        while (!done && System.currentTimeMillis() < end) {
            AppRunner.run(100)
            done = what()
        }
        assertTrue("timed out", done)
    }

    /**
     * AppRunner.signIn returns whatever screen follows sign-in. The class name is used as the
     * message, so a failure shows which screen opened instead, such as SelectCarActivity for an
     * account with two cars.
     */
    private fun signInHome(email: String): HomeActivity {
        grantLocation()
        val home = AppRunner.signIn(email)
        assertTrue(home.javaClass.name, home is HomeActivity)
        return home as HomeActivity
    }

    /**
     * Throws if HomeActivity holds no FragmentHome.
     */
    private fun dashboard(home: HomeActivity): FragmentHome =
        home.supportFragmentManager.fragments.filterIsInstance<FragmentHome>().first()

    private fun texts(view: View) = Screens.visibleTexts(view)

    /**
     * Walks the view tree depth first and collects every TextView's text, whatever its visibility.
     */
    private fun allTexts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { allTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Every row of the list as its adapter binds it (rows below the fold included). */
    private fun rows(list: RecyclerView): List<View> = (0 until list.adapter!!.itemCount)
        .map { list.adapter!!.createViewHolder(list, list.adapter!!.getItemViewType(it)).also { h -> list.adapter!!.bindViewHolder(h, it) }.itemView }

    /**
     * Depth first. Returns the first TextView whose whole text equals the given text, or null.
     */
    private fun findText(view: View, text: String): View? {
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findText(view.getChildAt(i), text)?.let { return it }
        return null
    }

    /** The next intent the screen starts that [wanted] accepts (others, such as the tour, are passed over). */
    private fun next(activity: Activity, wanted: (Intent) -> Boolean): Intent {
        var intent: Intent? = null
        // Each poll pops one recorded intent, so intents that do not match are consumed and
        // dropped. An intent popped by an earlier call is gone for later calls.
        waitFor { intent = shadowOf(activity).nextStartedActivity; intent != null && wanted(intent!!) }
        return intent!!
    }

    /**
     * Matches on the component class name only.
     */
    private fun next(activity: Activity, type: Class<*>) = next(activity) { it.component?.className == type.name }

    /**
     * Navigation leaves the app as an ACTION_VIEW intent.
     */
    private fun view(activity: Activity) = next(activity) { it.action == Intent.ACTION_VIEW }

    private fun <T : DialogFragment> dialog(activity: FragmentActivity, type: Class<T>): T {
        // Waits until a fragment of this type has created its view, then returns the most recently
        // added one.
        waitFor { activity.supportFragmentManager.fragments.any { type.isInstance(it) && it.view != null } }
        return type.cast(activity.supportFragmentManager.fragments.last { type.isInstance(it) })!!
    }

    /**
     * Sends a down and, 50 later in event time, an up at the same point, so the view's own touch
     * handling, such as the map's, sees a tap.
     */
    private fun tap(view: View, x: Float, y: Float) {
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
    }

    private fun byId(list: List<JsonObject>, id: Int) = list.first { it.get("id").asInt == id }

    /**
     * Pausing and resuming makes the activity run its resume-time checks again, which the location
     * gate tests depend on.
     */
    private fun pauseResume(activity: Activity) {
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity)
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity)
    }

    // Rule: mileage statistics pass through a parcel with their nested entries, in order.
    @Test
    fun mileageStatisticsSurviveAParcel() {
        // The items keys are written as "2" then "1", so the check below shows the order is kept
        // rather than sorted.
        val stats = com.google.gson.Gson().fromJson("{\"rides\":3,\"items\":{\"2\":{\"distance\":12.5},\"1\":{\"distance\":4.0}}}",
            air.be.mobly.goapp.models.MileageStatisticsResponse::class.java)
        val parcel = android.os.Parcel.obtain()
        stats.writeToParcel(parcel, 0)
        // Rewinds the parcel. Without this, reading would start at the end of what was written.
        parcel.setDataPosition(0)
        val back = air.be.mobly.goapp.models.MileageStatisticsResponse.CREATOR.createFromParcel(parcel)
        // Worked case: "2" to 12.5 and "1" to 4.0 come back in that same order.
        assertEquals(listOf("2" to 12.5, "1" to 4.0), back.items!!.map { (key, entry) -> key to entry.distance })
    }

    // The dashboard of an insured user with car and dongle: car name, insurance km, last trip, blog teaser.
    @Test
    fun dashboardShowsCarInsuranceLastTripAndBlog() {
        val home = signInHome("standin@example.com")
        val fragment = dashboard(home)
        // Expected values come from store record 101, so the test follows the store's data rather
        // than a fixed title.
        val car = byId(store.cars(), 101)
        waitFor { fragment.binding.tvCarName.text.toString() == car.get("title").asString }
        // Waits for trip details that are both visible and filled, not just shown empty.
        waitFor { fragment.binding.containerTripDetails.visibility == View.VISIBLE && fragment.binding.tvTripKm.text.isNotEmpty() }
        assertEquals(View.VISIBLE, fragment.binding.containerInsurance.visibility)
        assertEquals(View.VISIBLE, fragment.binding.containerFindCar.visibility)
        assertTrue(texts(fragment.requireView()).containsAll(listOf(context.getString(R.string.findcar_title),
            context.getString(R.string.home_last_trip), context.getString(R.string.general_settings))))
        waitFor { fragment.binding.containerBlogDetails.visibility == View.VISIBLE }
    }

    // A user without insurance or car: only the blog teaser is shown.
    @Test
    fun dashboardWithoutInsuranceShowsOnlyBlog() {
        val home = signInHome("nocar@example.com")
        val fragment = dashboard(home)
        waitFor { fragment.binding.containerBlogDetails.visibility == View.VISIBLE }
        // None of these four cards may show for an account without a car.
        for (card in listOf(fragment.binding.containerInsurance, fragment.binding.containerStatistics,
                fragment.binding.containerFindCar, fragment.binding.containerTrip)) {
            assertEquals(View.GONE, card.visibility)
        }
        // isShown is also false when a parent is hidden, so this holds whichever container hides
        // them.
        assertTrue(!fragment.binding.containerTripDetails.isShown && !fragment.binding.containerInsuranceType.isShown)
    }

    /**
     * Copies car 101 to id 102 with a new title and plate and no polis_number, then adds it before
     * sign-in so the server returns two cars. Sign-in then lands on SelectCarActivity, where the
     * first car row is chosen. The returned 102 is the id the tests switch to.
     */
    private fun signInWithTwoCars(): Pair<HomeActivity, Int> {
        // deepCopy keeps the edits below off car 101 itself.
        val second = byId(store.cars(), 101).deepCopy()
        second.addProperty("id", 102)
        second.addProperty("title", "Tweede wagen")
        second.addProperty("plate_number", "2-XYZ-987")
        second.remove("polis_number")
        store.cars().add(second)
        grantLocation()
        val select = AppRunner.signIn("standin@example.com")
        assertTrue(select is SelectCarActivity)
        select.findViewById<View>(R.id.container_car1).performClick()
        select.findViewById<View>(R.id.btn_start).performClick()
        val home = AppRunner.follow(select, 30000, HomeActivity::class.java)
        assertTrue(home is HomeActivity)
        return Pair(home as HomeActivity, 102)
    }

    // The dashboard's car picker stores the chosen car and restarts from the splash.
    @Test
    fun dashboardCarPickerSwitchesCar() {
        val (home, secondId) = signInWithTwoCars()
        val fragment = dashboard(home)
        // Waits for the arrow beside the car name before tapping the name to open the picker.
        waitFor { dashboard(home).binding.carArrowDown.visibility == View.VISIBLE }
        fragment.binding.tvCarName.performClick()
        val picker = dialog(home, SelectCarDialog::class.java)
        val rows = picker.requireView().findViewById<RecyclerView>(R.id.recycler)
        // rows binds every entry, so the second car is found even if the list has not laid it out.
        val row = rows(rows).first { allTexts(it).contains("Tweede wagen") }
        row.findViewById<View>(R.id.container_car).performClick()
        picker.requireView().findViewById<View>(R.id.btn_apply).performClick()
        // The choice is stored when Apply is tapped, before the splash restart is checked.
        assertEquals(secondId, MoblyPrefHelper(context).selectedCarId)
        next(home, SplashActivity::class.java)
    }

    // Settings -> car -> MyCarsActivity, tap the other car, confirm: stored and restarted from the splash.
    @Test
    fun myCarsSwitchesCarAfterConfirm() {
        val (home, secondId) = signInWithTwoCars()
        dashboard(home).binding.ivSettings.performClick()
        val settings = AppRunner.open(next(home, SettingsActivity::class.java))
        assertTrue(settings is SettingsActivity)
        settings.findViewById<View>(R.id.container_car_dongle).performClick()
        val myCars = AppRunner.open(next(settings, MyCarsActivity::class.java)) as MyCarsActivity
        val rows = myCars.findViewById<RecyclerView>(R.id.recycler)
        // A holder at position 1 means both car rows have been laid out.
        waitFor { rows.findViewHolderForAdapterPosition(1) != null }
        (0 until 2).map { rows.findViewHolderForAdapterPosition(it)!!.itemView }
            .first { texts(it).contains("Tweede wagen") }.findViewById<View>(R.id.container_car).performClick()
        val confirm = dialog(myCars, MoblyDialogView::class.java)
        // Tapping the row alone does not switch cars; the switch waits for the confirm dialog.
        assertTrue(MoblyPrefHelper(context).selectedCarId != secondId)
        // The confirm button is found by its general_change label.
        findText(confirm.requireView(), context.getString(R.string.general_change))!!.performClick()
        assertEquals(secondId, MoblyPrefHelper(context).selectedCarId)
        next(myCars, SplashActivity::class.java)
    }

    // A user without a car gets "add car" on the to-do list; the item opens the car form.
    @Test
    fun todoListOffersAddCar() {
        val home = signInHome("nocar@example.com")
        dashboard(home).binding.containerAttention.performClick()
        val actions = AppRunner.open(next(home, ActionsActivity::class.java))
        assertTrue(actions is ActionsActivity)
        val rows = actions.findViewById<RecyclerView>(R.id.recycler)
        waitFor { rows.findViewHolderForAdapterPosition(0) != null }
        val row = rows.findViewHolderForAdapterPosition(0)!!.itemView
        assertTrue(texts(row).toString(), texts(row).contains(context.getString(R.string.addcar_title)))
        row.performClick()
        next(actions, AddEditCarActivity::class.java)
    }

    // The car's active DTC code is counted on the dashboard and listed in diagnostics.
    @Test
    fun diagnosticsListsActiveCodes() {
        val home = signInHome("standin@example.com")
        val dongle = byId(store.dongles(), 201)
        // The active events are read from the store, so the check follows its data.
        val active = dongle.getAsJsonArray("dtc_events").map { it.asJsonObject }.filter { it.get("active").asBoolean }
        dashboard(home).binding.containerDiagostics.performClick()
        val diagnostics = AppRunner.open(next(home, DiagnosticsErrorActivity::class.java))
        assertTrue(diagnostics is DiagnosticsErrorActivity)
        AppRunner.run(500)
        val shown = rows(diagnostics.findViewById(R.id.rv_errors)).flatMap { allTexts(it) }
        for (event in active) assertTrue(shown.toString(), shown.contains(event.get("code").asString))
        // P0171 must not appear among the rows.
        assertTrue(shown.none { it == "P0171" })
        val lastCheck = diagnostics.findViewById<TextView>(R.id.tv_last_check)
        // With active codes present, the last-check line must be shown and must not carry the
        // healthy title.
        assertTrue(lastCheck.isShown && !lastCheck.text.contains(context.getString(R.string.diagnostics_healthy_title)))
    }

    // A dongle the server finds wasting its battery gets the battery-wastage entry in diagnostics.
    @Test
    fun diagnosticsListsBatteryWastage() {
        // Set before sign-in so the server's first response already reports low battery.
        byId(store.dongles(), 201).addProperty("battery_low", true)
        val home = signInHome("standin@example.com")
        // HomeActivity sets this flag once the server reports the wastage, and only then is
        // diagnostics opened.
        waitFor { home.hasWastageBattery }
        dashboard(home).binding.containerDiagostics.performClick()
        val diagnostics = AppRunner.open(next(home, DiagnosticsErrorActivity::class.java))
        AppRunner.run(500)
        val shown = rows(diagnostics.findViewById(R.id.rv_errors)).flatMap { allTexts(it) }
        assertTrue(shown.toString(), shown.contains(context.getString(R.string.diagnostics_wastage_low_title)))
    }

    /**
     * Takes this IMEI's trip with the greatest end_at. The values are compared as strings, so the
     * format must sort in time order. The last coordinate pair is returned, and the non-null
     * assertion throws if the IMEI has no trips.
     */
    private fun lastTripEnd(imei: String): List<Double> {
        val trip = store.trips().filter { it.get("_imei")?.asString == imei }.maxByOrNull { it.get("end_at").asString }!!
        val end = trip.getAsJsonArray("coordinates").last().asJsonArray
        return listOf(end[0].asDouble, end[1].asDouble)
    }

    // Find my car: the dongle's last position, its time, and navigation to it.
    @Test
    fun findMyCarShowsLastPositionAndNavigates() {
        val home = signInHome("standin@example.com")
        dashboard(home).binding.containerFindCar.performClick()
        val find = AppRunner.open(next(home, FindMyCarActivity::class.java))
        assertTrue(find is FindMyCarActivity)
        waitFor { find.findViewById<TextView>(R.id.tv_last_check).text.isNotEmpty() }
        find.findViewById<View>(R.id.btn_navigate).performClick()
        val end = lastTripEnd("356938035643809")
        // For example, an end of [a, b] must give a destination of "a,b", in that order.
        assertEquals("${end[0]},${end[1]}", view(find).data!!.getQueryParameter("destination"))
    }

    // Error path: no known position -> the server's error in a dialog, no navigation.
    @Test
    fun findMyCarWithoutPositionShowsError() {
        val home = signInHome("standin@example.com")
        // The trips are removed after sign-in but before the screen opens, so only the find-my-car
        // request sees no position.
        store.trips().removeIf { it.get("_imei")?.asString == "356938035643809" }
        dashboard(home).binding.containerFindCar.performClick()
        val find = AppRunner.open(next(home, FindMyCarActivity::class.java)) as FindMyCarActivity
        val error = dialog(find, MoblyDialogView::class.java)
        assertTrue(allTexts(error.requireView()).any { it.contains("position") })
        // No last-check time is filled when the position request fails.
        assertTrue(find.findViewById<TextView>(R.id.tv_last_check).text.isEmpty())
    }

    /**
     * Sets the GPS provider's last known location on the shadow LocationManager, timed now, so
     * location lookups find a fresh position.
     */
    private fun setDeviceLocation(lat: Double, lng: Double) {
        val location = Location(LocationManager.GPS_PROVIDER)
        location.latitude = lat
        location.longitude = lng
        location.time = System.currentTimeMillis()
        shadowOf(context.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
            .setLastKnownLocation(LocationManager.GPS_PROVIDER, location)
    }

    // Fuel stations around the device; tapping one shows it and Navigate routes there.
    @Test
    fun nearbyFuelStationsShownAndNavigable() {
        val home = signInHome("standin@example.com")
        setDeviceLocation(50.8798, 4.7005)
        dashboard(home).binding.containerFuel.performClick()
        val gas = AppRunner.open(next(home, NearbyGasActivity::class.java)) as NearbyGasActivity
        val station = store.data().getAsJsonArray("places").map { it.asJsonObject }
            .first { it.get("place_id").asString == "pl-gas-leuven-ring" }
        val position = LatLng(station.get("lat").asDouble, station.get("lng").asDouble)
        // Each check runs the app again. A positive x means the map has been laid out and the
        // station now projects onto the screen.
        waitFor { AppRunner.run(100); gas.mMap.projection.toScreenLocation(position).let { it.x > 0 } }
        val map = gas.findViewById<View>(R.id.mapViewGoogle)
        val point = gas.mMap.projection.toScreenLocation(position)
        // 24 dp converted to pixels. The tap lands half of that above the position, where a
        // bottom-anchored marker's icon sits.
        val reach = 24 * context.resources.displayMetrics.density
        // Keeps tapping until the station's name appears, because the map may not take the first
        // taps.
        waitFor {
            tap(map, point.x.toFloat(), point.y - reach / 2)
            gas.findViewById<TextView>(R.id.tv_name).text.toString() == station.get("name").asString
        }
        gas.findViewById<View>(R.id.btn_navigate).performClick()
        assertEquals("${position.latitude},${position.longitude}", view(gas).data!!.getQueryParameter("destination"))
    }

    // Input check: Navigate does nothing before a station is chosen.
    @Test
    fun fuelNavigateNeedsAStation() {
        // Opened directly without sign-in; location is set so the screen can load without choosing
        // a station.
        grantLocation()
        setDeviceLocation(50.8798, 4.7005)
        val gas = AppRunner.open(Intent(context, NearbyGasActivity::class.java))
        AppRunner.run(1500)
        gas.findViewById<View>(R.id.btn_navigate).performClick()
        assertNull(shadowOf(gas).nextStartedActivity)
    }

    /**
     * Signs in without granting location, so the home screen starts EnableLocationActivity.
     * Tapping Allow must request fine location first.
     */
    private fun locationGate(): Pair<HomeActivity, EnableLocationActivity> {
        val home = AppRunner.signIn("standin@example.com") as HomeActivity
        val gate = AppRunner.open(next(home, EnableLocationActivity::class.java)) as EnableLocationActivity
        gate.findViewById<View>(R.id.btn_allow).performClick()
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(gate).lastRequestedPermission.requestedPermissions[0])
        return Pair(home, gate)
    }

    // Without location permission the dashboard asks for it; granting closes the gate with RESULT_OK.
    @Test
    fun locationGateGrants() {
        val (home, gate) = locationGate()
        grantLocation()
        gate.onRequestPermissionsResult(0, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertTrue(gate.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(gate).resultCode)
        // Robolectric does not pass the gate's result back, so it is handed to the home screen
        // here.
        shadowOf(home).receiveResult(Intent(context, EnableLocationActivity::class.java), Activity.RESULT_OK, Intent())
        // Drops earlier recorded starts so the assertion only sees what the resume starts.
        shadowOf(home).clearNextStartedActivities()
        pauseResume(home)
        AppRunner.run(500)
        // Once location is granted, resuming must not send the user to any gate again.
        assertNull(shadowOf(home).nextStartedActivityForResult)
    }

    // Refusal: the next resume sends the user to the app's settings page instead.
    @Test
    fun locationGateRefusedLeadsToAppSettings() {
        val (home, gate) = locationGate()
        gate.onRequestPermissionsResult(0, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), intArrayOf(PackageManager.PERMISSION_DENIED))
        assertTrue(gate.isFinishing)
        // A refusal comes back as RESULT_CANCELED with no data.
        shadowOf(home).receiveResult(Intent(context, EnableLocationActivity::class.java), Activity.RESULT_CANCELED, null)
        shadowOf(home).clearNextStartedActivities()
        pauseResume(home)
        val settingsGate = AppRunner.open(next(home, SettingsLocationActivity::class.java))
        assertTrue(settingsGate is SettingsLocationActivity)
        settingsGate.findViewById<View>(R.id.btn_allow).performClick()
        val appDetails = next(settingsGate) { it.action == Settings.ACTION_APPLICATION_DETAILS_SETTINGS }
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, appDetails.action)
        // The data is a package URI whose scheme-specific part is the app's package name.
        assertEquals(context.packageName, appDetails.data!!.schemeSpecificPart)
    }
}
