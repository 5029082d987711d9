/*
 * Gives typed access to four views of the item_card_onboarding layout: a center View, an image,
 * and two text views for title and info. It also offers the usual static ways to get a binding,
 * either by wrapping a view already inflated from that layout or by inflating it into an optional
 * parent. Overloads without a component argument use DataBindingUtil's default component and
 * delegate to deprecated overloads. Those overloads pass the layout id to ViewDataBinding, which
 * creates the concrete binding.
 */
package air.be.mobly.goapp.databinding;

import air.be.mobly.goapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCardOnboardingBinding extends ViewDataBinding {

    /**
     * @deprecated use {@link #bind(View)}
     */
    @Deprecated
    public static ItemCardOnboardingBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast narrows the base type that ViewDataBinding.bind returns. The layout id tells it
        // which binding class to create.
        return (ItemCardOnboardingBinding)bind(component, view, R.layout.item_card_onboarding);
    }

    /**
     * Binds the given view using the default binding component.
     */
    public static ItemCardOnboardingBinding bind(@NonNull View view) {
        // Delegates with the default component, which is null unless one has been set.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The argument order differs from the order of the layout table. For example, center comes
     * first here but sits in slot 2 of the concrete class's array. detail is the binding component
     * and id the count of observed local fields.
     */
    public ItemCardOnboardingBinding(Object detail, View view, int id, View center, ImageView ivImage, AppCompatTextView tvInfo, AppCompatTextView tvTitle) {
        super(detail, view, id);
        this.center = center;
        this.ivImage = ivImage;
        this.tvInfo = tvInfo;
        this.tvTitle = tvTitle;
    }
    @NonNull
    public final View center;
    @NonNull
    public final ImageView ivImage;
    @NonNull
    public final AppCompatTextView tvInfo;
    @NonNull
    public final AppCompatTextView tvTitle;
    @NonNull
    public static ItemCardOnboardingBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Supplies the default component and forwards to the deprecated four-argument form.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @NonNull
    @Deprecated
    public static ItemCardOnboardingBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object component) {
        // Inflates into viewGroup, attaching only if attachToParent is true, and returns the
        // binding for the item's root.
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_card_onboarding, viewGroup, attachToParent, component);
    }
    @NonNull
    public static ItemCardOnboardingBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemCardOnboardingBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // Null parent with no attaching, so the caller must place the returned root into a
        // container itself.
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_card_onboarding, null, false, component);
    }
}
