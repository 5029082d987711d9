/*
 * Event holding the number of selected trips as a string.
 */
package air.be.mobly.goapp.events

class ChangeNoOfSelectedTripsEvent(noOfTrips: String) {
    var noOfTrips: String = ""

    init {
        this.noOfTrips = noOfTrips
    }
}
