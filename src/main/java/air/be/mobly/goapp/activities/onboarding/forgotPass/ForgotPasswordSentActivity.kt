/*
 * Tells the user that a password-reset email went to the address passed in the "email" extra, and
 * offers two follow-ups. One follow-up opens an email app and the other asks Cognito to send the
 * code again. onCreate must read the email before showSentMessages, because the title embeds it.
 * setupListeners then wires the button to openEmailApps and the spam notice to resendEmail. A
 * resend reports back through a toast or an error dialog.
 */
package air.be.mobly.goapp.activities.onboarding.forgotPass

import air.be.mobly.goapp.MoblyAnalytics
import air.be.mobly.goapp.R
import air.be.mobly.goapp.activities.BaseActivity
import air.be.mobly.goapp.databinding.ActivityForgotPasswordSentBinding
import air.be.mobly.goapp.network.aws.AWSHelper
import air.be.mobly.goapp.viewUtils.dialog.MoblyDialogView
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.Toast
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUser
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ForgotPasswordContinuation
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.ForgotPasswordHandler
import org.json.JSONObject

class ForgotPasswordSentActivity : BaseActivity<ActivityForgotPasswordSentBinding>() {

    /**
     * Filled from the intent in onCreate and used both in the displayed title and as the Cognito
     * user name for resends.
     */
    var email: String = ""

    private fun startWaveAnimation() {
        val anim = ScaleAnimation(
            1f, 1f, // Start and end values for the X axis scaling
            -2f, 1f, // Start and end values for the Y axis scaling
            Animation.RELATIVE_TO_SELF, 0f, // Pivot point of X scaling
            Animation.RELATIVE_TO_SELF, 1f // Pivot point of Y scaling
        )
        anim.fillAfter = true // Needed to keep the result of the animation
        anim.duration = 1200
        activityDataBinding.ivWave.startAnimation(anim)
    }

    private fun showSentMessages() {
        // The font tags colour the address and the try-again phrase, and Html.fromHtml turns the
        // markup into styled text for the TextViews.
        activityDataBinding.tvSentTitle.text = Html.fromHtml(getString(R.string.forgot_sent_email) + " <font color='#414141'>" + email + "</font>")
        activityDataBinding.tvSentSpam.text = Html.fromHtml(getString(R.string.forgot_sent_noemail) +
                " <font color='#00ACC2'>" + getString(R.string.forgot_sent_tryagain) + "</font>")
    }

    private fun setupListeners() {
        activityDataBinding.btnOpenEmail.setOnClickListener {
            openEmailApps(it)
        }
        // The whole spam notice is clickable, not just the coloured try-again phrase.
        activityDataBinding.tvSentSpam.setOnClickListener {
            resendEmail(it)
        }
    }

    //region Activity
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_forgot_password_sent)

        setToolbarTitle(getString(R.string.forgot_title))
        setToolbarBackgroundColor(R.color.light_grey)

        email = intent.getStringExtra("email")

        startWaveAnimation()

        showSentMessages()

        setupListeners()
    }
    //endregion


    fun openEmailApps(view: View) {
        MoblyAnalytics.log("visit forgot password", JSONObject().put("open mail app", ""))

        // ACTION_MAIN with CATEGORY_APP_EMAIL targets the launch screens of email apps, and the
        // chooser lets the user pick one when several exist.
        val addCategory = Intent(Intent.ACTION_MAIN)
            .addCategory(Intent.CATEGORY_APP_EMAIL)
        startActivity(Intent.createChooser(addCategory, "Choose your email app"))
    }

    fun resendEmail(view: View?) {
        MoblyAnalytics.log("visit forgot password", JSONObject().put("resend option", ""))
        val userAWS: CognitoUser = AWSHelper.getPool().getUser(email)
        // Starts a new forgot-password request for the same user, so a fresh code is sent.
        userAWS.forgotPasswordInBackground(object : ForgotPasswordHandler {
            // Left empty, so a completed request shows nothing from this callback.
            override fun onSuccess() {

            }

            override fun getResetCode(continuation: ForgotPasswordContinuation?) {

                // The "Password sent" toast appears only here, when Cognito hands back a non-null
                // continuation.
                if (continuation != null  ) {
                    Toast.makeText(this@ForgotPasswordSentActivity, "Password sent", Toast.LENGTH_LONG).show()
                }

            }

            override fun onFailure(exception: Exception?) {
                // Errors are shown in the same dialog style as the reset screen, with the text
                // from AWSHelper.formatException.
                supportFragmentManager.beginTransaction().apply {
                    MoblyDialogView.newInstance(getString(R.string.error_error), AWSHelper.formatException(exception), 0).show(this, "dialog")
                }
            }


        })
    }
}
