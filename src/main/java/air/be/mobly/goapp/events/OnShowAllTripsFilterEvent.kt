/*
 * Marker event with no data; its type alone asks for the trips filter.
 */
package air.be.mobly.goapp.events

class OnShowAllTripsFilterEvent
