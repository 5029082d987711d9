/*
 * Base for rows in mixed lists; each subclass returns one of these type codes.
 */
package air.be.mobly.goapp.adapters.models

abstract class ListItem {
    companion object {
        val TYPE_HEADER = 0
        var TYPE_ITEM = 1
            private set
        var TYPE_FOOTER = 2
            private set
    }

    abstract fun getItemType(): Int
}
