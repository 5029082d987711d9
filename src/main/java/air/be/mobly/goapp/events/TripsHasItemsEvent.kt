/*
 * Event with a flag saying whether trips have items, false by default.
 */
package air.be.mobly.goapp.events

class TripsHasItemsEvent(hasItems: Boolean = false) {
    var hasItems: Boolean = hasItems

    init {
        this.hasItems = hasItems
    }
}
