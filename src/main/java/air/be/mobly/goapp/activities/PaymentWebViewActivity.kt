/*
 * Shows the payment page in a WebView that is added to the layout root in code and fills it. The
 * WebView's client shows the loading indicator from page start to page finish. It catches any
 * navigation whose URL begins with RETURN_URL and hands it to onPaymentReturn, which sets the
 * result and finishes. A missing URL and both back paths finish with RESULT_CANCELED.
 */
package air.be.mobly.goapp.activities

import air.be.mobly.goapp.R
import air.be.mobly.goapp.databinding.ActivityPaymentWebViewBinding
import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout

/**
 * Opens the order's payment page ("paymentUrl") and finishes when the page sends the app back to
 * the order's return URL: RESULT_OK when the return says it is paid, RESULT_CANCELED on any other
 * return or when the user leaves with back.
 */
class PaymentWebViewActivity : BaseActivity<ActivityPaymentWebViewBinding>() {
    lateinit var webView: WebView
    var fromAbroad = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payment_web_view)
        setToolbarTitle(getString(R.string.general_pay))
        fromAbroad = intent.getBooleanExtra("fromAbroad", false)

        webView = WebView(this)
        (activityDataBinding.root as ViewGroup).addView(webView, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                showLoading()
                super.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                hideLoading()
                super.onPageFinished(view, url)
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // This is a prefix match, so query parameters after the return URL still match.
                // Returning true keeps the WebView from loading the app's own scheme.
                if (url.startsWith(RETURN_URL)) {
                    view.stopLoading()
                    onPaymentReturn(Uri.parse(url))
                    return true
                }
                return false
            }
        }

        val paymentUrl = intent.getStringExtra("paymentUrl")
        // A null or empty URL ends the screen at once, so no blank WebView is left open.
        if (paymentUrl.isNullOrEmpty()) {
            setResult(Activity.RESULT_CANCELED)
            finish()
            return
        }
        webView.loadUrl(paymentUrl)
    }

    fun onPaymentReturn(uri: Uri) {
        val status = uri.getQueryParameter("status")
        // Case is ignored. For example, "?status=PAID" gives RESULT_OK, while "?status=failed" or
        // no status at all gives RESULT_CANCELED, because a null String never equals a non-null
        // one.
        val paid = status.equals("success", true) || status.equals("paid", true)
        setResult(if (paid) Activity.RESULT_OK else Activity.RESULT_CANCELED)
        finish()
    }

    /**
     * The View-based back routes to the system back, so both paths set RESULT_CANCELED.
     */
    override fun onBackPressed(view: View) {
        onBackPressed()
    }

    override fun onBackPressed() {
        // The result has to be set before super, because super finishes the activity.
        setResult(Activity.RESULT_CANCELED)
        super.onBackPressed()
    }

    companion object {
        // The return URL the app gives each order (OrderEARequestModel.redirectUrl).
        const val RETURN_URL = "sampleapp://payment-return"
    }
}
