package air.be.mobly.goapp.fragments

import air.be.mobly.goapp.MoblyApp
import air.be.mobly.goapp.R
import air.be.mobly.goapp.databinding.FragmentHomeBinding
import air.be.mobly.goapp.models.BlogPostModel
import air.be.mobly.goapp.models.InvoiceResponse
import air.be.mobly.goapp.models.car.DongleDTCEvent
import air.be.mobly.goapp.models.trips.SingleTrip
import air.be.mobly.goapp.models.trips.Trips
import air.be.mobly.goapp.network.CustomCallback
import air.be.mobly.goapp.network.MoblyRestClient
import android.os.Bundle
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FragmentHome : BaseFragment(), OnMapReadyCallback {

    companion object {
        fun newInstance(): FragmentHome {

            val fragment = FragmentHome()
            val args = Bundle()
            fragment.arguments = args

            return fragment
        }
    }

    lateinit var binding: FragmentHomeBinding
    private var hasLoadedInsurance = false

    private var blogPosts: List<BlogPostModel>? = null
    private var dongleStatistics : JsonObject? = null

    private lateinit var progressStatistics: LottieAnimationView

    private lateinit var googleMap: GoogleMap

    var activeDTCEvents: ArrayList<DongleDTCEvent> = ArrayList()

    private fun drawTripRoute(trip: SingleTrip){
        val options = PolylineOptions()
        // Start and end stay at 0,0 when the trip has no coordinates.
        var startLocation = LatLng(0.0, 0.0)
        var endLocation = LatLng(0.0, 0.0)

        val coordinates = trip.coordinates
        if (coordinates != null) {
            for (n: Int in 0 until coordinates.size) {
                // Each coordinate holds latitude at index 0 and longitude at index 1.
                val latitude = coordinates[n][0]
                val longitude = coordinates[n][1]
                options.add(LatLng(latitude, longitude))
                // With a single point, both checks match, so the start and finish markers share
                // one position.
                if (n == 0) {
                    startLocation = LatLng(latitude, longitude)
                }

                if (n == coordinates.size -1) {
                    endLocation = LatLng(latitude, longitude)
                }
            }
        }

        val polyline: Polyline = googleMap.addPolyline(options)
        // The camera targets the point three quarters along the route
        val cameraPosition: LatLng = polyline.points[polyline.points.size / 2 + polyline.points.size / 4]
        polyline.width = 24f
        polyline.color = MoblyApp.instance.appContext.resources.getColor(R.color.colorPrimary)
        googleMap.addMarker(MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_start)).position(startLocation))
        googleMap.addMarker(MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_finish)).position(endLocation))

        // Boundaries overlap, and `when` takes the first match, so 5.0 gives 14f, 15.0 gives 11f
        // and 50.0 gives 9.5f. Negative values fall to 8f.
        val cameraZoom = when (trip.distance) {
            in 0.0..5.0 -> 14f
            in 5.0..15.0 -> 11f
            in 15.0..50.0 -> 9.5f
            else -> 8f
        }
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(cameraPosition, cameraZoom))
    }

    fun hideAsyncLoading(progressBar: LottieAnimationView) {
        progressBar.visibility = View.GONE
    }

    private fun loadInvoices(token: String) {
        val rest = MoblyRestClient(4)
        rest.getInvoices(token, object : Callback<InvoiceResponse> {
            override fun onResponse(call: Call<InvoiceResponse>, response: Response<InvoiceResponse>) {
                if (response.isSuccessful && response.body()!=null) {
                    val invoices = response.body()!!
                    if (invoices.invoiceList.size > 0) {
                        // Only the first invoice is checked. If it is paid, the container stays
                        // hidden even when later invoices are unpaid.
                        if (!invoices.invoiceList[0].paid) {
                            // Show the homepage invoice container
                            binding.containerClassicUnpaid.visibility = View.VISIBLE
                            binding.tvInvoiceDate.text = invoices.invoiceList[0].issueDate

                            // Set the total amount
                            binding.tvInvoicePrice.text = "\u20AC${invoices.invoiceList[0].totalAmount}"

                            // Set the invoice status
                            binding.tvInvoiceStatus.text =
                                MoblyApp.instance.appContext.getString(R.string.invoice_status_unpaid)

                        }
                    }
                }
            }

            override fun onFailure(call: Call<InvoiceResponse>, t: Throwable) {
                // Failures are ignored
            }
        })
    }

    private fun loadSingleTrip(tripId: Int) {
        val rest = MoblyRestClient(3)
        rest.getSingleTrip(tripId.toString(), object : CustomCallback<SingleTrip> {
            override fun onFailed(throwable: Throwable) {
                hideAsyncLoading(progressTrip)
            }
            override fun onUnauthorized() {
                hideAsyncLoading(progressTrip)
            }
            override fun onSuccess(responseBody: SingleTrip) {
                // drawTripRoute indexes the route points for the camera, so it is never called
                // with null or empty coordinates. The spinner is hidden either way.
                if (!responseBody.coordinates.isNullOrEmpty()) {
                    drawTripRoute(responseBody)
                }
                hideAsyncLoading(progressTrip)
            }
        })
    }

    private fun loadDongleTrips(callLimit: Int, callOffset: Int) {
        val rest = MoblyRestClient(3)
        rest.getDongleTrips(callLimit.toString(), callOffset.toString(), object : CustomCallback<Trips> {
            override fun onFailed(throwable: Throwable) {
                binding.containerTripDetails.visibility = View.GONE
                binding.containerTripTryAgain.visibility = View.VISIBLE
                binding.containerTripTryAgain.setOnClickListener {
                    // A retry always asks for 15 trips from offset 0, whatever limit and offset
                    // failed.
                    loadDongleTrips(15, 0)
                }
                hideAsyncLoading(progressTrip)
            }
            // Leaves the trip containers as they were. Only the spinner is hidden.
            override fun onUnauthorized() {
                hideAsyncLoading(progressTrip)
            }
            override fun onSuccess(responseBody: Trips) {
                binding.containerTripTryAgain.visibility = View.GONE
                if (responseBody.count > 0) {
                    binding.containerTripDetails.visibility = View.VISIBLE
                    // Only the first result is shown. The spinner stays up until loadSingleTrip
                    // finishes.
                    showLastTrip(responseBody.results[0] as SingleTrip)
                    loadSingleTrip(responseBody.results[0].id)
                } else {
                    hideAsyncLoading(progressTrip)
                }
            }
        })
    }

}
