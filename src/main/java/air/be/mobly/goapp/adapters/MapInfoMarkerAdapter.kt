/*
 * Supplies Google Maps with one shared view that shows a marker's title as its address in the info
 * window.
 */
package air.be.mobly.goapp.adapters

import air.be.mobly.goapp.R
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker

class MapInfoMarkerAdapter(context: Context) : GoogleMap.InfoWindowAdapter {

    private var context = context
    /**
     * The row is inflated once, and both callbacks refill and return this same view for every
     * marker.
     */
    private var markerView : View = LayoutInflater.from(context).inflate(R.layout.marker_info_window, null)


    /**
     * Returning a non-null view here makes Maps use it as the whole window, so getInfoContents is
     * not reached for these markers.
     */
    override fun getInfoWindow(marker: Marker): View {
        fillAddress(marker, markerView)
        return markerView;
    }

    override fun getInfoContents(marker: Marker): View {
        fillAddress(marker, markerView)
        return markerView;
    }

    private fun fillAddress(marker: Marker, view: View) {
        val address = marker.title
        val addressTextView: TextView = view.findViewById<View>(R.id.address) as AppCompatTextView
        // An empty title leaves the text unchanged, so the shared view keeps the last address it
        // showed.
        if (address != "") {
            addressTextView.text = address
        }
    }

}
