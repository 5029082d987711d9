/*
 * ViewPager otherwise fills the height it is given. Here the stored page is measured first, and
 * its height is passed on as an exact spec.
 */
package air.be.mobly.goapp.viewUtils

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * A ViewPager as tall as its current page (the adapter hands the page in from setPrimaryItem).
 */
class WrapContentHeightViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {
    /**
     * Null until a page is handed in; until then the pager measures like a normal ViewPager.
     */
    private var currentView: View? = null

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var heightSpec = heightMeasureSpec
        val view = currentView
        if (view != null) {
            // An unspecified height lets the page report its natural height at the pager's width.
            view.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
            heightSpec = MeasureSpec.makeMeasureSpec(view.measuredHeight, MeasureSpec.EXACTLY)
        }
        // Without a page, the original height spec passes through unchanged.
        super.onMeasure(widthMeasureSpec, heightSpec)
    }

    fun measureCurrentView(view: View?) {
        currentView = view
        // requestLayout runs onMeasure again, so the pager's height follows each page switch.
        requestLayout()
    }
}
