/*
 * Collects the traveller's first name, last name and phone number for the third abroad-assistance
 * step and moves on to the next screen. onCreate builds the screen, wires the next button,
 * prefills fields from the first stored User row and then sets up the terms checkbox. The checkbox
 * listener keeps termsChecked current, and validateFields fills missingFields for the next-button
 * handler to report. The handler checks the terms first, then that the fields are filled, then
 * that the phone number is valid. Only then are the values saved to prefHelper and
 * AbroadAssistanceS4Activity started.
 */
package air.be.mobly.goapp.activities.assistance_abroad

import air.be.mobly.goapp.MoblyAnalytics
import air.be.mobly.goapp.R
import air.be.mobly.goapp.activities.assistance.AssistanceBaseActivity
import air.be.mobly.goapp.databinding.AbroadAssistanceS2Binding
import air.be.mobly.goapp.models.user.User
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.CompoundButton
import androidx.appcompat.widget.AppCompatTextView
import com.dbflow5.config.FlowManager
import com.dbflow5.query.SQLite
import com.google.android.material.snackbar.Snackbar
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber

class AbroadAssistanceS3Activity : AssistanceBaseActivity<AbroadAssistanceS2Binding>() {

    /**
     * Set only by the checkbox listener, so it is false until the user ticks the box after
     * setupTermsCheckbox has run.
     */
    private var termsChecked = false
    /**
     * Holds at most one label, because validateFields stops at the first empty field; the
     * next-button snackbar joins it into its message.
     */
    private val missingFields = arrayListOf<String>()

    fun isValidPhoneNumber(phoneNumberString: String): Boolean {
        val phoneUtil = PhoneNumberUtil.getInstance()
        try {
            // "BE" is only the fallback region for numbers without a leading "+": "0470123456"
            // parses as a Belgian national number, while "+33..." uses its own country code.
            val number: PhoneNumber = phoneUtil.parse(phoneNumberString, "BE")
            return phoneUtil.isValidNumber(number)
        } catch (e: NumberParseException) {
            return false
        }
    }


    fun setupTermsCheckbox() {
        // Runs before the listener below is attached, so this reset does not touch termsChecked.
        activityDataBinding.chkTerms.isChecked = false
        val termsMobly = object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = resources.getColor(R.color.colorPrimary)
                ds.isUnderlineText = true
            }

