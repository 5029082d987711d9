package air.be.mobly.goapp.fragments

import air.be.mobly.goapp.MoblyApp
import air.be.mobly.goapp.R
import air.be.mobly.goapp.activities.HomeActivity
import air.be.mobly.goapp.databinding.FragmentHomeBinding
import air.be.mobly.goapp.models.BlogPostModel
import air.be.mobly.goapp.models.car.Car
import com.airbnb.lottie.LottieAnimationView
import com.dbflow5.StringUtils
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.gson.JsonObject
import unnamed.NumberRounding

class FragmentHome : BaseFragment(), OnMapReadyCallback {

    lateinit var binding: FragmentHomeBinding
    var fuelDistanceUnknown: Boolean = false
    var car: Car? = null
    var hasLoadedInsurance: Boolean = false
    var blogPosts: MutableList<BlogPostModel>? = null
    var dongleStatistics: JsonObject? = null
    lateinit var progressStatistics: LottieAnimationView
    lateinit var mMap: GoogleMap

    override fun onMapReady(gMap: GoogleMap?) {
        // With a null map, mMap stays uninitialized and no trips are loaded.
        gMap ?: return

        mMap = gMap
        mMap.uiSettings.isMapToolbarEnabled = false
        mMap.uiSettings.isScrollGesturesEnabled = false
        mMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(MoblyApp.instance.appContext,
            R.raw.gmaps_style
        ))
        // Assumes the host is HomeActivity; any other activity makes this cast throw.
        val tripsList = (activity as HomeActivity).tripsList

        // The newest trip is tripsList[0]; with no trips, dongle trips are requested instead.
        if (tripsList.size > 0) {
            loadSingleTrip(tripsList[0].id)
            showLastTrip(tripsList[0])
        } else {
            loadDongleTrips(15, 0)
        }
    }

    override fun onPause() {
        super.onPause()
        // MapView needs its host's lifecycle calls forwarded to keep rendering correctly.
        binding.mapViewGoogle.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.mapViewGoogle.onResume()
        (activity as HomeActivity).hideToolbar()

        car = getCurrentCar()
        car?.let {
            // An empty title falls back to the plate number.
            if (StringUtils.isNotNullOrEmpty(car!!.title)) {
                binding.tvCarName.text = "${it.title}"
            } else {
                binding.tvCarName.text = "${it.plateNumber}"
            }

            if (hasLoadedInsurance) {
                // Both values must be positive, because the formula below divides by each of them;
                // otherwise the fuel type is shown instead of a distance.
                if (!(it.fuelTankCapacity > 0 && it.fuelConsumption > 0)) {
                    binding.progressFuel.secondaryProgress = 100
                    binding.tvLeftToGo.text =
                        MoblyApp.instance.appContext.resources.getString(R.string.fuel_stations_nearby)

                    if (fuelDistanceUnknown) {
                        binding.tvKmFuelNo.text = "-"
                    } else if (StringUtils.isNotNullOrEmpty(car?.fuel)) {
                        // Fuel is compared upper-cased; a value matching none of these three
                        // leaves tvKmFuelNo unchanged.
                        when (car?.fuel?.toUpperCase()) {
                            "DIESEL" -> {
                                binding.tvKmFuelNo.text = MoblyApp.instance.appContext.resources.getString(R.string.fuel_type_diesel).toUpperCase()
                            }
                            "EURO_LEAD_FREE_95" -> {
                                binding.tvKmFuelNo.text = MoblyApp.instance.appContext.resources.getString(R.string.fuel_type_benzine).toUpperCase()
                            }
                            "ELECTRIC" -> {
                                binding.tvKmFuelNo.text = MoblyApp.instance.appContext.resources.getString(R.string.fuel_type_electric).toUpperCase()
                            }
                        }
                    }

                } else {
                    // Remaining distance as a percentage of the range of a full tank
                    val fuelConsumption: Double = it.fuelDistance / (it.fuelTankCapacity / it.fuelConsumption * 100) * 100
                    val integerFuelConsumption = NumberRounding.roundToInt(fuelConsumption)

                    // The remaining percentage is subtracted, so the secondary bar fills the used
                    // share; 25 remaining gives 75.
                    binding.progressFuel.secondaryProgress = 100 - integerFuelConsumption
                    val fuelLeft = Math.round(it.fuelDistance)
                    binding.tvKmFuelNo.text = "$fuelLeft km"

                    // Below 25 percent remaining, the gauge switches to the red drawables.
                    if (integerFuelConsumption < 25) {
                        binding.ivFuelBack.setBackgroundResource(R.drawable.red_circle_dark)
                        binding.ivFuelFront.setBackgroundResource(R.drawable.red_circle)
                        binding.progressFuel.progressDrawable =
                            MoblyApp.instance.appContext.resources.getDrawable(R.drawable.fuel_red_progress_bar)
                    }
                }
            } else {
                binding.progressFuel.secondaryProgress = 100
                binding.tvLeftToGo.text =
                    resources.getString(R.string.fuel_stations_nearby)

                if (StringUtils.isNotNullOrEmpty(car?.fuel)) {
                    when (car?.fuel?.toUpperCase()) {
                        "DIESEL" -> {
                            binding.tvKmFuelNo.text = MoblyApp.instance.appContext.resources.getString(R.string.fuel_type_diesel).toUpperCase()
                        }
                        "EURO_LEAD_FREE_95" -> {
                            binding.tvKmFuelNo.text = MoblyApp.instance.appContext.resources.getString(R.string.fuel_type_benzine).toUpperCase()
                        }
                        "ELECTRIC" -> {
                            binding.tvKmFuelNo.text = MoblyApp.instance.appContext.resources.getString(R.string.fuel_type_electric).toUpperCase()
                        }
                    }
                } else {
                    binding.tvKmFuelNo.text = "-"
                }
            }

        } ?: kotlin.run {
            // With no current car, the fuel bar is shown full.
            binding.progressFuel.secondaryProgress = 100
        }

    }
}
