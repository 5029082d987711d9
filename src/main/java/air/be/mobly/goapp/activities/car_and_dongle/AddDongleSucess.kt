/*
 * Confirms a connected dongle: on creation it reads the first stored User, logs an analytics event
 * carrying that user's dongle IMEI and styles the toolbar, and its button leads home.
 */
package air.be.mobly.goapp.activities.car_and_dongle

import air.be.mobly.goapp.MoblyAnalytics
import air.be.mobly.goapp.R
import air.be.mobly.goapp.activities.BaseActivity
import air.be.mobly.goapp.activities.HomeActivity
import air.be.mobly.goapp.databinding.ActivityAddDongleSuccessBinding
import air.be.mobly.goapp.models.user.User

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.dbflow5.config.FlowManager
import com.dbflow5.query.SQLite

import org.json.JSONObject

class AddDongleSucess :BaseActivity<ActivityAddDongleSuccessBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_add_dongle_success)

        // Expects at least one User row; row 0 holds the IMEI that the previous step saved.
        val userInTable = SQLite.select().from(User::class).queryList(FlowManager.getDatabaseForTable(User::class.java))

        val imeiObject = JSONObject()
        imeiObject.put("imei",userInTable[0].dongleIMEI)

        MoblyAnalytics.log("visit add dongle success",imeiObject)

        setToolbarTitle(getString(R.string.dongle_done_connection))
        setToolbarBackgroundColor(R.color.light_grey)

        activityDataBinding.btnGo.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val homeActivity : Intent = Intent(this@AddDongleSucess,HomeActivity::class.java)
                startActivity(homeActivity)
                // finishAffinity clears this activity and those below it in the task, so pressing
                // back from home does not reopen the dongle screens.
                finishAffinity()
            }
        })


    }
}
