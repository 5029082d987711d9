/*
 * An ItemTouchHelper callback that reorders the shared items list by horizontal drag and marks the
 * activity as changed. When a drag starts from IDLE, it records the row's position, enters
 * LONG_TOUCH_OR_SOMETHING_ELSE and schedules longTouchRunnable. Moving the row first cancels that
 * pending runnable and switches to DRAG. Any other action state, including release, removes the
 * runnable and resets to IDLE. onLongTouch moves to HANDLED_LONG_TOUCH and drops the pending
 * callback.
 */
package air.be.mobly.goapp.activities

import android.os.Handler
import android.view.ViewConfiguration
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import java.util.Collections

/**
 * Drag-to-reorder for the media of a post. Holding a row without moving it past the long-press
 * timeout is taken as a long touch (LongTouchRunnable) instead of a drag.
 */
class LongTouchHandler(private val activity: AddEditBlogPostActivity,
                       private val items: ArrayList<AddEditBlogPostActivity.Item>) : ItemTouchHelper.Callback() {

    var touchState = AddEditBlogPostActivity.ItemActionState.IDLE
    var lastViewHolderPosHandled: Int? = null

    private val handler = Handler()
    private val longTouchRunnable = LongTouchRunnable(this)
    /**
     * This is twice the system long-press timeout. For example, a 400 ms timeout gives an 800 ms
     * wait.
     */
    private val longTouchTimeout = ViewConfiguration.getLongPressTimeout() * 2L

    /**
     * Clearing the stored position and removing the runnable makes sure the long touch is handled
     * only once per hold.
     */
    fun onLongTouch(pos: Int) {
        touchState = AddEditBlogPostActivity.ItemActionState.HANDLED_LONG_TOUCH
        lastViewHolderPosHandled = null
        handler.removeCallbacks(longTouchRunnable)
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // Only dragging left and right is allowed. No swipe directions are given, so onSwiped
        // never needs to act.
        return makeMovementFlags(ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT, 0)
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        cancelLongTouch()
        val from = viewHolder.adapterPosition
        val to = target.adapterPosition
        // The list the adapter shows is swapped in place, and notifyItemMoved keeps the views in
        // step with it.
        Collections.swap(items, from, to)
        recyclerView.adapter?.notifyItemMoved(from, to)
        activity.hasChanges = true
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder != null) {
            // Scheduling happens only from IDLE, so a new selection during another state does not
            // post a second runnable.
            if (touchState == AddEditBlogPostActivity.ItemActionState.IDLE) {
                lastViewHolderPosHandled = viewHolder.adapterPosition
                touchState = AddEditBlogPostActivity.ItemActionState.LONG_TOUCH_OR_SOMETHING_ELSE
                handler.postDelayed(longTouchRunnable, longTouchTimeout)
            }
        } else {
            // Release and every non-drag state clear the pending long touch, so it cannot fire
            // after the finger lifts.
            handler.removeCallbacks(longTouchRunnable)
            touchState = AddEditBlogPostActivity.ItemActionState.IDLE
            lastViewHolderPosHandled = null
        }
    }

    /**
     * This acts only while a long touch is still pending, so an already handled long touch keeps
     * its state.
     */
    private fun cancelLongTouch() {
        if (touchState == AddEditBlogPostActivity.ItemActionState.LONG_TOUCH_OR_SOMETHING_ELSE) {
            handler.removeCallbacks(longTouchRunnable)
            lastViewHolderPosHandled = null
            touchState = AddEditBlogPostActivity.ItemActionState.DRAG
        }
    }
}
