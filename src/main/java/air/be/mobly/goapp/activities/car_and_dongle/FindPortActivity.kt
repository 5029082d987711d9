/*
 * Guides the user through picking a car year, brand and model, then fetches and shows where the
 * car's diagnostic port is located. Each choice comes from a server list fetched on a field click
 * and is shown in a dialog. The choice is written to the matching text field and to a private
 * string that later requests send. The year, brand, model order matters: brands are requested for
 * the chosen year, and models for that year and brand. The search sends all three. Success turns
 * the search button into a link to the next setup screen.
 */
package air.be.mobly.goapp.activities.car_and_dongle

import air.be.mobly.goapp.MoblyAnalytics
import air.be.mobly.goapp.R
import air.be.mobly.goapp.activities.BaseActivity
import air.be.mobly.goapp.activities.HelpActivity
import air.be.mobly.goapp.databinding.ActivityFindPortBinding
import air.be.mobly.goapp.models.car.CarBrand
import air.be.mobly.goapp.models.car.OBDLocationImage
import air.be.mobly.goapp.network.CustomCallback
import air.be.mobly.goapp.network.MoblyRestClient
import air.be.mobly.goapp.viewUtils.dialog.MoblyDialogView
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.NumberPicker
import androidx.appcompat.app.AlertDialog
import com.bumptech.glide.Glide
import com.dbflow5.StringUtils
import com.google.android.material.snackbar.Snackbar
import java.util.Calendar

class FindPortActivity : BaseActivity<ActivityFindPortBinding>() {

    /**
     * Keeps the "Not found" dialog from the port image lookup, so that dialog is created and shown
     * only once for the life of this activity.
     */
    var dialogView: MoblyDialogView ?= null


    var carBrand = CarBrand()
    /**
     * Holds the chosen year, brand and model. They start empty and are set only when the user
     * picks an entry in a dialog. Validation reads the visible text fields instead.
     */
    private var carYear = ""
    private var carBrandName = ""
    private var carModelName = ""

    /**
     * Fetches the brands for the selected year and lists them in a dialog. Picking one stores it
     * and clears the model field, so a model from an earlier brand can't pass validation.
     */
    fun loadCarBrands(){
        showLoading()
        MoblyRestClient.getInstance().getODBCarBrands(carYear,object : CustomCallback<List<String>> {
            override fun onFailed(throwable: Throwable) {
                hideLoading()
                val transaction = supportFragmentManager.beginTransaction()
                // If the throwable has no message, the let yields null and no error dialog is
                // shown.
                throwable.message?.let { MoblyDialogView.newInstance(getString(R.string.error_error),it,0) }?.show(transaction,"dialog")
            }

            override fun onSuccess(responseBody: List<String>) {
                hideLoading()
                val bBuilder = AlertDialog.Builder(this@FindPortActivity,R.style.AlertDialogTheme)
                bBuilder.setTitle(Html.fromHtml("<font color='#00ACC2'>${resources.getString(R.string.choose_car_brand)}</font>"))
                val brands = responseBody.toTypedArray()
                bBuilder.setItems(brands) { dialog, which ->
                    activityDataBinding.etCarBrand.setText(brands[which])
                    carBrandName = brands[which]
                    activityDataBinding.etCarModel.text?.clear()
                }
                val dialog = bBuilder.create()
                // The response can arrive after the user has left the screen, so the dialog is
                // shown only while the activity is not finishing.
                if(!this@FindPortActivity.isFinishing)
                    dialog.show()
            }

            override fun onUnauthorized() {
                hideLoading()
            }

        })

    }
    /**
     * Called only after the brand field holds text (see onCreate). Requests models for carYear and
     * carBrandName and offers them in a picker dialog like the brand one.
     */
    fun loadCarModels(){
        showLoading()
        MoblyRestClient.getInstance().getODBCarModels(carYear,carBrandName,object : CustomCallback<List<String>> {
            override fun onFailed(throwable: Throwable) {
                hideLoading()
                val transaction = supportFragmentManager.beginTransaction()
                throwable.message?.let { MoblyDialogView.newInstance(getString(R.string.error_error),it,0) }?.show(transaction,"dialog")
            }

            override fun onSuccess(responseBody: List<String>) {
                hideLoading()
                val bBuilder = AlertDialog.Builder(this@FindPortActivity,R.style.AlertDialogTheme)
                bBuilder.setTitle(Html.fromHtml("<font color='#00ACC2'>${resources.getString(R.string.choose_car_model)}</font>"))
                val models = responseBody.toTypedArray()
                bBuilder.setItems(models) { dialog, which ->
                    activityDataBinding.etCarModel.setText(models[which])
                    carModelName = models[which]
                }
                val dialog = bBuilder.create()
                if(!this@FindPortActivity.isFinishing)
                    dialog.show()
            }

            override fun onUnauthorized() {
                hideLoading()
            }
        })
        if (StringUtils.isNotNullOrEmpty(carBrand.slug)) {
            carBrand.slug.toString()
        }
    }

