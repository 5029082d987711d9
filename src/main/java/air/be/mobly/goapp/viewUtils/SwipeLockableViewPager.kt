/*
 * A ViewPager that can lock out finger swipes while setCurrentItem still changes pages.
 */
package air.be.mobly.goapp.viewUtils

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * A ViewPager that is paged by code (arrow buttons) while finger swiping is locked.
 */
class SwipeLockableViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {
    /**
     * Starts locked; set it to false to allow swiping again.
     */
    var swipeLocked = true

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // While locked, the pager neither intercepts nor handles touches, so they stay with the
        // page's own views.
        return !swipeLocked && super.onInterceptTouchEvent(ev)
    }

    /**
     * performClick is not needed here, since touches never turn into clicks on the pager itself.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return !swipeLocked && super.onTouchEvent(ev)
    }
}
