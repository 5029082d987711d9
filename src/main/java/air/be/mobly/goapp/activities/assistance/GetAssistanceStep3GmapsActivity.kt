/*
 * Lets the user choose where assistance is needed on a Google map, starting from the device's last
 * known location and changed by tapping the map or picking a place suggestion. Each choice
 * reverse-geocodes the point into country, town, street and zip preferences and sets the selected
 * coordinates. The Next button routes on the stored country and the user's abroad flags: to the
 * next step with the coordinates, to an error or no-help screen, or straight to a diagnose request
 * whose result picks the final screen. The map is only usable after onMapReady sets mMap, which
 * then starts the location fetch; every lifecycle callback is forwarded to the MapView.
 */
package air.be.mobly.goapp.activities.assistance

import air.be.mobly.goapp.MoblyAnalytics
import air.be.mobly.goapp.MoblyPrefHelper
import air.be.mobly.goapp.R
import air.be.mobly.goapp.activities.HomeActivity
import air.be.mobly.goapp.databinding.ActivityGetAssistanceS3Binding
import air.be.mobly.goapp.models.EA.EAJsonResponse
import air.be.mobly.goapp.network.CustomCallback
import air.be.mobly.goapp.network.MoblyRestClient
import air.be.mobly.goapp.network.post_models.EA.DiagnoseEARequestModel
import air.be.mobly.goapp.viewUtils.autocomplete.AutocompleteCallback
import air.be.mobly.goapp.viewUtils.autocomplete.CustomAutocomplete
import air.be.mobly.goapp.viewUtils.autocomplete.LocationPresenter
import air.be.mobly.goapp.viewUtils.dialog.MoblyDialogView
import android.annotation.SuppressLint
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import com.dbflow5.StringUtils
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.PlacesClient
import com.mapbox.android.core.permissions.PermissionsListener
import com.mapbox.android.core.permissions.PermissionsManager
import java.io.IOException

/**
 * Implements OnMapReadyCallback so the map arrives in onMapReady, and PermissionsListener so a
 * granted location permission retries the location fetch.
 */
class GetAssistanceStep3GmapsActivity : AssistanceBaseActivity<ActivityGetAssistanceS3Binding>(), OnMapReadyCallback, PermissionsListener {

    /**
     * The point handed to the next step or the diagnose request, set by updateMapLocation, a map
     * tap or a fetched place; it stays 0.0 until one of them runs.
     */
    var selectedLatitude: Double = 0.0
    var selectedLongitude: Double = 0.0
    /**
     * Only assigned in onFailed and never cleared, so after the first failed request later
     * failures in this activity show no further dialog.
     */
    var errorDialog: MoblyDialogView? = null
    /**
     * Set only in onMapReady; every method that draws on the map must run after that or the
     * lateinit access throws.
     */
    private lateinit var mMap: GoogleMap
    /**
     * Device position from the last-location lookup; 0.0 until that lookup succeeds, which the
     * "-1" suggestion checks before recentering.
     */
    var currentLatitude: Double = 0.0
    var currentLongitude: Double = 0.0

    /**
     * Used for every camera move, whether to the device, a tapped point or a fetched place.
     */
    val zoomLevel: Float = 15.5f
    var currentLocation: Location? = null
    lateinit var presenter: LocationPresenter
    lateinit var assistanceId: String
    /**
     * Created only when fetchLastLocation finds permissions missing; onRequestPermissionsResult
     * relies on it having been created by then.
     */
    lateinit var permissionsManager: PermissionsManager
    private lateinit var placesClient: PlacesClient
    lateinit var accessTokenPlaces: AutocompleteSessionToken
    lateinit var locationSuggestionAutocomplete: CustomAutocomplete<String>
    /**
     * Assigned at the end of onCreate; fetchLastLocation reads it with a safe call.
     */
    var fusedLocationClient: FusedLocationProviderClient? = null

    /**
     * Exact, case-sensitive lookup in the not_neighbour_countries resource array; a null country
     * never matches, so it returns false.
     */
    private fun isNotNeighbourCountry(country: String?): Boolean {
        val notNeighbourCountries = resources.getStringArray(R.array.not_neighbour_countries)
        return if (notNeighbourCountries.contains(country)) {
            true
        } else false
    }

