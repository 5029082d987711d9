/*
 * Holds typed references to eight views of the fragment_notification_feedback layout, including a
 * start-trip button, a recycler and two text views. A concrete subclass finds these views in the
 * inflated tree and hands them to the constructor, which stores each one once. The overloads
 * without a component pass DataBindingUtil's default component to their deprecated variants. Every
 * path therefore ends in inflateInternal or bind with this layout id.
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
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentNotificationFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnStartTrip;

  @NonNull
  public final RelativeLayout containerHeader;

  @NonNull
  public final FrameLayout containerNoFeedback;

  @NonNull
  public final LinearLayout containerRecycler;

  @NonNull
  public final ImageView ivWave;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final AppCompatTextView tvRegisterSubtitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Arguments come in field order, not layout order. tvRegisterSubtitle and tvTitle are both
   * AppCompatTextView, so swapping them at a call site still compiles but binds each field to the
   * other view.
   */
  public FragmentNotificationFeedbackBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnStartTrip, RelativeLayout containerHeader,
      FrameLayout containerNoFeedback, LinearLayout containerRecycler, ImageView ivWave,
      RecyclerView recycler, AppCompatTextView tvRegisterSubtitle, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStartTrip = btnStartTrip;
    this.containerHeader = containerHeader;
    this.containerNoFeedback = containerNoFeedback;
    this.containerRecycler = containerRecycler;
    this.ivWave = ivWave;
    this.recycler = recycler;
    this.tvRegisterSubtitle = tvRegisterSubtitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Inflates with no parent and does not attach. The layout_ attributes on the layout's root
   * therefore get no LayoutParams until the view is added to a parent.
   */
  @NonNull
  public static FragmentNotificationFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNotificationFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNotificationFeedbackBinding>inflateInternal(inflater, R.layout.fragment_notification_feedback, null, false, component);
  }

  /**
   * With a non-null root and attachToRoot false, root only supplies LayoutParams. With true, the
   * inflated view is also added to root.
   */
  @NonNull
  public static FragmentNotificationFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNotificationFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNotificationFeedbackBinding>inflateInternal(inflater, R.layout.fragment_notification_feedback, root, attachToRoot, component);
  }

  public static FragmentNotificationFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNotificationFeedbackBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentNotificationFeedbackBinding)bind(component, view, R.layout.fragment_notification_feedback);
  }
}
