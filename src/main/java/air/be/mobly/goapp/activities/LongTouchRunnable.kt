/*
 * When run, it calls handler.onLongTouch for the last handled position, but only if one is
 * recorded and the touch state is still LONG_TOUCH_OR_SOMETHING_ELSE.
 */
package air.be.mobly.goapp.activities

class LongTouchRunnable(private val handler: LongTouchHandler) : Runnable {
    override fun run() {
        if (handler.lastViewHolderPosHandled != null && handler.touchState === AddEditBlogPostActivity.ItemActionState.LONG_TOUCH_OR_SOMETHING_ELSE) {
            val posHandled = handler.lastViewHolderPosHandled!!
            handler.onLongTouch(posHandled)
        }
    }
}
