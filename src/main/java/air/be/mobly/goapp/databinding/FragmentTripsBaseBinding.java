/*
 * Holds typed references to the views of the fragment_trips_base layout: header controls, category
 * buttons, the selection rows and the content_fragment frame. Static bind wraps a view tree that
 * is already inflated, and inflate builds it from a LayoutInflater. The overloads without a
 * component fill in DataBindingUtil.getDefaultComponent() and delegate to the deprecated
 * Object-component versions. Those call ViewDataBinding.bind or inflateInternal with
 * R.layout.fragment_trips_base and cast the result. A subclass supplies the looked-up views to the
 * constructor, which stores each in a final field once.
 */
package air.be.mobly.goapp.databinding;

import air.be.mobly.goapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentTripsBaseBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton btnCar;
    @NonNull
    public final AppCompatButton btnOther;
    @NonNull
    public final LinearLayout containerButtons;
    @NonNull
    public final LinearLayout containerCategory;
    @NonNull
    public final RelativeLayout containerHeader;
    @NonNull
    public final LinearLayout containerSelectCategory;
    @NonNull
    public final LinearLayout containerSelectedTrips;
    @NonNull
    public final FrameLayout contentFragment;
    @NonNull
    public final ImageButton ivBack;
    /**
     * ivEdit is an AppCompatTextView and ivSelectAll is a plain ImageView, so their prefixes do
     * not show their types.
     */
    @NonNull
    public final AppCompatTextView ivEdit;
    @NonNull
    public final ImageView ivSelectAll;
    @NonNull
    public final AppCompatTextView tvCategory;
    @NonNull
    public final AppCompatTextView tvSelectCategory;
    @NonNull
    public final AppCompatTextView tvSelectedTrips;

    /**
     * The parameters keep the order of the field declarations. A subclass casts one array slot per
     * position in this order, so both lists must change together. _localFieldCount sets how many
     * observed fields ViewDataBinding tracks.
     */
    public FragmentTripsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       AppCompatButton btnCar, AppCompatButton btnOther,
                                       LinearLayout containerButtons, LinearLayout containerCategory,
                                       RelativeLayout containerHeader, LinearLayout containerSelectCategory,
                                       LinearLayout containerSelectedTrips, FrameLayout contentFragment,
                                       ImageButton ivBack, AppCompatTextView ivEdit, ImageView ivSelectAll,
                                       AppCompatTextView tvCategory, AppCompatTextView tvSelectCategory,
                                       AppCompatTextView tvSelectedTrips) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCar = btnCar;
        this.btnOther = btnOther;
        this.containerButtons = containerButtons;
        this.containerCategory = containerCategory;
        this.containerHeader = containerHeader;
        this.containerSelectCategory = containerSelectCategory;
        this.containerSelectedTrips = containerSelectedTrips;
        this.contentFragment = contentFragment;
        this.ivBack = ivBack;
        this.ivEdit = ivEdit;
        this.ivSelectAll = ivSelectAll;
        this.tvCategory = tvCategory;
        this.tvSelectCategory = tvSelectCategory;
        this.tvSelectedTrips = tvSelectedTrips;
    }

    /**
     * Uses the app-wide default component. The view must be the root of fragment_trips_base,
     * because the overload it delegates to passes that layout id.
     */
    public static FragmentTripsBaseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot false, viewGroup only supplies layout parameters for the root, and the
     * caller attaches the root later.
     */
    @NonNull
    public static FragmentTripsBaseBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static FragmentTripsBaseBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind returns the base type, so this cast relies on the mapper having
        // produced the fragment_trips_base binding for this view.
        return (FragmentTripsBaseBinding)bind(component, view, R.layout.fragment_trips_base);
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static FragmentTripsBaseBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
        // Inflation goes through DataBindingUtil, which creates the binding class registered for
        // the layout id along with the views.
        return (FragmentTripsBaseBinding)inflateInternal(layoutInflater, R.layout.fragment_trips_base, viewGroup, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so no container layout parameters are applied to the root.
     */
    @NonNull
    public static FragmentTripsBaseBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static FragmentTripsBaseBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // null and false leave the root detached; the caller adds it, for example by returning
        // getRoot() from a fragment's view-creation callback.
        return (FragmentTripsBaseBinding)inflateInternal(layoutInflater, R.layout.fragment_trips_base, null, false, component);
    }
}
