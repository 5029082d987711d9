/*
 * Declares typed references to seven views of the exported trips success layout, plus static
 * factories that create the binding. Each inflate overload ends in inflateInternal with
 * R.layout.exported_trips_success_activity. Each bind overload ends in ViewDataBinding.bind with
 * that same id. Overloads without a component pass DataBindingUtil.getDefaultComponent(). The
 * fields are final and are set only by the constructor, which the concrete subclass calls with the
 * views it found in the inflated tree.
 */
package air.be.mobly.goapp.databinding;

import air.be.mobly.goapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ExportedTripsSuccessActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnGreat;

  @NonNull
  public final View center;

  @NonNull
  public final LinearLayout containerForgot;

  @NonNull
  public final ImageView ivForgotLogo;

  @NonNull
  public final ImageView ivWave;

  @NonNull
  public final AppCompatTextView tvSentTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Parameters are ordered alphabetically by field name, not by position in the layout, so a
   * subclass must match each argument to its field by this order.
   */
  public ExportedTripsSuccessActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnGreat, View center, LinearLayout containerForgot,
      ImageView ivForgotLogo, ImageView ivWave, AppCompatTextView tvSentTitle,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGreat = btnGreat;
    this.center = center;
    this.containerForgot = containerForgot;
    this.ivForgotLogo = ivForgotLogo;
    this.ivWave = ivWave;
    this.tvSentTitle = tvSentTitle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ExportedTripsSuccessActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates with a null parent and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ExportedTripsSuccessActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters. With true, the inflated view
    // is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ExportedTripsSuccessActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the caller's component through unchanged; the non-deprecated overloads reach this
    // with the default component.
    return ViewDataBinding.<ExportedTripsSuccessActivityBinding>inflateInternal(inflater, R.layout.exported_trips_success_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ExportedTripsSuccessActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view is detached and has no layout parameters from
    // a parent.
    return ViewDataBinding.<ExportedTripsSuccessActivityBinding>inflateInternal(inflater, R.layout.exported_trips_success_activity, null, false, component);
  }

  public static ExportedTripsSuccessActivityBinding bind(@NonNull View view) {
    // Binds a view that already exists instead of inflating a new one, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExportedTripsSuccessActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes that the binding produced for this layout id is an
    // ExportedTripsSuccessActivityBinding.
    return (ExportedTripsSuccessActivityBinding)bind(component, view, R.layout.exported_trips_success_activity);
  }
}
