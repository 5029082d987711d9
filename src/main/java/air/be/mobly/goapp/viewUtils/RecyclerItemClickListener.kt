/*
 * Callback that takes the position of a clicked list item.
 */
package air.be.mobly.goapp.viewUtils

interface RecyclerItemClickListener {
    fun onItemClick(position: Int)
}
