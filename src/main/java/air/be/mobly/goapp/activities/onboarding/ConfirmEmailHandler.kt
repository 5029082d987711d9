/*
 * Acts as the Cognito GenericHandler for an email confirmation and reports the outcome to an
 * EmailVerifyActivity. Success hides loading and opens RegistrationDoneActivity. Failure hides
 * loading and shows an error dialog with the formatted exception. The lateinit activity field must
 * be assigned before either callback fires.
 */
package air.be.mobly.goapp.activities.onboarding

import air.be.mobly.goapp.R
import air.be.mobly.goapp.network.aws.AWSHelper
import air.be.mobly.goapp.viewUtils.dialog.MoblyDialogView

import android.content.Intent

import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.GenericHandler
import com.amazonaws.services.cognitoidentityprovider.model.UsernameExistsException

class ConfirmEmailHandler : GenericHandler {
    lateinit var activity: EmailVerifyActivity
    override fun onSuccess() {
        activity.hideLoading()
        activity.startActivity(Intent(activity, RegistrationDoneActivity::class.java))
    }

    override fun onFailure(exception: Exception?) {
        activity.hideLoading()
        // The third argument is 1 only for UsernameExistsException.
        MoblyDialogView.newInstance(
            activity.getString(R.string.error_error),
            AWSHelper.formatException(exception), if (exception is UsernameExistsException) 1 else 0
        ).show(
            activity.supportFragmentManager.beginTransaction(),
            "dialog"
        )
    }

}
