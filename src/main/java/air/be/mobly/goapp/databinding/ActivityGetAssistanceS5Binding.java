/*
 * Exposes twenty non-null views of the activity_get_assistance_s5 layout as final fields and
 * provides factories that inflate that layout or bind an existing view. The fields come in groups
 * that share a name stem, such as containerPark, ivPark, btnParkYes and btnParkNo, or
 * containerSpareTire, ivSpareTire, btnTireYes and btnTireNo. The constructor only stores what a
 * subclass hands it. The factories without a component fetch DataBindingUtil.getDefaultComponent()
 * and delegate to the deprecated overloads, which pass R.layout.activity_get_assistance_s5 to
 * ViewDataBinding.
 */
package air.be.mobly.goapp.databinding;

import air.be.mobly.goapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityGetAssistanceS5Binding extends ViewDataBinding {
    /**
     * btn1 to btn5 are five separate fields, not an array, so code that handles them as a set must
     * list each one.
     */
    @NonNull
    public final AppCompatButton btn1;
    @NonNull
    public final AppCompatButton btn2;
    @NonNull
    public final AppCompatButton btn3;
    @NonNull
    public final AppCompatButton btn4;
    @NonNull
    public final AppCompatButton btn5;
    @NonNull
    public final AppCompatButton btnNext;
    @NonNull
    public final AppCompatButton btnParkNo;
    @NonNull
    public final AppCompatButton btnParkYes;
    @NonNull
    public final AppCompatButton btnTireNo;
    @NonNull
    public final AppCompatButton btnTireYes;
    @NonNull
    public final LinearLayout containerBottom;
    @NonNull
    public final RelativeLayout containerPark;
    @NonNull
    public final RelativeLayout containerPeople;
    @NonNull
    public final RelativeLayout containerSpareTire;
    @NonNull
    public final FrameLayout containerWave;
    @NonNull
    public final ImageView ivDongleWave;
    /**
     * ivPark, ivPeople and ivSpareTire are held as AppCompatTextView, so code using them calls
     * text view methods such as setText. Only ivDongleWave is an ImageView.
     */
    @NonNull
    public final AppCompatTextView ivPark;
    @NonNull
    public final AppCompatTextView ivPeople;
    @NonNull
    public final AppCompatTextView ivSpareTire;
    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Each view parameter is stored unchanged in the field of the same name. _localFieldCount goes
     * to ViewDataBinding and sets how many observable fields the binding may watch.
     */
    public ActivityGetAssistanceS5Binding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton btn1
        , AppCompatButton btn2
        , AppCompatButton btn3
        , AppCompatButton btn4
        , AppCompatButton btn5
        , AppCompatButton btnNext
        , AppCompatButton btnParkNo
        , AppCompatButton btnParkYes
        , AppCompatButton btnTireNo
        , AppCompatButton btnTireYes
        , LinearLayout containerBottom
        , RelativeLayout containerPark
        , RelativeLayout containerPeople
        , RelativeLayout containerSpareTire
        , FrameLayout containerWave
        , ImageView ivDongleWave
        , AppCompatTextView ivPark
        , AppCompatTextView ivPeople
        , AppCompatTextView ivSpareTire
        , AppCompatTextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btn1 = btn1;
        this.btn2 = btn2;
        this.btn3 = btn3;
        this.btn4 = btn4;
        this.btn5 = btn5;
        this.btnNext = btnNext;
        this.btnParkNo = btnParkNo;
        this.btnParkYes = btnParkYes;
        this.btnTireNo = btnTireNo;
        this.btnTireYes = btnTireYes;
        this.containerBottom = containerBottom;
        this.containerPark = containerPark;
        this.containerPeople = containerPeople;
        this.containerSpareTire = containerSpareTire;
        this.containerWave = containerWave;
        this.ivDongleWave = ivDongleWave;
        this.ivPark = ivPark;
        this.ivPeople = ivPeople;
        this.ivSpareTire = ivSpareTire;
        this.tvTitle = tvTitle;
    }
    /**
     * Inflates the layout under root with the default component, attaching only when attachToRoot
     * is true.
     */
    @NonNull
    public static ActivityGetAssistanceS5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and no attachment; the caller adds the root view to a container
     * later.
     */
    @NonNull
    public static ActivityGetAssistanceS5Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds a view already inflated from this layout rather than creating new views.
     */
    public static ActivityGetAssistanceS5Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * inflateInternal inflates R.layout.activity_get_assistance_s5 through data binding and
     * returns the binding for its root, cast to this type.
     */
    @Deprecated
    @NonNull
    public static ActivityGetAssistanceS5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityGetAssistanceS5Binding>inflateInternal(inflater, R.layout.activity_get_assistance_s5, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ActivityGetAssistanceS5Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityGetAssistanceS5Binding>inflateInternal(inflater, R.layout.activity_get_assistance_s5, null, false, component);
    }
    /**
     * The cast relies on the view having been inflated from activity_get_assistance_s5.
     */
    @Deprecated
    public static ActivityGetAssistanceS5Binding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityGetAssistanceS5Binding)bind(component, view, R.layout.activity_get_assistance_s5);
    }
}
