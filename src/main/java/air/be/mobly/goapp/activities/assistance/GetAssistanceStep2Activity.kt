/*
 * Collects the user's name, phone and car details for one step of an assistance request, checks
 * them with the server, and then opens the map step. onCreate clears assistance values left in
 * prefHelper, fills name and phone from the first stored User, and fetches the brand list once
 * without a dialog so the current car's brand and model can be preselected. Tapping the brand
 * field fetches brands again and shows a picker that also sets carModels, which the model picker
 * then reads. The Next button checks the fields and the phone before calling checkCarAndModel,
 * which passes the returned assistanceId on to the next activity.
 */
package air.be.mobly.goapp.activities.assistance

import air.be.mobly.goapp.MoblyAnalytics
import air.be.mobly.goapp.MoblyPrefHelper
import air.be.mobly.goapp.R
import air.be.mobly.goapp.databinding.ActivityGetAssistanceS2Binding
import air.be.mobly.goapp.models.EA.CheckEACarAndModelResponse
import air.be.mobly.goapp.models.car.EACarBrand
import air.be.mobly.goapp.models.car.EACarModel
import air.be.mobly.goapp.models.user.User
import air.be.mobly.goapp.network.CustomCallback
import air.be.mobly.goapp.network.MoblyRestClient
import air.be.mobly.goapp.network.post_models.EA.CheckEACarModelRequestModel
import air.be.mobly.goapp.viewUtils.dialog.MoblyDialogView

import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.View
import android.view.animation.AnimationUtils

import androidx.appcompat.app.AlertDialog

import com.dbflow5.config.FlowManager
import com.dbflow5.isNotNullOrEmpty
import com.dbflow5.query.SQLite
import com.google.android.material.snackbar.Snackbar
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil

class GetAssistanceStep2Activity : AssistanceBaseActivity<ActivityGetAssistanceS2Binding>() {

    private lateinit var restClient: MoblyRestClient
    /**
     * Models of the brand that was picked in the dialog or matched during preselection;
     * showCarModelDialog builds its list from this.
     */
    private var carModels: List<EACarModel>? = mutableListOf()
    private var carModelTitles: MutableList<String?>? = mutableListOf()
    private var carBrandTitles: MutableList<String?> = mutableListOf()

