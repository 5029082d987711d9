/*
 * Lets the user manage a stored, ordered list of emergency contacts and switch the crash detection
 * feature on or off. Contacts come from a manual entry dialog or the system contact picker, are
 * saved as ContactItem rows, and are shown in a RecyclerView whose adapter and drag helper are
 * built only once a first contact exists. The contactItems list, contactAdapter and the visibility
 * of the add, list and wave containers are kept in step by each add, edit, delete and move path.
 * Permission requests for calling and for reading contacts return through
 * onRequestPermissionsResult, which resumes the action that asked for them.
 */
package air.be.mobly.goapp.activities.settings

import air.be.mobly.goapp.MoblyAnalytics
import air.be.mobly.goapp.MoblyApp
import air.be.mobly.goapp.MoblyPrefHelper
import air.be.mobly.goapp.MoblyUtils
import air.be.mobly.goapp.R
import air.be.mobly.goapp.activities.AddEditBlogPostActivity.ItemActionState
import air.be.mobly.goapp.activities.BaseActivity
import air.be.mobly.goapp.adapters.ContactsAdapter
import air.be.mobly.goapp.adapters.models.ContactItem
import air.be.mobly.goapp.databinding.ActivityCrashDetectionSettingsBinding
import air.be.mobly.goapp.viewUtils.dialog.ChooseContactSourceDialog
import air.be.mobly.goapp.viewUtils.dialog.EditContactDialog
import air.be.mobly.goapp.viewUtils.dialog.MoblyDialogView
import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Canvas
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.ContactsContract
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.CompoundButton
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dbflow5.config.FlowManager
import com.dbflow5.query.SQLite
import com.dbflow5.structure.delete
import com.dbflow5.structure.save
import com.dbflow5.structure.update
import org.json.JSONObject

/**
 * Every path that creates contactAdapter goes on to call initItemTouchHelper and then
 * setupAdapterListeners, because the listeners read contactAdapter and the touch callback reads
 * contactItems.
 */
class CrashDetectionActivity : BaseActivity<ActivityCrashDetectionSettingsBinding>() {


    /**
     * Only assigned once at least one contact exists, so any code touching it must run after
     * onCreate or an add path has built it.
     */
    private lateinit var contactAdapter : ContactsAdapter
    /**
     * Holds the contacts sorted by orderNo; it is the list given to each new ContactsAdapter and
     * the list the touch callback reorders.
     */
    private var contactItems : ArrayList<ContactItem> = ArrayList()
    lateinit var itemTouchHelper: ItemTouchHelper


    /**
     * Set before the CALL_PHONE permission request so that onRequestPermissionsResult knows whom
     * to call once the grant arrives.
     */
    private lateinit var contactToCall: ContactItem
    /**
     * Must differ from 999, the contacts request code, because onRequestPermissionsResult tells
     * the two grants apart only by this value.
     */
    private val callRequestCode = 123

