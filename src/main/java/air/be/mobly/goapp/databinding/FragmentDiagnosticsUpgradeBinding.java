/*
 * Gives typed, final references to the seven views of the fragment_diagnostics_upgrade layout,
 * among them the AppCompatButton btnUpgrade, so a caller can attach listeners or change text
 * without ID lookups. The constructor stores the views a subclass hands in. inflate creates a
 * fresh tree and bind wraps an existing one. The overloads lacking a component pass
 * DataBindingUtil's default one on to the deprecated variants.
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

public abstract class FragmentDiagnosticsUpgradeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnUpgrade;

  @NonNull
  public final RelativeLayout containerHeader;

  @NonNull
  public final FrameLayout insuranceFragment;

  @NonNull
  public final AppCompatTextView ivTitle;

  @NonNull
  public final ImageView ivWave;

  @NonNull
  public final AppCompatTextView tvRegisterSubtitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Three AppCompatTextView parameters (ivTitle, tvRegisterSubtitle and tvTitle) share this
   * signature, so a subclass that reorders them still compiles but assigns the views to the wrong
   * fields.
   */
  public FragmentDiagnosticsUpgradeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnUpgrade, RelativeLayout containerHeader,
      FrameLayout insuranceFragment, AppCompatTextView ivTitle, ImageView ivWave,
      AppCompatTextView tvRegisterSubtitle, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUpgrade = btnUpgrade;
    this.containerHeader = containerHeader;
    this.insuranceFragment = insuranceFragment;
    this.ivTitle = ivTitle;
    this.ivWave = ivWave;
    this.tvRegisterSubtitle = tvRegisterSubtitle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentDiagnosticsUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDiagnosticsUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters for the inflated fragment_diagnostics_upgrade tree and
    // becomes its parent only if attachToRoot is true.
    return ViewDataBinding.<FragmentDiagnosticsUpgradeBinding>inflateInternal(inflater, R.layout.fragment_diagnostics_upgrade, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDiagnosticsUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDiagnosticsUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and no attach, the tree stays detached until the caller adds it to a
    // parent.
    return ViewDataBinding.<FragmentDiagnosticsUpgradeBinding>inflateInternal(inflater, R.layout.fragment_diagnostics_upgrade, null, false, component);
  }

  public static FragmentDiagnosticsUpgradeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDiagnosticsUpgradeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the ViewDataBinding that bind returns for this layout ID; view should be the
    // layout's root.
    return (FragmentDiagnosticsUpgradeBinding)bind(component, view, R.layout.fragment_diagnostics_upgrade);
  }
}
