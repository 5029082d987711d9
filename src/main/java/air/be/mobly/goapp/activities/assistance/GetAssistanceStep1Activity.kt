/*
 * Lets the user choose one assistance service from a product list fetched from the server, keeping
 * only products whose group is "EUROP_ASSISTANCE". Tapping a row saves that product's position,
 * title, price and id to prefHelper and sets goToNextStep. The Next button checks that flag before
 * opening GetAssistanceStep2Activity. onCreate clears the saved product id and sets the shared
 * progress bar before loading starts, so a choice saved on an earlier visit does not carry over.
 */
package air.be.mobly.goapp.activities.assistance

import air.be.mobly.goapp.MoblyAnalytics
import air.be.mobly.goapp.MoblyPrefHelper
import air.be.mobly.goapp.R
import air.be.mobly.goapp.adapters.ProductsAdapter
import air.be.mobly.goapp.models.Product
import air.be.mobly.goapp.network.CustomCallback
import air.be.mobly.goapp.network.MoblyRestClient
import air.be.mobly.goapp.viewUtils.RecyclerItemClickListener
import air.be.mobly.goapp.viewUtils.dialog.MoblyDialogView
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.ScaleAnimation
import androidx.recyclerview.widget.LinearLayoutManager

class GetAssistanceStep1Activity : AssistanceBaseActivity<air.be.mobly.goapp.databinding.ActivityGetAssistanceS1Binding>() {

    /**
     * Assigned only in onSuccess. The row click listener reads it, but that listener belongs to
     * this same adapter, so it can only fire after the assignment.
     */
    private lateinit var adapter: ProductsAdapter

    /**
     * Becomes true on the first row tap. Nothing in this screen sets it back to false.
     */
    var goToNextStep: Boolean = false

    fun startDongleWaveAnimation() {
        val anim = ScaleAnimation(
            1f, 1f,
            -2f, 1f,
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 1f)
        anim.fillAfter = true
        anim.duration = 1100
        activityDataBinding.ivDongleWave.startAnimation(anim)
    }

    fun loadProducts() {
        // Every callback path below calls hideLoading, including failure and unauthorized.
        showLoading()
        MoblyRestClient.instance.getProducts(object: CustomCallback<ArrayList<Product>> {
            override fun onSuccess(responseBody: ArrayList<Product>) {
                hideLoading()

                val productsSend = ArrayList<Product>()
                // For example, if the server returns five products and two have that group, only
                // those two are listed, and row positions refer to this filtered list.
                for(p in responseBody) {
                    if(p.group == "EUROP_ASSISTANCE") productsSend.add(p)
                }

                // The third adapter argument is the negation of the stored userLeftBelgium flag,
                // read once each time the products load.
                val belgium = MoblyPrefHelper(this@GetAssistanceStep1Activity)
                adapter = ProductsAdapter(productsSend, true, !belgium.userLeftBelgium, object: RecyclerItemClickListener {
                override fun onItemClick(position: Int) {
                    // Check box logic
                    goToNextStep = true
                    // The position is an index into the filtered list passed to the adapter.
                    prefHelper.checkBoxValueForAssistance = position
                    prefHelper.issue = adapter.getItem(position).title
                    // The promo price wins whenever it is not null, otherwise the regular price is
                    // used. Either value is stored as text through toString.
                    prefHelper.issuePrice = if(adapter.getItem(position).pricePromo != null) adapter.getItem(position).pricePromo.toString() else adapter.getItem(position).price.toString()
                    // Add product ID to prefs
                    val productId = adapter.getItem(position).id
                    // When the id is null, productId keeps its previous value: 0 from the reset in
                    // onCreate, or an earlier tap's id.
                    productId?.let { prefHelper.productId = it.toInt() }
                }

                })
                // The layout manager and adapter are attached only on success, so the list stays
                // empty while loading and after any failure.
                activityDataBinding.rvProducts.layoutManager = LinearLayoutManager(this@GetAssistanceStep1Activity)
                activityDataBinding.rvProducts.setHasFixedSize(true)
                activityDataBinding.rvProducts.adapter = adapter
            }

            override fun onFailed(throwable: Throwable) {
                hideLoading()
                // Show error dialog
                val fm = supportFragmentManager.beginTransaction()
                // The error dialog appears only when the throwable has a message. With a null
                // message, the loading indicator is hidden and nothing else is shown.
                throwable.message?.let { MoblyDialogView.newInstance(getString(R.string.error_error),
                    it, 0).show(fm, "dialog") }
            }

            // An unauthorized response only hides the loading indicator. The list stays empty and
            // no message is shown.
            override fun onUnauthorized() {
                hideLoading()
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_get_assistance_s1)

        val title = getString(R.string.assistance_get)
        setToolbarTitle(title)

        MoblyAnalytics.log("visit assistance step 2 - select service", null)

        baseDatabinding.containerProgressAssistance.visibility = View.VISIBLE
        // With a maximum of 6 and a value of 1, the bar shows one sixth filled on this screen.
        baseDatabinding.progressAssistance.max = 6

        // Check for build version
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            baseDatabinding.progressAssistance.setProgress(1, true)
        } else {
            baseDatabinding.progressAssistance.progress = 1
        }

        // Reset product ID
        prefHelper.productId = 0

        // Click listener on next button
        activityDataBinding.btnNext.setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View) {

                // Check if check box got product checked
                if(goToNextStep) {

                    val goNextActivity = Intent(this@GetAssistanceStep1Activity, GetAssistanceStep2Activity::class.java)
                    startActivity(goNextActivity)
                }
                else {

                    val animShake: Animation = AnimationUtils.loadAnimation(applicationContext, R.anim.shake)
                    activityDataBinding.btnNext.startAnimation(animShake)
                }
            }

        });

        // The list request starts after the Next listener is in place. The animation starts at
        // once and does not wait for the response.
        loadProducts()
        startDongleWaveAnimation()
    }
}
