/*
 * Gives typed access to the export-expenses success layout through seven final view fields and
 * static factories that either bind an existing view or inflate the layout. Each factory without a
 * component argument fetches the library's default component and forwards to a deprecated
 * overload. That overload passes this layout's resource id to the library and casts the result to
 * this type, so all the factories converge on two library calls.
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

public abstract class ActivituExportExpensesSuccessBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnGreat;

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
   * Callers pass views already found in the inflated tree. The fields are assigned only here, so
   * each one keeps pointing at the same view for the life of the binding.
   */
  public ActivituExportExpensesSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnGreat, View center, LinearLayout containerForgot,
      ImageView ivForgotLogo, ImageView ivWave, AppCompatTextView tvSentTitle,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGreat = btnGreat;
    this.center = center;
    this.containerForgot = containerForgot;
    this.ivForgotLogo = ivForgotLogo;
    this.ivWave = ivWave;
    this.tvSentTitle = tvSentTitle;
    this.tvTitle = tvTitle;
  }

  public static ActivituExportExpensesSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivituExportExpensesSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivituExportExpensesSuccessBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Hands the view and this layout's id to the library, which returns the binding already stored
    // on the view or makes a new one. The cast expects that binding to belong to this layout.
    return (ActivituExportExpensesSuccessBinding)bind(component, view, R.layout.activitu_export_expenses_success);
  }

  @NonNull
  @Deprecated
  public static ActivituExportExpensesSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the plain inflate overloads, this one lets the caller supply a binding component in
    // place of the default.
    return (ActivituExportExpensesSuccessBinding)inflateInternal(inflater, R.layout.activitu_export_expenses_success, root, attachToRoot, component);
  }

  @NonNull
  public static ActivituExportExpensesSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivituExportExpensesSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the layout params of the layout's root are not resolved
    // against any parent, and the caller must add the returned view itself.
    return (ActivituExportExpensesSuccessBinding)inflateInternal(inflater, R.layout.activitu_export_expenses_success, null, false, component);
  }
}
