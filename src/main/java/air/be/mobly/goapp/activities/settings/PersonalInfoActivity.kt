/*
 * Lets the signed-in user view and edit their stored personal details. On creation it reads the
 * User rows from the local DBFlow database and fills the form from the first one. The birthday
 * field is read-only and opens a date picker instead. A save tap runs validateFields, then
 * updateUser sends the edited attributes to the remote Cognito update call using the first stored
 * CognitoToken. Only after that call succeeds does it save the User locally and close the screen.
 * When the user has a polis number, a confirmation dialog comes between the save tap and
 * validation.
 */
package air.be.mobly.goapp.activities.settings

import air.be.mobly.goapp.MoblyAnalytics
import air.be.mobly.goapp.MoblyUtils
import air.be.mobly.goapp.R
import air.be.mobly.goapp.activities.BaseActivity
import air.be.mobly.goapp.databinding.ActivityPersonalInfoBinding
import air.be.mobly.goapp.models.CognitoToken
import air.be.mobly.goapp.models.user.User
import air.be.mobly.goapp.models.user.UserAttributes
import air.be.mobly.goapp.models.user.UserUtils
import air.be.mobly.goapp.network.CustomCallback
import air.be.mobly.goapp.network.MoblyRestClient
import air.be.mobly.goapp.viewUtils.dialog.MoblyDialogView

import android.app.DatePickerDialog
import android.os.Bundle
import android.text.InputType
import android.util.Patterns
import android.widget.DatePicker

import com.dbflow5.StringUtils
import com.dbflow5.config.FlowManager
import com.dbflow5.query.SQLite
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil

import java.text.ParseException
import java.util.Calendar
import java.util.Date
import java.util.Locale

class PersonalInfoActivity : BaseActivity<ActivityPersonalInfoBinding>() {
    /**
     * Set on the first failed update and never cleared, so at most one failure dialog appears per
     * activity instance and later failures show nothing.
     */
    private var errorDialog: MoblyDialogView? = null
    /**
     * Filled from the first stored CognitoToken inside updateUser, just before the remote call.
     */
    private lateinit var cognitoAccessToken: String
    /**
     * All User rows loaded in onCreate; only index 0 is displayed and saved, and an empty list
     * makes the save button do nothing.
     */
    private lateinit var userFromDb: List<User>
    /**
     * Seed date for the birthday picker; it stays at the current date unless populateFields can
     * parse the stored birthdate.
     */
    private var birthday = Date()

    /**
     * Checks fields in a fixed order and stops at the first failure, showing a single error dialog
     * and returning false; emptiness is tested on trimmed text. Email emptiness is checked before
     * the phone fields, but email format only after phone validity, so a bad phone and a bad email
     * together report only the phone error. The birthday is not checked.
     */
    fun validateFields(): Boolean {
        if (activityDataBinding.etFirstName.text.toString().trim().isEmpty()) {
            supportFragmentManager.beginTransaction().apply {
                val dialog: MoblyDialogView =
                    MoblyDialogView.newInstance(getString(R.string.error_error), getString(R.string.error_firstname_empty), 0)
                dialog.show(this, "dialog")
            }
            return false
        } else if (activityDataBinding.etLastName.text.toString().trim().isEmpty()) {
            supportFragmentManager.beginTransaction().apply {
                val dialog: MoblyDialogView =
                    MoblyDialogView.newInstance(getString(R.string.error_error), getString(R.string.error_lastname_empty), 0)
                dialog.show(this, "dialog")
            }
            return false
        } else if (activityDataBinding.etStreet.text.toString().trim().isEmpty()) {
            supportFragmentManager.beginTransaction().apply {
                val dialog: MoblyDialogView =
                    MoblyDialogView.newInstance(getString(R.string.error_error), getString(R.string.error_street_empty), 0)
                dialog.show(this, "dialog")
            }
            return false
        } else if (activityDataBinding.etHouseCode.text.toString().trim().isEmpty()) {
            supportFragmentManager.beginTransaction().apply {
                val dialog: MoblyDialogView =
                    MoblyDialogView.newInstance(getString(R.string.error_error), getString(R.string.error_streetnr_empty), 0)
                dialog.show(this, "dialog")
            }
            return false
        } else if (activityDataBinding.etPostalCode.text.toString().trim().isEmpty()) {
            supportFragmentManager.beginTransaction().apply {
                val dialog: MoblyDialogView =
                    MoblyDialogView.newInstance(getString(R.string.error_error), getString(R.string.error_postalcode_empty), 0)
                dialog.show(this, "dialog")
            }
            return false
        } else if (activityDataBinding.etCity.text.toString().trim().isEmpty()) {
            supportFragmentManager.beginTransaction().apply {
                val dialog: MoblyDialogView =
                    MoblyDialogView.newInstance(getString(R.string.error_error), getString(R.string.error_city_empty), 0)
                dialog.show(this, "dialog")
            }
            return false
        } else if (activityDataBinding.etEmail.text.toString().trim().isEmpty()) {
            supportFragmentManager.beginTransaction().apply {
                val dialog: MoblyDialogView =
                    MoblyDialogView.newInstance(getString(R.string.error_error), getString(R.string.error_email_empty), 0)
                dialog.show(this, "dialog")
            }
            return false
        } else if (activityDataBinding.etPhoneCode.text.toString().trim().isEmpty()) {
            supportFragmentManager.beginTransaction().apply {
                val dialog: MoblyDialogView =
                    MoblyDialogView.newInstance(getString(R.string.error_error), getString(R.string.error_phone_empty), 0)
                dialog.show(this, "dialog")
            }
            return false
        } else if (activityDataBinding.etPhone.text.toString().trim().isEmpty()) {
            supportFragmentManager.beginTransaction().apply {
                val dialog: MoblyDialogView =
                    MoblyDialogView.newInstance(getString(R.string.error_error), getString(R.string.error_phone_empty), 0)
                dialog.show(this, "dialog")
            }
            return false
        } else if (!isValidPhoneNumber(activityDataBinding.etPhoneCode.text.toString().trim() + activityDataBinding.etPhone.text.toString().trim())) {
            supportFragmentManager.beginTransaction().apply {
                val dialog: MoblyDialogView =
                    MoblyDialogView.newInstance(getString(R.string.error_error), getString(R.string.error_phone_invalid), 0)
                dialog.show(this, "dialog")
            }
            return false
        } else if (!activityDataBinding.etEmail.text.toString().trim().isValidEmail()) {
            supportFragmentManager.beginTransaction().apply {
                val dialog: MoblyDialogView =
                    MoblyDialogView.newInstance(getString(R.string.error_error), getString(R.string.error_email_invalid), 0)
                dialog.show(this, "dialog")
            }
            return false
        }
        return true
    }

