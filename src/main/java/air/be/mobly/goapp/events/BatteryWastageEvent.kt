/*
 * Marker event with no data; its type alone carries the signal.
 */
package air.be.mobly.goapp.events

class BatteryWastageEvent
