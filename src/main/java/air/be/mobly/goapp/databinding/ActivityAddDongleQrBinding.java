/*
 * Declares the views of the QR-scan dongle layout (an info panel with text, a content frame and a
 * manual-entry button) and static factories for `activity_add_dongle_qr`. Component-less overloads
 * pass `DataBindingUtil`'s default component to deprecated overloads that call `ViewDataBinding`
 * with the layout id. The concrete subclass supplies the resolved views to the constructor.
 */
package air.be.mobly.goapp.databinding;

import air.be.mobly.goapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAddDongleQrBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnManual;

  @NonNull
  public final RelativeLayout containerQrInfo;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final AppCompatTextView tvQr;

  /**
   * Stores the views the subclass passes in parameter order; `_localFieldCount` goes to
   * `ViewDataBinding` as the number of tracked observable fields.
   */
  public ActivityAddDongleQrBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnManual, RelativeLayout containerQrInfo, FrameLayout contentFrame,
      AppCompatTextView tvQr) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnManual = btnManual;
    this.containerQrInfo = containerQrInfo;
    this.contentFrame = contentFrame;
    this.tvQr = tvQr;
  }

  /**
   * Attaches to a view already inflated from this layout, using the default component.
   */
  public static ActivityAddDongleQrBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddDongleQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // `attachToRoot` true adds the tree to `root`; false uses `root` only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddDongleQrBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view to come from `activity_add_dongle_qr`.
    return (ActivityAddDongleQrBinding)bind(component, view, R.layout.activity_add_dongle_qr);
  }

  @Deprecated
  @NonNull
  public static ActivityAddDongleQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddDongleQrBinding>inflateInternal(inflater, R.layout.activity_add_dongle_qr, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddDongleQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddDongleQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent with false builds a detached tree without parent layout params.
    return ViewDataBinding.<ActivityAddDongleQrBinding>inflateInternal(inflater, R.layout.activity_add_dongle_qr, null, false, component);
  }
}
