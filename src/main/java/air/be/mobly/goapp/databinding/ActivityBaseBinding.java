/*
 * Holds typed references to the views of the activity_base layout, so callers can reach them as
 * fields instead of looking them up by id. ActivityBaseBindingImpl finds each view in the inflated
 * tree and passes it to the constructor, which stores it once. Every field is final, so each field
 * points at the same view for the life of the binding. The layout has no variables, so the class
 * carries only views plus the binding state kept by ViewDataBinding.
 */
package air.be.mobly.goapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for activity_base: one final field per view with an id, set by the Impl.
 */
public abstract class ActivityBaseBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout appBar;
    @NonNull
    public final android.widget.LinearLayout containerProgress;
    @NonNull
    public final android.widget.LinearLayout containerProgressAssistance;
    @NonNull
    public final android.widget.LinearLayout containerProgressAssistanceAbroad;
    @NonNull
    public final android.widget.ImageView ivBack;
    /**
     * ivClose, ivEdit and ivHelp are AppCompatTextViews despite the iv prefix, while ivBack,
     * ivSend and ivToolbar are ImageViews; treating the text views as ImageView fails with a cast
     * error.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView ivClose;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView ivEdit;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView ivHelp;
    @NonNull
    public final android.widget.ImageView ivSend;
    @NonNull
    public final android.widget.ImageView ivToolbar;
    @NonNull
    public final android.widget.FrameLayout layoutContainer;
    /**
     * The field name lotie follows the layout id lotie, so renaming the field means renaming that
     * id too.
     */
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView lotie;
    @NonNull
    public final android.widget.ProgressBar progress;
    @NonNull
    public final android.widget.ProgressBar progressAssistance;
    @NonNull
    public final android.widget.ProgressBar progressAssistanceAbroad;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView toolbarTitle;

    /**
     * The views arrive in alphabetical field order, not layout order. ActivityBaseBindingImpl must
     * pass its casts in exactly this sequence. Neighbours of the same type, such as the four
     * LinearLayouts, would still compile if swapped and would silently bind the wrong view.
     */
    protected ActivityBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout appBar
        , android.widget.LinearLayout containerProgress
        , android.widget.LinearLayout containerProgressAssistance
        , android.widget.LinearLayout containerProgressAssistanceAbroad
        , android.widget.ImageView ivBack
        , androidx.appcompat.widget.AppCompatTextView ivClose
        , androidx.appcompat.widget.AppCompatTextView ivEdit
        , androidx.appcompat.widget.AppCompatTextView ivHelp
        , android.widget.ImageView ivSend
        , android.widget.ImageView ivToolbar
        , android.widget.FrameLayout layoutContainer
        , com.airbnb.lottie.LottieAnimationView lotie
        , android.widget.ProgressBar progress
        , android.widget.ProgressBar progressAssistance
        , android.widget.ProgressBar progressAssistanceAbroad
        , androidx.appcompat.widget.Toolbar toolbar
        , androidx.appcompat.widget.AppCompatTextView toolbarTitle) {
        // _localFieldCount sizes ViewDataBinding's table of observed fields; the Impl passes 0
        // because nothing in this layout is observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.containerProgress = containerProgress;
        this.containerProgressAssistance = containerProgressAssistance;
        this.containerProgressAssistanceAbroad = containerProgressAssistanceAbroad;
        this.ivBack = ivBack;
        this.ivClose = ivClose;
        this.ivEdit = ivEdit;
        this.ivHelp = ivHelp;
        this.ivSend = ivSend;
        this.ivToolbar = ivToolbar;
        this.layoutContainer = layoutContainer;
        this.lotie = lotie;
        this.progress = progress;
        this.progressAssistance = progressAssistance;
        this.progressAssistanceAbroad = progressAssistanceAbroad;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
    }
}
