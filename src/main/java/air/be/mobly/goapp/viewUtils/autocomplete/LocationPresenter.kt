/*
 * Fetches address suggestions for typed text and shows them in the autocomplete popup. Each query
 * goes to the Places client, restricted to Belgium and addresses under one session token. On
 * success the prediction ids and full texts are built as parallel lists and handed to the adapter
 * on the main thread, with one extra first row prepended. Tapping a row stores its id in
 * locationId and then passes the row's text to dispatchClick.
 */
package air.be.mobly.goapp.viewUtils.autocomplete

import air.be.mobly.goapp.MoblyApp
import air.be.mobly.goapp.R

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.TypeFilter
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.google.android.libraries.places.api.net.PlacesClient

import java.util.ArrayList

class LocationPresenter(context: Context, var placesClient: PlacesClient, placesToken: AutocompleteSessionToken) : RecyclerViewPresenter<String>(context) {
    lateinit var adapter: LocationAdapter
    var token: AutocompleteSessionToken = placesToken
    /**
     * Holds the id of the last tapped row: a place id, "-1" for the current-location row, or ""
     * for the placeholder row.
     */
    var locationId = ""

    public override fun instantiateAdapter(): LocationAdapter {
        // The adapter is kept so the query callback can fill it, so instantiateAdapter must run
        // before any query succeeds or the lateinit access throws.
        return LocationAdapter(this).also{adapter = it}
    }

    public override fun onQuery(query: CharSequence?) {

        // A null query becomes the text "null", because Kotlin's toString on a null reference
        // returns that string.
        val request = FindAutocompletePredictionsRequest.builder().setCountry("be").setTypeFilter(TypeFilter.ADDRESS).setSessionToken(token).setQuery(query.toString()).build()

        placesClient.findAutocompletePredictions(request).addOnSuccessListener(object : OnSuccessListener<FindAutocompletePredictionsResponse> {
            override fun onSuccess(response: FindAutocompletePredictionsResponse) {

                // Ids and names are filled in the same prediction order, so index i in both lists
                // describes the same place.
                val ids = ArrayList<String>(response.autocompletePredictions.size)
                for (autocompletePrediction in response.autocompletePredictions) ids.add(autocompletePrediction.placeId)

                val names = ArrayList<String>(response.autocompletePredictions.size)
                for (autocompletePrediction in response.autocompletePredictions) names.add(autocompletePrediction.getFullText(null).toString())

                // This cast throws if the presenter was built with a non-Activity context.
                val activity = context as Activity

                Handler(Looper.getMainLooper()).post(object : Runnable {
                    override fun run() {
                        activity.runOnUiThread(object : Runnable {
                            override fun run() {

                                if (!autocomplete.doNotShowPopup) {
                                    autocomplete.showPopup()
                                    // The adapter keeps these list objects, so the inserts below
                                    // change the lists it displays.
                                    adapter.setDataList(names)
                                    adapter.setIdList(ids)

                                    // The first entry is either a placeholder or the "current location" option (id "-1")
                                    if (adapter.getDataList().isEmpty()) {
                                        // For example, zero predictions give one row with text "No
                                        // locations found" and id "", while three predictions give
                                        // four rows, with the current-location row first.
                                        adapter.getDataList().add(0, "No locations found")
                                        adapter.getIdList().add(0, "")
                                    } else {
                                        adapter.getDataList().add(0, "My current location")
                                        adapter.getIdList().add(0, "-1")
                                    }

                                    adapter.notifyDataSetChanged()
                                }
                            }
                        })
                    }
                })
            }
        }).addOnFailureListener(PlaceNotFoundLogger)
    }

    /**
     * dataList and idList must stay the same length and order, because each row reads both lists
     * at the same index.
     */
    class LocationAdapter(var locationPresenter: LocationPresenter) : RecyclerView.Adapter<LocationAdapter.Holder>() {
        private var dataList = ArrayList<String>()
        private var idList = ArrayList<String>()

        /**
         * The count comes from dataList alone, so a shorter idList would make binding throw.
         */
        override fun getItemCount(): Int {
            return dataList.size
        }

        fun setDataList(dataList: ArrayList<String>) {
            this.dataList = dataList
        }

        fun setIdList(idList: ArrayList<String>) {
            this.idList = idList
        }

        fun getDataList(): ArrayList<String> {
            return dataList
        }

        fun getIdList(): ArrayList<String> {
            return idList
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val name = dataList[position]
            val id = idList[position]
            holder.location.text = name
            // locationId is set before dispatchClick, so code reached from that call sees the
            // tapped row's id.
            holder.root.setOnClickListener {
                locationPresenter.locationId = id
                locationPresenter.dispatchClick(name)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val view = LayoutInflater.from(MoblyApp.instance.getAppContext()).inflate(R.layout.list_item_autocomplete_location, parent, false)
            return Holder(view)
        }

        class Holder(var root: View) : RecyclerView.ViewHolder(root) {
            var location = root.findViewById(R.id.tv_location) as TextView
        }
    }
}
