/*
 * Declares typed handles for the onboarding layout: a start button, a tab strip and a card slider
 * pager. ActivityOnboardingBindingImpl fills them once through the protected constructor, and they
 * are never reassigned.
 */
package air.be.mobly.goapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for activity_onboarding: one final field per view with an id, set by the Impl.
 */
public abstract class ActivityOnboardingBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnStart;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull
    public final com.github.islamkhsh.CardSliderViewPager viewPager;

    /**
     * The subclass passes each view already cast from its mapped slot, and passes _localFieldCount
     * as 0 because this layout observes nothing.
     */
    protected ActivityOnboardingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton btnStart
        , com.google.android.material.tabs.TabLayout tabLayout
        , com.github.islamkhsh.CardSliderViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnStart = btnStart;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
