/*
 * Holds typed references to every view of the fragment_my_car layout so calling code can reach
 * them without findViewById lookups. A binding is obtained either by inflating the layout through
 * one of the inflate overloads or by wrapping an already inflated root view with bind. Both paths
 * go through ViewDataBinding helpers keyed by R.layout.fragment_my_car. The overloads without a
 * component argument fetch DataBindingUtil's default component and delegate to the overloads that
 * take one, which do the actual work. The constructor receives each view once and stores it in a
 * final field, so the references stay fixed for the life of the binding.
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
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract, so callers never construct it directly; the static inflate and bind factories below
 * return the instance the data binding library produces for this layout.
 */
public abstract class FragmentMyCarBinding extends ViewDataBinding {
  /**
   * Each field below is public and final and is assigned exactly once in the constructor, so
   * callers may read it directly but cannot point it at another view afterwards.
   */
  @NonNull
  public final FrameLayout carPlaceholder;

  /**
   * Typed only as View, so only generic View operations such as visibility or layout params are
   * available without a cast.
   */
  @NonNull
  public final View center;

  @NonNull
  public final RelativeLayout containerAddCar;

  @NonNull
  public final RelativeLayout containerAssistance;

  @NonNull
  public final RelativeLayout containerAssistanceAbroad;

  @NonNull
  public final RelativeLayout containerCarDetails;

  @NonNull
  public final RelativeLayout containerCarTop;

  @NonNull
  public final RelativeLayout containerCheckStatus;

  @NonNull
  public final RelativeLayout containerContactMobly;

  @NonNull
  public final RelativeLayout containerDiagnose;

  @NonNull
  public final RelativeLayout containerDisconnected;

  @NonNull
  public final RelativeLayout containerExpireContract;

  @NonNull
  public final RelativeLayout containerFindCar;

  /**
   * One of three LinearLayout containers, with containerIssues and containerStatus; most other
   * containers are RelativeLayout, and layout params given to a child must match the type of the
   * parent it is added to.
   */
  @NonNull
  public final LinearLayout containerFuel;

  @NonNull
  public final RelativeLayout containerFurtherAssistance;

  @NonNull
  public final RelativeLayout containerHeader;

  @NonNull
  public final RelativeLayout containerInfo;

  @NonNull
  public final RelativeLayout containerInstallDongle;

  @NonNull
  public final RelativeLayout containerInsuranceDetails;

  @NonNull
  public final LinearLayout containerIssues;

  @NonNull
  public final RelativeLayout containerKm;

  @NonNull
  public final RelativeLayout containerLijnTicket;

  @NonNull
  public final RelativeLayout containerMoreFeatures;

  @NonNull
  public final RelativeLayout containerMyTrips;

  @NonNull
  public final RelativeLayout containerOutsideBe;

  @NonNull
  public final RelativeLayout containerReadBlog;

  @NonNull
  public final FrameLayout containerRedAssistance;

  @NonNull
  public final RelativeLayout containerStartTrip;

  @NonNull
  public final LinearLayout containerStatus;

  @NonNull
  public final RelativeLayout containerSwitch;

  @NonNull
  public final RelativeLayout containerViewTrips;

  @NonNull
  public final FrameLayout containerWave;

  @NonNull
  public final AppCompatTextView ctaAssistanceTitle;

  @NonNull
  public final AppCompatTextView ctaInsuranceTitle;

  /**
   * Despite the iv prefix, this and most other iv fields are AppCompatTextView, so text APIs such
   * as setText apply and ImageView methods do not; check the declared type before changing how
   * such a field is used.
   */
  @NonNull
  public final AppCompatTextView ivAddCar;

  @NonNull
  public final ImageView ivCar;

  @NonNull
  public final AppCompatTextView ivCheckStatus;

  @NonNull
  public final AppCompatTextView ivContactIcon;

  @NonNull
  public final AppCompatTextView ivDiagnose;

  @NonNull
  public final AppCompatTextView ivDongleDisconnected;

  @NonNull
  public final AppCompatTextView ivDongleIcon;

  /**
   * One of the few real image types among the iv fields, together with ivCar, ivLijnTicket,
   * ivPhoto and ivWave.
   */
  @NonNull
  public final AppCompatImageView ivEdit;

  @NonNull
  public final AppCompatTextView ivExpireContract;

  @NonNull
  public final AppCompatTextView ivFuel;

  @NonNull
  public final AppCompatTextView ivFurtherAssistance;

  @NonNull
  public final AppCompatTextView ivInfo;

  @NonNull
  public final AppCompatTextView ivInfoAssistance;

  @NonNull
  public final AppCompatTextView ivInfoAssistanceAbroad;

