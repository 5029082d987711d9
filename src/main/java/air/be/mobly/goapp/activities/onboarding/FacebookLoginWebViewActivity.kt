/*
 * Runs a Facebook sign-in inside a WebView and hands the resulting authorization code back to the
 * calling activity. onCreate builds the authorize URL from string resources, then setupWebView
 * clears stored web state, installs the clients and loads that URL. The WebViewClient checks each
 * navigation. When a URL starts with the configured redirect prefix and contains a code, the code
 * is returned as the "fbCode" extra with RESULT_OK and the activity finishes. An error_description
 * on such a URL is shown in a dialog instead.
 */
package air.be.mobly.goapp.activities.onboarding

import air.be.mobly.goapp.R
import air.be.mobly.goapp.activities.BaseActivity
import air.be.mobly.goapp.databinding.ActivityFacebookWebViewBinding
import air.be.mobly.goapp.viewUtils.dialog.MoblyDialogView

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.webkit.CookieManager
import android.webkit.HttpAuthHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

class FacebookLoginWebViewActivity : BaseActivity<ActivityFacebookWebViewBinding>() {
    
    /**
     * Assigned in onCreate just before setupWebView reads it; reading it earlier throws because it
     * is lateinit.
     */
    lateinit var urlToLoad: String

    private fun setupWebView() {
        activityDataBinding.webView.settings.javaScriptEnabled = true

        // Cache, history and cookies are cleared before the first load, so no cookies from an
        // earlier visit are sent with the sign-in pages.
        activityDataBinding.webView.clearCache(true)
        activityDataBinding.webView.clearHistory()
        CookieManager.getInstance().removeAllCookies(null)
        CookieManager.getInstance().flush()
        
        activityDataBinding.webView.webChromeClient = WebChromeClient()
        activityDataBinding.webView.webViewClient = object : WebViewClient() {

                // onPageStarted and onPageFinished together show the loading indicator while each
                // page loads and hide it when that page is done.
                override fun onPageFinished(view: WebView?, url: String?) {
                    hideLoading()
                    super.onPageFinished(view, url)
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    showLoading()
                    super.onPageStarted(view, url, favicon)
                }

                override fun onReceivedHttpAuthRequest(view: WebView,
                                                       handler: HttpAuthHandler,
                                                       host: String,
                                                       realm: String) {
                    super.onReceivedHttpAuthRequest(view, handler, host, realm)
                }

                override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse?
                {
                    Log.d("URL", request?.url.toString())
                    return super.shouldInterceptRequest(view, request)
                }

                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    // Only URLs under the redirect prefix are inspected. For example,
                    // "<prefix>?code=abc&state=en" yields the code "abc".
                    if (url.startsWith(getString(air.be.mobly.goapp.R.string.facebook_login_prod_url))) {
                        val uri = Uri.parse(url)

                        // This is a substring test on the whole URL, not a check of parameter
                        // names.
                        if (url.contains("code")) {
                            // Stopping the load keeps the WebView from rendering the redirect
                            // target while the activity finishes with the code.
                            view.stopLoading()
                            val code = uri.getQueryParameter("code")
                            val data = Intent()
                            data.putExtra("fbCode", code)
                            setResult(Activity.RESULT_OK, data)
                            finish()

                        } else if (url.contains("error_description")) {
                            val errorMessage = uri.getQueryParameter("error_description")
                            if (!errorMessage!!.isEmpty()) {
                                MoblyDialogView.newInstance(getString(air.be.mobly.goapp.R.string.error_error),
                                    errorMessage, 0).show(supportFragmentManager.beginTransaction(), "dialog")
                            } else {
                                view.loadUrl(url)
                            }
                        } else {
                            view.loadUrl(url)
                        }
                    } else {
                        view.loadUrl(url)
                    }
                    return false
                }
            }
        activityDataBinding.webView.loadUrl(urlToLoad)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_facebook_web_view)
        setToolbarTitle(getString(R.string.signin_signin))

        // Produces
        // "<authorize>?redirect_uri=<redirect>&response_type=code&client_id=<id>&identity_provider=Facebook&state=en".
        // The resource values are concatenated as they are, without URL encoding.
        urlToLoad = (getString(R.string.login_authorize_url) +
                "?redirect_uri=" + getString(R.string.login_redirect_url_production) +
                "&response_type=code" +
                "&client_id=" + getString(R.string.cognito_production_client_id) +
                "&identity_provider=Facebook"+
                "&state=en")

        setupWebView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Destroying the WebView here releases it together with the activity.
        activityDataBinding.webView.destroy()
    }

}
