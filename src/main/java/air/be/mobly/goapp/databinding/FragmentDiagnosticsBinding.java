/*
 * Gives typed, final references to the views of the fragment_diagnostics layout, so callers reach
 * them without looking them up by ID. A concrete subclass passes every view into the constructor,
 * which stores each one once. The static inflate overloads create the view tree and the binding
 * together, while bind wraps a view tree that already exists. The overloads without a component
 * fetch DataBindingUtil's default component and forward it to the deprecated overloads that take
 * one explicitly. Most fields come in five groups (battery, body, chassis, network and
 * powertrain), each with an outer container, an info container, an arrow image and a text view.
 */
package air.be.mobly.goapp.databinding;

import air.be.mobly.goapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentDiagnosticsBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout containerBattery;

  @NonNull
  public final RelativeLayout containerBatteryInfo;

  @NonNull
  public final RelativeLayout containerBody;

  @NonNull
  public final RelativeLayout containerBodyInfo;

  @NonNull
  public final RelativeLayout containerChassis;

  @NonNull
  public final RelativeLayout containerChassisInfo;

  @NonNull
  public final FrameLayout containerImageHeader;

  @NonNull
  public final RelativeLayout containerNetwork;

  @NonNull
  public final RelativeLayout containerNetworkInfo;

  @NonNull
  public final RelativeLayout containerPowertrain;

  @NonNull
  public final RelativeLayout containerPowertrainInfo;

  @NonNull
  public final FrameLayout diagnosticsFragment;

  @NonNull
  public final ImageView ivArrowBattery;

  @NonNull
  public final ImageView ivArrowBody;

  @NonNull
  public final ImageView ivArrowChassis;

  @NonNull
  public final ImageView ivArrowNetwork;

  @NonNull
  public final ImageView ivArrowPowertrain;

  /**
   * Typed as AppCompatTextView, like ivBody, ivChassis, ivNetwork, ivPowertrain and ivTitle, so
   * text methods apply to it rather than image ones.
   */
  @NonNull
  public final AppCompatTextView ivBattery;

  @NonNull
  public final AppCompatTextView ivBody;

  @NonNull
  public final AppCompatTextView ivChassis;

  @NonNull
  public final ImageView ivDiagnostics;

  @NonNull
  public final AppCompatTextView ivNetwork;

  @NonNull
  public final AppCompatTextView ivPowertrain;

  @NonNull
  public final AppCompatTextView ivTitle;

  @NonNull
  public final ImageView ivWave;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatTextView tvLastCheck;

  /**
   * The argument order is fixed, and a subclass must pass views in exactly this order. Swapping
   * two views of the same type still compiles but wires the wrong widget to a field.
   * _localFieldCount goes to ViewDataBinding, which sizes its observable-field tracking with it.
   */
  public FragmentDiagnosticsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout containerBattery, RelativeLayout containerBatteryInfo,
      RelativeLayout containerBody, RelativeLayout containerBodyInfo,
      RelativeLayout containerChassis, RelativeLayout containerChassisInfo,
      FrameLayout containerImageHeader, RelativeLayout containerNetwork,
      RelativeLayout containerNetworkInfo, RelativeLayout containerPowertrain,
      RelativeLayout containerPowertrainInfo, FrameLayout diagnosticsFragment,
      ImageView ivArrowBattery, ImageView ivArrowBody, ImageView ivArrowChassis,
      ImageView ivArrowNetwork, ImageView ivArrowPowertrain, AppCompatTextView ivBattery,
      AppCompatTextView ivBody, AppCompatTextView ivChassis, ImageView ivDiagnostics,
      AppCompatTextView ivNetwork, AppCompatTextView ivPowertrain, AppCompatTextView ivTitle,
      ImageView ivWave, ScrollView scrollView, AppCompatTextView tvLastCheck) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerBattery = containerBattery;
    this.containerBatteryInfo = containerBatteryInfo;
    this.containerBody = containerBody;
    this.containerBodyInfo = containerBodyInfo;
    this.containerChassis = containerChassis;
    this.containerChassisInfo = containerChassisInfo;
    this.containerImageHeader = containerImageHeader;
    this.containerNetwork = containerNetwork;
    this.containerNetworkInfo = containerNetworkInfo;
    this.containerPowertrain = containerPowertrain;
    this.containerPowertrainInfo = containerPowertrainInfo;
    this.diagnosticsFragment = diagnosticsFragment;
    this.ivArrowBattery = ivArrowBattery;
    this.ivArrowBody = ivArrowBody;
    this.ivArrowChassis = ivArrowChassis;
    this.ivArrowNetwork = ivArrowNetwork;
    this.ivArrowPowertrain = ivArrowPowertrain;
    this.ivBattery = ivBattery;
    this.ivBody = ivBody;
    this.ivChassis = ivChassis;
    this.ivDiagnostics = ivDiagnostics;
    this.ivNetwork = ivNetwork;
    this.ivPowertrain = ivPowertrain;
    this.ivTitle = ivTitle;
    this.ivWave = ivWave;
    this.scrollView = scrollView;
    this.tvLastCheck = tvLastCheck;
  }

  @NonNull
  public static FragmentDiagnosticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fetches the default component held by DataBindingUtil and hands it to the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDiagnosticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_diagnostics and returns the binding for the new
    // tree. root supplies layout parameters even when attachToRoot is false, and it becomes the
    // parent only when attachToRoot is true.
    return ViewDataBinding.<FragmentDiagnosticsBinding>inflateInternal(inflater, R.layout.fragment_diagnostics, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDiagnosticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDiagnosticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with no attach means the tree is created detached, and the root's layout
    // parameters are not resolved against any parent. The caller must add the returned root view
    // to a parent itself.
    return ViewDataBinding.<FragmentDiagnosticsBinding>inflateInternal(inflater, R.layout.fragment_diagnostics, null, false, component);
  }

  public static FragmentDiagnosticsBinding bind(@NonNull View view) {
    // Forwards with the default component; view should be the root of a fragment_diagnostics tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDiagnosticsBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type for the given layout ID, so the cast narrows it
    // to this class.
    return (FragmentDiagnosticsBinding)bind(component, view, R.layout.fragment_diagnostics);
  }
}
