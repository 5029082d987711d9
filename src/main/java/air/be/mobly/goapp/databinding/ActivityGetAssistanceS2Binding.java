/*
 * Holds typed references to the sixteen id-carrying views of activity_get_assistance_s2, a form
 * made of TextInputLayout containers, edit texts for name, surname, phone code, phone, car brand,
 * model and plate, a title and a next button. Reading or validating the entered text is left to
 * the caller; the binding only exposes the views. The static bind and inflate overloads all end in
 * ViewDataBinding.bind or inflateInternal with this layout resource. The short forms supply
 * DataBindingUtil's default component.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

public abstract class ActivityGetAssistanceS2Binding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final TextInputLayout containerBrand;

  @NonNull
  public final RelativeLayout containerFields;

  @NonNull
  public final TextInputLayout containerModel;

  @NonNull
  public final TextInputLayout containerName;

  @NonNull
  public final LinearLayout containerPhone;

  @NonNull
  public final TextInputLayout containerPlate;

  @NonNull
  public final TextInputLayout containerSurname;

  @NonNull
  public final AppCompatEditText etCarBrand;

  @NonNull
  public final AppCompatEditText etCarModel;

  @NonNull
  public final AppCompatEditText etCarPlate;

  @NonNull
  public final AppCompatEditText etName;

  @NonNull
  public final AppCompatEditText etPhone;

  @NonNull
  public final AppCompatEditText etPhoneCode;

  @NonNull
  public final AppCompatEditText etSurname;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Keeps each view passed in by the subclass in a final field. The local field count tells the
   * base class how many observable fields to track, and the subclass passes zero because the form
   * has no bound expressions.
   */
  public ActivityGetAssistanceS2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnNext, TextInputLayout containerBrand, RelativeLayout containerFields,
      TextInputLayout containerModel, TextInputLayout containerName, LinearLayout containerPhone,
      TextInputLayout containerPlate, TextInputLayout containerSurname, AppCompatEditText etCarBrand,
      AppCompatEditText etCarModel, AppCompatEditText etCarPlate, AppCompatEditText etName,
      AppCompatEditText etPhone, AppCompatEditText etPhoneCode, AppCompatEditText etSurname,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.containerBrand = containerBrand;
    this.containerFields = containerFields;
    this.containerModel = containerModel;
    this.containerName = containerName;
    this.containerPhone = containerPhone;
    this.containerPlate = containerPlate;
    this.containerSurname = containerSurname;
    this.etCarBrand = etCarBrand;
    this.etCarModel = etCarModel;
    this.etCarPlate = etCarPlate;
    this.etName = etName;
    this.etPhone = etPhone;
    this.etPhoneCode = etPhoneCode;
    this.etSurname = etSurname;
    this.tvTitle = tvTitle;
  }

  /**
   * Binds to an already inflated root of activity_get_assistance_s2 with the default component.
   */
  public static ActivityGetAssistanceS2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false the parent is used only to resolve layout parameters; the caller adds
   * the returned root.
   */
  @NonNull
  public static ActivityGetAssistanceS2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGetAssistanceS2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind yields a plain ViewDataBinding, which is cast to this form's binding type.
    return (ActivityGetAssistanceS2Binding)bind(component, view, R.layout.activity_get_assistance_s2);
  }

  @Deprecated
  @NonNull
  public static ActivityGetAssistanceS2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed form layout through data binding, and that produces the
    // concrete binding returned here.
    return (ActivityGetAssistanceS2Binding)inflateInternal(inflater, R.layout.activity_get_assistance_s2, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so LayoutInflater drops the layout_ attributes on the XML root
   * until the view is placed in a container.
   */
  @NonNull
  public static ActivityGetAssistanceS2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGetAssistanceS2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false matches LayoutInflater.inflate(resource, null) and leaves the root
    // unattached.
    return (ActivityGetAssistanceS2Binding)inflateInternal(inflater, R.layout.activity_get_assistance_s2, null, false, component);
  }
}
