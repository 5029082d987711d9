/*
 * Shows the user's current car and dongle using data stored in the local database, and lets the
 * user edit the car, add a dongle or disconnect one. Each onResume runs refreshContent, which
 * reads the first stored User, the current car and the stored dongles, then shows or hides the
 * car, add-car, dongle, add-dongle and upgrade containers. Disconnecting goes through a
 * confirmation dialog and then a REST call. Its success callback updates the stored User and
 * Dongle rows and runs refreshContent again, so the screen redraws from the database rather than
 * from the response.
 */
package air.be.mobly.goapp.activities.car_and_dongle

import air.be.mobly.goapp.MoblyAnalytics
import air.be.mobly.goapp.R
import air.be.mobly.goapp.activities.BaseActivity
import air.be.mobly.goapp.databinding.ActivityCarAndDongleBinding
import air.be.mobly.goapp.models.ConnectDongleRequestModel
import air.be.mobly.goapp.models.ConnectDongleSuccessModel
import air.be.mobly.goapp.models.InsurancePolicy
import air.be.mobly.goapp.models.InsurancePolicy_Table
import air.be.mobly.goapp.models.car.Car
import air.be.mobly.goapp.models.car.Dongle
import air.be.mobly.goapp.models.user.User
import air.be.mobly.goapp.network.CustomCallback
import air.be.mobly.goapp.network.MoblyRestClient
import air.be.mobly.goapp.viewUtils.dialog.MoblyDialogView

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.bumptech.glide.Glide
import com.dbflow5.config.FlowManager
import com.dbflow5.isNotNullOrEmpty
import com.dbflow5.query.SQLite

import org.json.JSONObject

class CarAndDongleActivity : BaseActivity<ActivityCarAndDongleBinding>() {
    /**
     * Set in refreshContent from the first stored user, and true only when that user's
     * hasClassicInsurance equals 1. It decides which of the two dongle layouts is used.
     */
    private var hasClassicInsurance: Boolean = false
    /**
     * Holds the error dialog from a failed disconnect. The field is never set back to null in this
     * class, so only the first failure creates a dialog and later failures show nothing new.
     */
    private var dialogView: MoblyDialogView? = null

    /**
     * Shows the confirmation dialog for the given dongle. The disconnect request is sent only from
     * the dialog's onRemoveDongleClicked callback.
     */
    private fun showRemoveDongleDialog(dongle: Dongle) {
        val ft = this.supportFragmentManager?.beginTransaction()
        val mobly = MoblyDialogView.newInstance(
            getString(R.string.dongle_remove_title),
            getString(R.string.dongle_remove_info),
            6
        )
        // The dialog is shown and its callback is attached only when a transaction was obtained.
        // Otherwise nothing happens.
        ft?.let {
            mobly.show(ft, "dialog")
            mobly.setOnClickCallback(object : MoblyDialogView.OnClickCallback {
                override fun onRemoveDongleClicked() {
                    // The car is read when the button is clicked, not when the dialog opens, so
                    // the request carries whichever car is current at that moment.
                    val car = this@CarAndDongleActivity.getCurrentCar()
                    // Every callback below calls hideLoading, so the loading state ends whether
                    // the call succeeds, fails or is unauthorized.
                    showLoading()
                    val requestBody = ConnectDongleRequestModel().apply {
                        vehicleId = car?.id.toString()
                    }
                    MoblyRestClient(3)
                        .disconnectDongleWithImei(dongle.imei.toString(), requestBody, object : CustomCallback<ConnectDongleSuccessModel>{
                            override fun onSuccess(responseBody: ConnectDongleSuccessModel) {
                                hideLoading()
                                // Takes the first User row and throws if the table is empty. Its
                                // dongleIMEI is cleared and the row is saved, so the stored user
                                // no longer points at the removed dongle.
                                val user = SQLite.select().from(User::class)
                                    .queryList(FlowManager.getDatabaseForTable(User::class.java))[0]
                                user.dongleIMEI = ""
                                FlowManager.getModelAdapter(User::class.java)
                                    .save(user, FlowManager.getDatabaseForTable(User::class.java))
                                // Deletes the local dongle record. The refreshContent below then
                                // queries again and finds one dongle fewer, which can switch the
                                // screen to the add-dongle or empty layout.
                                dongle.delete()
                                prefHelper.userHasTrips = false
                                refreshContent()
                            }

                            override fun onFailed(throwable: Throwable) {
                                hideLoading()
                                // Stops a second error dialog from stacking on an earlier one. The
                                // server's message text is used as the body.
                                if (dialogView == null) {
                                    val ft = supportFragmentManager.beginTransaction()
                                    val mobly = MoblyDialogView.newInstance(
                                        getString(R.string.error_error),
                                        throwable.message.toString(),
                                        0
                                    )
                                    dialogView = mobly
                                    mobly.show(ft, "dialog")
                                }
                            }

                            // An unauthorized response only ends the loading state. No message is
                            // shown.
                            override fun onUnauthorized() {
                                hideLoading()
                            }
                        })
                }
            })
        }
    }

