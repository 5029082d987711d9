/*
 * Runs the screen that creates a new car or edits the car returned by getCurrentCar. It fills text
 * fields through pickers and sends the result to the REST client. onCreate reads the first stored
 * User and finishes when there is none, then fills the fields from an existing car. It then either
 * locks the fields behind an info dialog, when the user has a polis number, or wires each field to
 * its picker. Brand, model, fuel, transmission and version pickers fetch their lists from the
 * server; the year picker is local. Picks are kept in selectedBrand, selectedModel and carYear,
 * and saveCar reads every field back through readInputs before calling updateCar or addCar.
 */
package air.be.mobly.goapp.activities.car_and_dongle

import air.be.mobly.goapp.MoblyAnalytics
import air.be.mobly.goapp.R
import air.be.mobly.goapp.activities.BaseActivity
import air.be.mobly.goapp.databinding.ActivityAddCarBinding
import air.be.mobly.goapp.models.car.Car
import air.be.mobly.goapp.models.car.CarBrand
import air.be.mobly.goapp.models.car.CarFuelType
import air.be.mobly.goapp.models.car.CarModelType
import air.be.mobly.goapp.models.car.CarTransmission
import air.be.mobly.goapp.models.car.CarVersionType
import air.be.mobly.goapp.models.user.User
import air.be.mobly.goapp.network.CustomCallback
import air.be.mobly.goapp.network.MoblyRestClient
import air.be.mobly.goapp.viewUtils.dialog.MoblyDialogView

import android.os.Bundle
import android.text.Html
import android.text.InputType
import android.widget.NumberPicker

import androidx.appcompat.app.AlertDialog

import com.dbflow5.config.FlowManager
import com.dbflow5.query.SQLite
import com.google.android.material.snackbar.Snackbar

import com.dbflow5.StringUtils

import java.util.Calendar

/**
 * Form state is held in properties because the pickers answer in asynchronous callbacks and dialog
 * clicks, long after the method that started them has returned.
 */
class AddEditCarActivity : BaseActivity<ActivityAddCarBinding>() {

    /**
     * 0 means no year is known. readInputs overwrites it only when the year field has text, so
     * clearing that field keeps the previous year.
     */
    private var carYear: Int = 0
    /**
     * These flags are set only by validateFields. showVersionTypePicker reads them to decide
     * whether the version request can be built.
     */
    private var hasBrand: Boolean = false
    private var hasModel: Boolean = false
    private var hasFuelType: Boolean = false
    private var hasTransmission: Boolean = false
    private var hasYear: Boolean = false
    /**
     * Holds the labels of empty fields collected by validateFields; they are joined with ", " into
     * the snackbar text.
     */
    val missingFields = ArrayList<String>()

    /**
     * Becomes true once onCreate finds a current car. It chooses updateCar over addCar and decides
     * how brandSlug is derived.
     */
    private var isExistingCar = false
    /**
     * This value is passed to getCarModels. It keeps its previous value when showModelPicker finds
     * neither a slug nor a brand.
     */
    var brandSlug: String = ""

    /**
     * Starts as an empty CarBrand, so its id, image and slug stay unset until the brand picker is
     * used. saveCar copies only the ones that are set.
     */
    private var selectedBrand: CarBrand = CarBrand()
    /**
     * Assigned only in onCreate, when a current car exists. Because it is lateinit, reading it
     * while isExistingCar is false throws.
     */
    lateinit var existingCar: Car
    /**
     * These are snapshots of the text fields written by readInputs. They stay stale until
     * readInputs runs again.
     */
    var carName = ""
    var mileage = ""
    var plateNumber = ""
    var brand = ""
    var model = ""
    var fuelType = ""
    var transmission = ""
    /**
     * Created on the first update failure and never cleared, so later update failures show no
     * further dialog.
     */
    var errorDialog: MoblyDialogView? = null

    /**
     * Set when the version list comes back empty, so choosing the placeholder row leaves the field
     * untouched.
     */
    private var versionTypeUnavailable = false

    /**
     * Empty until the model picker is used. saveCar copies its id only when its title is not
     * empty.
     */
    var selectedModel: CarModelType = CarModelType()

