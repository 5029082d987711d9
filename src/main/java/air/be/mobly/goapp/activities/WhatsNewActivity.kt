/*
 * Shows a paged "what's new" screen whose pages depend on the stored user's insurance flags.
 * onCreate reads the first User row, sets hasTIInsurance or hasPPMInsurance, and only then calls
 * setupTutorialPages, which needs the binding and those flags to already be set. Each page is a
 * TutorialFragment added to a BaseViewPagerAdapter, with its image chosen by whether the system
 * language is "nl". The screen closes on skip, on a next tap at the last page, or on a second
 * overscroll past the last page.
 */
package air.be.mobly.goapp.activities

import air.be.mobly.goapp.MoblyAnalytics
import air.be.mobly.goapp.MoblyContextWrapper
import air.be.mobly.goapp.MoblyUtils
import air.be.mobly.goapp.R
import air.be.mobly.goapp.adapters.BaseViewPagerAdapter
import air.be.mobly.goapp.databinding.ActivityTutorialBinding
import air.be.mobly.goapp.fragments.TutorialFragment
import air.be.mobly.goapp.models.user.User

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager

import com.dbflow5.config.FlowManager
import com.dbflow5.query.SQLite

import java.util.Locale

class WhatsNewActivity : FragmentActivity() {
    /**
     * Holds the index of the page after the one shown, recomputed on each next tap.
     */
    private var pageIndex: Int = 0
    var isPremium: Boolean = false
    var hasPPMInsurance: Boolean = false
    var hasTIInsurance: Boolean = false
    lateinit var tutorialBinding: ActivityTutorialBinding

