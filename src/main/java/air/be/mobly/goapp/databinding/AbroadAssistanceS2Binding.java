/*
 * Holds typed references to the views of the abroad_assistance_s2 layout, among them the etName
 * and etSurname fields, the TextInputLayout containers containerName and containerSurname, the
 * etPhoneCode and etPhone pair, the chkTerms checkbox, several text views and the btnNext button.
 * The constructor only stores the views it receives, each in a final field. A concrete subclass
 * has to locate them and pass them in. All static inflate and bind overloads route to
 * ViewDataBinding helpers with R.layout.abroad_assistance_s2, and the shorter ones add
 * DataBindingUtil's default component.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

public abstract class AbroadAssistanceS2Binding extends ViewDataBinding {
  /**
   * Each view field is set once in the constructor and never reassigned.
   */
  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final AppCompatCheckBox chkTerms;

  @NonNull
  public final RelativeLayout containerFields;

  @NonNull
  public final LinearLayout containerInfo;

  /**
   * Typed as Material TextInputLayout, unlike the plain layouts used for containerPhone and
   * containerPrivacy.
   */
  @NonNull
  public final TextInputLayout containerName;

  @NonNull
  public final LinearLayout containerPhone;

  @NonNull
  public final LinearLayout containerPrivacy;

  @NonNull
  public final TextInputLayout containerSurname;

  @NonNull
  public final AppCompatEditText etName;

  @NonNull
  public final AppCompatEditText etPhone;

  @NonNull
  public final AppCompatEditText etPhoneCode;

  @NonNull
  public final AppCompatEditText etSurname;

  @NonNull
  public final ImageView ivDongleWave;

  @NonNull
  public final AppCompatTextView tvInsuranceDetails;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTitleInfo;

  /**
   * Parameters come in alphabetical field order, and a subclass must match it exactly. Several
   * neighbours share a type, so passing etPhone where etPhoneCode is expected would compile and
   * silently mix the two fields.
   */
  public AbroadAssistanceS2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnNext, AppCompatCheckBox chkTerms, RelativeLayout containerFields,
      LinearLayout containerInfo, TextInputLayout containerName, LinearLayout containerPhone,
      LinearLayout containerPrivacy, TextInputLayout containerSurname, AppCompatEditText etName,
      AppCompatEditText etPhone, AppCompatEditText etPhoneCode, AppCompatEditText etSurname,
      ImageView ivDongleWave, AppCompatTextView tvInsuranceDetails, AppCompatTextView tvTitle,
      AppCompatTextView tvTitleInfo) {
    // _localFieldCount goes straight to ViewDataBinding as the count of observed local fields; the
    // concrete class passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.chkTerms = chkTerms;
    this.containerFields = containerFields;
    this.containerInfo = containerInfo;
    this.containerName = containerName;
    this.containerPhone = containerPhone;
    this.containerPrivacy = containerPrivacy;
    this.containerSurname = containerSurname;
    this.etName = etName;
    this.etPhone = etPhone;
    this.etPhoneCode = etPhoneCode;
    this.etSurname = etSurname;
    this.ivDongleWave = ivDongleWave;
    this.tvInsuranceDetails = tvInsuranceDetails;
    this.tvTitle = tvTitle;
    this.tvTitleInfo = tvTitleInfo;
  }

  @NonNull
  public static AbroadAssistanceS2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default binding component, no parent and no attachment.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AbroadAssistanceS2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated layout to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AbroadAssistanceS2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the one below, and the layout id fixes which XML is
    // inflated.
    return ViewDataBinding.<AbroadAssistanceS2Binding>inflateInternal(inflater, R.layout.abroad_assistance_s2, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AbroadAssistanceS2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false give a detached view without parent layout parameters.
    return ViewDataBinding.<AbroadAssistanceS2Binding>inflateInternal(inflater, R.layout.abroad_assistance_s2, null, false, component);
  }

  public static AbroadAssistanceS2Binding bind(@NonNull View view) {
    // Wraps a view already inflated from abroad_assistance_s2 instead of inflating a new one.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AbroadAssistanceS2Binding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding to build, and the ViewDataBinding result is cast to this
    // type.
    return (AbroadAssistanceS2Binding)bind(component, view, R.layout.abroad_assistance_s2);
  }
}
