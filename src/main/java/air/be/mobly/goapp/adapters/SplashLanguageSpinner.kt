/*
 * Adapts a list of language names for a spinner and fills a tv_lang text in every row. Dropdown
 * rows inflate the resource passed in, while the closed spinner view uses the lang_spinner layout.
 */
package air.be.mobly.goapp.adapters

import air.be.mobly.goapp.R

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView

class SplashLanguageSpinner(ctx: Context, resource: Int, langList: ArrayList<String>) : ArrayAdapter<String>(ctx, resource, langList) {

    var ctx: Context = ctx
    var resource: Int = resource
    var langList: ArrayList<String> = langList

    override fun getCount(): Int {
        return langList.size
    }


    /**
     * A new row is inflated on every call and convertView is ignored. The resource layout needs a
     * LinearLayout root, or the cast throws.
     */
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val inflater = ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val mySpinner = inflater.inflate(resource, parent, false) as LinearLayout

        val tvLang = mySpinner.findViewById<View>(R.id.tv_lang) as AppCompatTextView?

        tvLang?.text = langList[position]
        return mySpinner
    }


    override fun getView(i: Int, view: View?, viewGroup: ViewGroup): View {
        var view = view
        // A view is inflated only when none is handed in for reuse; the text is set on every call.
        if (view == null) {
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            view = inflater.inflate(R.layout.lang_spinner, viewGroup, false)
        }
        // If the layout has no tv_lang, the text is simply not set.
        val tvLang = view?.findViewById<View>(R.id.tv_lang) as AppCompatTextView?
        tvLang?.text = langList[i]
        return view!!
    }

    /**
     * Ids equal positions; for example, the third language has id 2.
     */
    override fun getItemId(index: Int): Long {
        return index.toLong()
    }
}
