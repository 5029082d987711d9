/*
 * Holds final references to 52 views of the fragment_profile layout. Many come in pairs whose
 * second member carries an Other suffix, such as btnWeek and btnWeekOther, and each member is
 * bound to its own id. A concrete subclass maps the inflated views and passes them to the
 * constructor, which stores each in its field once. The inflate and bind overloads without a
 * component supply DataBindingUtil's default one and forward to deprecated variants, which call
 * ViewDataBinding with the fragment_profile layout id.
 */
package air.be.mobly.goapp.databinding;

import air.be.mobly.goapp.R;
import air.be.mobly.goapp.viewUtils.SwipeLockableViewPager;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentProfileBinding extends ViewDataBinding {
  /**
   * Every field below is final and set only in the constructor. Adding or dropping a view
   * therefore means changing this list, the constructor parameters and the subclass's positional
   * super call together.
   */
  @NonNull
  public final AppCompatImageView arrowLefOthert;

  @NonNull
  public final AppCompatImageView arrowLeft;

  @NonNull
  public final AppCompatImageView arrowRight;

  @NonNull
  public final AppCompatImageView arrowRightOther;

  /**
   * The week, month and year buttons exist in a plain set and an Other set. Each is a separate
   * view, so a listener or state set on btnMonth does not reach btnMonthOther.
   */
  @NonNull
  public final AppCompatButton btnMonth;

  @NonNull
  public final AppCompatButton btnMonthOther;

  @NonNull
  public final AppCompatButton btnWeek;

  @NonNull
  public final AppCompatButton btnWeekOther;

  @NonNull
  public final AppCompatButton btnYear;

  @NonNull
  public final AppCompatButton btnYearOther;

  @NonNull
  public final FrameLayout carPlaceholder;

  @NonNull
  public final AppCompatTextView chart1Title;

  @NonNull
  public final AppCompatTextView chart2Title;

  @NonNull
  public final RelativeLayout containerArrows;

  @NonNull
  public final RelativeLayout containerArrowsOther;

  @NonNull
  public final LinearLayout containerButtons;

  @NonNull
  public final LinearLayout containerButtonsOther;

  @NonNull
  public final RelativeLayout containerHeader;

  @NonNull
  public final LinearLayout containerInfo;

  @NonNull
  public final RelativeLayout containerMileageStatistics;

  @NonNull
  public final RelativeLayout containerOtherStatistics;

  @NonNull
  public final FrameLayout containerPic;

  @NonNull
  public final LinearLayout containerToday;

  @NonNull
  public final LinearLayout containerTotalDongle;

  @NonNull
  public final LinearLayout containerTotalInfo;

  /**
   * This field follows containerTotalInfo, and the constructor takes the two in that same order.
   * The subclass matches it by passing bindings[29] for containerTotalInfo before bindings[30] for
   * this one.
   */
  @NonNull
  public final LinearLayout containerTotalDortelor;

  @NonNull
  public final ImageView ivCar;

  /**
   * This is a text view despite its prefix, so only TextView methods apply to it. Throughout this
   * class, the declared type decides which calls compile, not the name.
   */
  @NonNull
  public final AppCompatTextView ivEdit;

  @NonNull
  public final ImageView ivPhoto;

  /**
   * Declared as the app's SwipeLockableViewPager rather than a plain pager. That class's own
   * methods can therefore be called on pager and pagerOther without a cast.
   */
  @NonNull
  public final SwipeLockableViewPager pager;

  @NonNull
  public final SwipeLockableViewPager pagerOther;

  /**
   * This is the view the subclass maps to slot 1, directly after the root.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatTextView tvPeriodMonthly;

  @NonNull
  public final AppCompatTextView tvPeriodMonthlyOther;

  @NonNull
  public final AppCompatTextView tvPeriodWeekly;

  @NonNull
  public final AppCompatTextView tvPeriodWeeklyOther;

  @NonNull
  public final AppCompatTextView tvPeriodYearly;

  @NonNull
  public final AppCompatTextView tvPeriodYearlyOther;

  /**
   * Trip km and trip duration each have four text views: plain, Total, TotalDongle and TotalOther.
   * Cost has only three, with no Other variant, so the Other suffix offers only km and duration
   * fields.
   */
  @NonNull
  public final AppCompatTextView tvTotalCost;

  @NonNull
  public final AppCompatTextView tvTotalCostTotal;

  @NonNull
  public final AppCompatTextView tvTotalCostTotalDongle;

  @NonNull
  public final AppCompatTextView tvTripDay;

  @NonNull
  public final AppCompatTextView tvTripDuration;

  @NonNull
  public final AppCompatTextView tvTripDurationTotal;

  @NonNull
  public final AppCompatTextView tvTripDurationTotalDongle;

  @NonNull
  public final AppCompatTextView tvTripDurationTotalOther;

  @NonNull
  public final AppCompatTextView tvTripKm;

  @NonNull
  public final AppCompatTextView tvTripKmTotal;

  @NonNull
  public final AppCompatTextView tvTripKmTotalDongle;

  @NonNull
  public final AppCompatTextView tvTripKmTotalOther;

  @NonNull
  public final AppCompatTextView tvUser;

  @NonNull
  public final AppCompatTextView tvUserCity;

  /**
   * Parameters follow the field order above, not the slot order of the layout. 23 of them are
   * AppCompatTextView, so a swapped argument still compiles but binds one field to another field's
   * view.
   */
  public FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView arrowLefOthert, AppCompatImageView arrowLeft, AppCompatImageView arrowRight,
      AppCompatImageView arrowRightOther, AppCompatButton btnMonth, AppCompatButton btnMonthOther,
      AppCompatButton btnWeek, AppCompatButton btnWeekOther, AppCompatButton btnYear,
      AppCompatButton btnYearOther, FrameLayout carPlaceholder, AppCompatTextView chart1Title,
      AppCompatTextView chart2Title, RelativeLayout containerArrows,
      RelativeLayout containerArrowsOther, LinearLayout containerButtons,
      LinearLayout containerButtonsOther, RelativeLayout containerHeader,
      LinearLayout containerInfo, RelativeLayout containerMileageStatistics,
      RelativeLayout containerOtherStatistics, FrameLayout containerPic,
      LinearLayout containerToday, LinearLayout containerTotalDongle,
      LinearLayout containerTotalInfo, LinearLayout containerTotalDortelor, ImageView ivCar,
      AppCompatTextView ivEdit, ImageView ivPhoto, SwipeLockableViewPager pager,
      SwipeLockableViewPager pagerOther, ScrollView scrollView, AppCompatTextView tvPeriodMonthly,
      AppCompatTextView tvPeriodMonthlyOther, AppCompatTextView tvPeriodWeekly,
      AppCompatTextView tvPeriodWeeklyOther, AppCompatTextView tvPeriodYearly,
      AppCompatTextView tvPeriodYearlyOther, AppCompatTextView tvTotalCost,
      AppCompatTextView tvTotalCostTotal, AppCompatTextView tvTotalCostTotalDongle,
      AppCompatTextView tvTripDay, AppCompatTextView tvTripDuration,
      AppCompatTextView tvTripDurationTotal, AppCompatTextView tvTripDurationTotalDongle,
      AppCompatTextView tvTripDurationTotalOther, AppCompatTextView tvTripKm,
      AppCompatTextView tvTripKmTotal, AppCompatTextView tvTripKmTotalDongle,
      AppCompatTextView tvTripKmTotalOther, AppCompatTextView tvUser,
      AppCompatTextView tvUserCity) {
    // The subclass passes 0 as _localFieldCount, so the base tracks no observable fields for this
    // layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowLefOthert = arrowLefOthert;
    this.arrowLeft = arrowLeft;
    this.arrowRight = arrowRight;
    this.arrowRightOther = arrowRightOther;
    this.btnMonth = btnMonth;
    this.btnMonthOther = btnMonthOther;
    this.btnWeek = btnWeek;
    this.btnWeekOther = btnWeekOther;
    this.btnYear = btnYear;
    this.btnYearOther = btnYearOther;
    this.carPlaceholder = carPlaceholder;
    this.chart1Title = chart1Title;
    this.chart2Title = chart2Title;
    this.containerArrows = containerArrows;
    this.containerArrowsOther = containerArrowsOther;
    this.containerButtons = containerButtons;
    this.containerButtonsOther = containerButtonsOther;
    this.containerHeader = containerHeader;
    this.containerInfo = containerInfo;
    this.containerMileageStatistics = containerMileageStatistics;
    this.containerOtherStatistics = containerOtherStatistics;
    this.containerPic = containerPic;
    this.containerToday = containerToday;
    this.containerTotalDongle = containerTotalDongle;
    this.containerTotalInfo = containerTotalInfo;
    this.containerTotalDortelor = containerTotalDortelor;
    this.ivCar = ivCar;
    this.ivEdit = ivEdit;
    this.ivPhoto = ivPhoto;
    this.pager = pager;
    this.pagerOther = pagerOther;
    this.scrollView = scrollView;
    this.tvPeriodMonthly = tvPeriodMonthly;
    this.tvPeriodMonthlyOther = tvPeriodMonthlyOther;
    this.tvPeriodWeekly = tvPeriodWeekly;
    this.tvPeriodWeeklyOther = tvPeriodWeeklyOther;
    this.tvPeriodYearly = tvPeriodYearly;
    this.tvPeriodYearlyOther = tvPeriodYearlyOther;
    this.tvTotalCost = tvTotalCost;
    this.tvTotalCostTotal = tvTotalCostTotal;
    this.tvTotalCostTotalDongle = tvTotalCostTotalDongle;
    this.tvTripDay = tvTripDay;
    this.tvTripDuration = tvTripDuration;
    this.tvTripDurationTotal = tvTripDurationTotal;
    this.tvTripDurationTotalDongle = tvTripDurationTotalDongle;
    this.tvTripDurationTotalOther = tvTripDurationTotalOther;
    this.tvTripKm = tvTripKm;
    this.tvTripKmTotal = tvTripKmTotal;
    this.tvTripKmTotalDongle = tvTripKmTotalDongle;
    this.tvTripKmTotalOther = tvTripKmTotalOther;
    this.tvUser = tvUser;
    this.tvUserCity = tvUserCity;
  }

  /**
   * Inflates with no parent and does not attach. The layout_ attributes on the layout's root get
   * no LayoutParams until the view is added to a parent.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, null, false, component);
  }

  /**
   * A non-null root with attachToRoot false only lends LayoutParams. With true, the inflated view
   * is also added to root.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, component);
  }

  public static FragmentProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentProfileBinding)bind(component, view, R.layout.fragment_profile);
  }
}
