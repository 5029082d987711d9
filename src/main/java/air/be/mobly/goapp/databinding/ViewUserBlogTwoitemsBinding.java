package air.be.mobly.goapp.databinding;

import air.be.mobly.goapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * The View User Blog TwoitemsBinding.
 */
public abstract class ViewUserBlogTwoitemsBinding extends ViewDataBinding {

    /**
     * The Container content.
     */
    @NonNull
    public final FrameLayout containerContent;
    /**
     * The Container more pics.
     */
    @NonNull
    public final FrameLayout containerMorePics;
    /**
     * The Container personal info.
     */
    @NonNull
    public final RelativeLayout containerPersonalInfo;
    /**
     * The Iv image 1.
     */
    @NonNull
    public final ImageView ivImage1;
    /**
     * The Iv image 2.
     */
    @NonNull
    public final ImageView ivImage2;
    /**
     * The Iv personal info.
     */
    @NonNull
    public final AppCompatTextView ivPersonalInfo;
    /**
     * The Iv share.
     */
    @NonNull
    public final AppCompatTextView ivShare;
    /**
     * The Tv content.
     */
    @NonNull
    public final AppCompatTextView tvContent;
    /**
     * The Tv pics no.
     */
    @NonNull
    public final AppCompatTextView tvPicsNo;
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
     * Instantiates a new View user blog twoitems binding.
     *
     * @param _bindingComponent the bindingComponent
     * @param _root the root
     * @param _localFieldCount the localFieldCount
     * @param containerContent the containerContent
     * @param containerMorePics the containerMorePics
     * @param containerPersonalInfo the containerPersonalInfo
     * @param ivImage1 the ivImage1
     * @param ivImage2 the ivImage2
     * @param ivPersonalInfo the ivPersonalInfo
     * @param ivShare the ivShare
     * @param tvContent the tvContent
     * @param tvPicsNo the tvPicsNo
     * @param tvReadMore the tvReadMore
     * @param tvTimeAdded the tvTimeAdded
     * @param tvUser the tvUser
     */
    public ViewUserBlogTwoitemsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout containerContent, FrameLayout containerMorePics
            , RelativeLayout containerPersonalInfo, ImageView ivImage1, ImageView ivImage2
            , AppCompatTextView ivPersonalInfo, AppCompatTextView ivShare
            , AppCompatTextView tvContent, AppCompatTextView tvPicsNo, AppCompatTextView tvReadMore
            , AppCompatTextView tvTimeAdded, AppCompatTextView tvUser) {
        // ViewUserBlogTwoitemsBindingImpl passes 0 as the local field count, so no observable
        // fields are watched. Each view reference below is final and is set only here.
        super(_bindingComponent, _root, _localFieldCount);
        this.containerContent = containerContent;
        this.containerMorePics = containerMorePics;
        this.containerPersonalInfo = containerPersonalInfo;
        this.ivImage1 = ivImage1;
        this.ivImage2 = ivImage2;
        // ivPersonalInfo and ivShare are AppCompatTextView, while ivImage1 and ivImage2 are
        // ImageView. The casts in ViewUserBlogTwoitemsBindingImpl throw if the layout elements
        // change class.
        this.ivPersonalInfo = ivPersonalInfo;
        this.ivShare = ivShare;
        this.tvContent = tvContent;
        this.tvPicsNo = tvPicsNo;
        this.tvReadMore = tvReadMore;
        this.tvTimeAdded = tvTimeAdded;
        this.tvUser = tvUser;
    }

    /**
     * Bind view user blog twoitems binding.
     *
     * @param view the view
     * @return the view user blog twoitems binding
     */
    public static ViewUserBlogTwoitemsBinding bind(@NonNull View view) {
        // Uses the DataBindingUtil default component, which stays null unless one was set for the
        // whole app.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate view user blog twoitems binding.
     *
     * @param inflater the inflater
     * @param root the root
     * @param attachToRoot the attachToRoot
     * @return the view user blog twoitems binding
     */
    @NonNull
    public static ViewUserBlogTwoitemsBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument overload. With a non-null root and attachToRoot true, the
        // new view is added to root. Otherwise root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate view user blog twoitems binding.
     *
     * @param inflater the inflater
     * @return the view user blog twoitems binding
     */
    @NonNull
    public static ViewUserBlogTwoitemsBinding inflate(@NonNull LayoutInflater inflater) {
        // Ends in inflation with no parent and no attach, so the caller must add the returned root
        // view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Bind view user blog twoitems binding.
     *
     * @param view the view
     * @param bindingComponent the bindingComponent
     * @return the view user blog twoitems binding
     */
    @Deprecated
    public static ViewUserBlogTwoitemsBinding bind(@NonNull View view
            , @Nullable Object bindingComponent) {
        // The layout id ties the view to this layout. The cast holds only when the view was
        // inflated from view_user_blog_twoitems.
        return (ViewUserBlogTwoitemsBinding) bind(bindingComponent, view
                , R.layout.view_user_blog_twoitems);
    }

    /**
     * Inflate view user blog twoitems binding.
     *
     * @param inflater the inflater
     * @param root the root
     * @param attachToRoot the attachToRoot
     * @param bindingComponent the bindingComponent
     * @return the view user blog twoitems binding
     */
    @Deprecated
    @NonNull
    public static ViewUserBlogTwoitemsBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast relies on inflateInternal building the binding class registered for
        // view_user_blog_twoitems.
        return (ViewUserBlogTwoitemsBinding) inflateInternal(inflater
                , R.layout.view_user_blog_twoitems, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflate view user blog twoitems binding.
     *
     * @param inflater the inflater
     * @param bindingComponent the bindingComponent
     * @return the view user blog twoitems binding
     */
    @Deprecated
    @NonNull
    public static ViewUserBlogTwoitemsBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable Object bindingComponent) {
        // A null root means the root element's layout attributes get no container to resolve
        // against.
        return (ViewUserBlogTwoitemsBinding) inflateInternal(inflater
                , R.layout.view_user_blog_twoitems, null, false, bindingComponent);
    }

}
