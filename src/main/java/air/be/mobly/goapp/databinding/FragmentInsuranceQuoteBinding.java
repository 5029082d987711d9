/*
 * Holds typed references to the views of the fragment_insurance_quote layout and offers the same
 * inflate and bind entry points as the other bindings, all tied to
 * R.layout.fragment_insurance_quote. The short overloads add the library's default component and
 * forward to the deprecated ones, which call ViewDataBinding and cast the result. The constructor
 * takes the views in the alphabetical order of the field names and stores each in a final field,
 * so the set of views cannot change after construction.
 */
package air.be.mobly.goapp.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract; the library supplies the concrete subclass that finds these views in the inflated tree
 * and passes them to the constructor.
 */
public abstract class FragmentInsuranceQuoteBinding extends ViewDataBinding {

    // views
    @NonNull
    public final air.be.mobly.goapp.viewUtils.chart.ChartProgressBar chart;
    @NonNull
    public final android.widget.RelativeLayout containerCar;
    @NonNull
    public final android.widget.RelativeLayout containerGraph;
    @NonNull
    public final android.widget.RelativeLayout containerHeader;
    @NonNull
    public final android.widget.RelativeLayout containerHelpAsssistance;
    @NonNull
    public final android.widget.LinearLayout containerInfo;
    @NonNull
    public final android.widget.FrameLayout containerInvoiceStatus;
    @NonNull
    public final android.widget.FrameLayout containerInvoices;
    @NonNull
    public final android.widget.RelativeLayout containerPolicyDetails;
    @NonNull
    public final android.widget.ImageView ivGreyWave;
    /**
     * This is an AppCompatTextView, like ivHelpAssistance, ivInfoIcon and ivTitle. Of the fields
     * starting with iv, only ivGreyWave and ivInsuranceQuote are ImageViews, so code that treats
     * these fields as images must use those two.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView ivHelp;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView ivHelpAssistance;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView ivInfoIcon;
    @NonNull
    public final android.widget.ImageView ivInsuranceQuote;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView ivTitle;
    /**
     * A RecyclerView shows no rows until the caller gives it an adapter and a layout manager;
     * nothing here sets either.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recycler;
    /**
     * The caller must supply a refresh listener and turn the spinner off with
     * setRefreshing(false); this class sets neither.
     */
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipe;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleInvoice;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvCurrentStatus;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvDongleKm;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvHelpInfo;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvInfoSubtitle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvInfoTitle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvInsuranceQuoteTitle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvKm;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvMaxKm;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvMiddleDownKm;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvMiddleKm;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvMiddleUpKm;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvMonth;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvPriceFormula;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTotalSum;

