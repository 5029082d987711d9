/*
 * Declares typed references to four views of the custom category layout, plus static factories
 * that create a binding by inflating the layout or by binding an existing view. The inflate
 * overloads all end in inflateInternal with R.layout.custom_category_view. The bind overloads end
 * in ViewDataBinding.bind with the same id. Overloads without a component argument fill it in from
 * DataBindingUtil.getDefaultComponent(). The concrete subclass supplies the view instances through
 * the constructor.
 */
package air.be.mobly.goapp.databinding;

import air.be.mobly.goapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class CustomCategoryViewBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout containerCustom;

  @NonNull
  public final AppCompatTextView ivIconCustomCategory;

  @NonNull
  public final AppCompatTextView tvCustomCategoryTitle;

  @NonNull
  public final AppCompatTextView tvEditCustomCategory;

  /**
   * Each field is assigned once here and is final, so the caller must pass the views in exactly
   * this parameter order.
   */
  public CustomCategoryViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout containerCustom, AppCompatTextView ivIconCustomCategory,
      AppCompatTextView tvCustomCategoryTitle, AppCompatTextView tvEditCustomCategory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerCustom = containerCustom;
    this.ivIconCustomCategory = ivIconCustomCategory;
    this.tvCustomCategoryTitle = tvCustomCategoryTitle;
    this.tvEditCustomCategory = tvEditCustomCategory;
  }

  @NonNull
  public static CustomCategoryViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, so the view is inflated with a null parent and
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CustomCategoryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the returned view stays
    // unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomCategoryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomCategoryViewBinding>inflateInternal(inflater, R.layout.custom_category_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CustomCategoryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false flag mean the returned root view has no parent until the caller
    // adds it.
    return ViewDataBinding.<CustomCategoryViewBinding>inflateInternal(inflater, R.layout.custom_category_view, null, false, component);
  }

  public static CustomCategoryViewBinding bind(@NonNull View view) {
    // Uses the default component, so the binding is built the same way as by the inflate overloads
    // without a component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomCategoryViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding produced for this layout id is a
    // CustomCategoryViewBinding.
    return (CustomCategoryViewBinding)bind(component, view, R.layout.custom_category_view);
  }
}
