/*
 * Holds typed references to the views of the activity_car_and_dongle layout and offers static
 * factories that produce them. Each factory either inflates that layout or attaches to a view
 * already inflated from it. The androidx data binding runtime does the work and returns a
 * ViewDataBinding, which is cast to this type. The constructor only stores the views it is handed,
 * so a concrete subclass must find them in the inflated tree and pass them in the exact parameter
 * order declared here. All fields are final, so the set of views is fixed once the binding exists.
 */
package air.be.mobly.goapp.databinding;

import air.be.mobly.goapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract because finding the views is left to a subclass; callers get an instance through the
 * static bind and inflate methods rather than a constructor.
 */
public abstract class ActivityCarAndDongleBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnAddCar;

  @NonNull
  public final AppCompatButton btnAddDongle;

  @NonNull
  public final AppCompatButton btnUpgrade;

  /**
   * RelativeLayout sections of the screen; this class only exposes them and never changes their
   * visibility or content.
   */
  @NonNull
  public final RelativeLayout containerAddCar;

  @NonNull
  public final RelativeLayout containerAddDongle;

  @NonNull
  public final RelativeLayout containerCar;

  @NonNull
  public final RelativeLayout containerCarTitle;

  @NonNull
  public final RelativeLayout containerDongle;

  @NonNull
  public final RelativeLayout containerDongleTitle;

  @NonNull
  public final RelativeLayout containerUpgrade;

  @NonNull
  public final FrameLayout flIvUpgrade;

  @NonNull
  public final ImageView ivCar;

  @NonNull
  public final ImageView ivDongle;

  /**
   * Despite the shared prefix, ivInfo, ivNoDongle and ivUpgrade are declared as AppCompatTextView,
   * while ivCar, ivDongle and ivNoCar are ImageView, so code using them must match these types.
   */
  @NonNull
  public final AppCompatTextView ivInfo;

  @NonNull
  public final ImageView ivNoCar;

  @NonNull
  public final AppCompatTextView ivNoDongle;

  @NonNull
  public final AppCompatTextView ivUpgrade;

  /**
   * Text views for the car and dongle details and for the edit and delete actions; nothing here
   * writes text to them, so their content comes from whoever holds the binding.
   */
  @NonNull
  public final AppCompatTextView tvAddCarTitle;

  @NonNull
  public final AppCompatTextView tvAddDongleSubtitle;

  @NonNull
  public final AppCompatTextView tvAddDongleTitle;

  @NonNull
  public final AppCompatTextView tvCarKm;

  @NonNull
  public final AppCompatTextView tvCarMark;

  @NonNull
  public final AppCompatTextView tvCarName;

  @NonNull
  public final AppCompatTextView tvCarPlate;

  @NonNull
  public final AppCompatTextView tvDelete;

  @NonNull
  public final AppCompatTextView tvDongleDateConnected;

  @NonNull
  public final AppCompatTextView tvDongleDateConnectedLabel;

  @NonNull
  public final AppCompatTextView tvDongleImei;

  @NonNull
  public final AppCompatTextView tvDongleName;

  @NonNull
  public final AppCompatTextView tvDongleStatus;

  @NonNull
  public final AppCompatTextView tvDongleStatusLabel;

  @NonNull
  public final AppCompatTextView tvEdit;

  @NonNull
  public final AppCompatTextView tvInfoSubtitle;

  @NonNull
  public final AppCompatTextView tvUpgradeSubtitle;

  @NonNull
  public final AppCompatTextView tvUpgradeTitle;

  /**
   * Passes the binding component, root view and count of watched fields to ViewDataBinding, then
   * stores each view; it performs no lookups, so a null argument simply becomes a null field.
   */
  public ActivityCarAndDongleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnAddCar, AppCompatButton btnAddDongle, AppCompatButton btnUpgrade,
      RelativeLayout containerAddCar, RelativeLayout containerAddDongle,
      RelativeLayout containerCar, RelativeLayout containerCarTitle,
      RelativeLayout containerDongle, RelativeLayout containerDongleTitle,
      RelativeLayout containerUpgrade, FrameLayout flIvUpgrade, ImageView ivCar, ImageView ivDongle,
      AppCompatTextView ivInfo, ImageView ivNoCar, AppCompatTextView ivNoDongle,
      AppCompatTextView ivUpgrade, AppCompatTextView tvAddCarTitle,
      AppCompatTextView tvAddDongleSubtitle, AppCompatTextView tvAddDongleTitle,
      AppCompatTextView tvCarKm, AppCompatTextView tvCarMark, AppCompatTextView tvCarName,
      AppCompatTextView tvCarPlate, AppCompatTextView tvDelete,
      AppCompatTextView tvDongleDateConnected, AppCompatTextView tvDongleDateConnectedLabel,
      AppCompatTextView tvDongleImei, AppCompatTextView tvDongleName,
      AppCompatTextView tvDongleStatus, AppCompatTextView tvDongleStatusLabel,
      AppCompatTextView tvEdit, AppCompatTextView tvInfoSubtitle,
      AppCompatTextView tvUpgradeSubtitle, AppCompatTextView tvUpgradeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddCar = btnAddCar;
    this.btnAddDongle = btnAddDongle;
    this.btnUpgrade = btnUpgrade;
    this.containerAddCar = containerAddCar;
    this.containerAddDongle = containerAddDongle;
    this.containerCar = containerCar;
    this.containerCarTitle = containerCarTitle;
    this.containerDongle = containerDongle;
    this.containerDongleTitle = containerDongleTitle;
    this.containerUpgrade = containerUpgrade;
    this.flIvUpgrade = flIvUpgrade;
    this.ivCar = ivCar;
    this.ivDongle = ivDongle;
    this.ivInfo = ivInfo;
    this.ivNoCar = ivNoCar;
    this.ivNoDongle = ivNoDongle;
    this.ivUpgrade = ivUpgrade;
    this.tvAddCarTitle = tvAddCarTitle;
    this.tvAddDongleSubtitle = tvAddDongleSubtitle;
    this.tvAddDongleTitle = tvAddDongleTitle;
    this.tvCarKm = tvCarKm;
    this.tvCarMark = tvCarMark;
    this.tvCarName = tvCarName;
    this.tvCarPlate = tvCarPlate;
    this.tvDelete = tvDelete;
    this.tvDongleDateConnected = tvDongleDateConnected;
    this.tvDongleDateConnectedLabel = tvDongleDateConnectedLabel;
    this.tvDongleImei = tvDongleImei;
    this.tvDongleName = tvDongleName;
    this.tvDongleStatus = tvDongleStatus;
    this.tvDongleStatusLabel = tvDongleStatusLabel;
    this.tvEdit = tvEdit;
    this.tvInfoSubtitle = tvInfoSubtitle;
    this.tvUpgradeSubtitle = tvUpgradeSubtitle;
    this.tvUpgradeTitle = tvUpgradeTitle;
  }

  /**
   * Attaches to an already inflated view using DataBindingUtil's default component, delegating to
   * the two-argument overload.
   */
  public static ActivityCarAndDongleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout with the default component; with attachToRoot true the new tree is added
   * to root, otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ActivityCarAndDongleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Hands the layout id to ViewDataBinding.bind and casts its result, which assumes the view was
   * inflated from activity_car_and_dongle.
   */
  @Deprecated
  public static ActivityCarAndDongleBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActivityCarAndDongleBinding)bind(bindingComponent, view, R.layout.activity_car_and_dongle);
  }

  /**
   * Inflates activity_car_and_dongle through ViewDataBinding.inflateInternal with an explicit
   * component and casts the returned binding to this type.
   */
  @Deprecated
  @NonNull
  public static ActivityCarAndDongleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ActivityCarAndDongleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_car_and_dongle, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates without a parent by way of the two-argument overload, using the default component.
   */
  @NonNull
  public static ActivityCarAndDongleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCarAndDongleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent and attachToRoot false mean the caller must add the returned root view to a
    // hierarchy itself.
    return (ActivityCarAndDongleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_car_and_dongle, null, false, bindingComponent);
  }
}
