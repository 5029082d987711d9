/*
 * Declares the view fields of the dongle-error layout and the static factories that create or
 * attach a binding for `activity_add_dongle_error`. Each overload without a component fills in
 * `DataBindingUtil`'s default component and forwards to a deprecated overload. That overload calls
 * `ViewDataBinding`'s `bind` or `inflateInternal` with the layout id, which produces the concrete
 * subclass that sets these fields through the constructor.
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

public abstract class ActivityAddDongleErrorBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnContactMobly;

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
   * Stores the views the subclass resolved; `_localFieldCount` goes to `ViewDataBinding` as the
   * number of observable fields it tracks. The fields are final, so each keeps pointing at the
   * same view for the binding's life.
   */
  public ActivityAddDongleErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnContactMobly, LinearLayout containerForgot, ImageView ivForgotLogo,
      ImageView ivWave, AppCompatTextView tvSentTitle, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContactMobly = btnContactMobly;
    this.containerForgot = containerForgot;
    this.ivForgotLogo = ivForgotLogo;
    this.ivWave = ivWave;
    this.tvSentTitle = tvSentTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Attaches to a view already inflated from this layout, using the default component.
   */
  public static ActivityAddDongleErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddDongleErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With `attachToRoot` true the new tree is added to `root`; with false, `root` only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddDongleErrorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result of the shared `bind` is cast to this type, so the view must come from
    // `activity_add_dongle_error`.
    return (ActivityAddDongleErrorBinding)bind(component, view, R.layout.activity_add_dongle_error);
  }

  @Deprecated
  @NonNull
  public static ActivityAddDongleErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddDongleErrorBinding>inflateInternal(inflater, R.layout.activity_add_dongle_error, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddDongleErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddDongleErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the tree is built detached and without parent layout
    // params.
    return ViewDataBinding.<ActivityAddDongleErrorBinding>inflateInternal(inflater, R.layout.activity_add_dongle_error, null, false, component);
  }
}