    /**
     * The has* flags and missingFields are reset and rebuilt on each call. The labels of
     * missingFields are listed in the snackbar in this order.
     */
    fun validateFields(carBrandString: String?, carModelString: String?, carFuelTypeString: String?,
                       carTransmissionString: String?, carYearInt: Int?) {
        missingFields.clear()
        hasBrand = false; hasModel = false; hasFuelType = false; hasTransmission = false; hasYear = false
        if (StringUtils.isNotNullOrEmpty(carBrandString)) hasBrand = true else missingFields.add("brand")
        if (StringUtils.isNotNullOrEmpty(carModelString)) hasModel = true else missingFields.add("model")
        if (StringUtils.isNotNullOrEmpty(carFuelTypeString)) hasFuelType = true else missingFields.add("fuel type")
        if (StringUtils.isNotNullOrEmpty(carTransmissionString)) hasTransmission = true else missingFields.add("transmission")
        // A null year counts as present and only 0 is reported missing. carYear is a non-null Int,
        // so here 0 means that readInputs found no year.
        if (carYearInt == null || carYearInt != 0) hasYear = true else missingFields.add("year")
    }

    /**
     * Fetches brands with the loading indicator shown and lists their titles; every callback path
     * hides the indicator. Picking a brand stores the matching CarBrand and copies its title and
     * image onto an existing car. It also clears the model and version fields, which belonged to
     * the old brand.
     */
    private fun  showBrandPicker() {
        showLoading()
        MoblyRestClient.getInstance().getCarBrands(object : CustomCallback<List<CarBrand>> {
            override fun onFailed(t: Throwable) {
                hideLoading()
                val transaction = supportFragmentManager.beginTransaction()
                // The error dialog is built only when the throwable has a message. With a null
                // message, the indicator is hidden and nothing is shown.
                t.message?.let { MoblyDialogView.newInstance(getString(R.string.error_error), it, 0) }?.show(transaction, "dialog")
            }

            override fun onUnauthorized() { hideLoading() }

            override fun onSuccess(responseBody: List<CarBrand>) {
                hideLoading()
                val carBrandItems = responseBody.map { it.title }
                val builderSingle = AlertDialog.Builder(this@AddEditCarActivity, R.style.AlertDialogTheme)
                builderSingle.setTitle(Html.fromHtml("<font color='#00ACC2'>" + resources.getString(R.string.choose_car_brand) + "</font>"))

                builderSingle.setItems(carBrandItems.toTypedArray(), { _, which ->
                    activityDataBinding.etCarBrand.setText(carBrandItems[which])
                    // The brand is matched by title, so if two brands share a title, the first one
                    // is stored.
                    selectedBrand = responseBody.first { it.title == carBrandItems[which] }

                    if (isExistingCar) {
                        existingCar.brand = selectedBrand.title
                        existingCar.brandImage = selectedBrand.image
                    }
                    activityDataBinding.etCarModel.text?.clear()
                    activityDataBinding.etCarVersionType.text?.clear()
                })
                builderSingle.create().show()
            }
        })
    }

