/*
 * Holds references to the views of the activity_change_password layout and offers static factories
 * that create the binding. Among the views are two TextInputEditText fields, three image buttons,
 * an info text and a reset button. Each factory either inflates the layout or attaches to an
 * existing view, leaving the work to the androidx data binding runtime and casting its result. The
 * constructor only stores the views it receives, in the declared parameter order.
 */
package air.be.mobly.goapp.databinding;

import air.be.mobly.goapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

public abstract class ActivityChangePasswordBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnReset;

  /**
   * center is typed as a plain View, so only View methods are available on it.
   */
  @NonNull
  public final View center;

  @NonNull
  public final RelativeLayout containerConfetti;

  @NonNull
  public final LinearLayout containerForgot;

  @NonNull
  public final TextInputEditText etPasswordNew;

  @NonNull
  public final TextInputEditText etPasswordOld;

  @NonNull
  public final ImageButton ibMediumPass;

  @NonNull
  public final ImageButton ibStrongPass;

  @NonNull
  public final ImageButton ibWeakPass;

  @NonNull
  public final ImageView ivForgotLogo;

  @NonNull
  public final ImageView ivWave;

  @NonNull
  public final LinearLayout llPassStrong;

  @NonNull
  public final AppCompatTextView tvForgotTitle;

  @NonNull
  public final AppCompatTextView tvPassInfo;

  /**
   * Stores views only; arguments of the same type passed out of order still compile, so swapping
   * etPasswordNew and etPasswordOld would go unnoticed until runtime.
   */
  public ActivityChangePasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnReset, View center,
      RelativeLayout containerConfetti, LinearLayout containerForgot,
      TextInputEditText etPasswordNew, TextInputEditText etPasswordOld,
      ImageButton ibMediumPass, ImageButton ibStrongPass, ImageButton ibWeakPass,
      ImageView ivForgotLogo, ImageView ivWave, LinearLayout llPassStrong,
      AppCompatTextView tvForgotTitle, AppCompatTextView tvPassInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnReset = btnReset;
    this.center = center;
    this.containerConfetti = containerConfetti;
    this.containerForgot = containerForgot;
    this.etPasswordNew = etPasswordNew;
    this.etPasswordOld = etPasswordOld;
    this.ibMediumPass = ibMediumPass;
    this.ibStrongPass = ibStrongPass;
    this.ibWeakPass = ibWeakPass;
    this.ivForgotLogo = ivForgotLogo;
    this.ivWave = ivWave;
    this.llPassStrong = llPassStrong;
    this.tvForgotTitle = tvForgotTitle;
    this.tvPassInfo = tvPassInfo;
  }

  /**
   * Binds with DataBindingUtil's default component.
   */
  public static ActivityChangePasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of ViewDataBinding.bind, which assumes the view was inflated from
   * activity_change_password.
   */
  @Deprecated
  public static ActivityChangePasswordBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActivityChangePasswordBinding)bind(bindingComponent, view, R.layout.activity_change_password);
  }

  /**
   * Inflates the layout with an explicit component and casts the runtime's result to this type.
   */
  @Deprecated
  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ActivityChangePasswordBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_change_password, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent and attachToRoot false mean the caller attaches the returned root itself.
    return (ActivityChangePasswordBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_change_password, null, false, bindingComponent);
  }
}
