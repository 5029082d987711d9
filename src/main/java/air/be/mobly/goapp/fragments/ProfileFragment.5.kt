package air.be.mobly.goapp.fragments

import air.be.mobly.goapp.R
import air.be.mobly.goapp.activities.HomeActivity
import air.be.mobly.goapp.databinding.FragmentProfileBinding
import air.be.mobly.goapp.models.MileageStatisticsResponse
import air.be.mobly.goapp.network.MoblyRestClient
import android.Manifest
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.reflect.TypeToken
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import okhttp3.MediaType
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ProfileFragment : Fragment() {
    private var currentYear: Int = 0
    private var currentWeek: Int = 0

    private var baseIndex: Int = 0
    private var isAtLatestWeek: Boolean = false
    private var weekOffset = 0

    private var isAtLatestYear: Boolean = false
    private val yearBaseOffset = 0
    private lateinit var calendar: Calendar

    private var avatarUri: Uri? = null

    lateinit var dateFormat : SimpleDateFormat


    fun setWeeklyArrowClickListeners() {
        // Year to load when navigation moves past the first or last week
        var yearToSearch = currentYear
        binding.arrowLeft.setOnClickListener {
            binding.arrowRight.visibility = View.VISIBLE
            isAtLatestWeek = false
            // The week is decremented before the zero check, so leaving week 1 sets currentWeek to
            // 0 before the previous year is requested; weekOffset is left unchanged on that path.
            currentWeek--
            Log.d("WEEK NO",currentWeek.toString())
            if (currentWeek == 0) {
                yearToSearch--
                loadWeeklyStatistics(yearToSearch, true)


            } else {

                weekOffset--

                val calendar1 = Calendar.getInstance(Locale.FRENCH)

                // weekOffset counts whole weeks from today, so the shown week is always relative
                // to the current date. For example, today Wednesday 10th with weekOffset -1 lands
                // on Wednesday 3rd, and the Monday and Sunday of that week are then read.
                calendar1.add(Calendar.WEEK_OF_MONTH, weekOffset)
                calendar1[Calendar.DAY_OF_WEEK] = Calendar.MONDAY
                // Only the day of month is kept; the month text is formatted separately for each
                // end because the Monday and Sunday can fall in different months.
                val monDayDate = calendar1[Calendar.DATE]

                val monDayMonth =
                    dateFormat.format(calendar1.time)

                calendar1[Calendar.DAY_OF_WEEK] = Calendar.SUNDAY
                val sunDayDate = calendar1[Calendar.DATE]

                val sunDayMonth = dateFormat.format(calendar1.time)

                binding.tvPeriodYearly.visibility = View.GONE
                binding.tvPeriodMonthly.visibility = View.GONE
                binding.tvPeriodWeekly.text = "$monDayDate $monDayMonth - $sunDayDate $sunDayMonth"
                // Both JSON objects are re-parsed on every click and keyed by the week number as a
                // string. A missing week yields null and the totals on screen are left as they
                // were.
                val map: LinkedTreeMap<*, *> = Gson().fromJson(weekChartData.toString(), object : TypeToken<LinkedTreeMap<String, MileageStatisticsResponse>>() {}.type)
                currentStatistics = map[currentWeek.toString()] as MileageStatisticsResponse?
                    currentStatistics?.let {
                        showTripTotals(it, 0)
                    }


                val map2: LinkedTreeMap<*, *> = Gson().fromJson(monthlyData.toString(), object : TypeToken<LinkedTreeMap<String, MileageStatisticsResponse>>() {}.type)
                dailyStatistics = map2[currentWeek.toString()] as MileageStatisticsResponse?
                dailyStatistics?.let {
                    showOtherTripTotals(it, 0)
                }

                // The chart page receives fresh arguments with type 0 and the current week;
                // notifyDataSetChanged makes the adapter rebuild it with them.
                val chartFragment = adapter.getItem(0)
                val bundle = Bundle()
                bundle.putString("jsonString", weekChartData.toString())
                bundle.putString("otherJsonString", monthlyData.toString())
                bundle.putInt("type", 0)
                bundle.putInt("weekNo", currentWeek)
                chartFragment.arguments = bundle
                adapter.notifyDataSetChanged()
            }
        }


        binding.arrowRight.setOnClickListener{
            Log.d("WEEK NO",currentWeek.toString())
            // Unlike the left arrow, the check comes before the increment, so currentWeek stays at
            // 52 when the next year is requested.
            if (currentWeek == 52) {
                yearToSearch++
                loadWeeklyStatistics(yearToSearch, true)

            }else{
                currentWeek++

                weekOffset++

                val calendar1 = Calendar.getInstance(Locale.FRENCH)

                calendar1.add(Calendar.WEEK_OF_MONTH, weekOffset)
                calendar1[Calendar.DAY_OF_WEEK] = Calendar.MONDAY
                val monDayDate = calendar1[Calendar.DATE]

                val monDayMonth =
                    dateFormat.format(calendar1.time)

                calendar1[Calendar.DAY_OF_WEEK] = Calendar.SUNDAY
                val sunDayDate = calendar1[Calendar.DATE]

                val sunDayMonth = dateFormat.format(calendar1.time)
                binding.tvPeriodYearly.visibility = View.GONE
                binding.tvPeriodMonthly.visibility = View.GONE
                binding.tvPeriodWeekly.text = "$monDayDate $monDayMonth - $sunDayDate $sunDayMonth"
                val map: LinkedTreeMap<*, *> = Gson().fromJson(weekChartData.toString(), object : TypeToken<LinkedTreeMap<String, MileageStatisticsResponse>>() {}.type)
                currentStatistics = map[currentWeek.toString()] as MileageStatisticsResponse?
                    currentStatistics?.let {
                        showTripTotals(it, 0)
                    }


                val map2: LinkedTreeMap<*, *> = Gson().fromJson(monthlyData.toString(), object : TypeToken<LinkedTreeMap<String, MileageStatisticsResponse>>() {}.type)
                dailyStatistics = map2[currentWeek.toString()] as MileageStatisticsResponse?
                dailyStatistics?.let {
                    showOtherTripTotals(it, 0)
                }

                val chartFragment = adapter.getItem(0)
                val bundle = Bundle()
                bundle.putString("jsonString", weekChartData.toString())
                bundle.putString("otherJsonString", monthlyData.toString())
                bundle.putInt("type", 0)
                bundle.putInt("weekNo", currentWeek)
                chartFragment.arguments = bundle
                adapter.notifyDataSetChanged()
                // The right arrow is hidden once currentWeek equals the week of year in calendar,
                // which marks the latest navigable week.
                if (currentWeek == calendar.get(Calendar.WEEK_OF_YEAR)) {
                    binding.arrowRight.visibility = View.GONE
                    isAtLatestWeek = true
                } else {
                    binding.arrowRight.visibility = View.VISIBLE
                    isAtLatestWeek = false
                }
            }
        }
    }



    private var currentStatistics: MileageStatisticsResponse? = null
    private var dataLoaded: Boolean = false

    private var dailyStatistics: MileageStatisticsResponse? = null
    private var dataLoaded3: Boolean = false

    private var hasPendingUpdate: Boolean = false

    private lateinit var monthlyData: JsonObject
    private lateinit var weekChartData: JsonObject
    private lateinit var donglesResponseBody: JsonObject
    private lateinit var otherYearlyResponseBody: JsonObject
    private lateinit var monthlyGroupedJson: JsonObject





    /**
     * Replaces any arrow listeners installed for weekly navigation and shows only the yearly
     * period label.
     */
    fun setYearlyArrowClickListeners() {
        binding.tvPeriodWeekly.visibility = View.GONE
        binding.tvPeriodMonthly.visibility = View.GONE
        binding.tvPeriodYearly.visibility = View.VISIBLE
        binding.tvPeriodYearly.text = currentYear.toString()

        // Prev year
        binding.arrowLeft.setOnClickListener {
            currentYear--
            binding.tvPeriodYearly.text = currentYear.toString()
            // Charts are requested before the arrow state is updated; the right arrow is hidden
            // once the displayed year equals the calendar year.
            loadYearlyCharts(currentYear, true)

            if (currentYear == calendar.get(Calendar.YEAR)) {
                binding.arrowRight.visibility = View.GONE
                isAtLatestYear = true
            } else {
                binding.arrowRight.visibility = View.VISIBLE
                isAtLatestYear = false
            }
        }

        // Next year
        binding.arrowRight.setOnClickListener {
            currentYear++
            binding.tvPeriodYearly.text = currentYear.toString()
            loadYearlyCharts(currentYear, true)

            if (currentYear == calendar.get(Calendar.YEAR)) {
                binding.arrowRight.visibility = View.GONE
                isAtLatestYear = true
            } else {
                binding.arrowRight.visibility = View.VISIBLE
                isAtLatestYear = false
            }
        }
    }


    lateinit var binding: FragmentProfileBinding


    private val cameraRequestCode = 0

    private lateinit var requestOptions: RequestOptions




    /**
     * Item order must match the when branches: index 0 is the camera and index 1 the library, each
     * asking for the permission its source needs.
     */
    fun showPhotoSourceDialog() {
        val container = activity as HomeActivity
        val optionsList: Array<CharSequence?> =
            arrayOfNulls(2)
        optionsList[0] =
            container.resources.getString(R.string.photo_source_camera) as CharSequence
        optionsList[1] =
            container.resources.getString(R.string.photo_source_library) as CharSequence
        val mBuilder =
            activity?.let { AlertDialog.Builder(it, R.style.AlertDialogTheme) }
        mBuilder?.setTitle(Html.fromHtml("<font color='#00ACC2'>"+container.resources.getString(R.string.photo_source_choose)+"</font>"))
        mBuilder?.setItems(
            optionsList
        ) { dialog, which ->
            when (which) {
                0 -> {
                    dialog.dismiss()
                    checkPermissionAndPick(Manifest.permission.CAMERA)
                }
                1 -> {
                    dialog.dismiss()
                    checkPermissionAndPick(Manifest.permission.READ_EXTERNAL_STORAGE)
                }
            }
        }
        mBuilder?.setCancelable(true)
        val dialog = mBuilder?.create()
        // The builder is null when the fragment has no activity, and then no dialog is shown.
        if (dialog != null) {
            dialog.show()
        }
    }
    /**
     * The upload runs asynchronously and both callbacks are empty, so the result is ignored.
     */
    fun uploadPhotoToMCCP(file: File, filePath: String, fromCamera: Boolean) {
        val requestBody: RequestBody = RequestBody.create(MediaType.parse("image/*"), file)
        val moblyRestClient = MoblyRestClient(3)
        moblyRestClient.addUserPicture(requestBody, object : Callback<Void> {
            override fun onResponse(call: Call<Void>, response: Response<Void>) {
            }

            override fun onFailure(call: Call<Void>, t: Throwable) {
            }
        })
            // The avatar is shown from the local file straight away, whatever the upload outcome;
            // the cast throws if the host is not a HomeActivity.
            val container = activity as HomeActivity
            avatarUri = Uri.fromFile(file)
            Glide.with(container).load(avatarUri)
                .apply(requestOptions).into(binding.ivPhoto)
    }
    fun showDeletePhotoDialog() {
        val container = activity as HomeActivity
        val mBuilder = activity?.let { AlertDialog.Builder(it, R.style.AlertDialogTheme) }
        val title = Html.fromHtml("<font color='#00ACC2'>" + container.resources.getString(R.string.profile_photo_delete) + "</font>")
        mBuilder?.setTitle(title)
        mBuilder?.setMessage(container.resources.getString(R.string.mycar_photo_delete_message))
        mBuilder?.setPositiveButton(container.resources.getString(R.string.general_yes)) { b, i ->
            val moblyRestClient = MoblyRestClient(3)
                // The dialog closes and the photo is hidden only in onResponse, which Retrofit
                // calls for any HTTP status; on a network failure the dialog stays open.
                moblyRestClient.deleteUserPicture(object : Callback<Void> {
                    override fun onResponse(call: Call<Void>, response: Response<Void>) {
                        b.dismiss()
                        binding.ivPhoto.visibility = View.GONE
                    }

                    override fun onFailure(call: Call<Void>, t: Throwable) {
                    }
                })
            }
        mBuilder?.setNegativeButton(container.resources.getString(R.string.general_no)) { dialog, _ ->
            dialog.dismiss()
        }
        mBuilder?.setCancelable(true)
        val dialog = mBuilder?.create()
        if (dialog != null) {
            dialog.show()
        }
    }

}
