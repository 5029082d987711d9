/*
 * Adapts a list of Mapbox geocoding features for a list or dropdown, showing one place name per
 * row.
 */
package air.be.mobly.goapp.adapters

import air.be.mobly.goapp.R
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.mapbox.api.geocoding.v5.models.CarmenFeature

class LocationAutocompleteAdapter(val context: Context) : BaseAdapter(), Filterable {

    /**
     * Starts empty, so getCount returns 0 and no rows are drawn until the list holds features.
     */
    private var items: List<CarmenFeature> = ArrayList()

    /**
     * A row is inflated when no recycled view is handed in.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val cv = convertView ?: LayoutInflater.from(context).inflate(R.layout.list_item_autocomplete_location, parent, false)
        // No holder caches the text view, so it is looked up again on every call.
        val tvLocation: TextView = cv.findViewById<AppCompatTextView>(R.id.tv_location)
        val item = getItem(position)
        // getItem returns Any, so this cast recovers the CarmenFeature stored at this index.
        val carmenFeature = item as CarmenFeature

        tvLocation.text = carmenFeature.matchingPlaceName()

        return cv
    }

    override fun getItem(index: Int): Any {
        return items[index]
    }

    /**
     * Row ids are the positions themselves, so an item's id changes whenever the list shifts.
     */
    override fun getItemId(index: Int): Long {
        return index.toLong();
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun getFilter(): Filter {
        TODO("not implemented")
    }


}
