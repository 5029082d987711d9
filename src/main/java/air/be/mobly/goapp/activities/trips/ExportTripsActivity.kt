/*
 * Lets the user pick a trip type, category and period, then asks the server to export matching
 * trips to the email of the stored user. Click listeners on the form fields open dialogs that
 * write shared fields: type flags, category code, period flag, picker dates and the start and end
 * strings. The Next button turns the type flags into the all, mode and external request values and
 * calls setCategoryAndPeriodAndCall, which finalizes the dates and sends the export. Custom
 * categories are fetched once at creation and become extra choices in the category dialog once the
 * reply arrives. Loading shown by Next or by the category fetch is hidden on each reply or error
 * path.
 */
package air.be.mobly.goapp.activities.trips

import air.be.mobly.goapp.MoblyAnalytics
import air.be.mobly.goapp.MoblyUtils
import air.be.mobly.goapp.R
import air.be.mobly.goapp.activities.BaseActivity
import air.be.mobly.goapp.databinding.ActivityExportTripsBinding
import air.be.mobly.goapp.models.CustomCategoriesResponseModel
import air.be.mobly.goapp.models.ExportTripsResponse
import air.be.mobly.goapp.models.user.User
import air.be.mobly.goapp.network.CustomCallback
import air.be.mobly.goapp.network.MoblyRestClient
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.dbflow5.StringUtils
import com.dbflow5.config.FlowManager
import com.dbflow5.query.SQLite
import com.google.android.material.snackbar.Snackbar
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ExportTripsActivity : BaseActivity<ActivityExportTripsBinding>() {
    /**
     * Type flags written by the type dialog. At most one is true at a time, and all false means no
     * type was chosen.
     */
    var typeOtherSelected = false
    var typeCarSelected = false
    var typeAllSelected = false
    /**
     * Filled by getCustomCategories from the server reply. A label stays null when the server
     * returns fewer categories or a null label, and then it is not offered in the category dialog.
     */
    var customCategory1Id: String? = null
    var customCategory1Label: String? = null
    var customCategory2Id: String? = null
    var customCategory2Label: String? = null
    private var categorySet = false

    /**
     * True while the custom period option is chosen; decides whether setCategoryAndPeriodAndCall
     * rebuilds the dates from the pickers.
     */
    private var customPeriod = false

    /**
     * calendarFrom and calTill remember the last picked days and seed each picker's initial day.
     * nowCalendar is captured when the activity is created and caps both pickers, so no later day
     * can be chosen.
     */
    private var calendarFrom = Calendar.getInstance()
    private var nowCalendar = Calendar.getInstance()
    private var calTill = Calendar.getInstance()

    private var tillDate = Date()
    private var fromDate = Date()

    /**
     * Record whether each picker has been used. A custom export needs both; otherwise startDate is
     * left empty and no request is sent.
     */
    private var tillDateSet = false
    private var fromDateSet = false

    /**
     * Request parameters passed unchanged to exportTrips. Their defaults equal the values the All
     * type sets.
     */
    var all: String = "true"
    var external: String = ""
    var mode: String = ""

    /**
     * ISO-formatted bounds produced by MoblyUtils. A preset period fills both at selection time; a
     * custom one fills them from the pickers.
     */
    var startDate = ""
    var endDate = ""

    var email: String = ""
    /**
     * Category code sent with the export: empty for all categories, BUSINESS, PRIVATE, NONE, or a
     * custom category id.
     */
    var category = ""

    // Gives the trip count callbacks access to the protected binding
    internal val exportBinding: ActivityExportTripsBinding
        get() = activityDataBinding

    /**
     * Finalizes the period, reads the email and locale of the first stored User and sends the
     * export. It expects at least one User row with a non-null locale; otherwise the list index or
     * the !! throws. Loading is hidden on every outcome: at once when a date is missing, or inside
     * the retrofit callback.
     */
    fun setCategoryAndPeriodAndCall() {
        if (customPeriod) {
            // With a custom period both pickers must have been used. Otherwise startDate becomes
            // empty and the empty-period snackbar below is shown instead of a request.
            startDate = if (fromDateSet && tillDateSet) MoblyUtils.getStringISOFormatWithDate(fromDate) else ""
            endDate = MoblyUtils.getStringISOFormatWithDate(tillDate)
            val jsonObject = JSONObject()
            jsonObject.put("from", startDate)
            jsonObject.put("till", endDate)
            MoblyAnalytics.log("trips export custom period", jsonObject)
        } else {
            // For a preset period only the end is refreshed to now. startDate keeps the value set
            // by the period dialog, or stays empty when no period was ever chosen, which leads to
            // the error branch.
            endDate = MoblyUtils.getStringISOFormatWithDate(Date())
        }
        email = SQLite.select()
            .from(User::class)
            .queryList(FlowManager.getDatabaseForTable(User::class.java))[0].email

        if (startDate.isNotEmpty() && endDate.isNotEmpty()) {
            // The locale is lowercased with the device default locale before being sent as the
            // last request parameter.
            MoblyRestClient(3)
                .exportTrips(
                    all,
                    external,
                    mode,
                    startDate,
                    endDate,
                    email,
                    category,
                    SQLite.select()
                        .from(User::class)
                        .queryList(FlowManager.getDatabaseForTable(User::class.java))[0]
                        .locale!!.lowercase(Locale.getDefault()), object : Callback<ExportTripsResponse> {

                        override fun onFailure(call: Call<ExportTripsResponse>, t: Throwable) {
                            hideLoading()
                        }

                        override fun onResponse(
                            call: Call<ExportTripsResponse>,
                            response: Response<ExportTripsResponse>
                        ) {
                            // Hidden before any branch, so unsuccessful responses and null bodies
                            // simply end with loading gone and no message.
                            hideLoading()
                            if (response.isSuccessful) {
                                val body = response.body()
                                if (body != null) {
                                    // A valid reply opens the success screen. An invalid one keeps
                                    // the user here with a long snackbar carrying a Dismiss
                                    // action.
                                    if (body.valid) {
                                        startActivity(
                                            Intent(
                                                this@ExportTripsActivity,
                                                ExportTripsSuccessActivity::class.java
                                            )
                                        )
                                    } else {
                                        val snackbar = Snackbar.make(
                                            baseDatabinding.layoutContainer,
                                            resources.getString(R.string.trips_export_empty_parms),
                                            Snackbar.LENGTH_LONG
                                        )
                                        snackbar.setAction("Dismiss") {
                                            snackbar.dismiss()
                                        }
                                        snackbar.setActionTextColor(
                                            resources.getColor(
                                                R.color.colorPrimary
                                            )
                                        )
                                        snackbar.show()
                                    }
                                }
                            }
                        }
                    })
        } else {
            // Reached when startDate or endDate is empty, so no request is made.
            hideLoading()
            val snackbar = Snackbar.make(
                baseDatabinding.layoutContainer,
                resources.getString(R.string.error_period_empty),
                Snackbar.LENGTH_LONG
            )
            snackbar.setAction("Dismiss") {
                snackbar.dismiss()
            }
            snackbar.setActionTextColor(resources.getColor(R.color.colorPrimary))
            snackbar.show()
        }
    }

    fun setUpClickListeners() {
        // Type dialog. The entries are trimmed resource strings, and a choice is matched back by
        // comparing the entry text with each resource string. A match sets exactly its own flag,
        // clears the other two and writes the label into the field.
        activityDataBinding.etType.setOnClickListener {
            val items = mutableListOf<String>()
            items.add(
                resources.getString(R.string.general_all).trim()
            )
            items.add(
                resources.getString(R.string.trip_type_car).trim()
            )
            items.add(
                resources.getString(R.string.trip_type_other).trim()
            )

            val arrayItems = items.toTypedArray()
            val builder = AlertDialog.Builder(this, R.style.AlertDialogTheme)
            //set title
            builder.setTitle(
                Html.fromHtml(
                    "<font color='#00ACC2'>Set type</font>"
                )
            )
            builder.setItems(arrayItems, DialogInterface.OnClickListener { dialog, which ->
                val selectedCategory: CharSequence = arrayItems[which]
                when (selectedCategory) {
                    resources.getString(R.string.general_all) -> {
                        typeAllSelected = true
                        typeCarSelected = false
                        typeOtherSelected = false
                        activityDataBinding.etType.setText(arrayItems[which])
                        dialog?.dismiss()
                    }
                    resources.getString(R.string.trip_type_car) -> {
                        typeCarSelected = true
                        typeAllSelected = false
                        typeOtherSelected = false
                        activityDataBinding.etType.setText(arrayItems[which])
                        dialog?.dismiss()
                    }
                    resources.getString(R.string.trip_type_other) -> {
                        typeOtherSelected = true
                        typeCarSelected = false
                        typeAllSelected = false
                        activityDataBinding.etType.setText(arrayItems[which])
                        dialog?.dismiss()
                    }
                }
            })
            builder.create().show()
        }

        // Category dialog with four fixed entries plus up to two custom labels. The list is
        // rebuilt on every click, so labels that arrive after an earlier opening appear the next
        // time the dialog opens.
        activityDataBinding.etCategories.setOnClickListener {
            val items = mutableListOf<String>()
            items.add(
                resources.getString(R.string.trips_all_categories).trim()
            )
            items.add(
                resources.getString(R.string.trips_business_category).trim()
            )
            items.add(
                resources.getString(R.string.trips_personal_category).trim()
            )
            items.add(
                resources.getString(R.string.trips_no_category).trim()
            )
            if (StringUtils.isNotNullOrEmpty(customCategory1Label))
                items.add(customCategory1Label.toString())

            if (StringUtils.isNotNullOrEmpty(customCategory2Label))
                items.add(customCategory2Label.toString())

            val arrayItems = items.toTypedArray()
            val builder = AlertDialog.Builder(this, R.style.AlertDialogTheme)
            //set title
            builder.setTitle(
                Html.fromHtml(
                    "<font color='#00ACC2'>" +
                            "${resources.getString(R.string.trips_set_category_title)}</font>"
                )
            )
            builder.setItems(arrayItems, DialogInterface.OnClickListener { dialog, which ->
                val selectedCategory: CharSequence = arrayItems[which]
                // Branches are tried in order, so a custom label equal to a fixed entry selects
                // the fixed category instead of the custom id.
                when (selectedCategory) {
                    resources.getString(R.string.trips_all_categories) -> {
                        // "All categories" clears categorySet and category.
                        categorySet = false
                        category = ""
                        activityDataBinding.etCategories.setText(arrayItems[which])
                        dialog?.dismiss()
                    }
                    resources.getString(R.string.trips_business_category) -> {
                        activityDataBinding.etCategories.setText(arrayItems[which])
                        categorySet = true
                        category = "BUSINESS"
                        dialog?.dismiss()
                    }
                    resources.getString(R.string.trips_personal_category) -> {
                        activityDataBinding.etCategories.setText(arrayItems[which])
                        category = "PRIVATE"
                        categorySet = true
                        dialog?.dismiss()
                    }
                    resources.getString(R.string.trips_no_category) -> {
                        activityDataBinding.etCategories.setText(arrayItems[which])
                        category = "NONE"
                        categorySet = true
                        dialog?.dismiss()
                    }
                    // customCategory1Label is only listed when it is non-empty, so a null label
                    // never reaches this branch.
                    customCategory1Label -> {
                        activityDataBinding.etCategories.setText(arrayItems[which])
                        category = customCategory1Id.toString()
                        categorySet = true
                        dialog?.dismiss()
                    }
                    customCategory2Label -> {
                        activityDataBinding.etCategories.setText(arrayItems[which])
                        category = customCategory2Id.toString()
                        categorySet = true
                        dialog?.dismiss()
                    }
                }
            })
            builder.create().show()
        }

        // Period dialog. The two presets compute both dates immediately and hide the date
        // container. The custom option shows the container and clears the visible From and Till
        // text, leaving the dates to the pickers and to setCategoryAndPeriodAndCall.
        activityDataBinding.etPeriod.setOnClickListener {
            val seven = resources.getString(R.string.time_period_7days)
            val month = resources.getString(R.string.time_period_month)
            val theTimePeriod = resources.getString(R.string.time_period_custom)
            val arrayItems: Array<CharSequence> = arrayOf(seven, month, theTimePeriod)
            val builder = AlertDialog.Builder(this, R.style.AlertDialogTheme)
            //set title
            builder.setTitle(
                Html.fromHtml(
                    "<font color='#00ACC2'>" +
                            "${resources.getString(R.string.policy_period)}</font>"
                )
            )
            builder.setItems(arrayItems, DialogInterface.OnClickListener { dialog, which ->
                val selectedCategory: CharSequence = arrayItems[which]
                when (selectedCategory) {
                    resources.getString(R.string.time_period_7days) -> {
                        customPeriod = false
                        activityDataBinding.etPeriod.setText(arrayItems[which])
                        activityDataBinding.containerDate.visibility = View.GONE
                        val calendar = Calendar.getInstance()
                        calendar.time = Date()
                        // Calendar rolls across month and year boundaries, so the 3rd of January
                        // gives the 27th of December of the prior year.
                        calendar.add(Calendar.DAY_OF_YEAR, -7)
                        startDate = MoblyUtils.getStringISOFormatWithDate(calendar.time)
                        endDate = MoblyUtils.getStringISOFormatWithDate(Date())

                        dialog?.dismiss()
                    }
                    resources.getString(R.string.time_period_month) -> {
                        customPeriod = false
                        activityDataBinding.etPeriod.setText(arrayItems[which])
                        activityDataBinding.containerDate.visibility = View.GONE
                        val calendar = Calendar.getInstance()
                        calendar.time = Date()
                        // Subtracting a month clamps the day to the target month's length, so the
                        // 31st of March gives the last day of February.
                        calendar.add(Calendar.MONTH, -1)
                        startDate = MoblyUtils.getStringISOFormatWithDate(calendar.time)
                        endDate = MoblyUtils.getStringISOFormatWithDate(Date())
                        dialog?.dismiss()
                    }
                    resources.getString(R.string.time_period_custom) -> {
                        activityDataBinding.etPeriod.setText(arrayItems[which])
                        activityDataBinding.containerDate.visibility = View.VISIBLE
                        customPeriod = true
                        activityDataBinding.etFrom.text?.clear()
                        activityDataBinding.etTill.text?.clear()
                        dialog?.dismiss()
                    }
                }
            })
            builder.create().show()
        }

        // From picker opens on the last picked from-day, or on today, and cannot go past today. It
        // does not write startDate or endDate; those come from the till picker or from
        // setCategoryAndPeriodAndCall.
        activityDataBinding.etFrom.setOnClickListener {
            val myear: Int = calendarFrom.get(Calendar.YEAR)
            val mmonth: Int = calendarFrom.get(Calendar.MONTH)
            val mday: Int = calendarFrom.get(Calendar.DAY_OF_MONTH)

            val datePickerDialog = DatePickerDialog(
                this, R.style.AlertDialogTheme,
                { _, year, monthOfYear, dayOfMonth ->
                    fromDateSet = true
                    // set changes only year, month and day and keeps the time of day the calendar
                    // already holds. monthOfYear is zero-based, hence the +1 for display: day 5
                    // with monthOfYear 2 shows as 05/03 followed by the four-digit year.
                    calendarFrom.set(year, monthOfYear, dayOfMonth)
                    fromDate = calendarFrom.time
                    activityDataBinding.etFrom.setText(
                        java.lang.String.format(
                            "%02d/%02d/%04d",
                            dayOfMonth,
                            monthOfYear + 1,
                            year
                        )
                    )
                    // Keeps the range ordered: a from-date after an already picked till-date also
                    // moves the till-date, its calendar and its text to the same day.
                    if (tillDateSet && fromDate.after(tillDate)) {
                        activityDataBinding.etTill.setText(
                            java.lang.String.format(
                                "%02d/%02d/%04d",
                                dayOfMonth,
                                monthOfYear + 1,
                                year
                            )
                        )
                        tillDateSet = true
                        calTill.set(year, monthOfYear, dayOfMonth)
                        tillDate = calTill.time
                    }
                }, myear, mmonth, mday
            )
            datePickerDialog.datePicker.maxDate = nowCalendar.time.time
            datePickerDialog.show()
            datePickerDialog.getButton(DatePickerDialog.BUTTON_NEGATIVE)
                .setTextColor(resources.getColor(R.color.colorPrimary))
            datePickerDialog.getButton(DatePickerDialog.BUTTON_POSITIVE)
                .setTextColor(resources.getColor(R.color.colorPrimary))
        }

        // Till picker opens on the last picked till-day, or on today. It is bounded below by the
        // from-date when one is set and above by today, and it refreshes startDate and endDate
        // once both ends are known.
        activityDataBinding.etTill.setOnClickListener {
            val myear: Int = calTill.get(Calendar.YEAR)
            val mmonth: Int = calTill.get(Calendar.MONTH)
            val mday: Int = calTill.get(Calendar.DAY_OF_MONTH)

            val datePickerDialog = DatePickerDialog(
                this, R.style.AlertDialogTheme,
                { _, year, monthOfYear, dayOfMonth ->
                    activityDataBinding.etTill.setText(
                        java.lang.String.format(
                            "%02d/%02d/%04d",
                            dayOfMonth,
                            monthOfYear + 1,
                            year
                        )
                    )
                    tillDateSet = true
                    calTill.set(year, monthOfYear, dayOfMonth)
                    tillDate = calTill.time
                    if (fromDateSet) {
                        startDate = MoblyUtils.getStringISOFormatWithDate(fromDate)
                        endDate = MoblyUtils.getStringISOFormatWithDate(tillDate)
                    }
                }, myear, mmonth, mday
            )
            // The bounds are applied to the dialog's own DatePicker after show(). The button
            // colors can only be set after show(), because AlertDialog.getButton returns null
            // before the dialog is shown.
            datePickerDialog.show()
            if (fromDateSet)
                datePickerDialog.datePicker.minDate = calendarFrom.time.time
            datePickerDialog.datePicker.maxDate = nowCalendar.time.time
            datePickerDialog.getButton(DatePickerDialog.BUTTON_NEGATIVE)
                .setTextColor(resources.getColor(R.color.colorPrimary))
            datePickerDialog.getButton(DatePickerDialog.BUTTON_POSITIVE)
                .setTextColor(resources.getColor(R.color.colorPrimary))
        }
    }

    /**
     * Fetches the user's custom categories and stores up to two labels with their ids, which are
     * turned into strings. The reply count decides how many results are read, so a count of 0, of
     * null or above 2 leaves both slots untouched. results must hold at least count entries for
     * the indexing below.
     */
    fun getCustomCategories() {
        showLoading()
        MoblyRestClient(3).getCustomCategories(object :
            CustomCallback<CustomCategoriesResponseModel> {
            override fun onFailed(throwable: Throwable) {
                hideLoading()
            }

            override fun onUnauthorized() {
                hideLoading()
            }

            override fun onSuccess(responseBody: CustomCategoriesResponseModel) {
                hideLoading()
                when (responseBody.count?.toInt()) {
                    2 -> {
                        val result = responseBody.results
                        if (result != null) {
                            val category1 = result[0]
                            if (category1.label != null) {
                                customCategory1Label = category1.label
                                customCategory1Id = category1.id.toString()
                            }
                            val category2 = result[1]
                            if (category2.label != null) {
                                customCategory2Label = category2.label
                                customCategory2Id = category2.id.toString()
                            }
                        }
                    }
                    1 -> {
                        val result = responseBody.results

                        if (result != null) {
                            val category1 = result[0]
                            if (category1.label != null) {
                                customCategory1Label = category1.label
                                customCategory1Id = category1.id.toString()
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * Custom categories are requested before the listeners are attached. The request is answered
     * asynchronously, so custom labels can only appear in the category dialog after its reply.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_export_trips)
        val title = getString(R.string.trips_export_title)
        setToolbarTitle(title)
        MoblyAnalytics.log("visit trip export screen",null)
        getCustomCategories()
        setUpClickListeners()

        // Next shows loading first, and every path through setCategoryAndPeriodAndCall hides it
        // again. Before the call, the chosen type flag is translated into the all, mode and
        // external request values.
        activityDataBinding.btnNext.setOnClickListener {
            showLoading()
            when {
                typeAllSelected -> {
                    all = "true"
                    mode = ""
                    external = ""
                    setCategoryAndPeriodAndCall()
                }
                typeCarSelected -> {
                    all = "true"
                    mode = "car"
                    external = ""
                    setCategoryAndPeriodAndCall()
                }
                typeOtherSelected -> {
                    // Other trips are requested with all="false" and external="dortelor", while
                    // Car uses mode="car" with all="true".
                    all = "false"
                    mode = ""
                    external = "dortelor"
                    setCategoryAndPeriodAndCall()
                }
                else -> {
                    setCategoryAndPeriodAndCall()
                }
            }
        }
    }
}
