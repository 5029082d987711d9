/*
 * Receives events from the autocomplete popup: a picked item with the field's text, and the popup
 * being shown or hidden.
 */
package air.be.mobly.goapp.viewUtils.autocomplete

import android.text.Editable

interface AutocompleteCallback<T> {
    /** Returns true when the click was handled and the popup may close. */
    fun onPopupItemClicked(editable: Editable, item: T): Boolean

    fun onPopupVisibilityChanged(shown: Boolean)
}
