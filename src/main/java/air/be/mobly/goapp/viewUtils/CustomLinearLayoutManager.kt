/*
 * A LinearLayoutManager whose layout pass survives an adapter whose count changed without the
 * matching notify call, instead of taking the app down.
 */
package air.be.mobly.goapp.viewUtils

import android.content.Context
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * For lists whose data is swapped wholesale: a layout pass that meets a stale item count is
 * logged instead of crashing.
 */
class CustomLinearLayoutManager(context: Context) : LinearLayoutManager(context) {

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            Log.e("CustomLinearLayout", "Inconsistent item count", e)
        }
    }

    /**
     * With predictive item animations off, RecyclerView skips the pre-layout pass, which would
     * otherwise run against stale positions.
     */
    override fun supportsPredictiveItemAnimations(): Boolean {
        return false
    }
}
