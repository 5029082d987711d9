/*
 * Mutable email payload whose text fields carry explicit Gson wire names, with recipients and
 * attachments nested as lists of MandrillRecipient and MandrillAttachment.
 */
package air.be.mobly.goapp.mandrill

import com.google.gson.annotations.SerializedName

class MandrillEmailMessage {

    @SerializedName("html")
    var html: String? = null

    @SerializedName("text")
    var text: String? = null

    @SerializedName("subject")
    var subject: String? = null

    @SerializedName("from_email")
    var fromEmail: String? = null

    @SerializedName("from_name")
    var fromName: String? = null

    @SerializedName("to")
    var to: List<MandrillRecipient>? = null

    var images: List<MandrillAttachment>? = null

    var attachments: List<MandrillAttachment>? = null
}
