/*
 * Shows a map with the car's last reported position and the phone's own position. onCreate loads
 * the stored users and, if the first one has a dongle IMEI, asks the REST client for the car's
 * position once the map is ready. The reply moves the camera, fills the last-check text, looks up
 * the street address and adds a car marker whose info window copies that address. onMapReady
 * stores and styles the map, then findCurrentLocation either requests location permission or reads
 * the last known fix, which updateMapLocation draws. Each lifecycle callback of the activity is
 * passed on to the MapView.
 */
package air.be.mobly.goapp.activities

import air.be.mobly.goapp.MoblyAnalytics
import air.be.mobly.goapp.MoblyUtils
import air.be.mobly.goapp.R
import air.be.mobly.goapp.adapters.MapInfoMarkerAdapter
import air.be.mobly.goapp.databinding.ActivityFindMyCarBinding
import air.be.mobly.goapp.models.FindMyCarResponse
import air.be.mobly.goapp.models.user.User
import air.be.mobly.goapp.network.CustomCallback
import air.be.mobly.goapp.network.MoblyRestClient
import air.be.mobly.goapp.viewUtils.dialog.MoblyDialogView

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View

import com.dbflow5.config.FlowManager
import com.dbflow5.isNotNullOrEmpty
import com.dbflow5.query.SQLite
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.snackbar.Snackbar
import com.mapbox.android.core.permissions.PermissionsListener
import com.mapbox.android.core.permissions.PermissionsManager

import java.io.IOException

/**
 * googleMap is a lateinit that is set only in onMapReady, so every path that touches it (the REST
 * callbacks, updateMapLocation, findCurrentLocation's failure branch) must run after the map is
 * ready. The class is its own map callback and its own Mapbox permission listener.
 */
