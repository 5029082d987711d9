/*
 * Confirms that the expense export was sent and shows the stored user's email in the message.
 * Pressing the button returns to the home screen.
 */
package air.be.mobly.goapp.activities

import air.be.mobly.goapp.MoblyAnalytics
import air.be.mobly.goapp.R
import air.be.mobly.goapp.databinding.ActivituExportExpensesSuccessBinding
import air.be.mobly.goapp.models.user.User

import android.content.Intent
import android.os.Bundle
import android.text.Html

import com.dbflow5.config.FlowManager
import com.dbflow5.query.SQLite

class ExportExpensesSuccessActivity : BaseActivity<ActivituExportExpensesSuccessBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activitu_export_expenses_success)
        setToolbarTitle(getString(R.string.trips_export_title))

        MoblyAnalytics.log("visit expenses export confirmation screen", null)


        setToolbarBackgroundColor(R.color.light_grey)
        // Reads every stored User row and takes the first. With no row stored, this index throws
        // and the screen cannot open.
        val user = SQLite.select().from(User::class).queryList(FlowManager.getDatabaseForTable(User::class.java))[0]
        activityDataBinding.tvSentTitle.text = Html.fromHtml(String.format(getString(R.string.expenses_export_success_info), user.email))


        activityDataBinding.btnGreat.setOnClickListener{
            // Starting HomeActivity before finishAffinity closes this screen and the same-affinity
            // activities beneath it, so Back does not lead into the export flow.
            startActivity(Intent(this@ExportExpensesSuccessActivity, HomeActivity::class.java))
            finishAffinity()
        }
    }
}
