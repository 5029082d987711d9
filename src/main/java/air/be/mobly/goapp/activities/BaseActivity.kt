/*
 * Wraps every subclass screen in one shared base layout that holds a toolbar, a back button, a
 * Lottie loading view and a content container, and offers helpers for locale, permissions, the
 * keyboard and the current car. onCreate must run first: it applies the saved language, inflates
 * the base binding and registers the activity with the shared rest client. setContentView then
 * places the subclass layout, bound as DB, inside the base container. userBlogList is shared state
 * that the network callback and the subclass hooks replace or extend.
 */
package air.be.mobly.goapp.activities

import air.be.mobly.goapp.InternetConnectionListener
import air.be.mobly.goapp.MoblyApp
import air.be.mobly.goapp.MoblyPrefHelper
import air.be.mobly.goapp.R
import air.be.mobly.goapp.databinding.ActivityBaseBinding
import air.be.mobly.goapp.models.BlogPostModel
import air.be.mobly.goapp.models.car.Car
import air.be.mobly.goapp.models.user.User
import air.be.mobly.goapp.network.CustomCallback
import air.be.mobly.goapp.network.MoblyRestClient
import android.annotation.TargetApi
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.airbnb.lottie.LottieAnimationView
import com.dbflow5.config.FlowManager
import com.dbflow5.query.SQLite
import com.google.android.material.snackbar.Snackbar
import java.util.Locale

/**
 * DB is the binding type of the subclass layout. Implementing InternetConnectionListener lets the
 * rest client call onInternetUnavailable on this activity.
 */
abstract class BaseActivity<DB : ViewDataBinding> : AppCompatActivity(), InternetConnectionListener {


    /**
     * Assigned only in setContentView, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var activityDataBinding: DB
    /**
     * Assigned in onCreate, and every toolbar, back-button and loading helper reads it, so none of
     * them may run before onCreate.
     */
    lateinit var baseDatabinding: ActivityBaseBinding
    /**
     * showLoading acts only while this view is GONE, so its visibility also serves as the loading
     * flag.
     */
    lateinit var progressBar : LottieAnimationView

    /**
     * Replaced by the network callback and by updateUserBlogList, or appended to by
     * addNewUserBlogItems.
     */
    var userBlogList : List<BlogPostModel> = ArrayList()
    private var moblyBlogList : List<BlogPostModel> = ArrayList()

    lateinit var prefHelper : MoblyPrefHelper

    /**
     * Loads blog posts from user
     */
    fun loadUserBlogPosts(noPage: Int, refresh: Boolean) {
        SQLite.select().from(User::class)
            .queryList(FlowManager.getDatabaseForTable(User::class.java))

        val restClient = MoblyRestClient(6)

        // onSuccess replaces the list outright. Failure and unauthorized do nothing, so the list
        // keeps its previous contents.
        val customCallback = object  : CustomCallback<List<BlogPostModel>> {
            override fun onSuccess(responseBody: List<BlogPostModel>) {
                userBlogList = responseBody
            }

            override fun onFailed(throwable: Throwable) {

            }

            override fun onUnauthorized() {

            }

        }

        // The response reaches userBlogList only through onSuccess of the callback above.
        restClient.getUserBlogPost("1", customCallback)
    }

    /**
     * Add new mobly blog items
     */
    open fun addNewMoblyBlogItems(responseBody: List<BlogPostModel>){
        (moblyBlogList as ArrayList<BlogPostModel>).addAll(responseBody)
    }

    /**
     * Add new user blog items
     */
    open fun addNewUserBlogItems(responseBody: List<BlogPostModel>){
        (userBlogList as ArrayList<BlogPostModel>).addAll(responseBody)
    }

    /**
     * Sets the locale on both the activity's resources and the application's resources, so strings
     * resolved through either context follow the new language, e.g. "fr".
     */
    fun setAppLocale(newLanguage: String) {
        val res: Resources = resources
        val conf = res.configuration
        val newLang = Locale(newLanguage)
        conf.setLocale(newLang)
        res.updateConfiguration(conf, res.displayMetrics)
        val resources: Resources = applicationContext.resources
        val configuration: Configuration = resources.configuration
        configuration.setLocale(newLang)
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }
    /**
     * Get current selected car from preference
     */
    fun getCurrentCar() : Car? {

        // No stored cars gives null, and a selected id of 0 gives the first car. Otherwise the id
        // is matched: with cars 4 and 7, id 7 returns car 7, while id 9 finds no match and returns
        // null.
        var car : Car? = null
        val carLists = SQLite.select().from(Car::class)
            .queryList(FlowManager.getDatabaseForTable(Car::class.java))

        if (carLists.size > 0){
            if (MoblyPrefHelper(MoblyApp.getInstance().getAppContext()).selectedCarId != 0){
                val id = MoblyPrefHelper(MoblyApp.getInstance().getAppContext()).selectedCarId
                for (c in carLists){
                    if (c.id == id){
                        car = c
                        return car
                    }
                }

            }else{
                car = carLists[0]
            }
        }

        return car
    }


