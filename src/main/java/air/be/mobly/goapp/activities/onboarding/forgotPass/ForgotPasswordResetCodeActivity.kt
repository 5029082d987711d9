/*
 * Lets the user set a new password from a reset code and an email address that arrive as the
 * intent extras "verificationCode" and "email". onCreate styles the toolbar, logs the visit, plays
 * the wave animation, wires the listeners and the reset button, and then reads those extras into
 * resetCode and email. Each edit in the password field runs updatePasswordStrength, which colours
 * the three strength bars and sets passwordValid. The reset button's submitNewPassword reads that
 * flag and either sends the code and new password to the Cognito user pool or shakes the button. A
 * Cognito success opens ForgotPasswordSuccessActivity and finishes this screen, while a failure
 * shows an error dialog.
 */
package air.be.mobly.goapp.activities.onboarding.forgotPass

import air.be.mobly.goapp.MoblyAnalytics
import air.be.mobly.goapp.R
import air.be.mobly.goapp.activities.BaseActivity
import air.be.mobly.goapp.databinding.ActivityForgotHaveCodeBinding
import air.be.mobly.goapp.network.aws.AWSHelper
import air.be.mobly.goapp.viewUtils.dialog.MoblyDialogView
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.core.content.ContextCompat
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUser
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ForgotPasswordContinuation
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.ForgotPasswordHandler
import java.util.regex.Pattern

class ForgotPasswordResetCodeActivity : BaseActivity<ActivityForgotHaveCodeBinding>() {

    /**
     * Set only by updatePasswordStrength and read by submitNewPassword, so it reflects the text as
     * of the last edit.
     */
    private var passwordValid = false
    /**
     * Both stay empty unless the launching intent carries a "verificationCode" extra.
     */
    private var email = ""
    private var resetCode = ""


    //region Design UX Methods
    var focusChangeListener: View.OnFocusChangeListener = object : View.OnFocusChangeListener {
        // Shared by the email and code fields. Focus hides the wave and switches the toolbar and
        // container to the white style, and losing focus restores the grey look.
        override fun onFocusChange(v: View, hasFocus: Boolean) {
            if (hasFocus) {
                activityDataBinding.ivWave.visibility = View.INVISIBLE
                baseDatabinding.ivToolbar.setImageDrawable(ContextCompat.getDrawable(this@ForgotPasswordResetCodeActivity, R.drawable.wave_white_forgot_toolbar))
                activityDataBinding.containerForgot.setBackgroundColor(resources.getColor(R.color.white))
            } else {
                activityDataBinding.ivWave.visibility = View.VISIBLE
                baseDatabinding.ivToolbar.setImageDrawable(null)
                activityDataBinding.containerForgot.setBackgroundColor(resources.getColor(R.color.light_grey))
            }
        }
    }

