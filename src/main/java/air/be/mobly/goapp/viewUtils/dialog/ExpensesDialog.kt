/*
 * Shows a bottom-sheet dialog that lists expense items and draws a pie chart. The items travel
 * through the fragment arguments: newInstance packs them into a Bundle, onCreate reads them back,
 * and onViewCreated hands them to ExpensesDialogAdapter for the RecyclerView. setupPieChart builds
 * the chart from fixed literal values and never reads the items. Once shown, the sheet's peek
 * height is set to its own height so it opens fully expanded, and the OK button dismisses it.
 */
package air.be.mobly.goapp.viewUtils.dialog

import air.be.mobly.goapp.MoblyApp
import air.be.mobly.goapp.R
import air.be.mobly.goapp.adapters.ExpensesDialogAdapter
import air.be.mobly.goapp.models.ExpenseItem
import air.be.mobly.goapp.viewUtils.MoblyPercentFormatterForPie

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatButton
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ExpensesDialog : BottomSheetDialogFragment() {


    /**
     * Nullable because getParcelableArrayList returns null when the arguments lack the key;
     * onCreate overwrites the initial empty list with whatever the arguments hold.
     */
    private var expenseItems: ArrayList<ExpenseItem>? = arrayListOf()


    /**
     * This is a member function, so it is called on an existing instance, yet it returns a fresh
     * ExpensesDialog. The list goes into the arguments so the fragment can rebuild it from the
     * Bundle instead of from a constructor.
     */
    fun newInstance(expenseItems: ArrayList<ExpenseItem>): ExpensesDialog {
        val f = ExpensesDialog()
        val bundle = Bundle()

        bundle.putParcelableArrayList("expenseItems", expenseItems)

        f.arguments = bundle
        return f
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        expenseItems = arguments?.getParcelableArrayList("expenseItems")
        setStyle(STYLE_NO_FRAME, R.style.DialogThem);
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.expenses_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val chart_expenses = view.findViewById<PieChart>(R.id.chart_expenses)
        val btn_ok = view.findViewById<AppCompatButton>(R.id.btn_ok)
        val recycler = view.findViewById<RecyclerView>(R.id.recycler)

        // When expenseItems is null the adapter stays null and the list shows nothing.
        val adapter = expenseItems?.let { ExpensesDialogAdapter(it) }
        recycler.layoutManager = LinearLayoutManager(MoblyApp.instance.appContext)
        recycler.setHasFixedSize(true)

        recycler.adapter = adapter


        btn_ok.setOnClickListener { dismiss() }

        setupPieChart(chart_expenses)

        // This runs once the dialog is on screen, after the sheet has been measured. Setting the
        // peek height to the full sheet height makes it open fully expanded instead of partly
        // collapsed, and the layout request applies the new height. The !! calls throw if the
        // dialog or the design_bottom_sheet frame is missing.
        dialog!!.setOnShowListener { dialog ->
            val bottomSheetDialog = getDialog() as BottomSheetDialog
            val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            val coordinatorLayout = bottomSheet!!.parent as CoordinatorLayout
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.peekHeight = bottomSheet.height
            coordinatorLayout.parent.requestLayout()
        }

    }


    fun setupPieChart(chart_expenses: PieChart) {
        // With percent values on, each slice is shown as its share of the total. The six values
        // below add up to 100, so 33 is drawn as 33%.
        chart_expenses!!.setUsePercentValues(true)
        chart_expenses!!.setDragDecelerationFrictionCoef(0.95f)
        chart_expenses!!.setCenterTextTypeface(ResourcesCompat.getFont(MoblyApp.instance.appContext, R.font.futura_medium))
        chart_expenses!!.setCenterText("€299")
        chart_expenses!!.setCenterTextSize(30f)
        chart_expenses!!.setDrawHoleEnabled(true)
        chart_expenses!!.setHoleColor(Color.WHITE)
        chart_expenses!!.setTransparentCircleColor(Color.WHITE)
        // The hole radius is a percentage of the chart radius, which leaves an outer 32% ring for
        // the slices around the center text.
        chart_expenses!!.setHoleRadius(68f)
        chart_expenses!!.setDrawCenterText(true)
        // -90 degrees equals 270, so the first slice starts at the top of the circle.
        chart_expenses!!.setRotationAngle(-90f)
        // disable rotation of the chart by touch
        chart_expenses!!.setRotationEnabled(false)
        chart_expenses!!.setHighlightPerTapEnabled(false)

        chart_expenses!!.setEntryLabelColor(Color.WHITE)
        chart_expenses!!.setEntryLabelTypeface(
            ResourcesCompat.getFont(
                MoblyApp.instance.appContext,
                R.font.futura_medium
            )
        )

        chart_expenses!!.setEntryLabelTextSize(12f)
        var val1 = 33f
        val v2 = 29f
        val v3 = 18f
        val v4 = 10f
        val v5 = 6f
        val v6 = 4f

        var entries = ArrayList<PieEntry>()
        entries!!.add(PieEntry(val1))
        entries!!.add(PieEntry(v2))
        entries!!.add(PieEntry(v3))
        entries!!.add(PieEntry(v4))
        entries!!.add(PieEntry(v5))
        entries!!.add(PieEntry(v6))


        val dataSet = PieDataSet(entries, "")
        // One color per entry, applied in entry order: the 33 slice gets colorPrimary and the 4
        // slice gets strong_pass.
        val colors = java.util.ArrayList<Int>()
        colors.add(resources.getColor(R.color.colorPrimary))
        colors.add(resources.getColor(R.color.light_blue))
        colors.add(resources.getColor(R.color.light_purple))
        colors.add(resources.getColor(R.color.orange))
        colors.add(resources.getColor(R.color.dark_purple))
        colors.add(resources.getColor(R.color.strong_pass))
        dataSet.setColors(colors)

        val data = PieData(dataSet)
        data.setValueFormatter(MoblyPercentFormatterForPie(chart_expenses))
        data.setValueTextSize(11f)
        data.setValueTextColor(Color.WHITE)
        data.setValueTypeface(
            ResourcesCompat.getFont(
                MoblyApp.instance.appContext,
                R.font.futura_medium
            )
        )
        chart_expenses!!.setData(data)

        // undo all highlights
        chart_expenses!!.highlightValues(null)
        chart_expenses!!.getLegend().setEnabled(false)
        chart_expenses!!.getDescription().setEnabled(false);

        chart_expenses!!.invalidate();
    }


    /**
     * Adds the fragment in its own transaction and commits with commitAllowingStateLoss, so
     * showing still works after the host has saved its state. A null manager adds nothing, and an
     * IllegalStateException is caught and only logged.
     */
    override fun show(manager: FragmentManager?, tag: String?) {
        try {
            val ft = manager?.beginTransaction()
            if (ft != null) {
                ft.add(this, tag)
                ft.commitAllowingStateLoss()
            }
        } catch (ignored: IllegalStateException) {
            Log.d("", "")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
