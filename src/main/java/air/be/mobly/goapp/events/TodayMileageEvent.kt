/*
 * Event carrying a distance value for today, which may be null.
 */
package air.be.mobly.goapp.events

class TodayMileageEvent (var distance: Double?)
