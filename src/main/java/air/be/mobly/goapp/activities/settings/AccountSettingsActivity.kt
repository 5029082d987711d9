/*
 * Shows account settings for the first stored user: language, privacy and terms pages, password
 * change and account deletion. onCreate must load userFromDb before setupViews runs, because every
 * handler here reads that field. Choosing a language writes it to preferences, to the local User
 * row and to the remote user attributes, then restarts the app at HomeActivity. Deleting the
 * account calls the deactivate endpoint. Only on a successful response does it sign out of
 * Cognito, clear preferences, reset the database and restart at SplashActivity.
 */
package air.be.mobly.goapp.activities.settings

import air.be.mobly.goapp.MoblyAnalytics
import air.be.mobly.goapp.MoblyPrefHelper
import air.be.mobly.goapp.R
import air.be.mobly.goapp.activities.BaseActivity
import air.be.mobly.goapp.activities.HomeActivity
import air.be.mobly.goapp.activities.SplashActivity
import air.be.mobly.goapp.databinding.ActivityAccountSettingsBinding
import air.be.mobly.goapp.db.MoblyDB
import air.be.mobly.goapp.models.CognitoToken
import air.be.mobly.goapp.models.user.User
import air.be.mobly.goapp.models.user.UserAttributes
import air.be.mobly.goapp.models.user.UserUtils
import air.be.mobly.goapp.network.CustomCallback
import air.be.mobly.goapp.network.MoblyRestClient
import air.be.mobly.goapp.network.aws.AWSHelper
import air.be.mobly.goapp.viewUtils.dialog.MoblyDialogView
import android.content.Intent
import android.os.Bundle
import android.text.Html
import androidx.appcompat.app.AlertDialog
import com.dbflow5.StringUtils
import com.dbflow5.config.FlowManager
import com.dbflow5.query.SQLite
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AccountSettingsActivity : BaseActivity<ActivityAccountSettingsBinding>() {

    /**
     * Rebuilt each time the language dialog opens; the dialog's click index is looked up in this
     * array.
     */
    private lateinit var namesList: Array<String>
    /**
     * Assigned in onCreate from the first User row; setupViews, deleteUser and the language dialog
     * all depend on it.
     */
    private lateinit var userFromDb: User

    fun setupViews() {
        // A stored locale takes priority and is upper-cased to match the dialog codes, e.g. "nl"
        // shows as "NL". Otherwise the language code from preferences is shown.
        if(StringUtils.isNotNullOrEmpty(userFromDb.locale)) {
            activityDataBinding.tvLanguageLabel.text =
                    userFromDb.locale!!.toUpperCase()
        } else {
             activityDataBinding.tvLanguageLabel.text = prefHelper.userLanguageCode
        }
        activityDataBinding.containerLanguage.setOnClickListener{showLanguageDialog()}
        activityDataBinding.containerPrivacy.setOnClickListener {
            val intent = Intent(this@AccountSettingsActivity, SettingsPrivacyOrTermsActivity::class.java)
            // The same activity serves both pages: true selects privacy here, false selects terms
            // below.
            intent.putExtra("loadPrivacy", true)
            startActivity(intent)
        }
        activityDataBinding.containerTerms.setOnClickListener {
            val intent = Intent(this@AccountSettingsActivity, SettingsPrivacyOrTermsActivity::class.java)
            intent.putExtra("loadPrivacy", false)
            startActivity(intent)
        }
        activityDataBinding.containerChangePassword.setOnClickListener {
            startActivity(Intent(this@AccountSettingsActivity, ChangePassword::class.java))
        }
        activityDataBinding.containerDeleteAccount.setOnClickListener {
            showDeleteAccountDialog()
        }

    }

    fun showDeleteAccountDialog() {
        // The dialog is only shown when a transaction could be started.
        val transaction = supportFragmentManager?.beginTransaction()

        val alert = MoblyDialogView.newInstance(getString(R.string.account_delete_title),
                getString(R.string.account_delete_info),
                10)
        // Deletion runs only when the dialog reports the delete click; dismissing it leaves the
        // account as is.
        alert.setOnClickCallback(object : MoblyDialogView.OnClickCallback {
            override fun onDeleteAccountClicked() {
                deleteUser()
            }
        })
        if (transaction != null) {
            alert.show(transaction, "dialog")
        }

    }

    fun deleteUser() {
        MoblyAnalytics.log("deactivate account", null)
        showLoading()
        val moblyClient = MoblyRestClient.instance
        // Loading is hidden on both the response and the failure paths, so the spinner never stays
        // up after the call ends.
        moblyClient.deactivateUser(userFromDb.id, object : Callback<Void> {
            override fun onResponse(call: Call<Void>, response: Response<Void>) {
                hideLoading()
                // A non-successful response only hides loading; the session, preferences and local
                // data stay intact.
                if (response.isSuccessful) {
                    val cognitoUserPool = AWSHelper.getPool()
                    cognitoUserPool.currentUser.signOut()
                    // User pref
                    MoblyPrefHelper(applicationContext).preferences.edit()
                            .clear()
                            .apply()

                    // Database
                    FlowManager.getDatabase(MoblyDB::class.java).close()
                    // The database is closed and then reset, so the next launch starts with empty
                    // tables, just as preferences were emptied above.
                    FlowManager.getDatabase(MoblyDB::class.java).reset()

                    // SplashActivity is started and the whole task finished, so no screen holding
                    // the removed user's data stays on the back stack.
                    this@AccountSettingsActivity.startActivity(Intent(this@AccountSettingsActivity, SplashActivity::class.java))
                    this@AccountSettingsActivity.finishAffinity()
                }
            }

            override fun onFailure(call: Call<Void>, t: Throwable) {
                hideLoading()
            }
        })
    }

    fun showLanguageDialog() {
        val builder = AlertDialog.Builder(this, R.style.AlertDialogTheme)
        builder.setTitle(Html.fromHtml("<font color='#00ACC2'>Choose language</font>"))
        namesList = arrayOf("NL", "FR")

        builder.setItems(namesList) { _, which ->
            activityDataBinding.tvLanguageLabel.text = namesList[which]
            prefHelper.userLanguageCode = namesList[which]
            userFromDb.locale = namesList[which].toLowerCase()
            val databaseForTable = FlowManager.getDatabaseForTable(User::class.java)
            // The locale is saved locally first, so it persists regardless of the outcome of the
            // asynchronous remote update.
            FlowManager.getModelAdapter(User::class.java).save(userFromDb, databaseForTable)
            updateUser(userFromDb)
            // HomeActivity is started and the task cleared so the screens are rebuilt under the
            // chosen language.
            startActivity(Intent(this@AccountSettingsActivity, HomeActivity::class.java))
            finishAffinity()
        }

        builder.create().show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_account_settings)
        setToolbarBackgroundColor(R.color.light_grey)

        setToolbarTitle(getString(R.string.account_title))
        MoblyAnalytics.log("visit account settings screen", null)

        // Takes the first row of the User table, so at least one stored User is expected here.
        userFromDb = SQLite.select()
            .from(User::class)
            .queryList(FlowManager.getDatabaseForTable(User::class.java))[0]

        setupViews()
    }

    fun updateUser(activeUser: User) {
        // The request body carries only the user's locale.
        val body = UserUtils.createUpdateJsonFromUserOnlyWithLocale(activeUser)
        val tokens = SQLite.select()
            .from(CognitoToken::class)
            .queryList(FlowManager.getDatabaseForTable(CognitoToken::class.java))

        // The remote update is sent only when a Cognito token is stored, using the first token's
        // access token; otherwise only the local change remains.
        if (tokens.isNotEmpty()) {
            val accessToken = tokens[0].accessToken
            val moblyClient = MoblyRestClient(2)
            moblyClient.updateCognitoUserDetails(accessToken, body, object : CustomCallback<UserAttributes> {
                override fun onUnauthorized() {

                }

                override fun onSuccess(responseBody: UserAttributes) {

                }

                override fun onFailed(throwable: Throwable) {

                }
            })

        }
    }


}
