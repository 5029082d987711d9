/*
 * Holds the views of the manual dongle-entry layout, a row of six edit fields with images, a
 * scroll view and a done button, plus static factories that inflate or attach a binding for
 * `activity_add_dongle_manual`. Overloads without a component use `DataBindingUtil`'s default and
 * delegate to deprecated overloads, which call `ViewDataBinding` with the layout id. The concrete
 * subclass resolves the views and passes them to the constructor, which stores them once in final
 * fields.
 */
package air.be.mobly.goapp.databinding;

import air.be.mobly.goapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAddDongleManualBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnDone;

  @NonNull
  public final LinearLayout containerButtons;

  @NonNull
  public final AppCompatEditText et1;

  @NonNull
  public final AppCompatEditText et2;

  @NonNull
  public final AppCompatEditText et3;

  @NonNull
  public final AppCompatEditText et4;

  @NonNull
  public final AppCompatEditText et5;

  @NonNull
  public final AppCompatEditText et6;

  @NonNull
  public final ImageView ivDongleCode;

  @NonNull
  public final ImageView ivDongleWave;

  @NonNull
  public final ScrollView scrollView;

  /**
   * The six edit fields share one type, so passing them in the wrong order still compiles but
   * silently swaps which field points at which box. Callers must keep `et1` to `et6` in this
   * order.
   */
  public ActivityAddDongleManualBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnDone, LinearLayout containerButtons, AppCompatEditText et1,
      AppCompatEditText et2, AppCompatEditText et3, AppCompatEditText et4, AppCompatEditText et5,
      AppCompatEditText et6, ImageView ivDongleCode, ImageView ivDongleWave, ScrollView scrollView) {
    // `_localFieldCount` tells `ViewDataBinding` how many observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDone = btnDone;
    this.containerButtons = containerButtons;
    this.et1 = et1;
    this.et2 = et2;
    this.et3 = et3;
    this.et4 = et4;
    this.et5 = et5;
    this.et6 = et6;
    this.ivDongleCode = ivDongleCode;
    this.ivDongleWave = ivDongleWave;
    this.scrollView = scrollView;
  }

  /**
   * Binds an existing view tree from this layout with the default component.
   */
  public static ActivityAddDongleManualBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddDongleManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With `attachToRoot` false, `root` only provides layout params and the caller adds the view
    // itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddDongleManualBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from `activity_add_dongle_manual`.
    return (ActivityAddDongleManualBinding)bind(component, view, R.layout.activity_add_dongle_manual);
  }

  @Deprecated
  @NonNull
  public static ActivityAddDongleManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddDongleManualBinding>inflateInternal(inflater, R.layout.activity_add_dongle_manual, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddDongleManualBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and forwards to the detached two-argument form below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddDongleManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false mean the tree is built detached and without parent layout params.
    return ViewDataBinding.<ActivityAddDongleManualBinding>inflateInternal(inflater, R.layout.activity_add_dongle_manual, null, false, component);
  }
}
