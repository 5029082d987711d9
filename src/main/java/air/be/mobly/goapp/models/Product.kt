/*
 * Holds one product as parsed from JSON: identity, texts, pricing, billing flags and an external
 * link. Every field except weight is nullable, so absent keys stay null. Weight defaults to 0 and
 * is the only field used to order products.
 */
package air.be.mobly.goapp.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Product : Comparable<Product> {

    @Expose
    @SerializedName("id")
    var id: Int? = null

    @Expose
    @SerializedName("group")
    var group: String? = null

    @Expose
    @SerializedName("slug")
    var slug: String? = null

    @Expose
    @SerializedName("title")
    var title: String? = null

    @Expose
    @SerializedName("subtitle")
    var subtitle: String? = null

    @Expose
    @SerializedName("description")
    var description: String? = null

    @Expose
    @SerializedName("type")
    var type: String? = null

    @Expose
    @SerializedName("recurring_interval")
    var recurringInterval: String? = null

    @Expose
    @SerializedName("times")
    var times: Int? = null

    @Expose
    @SerializedName("price")
    var price: Double? = null

    @Expose
    @SerializedName("price_promo")
    var pricePromo: Double? = null

    @Expose
    @SerializedName("image")
    var image: String? = null

    @Expose
    @SerializedName("is_hidden_in_checkout")
    var isHiddenInCheckout: Boolean? = null

    @Expose
    @SerializedName("is_price_full")
    var isPriceFull: Boolean? = null

    @Expose
    @SerializedName("is_monthly_billing")
    var isMonthlyBilling: Boolean? = null

    @Expose
    @SerializedName("external_link_title")
    var externalLinkTitle: String? = null

    @Expose
    @SerializedName("external_link_url")
    var externalLinkUrl: String? = null

    @Expose
    @SerializedName("weight")
    var weight: Int = 0

    /**
     * Orders by weight alone, lowest first: products weighted 3, 1 and 2 sort to 1, 2, 3. Two
     * products of equal weight compare as 0, whatever their other fields hold.
     */
    override fun compareTo(other: Product): Int {
        return weight.compareTo(other.weight)
    }
}
