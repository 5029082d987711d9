/*
 * Holds typed references to the seven id-carrying views of activity_get_assistance_s1, including a
 * RecyclerView whose adapter and layout manager are left for the caller to set. Each static bind
 * or inflate overload ends in ViewDataBinding.bind or inflateInternal with this one layout
 * resource and returns the concrete subclass. The overloads without a component argument supply
 * DataBindingUtil's default component.
 */
package air.be.mobly.goapp.databinding;

import air.be.mobly.goapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityGetAssistanceS1Binding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final LinearLayout containerBottom;

  @NonNull
  public final FrameLayout containerWave;

  @NonNull
  public final ImageView ivDongleWave;

  @NonNull
  public final RecyclerView rvProducts;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTitleInfo;

  /**
   * Stores each view that the subclass has already looked up in final fields. The local field
   * count tells the base class how many observable fields to watch; the subclass passes zero.
   */
  public ActivityGetAssistanceS1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnNext, LinearLayout containerBottom, FrameLayout containerWave,
      ImageView ivDongleWave, RecyclerView rvProducts, AppCompatTextView tvTitle,
      AppCompatTextView tvTitleInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.containerBottom = containerBottom;
    this.containerWave = containerWave;
    this.ivDongleWave = ivDongleWave;
    this.rvProducts = rvProducts;
    this.tvTitle = tvTitle;
    this.tvTitleInfo = tvTitleInfo;
  }

  /**
   * Binds to an existing root view of activity_get_assistance_s1 using the default component.
   */
  public static ActivityGetAssistanceS1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is false the parent only provides layout parameters, and adding the view is
   * left to the caller.
   */
  @NonNull
  public static ActivityGetAssistanceS1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGetAssistanceS1Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the generic ViewDataBinding returned by the base bind.
    return (ActivityGetAssistanceS1Binding)bind(component, view, R.layout.activity_get_assistance_s1);
  }

  @Deprecated
  @NonNull
  public static ActivityGetAssistanceS1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout through data binding, and that creates the
    // concrete binding returned here.
    return (ActivityGetAssistanceS1Binding)inflateInternal(inflater, R.layout.activity_get_assistance_s1, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGetAssistanceS1Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout_ attributes on the XML root are ignored until the view is
    // placed in a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGetAssistanceS1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // null with false behaves like LayoutInflater.inflate(resource, null) and leaves the root
    // detached.
    return (ActivityGetAssistanceS1Binding)inflateInternal(inflater, R.layout.activity_get_assistance_s1, null, false, component);
  }
}
