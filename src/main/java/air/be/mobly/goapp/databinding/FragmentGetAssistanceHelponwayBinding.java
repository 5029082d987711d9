/*
 * Abstract binding for the fragment_get_assistance_helponway layout, holding eight child views in
 * final fields: a button, a FrameLayout, a ProgressBar, an image and four text views. They are set
 * once by the constructor. Static factories inflate the layout by id through
 * ViewDataBinding.inflateInternal or attach to an already-built view tree through bind. The
 * overloads without a component fetch DataBindingUtil's default component and delegate to the
 * deprecated ones.
 */
package air.be.mobly.goapp.databinding;

import air.be.mobly.goapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentGetAssistanceHelponwayBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnGetInTouch;

  @NonNull
  public final FrameLayout containerProgress;

  @NonNull
  public final AppCompatTextView ivTitle;

  @NonNull
  public final ImageView ivWave;

  @NonNull
  public final ProgressBar progressCountdown;

  @NonNull
  public final AppCompatTextView tvCountdown;

  @NonNull
  public final AppCompatTextView tvInfoMechanic;

  @NonNull
  public final AppCompatTextView tvTitleMechanic;

  public FragmentGetAssistanceHelponwayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnGetInTouch, FrameLayout containerProgress,
      AppCompatTextView ivTitle, ImageView ivWave, ProgressBar progressCountdown,
      AppCompatTextView tvCountdown, AppCompatTextView tvInfoMechanic,
      AppCompatTextView tvTitleMechanic) {
    // Fields are assigned only here and are final, so a binding's views can't be swapped after
    // construction.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGetInTouch = btnGetInTouch;
    this.containerProgress = containerProgress;
    this.ivTitle = ivTitle;
    this.ivWave = ivWave;
    this.progressCountdown = progressCountdown;
    this.tvCountdown = tvCountdown;
    this.tvInfoMechanic = tvInfoMechanic;
    this.tvTitleMechanic = tvTitleMechanic;
  }

  @NonNull
  public static FragmentGetAssistanceHelponwayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated root to root; false only borrows root's layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGetAssistanceHelponwayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Same as the overload above but with a caller-chosen component in place of the default.
    return ViewDataBinding.<FragmentGetAssistanceHelponwayBinding>inflateInternal(inflater, R.layout.fragment_get_assistance_helponway, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGetAssistanceHelponwayBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the view is inflated detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGetAssistanceHelponwayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentGetAssistanceHelponwayBinding>inflateInternal(inflater, R.layout.fragment_get_assistance_helponway, null, false, component);
  }

  public static FragmentGetAssistanceHelponwayBinding bind(@NonNull View view) {
    // Passes the default component; the view should come from fragment_get_assistance_helponway,
    // since that id drives the lookup.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGetAssistanceHelponwayBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the general ViewDataBinding that bind returns for this layout id.
    return (FragmentGetAssistanceHelponwayBinding)bind(component, view, R.layout.fragment_get_assistance_helponway);
  }
}