            override fun onClick(widget: View) {
                // Drops the click still pending from this tap, so opening the terms link does not
                // also toggle the checkbox.
                widget.cancelPendingInputEvents()
                val urlTerms = Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.url_terms_assistance)))
                startActivity(urlTerms)

            }
        }
        // The span covers the whole second string, so only that part of the label becomes a link.
        val spannedTermsDescription = SpannableString(getString(R.string.terms_second))
        spannedTermsDescription.setSpan(
                termsMobly,
                0,
                spannedTermsDescription.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // expandTemplate puts the spanned text in place of ^1 and keeps its span, giving "first
        // text" plus a clickable second part.
        val cs = TextUtils.expandTemplate("${getString(R.string.terms_first)} ^1", spannedTermsDescription)
        activityDataBinding.chkTerms.text = cs

        // Without a LinkMovementMethod the ClickableSpan never receives taps.
        activityDataBinding.chkTerms.movementMethod = LinkMovementMethod.getInstance()

        activityDataBinding.chkTerms.setOnCheckedChangeListener { _: CompoundButton, b: Boolean ->
            termsChecked = b
            // On versions before O the check drawable jumps straight to its final state instead of
            // animating.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                activityDataBinding.chkTerms.jumpDrawablesToCurrentState()
            }
        }

    }


    fun populateFields(user: User) {

        activityDataBinding.etName.setText(user.givenName)
        activityDataBinding.etSurname.setText(user.familyName)
        // Splits a stored number into code and local part. With "+", "+32470123456" gives "+32"
        // and "470123456". Without it, "32470123456" gives "32" and "470123456". The length check
        // keeps both substrings in range.
        if (user.phoneNumber.isNotEmpty() && user.phoneNumber.length > 3) {
            val phoneCode: String
            val phoneNumber: String
            if (user.phoneNumber.startsWith("+")) {

                phoneCode = user.phoneNumber.substring(0, Math.min(user.phoneNumber.length, 3))
                phoneNumber = user.phoneNumber.substring(3, user.phoneNumber.length)
            } else {
                phoneCode = user.phoneNumber.substring(0, Math.min(user.phoneNumber.length, 2))
                phoneNumber = user.phoneNumber.substring(2, user.phoneNumber.length)
            }
            activityDataBinding.etPhoneCode.setText(phoneCode)
            activityDataBinding.etPhone.setText(phoneNumber)
        }

        val firstLine = resources.getString(R.string.abroad_info_check_1)
        val secondLine = resources.getString(R.string.abroad_info_check_2)
        val thirdLine = resources.getString(R.string.abroad_info_check_3)
        val fourthLine = resources.getString(R.string.abroad_info_check_4)

        // Each of the four lines is prefixed by a coloured bullet, and lines are joined with <br>.
        activityDataBinding.tvInsuranceDetails.text = Html.fromHtml(
                "<font color='#F9B51D'>&#8226</font>" + firstLine + "<br>" +
                        "<font color='#F9B51D'>&#8226</font>" + secondLine + "<br>" +
                        "<font color='#F9B51D'>&#8226</font>" + thirdLine + "<br>" +
                        "<font color='#F9B51D'>&#8226</font>" + fourthLine + "<br>"

        )
        // Must run after the HTML text is set, because makeLinks reads the view's current text to
        // find the label.
        activityDataBinding.tvInsuranceDetails.makeLinks(
                Pair("iPID", View.OnClickListener {
                    val pinUrl = Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.url_ipid)))
                    startActivity(pinUrl)
                })
        )
    }


    /**
     * For each pair, turns the first occurrence of the label in the view's current text into a
     * link that runs the given listener. It then installs LinkMovementMethod and replaces the text
     * with the spanned copy.
     */
    fun AppCompatTextView.makeLinks(vararg links: Pair<String, View.OnClickListener>) {
        val spannableString = SpannableString(this.text)
        for (link in links) {
            val clickableSpan = object : ClickableSpan() {
                override fun onClick(view: View) {
                    // Moving the selection to 0 and redrawing clears the highlight left on the
                    // tapped link before the listener runs.
                    Selection.setSelection((view as AppCompatTextView).text as Spannable, 0)
                    view.invalidate()
                    link.second.onClick(view)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = resources.getColor(R.color.colorPrimary)
                }
            }
            // Searches the plain-text form of the same text that spannableString copies, so the
            // offsets line up.
            val startIndexOfLink = this.text.toString().indexOf(link.first)
            spannableString.setSpan(clickableSpan, startIndexOfLink, startIndexOfLink + link.first.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        this.movementMethod = LinkMovementMethod.getInstance()
        this.text = spannableString
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.abroad_assistance_s2)
        setToolbarTitle(resources.getString(R.string.abroad_title))
        MoblyAnalytics.log("visit assistance abroad step 3", null)
        baseDatabinding.containerProgress.visibility = View.VISIBLE
        // A max of 3 with progress 2 marks this screen within the flow; the animated overload
        // exists only from N onward.
        baseDatabinding.progress.max = 3
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            baseDatabinding.progress.setProgress(2, true)
        } else {
            baseDatabinding.progress.setProgress(2)
        }


        // handle next button click
        activityDataBinding.btnNext.setOnClickListener { v ->

            if (termsChecked) {
                // Checking field presence before the phone lets an empty field be reported by name
                // instead of as an invalid number.
                if (validateFields()) {
                    val areaCode = activityDataBinding.etPhoneCode.text.toString()
                    val phoneNumber = activityDataBinding.etPhone.text.toString()

                    // Both parts are trimmed before validation, e.g. " +32" and "470123456 " give
                    // "+32470123456". The saved value at the next line is joined untrimmed.
                    if (isValidPhoneNumber("${areaCode.trim()}${phoneNumber.trim()}")) {
                        prefHelper.usersAssistancePhone = areaCode + phoneNumber
                        prefHelper.userAssistanceFirstName = activityDataBinding.etName.text.toString()
                        prefHelper.userAssistanceLastName = activityDataBinding.etSurname.text.toString()
                        startActivity(Intent(this, AbroadAssistanceS4Activity::class.java))
                    } else {
                        val snackBar = Snackbar.make(
                                baseDatabinding.layoutContainer,
                                resources.getString(R.string.error_phone_invalid),
                                Snackbar.LENGTH_LONG
                        )
                        snackBar.setAction("Dismiss") {
                            snackBar.dismiss()
                        }
                        snackBar.setActionTextColor(resources.getColor(R.color.colorPrimary))
                        snackBar.show()
                    }
                } else {
                    val snackBar = Snackbar.make(
                            baseDatabinding.layoutContainer,
                            "Please add the following fields: ${missingFields.joinToString(", ")}",
                            Snackbar.LENGTH_LONG
                    )
                    snackBar.setAction("Dismiss") {
                        snackBar.dismiss()
                    }
                    snackBar.setActionTextColor(resources.getColor(R.color.colorPrimary))
                    snackBar.show()

                }


            } else {
                // Shakes the checkbox to point the user at the unaccepted terms.
                var anim = AnimationUtils.loadAnimation(applicationContext, R.anim.shake)

                if (!termsChecked) {
                    activityDataBinding.chkTerms.startAnimation(anim)
                }

            }
        }

        // Loads every stored User row but prefills only from the first one; with no rows the
        // fields stay empty.
        val listUsers = SQLite.select().from(User::class).queryList(FlowManager.getDatabaseForTable(User::class.java))
        if (listUsers.size > 0) {
            populateFields(listUsers[0])
        }
        // Called last, so the checkbox starts unchecked each time the screen is created.
        setupTermsCheckbox()
    }

    /**
     * Records the first empty required field in [missingFields] and returns false, or true when all are filled.
     */
    fun validateFields(): Boolean {
        // Clearing first stops a label from an earlier tap from appearing in a later message.
        missingFields.clear()
        if(activityDataBinding.etName.text.toString().isEmpty()){
            missingFields.add("First name")
            return false
        }
        if(activityDataBinding.etSurname.text.toString().isEmpty()){
            missingFields.add("Last name")
            return false
        }
        if(activityDataBinding.etPhoneCode.text.toString().isEmpty()){
            missingFields.add("Phone area number")
            return false
        }
        if(activityDataBinding.etPhone.text.toString().isEmpty()){
            missingFields.add("Phone number")
            return false
        }

        // Reached only when all four fields are non-empty; whitespace-only input counts as filled.
        return true
    }
}
