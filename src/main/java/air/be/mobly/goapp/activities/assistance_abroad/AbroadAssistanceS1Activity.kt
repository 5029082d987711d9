/*
 * Runs the first of three steps in the abroad assistance flow: the user picks a plate and a
 * from/till date range, and the screen prices the range per day. The two date pickers write into
 * three shared calendars plus from/till flags, and once both dates are set they call calculateSum
 * and then updateFormula. The Next button checks the plate, the day count and the fields, then
 * asks the server for existing abroad insurances. If the new start date falls inside one of them,
 * an error is shown; otherwise goToNextStep saves everything in MoblyPrefHelper and opens
 * AbroadAssistanceS3Activity.
 */
package air.be.mobly.goapp.activities.assistance_abroad

import air.be.mobly.goapp.MoblyAnalytics
import air.be.mobly.goapp.MoblyPrefHelper
import air.be.mobly.goapp.MoblyUtils
import air.be.mobly.goapp.R
import air.be.mobly.goapp.activities.assistance.AssistanceBaseActivity
import air.be.mobly.goapp.databinding.AbroadAssistanceS1Binding
import air.be.mobly.goapp.models.EA.AbroadInsunraceListRespose
import air.be.mobly.goapp.models.EA.AbroadInsuranceListObject
import air.be.mobly.goapp.network.CustomCallback
import air.be.mobly.goapp.network.MoblyRestClient
import air.be.mobly.goapp.viewUtils.dialog.MoblyDialogView

import android.app.DatePickerDialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.format.DateUtils
import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils

import com.google.android.material.snackbar.Snackbar

import java.util.Calendar
import java.util.Date

class AbroadAssistanceS1Activity : AssistanceBaseActivity<AbroadAssistanceS1Binding>() {

    /**
     * Only calculateSum sets this, and only once both dates are chosen, so it stays 0 until then
     * and the Next button treats 0 as incomplete input.
     */
    var numberOfDays = 0L
    var totalSum = 0.0

    private var tillDateSelected = false

    private var fromDateSelected = false

    /**
     * All three calendars start at the same instant and are moved forward one day in onCreate.
     * Later set(year, month, day) calls keep that time of day, so from and till always share the
     * same hour and minute.
     */
    private val calendarFrom = Calendar.getInstance()
    private val nowCalendar = Calendar.getInstance()
    private val calTill = Calendar.getInstance()

    private var tillDate = Date()

    private var fromDate = Date()

    /**
     * Checks only the chosen start date against each existing insurance, including both endpoints.
     * Entries with a null start or end are skipped, and a null or empty list means no overlap.
     */
    private fun overlapsExistingInsurance(startDate: Date, results: List<AbroadInsuranceListObject>?): Boolean {
        if (results.isNullOrEmpty()) return false

        for (insurance in results) {
            val start = insurance.start?.let { MoblyUtils.getDateWithIsoFormat(it) }
            val end = insurance.end?.let { MoblyUtils.getDateWithIsoFormat(it) }
            if (isDateInBetweenIncludingEndPoints(start,end,startDate)) return true
        }
        return false
    }

    /**
     * Returns false when the plate, with spaces removed, matches any of the four patterns and true
     * otherwise; onCreate shows an error dialog when this returns false. For example, "ZA-12-ABC"
     * and "ZA12ABC" both match, so this returns false for them.
     */
    private fun isCarPlateValid():Boolean{
         val value = activityDataBinding.etCarPlate.text.toString().trim().replace(" ","")

        return !(value.matches(Regex("[ZXW]A-\\d{2}-[A-Z]{3}"))
                || value.matches(Regex("\\d-[Z][A-Z]{2}-\\d{3}"))
                || value.matches(Regex("[ZXW]A\\d{2}[A-Z]{3}"))
                || value.matches(Regex("\\d[Z][A-Z]{2}\\d{3}"))
                )

    }
    private fun calculateSum(){

        Log.d("TILL", tillDate.time.toString() + "")
        Log.d("FROM", calendarFrom.time.toString() + "")

        // Adding each date's zone offset turns the UTC millis into local wall-clock time, so a
        // daylight-saving change between the dates cannot cut the integer division short by a day.
        // The +1 counts both ends: from the 10th to the 12th gives 2 whole days, plus 1, so 3
        // days.
        numberOfDays = (tillDate.time + calTill.timeZone.getOffset(tillDate.time) - calendarFrom.time.time - calendarFrom.timeZone.getOffset(calendarFrom.time.time)) / (1000 * 60 * 60 * 24) + 1

        // Flat rate of 2.5 per day; 3 days gives 7.5.
        totalSum = numberOfDays * 2.5

    }

