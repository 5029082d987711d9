/*
 * Event carrying a list of blog posts, which may be null.
 */
package air.be.mobly.goapp.events

import air.be.mobly.goapp.models.BlogPostModel

class BlogPostEvent(var blogList: List<BlogPostModel>?)