    /**
     * Sends year, brand and model. On success it fills in the notes text and both port images and
     * hides the "can't find" link. It also rebinds the search button so the next tap opens the QR
     * step instead of searching again.
     */
    fun loadPortImages(){
        MoblyRestClient.getInstance().getODBPortLocationImages(carYear,carBrandName,carModelName,object:
            CustomCallback<OBDLocationImage> {
            override fun onFailed(throwable: Throwable) {
                val transaction = supportFragmentManager.beginTransaction()
                // dialogView is never set back to null, so only the first failure shows this
                // dialog.
                if(dialogView == null){
                    dialogView = MoblyDialogView.newInstance(getString(R.string.error_error),"Not found",0)
                    (dialogView as MoblyDialogView).show(transaction,"dialog")  }

            }

            override fun onSuccess(responseBody: OBDLocationImage) {

                activityDataBinding.btnSearch.text = resources.getString(R.string.general_gotit)
                activityDataBinding.btnSearch.setOnClickListener{
                    openAddDongleStep2()
                }
                activityDataBinding.tvCantFind.visibility = View.GONE
                activityDataBinding.containerOdbImages.visibility = View.VISIBLE
                activityDataBinding.tvOdbLocation.text = responseBody.notes

                // Glide loads both images asynchronously into their image views, tied to the
                // application context.
                Glide.with(applicationContext).load(responseBody.accessImg).into(activityDataBinding.ivOdbLocationOne)
                Glide.with(applicationContext).load(responseBody.locationImg).into(activityDataBinding.ivOdbLocationTwo)

                MoblyAnalytics.log("visit search obd portal step 2A",null)
            }

            override fun onUnauthorized() {
            }

        })
    }

