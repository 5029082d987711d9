/*
 * Shows a monthly car expense breakdown as a donut chart, a total and an expandable list, mixing
 * five fixed amounts built into the code with three user-editable amounts (traffic taxes,
 * maintenance and an "other" entry whose title is also editable). onViewCreated loads the editable
 * sums from MoblyPrefHelper, then recalculate turns all eight amounts into a total and rounded
 * percentages held in fields that setupChart and setupExpenseList both read, so recalculate has to
 * run before either of them. Editing a row opens a dialog whose save callback writes the new
 * amount to its field and to preferences, then reruns recalculate and setupExpenseList to redraw
 * the chart, total and list. Every draw goes through binding, which exists only after
 * onCreateView.
 */
package air.be.mobly.goapp.fragments

import air.be.mobly.goapp.MoblyAnalytics
import air.be.mobly.goapp.MoblyApp
import air.be.mobly.goapp.MoblyPrefHelper
import air.be.mobly.goapp.R
import air.be.mobly.goapp.adapters.ExpensesListAdapter
import air.be.mobly.goapp.databinding.FragmentExpensesPagerBinding
import air.be.mobly.goapp.models.ExpenseItem
import air.be.mobly.goapp.viewUtils.MoblyPercentFormatterForPie
import air.be.mobly.goapp.viewUtils.dialog.EditCustomExpenseDialog
import air.be.mobly.goapp.viewUtils.dialog.EditExpenseDialog

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry

import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

import kotlin.math.roundToInt

import org.json.JSONObject

class MonthlyExpenseFragment : Fragment() {

    /**
     * Assigned in onCreateView; recalculate and setupChart read it, so calling the public
     * recalculate before the view is created throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentExpensesPagerBinding

    /**
     * Fixed part plus the three editable sums; rounded to whole euros for both the center text and
     * tvCarExpenses.
     */
    private var totalSum: Double = 0.0

    /**
     * Each category's share of totalSum as a whole-number percentage, written only by recalculate
     * and read by both the chart and the list rows.
     */
    private var fuelPercent: Int = 0
    private var assistanceDemandPercent: Int = 0
    private var assistanceAbroadPercent: Int = 0
    private var warrantyPercent: Int = 0
    private var insurancePercent: Int = 0
    private var trafficTaxesPercent: Int = 0
    private var maintenancePercent: Int = 0
    private var otherPercent: Int = 0

    /**
     * User-entered amounts, loaded from preferences in onViewCreated and replaced by the edit
     * dialogs.
     */
    private var maintenanceSum = 0.0
    private var trafficTaxesSum = 0.0
    private var otherSum = 0.0

    /**
     * Kept as a field and cleared at the start of each setupChart call, so each redraw starts from
     * an empty list.
     */
    private var pieEntries = ArrayList<PieEntry>()

    /**
     * Each percentage is rounded on its own, so they need not add up to 100: with all three
     * editable sums at zero the total is 353.45 and the fixed shares come out as 22, 50, 3, 25 and
     * 1, which is 101. The fixed part keeps the divisor above zero while the stored sums are not
     * negative.
     */
    fun recalculate() {
        // 353.45 is the sum of the fixed amounts (76.89 + 176.89 + 10.89 + 86.89 + 1.89)
        totalSum = trafficTaxesSum + 353.44999999999993 + maintenanceSum + otherSum

        // Numerators are the fixed amounts multiplied by 100
        fuelPercent = (7689.0 / totalSum).roundToInt()
        assistanceDemandPercent = (17689.0 / totalSum).roundToInt()
        assistanceAbroadPercent = (1089.0 / totalSum).roundToInt()
        warrantyPercent = (8689.0 / totalSum).roundToInt()
        insurancePercent = (189.0 / totalSum).roundToInt()
        // Example: trafficTaxesSum 100 and the other editable sums 0 give a total of 453.45, so
        // this is 10000 / 453.45 = 22.05, rounded to 22, and the fuel share drops to 17.
        trafficTaxesPercent = ((trafficTaxesSum * 100.0) / totalSum).roundToInt()
        maintenancePercent = ((maintenanceSum * 100.0) / totalSum).roundToInt()
        otherPercent = ((otherSum * 100.0) / totalSum).roundToInt()

        // Runs after every percentage is set, because setupChart decides which slices to draw from
        // them.
        setupChart()
        binding.tvCarExpenses.text = "€" + totalSum.roundToInt().toString()
    }

