/*
 * Forwards the blog post request result as a sticky BlogPostEvent, so later subscribers still
 * receive it. A failure posts a null list, and an unauthorized response posts nothing.
 */
package air.be.mobly.goapp.activities

import air.be.mobly.goapp.events.BlogPostEvent
import air.be.mobly.goapp.models.BlogPostModel
import air.be.mobly.goapp.network.CustomCallback

import org.greenrobot.eventbus.EventBus

class BlogPostsCallback : CustomCallback<List<BlogPostModel>> {
  override fun onSuccess(responseBody: List<BlogPostModel>) {
    EventBus.getDefault().postSticky(BlogPostEvent(responseBody))
  }

  override fun onUnauthorized() {

  }

  override fun onFailed(throwable: Throwable) {
    EventBus.getDefault().postSticky(BlogPostEvent(null))
  }
}
