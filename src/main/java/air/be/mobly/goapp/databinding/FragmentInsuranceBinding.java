/*
 * Declares the typed view references for the fragment_insurance layout, plus static entry points
 * that either inflate that layout or attach to an already inflated view. Each inflate and bind
 * overload without a component fills in the library's default component and forwards to its
 * deprecated twin. The twin calls into ViewDataBinding with R.layout.fragment_insurance and casts
 * the result to this type.
 */
package air.be.mobly.goapp.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract because the library creates a concrete subclass and passes the found views into the
 * constructor. Callers use only these fields and the static methods.
 */
public abstract class FragmentInsuranceBinding extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnGetQuote;
    @NonNull
    public final android.widget.RelativeLayout containerHeader;
    @NonNull
    public final android.widget.FrameLayout insuranceFragment;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView ivHelp;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView ivTitle;
    @NonNull
    public final android.widget.ImageView ivWave;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvRegisterSubtitle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTitle;

    /**
     * Each view is stored once and never reassigned. localFieldCount goes straight to
     * ViewDataBinding, which uses it to size its observable tracking.
     */
    public FragmentInsuranceBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.appcompat.widget.AppCompatButton btnGetQuote
        , android.widget.RelativeLayout containerHeader
        , android.widget.FrameLayout insuranceFragment
        , androidx.appcompat.widget.AppCompatTextView ivHelp
        , androidx.appcompat.widget.AppCompatTextView ivTitle
        , android.widget.ImageView ivWave
        , androidx.appcompat.widget.AppCompatTextView tvRegisterSubtitle
        , androidx.appcompat.widget.AppCompatTextView tvTitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.btnGetQuote = btnGetQuote;
        this.containerHeader = containerHeader;
        this.insuranceFragment = insuranceFragment;
        this.ivHelp = ivHelp;
        this.ivTitle = ivTitle;
        this.ivWave = ivWave;
        this.tvRegisterSubtitle = tvRegisterSubtitle;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static FragmentInsuranceBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and is not
        // attached.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentInsuranceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentInsuranceBinding)androidx.databinding.ViewDataBinding.<FragmentInsuranceBinding>inflateInternal(inflater, air.be.mobly.goapp.R.layout.fragment_insurance, null, false, component);
    }

    /**
     * The view must be the root of an inflated fragment_insurance layout, since binding is looked
     * up by that layout id.
     */
    public static FragmentInsuranceBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentInsuranceBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentInsuranceBinding)androidx.databinding.ViewDataBinding.bind(component, view, air.be.mobly.goapp.R.layout.fragment_insurance);
    }
    /**
     * With a non-null root and attachToRoot false, the root's layout params come from that parent
     * while adding the view stays with the caller, as fragments do in onCreateView.
     */
    @NonNull
    public static FragmentInsuranceBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentInsuranceBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentInsuranceBinding)androidx.databinding.ViewDataBinding.<FragmentInsuranceBinding>inflateInternal(inflater, air.be.mobly.goapp.R.layout.fragment_insurance, root, attachToRoot, component);
    }
}