    /**
     * A country is known when it appears in either resource array; the result is false for null or
     * any unlisted value.
     */
    private fun isKnownCountry(country: String?): Boolean {
        val neighbourCountries = resources.getStringArray(R.array.neighbour_countries)
        val notNeighbourCountries = resources.getStringArray(R.array.not_neighbour_countries)
        return if (neighbourCountries.contains(country)) {
            true
        } else notNeighbourCountries.contains(country)
    }

    /**
     * Returns the thoroughfare followed by one space, e.g. "Rue X" becomes "Rue X ", or an empty
     * string when the address is null or has no thoroughfare.
     */
    private fun formatStreet(address: Address?): String {
        var streetNameBuilder = StringBuilder()
        if (address != null && StringUtils.isNotNullOrEmpty(address.thoroughfare)) {
            streetNameBuilder.append(address.thoroughfare)
            streetNameBuilder.append(" ")
        }
        return streetNameBuilder.toString()
    }

    /**
     * Builds the diagnose request from stored preferences plus the selected coordinates; it needs
     * a stored country, which the Next handler guarantees by sending null or empty countries to
     * the no-help screen first.
     */
    private fun submitAssistanceRequest() {
        showLoading()
        val diagnoseRequestModel = DiagnoseEARequestModel()
        diagnoseRequestModel.assistanceId = assistanceId
        // Ensures a leading plus: "123456" is sent as "+123456" while "+123456" is kept as is.
        if (prefHelper.usersAssistancePhone?.startsWith("+")!!) {
            diagnoseRequestModel.phone = prefHelper.usersAssistancePhone
        } else {
            diagnoseRequestModel.phone = "+${prefHelper.usersAssistancePhone}"
        }
        diagnoseRequestModel.plate = prefHelper.licesePlate
        diagnoseRequestModel.brand = prefHelper.carBrand
        diagnoseRequestModel.model = prefHelper.carModel
        // The stored country is lower case, so it is upper-cased for the request, e.g. "be"
        // becomes "BE".
        diagnoseRequestModel.country = MoblyPrefHelper(this).country?.toUpperCase()!!
        diagnoseRequestModel.town = MoblyPrefHelper(this).town
        diagnoseRequestModel.street = MoblyPrefHelper(this).street
        diagnoseRequestModel.zip = MoblyPrefHelper(this).zip
        diagnoseRequestModel.lat = selectedLatitude
        diagnoseRequestModel.lng = selectedLongitude
        diagnoseRequestModel.roadType = "RO"
        // Stored ints map to booleans: 1 (yes) means true.
        diagnoseRequestModel.parking = prefHelper.inClosedPark == 1
        diagnoseRequestModel.sparetire = prefHelper.hasTire == 1
        diagnoseRequestModel.people = prefHelper.numberOfPeople
        // Maps the stored checkbox index 0 to 3 onto an event type code; any other value leaves
        // eventType unset.
        when (prefHelper.checkBoxValueForAssistance) {
            0 -> diagnoseRequestModel.eventType = "BAT"
            1 -> diagnoseRequestModel.eventType = "ACC"
            2 -> diagnoseRequestModel.eventType = "FTS"
            3 -> diagnoseRequestModel.eventType = "OBR"
        }
        val restClient = MoblyRestClient(3)
        restClient.diagnoseEA(1, diagnoseRequestModel, object : CustomCallback<EAJsonResponse> {
            // The spinner is hidden first on every outcome; a successful response with a null
            // result starts no screen at all.
            override fun onSuccess(response: EAJsonResponse) {
                hideLoading()
                if (response.success == true) {
                    val result = response.result
                    if (result != null) {
                        // -3 is accepted like a non-negative result
                        if (result < 0 && result != -3) {
                            // -7 gets its own error screen and every other negative except -3 goes
                            // to the no-help screen; 0, a positive value or -3 lead home.
                            if (result == -7) {
                                startActivity(Intent(this@GetAssistanceStep3GmapsActivity, GetAssistanceFastLaneError::class.java))
                            } else {
                                startActivity(Intent(this@GetAssistanceStep3GmapsActivity, GetAssistanceNoHelp::class.java))
                            }
                        } else {
                            // The extras tell HomeActivity to open assistance for the stored
                            // country, and finishAffinity closes this task's activities so Back
                            // cannot return into the flow.
                            val i = Intent(this@GetAssistanceStep3GmapsActivity, HomeActivity::class.java)
                            i.putExtra("goToAssistance", true)
                            i.putExtra("countryIsoCode", MoblyPrefHelper(this@GetAssistanceStep3GmapsActivity).country)
                            i.putExtra("changeWithAssistanceOutsideBe", true)
                            startActivity(i)
                            finishAffinity()
                        }
                    }
                } else {
                    // A response that is not successful is treated like a refused assistance.
                    startActivity(Intent(this@GetAssistanceStep3GmapsActivity, GetAssistanceNoHelp::class.java))
                }
            }

            // Shows the throwable's message in an error dialog, at most once per activity because
            // errorDialog is never reset.
            override fun onFailed(throwable: Throwable) {
                hideLoading()
                if (errorDialog == null) {
                    val fm = supportFragmentManager
                    val ft = fm.beginTransaction()
                    errorDialog =
                        MoblyDialogView.newInstance(getString(R.string.error_error), throwable.message.toString(), 0)
                    errorDialog?.show(ft, "dialog")
                }
            }

            // Unauthorized responses only hide the spinner and leave the user on this screen.
            override fun onUnauthorized() {
                hideLoading()
            }
        })
    }

