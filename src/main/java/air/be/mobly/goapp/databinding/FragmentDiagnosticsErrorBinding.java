/*
 * Gives typed, final references to the nine views of the fragment_diagnostics_error layout,
 * including the RecyclerView rvErrors and the FrameLayout assistanceFragment. A concrete subclass
 * supplies the views through the constructor. inflate builds a new tree from the layout, and bind
 * wraps an existing one. The component-free overloads forward DataBindingUtil's default component
 * to the deprecated ones.
 */
package air.be.mobly.goapp.databinding;

import air.be.mobly.goapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentDiagnosticsErrorBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout assistanceFragment;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView ivDiagnose;

  @NonNull
  public final AppCompatTextView ivTitle;

  @NonNull
  public final ImageView ivWave;

  @NonNull
  public final RecyclerView rvErrors;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatTextView tvLastCheck;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Views must arrive in this order. container and assistanceFragment are both FrameLayouts, so
   * swapping them compiles yet binds the wrong view.
   */
  public FragmentDiagnosticsErrorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout assistanceFragment, FrameLayout container,
      ImageView ivDiagnose, AppCompatTextView ivTitle, ImageView ivWave, RecyclerView rvErrors,
      ScrollView scrollView, AppCompatTextView tvLastCheck, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.assistanceFragment = assistanceFragment;
    this.container = container;
    this.ivDiagnose = ivDiagnose;
    this.ivTitle = ivTitle;
    this.ivWave = ivWave;
    this.rvErrors = rvErrors;
    this.scrollView = scrollView;
    this.tvLastCheck = tvLastCheck;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentDiagnosticsErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDiagnosticsErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_diagnostics_error, using root for layout parameters and attaching
    // to it only when attachToRoot is true.
    return ViewDataBinding.<FragmentDiagnosticsErrorBinding>inflateInternal(inflater, R.layout.fragment_diagnostics_error, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDiagnosticsErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDiagnosticsErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached because root is null, so the caller must add the returned root view to a
    // parent.
    return ViewDataBinding.<FragmentDiagnosticsErrorBinding>inflateInternal(inflater, R.layout.fragment_diagnostics_error, null, false, component);
  }

  public static FragmentDiagnosticsErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDiagnosticsErrorBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base binding that ViewDataBinding.bind returns for the fragment_diagnostics_error
    // layout ID; view should be that layout's root.
    return (FragmentDiagnosticsErrorBinding)bind(component, view, R.layout.fragment_diagnostics_error);
  }
}