    /**
     * Wires add, call and edit actions on the current adapter, so it has to be called again
     * whenever contactAdapter is replaced.
     */
    fun setupAdapterListeners() {
        contactAdapter.setOnItemClickListener(object : ContactsAdapter.ClickListener {
            @SuppressLint("CheckResult")
            override fun onAddClick() {
                showAddContactDialog()
            }

            // Without CALL_PHONE, the call is put off until the permission result, and
            // contactToCall carries the chosen contact across.
            override fun onCallClick(pos: Int) {
                contactToCall = contactAdapter.items[pos]
                if (!MoblyUtils.hasRuntimePermission(applicationContext, Manifest.permission.CALL_PHONE)) {
                    requestRuntimePermission(
                            this@CrashDetectionActivity,
                            Manifest.permission.CALL_PHONE,
                            callRequestCode
                    )
                } else {
                    callContact(contactToCall)
                }
            }

            @SuppressLint("CheckResult")
            override fun onEditClick(pos: Int) {
                val itemAtPos = contactAdapter.items[pos]
                var editDialog= EditContactDialog.newInstance(itemAtPos.name, itemAtPos.phone)
                editDialog.setOnClickCallback(object : EditContactDialog.OnClickCallback{
                    // The stored phone is the code followed by the trimmed number: code "+44" and
                    // phone " 123 " become "+44123". The item is changed in place, saved to the
                    // database, and the whole list is redrawn.
                    override fun onSaveClicked(name: String, code : String, phone: String) {
                        editDialog.dismiss()
                        itemAtPos.name = name
                        val editedPhone = code + phone.trim()
                        itemAtPos.phone = editedPhone
                        itemAtPos.save()
                        val eventProperties = JSONObject()
                        eventProperties.put("edit contact", "edit")
                        MoblyAnalytics.log(
                                "visit crash detection screen",
                                eventProperties
                        )
                        contactAdapter.notifyDataSetChanged()
                    }

                    // Deleting asks for confirmation first, using a message built by inserting the
                    // contact name into the delete info string.
                    override fun deleteContact() {
                        val deleteTitle = MoblyApp.instance.appContext.resources.getString(R.string.crash_contact_delete_title)
                        val deleteInfo = MoblyApp.instance.appContext.resources.getString(R.string.crash_contact_delete_info)
                        val deleteConfirmMessageInfo = String.format(deleteInfo, itemAtPos.name)
                        var confirmDeleteCrashContactDialogView = MoblyDialogView.newInstance(deleteTitle, deleteConfirmMessageInfo, 24)
                        confirmDeleteCrashContactDialogView.setOnClickCallback(object : MoblyDialogView.OnClickCallback{
                            // Both dialogs are closed, then the row is removed from the database
                            // and from the adapter at the position captured when the edit dialog
                            // was opened.
                            override fun deleteContact() {
                                confirmDeleteCrashContactDialogView.dismiss()
                                editDialog.dismiss()
                                itemAtPos.delete()

                                contactAdapter.deleteData(pos)
                                // Once the last contact is gone, the preference flag is cleared
                                // and the empty state returns, with the add button wired again to
                                // the same add flow.
                                if (contactAdapter.items.isEmpty()) {
                                    MoblyPrefHelper(this@CrashDetectionActivity).isCrashContactAdded = false
                                    activityDataBinding.containerAddContact.visibility = View.VISIBLE
                                    activityDataBinding.containerFrameRecycler.visibility = View.GONE
                                    activityDataBinding.containerWave.visibility = View.GONE
                                    activityDataBinding.btnAddContact.setOnClickListener(object : View.OnClickListener {
                                        override fun onClick(v: View?) {
                                            showAddContactDialog()
                                        }
                                    })
                                }

                            }
                        })
                        confirmDeleteCrashContactDialogView.show(supportFragmentManager, "")

                    }
                })
                editDialog.show(supportFragmentManager, "")
            }
        })
    }


    /**
     * Uses ACTION_CALL, which dials at once, so callers must make sure CALL_PHONE is granted
     * first. The phone string goes into a tel: URI unchanged.
     */
    @SuppressLint("MissingPermission")
    fun callContact(contact : ContactItem) {
        val callIntent = Intent(Intent.ACTION_CALL)
        callIntent.data = Uri.parse("tel:${contact.phone}")
        startActivity(callIntent)
    }

