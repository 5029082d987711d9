/*
 * Shows the signed-in user's insurance policy, invoices and driven mileage, built from rows stored
 * in the local database and from REST calls made with MoblyRestClient. Work starts when the page
 * becomes visible while the fragment is started: the user row is reloaded, invoices are fetched
 * into a list, the stored policy is shown, and either a yearly mileage chart is loaded or, for
 * classic insurance, the chart and car sections are hidden. showPolicy also computes this month's
 * date window and requests the kilometres driven in it to price the month. Tapping an invoice
 * downloads its PDF to app storage and hands it to a viewer.
 */
package air.be.mobly.goapp.fragments

import air.be.mobly.goapp.MoblyAnalytics
import air.be.mobly.goapp.MoblyApp
import air.be.mobly.goapp.MoblyUtils
import air.be.mobly.goapp.R
import air.be.mobly.goapp.activities.HelpActivity
import air.be.mobly.goapp.activities.assistance.GetHelpActivity
import air.be.mobly.goapp.activities.insurance.InsuranceDetailsActivity
import air.be.mobly.goapp.adapters.InvoiceAdapter
import air.be.mobly.goapp.adapters.models.InvoiceItem
import air.be.mobly.goapp.databinding.FragmentInsuranceQuoteBinding
import air.be.mobly.goapp.models.InsuranceMileage
import air.be.mobly.goapp.models.InsurancePolicy
import air.be.mobly.goapp.models.InvoiceResponse
import air.be.mobly.goapp.models.car.Dongle
import air.be.mobly.goapp.models.user.User
import air.be.mobly.goapp.network.CustomCallback
import air.be.mobly.goapp.network.MoblyRestClient
import air.be.mobly.goapp.viewUtils.CustomLinearLayoutManager
import air.be.mobly.goapp.viewUtils.chart.BarData

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.dbflow5.config.FlowManager
import com.dbflow5.query.SQLite
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.reflect.TypeToken

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.text.DecimalFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Needs at least one User row in the local database, because several methods read the first row by
 * index and an empty result would throw.
 */
class InsuranceQuoteFragment : Fragment() {

    /**
     * Not read or filled anywhere in this class; the invoice list is built straight from the
     * response in getInvoices.
     */
    var itemsForAdapter = ArrayList<InvoiceItem>()
    /**
     * Cleared by showPolicy when the policy window does not cover the current month, and read by
     * the mileage callback to decide whether to fill the price views.
     */
    private var insuranceActive = true
    private lateinit var user: User
    /**
     * Copied from the user row in setUserVisibleHint; showPolicy and the mileage/graph choice both
     * depend on it, so it has to be set before either runs.
     */
    private var hasClassicInsurance: Boolean = false
    lateinit var binding: FragmentInsuranceQuoteBinding

    private lateinit var adapter: InvoiceAdapter

    /**
     * Mirrors the lifecycle so setUserVisibleHint only loads data once the binding exists and the
     * fragment is started.
     */
    private var isStarted = false