    /**
     * Fills the car section from the given car and replaces the edit button's click listener on
     * every call.
     */
    private fun showCarInfo(car: Car) {
        activityDataBinding.tvCarName.text = car.title
        // For example, brand A, model B and year 2020 produce "A B, 2020". Without a year the text
        // is "A B".
        if (car.year != null) {
            activityDataBinding.tvCarMark.text = "${car.brand} ${car.model}, ${car.year}"
        } else {
            activityDataBinding.tvCarMark.text = "${car.brand} ${car.model}"
        }

        activityDataBinding.tvCarPlate.text = car.plateNumber
        // With no manual mileage, tvCarKm shows this car's stored policy number, if any, or keeps
        // its previous text.
        if (car.manualMileage != null)
            activityDataBinding.tvCarKm.text = car.manualMileage.toString()
        val policies = SQLite.select().from(InsurancePolicy::class)
            .where(InsurancePolicy_Table.polisNumber.eq(car.polisNumber))
            .queryList(FlowManager.getDatabaseForTable(InsurancePolicy::class.java))
        if (car.manualMileage == null && policies.size > 0)
            activityDataBinding.tvCarKm.text = policies[0].polisNumber

        // Logs the analytics event before opening the editor. When the editor closes, onResume
        // redraws this screen with the edited car.
        activityDataBinding.tvEdit.setOnClickListener {
            val jsonObject = JSONObject()
            jsonObject.put("edit car", "")
            MoblyAnalytics.log("visit car and dongle screen", jsonObject)

            startActivity(Intent(this@CarAndDongleActivity, AddEditCarActivity::class.java))
        }
        // The brand image is loaded only when its URL is non-empty. Otherwise ivCar keeps whatever
        // it showed before.
        if (car.brandImage.isNotNullOrEmpty()) {
            Glide.with(this)
                .load(car.brandImage)
                .into(activityDataBinding.ivCar)
        }
    }

