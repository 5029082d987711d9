/*
 * Records a user's answers for four documents: privacy policy, terms and conditions, loan
 * conditions and warranty conditions. Each answer is a Boolean flag paired with the version string
 * it applies to. All fields start null, so a key the JSON omits stays null, and Gson by default
 * leaves null fields out when serializing.
 */
package air.be.mobly.goapp.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ConsentModel {
    @SerializedName("user_id")
    @Expose
    var userId: String? = null

    @SerializedName("user_email")
    @Expose
    var userEmail: String? = null

    /**
     * This flag can be true, false or null; null is what an omitted key produces, and it stays
     * distinct from false.
     */
    @SerializedName("privacy_policy")
    @Expose
    var privacyPolicy: Boolean? = null

    @SerializedName("privacy_policy_version")
    @Expose
    var privacyPolicyVersion: String? = null

    @SerializedName("terms_conditions")
    @Expose
    var termsConditions: Boolean? = null

    @SerializedName("terms_conditions_version")
    @Expose
    var termsConditionsVersion: String? = null

    @SerializedName("loan_conditions")
    @Expose
    var loanConditions: Boolean? = null

    @SerializedName("loan_conditions_version")
    @Expose
    var loanConditionsVersion: String? = null

    @SerializedName("warranty_conditions")
    @Expose
    var warrantyConditions: Boolean? = null

    @SerializedName("warranty_conditions_version")
    @Expose
    var warrantyConditionsVersion: String? = null
}
