/*
 * Receives the index of a tapped bar and its View.
 */
package air.be.mobly.goapp.viewUtils.chart

import android.view.View

interface OnBarClickedListener {
    fun onBarClicked(index: Int, view: View)
}
