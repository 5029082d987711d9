/*
 * Event carrying an insurance policy, or null when none is given.
 */
package air.be.mobly.goapp.events

import air.be.mobly.goapp.models.InsurancePolicy

class InsuranceEvent(var insurancePolicy: InsurancePolicy?)
