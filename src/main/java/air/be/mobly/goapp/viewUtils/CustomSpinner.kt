/*
 * The platform Spinner stays silent when setSelection picks the current item. Here both
 * setSelection overloads compare the new position with the current one and, when they match, call
 * the stored listener themselves.
 */
package air.be.mobly.goapp.viewUtils

import android.content.Context
import android.util.AttributeSet
import android.widget.AdapterView
import androidx.appcompat.widget.AppCompatSpinner

/**
 * A Spinner that also tells its listener when the already selected item is picked again.
 */
class CustomSpinner(context: Context, attrs: AttributeSet?) : AppCompatSpinner(context, attrs) {
    /**
     * A second reference to the listener, because the one the Spinner keeps isn't readable in a
     * form the unchanged case can call directly.
     */
    private var listener: AdapterView.OnItemSelectedListener? = null

    fun setOnItemSelectedEvenIfUnchangedListener(listener: AdapterView.OnItemSelectedListener?) {
        this.listener = listener
        // Also registered as the normal listener, so changed selections still arrive through the
        // Spinner's own path and only unchanged ones go through notifyUnchanged.
        onItemSelectedListener = listener
    }

    override fun setSelection(position: Int) {
        // Compared before super, since super updates selectedItemPosition. With item 2 selected,
        // setSelection(2) is reported here once; setSelection(3) is reported by the Spinner
        // itself.
        val unchanged = position == selectedItemPosition
        super.setSelection(position)
        if (unchanged) notifyUnchanged(position)
    }

    override fun setSelection(position: Int, animate: Boolean) {
        val unchanged = position == selectedItemPosition
        super.setSelection(position, animate)
        if (unchanged) notifyUnchanged(position)
    }

    private fun notifyUnchanged(position: Int) {
        // Reports the current selected view and id, which for an unchanged pick are those of the
        // position passed in.
        listener?.onItemSelected(this, selectedView, position, selectedItemId)
    }
}
