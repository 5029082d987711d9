/*
 * Runs the assistance screen. After the view is created, it loads products filtered to one group
 * into a list, and pull-to-refresh reloads them. When the fragment becomes visible while started,
 * it fetches abroad insurances and stores the first one valid today in preferences through
 * MoblyPrefHelper. It also lists the insurances not yet ended and geocodes the last known location
 * to record whether the user is outside Belgium. updateAssistanceViews reads those preferences to
 * set which containers show and what they do on click. It runs once right away and again after
 * geocoding. Every method writes through binding, so it must be inflated in onCreateView first.
 */
package air.be.mobly.goapp.fragments

import air.be.mobly.goapp.MoblyAnalytics
import air.be.mobly.goapp.MoblyApp
import air.be.mobly.goapp.MoblyPrefHelper
import air.be.mobly.goapp.MoblyUtils
import air.be.mobly.goapp.R
import air.be.mobly.goapp.activities.HomeActivity
import air.be.mobly.goapp.activities.assistance.GetAssistanceSafetyActivity
import air.be.mobly.goapp.activities.assistance.GetHelpActivity
import air.be.mobly.goapp.activities.assistance_abroad.AbroadAssistanceS1Activity
import air.be.mobly.goapp.adapters.AbroadInsurancesAdapter
import air.be.mobly.goapp.adapters.ProductsAdapter
import air.be.mobly.goapp.databinding.FragmentAssistanceBinding
import air.be.mobly.goapp.models.EA.AbroadInsunraceListRespose
import air.be.mobly.goapp.models.EA.AbroadInsuranceListObject
import air.be.mobly.goapp.models.Product
import air.be.mobly.goapp.models.user.User
import air.be.mobly.goapp.network.CustomCallback
import air.be.mobly.goapp.network.MoblyRestClient
import air.be.mobly.goapp.viewUtils.RecyclerItemClickListener
import air.be.mobly.goapp.viewUtils.dialog.MoblyDialogView
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.dbflow5.config.FlowManager
import com.dbflow5.query.SQLite
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.mapbox.android.core.permissions.PermissionsManager
import java.io.IOException
import java.util.Date
import java.util.Locale
import org.json.JSONObject

class AssistanceFragment : Fragment() {
    /**
     * True only between onStart and onStop; setUserVisibleHint skips all loading while this is
     * false.
     */
    var started = false
    /**
     * Assigned only when location permissions are granted at the time of the check.
     */
    var locationClient: FusedLocationProviderClient? = null
    lateinit var binding: FragmentAssistanceBinding
    var lastLocation: Location? = null
    /**
     * Stays 0.0 until a location arrives, and keeps its previous value when the location task
     * returns no result.
     */
    var latitude = 0.0
    var longitude = 0.0

