/*
 * Exposes twenty non-null views of the activity_get_assistance_s6 layout as final fields and
 * supplies static factories that inflate that layout or bind an existing view. The fields group by
 * name stem: car, details, issue and location each have a container, an iv text view and a tv text
 * view. Car, details and location also have an Edit text view. A price text, a payment button, a
 * title, a bottom container and a wave container with its image complete the set. The constructor
 * only stores the views a subclass passes in. The factories without a component forward to the
 * deprecated overloads, which hand R.layout.activity_get_assistance_s6 to ViewDataBinding.
 */
package air.be.mobly.goapp.databinding;

import air.be.mobly.goapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityGetAssistanceS6Binding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton btnPayment;
    @NonNull
    public final LinearLayout containerBottom;
    @NonNull
    public final LinearLayout containerCar;
    @NonNull
    public final LinearLayout containerDetails;
    @NonNull
    public final LinearLayout containerIssue;
    @NonNull
    public final LinearLayout containerLocation;
    @NonNull
    public final FrameLayout containerWave;
    /**
     * ivCar, ivDetails, ivIssue and ivLocation are AppCompatTextView. Only ivDongleWave is an
     * ImageView.
     */
    @NonNull
    public final AppCompatTextView ivCar;
    @NonNull
    public final AppCompatTextView ivDetails;
    @NonNull
    public final ImageView ivDongleWave;
    @NonNull
    public final AppCompatTextView ivIssue;
    @NonNull
    public final AppCompatTextView ivLocation;
    @NonNull
    public final AppCompatTextView tvCar;
    /**
     * Only the car, details and location groups have an Edit text view; the issue group has none.
     */
    @NonNull
    public final AppCompatTextView tvCarEdit;
    @NonNull
    public final AppCompatTextView tvDetails;
    @NonNull
    public final AppCompatTextView tvDetailsEdit;
    @NonNull
    public final AppCompatTextView tvIssue;
    @NonNull
    public final AppCompatTextView tvLocation;
    @NonNull
    public final AppCompatTextView tvLocationEdit;
    @NonNull
    public final AppCompatTextView tvPrice;
    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Takes twenty view parameters, each stored in the field of the same name, so a subclass must
     * pass them in this order. _localFieldCount goes straight to ViewDataBinding.
     */
    public ActivityGetAssistanceS6Binding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton btnPayment
        , LinearLayout containerBottom
        , LinearLayout containerCar
        , LinearLayout containerDetails
        , LinearLayout containerIssue
        , LinearLayout containerLocation
        , FrameLayout containerWave
        , AppCompatTextView ivCar
        , AppCompatTextView ivDetails
        , ImageView ivDongleWave
        , AppCompatTextView ivIssue
        , AppCompatTextView ivLocation
        , AppCompatTextView tvCar
        , AppCompatTextView tvCarEdit
        , AppCompatTextView tvDetails
        , AppCompatTextView tvDetailsEdit
        , AppCompatTextView tvIssue
        , AppCompatTextView tvLocation
        , AppCompatTextView tvLocationEdit
        , AppCompatTextView tvPrice
        , AppCompatTextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPayment = btnPayment;
        this.containerBottom = containerBottom;
        this.containerCar = containerCar;
        this.containerDetails = containerDetails;
        this.containerIssue = containerIssue;
        this.containerLocation = containerLocation;
        this.containerWave = containerWave;
        this.ivCar = ivCar;
        this.ivDetails = ivDetails;
        this.ivDongleWave = ivDongleWave;
        this.ivIssue = ivIssue;
        this.ivLocation = ivLocation;
        this.tvCar = tvCar;
        this.tvCarEdit = tvCarEdit;
        this.tvDetails = tvDetails;
        this.tvDetailsEdit = tvDetailsEdit;
        this.tvIssue = tvIssue;
        this.tvLocation = tvLocation;
        this.tvLocationEdit = tvLocationEdit;
        this.tvPrice = tvPrice;
        this.tvTitle = tvTitle;
    }
    /**
     * Inflates under root with the default component. root becomes the parent only when
     * attachToRoot is true.
     */
    @NonNull
    public static ActivityGetAssistanceS6Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so the returned root view stays detached until the caller adds it.
     */
    @NonNull
    public static ActivityGetAssistanceS6Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps a view already inflated from this layout without creating new views.
     */
    public static ActivityGetAssistanceS6Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * inflateInternal inflates R.layout.activity_get_assistance_s6 through data binding and
     * returns the binding for its root, cast to this type.
     */
    @Deprecated
    @NonNull
    public static ActivityGetAssistanceS6Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityGetAssistanceS6Binding>inflateInternal(inflater, R.layout.activity_get_assistance_s6, root, attachToRoot, component);
    }
    /**
     * Works like the overload above, with a null parent and attachToRoot false.
     */
    @Deprecated
    @NonNull
    public static ActivityGetAssistanceS6Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityGetAssistanceS6Binding>inflateInternal(inflater, R.layout.activity_get_assistance_s6, null, false, component);
    }
    /**
     * The cast relies on the view having been inflated from activity_get_assistance_s6.
     */
    @Deprecated
    public static ActivityGetAssistanceS6Binding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityGetAssistanceS6Binding)bind(component, view, R.layout.activity_get_assistance_s6);
    }
}
