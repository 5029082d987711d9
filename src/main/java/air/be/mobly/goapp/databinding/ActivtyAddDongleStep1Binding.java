/*
 * Holds typed references to the eight views of the activty_add_dongle_step1 layout, among them a
 * VideoView, an ImageView, a FrameLayout, two LinearLayouts, a button and two text views, and
 * provides static bind and inflate entry points for it. The overloads without a component fetch
 * DataBindingUtil's default component and forward to the deprecated overloads. Those pass
 * R.layout.activty_add_dongle_step1 to ViewDataBinding and cast the result.
 */
package air.be.mobly.goapp.databinding;

import air.be.mobly.goapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivtyAddDongleStep1Binding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnDone;

  @NonNull
  public final LinearLayout containerBottom;

  @NonNull
  public final LinearLayout containerButtons;

  @NonNull
  public final FrameLayout containerWave;

  @NonNull
  public final ImageView ivDongleWave;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvWebHelp;

  /**
   * A VideoView does not play on its own; playback needs a video source and a start call from the
   * screen that owns this binding.
   */
  @NonNull
  public final VideoView vw;

  /**
   * Positional like the other bindings here: ActivtyAddDongleStep1BindingImpl passes slots 7, 2,
   * 6, 4, 5, 3, 8 and 1 in this order, so both lists must change together.
   */
  public ActivtyAddDongleStep1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnDone, LinearLayout containerBottom, LinearLayout containerButtons,
      FrameLayout containerWave, ImageView ivDongleWave, AppCompatTextView tvTitle,
      AppCompatTextView tvWebHelp, VideoView vw) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDone = btnDone;
    this.containerBottom = containerBottom;
    this.containerButtons = containerButtons;
    this.containerWave = containerWave;
    this.ivDongleWave = ivDongleWave;
    this.tvTitle = tvTitle;
    this.tvWebHelp = tvWebHelp;
    this.vw = vw;
  }

  public static ActivtyAddDongleStep1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivtyAddDongleStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivtyAddDongleStep1Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from activty_add_dongle_step1.
    return (ActivtyAddDongleStep1Binding)bind(component, view, R.layout.activty_add_dongle_step1);
  }

  @Deprecated
  @NonNull
  public static ActivtyAddDongleStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivtyAddDongleStep1Binding)inflateInternal(inflater, R.layout.activty_add_dongle_step1, root, attachToRoot, component);
  }

  @NonNull
  public static ActivtyAddDongleStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivtyAddDongleStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent, no attach: the root comes back detached and LayoutInflater drops its layout_*
    // attributes.
    return (ActivtyAddDongleStep1Binding)inflateInternal(inflater, R.layout.activty_add_dongle_step1, null, false, component);
  }
}
