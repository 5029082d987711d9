/*
 * Groups one day's trips for an expandable list and also keeps them as a typed ArrayList.
 */
package air.be.mobly.goapp.adapters.models

import air.be.mobly.goapp.models.trips.SingleTrip

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup

import java.util.ArrayList

class DortelorTrip(day: String?, items: MutableList<SingleTrip>?) : ExpandableGroup<SingleTrip>(day, items) {

    /**
     * The cast needs an ArrayList; a null or other list type throws at construction.
     */
    var items: ArrayList<SingleTrip> = items as ArrayList<SingleTrip>

}
