/*
 * Subclasses supply the adapter and the query logic. CustomAutocomplete calls createAdapter once
 * when built and query on each non-empty edit.
 */
package air.be.mobly.goapp.viewUtils.autocomplete

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

/**
 * Fills the autocomplete popup: a RecyclerView with the subclass's adapter, queried with the
 * field's text; a picked row goes back to the autocomplete through dispatchClick.
 */
abstract class RecyclerViewPresenter<T>(val context: Context) {
    /**
     * Must be assigned before dispatchClick runs, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var autocomplete: CustomAutocomplete<T>

    protected abstract fun instantiateAdapter(): RecyclerView.Adapter<*>

    protected abstract fun onQuery(query: CharSequence?)

    /**
     * These internal wrappers let CustomAutocomplete reach the protected hooks without opening
     * them to other callers.
     */
    internal fun createAdapter(): RecyclerView.Adapter<*> = instantiateAdapter()

    internal fun query(query: CharSequence?) = onQuery(query)

    fun dispatchClick(item: T) {
        autocomplete.onItemClicked(item)
    }
}
