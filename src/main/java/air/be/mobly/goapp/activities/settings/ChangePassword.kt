package air.be.mobly.goapp.activities.settings

import air.be.mobly.goapp.R
import air.be.mobly.goapp.activities.BaseActivity
import air.be.mobly.goapp.databinding.ActivityChangePasswordBinding
import air.be.mobly.goapp.network.aws.AWSHelper
import air.be.mobly.goapp.viewUtils.dialog.MoblyDialogView
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.ScaleAnimation
import androidx.core.content.ContextCompat
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.GenericHandler
import java.util.regex.Pattern

/**
 * The change request is sent only when passwordStrong is true; updatePasswordStrength alone sets
 * it, on each edit of the new-password field.
 */
class ChangePassword : BaseActivity<ActivityChangePasswordBinding>() {    // Variable to control the strength of the password
    private var passwordStrong: Boolean = false

    /**
     * An animation for the wave shape
     */
    private fun startWaveAnimation() {
        val fromX = 1f
        val toX = 1f
        // Y scales from -2 to 1 around the bottom edge (pivotY 1 relative to self), so the wave
        // starts flipped and twice as tall, then settles at normal size; width stays the same.
        val fromY = -2f
        val toY = 1f
        val pivotXType = Animation.RELATIVE_TO_SELF
        val pivotXValue = 0f
        val pivotYType = Animation.RELATIVE_TO_SELF
        val pivotYValue = 1f

        //We place the animation and initial values
        val animation = ScaleAnimation(fromX, toX, fromY, toY, pivotXType, pivotXValue, pivotYType, pivotYValue)
        //We set the attributes desired
        animation.fillAfter = true
        // Duration is in milliseconds; fillAfter keeps the final scale after the animation ends.
        animation.duration = 1200

        //We launch the animation
        activityDataBinding.ivWave.startAnimation(animation)
    }

    /**
     * This method will be responsible for updating the strength of the password entered
     * @param newPass - String containing the new password
     */
    private fun updatePasswordStrength(newPass: String) {
        // Rules are checked in order and the first that fails sets the message, so "ab1" reports
        // length only. Examples: "abcdef" lacks a digit, "123456" lacks a letter, "abc123" is
        // strong.
        when {
            newPass.length < 6 -> {
                //Change text to inform the user
                activityDataBinding.tvPassInfo.text = getString(R.string.error_password_condition)

                //Update UI
                activityDataBinding.ibWeakPass.setBackgroundColor(resources.getColor(R.color.weak_pass))
                activityDataBinding.ibMediumPass.setBackgroundColor(resources.getColor(R.color.no_pass))
                activityDataBinding.ibStrongPass.setBackgroundColor(resources.getColor(R.color.no_pass))

                //Mark password as NOT strong
                passwordStrong = false
            }
            // find() succeeds on a single digit anywhere in the text; only ASCII 0-9 counts.
            !Pattern.compile("[0-9]").matcher(newPass).find() -> {
                //Change text to inform the user
                activityDataBinding.tvPassInfo.text = getString(R.string.error_password_number)

                //Update UI
                activityDataBinding.ibWeakPass.setBackgroundColor(resources.getColor(R.color.medium_pass))
                activityDataBinding.ibMediumPass.setBackgroundColor(resources.getColor(R.color.medium_pass))
                activityDataBinding.ibStrongPass.setBackgroundColor(resources.getColor(R.color.no_pass))

                //Mark password as NOT strong
                passwordStrong = false
            }
            // Only ASCII letters count; accented or non-Latin letters do not satisfy this rule.
            !Pattern.compile("[A-Za-z]").matcher(newPass).find() -> {
                //Change text to inform the user
                activityDataBinding.tvPassInfo.text = getString(R.string.error_password_letter)

                //Update UI
                activityDataBinding.ibWeakPass.setBackgroundColor(resources.getColor(R.color.medium_pass))
                activityDataBinding.ibMediumPass.setBackgroundColor(resources.getColor(R.color.medium_pass))
                activityDataBinding.ibStrongPass.setBackgroundColor(resources.getColor(R.color.no_pass))

                //Mark password as NOT strong
                passwordStrong = false
            }
            else -> {
                //Change text to inform the user
                activityDataBinding.tvPassInfo.text = getString(R.string.error_password_good)

                //Update UI
                activityDataBinding.ibWeakPass.setBackgroundColor(resources.getColor(R.color.strong_pass))
                activityDataBinding.ibMediumPass.setBackgroundColor(resources.getColor(R.color.strong_pass))
                activityDataBinding.ibStrongPass.setBackgroundColor(resources.getColor(R.color.strong_pass))

                //Mark password as strong
                passwordStrong = true
            }
        }
    }

