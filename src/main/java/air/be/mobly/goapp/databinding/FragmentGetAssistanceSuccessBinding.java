/*
 * Abstract binding for the fragment_get_assistance_success layout, holding eight child views in
 * final fields set once by the constructor: a button, a plain View named center, a LinearLayout,
 * two images and three text views. Static inflate factories build the layout by id through
 * ViewDataBinding.inflateInternal, while bind attaches to a view tree already inflated from it.
 * Each overload without a component passes DataBindingUtil's default to a deprecated overload that
 * takes one.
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

public abstract class FragmentGetAssistanceSuccessBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnImDone;

  /**
   * Typed only as View, so only View methods are available without a cast.
   */
  @NonNull
  public final View center;

  @NonNull
  public final LinearLayout containerForgot;

  @NonNull
  public final ImageView ivForgotLogo;

  @NonNull
  public final AppCompatTextView ivTitle;

  @NonNull
  public final ImageView ivWave;

  @NonNull
  public final AppCompatTextView tvSentTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  public FragmentGetAssistanceSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnImDone, View center, LinearLayout containerForgot,
      ImageView ivForgotLogo, AppCompatTextView ivTitle, ImageView ivWave,
      AppCompatTextView tvSentTitle, AppCompatTextView tvTitle) {
    // _localFieldCount goes to ViewDataBinding unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnImDone = btnImDone;
    this.center = center;
    this.containerForgot = containerForgot;
    this.ivForgotLogo = ivForgotLogo;
    this.ivTitle = ivTitle;
    this.ivWave = ivWave;
    this.tvSentTitle = tvSentTitle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentGetAssistanceSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends its layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGetAssistanceSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Takes an explicit component instead of the default one.
    return ViewDataBinding.<FragmentGetAssistanceSuccessBinding>inflateInternal(inflater, R.layout.fragment_get_assistance_success, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGetAssistanceSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGetAssistanceSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // null parent and no attaching, so the caller adds the returned root view.
    return ViewDataBinding.<FragmentGetAssistanceSuccessBinding>inflateInternal(inflater, R.layout.fragment_get_assistance_success, null, false, component);
  }

  public static FragmentGetAssistanceSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGetAssistanceSuccessBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Reuses an existing tree from fragment_get_assistance_success; the cast narrows the general
    // binding that bind returns.
    return (FragmentGetAssistanceSuccessBinding)bind(component, view, R.layout.fragment_get_assistance_success);
  }
}
