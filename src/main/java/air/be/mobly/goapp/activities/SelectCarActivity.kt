/*
 * Lets the user pick one of the cars stored in the local database and then prepares the stored
 * user for the home screen. onCreate builds the picker through setupCarViews or
 * showCarSelectionDialog, and both write the choice into selectedCar. The Start button copies the
 * car's dongle and policy number onto the first User row. When a policy number exists,
 * getInsurancePolicy fetches the policy before continuing. Every path after Start ends in
 * hideLoading, which saves the chosen car id, opens HomeActivity and closes the task's activities.
 * showLoading blocks touches, and only hideLoading lifts that block again.
 */
package air.be.mobly.goapp.activities

import air.be.mobly.goapp.MoblyApp
import air.be.mobly.goapp.MoblyPrefHelper
import air.be.mobly.goapp.R
import air.be.mobly.goapp.databinding.ActivitySelectCarBinding
import air.be.mobly.goapp.models.InsurancePolicy
import air.be.mobly.goapp.models.car.Car
import air.be.mobly.goapp.models.car.Dongle
import air.be.mobly.goapp.models.user.User
import air.be.mobly.goapp.network.CustomCallback
import air.be.mobly.goapp.network.MoblyRestClient
import air.be.mobly.goapp.viewUtils.dialog.SelectCarDialog

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.view.animation.AnimationUtils

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity

import com.airbnb.lottie.LottieAnimationView
import com.dbflow5.config.FlowManager
import com.dbflow5.isNotNullOrEmpty
import com.dbflow5.query.SQLite

class SelectCarActivity : FragmentActivity() {
    lateinit var binding: ActivitySelectCarBinding
    lateinit var progressBar: LottieAnimationView
    /**
     * Stays null until a car card is tapped or a car is picked in the dialog; the Start button
     * checks it before doing anything.
     */
    var selectedCar: Car? = null
    /**
     * Read from the incoming intent and handed unchanged to HomeActivity in hideLoading; it stays
     * false when the extra is absent.
     */
    private var userHasDTCEvents: Boolean = false

    /**
     * Loads every Car row and picks the layout from the count: the dropdown that opens
     * SelectCarDialog, or two tappable cards.
     */
    fun setupCarViews() {
        val cars = SQLite.select().from(Car::class)
            .queryList(FlowManager.getDatabaseForTable(Car::class.java))
        // With 3 cars the dropdown is shown and both cards are hidden; with 2 cars the two cards
        // are filled from cars[0] and cars[1].
        if (cars.size > 2) {
            binding.containerSelectCarDropdown.visibility = View.VISIBLE
            binding.containerCar1.visibility = View.GONE
            binding.containerCar2.visibility = View.GONE
            binding.containerSelectCarDropdown.setOnClickListener { showCarSelectionDialog() }
            binding.etSelectCar.setOnClickListener { showCarSelectionDialog() }

        } else {
            binding.containerSelectCarDropdown.visibility = View.GONE
            binding.containerCar1.visibility = View.VISIBLE
            binding.containerCar2.visibility = View.VISIBLE
            val car1 = cars[0]
            val car2 = cars[1]
            // Each card shows the car's title, or its plate number when the title is null or
            // empty.
            if (car1.title.isNotNullOrEmpty()) {
                binding.tvCarTitle.text = car1.title
            } else binding.tvCarTitle.text = car1.plateNumber
            if (car2.title.isNotNullOrEmpty()) {
                binding.tvCarTitle2.text = car2.title
            } else binding.tvCarTitle2.text = car2.plateNumber

            // The two card listeners mirror each other. Tapping one checks its box and gives it
            // the yellow border, then unchecks and greys the other, so only one car looks
            // selected.
            binding.containerCar1.setOnClickListener {
                binding.chkCar.isChecked = true
                binding.containerCar1.background =
                    ContextCompat.getDrawable(
                        MoblyApp.instance.appContext,
                        R.drawable.rounded_grey_background_yellow_border
                    )
                binding.chkCar2.isChecked = false
                binding.containerCar2.background =
                    ContextCompat.getDrawable(
                        MoblyApp.instance.appContext,
                        R.drawable.rounded_grey_border_grey_back
                    )

                selectedCar = car1
            }
            binding.containerCar2.setOnClickListener {
                binding.chkCar2.isChecked = true
                binding.containerCar2.background =
                    ContextCompat.getDrawable(
                        MoblyApp.instance.appContext,
                        R.drawable.rounded_grey_background_yellow_border
                    )
                binding.chkCar.isChecked = false
                binding.containerCar1.background =
                    ContextCompat.getDrawable(
                        MoblyApp.instance.appContext,
                        R.drawable.rounded_grey_border_grey_back
                    )
                selectedCar = car2

                Log.d("POLIS","${car2.polisNumber}")
            }
        }

    }

    /**
     * The callback stores the picked car, shows its title or its plate number in the field, and
     * closes the dialog.
     */
    fun showCarSelectionDialog() {
        val dialog = SelectCarDialog()
        dialog.setOnClickCallback(object : SelectCarDialog.OnClickCallback {
            override fun onSelectCarClicked(car: Car) {
                selectedCar = car
                if (car.title.isNotNullOrEmpty()) {
                    binding.etSelectCar.setText(car.title)
                } else binding.etSelectCar.setText(car.plateNumber)
                dialog.dismiss()
            }
        })
        dialog.show(supportFragmentManager, "")

    }

