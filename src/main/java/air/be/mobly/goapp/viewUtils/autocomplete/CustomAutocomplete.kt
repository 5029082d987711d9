/*
 * Owns the popup and the text watcher. The staged builders guarantee a presenter before build.
 * Text changes go to RecyclerViewPresenter.query or close the popup, and the presenter's adapter
 * lives in the popup's RecyclerView. A click comes back through the presenter into onItemClicked,
 * which asks the callback whether to close. The presenter's autocomplete property is not set by
 * build, so the caller must assign it before any row can dispatch a click.
 */
package air.be.mobly.goapp.viewUtils.autocomplete

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.ViewGroup
import android.widget.EditText
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A suggestion popup under an EditText: each edit queries the presenter, which shows the popup
 * with its results; a picked row goes to the callback.
 */
class CustomAutocomplete<T> private constructor(
    private val source: EditText,
    elevation: Float,
    private val presenter: RecyclerViewPresenter<T>,
    private val callback: AutocompleteCallback<T>?,
    private val activity: Activity?
) {
    var doNotShowPopup = false
    private val popup: PopupWindow

    /**
     * The RecyclerView and adapter are created once per autocomplete; later queries only change
     * what the presenter's adapter shows.
     */
    init {
        val recycler = RecyclerView(presenter.context)
        recycler.layoutManager = LinearLayoutManager(presenter.context)
        recycler.adapter = presenter.createAdapter()
        // Not focusable, so the EditText keeps focus and the keyboard, and typing continues while
        // suggestions are shown.
        popup = PopupWindow(recycler, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false)
        popup.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        // The elevation is given in dp and converted to pixels: 6 dp at density 3 gives 18 px.
        popup.elevation = elevation * presenter.context.resources.displayMetrics.density
        popup.isOutsideTouchable = true
        // INPUT_METHOD_NEEDED lets the popup coexist with the soft keyboard rather than sit behind
        // it.
        popup.inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
        // Every close path, including outside touches, reports false, while true is reported only
        // from showPopup.
        popup.setOnDismissListener { callback?.onPopupVisibilityChanged(false) }
        source.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Clearing the field closes the popup without a query; any other text, even one
                // character, goes to the presenter.
                if (s.isNullOrEmpty()) dismissPopup() else presenter.query(s)
            }
        })
    }

    fun showPopup() {
        // Showing a popup needs a window token, which the field lacks until attached, and a live
        // activity; in those cases, or when the popup is already up, this does nothing.
        if (popup.isShowing || activity?.isFinishing == true || source.windowToken == null) return
        // Matches the field's width; before the field's first layout its width is 0, so the popup
        // wraps its content.
        popup.width = if (source.width > 0) source.width else ViewGroup.LayoutParams.WRAP_CONTENT
        popup.showAsDropDown(source)
        callback?.onPopupVisibilityChanged(true)
    }

    fun dismissPopup() {
        if (popup.isShowing) popup.dismiss()
    }

    internal fun onItemClicked(item: T) {
        // Without a callback the click counts as handled and the popup closes.
        val handled = callback?.onPopupItemClicked(source.text, item) ?: true
        if (handled) dismissPopup()
    }

    /**
     * First stage: the elevation is optional, while a presenter is required to get a Builder.
     */
    class SourceBuilder internal constructor(private val source: EditText) {
        private var elevation = 6f

        fun with(elevation: Float): SourceBuilder {
            this.elevation = elevation
            return this
        }

        /**
         * Switching to the presenter fixes T for the rest of the chain.
         */
        fun <T> with(presenter: RecyclerViewPresenter<T>): Builder<T> = Builder(source, elevation, presenter)
    }

    class Builder<T> internal constructor(
        private val source: EditText,
        private val elevation: Float,
        private val presenter: RecyclerViewPresenter<T>
    ) {
        private var callback: AutocompleteCallback<T>? = null
        private var activity: Activity? = null

        fun with(callback: AutocompleteCallback<T>): Builder<T> {
            this.callback = callback
            return this
        }

        /**
         * Without an activity the finishing check in showPopup is skipped.
         */
        fun with(activity: Activity): Builder<T> {
            this.activity = activity
            return this
        }

        fun build(): CustomAutocomplete<T> = CustomAutocomplete(source, elevation, presenter, callback, activity)
    }

    companion object {
        /**
         * Entry point, used as on(field).with(presenter).with(callback).build(), with an optional
         * elevation before the presenter.
         */
        fun on(source: EditText): SourceBuilder = SourceBuilder(source)
    }
}
