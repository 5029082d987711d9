/*
 * Gives typed access to the fifteen views of a user post card: a personal-info row with user and
 * time texts, a share icon, a content block with a read-more text, four image slots and an overlay
 * with a picture-count text. An instance is obtained by inflating
 * R.layout.view_user_blog_fouritems or by binding a view that already holds it. Every static
 * overload reaches the base class's bind or inflateInternal with that layout id and casts the
 * result. Several fields named "iv" are text views, not image views, so callers must use the
 * declared types. The constructor assigns each field once.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ViewUserBlogFouritemsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout containerContent;

  @NonNull
  public final LinearLayout containerFirstPics;

  @NonNull
  public final FrameLayout containerMorePics;

  @NonNull
  public final RelativeLayout containerPersonalInfo;

  @NonNull
  public final ImageView ivImage1;

  @NonNull
  public final ImageView ivImage2;

  @NonNull
  public final ImageView ivImage3;

  @NonNull
  public final ImageView ivImage4;

  @NonNull
  public final AppCompatTextView ivPersonalInfo;

  @NonNull
  public final AppCompatTextView ivShare;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvPicsNo;

  @NonNull
  public final AppCompatTextView tvReadMore;

  @NonNull
  public final AppCompatTextView tvTimeAdded;

  @NonNull
  public final AppCompatTextView tvUser;

  /**
   * Receives the views in alphabetical field order and stores them. _localFieldCount goes to the
   * base class to size its observer tracking.
   */
  public ViewUserBlogFouritemsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout containerContent, LinearLayout containerFirstPics,
      FrameLayout containerMorePics, RelativeLayout containerPersonalInfo, ImageView ivImage1,
      ImageView ivImage2, ImageView ivImage3, ImageView ivImage4,
      AppCompatTextView ivPersonalInfo, AppCompatTextView ivShare, AppCompatTextView tvContent,
      AppCompatTextView tvPicsNo, AppCompatTextView tvReadMore, AppCompatTextView tvTimeAdded,
      AppCompatTextView tvUser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerContent = containerContent;
    this.containerFirstPics = containerFirstPics;
    this.containerMorePics = containerMorePics;
    this.containerPersonalInfo = containerPersonalInfo;
    this.ivImage1 = ivImage1;
    this.ivImage2 = ivImage2;
    this.ivImage3 = ivImage3;
    this.ivImage4 = ivImage4;
    this.ivPersonalInfo = ivPersonalInfo;
    this.ivShare = ivShare;
    this.tvContent = tvContent;
    this.tvPicsNo = tvPicsNo;
    this.tvReadMore = tvReadMore;
    this.tvTimeAdded = tvTimeAdded;
    this.tvUser = tvUser;
  }

  /**
   * Supplies the default component from DataBindingUtil before delegating.
   */
  public static ViewUserBlogFouritemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated card is added to root, otherwise root only lends layout
   * parameters. root may be null.
   */
  @NonNull
  public static ViewUserBlogFouritemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast requires that the bound view hold this specific layout.
   */
  @Deprecated
  public static ViewUserBlogFouritemsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewUserBlogFouritemsBinding)bind(component, view, R.layout.view_user_blog_fouritems);
  }

  @Deprecated
  @NonNull
  public static ViewUserBlogFouritemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewUserBlogFouritemsBinding)inflateInternal(inflater, R.layout.view_user_blog_fouritems, root, attachToRoot, component);
  }

  /**
   * Passes no parent and attachToRoot false, so the caller must attach the returned root itself.
   */
  @NonNull
  public static ViewUserBlogFouritemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewUserBlogFouritemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ViewUserBlogFouritemsBinding)inflateInternal(inflater, R.layout.view_user_blog_fouritems, null, false, component);
  }
}