    /**
     * Lists the models of the current brand and stores the picked CarModelType. Picking a model
     * clears the version field, since versions depend on the model. The request is sent even when
     * brandSlug is still empty.
     */
    private fun showModelPicker() {
        showLoading()
        // An existing car uses the picked brand's slug, or, before any pick, its lowercased brand
        // title ("Audi" becomes "audi"), and a new car uses the picked brand's slug. If neither is
        // set, brandSlug keeps its last value, initially empty.
        if (isExistingCar) {
            if (StringUtils.isNotNullOrEmpty(existingCar.brand)) {
                brandSlug = selectedBrand.slug ?: existingCar.brand?.toLowerCase().toString()
            }
        } else {
            if (StringUtils.isNotNullOrEmpty(selectedBrand.slug)) {
                brandSlug = selectedBrand.slug.toString()
            }
        }
        MoblyRestClient.getInstance().getCarModels(brandSlug, object : CustomCallback<List<CarModelType>> {
            override fun onFailed(t: Throwable) {
                hideLoading()
                val transaction = supportFragmentManager.beginTransaction()
                t.message?.let { MoblyDialogView.newInstance(getString(R.string.error_error), it, 0) }?.show(transaction, "dialog")
            }

            override fun onUnauthorized() { hideLoading() }

            override fun onSuccess(responseBody: List<CarModelType>) {
                hideLoading()

                val carModelItems = responseBody.map { it.title }
                val builderSingle = AlertDialog.Builder(this@AddEditCarActivity, R.style.AlertDialogTheme)
                builderSingle.setTitle(Html.fromHtml("<font color='#00ACC2'>" + resources.getString(R.string.choose_car_model) + "</font>"))

                builderSingle.setItems(carModelItems.toTypedArray(), { dialog, which ->
                    activityDataBinding.etCarModel.setText(carModelItems[which])
                    selectedModel = responseBody.first { it.title == carModelItems[which] }
                    activityDataBinding.etCarVersionType.text?.clear()
                })
                val alert = builderSingle.create()
                // The dialog is skipped while the activity is finishing, because showing a dialog
                // on a finishing activity can fail with a window token error.
                if (!isFinishing) {
                    alert.show()
                }
            }
        })
    }

    /**
     * Lowercases the input and compares it with the fuel string resources, so those resources must
     * be lowercase to match. Input that lowercases to the benzine string gives EURO_LEAD_FREE_95,
     * and the diesel string gives DIESEL. Any other text, including empty text, also gives
     * EURO_LEAD_FREE_95.
     */
    private fun  mapFuelType(carFuelTyepString: String) =
            (when {
                carFuelTyepString.toLowerCase() == getString(R.string.fuel_type_benzine) -> "EURO_LEAD_FREE_95"
                carFuelTyepString.toLowerCase() == getString(R.string.fuel_type_diesel) -> "DIESEL"
                else -> {
                    "EURO_LEAD_FREE_95"
                }
            })


    /**
     * Reads and validates the whole form first, because the version request needs brand, model,
     * fuel, transmission and year. If any of them is missing, a snackbar is shown instead. Unlike
     * the other server pickers, this one shows no loading indicator.
     */
    private fun  showVersionTypePicker() {
        versionTypeUnavailable = false
        readInputs()
        validateFields(brand, model, fuelType, transmission, carYear)
        var fuel = ""
        var gearBoxType = ""
        if (hasBrand && hasModel && hasFuelType && hasTransmission && hasYear) {
            // Fuel and gearbox are reduced to one-letter codes by the same lowercase comparison
            // that mapFuelType uses. Text that matches neither resource leaves the code empty, and
            // the empty code is still sent.
            when {
                fuelType.toLowerCase() == getString(R.string.fuel_type_benzine) -> fuel = "e"
                fuelType.toLowerCase() == getString(R.string.fuel_type_diesel) -> fuel = "d"
            }
            when {
                transmission.toLowerCase() == getString(R.string.transmission_manual) -> gearBoxType = "h"
                transmission.toLowerCase() == getString(R.string.transmission_auto) -> gearBoxType = "a"
            }

            MoblyRestClient.getInstance().getCarVersionType(brand, model, fuel, gearBoxType, carYear, object : CustomCallback<List<CarVersionType>> {
                override fun onFailed(t: Throwable) {
                    val transaction = supportFragmentManager.beginTransaction()
                    t.message?.let { MoblyDialogView.newInstance(getString(R.string.error_error), it, 0) }?.show(transaction, "dialog")
                }

                // Nothing runs here, and neither failure path touches the loading indicator, since
                // this picker never showed it.
                override fun onUnauthorized() {
                }

                override fun onSuccess(responseBody: List<CarVersionType>) {
                    // Lists each version's model field. An empty list becomes a single placeholder
                    // row, so the dialog is never blank.
                    val versionTypeItems = responseBody.map { it.model }
                    val builderSingle = AlertDialog.Builder(this@AddEditCarActivity, R.style.AlertDialogTheme)
                    builderSingle.setTitle(Html.fromHtml("<font color='#00ACC2'>Choose car version type</font>"))
                    var localVersionTypeItems: Array<String> = versionTypeItems.toTypedArray()
                    if (localVersionTypeItems.isEmpty()) {
                        versionTypeUnavailable = true
                        localVersionTypeItems = arrayOf("Can't be defined for this model")
                    }
                    builderSingle.setItems(localVersionTypeItems, { dialog, which ->
                        if (!versionTypeUnavailable) {
                            activityDataBinding.etCarVersionType.setText(localVersionTypeItems[which])
                        }
                    })
                    builderSingle.create().show()

                }
            })
        } else {
            // For example, with model and year empty the text ends in "model, year", following the
            // order used in validateFields.
            var missingFieldsString: String = missingFields.joinToString( separator =", ")
            val snack = Snackbar.make(baseDatabinding.layoutContainer, "Please add the following fields: $missingFieldsString", Snackbar.LENGTH_LONG)
            snack.show()
        }
    }

