/*
 * Collects a one-to-five assistance rating and an optional comment, posts them to the server, then
 * closes. bindRatingListeners makes five checkboxes act as a single-choice group and writes the
 * choice into the shared rating and checkboxChecked fields. submitFeedback reads those fields and
 * refuses to send until a rating was picked. It then builds the request from the rating, the
 * comment text and an assistance id kept in preferences. Every network outcome hides the loading
 * indicator and finishes the activity.
 */
package air.be.mobly.goapp.activities.assistance

import air.be.mobly.goapp.MoblyPrefHelper
import air.be.mobly.goapp.R
import air.be.mobly.goapp.activities.BaseActivity
import air.be.mobly.goapp.databinding.ActivityGetAssistanceFeedbackDialogBinding
import air.be.mobly.goapp.models.AssistanceFeedbackRequestModel
import air.be.mobly.goapp.models.EA.EAJsonResponse
import air.be.mobly.goapp.network.CustomCallback
import air.be.mobly.goapp.network.MoblyRestClient

import android.os.Bundle
import android.view.Window

import com.google.android.material.snackbar.Snackbar

class AssistanceFeedbackActivity : BaseActivity<ActivityGetAssistanceFeedbackDialogBinding>() {

    /**
     * Becomes true the first time any rating box is checked and is never reset, since no listener
     * acts on an uncheck. submitFeedback uses it to decide whether sending may start.
     */
    private var checkboxChecked = false
    /**
     * Holds the chosen rating, from 1 for chkVeryBad up to 5 for chkVeryGood. It stays 0 only
     * while nothing is chosen, and submitFeedback blocks sending in that state.
     */
    private var rating = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before any content is attached to the window, so this
        // call comes ahead of super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_get_assistance_feedback_dialog)

        hideToolbar()

        // Closing and skipping both finish the screen without sending anything.
        activityDataBinding.ivClose.setOnClickListener {
            finish()
        }

        activityDataBinding.btnSkip.setOnClickListener {
            finish()
        }

        activityDataBinding.btnSend.setOnClickListener {
            submitFeedback()
        }

        bindRatingListeners()
    }

    fun submitFeedback() {
        // With no rating chosen, a snackbar explains the requirement and the method returns before
        // showing loading or sending a request.
        if (!checkboxChecked) {
            val snackbar = Snackbar.make(baseDatabinding.layoutContainer, "Assistance rating is required", Snackbar.LENGTH_LONG)
            snackbar.setAction("Dismiss") {
                snackbar.dismiss()
            }
            snackbar.setActionTextColor(resources.getColor(R.color.colorPrimary))
            snackbar.show()
            return
        }

        showLoading()
        val model = AssistanceFeedbackRequestModel()
        // The rating is sent as text: picking chkGood sets rating to 4, which is sent as the
        // string "4".
        model.rating = rating.toString()
        model.comment = activityDataBinding.etBody.text.toString()

        val assistanceId = MoblyPrefHelper(applicationContext).assistanceId
        // The request is only made when a stored assistance id exists; otherwise nothing is sent.
        assistanceId?.let {
            MoblyRestClient(3).sendAssistanceFeedback(assistanceId, model, object : CustomCallback<EAJsonResponse> {
                // All three outcomes end the same way, so the user leaves the screen whether the
                // feedback was accepted, failed, or rejected as unauthorized.
                override fun onSuccess(responseBody: EAJsonResponse) {
                    hideLoading()
                    finish()
                }

                override fun onFailed(throwable: Throwable) {
                    hideLoading()
                    finish()
                }

                override fun onUnauthorized() {
                    hideLoading()
                    finish()
                }
            })
        }
    }

    /**
     * Makes the five checkboxes behave like radio buttons. Each listener acts only on a check: it
     * records its value, makes its own box unclickable so a second tap cannot uncheck it and leave
     * no choice, makes the other four clickable again, and unchecks them. Unchecking fires those
     * boxes' listeners with isChecked false, which do nothing, so the listeners never trigger each
     * other in a loop.
     */
    fun bindRatingListeners() {
        activityDataBinding.chkVeryBad.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                checkboxChecked = true
                rating = 1
                activityDataBinding.chkVeryBad.isClickable = false
                activityDataBinding.chkBad.isClickable = true
                activityDataBinding.chkNeutral.isClickable = true
                activityDataBinding.chkGood.isClickable = true
                activityDataBinding.chkVeryGood.isClickable = true

                activityDataBinding.chkBad.isChecked = false
                activityDataBinding.chkNeutral.isChecked = false
                activityDataBinding.chkGood.isChecked = false
                activityDataBinding.chkVeryGood.isChecked = false
            }
        }
        // Same pattern with value 2; each listener below differs only in its value and in which
        // box it locks.
        activityDataBinding.chkBad.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                checkboxChecked = true
                rating = 2
                activityDataBinding.chkVeryBad.isClickable = true
                activityDataBinding.chkBad.isClickable = false
                activityDataBinding.chkNeutral.isClickable = true
                activityDataBinding.chkGood.isClickable = true
                activityDataBinding.chkVeryGood.isClickable = true

                activityDataBinding.chkVeryBad.isChecked = false
                activityDataBinding.chkNeutral.isChecked = false
                activityDataBinding.chkGood.isChecked = false
                activityDataBinding.chkVeryGood.isChecked = false
            }
        }
        activityDataBinding.chkNeutral.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                checkboxChecked = true
                rating = 3
                activityDataBinding.chkVeryBad.isClickable = true
                activityDataBinding.chkBad.isClickable = true
                activityDataBinding.chkNeutral.isClickable = false
                activityDataBinding.chkGood.isClickable = true
                activityDataBinding.chkVeryGood.isClickable = true

                activityDataBinding.chkBad.isChecked = false
                activityDataBinding.chkVeryBad.isChecked = false
                activityDataBinding.chkGood.isChecked = false
                activityDataBinding.chkVeryGood.isChecked = false
            }
        }
        activityDataBinding.chkGood.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                checkboxChecked = true
                rating = 4
                activityDataBinding.chkVeryBad.isClickable = true
                activityDataBinding.chkBad.isClickable = true
                activityDataBinding.chkNeutral.isClickable = true
                activityDataBinding.chkGood.isClickable = false
                activityDataBinding.chkVeryGood.isClickable = true

                activityDataBinding.chkBad.isChecked = false
                activityDataBinding.chkNeutral.isChecked = false
                activityDataBinding.chkVeryBad.isChecked = false
                activityDataBinding.chkVeryGood.isChecked = false
            }
        }
        activityDataBinding.chkVeryGood.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                checkboxChecked = true
                rating = 5
                activityDataBinding.chkVeryBad.isClickable = true
                activityDataBinding.chkBad.isClickable = true
                activityDataBinding.chkNeutral.isClickable = true
                activityDataBinding.chkGood.isClickable = true
                activityDataBinding.chkVeryGood.isClickable = false

                activityDataBinding.chkBad.isChecked = false
                activityDataBinding.chkNeutral.isChecked = false
                activityDataBinding.chkGood.isChecked = false
                activityDataBinding.chkVeryBad.isChecked = false
            }
        }
    }

}
