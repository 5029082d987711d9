/*
 * Collects the last answers of the assistance flow (spare tire, closed park, number of people),
 * then sends a diagnose request built from those answers, from values held in prefHelper and from
 * the extras passed by the previous screen. onCreate reads the extras, hides the questions that do
 * not apply through updateContainerVisibility, and wires the answer buttons and the next button;
 * onResume then resets the stored answers to defaults. Tapping an answer button restyles its
 * button group and writes the answer to prefHelper, and submitDiagnose reads those same
 * preferences back when it builds the request. The response decides what comes next: the summary
 * step, a fast-lane error screen, a no-help screen, or a toast that keeps the user on this screen.
 */
package air.be.mobly.goapp.activities.assistance

import air.be.mobly.goapp.MoblyAnalytics
import air.be.mobly.goapp.MoblyPrefHelper
import air.be.mobly.goapp.R
import air.be.mobly.goapp.databinding.ActivityGetAssistanceS5Binding
import air.be.mobly.goapp.models.EA.EAJsonResponse
import air.be.mobly.goapp.network.CustomCallback
import air.be.mobly.goapp.network.MoblyRestClient
import air.be.mobly.goapp.network.post_models.EA.DiagnoseEARequestModel
import air.be.mobly.goapp.viewUtils.dialog.MoblyDialogView

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.Toast

import androidx.core.content.ContextCompat

/**
 * The type parameter ties activityDataBinding to the step-5 layout binding, whose views (the
 * answer buttons, the two question containers and the dongle wave image) are used below.
 */
class GetAssistanceStep5Activity : AssistanceBaseActivity<ActivityGetAssistanceS5Binding>() {

    /**
     * Whether the previous step was answered yes. onCreate reads it from the extras, and it
     * decides the road type (HW when true, RO otherwise) sent both to the server and to the
     * summary, as well as which questions are hidden.
     */
    var yesClicked = false
    /**
     * Required extra: onCreate throws a NullPointerException if it is missing, so every start of
     * this activity must pass it.
     */
    lateinit var assistanceId: String
    /**
     * Coordinates from the extras, forwarded unchanged into the request and to the summary screen;
     * they hold 0.0 only until onCreate reads them.
     */
    var latitude = 0.0
    var longitude = 0.0
    /**
     * Holds the first error dialog once it is shown. Nothing in this class sets it back to null,
     * so later failures hide the spinner without opening another dialog.
     */
    var dialogView: MoblyDialogView? = null

    /**
     * Set when the question is answered, or when updateContainerVisibility hides its container so
     * that the question counts as settled.
     */
    private var tireClicked = false
    private var closedParkClicked = false
    private var peopleClicked = false


    /**
     * Runs once per onCreate. The X scale stays at 1 while the Y scale goes from -2 to 1 over 1100
     * ms, pivoting on the view's left and bottom edges, so the image starts flipped and stretched
     * downward and unfolds upward to its normal size. Despite their names, fromDegrees and
     * toDegrees are the end X and end Y scales, and pivotY is the relative Y pivot.
     */
    fun animateDongleWave() {

        val fromDegrees = 1f
        val toDegrees = 1f
        val pivotY = 1f

        //scale animation
        val anim = ScaleAnimation(
            1.0f,
            fromDegrees,
            -2.0f,
            toDegrees,
            Animation.RELATIVE_TO_SELF,
            0.0f,
            Animation.RELATIVE_TO_SELF,
            pivotY
        )
        // Keeps the final frame (scale 1,1) after the animation ends instead of snapping back to
        // the unanimated view.
        anim.fillAfter = true
        anim.duration = 1100

        // and apply anim to the dongle wave
        activityDataBinding.ivDongleWave.startAnimation(anim)
    }