    /**
     * Queries all User rows and returns the first one, or null when the table is empty. onCreate
     * relies on that null to close the screen.
     */
    fun getCurrentUser(): User? {
        val user = SQLite.select().from(User::class).queryList(FlowManager.getDatabaseForTable(User::class.java!!))

        var u: User? = null
        if (user.size > 0) {
            u = user[0]
        }
        return u
    }

    /**
     * Fuel names come straight from the server and are written into the field as shown. saveCar
     * later maps them through mapFuelType.
     */
    private fun showFuelTypePicker() {
        showLoading()
        MoblyRestClient.getInstance().getFuelsType(object : CustomCallback<CarFuelType> {

            override fun onFailed(t: Throwable) {
                hideLoading()
                val transaction = supportFragmentManager.beginTransaction()
                t.message?.let { MoblyDialogView.newInstance(getString(R.string.error_error), it, 0) }?.show(transaction, "dialog")
            }

            override fun onUnauthorized() { hideLoading() }

            override fun onSuccess(responseBody: CarFuelType) {
                hideLoading()
                val fuelTypeItems = responseBody.fuelTypes
                val builderSingle = AlertDialog.Builder(this@AddEditCarActivity, R.style.AlertDialogTheme)
                builderSingle.setTitle(Html.fromHtml("<font color='#00ACC2'>" + resources.getString(R.string.choose_fuel_type) + "</font>"))

                builderSingle.setItems(fuelTypeItems.toTypedArray(), { _, which -> activityDataBinding.etCarFuelType.setText(fuelTypeItems[which]) })
                builderSingle.create().show()

            }
        })
    }

    /**
     * Copies every field into the string properties. The year is parsed only when its text is not
     * empty, and toInt throws on text that is not a number.
     */
    fun readInputs() {
        carName = activityDataBinding.etCarName.getText().toString()
        plateNumber = activityDataBinding.etCarPlate.getText().toString()
        mileage = activityDataBinding.etMileage.getText().toString()
        brand = activityDataBinding.etCarBrand.getText().toString()
        model = activityDataBinding.etCarModel.getText().toString()
        fuelType = activityDataBinding.etCarFuelType.getText().toString()
        transmission = activityDataBinding.etCarTransmission.getText().toString()
        if (StringUtils.isNotNullOrEmpty(activityDataBinding.etYear.getText().toString())) {
            carYear = activityDataBinding.etYear.getText().toString().toInt()
        }

    }


    /**
     * Follows the same request-and-list flow as the fuel picker. The chosen text later decides the
     * gearbox code in showVersionTypePicker.
     */
    private fun showTransmissionPicker() {
        showLoading()
        MoblyRestClient.getInstance().getTransmissionType(object : CustomCallback<CarTransmission> {

            override fun onFailed(t: Throwable) {
                hideLoading()

                val transaction = supportFragmentManager.beginTransaction()
                t.message?.let { MoblyDialogView.newInstance(getString(R.string.error_error), it, 0) }?.show(transaction, "dialog")
            }

            override fun onUnauthorized() { hideLoading() }

            override fun onSuccess(responseBody: CarTransmission) {
                hideLoading()
                val transmissionItems = responseBody.carTransmissionList
                val builderSingle = AlertDialog.Builder(this@AddEditCarActivity, R.style.AlertDialogTheme)
                builderSingle.setTitle(Html.fromHtml("<font color='#00ACC2'>" + resources.getString(R.string.choose_car_transmission) + "</font>"))

                builderSingle.setItems(transmissionItems.toTypedArray(), { _, which -> activityDataBinding.etCarTransmission.setText(transmissionItems[which]) })
                builderSingle.create().show()
            }
        })
    }

