/*
 * Holds typed references to the seven id-carrying views of activity_get_assistance_s3: a location
 * edit text with its container, a fragment container, a Google Maps MapView, an info text, a clear
 * control and a next button. The static bind and inflate overloads all end in ViewDataBinding.bind
 * or inflateInternal with this layout resource. The ones without a component use DataBindingUtil's
 * default. Bringing the map to life is left to the host, since this binding only holds the views.
 */
package air.be.mobly.goapp.databinding;

import air.be.mobly.goapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.MapView;

public abstract class ActivityGetAssistanceS3Binding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final FrameLayout containerAutocomplete;

  @NonNull
  public final AppCompatEditText etLocation;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final AppCompatTextView ivClear;

  /**
   * A MapView draws only after its host forwards lifecycle calls such as onCreate and onResume to
   * it; this binding keeps the reference and makes none of those calls.
   */
  @NonNull
  public final MapView mapViewGoogle;

  @NonNull
  public final AppCompatTextView tvTitleInfo;

  /**
   * Stores each view passed in by the subclass in a final field; the local field count tells the
   * base class how many observable fields to track.
   */
  public ActivityGetAssistanceS3Binding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnNext, FrameLayout containerAutocomplete,
      AppCompatEditText etLocation, FrameLayout fragmentContainer, AppCompatTextView ivClear,
      MapView mapViewGoogle, AppCompatTextView tvTitleInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.containerAutocomplete = containerAutocomplete;
    this.etLocation = etLocation;
    this.fragmentContainer = fragmentContainer;
    this.ivClear = ivClear;
    this.mapViewGoogle = mapViewGoogle;
    this.tvTitleInfo = tvTitleInfo;
  }

  /**
   * Binds to an already inflated root of activity_get_assistance_s3 with the default component.
   */
  public static ActivityGetAssistanceS3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false the parent only supplies layout parameters, and the caller adds the
   * view.
   */
  @NonNull
  public static ActivityGetAssistanceS3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGetAssistanceS3Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the plain ViewDataBinding returned by the base bind.
    return (ActivityGetAssistanceS3Binding)bind(component, view, R.layout.activity_get_assistance_s3);
  }

  @Deprecated
  @NonNull
  public static ActivityGetAssistanceS3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout through data binding, which creates the concrete
    // binding returned.
    return (ActivityGetAssistanceS3Binding)inflateInternal(inflater, R.layout.activity_get_assistance_s3, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the layout_ attributes on the XML root are ignored until the caller
   * places the view.
   */
  @NonNull
  public static ActivityGetAssistanceS3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGetAssistanceS3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // null and false match LayoutInflater.inflate(resource, null), so the root comes back
    // detached.
    return (ActivityGetAssistanceS3Binding)inflateInternal(inflater, R.layout.activity_get_assistance_s3, null, false, component);
  }
}
