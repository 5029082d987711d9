package air.be.mobly.goapp.activities

import air.be.mobly.goapp.events.InsuranceEvent
import air.be.mobly.goapp.models.InsurancePolicy
import air.be.mobly.goapp.models.PolicyFeature
import air.be.mobly.goapp.network.CustomCallback

import org.greenrobot.eventbus.EventBus

class InsurancePolicyCallback : CustomCallback<InsurancePolicy>{
  override fun onSuccess(responseBody: InsurancePolicy) {
    responseBody.save()
    // Reads the features stored for this policy's number, after the response itself has been saved.
    val oldPolicyFeatures: List<PolicyFeature>? = responseBody.policyFeatures

    // Replace the stored features with the ones from the response
    (oldPolicyFeatures ?: emptyList()).forEach {
      it.delete()
    }

    // features must be non-null here, or !! throws. Each feature is linked to the new policy
    // before saving so its stored row points at it.
    responseBody.features!!.forEach {
      it.policy = responseBody
      it.save()
    }

    EventBus.getDefault().postSticky(InsuranceEvent(responseBody))
  }

  /**
   * Unlike the other callbacks, an unauthorized reply here also posts a null result.
   */
  override fun onUnauthorized() {
    EventBus.getDefault().postSticky(InsuranceEvent(null))
  }

  override fun onFailed(throwable: Throwable) {
    EventBus.getDefault().postSticky(InsuranceEvent(null))
  }
}
