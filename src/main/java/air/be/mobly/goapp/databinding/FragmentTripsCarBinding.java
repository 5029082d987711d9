/*
 * Holds references to twelve views of the fragment_trips_car layout and offers static factories
 * that build the binding, either by inflating that layout or by wrapping a root view that is
 * already inflated. Each overload without a component argument fetches
 * DataBindingUtil.getDefaultComponent() and forwards to the deprecated overload that takes one. As
 * a result, every path ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_trips_car. The class is abstract: a subclass casts the views it finds and
 * passes them to the constructor in parameter order.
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
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentTripsCarBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnStartTrip;

  @NonNull
  public final RelativeLayout containerHeader;

  @NonNull
  public final RelativeLayout containerNoTripsWithCategory;

  @NonNull
  public final ImageView ivWave;

  @NonNull
  public final ImageView ivWaveNo;

  @NonNull
  public final FrameLayout noTripsContainer;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final FrameLayout tripsFragmentSwipe;

  @NonNull
  public final AppCompatTextView tvNoTrips;

  @NonNull
  public final AppCompatTextView tvRegisterSubtitle;

  @NonNull
  public final AppCompatTextView tvShowAllTrips;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Only stores the views it is given, so callers must pass objects matching the declared types.
   * _localFieldCount goes to the parent unchanged and sets how many observable fields the binding
   * can track.
   */
  public FragmentTripsCarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnStartTrip, RelativeLayout containerHeader,
      RelativeLayout containerNoTripsWithCategory, ImageView ivWave, ImageView ivWaveNo,
      FrameLayout noTripsContainer, RecyclerView recycler, FrameLayout tripsFragmentSwipe,
      AppCompatTextView tvNoTrips, AppCompatTextView tvRegisterSubtitle,
      AppCompatTextView tvShowAllTrips, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStartTrip = btnStartTrip;
    this.containerHeader = containerHeader;
    this.containerNoTripsWithCategory = containerNoTripsWithCategory;
    this.ivWave = ivWave;
    this.ivWaveNo = ivWaveNo;
    this.noTripsContainer = noTripsContainer;
    this.recycler = recycler;
    this.tripsFragmentSwipe = tripsFragmentSwipe;
    this.tvNoTrips = tvNoTrips;
    this.tvRegisterSubtitle = tvRegisterSubtitle;
    this.tvShowAllTrips = tvShowAllTrips;
    this.tvTitle = tvTitle;
  }

  /**
   * With attachToRoot true the inflated view is added to root. With false, root only supplies
   * layout parameters, as in LayoutInflater.inflate.
   */
  @NonNull
  public static FragmentTripsCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTripsCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTripsCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id both selects the XML to inflate and decides which concrete binding class the
    // library returns.
    return ViewDataBinding.<FragmentTripsCarBinding>inflateInternal(inflater, R.layout.fragment_trips_car, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentTripsCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTripsCarBinding>inflateInternal(inflater, R.layout.fragment_trips_car, null, false, component);
  }

  /**
   * Expects the root of an inflated fragment_trips_car view tree, because the lookup is keyed by
   * that layout id.
   */
  public static FragmentTripsCarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTripsCarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from fragment_trips_car. A root from another layout yields
    // another binding class, and the cast would throw ClassCastException.
    return (FragmentTripsCarBinding)bind(component, view, R.layout.fragment_trips_car);
  }
}
