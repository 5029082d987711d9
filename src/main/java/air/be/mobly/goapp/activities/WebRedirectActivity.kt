package air.be.mobly.goapp.activities

import air.be.mobly.goapp.MoblyAnalytics
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import org.json.JSONObject

/**
 * Entry point for incoming links. The first path segment that matches a reset-password or
 * confirm-account keyword, in English, Dutch or French, decides the flow.
 */
class WebRedirectActivity : AppCompatActivity() {
    val resetPassword = "forgot-password-change"
    val resetPasswordNl = "wachtwoord-vergeten"
    val resetPasswordFr = "oublie-mot-de-passe-changer"
    val confirmAccount = "confirm-account"
    val confirmAccountNl = "bevestig-account"
    val confrimAccountFr = "confirmer-compte"

    /*
    * Opens the reset password or confirm account flow depending on the path segments of the incoming link
     */
    @Override
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = getIntent()
        val data = intent.data
        val segments = data?.pathSegments

        data?.let { Log.d("WEB", "${it.encodedPath}") }

        if (intent.action === Intent.ACTION_VIEW) {
            intent.data?.getQueryParameter("order_id")
        }

        segments?.let {
            for (segment in it) {
                // Matching ignores case and works on substrings, so a segment only has to contain
                // a keyword. Within one segment, the reset keywords are checked before the confirm
                // ones.
                if(segment.contains(resetPassword, true) || segment.contains(resetPasswordNl, true) || segment.contains(resetPasswordFr, true)) {
                    data?.let { link -> handleResetPassword(link) }
                    break
                }
                if(segment.contains(confirmAccount, true) || segment.contains(confirmAccountNl, true) || segment.contains(confrimAccountFr, true)) {
                    data?.let { link -> handleConfirmAccount(link) }
                    break
                }
            }
        }
    }

    /*
    * Redirects to the splash screen with the reset data; without a verification code only an analytics event is logged
     */
    fun handleResetPassword(intentData: Uri) {
        val userEmail = intentData.getQueryParameter("email")
        val verificationCode = intentData.getQueryParameter("verification_code")

        if (verificationCode.isNullOrEmpty()) {
            // The event carries the whole link under "path".
            val parameters = JSONObject()
            parameters.put("path", intentData.toString())
            MoblyAnalytics.log("forgot password error", parameters)
        } else {
            val intent = Intent(this, SplashActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP) //Flag to disable multiple instances of SplashActivity
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK) //Flag is clearing the back-stack
            intent.putExtra("resetPassword", true)
            intent.putExtra("email", userEmail)
            intent.putExtra("verificationCode", verificationCode)
            startActivity(intent)
        }
    }

    /*
    * Redirects to the splash screen, passing email, confirmation code and username
     */
    fun handleConfirmAccount(intentData: Uri){
        // Missing parameters are passed on as null extras. Unlike the reset flow, nothing stops
        // the redirect here.
        val userEmail = intentData.getQueryParameter("email")
        // The confirmation code travels under the same "verificationCode" extra as the reset code.
        // The "confirmCode" flag tells the two flows apart.
        val verificationCode = intentData.getQueryParameter("confirmation_code")
        val userName = intentData.getQueryParameter("username")
        val intent = Intent(this, SplashActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP) //Flag to disable multiple instances of SplashActivity
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK) //Flag is clearing the back-stack
        intent.putExtra("confirmCode", true)
        intent.putExtra("email", userEmail)
        intent.putExtra("verificationCode", verificationCode)
        intent.putExtra("username", userName)
        startActivity(intent)
    }
}
