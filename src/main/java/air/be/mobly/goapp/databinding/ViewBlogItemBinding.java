/*
 * Gives typed access to the views of one blog list item: an image inside a card, title and date
 * texts, and a share row. An instance comes from inflating R.layout.view_blog_item or from binding
 * a view that already holds that layout. Every static overload funnels into the base class's bind
 * or inflateInternal with that layout id and casts the result to this type. The constructor
 * assigns each view field exactly once.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ViewBlogItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView containerIv;

  @NonNull
  public final LinearLayout containerShare;

  @NonNull
  public final AppCompatTextView iconShare;

  @NonNull
  public final ImageView ivBlogItem;

  @NonNull
  public final AppCompatTextView tvBlogDateItem;

  @NonNull
  public final AppCompatTextView tvBlogTitleItem;

  @NonNull
  public final AppCompatTextView tvShare;

  /**
   * Keeps the seven views found by the subclass. The field count is forwarded so the base class
   * can size its observer tracking.
   */
  public ViewBlogItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView containerIv, LinearLayout containerShare, AppCompatTextView iconShare,
      ImageView ivBlogItem, AppCompatTextView tvBlogDateItem, AppCompatTextView tvBlogTitleItem,
      AppCompatTextView tvShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerIv = containerIv;
    this.containerShare = containerShare;
    this.iconShare = iconShare;
    this.ivBlogItem = ivBlogItem;
    this.tvBlogDateItem = tvBlogDateItem;
    this.tvBlogTitleItem = tvBlogTitleItem;
    this.tvShare = tvShare;
  }

  /**
   * Fills in the default component from DataBindingUtil and delegates to the two-argument
   * overload.
   */
  public static ViewBlogItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root may be null. With attachToRoot true the inflated item is added to root, otherwise root
   * only provides layout parameters.
   */
  @NonNull
  public static ViewBlogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewBlogItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewBlogItemBinding)bind(component, view, R.layout.view_blog_item);
  }

  @Deprecated
  @NonNull
  public static ViewBlogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewBlogItemBinding)inflateInternal(inflater, R.layout.view_blog_item, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and attachToRoot false, so the returned root is detached and carries no
   * parent layout parameters.
   */
  @NonNull
  public static ViewBlogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewBlogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ViewBlogItemBinding)inflateInternal(inflater, R.layout.view_blog_item, null, false, component);
  }
}
