/*
 * Carries one insurance policy as parsed from JSON: prices, driver and address details, car data,
 * dates and product choices. Its features can be reached two ways: features holds the list from
 * JSON, while policyFeatures loads the stored PolicyFeature rows whose policy column matches
 * polisNumber. Absent number fields stay 0 and absent text fields stay empty.
 */
package air.be.mobly.goapp.models

import com.dbflow5.query.SQLite
import com.dbflow5.structure.BaseModel
import com.dbflow5.structure.oneToMany
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class InsurancePolicy : BaseModel() {

    /**
     * The safe feeling prices and the legal aid price are numbers and read 0 when the reply leaves
     * them out.
     */
    @Expose
    @SerializedName("price_per_km_safe_feeling_price")
    var pricePerKmSafeFeelingPrice: Double = 0.toDouble()

    @Expose
    @SerializedName("price_per_km_safe_feeling_total")
    var pricePerKmSafeFeelingTotal: Double = 0.toDouble()

    @Expose
    @SerializedName("safe_feeling_yearly_price")
    var safeFeelingYearlyPrice: Double = 0.toDouble()

    @Expose
    @SerializedName("safe_feeling_monthly_price")
    var safeFeelingMonthlyPrice: Double = 0.toDouble()

    @Expose
    @SerializedName("legal_aid_monthly_price")
    var legalAidMonthlyPrice: Double = 0.toDouble()

    /**
     * Nullable, unlike the text fields, so a reply without features leaves it null rather than
     * empty.
     */
    @Expose
    @SerializedName("features")
    var features: List<PolicyFeature>? = null

    @Expose
    @SerializedName("token")
    var token: String = ""

    /**
     * Also the key for loading policyFeatures, so it must hold the policy's number before that
     * list is read; while it is empty, the query matches only features stored with an empty policy
     * number.
     */
    @Expose
    @SerializedName("polis_number")
    var polisNumber: String = ""

    @Expose
    @SerializedName("car_product_type")
    var carProductType: String = ""

    /**
     * Kept as text, unlike the numeric prices above, so it must be parsed before any arithmetic.
     */
    @Expose
    @SerializedName("price_per_month")
    var pricePerMonth: String = ""

    @Expose
    @SerializedName("price_per_km")
    var pricePerKm: String = ""

    @Expose
    @SerializedName("first_name")
    var firstName: String = ""

    @Expose
    @SerializedName("last_name")
    var lastName: String = ""

    @Expose
    @SerializedName("birth_date")
    var birthdate: String = ""

    @Expose
    @SerializedName("driver_license_issue_date")
    var driverLicenseIssueDate: String = ""

    @Expose
    @SerializedName("address")
    var address: String = ""

    @Expose
    @SerializedName("address_house_number")
    var addressHouseNumber: String = ""

    @Expose
    @SerializedName("address_city")
    var city: String = ""

    @Expose
    @SerializedName("address_postal_code")
    var postalCode: String = ""

    @Expose
    @SerializedName("bonus_malus")
    var bonusMalus: String = ""

    @Expose
    @SerializedName("car_brand")
    var carBrand: String = ""

    @Expose
    @SerializedName("car_model")
    var carModel: String = ""

    @Expose
    @SerializedName("date_of_registration")
    var dateOfRegistration: String = ""

    @Expose
    @SerializedName("license_plate")
    var licensePlate: String = ""

    @Expose
    @SerializedName("start_date")
    var startDate: String = ""

    @Expose
    @SerializedName("end_date")
    var endDate: String = ""

    @Expose
    @SerializedName("car_product_title")
    var carProductTitle: String = ""

    /**
     * Has no Gson annotations, so it is never parsed from JSON. It is filled by the database
     * query for the features stored with this policy's number; the parsed list is in features.
     */
    var policyFeatures: List<PolicyFeature>? by oneToMany { SQLite.select().from(PolicyFeature::class).where(PolicyFeature_Table.policy_polisNumber.eq(polisNumber)) }

    @Expose
    @SerializedName("insurance_type")
    var insuranceType: String = ""

    /**
     * Text, while the legal aid price above is a number; the two are read from separate keys.
     */
    @Expose
    @SerializedName("product_legal_aid")
    var productLegalAid: String = ""

    @Expose
    @SerializedName("product_safe_feeling")
    var productSafeFeeling: String = ""
}
