/*
 * Exposes the home layout's TabLayout and ViewPager as typed final fields, set once by the
 * subclass from its mapped views.
 */
package air.be.mobly.goapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for activity_home: one final field per view with an id, set by the Impl.
 */
public abstract class ActivityHomeBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;

    protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.tabs.TabLayout tabLayout
        , androidx.viewpager.widget.ViewPager viewPager) {
        // The subclass passes the tab layout from slot 2 and the pager from slot 1, matched to
        // these parameters by type.
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