    /**
     * Builds the request from prefHelper, the extras and the current answers, then routes on the
     * response. The spinner started by showLoading is hidden in each of the three callbacks.
     */
    fun submitDiagnose() {

        showLoading()

        val model = DiagnoseEARequestModel()

        model.assistanceId = assistanceId

        // Ensures a leading plus: "123" becomes "+123" and "+123" is kept as is. The non-null
        // assertion throws if no assistance phone is stored, before any request is sent.
        model.phone = if (prefHelper.usersAssistancePhone?.startsWith("+")!!){
            prefHelper.usersAssistancePhone
        }else{
            "+"+prefHelper.usersAssistancePhone
        }

        model.plate = prefHelper.licesePlate

        model.brand = prefHelper.carBrand
        model.model = prefHelper.carModel
        // With a null country the safe call yields null, and toString turns that into the text
        // "null"; otherwise, for example, "ab" becomes "AB".
        model.country = prefHelper.country?.toUpperCase().toString()
        model.town = prefHelper.town
        model.street = prefHelper.street
        model.zip = prefHelper.zip
        model.lat = latitude
        model.lng = longitude

        // Must match the roadType chosen in goToSummary so that the request and the summary screen
        // agree.
        if (yesClicked) {
            model.roadType = "HW"
        } else {
            model.roadType = "RO"
        }

        // The buttons store 1 for yes and 2 for no, so only 1 maps to true. The onResume default
        // of 2 sends false when the question was hidden or left untouched.
        model.parking = prefHelper.inClosedPark == 1
        model.sparetire = prefHelper.hasTire == 1
        // Taken straight from the people buttons (1 to 5), or the onResume default of 1.
        model.people = prefHelper.numberOfPeople
        // Fallback for any checkbox value outside 0 to 3, which the when below leaves untouched.
        model.eventType = "OBR"

        when(prefHelper.checkBoxValueForAssistance){
            0 -> {
                // Battery issue
                model.eventType = "BAT"
            }
            1 -> {
                // Flat tires
                model.eventType = "FTS"
            }
            2 -> {
                // Accident
                model.eventType = "ACC"
            }
            3 -> {
                // Other
                model.eventType = "OBR"
            }
        }
        // Sent as 1 when the stored flag userLeftBelgium is true, else 0. It is read through a
        // fresh MoblyPrefHelper rather than through prefHelper.
        val publicflagBE = if(MoblyPrefHelper(this).userLeftBelgium) 1 else 0
        val restClient = MoblyRestClient(3)
        restClient.diagnoseEA(
            publicflagBE,
            model, object: CustomCallback<EAJsonResponse> {
                // Failures show the throwable's message in an error dialog, at most once per
                // activity instance because of the dialogView check.
                override fun onFailed(throwable: Throwable) {

                    hideLoading()
                    if (dialogView == null) {
                        val fm = supportFragmentManager
                        val fragmentTransaction = fm.beginTransaction()
                        dialogView =
                            MoblyDialogView.newInstance(
                                getString(R.string.error_error),
                                throwable.message.toString(),
                                0
                            )
                        dialogView?.show(fragmentTransaction, "dialog")
                    }
                }

                override fun onSuccess(responseBody: EAJsonResponse) {
                    hideLoading()

                    // With success, a result of 0 or more opens the summary, -7 opens the
                    // fast-lane error screen, and any other negative value opens the no-help
                    // screen. A null result does nothing beyond hiding the spinner.
                    if (responseBody.success) {
                        val result = responseBody.result
                        if (result != null) {
                            if (result >= 0) {
                                // None of these startActivity calls finishes this activity, so
                                // back navigation returns to this step.
                                goToSummary()
                            } else if (result == -7) {
                                startActivity(
                                    Intent(
                                        this@GetAssistanceStep5Activity,
                                        GetAssistanceFastLaneError::class.java
                                    )
                                )
                            } else {
                                startActivity(
                                    Intent(
                                        this@GetAssistanceStep5Activity,
                                        GetAssistanceNoHelp::class.java
                                    )
                                )
                            }
                        }
                    } else {
                        // Without success, -7 still opens the fast-lane error screen. Any other
                        // result, or a null one, shows a long toast with the server message and
                        // leaves the user here to retry.
                        if (responseBody.result != null) {

                            if (responseBody.result == -7) {
                                startActivity(
                                    Intent(
                                        this@GetAssistanceStep5Activity,
                                        GetAssistanceFastLaneError::class.java
                                    )
                                )
                            } else {
                                Toast.makeText(
                                    applicationContext,
                                    "Diagnose failed: ${responseBody.message}",
                                    Toast.LENGTH_LONG
                                )
                                    .show()
                            }
                        } else {
                            Toast.makeText(
                                applicationContext,
                                "Diagnose failed: ${responseBody.message}",
                                Toast.LENGTH_LONG
                            )
                                .show()
                        }
                    }


                }

                // Only hides the spinner; no message or navigation follows.
                override fun onUnauthorized() {
                    hideLoading()
                }
            }
        )
    }