    /**
     * Rebuilds the whole screen from the database. It throws if no User row is stored, because it
     * reads userList[0] directly.
     */
    private fun refreshContent() {
        val car = getCurrentCar()
        val userList = SQLite.select().from(User::class)
            .queryList(FlowManager.getDatabaseForTable(User::class.java))
        hasClassicInsurance = userList[0].hasClassicInsurance == 1

        // Exactly one of the car and add-car containers is visible, depending on whether a current
        // car exists.
        if (car != null) {
            activityDataBinding.containerAddCar.visibility = View.GONE
            activityDataBinding.containerCar.visibility = View.VISIBLE
            showCarInfo(car)
            val jsonObject = JSONObject()
            jsonObject.put("brand", car.brand)
            jsonObject.put("model", car.model)
            jsonObject.put("plate", car.plateNumber)
            jsonObject.put("registration", car.firstRegistration)
            MoblyAnalytics.log("visit car and dongle screen", jsonObject)
        } else {
            activityDataBinding.containerAddCar.visibility = View.VISIBLE
            activityDataBinding.containerCar.visibility = View.GONE
            activityDataBinding.btnAddCar.setOnClickListener {
                startActivity(Intent(this, AddEditCarActivity::class.java))
            }
        }

        // Classic-insurance users never see the add-dongle or upgrade containers. When they have a
        // dongle, the delete action is always offered.
        if (hasClassicInsurance) {
            activityDataBinding.containerAddDongle.visibility = View.GONE
            val dongles = SQLite.select().from(Dongle::class)
                .queryList(FlowManager.getDatabaseForTable(Dongle::class.java))
            // Only the first stored dongle is shown, even when several rows exist.
            if (dongles.size > 0) {
                activityDataBinding.tvDongleImei.text = dongles[0].imei
                // The comparison ignores case, so "Connected" and "CONNECTED" both show the
                // connected text. Any other status hides the status label and its value.
                val statusLower = dongles[0].status.toString().toLowerCase()
                if (statusLower == "connected")
                    activityDataBinding.tvDongleStatus.text = resources.getString(R.string.dongle_status_connected)
                else {
                    activityDataBinding.tvDongleStatusLabel.visibility = View.GONE
                    activityDataBinding.tvDongleStatus.visibility = View.GONE
                }

                // When no activation date is stored, the date and its label are hidden instead of
                // left blank.
                if (dongles[0].activatedAt.isNotNullOrEmpty())
                    activityDataBinding.tvDongleDateConnected.text = dongles[0].activatedAt
                else {
                    activityDataBinding.tvDongleDateConnected.visibility = View.GONE
                    activityDataBinding.tvDongleDateConnectedLabel.visibility = View.GONE
                }

                activityDataBinding.tvDelete.visibility = View.VISIBLE
                activityDataBinding.tvDelete.setOnClickListener {
                    showRemoveDongleDialog(dongles[0])
                }
            } else {
                activityDataBinding.containerDongle.visibility = View.GONE
            }
            activityDataBinding.containerUpgrade.visibility = View.GONE
        } else {
            // In this branch, whether the dongle can be removed depends on the user's policy
            // number, not on the dongle itself.
            val dongles = SQLite.select().from(Dongle::class)
                .queryList(FlowManager.getDatabaseForTable(Dongle::class.java))
            if (dongles.size > 0) {
                // Delete is offered only when the user has an empty polisNumber. INVISIBLE hides
                // the button but keeps its space in the layout.
                if (userList[0].polisNumber.isEmpty()) {
                    activityDataBinding.tvDelete.visibility = View.VISIBLE
                    activityDataBinding.tvDelete.setOnClickListener {
                        showRemoveDongleDialog(dongles[0])
                    }
                } else {
                    activityDataBinding.tvDelete.visibility = View.INVISIBLE
                }
                activityDataBinding.containerAddDongle.visibility = View.GONE
                activityDataBinding.containerDongle.visibility = View.VISIBLE
                activityDataBinding.tvDongleImei.text = dongles[0].imei
                val statusLower = dongles[0].status.toString().toLowerCase()
                if (statusLower == "connected")
                    activityDataBinding.tvDongleStatus.text = resources.getString(R.string.dongle_status_connected)
                else {
                    activityDataBinding.tvDongleStatusLabel.visibility = View.GONE
                    activityDataBinding.tvDongleStatus.visibility = View.GONE
                }

                if (dongles[0].activatedAt.isNotNullOrEmpty())
                    activityDataBinding.tvDongleDateConnected.text = dongles[0].activatedAt
                else {
                    activityDataBinding.tvDongleDateConnected.visibility = View.GONE
                    activityDataBinding.tvDongleDateConnectedLabel.visibility = View.GONE
                }
            } else {
                // With no dongle, only premium users get the add-dongle button. Everyone else sees
                // neither dongle container, and the upgrade container is hidden as well.
                if (userList[0].isPremium) {
                    activityDataBinding.containerAddDongle.visibility = View.VISIBLE
                    activityDataBinding.containerDongle.visibility = View.GONE
                    activityDataBinding.btnAddDongle.setOnClickListener {
                        val jsonObject = JSONObject()
                        jsonObject.put("add dongle", "")
                        MoblyAnalytics.log("visit car and dongle screen", jsonObject)

                        startActivity(Intent(this, AddDongleStep1Activity::class.java))
                    }
                } else {
                    activityDataBinding.containerAddDongle.visibility = View.GONE
                    activityDataBinding.containerDongle.visibility = View.GONE
                    activityDataBinding.containerUpgrade.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Sets up the layout and toolbar only. Content is filled in by onResume, so it is redrawn each
     * time the user returns from another screen.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_car_and_dongle)

        setToolbarTitle(getString(R.string.cars_dongle_title))
        setToolbarBackgroundColor(R.color.light_grey)
    }

    /**
     * Running refreshContent here picks up cars and dongles added, edited or removed on other
     * screens.
     */
    override fun onResume() {
        super.onResume()
        refreshContent()
    }

}
