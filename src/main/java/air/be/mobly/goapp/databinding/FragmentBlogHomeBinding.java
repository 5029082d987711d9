/*
 * Typed holder for the fragment_blog_home layout: five final view fields and static factories that
 * inflate the layout or attach to an existing view of it. Factories without a component argument
 * fetch DataBindingUtil's default component and delegate to the deprecated overloads. Those pass
 * R.layout.fragment_blog_home to ViewDataBinding's helpers and cast the result. Subclasses must
 * supply views in the constructor's parameter order; btnMobly and btnUser share a type and could
 * be swapped without a compile error.
 */
package air.be.mobly.goapp.databinding;

import air.be.mobly.goapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentBlogHomeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnMobly;

  @NonNull
  public final AppCompatButton btnUser;

  @NonNull
  public final LinearLayout containerButtons;

  @NonNull
  public final RelativeLayout containerHeader;

  @NonNull
  public final FrameLayout contentFragmentBlog;

  /**
   * Stores the given views as final fields once the superclass is set up; _localFieldCount is the
   * number of observable slots ViewDataBinding reserves.
   */
  public FragmentBlogHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnMobly, AppCompatButton btnUser, LinearLayout containerButtons,
      RelativeLayout containerHeader, FrameLayout contentFragmentBlog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMobly = btnMobly;
    this.btnUser = btnUser;
    this.containerButtons = containerButtons;
    this.containerHeader = containerHeader;
    this.contentFragmentBlog = contentFragmentBlog;
  }

  public static FragmentBlogHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBlogHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only succeeds if binding the view for this layout id yields an instance of this
    // class.
    return (FragmentBlogHomeBinding)bind(component, view, R.layout.fragment_blog_home);
  }

  @NonNull
  public static FragmentBlogHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBlogHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root view gets no parent layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBlogHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentBlogHomeBinding)inflateInternal(inflater, R.layout.fragment_blog_home, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentBlogHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentBlogHomeBinding)inflateInternal(inflater, R.layout.fragment_blog_home, null, false, component);
  }
}
