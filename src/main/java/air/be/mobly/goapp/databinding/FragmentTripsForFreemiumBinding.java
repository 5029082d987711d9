/*
 * Exposes the six views of fragment_trips_for_freemium as final fields: a root FrameLayout, a
 * header container, an image, two texts and an upgrade button. It also offers static factories
 * that inflate the layout or wrap an existing root. Overloads without a component fetch
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads, which reach
 * ViewDataBinding with R.layout.fragment_trips_for_freemium. A subclass supplies the cast views
 * through the constructor.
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

public abstract class FragmentTripsForFreemiumBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnUpgrade;

  @NonNull
  public final RelativeLayout containerHeader;

  @NonNull
  public final ImageView ivWave;

  /**
   * Unlike the other fields, this one receives the layout's root view rather than a child found by
   * id.
   */
  @NonNull
  public final FrameLayout noTripsFragment;

  @NonNull
  public final AppCompatTextView tvRegisterSubtitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Stores the given views without checks, so a subclass must pass them in this parameter order
   * with matching types.
   */
  public FragmentTripsForFreemiumBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnUpgrade, RelativeLayout containerHeader,
      ImageView ivWave, FrameLayout noTripsFragment, AppCompatTextView tvRegisterSubtitle,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUpgrade = btnUpgrade;
    this.containerHeader = containerHeader;
    this.ivWave = ivWave;
    this.noTripsFragment = noTripsFragment;
    this.tvRegisterSubtitle = tvRegisterSubtitle;
    this.tvTitle = tvTitle;
  }

  /**
   * With attachToRoot false, root is used only for layout parameters, and the returned view stays
   * unattached.
   */
  @NonNull
  public static FragmentTripsForFreemiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTripsForFreemiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTripsForFreemiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTripsForFreemiumBinding>inflateInternal(inflater, R.layout.fragment_trips_for_freemium, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentTripsForFreemiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTripsForFreemiumBinding>inflateInternal(inflater, R.layout.fragment_trips_for_freemium, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_trips_for_freemium tree.
   */
  public static FragmentTripsForFreemiumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTripsForFreemiumBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast only holds when the view came from this layout. Another layout's root produces a
    // different binding class.
    return (FragmentTripsForFreemiumBinding)bind(component, view, R.layout.fragment_trips_for_freemium);
  }
}
