/*
 * Gives typed access to the register screen's views: email and password inputs, an email warning
 * text, three image buttons, a password strength layout, a password info text, a wave image, a
 * container layout and two action buttons. ActivityRegisterBindingImpl fills the fields once
 * through the protected constructor. Callers read them directly because the layout has no
 * variables.
 */
package air.be.mobly.goapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for activity_register: one final field per view with an id, set by the Impl.
 */
public abstract class ActivityRegisterBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnContinue;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnFacebookRegister;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView emailWarning;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText etEmail;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText etPassword;
    /**
     * This binding gives ibWeakPass, ibMediumPass and ibStrongPass no values, because
     * executeBindings never touches any view.
     */
    @NonNull
    public final android.widget.ImageButton ibMediumPass;
    @NonNull
    public final android.widget.ImageButton ibStrongPass;
    @NonNull
    public final android.widget.ImageButton ibWeakPass;
    @NonNull
    public final android.widget.ImageView ivWave;
    @NonNull
    public final android.widget.LinearLayout llPassStrong;
    @NonNull
    public final android.widget.RelativeLayout rlContainer;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvPassInfo;

    /**
     * The twelve parameters come in alphabetical order. The three ImageButtons share a type, as do
     * the two AppCompatButtons, so a misplaced argument would compile and bind the wrong view.
     */
    protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton btnContinue
        , androidx.appcompat.widget.AppCompatButton btnFacebookRegister
        , androidx.appcompat.widget.AppCompatTextView emailWarning
        , androidx.appcompat.widget.AppCompatEditText etEmail
        , androidx.appcompat.widget.AppCompatEditText etPassword
        , android.widget.ImageButton ibMediumPass
        , android.widget.ImageButton ibStrongPass
        , android.widget.ImageButton ibWeakPass
        , android.widget.ImageView ivWave
        , android.widget.LinearLayout llPassStrong
        , android.widget.RelativeLayout rlContainer
        , androidx.appcompat.widget.AppCompatTextView tvPassInfo) {
        // _localFieldCount arrives as 0 from the subclass.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnContinue = btnContinue;
        this.btnFacebookRegister = btnFacebookRegister;
        this.emailWarning = emailWarning;
        this.etEmail = etEmail;
        this.etPassword = etPassword;
        this.ibMediumPass = ibMediumPass;
        this.ibStrongPass = ibStrongPass;
        this.ibWeakPass = ibWeakPass;
        this.ivWave = ivWave;
        this.llPassStrong = llPassStrong;
        this.rlContainer = rlContainer;
        this.tvPassInfo = tvPassInfo;
    }
}