    fun setupTutorialPages() {
        val fm = supportFragmentManager
        val adapter = BaseViewPagerAdapter(fm)

        // TI wins when both flags are set, giving three pages (insurance, invoices, profile). PPM
        // alone gives only the profile page.
        if (hasTIInsurance) {
            //TI
            if (MoblyUtils.getSystemLanguage() == "nl") {
                // A Dutch system language selects the _nl images. Every other language falls to
                // the _fr images.
                val fragment1 = TutorialFragment.newInstance(
                        resources.getString(R.string.whatsnew_insurance_title),
                        resources.getString(R.string.whatsnew_insurance_info),
                        R.drawable.wn1_nl)
                val fragment2 = TutorialFragment.newInstance(
                        resources.getString(R.string.whatsnew_invoices_title),
                        resources.getString(R.string.whatsnew_invoices_info),
                        R.drawable.wn2_nl)
                val fragment3 = TutorialFragment.newInstance(
                        resources.getString(R.string.whatsnew_profile_title),
                        resources.getString(R.string.whatsnew_profile_info),
                        R.drawable.wn3_nl)
                adapter.addFragment(fragment1)
                adapter.addFragment(fragment2)
                adapter.addFragment(fragment3)
            } else {
                val fragment1 = TutorialFragment.newInstance(
                        resources.getString(R.string.whatsnew_insurance_title),
                        resources.getString(R.string.whatsnew_insurance_info),
                        R.drawable.wn1_fr)
                val fragment2 = TutorialFragment.newInstance(
                        resources.getString(R.string.whatsnew_invoices_title),
                        resources.getString(R.string.whatsnew_invoices_info),
                        R.drawable.wn2_fr)
                val fragment3 = TutorialFragment.newInstance(
                        resources.getString(R.string.whatsnew_profile_title),
                        resources.getString(R.string.whatsnew_profile_info),
                        R.drawable.wn3_fr)
                adapter.addFragment(fragment1)
                adapter.addFragment(fragment2)
                adapter.addFragment(fragment3)
            }

        } else if (hasPPMInsurance) {
            // PPM
            if (MoblyUtils.getSystemLanguage() == "nl") {
                val fragment2 = TutorialFragment.newInstance(
                        resources.getString(R.string.whatsnew_profile_title),
                        resources.getString(R.string.whatsnew_profile_info),
                        R.drawable.wn3_nl)
                adapter.addFragment(fragment2)
            } else {
                val fragment2 = TutorialFragment.newInstance(
                        resources.getString(R.string.whatsnew_profile_title),
                        resources.getString(R.string.whatsnew_profile_info),
                        R.drawable.wn3_fr)
                adapter.addFragment(fragment2)
            }

        }
        // With neither flag the adapter is empty. finish() only schedules closing, so the wiring
        // below still runs against the empty pager.
        if (adapter.count == 0) {
            finish()
        }
        tutorialBinding.pager?.adapter = adapter
        val tabLayout = tutorialBinding.tabLayout
        tabLayout.setupWithViewPager(tutorialBinding.pager)
        // Several pages show the next label and the tab dots. A single page shows the start label
        // at once and hides the dots, since there is nothing to page through.
        if (adapter.count > 1) {
            tutorialBinding.tvNext.text = resources.getString(R.string.general_next)
            tutorialBinding.tabLayout.visibility = View.VISIBLE
        } else {
            tutorialBinding.tvNext.text = resources.getString(R.string.general_lets_start)
            tutorialBinding.tabLayout.visibility = View.GONE
        }
        tutorialBinding.tvSkip.setOnClickListener { finish() }
        tutorialBinding.tvNext.setOnClickListener(View.OnClickListener {
            // pageIndex is the page after the one shown. A tap on the last page closes the
            // screen, and any other tap moves the pager forward one page.
            pageIndex = tutorialBinding.pager.currentItem + 1
            // With 3 pages and item 2 shown, pageIndex is 3, which is above the last index 2, so
            // the screen finishes. The setCurrentItem call below still runs either way.
            if (pageIndex > adapter.count - 1) {
                finish()
            }
            tutorialBinding.pager.setCurrentItem(tutorialBinding.pager.currentItem + 1, true)
        })
        tutorialBinding.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            // The last page index, fixed when the listener is attached, so it matches the adapter
            // filled above.
            private val pageCount: Int = adapter.count - 1
            private var finishing: Boolean = false
            private var overscrollCount: Int = 0

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // Zero offset at the last position means the pager is resting on it. The first
                // such callback only counts, and the second one finishes. The finishing flag keeps
                // finish() from being called again, and any other scroll state resets the count.
                if (position == pageCount && positionOffset == 0f && !finishing) {
                    // overscrolling
                    if (overscrollCount != 0) {
                        finishing = true
                        // finish after second scroll (first one results in snapping back to normal)
                        finish()
                    }
                    overscrollCount++
                } else {
                    overscrollCount = 0
                }

                // position is the leftmost visible page, so the label switches to the start text
                // once the last page is reached.
                if (position == adapter.count - 1) {
                    tutorialBinding.tvNext.text = resources.getString(R.string.general_lets_start)
                } else {
                    tutorialBinding.tvNext.text = resources.getString(R.string.general_next)
                }

            }

            override fun onPageSelected(i: Int) {}

            override fun onPageScrollStateChanged(i: Int) {}
        })
    }

    /**
     * Wraps the base context with the system-language locale before onCreate, so the resources
     * read later resolve in that language.
     */
    override fun attachBaseContext(newBase: Context) {
        val locale = Locale(MoblyUtils.getSystemLanguage())
        super.attachBaseContext(MoblyContextWrapper.wrap(newBase, locale))
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MoblyAnalytics.log("visit what's new", null)
        tutorialBinding = DataBindingUtil.setContentView(this, R.layout.activity_tutorial)
        // Loads every User row, but only the first is read below. An empty table makes user[0]
        // throw.
        val user = SQLite.select().from(User::class).queryList(FlowManager.getDatabaseForTable(User::class.java))

        isPremium = user[0].isPremium
        // PPM means no classic insurance (0) with a non-empty polisNumber. A value of 1 means TI.
        // Any other value leaves both flags false, so the screen closes.
        if (user[0].hasClassicInsurance == 0 && user[0].polisNumber.length > 0) {
            hasPPMInsurance = true
        }
        if (user[0].hasClassicInsurance == 1) {
            hasTIInsurance = true
        }

        setupTutorialPages()

    }


}
