/*
 * Gives typed access to the seven views of the blog header layout: a header image, three header
 * texts and a share row. Callers get an instance either by inflating R.layout.view_blog_header or
 * by binding a view that already holds it. Every static entry point ends in the base class's bind
 * or inflateInternal with that layout id and casts the result to this type. The view fields are
 * set once in the constructor and never change afterwards.
 */
package air.be.mobly.goapp.databinding;

import air.be.mobly.goapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ViewBlogHeaderBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout containerShare;

  @NonNull
  public final AppCompatTextView iconShare;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final AppCompatTextView tvHeaderInfo;

  @NonNull
  public final AppCompatTextView tvHeaderModified;

  @NonNull
  public final AppCompatTextView tvHeaderTitle;

  @NonNull
  public final AppCompatTextView tvShare;

  /**
   * Stores the views that a subclass has already located. _localFieldCount goes to the base class,
   * which sizes its tracking of observable fields from it.
   */
  public ViewBlogHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout containerShare, AppCompatTextView iconShare, ImageView ivHeader,
      AppCompatTextView tvHeaderInfo, AppCompatTextView tvHeaderModified,
      AppCompatTextView tvHeaderTitle, AppCompatTextView tvShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerShare = containerShare;
    this.iconShare = iconShare;
    this.ivHeader = ivHeader;
    this.tvHeaderInfo = tvHeaderInfo;
    this.tvHeaderModified = tvHeaderModified;
    this.tvHeaderTitle = tvHeaderTitle;
    this.tvShare = tvShare;
  }

  /**
   * Uses the default component from DataBindingUtil, so callers need not supply one.
   */
  public static ViewBlogHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true, the inflated layout is added to root. When it is false, root only
   * supplies layout parameters and may be null.
   */
  @NonNull
  public static ViewBlogHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewBlogHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewBlogHeaderBinding)bind(component, view, R.layout.view_blog_header);
  }

  @Deprecated
  @NonNull
  public static ViewBlogHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewBlogHeaderBinding)inflateInternal(inflater, R.layout.view_blog_header, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the returned root view
   * to a hierarchy itself.
   */
  @NonNull
  public static ViewBlogHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewBlogHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ViewBlogHeaderBinding)inflateInternal(inflater, R.layout.view_blog_header, null, false, component);
  }
}
