/*
 * Preview screen that shows either an embedded video or an image, depending on the launching
 * intent's extras. With a videoId extra, the web view is shown, the image view is hidden, and an
 * inline iframe player page is loaded. Otherwise Glide loads an image link into the image view,
 * taken from url or, when that is null or empty, from urlMedium.
 */
package air.be.mobly.goapp.activities

import air.be.mobly.goapp.R
import air.be.mobly.goapp.databinding.ActivityImagePreviewBinding

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebViewClient

import com.bumptech.glide.Glide
import com.dbflow5.StringUtils

class ImagePreviewActivity : BaseActivity<ActivityImagePreviewBinding>() {

  fun loadVimeoVideo(videoId: String?) {

    // Switches the visible view explicitly, because the layout holds both the web view and the
    // image view.
    activityDataBinding.webView.visibility = View.VISIBLE
    activityDataBinding.expandedImage.visibility = View.GONE
        activityDataBinding.webView.setInitialScale(1);
        activityDataBinding.webView.webChromeClient = WebChromeClient()
        activityDataBinding.webView.settings.allowFileAccess = true
        activityDataBinding.webView.settings.pluginState = WebSettings.PluginState.ON
        activityDataBinding.webView.webViewClient = WebViewClient()
        activityDataBinding.webView.settings.javaScriptEnabled = true
        activityDataBinding.webView.settings.loadWithOverviewMode = true
        activityDataBinding.webView.settings.useWideViewPort = true
        // Embedded Vimeo player filling the whole web view
        val frameV = "<iframe src=\"https://player.valrebex.com/video/${Uri.encode(videoId)}?playsinline=0\" " +
            "frameborder=\"0\" webkitallowfullscreen mozallowfullscreen allowfullscreen style=\"position:absolute;top:0;left:0;width:100%;height:100%;\"></iframe>"
        // The page is passed as inline data rather than a URL. The id is passed through Uri.encode
        // so characters such as quotes or slashes cannot break out of the src attribute.
        activityDataBinding.webView.loadData(frameV, "text/html", "utf-8");
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_image_preview)
    setToolbarTitle(resources.getString(R.string.newsfeed_title))
    setToolbarBackgroundColor(R.color.white)
    if (intent.hasExtra("videoId")) {
      loadVimeoVideo(intent.extras?.getString("videoId"))
    } else {
      var imageLink: String? = intent.extras?.getString("url")
      // An empty url counts like a missing one. If urlMedium is also absent, imageLink stays null
      // and Glide receives null.
      if (StringUtils.isNullOrEmpty(imageLink)){
        imageLink = intent.extras?.getString("urlMedium")
      }

      Glide.with(this)
          .load(
              imageLink
          )
          .into(activityDataBinding.expandedImage)

    }
  }
}