    /**
     * Builds the car from freshly read fields, then sends it with updateCar for an existing car or
     * addCar for a new one. On success it saves a car locally and closes the screen.
     */
    private fun saveCar() {
        readInputs()

        // These checks have no effect; missing required fields are reported when adding the car fails.
        if (carName.trim { it <= ' ' }.isEmpty()) {
        } else if (plateNumber.trim { it <= ' ' }.isEmpty()) {
        } else if (brand.trim { it <= ' ' }.isEmpty()) {
        } else if (model.trim { it <= ' ' }.isEmpty()) {
        } else if (carYear != 0) {
        }
        val car: Car
        if (isExistingCar) {
            // An existing car is changed in place, so the edits stay on the held object even if
            // the update then fails.
            car = existingCar
            car.dongleId = existingCar.dongleId
        } else {
            car = Car()
        }
        car.title = carName
        if (StringUtils.isNotNullOrEmpty(mileage)) {
            // Mileage is parsed with toInt, so any text that is not empty must be digits only.
            car.manualMileage = mileage.toInt()
        }
        if (StringUtils.isNotNullOrEmpty(mapFuelType(fuelType))) {
            car.fuel = mapFuelType(fuelType)
        } else {
            car.fuel = fuelType
        }
        car.model = model
        car.brand = brand
        car.transmission = transmission
        // Registration is fixed to the first of January of the chosen year: 2015 gives 2015-01-01,
        // and a year of 0 gives 0-01-01.
        car.firstRegistration = "$carYear-01-01"
        car.year = carYear

        if (StringUtils.isNotNullOrEmpty(activityDataBinding.etCarVersionType.getText().toString())) {
            car.modelType = activityDataBinding.etCarVersionType.getText().toString()
        }
        car.plateNumber = plateNumber

        // Brand id and image are copied only when the brand picker set them. Otherwise an edited
        // car keeps the values it already has.
        if (selectedBrand.id != null) {
            car.brandId = selectedBrand.id
        }
        if (StringUtils.isNotNullOrEmpty(selectedBrand.image)) {
            car.brandImage = selectedBrand.image
        }

        // Model id is copied only after a model was picked, because selectedModel's title stays
        // empty until then.
        if (selectedModel.title.length > 0) {
            car.modelId = selectedModel.id
        }
        val client = MoblyRestClient(3)
        if (isExistingCar) {
            showLoading()
            client.updateCar(car, object : CustomCallback<Car> {
                override fun onFailed(t: Throwable) {
                    hideLoading()
                    if (errorDialog == null) {
                        errorDialog = MoblyDialogView.newInstance(getString(R.string.error_error), t.message.toString(), 0)
                        (errorDialog as MoblyDialogView).show(supportFragmentManager.beginTransaction(), "dialog")
                    }
                }

                override fun onUnauthorized() { hideLoading() }

                override fun onSuccess(responseBody: Car) {
                    hideLoading()
                    // This saves the edited object that was sent, while the add path saves the car
                    // from the server's response.
                    car.save()
                    finish()
                }
            })
        } else {
            client.addCar(car, object : CustomCallback<Car> {

                override fun onFailed(t: Throwable) {
                    hideLoading()
                    // The dialog is skipped when a fragment tagged dialog is already shown, so
                    // repeated failures do not stack dialogs.
                    if (supportFragmentManager.findFragmentByTag("dialog") == null) {
                        MoblyDialogView.newInstance("Please add the required fields: Car title, license plate number, brand, model and year", t.message.toString(), 0).show(supportFragmentManager.beginTransaction(), "dialog")
                    }
                }

                override fun onUnauthorized() { hideLoading() }

                override fun onSuccess(responseBody: Car) {
                    hideLoading()
                    responseBody.save()
                    finish()
                }
            })
        }
    }


