/*
 * Abstract binding for the fragment_get_assistance_payment_processing layout: six final fields
 * hold its child views, namely a retry button, an image and four text views, each assigned once in
 * the constructor. Static inflate factories create the layout by id through
 * ViewDataBinding.inflateInternal, and bind attaches to a view tree already built from it. Every
 * overload without a component gets DataBindingUtil's default and forwards to a deprecated
 * overload that takes one.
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

public abstract class FragmentGetAssistancePaymentProcessingBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnRetry;

  @NonNull
  public final AppCompatTextView ivTitle;

  @NonNull
  public final ImageView ivWave;

  @NonNull
  public final AppCompatTextView tvCallMobly;

  @NonNull
  public final AppCompatTextView tvInfoMechanic;

  @NonNull
  public final AppCompatTextView tvTitleMechanic;

  public FragmentGetAssistancePaymentProcessingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnRetry, AppCompatTextView ivTitle, ImageView ivWave,
      AppCompatTextView tvCallMobly, AppCompatTextView tvInfoMechanic,
      AppCompatTextView tvTitleMechanic) {
    // _localFieldCount is handed to ViewDataBinding;
    // FragmentGetAssistancePaymentProcessingBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRetry = btnRetry;
    this.ivTitle = ivTitle;
    this.ivWave = ivWave;
    this.tvCallMobly = tvCallMobly;
    this.tvInfoMechanic = tvInfoMechanic;
    this.tvTitleMechanic = tvTitleMechanic;
  }

  @NonNull
  public static FragmentGetAssistancePaymentProcessingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated root joins root or only uses its layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGetAssistancePaymentProcessingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentGetAssistancePaymentProcessingBinding>inflateInternal(inflater, R.layout.fragment_get_assistance_payment_processing, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGetAssistancePaymentProcessingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view is returned unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGetAssistancePaymentProcessingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // null and false: no container and no attaching, so the caller adds the returned root view.
    return ViewDataBinding.<FragmentGetAssistancePaymentProcessingBinding>inflateInternal(inflater, R.layout.fragment_get_assistance_payment_processing, null, false, component);
  }

  public static FragmentGetAssistancePaymentProcessingBinding bind(@NonNull View view) {
    // For a view tree inflated from fragment_get_assistance_payment_processing; the layout id
    // selects how the views are looked up.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGetAssistancePaymentProcessingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the ViewDataBinding that the base bind returns for this layout id.
    return (FragmentGetAssistancePaymentProcessingBinding)bind(component, view, R.layout.fragment_get_assistance_payment_processing);
  }
}
