/*
 * Marker event with no data; only its type reports a server error.
 */
package air.be.mobly.goapp.events

class ServerErrorEvent
