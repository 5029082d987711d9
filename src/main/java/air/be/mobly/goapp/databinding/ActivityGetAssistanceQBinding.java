/*
 * Holds typed references to the twelve id-carrying views of the activity_get_assistance_q layout
 * and offers static entry points that either inflate that layout or attach to a copy that is
 * already inflated. Every bind and inflate overload ends in ViewDataBinding.bind or
 * inflateInternal with the same layout resource. The concrete subclass instance that comes back
 * has all its fields filled by its constructor. The short overloads fill in the default binding
 * component taken from DataBindingUtil.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityGetAssistanceQBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final RelativeLayout containerAccident;

  @NonNull
  public final RelativeLayout containerBadLuck;

  @NonNull
  public final LinearLayout containerBottom;

  @NonNull
  public final LinearLayout containerQ;

  @NonNull
  public final FrameLayout containerWave;

  @NonNull
  public final ImageView ivDongleWave;

  @NonNull
  public final AppCompatTextView ivIconBusiness;

  @NonNull
  public final AppCompatTextView ivIconPersonal;

  @NonNull
  public final AppCompatTextView tvProductTitle;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Keeps each view that the subclass has already looked up in a final field. The local field
   * count is passed up so the base class knows how many observable fields to track; the subclass
   * passes zero.
   */
  public ActivityGetAssistanceQBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnNext, RelativeLayout containerAccident, RelativeLayout containerBadLuck,
      LinearLayout containerBottom, LinearLayout containerQ, FrameLayout containerWave,
      ImageView ivDongleWave, AppCompatTextView ivIconBusiness, AppCompatTextView ivIconPersonal,
      AppCompatTextView tvProductTitle, AppCompatTextView tvSubtitle, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.containerAccident = containerAccident;
    this.containerBadLuck = containerBadLuck;
    this.containerBottom = containerBottom;
    this.containerQ = containerQ;
    this.containerWave = containerWave;
    this.ivDongleWave = ivDongleWave;
    this.ivIconBusiness = ivIconBusiness;
    this.ivIconPersonal = ivIconPersonal;
    this.tvProductTitle = tvProductTitle;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Attaches to a view that was already inflated from activity_get_assistance_q and uses the
   * default component; the view is expected to be that layout's root.
   */
  public static ActivityGetAssistanceQBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false the parent only supplies layout parameters, and the caller adds the
   * returned root to a container itself.
   */
  @NonNull
  public static ActivityGetAssistanceQBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGetAssistanceQBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a plain ViewDataBinding, so the cast narrows it to this type for the
    // caller.
    return (ActivityGetAssistanceQBinding)bind(component, view, R.layout.activity_get_assistance_q);
  }

  @Deprecated
  @NonNull
  public static ActivityGetAssistanceQBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout resource through data binding, and that step
    // creates the concrete binding object returned here.
    return (ActivityGetAssistanceQBinding)inflateInternal(inflater, R.layout.activity_get_assistance_q, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so LayoutInflater ignores the layout_ attributes on the XML root
   * until the caller places it in a container.
   */
  @NonNull
  public static ActivityGetAssistanceQBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGetAssistanceQBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false matches LayoutInflater.inflate(resource, null), so the returned root
    // is not attached to anything.
    return (ActivityGetAssistanceQBinding)inflateInternal(inflater, R.layout.activity_get_assistance_q, null, false, component);
  }
}
