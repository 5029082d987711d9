/*
 * Exposes nine views of one layout as final fields: two buttons, five check boxes, a text input
 * and a text view. A subclass looks the views up and passes them to the protected constructor,
 * which assigns each field once after the base binding is set up. The binding links none of the
 * check boxes to each other, so any rule about which boxes may be checked together lies with the
 * caller.
 */
package air.be.mobly.goapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for activity_get_assistance_feedback_dialog: one final field per view with an id, set by the Impl.
 */
public abstract class ActivityGetAssistanceFeedbackDialogBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnSend;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnSkip;
    /**
     * This field and the four after it are independent AppCompatCheckBox fields, and the binding
     * neither reads nor sets their checked state.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox chkBad;
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox chkGood;
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox chkNeutral;
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox chkVeryBad;
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox chkVeryGood;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText etBody;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView ivClose;

    /**
     * The parameters follow alphabetical field order, for example chkBad before chkGood. A
     * subclass built from a slot array must reorder its entries to match, or views land in the
     * wrong fields without error.
     */
    protected ActivityGetAssistanceFeedbackDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton btnSend
        , androidx.appcompat.widget.AppCompatButton btnSkip
        , androidx.appcompat.widget.AppCompatCheckBox chkBad
        , androidx.appcompat.widget.AppCompatCheckBox chkGood
        , androidx.appcompat.widget.AppCompatCheckBox chkNeutral
        , androidx.appcompat.widget.AppCompatCheckBox chkVeryBad
        , androidx.appcompat.widget.AppCompatCheckBox chkVeryGood
        , androidx.appcompat.widget.AppCompatEditText etBody
        , androidx.appcompat.widget.AppCompatTextView ivClose) {
        // Super runs first, and then each final field is assigned once.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSend = btnSend;
        this.btnSkip = btnSkip;
        this.chkBad = chkBad;
        this.chkGood = chkGood;
        this.chkNeutral = chkNeutral;
        this.chkVeryBad = chkVeryBad;
        this.chkVeryGood = chkVeryGood;
        this.etBody = etBody;
        this.ivClose = ivClose;
    }
}
