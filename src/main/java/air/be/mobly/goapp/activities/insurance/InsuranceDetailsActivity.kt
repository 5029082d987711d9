/*
 * Shows the first insurance policy stored in the local DBFlow database and closes the screen when
 * no policy is stored. onCreate loads all users and all policies, then hands the first policy to
 * showPolicy, which fills the bound views: the title and icon text, the policy number, a price
 * line and a bulleted coverage list built as HTML. Both the price format and one coverage bullet
 * depend on the first user's hasClassicInsurance flag, so userFromDb must be loaded before
 * showPolicy runs. Two click handlers open a web URL and a help screen that is given the insurance
 * email.
 */
package air.be.mobly.goapp.activities.insurance

import air.be.mobly.goapp.MoblyAnalytics
import air.be.mobly.goapp.R
import air.be.mobly.goapp.activities.BaseActivity
import air.be.mobly.goapp.activities.HelpActivity
import air.be.mobly.goapp.databinding.ActivityInsuranceDetailsBinding
import air.be.mobly.goapp.models.InsurancePolicy
import air.be.mobly.goapp.models.user.User

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.View

import com.dbflow5.config.FlowManager
import com.dbflow5.query.SQLite

import java.text.DecimalFormat

class InsuranceDetailsActivity : BaseActivity<ActivityInsuranceDetailsBinding>() {
    /**
     * Every User row read in onCreate; only the first entry is consulted, for its
     * hasClassicInsurance flag.
     */
    private lateinit var userFromDb: MutableList<User>
    /**
     * First row of the InsurancePolicy table, assigned in onCreate only after at least one row is
     * known to exist.
     */
    private lateinit var insurancePolicy: InsurancePolicy

    private fun showPolicy(insurancePolicy: InsurancePolicy) {
        val policyTitle = activityDataBinding.policyTitle
        policyTitle.text = insurancePolicy.carProductTitle
        // The lower-cased title is matched against three product names; a null title or any other
        // title leaves ivInsurance's text unchanged.
        when (insurancePolicy.carProductTitle?.toLowerCase()){
            "kleine omnium" ->  activityDataBinding.ivInsurance.text = "car-connected"
            "grote omnium" -> activityDataBinding.ivInsurance.text = "car-connected-plus"
            "ba insurance" -> activityDataBinding.ivInsurance.text = "road"
        }

        val tvPolicyNumber = activityDataBinding.tvPolicyNumber
        tvPolicyNumber.text = insurancePolicy.polisNumber
        // The per-month price is held in weeklyPrice and is the base of both price formats below.
        val weeklyPrice = insurancePolicy.pricePerMonth.toDouble()
        val pricePerKm = insurancePolicy.pricePerKm.toDouble()
        var totalPrice = weeklyPrice
        // Flag 1 shows one total that includes add-on prices and hides the label. Example: 30 per
        // month, legal aid 5 and safe feeling 2.5, both "true", gives 37.5, formatted by "#.#" as
        // "€37.5"; a total of 37.0 shows as "€37".
        if (userFromDb[0].hasClassicInsurance == 1) {
            if (insurancePolicy.productLegalAid == "true") {
                totalPrice += insurancePolicy.legalAidMonthlyPrice
            }
            if (insurancePolicy.productSafeFeeling == "true") {
                totalPrice += insurancePolicy.safeFeelingMonthlyPrice
            }
            activityDataBinding.tvMonthlyPriceLabel.visibility = View.GONE
            activityDataBinding.tvMonthlyPrice.text = Html.fromHtml(
                "€" + DecimalFormat("#.#").format(totalPrice))
        } else {
            // Otherwise the base price and the per-km price are shown side by side, the second in
            // another colour. Example: 30 and 1.25 give "€30 + €1.25".
            activityDataBinding.tvMonthlyPrice.text =
                Html.fromHtml(
                    "€" + DecimalFormat("#.#").format(weeklyPrice) +
                    " + <font color='#00ACC2'>€" + DecimalFormat("#.###").format(
                        pricePerKm
                    ) + "</font>"
                )
        }

        activityDataBinding.tvCar.text = "" + insurancePolicy.carBrand + ", " + insurancePolicy.carModel

        // The coverage list is built only when policyFeatures is non-null; otherwise tvCoverage
        // keeps its layout text, even if legal aid or safe feeling is enabled.
        if (insurancePolicy.policyFeatures != null) {
            val policyFeatures = insurancePolicy.policyFeatures
            val buff = StringBuilder()
            if (policyFeatures != null) {
                for (curr in policyFeatures) {
                    // Features whose type is "excluded", in any letter case, are left out; a null
                    // type does not match, so that feature is listed.
                    if (curr.type?.toLowerCase() != "excluded") {
                        buff
                            .append("<font color='#F9B51D'>&#8226</font>")
                            .append(curr.title)
                            .append("<br>")
                    }
                }
            }
            // Legal aid gets a bullet whatever the user's classic flag is.
            if (insurancePolicy.productLegalAid == "true") {
                buff
                    .append("<font color='#F9B51D'>&#8226</font>")
                    .append(resources.getString(R.string.contract_features_legal_aid))
                    .append("<br>")
            }
            if (insurancePolicy.productSafeFeeling == "true") {
                // Safe feeling is listed only for classic-insurance users, the same condition
                // under which its price is added above.
                if (userFromDb[0].hasClassicInsurance == 1) {
                    buff
                        .append("<font color='#F9B51D'>&#8226</font>")
                        .append(resources.getString(R.string.contract_features_safe_feeling))
                        .append("<br>")
                }
            }

            val tvCoverage = activityDataBinding.tvCoverage
            tvCoverage.text = Html.fromHtml(buff.toString())

        }

        // A tap on the container opens the URL from a string resource with ACTION_VIEW, so a
        // browser or another matching app handles it.
        activityDataBinding.containerHolder.setOnClickListener {
            val intent =
                Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.mobly_production_url)))
            startActivity(intent)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_insurance_details)

        setToolbarTitle(getString(R.string.insurance_details_title))
        MoblyAnalytics.log("visit insurance plan screen", null)
        setToolbarBackgroundColor(R.color.light_grey)

        userFromDb = SQLite.select().from(User::class).queryList(
            FlowManager.getDatabaseForTable(User::class.java))


        // Counting first prevents the [0] access below from failing on an empty table; the table
        // is queried again to fetch the row.
        val numberOfPolicies = SQLite.select().from(InsurancePolicy::class).queryList(
            FlowManager.getDatabaseForTable(InsurancePolicy::class.java)).size
        if(numberOfPolicies == 0){
            // Returning right after finish keeps showPolicy from running while insurancePolicy is
            // still unset.
            finish()
            return
        }

        insurancePolicy = SQLite.select().from(InsurancePolicy::class).queryList(
            FlowManager.getDatabaseForTable(InsurancePolicy::class.java))[0]

        showPolicy(insurancePolicy)
        // The help screen receives insuranceQuestion=true and the insurance email address as
        // extras.
        activityDataBinding.btnContactMobly.setOnClickListener {
            val intent = Intent(this, HelpActivity::class.java)
            intent.putExtra("insuranceQuestion", true)
            intent.putExtra("email", resources.getString(R.string.insurance_email))
            startActivity(intent)
        }
    }
}
