/*
 * Gives typed access to the account-settings layout: six containers for the settings rows and top
 * area, plus the language label. Static factories either attach to an existing view or inflate the
 * layout. Each variant without a component argument looks up the library's default component and
 * delegates to a deprecated overload. That overload passes this layout's resource id to the
 * library and casts what comes back to this type.
 */
package air.be.mobly.goapp.databinding;

import air.be.mobly.goapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAccountSettingsBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout containerChangePassword;

  @NonNull
  public final RelativeLayout containerDeleteAccount;

  @NonNull
  public final RelativeLayout containerLanguage;

  @NonNull
  public final RelativeLayout containerPrivacy;

  @NonNull
  public final RelativeLayout containerTerms;

  @NonNull
  public final LinearLayout containerTop;

  @NonNull
  public final AppCompatTextView tvLanguageLabel;

  /**
   * The parameter order must stay aligned with what subclasses pass. Each field is assigned once
   * and then keeps the same view.
   */
  public ActivityAccountSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout containerChangePassword,
      RelativeLayout containerDeleteAccount, RelativeLayout containerLanguage,
      RelativeLayout containerPrivacy, RelativeLayout containerTerms, LinearLayout containerTop,
      AppCompatTextView tvLanguageLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerChangePassword = containerChangePassword;
    this.containerDeleteAccount = containerDeleteAccount;
    this.containerLanguage = containerLanguage;
    this.containerPrivacy = containerPrivacy;
    this.containerTerms = containerTerms;
    this.containerTop = containerTop;
    this.tvLanguageLabel = tvLanguageLabel;
  }

  public static ActivityAccountSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAccountSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root. When it is false, root only
    // supplies layout params, and the caller adds the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountSettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library reuses a binding already attached to this view, or creates one for this layout
    // id. The cast expects that binding to belong to this layout.
    return (ActivityAccountSettingsBinding)bind(component, view, R.layout.activity_account_settings);
  }

  @NonNull
  @Deprecated
  public static ActivityAccountSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityAccountSettingsBinding)inflateInternal(inflater, R.layout.activity_account_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAccountSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload below, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the root's layout params are not resolved against any parent,
    // and the view stays unattached.
    return (ActivityAccountSettingsBinding)inflateInternal(inflater, R.layout.activity_account_settings, null, false, component);
  }
}