    companion object {
        /**
         * Comes with an empty argument Bundle, since nothing is read from arguments.
         */
        fun newInstance() = InsuranceQuoteFragment().apply {
            arguments = Bundle()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_insurance_quote, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        isStarted = true
    }

    override fun onStop() {
        super.onStop()
        isStarted = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reads the first stored user for the analytics entry and for the polisNumber used by
        // refreshPolicy; setUserVisibleHint reads it again before loading data.
        user = SQLite.select()
                .from(User::class)
                .queryList(FlowManager.getDatabaseForTable(User::class.java))[0]

        MoblyAnalytics.log("visit insurance overview screen", JSONObject().put("", "${user.getFullName()} / ${user.polisNumber}"))

        // Pull-to-refresh re-fetches the policy; every callback of refreshPolicy clears the
        // spinner, so it never stays spinning after a reply.
        binding.swipe.setOnRefreshListener {
            refreshPolicy(false)
        }

        activity?.apply {
            val color = resources?.getColor(R.color.colorPrimary)
            if (color != null) {
                binding.swipe.setColorSchemeColors(color)
            }
        }

        // Opens the help screen with the insurance flag and the insurance email string; the
        // unpaid-invoice click in getInvoices sends the same two extras.
        binding.ivHelp.setOnClickListener {
            val openHelpScreen = Intent(activity, HelpActivity::class.java)
            openHelpScreen.putExtra("insuranceQuestion", true)
            openHelpScreen.putExtra("email", resources.getString(R.string.insurance_email))
            startActivity(openHelpScreen)
        }
    }

    /**
     * Runs when a pager changes the page's visibility; data loads only if the page is visible and
     * onStart has already run, which keeps binding access after onCreateView.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        // The user row is re-read so a user saved since onViewCreated, with its
        // hasClassicInsurance value, is the one used.
        if (isVisibleToUser && isStarted) {
            user = SQLite.select().from(User::class)
                    .queryList(FlowManager.getDatabaseForTable(User::class.java))[0]

            hasClassicInsurance = user.hasClassicInsurance == 1

            // Runs asynchronously, so the policy below is usually shown before any invoices
            // arrive.
            getInvoices()

            val policyList = SQLite.select()
                    .from(InsurancePolicy::class)
                    .queryList(FlowManager.getDatabaseForTable(InsurancePolicy::class.java))

            // Only the first stored policy is shown, and only when one exists does its container
            // get a click handler opening the details screen.
            if (policyList.size > 0) {
                val policy = policyList[0]
                showPolicy(policy)

                binding.containerPolicyDetails.setOnClickListener {
                    startActivity(Intent(activity, InsuranceDetailsActivity::class.java))
                }
            }

            // Non-classic users get the yearly mileage chart; classic users get a different wave
            // image instead.
            if (!hasClassicInsurance) loadMileage()
            else binding.ivGreyWave.setImageResource(R.drawable.wave_diagnostics)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The showLoading argument is not read; only the swipe spinner reflects progress.
     */
    fun refreshPolicy(showLoading: Boolean) {
        val pdcService = MoblyRestClient(4)
        pdcService.getInsurancePolicy(user.polisNumber, object : CustomCallback<InsurancePolicy> {
            override fun onSuccess(responseBody: InsurancePolicy) {
                binding.swipe.isRefreshing = false
                // The fetched policy is saved first, then the first stored policy is read back and
                // its feature rows are deleted before the response's features are saved.
                responseBody.save()

                val oldPolicy = SQLite.select()
                        .from(InsurancePolicy::class)
                        .queryList(FlowManager.getDatabaseForTable(InsurancePolicy::class.java))[0]

                oldPolicy.policyFeatures?.forEach {
                    it.delete()
                }

                // Each feature is linked to the new policy before saving; the !! makes a response
                // without a features list throw here.
                responseBody.features!!.forEach {
                    it.policy = responseBody
                    it.save()
                }
                showPolicy(responseBody)
            }

            override fun onFailed(throwable: Throwable) {
                binding.swipe.isRefreshing = false
            }

            override fun onUnauthorized() {
                binding.swipe.isRefreshing = false
            }
        })
    }

    /**
     * Failed calls and unsuccessful responses leave the invoices container hidden; only a
     * non-empty list makes it visible.
     */
    fun getInvoices() {
        val pdcService = MoblyRestClient(4)
        pdcService.getInvoices(user.polisNumber, object : Callback<InvoiceResponse> {
            override fun onFailure(call: Call<InvoiceResponse>, t: Throwable) {
            }

            override fun onResponse(call: Call<InvoiceResponse>, response: Response<InvoiceResponse>) {
                if (response.isSuccessful) {
                    val invoices = response.body()
                    if (invoices != null && invoices.invoiceList.size > 0) {
                        for (i in invoices.invoiceList) {
                            // Paid invoices keep their overdue flag untouched; only unpaid ones
                            // are checked against the issue date.
                            if (!i.paid) {
                                i.isOverdue = isInvoiceOverdue(i.issueDate)
                            }
                        }

                        // Layout manager, adapter and scroll settings are set up again on each
                        // successful load, replacing any previous adapter.
                        binding.containerInvoices.visibility = View.VISIBLE
                        binding.recycler.layoutManager = CustomLinearLayoutManager(MoblyApp.instance.appContext)

                        adapter = InvoiceAdapter(invoices.invoiceList)
                        binding.recycler.adapter = adapter
                        binding.recycler.setHasFixedSize(true)
                        binding.recycler.isNestedScrollingEnabled = false
                        adapter.setOnItemClickListener(object : InvoiceAdapter.ClickListener {
                            override fun onInvoiceClick(invoiceNo: String) {
                                // Downloads the PDF for the tapped invoice number with the same
                                // client; download failures are ignored.
                                pdcService.getInvoicePDF(user.polisNumber, invoiceNo, object : Callback<ResponseBody> {
                                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {

                                    }

                                    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                                        if (response.isSuccessful) {
                                            // The response body is streamed to a file and opened;
                                            // the boolean only goes to the debug log.
                                            val result: Boolean = saveAndOpenPdf(response.body())
                                            Log.d("File downloaded! ", result.toString())
                                        }
                                    }

                                })
                            }

                            // Unpaid invoices lead to the same insurance help screen as the help
                            // icon.
                            override fun onUnpaidClick() {
                                val openHelpScreen = Intent(activity, HelpActivity::class.java)
                                openHelpScreen.putExtra("insuranceQuestion", true)
                                openHelpScreen.putExtra("email", resources.getString(R.string.insurance_email))
                                startActivity(openHelpScreen)
                            }
                        })
                    }
                }
            }
        })
    }

