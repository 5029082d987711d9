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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * The View User Blog SingleitemBinding.
 */
public abstract class ViewUserBlogSingleitemBinding extends ViewDataBinding {

    /**
     * The Container content.
     */
    @NonNull
    public final FrameLayout containerContent;
    /**
     * The Container image.
     */
    @NonNull
    public final FrameLayout containerImage;
    /**
     * The Container link content.
     */
    @NonNull
    public final LinearLayout containerLinkContent;
    /**
     * The Container personal info.
     */
    @NonNull
    public final RelativeLayout containerPersonalInfo;
    /**
     * The Container play.
     */
    @NonNull
    public final FrameLayout containerPlay;
    /**
     * The Iv edit.
     */
    @NonNull
    public final AppCompatTextView ivEdit;
    /**
     * The Iv image.
     */
    @NonNull
    public final ImageView ivImage;
    /**
     * The Iv personal info.
     */
    @NonNull
    public final AppCompatTextView ivPersonalInfo;
    /**
     * The Iv play.
     */
    @NonNull
    public final AppCompatTextView ivPlay;
    /**
     * The Separator.
     */
    @NonNull
    public final View separator;
    /**
     * The Tv content.
     */
    @NonNull
    public final AppCompatTextView tvContent;
    /**
     * The Tv link.
     */
    @NonNull
    public final AppCompatTextView tvLink;
    /**
     * The Tv link content.
     */
    @NonNull
    public final AppCompatTextView tvLinkContent;
    /**
     * The Tv read more.
     */
    @NonNull
    public final AppCompatTextView tvReadMore;
    /**
     * The Tv time added.
     */
    @NonNull
    public final AppCompatTextView tvTimeAdded;
    /**
     * The Tv user.
     */
    @NonNull
    public final AppCompatTextView tvUser;

    /**
     * Instantiates a new View user blog singleitem binding.
     *
     * @param _bindingComponent the bindingComponent
     * @param _root the root
     * @param _localFieldCount the localFieldCount
     * @param containerContent the containerContent
     * @param containerImage the containerImage
     * @param containerLinkContent the containerLinkContent
     * @param containerPersonalInfo the containerPersonalInfo
     * @param containerPlay the containerPlay
     * @param ivEdit the ivEdit
     * @param ivImage the ivImage
     * @param ivPersonalInfo the ivPersonalInfo
     * @param ivPlay the ivPlay
     * @param separator the separator
     * @param tvContent the tvContent
     * @param tvLink the tvLink
     * @param tvLinkContent the tvLinkContent
     * @param tvReadMore the tvReadMore
     * @param tvTimeAdded the tvTimeAdded
     * @param tvUser the tvUser
     */
    public ViewUserBlogSingleitemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout containerContent, FrameLayout containerImage, LinearLayout containerLinkContent
            , RelativeLayout containerPersonalInfo, FrameLayout containerPlay
            , AppCompatTextView ivEdit, ImageView ivImage, AppCompatTextView ivPersonalInfo
            , AppCompatTextView ivPlay, View separator, AppCompatTextView tvContent
            , AppCompatTextView tvLink, AppCompatTextView tvLinkContent, AppCompatTextView tvReadMore
            , AppCompatTextView tvTimeAdded, AppCompatTextView tvUser) {
        // ViewUserBlogSingleitemBindingImpl passes 0 as the local field count, so the base class
        // watches no observable fields. Each view reference below is final and is set only here.
        super(_bindingComponent, _root, _localFieldCount);
        this.containerContent = containerContent;
        this.containerImage = containerImage;
        this.containerLinkContent = containerLinkContent;
        this.containerPersonalInfo = containerPersonalInfo;
        this.containerPlay = containerPlay;
        // ivEdit, ivPersonalInfo and ivPlay are typed as AppCompatTextView, not ImageView. The
        // casts in ViewUserBlogSingleitemBindingImpl throw if those layout elements change to
        // another class.
        this.ivEdit = ivEdit;
        this.ivImage = ivImage;
        this.ivPersonalInfo = ivPersonalInfo;
        this.ivPlay = ivPlay;
        // The separator is typed as a plain View, so the layout may use any view class for it.
        this.separator = separator;
        this.tvContent = tvContent;
        this.tvLink = tvLink;
        this.tvLinkContent = tvLinkContent;
        this.tvReadMore = tvReadMore;
        this.tvTimeAdded = tvTimeAdded;
        this.tvUser = tvUser;
    }

    /**
     * Bind view user blog singleitem binding.
     *
     * @param view the view
     * @return the view user blog singleitem binding
     */
    public static ViewUserBlogSingleitemBinding bind(@NonNull View view) {
        // Uses the DataBindingUtil default component, which stays null unless one was set for the
        // whole app.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate view user blog singleitem binding.
     *
     * @param inflater the inflater
     * @param root the root
     * @param attachToRoot the attachToRoot
     * @return the view user blog singleitem binding
     */
    @NonNull
    public static ViewUserBlogSingleitemBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument overload. With a non-null root and attachToRoot true, the
        // new view is added to root. With attachToRoot false, root only supplies layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate view user blog singleitem binding.
     *
     * @param inflater the inflater
     * @return the view user blog singleitem binding
     */
    @NonNull
    public static ViewUserBlogSingleitemBinding inflate(@NonNull LayoutInflater inflater) {
        // Ends in inflation with no parent and no attach, so the root element's layout attributes
        // get no container to resolve against.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Bind view user blog singleitem binding.
     *
     * @param view the view
     * @param bindingComponent the bindingComponent
     * @return the view user blog singleitem binding
     */
    @Deprecated
    public static ViewUserBlogSingleitemBinding bind(@NonNull View view
            , @Nullable Object bindingComponent) {
        // The layout id ties the view to this layout. The cast holds only when the view was
        // inflated from view_user_blog_singleitem.
        return (ViewUserBlogSingleitemBinding) bind(bindingComponent, view
                , R.layout.view_user_blog_singleitem);
    }

    /**
     * Inflate view user blog singleitem binding.
     *
     * @param inflater the inflater
     * @param root the root
     * @param attachToRoot the attachToRoot
     * @param bindingComponent the bindingComponent
     * @return the view user blog singleitem binding
     */
    @Deprecated
    @NonNull
    public static ViewUserBlogSingleitemBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast relies on inflateInternal building the binding class registered for
        // view_user_blog_singleitem.
        return (ViewUserBlogSingleitemBinding) inflateInternal(inflater
                , R.layout.view_user_blog_singleitem, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflate view user blog singleitem binding.
     *
     * @param inflater the inflater
     * @param bindingComponent the bindingComponent
     * @return the view user blog singleitem binding
     */
    @Deprecated
    @NonNull
    public static ViewUserBlogSingleitemBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable Object bindingComponent) {
        // Passing null and false means the caller must attach the returned root view itself.
        return (ViewUserBlogSingleitemBinding) inflateInternal(inflater
                , R.layout.view_user_blog_singleitem, null, false, bindingComponent);
    }

}
