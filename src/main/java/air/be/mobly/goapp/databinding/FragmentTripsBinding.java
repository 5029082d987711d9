/*
 * Holds typed references to the views of the fragment_trips layout: header, category and selection
 * rows, a SwipeRefreshLayout around a RecyclerView, and an empty-category panel. Static bind wraps
 * a view tree that is already inflated, and inflate creates it from a LayoutInflater. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated
 * Object-component forms. Those call ViewDataBinding.bind or inflateInternal with
 * R.layout.fragment_trips and cast the result. A subclass passes the views it found to the
 * constructor, which assigns each to a final field once.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class FragmentTripsBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout containerCategory;
    @NonNull
    public final RelativeLayout containerHeader;
    @NonNull
    public final RelativeLayout containerNoTripsWithCategory;
    @NonNull
    public final LinearLayout containerSelectCategory;
    @NonNull
    public final LinearLayout containerSelectedTrips;
    @NonNull
    public final ImageButton ivBack;
    @NonNull
    public final AppCompatTextView ivEdit;
    @NonNull
    public final ImageView ivSelectAll;
    @NonNull
    public final ImageView ivWave;
    /**
     * The list of trips is shown through this RecyclerView; it has no adapter or layout manager
     * until the owning code sets them.
     */
    @NonNull
    public final RecyclerView recycler;
    /**
     * The SwipeRefreshLayout lets the user pull to refresh; refresh callbacks and the spinner
     * state are set by the code that owns the binding.
     */
    @NonNull
    public final SwipeRefreshLayout swipe;
    @NonNull
    public final FrameLayout tripsFragmentSwipe;
    @NonNull
    public final AppCompatTextView tvCategory;
    @NonNull
    public final AppCompatTextView tvNoTrips;
    @NonNull
    public final AppCompatTextView tvSelectCategory;
    @NonNull
    public final AppCompatTextView tvSelectedTrips;
    @NonNull
    public final AppCompatTextView tvShowAllTrips;

    /**
     * The parameter order matches the field order. A subclass casts one slot per parameter in this
     * sequence, so reordering here must be mirrored there. _localFieldCount is passed to
     * ViewDataBinding to size its table of observed fields.
     */
    public FragmentTripsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   LinearLayout containerCategory, RelativeLayout containerHeader,
                                   RelativeLayout containerNoTripsWithCategory,
                                   LinearLayout containerSelectCategory, LinearLayout containerSelectedTrips,
                                   ImageButton ivBack, AppCompatTextView ivEdit, ImageView ivSelectAll,
                                   ImageView ivWave, RecyclerView recycler, SwipeRefreshLayout swipe,
                                   FrameLayout tripsFragmentSwipe, AppCompatTextView tvCategory,
                                   AppCompatTextView tvNoTrips, AppCompatTextView tvSelectCategory,
                                   AppCompatTextView tvSelectedTrips, AppCompatTextView tvShowAllTrips) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerCategory = containerCategory;
        this.containerHeader = containerHeader;
        this.containerNoTripsWithCategory = containerNoTripsWithCategory;
        this.containerSelectCategory = containerSelectCategory;
        this.containerSelectedTrips = containerSelectedTrips;
        this.ivBack = ivBack;
        this.ivEdit = ivEdit;
        this.ivSelectAll = ivSelectAll;
        this.ivWave = ivWave;
        this.recycler = recycler;
        this.swipe = swipe;
        this.tripsFragmentSwipe = tripsFragmentSwipe;
        this.tvCategory = tvCategory;
        this.tvNoTrips = tvNoTrips;
        this.tvSelectCategory = tvSelectCategory;
        this.tvSelectedTrips = tvSelectedTrips;
        this.tvShowAllTrips = tvShowAllTrips;
    }

    /**
     * Uses the app-wide default component. The view must be the root of fragment_trips, because
     * the overload it delegates to passes that layout id.
     */
    public static FragmentTripsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot false, viewGroup only provides layout parameters, and the caller adds the
     * returned root itself.
     */
    @NonNull
    public static FragmentTripsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup,
                                               boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static FragmentTripsBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind returns the base type, so the cast relies on the mapper having
        // built the fragment_trips binding for this view.
        return (FragmentTripsBinding)bind(component, view, R.layout.fragment_trips);
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static FragmentTripsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup,
                                               boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates through DataBindingUtil, which creates the binding registered
        // for R.layout.fragment_trips with the new views.
        return (FragmentTripsBinding)inflateInternal(layoutInflater, R.layout.fragment_trips, viewGroup, attachToRoot,
                component);
    }

    /**
     * No parent is given, so the root is created without container layout parameters.
     */
    @NonNull
    public static FragmentTripsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static FragmentTripsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // null and false produce a detached root; the caller attaches it, for example by returning
        // getRoot() from a fragment.
        return (FragmentTripsBinding)inflateInternal(layoutInflater, R.layout.fragment_trips, null, false,
                component);
    }
}
