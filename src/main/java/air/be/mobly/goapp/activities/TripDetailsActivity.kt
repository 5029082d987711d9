/*
 * Shows one trip: it fetches the trip by id, fills the detail views, and draws the route on an
 * embedded map view. onCreate starts both the map request and the network fetch, and either can
 * finish first. If the trip arrives first, drawRoute fails on the unset googleMap, mapIsReady is
 * set to false, and onMapReady draws the route later. Otherwise onSuccess draws it directly. A
 * details panel toggles between 80dp and its full content height, and targetHeight records which
 * of the two it last animated to.
 */
package air.be.mobly.goapp.activities

import air.be.mobly.goapp.MoblyAnalytics
import air.be.mobly.goapp.MoblyApp
import air.be.mobly.goapp.MoblyUtils
import air.be.mobly.goapp.R
import air.be.mobly.goapp.activities.car_and_dongle.AddEditCarActivity
import air.be.mobly.goapp.databinding.ActivityTripDetailsBinding
import air.be.mobly.goapp.models.trips.SingleTrip
import air.be.mobly.goapp.network.CustomCallback
import air.be.mobly.goapp.network.MoblyRestClient
import air.be.mobly.goapp.viewUtils.dialog.MoblyDialogView

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.format.DateFormat
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout

import com.dbflow5.isNotNullOrEmpty
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions

import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.Calendar

import kotlin.UninitializedPropertyAccessException

class TripDetailsActivity : BaseActivity<ActivityTripDetailsBinding>(), OnMapReadyCallback {

    /**
     * Read from the "tripId" intent extra in onCreate and passed to the single-trip request.
     */
    private var tripId : String = ""
    /**
     * End height of the last panel animation in pixels; the show button treats any value above
     * 80dp as "expanded".
     */
    private var targetHeight = 0
    /**
     * Assigned only in onMapReady; reading it earlier throws UninitializedPropertyAccessException,
     * which onSuccess catches to detect that the map is not ready yet.
     */
    private lateinit var googleMap: GoogleMap
    /**
     * Read from the "category" intent extra; bindTripDetails picks the trip icon from it, and a
     * value outside its five cases leaves the icon as laid out.
     */
    private var category : String = ""
    /**
     * Stays true unless the trip arrived before the map; false tells onMapReady to draw the route
     * it missed.
     */
    private var mapIsReady = true
    /**
     * Set in onSuccess; onMapReady reads it only when mapIsReady is false, which happens only
     * after this assignment.
     */
    private lateinit var trip: SingleTrip

    /**
     * Member extension so the panel can be toggled as containerDetails.animateVisibility(...);
     * true expands, false collapses.
     */
    fun View.animateVisibility(setVisible: Boolean) {
        if (setVisible) {
            expand(this)
        } else {
            collapse(this)
        }
    }

    /**
     * Drives layoutParams.height frame by frame from startHeight to endHeight over 300 ms with
     * deceleration, requesting a layout on each frame so parents resize along with it.
     */
    private fun animateHeight(v: View, startHeight: Int, endHeight: Int) {
        val slideAnimator = ValueAnimator.ofInt(startHeight, endHeight)
        slideAnimator.addUpdateListener { animation ->
            v.layoutParams.height = animation.animatedValue as Int
            v.requestLayout()
        }
        slideAnimator.addListener(object : AnimatorListenerAdapter() {
            // Sets the final height exactly to endHeight once the animator stops.
            override fun onAnimationEnd(animation: Animator) {
                v.layoutParams.height = endHeight
                v.requestLayout()
            }
        })
        slideAnimator.duration = 300
        slideAnimator.interpolator = DecelerateInterpolator()
        slideAnimator.start()
    }

    /**
     * Animates from the current measured height down to 80dp and stores 80dp in targetHeight so
     * the next tap on the button expands again.
     */
    fun collapse(v: View) {
        val initialHeight = v.measuredHeight
        targetHeight = MoblyUtils.convertDpToPixel(applicationContext, 80)
        animateHeight(v, initialHeight, targetHeight)
    }