    /**
     * Save Insurance for Insurances calling from abroad.
     * These insurance numbers are used in Assistance screens.
     */
    fun saveAbroadInsurance(insuranceList: List<AbroadInsuranceListObject>?) {
        // An absent or empty list leaves the stored hasAbroadInsurance value as it was.
        if (insuranceList == null || insuranceList.isEmpty()) {
            return
        }
        // The REST callback can arrive after the fragment is detached, when activity is null.
        if (activity == null) {
            return
        }
        val homeActivity = activity as HomeActivity

        // Check single insurance that still in validity
        for (insurance in insuranceList) {
            // A missing start or end string gives a null date, and such an entry is treated as not
            // valid.
            val startInsurance = insurance.start?.let { MoblyUtils.getDateWithIsoFormat(it) }
            val endInsurance = insurance.end?.let { MoblyUtils.getDateWithIsoFormat(it) }
            val currentDate = Date()
            // Valid when today lies in [start, end], both ends included by isWithinRange.
            if (startInsurance != null && endInsurance != null &&
                (currentDate == startInsurance || isWithinRange(startInsurance, endInsurance, currentDate))) {
                // This insurance is still in validity
                MoblyPrefHelper(homeActivity).hasAbroadInsurance = true
                MoblyPrefHelper(homeActivity).abroadInsuranceNumber = insurance.policyNumber
                val stringStartDate = if (startInsurance != null) MoblyUtils.getStringDefaultFormatWithDate(startInsurance) else null
                val stringEndDate = if (endInsurance != null) MoblyUtils.getStringDefaultFormatWithDate(endInsurance) else null
                // Stored as "start - end" in the default date format, for example "01/02 - 01/03"
                // style, and later shown as the validity line.
                MoblyPrefHelper(homeActivity).abroadValidity = "$stringStartDate - $stringEndDate"
                // Stops at the first valid entry, so later entries never overwrite its number or
                // validity.
                break
            } else {
                MoblyPrefHelper(homeActivity).hasAbroadInsurance = false
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_assistance, container, false)
        // The returned root is the view later passed to onViewCreated, where listeners are
        // attached.
        return binding!!.root
    }

    override fun onStart() {
        super.onStart()
        // Enables the work in setUserVisibleHint.
        started = true
    }

    override fun onStop() {
        super.onStop()
        // Visibility hints arriving after stop are ignored.
        started = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        MoblyAnalytics.log("visit assistance", null)

        //load assistance products
        loadProducts()

        // Logs the choice with an empty "choose accident" value, then opens GetHelpActivity.
        binding!!.containerHelpAsssistance.setOnClickListener { v: View? ->
            val logEventParams = JSONObject()
            logEventParams.put("choose accident", "")
            MoblyAnalytics.log("visit assistance start screen", logEventParams)
            val intent = Intent(activity, GetHelpActivity::class.java)
            startActivity(intent)
        }

        // Reloads only products; loadProducts clears the spinner in each of its callbacks.
        binding!!.swipe.setOnRefreshListener {
            loadProducts()
        }
        if (activity != null && activity!!.resources != null) {
            // Uses the primary colour for the refresh spinner.
            val c = activity!!.resources.getColor(R.color.colorPrimary)
            binding!!.swipe.setColorSchemeColors(c)
        }

        //## Helpers - Update price
        binding!!.tvNewPrice.text = "€2,5/" + resources.getString(R.string.time_day).lowercase(Locale.getDefault())
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Runs only when the pager reports the page visible while it is started.
        if (isVisibleToUser && started) {
            // The cast throws if the host is not a HomeActivity.
            val homeActivity = activity as HomeActivity

            //update first insurance info
            loadAbroadInsurances()
            // loadAbroadInsurances is asynchronous, so this call reflects preferences saved by
            // earlier loads; fresh values show on the next update, for example after geocoding.
            updateAssistanceViews(homeActivity)

            //## Location - check the user's country
            checkUserLocation(homeActivity)
        }
    }

    /**
     * Checks the user's last known location and stores whether the user is outside Belgium.
     */
    fun checkUserLocation(homeActivity: HomeActivity) {
        //only check for users already logged
        val userRows = SQLite.select().from(User::class).queryList(FlowManager.getDatabaseForTable(User::class.java))
        // Nothing is checked when the User table has no rows.
        if (userRows.size <= 0)
            return

        // Without location permission, the method returns and the stored country state is
        // unchanged.
        if (PermissionsManager.areLocationPermissionsGranted(homeActivity))
            locationClient = LocationServices.getFusedLocationProviderClient(homeActivity)
        else return

        try {
            // The last location is delivered as a task; the listener runs later, after this method
            // has returned.
            val locationResult = locationClient?.lastLocation
            locationResult?.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    // The result can be null when no location is known, and then the coordinates
                    // keep their earlier values.
                    lastLocation = task.result

                    //save latitude - longitude
                    if (lastLocation != null) {
                        latitude = lastLocation!!.latitude
                    }
                    if (lastLocation != null) {
                        longitude = lastLocation!!.longitude
                    }
                    var addresses: List<Address>? = null
                    try {
                        val gcd = Geocoder(MoblyApp.instance.getAppContext())
                        // Asks for at most one address for the coordinates.
                        addresses = gcd.getFromLocation(latitude, longitude, 1)
                        if (addresses != null && addresses.size > 0 && addresses[0] != null) {
                            val countryCode = addresses[0].countryCode
                            if (countryCode != null) {
                                // True for any country code other than "be" after lowercasing. For
                                // example, "FR" becomes "fr" and gives true, while "BE" gives
                                // false.
                                MoblyPrefHelper(MoblyApp.instance.getAppContext()).userLeftBelgium = countryCode.lowercase(Locale.getDefault()) != "be"
                                // Views are refreshed only while the fragment is still attached.
                                if (isAdded)
                                    updateAssistanceViews(homeActivity)
                            }
                        }
                    } catch (ex: IOException) {
                        // without a geocoder result the stored country state is kept
                    }
                }
            }
        } catch (e: SecurityException) {
            // A revoked permission surfaces here as SecurityException and is only logged.
            Log.e("Exception: %s", e.message)
        }
    }

    fun updateAssistanceViews(homeActivity: HomeActivity) {
        //1. Has insurance & left BE Country
        if (MoblyPrefHelper(homeActivity).hasAbroadInsurance) {
            // With abroad insurance, the help container is shown whatever hasInsurance says.
            binding!!.containerHelpAsssistance.visibility = View.VISIBLE
            // Both branches fill the same policy number and validity text; only the click differs.
            // Abroad, it opens the safety screen; in Belgium, it shows an explanatory dialog.
            if (MoblyPrefHelper(homeActivity).userLeftBelgium) {
                binding!!.containerGlobalAssistance.visibility = View.VISIBLE
                // The stored number is inserted into the resource string, and the resulting markup
                // is rendered by Html.fromHtml.
                binding!!.tvGlobalPolicyNumber.text = Html.fromHtml(String.format(
                        MoblyApp.instance.getAppContext().resources.getString(R.string.assistance_global_info), MoblyPrefHelper(homeActivity).abroadInsuranceNumber))
                binding!!.tvGlobalValidity.text = Html.fromHtml(String.format(
                        MoblyApp.instance.getAppContext().resources.getString(R.string.assistance_global_info_validity), MoblyPrefHelper(homeActivity).abroadValidity))
                binding!!.containerGlobalAssistance.setOnClickListener {
                    val intent = Intent(homeActivity, GetAssistanceSafetyActivity::class.java)
                    startActivity(intent)
                }
            } else {
                //2. Has insurance & still in BE Country
                binding!!.containerGlobalAssistance.visibility = View.VISIBLE
                binding!!.tvGlobalPolicyNumber.text = Html.fromHtml(String.format(
                        MoblyApp.instance.getAppContext().resources.getString(R.string.assistance_global_info), MoblyPrefHelper(homeActivity).abroadInsuranceNumber))
                binding!!.tvGlobalValidity.text = Html.fromHtml(String.format(
                        MoblyApp.instance.getAppContext().resources.getString(R.string.assistance_global_info_validity), MoblyPrefHelper(homeActivity).abroadValidity))
                binding!!.containerGlobalAssistance.setOnClickListener {
                    MoblyDialogView.newInstance(getString(R.string.still_in_be),
                            getString(R.string.still_in_be_info), 0).show(homeActivity.supportFragmentManager, "dialog")
                }
            }
        } else {
            //3. Don't have Abroad insurance
            binding!!.containerGlobalAssistance.visibility = View.GONE
        }

        //4. Always show Assistance from Abroad
        binding!!.containerOutsideBe.visibility = View.VISIBLE
        // The outside-Belgium entry is always visible and always opens the first abroad-assistance
        // step.
        binding!!.containerOutsideBe.setOnClickListener { v: View? ->
            val intent = Intent(homeActivity, AbroadAssistanceS1Activity::class.java)
            startActivity(intent)
        }

        //5. Shows only if I have insurance
        if (homeActivity.hasInsurance) {
            // The else branch does not hide the help container, so it keeps whatever visibility it
            // already had.
            binding!!.containerHelpAsssistance.visibility = View.VISIBLE
            binding!!.containerProductAccident.visibility = View.VISIBLE
        } else {
            binding!!.containerProductAccident.visibility = View.GONE
        }
    }

    /**
     * Loads the user's abroad insurances.
     */
    fun loadAbroadInsurances() {
        // saveAbroadInsurance runs before showFutureInsurances on the same results. Failure and
        // unauthorized responses change nothing, so the previous preferences and views stay.
        MoblyRestClient(3).getListOfAbroadInsurances(object : CustomCallback<AbroadInsunraceListRespose> {
            override fun onSuccess(responseBody: AbroadInsunraceListRespose) {
                saveAbroadInsurance(responseBody.results)
                //Only for insurances in the future
                showFutureInsurances(responseBody.results)
            }

            override fun onFailed(throwable: Throwable) {}
            override fun onUnauthorized() {}
        })
    }

    /**
     * Loads the assistance products.
     */
    fun loadProducts() {
        MoblyRestClient.getInstance().getProducts(object : CustomCallback<ArrayList<Product>> {
            override fun onSuccess(responseBody: ArrayList<Product>) {
                // Stops the refresh spinner before rebuilding the list.
                binding!!.swipe.isRefreshing = false

                val filteredList = ArrayList<Product>()
                for (product in responseBody) {
                    // Only products whose group is exactly "EUROP_ASSISTANCE" are listed.
                    if (product.group == "EUROP_ASSISTANCE") {
                        filteredList.add(product)
                    }
                }
                // Each load builds a new adapter that replaces the previous one; item clicks do
                // nothing.
                val productsAdapterProducts: ProductsAdapter = ProductsAdapter(filteredList, false, true, object : RecyclerItemClickListener {
                    override fun onItemClick(position: Int) {}
                })
                binding!!.rvProducts.layoutManager = LinearLayoutManager(activity)
                binding!!.rvProducts.setHasFixedSize(true)
                binding!!.rvProducts.adapter = productsAdapterProducts
            }

            override fun onFailed(throwable: Throwable) {
                // The list is left as it was on failure; only the spinner stops.
                binding!!.swipe.isRefreshing = false
            }

            override fun onUnauthorized() {
                binding!!.swipe.isRefreshing = false
            }
        })
    }

    // true when date lies between minDate and maxDate, both included
    fun isWithinRange(minDate: Date?, maxDate: Date?, date: Date): Boolean {
        // Both endpoints count as inside. For example, when date equals maxDate, after() is false
        // and the result is true. Callers here pass only non-null dates.
        return !date.before(minDate) && !date.after(maxDate)
    }

    /**
     * Shows current and upcoming abroad insurances.
     */
    fun showFutureInsurances(results: List<AbroadInsuranceListObject>?) {
        // A callback arriving after detachment changes nothing.
        if(activity == null)
            return
        //1. Check if has future Insurances
        val nextInsurances:MutableList<AbroadInsuranceListObject> = ArrayList<AbroadInsuranceListObject>();
        // With no results at all, the method returns before any view changes, so the price text
        // stays.
        if(results == null || results.size <= 0){
            //no insurances at all
            return
        }else{
            //check valid insurance one by one
            for (insuranceObject in results) {
                //startDate
                val todayDate = Date()
                val startDate = insuranceObject.start?.let { MoblyUtils.getDateWithIsoFormat(it) }
                val endDate = insuranceObject.end?.let { MoblyUtils.getDateWithIsoFormat(it) }
                // Keeps entries that start in the future or are valid today, that is, those not
                // yet ended.
                if (startDate != null && endDate != null &&
                    (startDate.after(todayDate) || isWithinRange(startDate, endDate, todayDate))) {
                    nextInsurances.add(insuranceObject)
                }
            }
        }
        // These two changes are undone in the else branch below when no entry qualifies.
        binding!!.tvNewPrice.visibility = View.GONE
        binding!!.ivArrowInsurances.visibility = View.VISIBLE
        //otherwise, has insuranceNext
        val homeActivity = activity as HomeActivity?
        nextInsurances.sort()

        //1.1 Show as DropDown
        if (!nextInsurances.isEmpty()) {
            // The adapter and the tap-to-expand toggle are set only when at least one entry
            // qualifies.
            binding!!.tvOutsideContract.text = homeActivity!!.resources.getString(R.string.assistance_tap_future)
            val adapter = AbroadInsurancesAdapter(homeActivity, nextInsurances)
            binding!!.rvInsurances.setLayoutManager(LinearLayoutManager(activity))
            binding!!.rvInsurances.setHasFixedSize(true)
            binding!!.rvInsurances.setAdapter(adapter)
            // Each tap toggles the insurance list; a scaleY of -1 flips the arrow to point the
            // other way.
            binding!!.containerProductOutsideBE.setOnClickListener {
                //open / close dropdown
                if (binding!!.containerAbroadInsurances.getVisibility() == View.VISIBLE) {
                    binding!!.containerAbroadInsurances.setVisibility(View.GONE)
                    binding!!.ivArrowInsurances.setScaleY(1f)
                } else {
                    binding!!.containerAbroadInsurances.setVisibility(View.VISIBLE)
                    binding!!.ivArrowInsurances.setScaleY(-1f)
                }
            }
        } else {
            //no other insurance
            binding!!.tvNewPrice.visibility = View.VISIBLE
            binding!!.ivArrowInsurances.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        // Only the superclass step runs; the binding field keeps its last value.
        super.onDestroyView()
    }


    companion object {
        /**
         * Creates the fragment with an empty argument bundle.
         */
        fun newInstance(): AssistanceFragment {
            val f = AssistanceFragment()
            val b = Bundle()
            f.arguments = b
            return f
        }
    }
}
