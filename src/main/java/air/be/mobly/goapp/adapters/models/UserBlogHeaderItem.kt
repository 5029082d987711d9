/*
 * Header row of a blog list, identified only by returning TYPE_HEADER.
 */
package air.be.mobly.goapp.adapters.models

class UserBlogHeaderItem : ListItem() {
    override fun getItemType(): Int {
        return TYPE_HEADER
    }
}
