/*
 * Shows either the privacy policy or the terms in a web view, chosen by the boolean "loadPrivacy"
 * intent extra. onCreate reads the flag, shows the loading indicator, sets the title and starts
 * exactly one fetch. On success, the callback stores the page, renders it through showPageContent
 * and hides the loading indicator. On failure, it only hides the indicator.
 */
package air.be.mobly.goapp.activities.settings

import air.be.mobly.goapp.R
import air.be.mobly.goapp.activities.BaseActivity
import air.be.mobly.goapp.databinding.ActivitySettingsPrivacyTermsBinding
import air.be.mobly.goapp.models.StaticPage
import air.be.mobly.goapp.network.CustomCallback
import air.be.mobly.goapp.network.MoblyRestClient
import android.os.Bundle

/**
 * This activity serves as a WebView for the Privacy and Terms pages.
 *
 */
class SettingsPrivacyOrTermsActivity : BaseActivity<ActivitySettingsPrivacyTermsBinding>() {    //Whether the content should be privacy or terms
    /**
     * Selects which lateinit page showPageContent reads. Only the matching page is fetched, so the
     * other one stays uninitialized.
     */
    var loadPrivacy: Boolean = false

    //Page content
    lateinit var privacyPage: StaticPage
    lateinit var termsPage: StaticPage

    /**
     * Will attempt to print the HTML formatted content onto the web view of the screen
     */
    private fun showPageContent() {
        val htmlBuilder = StringBuilder()
        if (loadPrivacy) {
            htmlBuilder.append(privacyPage.formattedHTMLWithoutTitle())
        } else {
            htmlBuilder.append(termsPage.formattedHTMLWithoutTitle())
        }

        val htmlDoc = htmlBuilder.toString()
        // "\r\n" is replaced before a lone "\n", so a CRLF pair becomes one <br> rather than a
        // leftover "\r" followed by <br>.
        val data = htmlDoc.replace("\r\n", "<br>")
            .replace("\n", "<br>")
        activityDataBinding.webView.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null)
    }

    private fun fetchPrivacyPolicy() {
        MoblyRestClient.getInstance().getPrivacyPolicy(object : CustomCallback<StaticPage> {
            override fun onFailed(throwable: Throwable) {
                hideLoading()
            }

            override fun onSuccess(responseBody: StaticPage) {
                // Must be assigned before showPageContent, which reads this lateinit field.
                privacyPage = responseBody
                showPageContent()
                hideLoading()
            }

            override fun onUnauthorized() {}
        })
    }

    private fun fetchTerms() {
        MoblyRestClient.getInstance().getTerms(object : CustomCallback<StaticPage> {
            override fun onFailed(throwable: Throwable) {
                hideLoading()
            }

            override fun onSuccess(responseBody: StaticPage) {
                termsPage = responseBody
                showPageContent()
                hideLoading()
            }

            override fun onUnauthorized() {}
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_settings_privacy_terms)

        // The intent must carry extras, or the !! throws. If the extras exist but lack the key,
        // getBoolean returns false and the terms are shown.
        loadPrivacy = intent.extras?.getBoolean("loadPrivacy")!!
        showLoading()
        if (loadPrivacy) {
            setToolbarTitle(getString(R.string.account_privacy))
            //Get privacy
            fetchPrivacyPolicy()
        } else {
            setToolbarTitle(getString(R.string.account_terms))
            //Get terms
            fetchTerms()
        }
    }
}
