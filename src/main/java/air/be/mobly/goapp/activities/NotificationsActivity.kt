/*
 * Lists the notifications passed under the "notifs" extra, and as soon as the screen opens it asks
 * the server to mark all notifications as read.
 */
package air.be.mobly.goapp.activities

import air.be.mobly.goapp.R
import air.be.mobly.goapp.adapters.NotificationsAdapter
import air.be.mobly.goapp.databinding.ActivityNotificationsBinding
import air.be.mobly.goapp.models.notifications.NotificationModel
import air.be.mobly.goapp.network.MoblyRestClient

import android.app.Activity
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import retrofit2.Call
import retrofit2.Response

class NotificationsActivity : BaseActivity<ActivityNotificationsBinding>() {

	var notifList = arrayListOf<NotificationModel>()
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_notifications)
		setToolbarTitle(getString(R.string.notifications_title))
		
		notifList = intent.extras?.getParcelableArrayList<NotificationModel>("notifs") as ArrayList<NotificationModel>
		
		activityDataBinding.recycler.layoutManager = LinearLayoutManager(this)
		activityDataBinding.recycler.adapter = NotificationsAdapter(notifList)
		
		//set notifications to read
		showLoading()
		// The loading indicator shown just before this call is hidden on both failure and success,
		// and neither outcome changes the list on screen.
		MoblyRestClient(3).readAllNotifications(object: retrofit2.Callback<Void>{
			override fun onFailure(call: Call<Void>, t: Throwable) {
				hideLoading()
			}
			
			override fun onResponse(call: Call<Void>, response: Response<Void>) {
				hideLoading()
			}
			
		})
		
	}
	
	/**
	 * Reports RESULT_OK with no data Intent to the launching activity, then closes.
	 */
	override fun onBackPressed(view: View) {
		setResult(Activity.RESULT_OK, null)
		finish()
	}
	
}