    /**
     * Uses only the first stored Dongle and asks for the current calendar year; with no dongle
     * rows nothing is requested and the chart stays empty.
     */
    fun loadMileage() {
        val cars = SQLite.select()
                .from(Dongle::class)
                .queryList(FlowManager.getDatabaseForTable(Dongle::class.java))

        if (cars.count() > 0) {
            val todayYear = Calendar.getInstance().get(Calendar.YEAR)
            val mileageService = MoblyRestClient(3)

            val car = cars[0]
            // The reply is a JSON object of monthly distances that showGraph turns into bars;
            // failures and unauthorized replies are ignored.
            mileageService.getMileageForYearlyGraph(car.imei.toString(), todayYear.toString(), object : CustomCallback<JsonObject> {
                override fun onSuccess(responseBody: JsonObject) {
                    showGraph(responseBody)
                }

                override fun onFailed(throwable: Throwable) {

                }

                override fun onUnauthorized() {

                }
            })
        }
    }

    /**
     * Overdue means more than 15 days have passed since the issue date; an invoice issued on the
     * 1st becomes overdue once the current time is past the same time of day on the 16th.
     */
    fun isInvoiceOverdue(issueDate: String): Boolean {
        val date = MoblyUtils.getDateWithMoblyFormat(issueDate)
        val calendar = Calendar.getInstance()
        calendar.time = date

        calendar.add(Calendar.DATE, 15)

        // compareTo is positive only when now is later than issue date plus 15 days, so exactly
        // the deadline still counts as not overdue.
        val today = Date().compareTo(calendar.time)

        return today > 0
    }

