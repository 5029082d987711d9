/*
 * Shows a Google map of fuel stations around the user's last known location and hands a chosen
 * station to Google Maps for directions. onCreate starts the MapView and asks for the map
 * asynchronously. onMapReady stores it in mMap and calls locateUser, which asks for location
 * permission when needed and otherwise reads the last location into myLatitude and myLongitude,
 * then starts loadNearbyGasStations and showMyLocation. The search callback draws station markers
 * and installs listeners that drive the expand and collapse of the details panel and set
 * destinationLatitude and destinationLongitude, which the navigate button passes to
 * startNavigation.
 */
package air.be.mobly.goapp.activities

import air.be.mobly.goapp.MoblyUtils
import air.be.mobly.goapp.R
import air.be.mobly.goapp.databinding.ActivityNearbyGasBinding
import air.be.mobly.goapp.models.GooglePlacesList
import air.be.mobly.goapp.network.MoblyRestClient

import android.content.ActivityNotFoundException
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation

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
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.mapbox.android.core.permissions.PermissionsListener
import com.mapbox.android.core.permissions.PermissionsManager

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NearbyGasActivity : BaseActivity<ActivityNearbyGasBinding>(), OnMapReadyCallback, PermissionsListener {

    /**
     * Last known user position; both stay 0.0 until locateUser gets a location, and they are sent
     * as the search centre.
     */
    private var myLatitude = 0.0
    private var myLongitude = 0.0
    /**
     * Set by a marker tap and read by the navigate button, where 0.0 in either one means no
     * station has been chosen yet.
     */
    var destinationLatitude = 0.0
    var destinationLongitude = 0.0

    private var locationClient: FusedLocationProviderClient? = null
    private lateinit var permissionsManager: PermissionsManager
    /**
     * Assigned only in onMapReady, so any use before the map is ready throws.
     */
    lateinit var mMap: GoogleMap

    private var lastLocation: Location? = null
    private val zoomLevel: Float = 13.5f

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_nearby_gas)

        setToolbarTitle(resources.getString(R.string.fuel_stations_title))

        MoblyUtils.convertDpToPixel(applicationContext, 80)

        // MapView needs onCreate forwarded before getMapAsync, after which onMapReady is called
        // back with the map.
        activityDataBinding.mapViewGoogle.onCreate(savedInstanceState)
        activityDataBinding.mapViewGoogle.getMapAsync(this)

        locationClient = LocationServices.getFusedLocationProviderClient(this)

        activityDataBinding.btnNavigate.setOnClickListener {
            if (destinationLatitude != 0.0 && destinationLongitude != 0.0)
                startNavigation()
        }
    }

    fun loadNearbyGasStations() {
        // Comma-joined centre for the query, such as 50.85,4.35.
        val location = "$myLatitude,$myLongitude"

        // The Places nearby search reads radius in metres, so stations within 5 km are requested.
        val radius = "5000"
        val type = "gas_station"

        val key = resources.getString(R.string.places_api_key)

        // onResponse draws the markers and installs fresh map and marker listeners, replacing any
        // set by an earlier response, since a GoogleMap holds one listener of each kind.
        MoblyRestClient(8).getNearbyGasStations(location, radius, type, key, object : Callback<GooglePlacesList> {
            override fun onResponse(call: Call<GooglePlacesList>, response: Response<GooglePlacesList>) {
                // Keys are the markers drawn from this response, each with its place name and
                // address; both listeners read it.
                val markerMap = mutableMapOf<Marker,Map<String, String>>()

                response.body()?.results?.forEach {
                    // A place gets a position only when both its lat and lng are present; each new
                    // marker starts with the unselected icon.
                    val marker = mMap.addMarker(
                        it.geometry?.location?.lat?.toDouble()?.let { lat ->
                            it.geometry?.location?.lng?.toDouble()?.let { lng -> LatLng(lat, lng) }
                        }?.let { position ->
                            MarkerOptions()
                                .icon(BitmapDescriptorFactory.fromResource(R.drawable.fuel_station))
                                .position(position)
                        }
                    )

                    val markerData : Map<String, String> = mapOf(
                        Pair("name", it.name.toString()),
                        Pair("address", it.vicinity.toString())
                    )

                    markerMap[marker] = markerData

                }

                //Activate on map Click
                mMap.setOnMapClickListener(object : GoogleMap.OnMapClickListener {

                    override fun onMapClick(latLng: LatLng) {
                        //Collapse container and reset marker icons
                        if (activityDataBinding.containerDetails.visibility == View.VISIBLE) {
                            collapse(activityDataBinding.containerDetails)
                        }

                        markerMap.keys.forEach{
                            it.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.fuel_station))
                        }
                    }
                })

                //Activate marker callback
                mMap.setOnMarkerClickListener(object : GoogleMap.OnMarkerClickListener {

                    // Returning false lets Google Maps run its default action too, moving the
                    // camera to the marker and opening its info window if it has one.
                    override fun onMarkerClick(marker: Marker): Boolean {

                        val data : Map<String, String>? = markerMap[marker]

                        activityDataBinding.tvName.text = data?.get("name").toString()
                        activityDataBinding.tvAddress.text = data?.get("address").toString()

                        expand(activityDataBinding.containerDetails)

                        destinationLatitude = marker.getPosition().latitude
                        destinationLongitude = marker.getPosition().longitude

                        //Reset icons first
                        markerMap.keys.forEach{
                            it.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.fuel_station))
                        }

                        // Set after the reset loop so that only the tapped marker keeps the
                        // selected icon.
                        marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.fuel_station_selected))
                        return false
                    }
                })



            }

            override fun onFailure(call: Call<GooglePlacesList>, t: Throwable) {
            }

        })


    }

    fun collapse(v: View) {
        val finalHeight = v.measuredHeight

        val a: Animation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
                // On the last frame the view is hidden rather than left at zero height; expand
                // sets the height again before growing it.
                if (interpolatedTime == 1f) {
                    v.visibility = View.GONE
                } else {
                    // Linear shrink: at interpolatedTime 0.25 a 400 px panel is 400 - 100 = 300 px
                    // tall.
                    v.layoutParams.height =
                        finalHeight - (finalHeight * interpolatedTime).toInt()
                    v.requestLayout()
                }
            }

            override fun willChangeBounds(): Boolean {
                return true
            }
        }
        // Duration is the height in dp taken as milliseconds, about 1 dp per ms: 400 px at density
        // 2.0 gives 200 ms.
        a.duration = (finalHeight / v.context.resources.displayMetrics.density).toInt().toLong()
        v.startAnimation(a)
    }

    fun locateUser(){
        // Without permission, PermissionsManager asks for it and onPermissionResult calls this
        // method again once it is granted.
        if (PermissionsManager.areLocationPermissionsGranted(this)) {
            try {
                val locationResult = locationClient?.lastLocation
                locationResult?.addOnCompleteListener(object : OnCompleteListener<Location> {
                    override fun onComplete(task: Task<Location>) {
                        if (task.isSuccessful && task.result != null)
                        {
                            // A null result means no last location is known and is handled
                            // like a failed lookup.
                            lastLocation  = task.result
                            lastLocation?.let { myLatitude = it.latitude }
                            lastLocation?.let { myLongitude = it.longitude }

                            // showMyLocation clears every marker on the map before drawing the
                            // user's dot, so station markers must be added after it; here they are
                            // added only in the search response callback.
                            loadNearbyGasStations()
                            showMyLocation()
                        }
                        else
                        {
                            mMap.uiSettings.isMyLocationButtonEnabled = false
                        }
                    }
                })
            }

            catch (e: SecurityException) {
                Log.e("Exception: %s", e.message)
            }
        }
        else
        {
            // Created only on this branch; onRequestPermissionsResult forwards to it, and it
            // reports the outcome through onPermissionResult.
            permissionsManager = PermissionsManager(this)
            permissionsManager.requestLocationPermissions(this)
        }
    }

    fun showMyLocation()
    {
        // Removes every marker, including any station markers already drawn, before placing the
        // user's dot.
        mMap.clear()

        mMap.addMarker(MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.map_dot)).position(
            LatLng(myLatitude, myLongitude)))

        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(myLatitude, myLongitude), zoomLevel))
    }

    fun expand(v: View) {
        // Measures the natural height at the parent's exact width with unbounded height, so
        // wrapped text in the panel is counted.
        v.measure(View.MeasureSpec.makeMeasureSpec((v.parent as View).width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        val targtetHeight = v.measuredHeight

        // Starts from 1 px so the panel grows from almost nothing, even when it was already open.
        v.getLayoutParams().height = 1
        v.setVisibility(View.VISIBLE)
        val a: Animation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
                // At the end the height returns to WRAP_CONTENT, so later text changes resize the
                // panel; before that it grows linearly, e.g. a 300 px target gives 150 px at 0.5.
                v.layoutParams.height =
                    if (interpolatedTime == 1f) ViewGroup.LayoutParams.WRAP_CONTENT else (targtetHeight * interpolatedTime).toInt()
                v.requestLayout()
            }

            override fun willChangeBounds(): Boolean {
                return true
            }
        }

        // Expansion speed of 1dp/ms
        a.setDuration((targtetHeight / v.context.resources.displayMetrics.density).toInt().toLong())
        v.startAnimation(a)
    }


    /**
     * Builds a Google Maps directions URL with api=1 and destination set to lat,lng, such as
     * 50.85,4.35; the empty path segment puts a trailing slash after dir.
     */
    fun startNavigation()
    {
        // Build the intent
        val navigationIntentUri: Uri = Uri.Builder()
            .scheme("https")
            .authority("www.google.com")
            .appendPath("maps")
            .appendPath("dir")
            .appendPath("")
            .appendQueryParameter("api", "1")
            .appendQueryParameter("destination", destinationLatitude.toString() + "," + destinationLongitude.toString())
            .build()

        val mapIntent = Intent(Intent.ACTION_VIEW, navigationIntentUri)

        // Fall back to the store page of Google Maps when no app can open the link
        try {
            startActivity(mapIntent)
        } catch (activityNotFoundException: ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.google.android.apps.maps")))
        }

    }



    override fun onExplanationNeeded(permissionsToExplain: List<String>?) {}

    override fun onPermissionResult(granted: Boolean) {
        if(granted)
        {
            locateUser()
        }
    }

    /**
     * Each lifecycle callback below forwards to the MapView, so the map starts, pauses, stops and
     * frees resources along with the activity.
     */
    override fun onStart() {
        super.onStart()
        activityDataBinding.mapViewGoogle.onStart()
    }

    override fun onResume() {
        super.onResume()
        activityDataBinding.mapViewGoogle.onResume()
    }

    override fun onPause() {
        super.onPause()
        activityDataBinding.mapViewGoogle.onPause()
    }

    override fun onStop() {
        super.onStop()
        activityDataBinding.mapViewGoogle.onStop()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        activityDataBinding.mapViewGoogle.onLowMemory()
    }

    override fun onDestroy() {
        super.onDestroy()
        activityDataBinding.mapViewGoogle.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        activityDataBinding.mapViewGoogle.onSaveInstanceState(outState)
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // permissionsManager exists only after locateUser has requested permissions.
        permissionsManager.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * mMap must be assigned before locateUser, because its location callback and the search
     * listeners all use it.
     */
    override fun onMapReady(googleMap: GoogleMap?)
    {
        if (googleMap != null) {
            this.mMap = googleMap
            // Hides the map toolbar that appears for a tapped marker; the style is loaded from a
            // raw JSON resource.
            this.mMap.uiSettings.isMapToolbarEnabled = false
            this.mMap.setMapStyle(
                MapStyleOptions.loadRawResourceStyle(
                    this, R.raw.gmaps_style
                )
            )
            locateUser()
        }
    }
}
