/*
 * Event carrying the filtered trips list; init replaces the default empty list with the passed
 * one, sharing its reference.
 */
package air.be.mobly.goapp.events

import air.be.mobly.goapp.models.trips.SingleTrip
import java.util.ArrayList

class ShowTripsAvailableEvent(tripItemsFiltered: ArrayList<SingleTrip>) {
    var tripItemsFiltered = ArrayList<SingleTrip>()

    init {
        this.tripItemsFiltered = tripItemsFiltered
    }
}