    /**
     * Parses with Belgium as the default region, so input with a leading plus uses its own country
     * code, while input without one, such as "0470123456", is read as a Belgian national number.
     * Text that cannot be parsed returns false instead of throwing.
     */
    fun isValidPhoneNumber(target: String): Boolean {
        val phoneUtil = PhoneNumberUtil.getInstance()
        return try {
            phoneUtil.isValidNumber(phoneUtil.parse(target, "BE"))
        } catch (e: NumberParseException) {
            false
        }
    }

    fun populateFields(user: User) {
        // Tries the default date format first and falls back to the older one; if both throw, the
        // error is swallowed and birthday keeps its earlier value.
        if (StringUtils.isNotNullOrEmpty(user.birthdate)) {
            try {
                birthday = MoblyUtils.getDateWithDefaultFormat(user.birthdate)
            } catch (ex: ParseException) {
                try {
                    birthday = MoblyUtils.getDateWithOldFormat(user.birthdate)
                } catch (ex2: ParseException) {
                }
            }
        }
        activityDataBinding.etFirstName.setText(user.givenName)
        activityDataBinding.etLastName.setText(user.familyName)

        // Shows the stored string as-is, even when it could not be parsed into birthday.
        activityDataBinding.etBirthday.setText(user.birthdate)

        activityDataBinding.etStreet.setText(user.street)
        activityDataBinding.etHouseCode.setText(user.streetNumber)
        activityDataBinding.etPostalCode.setText(user.postalCode)
        activityDataBinding.etCity.setText(user.city)
        activityDataBinding.etEmail.setText(user.email)

        // These settings block the keyboard and text editing, so the birthday can only be changed
        // through the picker opened by the click listener.
        activityDataBinding.etBirthday.isFocusable = false
        activityDataBinding.etBirthday.isClickable = true
        activityDataBinding.etBirthday.isFocusableInTouchMode = false
        activityDataBinding.etBirthday.isLongClickable = false

        activityDataBinding.etBirthday.inputType = InputType.TYPE_NULL
        activityDataBinding.etBirthday.setOnClickListener { showBirthdayPicker() }
        // Numbers of three characters or fewer leave both phone fields empty, which then fails
        // validation on save.
        if (user.phoneNumber.length > 3) {
            var code: String
            var number: String
            // With a leading plus the first three characters become the code, so "+32470123456"
            // splits into "+32" and "470123456". Otherwise the first two do, so "0470123456"
            // splits into "04" and "70123456".
            if (user.phoneNumber.startsWith("+")) {
                code = user.phoneNumber.substring(0, Math.min(user.phoneNumber.length, 3))
                number = user.phoneNumber.substring(3, user.phoneNumber.length)
            } else {
                code = user.phoneNumber.substring(0, Math.min(user.phoneNumber.length, 2))
                number = user.phoneNumber.substring(2, user.phoneNumber.length)
            }
            activityDataBinding.etPhoneCode.setText(code)
            activityDataBinding.etPhone.setText(number)

        }
    }