    /**
     * Ids come from the server brand and model lists as strings; carModelId is converted with
     * toInt whenever it is sent or stored.
     */
    private var carBrandId: String? = null
    private var carModelId: String? = null
    private var assistanceId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_get_assistance_s2)
        setToolbarTitle(getString(R.string.assistance_get))
        MoblyAnalytics.log("visit assistance step 3 - car details", null)

        baseDatabinding.containerProgressAssistance.visibility = View.VISIBLE
        // Progress is shown as 2 out of 6; the animated setProgress(int, boolean) overload exists
        // only from API 24 (N), so older devices set progress directly.
        baseDatabinding.progressAssistance.max = 6
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            baseDatabinding.progressAssistance.setProgress(2, true)
        } else {
            baseDatabinding.progressAssistance.progress = 2
        }

        // Clears brand, model, plate and phone from any earlier run, so later steps never see
        // stale choices; carModel uses 0 because it is an Int.
        prefHelper.carBrand = null
        prefHelper.carModel = 0
        prefHelper.licesePlate = null
        prefHelper.carModelName = null
        prefHelper.carBrandName = null
        prefHelper.usersAssistancePhone = null

        restClient = MoblyRestClient(3)

        activityDataBinding.btnNext.setOnClickListener {
            // Empty required fields make the button shake, while a filled form with an unparseable
            // or invalid phone shows a snackbar instead.
            if (validateFields()) {
                // Code and number are each trimmed and joined before the check, so " +32 " and "
                // 470 " are validated as "+32470".
                if (isValidPhone(activityDataBinding.etPhoneCode.text.toString().trim() + activityDataBinding.etPhone.text.toString().trim())) {
                    prefHelper.usersAssistancePhone = activityDataBinding.etPhoneCode.text.toString() + activityDataBinding.etPhone.text.toString()
                    checkCarAndModel()

                } else {
                    val snackbar = Snackbar
                            .make(baseDatabinding.layoutContainer, resources.getString(R.string.error_phone_invalid), Snackbar.LENGTH_LONG)
                    snackbar.setAction("Dismiss", {
                        snackbar.dismiss()
                    })
                    snackbar.setActionTextColor(resources.getColor(R.color.colorPrimary))
                    snackbar.show()

                }
            } else {
                val shake = AnimationUtils.loadAnimation(applicationContext, R.anim.shake)
                activityDataBinding.btnNext.startAnimation(shake)
            }
        }

        // Reads every User row, but only the first one is used to prefill the form; with no rows
        // the fields stay empty.
        val users = SQLite.select().from(User::class).queryList(FlowManager.getDatabaseForTable(User::class.java))
        if (users.size > 0) {
            fillUserFields(users[0])
        }

        activityDataBinding.etCarBrand.setOnClickListener {
            loadCarBrands(true)
        }

        activityDataBinding.etCarModel.setOnClickListener {
            showCarModelDialog()
        }

        // Silent load: caches the brand titles and tries to preselect the current car without
        // showing any dialog.
        loadCarBrands(false)

    }

    /**
     * Sends the selected brand and model ids together with the typed phone, plate and names, and
     * shows loading until the callback arrives.
     */
    private fun checkCarAndModel() {
        showLoading()
        val requestBody = CheckEACarModelRequestModel()
        requestBody.brand = carBrandId
        // Sent as an Int; stays null when no model id has been chosen.
        requestBody.model = carModelId?.toInt()
        requestBody.phone = activityDataBinding.etPhoneCode.text.toString() + activityDataBinding.etPhone.text
        requestBody.plate = activityDataBinding.etCarPlate.text.toString()
        requestBody.firstName = activityDataBinding.etName.text.toString()
        requestBody.lastName = activityDataBinding.etSurname.text.toString()

        // The flag is 1 when the userLeftBelgium preference is set and 0 otherwise; loadCarBrands
        // computes it the same way.
        val isEA = if (MoblyPrefHelper(this).userLeftBelgium) 1 else 0
        restClient.checkEACarAndModel(isEA, requestBody, object : CustomCallback<CheckEACarAndModelResponse> {
            override fun onFailed(throwable: Throwable) {
                hideLoading()
                // A dialog appears only when the throwable has a message; otherwise the loader
                // just disappears.
                throwable.message?.let { MoblyDialogView.newInstance(getString(R.string.error_error), it, 0)?.show(supportFragmentManager.beginTransaction(), "dialog") }
            }

            override fun onUnauthorized() {
                hideLoading()
            }

            override fun onSuccess(responseBody: CheckEACarAndModelResponse) {
                hideLoading()
                // A response with success false shows a generic error and keeps the user on this
                // screen.
                if (responseBody.success) {

                    assistanceId = responseBody.assistanceId
                    // The plate is saved to prefs only after the server accepts the request.
                    prefHelper.licesePlate = activityDataBinding.etCarPlate.text.toString()

                    val intent = Intent(this@GetAssistanceStep2Activity, GetAssistanceStep3GmapsActivity::class.java)
                    intent.putExtra("assistanceId", assistanceId)
                    startActivity(intent)

                } else {
                    MoblyDialogView.newInstance(getString(R.string.error_error), getString(R.string.error_error), 0)?.show(supportFragmentManager.beginTransaction(), "dialog")
                }
            }
        })
    }

    /**
     * With showDialog true, it shows a brand picker once the list arrives; with false, it only
     * tries to preselect the current car.
     */
    private fun loadCarBrands(showDialog: Boolean) {
        showLoading()
        val isEA = if(MoblyPrefHelper(this).userLeftBelgium) 1 else 0
        restClient.getEACarBrands(isEA, object : CustomCallback<List<EACarBrand>> {
            override fun onFailed(throwable: Throwable) {
                hideLoading()
                throwable.message?.let { MoblyDialogView.newInstance(getString(R.string.error_sorry), it, 0)?.show(supportFragmentManager.beginTransaction(), "dialog") }
            }

            override fun onUnauthorized() {
                hideLoading()
            }

            override fun onSuccess(carBrands: List<EACarBrand>) {
                hideLoading()
                // Titles, ids and carBrands are built from the same response in the same order, so
                // the picker's index "which" selects matching entries in all three.
                carBrandTitles = carBrands.map {
                    it.title
                }.toMutableList()
                val carBrandIds = carBrands.map {
                    it.id
                }
                if (showDialog) {
                    val builder = AlertDialog.Builder(this@GetAssistanceStep2Activity, R.style.AlertDialogTheme)
                    builder.setTitle(Html.fromHtml("<font color='#00ACC2'>" + resources.getString(R.string.choose_car_brand) + "</font>"))
                    val carBrandTitleArray = carBrandTitles.toTypedArray()
                    builder.setItems(carBrandTitleArray, DialogInterface.OnClickListener { dialog, which ->
                        activityDataBinding.etCarBrand.setText(carBrandTitleArray[which])
                        prefHelper.carBrandName = carBrandTitleArray[which]

                        carBrandId = carBrandIds[which]
                        // The brand pref is written only when the chosen brand has a non-null id.
                        carBrandId?.let { prefHelper.carBrand = it }
                        // The model field is cleared and carModels replaced because the old model
                        // belongs to the previous brand.
                        activityDataBinding.etCarModel.text?.clear()
                        carModels = carBrands[which].models
                    })
                    builder.create().show()
                } else {
                    // The plate is filled whenever a current car exists, but brand and model are
                    // filled only when both match the server lists, ignoring case.
                    val car = getCurrentCar()
                    if (car != null) {
                        activityDataBinding.etCarPlate.setText(car.plateNumber)

                        val brandTitle = car.brand
                        val modelTitle = car.model

                        // The fields show the car's own spelling, so a car brand "bmw" matches a
                        // server title "BMW" and the field shows "bmw".
                        if (containsCaseInsensitive(brandTitle, carBrandTitles)) {
                            val carBrand = carBrands.find { it.title.toString().toLowerCase() == brandTitle.toString().toLowerCase() }

                            carBrand?.let {
                                // carModels is set as soon as the brand matches, even if the model
                                // does not, so the model picker still offers this brand's models.
                                carModels = it.models
                                carModelTitles = carModels?.map { it.title }?.toMutableList()

                                if (carModelTitles != null && containsCaseInsensitive(modelTitle, carModelTitles!!)) {
                                    prefHelper.carBrandName = brandTitle
                                    carBrandId = carBrand.id
                                    carBrandId?.let { prefHelper.carBrand = carBrandId!! }
                                    val carModel = carModels?.find { it.title.toString().toLowerCase() == modelTitle.toString().toLowerCase() }
                                    carModelId = carModel?.id
                                    // The model pref is written only when a matching model with an
                                    // id was found.
                                    carModelId?.toInt()?.let { prefHelper.carModel = it }
                                    prefHelper.carModelName = modelTitle
                                    activityDataBinding.etCarBrand.setText(brandTitle)
                                    activityDataBinding.etCarModel.setText(modelTitle)
                                }
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * Parses with "BE" as the default region, so a number without a leading "+" is read as
     * Belgian; parse errors count as invalid.
     */
    private fun isValidPhone(phone: String): Boolean {
        val phoneUtil = PhoneNumberUtil.getInstance()
        return try {
            phoneUtil.isValidNumber(phoneUtil.parse(phone, "BE"))
        } catch (e: NumberParseException) {
            false
        }
    }

    /**
     * Does nothing when the brand field is empty or carModels is null; titles and ids are rebuilt
     * from carModels on each call, so the index "which" matches both.
     */
    private fun showCarModelDialog() {
        if (activityDataBinding.etCarBrand.text.toString().isNotNullOrEmpty()) {
            carModels?.let {
                carModelTitles = it.map {
                    it.title
                }.toMutableList()

                val carModelIds = it.map {
                    it.id
                }

                val builder = AlertDialog.Builder(this, R.style.AlertDialogTheme)
                builder.setTitle(Html.fromHtml("<font color='#00ACC2'>" + resources.getString(R.string.choose_car_model) + "</font>"))
                val carModelTitleArray = carModelTitles?.toTypedArray()
                builder.setItems(carModelTitleArray, DialogInterface.OnClickListener { dialog, which ->
                    activityDataBinding.etCarModel.setText(carModelTitleArray?.get(which))
                    prefHelper.carModelName = carModelTitleArray?.get(which)

                    carModelId = carModelIds[which]
                    carModelId?.toInt()?.let { prefHelper.carModel = it }
                })
                builder.create().show()
            }
        }
    }

    /**
     * Returns true on the first element equal to s ignoring case; an empty list gives false, and a
     * null element matches a null s.
     */
    fun containsCaseInsensitive(s: String?, l: List<String?>): Boolean {
        var x: String?
        for (s1 in l) {
            x = s1
            if (x.equals(s, ignoreCase = true)) {
                return true
            }
        }
        return false
    }

    /**
     * Only checks that each field is non-empty, in the order name, surname, phone code, phone,
     * brand, model; the phone format is checked separately in isValidPhone.
     */
    fun validateFields(): Boolean {
        if (activityDataBinding.etName.text.toString().isEmpty()) {
            return false
        }
        if (activityDataBinding.etSurname.text.toString().isEmpty()) {
            return false
        }
        if (activityDataBinding.etPhoneCode.text.toString().isEmpty()) {
            return false
        }
        if (activityDataBinding.etPhone.text.toString().isEmpty()) {
            return false
        }
        if (activityDataBinding.etCarBrand.text.toString().isEmpty()) {
            return false
        }
        if (activityDataBinding.etCarModel.text.toString().isEmpty()) {
            return false
        }
        if (activityDataBinding.etCarModel.text.toString().isEmpty()) {
            return false
        }
        return true

    }

    private fun fillUserFields(user: User?) {
        activityDataBinding.etName.setText(user?.givenName)
        activityDataBinding.etSurname.setText(user?.familyName)
        // The length guard makes sure both substrings below have characters to take; numbers of
        // three characters or fewer leave both phone fields empty.
        if (user!!.phoneNumber.isNotEmpty() && user.phoneNumber.length > 3) {
            // Split the stored number into country code and local part
            val phoneCode: String
            val phoneNumber: String
            // With a leading "+" the first three characters become the code ("+32470..." gives
            // "+32" and "470..."); otherwise the first two do ("32470..." gives "32" and
            // "470...").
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
    }
}
