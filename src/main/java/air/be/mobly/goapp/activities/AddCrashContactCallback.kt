/*
 * Handles the two buttons of the missing-crash-contact dialog. "Don't ask again" stores a
 * preference flag. "Add contact" opens a source chooser that leads either to the system contact
 * picker or to a custom-entry dialog. A custom entry is saved as a ContactItem with order 1, and
 * the crash contact is then marked as added. Both lateinit properties must be set before any
 * callback runs; otherwise an UninitializedPropertyAccessException is thrown.
 */
package air.be.mobly.goapp.activities

import air.be.mobly.goapp.MoblyPrefHelper
import air.be.mobly.goapp.adapters.models.ContactItem
import air.be.mobly.goapp.viewUtils.dialog.ChooseContactSourceDialog
import air.be.mobly.goapp.viewUtils.dialog.EditContactDialog
import air.be.mobly.goapp.viewUtils.dialog.MissingCrashContactDialog

import android.Manifest
import android.content.Intent
import android.provider.ContactsContract

import androidx.core.app.ActivityCompat

import com.dbflow5.config.FlowManager

class AddCrashContactCallback : MissingCrashContactDialog.OnClickCallback {
    override fun dontAskAgain() {
        MoblyPrefHelper(activity).dontShowMissingCrashContact = true
    }

    override fun addContact() {
        val dialog = ChooseContactSourceDialog()
        dialog.setOnClickCallback(object : ChooseContactSourceDialog.OnClickCallback {
            override fun fromContactsClick() {
                if (activity.hasContactsPermission()) {
                    val intent = Intent(Intent.ACTION_PICK,
                            ContactsContract.Contacts.CONTENT_URI)
                    intent.type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
                    // The picked contact comes back through the activity's onActivityResult with
                    // request code 998.
                    activity.startActivityForResult(intent, 998)
                } else {
                    // Without the permission, nothing is picked now; the grant result reaches the
                    // activity's onRequestPermissionsResult under code 999.
                    ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.READ_CONTACTS),
                            999)
                }
            }

            override fun customContactClick() {
                val contactDialog = EditContactDialog.newInstance("", "")
                contactDialog.setOnClickCallback(object : EditContactDialog.OnClickCallback {
                    override fun onSaveClicked(name: String, code: String, phone: String) {
                        // The code is prepended with no separator, and only the phone is trimmed:
                        // code "+32" and phone " 470 12 " give "+32470 12".
                        val numParsed: String = code + phone.trim()
                        // The missing-contact dialog closes before the save, so it stays dismissed
                        // even if the database write throws.
                        missingDialogRef.dismiss()

                        val contact = ContactItem().apply {
                            orderNo = 1
                            this.name = name
                            this.phone = numParsed
                        }

                        val db = FlowManager.getDatabaseForTable(ContactItem::class.java)
                        FlowManager.getModelAdapter(ContactItem::class.java).save(contact, db)
                        MoblyPrefHelper(activity).isCrashContactAdded = true
                        contactDialog.dismiss()
                    }
                })

                contactDialog.show(activity.supportFragmentManager, "")
            }
        })

        dialog.show(activity.supportFragmentManager, "")
    }

    /**
     * Must point at the dialog that owns this callback, because a custom save dismisses it.
     */
    lateinit var missingDialogRef: MissingCrashContactDialog
    lateinit var activity: HomeActivity
}
