/*
 * Typed holder for the fragment_assistance layout: twenty-nine final view fields plus static
 * factories that either inflate that layout or attach to a view already inflated from it. Each
 * factory without a component argument fetches DataBindingUtil's default component and delegates
 * to the matching deprecated overload. That overload calls the ViewDataBinding helper with
 * R.layout.fragment_assistance and casts the result to this type. The constructor only stores the
 * views it receives. A subclass must pass them in exactly this parameter order, since many share a
 * type and a swap would compile yet wire the wrong view.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class FragmentAssistanceBinding extends ViewDataBinding {
  /**
   * Public, final and annotated non-null, so callers read any view directly instead of calling
   * findViewById; none of the fields change after construction.
   */
  @NonNull
  public final FrameLayout assistanceFragment;

  @NonNull
  public final LinearLayout containerAbroadInsurances;

  @NonNull
  public final RelativeLayout containerGlobalAssistance;

  @NonNull
  public final RelativeLayout containerHelpAsssistance;

  @NonNull
  public final FrameLayout containerImageHeader;

  @NonNull
  public final RelativeLayout containerOutsideBe;

  @NonNull
  public final RelativeLayout containerProductAccident;

  @NonNull
  public final RelativeLayout containerProductOutsideBE;

  @NonNull
  public final LinearLayout containerProducts;

  /**
   * Declared as AppCompatTextView, like every other iv-prefixed field here except
   * ivArrowInsurances and ivAssistanceCar, which are ImageView.
   */
  @NonNull
  public final AppCompatTextView ivAccident;

  @NonNull
  public final ImageView ivArrowInsurances;

  @NonNull
  public final ImageView ivAssistanceCar;

  @NonNull
  public final AppCompatTextView ivGlobalAssistance;

  @NonNull
  public final AppCompatTextView ivHelpAssistance;

  @NonNull
  public final AppCompatTextView ivOutside;

  @NonNull
  public final AppCompatTextView ivOutsideBe;

  @NonNull
  public final AppCompatTextView ivTitle;

  @NonNull
  public final RecyclerView rvInsurances;

  @NonNull
  public final RecyclerView rvProducts;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final AppCompatTextView tvGlobalPolicyNumber;

  @NonNull
  public final AppCompatTextView tvGlobalValidity;

  @NonNull
  public final AppCompatTextView tvHelpInfo;

  @NonNull
  public final AppCompatTextView tvInsuranceQuoteTitle;

  @NonNull
  public final AppCompatTextView tvNewPrice;

  @NonNull
  public final AppCompatTextView tvOutsideBeSubtitle;

  @NonNull
  public final AppCompatTextView tvOutsideBeTitle;

  @NonNull
  public final AppCompatTextView tvOutsideContract;

  /**
   * Parameters follow the field order. _localFieldCount tells ViewDataBinding how many observable
   * slots to reserve, and FragmentAssistanceBindingImpl passes 0.
   */
  public FragmentAssistanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout assistanceFragment, LinearLayout containerAbroadInsurances,
      RelativeLayout containerGlobalAssistance, RelativeLayout containerHelpAsssistance,
      FrameLayout containerImageHeader, RelativeLayout containerOutsideBe,
      RelativeLayout containerProductAccident, RelativeLayout containerProductOutsideBE,
      LinearLayout containerProducts, AppCompatTextView ivAccident, ImageView ivArrowInsurances,
      ImageView ivAssistanceCar, AppCompatTextView ivGlobalAssistance,
      AppCompatTextView ivHelpAssistance, AppCompatTextView ivOutside,
      AppCompatTextView ivOutsideBe, AppCompatTextView ivTitle, RecyclerView rvInsurances,
      RecyclerView rvProducts, ScrollView scrollView, SwipeRefreshLayout swipe,
      AppCompatTextView tvGlobalPolicyNumber, AppCompatTextView tvGlobalValidity,
      AppCompatTextView tvHelpInfo, AppCompatTextView tvInsuranceQuoteTitle,
      AppCompatTextView tvNewPrice, AppCompatTextView tvOutsideBeSubtitle,
      AppCompatTextView tvOutsideBeTitle, AppCompatTextView tvOutsideContract) {
    // Java requires the superclass to be set up before any field is assigned; the assignments that
    // follow only copy references.
    super(_bindingComponent, _root, _localFieldCount);
    this.assistanceFragment = assistanceFragment;
    this.containerAbroadInsurances = containerAbroadInsurances;
    this.containerGlobalAssistance = containerGlobalAssistance;
    this.containerHelpAsssistance = containerHelpAsssistance;
    this.containerImageHeader = containerImageHeader;
    this.containerOutsideBe = containerOutsideBe;
    this.containerProductAccident = containerProductAccident;
    this.containerProductOutsideBE = containerProductOutsideBE;
    this.containerProducts = containerProducts;
    this.ivAccident = ivAccident;
    this.ivArrowInsurances = ivArrowInsurances;
    this.ivAssistanceCar = ivAssistanceCar;
    this.ivGlobalAssistance = ivGlobalAssistance;
    this.ivHelpAssistance = ivHelpAssistance;
    this.ivOutside = ivOutside;
    this.ivOutsideBe = ivOutsideBe;
    this.ivTitle = ivTitle;
    this.rvInsurances = rvInsurances;
    this.rvProducts = rvProducts;
    this.scrollView = scrollView;
    this.swipe = swipe;
    this.tvGlobalPolicyNumber = tvGlobalPolicyNumber;
    this.tvGlobalValidity = tvGlobalValidity;
    this.tvHelpInfo = tvHelpInfo;
    this.tvInsuranceQuoteTitle = tvInsuranceQuoteTitle;
    this.tvNewPrice = tvNewPrice;
    this.tvOutsideBeSubtitle = tvOutsideBeSubtitle;
    this.tvOutsideBeTitle = tvOutsideBeTitle;
    this.tvOutsideContract = tvOutsideContract;
  }

  /**
   * Attaches to a view tree already inflated from fragment_assistance instead of inflating a new
   * one.
   */
  public static FragmentAssistanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAssistanceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to ViewDataBinding's static bind with this layout's id; the result is cast, so it
    // has to be an instance of this class or the cast throws.
    return (FragmentAssistanceBinding)bind(component, view, R.layout.fragment_assistance);
  }

  @NonNull
  public static FragmentAssistanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root, and the returned binding still
    // wraps the layout's own views rather than root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAssistanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root view gets no parent layout
    // parameters until it is added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAssistanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentAssistanceBinding)inflateInternal(inflater, R.layout.fragment_assistance, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentAssistanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, the same choice the single-argument inflate makes.
    return (FragmentAssistanceBinding)inflateInternal(inflater, R.layout.fragment_assistance, null, false, component);
  }
}
