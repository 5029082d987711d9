/*
 * Declares typed references to five views of the abroad assistance confirmation layout, plus
 * static factories that create the binding. Every inflate path ends in inflateInternal with
 * R.layout.f_abroad_assistance_request_confirmed. Every bind path ends in ViewDataBinding.bind
 * with the same id. Overloads that omit the component fill it in from
 * DataBindingUtil.getDefaultComponent(). A concrete subclass calls the constructor with the views
 * it located.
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

public abstract class FAbroadAssistanceRequestConfirmedBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnRequest;

  /**
   * Typed as AppCompatTextView rather than an image view, so callers treat it as text-capable.
   */
  @NonNull
  public final AppCompatTextView ivClose;

  @NonNull
  public final ImageView ivWave;

  @NonNull
  public final AppCompatTextView tvInfo;

  @NonNull
  public final AppCompatTextView tvTitleMechanic;

  /**
   * The views must be passed in this alphabetical field order, because each one is assigned by
   * position to a final field.
   */
  public FAbroadAssistanceRequestConfirmedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnRequest, AppCompatTextView ivClose, ImageView ivWave,
      AppCompatTextView tvInfo, AppCompatTextView tvTitleMechanic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRequest = btnRequest;
    this.ivClose = ivClose;
    this.ivWave = ivWave;
    this.tvInfo = tvInfo;
    this.tvTitleMechanic = tvTitleMechanic;
  }

  @NonNull
  public static FAbroadAssistanceRequestConfirmedBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, so the result has no parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FAbroadAssistanceRequestConfirmedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; when attachToRoot is false it only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FAbroadAssistanceRequestConfirmedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The caller's component is passed through; the default component arrives here from the
    // three-argument overload.
    return ViewDataBinding.<FAbroadAssistanceRequestConfirmedBinding>inflateInternal(inflater, R.layout.f_abroad_assistance_request_confirmed, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FAbroadAssistanceRequestConfirmedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root view.
    return ViewDataBinding.<FAbroadAssistanceRequestConfirmedBinding>inflateInternal(inflater, R.layout.f_abroad_assistance_request_confirmed, null, false, component);
  }

  public static FAbroadAssistanceRequestConfirmedBinding bind(@NonNull View view) {
    // Uses the default component so that bound and inflated bindings are built alike.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FAbroadAssistanceRequestConfirmedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes that the binding for this layout id is a
    // FAbroadAssistanceRequestConfirmedBinding.
    return (FAbroadAssistanceRequestConfirmedBinding)bind(component, view, R.layout.f_abroad_assistance_request_confirmed);
  }
}
