/*
 * Gives typed access to seven views of fragment_trips_other: a list, a pull-to-refresh container
 * and an empty-state block with two texts. It also offers static factories for building the
 * binding. The plain inflate and bind overloads fetch DataBindingUtil.getDefaultComponent() and
 * delegate to the deprecated overloads, which call ViewDataBinding with
 * R.layout.fragment_trips_other. A subclass supplies the already cast views through the
 * constructor.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class FragmentTripsOtherBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout containerNoTripsWithCategory;

  @NonNull
  public final ImageView ivWave;

  @NonNull
  public final RecyclerView recycler;

  /**
   * The pull-to-refresh widget. tripsFragmentSwipe is a FrameLayout and does not refresh.
   */
  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final FrameLayout tripsFragmentSwipe;

  @NonNull
  public final AppCompatTextView tvNoTrips;

  @NonNull
  public final AppCompatTextView tvShowAllTrips;

  /**
   * Fields are final and set only here, and the parameter order is what a subclass must follow
   * when casting.
   */
  public FragmentTripsOtherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout containerNoTripsWithCategory, ImageView ivWave, RecyclerView recycler,
      SwipeRefreshLayout swipe, FrameLayout tripsFragmentSwipe, AppCompatTextView tvNoTrips,
      AppCompatTextView tvShowAllTrips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerNoTripsWithCategory = containerNoTripsWithCategory;
    this.ivWave = ivWave;
    this.recycler = recycler;
    this.swipe = swipe;
    this.tripsFragmentSwipe = tripsFragmentSwipe;
    this.tvNoTrips = tvNoTrips;
    this.tvShowAllTrips = tvShowAllTrips;
  }

  /**
   * attachToRoot true adds the new view to root. False uses root only for layout parameters.
   */
  @NonNull
  public static FragmentTripsOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTripsOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTripsOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTripsOtherBinding>inflateInternal(inflater, R.layout.fragment_trips_other, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentTripsOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTripsOtherBinding>inflateInternal(inflater, R.layout.fragment_trips_other, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_trips_other tree, because the lookup uses
   * that layout id.
   */
  public static FragmentTripsOtherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTripsOtherBinding bind(@NonNull View view, @Nullable Object component) {
    // A root from a different layout yields another binding class, and this cast would throw
    // ClassCastException.
    return (FragmentTripsOtherBinding)bind(component, view, R.layout.fragment_trips_other);
  }
}
