/*
 * Shows the privacy policy and the terms, fetched from the server, as one HTML page, and lets the
 * user accept both through two checkboxes. onCreate sets up the checkboxes, shows loading and
 * calls fetchPolicyPages. That method requests the terms only after the privacy page arrives, and
 * renders only once both pages are in. The checkbox listeners copy their state into privacyChecked
 * and termsChecked, which onAcceptPrivacyClick reads. When both are set, it returns the privacy
 * page version as the "version" extra with RESULT_OK. Otherwise it shakes whichever box is
 * unchecked.
 */
package air.be.mobly.goapp.activities.onboarding

import air.be.mobly.goapp.R
import air.be.mobly.goapp.activities.BaseActivity
import air.be.mobly.goapp.databinding.ActivityPrivacyBinding
import air.be.mobly.goapp.models.StaticPage
import air.be.mobly.goapp.network.CustomCallback
import air.be.mobly.goapp.network.MoblyRestClient

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.animation.AnimationUtils

class PrivacyPolicyActivity : BaseActivity<ActivityPrivacyBinding>() {

    /**
     * These flags are changed only by the checkbox listeners and are read by onAcceptPrivacyClick.
     */
    private var privacyChecked = false
    private var termsChecked = false
    /**
     * Stays empty if the privacy request never succeeds, so accepting then returns an empty
     * version.
     */
    private var version = ""

    /**
     * Both pages are assigned only in the fetch callbacks, and showCombinedPolicy runs only after
     * both have been set.
     */
    lateinit var privacyPage: StaticPage
    lateinit var termsPage: StaticPage

    private fun showCombinedPolicy()
    {
        val builder = StringBuilder()
        builder.append(privacyPage.formattedHTML())

        // The spacer is added only when the privacy HTML is non-empty; otherwise the terms appear
        // alone.
        if (builder.isNotEmpty()) {
            builder.append("<br/><br/><br/>")
        }

        builder.append(termsPage.formattedHTML())

        // Removes all line breaks, so "a\r\nb\nc" becomes "abc".
        val html = builder.toString().replace("\r\n", "").replace("\n", "")

        // With a null base URL, relative links in the HTML are not resolved against any site.
        activityDataBinding.webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
    }

    private fun fetchPolicyPages() {

        // The two requests are nested, so a failure of either hides loading and leaves the WebView
        // blank. onUnauthorized does nothing in either callback, so in that case the loading
        // indicator stays visible.
        MoblyRestClient.getInstance().getPrivacyPolicy(object : CustomCallback<StaticPage> {

            override fun onSuccess(responseBody: StaticPage) {
                privacyPage = responseBody
                version = responseBody.version

                MoblyRestClient.getInstance().getTerms(object : CustomCallback<StaticPage> {

                    override fun onSuccess(responseBody: StaticPage) {
                        termsPage = responseBody
                        showCombinedPolicy()
                        hideLoading()
                    }

                    override fun onUnauthorized() {

                    }

                    override fun onFailed(throwable: Throwable) {
                        hideLoading()
                    }
                })
            }

            override fun onUnauthorized() {

            }

            override fun onFailed(throwable: Throwable) {
                hideLoading()
            }
        })
    }

    private fun setupCheckboxes() {
        // Both boxes start unchecked. The listeners are attached later, so this does not change
        // the flags, which are already false.
        activityDataBinding.chkTerms.isChecked = false
        activityDataBinding.chkPrivacy.isChecked = false

        // Privacy policy checkbox text with link to the online policy
        val spanPrivacy = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Cancels the checkbox's pending click, so tapping the link does not also toggle
                // the box.
                widget.cancelPendingInputEvents()
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.url_privacy)))
                startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Draws the link text white and underlined on the checkbox label.
                ds.color = resources.getColor(R.color.white)
                ds.isUnderlineText = true
            }

        }

        val spannablePrivacy = SpannableString(getString(R.string.privacy_second))
        // The clickable span covers the whole second string, so all of it acts as the link.
        spannablePrivacy.setSpan(spanPrivacy, 0, spannablePrivacy.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        val formatPrivacy = getString(R.string.privacy_first) + " ^1"
        val textPrivacy = TextUtils.expandTemplate(formatPrivacy, spannablePrivacy)

        activityDataBinding.chkPrivacy.text = textPrivacy
        // LinkMovementMethod is what delivers taps to the ClickableSpan; without it the link text
        // is not clickable.
        activityDataBinding.chkPrivacy.movementMethod = LinkMovementMethod.getInstance()


        // Terms and conditions checkbox text with link to the online terms
        val spanTerms = object : ClickableSpan() {
            override fun onClick(widget: View) {
                widget.cancelPendingInputEvents()
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.url_terms)))
                startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = resources.getColor(R.color.white)
                ds.isUnderlineText = true
            }

        }

        val spannableTerms = SpannableString(getString(R.string.terms_second))
        spannableTerms.setSpan(spanTerms, 0, spannableTerms.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        val formatTerms = getString(R.string.terms_first) + " ^1"
        val textTerms = TextUtils.expandTemplate(formatTerms, spannableTerms)

        activityDataBinding.chkTerms.text = textTerms
        activityDataBinding.chkTerms.movementMethod = LinkMovementMethod.getInstance()

        activityDataBinding.chkPrivacy.setOnCheckedChangeListener { _, isChecked ->
            privacyChecked = isChecked
            // update clickable span color under API 26
            if (Build.VERSION.SDK_INT < 26) {
                activityDataBinding.chkPrivacy.jumpDrawablesToCurrentState()
            }
        }
        activityDataBinding.chkTerms.setOnCheckedChangeListener { _, isChecked ->
            termsChecked = isChecked
            // update clickable span color under API 26
            if (Build.VERSION.SDK_INT < 26) {
                activityDataBinding.chkTerms.jumpDrawablesToCurrentState()
            }
        }
    }

    fun onAcceptPrivacyClick(view: View) {
        // Both flags must be true. They follow the checkbox state, not whether the policy pages
        // loaded.
        if (privacyChecked && termsChecked) {
            val data = Intent()
            data.putExtra("version", version)
            setResult(Activity.RESULT_OK, data)
            finish()
        } else {
            // Load the shake animation
            val shake = AnimationUtils.loadAnimation(applicationContext, R.anim.shake)

            // If only privacy is checked, the terms box shakes. If only terms is checked, the
            // privacy box shakes. If neither is checked, both shake.
            if (privacyChecked) {
                // Start animation
                activityDataBinding.chkTerms.startAnimation(shake)
            } else if (termsChecked) {
                // Start animation
                activityDataBinding.chkPrivacy.startAnimation(shake)
            } else {
                // Start animation
                activityDataBinding.chkTerms.startAnimation(shake)
                activityDataBinding.chkPrivacy.startAnimation(shake)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_privacy)
        setToolbarTitle(getString(R.string.register_register))

        setupCheckboxes()

        showLoading()
        fetchPolicyPages()

        // The click handler is set in code, so acceptance always goes through
        // onAcceptPrivacyClick.
        activityDataBinding.btnAccept.setOnClickListener { view ->
            onAcceptPrivacyClick(view)
        }
    }
}
