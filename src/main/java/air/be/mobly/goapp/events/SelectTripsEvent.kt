/*
 * Event with one flag telling whether all trips are selected.
 */
package air.be.mobly.goapp.events

class SelectTripsEvent (var selectAll: Boolean)
