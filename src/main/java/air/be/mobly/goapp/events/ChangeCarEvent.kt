/*
 * Marker event with no data whose type alone signals a car change.
 */
package air.be.mobly.goapp.events

class ChangeCarEvent
