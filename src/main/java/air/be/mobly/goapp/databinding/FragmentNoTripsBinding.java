/*
 * Declares typed references to the six views of the fragment_no_trips layout, together with the
 * static ways to obtain them: inflating that layout, or binding a view already inflated from it.
 * Overloads without a component argument pass DataBindingUtil's default component to a deprecated
 * overload. That overload calls the ViewDataBinding helper with R.layout.fragment_no_trips and
 * casts the result to this type.
 */
package air.be.mobly.goapp.databinding;

import air.be.mobly.goapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentNoTripsBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton btnStartTrip;

    @NonNull
    public final RelativeLayout containerHeader;

    @NonNull
    public final ImageView ivWave;

    @NonNull
    public final FrameLayout noTripsFragment;

    @NonNull
    public final AppCompatTextView tvRegisterSubtitle;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Stores views the subclass has already looked up. FragmentNoTripsBindingImpl passes its array
     * slots in exactly this parameter order, so the two must change together.
     */
    public FragmentNoTripsBinding(Object _bindingComponent,
                                  View _root,
                                  int _localFieldCount,
                                  AppCompatButton btnStartTrip,
                                  RelativeLayout containerHeader,
                                  ImageView ivWave,
                                  FrameLayout noTripsFragment,
                                  AppCompatTextView tvRegisterSubtitle,
                                  AppCompatTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnStartTrip = btnStartTrip;
        this.containerHeader = containerHeader;
        this.ivWave = ivWave;
        this.noTripsFragment = noTripsFragment;
        this.tvRegisterSubtitle = tvRegisterSubtitle;
        this.tvTitle = tvTitle;
    }

    public static FragmentNoTripsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentNoTripsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast expects the view to have been inflated from fragment_no_trips; the
     * default-component overload above funnels into this one.
     */
    @Deprecated
    public static FragmentNoTripsBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentNoTripsBinding)bind(component, view, R.layout.fragment_no_trips);
    }

    /**
     * root and attachToRoot are forwarded unchanged to inflateInternal, together with this
     * layout's id and the component.
     */
    @Deprecated
    @NonNull
    public static FragmentNoTripsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentNoTripsBinding)inflateInternal(inflater, R.layout.fragment_no_trips, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentNoTripsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes a null parent and false for attachToRoot, so the inflated root is not attached
     * anywhere and the caller has to add it to a hierarchy.
     */
    @Deprecated
    @NonNull
    public static FragmentNoTripsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentNoTripsBinding)inflateInternal(inflater, R.layout.fragment_no_trips, null, false, component);
    }
}
