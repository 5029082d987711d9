/*
 * Runs step two of the abroad assistance flow: it fills the abroad progress bar to two of four and
 * asks three yes/no questions. Any No answer opens the same error dialog, whose exit callback
 * returns to the home screen with the assistance section requested and closes the flow. Next moves
 * to step three without reading the answers.
 */
package air.be.mobly.goapp.activities.assistance_abroad

import air.be.mobly.goapp.MoblyAnalytics
import air.be.mobly.goapp.R
import air.be.mobly.goapp.activities.HomeActivity
import air.be.mobly.goapp.activities.assistance.AssistanceBaseActivity
import air.be.mobly.goapp.databinding.AbroadAssistanceSBinding
import air.be.mobly.goapp.viewUtils.dialog.MoblyDialogView

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View

class AbroadAssistanceS2Activity : AssistanceBaseActivity<AbroadAssistanceSBinding>() {
    fun showErrorDialog() {
        val fm = supportFragmentManager
        val transaction = fm.beginTransaction()
        val dialogFragment = MoblyDialogView.newInstance(resources.getString(R.string.error_sorry), resources.getString(R.string.abroad_question_no), 13)
        dialogFragment.setOnClickCallback(object : MoblyDialogView.OnClickCallback {
            override fun onExitAbroadFlow() {
                val intent = Intent(this@AbroadAssistanceS2Activity, HomeActivity::class.java)
                intent.putExtra("goToAssistance", true)
                startActivity(intent)
                // finishAffinity closes this activity and every activity below it in the task with
                // the same affinity, so back from home cannot re-enter the abroad steps.
                finishAffinity()
            }
        })
        dialogFragment.show(transaction, "dialog")
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.abroad_assistance_s)
        // Toolbar Title
        setToolbarTitle(resources.getString(R.string.abroad_title))
        // Analytics
        MoblyAnalytics.log("visit assistance abroad step 2", null)
        // Progress Bar
        baseDatabinding.containerProgressAssistanceAbroad.visibility = View.VISIBLE
        baseDatabinding.progressAssistanceAbroad.max = 4
        when {
            // Animated progress needs API 24; earlier versions set the value directly.
            Build.VERSION.SDK_INT >= 24 -> baseDatabinding.progressAssistanceAbroad.setProgress(2, true)
            else -> baseDatabinding.progressAssistanceAbroad.progress = 2
        }
        // NEXT button handler
        activityDataBinding.btnNext.setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                val intent = Intent(this@AbroadAssistanceS2Activity, AbroadAssistanceS3Activity::class.java)
                startActivity(intent)
            }
        })
        // The three No buttons share one handler, so any single No ends the flow through the
        // dialog.
        activityDataBinding.btnCoveredNo.setOnClickListener {
            showErrorDialog()
        }
        activityDataBinding.btnTemporaryContractNo.setOnClickListener {
            showErrorDialog()
        }
        activityDataBinding.btnYourCarNo.setOnClickListener {
            showErrorDialog()
        }
    }
}
