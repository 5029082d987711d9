/*
 * Gives typed access to five views of the post-composer header: a post-text container, a
 * media-source row with two texts, and a plain separator view. An instance comes from inflating
 * R.layout.view_user_blog_header or from binding a view that already holds it. Each static
 * overload ends in the base class's bind or inflateInternal with that layout id and casts the
 * result to this type.
 */
package air.be.mobly.goapp.databinding;

import air.be.mobly.goapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ViewUserBlogHeaderBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout containerMediaSource;

  @NonNull
  public final FrameLayout containerPostText;

  @NonNull
  public final View separator;

  @NonNull
  public final AppCompatTextView tvCamera;

  @NonNull
  public final AppCompatTextView tvPhotoVideo;

  /**
   * separator is typed as a plain View, so only View methods are available on it. All five fields
   * are assigned once here.
   */
  public ViewUserBlogHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout containerMediaSource, FrameLayout containerPostText, View separator,
      AppCompatTextView tvCamera, AppCompatTextView tvPhotoVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerMediaSource = containerMediaSource;
    this.containerPostText = containerPostText;
    this.separator = separator;
    this.tvCamera = tvCamera;
    this.tvPhotoVideo = tvPhotoVideo;
  }

  /**
   * Delegates with the default component from DataBindingUtil.
   */
  public static ViewUserBlogHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewUserBlogHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewUserBlogHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewUserBlogHeaderBinding)bind(component, view, R.layout.view_user_blog_header);
  }

  @Deprecated
  @NonNull
  public static ViewUserBlogHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewUserBlogHeaderBinding)inflateInternal(inflater, R.layout.view_user_blog_header, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching, so the returned root has no parent until the
   * caller adds it.
   */
  @NonNull
  public static ViewUserBlogHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewUserBlogHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ViewUserBlogHeaderBinding)inflateInternal(inflater, R.layout.view_user_blog_header, null, false, component);
  }
}