    /**
     * Fills the policy header and, for non-classic users, works out the current month's date
     * window and prices the kilometres driven in it.
     */
    fun showPolicy(policy: InsurancePolicy) {
        binding.tvInfoTitle.text = policy.carProductTitle

        // Only these three lowercased titles pick an icon name; any other title leaves the icon
        // text unchanged.
        when (policy.carProductTitle.toString().toLowerCase()) {
            "kleine omnium" -> binding.ivInfoIcon.text = "car-connected"
            "grote omnium" -> binding.ivInfoIcon.text = "car-connected-plus"
            "ba insurance" -> binding.ivInfoIcon.text = "road"
        }

        if (hasClassicInsurance) {
            binding.containerCar.visibility = View.GONE
            binding.containerGraph.visibility = View.GONE
        } else {
            // A missing start or end date returns from the whole method, which also skips showing
            // the help-assistance container at the end.
            if (policy.startDate.isNullOrEmpty())
                return

            if (policy.endDate.isNullOrEmpty())
                return

            var startDate = ""
            var endDate = ""

            val calendar = Calendar.getInstance()
            // calendar stays at the current moment and is later moved to the first and last day of
            // this month to build the window.
            val monthName = calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault())

            binding.tvMonth.text = monthName

            val policyStartDate = MoblyUtils.getDateWithMoblyFormat(policy.startDate)
            val policyEndDate = MoblyUtils.getDateWithMoblyFormat(policy.endDate)

            val calendarInsuranceStartDate = Calendar.getInstance()
            calendarInsuranceStartDate.time = policyStartDate
            val startYear = calendarInsuranceStartDate.get(Calendar.YEAR)
            val startMonth = calendarInsuranceStartDate.get(Calendar.MONTH) + 1


            val calendarInsuranceEndDate = Calendar.getInstance()
            calendarInsuranceEndDate.time = policyEndDate
            val endYear = calendarInsuranceEndDate.get(Calendar.YEAR)
            val endMonth = calendarInsuranceEndDate.get(Calendar.MONTH) + 1


            val currentYear = calendar.get(Calendar.YEAR)
            val currentMonth = calendar.get(Calendar.MONTH) + 1

            // The window is this month clipped to the policy: a policy ending in a later year gets
            // the whole month, and one that started last year and ends this month gets the first
            // of the month to the policy's end date.
            if (endYear > currentYear) {
                calendar.set(Calendar.DATE, calendar.getActualMinimum(Calendar.DATE))
                startDate = MoblyUtils.getStringWithDate(calendar.time)

                calendar.set(Calendar.DATE, calendar.getActualMaximum(Calendar.DATE))
                endDate = MoblyUtils.getStringWithDate(calendar.time)

            } else if (endYear == currentYear) {
                // For a policy started in an earlier year, an end month before the current month
                // means the policy has already ended.
                if (startYear < currentYear) {
                    if (endMonth >= currentMonth) {
                        calendar.set(Calendar.DATE, calendar.getActualMinimum(Calendar.DATE))
                        startDate = MoblyUtils.getStringWithDate(calendar.time)

                        if (endMonth == currentMonth) {
                            endDate = policy.endDate
                        } else {
                            calendar.set(Calendar.DATE, calendar.getActualMaximum(Calendar.DATE))
                            endDate = MoblyUtils.getStringWithDate(calendar.time)
                        }
                    } else {
                        insuranceActive = false
                    }

                } else {
                    // Policy started and ends this year: a start this month uses the policy start
                    // date, an earlier start uses the month's first day, and a later start or
                    // earlier end marks the policy inactive.
                    if (startMonth > currentMonth) {
                        insuranceActive = false
                    } else if (startMonth == currentMonth) {
                        startDate = policy.startDate
                    } else {
                        calendar.set(Calendar.DATE, calendar.getActualMinimum(Calendar.DATE))
                        startDate = MoblyUtils.getStringWithDate(calendar.time)
                    }

                    if (endMonth < currentMonth) {
                        insuranceActive = false
                    } else if (endMonth == currentMonth) {
                        endDate = policy.endDate
                    } else {
                        calendar.set(Calendar.DATE, calendar.getActualMaximum(Calendar.DATE))
                        endDate = MoblyUtils.getStringWithDate(calendar.time)
                    }
                }
            } else {
                insuranceActive = false
            }

            val mileageService = MoblyRestClient(3)

            // The request is sent even when insuranceActive was cleared; onSuccess then leaves the
            // views untouched.
            mileageService.getMccpInsuranceMileage(user.dongleIMEI, startDate, endDate, object : CustomCallback<InsuranceMileage> {
                override fun onSuccess(responseBody: InsuranceMileage) {
                    if (insuranceActive) {
                        val km = responseBody.distance.toInt()
                        binding.tvDongleKm.text = km.toString() + " km"

                        val pricePerMonth = policy.pricePerMonth.toDouble()
                        val pricePerKm = policy.pricePerKm.toDouble()

                        Log.e("PRICE", policy.pricePerKm)
                        // The kilometre part is truncated twice: a monthly price of 10 with 123.7
                        // km at 0.05 per km gives 10 + (123 × 0.05 = 6.15 → 6) = 16, shown as €16.
                        val totalSumResult = pricePerMonth + (responseBody.distance.toInt() * policy.pricePerKm.toDouble()).toInt()
                        binding.tvTotalSum.text = ("€" + DecimalFormat("#.##").format(totalSumResult))

                        val numDecimal = DecimalFormat("#.#")
                        val kmDecimal = DecimalFormat("#.###")

                        // The HTML string shows the monthly price with one decimal plus the per-km
                        // price with up to three decimals in a highlight colour; Html.fromHtml
                        // turns the font tag into styled text.
                        val priceText = "€" + numDecimal.format(pricePerMonth) + " + <font color='#00ACC2'>€" + kmDecimal.format(pricePerKm) + " </font>"

                        binding.tvPriceFormula.text = Html.fromHtml(priceText)
                    }
                }

                override fun onFailed(throwable: Throwable) {

                }

                override fun onUnauthorized() {

                }
            })
        }

        // Runs for both classic and non-classic policies when the method reaches its end, and
        // opens the assistance flow after logging an analytics event.
        binding.containerHelpAsssistance.visibility = View.VISIBLE

