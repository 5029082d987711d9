/*
 * Lets the user type a dongle activation code split across six input fields, sends it to the
 * server for the current car, then refreshes the stored car and user before opening the success
 * screen. Focus moves from one field to the next as each gets a character. The Done button sends
 * only once every field holds text. The Done handler creates the REST client and posts the code.
 * On success it passes the first stored User to loadCarsForUser, which reuses that client; a
 * failed connect opens the error screen, while a failed car refresh shows a dialog here.
 */
package air.be.mobly.goapp.activities.car_and_dongle

import air.be.mobly.goapp.MoblyAnalytics
import air.be.mobly.goapp.R
import air.be.mobly.goapp.databinding.ActivityAddDongleManualBinding
import air.be.mobly.goapp.models.ConnectDongleRequestModel
import air.be.mobly.goapp.models.ConnectDongleSuccessModel
import air.be.mobly.goapp.models.car.CarResponse
import air.be.mobly.goapp.models.user.User
import air.be.mobly.goapp.network.CustomCallback
import air.be.mobly.goapp.network.MoblyRestClient
import air.be.mobly.goapp.viewUtils.dialog.MoblyDialogView

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils

import com.dbflow5.config.FlowManager
import com.dbflow5.query.SQLite

/**
 * Built on AddDongleBaseActivity with the manual-entry layout binding; the progress bar it fills
 * comes from the inherited baseDatabinding.
 */
class AddDongleStep3Activity : AddDongleBaseActivity<ActivityAddDongleManualBinding>() {

    /**
     * Assigned only inside the Done click handler, so loadCarsForUser must not run before a Done
     * press has created it, or the lateinit access throws.
     */
    private lateinit var mccpClient : MoblyRestClient

    /**
     * Checks the fields in order and returns false at the first empty one; only isEmpty is tested,
     * so a field holding a single space counts as filled.
     */
    fun isFormComplete(): Boolean {
        if (activityDataBinding.et1.text.toString().isEmpty()){
            return false
        }

        if (activityDataBinding.et2.text.toString().isEmpty()){
            return false
        }

        if (activityDataBinding.et3.text.toString().isEmpty()){
            return false
        }

        if (activityDataBinding.et4.text.toString().isEmpty()){
            return false
        }

        if (activityDataBinding.et5.text.toString().isEmpty()){
            return false
        }

        if (activityDataBinding.et6.text.toString().isEmpty()){
            return false
        }


        return true;
    }

    /**
     * Fetches the user's cars after a successful connect, saves the matching car locally and
     * copies its dongle IMEI onto the given user, which the success screen then reads from the
     * User table. Every callback hides the loading indicator, since the connect call leaves it
     * showing.
     */
    fun loadCarsForUser(user:User){

        mccpClient.getCars(object : CustomCallback<CarResponse> {
            override fun onSuccess(carResponse: CarResponse) {
                hideLoading()

                // With zero cars nothing further happens: loading is hidden and the user stays on
                // this screen.
                if (carResponse.count > 0){
                    // The car the code was linked to is saved and checked for a dongle.
                    val currentCarId = getCurrentCar()?.id.toString()
                    // When no id matches, the first car in the list is used; e.g. current id 42
                    // with cars [17, 42] saves car 42, while current id 5 saves car 17.
                    val car = carResponse.carList.firstOrNull { it.id.toString() == currentCarId } ?: carResponse.carList[0];
                    car.save()
                    // The IMEI is written only when the car carries a dongle; otherwise the stored
                    // user keeps its previous value.
                    if (car.dongle != null ){
                        user.dongleIMEI = car.dongle?.imei.toString();
                        FlowManager.getModelAdapter(User::class.java).save(user, FlowManager.getDatabaseForTable(User::class.java))
                    }
                    val addDongleStep2Activity : Intent = Intent(this@AddDongleStep3Activity, AddDongleSucess::class.java)
                    startActivity(addDongleStep2Activity)
                    // finishAffinity closes this activity and the earlier steps below it in the
                    // task, so going back from the success screen does not return to code entry.
                    finishAffinity()
                }

            }

            override fun onUnauthorized() {
                hideLoading()
            }

            override fun onFailed(throwable: Throwable) {
                hideLoading()
                val transaction = supportFragmentManager.beginTransaction()
                // A dialog is built only when the throwable carries a message; a failure without
                // one just hides the loading indicator.
                val dialog = throwable.message?.let { MoblyDialogView.newInstance(getString(R.string.error_error), it, 0) };
                if (dialog != null ){
                    dialog.show(transaction, "dialog")
                }
            }
        })
    }