    /**
     * Rebuilds the donut from the current percentage fields: styles the chart, adds one slice per
     * category whose rounded share is above zero, and pairs each slice with its category color.
     */
    private fun setupChart() {
        // The entries are already percentages, and with this flag the chart shows each slice as
        // its share of the entries' sum.
        binding.chartExpenses.setUsePercentValues(true)
        binding.chartExpenses.setDragDecelerationFrictionCoef(0.95f)

        binding.chartExpenses.setCenterTextTypeface(
            ResourcesCompat.getFont(
                MoblyApp.instance.appContext,
                R.font.futura_medium
            )
        )
        binding.chartExpenses.centerText = "€" + totalSum.roundToInt().toString()
        binding.chartExpenses.setCenterTextSize(30f)

        binding.chartExpenses.isDrawHoleEnabled = true
        binding.chartExpenses.setHoleColor(Color.WHITE)
        binding.chartExpenses.setTransparentCircleColor(Color.WHITE)

        binding.chartExpenses.holeRadius = 68f

        binding.chartExpenses.setDrawCenterText(true)

        // Starts the first slice (fuel, when present) at the top of the circle, and with rotation
        // and tap highlighting off the chart stays fixed.
        binding.chartExpenses.rotationAngle = -90f
        binding.chartExpenses.isRotationEnabled = false
        binding.chartExpenses.isHighlightPerTapEnabled = false

        binding.chartExpenses.setEntryLabelColor(Color.WHITE)
        binding.chartExpenses.setEntryLabelTypeface(
            ResourcesCompat.getFont(
                MoblyApp.instance.appContext,
                R.font.futura_medium
            )
        )
        binding.chartExpenses.setEntryLabelTextSize(12f)

        pieEntries.clear()

        val chartColors = ArrayList<Int>()

        // Entry and color are added in the same branch so the two lists stay index-aligned; a
        // category that rounds to 0% gets no slice but still has its row in the list.
        if (fuelPercent > 0) {
            pieEntries.add(PieEntry(fuelPercent.toFloat()))
            chartColors.add(resources.getColor(R.color.colorPrimary))
        }

        if (assistanceDemandPercent > 0) {
            pieEntries.add(PieEntry(assistanceDemandPercent.toFloat()))
            chartColors.add(resources.getColor(R.color.dark_purple))
        }

        if (assistanceAbroadPercent > 0) {
            pieEntries.add(PieEntry(assistanceAbroadPercent.toFloat()))
            chartColors.add(resources.getColor(R.color.purple))
        }

        if (warrantyPercent > 0) {
            pieEntries.add(PieEntry(warrantyPercent.toFloat()))
            chartColors.add(resources.getColor(R.color.strong_pass))
        }

        if (insurancePercent > 0) {
            pieEntries.add(PieEntry(insurancePercent.toFloat()))
            chartColors.add(resources.getColor(R.color.light_purple))
        }

        if (trafficTaxesPercent > 0) {
            pieEntries.add(PieEntry(trafficTaxesPercent.toFloat()))
            chartColors.add(resources.getColor(R.color.orange))
        }

        if (maintenancePercent > 0) {
            pieEntries.add(PieEntry(maintenancePercent.toFloat()))
            chartColors.add(resources.getColor(R.color.light_blue))
        }

        if (otherPercent > 0) {
            pieEntries.add(PieEntry(otherPercent.toFloat()))
            chartColors.add(resources.getColor(R.color.light_green))
        }

        // No dataset label is given, and the legend is turned off below.
        val dataSet = PieDataSet(pieEntries, "")
        dataSet.colors = chartColors

        val data = PieData(dataSet)
        data.setValueFormatter(MoblyPercentFormatterForPie(binding.chartExpenses))
        data.setValueTextSize(11f)
        data.setValueTextColor(Color.WHITE)
        data.setValueTypeface(
            ResourcesCompat.getFont(
                MoblyApp.instance.appContext,
                R.font.futura_medium
            )
        )

        binding.chartExpenses.data = data
        // Clears any highlight left over from the data the chart showed before.
        binding.chartExpenses.highlightValues(null)
        binding.chartExpenses.legend.isEnabled = false
        binding.chartExpenses.description.isEnabled = false
    }