    /**
     * Each answer group acts like a set of radio buttons: the tapped button gets the yellow
     * rounded background and white text, its siblings get a transparent background and light grey
     * text, and the answer goes straight to prefHelper, where submitDiagnose reads it.
     */
    fun setupClickListeners() {
        activityDataBinding.btnTireYes.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View) {
                activityDataBinding.btnTireYes.setBackground(
                    ContextCompat.getDrawable(
                        applicationContext,
                        R.drawable.rounded_yellow_button
                    )
                )
                activityDataBinding.btnTireYes.setTextColor(resources.getColor(R.color.white))
                activityDataBinding.btnTireNo.setBackgroundColor(resources.getColor(R.color.transparent))
                activityDataBinding.btnTireNo.setTextColor(resources.getColor(R.color.text_light_grey))

                // 1 means yes and 2 means no, the same coding that inClosedPark uses.
                prefHelper.hasTire = 1
                tireClicked = true
            }

        })

        activityDataBinding.btnTireNo.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View) {
                activityDataBinding.btnTireNo.setBackground(

                    ContextCompat.getDrawable(
                        applicationContext,
                        R.drawable.rounded_yellow_button
                    )
                )
                activityDataBinding.btnTireNo.setTextColor(resources.getColor(R.color.white))
                activityDataBinding.btnTireYes.setBackgroundColor(resources.getColor(R.color.transparent))
                activityDataBinding.btnTireYes.setTextColor(resources.getColor(R.color.text_light_grey))
                prefHelper.hasTire = 2
                tireClicked = true
            }
        })

        activityDataBinding.btnParkYes.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View) {
                activityDataBinding.btnParkYes.setBackground(

                    ContextCompat.getDrawable(
                        applicationContext,
                        R.drawable.rounded_yellow_button
                    )
                )
                activityDataBinding.btnParkYes.setTextColor(resources.getColor(R.color.white))
                activityDataBinding.btnParkNo.setBackgroundColor(resources.getColor(R.color.transparent))
                activityDataBinding.btnParkNo.setTextColor(resources.getColor(R.color.text_light_grey))

                // Yes is stored as 1, the only value submitDiagnose turns into parking true.
                prefHelper.inClosedPark = 1
                closedParkClicked = true
            }
        })

        activityDataBinding.btnParkNo.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View) {
                activityDataBinding.btnParkNo.setBackground(

                    ContextCompat.getDrawable(
                        applicationContext,
                        R.drawable.rounded_yellow_button
                    )
                )
                activityDataBinding.btnParkNo.setTextColor(resources.getColor(R.color.white))
                activityDataBinding.btnParkYes.setBackgroundColor(resources.getColor(R.color.transparent))
                activityDataBinding.btnParkYes.setTextColor(resources.getColor(R.color.text_light_grey))

                prefHelper.inClosedPark = 2
                closedParkClicked = true
            }

        })

        // btn1 to btn5 store 1 to 5 as numberOfPeople. Each listener resets the other four buttons
        // itself, so adding a button means editing every listener.
        activityDataBinding.btn1.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View) {
                activityDataBinding.btn1.setBackground(

                    ContextCompat.getDrawable(
                        applicationContext,
                        R.drawable.rounded_yellow_button
                    )
                )
                activityDataBinding.btn1.setTextColor(resources.getColor(R.color.white))
                activityDataBinding.btn2.setBackgroundColor(resources.getColor(R.color.transparent))
                activityDataBinding.btn2.setTextColor(resources.getColor(R.color.text_light_grey))
                activityDataBinding.btn3.setBackgroundColor(resources.getColor(R.color.transparent))
                activityDataBinding.btn3.setTextColor(resources.getColor(R.color.text_light_grey))
                activityDataBinding.btn4.setBackgroundColor(resources.getColor(R.color.transparent))
                activityDataBinding.btn4.setTextColor(resources.getColor(R.color.text_light_grey))
                activityDataBinding.btn5.setBackgroundColor(resources.getColor(R.color.transparent))
                activityDataBinding.btn5.setTextColor(resources.getColor(R.color.text_light_grey))
                prefHelper.numberOfPeople = 1
                peopleClicked = true
            }
        })

        activityDataBinding.btn2.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View) {
                activityDataBinding.btn2.setBackground(

                    ContextCompat.getDrawable(
                        applicationContext,
                        R.drawable.rounded_yellow_button
                    )
                )
                activityDataBinding.btn2.setTextColor(resources.getColor(R.color.white))
                activityDataBinding.btn1.setBackgroundColor(resources.getColor(R.color.transparent))
                activityDataBinding.btn1.setTextColor(resources.getColor(R.color.text_light_grey))
                activityDataBinding.btn3.setBackgroundColor(resources.getColor(R.color.transparent))
                activityDataBinding.btn3.setTextColor(resources.getColor(R.color.text_light_grey))
                activityDataBinding.btn4.setBackgroundColor(resources.getColor(R.color.transparent))
                activityDataBinding.btn4.setTextColor(resources.getColor(R.color.text_light_grey))
                activityDataBinding.btn5.setBackgroundColor(resources.getColor(R.color.transparent))
                activityDataBinding.btn5.setTextColor(resources.getColor(R.color.text_light_grey))
                prefHelper.numberOfPeople = 2
                peopleClicked = true
            }
        })

        activityDataBinding.btn3.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View) {
                activityDataBinding.btn3.setBackground(

                    ContextCompat.getDrawable(
                        applicationContext,
                        R.drawable.rounded_yellow_button
                    )
                )
                activityDataBinding.btn3.setTextColor(resources.getColor(R.color.white))
                activityDataBinding.btn1.setBackgroundColor(resources.getColor(R.color.transparent))
                activityDataBinding.btn1.setTextColor(resources.getColor(R.color.text_light_grey))
                activityDataBinding.btn2.setBackgroundColor(resources.getColor(R.color.transparent))
                activityDataBinding.btn2.setTextColor(resources.getColor(R.color.text_light_grey))
                activityDataBinding.btn4.setBackgroundColor(resources.getColor(R.color.transparent))
                activityDataBinding.btn4.setTextColor(resources.getColor(R.color.text_light_grey))
                activityDataBinding.btn5.setBackgroundColor(resources.getColor(R.color.transparent))
                activityDataBinding.btn5.setTextColor(resources.getColor(R.color.text_light_grey))
                prefHelper.numberOfPeople = 3
                peopleClicked = true
            }
        })

        activityDataBinding.btn4.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View) {
                activityDataBinding.btn4.setBackground(

                    ContextCompat.getDrawable(
                        applicationContext,
                        R.drawable.rounded_yellow_button
                    )
                )
                activityDataBinding.btn4.setTextColor(resources.getColor(R.color.white))
                activityDataBinding.btn1.setBackgroundColor(resources.getColor(R.color.transparent))
                activityDataBinding.btn1.setTextColor(resources.getColor(R.color.text_light_grey))
                activityDataBinding.btn2.setBackgroundColor(resources.getColor(R.color.transparent))
                activityDataBinding.btn2.setTextColor(resources.getColor(R.color.text_light_grey))
                activityDataBinding.btn3.setBackgroundColor(resources.getColor(R.color.transparent))
                activityDataBinding.btn3.setTextColor(resources.getColor(R.color.text_light_grey))
                activityDataBinding.btn5.setBackgroundColor(resources.getColor(R.color.transparent))
                activityDataBinding.btn5.setTextColor(resources.getColor(R.color.text_light_grey))
                prefHelper.numberOfPeople = 4
                peopleClicked = true
            }
        })

        activityDataBinding.btn5.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View) {
                activityDataBinding.btn5.setBackground(

                    ContextCompat.getDrawable(
                        applicationContext,
                        R.drawable.rounded_yellow_button
                    )
                )
                activityDataBinding.btn5.setTextColor(resources.getColor(R.color.white))
                activityDataBinding.btn1.setBackgroundColor(resources.getColor(R.color.transparent))
                activityDataBinding.btn1.setTextColor(resources.getColor(R.color.text_light_grey))
                activityDataBinding.btn2.setBackgroundColor(resources.getColor(R.color.transparent))
                activityDataBinding.btn2.setTextColor(resources.getColor(R.color.text_light_grey))
                activityDataBinding.btn3.setBackgroundColor(resources.getColor(R.color.transparent))
                activityDataBinding.btn3.setTextColor(resources.getColor(R.color.text_light_grey))
                activityDataBinding.btn4.setBackgroundColor(resources.getColor(R.color.transparent))
                activityDataBinding.btn4.setTextColor(resources.getColor(R.color.text_light_grey))
                prefHelper.numberOfPeople = 5
                peopleClicked = true
            }
        })

    }

    /**
     * Hides questions based on the assistance type chosen earlier. For types 0, 2 and 3 the spare
     * tire question is always hidden, and the park question is hidden too when yesClicked is set.
     * For type 1 the tire question stays, and only the park question is hidden when yesClicked is
     * set. Any other value hides nothing. Hidden questions are marked as settled and keep the
     * defaults from onResume.
     */
    fun updateContainerVisibility(){

        when(prefHelper.checkBoxValueForAssistance){
            0 -> {
                // Battery issue
                if (yesClicked){
                    activityDataBinding.containerSpareTire.visibility = View.GONE
                    activityDataBinding.containerPark.visibility = View.GONE
                    closedParkClicked = true
                    tireClicked = true
                }else{
                    activityDataBinding.containerSpareTire.visibility = View.GONE
                    tireClicked = true
                }
            }
            // Example: flat tires with yesClicked false shows both questions; with yesClicked true
            // only the spare tire question remains.
            1 -> {
                // Flat tires
                if (yesClicked){

                    activityDataBinding.containerPark.visibility = View.GONE
                    closedParkClicked = true
                }
            }
            2 -> {
                // Accident
                if (yesClicked){

                    activityDataBinding.containerSpareTire.visibility = View.GONE
                    activityDataBinding.containerPark.visibility = View.GONE
                    closedParkClicked = true
                    tireClicked = true
                }else{
                    activityDataBinding.containerSpareTire.visibility = View.GONE
                    tireClicked = true
                }
            }
            3 -> {
                // Other
                if (yesClicked){
                    activityDataBinding.containerSpareTire.visibility = View.GONE
                    activityDataBinding.containerPark.visibility = View.GONE
                    closedParkClicked = true
                    tireClicked = true
                }else{
                    activityDataBinding.containerSpareTire.visibility = View.GONE
                    tireClicked = true
                }
            }
        }
    }

    /**
     * Passes step 6 the same id, coordinates and road type that were used in the request.
     */
    fun goToSummary(){
        val intent = Intent(this@GetAssistanceStep5Activity, GetAssistanceStep6Activity::class.java)
        intent.putExtra("assistanceId", assistanceId)

        intent.putExtra("longitude", longitude)
        intent.putExtra("latitude", latitude)
        if (yesClicked){
            intent.putExtra("roadType", "HW")
        }else{
            intent.putExtra("roadType", "RO")
        }

        startActivity(intent)
    }

    /**
     * Order matters here: the extras must be read before updateContainerVisibility, which depends
     * on yesClicked.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_get_assistance_s5)


        setToolbarTitle(getString(R.string.assistance_get))
        MoblyAnalytics.log("visit assistance step 6 - questions",null)

        // Shows step 5 of 6 on the shared progress bar. The animated setProgress overload exists
        // only from Android N (API 24); older devices jump to the value without animation.
        baseDatabinding.containerProgressAssistance.visibility = View.VISIBLE
        baseDatabinding.progressAssistance.max = 6

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            baseDatabinding.progressAssistance.setProgress(5, true);
        }
        else {
            baseDatabinding.progressAssistance.setProgress(5);
        }

        // getBoolean and getDouble return false or 0.0 when a key is absent, so these lines throw
        // only when there are no extras at all. A missing assistanceId also throws, because
        // getString returns null.
        this.yesClicked = intent.extras?.getBoolean("yesClicked")!!
        this.assistanceId = intent.extras?.getString("assistanceId")!!
        this.latitude = intent.extras?.getDouble("latitude")!!
        this.longitude = intent.extras?.getDouble("longitude")!!
        updateContainerVisibility()

        setupClickListeners()
        animateDongleWave()
        
        // The request is sent only from this button, so an answer the user never taps stays at its
        // onResume default.
        activityDataBinding.btnNext.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View) {
                submitDiagnose()
            }
        })

    }

    /**
     * Runs after onCreate and on every later resume, so each visit starts from one person, hasTire
     * 2 and inClosedPark 2. submitDiagnose sends those as sparetire false and parking false until
     * a button is tapped.
     */
    override fun onResume() {
        super.onResume()
        prefHelper.numberOfPeople = 1
        prefHelper.hasTire = 2
        prefHelper.inClosedPark = 2
    }
}