    /**
     * With permission it reads the last location and recenters on it, and otherwise disables the
     * my-location button; without permission it asks, and a grant comes back through
     * onPermissionResult to call this again. Callers must ensure mMap is set, as both completion
     * branches use it.
     */
    private fun fetchLastLocation() {
        if (PermissionsManager.areLocationPermissionsGranted(this)) {
            try {
                val task = fusedLocationClient?.lastLocation
                if (task != null) {
                    task.addOnCompleteListener { task ->
                        when {
                            task.isSuccessful && task.result != null -> {
                                // lastLocation can succeed with a null result when no last
                                // location is known; that is handled like a failed lookup.
                                currentLocation = task.result
                                currentLocation?.let { currentLatitude = it.latitude }
                                currentLocation?.let { currentLongitude = it.longitude }

                                updateMapLocation()

                            }
                            else -> {
                                val localMap = mMap
                                localMap.uiSettings.setMyLocationButtonEnabled(false)
                            }
                        }
                    }
                }
            } catch (e: SecurityException) {
                Log.e("Exception: %s", e.message)
            }
        } else {
            permissionsManager = PermissionsManager(this)
            permissionsManager.requestLocationPermissions(this)
        }
    }

    /**
     * Moves the camera to the device location, redraws both markers there, makes it the selected
     * point, then reverse-geocodes it into the address preferences and the text field.
     */
    private fun updateMapLocation() {
        val localMap = mMap
        // Clearing first removes any earlier tapped or fetched marker so only the device position
        // is shown.
        localMap.clear()
        localMap.animateCamera(
            CameraUpdateFactory.newLatLngZoom(
                LatLng(currentLatitude, currentLongitude),
                zoomLevel
            )
        )
        localMap.addMarker(MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.map_dot))
            .position(LatLng(currentLatitude, currentLongitude)))
        localMap.addMarker(MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_user))
            .position(LatLng(currentLatitude, currentLongitude)))

        selectedLatitude = currentLatitude
        selectedLongitude = currentLongitude

        val geocoder: Geocoder = Geocoder(applicationContext)
        // A geocoder I/O failure becomes an empty list, so the address branch is skipped instead
        // of the exception escaping.
        val addresses = try {
            geocoder.getFromLocation(currentLatitude, currentLongitude, 1)
        } catch (e: IOException) {
            emptyList<Address>()
        }
        if (addresses.size > 0) {
            if (addresses[0] != null) {
                // Lower-casing, e.g. "BE" to "be", matches the "be" comparisons in the Next
                // handler.
                var locationCountry = addresses[0].countryCode.toLowerCase()
                prefHelper.country = locationCountry
                prefHelper.town = addresses[0].locality
                prefHelper.street = formatStreet(addresses[0])
                prefHelper.zip = addresses[0].postalCode
                val address = addresses[0].getAddressLine(0)
                // Set before setText so the text written by code does not open the suggestion
                // popup; onTextChanged turns it back on once the field is emptied.
                presenter.autocomplete.doNotShowPopup = true
                activityDataBinding.etLocation.setText(address)
            }
        } else {
            activityDataBinding.etLocation.setText("vre")
        }
    }

    @SuppressLint("MissingPermission")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_get_assistance_s3)
        setToolbarTitle(getString(R.string.assistance_get))
        MoblyAnalytics.log("visit assistance step 4 - confirm location", null)
        // Shows the shared progress bar at step 3 of 6; the animated setter needs API 24, so older
        // devices set the value directly.
        baseDatabinding.containerProgressAssistance.visibility = View.VISIBLE
        baseDatabinding.progressAssistance.max = 6
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            baseDatabinding.progressAssistance.setProgress(3, true)
        } else {
            baseDatabinding.progressAssistance.progress = 3
        }
        // The MapView must receive onCreate with the saved state before it can hand out the map
        // asynchronously.
        activityDataBinding.mapViewGoogle.onCreate(savedInstanceState)
        activityDataBinding.mapViewGoogle.getMapAsync(this)

        // Clearing the address preferences means that pressing Next before any location is chosen
        // leaves the country empty and leads to the no-help screen.
        prefHelper.country = null
        prefHelper.town = null
        prefHelper.street = null
        prefHelper.zip = null
        // If the extra is missing, toString on the null value stores the text "null".
        assistanceId = intent.extras?.getString("assistanceId").toString()

        // The Places client and session token are shared between the presenter's suggestion
        // lookups and the place fetch below.
        placesClient = Places.createClient(this)
        accessTokenPlaces = AutocompleteSessionToken.newInstance()
        presenter = LocationPresenter(this, placesClient, accessTokenPlaces)
        var autocompleteCallback = object : AutocompleteCallback<String> {
            override fun onPopupVisibilityChanged(shown: Boolean) {}

            override fun onPopupItemClicked(editable: Editable, item: String): Boolean {
                // An empty locationId does nothing. "-1" recenters on the device location, but
                // only once a location was fetched (both coordinates nonzero); any other id is
                // fetched from Places.
                if (presenter.locationId.isNotEmpty()) {
                    if (presenter.locationId == "-1") {
                        if (currentLatitude != 0.0 && currentLongitude != 0.0) {
                            hideKeyboard()
                            updateMapLocation()
                        }
                    } else {
                        hideKeyboard()
                        // The typed text is replaced by the chosen suggestion with the popup
                        // suppressed, so the suggestion list does not reopen for it.
                        editable.clear()
                        presenter.autocomplete.doNotShowPopup = true
                        activityDataBinding.etLocation.setText(item)
                        // Only coordinates and address are fetched; country, town, street and zip
                        // come from reverse geocoding those coordinates.
                        val placeFields = listOf(Place.Field.LAT_LNG, Place.Field.ADDRESS)
                        val request = FetchPlaceRequest.builder(presenter.locationId, placeFields).build()
                        // Add a listener to handle the response.
                        placesClient.fetchPlace(request).addOnSuccessListener(object : OnSuccessListener<FetchPlaceResponse> {
                            override fun onSuccess(response: FetchPlaceResponse) {
                                val place = response.place
                                val geocoder = Geocoder(applicationContext)
                                // If the place has no coordinates or the geocoder finds nothing,
                                // the address preferences keep their previous values.
                                val locationCountry: List<Address>? =
                                    place.latLng?.let { geocoder.getFromLocation(it.latitude, it.longitude, 1) }
                                if (locationCountry != null) {
                                    if (locationCountry.size > 0) {
                                        if (locationCountry[0] != null) {
                                            prefHelper.country = locationCountry[0].countryCode.toLowerCase()
                                            prefHelper.town = locationCountry[0].locality
                                            prefHelper.street = formatStreet(locationCountry[0])
                                            prefHelper.zip = locationCountry[0].postalCode
                                        }
                                    }
                                }

                                val latLng = place.latLng?.let { LatLng(it.latitude, it.longitude) }
                                mMap.clear()
                                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoomLevel))
                                // clear() also removed the device marker, so it is drawn again at
                                // the current device coordinates.
                                mMap.addMarker(
                                    MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.map_dot))
                                        .position(LatLng(currentLatitude, currentLongitude))
                                )
                                mMap.addMarker(latLng?.let {
                                    MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_user))
                                        .position(it)
                                })
                                // The selection moves only when the place has coordinates;
                                // otherwise the previous point stays selected.
                                if (latLng != null) {
                                    selectedLatitude = latLng.latitude
                                    selectedLongitude = latLng.longitude
                                }
                            }
                        }).addOnFailureListener(object : OnFailureListener {
                            override fun onFailure(exception: Exception) {
                                Log.d("MOBLYEX", exception.message)
                                // The field no longer names a place that the coordinates, map and
                                // country don't hold.
                                activityDataBinding.etLocation.setText("")
                                MoblyDialogView.newInstance(getString(R.string.error_error), exception.message.toString(), 0)
                                    .show(supportFragmentManager.beginTransaction(), "dialog")
                            }
                        })
                    }
                }
                // Every branch reports the click as handled.
                return true
            }

        }
        // Binds the suggestion popup to the location field with the presenter as its data source
        // and the callback above for clicks.
        locationSuggestionAutocomplete = CustomAutocomplete.on(activityDataBinding.etLocation)
            .with(6f)
            .with(presenter)
            .with(autocompleteCallback)
            .with(this)
            .build()
        // The presenter keeps the built autocomplete because the callbacks above and below toggle
        // its doNotShowPopup flag through presenter.autocomplete.
        presenter.autocomplete = locationSuggestionAutocomplete

        activityDataBinding.etLocation.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Clearing the field re-enables the popup that was suppressed after text was set by
            // code.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.toString().isEmpty()) {
                    presenter.autocomplete.doNotShowPopup = false
                }
            }
        })

        // The clear icon is shown only while the field has focus; a tap empties a filled field,
        // and on an empty field it hides the keyboard and drops focus.
        activityDataBinding.etLocation.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(p0: View?, p1: Boolean) {
                if (p1) { // has focus
                    activityDataBinding.ivClear.visibility = View.VISIBLE // show clear icon
                    activityDataBinding.ivClear.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            if (activityDataBinding.etLocation.text.toString().trim().isNotEmpty()) {
                                activityDataBinding.etLocation.setText("")
                            } else {
                                hideKeyboard()
                                activityDataBinding.etLocation.clearFocus()
                            }
                        }
                    })
                } else {
                    activityDataBinding.ivClear.visibility = View.GONE // hide clear icon
                }
            }
        }

        // The checks run in order and the first match wins. Example: a user who left Belgium with
        // country "be" gets the inside-Belgium error; country "be" otherwise goes to step 4; a
        // listed non-neighbour country is submitted directly; a neighbour country goes to step 4
        // only if the user left Belgium, and otherwise is submitted.
        activityDataBinding.btnNext.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                if (MoblyPrefHelper(this@GetAssistanceStep3GmapsActivity).country.isNullOrEmpty()) {
                    startActivity(Intent(this@GetAssistanceStep3GmapsActivity, GetAssistanceNoHelp::class.java))
                } else if (MoblyPrefHelper(this@GetAssistanceStep3GmapsActivity).userLeftBelgium &&
                    MoblyPrefHelper(this@GetAssistanceStep3GmapsActivity).country?.toLowerCase() == "be"
                ) {
                    startActivity(Intent(this@GetAssistanceStep3GmapsActivity, GetAssistanceInsideBeError::class.java))
                } else if (MoblyPrefHelper(this@GetAssistanceStep3GmapsActivity).userLeftBelgium == true &&
                    !MoblyPrefHelper(this@GetAssistanceStep3GmapsActivity).hasAbroadInsurance
                ) {
                    startActivity(Intent(this@GetAssistanceStep3GmapsActivity, GetAssistanceNoHelp::class.java))
                } else if (!(isKnownCountry(MoblyPrefHelper(this@GetAssistanceStep3GmapsActivity).country) || MoblyPrefHelper(
                        this@GetAssistanceStep3GmapsActivity
                    ).country?.toLowerCase() == "be")
                ) {
                    startActivity(Intent(this@GetAssistanceStep3GmapsActivity, GetAssistanceNoHelp::class.java))
                } else if (isNotNeighbourCountry(MoblyPrefHelper(this@GetAssistanceStep3GmapsActivity).country)) {
                    submitAssistanceRequest()
                } else if (MoblyPrefHelper(this@GetAssistanceStep3GmapsActivity).country?.toLowerCase() == "be") {
                    if (activityDataBinding.etLocation.text.toString().isNotEmpty()) {
                        // The field text is saved only when non-empty, so an empty field keeps the
                        // previously stored location.
                        prefHelper.location = activityDataBinding.etLocation.text.toString()
                    }
                    val i = Intent(this@GetAssistanceStep3GmapsActivity, GetAssistanceStep4Activity::class.java)
                    i.putExtra("assistanceId", assistanceId)
                    i.putExtra("longitude", selectedLongitude)
                    i.putExtra("latitude", selectedLatitude)
                    startActivity(i)
                } else if (MoblyPrefHelper(this@GetAssistanceStep3GmapsActivity).userLeftBelgium) {
                    if (activityDataBinding.etLocation.text.toString().isNotEmpty()) {
                        prefHelper.location = activityDataBinding.etLocation.text.toString()
                    }
                    val i = Intent(this@GetAssistanceStep3GmapsActivity, GetAssistanceStep4Activity::class.java)
                    i.putExtra("assistanceId", assistanceId)
                    i.putExtra("longitude", selectedLongitude)
                    i.putExtra("latitude", selectedLatitude)
                    startActivity(i)
                } else {
                    submitAssistanceRequest()
                }
            }

        })

        // If fetchLastLocation runs before this assignment, the safe call on the client makes it
        // do nothing.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Each lifecycle callback is passed on to the MapView, which needs them to manage its
        // rendering and resources.
        activityDataBinding.mapViewGoogle.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        activityDataBinding.mapViewGoogle.onLowMemory()
    }

    /**
     * A null map is ignored, and then no listeners are set and no location fetch starts.
     */
    override fun onMapReady(googleMap: GoogleMap?) {
        googleMap?.let {
            mMap = googleMap
            mMap.uiSettings.setMapToolbarEnabled(false)
            mMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, R.raw.gmaps_style))
            mMap.setOnMapClickListener(object : GoogleMap.OnMapClickListener {
                override fun onMapClick(location: LatLng?) {
                    // A tap replaces any earlier selection: the map is cleared, recentred on the
                    // tapped point and both markers are redrawn.
                    mMap.clear()
                    // After the first tap, tapping any marker recenters on the device location;
                    // returning false keeps the default marker behaviour.
                    mMap.setOnMarkerClickListener {
                        updateMapLocation()
                        false
                    }
                    val latLngMap = location?.let { loc -> LatLng(loc.latitude, loc.longitude) }
                    mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLngMap, zoomLevel))
                    val myCurrentLocationMarker = mMap.addMarker(MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.map_dot))
                        .position(LatLng(currentLatitude, currentLongitude)))
                    myCurrentLocationMarker.tag = LatLng(currentLatitude, currentLongitude)
                    mMap.addMarker(location?.let { MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_user)).position(LatLng(location.latitude, location.longitude)) })

                    // The tapped point becomes the selection that Next sends onward.
                    if (location != null) {
                        selectedLatitude = location.latitude
                        selectedLongitude = location.longitude
                    }

                    val geocoder: Geocoder = Geocoder(applicationContext)
                    // Only the first geocoder match is used, and the preferences and field change
                    // only when one exists.
                    val addresses = location?.let {
                        geocoder.getFromLocation(location.latitude, location.longitude, 1)
                    }
                    if (addresses != null) {
                        if (addresses.size > 0) {
                            if (addresses[0] != null) {
                                prefHelper.country = addresses[0].countryCode.toLowerCase()
                                prefHelper.town = addresses[0].locality
                                prefHelper.street = formatStreet(addresses[0])
                                prefHelper.zip = addresses[0].postalCode
                                val address = addresses[0].getAddressLine(0)
                                presenter.autocomplete.doNotShowPopup = true
                                activityDataBinding.etLocation.setText(address)

                            }
                        }
                    }
                }
            })
            // The location fetch starts only once mMap is set, since its result draws on the map.
            fetchLastLocation()
        }
    }

    override fun onPause() {
        super.onPause()
        activityDataBinding.mapViewGoogle.onPause()
    }

    override fun onExplanationNeeded(permissionsToExplain: MutableList<String>?) {

    }

    /**
     * A denied permission leaves the map without a device location; the user can still tap or
     * search.
     */
    override fun onPermissionResult(granted: Boolean) {
        if (granted) {
            fetchLastLocation()
        }
    }

    /**
     * Passes results to the permissions manager, which reports back through onPermissionResult.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        permissionsManager.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        activityDataBinding.mapViewGoogle.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The MapView stores its own state into the same bundle that onCreate later gives back to
        // it.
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