  @NonNull
  public final AppCompatTextView ivInfoDiagnose;

  @NonNull
  public final AppCompatTextView ivInfoFindCar;

  @NonNull
  public final AppCompatTextView ivInfoIcon;

  @NonNull
  public final AppCompatTextView ivInfoInsurance;

  @NonNull
  public final AppCompatTextView ivInfoMoreFeatures;

  @NonNull
  public final AppCompatTextView ivInfoStartTrip;

  @NonNull
  public final AppCompatTextView ivInfoViewTrips;

  @NonNull
  public final AppCompatTextView ivIssues;

  @NonNull
  public final AppCompatTextView ivIssuesFound;

  @NonNull
  public final AppCompatTextView ivIssuesOk;

  @NonNull
  public final AppCompatTextView ivKm;

  @NonNull
  public final ImageView ivLijnTicket;

  @NonNull
  public final AppCompatTextView ivMyTrips;

  /**
   * Declared as a FrameLayout container rather than an image view, so anything shown in it is
   * added as child views.
   */
  @NonNull
  public final FrameLayout ivNotification;

  @NonNull
  public final AppCompatTextView ivOutsideBe;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final AppCompatTextView ivReadBlog;

  @NonNull
  public final ImageView ivWave;

  /**
   * A ScrollView accepts only one direct child, so any content placed in it goes through that
   * single child layout.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final View separator;

  /**
   * The only toggle in this binding; its checked state is read and changed through SwitchCompat's
   * CompoundButton API.
   */
  @NonNull
  public final SwitchCompat swDongle;

  @NonNull
  public final AppCompatTextView tvCarName;

  @NonNull
  public final AppCompatTextView tvDogleTitle;

  @NonNull
  public final AppCompatTextView tvDongleSubtitle;

  @NonNull
  public final AppCompatTextView tvExpireContract;

  @NonNull
  public final AppCompatTextView tvFuel;

  @NonNull
  public final AppCompatTextView tvFuelDistance;

  @NonNull
  public final AppCompatTextView tvFurtherAssistanceSubtitle;

  @NonNull
  public final AppCompatTextView tvFurtherAssistanceTitle;

  @NonNull
  public final AppCompatTextView tvInfoSubtitle;

  @NonNull
  public final AppCompatTextView tvInfoTitle;

  @NonNull
  public final AppCompatTextView tvIssuesInfo;

  @NonNull
  public final AppCompatTextView tvIssuesNumber;

  @NonNull
  public final AppCompatTextView tvIssuesStatus;

  @NonNull
  public final AppCompatTextView tvIssuesTitle;

  @NonNull
  public final AppCompatTextView tvLockDongle;

  @NonNull
  public final AppCompatTextView tvMoreSubtitle;

  /**
   * A plain TextView, unlike every other tv field, which are AppCompatTextView, so AppCompat-only
   * text features are not available on it.
   */
  @NonNull
  public final TextView tvNotificationNo;

  @NonNull
  public final AppCompatTextView tvOutsideBeSubtitle;

  @NonNull
  public final AppCompatTextView tvOutsideBeTitle;