    /**
     * Offers years from 1900 to the current year and starts at the stored year when one is set.
     * Only Ok writes the year into the field and into carYear; Close changes nothing.
     */
    private fun showYearPicker(){
        val builderYear = AlertDialog.Builder(this@AddEditCarActivity, R.style.AlertDialogTheme)
        val inflater = layoutInflater
        val calendar = Calendar.getInstance()
        val dialogYear = inflater.inflate(R.layout.month_year_picker_dialog, null)
        val pickerYear = dialogYear.findViewById<NumberPicker>(R.id.picker_year)


        val currentYear = calendar.get(Calendar.YEAR)
        pickerYear.setMinValue(1900)
        pickerYear.setMaxValue(currentYear)
        pickerYear.setValue(currentYear)
        // Keeps the wheel from wrapping from the current year back to 1900.
        pickerYear.wrapSelectorWheel = false

        // Sets the picker value to the car's year when set, otherwise the current year
        if (carYear != 0) {
            pickerYear.setValue(carYear)
        }
        builderYear.setView(dialogYear)
                // Add action buttons
                .setPositiveButton("Ok") { dialog, id ->
                    activityDataBinding.etYear.setText(pickerYear.value.toString())
                    carYear = pickerYear.value
                }
        // Calling setView again with the same view only adds the neutral button, so both buttons
        // appear on one dialog.
        builderYear.setView(dialogYear)
                // Add action buttons
                .setNeutralButton("Close") { dialog, id ->
                }
        builderYear.create().show()
    }

    /**
     * Writes the stored car into the fields. Mileage and year are skipped when null, so their
     * fields stay empty. carYear itself is not set here but later by readInputs, so a year picker
     * opened before any save or version lookup starts at the current year.
     */
    private fun populateFields(car: Car) {
        activityDataBinding.etCarName.setText(car.title)
        activityDataBinding.etCarPlate.setText(car.plateNumber)
        if (car.manualMileage != null) {
            activityDataBinding.etMileage.setText(car.manualMileage.toString())
        }
        activityDataBinding.etCarBrand.setText(car.brand)
        activityDataBinding.etCarModel.setText(car.model)
        if (car.year != null) {
            activityDataBinding.etYear.setText(car.year.toString())
        }
        activityDataBinding.etCarFuelType.setText(car.fuel)
        activityDataBinding.etCarTransmission.setText(car.transmission)
        activityDataBinding.etCarVersionType.setText(car.modelType)
    }

    /**
     * Shown whenever a locked field is tapped, in place of that field's picker.
     */
    private fun showEditInfoDialog() {
        MoblyDialogView.newInstance(getString(R.string.error_sorry), getString(R.string.addcar_insurance_edit_info), 7).show(supportFragmentManager.beginTransaction(), "dialog")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_car)

        MoblyAnalytics.log("visit edit car screen", null)

        val currentUser = getCurrentUser()

        // finish does not stop this method, so the rest still runs with a null user. The polis
        // check below uses safe calls and gives null in that case.
        if (currentUser == null) {
            finish()
        }

        // Null when there is no user or no polis number. Only true locks the fields below.
        var hasPolisNumber = currentUser?.polisNumber?.isNotEmpty()

        // A non-null car switches the screen to edit mode. Its fields are filled before any
        // listener is set.
        val existingCar = getCurrentCar()

        if (existingCar != null) {
            setToolbarTitle(getString(R.string.addcar_edit_title))
            isExistingCar = true
            this.existingCar = existingCar
            populateFields(existingCar)
        } else {
            setToolbarTitle(getString(R.string.addcar_title))
        }

