/*
 * Event carrying a trips adapter, which is null when none is passed.
 */
package air.be.mobly.goapp.events

import air.be.mobly.goapp.adapters.TripsAdapter

class SetTripsAdapterEvent(val adapter: TripsAdapter? = null)
