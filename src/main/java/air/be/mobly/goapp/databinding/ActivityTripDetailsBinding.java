/*
 * Holds typed references to the views of the activity_trip_details layout, among them a Google
 * MapView, three LinearLayout containers and ten AppCompatTextViews, and provides static entry
 * points that create or attach a binding for it. The overloads without a component argument fetch
 * DataBindingUtil's default component and forward to the deprecated overloads. Those pass
 * R.layout.activity_trip_details to the ViewDataBinding helpers and cast the result to this type.
 * The constructor only stores what it is given, so the concrete subclass must locate the views and
 * pass them in parameter order.
 */
package air.be.mobly.goapp.databinding;

import air.be.mobly.goapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.MapView;

public abstract class ActivityTripDetailsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnShow;

  @NonNull
  public final LinearLayout containerDetails;

  @NonNull
  public final LinearLayout containerInfo;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ImageView ivArrow;

  /**
   * Despite the iv prefix this field is an AppCompatTextView, so callers must use text or drawable
   * setters rather than ImageView methods.
   */
  @NonNull
  public final AppCompatTextView ivTripIcon;

  /**
   * The Google Maps library requires the host to forward lifecycle calls such as onCreate,
   * onResume and onDestroy to a MapView; holding it in the binding does not do that.
   */
  @NonNull
  public final MapView mapViewGoogle;

  @NonNull
  public final AppCompatTextView tvTotalCost;

  @NonNull
  public final AppCompatTextView tvTripDay;

  @NonNull
  public final AppCompatTextView tvTripDetails;

  @NonNull
  public final AppCompatTextView tvTripDuration;

  @NonNull
  public final AppCompatTextView tvTripEndDetails;

  @NonNull
  public final AppCompatTextView tvTripEndHour;

  @NonNull
  public final AppCompatTextView tvTripKm;

  @NonNull
  public final AppCompatTextView tvTripStartDetails;

  @NonNull
  public final AppCompatTextView tvTripStartHour;

  /**
   * Arguments are positional and follow the alphabetical field order; the subclass passes views in
   * exactly this order, so inserting or reordering a parameter without changing its casts puts
   * views in the wrong fields or throws ClassCastException.
   */
  public ActivityTripDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnShow, LinearLayout containerDetails, LinearLayout containerInfo,
      FrameLayout contentFrame, ImageView ivArrow, AppCompatTextView ivTripIcon,
      MapView mapViewGoogle, AppCompatTextView tvTotalCost, AppCompatTextView tvTripDay,
      AppCompatTextView tvTripDetails, AppCompatTextView tvTripDuration,
      AppCompatTextView tvTripEndDetails, AppCompatTextView tvTripEndHour,
      AppCompatTextView tvTripKm, AppCompatTextView tvTripStartDetails,
      AppCompatTextView tvTripStartHour) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnShow = btnShow;
    this.containerDetails = containerDetails;
    this.containerInfo = containerInfo;
    this.contentFrame = contentFrame;
    this.ivArrow = ivArrow;
    this.ivTripIcon = ivTripIcon;
    this.mapViewGoogle = mapViewGoogle;
    this.tvTotalCost = tvTotalCost;
    this.tvTripDay = tvTripDay;
    this.tvTripDetails = tvTripDetails;
    this.tvTripDuration = tvTripDuration;
    this.tvTripEndDetails = tvTripEndDetails;
    this.tvTripEndHour = tvTripEndHour;
    this.tvTripKm = tvTripKm;
    this.tvTripStartDetails = tvTripStartDetails;
    this.tvTripStartHour = tvTripStartHour;
  }

  public static ActivityTripDetailsBinding bind(@NonNull View view) {
    // Uses the default component, which is null unless the app installed one through
    // DataBindingUtil.setDefaultComponent.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTripDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTripDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTripDetailsBinding)bind(component, view, R.layout.activity_trip_details);
  }

  @Deprecated
  @NonNull
  public static ActivityTripDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityTripDetailsBinding)inflateInternal(inflater, R.layout.activity_trip_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTripDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTripDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated root detached, and LayoutInflater
    // then ignores the root element's layout_* attributes because there is no parent to build them
    // for.
    return (ActivityTripDetailsBinding)inflateInternal(inflater, R.layout.activity_trip_details, null, false, component);
  }
}
