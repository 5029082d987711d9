/*
 * Marker event with no data; its type alone signals that no trips are available.
 */
package air.be.mobly.goapp.events

class ShowNoTripsAvailableEvent
