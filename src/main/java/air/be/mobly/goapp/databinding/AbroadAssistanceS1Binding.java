/*
 * Holds typed references to the views of the abroad_assistance_s1 layout, among them the etFrom,
 * etTill and etCarPlate edit fields, several text views and the btnNext button. The constructor
 * does no view lookup; it stores each view a subclass hands it in a final field. Every static
 * inflate and bind overload ends in a ViewDataBinding helper keyed by
 * R.layout.abroad_assistance_s1. The shorter overloads fill in DataBindingUtil's default
 * component.
 */
package air.be.mobly.goapp.databinding;

import air.be.mobly.goapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class AbroadAssistanceS1Binding extends ViewDataBinding {
  /**
   * The view fields are assigned once in the constructor and never reassigned, so callers can keep
   * references to them for the binding's lifetime.
   */
  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final LinearLayout containerDate;

  @NonNull
  public final RelativeLayout containerFields;

  @NonNull
  public final LinearLayout containerInfo;

  @NonNull
  public final LinearLayout containerPlate;

  @NonNull
  public final AppCompatEditText etCarPlate;

  @NonNull
  public final AppCompatEditText etFrom;

  @NonNull
  public final AppCompatEditText etTill;

  @NonNull
  public final ImageView ivDongleWave;

  @NonNull
  public final ImageView ivPlate;

  @NonNull
  public final AppCompatTextView tvDay;

  @NonNull
  public final AppCompatTextView tvFormula;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTitleInfo;

  /**
   * Views arrive in alphabetical field order, and a subclass must keep that order exactly. Many
   * neighbouring parameters share a type, so swapping two of them, such as etFrom and etTill,
   * would still compile but bind the wrong views.
   */
  public AbroadAssistanceS1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnNext, LinearLayout containerDate, RelativeLayout containerFields,
      LinearLayout containerInfo, LinearLayout containerPlate, AppCompatEditText etCarPlate,
      AppCompatEditText etFrom, AppCompatEditText etTill, ImageView ivDongleWave, ImageView ivPlate,
      AppCompatTextView tvDay, AppCompatTextView tvFormula, AppCompatTextView tvPrice,
      AppCompatTextView tvTitle, AppCompatTextView tvTitleInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.containerDate = containerDate;
    this.containerFields = containerFields;
    this.containerInfo = containerInfo;
    this.containerPlate = containerPlate;
    this.etCarPlate = etCarPlate;
    this.etFrom = etFrom;
    this.etTill = etTill;
    this.ivDongleWave = ivDongleWave;
    this.ivPlate = ivPlate;
    this.tvDay = tvDay;
    this.tvFormula = tvFormula;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
    this.tvTitleInfo = tvTitleInfo;
  }

  @NonNull
  public static AbroadAssistanceS1Binding inflate(@NonNull LayoutInflater inflater) {
    // The shortest form: no parent, not attached, and the default binding component.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AbroadAssistanceS1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AbroadAssistanceS1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AbroadAssistanceS1Binding>inflateInternal(inflater, R.layout.abroad_assistance_s1, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AbroadAssistanceS1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false return the view detached and without parent layout parameters.
    return ViewDataBinding.<AbroadAssistanceS1Binding>inflateInternal(inflater, R.layout.abroad_assistance_s1, null, false, component);
  }

  public static AbroadAssistanceS1Binding bind(@NonNull View view) {
    // Wraps a view already inflated from abroad_assistance_s1 instead of inflating a new one.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AbroadAssistanceS1Binding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding gets built, and the general ViewDataBinding result is
    // cast to this type.
    return (AbroadAssistanceS1Binding)bind(component, view, R.layout.abroad_assistance_s1);
  }
}
