/*
 * Provides a contact form where the user picks a topic from a dialog and writes a description,
 * which is then sent as an email through the Mandrill client. The recipient is the "email" intent
 * extra, unless the topic picked in the dialog set insuranceQuestion, in which case an insurance
 * address from resources is used. The sender's name and address are taken from the first User row
 * in the local database. Whether sending succeeds or fails, the activity closes itself. A wave
 * image scales into place when the screen opens.
 */
package air.be.mobly.goapp.activities

import air.be.mobly.goapp.R
import air.be.mobly.goapp.databinding.ActivityContactUsBinding
import air.be.mobly.goapp.mandrill.MandrillEmailMessage
import air.be.mobly.goapp.mandrill.MandrillMessage
import air.be.mobly.goapp.mandrill.MandrillRecipient
import air.be.mobly.goapp.models.user.User

import android.content.DialogInterface
import android.os.Bundle
import android.text.Html
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation

import androidx.appcompat.app.AlertDialog

import com.dbflow5.config.FlowManager
import com.dbflow5.query.SQLite
import com.google.android.material.snackbar.Snackbar

class ContactUsActivity : BaseActivity<ActivityContactUsBinding>() {

    /**
     * Only the topic dialog sets this flag; presetting the insurance topic from the intent extra
     * leaves it false.
     */
    private var insuranceQuestion = false
    private lateinit var email: String

    private class SendEmailClickListener : View.OnClickListener {
        override fun onClick(p0: View?) {
            snackbar.dismiss()
        }

        lateinit var snackbar: Snackbar
    }

    fun animateWave() {
        // The pivot is at the bottom edge, so a Y scale going from -2 to 1 starts the image
        // mirrored below that edge at twice its height and grows it up to its normal size; the X
        // scale stays at 1.
        val animation = ScaleAnimation(
            1f, 1f, // Start and end values for the X axis scaling
            -2.0f, 1f, // Start and end values for the Y axis scaling
            Animation.RELATIVE_TO_SELF, 0f, // Pivot point of X scaling
            Animation.RELATIVE_TO_SELF, 1f
        ) // Pivot point of Y scaling
        // fillAfter keeps the final scale once the 1100 ms animation ends instead of jumping back.
        animation.fillAfter = true
        animation.duration = 1100
        activityDataBinding.ivWave.startAnimation(animation)
    }

    fun showTopicDialog() {
        val builder = AlertDialog.Builder(this, R.style.AlertDialogTheme)
            builder.setTitle(Html.fromHtml("<font color='#00ACC2'>" + resources.getString(R.string.choose_topic) + "</font>"))
            val topics = arrayOf(resources.getString(R.string.help_topic_dongle), resources.getString(R.string.help_topic_insurance),
                resources.getString(R.string.help_topic_general), resources.getString(R.string.help_topic_smth), resources.getString(R.string.help_topic_other))
            // Each pick copies the item's text into the topic field and recomputes
            // insuranceQuestion, so picking another topic afterwards clears the flag.
            builder.setItems(topics, DialogInterface.OnClickListener { dialogInterface, i ->
                activityDataBinding.etTopic.setText(topics[i])
                insuranceQuestion = (topics[i].toLowerCase() == resources.getString(R.string.help_topic_insurance)) })

            val dialog = builder.create()
            dialog.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contact_us)
        setToolbarTitle(getString(R.string.contact_title))
        setToolbarBackgroundColor(R.color.light_grey)

        // Callers must pass the "email" extra; without it, !! throws and the activity fails in
        // onCreate.
        email = intent.getStringExtra("email")!!
        // Only the presence of this extra is checked; its value is never read.
        if(intent.hasExtra("insuranceQuestion")) {
            activityDataBinding.etTopic.setText(R.string.help_topic_insurance)
        }else {
            activityDataBinding.etTopic.hint = resources.getString(R.string.choose_topic)
            activityDataBinding.etTopic.setHintTextColor(resources.getColor(R.color.text_light_grey))
        }

        activityDataBinding.etTopic.setOnClickListener {
            showTopicDialog()
        }

        activityDataBinding.btnSendEmail.setOnClickListener {
           sendMandrillEmail()
        }

        animateWave()

    }

    fun sendMandrillEmail() {
        val topic = activityDataBinding.etTopic.text.toString()
        // The body is trimmed, so a description of only spaces counts as empty and shows the
        // snackbar; the topic is not trimmed.
        val body = activityDataBinding.etBody.text.toString().trim()

        if((topic.isNotEmpty() && body.isNotEmpty())) {
            val userList = SQLite.select()
                .from(User::class)
                .queryList(FlowManager.getDatabaseForTable(User::class.java))

            // If there is no User row, nothing is sent, no message is shown and the screen stays
            // open.
            if(userList.size > 0) {
                val message = MandrillMessage("YOUR_MANDRILL_API_KEY")
                val emailMessage = MandrillEmailMessage().apply {
                    fromEmail = userList[0].email
                    fromName = userList[0].getFullName()
                    // The HTML part puts the topic and the body in separate paragraphs, while the
                    // plain-text part holds only the body and the topic becomes the subject.
                    html = "<p>" + topic + "</p><p>" + body + "</p>"
                    text = body
                    subject = topic
                }

                val recipients = arrayListOf<MandrillRecipient>()
                val mr1 = MandrillRecipient()
                // The message always has a single recipient, either the insurance address or the
                // address passed in the intent.
                if (insuranceQuestion)
                    mr1.email = resources.getString(R.string.insurance_email)
                else mr1.email = email
                recipients.add(mr1)
                emailMessage.to = recipients
                message.setMessage(emailMessage)

                // Both callbacks only call finish(), so the user sees no success or error message;
                // the screen just closes.
                message.send(object : MandrillMessage.IMandrillSendListener {

                    override fun OnMandrillMessageError(error: MandrillMessage.SendError) {
                        finish()
                    }

                    override fun OnMandrillMessageSent(responses: Array<MandrillMessage.SendResponse>) {
                        finish()
                    }
                })
            }
        } else {
            // Shown when the topic or the trimmed body is empty; its Dismiss action closes the
            // snackbar before its long timeout ends.
            val snackbar = Snackbar
                .make(baseDatabinding.layoutContainer, "Topic and description are required", Snackbar.LENGTH_LONG)
            snackbar.setAction("Dismiss", object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        snackbar.dismiss()
                    }
                })
            snackbar.setActionTextColor(resources.getColor(R.color.colorPrimary))
            snackbar.show()
        }

    }

}