  /**
   * Takes the binding component, the inflated root and the count of observable local fields, then
   * one view per field in declaration order. Many parameters share a type, so swapping two of them
   * still compiles but points a field at the wrong view; callers must keep the argument order
   * exactly aligned with the fields.
   */
  public FragmentMyCarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout carPlaceholder, View center, RelativeLayout containerAddCar,
      RelativeLayout containerAssistance, RelativeLayout containerAssistanceAbroad,
      RelativeLayout containerCarDetails, RelativeLayout containerCarTop,
      RelativeLayout containerCheckStatus, RelativeLayout containerContactMobly,
      RelativeLayout containerDiagnose, RelativeLayout containerDisconnected,
      RelativeLayout containerExpireContract, RelativeLayout containerFindCar,
      LinearLayout containerFuel, RelativeLayout containerFurtherAssistance,
      RelativeLayout containerHeader, RelativeLayout containerInfo,
      RelativeLayout containerInstallDongle, RelativeLayout containerInsuranceDetails,
      LinearLayout containerIssues, RelativeLayout containerKm, RelativeLayout containerLijnTicket,
      RelativeLayout containerMoreFeatures, RelativeLayout containerMyTrips,
      RelativeLayout containerOutsideBe, RelativeLayout containerReadBlog,
      FrameLayout containerRedAssistance, RelativeLayout containerStartTrip,
      LinearLayout containerStatus, RelativeLayout containerSwitch,
      RelativeLayout containerViewTrips, FrameLayout containerWave,
      AppCompatTextView ctaAssistanceTitle, AppCompatTextView ctaInsuranceTitle,
      AppCompatTextView ivAddCar, ImageView ivCar, AppCompatTextView ivCheckStatus,
      AppCompatTextView ivContactIcon, AppCompatTextView ivDiagnose,
      AppCompatTextView ivDongleDisconnected, AppCompatTextView ivDongleIcon, AppCompatImageView ivEdit,
      AppCompatTextView ivExpireContract, AppCompatTextView ivFuel,
      AppCompatTextView ivFurtherAssistance, AppCompatTextView ivInfo,
      AppCompatTextView ivInfoAssistance, AppCompatTextView ivInfoAssistanceAbroad,
      AppCompatTextView ivInfoDiagnose, AppCompatTextView ivInfoFindCar,
      AppCompatTextView ivInfoIcon, AppCompatTextView ivInfoInsurance,
      AppCompatTextView ivInfoMoreFeatures, AppCompatTextView ivInfoStartTrip,
      AppCompatTextView ivInfoViewTrips, AppCompatTextView ivIssues,
      AppCompatTextView ivIssuesFound, AppCompatTextView ivIssuesOk, AppCompatTextView ivKm,
      ImageView ivLijnTicket, AppCompatTextView ivMyTrips, FrameLayout ivNotification,
      AppCompatTextView ivOutsideBe, ImageView ivPhoto, AppCompatTextView ivReadBlog, ImageView ivWave,
      ScrollView scrollView, View separator, SwitchCompat swDongle, AppCompatTextView tvCarName,
      AppCompatTextView tvDogleTitle, AppCompatTextView tvDongleSubtitle,
      AppCompatTextView tvExpireContract, AppCompatTextView tvFuel, AppCompatTextView tvFuelDistance,
      AppCompatTextView tvFurtherAssistanceSubtitle, AppCompatTextView tvFurtherAssistanceTitle,
      AppCompatTextView tvInfoSubtitle, AppCompatTextView tvInfoTitle,
      AppCompatTextView tvIssuesInfo, AppCompatTextView tvIssuesNumber,
      AppCompatTextView tvIssuesStatus, AppCompatTextView tvIssuesTitle,
      AppCompatTextView tvLockDongle, AppCompatTextView tvMoreSubtitle, TextView tvNotificationNo,
      AppCompatTextView tvOutsideBeSubtitle, AppCompatTextView tvOutsideBeTitle) {
    // Java requires this call first; ViewDataBinding keeps the component and root and uses
    // _localFieldCount to size its tracking of observable fields, so a count of zero means no
    // field is observed.
    super(_bindingComponent, _root, _localFieldCount);
    // Plain reference copies: no view is looked up or checked here, so a null argument is stored
    // as given despite the @NonNull field annotation.
    this.carPlaceholder = carPlaceholder;
    this.center = center;
    this.containerAddCar = containerAddCar;
    this.containerAssistance = containerAssistance;
    this.containerAssistanceAbroad = containerAssistanceAbroad;
    this.containerCarDetails = containerCarDetails;
    this.containerCarTop = containerCarTop;
    this.containerCheckStatus = containerCheckStatus;
    this.containerContactMobly = containerContactMobly;
    this.containerDiagnose = containerDiagnose;
    this.containerDisconnected = containerDisconnected;
    this.containerExpireContract = containerExpireContract;
    this.containerFindCar = containerFindCar;
    this.containerFuel = containerFuel;
    this.containerFurtherAssistance = containerFurtherAssistance;
    this.containerHeader = containerHeader;
    this.containerInfo = containerInfo;
    this.containerInstallDongle = containerInstallDongle;
    this.containerInsuranceDetails = containerInsuranceDetails;
    this.containerIssues = containerIssues;
    this.containerKm = containerKm;
    this.containerLijnTicket = containerLijnTicket;
    this.containerMoreFeatures = containerMoreFeatures;
    this.containerMyTrips = containerMyTrips;
    this.containerOutsideBe = containerOutsideBe;
    this.containerReadBlog = containerReadBlog;
    this.containerRedAssistance = containerRedAssistance;
    this.containerStartTrip = containerStartTrip;
    this.containerStatus = containerStatus;
    this.containerSwitch = containerSwitch;
    this.containerViewTrips = containerViewTrips;
    this.containerWave = containerWave;
    this.ctaAssistanceTitle = ctaAssistanceTitle;
    this.ctaInsuranceTitle = ctaInsuranceTitle;
    this.ivAddCar = ivAddCar;
    this.ivCar = ivCar;
    this.ivCheckStatus = ivCheckStatus;
    this.ivContactIcon = ivContactIcon;
    this.ivDiagnose = ivDiagnose;
    this.ivDongleDisconnected = ivDongleDisconnected;
    this.ivDongleIcon = ivDongleIcon;
    this.ivEdit = ivEdit;
    this.ivExpireContract = ivExpireContract;
    this.ivFuel = ivFuel;
    this.ivFurtherAssistance = ivFurtherAssistance;
    this.ivInfo = ivInfo;
    this.ivInfoAssistance = ivInfoAssistance;
    this.ivInfoAssistanceAbroad = ivInfoAssistanceAbroad;
    this.ivInfoDiagnose = ivInfoDiagnose;
    this.ivInfoFindCar = ivInfoFindCar;
    this.ivInfoIcon = ivInfoIcon;
    this.ivInfoInsurance = ivInfoInsurance;
    this.ivInfoMoreFeatures = ivInfoMoreFeatures;
    this.ivInfoStartTrip = ivInfoStartTrip;
    this.ivInfoViewTrips = ivInfoViewTrips;
    this.ivIssues = ivIssues;
    this.ivIssuesFound = ivIssuesFound;
    this.ivIssuesOk = ivIssuesOk;
    this.ivKm = ivKm;
    this.ivLijnTicket = ivLijnTicket;
    this.ivMyTrips = ivMyTrips;
    this.ivNotification = ivNotification;
    this.ivOutsideBe = ivOutsideBe;
    this.ivPhoto = ivPhoto;
    this.ivReadBlog = ivReadBlog;
    this.ivWave = ivWave;
    this.scrollView = scrollView;
    this.separator = separator;
    this.swDongle = swDongle;
    this.tvCarName = tvCarName;
    this.tvDogleTitle = tvDogleTitle;
    this.tvDongleSubtitle = tvDongleSubtitle;
    this.tvExpireContract = tvExpireContract;
    this.tvFuel = tvFuel;
    this.tvFuelDistance = tvFuelDistance;
    this.tvFurtherAssistanceSubtitle = tvFurtherAssistanceSubtitle;
    this.tvFurtherAssistanceTitle = tvFurtherAssistanceTitle;
    this.tvInfoSubtitle = tvInfoSubtitle;
    this.tvInfoTitle = tvInfoTitle;
    this.tvIssuesInfo = tvIssuesInfo;
    this.tvIssuesNumber = tvIssuesNumber;
    this.tvIssuesStatus = tvIssuesStatus;
    this.tvIssuesTitle = tvIssuesTitle;
    this.tvLockDongle = tvLockDongle;
    this.tvMoreSubtitle = tvMoreSubtitle;
    this.tvNotificationNo = tvNotificationNo;
    this.tvOutsideBeSubtitle = tvOutsideBeSubtitle;
    this.tvOutsideBeTitle = tvOutsideBeTitle;
  }

  /**
   * Inflates with no parent and no attachment, using the default component; the result matches
   * inflate(inflater, null, false).
   */
  @NonNull
  public static FragmentMyCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Convenience overload for inflating against a parent ViewGroup without supplying a component.
   */
  @NonNull
  public static FragmentMyCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes DataBindingUtil's default component, which is null unless the app has installed one
    // with setDefaultComponent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated in favour of the overload without a component; it is still the one that performs
   * the inflation for the parent-aware path.
   */
  @Deprecated
  @NonNull
  public static FragmentMyCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates fragment_my_car and returns its binding. With attachToParent true
    // the root is added to parent; with false, parent only supplies layout params for the root,
    // and the caller adds the view itself later.
    return ViewDataBinding.<FragmentMyCarBinding>inflateInternal(inflater, R.layout.fragment_my_car, parent, attachToParent, component);
  }

  /**
   * Deprecated counterpart of the single-argument inflate that lets the caller pass a specific
   * component.
   */
  @Deprecated
  @NonNull
  public static FragmentMyCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the root's layout_width, layout_height and other layout_ attributes have
    // no parent to resolve against and are ignored by LayoutInflater, so the caller must set
    // layout params when adding the root to a container.
    return ViewDataBinding.<FragmentMyCarBinding>inflateInternal(inflater, R.layout.fragment_my_car, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one; the view must be the
   * root of a fragment_my_car layout.
   */
  public static FragmentMyCarBinding bind(@NonNull View view) {
    // Supplies the default component, as the non-deprecated inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyCarBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding by layout id through ViewDataBinding.bind; the cast relies on that
    // lookup returning a FragmentMyCarBinding for R.layout.fragment_my_car.
    return (FragmentMyCarBinding)bind(component, view, R.layout.fragment_my_car);
  }
}
