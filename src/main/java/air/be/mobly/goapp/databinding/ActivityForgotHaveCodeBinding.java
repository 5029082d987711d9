/*
 * Exposes eleven views of one layout as final fields: three text inputs, three image buttons, two
 * linear layouts, a button, a text view and an image view. A subclass looks the views up and
 * passes them to the protected constructor. The constructor assigns them after the base binding is
 * initialised, so the references stay fixed for the binding's whole life. The binding holds no
 * expressions, so callers read and change these views directly.
 */
package air.be.mobly.goapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for activity_forgot_have_code: one final field per view with an id, set by the Impl.
 */
public abstract class ActivityForgotHaveCodeBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnReset;
    @NonNull
    public final android.widget.LinearLayout containerForgot;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText etEmailReset;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText etPasswordReset;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText etResetCode;
    /**
     * This field and the two fields after it are ImageButtons. They come from slots 7 to 9 of the
     * layout map, which all sit inside llPassStrong.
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
    public final androidx.appcompat.widget.AppCompatTextView tvPassInfo;

    /**
     * The parameters run in alphabetical field order, not in layout order. A subclass that builds
     * this binding from a slot array therefore has to reorder its entries, for example passing
     * slot 11 first for btnReset.
     */
    protected ActivityForgotHaveCodeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton btnReset
        , android.widget.LinearLayout containerForgot
        , androidx.appcompat.widget.AppCompatEditText etEmailReset
        , androidx.appcompat.widget.AppCompatEditText etPasswordReset
        , androidx.appcompat.widget.AppCompatEditText etResetCode
        , android.widget.ImageButton ibMediumPass
        , android.widget.ImageButton ibStrongPass
        , android.widget.ImageButton ibWeakPass
        , android.widget.ImageView ivWave
        , android.widget.LinearLayout llPassStrong
        , androidx.appcompat.widget.AppCompatTextView tvPassInfo) {
        // The base state comes first; the final fields can be assigned only after super returns,
        // and each is assigned exactly once.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnReset = btnReset;
        this.containerForgot = containerForgot;
        this.etEmailReset = etEmailReset;
        this.etPasswordReset = etPasswordReset;
        this.etResetCode = etResetCode;
        this.ibMediumPass = ibMediumPass;
        this.ibStrongPass = ibStrongPass;
        this.ibWeakPass = ibWeakPass;
        this.ivWave = ivWave;
        this.llPassStrong = llPassStrong;
        this.tvPassInfo = tvPassInfo;
    }
}
