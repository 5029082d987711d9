/*
 * Shows the confirmation screen after a trip export: it titles and colors the toolbar, logs the
 * screen to analytics and puts the stored user's email into the HTML message. Its one button
 * leaves for HomeActivity and clears the activities below.
 */
package air.be.mobly.goapp.activities.trips

import air.be.mobly.goapp.MoblyAnalytics
import air.be.mobly.goapp.R
import air.be.mobly.goapp.activities.BaseActivity
import air.be.mobly.goapp.activities.HomeActivity
import air.be.mobly.goapp.databinding.ExportedTripsSuccessActivityBinding
import air.be.mobly.goapp.models.user.User

import android.content.Intent
import android.os.Bundle
import android.text.Html

import com.dbflow5.config.FlowManager
import com.dbflow5.query.SQLite

class ExportTripsSuccessActivity : BaseActivity<ExportedTripsSuccessActivityBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.exported_trips_success_activity)

        val title = this.getString(R.string.trips_export_title)
        setToolbarTitle(title)
        MoblyAnalytics.log("export trips confirmation screen", null)
        setToolbarBackgroundColor(R.color.light_grey)

        // Takes the first User row from the local DBFlow table, so at least one row must exist.
        // With none, indexing [0] throws.
        val user = SQLite.select().from(User::class).queryList(FlowManager.getDatabaseForTable(User::class.java))[0]

        with(activityDataBinding) {
            // The email fills the format placeholder first, and only then is the string parsed as
            // HTML, so markup in the resource is rendered.
            tvSentTitle.text = Html.fromHtml(String.format(getString(R.string.trips_export_success_info), user.email))

            btnGreat.setOnClickListener {
                val intent = Intent(this@ExportTripsSuccessActivity, HomeActivity::class.java)
                startActivity(intent)
                // finishAffinity closes this activity and those below it in the task that share
                // its affinity, so Back cannot return to the export flow.
                finishAffinity()
            }
        }
    }
}
