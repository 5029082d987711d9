/*
 * Lets a newly registered user confirm their email address. onCreate reads the required email
 * extra, fills the instruction texts and wires their click handlers. If the intent carries a
 * verificationCode, onCreate confirms it at once through the REST client. Tapping the spam-check
 * text asks the server to generate and send a new code. Both calls are asynchronous Retrofit
 * callbacks; non-success responses and transport failures are logged as "server error" analytics
 * events with a path and either a status code or the error message.
 */
package air.be.mobly.goapp.activities.onboarding

import air.be.mobly.goapp.MoblyAnalytics
import air.be.mobly.goapp.R
import air.be.mobly.goapp.activities.BaseActivity
import air.be.mobly.goapp.databinding.ActivityEmailBinding
import air.be.mobly.goapp.network.MoblyRestClient
import air.be.mobly.goapp.network.post_models.ConfirmRegistrationCodeModel
import air.be.mobly.goapp.network.post_models.GenerateRegisterCodeModel
import air.be.mobly.goapp.viewUtils.dialog.MoblyDialogView

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.Toast

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EmailVerifyActivity : BaseActivity<ActivityEmailBinding>() {
    /**
     * Address shown in the subtitle and sent when a resend is requested; set from the "email"
     * extra in onCreate.
     */
    var email = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_email)
        setToolbarTitle(getString(R.string.register_register))
        setToolbarBackgroundColor(R.color.light_grey)
        MoblyAnalytics.log("visit confirm email", null)
        // The !! makes the "email" extra mandatory; launching without it throws
        // NullPointerException.
        email = intent.getStringExtra("email")!!
        showInstructions()
        // When launched with a verificationCode, confirmation starts at once, and the email and
        // username extras must then also be present.
        if (intent.hasExtra("verificationCode")) {
            showLoading()
            confirmRegistration(
                intent.getStringExtra("verificationCode")!!,
                intent.getStringExtra("email")!!,
                intent.getStringExtra("username")!!
            )
        }
    }


    /**
     * Posts the username and code. A status of 200, 201 or 302 counts as success and opens
     * RegistrationDoneActivity; any other status only logs the request URL and code, and the
     * screen stays as it is.
     */
    private fun confirmRegistration(code: String, email: String, username: String) {
        val model = ConfirmRegistrationCodeModel()
        model.username = username

        model.confirmation_code = code

        MoblyRestClient.instance.confrimRegistrationCode(model, object : Callback<Void> {
            override fun onResponse(call: Call<Void>, response: Response<Void>) {
                hideLoading()
                if (response.code() == 302 || response.code() == 201 || response.code() == 200) {
                    startActivity(
                        Intent(
                            this@EmailVerifyActivity,
                            RegistrationDoneActivity::class.java
                        )
                    )
                } else {
                    val jsonObject = JSONObject()
                    jsonObject.put("path", response.raw()?.request()?.url().toString())
                    jsonObject.put("code", response.code())
                    MoblyAnalytics.log("server error", jsonObject)

                }
            }

            override fun onFailure(call: Call<Void>, t: Throwable) {
                hideLoading()
                // The error dialog appears only when the throwable has a message, but the failure
                // is logged either way, under a fixed path.
                supportFragmentManager.beginTransaction().let {
                    if (t.message != null)
                        MoblyDialogView.newInstance(getString(R.string.error_error), t.message!!, 0)
                            .show(
                                it, "dialog"
                            )
                }
                val jsonObject = JSONObject()
                jsonObject.put("path", "confirm-registration/")
                jsonObject.put("message", t.message)
                MoblyAnalytics.log("server error", jsonObject)

            }
        })
    }


    /**
     * Builds both texts as HTML so that the email and the resend prompt can be drawn in their own
     * colours, then wires the open-mail and resend taps.
     */
    private fun showInstructions() {
        activityDataBinding.tvRegisterSubtitle.text =
            Html.fromHtml(
                getString(R.string.register_email_check_subtitle)
                        + " <font color='#414141'>" + email + "</font>"
            )


        activityDataBinding.tvRegisterCheckEmail.text =
            Html.fromHtml(
                getString(R.string.register_email_check_spam) + " " +
                        "<font color='#00ACC2'>" + getString(
                    R.string.register_email_send_email
                ) + "</font>"
            )

        activityDataBinding.btnOpenEmail.setOnClickListener {
            openEmailApps(it)
        }

        activityDataBinding.tvRegisterCheckEmail.setOnClickListener {
            resendEmail(it)
        }
    }

    /**
     * ACTION_MAIN with CATEGORY_APP_EMAIL wrapped in a chooser lets the user pick among installed
     * email apps instead of opening a message draft.
     */
    fun openEmailApps(view: View) {
        val intent = Intent(Intent.ACTION_MAIN)
        intent.addCategory(Intent.CATEGORY_APP_EMAIL)
        startActivity(Intent.createChooser(intent, "Choose your email app"))
    }


    /**
     * Each tap sends a new request for the current email; only success gives visible feedback, as
     * a long toast.
     */
    fun resendEmail(view: View) {

        val model = GenerateRegisterCodeModel()
        model.email = email


        MoblyRestClient.instance.generateRegisterCode(model, object : Callback<Void> {
            override fun onResponse(call: Call<Void>, response: Response<Void>) {
                // isSuccessful covers only 2xx codes, so unlike confirmRegistration a 302 here is
                // logged as an error.
                if (response.isSuccessful)
                    Toast.makeText(applicationContext, "Email sent", Toast.LENGTH_LONG).show()
                else {
                    val jsonObject = JSONObject()
                    jsonObject.put("path", response.raw()?.request()?.url().toString())
                    jsonObject.put("code", response.code())
                    MoblyAnalytics.log("server error", jsonObject)

                }
            }

            // Transport failures are logged only, with no message shown to the user.
            override fun onFailure(call: Call<Void>, t: Throwable) {
                val jsonObject = JSONObject()
                jsonObject.put("path", "confirm-registration/generate-code/")
                jsonObject.put("message", t.message)
                MoblyAnalytics.log("server error", jsonObject)
            }
        })
    }

}
