/*
 * Holds only an empty class with no members, base type or behavior.
 */
package air.be.mobly.goapp.activities.trips

class RecordTripActivity {
}
