/*
 * Runs the camera step of linking a dongle to the current car: it checks camera permission, shows
 * a ZXing scanner and turns a scanned code into a connect request. A scan is read first as JSON
 * with imei and activation code fields, and if that parse throws, as plain text split at the first
 * '-'. After a successful connect the car list is fetched again, the chosen car is saved and its
 * dongle IMEI is copied onto the user, then the success screen opens and the task is cleared. A
 * failed connect opens the error screen, while the manual button or a denied permission leads to
 * step 3.
 */
package air.be.mobly.goapp.activities.car_and_dongle

import air.be.mobly.goapp.MoblyAnalytics
import air.be.mobly.goapp.MoblyUtils
import air.be.mobly.goapp.R
import air.be.mobly.goapp.databinding.ActivityAddDongleQrBinding
import air.be.mobly.goapp.models.ConnectDongleRequestModel
import air.be.mobly.goapp.models.ConnectDongleSuccessModel
import air.be.mobly.goapp.models.QRDongleModel
import air.be.mobly.goapp.models.car.Car
import air.be.mobly.goapp.models.car.CarResponse
import air.be.mobly.goapp.models.user.User
import air.be.mobly.goapp.network.CustomCallback
import air.be.mobly.goapp.network.MoblyRestClient
import air.be.mobly.goapp.viewUtils.dialog.MoblyDialogView

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.core.app.ActivityCompat

import com.dbflow5.config.FlowManager
import com.dbflow5.query.SQLite
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.zxing.Result

import me.dm7.barcodescanner.core.IViewFinder
import me.dm7.barcodescanner.core.ViewFinderView
import me.dm7.barcodescanner.zxing.ZXingScannerView

/**
 * Registered with the scanner as its result handler, so each decoded code arrives in handleResult.
 */