    /**
     * Parameters follow the alphabetical order of the field names. Long runs share one type, such
     * as the AppCompatTextView arguments from tvCurrentStatus to tvTotalSum, so passing two of
     * them in swapped order compiles but binds the wrong views.
     */
    public FragmentInsuranceQuoteBinding(Object bindingComponent, View root, int localFieldCount
        , air.be.mobly.goapp.viewUtils.chart.ChartProgressBar chart
        , android.widget.RelativeLayout containerCar
        , android.widget.RelativeLayout containerGraph
        , android.widget.RelativeLayout containerHeader
        , android.widget.RelativeLayout containerHelpAsssistance
        , android.widget.LinearLayout containerInfo
        , android.widget.FrameLayout containerInvoiceStatus
        , android.widget.FrameLayout containerInvoices
        , android.widget.RelativeLayout containerPolicyDetails
        , android.widget.ImageView ivGreyWave
        , androidx.appcompat.widget.AppCompatTextView ivHelp
        , androidx.appcompat.widget.AppCompatTextView ivHelpAssistance
        , androidx.appcompat.widget.AppCompatTextView ivInfoIcon
        , android.widget.ImageView ivInsuranceQuote
        , androidx.appcompat.widget.AppCompatTextView ivTitle
        , androidx.recyclerview.widget.RecyclerView recycler
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipe
        , androidx.appcompat.widget.AppCompatTextView titleInvoice
        , androidx.appcompat.widget.AppCompatTextView tvCurrentStatus
        , androidx.appcompat.widget.AppCompatTextView tvDongleKm
        , androidx.appcompat.widget.AppCompatTextView tvHelpInfo
        , androidx.appcompat.widget.AppCompatTextView tvInfoSubtitle
        , androidx.appcompat.widget.AppCompatTextView tvInfoTitle
        , androidx.appcompat.widget.AppCompatTextView tvInsuranceQuoteTitle
        , androidx.appcompat.widget.AppCompatTextView tvKm
        , androidx.appcompat.widget.AppCompatTextView tvMaxKm
        , androidx.appcompat.widget.AppCompatTextView tvMiddleDownKm
        , androidx.appcompat.widget.AppCompatTextView tvMiddleKm
        , androidx.appcompat.widget.AppCompatTextView tvMiddleUpKm
        , androidx.appcompat.widget.AppCompatTextView tvMonth
        , androidx.appcompat.widget.AppCompatTextView tvPriceFormula
        , androidx.appcompat.widget.AppCompatTextView tvTotalSum
    ) {
        // localFieldCount goes to ViewDataBinding, which sizes its table of observed fields from
        // it. The assignments after it only copy the arguments.
        super(bindingComponent, root, localFieldCount);
        this.chart = chart;
        this.containerCar = containerCar;
        this.containerGraph = containerGraph;
        this.containerHeader = containerHeader;
        this.containerHelpAsssistance = containerHelpAsssistance;
        this.containerInfo = containerInfo;
        this.containerInvoiceStatus = containerInvoiceStatus;
        this.containerInvoices = containerInvoices;
        this.containerPolicyDetails = containerPolicyDetails;
        this.ivGreyWave = ivGreyWave;
        this.ivHelp = ivHelp;
        this.ivHelpAssistance = ivHelpAssistance;
        this.ivInfoIcon = ivInfoIcon;
        this.ivInsuranceQuote = ivInsuranceQuote;
        this.ivTitle = ivTitle;
        this.recycler = recycler;
        this.swipe = swipe;
        this.titleInvoice = titleInvoice;
        this.tvCurrentStatus = tvCurrentStatus;
        this.tvDongleKm = tvDongleKm;
        this.tvHelpInfo = tvHelpInfo;
        this.tvInfoSubtitle = tvInfoSubtitle;
        this.tvInfoTitle = tvInfoTitle;
        this.tvInsuranceQuoteTitle = tvInsuranceQuoteTitle;
        this.tvKm = tvKm;
        this.tvMaxKm = tvMaxKm;
        this.tvMiddleDownKm = tvMiddleDownKm;
        this.tvMiddleKm = tvMiddleKm;
        this.tvMiddleUpKm = tvMiddleUpKm;
        this.tvMonth = tvMonth;
        this.tvPriceFormula = tvPriceFormula;
        this.tvTotalSum = tvTotalSum;
    }

    @NonNull
    public static FragmentInsuranceQuoteBinding inflate(@NonNull LayoutInflater inflater) {
        // Adds the default component from DataBindingUtil, which is null unless the app has set
        // one, and forwards to the two-argument overload.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentInsuranceQuoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and attachToRoot false: the root is created detached and without parent
        // layout params.
        return (FragmentInsuranceQuoteBinding)androidx.databinding.ViewDataBinding.<FragmentInsuranceQuoteBinding>inflateInternal(inflater, air.be.mobly.goapp.R.layout.fragment_insurance_quote, null, false, component);
    }

    /**
     * For a view already inflated from fragment_insurance_quote; the view passed in must be that
     * layout's root.
     */
    public static FragmentInsuranceQuoteBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentInsuranceQuoteBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts whatever the library returns for this layout id, so the view's layout must match
        // it.
        return (FragmentInsuranceQuoteBinding)androidx.databinding.ViewDataBinding.bind(component, view, air.be.mobly.goapp.R.layout.fragment_insurance_quote);
    }
    @NonNull
    public static FragmentInsuranceQuoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Adds the default component and forwards. With attachToRoot true, the inflated view is
        // added to root as a child.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentInsuranceQuoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Same call as the two-argument overload, but root and attachToRoot are passed through, so
        // the parent can supply layout params.
        return (FragmentInsuranceQuoteBinding)androidx.databinding.ViewDataBinding.<FragmentInsuranceQuoteBinding>inflateInternal(inflater, air.be.mobly.goapp.R.layout.fragment_insurance_quote, root, attachToRoot, component);
    }
}