        binding.containerHelpAsssistance.setOnClickListener {
            val jsonObject = JSONObject()
            jsonObject.put("choose accident", "")

            MoblyAnalytics.log("visit assistance start screen", jsonObject)

            startActivity(Intent(activity, GetHelpActivity::class.java))
        }
    }

    fun showGraph(data: JsonObject) {
        // Gson builds a LinkedTreeMap for this map type, which keeps the JSON key order, so bars
        // appear in the order the months come in the response.
        val graphHashMap = Gson().fromJson<Map<String, InsuranceMileage>>(data.toString(), object : TypeToken<Map<String, InsuranceMileage>>() {

        }.type) as LinkedTreeMap<String, InsuranceMileage>

        // max is null when the response has no months, which skips the axis labels below.
        val rawValues = graphHashMap.values.map { it.distance }

        // To get max value in array
        val max = rawValues.max()

        // Data what is used for graph
        val lineChartEntries = ArrayList<BarData>()
        BarData()

        // Keys "1" to "12" become month labels; any other key adds no bar.
        for ((rawMonth, rawKm) in graphHashMap) {
            if (rawMonth == null) continue

            when (rawMonth) {
                "1" -> lineChartEntries.add(BarData("Jan", rawKm.distance.toFloat()))
                "2" -> lineChartEntries.add(BarData("Feb", rawKm.distance.toFloat()))
                "3" -> lineChartEntries.add(BarData("Mar", rawKm.distance.toFloat()))
                "4" -> lineChartEntries.add(BarData("Apr", rawKm.distance.toFloat()))
                "5" -> lineChartEntries.add(BarData("May", rawKm.distance.toFloat()))
                "6" -> lineChartEntries.add(BarData("Jun", rawKm.distance.toFloat()))
                "7" -> lineChartEntries.add(BarData("Jul", rawKm.distance.toFloat()))
                "8" -> lineChartEntries.add(BarData("Aug", rawKm.distance.toFloat()))
                "9" -> lineChartEntries.add(BarData("Sep", rawKm.distance.toFloat()))
                "10" -> lineChartEntries.add(BarData("Oct", rawKm.distance.toFloat()))
                "11" -> lineChartEntries.add(BarData("Nov", rawKm.distance.toFloat()))
                "12" -> lineChartEntries.add(BarData("Dec", rawKm.distance.toFloat()))
            }
        }

        binding.chart.setDataList(lineChartEntries)

        // With no data the axis labels and maximum keep their previous values, but the chart is
        // still built from the empty list.
        if (max != null) {
            val maxValue: Int

            // To round the value if it is bigger than 100
            if (max > 100) {
                // Values above 100 round up to the next hundred: a maximum of 237 gives 100 − 37 +
                // 237 = 300.
                maxValue = (100 - max % 100 + max).toInt()
            } else {
                maxValue = max.toInt()
            }

            binding.tvMaxKm.text = maxValue.toString()

            // The labels split the axis into quarters with integer division: a maximum of 300
            // gives 150 in the middle, 225 above it and 75 below.
            val middleKm = maxValue / 2
            binding.tvMiddleKm.text = middleKm.toString()

            val middleUpKm = (maxValue + middleKm) / 2
            binding.tvMiddleUpKm.text = middleUpKm.toString()

            val middleDownKm = middleKm / 2
            binding.tvMiddleDownKm.text = middleDownKm.toString()

            binding.chart.setMaxValue(maxValue.toFloat())
        }
        binding.chart.build(false)
    }

    /**
     * Writes the body to one fixed file name in the app's external files folder, so each download
     * overwrites the last, then opens it with a PDF viewer; returns false on an IOException.
     */
    fun saveAndOpenPdf(body: ResponseBody?): Boolean {
        try {
            val pathToFile = "${this.activity?.getExternalFilesDir(null)}${File.separator}exampleappInvoice.pdf"
            val file = File(pathToFile)

            var input: InputStream? = null
            var output: OutputStream? = null
            try {
                // Copies in 4096-byte chunks until the stream reports -1 for end of data.
                val fileReader = ByteArray(4096)

                val fileScape = body?.contentLength()

                input = body?.byteStream()
                output = FileOutputStream(file)

                var read: Int?

                while (true) {
                    read = input?.read(fileReader)
                    if (read == -1) {
                        break
                    }
                    if (read != null) {
                        output.write(fileReader, 0, read)
                    }

                    Log.d("EXAMPLEAPP", "File size:" + fileScape)
                }
                output.flush()

                // The viewer gets a content URI, not a file path, with read and write grants so it
                // can open the file from app storage.
                val intent = Intent()
                intent.action = Intent.ACTION_VIEW

                // The authority is the package name plus a suffix string, and must match a
                // FileProvider declared for the app whose paths cover this folder, or
                // getUriForFile throws IllegalArgumentException.
                val authority = MoblyApp.instance.appContext.packageName + MoblyApp.instance.appContext.getString(R.string.image_picker_provider_authority_suffix)
                val uri = FileProvider.getUriForFile(MoblyApp.instance.appContext, authority, file)

                intent.setDataAndType(uri, "application/pdf")
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                startActivity(intent)
                return true
            } catch (e: IOException) {
                return false
            } finally {
                // Both streams are closed whether the copy worked or not; an IOException from
                // close is caught by the outer try and gives false.
                input?.close()
                output?.close()
            }
        } catch (e: IOException) {
            return false
        }
    }
}
