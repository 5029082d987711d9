/*
 * Draws one station marker per place in a nearby places response on the map of the
 * NearbyGasActivity held in activity, which must be assigned before the response arrives. Each
 * marker is kept in a local map with its name and address. The two map listeners set in onResponse
 * share that map: a marker tap fills and expands the details panel, stores the marker position as
 * the destination and highlights only that marker, while a map tap collapses the panel and
 * restores every icon.
 */
package air.be.mobly.goapp.activities

import air.be.mobly.goapp.R
import air.be.mobly.goapp.models.GooglePlacesList

import android.view.View

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NearbyEvStationsCallback: Callback<GooglePlacesList> {

    /**
     * Every callback below reaches mMap and the data binding through this reference.
     */
    lateinit var activity: NearbyGasActivity
    override fun onResponse(call: Call<GooglePlacesList>, response: Response<GooglePlacesList>) {
        // Links each drawn marker to its place name and address; both listeners below close over
        // this one map.
        val markerMap = mutableMapOf<Marker,Map<String, String>>()

        response.body()?.results?.forEach {
            val marker = activity.mMap.addMarker(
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
        activity.mMap.setOnMapClickListener(object : GoogleMap.OnMapClickListener {

            override fun onMapClick(latLng: LatLng) {
                //Collapse container and reset marker icons
                if (activity.activityDataBinding.containerDetails.visibility == View.VISIBLE) {
                    activity.collapse(activity.activityDataBinding.containerDetails)
                }

                markerMap.keys.forEach{
                    it.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.fuel_station))
                }
            }
        })

        //Activate marker callback
        activity.mMap.setOnMarkerClickListener(object : GoogleMap.OnMarkerClickListener {

            // Returning false keeps the Google Maps default handling, so the camera also moves to
            // the tapped marker and its info window opens if it has one.
            override fun onMarkerClick(marker: Marker): Boolean {

                val data : Map<String, String>? = markerMap[marker]

                activity.activityDataBinding.tvName.text = data?.get("name").toString()
                activity.activityDataBinding.tvAddress.text = data?.get("address").toString()

                activity.expand(activity.activityDataBinding.containerDetails)

                activity.destinationLatitude = marker.getPosition().latitude
                activity.destinationLongitude = marker.getPosition().longitude

                //Reset icons first
                markerMap.keys.forEach{
                    it.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.fuel_station))
                }

                // Set after the reset loop so that only the tapped marker keeps the selected icon.
                marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.fuel_station_selected))
                return false
            }
        })
    }

    override fun onFailure(call: Call<GooglePlacesList>, t: Throwable) {
    }
}
