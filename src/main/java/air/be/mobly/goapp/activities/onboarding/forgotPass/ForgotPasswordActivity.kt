/*
 * Lets a user request a password reset by email through the user pool returned by AWSHelper. Each
 * text change revalidates the address and stores the result in emailValid. The submit button reads
 * that flag and either shakes itself or starts the background reset request. When the pool asks
 * for the reset code, the screen opens ForgotPasswordSentActivity with the email, and failures
 * appear in an error dialog. Focus on the email field switches between a white and a light grey
 * look.
 */
package air.be.mobly.goapp.activities.onboarding.forgotPass

import air.be.mobly.goapp.MoblyAnalytics
import air.be.mobly.goapp.R
import air.be.mobly.goapp.activities.BaseActivity
import air.be.mobly.goapp.databinding.ActivityForgotPasswordBinding
import air.be.mobly.goapp.network.aws.AWSHelper
import air.be.mobly.goapp.viewUtils.dialog.MoblyDialogView

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.ScaleAnimation

import androidx.core.content.ContextCompat

import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ForgotPasswordContinuation
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.ForgotPasswordHandler

class ForgotPasswordActivity : BaseActivity<ActivityForgotPasswordBinding>() {

    /**
     * Starts false and changes only through updateEmailWarning, so a submit before any typing
     * always shakes the button.
     */
    private var emailValid: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_forgot_password)
        setToolbarTitle(getString(R.string.forgot_title))
        setToolbarBackgroundColor(R.color.light_grey)
        MoblyAnalytics.log("visit forgot password", null)

        startWaveAnimation()
        setupEmailListeners()
        setupSubmitButton()
    }

    fun startWaveAnimation() {
        // Height scales from -2 to 1 around the bottom edge over 1200 ms; fillAfter keeps the
        // final frame instead of snapping back.
        val anim = ScaleAnimation(1f, 1f, -2f, 1f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f)
        anim.fillAfter = true
        anim.duration = 1200
        activityDataBinding.ivWave.startAnimation(anim)
    }

    fun setupEmailListeners() {
        //Focus white
        activityDataBinding.etEmailForgot.onFocusChangeListener = View.OnFocusChangeListener { view, focus ->
            if (focus) {
                activityDataBinding.ivWave.visibility = View.INVISIBLE
                baseDatabinding.ivToolbar.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.wave_white_forgot_toolbar))
                activityDataBinding.containerForgot.setBackgroundColor(resources.getColor(R.color.white))
            } else {
                activityDataBinding.ivWave.visibility = View.VISIBLE
                baseDatabinding.ivToolbar.setImageDrawable(null)
                activityDataBinding.containerForgot.setBackgroundColor(resources.getColor(R.color.light_grey))
            }
        }
        activityDataBinding.etEmailForgot.addTextChangedListener(object : TextWatcher
        {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Revalidates on every keystroke, so the warning shows as soon as the text stops
            // matching and hides once it matches again.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateEmailWarning(s.toString())
            }
        })
    }

    fun setupSubmitButton() {
        activityDataBinding.btnForgotPassword.setOnClickListener {
            submitForgotPassword()
        }
    }

    fun updateEmailWarning(email: String) {
        if (email.isValidEmail()) {
            activityDataBinding.emailWarning.visibility = View.GONE
            emailValid = true
        } else {
            activityDataBinding.emailWarning.visibility = View.VISIBLE
            emailValid = false
        }
    }

    fun submitForgotPassword() {
        if (emailValid) {
            // The address is trimmed before lookup, and the user pool finds the user by this
            // value.
            val email = activityDataBinding.etEmailForgot.text.toString().trim()
            // The request runs off the main thread, and the handler callbacks decide what the user
            // sees next.
            AWSHelper.getPool().getUser(email).forgotPasswordInBackground(object : ForgotPasswordHandler {
                override fun onSuccess() {

                }

                // Reached once the pool has sent the reset code; only a non-null continuation
                // leads to the next screen.
                override fun getResetCode(continuation: ForgotPasswordContinuation?) {
                    if (continuation != null) {
                        openForgotPasswordSent(continuation, email)
                    }
                }

                override fun onFailure(exception: Exception?) {
                    // formatException turns the failure into the dialog message, shown under the
                    // "dialog" tag.
                    MoblyDialogView.newInstance(
                        getString(R.string.error_error),
                        AWSHelper.formatException(exception),
                        0)
                            .show(supportFragmentManager, "dialog")
                }
            })

        } else {
            // If the email is invalid or has never been typed, no request is sent and the button
            // plays the shake animation instead.
            val animation = AnimationUtils.loadAnimation(applicationContext, R.anim.shake)
            activityDataBinding.btnForgotPassword.startAnimation(animation)
        }
    }

    /**
     * The isNotEmpty check short-circuits, so empty text never reaches the pattern matcher.
     */
    fun String.isValidEmail() = this.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(this).matches()

    /**
     * Passes the email under the "email" extra; this activity is not finished, so Back returns to
     * it.
     */
    fun openForgotPasswordSent(continuation: ForgotPasswordContinuation, email: String) {
        val forgotSent = Intent(this, ForgotPasswordSentActivity::class.java)
        forgotSent.putExtra("email", email)
        startActivity(forgotSent)

    }

}
