/*
 * Holds the splash screen's views as typed fields: a VideoView, a background view, a pager with
 * its tab strip, a wave image, a logo, a CustomSpinner and a button container. Three Impl classes
 * extend it with identical id tables, and each passes the views once through the protected
 * constructor.
 */
package air.be.mobly.goapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for activity_splash: one final field per view with an id, set by the Impl.
 */
public abstract class ActivitySplashBinding extends ViewDataBinding {
    @NonNull
    public final android.view.View backgroundView;
    @NonNull
    public final android.widget.LinearLayout containerButtons;
    @NonNull
    public final android.widget.ImageView ivWave;
    /**
     * CustomSpinner is the app's own type from viewUtils, and this binding only holds the
     * reference.
     */
    @NonNull
    public final air.be.mobly.goapp.viewUtils.CustomSpinner langSpinner;
    @NonNull
    public final android.widget.ImageView logo;
    @NonNull
    public final androidx.viewpager.widget.ViewPager pager;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull
    public final android.widget.VideoView vw;

    /**
     * The two ImageView parameters, ivWave and logo, share a type, so swapping their order would
     * compile and bind them crossed.
     */
    protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View backgroundView
        , android.widget.LinearLayout containerButtons
        , android.widget.ImageView ivWave
        , air.be.mobly.goapp.viewUtils.CustomSpinner langSpinner
        , android.widget.ImageView logo
        , androidx.viewpager.widget.ViewPager pager
        , com.google.android.material.tabs.TabLayout tabLayout
        , android.widget.VideoView vw) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundView = backgroundView;
        this.containerButtons = containerButtons;
        this.ivWave = ivWave;
        this.langSpinner = langSpinner;
        this.logo = logo;
        this.pager = pager;
        this.tabLayout = tabLayout;
        this.vw = vw;
    }
}
