/*
 * Lets the user pick an export period for expenses: a fixed last-7-days or last-month window, or a
 * custom From/Till range chosen with two date pickers. onCreate sets up the click listeners once.
 * Each listener then reads and writes the shared calendar, date and flag fields, so a From choice
 * shapes how the Till picker opens. The chosen range ends up in startDate and endDate as strings
 * made by MoblyUtils.getStringISOFormatWithDate.
 */
package air.be.mobly.goapp.activities

import air.be.mobly.goapp.MoblyAnalytics
import air.be.mobly.goapp.MoblyUtils
import air.be.mobly.goapp.R
import air.be.mobly.goapp.databinding.ActivityExportExpensesBinding

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Html
import android.view.View

import androidx.appcompat.app.AlertDialog

import java.util.Calendar
import java.util.Date

class ExportExpensesActivity : BaseActivity<ActivityExportExpensesBinding>() {

    /**
     * fromDateSelected and tillDateSelected are set once a date is confirmed in the matching
     * picker. Nothing here resets them, even when the period dialog clears the two date fields.
     */
    private var customPeriod = false
    private var tillDateSelected = false
    private var fromDateSelected = false

    /**
     * Each picker reopens on the last date confirmed in it, because these calendars keep the
     * picked day. nowCalendar is taken when the activity is built and caps both pickers, so the
     * day of creation is the latest selectable day.
     */
    private var calendarFrom = Calendar.getInstance()
    private var nowCalendar = Calendar.getInstance()
    private var calTill = Calendar.getInstance()
    private var tillDate = Date()
    private var fromDate = Date()
    /**
     * The export range as formatted strings. They stay empty until a fixed period is chosen or
     * both custom dates are picked.
     */
    private var startDate = ""
    private var endDate = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_export_expenses)
        setToolbarTitle("Expenses export")

        MoblyAnalytics.log("visit expense export screen", null)

        setupClickListeners()

    }


    fun setupClickListeners() {
        activityDataBinding.etCategories.setOnClickListener {
        }

            activityDataBinding.etPeriod.setOnClickListener {
                // The click handler matches entries by label text rather than by index, so if two
                // labels resolved to the same string the earlier branch would win.
                val time_period_array = arrayOf(
                    resources.getString(R.string.time_period_7days),
                    resources.getString(R.string.time_period_month),
                    resources.getString(R.string.time_period_custom)
                )

                val builder = AlertDialog.Builder(
                    this, R.style.AlertDialogTheme
                )
                builder.setTitle(
                    Html.fromHtml(
                        "<font color='#00ACC2'>"
                                + resources.getString(R.string.policy_period) + "</font>"
                    )
                )
                builder.setItems(time_period_array) { dialog, which ->
                    if (time_period_array[which] == resources.getString(R.string.time_period_7days)) { // Set 7 days
                        this.customPeriod = false
                        activityDataBinding.etPeriod.setText(time_period_array[which])
                        activityDataBinding.containerDate.visibility = View.GONE
                        val calendar = Calendar.getInstance()
                        calendar.time = Date()
                        // Start is the current moment moved back seven days. End is a fresh Date
                        // taken just after, so both carry the current time of day.
                        calendar.add(Calendar.DAY_OF_YEAR, -7)
                        startDate = MoblyUtils.getStringISOFormatWithDate(calendar.time)
                        endDate = MoblyUtils.getStringISOFormatWithDate(Date())
                        dialog?.dismiss()

                    } else if (time_period_array[which] == resources.getString(R.string.time_period_month)) { // set 1 month
                        customPeriod = false
                        activityDataBinding.etPeriod.setText(time_period_array[which])
                        activityDataBinding.containerDate.visibility = View.GONE
                        val calendar = Calendar.getInstance()
                        calendar.time = Date()
                        // Calendar.add clamps the day to the target month's length. Running this
                        // on the 31st of a month that follows a 30-day month gives a start on the
                        // 30th.
                        calendar.add(Calendar.MONTH, -1)
                        startDate = MoblyUtils.getStringISOFormatWithDate(calendar.time)
                        endDate = MoblyUtils.getStringISOFormatWithDate(Date())
                        dialog?.dismiss()

                    } else if (time_period_array[which] == resources.getString(R.string.time_period_custom)) { // Set custom period
                        activityDataBinding.etPeriod.setText(time_period_array[which])
                        activityDataBinding.containerDate.visibility = View.VISIBLE
                        // This branch leaves startDate and endDate as they were. They change only
                        // when the Till picker confirms a date after a From date has been picked.
                        customPeriod = true


                        activityDataBinding.etFrom.text?.clear() // Clear previous date
                        activityDataBinding.etTill.text?.clear() // Clear previous date

                        dialog?.dismiss()
                    }
                }
                builder.create().show()
            }

            activityDataBinding.etFrom.setOnClickListener {
                val calendarYear = calendarFrom.get(Calendar.YEAR)
                val calendarMonth = calendarFrom.get(Calendar.MONTH)
                val calendarDay = calendarFrom.get(Calendar.DATE)
                val mFromDate = DatePickerDialog(
                    this, R.style.AlertDialogTheme,
                    DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
                        fromDateSelected = true
                        // Kotlin indexed assignment calls Calendar.set(year, month, day), so the
                        // month is zero-based and the time of day stays as it was. Picking day 5
                        // with month index 2 shows "05/03/" plus the four-digit year.
                        calendarFrom[year, month] = dayOfMonth
                        fromDate = calendarFrom.time
                        activityDataBinding.etFrom.setText(
                            String.format(
                                "%02d/%02d/%04d",
                                dayOfMonth,
                                month + 1,
                                year
                            )
                        )

                        // Move "Till Date" up if it is now before "From Date"
                        if (tillDateSelected) {
                            // If From now lies after Till, Till is moved to the same day so the
                            // range cannot be reversed. startDate and endDate are not refreshed
                            // here.
                            if (fromDate.after(tillDate)) {
                                activityDataBinding.etTill.setText(
                                    String.format(
                                        "%02d/%02d/%04d",
                                        dayOfMonth,
                                        month + 1,
                                        year
                                    )
                                )
                                tillDateSelected = true
                                calTill[year, month] = dayOfMonth
                                tillDate = calTill.time

                            }
                        }
                    }, calendarYear, calendarMonth, calendarDay
                )

                // This bound is in epoch milliseconds, so no From date later than nowCalendar can
                // be picked.
                mFromDate.datePicker.maxDate = nowCalendar.time.time

                mFromDate.show()

                // getButton returns the buttons only after show() has built the dialog, which is
                // why the colouring comes after it.
                mFromDate.getButton(DialogInterface.BUTTON_NEGATIVE)
                    .setTextColor(resources.getColor(R.color.colorPrimary))
                mFromDate.getButton(DialogInterface.BUTTON_POSITIVE)
                    .setTextColor(resources.getColor(R.color.colorPrimary))
            }

            activityDataBinding.etTill.setOnClickListener {
                val calendarYear = calTill.get(Calendar.YEAR)
                val calendarMonth = calTill.get(Calendar.MONTH)
                val calendarDay = calTill.get(Calendar.DATE)
                val mTillDate = DatePickerDialog(
                    this, R.style.AlertDialogTheme,
                    DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
                        activityDataBinding.etTill.setText(
                            String.format(
                                "%02d/%02d/%04d",
                                dayOfMonth,
                                month + 1,
                                year
                            )
                        )
                        tillDateSelected = true
                        calTill[year, month] = dayOfMonth
                        tillDate = calTill.time
                        // Confirming Till updates the export range only when a From date exists.
                        // Otherwise the strings keep their previous values.
                        if (fromDateSelected) {
                            startDate = MoblyUtils.getStringISOFormatWithDate(fromDate)
                            endDate = MoblyUtils.getStringISOFormatWithDate(tillDate)
                        }
                    }, calendarYear, calendarMonth, calendarDay
                )

                mTillDate.show()

                //set the minimum date if the from date is set
                if (fromDateSelected) {
                    // The lower bound is the last confirmed From date, so Till cannot be set
                    // before it. It is applied only when From has been picked.
                    mTillDate.datePicker.minDate = calendarFrom.time.time
                }

                mTillDate.datePicker.maxDate = nowCalendar.time.time


                mTillDate.getButton(DialogInterface.BUTTON_NEGATIVE)
                    .setTextColor(resources.getColor(R.color.colorPrimary))
                mTillDate.getButton(DialogInterface.BUTTON_POSITIVE)
                    .setTextColor(resources.getColor(R.color.colorPrimary))
            }


    }
}
