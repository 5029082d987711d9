/*
 * Shows monthly expenses in a pager, with a month/year heading and arrows to step that heading.
 * onCreate fills the pager with one MonthlyExpenseFragment, labels the current month, and wires an
 * edit icon that opens ExportExpensesActivity. The arrows keep an offset from today in monthOffset
 * and rebuild the label from a fresh Calendar on each click.
 */
package air.be.mobly.goapp.activities

import air.be.mobly.goapp.MoblyAnalytics
import air.be.mobly.goapp.R
import air.be.mobly.goapp.adapters.ExpensesPagerAdapter
import air.be.mobly.goapp.databinding.ActivityExpensesBinding
import air.be.mobly.goapp.fragments.MonthlyExpenseFragment

import android.content.Intent
import android.os.Bundle
import android.view.View

import java.util.Calendar
import java.util.Locale

class ExpensesActivity : BaseActivity<ActivityExpensesBinding>() {

    private lateinit var adapter: ExpensesPagerAdapter
    private var year = 0
    private var month = 0
    private var monthOffset = 0
    private var calendar: Calendar = Calendar.getInstance(Locale.ENGLISH)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_expenses)
        setToolbarTitle(resources.getString(R.string.expenses_title))
        setToolbarBackgroundColor(R.color.light_grey)
        MoblyAnalytics.log("visit expense screen", null)
        baseDatabinding.ivEdit.visibility = View.VISIBLE
        baseDatabinding.ivEdit.setOnClickListener {
            val i = Intent(this, ExportExpensesActivity::class.java)
            startActivity(i)
        }
        year = calendar[Calendar.YEAR]
        val week = calendar[Calendar.WEEK_OF_YEAR]
        // Calendar.MONTH is zero-based, so adding one gives the usual 1 to 12 numbering.
        month = calendar[Calendar.MONTH] + 1

        adapter = ExpensesPagerAdapter(supportFragmentManager)
        activityDataBinding.pager?.adapter = adapter
        // Asking the parent not to intercept stops its scrolling from taking horizontal swipes.
        // Returning false lets the pager still handle the touch itself.
        activityDataBinding.pager.setOnTouchListener { _, event ->
            activityDataBinding.pager.parent.requestDisallowInterceptTouchEvent(true)
            false
        }

        val currentMonth = calendar.getDisplayName(Calendar.MONTH,
                Calendar.LONG, Locale.getDefault())
        val currentYear = calendar[Calendar.YEAR]
        activityDataBinding.tvPeriod.text = "$currentMonth $currentYear"
        addMonthlyFragment()

        setupArrowListeners()
    }

    /**
     * The adapter is only told to redraw after the fragment is added. The adapter must already
     * exist, which onCreate ensures before calling this.
     */
    fun addMonthlyFragment() {
        val fragment = MonthlyExpenseFragment.newInstance()
        adapter.addFragment(fragment)
        adapter.notifyDataSetChanged()
    }

    fun setupArrowListeners() {
        activityDataBinding.arrowLeft.setOnClickListener {
            month--
            monthOffset--
            val calendar = Calendar.getInstance(Locale.ENGLISH)
            calendar.add(Calendar.MONTH, monthOffset)
            val currentMonth = calendar.getDisplayName(Calendar.MONTH,
                    Calendar.LONG, Locale.getDefault())
            val currentYear = calendar[Calendar.YEAR]
            activityDataBinding.tvPeriod.text = "$currentMonth $currentYear"
        }

        activityDataBinding.arrowRight.setOnClickListener {
            month++
            monthOffset++
            val calendar = Calendar.getInstance(Locale.ENGLISH)
            calendar.add(Calendar.MONTH, monthOffset)
            val currentMonth = calendar.getDisplayName(Calendar.MONTH,
                    Calendar.LONG, Locale.getDefault())
            val currentYear = calendar[Calendar.YEAR]
            activityDataBinding.tvPeriod.text = "$currentMonth $currentYear"
        }
    }
}
