/*
 * Exchanges a refresh token for new Cognito tokens over a form-encoded HTTPS POST, then resumes
 * the caller's work. A parsed response gets an absolute expiry and is merged into the stored
 * CognitoToken row. After that, client.initRestClient(0) and the optional runnable run, in that
 * order. Any exception instead logs an analytics event carrying tag and logs the user out
 * completely. The connection is kept in the shared connectionRef and disconnected in finally.
 */
package air.be.mobly.goapp.network

import air.be.mobly.goapp.MoblyAnalytics
import air.be.mobly.goapp.MoblyApp
import air.be.mobly.goapp.MoblyPrefHelper
import air.be.mobly.goapp.R
import air.be.mobly.goapp.activities.SplashActivity
import air.be.mobly.goapp.db.MoblyDB
import air.be.mobly.goapp.models.CognitoToken
import air.be.mobly.goapp.network.aws.AWSHelper

import android.content.Intent
import android.util.Log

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

/**
 * connectionRef is assigned inside run, so whoever passed it in can reach the live connection;
 * runnable may be null.
 */
class RefreshTokenRestartTask(
    private val refreshToken: String,
    private val connectionRef: Ref.ObjectRef<HttpsURLConnection?>,
    private val client: MoblyRestClient,
    private val runnable: Runnable?,
    private val tag: String

) : Runnable {
    override fun run() {

        try {
            val clientId = MoblyApp.instance.getString(R.string.cognito_production_client_id)
            val params = "grant_type=refresh_token&client_id=$clientId&refresh_token=$refreshToken"

            val postData: ByteArray = params.toByteArray(charset = Charsets.UTF_8)

            val url = URL(MoblyApp.instance.getString(R.string.auth_token_url))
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

            // Opening outputStream connects and sends the request, so all request properties must
            // be set before this line.
            DataOutputStream(connectionRef.element?.outputStream).write(postData)

            // An error HTTP status makes inputStream throw, sending control to the catch and thus
            // to logout.
            val bf = BufferedReader(InputStreamReader(connectionRef.element?.inputStream as InputStream, Charsets.UTF_8), 8 * 1024)
            val result = bf.use { it.readText() }

            val cognitoToken = CognitoToken(JSONObject("$result"))
            val calendar = Date()
            // expiresIn is an absolute epoch-millisecond time: with the clock at 1,000,000 ms it
            // becomes 1,000,000 + 3,600,000 = 4,600,000.
            calendar.time = System.currentTimeMillis() + 3600 * 1000 // valid for 1 hour
            cognitoToken.expiresIn = calendar.time

            val all: List<CognitoToken> = SQLite.select().from(
                CognitoToken::class)
                .queryList(FlowManager.getDatabaseForTable(CognitoToken::class.java))
            // Only the first row changes, and only its access token, id token and expiry; its
            // refresh token is kept.
            if (all.size > 0) {
                // update existing token
                val token = all[0]
                token.accessToken = cognitoToken.accessToken
                token.idToken = cognitoToken.idToken
                token.expiresIn = cognitoToken.expiresIn

                val database = FlowManager.getDatabaseForTable(CognitoToken::class.java)
                FlowManager.getModelAdapter(CognitoToken::class.java).update(token, database)
            } else {
                val database = FlowManager.getDatabaseForTable(CognitoToken::class.java)
                FlowManager.getModelAdapter(CognitoToken::class.java).save(cognitoToken, database)
            }

            // Reached only after the token is persisted, and the runnable runs on this thread once
            // initRestClient(0) returns.
            client.initRestClient(0)
            runnable?.run()

        } catch (e: Exception) {
            // refreshing failed: log the user out
            Log.e("REFRESH", e.message.toString())
            val logInformation = JSONObject()
            logInformation.put("path", "refresh token $tag")
            // A null message is written as the text SR null.
            logInformation.put("message", "SR "+e.message)
            MoblyAnalytics.log("server error", logInformation)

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
            val intent: Intent =
                Intent(MoblyApp.instance.appContext, SplashActivity::class.java)
            // NEW_TASK is required when starting an activity from the application context;
            // CLEAR_TOP removes activities above an existing SplashActivity.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            MoblyApp.instance.appContext.startActivity(intent)

        } finally {
            // If openConnection failed, this acts on whatever the reference held before, or on
            // nothing when it was null.
            connectionRef.element?.disconnect()
        }
    }
}