    /**
     * Builds the eight list rows from the current percentages and sums and attaches a new adapter,
     * whose click listener opens the edit dialogs. The five fixed rows pass false in the fifth
     * argument, the three editable rows pass true, and only the "other" row passes true in the
     * sixth.
     */
    private fun setupExpenseList() {
        val expensesItems = arrayListOf<ExpenseItem>()

        val resources = MoblyApp.instance.appContext.resources

        // Fixed prices are display strings for the same amounts that recalculate adds into the
        // total; changing one means changing both places.
        expensesItems.add(
            ExpenseItem(
                fuelPercent.toString() + "%",
                resources.getString(R.string.expense_fuel_name),
                "76,89",
                R.color.colorPrimary,
                false
            )
        )

        expensesItems.add(
            ExpenseItem(
                assistanceDemandPercent.toString() + "%",
                resources.getString(R.string.expense_assistancedemand_name),
                "176,89",
                R.color.dark_purple,
                false
            )
        )

        expensesItems.add(
            ExpenseItem(
                assistanceAbroadPercent.toString() + "%",
                resources.getString(R.string.expense_assistanceabroad_name),
                "10,89",
                R.color.purple,
                false
            )
        )

        expensesItems.add(
            ExpenseItem(
                warrantyPercent.toString() + "%",
                resources.getString(R.string.expenses_warranty_product),
                "86,89",
                R.color.strong_pass,
                false,
                false
            )
        )

        expensesItems.add(
            ExpenseItem(
                insurancePercent.toString() + "%",
                resources.getString(R.string.expenses_insurance_product),
                "1,89",
                R.color.light_purple,
                false,
                false
            )
        )

        // Editable prices come from Double.toString, so a sum of 12.5 shows as "12.5" and zero as
        // "0.0".
        expensesItems.add(
            ExpenseItem(
                trafficTaxesPercent.toString() + "%",
                resources.getString(R.string.expense_roadtaxes_name),
                trafficTaxesSum.toString(),
                R.color.orange,
                true,
                false
            )
        )

        expensesItems.add(
            ExpenseItem(
                maintenancePercent.toString() + "%",
                resources.getString(R.string.expense_maintenance_name),
                maintenanceSum.toString(),
                R.color.light_blue,
                true,
                false
            )
        )

        // An empty stored title falls back to the default name string; a null one throws at the !!
        // check.
        val otherName =
            MoblyPrefHelper(MoblyApp.instance.appContext).otherExpenseTitle.let {
                if (it!!.isEmpty()) {
                    resources.getString(R.string.expense_other_name)
                } else {
                    it
                }
            }
        expensesItems.add(
            ExpenseItem(
                otherPercent.toString() + "%",
                otherName,
                otherSum.toString(),
                R.color.light_green,
                true,
                true
            )
        )

        // A new adapter is made on each call, which is how the rows pick up new percentages after
        // an edit.
        val expenseAdapter = ExpensesListAdapter(expensesItems)

        binding.recycler.layoutManager = LinearLayoutManager(MoblyApp.instance.appContext)
        binding.recycler.setHasFixedSize(true)
        binding.recycler.adapter = expenseAdapter
        expenseAdapter.setOnItemClickListener(object : ExpensesListAdapter.ClickListener {
            override fun onEditClick(pos: Int) {
                // The dialog gets the current month's full name in the default locale and the
                // current year.
                val calendar: Calendar = Calendar.getInstance()
                var monthString: String = calendar.getDisplayName(
                    Calendar.MONTH,
                    Calendar.LONG,
                    Locale.getDefault()
                )
                var year: Int = calendar.get(Calendar.YEAR)
                MoblyAnalytics.log("visit expense screen", JSONObject().apply { put("edit expense", "") })
                val item = expenseAdapter.items[pos]
                val dialog: EditExpenseDialog =
                    EditExpenseDialog.newInstance(
                        item.itemType,
                        monthString,
                        year.toString()
                    )
                dialog.setOnClickCallback(object : EditExpenseDialog.OnClickCallback {
                    override fun onSaveClick(amount: String) {
                        item.price = amount
                        // Rows are told apart by comparing itemType with the same resource strings
                        // setupExpenseList used for their names; a row matching neither name only
                        // gets its price changed in memory, and nothing is saved.
                        if (item.itemType == MoblyApp.instance.appContext.resources.getString(R.string.expense_roadtaxes_name)) {
                            trafficTaxesSum = amount.toDouble()
                            MoblyPrefHelper(MoblyApp.instance.appContext).trafficTaxesSum = amount
                        } else if (item.itemType == MoblyApp.instance.appContext.resources.getString(R.string.expense_maintenance_name)) {
                            maintenanceSum = amount.toDouble()
                            MoblyPrefHelper(MoblyApp.instance.appContext).maintenanceSum = amount
                        }
                        // The field is updated first so the new total includes it, and recalculate
                        // runs before setupExpenseList because the rows read the new percentages.
                        recalculate()
                        setupExpenseList()
                        expenseAdapter.notifyDataSetChanged()
                        dialog.dismiss()
                    }
                })
                dialog.show(activity?.supportFragmentManager, "")
            }

            // Opens the custom-expense dialog for the "other" row, which lets the user change its
            // title as well as its amount, or delete it.
            override fun onEditCustomClick(pos: Int) {
                MoblyAnalytics.log("visit expense screen",
                    JSONObject().apply { put("edit custom expense", "") })
                val item = expenseAdapter.items[pos]

                val cal: Calendar = Calendar.getInstance()
                var monthString: String = cal.getDisplayName(
                    Calendar.MONTH,
                    Calendar.LONG,
                    Locale.getDefault()
                )
                var year: Int = cal.get(Calendar.YEAR)

                // Shows the stored title when there is one, otherwise the row's current name.
                var itemTypeName =
                    MoblyPrefHelper(MoblyApp.instance.appContext).otherExpenseTitle.let {
                        if (it!!.isEmpty()) {
                            item.itemType
                        } else {
                            it
                        }
                    }
                val dialog: EditCustomExpenseDialog? =
                    itemTypeName?.let {
                        EditCustomExpenseDialog.newInstance(
                            it,
                            monthString,
                            year.toString()
                        )
                    }
                dialog?.setOnClickCallback(object : EditCustomExpenseDialog.OnClickCallback {
                    // Saves title and amount both in memory and in preferences, so the next
                    // setupExpenseList and later onViewCreated calls show them.
                    override fun onSaveClick(title: String, amount: String) {
                        item.price = amount
                        item.itemType = title
                        otherSum = amount.toDouble()

                        MoblyPrefHelper(MoblyApp.instance.appContext).otherExpenseTitle = title
                        MoblyPrefHelper(MoblyApp.instance.appContext).otherSum = amount

                        recalculate()
                        setupExpenseList()
                        expenseAdapter.notifyDataSetChanged()
                        dialog.dismiss()
                    }

                    // Returns the "other" row to its default name and a zero amount.
                    override fun onDeleteClick() {
                        item.price = "0.0"
                        val resources = MoblyApp.instance.appContext.resources
                        item.itemType = resources.getString(R.string.expense_other_name)

                        // An empty title makes setupExpenseList and onEditCustomClick fall back to
                        // the default name.
                        MoblyPrefHelper(MoblyApp.instance.appContext).otherExpenseTitle = ""

                        otherSum = 0.0
                        MoblyPrefHelper(MoblyApp.instance.appContext).otherSum = "0.0"

                        recalculate()
                        setupExpenseList()
                        expenseAdapter.notifyDataSetChanged()
                        dialog.dismiss()
                    }
                })
                dialog?.show(activity?.supportFragmentManager, "")
            }
        })
    }

