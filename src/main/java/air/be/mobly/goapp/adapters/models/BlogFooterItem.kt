/*
 * Footer row of a mixed list, identified only by returning TYPE_FOOTER.
 */
package air.be.mobly.goapp.adapters.models

class BlogFooterItem : ListItem() {
    override fun getItemType(): Int {
        return TYPE_FOOTER
    }
}
