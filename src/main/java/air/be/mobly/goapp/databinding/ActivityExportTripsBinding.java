/*
 * Holds typed references to the seventeen views of the export-trips screen and offers the entry
 * points that create such a holder, either by inflating R.layout.activity_export_trips or by
 * wrapping a view that is already inflated. The two non-deprecated inflate overloads and the
 * one-argument bind fill in DataBindingUtil's default component. They then delegate to the
 * deprecated overloads, which call into ViewDataBinding with this layout id. The constructor only
 * stores the views it is given; finding them in the view tree is left to the concrete subclass.
 * The fields are final, so the set of views is fixed once the binding exists.
 */
package air.be.mobly.goapp.databinding;

import air.be.mobly.goapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityExportTripsBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnNext;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout containerCategories;
    @NonNull
    public final android.widget.LinearLayout containerDate;
    @NonNull
    public final android.widget.RelativeLayout containerFields;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout containerPeriod;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout containerType;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText etCategories;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText etFrom;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText etPeriod;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText etTill;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText etType;
    @NonNull
    public final android.widget.ImageView ivDongleWave;
    @NonNull
    public final android.widget.LinearLayout noTripsWithCategory;
    @NonNull
    public final android.widget.LinearLayout noTripsWithPeriod;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvNoTripsPeriod;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTitle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTitleInfo;
    /**
     * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks;
     * ActivityExportTripsBindingImpl passes 0. The views after it must arrive in exactly this
     * order, since each one is stored into the field of the same name.
     */
    public ActivityExportTripsBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,androidx.appcompat.widget.AppCompatButton btnNext, com.google.android.material.textfield.TextInputLayout containerCategories,
            android.widget.LinearLayout containerDate, android.widget.RelativeLayout containerFields,
            com.google.android.material.textfield.TextInputLayout containerPeriod,
            com.google.android.material.textfield.TextInputLayout containerType,
            androidx.appcompat.widget.AppCompatEditText etCategories,
            androidx.appcompat.widget.AppCompatEditText etFrom,
            androidx.appcompat.widget.AppCompatEditText etPeriod,
            androidx.appcompat.widget.AppCompatEditText etTill,
            androidx.appcompat.widget.AppCompatEditText etType,
            android.widget.ImageView ivDongleWave, android.widget.LinearLayout noTripsWithCategory,
            android.widget.LinearLayout noTripsWithPeriod,
            androidx.appcompat.widget.AppCompatTextView tvNoTripsPeriod,
            androidx.appcompat.widget.AppCompatTextView tvTitle,
            androidx.appcompat.widget.AppCompatTextView tvTitleInfo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNext = btnNext;
        this.containerCategories = containerCategories;
        this.containerDate = containerDate;
        this.containerFields = containerFields;
        this.containerPeriod = containerPeriod;
        this.containerType = containerType;
        this.etCategories = etCategories;
        this.etFrom = etFrom;
        this.etPeriod = etPeriod;
        this.etTill = etTill;
        this.etType = etType;
        this.ivDongleWave = ivDongleWave;
        this.noTripsWithCategory = noTripsWithCategory;
        this.noTripsWithPeriod = noTripsWithPeriod;
        this.tvNoTripsPeriod = tvNoTripsPeriod;
        this.tvTitle = tvTitle;
        this.tvTitleInfo = tvTitleInfo;
    }
    @NonNull
    public static ActivityExportTripsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A null root is allowed. With attachToRoot false, the root only supplies layout
        // parameters and the new view is returned unattached.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityExportTripsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the layout's root parameters are not resolved against any
        // container and the view is not attached.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityExportTripsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component is typed as Object here and handed on to ViewDataBinding, which inflates
        // the layout and creates the matching binding for it.
        return ViewDataBinding.<ActivityExportTripsBinding>inflateInternal(inflater, R.layout.activity_export_trips, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ActivityExportTripsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityExportTripsBinding>inflateInternal(inflater, R.layout.activity_export_trips, null, false, component);
    }
    /**
     * Wraps a view that was already inflated from activity_export_trips, using the default
     * component.
     */
    public static ActivityExportTripsBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityExportTripsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having come from activity_export_trips, the layout id passed
        // along with it.
        return (ActivityExportTripsBinding)bind(component, view, R.layout.activity_export_trips);
    }
}
