/*
 * Exposes four views of one layout as final fields: a button, an image and two text views. The
 * protected constructor receives the views from a subclass and assigns each field once, after the
 * base binding exists.
 */
package air.be.mobly.goapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for activity_forgot_password_sent: one final field per view with an id, set by the Impl.
 */
public abstract class ActivityForgotPasswordSentBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnOpenEmail;
    @NonNull
    public final android.widget.ImageView ivWave;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvSentSpam;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvSentTitle;

    /**
     * The order is the alphabetical field order. A subclass must put its array entries in this
     * order, for example passing tvSentSpam before tvSentTitle even though tvSentTitle comes first
     * in the layout.
     */
    protected ActivityForgotPasswordSentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton btnOpenEmail
        , android.widget.ImageView ivWave
        , androidx.appcompat.widget.AppCompatTextView tvSentSpam
        , androidx.appcompat.widget.AppCompatTextView tvSentTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnOpenEmail = btnOpenEmail;
        this.ivWave = ivWave;
        this.tvSentSpam = tvSentSpam;
        this.tvSentTitle = tvSentTitle;
    }
}
