/*
 * Lets callers reach the views of fragment_trips_dortelor, including a RecyclerView and a
 * SwipeRefreshLayout, as fields instead of lookups by id. It also provides static factories that
 * create the binding. Overloads without a component look up DataBindingUtil.getDefaultComponent()
 * and delegate to the deprecated overloads that accept one, and those call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id. The constructor is
 * the only place the fields are set, and it expects a subclass to pass views already cast to the
 * declared types, in its parameter order.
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

/**
 * Holds the nineteen views with ids in fragment_trips_dortelor, all marked non-null. ivEdit is
 * typed AppCompatTextView and ivBack is typed ImageButton, not ImageView.
 */
public abstract class FragmentTripsDortelorBinding extends ViewDataBinding {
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
  public final LinearLayout containerType;

  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final AppCompatTextView ivEdit;

  @NonNull
  public final ImageView ivSelectAll;

  @NonNull
  public final ImageView ivWave;

  @NonNull
  public final RecyclerView recycler;

  /**
   * The pull-to-refresh widget is held here. tripsFragmentSwipe, despite its name, is a
   * FrameLayout.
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

  @NonNull
  public final AppCompatTextView tvType;

  /**
   * Each field is final and assigned once, so a binding instance never swaps the view objects it
   * points to. The order of the view parameters is the contract a subclass must follow when
   * casting.
   */
  public FragmentTripsDortelorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout containerCategory, RelativeLayout containerHeader,
      RelativeLayout containerNoTripsWithCategory, LinearLayout containerSelectCategory,
      LinearLayout containerSelectedTrips, LinearLayout containerType, ImageButton ivBack,
      AppCompatTextView ivEdit, ImageView ivSelectAll, ImageView ivWave, RecyclerView recycler,
      SwipeRefreshLayout swipe, FrameLayout tripsFragmentSwipe, AppCompatTextView tvCategory,
      AppCompatTextView tvNoTrips, AppCompatTextView tvSelectCategory,
      AppCompatTextView tvSelectedTrips, AppCompatTextView tvShowAllTrips,
      AppCompatTextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerCategory = containerCategory;
    this.containerHeader = containerHeader;
    this.containerNoTripsWithCategory = containerNoTripsWithCategory;
    this.containerSelectCategory = containerSelectCategory;
    this.containerSelectedTrips = containerSelectedTrips;
    this.containerType = containerType;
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
    this.tvType = tvType;
  }

  /**
   * attachToRoot decides whether the new view is added to root or whether root only supplies
   * layout parameters.
   */
  @NonNull
  public static FragmentTripsDortelorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTripsDortelorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTripsDortelorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.fragment_trips_dortelor selects the XML and decides that this binding type comes
    // back.
    return ViewDataBinding.<FragmentTripsDortelorBinding>inflateInternal(inflater, R.layout.fragment_trips_dortelor, root, attachToRoot, component);
  }

  /**
   * Same as the four-argument overload with root null and attachToRoot false, so the inflated tree
   * has no parent and gets default layout parameters.
   */
  @Deprecated
  @NonNull
  public static FragmentTripsDortelorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTripsDortelorBinding>inflateInternal(inflater, R.layout.fragment_trips_dortelor, null, false, component);
  }

  /**
   * The view must be the root of a fragment_trips_dortelor layout for the lookup by layout id to
   * match.
   */
  public static FragmentTripsDortelorBinding bind(@NonNull View view) {
    // The default component from DataBindingUtil is forwarded, so this behaves like the deprecated
    // overload called with that component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTripsDortelorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the bound layout being fragment_trips_dortelor. A view from another
    // layout yields a different binding type.
    return (FragmentTripsDortelorBinding)bind(component, view, R.layout.fragment_trips_dortelor);
  }
}
