/*
 * Gives typed access to the add-car form layout: a save button, seven TextInputLayout containers,
 * a LinearLayout holding the fields, and nine edit texts. Static factories either bind an existing
 * view or inflate the layout. Each variant without a component argument fetches the library's
 * default component and forwards to a deprecated overload. That overload passes this layout's
 * resource id to the library and casts the result to this type. Every field is final and set once
 * in the constructor, so callers can read the edit texts and containers directly from the binding.
 */
package air.be.mobly.goapp.databinding;

import air.be.mobly.goapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

public abstract class ActivityAddCarBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnSave;

  /**
   * The TextInputLayout containers are separate views from the edit texts below. Changes made on a
   * container affect the wrapper, not the text field's content.
   */
  @NonNull
  public final TextInputLayout containerBrand;

  @NonNull
  public final TextInputLayout containerCarVersionType;

  @NonNull
  public final LinearLayout containerFields;

  @NonNull
  public final TextInputLayout containerFuel;

  @NonNull
  public final TextInputLayout containerLicensePlate;

  @NonNull
  public final TextInputLayout containerModel;

  @NonNull
  public final TextInputLayout containerTransmission;

  @NonNull
  public final TextInputLayout containerYear;

  /**
   * These edit texts hold the values the user types. Reading them gives the current text at the
   * time of the call.
   */
  @NonNull
  public final AppCompatEditText etCarBrand;

  @NonNull
  public final AppCompatEditText etCarFuelType;

  @NonNull
  public final AppCompatEditText etCarModel;

  @NonNull
  public final AppCompatEditText etCarName;

  @NonNull
  public final AppCompatEditText etCarPlate;

  @NonNull
  public final AppCompatEditText etCarTransmission;

  @NonNull
  public final AppCompatEditText etCarVersionType;

  @NonNull
  public final AppCompatEditText etMileage;

  @NonNull
  public final AppCompatEditText etYear;

  /**
   * All eighteen views arrive in the same order as the fields. A subclass that swaps two
   * same-typed arguments, such as two edit texts, would compile but assign the wrong view to each
   * field.
   */
  public ActivityAddCarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnSave, TextInputLayout containerBrand,
      TextInputLayout containerCarVersionType, LinearLayout containerFields,
      TextInputLayout containerFuel, TextInputLayout containerLicensePlate,
      TextInputLayout containerModel, TextInputLayout containerTransmission,
      TextInputLayout containerYear, AppCompatEditText etCarBrand,
      AppCompatEditText etCarFuelType, AppCompatEditText etCarModel, AppCompatEditText etCarName,
      AppCompatEditText etCarPlate, AppCompatEditText etCarTransmission,
      AppCompatEditText etCarVersionType, AppCompatEditText etMileage, AppCompatEditText etYear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.containerBrand = containerBrand;
    this.containerCarVersionType = containerCarVersionType;
    this.containerFields = containerFields;
    this.containerFuel = containerFuel;
    this.containerLicensePlate = containerLicensePlate;
    this.containerModel = containerModel;
    this.containerTransmission = containerTransmission;
    this.containerYear = containerYear;
    this.etCarBrand = etCarBrand;
    this.etCarFuelType = etCarFuelType;
    this.etCarModel = etCarModel;
    this.etCarName = etCarName;
    this.etCarPlate = etCarPlate;
    this.etCarTransmission = etCarTransmission;
    this.etCarVersionType = etCarVersionType;
    this.etMileage = etMileage;
    this.etYear = etYear;
  }

  public static ActivityAddCarBinding bind(@NonNull View view) {
    // Uses the library's default component, then takes the deprecated path that checks this
    // layout's id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated form is added to root. When it is false, root only
    // supplies layout params, and the caller adds the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddCarBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns the binding already stored on this view or builds one for this layout
    // id. The cast expects that binding to belong to this layout.
    return (ActivityAddCarBinding)bind(component, view, R.layout.activity_add_car);
  }

  @NonNull
  @Deprecated
  public static ActivityAddCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This is the only inflate path that honors a caller-supplied parent. The other overloads
    // funnel into the null-parent variant below.
    return (ActivityAddCarBinding)inflateInternal(inflater, R.layout.activity_add_car, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddCarBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component to the overload that inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the root's layout params are not resolved against any parent,
    // and the returned view still has to be added by the caller.
    return (ActivityAddCarBinding)inflateInternal(inflater, R.layout.activity_add_car, null, false, component);
  }
}