    companion object {
        /**
         * Arguments are set to an empty Bundle; the fragment reads no arguments itself.
         */
        fun newInstance() = MonthlyExpenseFragment().apply { arguments = Bundle() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to the container, since the fragment manager adds the
        // returned root view.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_expenses_pager, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each stored value must be present and parse as a double: a null throws at !! and
        // unparsable text throws NumberFormatException.
        trafficTaxesSum = MoblyPrefHelper(MoblyApp.instance.appContext).trafficTaxesSum!!.toDouble()
        maintenanceSum = MoblyPrefHelper(MoblyApp.instance.appContext).maintenanceSum!!.toDouble()
        otherSum = MoblyPrefHelper(MoblyApp.instance.appContext).otherSum!!.toDouble()

        // The sums are loaded first so the total includes them, and recalculate runs before
        // setupExpenseList because the rows show the computed percentages.
        recalculate()
        setupExpenseList()

        // Tapping the header toggles the list, and setting scaleY to -1 flips the arrow upside
        // down while the list is open.
        binding.containerExpensesExpand.setOnClickListener {
            if (binding.recycler.visibility == View.GONE) {
                binding.recycler.visibility = View.VISIBLE
                binding.ivArrowBattery.scaleY = -1F
            } else {
                binding.recycler.visibility = View.GONE
                binding.ivArrowBattery.scaleY = 1F
            }
        }

        // Tapping the arrow does the same toggle as the header, so either one opens or closes the
        // list.
        binding.ivArrowBattery.setOnClickListener {
            if (binding.recycler.visibility == View.GONE) {
                binding.recycler.visibility = View.VISIBLE
                binding.ivArrowBattery.scaleY = -1F
            } else {
                binding.recycler.visibility = View.GONE
                binding.ivArrowBattery.scaleY = 1F
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
