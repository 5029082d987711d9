package air.be.mobly.goapp.databinding;

import air.be.mobly.goapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * The View User Blog VideoviewBinding.
 */
public abstract class ViewUserBlogVideoviewBinding extends ViewDataBinding {

    /**
     * The Container content.
     */
    @NonNull
    public final FrameLayout containerContent;
    /**
     * The Container personal info.
     */
    @NonNull
    public final RelativeLayout containerPersonalInfo;
    /**
     * The Iv personal info.
     */
    @NonNull
    public final AppCompatTextView ivPersonalInfo;
    /**
     * The Iv play.
     */
    @NonNull
    public final ImageView ivPlay;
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
     * The Video v.
     */
    @NonNull
    public final VideoView videoV;

    /**
     * Instantiates a new View user blog videoview binding.
     *
     * @param _bindingComponent the bindingComponent
     * @param _root the root
     * @param _localFieldCount the localFieldCount
     * @param containerContent the containerContent
     * @param containerPersonalInfo the containerPersonalInfo
     * @param ivPersonalInfo the ivPersonalInfo
     * @param ivPlay the ivPlay
     * @param ivShare the ivShare
     * @param tvContent the tvContent
     * @param tvReadMore the tvReadMore
     * @param tvTimeAdded the tvTimeAdded
     * @param tvUser the tvUser
     * @param videoV the videoV
     */
    public ViewUserBlogVideoviewBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout containerContent, RelativeLayout containerPersonalInfo
            , AppCompatTextView ivPersonalInfo, ImageView ivPlay, AppCompatTextView ivShare
            , AppCompatTextView tvContent, AppCompatTextView tvReadMore
            , AppCompatTextView tvTimeAdded, AppCompatTextView tvUser, VideoView videoV) {
        // ViewUserBlogVideoviewBindingImpl passes 0 as the local field count, so no observable
        // fields are watched. The view references below are final and set only here.
        super(_bindingComponent, _root, _localFieldCount);
        this.containerContent = containerContent;
        this.containerPersonalInfo = containerPersonalInfo;
        this.ivPersonalInfo = ivPersonalInfo;
        // Here ivPlay is an ImageView, unlike the AppCompatTextView of the same name in
        // ViewUserBlogSingleitemBinding. A layout change must keep this class or the cast throws.
        this.ivPlay = ivPlay;
        this.ivShare = ivShare;
        this.tvContent = tvContent;
        this.tvReadMore = tvReadMore;
        this.tvTimeAdded = tvTimeAdded;
        this.tvUser = tvUser;
        // videoV is typed as VideoView, so the layout element must be a VideoView or a subclass.
        this.videoV = videoV;
    }

    /**
     * Bind view user blog videoview binding.
     *
     * @param view the view
     * @return the view user blog videoview binding
     */
    public static ViewUserBlogVideoviewBinding bind(@NonNull View view) {
        // Uses the DataBindingUtil default component, which stays null unless one was set for the
        // whole app.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate view user blog videoview binding.
     *
     * @param inflater the inflater
     * @param root the root
     * @param attachToRoot the attachToRoot
     * @return the view user blog videoview binding
     */
    @NonNull
    public static ViewUserBlogVideoviewBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument overload. With a non-null root and attachToRoot true, the
        // view is added to root. Otherwise root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate view user blog videoview binding.
     *
     * @param inflater the inflater
     * @return the view user blog videoview binding
     */
    @NonNull
    public static ViewUserBlogVideoviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Ends in inflation with no parent and no attach, so the caller must add the returned root
        // view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Bind view user blog videoview binding.
     *
     * @param view the view
     * @param bindingComponent the bindingComponent
     * @return the view user blog videoview binding
     */
    @Deprecated
    public static ViewUserBlogVideoviewBinding bind(@NonNull View view
            , @Nullable Object bindingComponent) {
        // The layout id ties the view to this layout. The cast holds only for views inflated from
        // view_user_blog_videoview.
        return (ViewUserBlogVideoviewBinding) bind(bindingComponent, view
                , R.layout.view_user_blog_videoview);
    }

    /**
     * Inflate view user blog videoview binding.
     *
     * @param inflater the inflater
     * @param root the root
     * @param attachToRoot the attachToRoot
     * @param bindingComponent the bindingComponent
     * @return the view user blog videoview binding
     */
    @Deprecated
    @NonNull
    public static ViewUserBlogVideoviewBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast relies on inflateInternal building the binding class registered for
        // view_user_blog_videoview.
        return (ViewUserBlogVideoviewBinding) inflateInternal(inflater
                , R.layout.view_user_blog_videoview, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflate view user blog videoview binding.
     *
     * @param inflater the inflater
     * @param bindingComponent the bindingComponent
     * @return the view user blog videoview binding
     */
    @Deprecated
    @NonNull
    public static ViewUserBlogVideoviewBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable Object bindingComponent) {
        return (ViewUserBlogVideoviewBinding) inflateInternal(inflater
                , R.layout.view_user_blog_videoview, null, false, bindingComponent);
    }

}