class AddDongleStep2QRActivity : AddDongleBaseActivity<ActivityAddDongleQrBinding>(),
        ZXingScannerView.ResultHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_dongle_qr)
        MoblyAnalytics.log("visit add dongle step 2", null)
        setToolbarTitle(getString(R.string.dongle_title))
        mccpClient = MoblyRestClient(3)
    }

    /**
     * Builds a new scanner with a square finder and puts it in contentFrame, then lifts
     * containerQrInfo above it so the info panel stays drawn over the camera preview.
     */
    fun setupScanner() {
        scannerView = object : ZXingScannerView(this@AddDongleStep2QRActivity) {
            override fun createViewFinderView(context: Context?): IViewFinder {
                return CustomViewFinderView(applicationContext)
            }
        }
        (activityDataBinding as ActivityAddDongleQrBinding?)!!.contentFrame.addView(scannerView)
        scannerView.setBorderColor(Color.TRANSPARENT)
        scannerView.setBorderCornerRadius(20)
        (activityDataBinding as ActivityAddDongleQrBinding?)!!.containerQrInfo!!.bringToFront()
        (activityDataBinding as ActivityAddDongleQrBinding?)!!.containerQrInfo!!.invalidate()
        (activityDataBinding as ActivityAddDongleQrBinding?)!!.btnManual.setOnClickListener {
            startActivity(Intent(this@AddDongleStep2QRActivity, AddDongleStep3Activity::class.java))
        }
    }

    /**
     * scannerView is set only by setupScanner, which runs only when the permission is held, so the
     * same check guards the access here.
     */
    override fun onPause() {
        super.onPause()
        if (MoblyUtils.hasRuntimePermission(this, Manifest.permission.CAMERA))
            scannerView.stopCamera()

    }

    override fun onStart() {
        super.onStart()
        checkCameraPermission()
    }

    /**
     * Runs on each onStart. It shows step 2 of 3 in the shared progress bar, animated from API 24
     * (N) on, then either asks for the camera or builds the scanner at once.
     */
    fun checkCameraPermission() {
        baseDatabinding!!.containerProgress.visibility = View.VISIBLE
        baseDatabinding!!.progress.max = 3
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            baseDatabinding!!.progress.setProgress(2, true)
        } else {
            baseDatabinding!!.progress.progress = 2
        }
        if (!MoblyUtils.hasRuntimePermission(this, Manifest.permission.CAMERA))
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA),
                    cameraRequestCode)
        else
            setupScanner()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>,
                                            grantResults: IntArray) {
        if (requestCode == cameraRequestCode) {
            // An empty result array counts as a denial, and manual entry (step 3) opens in place of
            // this screen, so going back from it does not ask again.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                setupScanner()
            } else {
                startActivity(Intent(this, AddDongleStep3Activity::class.java))
                finish()
            }
        }
    }

    /**
     * onStart has already built the scanner by this point when the permission is held, so
     * scannerView is set before the camera starts.
     */
    override fun onResume() {
        super.onResume()
        if (MoblyUtils.hasRuntimePermission(this, Manifest.permission.CAMERA)) {
            scannerView.setResultHandler(this)
            scannerView.startCamera()
        }
    }

    /**
     * The toast shows the raw decoded text. Plain-text example: "12345-AB12" gives IMEI "12345"
     * and activation code "AB12", and "1-2-3" gives "1" and "2-3" because only the first '-'
     * splits.
     */
    override fun handleResult(result: Result?) {
        Toast.makeText(this, "Contents = " + result?.text +
                ", Format = " + result?.barcodeFormat.toString(), Toast.LENGTH_SHORT).show()

        try {
            val gson = Gson()
            val qrCodeInfo = gson.fromJson(result?.text, QRDongleModel::class.java)

            // JSON without an imei field sends nothing and resumes the preview for another scan.
            qrCodeInfo.imei?.let {
                // The first stored User is taken as the dongle owner, so at least one user row
                // must exist.
                val users = SQLite.select().from(User::class)
                        .queryList(FlowManager.getDatabaseForTable(User::class.java))
                val currentCar: Car? = getCurrentCar()

                val connectInfo = ConnectDongleRequestModel().apply {
                    // A null current car or id gives the text "null" here, since toString is
                    // called on the nullable value.
                    vehicleId = currentCar?.id.toString()
                    acctivationCode = qrCodeInfo.activationCode.toString()
                    ownerEmail = users[0].email
                }

                // The loader stays up on success and is hidden by loadCarsForUser once the car
                // list returns.
                showLoading()
                mccpClient.connectDongleWithImei(it, connectInfo, object: CustomCallback<ConnectDongleSuccessModel> {
                    override fun onFailed(throwable: Throwable) {
                        hideLoading()
                        startActivity(Intent(this@AddDongleStep2QRActivity, AddDongleError::class.java))
                    }

                    override fun onSuccess(responseBody: ConnectDongleSuccessModel) {
                        loadCarsForUser(users[0])
                    }

                    // Unauthorized only hides the loader and leaves the preview paused, with no
                    // further scan handler set.
                    override fun onUnauthorized() {
                        hideLoading()
                    }
                })
            } ?: scannerView.resumeCameraPreview(this)
        } catch (e: JsonSyntaxException) {
            /* plain QR code holds the IMEI and the activation code separated by '-' */
            result?.text?.let { qrCode ->
                val splitIndex = qrCode.indexOf("-")
                if (splitIndex != -1) {
                    // Both parts are trimmed before sending, so spaces around the '-' do not reach
                    // the request.
                    val imei = qrCode.substring(0, splitIndex)
                    val activationCode = qrCode.substring(splitIndex + 1, qrCode.length)

                    val users = SQLite.select().from(User::class)
                            .queryList(FlowManager.getDatabaseForTable(User::class.java))
                    val currentCar: Car? = getCurrentCar()

                    val connectInfo = ConnectDongleRequestModel().apply {
                        vehicleId = currentCar?.id.toString()
                        acctivationCode = activationCode.trim()
                        ownerEmail = users[0].email
                    }

                    showLoading()
                    mccpClient.connectDongleWithImei(imei.trim(), connectInfo, object: CustomCallback<ConnectDongleSuccessModel> {
                        override fun onFailed(throwable: Throwable) {
                            hideLoading()
                            startActivity(Intent(this@AddDongleStep2QRActivity, AddDongleError::class.java))
                        }

                        override fun onSuccess(responseBody: ConnectDongleSuccessModel) {
                            loadCarsForUser(users[0])
                        }

                        override fun onUnauthorized() {
                            hideLoading()
                        }
                    })
                } else
                    scannerView.resumeCameraPreview(this)
            }
        }
    }

    /**
     * Called only after a successful connect, so that the local car and user rows pick up the
     * dongle the server now reports.
     */
    fun loadCarsForUser(user: User) {
        mccpClient.getCars(object: CustomCallback<CarResponse> {
            override fun onFailed(throwable: Throwable) {
                hideLoading()
                val transaction = supportFragmentManager.beginTransaction()
                // A failure whose throwable has no message hides the loader and shows no dialog.
                throwable.message?.run {
                    MoblyDialogView.newInstance(getString(R.string.error_error), this, 0)?.
                            show(transaction, "dialog")
                }
            }

            override fun onSuccess(responseBody: CarResponse) {
                hideLoading()
                responseBody.run {
                    // An empty list stops here: the loader is gone and the user stays on the
                    // scanner screen.
                    if(count > 0) {
                        // The car the code was linked to is saved, and its dongle IMEI is copied
                        // onto the user.
                        val currentCarId = getCurrentCar()?.id.toString()
                        // Ids are compared as strings, and when none matches the current car the
                        // first car returned is used.
                        val car = carList.firstOrNull { it.id.toString() == currentCarId } ?: carList[0]
                        car.save()

                        // A car returned without a dongle is still saved, but the user's
                        // dongleIMEI is left unchanged.
                        car.dongle?.let {
                            user.dongleIMEI = it.imei.toString()
                            FlowManager.getModelAdapter(User::class.java).save(user, FlowManager.getDatabaseForTable(
                                    User::class.java))
                        }

                        startActivity(Intent(this@AddDongleStep2QRActivity, AddDongleSucess::class.java))
                        // finishAffinity removes the earlier add-dongle steps, so going back from
                        // the success screen does not return into the flow.
                        finishAffinity()
                    }
                }
            }

            override fun onUnauthorized() {
                hideLoading()
            }
        })
    }

    /**
     * Viewfinder passed in by createViewFinderView, switched to a square frame as soon as it is
     * built.
     */
    class CustomViewFinderView(context: Context ) : ViewFinderView(context) {

        init {
            Paint()
            enableSquareViewFinder()
        }

        private fun enableSquareViewFinder(){
            setSquareViewFinder(true)
        }

    }


    /**
     * Created in onCreate and used for both the connect call and the car reload.
     */
    lateinit var mccpClient: MoblyRestClient
    /**
     * Rebuilt by each setupScanner call. Reading it before the first call throws, which is why
     * each access checks the camera permission.
     */
    lateinit var scannerView : ZXingScannerView

    /**
     * onRequestPermissionsResult reacts only to this request code and ignores any other.
     */
    private val cameraRequestCode = 1003
}