    /**
     * Each coordinate is read as a [latitude, longitude] pair; the polyline gets every point, a
     * start marker goes on the first point and a finish marker on the last, and the camera centres
     * on a point about three quarters along. Needs googleMap to be set, otherwise it throws.
     */
    private fun drawRoute(trip: SingleTrip) {
        if (!trip.coordinates.isNullOrEmpty()) {
            val polyLineOption =  PolylineOptions()
            // Placeholders only; a non-empty list always overwrites both, and with a single point
            // start and destination coincide.
            var startPoint = LatLng(0.0,0.0)
            var destinationPoint = LatLng(0.0,0.0)
            trip.coordinates?.let { coordinates ->
                for (i in 0 until coordinates.size) {
                    polyLineOption.add(LatLng(coordinates[i][0], coordinates[i][1]))
                    if (i == 0) {
                        startPoint = LatLng(coordinates[i][0], coordinates[i][1])
                    }
                    if (i == coordinates.size - 1) {
                        destinationPoint = LatLng(coordinates[i][0], coordinates[i][1])
                    }
                }
            }
            val polyline = googleMap.addPolyline(polyLineOption)
            // Index is size/2 + size/4 with integer division, e.g. 10 points gives 5 + 2 = 7, and
            // 1 point gives 0, so it always stays within the list.
            val position = polyline.points.size / 2 + polyline.points.size / 4
            val centerPoint = polyline.points[position]
            // Width and colour are set on the Polyline after it is added, so they change the line
            // already on the map.
            polyline.width = 24F
            polyline.color = resources.getColor(R.color.colorPrimary)
            googleMap.addMarker(MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_start)).position(startPoint))
            googleMap.addMarker(MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_finish)).position(destinationPoint))

            // Longer trips get a wider camera view
            val zoom =
            when (trip.distance) {
                in 0.0F .. 5.0F -> {
                    // Branches are checked in order, so shared bounds go to the lower range: 5 km
                    // gives 14, 15 km gives 11, 50 km gives 9.5, and anything above 50 or below 0
                    // gives 8.
                    14F
                }
                in 5.0F .. 15.0F -> {
                    11F
                }
                in 15F .. 50F  -> {
                    9.5F
                }
                else -> {
                    8F
                }
            }
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(centerPoint, zoom))
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindTripDetails(trip: SingleTrip) {
        val cityStartDestination = "${trip?.geocoding?.startGeocodingLocation?.city} - ${trip?.geocoding?.endGeocodingLocation?.city}"
        // One optional decimal, e.g. 12.34 shows "12.3 km" and 12.0 shows "12 km".
        val distance = DecimalFormat("##.#").format(trip.distance)
        activityDataBinding.tvTripKm.text = "$distance km"
        // Duration is treated as seconds; hours are floored with RoundingMode.DOWN and minutes are
        // the rounded remainder, e.g. 5400 s gives hour "1", minutes "30", while 1530 s gives only
        // "26m" because hours stay "0".
        val hour = if ((trip.duration)/(60*60) >= 1) {
            val form = DecimalFormat("##")
            form.roundingMode = RoundingMode.DOWN
            form.format((trip.duration)/(60*60)).toString()
        } else "0"
        val minutes = DecimalFormat("##").format(Math.round(trip.duration % (60*60) / 60))
        if (hour == "0") {
            activityDataBinding.tvTripDuration.text = "${minutes.toString()}m"
        } else {
            activityDataBinding.tvTripDuration.text = "${hour.toString()}${getString(R.string.hour_short)} ${minutes.toString()}m"
        }

        // A single Calendar is reused: it first holds the start time for the day title and start
        // hh:mm, then the end time; if startAt is missing or does not parse it keeps the current
        // time, and a missing endAt leaves the start time in place.
        val calendarTrip = Calendar.getInstance()
        trip.startAt?.let { MoblyUtils.getDateWithIsoFormat(it) }?.let { calendarTrip.time = it }
        activityDataBinding.tvTripDay.text = getTripTitleDay(calendarTrip.timeInMillis)
        val startHours = calendarTrip[Calendar.HOUR_OF_DAY]
        val startMinutes = calendarTrip[Calendar.MINUTE]
        // Zero-padded 24-hour clock, e.g. 9:05 becomes "09:05".
        var timeStart = String.format("%02d:%02d", startHours, startMinutes)

        trip.endAt?.let { MoblyUtils.getDateWithIsoFormat(it) }?.let { calendarTrip.time = it }

        val endHours = calendarTrip[Calendar.HOUR_OF_DAY]
        val endMinutes = calendarTrip[Calendar.MINUTE]
        var timeEnd = String.format("%02d:%02d", endHours, endMinutes)

        activityDataBinding.tvTripDetails.text = "${cityStartDestination}, $timeStart - $timeEnd"
        var cost: String = ""

        // Cost is shown only when a current car with a model exists; otherwise the cost view
        // becomes an info badge that explains why there is no cost.
        val car = getCurrentCar()
        if(car != null && car.model.isNotNullOrEmpty()) {
            // A missing or empty cost shows "-"; otherwise the decimal point becomes a comma and a
            // euro sign is prefixed, e.g. "12.5" shows "€12,5".
            if (!trip.cost.isNotNullOrEmpty()) {
                cost = "-"
            } else {
                cost = "${trip.cost}".replace(".",",")
                cost = "\u20AC$cost"
            }
            activityDataBinding.tvTotalCost.text = cost
            activityDataBinding.tvTotalCost.setOnClickListener { }

        } else{
            // Badge shape: the text "i" in white on a blue circle resized to 20 by 20 dp.
            activityDataBinding.tvTotalCost.text = "i"
            activityDataBinding.tvTotalCost.setTextColor(MoblyApp.instance.appContext.resources.getColor(R.color.white))
            activityDataBinding.tvTotalCost.setBackgroundDrawable(MoblyApp.instance.appContext.resources.getDrawable(R.drawable.blue_circle))
            val parameters = LinearLayout.LayoutParams(MoblyUtils.convertDpToPixel(MoblyApp.instance.appContext, 20), MoblyUtils.convertDpToPixel(MoblyApp.instance.appContext, 20))
            activityDataBinding.tvTotalCost.layoutParams = parameters

            activityDataBinding.tvTotalCost.setOnClickListener {
                // Tapping the badge adds a dialog fragment whose set-car-model action opens
                // AddEditCarActivity.
                val ft = supportFragmentManager?.beginTransaction()
                if (ft != null) {
                    val title = MoblyApp.instance.appContext.resources.getString(R.string.trips_nocost_alert_title)
                    val description = MoblyApp.instance.appContext.resources.getString(R.string.trips_nocost_alert_info)
                    val fragment = MoblyDialogView.newInstance(title, description, 19)
                    fragment.setOnClickCallback(object: MoblyDialogView.OnClickCallback{
                        override fun onSetCarModelClick() {
                            startActivity(Intent(this@TripDetailsActivity, AddEditCarActivity::class.java))
                        }
                    })
                    ft.add(fragment, null)
                    // commitAllowingStateLoss lets a tap arriving after the state is saved commit
                    // without throwing, at the cost of the dialog possibly not being restored.
                    ft.commitAllowingStateLoss()
                }
            }
        }

        val startLabel = trip.geocoding?.startGeocodingLocation?.label.toString()
        val endLabel = trip.geocoding?.endGeocodingLocation?.label.toString()
        activityDataBinding.tvTripStartDetails.text = startLabel
        activityDataBinding.tvTripEndDetails.text = endLabel

        activityDataBinding.tvTripStartHour.text = timeStart
        activityDataBinding.tvTripEndHour.text = timeEnd
        // Each known category sets the icon's background, text colour and text together.
        when(category) {
            "PRIVATE" -> {
                activityDataBinding.ivTripIcon.setBackgroundDrawable(MoblyApp.instance.appContext.resources.getDrawable(R.drawable.iv_personal_trip_back))
                activityDataBinding.ivTripIcon.setTextColor(MoblyApp.instance.appContext.resources.getColor(R.color.white))
                activityDataBinding.ivTripIcon.text = "home"
            }
            "NONE" -> {
                activityDataBinding.ivTripIcon.setBackgroundDrawable(MoblyApp.instance.appContext.resources.getDrawable(R.drawable.iv_nolabel_trip_back))
                activityDataBinding.ivTripIcon.setTextColor(MoblyApp.instance.appContext.resources.getColor(R.color.no_pass))
                activityDataBinding.ivTripIcon.text = "label-none"
            }
            "CUSTOM1" -> {
                activityDataBinding.ivTripIcon.setBackgroundDrawable(MoblyApp.instance.appContext.resources.getDrawable(R.drawable.iv_custom1_trip_back))
                activityDataBinding.ivTripIcon.setTextColor(MoblyApp.instance.appContext.resources.getColor(R.color.white))
                activityDataBinding.ivTripIcon.text = "label-custom"
            }
            "CUSTOM2" -> {
                activityDataBinding.ivTripIcon.setBackgroundDrawable(MoblyApp.instance.appContext.resources.getDrawable(R.drawable.iv_custom2_trip_back))
                activityDataBinding.ivTripIcon.setTextColor(MoblyApp.instance.appContext.resources.getColor(R.color.white))
                activityDataBinding.ivTripIcon.text = "label-custom"
            }
            "BUSINESS" -> {
                activityDataBinding.ivTripIcon.setBackgroundDrawable(MoblyApp.instance.appContext.resources.getDrawable(R.drawable.iv_business_trip_back))
                activityDataBinding.ivTripIcon.setTextColor(MoblyApp.instance.appContext.resources.getColor(R.color.white))
                activityDataBinding.ivTripIcon.text = "business"
            }
        }
    }

    /**
     * Measures the view at its parent's exact width with unlimited height to get the full content
     * height, stores that in targetHeight, then animates up to it from 80dp; the parent must be a
     * laid-out View.
     */
    fun expand(v: View) {
        v.measure(View.MeasureSpec.makeMeasureSpec((v.parent as View).width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        val initialHeight = MoblyUtils.convertDpToPixel(applicationContext, 80)
        targetHeight = v.measuredHeight

        v.layoutParams.height = 0
        v.visibility = View.VISIBLE

        animateHeight(v, initialHeight, targetHeight)
    }

    /**
     * Returns the "today" string, the "yesterday" string, "dd MMMM" for other dates in the current
     * year, or "dd MMMM yyyy" for other years. "Yesterday" is detected only within the same month,
     * e.g. on 1 April a trip on 31 March shows "31 March".
     */
    fun getTripTitleDay(neededTimeMilis: Long): String {
        val now = Calendar.getInstance()
        val neededCal = Calendar.getInstance()
        neededCal.timeInMillis = neededTimeMilis

        return when {
            now[Calendar.YEAR] == neededCal[Calendar.YEAR] -> {
                when {
                    now[Calendar.MONTH] == neededCal[Calendar.MONTH] -> {
                        when {
                            now[Calendar.DAY_OF_MONTH] == neededCal[Calendar.DAY_OF_MONTH] -> {
                                resources.getString(R.string.time_today)
                            }
                            now[Calendar.DAY_OF_MONTH] - neededCal[Calendar.DAY_OF_MONTH] == 1 -> {
                                resources.getString(R.string.time_yesterday)
                            }
                            else -> {
                                DateFormat.format("dd MMMM", neededCal).toString()
                            }
                        }
                    }
                    else -> {
                        DateFormat.format("dd MMMM", neededCal).toString()
                    }
                }
            }
            else -> {
                DateFormat.format("dd MMMM yyyy", neededCal).toString()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_trip_details)

        val title = resources.getString(R.string.trips_title)
        setToolbarTitle(title)
        MoblyAnalytics.log("visit trip detail screen", null)
        // Both "tripId" and "category" string extras are required; a missing one throws on the !!
        // here.
        tripId = intent.extras?.getString("tripId")!!
        category = intent.extras?.getString("category")!!
        // MapView has to receive onCreate before getMapAsync; the later lifecycle overrides keep
        // forwarding the activity's callbacks to it.
        activityDataBinding.mapViewGoogle.onCreate(savedInstanceState)
        activityDataBinding.mapViewGoogle.getMapAsync(this)

        // Starts collapsed: the panel height and targetHeight are both 80dp, and the arrow is
        // flipped to point the expand way.
        targetHeight = MoblyUtils.convertDpToPixel(applicationContext, 80)

        val params = activityDataBinding.containerDetails.layoutParams
        params.height = MoblyUtils.convertDpToPixel(applicationContext, 80)
        activityDataBinding.containerDetails.layoutParams = params
        activityDataBinding.ivArrow.scaleY = -1f

        activityDataBinding.btnShow.setOnClickListener {
           // targetHeight above 80dp means the panel was last expanded, so this tap collapses it
           // and flips the arrow back; otherwise it expands.
           if (targetHeight > MoblyUtils.convertDpToPixel(applicationContext, 80)) {
               activityDataBinding.containerDetails.animateVisibility(false)
               activityDataBinding.ivArrow.scaleY = -1f
           } else {
               activityDataBinding.containerDetails.animateVisibility(true)
               activityDataBinding.ivArrow.scaleY = 1f
           }
        }
        showLoading()
        // Failure and unauthorized responses only hide the loader, which leaves the details empty
        // and the map without a route.
        MoblyRestClient(3).getSingleTrip(tripId, object : CustomCallback<SingleTrip> {
            override fun onFailed(throwable: Throwable) {
                hideLoading()
            }

            override fun onUnauthorized() {
                hideLoading()
            }

            override fun onSuccess(responseBody: SingleTrip) {
               trip = responseBody
                // Binding runs before drawing, so the text views are filled even when the route
                // has to wait for the map.
                bindTripDetails(trip)
                try {
                    drawRoute(trip)
                } catch (e: UninitializedPropertyAccessException) {
                    // Map is not ready yet; the route is drawn from onMapReady
                    mapIsReady = false
                }
                hideLoading()
            }
        })
    }

    /**
     * The map view is destroyed after the activity's own teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        activityDataBinding.mapViewGoogle.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        activityDataBinding.mapViewGoogle.onLowMemory()
    }

    /**
     * Disables the map toolbar and applies the style from the raw resource, then draws the route
     * if the trip arrived before the map; with mapIsReady still true, onSuccess will draw it
     * instead.
     */
    override fun onMapReady(googleMap: GoogleMap?) {
        if (googleMap != null) {
            this.googleMap = googleMap
            val settings = this.googleMap.uiSettings
            settings.isMapToolbarEnabled = false
            this.googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, R.raw.gmaps_style))
            if (!mapIsReady) {
                drawRoute(trip)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        activityDataBinding.mapViewGoogle.onPause()
    }

    override fun onResume() {
        super.onResume()
        activityDataBinding.mapViewGoogle.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Lets the map view save its own state into the same bundle as the activity.
        activityDataBinding.mapViewGoogle.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        activityDataBinding.mapViewGoogle.onStart()
    }

    override fun onStop() {
        super.onStop()
        activityDataBinding.mapViewGoogle.onStop()
    }
}
