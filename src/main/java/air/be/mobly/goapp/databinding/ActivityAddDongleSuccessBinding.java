/*
 * Declares the views of the dongle-success layout and the static factories that inflate or attach
 * a binding for `activity_add_dongle_success`. Each factory without a component supplies
 * `DataBindingUtil`'s default and forwards to a deprecated overload. That overload calls
 * `ViewDataBinding`'s `bind` or `inflateInternal` with the layout id, producing the subclass that
 * passes the resolved views to the constructor.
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

public abstract class ActivityAddDongleSuccessBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnGo;

  /**
   * Typed as a plain `View`, so only `View` methods are available without a cast.
   */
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
   * Stores each passed view once in a final field; `_localFieldCount` is the number of observable
   * fields `ViewDataBinding` will track.
   */
  public ActivityAddDongleSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnGo, View center, LinearLayout containerForgot,
      ImageView ivForgotLogo, ImageView ivWave, AppCompatTextView tvSentTitle,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGo = btnGo;
    this.center = center;
    this.containerForgot = containerForgot;
    this.ivForgotLogo = ivForgotLogo;
    this.ivWave = ivWave;
    this.tvSentTitle = tvSentTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Binds an already-inflated tree from this layout with the default component.
   */
  public static ActivityAddDongleSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddDongleSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With `attachToRoot` false, `root` only supplies layout params and the caller attaches the
    // view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddDongleSuccessBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from `activity_add_dongle_success`.
    return (ActivityAddDongleSuccessBinding)bind(component, view, R.layout.activity_add_dongle_success);
  }

  @Deprecated
  @NonNull
  public static ActivityAddDongleSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here selects which binding class is built.
    return ViewDataBinding.<ActivityAddDongleSuccessBinding>inflateInternal(inflater, R.layout.activity_add_dongle_success, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddDongleSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddDongleSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false give a detached tree with no parent layout params.
    return ViewDataBinding.<ActivityAddDongleSuccessBinding>inflateInternal(inflater, R.layout.activity_add_dongle_success, null, false, component);
  }
}