    /**
     * Offers two sources for a new contact, manual entry or the system picker. Each one adds the
     * contact to the list and saves it.
     */
    fun showAddContactDialog() {
        val chooseContactSourceDialog = ChooseContactSourceDialog()

        chooseContactSourceDialog.setOnClickCallback(object : ChooseContactSourceDialog.OnClickCallback{
            override fun customContactClick() {
                val editDialog = EditContactDialog.newInstance("", "")
                editDialog.setOnClickCallback(object: EditContactDialog.OnClickCallback{
                    override fun onSaveClicked(name: String, code: String, phone: String) {
                        // The first contact gets orderNo 1 and also needs the list UI built:
                        // containers switched, adapter created, layout manager set, touch helper
                        // attached and listeners wired.
                        if (contactItems.isEmpty()) {
                            var contactToAdd = ContactItem()
                            contactToAdd.orderNo = 1
                            contactToAdd.name = name
                            val editedPhone = code + phone.trim()
                            contactToAdd.phone = editedPhone
                            contactToAdd.save()
                            val eventProperties = JSONObject()
                            eventProperties.put("add contact", "")
                            MoblyAnalytics.log(
                                    "visit crash detection screen",
                                    eventProperties
                            )
                            activityDataBinding.containerAddContact.visibility = View.GONE
                            activityDataBinding.containerFrameRecycler.visibility =
                                    View.VISIBLE
                            activityDataBinding.containerWave.visibility = View.VISIBLE
                            contactItems.add(contactToAdd)

                            MoblyPrefHelper(this@CrashDetectionActivity).isCrashContactAdded = true
                            contactAdapter = ContactsAdapter(contactItems)
                            activityDataBinding.recycler.layoutManager = LinearLayoutManager(
                                    MoblyApp.instance.appContext
                            )
                            activityDataBinding.recycler.setNestedScrollingEnabled(false)
                            activityDataBinding.recycler.adapter = contactAdapter
                            initItemTouchHelper()
                            setupAdapterListeners()
                        }else{
                            // A later contact takes the last item's orderNo plus one; if the last
                            // has orderNo 4, the new one gets 5. It is saved and then handed to
                            // the adapter.
                            val contactToAdd = ContactItem()
                            contactToAdd.orderNo = contactItems[contactItems.size-1].orderNo+1
                            contactToAdd.name = name
                            val editedPhone = code + phone.trim()
                            contactToAdd.phone = editedPhone
                            contactToAdd.save()
                            contactAdapter.addData(contactToAdd)
                            val eventProperties = JSONObject()
                            eventProperties.put("add contact", "")
                            MoblyAnalytics.log(
                                    "visit crash detection screen",
                                    eventProperties
                            )
                        }
                        editDialog.dismiss()
                    }
                })
                editDialog.show(supportFragmentManager, "")
            }
            // Setting the type to phone rows makes the picker return a phone data URI, which
            // onActivityResult queries for the phone display name and number columns. Request code
            // 998 pairs with that method.
            override fun fromContactsClick() {
                if (hasReadContactsPermission()) {
                    val pickContactIntent = Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI)
                    pickContactIntent.type = "vnd.android.cursor.dir/phone_v2"

                    startActivityForResult(pickContactIntent, 998)
                } else {
                    // Request code 999 is matched in onRequestPermissionsResult, which then opens
                    // the same picker.
                    ActivityCompat.requestPermissions(this@CrashDetectionActivity, arrayOf(Manifest.permission.READ_CONTACTS), 999)
                }
            }
        })
        chooseContactSourceDialog.show(supportFragmentManager, "")

    }
    /**
     * Tells a long press apart from a drag or swipe. touchState goes from IDLE to
     * LONG_TOUCH_OR_SOMETHING_ELSE when an item is picked up. It then becomes DRAG or SWIPE once
     * movement passes touchSlop, or HANDLED_LONG_TOUCH if longTouchTimeout passes first, and it
     * returns to IDLE on release.
     */
    class ItemTouchCallback(private val activity: CrashDetectionActivity) : ItemTouchHelper.Callback() {

        /**
         * One density-independent pixel converted to pixels; at a density of 2.0 this is 2 px.
         */
        val touchSlop = TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, activity.resources.displayMetrics)

        /**
         * Twice the system long-press timeout; with a 500 ms timeout the callback waits 1000 ms.
         */
        val longTouchTimeout = ViewConfiguration.getLongPressTimeout() * 2

        /**
         * Marks the touch as a long touch and cancels the pending runnable so it cannot fire a
         * second time.
         */
        fun markLongTouchHandled(viewHolderPos: Int) {
            touchState = ItemActionState.HANDLED_LONG_TOUCH
            lastViewHolderPosHandled = null

            handler.removeCallbacks(longTouchRunnable)
        }

        /**
         * Read and written by the runnable and the touch callbacks, all on the handler's thread.
         */
        var touchState: ItemActionState = ItemActionState.IDLE

        /**
         * Position of the item picked up; null whenever no long-touch decision is pending.
         */
        var lastViewHolderPosHandled: Int? = null

        // Marks the touch as a long touch once the timeout passes without a drag or swipe
        val longTouchRunnable = object : Runnable {

            // Does nothing if the decision was already made, that is when the position was cleared
            // or the state has moved on to DRAG or SWIPE.
            override fun run() {
                if (lastViewHolderPosHandled == null || touchState != ItemActionState.LONG_TOUCH_OR_SOMETHING_ELSE) {
                    return
                }

                markLongTouchHandled(lastViewHolderPosHandled!!)
            }
        }

        /**
         * The no-argument Handler binds to the looper of the thread that builds this callback,
         * which is where the delayed runnable will run.
         */
        val handler = Handler()


        /**
         * A holder whose adapter position equals the contact count gets no drag flags; with 3
         * contacts, position 3 cannot be dragged. Swipe flags stay 0 because
         * isItemViewSwipeEnabled returns false.
         */
        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
            val dragFlags = if (activity.contactItems.size != viewHolder.adapterPosition) ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
            else 0
            val swipeFlags = if (isItemViewSwipeEnabled) { ItemTouchHelper.START or ItemTouchHelper.END }
            else { 0 }
            return makeMovementFlags(dragFlags, swipeFlags)
        }

        /**
         * A pending touch counts as movement only when the offset reaches touchSlop with a
         * positive dX or dY. The new state follows the action state: DRAG for a drag, SWIPE
         * otherwise.
         */
        override fun onChildDrawOver(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder?, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
            super.onChildDrawOver(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)

            if (touchState == ItemActionState.LONG_TOUCH_OR_SOMETHING_ELSE && (dX >= touchSlop || dY >= touchSlop)) {
                lastViewHolderPosHandled = null
                handler.removeCallbacks(longTouchRunnable)

                touchState = if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                    ItemActionState.DRAG
                } else {
                    ItemActionState.SWIPE
                }
                Log.d("AppLog", "decided it's not a long touch, but $touchState instead")
            }
        }

        /**
         * Ends any pending long-touch decision, then removes the swiped item from contactItems and
         * tells the adapter. With swiping switched off it is reached only if swipe flags are ever
         * set.
         */
        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            if (touchState == ItemActionState.LONG_TOUCH_OR_SOMETHING_ELSE) {
                lastViewHolderPosHandled = null
                handler.removeCallbacks(longTouchRunnable)
                touchState = ItemActionState.DRAG
            }
            val position = viewHolder.adapterPosition
            activity.contactItems.removeAt(position)

            val recycler = activity.activityDataBinding.recycler
            val recyclerAdapter = recycler.adapter!!
            recyclerAdapter.notifyItemRemoved(position)
        }

        /**
         * Any move settles a pending touch as a drag. Holders of different view types refuse to
         * swap.
         */
        override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
            if (touchState == ItemActionState.LONG_TOUCH_OR_SOMETHING_ELSE) {
                lastViewHolderPosHandled = null
                handler.removeCallbacks(longTouchRunnable)
                touchState = ItemActionState.DRAG
            }

            if (viewHolder.itemViewType != target.itemViewType) {
                return false
            }
            val fromPosition = viewHolder.getAdapterPosition()
            val toPosition = target.getAdapterPosition()

            // Moves the item in contactItems first, so the positions given to the adapter and the
            // renumbering below refer to the list after the move.
            val item = activity.contactItems.removeAt(fromPosition)
            activity.contactItems.add(toPosition, item)

            val recyclerAdapter = recyclerView.adapter!!
            recyclerAdapter.notifyItemChanged(fromPosition, false)
            recyclerAdapter.notifyItemChanged(toPosition, false)
            recyclerAdapter.notifyItemMoved(fromPosition, toPosition)

            // Only the two positions involved get a new orderNo, equal to position plus one, and
            // are written to the database. Moving from 0 to 1 in [A,B,C] gives [B,A,C], with B set
            // to 1 and A set to 2.
            activity.contactItems[toPosition].orderNo = toPosition+1
            activity.contactItems[toPosition].update()
            activity.contactItems[fromPosition].orderNo = fromPosition+1
            activity.contactItems[fromPosition].update()
            return true
        }

        /**
         * Long-press dragging is offered only when there are at least two contacts to reorder.
         */
        override fun isLongPressDragEnabled(): Boolean {
            return activity.contactItems.size>1

        }

        /**
         * Picking up an item while IDLE records its position and starts the long-touch timer. Any
         * other action state means the item was released.
         */
        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            super.onSelectedChanged(viewHolder, actionState)
            when (actionState) {
                ItemTouchHelper.ACTION_STATE_SWIPE,
                ItemTouchHelper.ACTION_STATE_DRAG -> {
                    if (touchState == ItemActionState.IDLE) {
                        lastViewHolderPosHandled = viewHolder!!.adapterPosition

                        handler.removeCallbacks(longTouchRunnable)
                        touchState = ItemActionState.LONG_TOUCH_OR_SOMETHING_ELSE
                        handler.postDelayed(longTouchRunnable, longTouchTimeout.toLong())
                    }
                }
                else -> {
                    // A release while still undecided counts as a handled long touch. The state is
                    // then reset to IDLE, the timer is cancelled and the position cleared, ready
                    // for the next touch.
                    if (touchState == ItemActionState.LONG_TOUCH_OR_SOMETHING_ELSE) {
                        markLongTouchHandled(lastViewHolderPosHandled!!)
                    }
                    touchState = ItemActionState.IDLE

                    handler.removeCallbacks(longTouchRunnable)
                    lastViewHolderPosHandled = null
                }
            }
        }

        override fun isItemViewSwipeEnabled(): Boolean {
            return false
        }

    }

    /**
     * Builds a new helper over the current recycler. Each add path that rebuilds the adapter calls
     * this once the adapter is set.
     */
    fun initItemTouchHelper() {
        itemTouchHelper = ItemTouchHelper(ItemTouchCallback(this))
        itemTouchHelper.attachToRecyclerView(activityDataBinding.recycler)
    }


    /**
     * Handles only the picker result for request code 998 when it returned RESULT_OK with data.
     * Reads the first row's name and number into a new ContactItem.
     */
    public override fun onActivityResult(reqCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(reqCode, resultCode, data)
        if (reqCode == 998 && resultCode == Activity.RESULT_OK && data != null) {
            val contactUri = data.data
            if (contactUri != null) {
                val projection = arrayOf(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER)
                val cursor = contentResolver.query(contactUri, projection, null, null, null)
                if (cursor != null && cursor.moveToFirst()) {
                    val nameIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)
                    val numberIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)

                    val contactName = cursor.getString(nameIndex)
                    val contactNumber = cursor.getString(numberIndex)
                    val contactItem = ContactItem(contactName, contactNumber)
                    // The first picked contact follows the same setup as the first manual one:
                    // orderNo 1, save, preference flag set, adapter built, touch helper attached
                    // and listeners wired.
                    if (contactItems.isEmpty()) {
                        activityDataBinding.containerAddContact.visibility = View.GONE
                        activityDataBinding.containerFrameRecycler.visibility =
                                View.VISIBLE
                        activityDataBinding.containerWave.visibility = View.VISIBLE

                        contactItems.add(contactItem)
                        contactItem.orderNo = 1
                        contactItem.save()
                        val eventProperties = JSONObject()
                        eventProperties.put("add contact", "")
                        MoblyAnalytics.log(
                                "visit crash detection screen",
                                eventProperties
                        )
                        MoblyPrefHelper(this).isCrashContactAdded = true
                        contactAdapter = ContactsAdapter(contactItems)
                        activityDataBinding.recycler.layoutManager = LinearLayoutManager(
                                MoblyApp.instance.appContext
                        )
                        activityDataBinding.recycler.setNestedScrollingEnabled(false)
                        activityDataBinding.recycler.adapter = contactAdapter
                        initItemTouchHelper()
                        setupAdapterListeners()
                    }else{
                        // Later picks are added only when contains finds no equal item, going by
                        // ContactItem's equality. The new item's orderNo is one past the last
                        // item's.
                        val itemExists = contactItems.contains(contactItem)
                        if (!itemExists) {
                            contactItem.orderNo = contactItems[contactItems.size-1].orderNo+1
                            contactAdapter.addData(contactItem)
                            contactItem.save()
                            val eventProperties = JSONObject()
                            eventProperties.put("add contact", "")
                            MoblyAnalytics.log(
                                    "visit crash detection screen",
                                    eventProperties
                            )
                        }
                    }
                }
                // Closes the cursor whether or not it held a row.
                cursor?.close()
            }
        }
    }





    /**
     * Loads every stored ContactItem and sorts by orderNo, so the list order matches the saved
     * order. It then chooses between the list view and the empty add view, and finally lets the
     * switch state override the visibility.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_crash_detection_settings)
        setToolbarBackgroundColor(R.color.light_grey)
        setToolbarTitle(resources.getString(R.string.crash_title))

        contactItems = SQLite.select()
                .from(ContactItem::class)
                .queryList(FlowManager.getDatabaseForTable(ContactItem::class.java)) as ArrayList<ContactItem>

        if (contactItems.isNotEmpty()) {
            if (contactItems.size>1){contactItems.sortBy { it.orderNo }}
            activityDataBinding.containerAddContact.visibility = View.GONE
            activityDataBinding.containerFrameRecycler.visibility = View.VISIBLE
            activityDataBinding.containerWave.visibility = View.VISIBLE
            contactAdapter = ContactsAdapter(contactItems)
            activityDataBinding.recycler.layoutManager = LinearLayoutManager(MoblyApp.instance.appContext)
            activityDataBinding.recycler.adapter = contactAdapter
            activityDataBinding.recycler.setNestedScrollingEnabled(false)
            initItemTouchHelper()
            setupAdapterListeners()
        }else{
            activityDataBinding.containerAddContact.visibility = View.VISIBLE
            activityDataBinding.containerFrameRecycler.visibility = View.GONE
            activityDataBinding.btnAddContact.setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View?) {
                    showAddContactDialog()
                }
            })
        }

        // When detection is off, the wave is hidden along with whichever of the list or add
        // container applies. With contacts stored and detection off, neither the list nor the wave
        // shows.
        if (MoblyPrefHelper(this).isCrashDetectionTurnedOn) {
            activityDataBinding.swCrashDetection.isChecked = true
            if (contactItems.isEmpty()) {
                activityDataBinding.containerAddContact.visibility = View.VISIBLE
            } else {
                activityDataBinding.containerWave.visibility = View.VISIBLE
                activityDataBinding.containerFrameRecycler.visibility = View.VISIBLE
            }
        } else {
            activityDataBinding.swCrashDetection.isChecked = false
            activityDataBinding.containerWave.visibility = View.GONE
            if (contactItems.isEmpty()) {
                activityDataBinding.containerAddContact.visibility = View.GONE
            } else {
                activityDataBinding.containerFrameRecycler.visibility = View.GONE
            }
        }

        // The preference is written at once with the new checked value, before any confirmation is
        // given.
        activityDataBinding.swCrashDetection.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener{
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                MoblyPrefHelper(this@CrashDetectionActivity).isCrashDetectionTurnedOn = isChecked
                if (isChecked) {
                    val eventProperties = JSONObject()
                    eventProperties.put("put on crash feature", "")
                    MoblyAnalytics.log(
                            "visit crash detection screen",
                            eventProperties
                    )
                    if (contactItems.isEmpty()) {
                        activityDataBinding.containerAddContact.visibility = View.VISIBLE
                    } else {
                        activityDataBinding.containerWave.visibility = View.VISIBLE
                        activityDataBinding.containerFrameRecycler.visibility = View.VISIBLE
                    }
                } else {

                    // Turning off goes through a confirmation dialog. The views are hidden only
                    // when the user confirms.
                    val turnOffTitle = resources.getString(R.string.general_wait)
                    val turnOffInfo = resources.getString(R.string.crash_off_confirm_info)
                    var turnOffView = MoblyDialogView.newInstance(turnOffTitle, turnOffInfo, 25)
                    turnOffView.setOnClickCallback(object : MoblyDialogView.OnClickCallback{
                        override fun turnCrashDetection(turnOff: Boolean) {
                            if (turnOff) {
                                val eventProperties = JSONObject()
                                eventProperties.put("put off crash feature", "")
                                MoblyAnalytics.log(
                                        "visit crash detection screen",
                                        eventProperties
                                )
                                activityDataBinding.containerWave.visibility = View.GONE
                                if (contactItems.isEmpty()) {
                                    activityDataBinding.containerAddContact.visibility = View.GONE
                                } else {
                                    activityDataBinding.containerFrameRecycler.visibility = View.GONE
                                }
                            }else{
                                // Re-checking the switch fires this listener again with true,
                                // which sets the preference back on, logs the turn-on event and
                                // shows the views again.
                                activityDataBinding.swCrashDetection.isChecked = true
                            }
                        }
                    })
                    turnOffView.show(supportFragmentManager, "")

                }
            }

        })


    }


    /**
     * Requests one permission; the answer arrives in onRequestPermissionsResult under the given
     * request code.
     */
    fun requestRuntimePermission(activity : Activity, runtimePermission : String, requestCode : Int){
        val callPhonePermission = arrayOf(runtimePermission)
        ActivityCompat.requestPermissions(activity,  callPhonePermission,requestCode)
    }

    /**
     * Returns true only when READ_CONTACTS is currently granted.
     */
    fun hasReadContactsPermission(): Boolean {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            return true
        }

        return false
    }

    /**
     * Only the first grant result is checked. A granted contacts permission reopens the phone
     * picker, and a granted call permission dials contactToCall. A denial leads to no action.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {

        val phoneCallGranted = requestCode == callRequestCode && grantResults.isNotEmpty() &&
                grantResults[0] == PackageManager.PERMISSION_GRANTED
        val contactGranted = requestCode == 999 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED

        if (contactGranted) {
            val pickContactIntent = Intent(Intent.ACTION_PICK,ContactsContract.Contacts.CONTENT_URI)
            pickContactIntent.type = "vnd.android.cursor.dir/phone_v2"
            startActivityForResult(pickContactIntent, 998)
        }else if (phoneCallGranted) {
            callContact(contactToCall)
        }

    }

}