    @TargetApi(Build.VERSION_CODES.M)
    fun hasPermission(permission: String): Boolean {

        // Below API 23 permissions are granted at install time, so the check short-circuits to
        // true.
        return Build.VERSION.SDK_INT < 23 || checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * To hide the back arrow from toolbar
     */
    fun hideBackButton()= with(baseDatabinding){
        ivBack.visibility = View.INVISIBLE
    }
    /**
     * To hide keyboard
     */
    fun hideKeyboard(){

        val view = this.currentFocus
        if (view != null) {
            val imm: InputMethodManager? = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            // The flags value 0 passes no extra hide options.
            imm?.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * To hide loading view
     */
    fun hideLoading() {
        progressBar.visibility = View.GONE
        // Removes the touch block that showLoading set, so the screen takes input again.
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    /**
     * To hide toolbar
     */
    fun hideToolbar() = with(baseDatabinding){
        appBar.visibility = View.GONE
    }

    /**
     * To call when back button has been pressed
     */
    open fun onBackPressed(view: View) {
        // Runs the default back behaviour. The toolbar back arrow routes here, so subclasses can
        // override it.
        super.onBackPressed()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // The language is applied before the base layout is inflated, so its strings resolve in
        // the user's language.
        val userLang = MoblyPrefHelper(MoblyApp.getInstance().getAppContext()).userLanguageCode

        userLang?.let {
            setAppLocale(it)
        }

        this.applicationContext.setTheme(R.style.AppTheme)

        // Inflated through a ContextThemeWrapper so the base views get AppTheme. It has no parent
        // and stays unattached until setContentView.
        baseDatabinding = DataBindingUtil.inflate(
            LayoutInflater.from(ContextThemeWrapper(this, R.style.AppTheme)),
            R.layout.activity_base, null, false
        )

        setSupportActionBar(baseDatabinding.toolbar)
        // The loading helpers take their view from the base layout, so they work in every
        // subclass.
        progressBar = baseDatabinding.lotie

        baseDatabinding.ivBack.setOnClickListener { view ->
            onBackPressed(view)
        }

        // Registers this activity on the shared client instance so that client can report a lost
        // connection here.
        MoblyRestClient.getInstance().setInternetConnectionListener(this)

        prefHelper = MoblyPrefHelper(this@BaseActivity)

    }





    /**
     * Not connected to internet
     */
    override fun onInternetUnavailable() {

        val snackbar =
            Snackbar.make(baseDatabinding.layoutContainer, getString(R.string.no_internet), Snackbar.LENGTH_LONG)
        // The action only closes the snackbar and takes no other step.
        snackbar.setAction("Dismiss") {
            snackbar.dismiss()
        }
        snackbar.setActionTextColor(resources.getColor(R.color.colorPrimary))
        snackbar.show()
    }

    /**
     * Refresh user feed
     */
    open fun refreshUserFeed(){
        // A refresh always asks loadUserBlogPosts for page 1.
        loadUserBlogPosts(1, false)
    }
    fun onFragmentAttached() = Unit

    fun onFragmentDetached(tag: String) = Unit

    @TargetApi(Build.VERSION_CODES.M)
    fun requestPermissionsSafely(permissions: Array<String>, requestCode: Int) {

        // requestPermissions exists only from API 23, so on older devices nothing is requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(permissions, requestCode)
        }
    }

    override fun setContentView(layoutResID: Int) {
        // Inflates the subclass layout and keeps its binding as DB.
        val viewDatabinding =  DataBindingUtil.inflate<DB>(LayoutInflater.from(applicationContext), layoutResID, null, false)
        activityDataBinding = viewDatabinding
        // Clearing the container first means a second call replaces the old content rather than
        // stacking it.
        baseDatabinding.layoutContainer.removeAllViews()
        baseDatabinding.layoutContainer.addView(activityDataBinding.root)
        // The base root becomes the window content, with the subclass layout nested inside its
        // container.
        super.setContentView(baseDatabinding.root)
    }

    /**
     * Set toolbar background color
     */
    fun setToolbarBackgroundColor(res : Int){
        val toolbar : ViewGroup = baseDatabinding.toolbar
        toolbar.setBackgroundColor( applicationContext.resources.getColor(res))
    }
    /**
     * Set toolbar title
     */
    fun setToolbarTitle(title: String){
        val toolbarTitle : TextView = baseDatabinding.toolbarTitle
        toolbarTitle.text = title
    }
    /**
     * Set toolbar text color
     */
    fun setToolbarTitleColor(res : Int){
       val toolbarTitle : TextView = baseDatabinding.toolbarTitle
       toolbarTitle.setTextColor( applicationContext.resources.getColor(res))
    }

    /**
     * Tints the back button in the toolbar white
     */
    fun setWhiteBackButton() = with(baseDatabinding){
        ivBack.setColorFilter(resources.getColor(R.color.white), PorterDuff.Mode.SRC_ATOP)
    }
    /**
     * To show loading view
     */
    fun showLoading() {

        // The guard stops repeated calls from restarting the animation. FLAG_NOT_TOUCHABLE blocks
        // input until hideLoading clears it.
        if (progressBar.visibility == View.GONE) {

            progressBar.visibility = View.VISIBLE
            progressBar.setAnimation(R.raw.loading_anim)
            progressBar.playAnimation()
            window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                , WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }
    /**
     * To show toolbar
     */
    fun showToolbar() = with(baseDatabinding){
        appBar.visibility = View.VISIBLE
    }
    /**
     * Update blog list
     */
    open fun updateUserBlogList(responseBody: List<BlogPostModel>) {
       // Swaps in the new list reference instead of copying items into the existing one.
       userBlogList = responseBody
    }

}
