/*
 * Builds the tutorial slides from the first stored User row, or signs the user out completely when
 * no User row exists. loadItems picks slides from that user's premium and insurance fields and
 * feeds them to a ViewPager whose tabs follow its pages. The start button closes the screen.
 */
package air.be.mobly.goapp.activities

import air.be.mobly.goapp.MoblyAnalytics
import air.be.mobly.goapp.MoblyPrefHelper
import air.be.mobly.goapp.R
import air.be.mobly.goapp.adapters.OnboardingAdapter
import air.be.mobly.goapp.adapters.models.OnboardingItem
import air.be.mobly.goapp.databinding.ActivityOnboardingBinding
import air.be.mobly.goapp.db.MoblyDB
import air.be.mobly.goapp.models.user.User
import air.be.mobly.goapp.network.aws.AWSHelper

import android.content.Intent
import android.os.Bundle

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool
import com.dbflow5.config.FlowManager
import com.dbflow5.query.SQLite

import java.util.ArrayList

/**
 * onboarding screen giving users a short tutorial explanation of the available features
 */
class OnboardingActivity : FragmentActivity() {
	private lateinit var onboardingItems: ArrayList<OnboardingItem>
	lateinit var onboardingBinding: ActivityOnboardingBinding
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		onboardingBinding = DataBindingUtil.setContentView(this,R.layout.activity_onboarding)
		loadItems()
		// This is logged after loadItems, so it fires even when loadItems has just started the
		// sign-out path.
		MoblyAnalytics.log("visit tutorial", null)
	}
	
	fun loadItems(){
		onboardingItems = arrayListOf()

		var list = SQLite.select().from(User::class).queryList(FlowManager.getDatabaseForTable(User::class.java))
		
		// With no stored user, the preferences, the local database and the Cognito session are all
		// cleared. SplashActivity then starts while finishAffinity closes this task's activities.
		if(list.size == 0){

			MoblyAnalytics.log("log out from home fragment", null)
			applicationContext?.let { context ->
				MoblyPrefHelper(context).preferences.edit().clear().apply()
			}

			FlowManager.getDatabase(MoblyDB::class.java).close()
			FlowManager.getDatabase(MoblyDB::class.java).reset()
			val pool: CognitoUserPool = AWSHelper.getPool()
			pool.currentUser.signOut()
			startActivity(Intent(this, SplashActivity::class.java))
			finishAffinity()
		} else {

			// Only the first row is read. For example, a premium user with hasClassicInsurance 1
			// gets only the trips slide. A premium user with hasClassicInsurance 0 and a non-empty
			// polisNumber gets diagnostics, trips and insurance.
			if (list[0].isPremium) {
				if (list[0].hasClassicInsurance == 0) {
					onboardingItems.add(
						OnboardingItem(
							R.drawable.tutorial_4, getString(R.string.tutorial_diagnostics),
							getString(R.string.tutorial_diagnostics_info)
						)
					)
				}
				onboardingItems.add(
					OnboardingItem(
						R.drawable.tutorial_5, getString(R.string.tutorial_trips),
						getString(R.string.tutorial_trips_info)
					)
				)

				// Insurance needs both a policy number and hasClassicInsurance 0, the same flag
				// that gates the diagnostics slide.
				var hasInsurance = list[0].polisNumber.length > 0 && list[0].hasClassicInsurance == 0

				if (hasInsurance) {
					onboardingItems.add(
						OnboardingItem(
							R.drawable.tutorial_6, getString(R.string.tutorial_insurance),
							getString(R.string.tutorial_insurance_info)
						)
					)
				}
			} else {
				// finish() only schedules closing, so the adapter below is still set, with an
				// empty slide list.
				finish()
			}
			onboardingBinding.viewPager.adapter = OnboardingAdapter(onboardingItems)
			onboardingBinding.tabLayout.setupWithViewPager(onboardingBinding.viewPager)
			
			onboardingBinding.btnStart.setOnClickListener {
				finish()
			}
		}
	}
}