    /**
     * Each field hands focus to the next when its text becomes exactly one character long, et1
     * through et5 moving on and et6 hiding the keyboard instead, so the code can be typed without
     * tapping between fields.
     */
    fun addFocusAdvanceListeners(){


        activityDataBinding.et1.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {   }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (activityDataBinding.et1.text.toString().length == 1){
                    activityDataBinding.et2.requestFocus()
                }
            }
        })

        activityDataBinding.et2.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {   }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (activityDataBinding.et2.text.toString().length == 1){
                    activityDataBinding.et3.requestFocus()
                }
            }
        })

        activityDataBinding.et3.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {   }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (activityDataBinding.et3.text.toString().length == 1){
                    activityDataBinding.et4.requestFocus()
                }
            }
        })

        activityDataBinding.et4.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {   }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (activityDataBinding.et4.text.toString().length == 1){
                    activityDataBinding.et5.requestFocus()
                }
            }
        })

        activityDataBinding.et5.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {   }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (activityDataBinding.et5.text.toString().length == 1){
                    activityDataBinding.et6.requestFocus()
                }
            }
        })

        activityDataBinding.et6.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {   }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (activityDataBinding.et6.text.toString().length == 1){
                    hideKeyboard()
                }
            }
        })

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_add_dongle_manual)
        setToolbarTitle(getString(R.string.dongle_title))

        MoblyAnalytics.log("visit add dongle manually",null)

        // Shows the shared progress bar and sets its value equal to its maximum, so it appears
        // full on this screen.
        baseDatabinding.containerProgress.visibility = View.VISIBLE
        baseDatabinding.progress.max = 3
        // The animated setProgress(int, boolean) overload exists only from API 24 (N); older
        // devices set the value without animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            baseDatabinding.progress.setProgress(3,true)
        } else {
            baseDatabinding.progress.progress = 3
        }


        // Scrolls the first field into view, then requests focus in a posted Runnable that runs
        // after the current touch handling; returning false leaves the touch to the field's own
        // handling, such as cursor placement.
        activityDataBinding.et1.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                activityDataBinding.scrollView.smoothScrollTo(0,activityDataBinding.et1.bottom)
                activityDataBinding.scrollView.post(object : Runnable{
                    override fun run() {
                        activityDataBinding.et1.requestFocus()
                    }
                })
                return false
            }
        })


        activityDataBinding.btnDone.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                if (isFormComplete()) {


                    // The code below expects at least one stored User row: row 0 supplies the
                    // owner email and is later passed to loadCarsForUser.
                    val userInTable = SQLite.select().from(User::class).queryList(FlowManager.getDatabaseForTable(User::class.java))
                    val codeBuilder : StringBuilder = StringBuilder();




                    // Joins the fields in order, e.g. "A","B","1","2","3","4" gives "AB1234".
                    codeBuilder.append(activityDataBinding.et1.text.toString())
                    codeBuilder.append(activityDataBinding.et2.text.toString())
                    codeBuilder.append(activityDataBinding.et3.text.toString())
                    codeBuilder.append(activityDataBinding.et4.text.toString())
                    codeBuilder.append(activityDataBinding.et5.text.toString())
                    codeBuilder.append(activityDataBinding.et6.text.toString())

                    // A new client is created on every press and kept in mccpClient so that
                    // loadCarsForUser reuses it.
                    mccpClient = MoblyRestClient(3)

                    val connectDongleRequestModel : ConnectDongleRequestModel = ConnectDongleRequestModel();
                    connectDongleRequestModel.vehicleId = getCurrentCar()?.id.toString();
                    connectDongleRequestModel.acctivationCode = codeBuilder.toString()
                    connectDongleRequestModel.ownerEmail = userInTable[0].email;

                    // The indicator stays visible through onSuccess, which does not hide it, until
                    // a loadCarsForUser callback does.
                    showLoading()
                    mccpClient.connectDongleWithActivationCode(connectDongleRequestModel,object : CustomCallback<ConnectDongleSuccessModel> {
                        override fun onSuccess(connectDongleSuccessModel: ConnectDongleSuccessModel) {
                            loadCarsForUser(userInTable[0])
                        }

                        override fun onUnauthorized() {
                            hideLoading()
                        }

                        override fun onFailed(throwable: Throwable) {
                            hideLoading();
                            // The error screen opens without finishing this one, so going back
                            // returns to code entry.
                            val addDongleStep2Activity : Intent = Intent(this@AddDongleStep3Activity, AddDongleError::class.java)
                            startActivity(addDongleStep2Activity)
                        }
                    })

                } else {
                    //Show error
                    val animShake = AnimationUtils.loadAnimation(applicationContext, R.anim.shake)
                    // Incomplete input sends nothing; this shake is the only feedback.
                    activityDataBinding.btnDone.startAnimation(animShake)
                }




            }
        })

        addFocusAdvanceListeners()

    }






}