        // With a polis number, the plate, brand, model, year, fuel, transmission and version
        // fields are greyed out, and tapping them opens the info dialog. The plate also loses
        // focus and keyboard input, and the other six get a chevron icon.
        if (hasPolisNumber == true) {

            activityDataBinding.containerLicensePlate.background = resources.getDrawable(R.drawable.rounded_grey_border_grey_back)
            activityDataBinding.etCarPlate.background = resources.getDrawable(R.drawable.rounded_grey_background)
            activityDataBinding.etCarPlate.isFocusable = false
            activityDataBinding.etCarPlate.isClickable = true
            activityDataBinding.etCarPlate.isFocusableInTouchMode = false
            activityDataBinding.etCarPlate.isLongClickable = false
            activityDataBinding.etCarPlate.inputType = InputType.TYPE_NULL
            activityDataBinding.etCarPlate.setOnClickListener { showEditInfoDialog() }

            activityDataBinding.containerBrand.background = resources.getDrawable(R.drawable.rounded_grey_border_grey_back)
            activityDataBinding.etCarBrand.background = resources.getDrawable(R.drawable.rounded_grey_background)
            activityDataBinding.etCarBrand.setOnClickListener { showEditInfoDialog() }
            activityDataBinding.etCarBrand.setCompoundDrawablesWithIntrinsicBounds(null, null, resources.getDrawable(R.drawable.chevron_down_white), null)

            activityDataBinding.containerModel.background = resources.getDrawable(R.drawable.rounded_grey_border_grey_back)
            activityDataBinding.etCarModel.background = resources.getDrawable(R.drawable.rounded_grey_background)
            activityDataBinding.etCarModel.setOnClickListener { showEditInfoDialog() }
            activityDataBinding.etCarModel.setCompoundDrawablesWithIntrinsicBounds(null, null, resources.getDrawable(R.drawable.chevron_down_white), null)

            activityDataBinding.containerYear.background = resources.getDrawable(R.drawable.rounded_grey_border_grey_back)
            activityDataBinding.etYear.background = resources.getDrawable(R.drawable.rounded_grey_background)
            activityDataBinding.etYear.setOnClickListener { showEditInfoDialog() }
            activityDataBinding.etYear.setCompoundDrawablesWithIntrinsicBounds(null, null, resources.getDrawable(R.drawable.chevron_down_white), null)

            activityDataBinding.containerFuel.background = resources.getDrawable(R.drawable.rounded_grey_border_grey_back)
            activityDataBinding.etCarFuelType.background = resources.getDrawable(R.drawable.rounded_grey_background)
            activityDataBinding.etCarFuelType.setOnClickListener { showEditInfoDialog() }
            activityDataBinding.etCarFuelType.setCompoundDrawablesWithIntrinsicBounds(null, null, resources.getDrawable(R.drawable.chevron_down_white), null)

            activityDataBinding.containerTransmission.background = resources.getDrawable(R.drawable.rounded_grey_border_grey_back)
            activityDataBinding.etCarTransmission.background = resources.getDrawable(R.drawable.rounded_grey_background)
            activityDataBinding.etCarTransmission.setOnClickListener { showEditInfoDialog() }
            activityDataBinding.etCarTransmission.setCompoundDrawablesWithIntrinsicBounds(null, null, resources.getDrawable(R.drawable.chevron_down_white), null)

            activityDataBinding.containerCarVersionType.background = resources.getDrawable(R.drawable.rounded_grey_border_grey_back)
            activityDataBinding.etCarVersionType.background = resources.getDrawable(R.drawable.rounded_grey_background)
            activityDataBinding.etCarVersionType.setOnClickListener { showEditInfoDialog() }
            activityDataBinding.etCarVersionType.setCompoundDrawablesWithIntrinsicBounds(null, null, resources.getDrawable(R.drawable.chevron_down_white), null)

        } else {
            // Without a polis number, each picker field opens its own picker when tapped.
            activityDataBinding.etCarBrand.setOnClickListener { showBrandPicker() }
            activityDataBinding.etCarModel.setOnClickListener { showModelPicker()}
            activityDataBinding.etYear.setOnClickListener { showYearPicker()}
            activityDataBinding.etCarFuelType.setOnClickListener { showFuelTypePicker() }
            activityDataBinding.etCarTransmission.setOnClickListener { showTransmissionPicker() }
            activityDataBinding.etCarVersionType.setOnClickListener { showVersionTypePicker() }
        }

        // The save button is wired in both modes, so a locked form can still be saved with its
        // filled values.
        activityDataBinding.btnSave.setOnClickListener { saveCar() }

    }

}
