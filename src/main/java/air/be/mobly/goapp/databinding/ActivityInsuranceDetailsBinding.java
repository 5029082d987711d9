/*
 * Exposes the insurance details layout's views as typed final fields: the contact button, the
 * holder layout and seven text views for the insurance label, policy title and number, car,
 * monthly price and its label, and coverage. The subclass maps them by id and passes them in this
 * parameter order, which is alphabetical by field name rather than by slot order.
 */
package air.be.mobly.goapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for activity_insurance_details: one final field per view with an id, set by the Impl.
 */
public abstract class ActivityInsuranceDetailsBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnContactMobly;
    @NonNull
    public final android.widget.LinearLayout containerHolder;
    /**
     * Typed as AppCompatTextView, so code that sets this view must use text methods.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView ivInsurance;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView policyTitle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvCar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvCoverage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvMonthlyPrice;
    /**
     * Separate from tvMonthlyPrice; the subclass fills this field from slot 6 and tvMonthlyPrice
     * from slot 7.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvMonthlyPriceLabel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvPolicyNumber;

    protected ActivityInsuranceDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton btnContactMobly
        , android.widget.LinearLayout containerHolder
        , androidx.appcompat.widget.AppCompatTextView ivInsurance
        , androidx.appcompat.widget.AppCompatTextView policyTitle
        , androidx.appcompat.widget.AppCompatTextView tvCar
        , androidx.appcompat.widget.AppCompatTextView tvCoverage
        , androidx.appcompat.widget.AppCompatTextView tvMonthlyPrice
        , androidx.appcompat.widget.AppCompatTextView tvMonthlyPriceLabel
        , androidx.appcompat.widget.AppCompatTextView tvPolicyNumber) {
        // The view fields are set only after this call returns, one per parameter, in order.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnContactMobly = btnContactMobly;
        this.containerHolder = containerHolder;
        this.ivInsurance = ivInsurance;
        this.policyTitle = policyTitle;
        this.tvCar = tvCar;
        this.tvCoverage = tvCoverage;
        this.tvMonthlyPrice = tvMonthlyPrice;
        this.tvMonthlyPriceLabel = tvMonthlyPriceLabel;
        this.tvPolicyNumber = tvPolicyNumber;
    }
}
