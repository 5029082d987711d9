/*
 * Binds abroad insurance records to list rows. Each row shows the coverage period, the policy
 * number inside an HTML resource string, a total price and a fixed per-day rate. The ISO start and
 * end strings are parsed into dates once per bind, and those dates give both the period text and
 * the day count behind the price.
 */
package air.be.mobly.goapp.adapters

import air.be.mobly.goapp.MoblyUtils
import air.be.mobly.goapp.R
import air.be.mobly.goapp.models.EA.AbroadInsuranceListObject

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

class AbroadInsurancesAdapter(var context: Context, var items: List<AbroadInsuranceListObject>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val cHolder = holder as InsuranceHolder

        // A null start or end leaves its date null. String concatenation then prints "null" in the
        // period text.
        val startDate = item.start?.let { MoblyUtils.getDateWithIsoFormat(it) }
        val endDate = item.end?.let { MoblyUtils.getDateWithIsoFormat(it) }

        cHolder.tvInsurancePeriod.text = "" + startDate?.let { MoblyUtils.getStringDefaultFormatWithDate(it) } + " - " + endDate?.let { MoblyUtils.getStringDefaultFormatWithDate(it) }
        cHolder.tvInsuranceNumber.text = Html.fromHtml(String.format(context.resources.getString(R.string.assistance_global_info), item.policyNumber))
        // Inclusive day count between start and end, 2.5 euro per day
        val days = ((endDate?.time ?: 0L) - (startDate?.time ?: 0L)) / 86400000 + 1L
        // The Double result is shown as is, so 3 days give 7.5 and the total reads "€7.5".
        val price = days * 2.5
        cHolder.tvInsuranceTotal.text = "\u20AC${price}"
        cHolder.tvInsurancePerDay.text = "\u20AC2,5/" + context.resources.getString(R.string.time_day).toLowerCase()

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v: View = LayoutInflater.from(parent.context).inflate(R.layout.list_item_abroad_insurance, parent, false)
        return InsuranceHolder(v)
    }

    /**
     * Looks up its four text views once at creation, so binding only sets text and does no view
     * searches.
     */
    open class InsuranceHolder(v: View) : RecyclerView.ViewHolder(v) {
        var tvInsurancePeriod: AppCompatTextView
        var tvInsuranceNumber:  AppCompatTextView
        var tvInsuranceTotal: AppCompatTextView
        var tvInsurancePerDay: AppCompatTextView

        init {
            tvInsurancePeriod = v.findViewById(R.id.tv_insurance_period)
            tvInsuranceNumber = v.findViewById(R.id.tv_insurance_number)
            tvInsuranceTotal = v.findViewById(R.id.tv_insurance_total)
            tvInsurancePerDay = v.findViewById(R.id.tv_insurance_per_day)
        }
    }
}