    private fun startWaveAnimation() {
        // With the pivot at the bottom edge, a Y scale of -2 starts the wave mirrored and twice as
        // tall. It then settles to its normal size over 1200 ms.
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

    private fun updatePasswordStrength(password: String) {


        // Checks run in order: length, then digit, then letter, and the first unmet rule picks the
        // message. "abc12" fails on length with one weak bar. "abcdef" has no digit, and "123456"
        // has no letter, so both give two medium bars. "abc123" lights all three bars and sets
        // passwordValid.
        if (password.length >= 6) {

            if (Pattern.compile("[0-9]").matcher(password).find()) {
                if (Pattern.compile("[A-Za-z]").matcher(password).find()) {
                    activityDataBinding.ibWeakPass.setBackgroundColor(resources.getColor(R.color.strong_pass))
                    activityDataBinding.ibMediumPass.setBackgroundColor(resources.getColor(R.color.strong_pass))
                    activityDataBinding.ibStrongPass.setBackgroundColor(resources.getColor(R.color.strong_pass))
                    activityDataBinding.tvPassInfo.text = getString(R.string.error_password_good)
                    passwordValid = true
                } else {
                    activityDataBinding.tvPassInfo.text = getString(R.string.error_password_letter)
                    activityDataBinding.ibWeakPass.setBackgroundColor(resources.getColor(R.color.medium_pass))
                    activityDataBinding.ibMediumPass.setBackgroundColor(resources.getColor(R.color.medium_pass))
                    activityDataBinding.ibStrongPass.setBackgroundColor(resources.getColor(R.color.no_pass))
                    passwordValid = false
                }
            } else {
                activityDataBinding.tvPassInfo.text = getString(R.string.error_password_number)
                activityDataBinding.ibWeakPass.setBackgroundColor(resources.getColor(R.color.medium_pass))
                activityDataBinding.ibMediumPass.setBackgroundColor(resources.getColor(R.color.medium_pass))
                activityDataBinding.ibStrongPass.setBackgroundColor(resources.getColor(R.color.no_pass))
                passwordValid = false
            }
        } else {
            activityDataBinding.tvPassInfo.text = getString(R.string.error_password_condition)
            activityDataBinding.ibWeakPass.setBackgroundColor(resources.getColor(R.color.weak_pass))
            activityDataBinding.ibMediumPass.setBackgroundColor(resources.getColor(R.color.no_pass))
            activityDataBinding.ibStrongPass.setBackgroundColor(resources.getColor(R.color.no_pass))
            passwordValid = false
        }


    }

    private fun setupListeners() {
        activityDataBinding.etEmailReset.onFocusChangeListener = focusChangeListener
        activityDataBinding.etResetCode.onFocusChangeListener = focusChangeListener
        // Unlike the shared listener, this one also reveals the strength panel on focus, and it
        // does not hide the panel again on blur.
        activityDataBinding.etPasswordReset.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View, hasFocus: Boolean) {
                if (hasFocus) {
                    activityDataBinding.llPassStrong.visibility = View.VISIBLE
                    activityDataBinding.ivWave.visibility = View.INVISIBLE
                    baseDatabinding.ivToolbar.setImageDrawable(ContextCompat.getDrawable(this@ForgotPasswordResetCodeActivity, R.drawable.wave_white_forgot_toolbar))
                    activityDataBinding.containerForgot.setBackgroundColor(resources.getColor(R.color.white))
                } else {
                    activityDataBinding.ivWave.visibility = View.VISIBLE
                    baseDatabinding.ivToolbar.setImageDrawable(null)
                    activityDataBinding.containerForgot.setBackgroundColor(resources.getColor(R.color.light_grey))
                }
            }
        }
        activityDataBinding.etPasswordReset.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Runs on every keystroke, so the bars and passwordValid always match the current
                // field contents.
                updatePasswordStrength(s.toString())
            }
        })
    }

    private fun submitNewPassword() {

        // The trimmed text is what gets sent, while the strength check ran on the untrimmed text.
        val password = activityDataBinding.etPasswordReset.text.toString().trim()

        if (passwordValid) {
            // Looks up the Cognito user by the email taken from the intent, and the reset code
            // from the same intent is passed along with the new password.
            val userAWS: CognitoUser = AWSHelper.getPool().getUser(email)
            userAWS.confirmPasswordInBackground(resetCode, password, object : ForgotPasswordHandler {
                override fun onSuccess() {
                    startActivity(Intent(this@ForgotPasswordResetCodeActivity, ForgotPasswordSuccessActivity::class.java))
                    finish()
                }

                // A non-null continuation is also treated as a completed reset and leads to the
                // same success screen as onSuccess.
                override fun getResetCode(continuation: ForgotPasswordContinuation?) {

                    if (continuation != null) {
                        val intent = Intent(this@ForgotPasswordResetCodeActivity, ForgotPasswordSuccessActivity::class.java)
                        startActivity(intent)
                        finish()
                    }

                }

                override fun onFailure(exception: Exception?) {
                    // DialogFragment.show with a transaction adds the dialog and commits that
                    // transaction itself.
                    supportFragmentManager.beginTransaction().apply {
                        MoblyDialogView.newInstance(
                            getString(R.string.error_error),
                            AWSHelper.formatException(exception),
                            0
                        ).show(this, "dialog")
                    }
                }

            })
        } else {

            // When the password rules are not met, no request is sent and the button shakes
            // instead.
            val animShake = android.view.animation.AnimationUtils.loadAnimation(applicationContext, R.anim.shake)
            activityDataBinding.btnReset.startAnimation(animShake)
        }
    }

    private fun setupResetButton() {
        activityDataBinding.btnReset.setOnClickListener {
            submitNewPassword()
        }
    }

    fun String.isValidEmail(): Boolean {
        if (this.isEmpty())
            return false
        return Patterns.EMAIL_ADDRESS.matcher(this).matches()
    }
    //endregion


    //region Activity
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_forgot_have_code)

        setToolbarTitle(getString(R.string.forgot_title))
        setToolbarBackgroundColor(R.color.light_grey)
        MoblyAnalytics.log("visit new password", null)

        startWaveAnimation()

        setupListeners()

        setupResetButton()

        var i = intent
        // Both extras are read only when "verificationCode" is present. Otherwise email and
        // resetCode keep their empty defaults.
        if (i.hasExtra("verificationCode")) {
            resetCode = i.getStringExtra("verificationCode")
            email = i.getStringExtra("email")
        }
    }
    //endregion

}
