/*
 * Declares typed references to six views of the abroad assistance "request ok" layout, plus static
 * factories that create the binding. Every inflate path ends in inflateInternal with
 * R.layout.f_abroad_assistance_request_ok. Every bind path ends in ViewDataBinding.bind with that
 * id. Overloads without a component use DataBindingUtil.getDefaultComponent(). The fields are
 * final and are assigned only in the constructor, which a concrete subclass calls with the views
 * it found.
 */
package air.be.mobly.goapp.databinding;

import air.be.mobly.goapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FAbroadAssistanceRequestOkBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnGetInTouch;

  /**
   * Declared as AppCompatTextView despite its name, so it is used as a text view.
   */
  @NonNull
  public final AppCompatTextView ivClose;

  @NonNull
  public final ImageView ivWave;

  @NonNull
  public final AppCompatTextView tvCountdown;

  @NonNull
  public final AppCompatTextView tvInfoMechanic;

  @NonNull
  public final AppCompatTextView tvTitleMechanic;

  /**
   * Views are assigned by position to final fields in this alphabetical order, so a subclass must
   * pass them in the same order.
   */
  public FAbroadAssistanceRequestOkBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnGetInTouch, AppCompatTextView ivClose,
      ImageView ivWave, AppCompatTextView tvCountdown, AppCompatTextView tvInfoMechanic,
      AppCompatTextView tvTitleMechanic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGetInTouch = btnGetInTouch;
    this.ivClose = ivClose;
    this.ivWave = ivWave;
    this.tvCountdown = tvCountdown;
    this.tvInfoMechanic = tvInfoMechanic;
    this.tvTitleMechanic = tvTitleMechanic;
  }

  @NonNull
  public static FAbroadAssistanceRequestOkBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FAbroadAssistanceRequestOkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only contributes layout parameters; when it is true, the
    // view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FAbroadAssistanceRequestOkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the component through; the three-argument overload supplies the default one.
    return ViewDataBinding.<FAbroadAssistanceRequestOkBinding>inflateInternal(inflater, R.layout.f_abroad_assistance_request_ok, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FAbroadAssistanceRequestOkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false flag leave the returned root view detached.
    return ViewDataBinding.<FAbroadAssistanceRequestOkBinding>inflateInternal(inflater, R.layout.f_abroad_assistance_request_ok, null, false, component);
  }

  public static FAbroadAssistanceRequestOkBinding bind(@NonNull View view) {
    // Binds an existing view rather than inflating, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FAbroadAssistanceRequestOkBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes that the binding produced for this layout id is a
    // FAbroadAssistanceRequestOkBinding.
    return (FAbroadAssistanceRequestOkBinding)bind(component, view, R.layout.f_abroad_assistance_request_ok);
  }
}