    /**
     * This method will obtain the text in the password fields and use AWS Cognito to update
     * the password
     */
    private fun changePassword() {
        //Get new password
        val password = activityDataBinding.etPasswordNew.text.toString().trim()
        //Check if old password is filled
        val oldPassFilled = activityDataBinding.etPasswordOld.text.toString().trim().isNotEmpty()

        // Both the strength flag and a non-blank old password are needed; otherwise nothing is
        // sent and the button only shakes.
        if (passwordStrong && oldPassFilled) {
            //If password is strong, check for input of old password to change

            //Get pool
            val userPool = AWSHelper.getPool()
            // Runs in the background; onSuccess closes the screen, onFailure keeps it open with an
            // error dialog.
            userPool.currentUser.changePasswordInBackground(
                activityDataBinding.etPasswordOld.text.toString().trim(),
                password,
                object : GenericHandler {
                    override fun onSuccess() {
                        finish()
                    }

                    // exception may be null; it is passed to formatException as is.
                    override fun onFailure(exception: Exception?) {
                        //Show error because password was not changed
                        supportFragmentManager.beginTransaction().run {
                            MoblyDialogView.newInstance(getString(R.string.error_error), AWSHelper.formatException(exception), 0)
                                .show(this, "dialog")
                        }
                    }
                })

        } else {
            //password has not complied yet, so shake the button
            val shake = AnimationUtils.loadAnimation(applicationContext, R.anim.shake)
            activityDataBinding.btnReset.startAnimation(shake) // start animation

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_change_password)

        //Change toolbar
        setToolbarBackgroundColor(R.color.light_grey)
        setToolbarTitle(getString(R.string.account_password_change))

        //Launch wave animation
        startWaveAnimation()

        //On focus changes, we need to update the UI of the screen
        activityDataBinding.etPasswordOld.onFocusChangeListener = object : View.OnFocusChangeListener {
            // When focus moves between the two fields, Android notifies the field losing focus
            // before the one gaining it, so the white look set here is not undone by the other
            // field's else branch.
            override fun onFocusChange(p0: View?, focused: Boolean) {
                if (focused) {
                    activityDataBinding.ivWave.visibility = View.INVISIBLE
                    baseDatabinding.ivToolbar.setImageDrawable(
                        ContextCompat.getDrawable(this@ChangePassword, R.drawable.wave_white_forgot_toolbar)
                    )
                    activityDataBinding.containerForgot.setBackgroundColor(resources.getColor(R.color.white))
                } else {
                    activityDataBinding.ivWave.visibility = View.VISIBLE
                    baseDatabinding.ivToolbar.setImageDrawable(null)
                    activityDataBinding.containerForgot.setBackgroundColor(resources.getColor(R.color.light_grey))
                }
            }
        }
        activityDataBinding.etPasswordNew.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(p0: View?, focused: Boolean) {
                if (focused) {
                    // Only the new-password field reveals the strength bars, and nothing hides
                    // them again when it loses focus.
                    activityDataBinding.llPassStrong.visibility = View.VISIBLE
                    activityDataBinding.ivWave.visibility = View.INVISIBLE
                    baseDatabinding.ivToolbar.setImageDrawable(
                        ContextCompat.getDrawable(this@ChangePassword, R.drawable.wave_white_forgot_toolbar)
                    )
                    activityDataBinding.containerForgot.setBackgroundColor(resources.getColor(R.color.white))
                } else {
                    activityDataBinding.ivWave.visibility = View.VISIBLE
                    baseDatabinding.ivToolbar.setImageDrawable(null)
                    activityDataBinding.containerForgot.setBackgroundColor(resources.getColor(R.color.light_grey))
                }
            }
        }

        //Add a text change listener to change the password strength information
        activityDataBinding.etPasswordNew.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {}

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            // Runs on every edit, deletions included, so the bars and passwordStrong track the
            // current text.
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                updatePasswordStrength(p0.toString())
            }
        })

        //Add click listeners
        activityDataBinding.btnReset.setOnClickListener { changePassword() }
    }
}
