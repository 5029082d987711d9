/*
 * Reads the device's contacts in two ways: a LoaderManager cursor query for every contact's
 * display name, and the system contact picker, whose chosen entry comes back through
 * onActivityResult. onCreate starts the loader at once if READ_CONTACTS is granted, or else asks
 * for it; onRequestPermissionsResult then starts the same loader after a grant. Either way, the
 * picker is launched right after that. A finished loader cursor is passed by onLoadFinished into
 * readContactNames.
 */
package air.be.mobly.goapp.activities

import air.be.mobly.goapp.R
import air.be.mobly.goapp.databinding.ActivityGetContactsBinding

import android.Manifest
import android.app.Activity
import android.app.LoaderManager
import android.content.CursorLoader
import android.content.Intent
import android.content.Loader
import android.content.pm.PackageManager
import android.database.Cursor
import android.os.Bundle
import android.provider.ContactsContract

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

class GetContactsActivity : BaseActivity<ActivityGetContactsBinding>(), LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * Id passed to initLoader; onCreateLoader compares against it to decide which loader to build.
     */
    private val loaderId = 1

    private fun createContactsLoader(): Loader<Cursor> {
        val contactsUri = ContactsContract.Contacts.CONTENT_URI
        //The desired columns to be bound
        val columns = arrayOf(ContactsContract.Contacts.DISPLAY_NAME)
        // No selection, so the query matches every contact, and the args array stays empty because
        // there are no placeholders.
        val where: String? = null
        val whereArgs = arrayOf<String>()
        // The final null means no sort order is requested.
        return CursorLoader(applicationContext, contactsUri, columns, where, whereArgs, null)
    }

    override fun onCreateLoader(i: Int, bundle: Bundle?): Loader<Cursor> {
        // Any other id gets a bare Loader that runs no query.
        return if (i == loaderId)
            createContactsLoader()
        else
            Loader(applicationContext)
    }

    override fun onLoadFinished(loader: Loader<Cursor>, data: Cursor?) {
        readContactNames(data)
    }

    override fun onLoaderReset(loader: Loader<Cursor>) {

    }

    private fun hasContactsPermission(): Boolean {
        return (ContextCompat.checkSelfPermission(this,Manifest.permission.READ_CONTACTS)
                == PackageManager.PERMISSION_GRANTED)
    }

    private fun readContactNames(cursor: Cursor?): ArrayList<String> {
        val cNames = ArrayList<String>()
        //If the cursor returned is valid, get the contact names
        if (cursor != null && cursor.count > 0) {
            // The count check is needed because the do-while reads the first row before it ever
            // tests moveToNext, so an empty cursor must not reach it.
            cursor.moveToFirst()

            do {
                //Get the display name
                val contactName =
                    cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME))
                cNames.add(contactName)
            } while (cursor.moveToNext())
        }
        return cNames
    }

    override fun onActivityResult(reqCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(reqCode, resultCode, data)

        when (reqCode) {
            // 998 is the request code used when the picker is started in onCreate; results for any
            // other code are ignored.
            998 -> if (resultCode == Activity.RESULT_OK) {
                val contactData = data?.data

                // The picked contact's URI selects that one row, and the null projection returns
                // all its columns.
                val cursor = managedQuery(contactData, null, null, null, null)

                if (cursor.moveToFirst()) {
                    val columnIndex = cursor.getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME)
                    cursor.getString(columnIndex)
                }
            }
            else -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_get_contacts)

        if (hasContactsPermission())
            // Without the permission the loader is not started here; 999 is the code
            // onRequestPermissionsResult checks before starting it.
            loaderManager.initLoader(loaderId, null, this)
        else
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.READ_CONTACTS),
                999
            )
        val contactPickerIntent = Intent(
            Intent.ACTION_PICK,
            ContactsContract.Contacts.CONTENT_URI
        )
        startActivityForResult(contactPickerIntent, 998)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Only the first result is read, since exactly one permission was requested.
        if (requestCode == 999 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            loaderManager.initLoader(loaderId, null, this)
    }
}
