/*
 * Holds typed, non-null references to six views of the activity_get_assistance_s4 layout and
 * offers static factories that inflate that layout or bind an already inflated view. The
 * constructor only stores the views it is given, so a subclass must supply them, along with its
 * observable field count, to ViewDataBinding. Each inflate and bind overload without a component
 * fetches DataBindingUtil.getDefaultComponent() and forwards to the deprecated overload that takes
 * one. That overload passes R.layout.activity_get_assistance_s4 into ViewDataBinding.
 */
package air.be.mobly.goapp.databinding;

import air.be.mobly.goapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityGetAssistanceS4Binding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton btnNo;
    @NonNull
    public final AppCompatButton btnYes;
    @NonNull
    public final FrameLayout insuranceFragment;
    @NonNull
    public final ImageView ivWave;
    @NonNull
    public final AppCompatTextView tvRegisterSubtitle;
    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * _localFieldCount goes straight to ViewDataBinding. Each view argument is stored in the final
     * field of the same name, so a subclass must pass them in exactly this order.
     */
    public ActivityGetAssistanceS4Binding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton btnNo
        , AppCompatButton btnYes
        , FrameLayout insuranceFragment
        , ImageView ivWave
        , AppCompatTextView tvRegisterSubtitle
        , AppCompatTextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNo = btnNo;
        this.btnYes = btnYes;
        this.insuranceFragment = insuranceFragment;
        this.ivWave = ivWave;
        this.tvRegisterSubtitle = tvRegisterSubtitle;
        this.tvTitle = tvTitle;
    }
    /**
     * Inflates under root with the default component. When attachToRoot is false, root only
     * supplies layout parameters and the returned view is not added to it.
     */
    @NonNull
    public static ActivityGetAssistanceS4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and no attachment, so the root view stays detached until the caller
     * adds it somewhere.
     */
    @NonNull
    public static ActivityGetAssistanceS4Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps a view already inflated from this layout instead of creating new views.
     */
    public static ActivityGetAssistanceS4Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityGetAssistanceS4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityGetAssistanceS4Binding>inflateInternal(inflater, R.layout.activity_get_assistance_s4, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ActivityGetAssistanceS4Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityGetAssistanceS4Binding>inflateInternal(inflater, R.layout.activity_get_assistance_s4, null, false, component);
    }
    /**
     * The result of ViewDataBinding.bind is cast to this type, so the view must come from the
     * activity_get_assistance_s4 layout.
     */
    @Deprecated
    public static ActivityGetAssistanceS4Binding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityGetAssistanceS4Binding)bind(component, view, R.layout.activity_get_assistance_s4);
    }
}