    /**
     * Fetches the available years and shows them in a number picker whose range spans the smallest
     * to the largest year returned.
     */
    fun loadCarYears(){
        MoblyRestClient.getInstance().getODBCarYesrs(object:CustomCallback<List<String>>{
            override fun onFailed(throwable: Throwable) {
                val transaction = supportFragmentManager.beginTransaction()
                throwable.message?.let { MoblyDialogView.newInstance(getString(R.string.error_error),it,0) }?.show(transaction,"dialog")
            }

            override fun onSuccess(responseBody: List<String>) {
                // Each entry must parse as an integer, or toInt throws inside the callback. For
                // example, ["2012","2019","2015"] gives a picker range of 2012 to 2019.
                val years = responseBody.map { it.toInt() }
                // With an empty list both bounds are null, so the picker keeps its default range.
                val minYear = years.minOrNull()
                val maxYear = years.maxOrNull()
                // Show year picker dialog
                val builder = AlertDialog.Builder(this@FindPortActivity,R.style.AlertDialogTheme)
                val inflater = layoutInflater
                val todaysDate = Calendar.getInstance()
                var currentYear = 0
                val alertDialogView = inflater.inflate(R.layout.month_year_picker_dialog, null)

                val yearPicker = alertDialogView.findViewById<View>(R.id.picker_year) as NumberPicker

                currentYear = todaysDate.get(Calendar.YEAR)

                minYear?.let { yearPicker.minValue = it }
                maxYear?.let { yearPicker.maxValue = it }
                // Starts the picker on the current calendar year. wrapSelectorWheel is then turned
                // off so scrolling stops at the ends.
                yearPicker.value = currentYear
                yearPicker.wrapSelectorWheel = false

                builder.setView(alertDialogView)
                    .setPositiveButton("Ok"
                    ) { dialog, which ->
                        activityDataBinding.etYear.setText(yearPicker.value.toString())
                        // The year is stored only when "Ok" is pressed, and "Close" leaves the
                        // earlier value unchanged. Changing the year does not clear the brand or
                        // model fields.
                        carYear = yearPicker.value.toString()

                    }
                builder.setView(alertDialogView)
                    .setNeutralButton("Close"
                    ) { dialog, which ->
                    }

                if(!this@FindPortActivity.isFinishing)
                    builder.create().show()
            }

            override fun onUnauthorized() {
            }

        })
    }
    fun openWebView(){
        startActivity(Intent(this@FindPortActivity,FindPortWebViewActivity::class.java))

    }
    fun openHelp() {
        val i = Intent(this,HelpActivity::class.java)
        // Tells the help screen to offer its WhatsApp option.
        i.putExtra("withWhatsapp",true)
        startActivity(i)
    }
    fun openAddDongleStep2(){
        startActivity(Intent(this@FindPortActivity,AddDongleStep2QRActivity::class.java))
    }

    /**
     * Wires the flow: the help icon, the three picker fields, the search button and the "can't
     * find" link, which opens a web page.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_find_port)

        setToolbarTitle(getString(R.string.find_odb_title))
        MoblyAnalytics.log("visit search obd portal step 1",null)
        baseDatabinding.ivHelp.visibility = View.VISIBLE
        baseDatabinding.ivHelp.setOnClickListener { openHelp() }
        activityDataBinding.etCarBrand.setOnClickListener { loadCarBrands() }
        activityDataBinding.etCarModel.setOnClickListener {

            val carBrand = activityDataBinding.etCarBrand.text.toString()
            // Models depend on a brand, so the request is blocked with a snackbar until a brand
            // has been picked.
            if(carBrand.isEmpty()){
                val snackbar = Snackbar
                    .make(baseDatabinding.layoutContainer, "Please select a car brand first", Snackbar.LENGTH_SHORT)
                snackbar.show()
            }else{
                loadCarModels()
            }



        }
        activityDataBinding.etYear.setOnClickListener { loadCarYears() }

        activityDataBinding.btnSearch.setOnClickListener {
            // The search runs only when all three fields are filled. Otherwise the button plays
            // the shake animation as feedback.
            if(validateFields())
                loadPortImages()
            else{
                val animation = AnimationUtils.loadAnimation(applicationContext, R.anim.shake)
                activityDataBinding.btnSearch.startAnimation(animation)
            }

        }

        // Builds the link text from two strings, with the website part in the accent color.
        activityDataBinding.tvCantFind.text = Html.fromHtml("${getString(R.string.find_odb_cantfind)} <font color='#00ACC2'>${getString(R.string.find_odb_cantfind_website)}</font>")
        activityDataBinding.tvCantFind.setOnClickListener {
            openWebView()
        }

    }

    /**
     * Returns true only when the year, brand and model fields all contain text. It checks them in
     * that order and returns false at the first empty one.
     */
    fun validateFields():Boolean{
        // check if year is entered
        if(activityDataBinding.etYear.text.toString().isEmpty())
            return false
        // check if car brand is entered
        if(activityDataBinding.etCarBrand.text.toString().isEmpty())
            return false
        // check if car model is entered
        if(activityDataBinding.etCarModel.text.toString().isEmpty())
            return false
        return true
    }



}
