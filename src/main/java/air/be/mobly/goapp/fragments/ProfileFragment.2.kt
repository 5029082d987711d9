package air.be.mobly.goapp.fragments

import air.be.mobly.goapp.adapters.ProfileChartAdapter
import air.be.mobly.goapp.databinding.FragmentProfileBinding
import air.be.mobly.goapp.models.MileageStatisticsResponse
import android.os.Bundle
import android.util.Log
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.fragment.app.Fragment
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.reflect.TypeToken
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class ProfileFragment : Fragment() {
    lateinit var binding: FragmentProfileBinding

    /**
     * cachedWeek is a week-of-year number, compared with Calendar.WEEK_OF_YEAR. cachedMonth is
     * 1-based, like currentMonth.
     */
    var cachedWeek=0
    var cachedMonth=0


    var dataLoaded=false

    private var requestOptions: RequestOptions? = null
    var currentStatistics: MileageStatisticsResponse? = null

    var monthStatistics: MileageStatisticsResponse? = null
    var monthPreviousStatistics: MileageStatisticsResponse? = null

    var currentYear = 0
    /**
     * 1-based (January = 1). It is compared with Calendar.MONTH + 1 and used as the string key
     * into the monthly JSON.
     */
    var currentMonth=0
    /**
     * These offsets count periods from today for the labels. They are stepped together with the
     * matching currentMonth, cachedMonth or cachedWeek.
     */
    var weekOffset = 0
    var monthOffset = 0
    var otherMonthOffset=0


    private lateinit var adapter: ProfileChartAdapter


    private val cameraRequestCode = 1

    private val permissionRequestCode = 2


    lateinit var calendar: Calendar
    lateinit var donglesResponseBody:JsonObject

    private lateinit var otherMonthlyResponseBody:JsonObject
    private lateinit var groupedOtherWeeklyResponseBody:JsonObject
    private lateinit var monthlyGroupedJson: JsonObject
    private lateinit var monthlyJson: JsonObject
    var baseIndex=0
    /**
     * Each flag is true exactly when its right arrow has been hidden at the latest period.
     */
    var atLatestOtherMonth = false
    var atLatestMonth = false
    var atLatestWeek = false
    lateinit var dateFormat:SimpleDateFormat
    /**
     * Wires the monthly arrows. Both listeners capture the same yearToSearch, so a year step made
     * by one is seen by the other.
     */
    private fun setupMonthlyArrows() {
        // Local copy of the year, stepped when the arrows cross a year boundary
        var yearToSearch = currentYear

        binding.arrowLeft.setOnClickListener {
            binding.arrowRight.visibility = VISIBLE
            // Stepping back always leaves a later month to return to.
            atLatestMonth = false

            currentMonth--
            monthOffset--

            val calendar = Calendar.getInstance(Locale.ENGLISH)
            // Calendar.add rolls the year. In January, monthOffset = -1 gives December of the
            // previous year.
            calendar.add(Calendar.MONTH, monthOffset)
            // The name uses the device locale, not the ENGLISH locale passed to getInstance.
            val month = calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault())
            val year = calendar.get(Calendar.YEAR)
            binding.tvPeriodYearly.visibility = GONE
            binding.tvPeriodWeekly.visibility = GONE
            binding.tvPeriodMonthly.text = "$month $year"

            // Stepping below the first month fetches the previous year instead of reading the
            // cached JSON.
            if (currentMonth == -1) {
                yearToSearch--
                loadMonthlyStatistics(yearToSearch,true,false,false)
                loadOtherMonthlyStatistics(yearToSearch,true,false)
            }
            else{

                refreshMonthlyStatistics()

            }



        }

        binding.arrowRight.setOnClickListener {


            // The local calendar below shadows the property. The end check reaches the property
            // through this@ProfileFragment, so that property must be set before the first click.
            currentMonth++
            monthOffset++

            val calendar = Calendar.getInstance(Locale.ENGLISH)
            calendar.add(Calendar.MONTH, monthOffset)
            val month = calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault())
            val year = calendar.get(Calendar.YEAR)
            binding.tvPeriodYearly.visibility = GONE
            binding.tvPeriodWeekly.visibility = GONE
            binding.tvPeriodMonthly.text = "$month $year"

            if (currentMonth == 13) {
                yearToSearch++
                loadMonthlyStatistics(yearToSearch,true,false,false)
            }
            else{

                // The anonymous TypeToken keeps the generic map type for Gson. monthlyJson and
                // otherMonthlyResponseBody must already be assigned, or reading them throws.
                val gson = Gson()
                // Parse JSON string
                val dataMap: LinkedTreeMap<String, MileageStatisticsResponse> = gson.fromJson(monthlyJson.toString(), object : TypeToken<LinkedTreeMap<String, MileageStatisticsResponse>>() {}.type)
                val otherDataMap: LinkedTreeMap<String, MileageStatisticsResponse> = gson.fromJson(otherMonthlyResponseBody.toString(), object : TypeToken<LinkedTreeMap<String, MileageStatisticsResponse>>() {}.type)


                // A month missing from the map gives null. The totals call is then skipped and the
                // earlier totals stay on screen.
                monthStatistics = dataMap[currentMonth.toString()]


                monthStatistics?.let { showTripTotals(it,1) }

                monthPreviousStatistics = otherDataMap[currentMonth.toString()]
                monthPreviousStatistics?.let { showOtherTripTotals(it,1) }



                // Slot 1 is the monthly chart. These bundle keys must match what that fragment
                // reads.
                val fragment = adapter.getItem(1) // Get the fragment at index 1
                val bundle = Bundle().apply {
                    putString("jsonString", monthlyJson.toString())
                    putString("otherJsonString", otherMonthlyResponseBody.toString())
                    putInt("type", 1)
                    putInt("monthNo", currentMonth)
                }
                fragment.arguments = bundle
                adapter.notifyDataSetChanged()

                // Hide the next arrow once the current month is reached
                if (currentMonth == this@ProfileFragment.calendar.get(Calendar.MONTH)+1) {
                    binding.arrowRight.visibility = GONE
                    atLatestMonth = true
                } else {
                    binding.arrowRight.visibility = VISIBLE
                    atLatestMonth = false

                }
            }


        }



    }

    /**
     * Same month stepping as above, for the second chart, keyed by cachedMonth.
     */
    private fun setupOtherMonthlyArrows() {
        // Local copy of the year, stepped when the arrows cross a year boundary
        var yearToSearch = currentYear

        // setupWeeklyArrows also sets listeners on these two arrows. Whichever setup runs last
        // handles them.
        binding.arrowLefOthert.setOnClickListener {
            binding.arrowRightOther.visibility = VISIBLE
            atLatestOtherMonth = false
            cachedMonth--
            otherMonthOffset--

            val calendar = Calendar.getInstance(Locale.ENGLISH)
            calendar.add(Calendar.MONTH, otherMonthOffset)
            val month = calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault())
            val year = calendar.get(Calendar.YEAR)
            binding.tvPeriodYearlyOther.visibility = GONE
            binding.tvPeriodWeeklyOther.visibility = GONE
            binding.tvPeriodMonthlyOther.text = "$month $year"

            if (cachedMonth == -1) {
                yearToSearch--
                loadGroupedMonthlyStatistics(yearToSearch,true,false,false,false)
            }
            else{

                // The month index travels as "monthNo". The chart picks its month out of the
                // grouped JSON.
                val fragment = otherAdapter.getItem(1) // Get the fragment at index 1

                val bundle = Bundle().apply {
                    putString("jsonString", monthlyGroupedJson.toString())
                    putInt("type", 1)
                    putInt("monthNo", cachedMonth)
                }
                fragment.arguments = bundle
                otherAdapter.notifyDataSetChanged()

            }



        }

        binding.arrowRightOther.setOnClickListener {


            cachedMonth++
            otherMonthOffset++

            val calendar = Calendar.getInstance(Locale.ENGLISH)
            calendar.add(Calendar.MONTH, otherMonthOffset)
            val month = calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault())
            val year = calendar.get(Calendar.YEAR)
            binding.tvPeriodYearlyOther.visibility = GONE
            binding.tvPeriodWeeklyOther.visibility = GONE
            binding.tvPeriodMonthlyOther.text = "$month $year"

            if (cachedMonth == 13) {
                yearToSearch++
                loadGroupedMonthlyStatistics(yearToSearch,true,false,false,false)
            }
            else{

                val fragment = otherAdapter.getItem(1) // Get the fragment at index 1

                val bundle = Bundle().apply {

                    putString("jsonString", monthlyGroupedJson.toString())
                    putInt("type", 1)
                    putInt("monthNo", cachedMonth)
                }
                fragment.arguments = bundle
                otherAdapter.notifyDataSetChanged()

                // Hide the next arrow once the current month is reached
                if (cachedMonth == this@ProfileFragment.calendar.get(Calendar.MONTH)+1) {
                    binding.arrowRightOther.visibility = GONE
                    atLatestOtherMonth = true
                } else {
                    binding.arrowRightOther.visibility = VISIBLE
                    atLatestOtherMonth = false
                }
            }


        }



    }

    /**
     * Uses the same two arrows as setupOtherMonthlyArrows.
     */
    private fun setupWeeklyArrows() {
        // Local copy of the year, stepped when the arrows cross a year boundary
        var yearToSearch = baseIndex

        binding.arrowLefOthert.setOnClickListener {
            binding.arrowRightOther.visibility = VISIBLE

            atLatestWeek = false
            cachedWeek--

            Log.d("WEEK NO",cachedWeek.toString())
            // The left arrow decrements first. Reaching week 0 loads the previous year.
            if (cachedWeek == 0) {
                yearToSearch--
                loadWeeklyStatistics(yearToSearch,true)
            } else {
                weekOffset--

                val calendar = Calendar.getInstance(Locale.FRENCH)
                // Adding WEEK_OF_MONTH moves 7 days per unit, so weekOffset = -2 goes back 14
                // days. The FRENCH locale makes Monday the first day of the week.
                calendar.add(Calendar.WEEK_OF_MONTH, weekOffset)
                calendar.set(
                    Calendar.DAY_OF_WEEK,
                    Calendar.MONDAY
                )

                // Despite the names, month holds the Monday's day of month and year holds the
                // Sunday's.
                val month = calendar.get(Calendar.DAY_OF_MONTH)
                val monthName = dateFormat.format(calendar.time)
                // With Monday first, setting SUNDAY moves forward to the end of the same week.
                calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)

                val year = calendar.get(Calendar.DAY_OF_MONTH)
                val yearName = dateFormat.format(calendar.time)

                binding.tvPeriodYearlyOther.visibility = GONE
                binding.tvPeriodMonthlyOther.visibility = GONE
                // With a Monday on the 3rd, this reads "3 <Monday formatted> - 9 <Sunday
                // formatted>".
                binding.tvPeriodWeeklyOther.text = "$month $monthName - $year $yearName"

                val fragment = otherAdapter.getItem(0) // Get the fragment at index 0
                val bundle = Bundle().apply {
                    putString(
                        "jsonString",
                        groupedOtherWeeklyResponseBody.toString()
                    )
                    putInt("weekNo", cachedWeek)
                }

                fragment.arguments = bundle
                otherAdapter.notifyDataSetChanged()
            }


        }

        binding.arrowRightOther.setOnClickListener {

            Log.d("WEEK NO",cachedWeek.toString())
            // Unlike the left arrow, the bound is checked before stepping. At week 52 the next
            // year is loaded, and cachedWeek and weekOffset stay unchanged.
            if (cachedWeek == 52) {
                yearToSearch++
                loadOtherWeeklyStatistics(yearToSearch,true)
            } else {

                cachedWeek++
                weekOffset++

                val calendar = Calendar.getInstance(Locale.FRENCH)
                calendar.add(Calendar.WEEK_OF_MONTH, weekOffset)
                calendar.set(
                    Calendar.DAY_OF_WEEK,
                    Calendar.MONDAY
                ) // Set to the beginning of the week (Monday)

                val month = calendar.get(Calendar.DAY_OF_MONTH)
                val monthName = dateFormat.format(calendar.time)
                calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)

                val year = calendar.get(Calendar.DAY_OF_MONTH)
                val yearName = dateFormat.format(calendar.time)

                binding.tvPeriodYearlyOther.visibility = GONE
                binding.tvPeriodMonthlyOther.visibility = GONE
                binding.tvPeriodWeeklyOther.text = "$month $monthName - $year $yearName"

                val fragment = otherAdapter.getItem(0) // Get the fragment at index 0
                val bundle = Bundle().apply {
                    putString(
                        "jsonString",
                        groupedOtherWeeklyResponseBody.toString()
                    )
                    putInt("weekNo", cachedWeek)
                }

                fragment.arguments = bundle
                otherAdapter.notifyDataSetChanged()

                // Hide the next arrow once the current week is reached
                if (cachedWeek == this@ProfileFragment.calendar.get(Calendar.WEEK_OF_YEAR)) {
                    // Reaching today's week hides the next arrow.
                    binding.arrowRightOther.visibility = GONE
                    atLatestWeek = true
                } else {
                    binding.arrowRightOther.visibility = VISIBLE
                    atLatestWeek = false

                }
            }
        }




    }

}