    /**
     * Each of the three callbacks ends in hideLoading, so the user reaches HomeActivity whether
     * the request succeeds, fails or is unauthorized.
     */
    fun getInsurancePolicy(polisNumber : String, user: User){
        val client = MoblyRestClient(4)
        client.getInsurancePolicy(polisNumber,object : CustomCallback<InsurancePolicy> {
            override fun onFailed(throwable: Throwable) {
                hideLoading()
            }

            override fun onSuccess(responseBody: InsurancePolicy) {
                // The policy is saved before its features so that the features can point to a
                // stored row.
                responseBody.save()
                Log.d("POLIS","${responseBody.startDate}")
                Log.d("POLIS","${responseBody.endDate}")

                // Old features of the first stored InsurancePolicy row are deleted first, and null
                // features count as an empty list. This stops features of an earlier policy from
                // piling up.
                val insurancePolicy = SQLite.select()
                        .from(InsurancePolicy::class)
                        .queryList(FlowManager.getDatabaseForTable(InsurancePolicy::class.java))[0]

                for (policyFeature in insurancePolicy.policyFeatures ?: emptyList()) {
                    policyFeature.delete()
                }

                for (policyFeature in
                responseBody.features!!) {
                    // Each new feature is linked back to the fetched policy before it is saved.
                    policyFeature.policy = responseBody
                    policyFeature.save()
                }
                //handle classic user
                if(responseBody.insuranceType == "PAY_PER_MILE") {
                    // PAY_PER_MILE sets the flag to 0 and FIXED sets it to 1. Any other type
                    // leaves the flag as it was, and the user is not saved here.
                    user.hasClassicInsurance = 0
                    // Save to DB

                    FlowManager.getModelAdapter(User::class.java)
                        .save(user, FlowManager.getDatabaseForTable(User::class.java))
                }
                //handle classic user
                else if(responseBody.insuranceType == "FIXED") {
                    user.hasClassicInsurance = 1
                        // Save to DB

                    FlowManager.getModelAdapter(User::class.java)
                        .save(user, FlowManager.getDatabaseForTable(User::class.java))
                }
                hideLoading()
            }

            override fun onUnauthorized() {
                hideLoading()
            }

        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_car)
        progressBar = binding.lotie
        // The flag keeps its default of false when the extra is missing.
        if (intent.hasExtra("userHasDTCEvents"))
            userHasDTCEvents = intent.extras!!.getBoolean("userHasDTCEvents")

        setupCarViews()
        binding.btnStart.setOnClickListener {
            // Without a selection the button only plays the shake animation and nothing is saved.
            if (selectedCar != null) {
                showLoading()

                // The first User row is the one that all later steps update.
                val user = SQLite.select().from(User::class)
                    .queryList(FlowManager.getDatabaseForTable(User::class.java))[0]
                // With a dongle, its IMEI goes onto the user and its batteryLow value goes into
                // the preferences. Without one, every stored Dongle row is deleted and the IMEI is
                // cleared.
                if (selectedCar!!.dongle != null) {
                    user.dongleIMEI = selectedCar!!.dongle?.imei.toString()
                    FlowManager.getModelAdapter(User::class.java)
                        .save(user, FlowManager.getDatabaseForTable(User::class.java))

                    // remember whether the dongle battery is low
                    MoblyPrefHelper(this).userHasBatteryLow = (
                        (selectedCar!!.dongle?.batteryLow)!!
                    )
                } else {
                    val dongles = SQLite.select().from(Dongle::class)
                        .queryList(FlowManager.getDatabaseForTable(Dongle::class.java))
                    for (dongle1 in dongles) {
                        dongle1.delete()
                    }
                    // The cleared IMEI is written to the database right away.
                    user.dongleIMEI = ""
                    FlowManager.getModelAdapter(User::class.java)
                        .save(user, FlowManager.getDatabaseForTable(User::class.java))
                }

                // With a policy number, it is saved on the user and the policy is fetched, and the
                // request callback later calls hideLoading. Without one, hideLoading runs at once.
                if(selectedCar!!.polisNumber.isNotNullOrEmpty()) {
                    user.polisNumber = selectedCar!!.polisNumber
                    FlowManager.getModelAdapter(User::class.java)
                        .save(user, FlowManager.getDatabaseForTable(User::class.java))
                    MoblyApp.instance.initializeDortelorSdk()
                    getInsurancePolicy(selectedCar!!.polisNumber, user)
                }
                else hideLoading()
            } else {
                val anim = AnimationUtils.loadAnimation(applicationContext, R.anim.shake)
                binding.btnStart.startAnimation(anim)
            }

        }

    }

    /**
     * The visibility check keeps repeated calls from restarting the animation. FLAG_NOT_TOUCHABLE
     * stops input until hideLoading clears it.
     */
    fun showLoading() {
        if (progressBar.visibility == View.GONE) {
            progressBar.visibility = View.VISIBLE
            progressBar.setAnimation(R.raw.loading_anim)
            progressBar.playAnimation()
            window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )

        }
    }

    /**
     * Stores the selected car's id as an Int in the preferences, then starts HomeActivity with the
     * DTC flag. finishAffinity closes this activity and those below it in the task, so Back does
     * not return here.
     */
    fun hideLoading() {
        progressBar.visibility = View.GONE
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        selectedCar!!.id?.let {
            MoblyPrefHelper(MoblyApp.instance.appContext).selectedCarId = it.toInt()
        }
        val rootIntent = Intent(this, HomeActivity::class.java)
        rootIntent.putExtra("userHasDTCEvents", userHasDTCEvents)
        startActivity(rootIntent)
        finishAffinity()
    }
}
