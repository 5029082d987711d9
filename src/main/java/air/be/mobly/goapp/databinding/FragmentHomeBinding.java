/*
 * Holds typed references to the views of the fragment_home layout and offers the static entry
 * points that build a binding or attach one to an existing view. Because the class is abstract, it
 * is used only through a subclass, which finds the views and passes them to the constructor. After
 * the parent ViewDataBinding is set up, the constructor assigns each view to a final field in one
 * pass. The inflate overloads create the layout through ViewDataBinding.inflateInternal, and the
 * bind overloads wrap a view already inflated from it. Both families end in a call that names
 * R.layout.fragment_home, and the forms without a component fill in DataBindingUtil's default
 * component.
 */
package air.be.mobly.goapp.databinding;

import air.be.mobly.goapp.R;
import air.be.mobly.goapp.viewUtils.chart.ChartProgressBar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.gms.maps.MapView;

/**
 * Final view fields cannot be reassigned after construction; only the six fields declared without
 * final can change after that.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomLabelsMonthly;

  /**
   * btnUpgrade and btnUpgradeExpenses share the AppCompatButton type, so only their position in
   * the constructor decides which field gets which button.
   */
  @NonNull
  public final AppCompatButton btnUpgrade;

  @NonNull
  public final AppCompatButton btnUpgradeExpenses;

  @NonNull
  public final AppCompatTextView carArrowDown;

  /**
   * chart and chartOther are both ChartProgressBar, so their argument order alone decides which
   * view each field holds.
   */
  @NonNull
  public final ChartProgressBar chart;

  /**
   * A PieChart from the MPAndroidChart library, a different type from the two ChartProgressBar
   * fields.
   */
  @NonNull
  public final PieChart chartExpenses;

  @NonNull
  public final ChartProgressBar chartOther;

  @NonNull
  public final RelativeLayout containerAttention;

  /**
   * containerBlog is the only CardView; every other container field is a LinearLayout,
   * RelativeLayout or FrameLayout.
   */
  @NonNull
  public final CardView containerBlog;

  @NonNull
  public final RelativeLayout containerBlogDetails;

  @NonNull
  public final LinearLayout containerBlogTryAgain;

  @NonNull
  public final FrameLayout containerChart;

  @NonNull
  public final LinearLayout containerClassicUnpaid;

  @NonNull
  public final RelativeLayout containerCrashDetection;

  @NonNull
  public final RelativeLayout containerDetails;

  @NonNull
  public final FrameLayout containerDiagostics;

  @NonNull
  public final RelativeLayout containerExpenses;

  @NonNull
  public final FrameLayout containerExpensesFremium;

  @NonNull
  public final RelativeLayout containerExpensesType;

  @NonNull
  public final RelativeLayout containerFindCar;

  @NonNull
  public final FrameLayout containerFuel;

  @NonNull
  public final RelativeLayout containerHeader;

  @NonNull
  public final LinearLayout containerInfo;

  @NonNull
  public final RelativeLayout containerInsurance;

  @NonNull
  public final LinearLayout containerInsuranceTryAgain;

  @NonNull
  public final RelativeLayout containerInsuranceType;

  @NonNull
  public final RelativeLayout containerLastTrip;

  @NonNull
  public final RelativeLayout containerPieChart;

  @NonNull
  public final RelativeLayout containerStatistics;

  @NonNull
  public final FrameLayout containerStatisticsFremium;

  @NonNull
  public final RelativeLayout containerStatisticsInfo;

  @NonNull
  public final LinearLayout containerStatisticsNoData;

  @NonNull
  public final LinearLayout containerStatisticsTryAgain;

  @NonNull
  public final LinearLayout containerTrip;

  @NonNull
  public final LinearLayout containerTripDetails;

  @NonNull
  public final LinearLayout containerTripNoData;

  @NonNull
  public final LinearLayout containerTripTryAgain;

  @NonNull
  public final FrameLayout containerWave;

  /**
   * Despite the iv prefix, ivAttention is an AppCompatTextView, as are ivCarCrash, ivExpanses,
   * ivFindCar, ivInfoExpenses, ivInsurance, ivSettings, ivStatistics and ivTrip, so ImageView
   * setters are not available on them.
   */
  @NonNull
  public final AppCompatTextView ivAttention;

  @NonNull
  public final AppCompatTextView ivCarCrash;

  @NonNull
  public final ImageView ivChartBackground;

  @NonNull
  public final ImageView ivDiagnosticsBack;

  @NonNull
  public final AppCompatTextView ivExpanses;

  @NonNull
  public final AppCompatTextView ivFindCar;

  @NonNull
  public final ImageView ivFooter;

  // Views that FragmentHome reads; set by the Impl after the base constructor.
  public LinearLayout containerBlogTitle;
  public LinearLayout containerInsuranceEmpty;
  public RelativeLayout containerInsuranceRoot;
  public ImageView ivArticlePicture;
  public AppCompatTextView tvBlogTitleHabits;
  public AppCompatTextView tvReimbursementText;

  @NonNull
  public final ImageView ivFuelBack;

  @NonNull
  public final ImageView ivFuelFront;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final AppCompatTextView ivInfoExpenses;

  @NonNull
  public final AppCompatTextView ivInsurance;

  /**
   * ivNotification is a LinearLayout, a container rather than an image view, whatever its prefix
   * suggests.
   */
  @NonNull
  public final LinearLayout ivNotification;

  @NonNull
  public final AppCompatTextView ivSettings;

  @NonNull
  public final AppCompatTextView ivStatistics;

  @NonNull
  public final AppCompatTextView ivTrip;

  @NonNull
  public final ImageView ivWave;

  @NonNull
  public final LottieAnimationView lotieBlog;

  @NonNull
  public final LottieAnimationView lotieExpenses;

  @NonNull
  public final LottieAnimationView lotieInsurance;

  @NonNull
  public final LottieAnimationView lotieStatistics;

  @NonNull
  public final LottieAnimationView lotieTrip;

  /**
   * A Google Maps MapView only shows its map once the host forwards its lifecycle calls (onCreate,
   * onResume, onPause, onDestroy and the rest) to it; this binding only holds the reference and
   * forwards none of them.
   */
  @NonNull
  public final MapView mapViewGoogle;

  /**
   * A standard ProgressBar, which clamps its progress to the range 0 to max; max is 100 unless the
   * layout or a caller changes it.
   */
  @NonNull
  public final ProgressBar progressFuel;

  @NonNull
  public final RelativeLayout rightLabelsKm;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatTextView tvCarName;

  @NonNull
  public final AppCompatTextView tvDiagnosticsInfo;

  @NonNull
  public final AppCompatTextView tvDongleKm;

  @NonNull
  public final AppCompatTextView tvExpansesTitle;

  @NonNull
  public final AppCompatTextView tvExpansesType;

  @NonNull
  public final AppCompatTextView tvFuelInfo;

  @NonNull
  public final AppCompatTextView tvHeaderInfo;

  @NonNull
  public final AppCompatTextView tvHeaderModified;

  @NonNull
  public final AppCompatTextView tvHeaderTitle;

  @NonNull
  public final AppCompatTextView tvIconIssue;

  @NonNull
  public final AppCompatTextView tvInsuranceType;

  @NonNull
  public final AppCompatTextView tvInsuranceTypeTitle;

  @NonNull
  public final AppCompatTextView tvInvoiceDate;

  @NonNull
  public final AppCompatTextView tvInvoiceName;

  @NonNull
  public final AppCompatTextView tvInvoicePrice;

  @NonNull
  public final AppCompatTextView tvInvoiceStatus;

  @NonNull
  public final AppCompatTextView tvIssue;

  @NonNull
  public final AppCompatTextView tvIssuesNo;

  @NonNull
  public final AppCompatTextView tvKm;

  @NonNull
  public final AppCompatTextView tvKmFuelNo;

  @NonNull
  public final AppCompatTextView tvLastTripDetails;

  @NonNull
  public final AppCompatTextView tvLeftToGo;

  @NonNull
  public final AppCompatTextView tvMaxKm;

  @NonNull
  public final AppCompatTextView tvMiddleDownKm;

  @NonNull
  public final AppCompatTextView tvMiddleKm;

  @NonNull
  public final AppCompatTextView tvMiddleUpKm;

  @NonNull
  public final AppCompatTextView tvMonth;

  /**
   * tvNotificationNo is the only plain TextView; every other tv field is an AppCompatTextView, so
   * code that assumes the AppCompatTextView type must handle this one separately.
   */
  @NonNull
  public final TextView tvNotificationNo;

  @NonNull
  public final AppCompatTextView tvOutsideBeSubtitle;

  @NonNull
  public final AppCompatTextView tvOutsideBeTitle;

  @NonNull
  public final AppCompatTextView tvStatisticsDetails;

  @NonNull
  public final AppCompatTextView tvTotalCost;

  @NonNull
  public final AppCompatTextView tvTotalSum;

  @NonNull
  public final AppCompatTextView tvTripDuration;

  @NonNull
  public final AppCompatTextView tvTripKm;

  /**
   * Parameters follow the field declaration order, which is alphabetical by name, and more than
   * forty of them are AppCompatTextView. A swapped pair of same-typed arguments therefore still
   * compiles and quietly binds the wrong view, so a subclass must pass each view in exactly this
   * position. _bindingComponent is typed as Object and is handed to the parent unchanged.
   */
  public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomLabelsMonthly, AppCompatButton btnUpgrade,
      AppCompatButton btnUpgradeExpenses, AppCompatTextView carArrowDown, ChartProgressBar chart,
      PieChart chartExpenses, ChartProgressBar chartOther, RelativeLayout containerAttention,
      CardView containerBlog, RelativeLayout containerBlogDetails,
      LinearLayout containerBlogTryAgain, FrameLayout containerChart,
      LinearLayout containerClassicUnpaid, RelativeLayout containerCrashDetection,
      RelativeLayout containerDetails, FrameLayout containerDiagostics,
      RelativeLayout containerExpenses, FrameLayout containerExpensesFremium,
      RelativeLayout containerExpensesType, RelativeLayout containerFindCar, FrameLayout containerFuel,
      RelativeLayout containerHeader, LinearLayout containerInfo,
      RelativeLayout containerInsurance, LinearLayout containerInsuranceTryAgain,
      RelativeLayout containerInsuranceType, RelativeLayout containerLastTrip,
      RelativeLayout containerPieChart, RelativeLayout containerStatistics,
      FrameLayout containerStatisticsFremium, RelativeLayout containerStatisticsInfo,
      LinearLayout containerStatisticsNoData, LinearLayout containerStatisticsTryAgain,
      LinearLayout containerTrip, LinearLayout containerTripDetails,
      LinearLayout containerTripNoData, LinearLayout containerTripTryAgain,
      FrameLayout containerWave, AppCompatTextView ivAttention, AppCompatTextView ivCarCrash,
      ImageView ivChartBackground, ImageView ivDiagnosticsBack, AppCompatTextView ivExpanses,
      AppCompatTextView ivFindCar, ImageView ivFooter, ImageView ivFuelBack, ImageView ivFuelFront,
      ImageView ivHeader, AppCompatTextView ivInfoExpenses, AppCompatTextView ivInsurance,
      LinearLayout ivNotification, AppCompatTextView ivSettings, AppCompatTextView ivStatistics,
      AppCompatTextView ivTrip, ImageView ivWave, LottieAnimationView lotieBlog,
      LottieAnimationView lotieExpenses, LottieAnimationView lotieInsurance,
      LottieAnimationView lotieStatistics, LottieAnimationView lotieTrip, MapView mapViewGoogle,
      ProgressBar progressFuel, RelativeLayout rightLabelsKm, ScrollView scrollView,
      AppCompatTextView tvCarName, AppCompatTextView tvDiagnosticsInfo, AppCompatTextView tvDongleKm,
      AppCompatTextView tvExpansesTitle, AppCompatTextView tvExpansesType,
      AppCompatTextView tvFuelInfo, AppCompatTextView tvHeaderInfo,
      AppCompatTextView tvHeaderModified, AppCompatTextView tvHeaderTitle,
      AppCompatTextView tvIconIssue, AppCompatTextView tvInsuranceType,
      AppCompatTextView tvInsuranceTypeTitle, AppCompatTextView tvInvoiceDate,
      AppCompatTextView tvInvoiceName, AppCompatTextView tvInvoicePrice,
      AppCompatTextView tvInvoiceStatus, AppCompatTextView tvIssue, AppCompatTextView tvIssuesNo,
      AppCompatTextView tvKm, AppCompatTextView tvKmFuelNo, AppCompatTextView tvLastTripDetails,
      AppCompatTextView tvLeftToGo, AppCompatTextView tvMaxKm, AppCompatTextView tvMiddleDownKm,
      AppCompatTextView tvMiddleKm, AppCompatTextView tvMiddleUpKm, AppCompatTextView tvMonth,
      TextView tvNotificationNo, AppCompatTextView tvOutsideBeSubtitle,
      AppCompatTextView tvOutsideBeTitle, AppCompatTextView tvStatisticsDetails,
      AppCompatTextView tvTotalCost, AppCompatTextView tvTotalSum, AppCompatTextView tvTripDuration,
      AppCompatTextView tvTripKm) {
    // The parent constructor must run before any field is assigned; _localFieldCount sizes the
    // parent's set of observed-field listeners, and 0 means none are watched.
    super(_bindingComponent, _root, _localFieldCount);
    // Each final field is assigned exactly once, in declaration order. The six non-final fields
    // are not touched here, so they stay null until something assigns them.
    this.bottomLabelsMonthly = bottomLabelsMonthly;
    this.btnUpgrade = btnUpgrade;
    this.btnUpgradeExpenses = btnUpgradeExpenses;
    this.carArrowDown = carArrowDown;
    this.chart = chart;
    this.chartExpenses = chartExpenses;
    this.chartOther = chartOther;
    this.containerAttention = containerAttention;
    this.containerBlog = containerBlog;
    this.containerBlogDetails = containerBlogDetails;
    this.containerBlogTryAgain = containerBlogTryAgain;
    this.containerChart = containerChart;
    this.containerClassicUnpaid = containerClassicUnpaid;
    this.containerCrashDetection = containerCrashDetection;
    this.containerDetails = containerDetails;
    this.containerDiagostics = containerDiagostics;
    this.containerExpenses = containerExpenses;
    this.containerExpensesFremium = containerExpensesFremium;
    this.containerExpensesType = containerExpensesType;
    this.containerFindCar = containerFindCar;
    this.containerFuel = containerFuel;
    this.containerHeader = containerHeader;
    this.containerInfo = containerInfo;
    this.containerInsurance = containerInsurance;
    this.containerInsuranceTryAgain = containerInsuranceTryAgain;
    this.containerInsuranceType = containerInsuranceType;
    this.containerLastTrip = containerLastTrip;
    this.containerPieChart = containerPieChart;
    this.containerStatistics = containerStatistics;
    this.containerStatisticsFremium = containerStatisticsFremium;
    this.containerStatisticsInfo = containerStatisticsInfo;
    this.containerStatisticsNoData = containerStatisticsNoData;
    this.containerStatisticsTryAgain = containerStatisticsTryAgain;
    this.containerTrip = containerTrip;
    this.containerTripDetails = containerTripDetails;
    this.containerTripNoData = containerTripNoData;
    this.containerTripTryAgain = containerTripTryAgain;
    this.containerWave = containerWave;
    this.ivAttention = ivAttention;
    this.ivCarCrash = ivCarCrash;
    this.ivChartBackground = ivChartBackground;
    this.ivDiagnosticsBack = ivDiagnosticsBack;
    this.ivExpanses = ivExpanses;
    this.ivFindCar = ivFindCar;
    this.ivFooter = ivFooter;
    this.ivFuelBack = ivFuelBack;
    this.ivFuelFront = ivFuelFront;
    this.ivHeader = ivHeader;
    this.ivInfoExpenses = ivInfoExpenses;
    this.ivInsurance = ivInsurance;
    this.ivNotification = ivNotification;
    this.ivSettings = ivSettings;
    this.ivStatistics = ivStatistics;
    this.ivTrip = ivTrip;
    this.ivWave = ivWave;
    this.lotieBlog = lotieBlog;
    this.lotieExpenses = lotieExpenses;
    this.lotieInsurance = lotieInsurance;
    this.lotieStatistics = lotieStatistics;
    this.lotieTrip = lotieTrip;
    this.mapViewGoogle = mapViewGoogle;
    this.progressFuel = progressFuel;
    this.rightLabelsKm = rightLabelsKm;
    this.scrollView = scrollView;
    this.tvCarName = tvCarName;
    this.tvDiagnosticsInfo = tvDiagnosticsInfo;
    this.tvDongleKm = tvDongleKm;
    this.tvExpansesTitle = tvExpansesTitle;
    this.tvExpansesType = tvExpansesType;
    this.tvFuelInfo = tvFuelInfo;
    this.tvHeaderInfo = tvHeaderInfo;
    this.tvHeaderModified = tvHeaderModified;
    this.tvHeaderTitle = tvHeaderTitle;
    this.tvIconIssue = tvIconIssue;
    this.tvInsuranceType = tvInsuranceType;
    this.tvInsuranceTypeTitle = tvInsuranceTypeTitle;
    this.tvInvoiceDate = tvInvoiceDate;
    this.tvInvoiceName = tvInvoiceName;
    this.tvInvoicePrice = tvInvoicePrice;
    this.tvInvoiceStatus = tvInvoiceStatus;
    this.tvIssue = tvIssue;
    this.tvIssuesNo = tvIssuesNo;
    this.tvKm = tvKm;
    this.tvKmFuelNo = tvKmFuelNo;
    this.tvLastTripDetails = tvLastTripDetails;
    this.tvLeftToGo = tvLeftToGo;
    this.tvMaxKm = tvMaxKm;
    this.tvMiddleDownKm = tvMiddleDownKm;
    this.tvMiddleKm = tvMiddleKm;
    this.tvMiddleUpKm = tvMiddleUpKm;
    this.tvMonth = tvMonth;
    this.tvNotificationNo = tvNotificationNo;
    this.tvOutsideBeSubtitle = tvOutsideBeSubtitle;
    this.tvOutsideBeTitle = tvOutsideBeTitle;
    this.tvStatisticsDetails = tvStatisticsDetails;
    this.tvTotalCost = tvTotalCost;
    this.tvTotalSum = tvTotalSum;
    this.tvTripDuration = tvTripDuration;
    this.tvTripKm = tvTripKm;
  }

  /**
   * Uses DataBindingUtil's default component. root supplies layout parameters for the inflated
   * tree, and when attachToRoot is true the tree is also added to root.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_home and returns the binding made for it; the
    // result is typed FragmentHomeBinding through the type argument, which holds only because the
    // layout id is fixed to fragment_home.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the layout_ attributes on the root are ignored and the tree is
   * attached nowhere; the caller must add the root view to a hierarchy.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the one-argument form, but with an explicit component; the null parent and the false
   * attach flag are fixed.
   */
  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from fragment_home, using the default component,
   * instead of inflating a new one.
   */
  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The parent's bind finds the binding by the fragment_home layout id, so the view must be the
    // root of that layout; the result is then cast to this type.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