class FindMyCarActivity : BaseActivity<ActivityFindMyCarBinding>(), OnMapReadyCallback,
        PermissionsListener {

    /**
     * This is created only in the no-permission branch of findCurrentLocation, and
     * onRequestPermissionsResult uses it, so that handler relies on a request having first gone
     * through this manager.
     */
    private lateinit var permissionsManager: PermissionsManager
    private lateinit var googleMap: GoogleMap
    /**
     * The same zoom is used for the car camera move and for the own-position camera move.
     */
    private val zoomLevel = 15.5f

    private var locationClient: FusedLocationProviderClient? = null
    /**
     * All User rows are loaded once in onCreate, but only index 0 is ever read.
     */
    private lateinit var userFromDb: List<User>

    private var lastLocation: Location? = null
    private var myPositionMarker: Marker? = null
    /**
     * These start at 0.0 and are overwritten from lastLocation before updateMapLocation draws the
     * dot.
     */
    private var myLatitude: Double = 0.toDouble()
    private var myLongitude: Double = 0.toDouble()

    /**
     * These keep 0.0 when the response carries no coordinates. navigateToCar also reads them.
     */
    private var carLatitude: Double = 0.toDouble()
    private var carLongitude: Double = 0.toDouble()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_find_my_car)

        val title = resources.getString(R.string.findcar_title)
        this.setToolbarTitle(title)

        // The MapView must receive onCreate with the saved bundle before getMapAsync, and later
        // lifecycle calls are forwarded the same way.
        activityDataBinding.mapViewGoogle.onCreate(savedInstanceState)
        activityDataBinding.mapViewGoogle.getMapAsync(this)

        locationClient = LocationServices.getFusedLocationProviderClient(this)

        // The query runs right away inside onCreate and returns every stored user.
        userFromDb =
                SQLite.select().from(User::class).queryList(FlowManager.getDatabaseForTable(User::class.java))

        MoblyAnalytics.log("visit find my car", null)

        // Requires at least one stored user, because index 0 throws on an empty list. Without a
        // dongle IMEI no request is made, and the map centres on the phone's own position instead.
        // The request waits for the map, which onMapReady stores first, since its reply draws on it.
        if (userFromDb[0].dongleIMEI.isNotNullOrEmpty()) {
            showLoading()
            // The lambda runs only when the map is available, so googleMap can be used in every
            // branch of the callback.
            activityDataBinding.mapViewGoogle.getMapAsync { MoblyRestClient(3).findMyCar(userFromDb[0].dongleIMEI, object : CustomCallback<FindMyCarResponse> {
                override fun onFailed(throwable: Throwable) {
                    Log.e("FMC", throwable.message)
                    hideLoading()
                    // This halts any camera animation in progress. A dialog is shown only when the
                    // throwable has a message.
                    googleMap.stopAnimation()

                    val ft = supportFragmentManager.beginTransaction()
                    throwable.message?.let {
                        val dialog = MoblyDialogView.newInstance(
                                getString(R.string.error_error),
                                it,
                                0
                        )
                        dialog.show(ft, "dialog")
                    }
                }

                // On an unauthorized reply only the spinner is hidden. No dialog or marker is
                // shown.
                override fun onUnauthorized() {
                    Log.e("FMC", "UNAUTH")
                    hideLoading()
                }

                override fun onSuccess(responseBody: FindMyCarResponse) {
                    hideLoading()

                    // A null or empty error field counts as success.
                    if (responseBody.error.isNullOrEmpty()) {
                        // Each coordinate is assigned only when present, so a missing one keeps
                        // its previous value, which is 0.0 at start.
                        responseBody.findMyCar?.latitude?.toDouble()?.let { carLatitude = it }
                        responseBody.findMyCar?.longitude?.toDouble()?.let { carLongitude = it }
                        // This stays null when the date is missing or cannot be parsed, and
                        // formattedCarTime.toString() then inserts the text "null" into the label.
                        var formattedCarTime: String? = null
                        responseBody.date?.let { dateDirty ->
                            MoblyUtils.getDateWithIsoFormat(dateDirty)?.let { date ->
                                formattedCarTime = MoblyUtils.getStringCarLocationWithDate(date)
                            }
                        }
                        val tvLastCheckText = String.format(
                                resources.getString(R.string.diagnostics_checked), formattedCarTime.toString()
                        )

                        activityDataBinding.tvLastCheck.text = tvLastCheckText

                        val cameraUpdate = CameraUpdateFactory.newLatLngZoom(
                                LatLng(
                                        carLatitude,
                                        carLongitude
                                ),
                                zoomLevel
                        )

                        googleMap.animateCamera(cameraUpdate)

                        // ADD MARKER OF CAR ON MAP
                        var addressText: String = ""
                        // If getFromLocation throws IOException, the lines after it never run, so
                        // the navigate button stays hidden and the marker gets no title.
                        try {
                            val geocoder: Geocoder = Geocoder(applicationContext)
                            // At most one address is requested for the car's coordinates.
                            val addresses: List<Address> = geocoder.getFromLocation(carLatitude, carLongitude, 1)
                            activityDataBinding.btnNavigate.visibility = View.VISIBLE
                            activityDataBinding.btnNavigate.setOnClickListener {
                                MoblyAnalytics.log("navigate to car", null)
                                navigateToCar()
                            }
                            // With an empty result the button is still shown, but addressText
                            // stays empty.
                            if (addresses.isNotEmpty()) {
                                val number: String? = addresses[0].subThoroughfare
                                val street: String? = addresses[0].thoroughfare
                                val city: String? = addresses[0].locality

                                val numberSpace: String = if (number.isNullOrEmpty()) {
                                    ""
                                } else {
                                    "$number "
                                }

                                val streetSpace: String = if (street.isNullOrEmpty()) {
                                    ""
                                } else {
                                    "$street, "
                                }

                                // For example, number "12", street "Main St" and city "Town" give
                                // "12 Main St, Town". With no number and no street, only the city
                                // remains.
                                addressText = numberSpace + streetSpace + city
                            }
                        } catch (e: IOException) {
                            //IGNORED
                        }

                        val marker = MarkerOptions()
                                .icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_car))
                                .position(
                                        LatLng(
                                                carLatitude,
                                                carLongitude
                                        )
                                )

                        // The custom info window and the copy handler are installed only when an
                        // address was found. Otherwise the marker has no title.
                        if (addressText.isNotEmpty()) {
                            googleMap.setInfoWindowAdapter(MapInfoMarkerAdapter(this@FindMyCarActivity))
                            marker.title(addressText)
                            // This listener is set on the whole map, but the only marker with a
                            // title is this car marker. It copies the captured addressText and
                            // confirms with a snackbar.
                            googleMap.setOnInfoWindowClickListener {
                                it.hideInfoWindow()
                                val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                                val clip = ClipData.newPlainText("Address", addressText)
                                clipboard.setPrimaryClip(clip)
                                val snackbar = Snackbar.make(
                                        activityDataBinding.mapViewGoogle,
                                        resources.getString(R.string.findcar_copied),
                                        Snackbar.LENGTH_LONG
                                )
                                snackbar.show()
                            }
                        }

                        // The marker is added while the camera animation is still running.
                        googleMap.addMarker(marker)
                    } else {
                        // The error path stops the camera and shows the server's error text in the
                        // dialog.
                        Log.e("FMC", responseBody.error)
                        googleMap.stopAnimation()

                        val ft = supportFragmentManager.beginTransaction()
                        responseBody.error?.let {
                            val dialog = MoblyDialogView.newInstance(
                                    getString(R.string.error_error),
                                    it,
                                    0
                            )
                            dialog.show(ft, "dialog")
                        }
                    }
                }
            }) }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        activityDataBinding.mapViewGoogle.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        activityDataBinding.mapViewGoogle.onLowMemory()
    }

    /**
     * When the map is null nothing happens, googleMap stays unset and no location lookup starts.
     */
    override fun onMapReady(googleMap: GoogleMap?) {
        if (googleMap != null) {
            this.googleMap = googleMap
            this.googleMap.uiSettings.isMapToolbarEnabled = false
            // The style is read from a raw JSON resource bundled with the app.
            this.googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, R.raw.gmaps_style))
            findCurrentLocation()
        }
    }

    override fun onExplanationNeeded(permissionsToExplain: MutableList<String>?) {
    }

    override fun onPause() {
        super.onPause()
        activityDataBinding.mapViewGoogle.onPause()
    }

    /**
     * A grant re-enters findCurrentLocation, which now takes the permitted branch. On a denial no
     * own-position marker is ever drawn.
     */
    override fun onPermissionResult(granted: Boolean) {
        if (granted) {
            findCurrentLocation()
        }
    }

    /**
     * The system result is handed to the Mapbox manager, which then calls onPermissionResult on
     * this activity.
     */
    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<String>,
            grantResults: IntArray
    ) {
        permissionsManager.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        activityDataBinding.mapViewGoogle.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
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

    /**
     * The lint warning is suppressed because the permission test goes through PermissionsManager.
     */
    @SuppressLint("MissingPermission")
    fun findCurrentLocation() {
        if (PermissionsManager.areLocationPermissionsGranted(this)) {
            try {
                // task.result can be null when there is no last known fix. No own-position
                // marker is drawn then.
                locationClient?.lastLocation?.addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        lastLocation = task.result ?: return@addOnCompleteListener
                        lastLocation?.latitude?.let { myLatitude = it }
                        lastLocation?.longitude?.let { myLongitude = it }
                        updateMapLocation()
                    } else {
                        // When the lookup fails, the my-location button is turned off and no dot
                        // is drawn.
                        googleMap.uiSettings.setMyLocationButtonEnabled(false)
                    }
                }
            } catch (e: SecurityException) {
                Log.e("Exception: %s", e.message)
            }

        } else {
            // This activity is passed as the listener, so the outcome returns through
            // onPermissionResult.
            permissionsManager = PermissionsManager(this)
            permissionsManager.requestLocationPermissions(this)
        }
    }

    // CURRENT LOCATION: LAT - LONGITUDE
    fun updateMapLocation() {
        // Only the previous own-position marker is removed, so the car marker stays on the map
        // when the location arrives after the car response.
        myPositionMarker?.remove()
        // The marker is kept in myPositionMarker so that the next update can remove it.
        myPositionMarker = googleMap.addMarker(
                MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.map_dot))
                        .position(
                                LatLng(
                                        myLatitude,
                                        myLongitude
                                )
                        )
        )

        // Checks dongle IMEI
        if (userFromDb[0].dongleIMEI.isNullOrEmpty()) {

            // Zoom to current position
            val cameraUpdate = CameraUpdateFactory.newLatLngZoom(
                    LatLng(
                            myLatitude,
                            myLongitude
                    ),
                    zoomLevel
            )

            // When an IMEI exists, the camera is left on the car, so a late location fix does not
            // pull the view away from it.
            googleMap.animateCamera(cameraUpdate)
        }
    }

    // NAVIGATION TO CAR GOOGLE MAPS
    fun navigateToCar() {
        // Builds a Google Maps directions URI with api=1 and the destination as "lat,lng". The
        // empty path segment leaves a trailing slash after dir. For example, carLatitude 50.5 and
        // carLongitude 4.25 give destination "50.5,4.25". The button that calls this appears only
        // after a successful car reply.
        val gmmIntentUri = Uri.Builder()
                .scheme("https")
                .authority("www.google.com")
                .appendPath("maps")
                .appendPath("dir")
                .appendPath("")
                .appendQueryParameter("api", "1")
                .appendQueryParameter("destination", "$carLatitude,$carLongitude")
        try {
            val googleMaps = Intent(Intent.ACTION_VIEW,
                    gmmIntentUri.build())
            // This throws ActivityNotFoundException when no installed app can handle the intent.
            startActivity(googleMaps)
        } catch (ex: ActivityNotFoundException) {
            // GoogleMaps is not installed open store
            val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=com.google.android.apps.maps")
            )
            // The fallback opens the Play Store listing of the Google Maps app.
            startActivity(intent)
        }
    }
}