    /**
     * Opens the picker at the date held in birthday and writes the chosen date only into the text
     * field. Calendar months are zero-based, hence the plus one when formatting: picking 5 March
     * 1990 arrives as month 2 and is written as "05/03/1990".
     */
    fun showBirthdayPicker() {
        val cal = Calendar.getInstance()
        cal.time = birthday
        val year = cal.get(Calendar.YEAR)
        val month = cal.get(Calendar.MONTH)
        val day = cal.get(Calendar.DATE)

        // date picker dialog
        val datePickerDialog = DatePickerDialog(this, R.style.AlertDialogTheme, { _: DatePicker?, selectedYear, selectedMonth, selectedDay ->
                activityDataBinding.etBirthday.setText(String.format("%02d/%02d/%04d", selectedDay, selectedMonth + 1, selectedYear))
            }, year, month, day)
        // Caps the selectable date at the current moment, so no future birthday can be picked.
        datePickerDialog.datePicker.maxDate = Date().time
        datePickerDialog.show()
    }

    /**
     * Empty strings return false before the Android email pattern is applied.
     */
    fun String.isValidEmail(): Boolean {
        return this.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(this).matches()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_personal_info)

        val titleString = getString(R.string.menu_personal_info)
        setToolbarTitle(titleString)

        // Reads every stored User synchronously during onCreate; the screen treats the first row
        // as the user being edited.
        userFromDb = SQLite.select()
                .from(User::class)
                .queryList(FlowManager.getDatabaseForTable(User::class.java))

        if (userFromDb.size > 0) {
            populateFields(userFromDb[0])
        }

        activityDataBinding.btnSave.setOnClickListener {
            // Nothing happens when no user is stored, since there is no record to update.
            if (userFromDb.isEmpty()) return@setOnClickListener
            //If polis number has value, display alert confirmation
            if (userFromDb[0].polisNumber.isNotEmpty()) {
                supportFragmentManager.beginTransaction().apply {
                    val dialog: MoblyDialogView =
                        MoblyDialogView.newInstance(getString(R.string.profile_insurance_alert_title), getString(R.string.profile_insurance_alert_info), 5)
                    dialog.setOnClickCallback(object : MoblyDialogView.OnClickCallback {
                        override fun onSaveUserInfoClicked() {
                            if (validateFields()) { updateUser(userFromDb[0]) }
                        }
                    })
                    dialog.show(this, "dialog")
                }
            } else {
                if (validateFields()) { updateUser(userFromDb[0]) }
            }
        }
    }

    /**
     * Copies the untrimmed field texts into the given User, so surrounding spaces that passed the
     * trimmed checks are kept. The phone number is stored as code and number joined together. The
     * built attributes go to the remote call, and the database record changes only in onSuccess.
     */
    fun updateUser(user: User) {
        user.givenName = activityDataBinding.etFirstName.text.toString()
        user.familyName = activityDataBinding.etLastName.text.toString()
        user.phoneNumber = activityDataBinding.etPhoneCode.text.toString() + activityDataBinding.etPhone.text.toString()
        user.birthdate = activityDataBinding.etBirthday.text.toString()
        user.city = activityDataBinding.etCity.text.toString()
        user.street = activityDataBinding.etStreet.text.toString()
        user.streetNumber = activityDataBinding.etHouseCode.text.toString()
        user.postalCode = activityDataBinding.etPostalCode.text.toString()
        user.locale = prefHelper.userLanguageCode?.lowercase(Locale.getDefault()).toString()
        user.fillDeliveryAddress()

        val userAttributes = UserUtils.createUpdateJsonFromUser(user)
        val userList: List<CognitoToken> = SQLite.select()
                .from(CognitoToken::class)
                .queryList(FlowManager.getDatabaseForTable(CognitoToken::class.java))
        // Without a stored token the method returns quietly: no request is sent and no dialog is
        // shown, while the in-memory User keeps the edited values without being saved.
        if (!userList.isEmpty()) {
            cognitoAccessToken = userList[0].accessToken
            val restClient = MoblyRestClient(2)
            restClient.updateCognitoUserDetails(cognitoAccessToken, userAttributes, object : CustomCallback<UserAttributes> {
                // Saving locally only after the remote success keeps the database from holding
                // values the server did not accept; finish then closes the screen.
                override fun onSuccess(responseBody: UserAttributes) {
                    MoblyAnalytics.log("edit personal settings", null)
                    val modelAdapter = FlowManager.getModelAdapter(User::class.java)
                    modelAdapter.save(user, FlowManager.getDatabaseForTable(User::class.java))
                    MoblyAnalytics.assignUser(user)
                    finish()
                }

                override fun onFailed(throwable: Throwable) {
                    // The null check makes the failure dialog appear only once per activity,
                    // because errorDialog is never reset.
                    if (errorDialog == null) {
                        supportFragmentManager.beginTransaction()
                        errorDialog = MoblyDialogView.newInstance(getString(R.string.error_error), throwable.message.toString(), 0)
                        errorDialog?.show(supportFragmentManager, "dialog")
                    }
                }

                override fun onUnauthorized() {
                }
            })
        }
    }

}