    /**
     * The later steps read these preference values, and onCreate clears them each time this screen
     * opens.
     */
    private fun goToNextStep(){

        MoblyPrefHelper(this).licesePlate = activityDataBinding.etCarPlate.text.toString()

        MoblyPrefHelper(this).assistanceAbroadDays = (numberOfDays.toString())
        MoblyPrefHelper(this).assistanceAbroadSum = (totalSum.toString())
        MoblyPrefHelper(this).assistanceAbroadPeriod =
                (activityDataBinding.etFrom.text.toString() + " - " + activityDataBinding.etTill.text)

        // Dates for the API are formatted from the calendars rather than the text fields, which
        // hold the dd/MM/yyyy display form.
        MoblyPrefHelper(this).assistanceAbroadDateFromForApI = (MoblyUtils.getStringWithDate(calendarFrom.time))
        if (tillDate != null) {
            MoblyPrefHelper(this).assistanceAbroadDateTillForApI =
                (MoblyUtils.getStringWithDate(tillDate))
        }
        startActivity(Intent(this@AbroadAssistanceS1Activity, AbroadAssistanceS3Activity::class.java))
    }

    private fun showFromDatePicker() {

        var year = calendarFrom.get(Calendar.YEAR)
        var month = calendarFrom.get(Calendar.MONTH)
        var day = calendarFrom.get(Calendar.DATE)

        val dialog: DatePickerDialog = DatePickerDialog(
            this,
            R.style.AlertDialogTheme,
            DatePickerDialog.OnDateSetListener { view, year, month, dayOfMonth ->

                    val startDate = Calendar.getInstance()
                    // Rejects today even though minDate already blocks it, so the start date can
                    // only be tomorrow or later.
                    startDate[year, month] = dayOfMonth
                    if (DateUtils.isToday(startDate.timeInMillis)) {
                        val snackbar: Snackbar = Snackbar.make(baseDatabinding.layoutContainer, "The insurance start date must be from tomorrow onwards", Snackbar.LENGTH_LONG)
                        snackbar.setAction("Dismiss", object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                snackbar.dismiss()
                            }

                        })
                        snackbar.setActionTextColor(resources.getColor(R.color.colorPrimary))
                        snackbar.show()
                    } else {


                    fromDateSelected = true

                    calendarFrom.set(year, month, dayOfMonth)
                    fromDate = calendarFrom.time
                    activityDataBinding.etFrom.setText(String.format("%02d/%02d/%04d", dayOfMonth, month + 1, year))

                    // When the new start falls after the chosen end, the end is moved to the same
                    // day, so the day count can never go below 1.
                    if (tillDateSelected) {
                        if (fromDate.after(tillDate)) {
                            activityDataBinding.etTill.setText(String.format("%02d/%02d/%04d", dayOfMonth, month + 1, year))
                            tillDateSelected = true



                            calTill.set(year, month, dayOfMonth)
                            tillDate = calTill.time
                        }

                        // Recalculates only when a till date already exists; otherwise the sum
                        // waits for showTillDatePicker.
                        calculateSum()
                        updateFormula()
                    }
                }
            },
            year,
            month,
            day
        )
        dialog.show()

        // nowCalendar was moved forward one day in onCreate, so this limits the picker to tomorrow
        // onward. It is set after show(), as is the button colouring, because getButton returns
        // the dialog's buttons only once the dialog has been shown.
        dialog.datePicker.minDate = nowCalendar.time.time
        dialog.getButton(DatePickerDialog.BUTTON_NEGATIVE).setTextColor(resources.getColor(R.color.colorPrimary))
        dialog.getButton(DatePickerDialog.BUTTON_POSITIVE).setTextColor(resources.getColor(R.color.colorPrimary))
    }

    private fun showTillDatePicker() {

        var year = calTill.get(Calendar.YEAR)
        var month = calTill.get(Calendar.MONTH)
        var day = calTill.get(Calendar.DATE)

        val dialog: DatePickerDialog = DatePickerDialog(
            this,
            R.style.AlertDialogTheme,
            DatePickerDialog.OnDateSetListener { view, year, month, dayOfMonth ->

                activityDataBinding.etTill.setText(String.format("%02d/%02d/%04d", dayOfMonth, month + 1, year))
                tillDateSelected = true


                calTill.set(year, month, dayOfMonth)
                tillDate = calTill.time


                if (fromDateSelected) {
                    calculateSum()
                    updateFormula()
                }
            },
            year,
            month,
            day
        )
        dialog.show()
        // The end date can be no earlier than the chosen start, or tomorrow if no start has been
        // picked yet.
        if (fromDateSelected) {
            dialog.datePicker.minDate = calendarFrom.time.time
        } else {
            dialog.datePicker.minDate = nowCalendar.time.time
        }
        dialog.getButton(DatePickerDialog.BUTTON_NEGATIVE).setTextColor(resources.getColor(R.color.colorPrimary))
        dialog.getButton(DatePickerDialog.BUTTON_POSITIVE).setTextColor(resources.getColor(R.color.colorPrimary))

    }

    /**
     * Returns false when either bound is null, so an incomplete insurance record never counts as
     * an overlap.
     */
    fun isDateInBetweenIncludingEndPoints(
        min: Date?,
        max: Date?, date: Date
    ): Boolean {
        if (min == null || max == null) return false
        return !(date.before(min) || date.after(max))
    }

    private fun updateFormula(){

        // Shown with a decimal comma: 7.5 becomes "7,5". With 3 days the formula line reads "* 3 =
        // €7,5", with the symbols in grey.
        val formattedTotalSum = totalSum.toString().replace(".", ",")

        activityDataBinding.tvFormula.setText(
            Html.fromHtml(
                " <font color='#A6A6A6'>* </font>$numberOfDays<font color='#A6A6A6'> = </font>\u20AC$formattedTotalSum"
            )
        )

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.abroad_assistance_s1)
        setToolbarTitle(resources.getString(R.string.abroad_title))
        MoblyAnalytics.log("visit assistance abroad step 1",null)

        // This is step 1 of a 3-step progress bar; the animated setProgress call exists only from
        // API N onward.
        baseDatabinding.containerProgress.visibility = View.VISIBLE
        baseDatabinding.progress.max = 3
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            baseDatabinding.progress.setProgress(1, true);
        } else {
            baseDatabinding.progress.progress = 1
        }
        // Clears values saved by a previous run so later steps cannot pick up stale data if this
        // run is left unfinished.
        MoblyPrefHelper(this).assistanceAbroadDays = ""
        MoblyPrefHelper(this).assistanceAbroadSum = ""
        MoblyPrefHelper(this).assistanceAbroadPeriod = ""
        MoblyPrefHelper(this).assistanceAbroadDateFromForApI = ""
        MoblyPrefHelper(this).assistanceAbroadDateTillForApI = ""

        MoblyPrefHelper(this).licesePlate = ""
        MoblyPrefHelper(this).usersAssistancePhone = ""
        MoblyPrefHelper(this).userAssistanceFirstName = ""
        MoblyPrefHelper(this).userAssistanceLastName = ""

        activityDataBinding.tvDay.text = resources.getString(R.string.time_day).toLowerCase()

        // Moves all three calendars to tomorrow, so the pickers open on the earliest allowed date.
        nowCalendar.add(Calendar.DATE, 1)
        calendarFrom.add(Calendar.DATE, 1)
        calTill.add(Calendar.DATE, 1)
        activityDataBinding.btnNext.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (!isCarPlateValid()){
                    val title = resources.getString(R.string.error_sorry)
                    val message = resources.getString(R.string.error_export_license_plate)
                    MoblyDialogView.newInstance(title,message,0).show(supportFragmentManager,"")
                }else if(numberOfDays > 0 && activityDataBinding.etCarPlate.text.toString().isNotEmpty() && activityDataBinding.etFrom.text.toString().isNotEmpty() ){

                    showLoading()
                    MoblyRestClient(3).getListOfAbroadInsurances(object : CustomCallback<AbroadInsunraceListRespose> {
                        override fun onSuccess(responseBody: AbroadInsunraceListRespose) {
                            hideLoading()
                            // Only the start date is compared, so a range that begins before an
                            // existing insurance and runs into it is not flagged.
                            if (overlapsExistingInsurance(calendarFrom.time, responseBody.results)){
                                MoblyDialogView.newInstance(
                                    getString(R.string.error_sorry),
                                    getString(R.string.abroad_details_overlap),
                                    0
                                ).show(
                                    supportFragmentManager.beginTransaction(),
                                    "dialog"
                                )
                            }else{
                                goToNextStep()
                            }
                        }

                        // A failed or unauthorized lookup still moves on to the next step, so the
                        // overlap check never blocks the flow.
                        override fun onFailed(throwable: Throwable) {
                            hideLoading()
                            goToNextStep()
                        }

                        override fun onUnauthorized() {
                            hideLoading()
                            goToNextStep()
                        }
                    })
                }else {


                    // Any missing input just shakes the button with no message.
                    val animShake = AnimationUtils.loadAnimation(applicationContext, R.anim.shake)
                    activityDataBinding.btnNext.startAnimation(animShake)

                }
            }
        })

        activityDataBinding.etTill.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                showTillDatePicker()
            }
        })

        activityDataBinding.etFrom.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                showFromDatePicker()
            }
        })

        // Pre-fills the plate from the current car, if there is one; the user can still edit it.
        getCurrentCar()?.apply {
            activityDataBinding.etCarPlate.setText(plateNumber)
        }

        // Shows the formula at once, with 0 days and 0,0, before any date is picked.
        updateFormula()
    }
}
