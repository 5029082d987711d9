/*
 * Exposes the personal info form as typed handles: ten AppCompatEditText fields for name, email,
 * birthday, phone code and number and the address parts, plus a save button. Callers read and
 * write these views directly because the layout declares no variables.
 * ActivityPersonalInfoBindingImpl supplies each view once through the protected constructor.
 */
package air.be.mobly.goapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for activity_personal_info: one final field per view with an id, set by the Impl.
 */
public abstract class ActivityPersonalInfoBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnSave;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText etBirthday;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText etCity;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText etEmail;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText etFirstName;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText etHouseCode;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText etLastName;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText etPhone;
    /**
     * This field is separate from etPhone, so a full phone number is read from two inputs.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText etPhoneCode;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText etPostalCode;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText etStreet;

    /**
     * Parameters arrive in alphabetical order, which differs from their slot order in the
     * subclass. Each argument must keep its exact position, or two EditTexts of the same type
     * would swap without any cast failing.
     */
    protected ActivityPersonalInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton btnSave
        , androidx.appcompat.widget.AppCompatEditText etBirthday
        , androidx.appcompat.widget.AppCompatEditText etCity
        , androidx.appcompat.widget.AppCompatEditText etEmail
        , androidx.appcompat.widget.AppCompatEditText etFirstName
        , androidx.appcompat.widget.AppCompatEditText etHouseCode
        , androidx.appcompat.widget.AppCompatEditText etLastName
        , androidx.appcompat.widget.AppCompatEditText etPhone
        , androidx.appcompat.widget.AppCompatEditText etPhoneCode
        , androidx.appcompat.widget.AppCompatEditText etPostalCode
        , androidx.appcompat.widget.AppCompatEditText etStreet) {
        // _localFieldCount arrives as 0 from the subclass, since the form holds no observed
        // fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSave = btnSave;
        this.etBirthday = etBirthday;
        this.etCity = etCity;
        this.etEmail = etEmail;
        this.etFirstName = etFirstName;
        this.etHouseCode = etHouseCode;
        this.etLastName = etLastName;
        this.etPhone = etPhone;
        this.etPhoneCode = etPhoneCode;
        this.etPostalCode = etPostalCode;
        this.etStreet = etStreet;
    }
}
