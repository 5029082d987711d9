/*
 * Exchanges a refresh token for new Cognito tokens over a form-encoded HTTPS POST and reports the
 * outcome to a RefreshCognitoTokenListener. A parsed response gets an absolute expiry and is
 * merged into the first stored CognitoToken row or saved as a new one; that persisted object goes
 * to onSuccess. Any exception leads to an analytics log, then onError, then a full logout. The
 * logout clears preferences, resets MoblyDB, signs the Cognito user out and opens SplashActivity.
 */
package air.be.mobly.goapp.network

import air.be.mobly.goapp.MoblyAnalytics
import air.be.mobly.goapp.MoblyApp
import air.be.mobly.goapp.MoblyPrefHelper
import air.be.mobly.goapp.R
import air.be.mobly.goapp.RefreshCognitoTokenListener
import air.be.mobly.goapp.activities.SplashActivity
import air.be.mobly.goapp.db.MoblyDB
import air.be.mobly.goapp.models.CognitoToken
import air.be.mobly.goapp.network.aws.AWSHelper

import android.content.Intent

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool
import com.dbflow5.config.FlowManager
import com.dbflow5.query.SQLite

import java.io.BufferedReader
import java.io.DataOutputStream
import java.io.InputStream
import java.io.InputStreamReader
import java.net.URL
import java.util.Date

import javax.net.ssl.HttpsURLConnection

import kotlin.jvm.internal.Ref
import kotlin.text.Charsets

import org.json.JSONObject

class RefreshTokenTask(
    private val refreshToken: String,
    private val connectionRef: Ref.ObjectRef<HttpsURLConnection?>,
    private val listener: RefreshCognitoTokenListener

) : Runnable {
    override fun run() {

            try {
                val clientId = MoblyApp.instance.getString(R.string.cognito_production_client_id)
                val params = "grant_type=refresh_token&client_id=$clientId&refresh_token=$refreshToken"

                val postData: ByteArray = params.toByteArray(charset = Charsets.UTF_8)

                val url = URL(MoblyApp.instance.getString(R.string.auth_token_url))
                // Stored in the shared reference before any I/O, so holders of connectionRef can
                // reach the live connection and finally can disconnect it.
                connectionRef.element = url.openConnection() as HttpsURLConnection

                connectionRef.element?.doOutput = true
                connectionRef.element?.instanceFollowRedirects = false
                connectionRef.element?.requestMethod = "POST"
                connectionRef.element?.setRequestProperty(
                    "Content-Type",
                    "application/x-www-form-urlencoded"
                )
                connectionRef.element?.setRequestProperty("charset", "utf-8")
                connectionRef.element?.setRequestProperty("Content-Length", postData.size.toString())
                connectionRef.element?.useCaches = false

                // Opening outputStream connects and sends the request, so every request property
                // must be set before this line.
                DataOutputStream(connectionRef.element?.outputStream).write(postData)

                // An error HTTP status or a null stream throws here, routing control to the catch
                // and to logout.
                val bf = BufferedReader(InputStreamReader(connectionRef.element?.inputStream as InputStream, Charsets.UTF_8), 8 * 1024)
                val result = bf.use { it.readText() }

                val cognitoToken = CognitoToken(JSONObject("$result"))
                val calendar = Date()
                calendar.time = System.currentTimeMillis() + 3600 * 1000 // valid for 1 hour
                // Stored as absolute epoch milliseconds: with the clock at 1,000,000 ms, expiresIn
                // becomes 1,000,000 + 3,600,000 = 4,600,000.
                cognitoToken.expiresIn = calendar.time

                val all: List<CognitoToken> = SQLite.select().from(CognitoToken::class)
                    .queryList(FlowManager.getDatabaseForTable(CognitoToken::class.java))
               // Only the first row is updated, keeping its refresh token and other fields, and
               // that row rather than the parsed object reaches onSuccess.
               if (all.size > 0) {
                   // update existing token
                   val token = all[0]
                   token.accessToken = cognitoToken.accessToken
                   token.idToken = cognitoToken.idToken
                   token.expiresIn = cognitoToken.expiresIn

                   val database = FlowManager.getDatabaseForTable(CognitoToken::class.java)
                   FlowManager.getModelAdapter(CognitoToken::class.java).update(token, database)
                   // If onSuccess throws, the catch below runs too, so the listener also gets
                   // onError and the user is logged out.
                   listener.onSuccess(token)
               } else {
                   val database = FlowManager.getDatabaseForTable(CognitoToken::class.java)
                   FlowManager.getModelAdapter(CognitoToken::class.java).save(cognitoToken, database)
                   listener.onSuccess(cognitoToken)
               }

            } catch (e: Exception) {
                // refreshing failed: log the user out
                val logInformation = JSONObject()
                logInformation.put("path", "refresh token")
                // With a null message, org.json's put removes the key, so the event carries only
                // the path.
                logInformation.put("message", e.message)
                MoblyAnalytics.log("server error", logInformation)

                // onError is called before any of the cleanup below starts.
                listener.onError()

                // clear your stuff
                MoblyPrefHelper(MoblyApp.instance.appContext).preferences.edit().clear().apply()
                // delete db
                val moblyDB = FlowManager.getDatabase(MoblyDB::class.java)
                moblyDB.close()
                // Reset wipes every MoblyDB table, not only CognitoToken.
                FlowManager.getDatabase(MoblyDB::class.java).reset()

                // sign out amazon
                val userPool: CognitoUserPool = AWSHelper.getPool()
                userPool.currentUser.signOut()

                // go to splash screen
                val intent: Intent = Intent(MoblyApp.instance.appContext, SplashActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                MoblyApp.instance.appContext.startActivity(intent)
            } finally {
                // Runs on every exit; if openConnection failed, it acts on whatever the reference
                // held before, or on nothing if null.
                connectionRef.element?.disconnect()
            }
    }
}
