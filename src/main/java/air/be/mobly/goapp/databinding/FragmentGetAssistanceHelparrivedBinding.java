/*
 * Abstract binding for the fragment_get_assistance_helparrived layout: seven final fields hold its
 * child views, set once in the constructor. Static factories either inflate the layout or bind a
 * view tree already built from it. Each factory without a component argument fetches
 * DataBindingUtil's default component and forwards to its deprecated twin, which calls
 * ViewDataBinding with this layout's id. FragmentGetAssistanceHelparrivedBindingImpl extends this
 * class and supplies the views from its lookup array.
 */
package air.be.mobly.goapp.databinding;

import air.be.mobly.goapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentGetAssistanceHelparrivedBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnGetInTouch;

  /**
   * Declared as AppCompatTextView, so code that touches it must treat it as text, not as an
   * ImageView like ivWave.
   */
  @NonNull
  public final AppCompatTextView ivClose;

  @NonNull
  public final AppCompatTextView ivTitle;

  @NonNull
  public final ImageView ivWave;

  @NonNull
  public final AppCompatTextView tvCountdown;

  @NonNull
  public final AppCompatTextView tvInfoMechanic;

  @NonNull
  public final AppCompatTextView tvTitleMechanic;

  public FragmentGetAssistanceHelparrivedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnGetInTouch, AppCompatTextView ivClose,
      AppCompatTextView ivTitle, ImageView ivWave, AppCompatTextView tvCountdown,
      AppCompatTextView tvInfoMechanic, AppCompatTextView tvTitleMechanic) {
    // _localFieldCount goes to ViewDataBinding unchanged; the Impl subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGetInTouch = btnGetInTouch;
    this.ivClose = ivClose;
    this.ivTitle = ivTitle;
    this.ivWave = ivWave;
    this.tvCountdown = tvCountdown;
    this.tvInfoMechanic = tvInfoMechanic;
    this.tvTitleMechanic = tvTitleMechanic;
  }

  @NonNull
  public static FragmentGetAssistanceHelparrivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGetAssistanceHelparrivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the returned root view is left
    // unattached.
    return ViewDataBinding.<FragmentGetAssistanceHelparrivedBinding>inflateInternal(inflater, R.layout.fragment_get_assistance_helparrived, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGetAssistanceHelparrivedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGetAssistanceHelparrivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means no layout params come from a container, so the caller must attach the
    // root view itself.
    return ViewDataBinding.<FragmentGetAssistanceHelparrivedBinding>inflateInternal(inflater, R.layout.fragment_get_assistance_helparrived, null, false, component);
  }

  public static FragmentGetAssistanceHelparrivedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGetAssistanceHelparrivedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Reuses an existing view tree rather than inflating; the base bind returns a general
    // ViewDataBinding for this layout id, which the cast narrows.
    return (FragmentGetAssistanceHelparrivedBinding)bind(component, view, R.layout.fragment_get_assistance_helparrived);
  }
}
