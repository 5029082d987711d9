/*
 * Holds typed references to the fifteen views with ids in activity_export_expenses. They are a
 * next button, category and period inputs wrapped in TextInputLayouts, from and till inputs, date
 * and fields containers, an image, two no-trips panels and three text views. The fields are final
 * and set once by the constructor. Whatever constructs this binding must pass the views in the
 * parameter order below.
 */
package air.be.mobly.goapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for activity_export_expenses: one final field per view with an id, set by the Impl.
 */
public abstract class ActivityExportExpensesBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnNext;
    /**
     * containerCategories and containerPeriod are TextInputLayouts, distinct from the edit texts
     * etCategories and etPeriod; reading or setting text needs the edit text field, not the
     * layout.
     */
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout containerCategories;
    @NonNull
    public final android.widget.LinearLayout containerDate;
    /**
     * containerFields is the only RelativeLayout here; the other containers are LinearLayouts or
     * TextInputLayouts.
     */
    @NonNull
    public final android.widget.RelativeLayout containerFields;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout containerPeriod;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText etCategories;
    /**
     * etFrom and etTill have the same type as etCategories and etPeriod, so none of the four may
     * be swapped in the constructor call.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText etFrom;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText etPeriod;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText etTill;
    @NonNull
    public final android.widget.ImageView ivDongleWave;
    /**
     * noTripsWithCategory and noTripsWithPeriod are both LinearLayouts; only their position in the
     * argument list tells them apart.
     */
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
     * Takes fifteen views in alphabetical field order. Four edit texts, three text views and three
     * LinearLayouts each share a type, so a reordered argument still compiles and lands in the
     * wrong field.
     */
    protected ActivityExportExpensesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton btnNext
        , com.google.android.material.textfield.TextInputLayout containerCategories
        , android.widget.LinearLayout containerDate
        , android.widget.RelativeLayout containerFields
        , com.google.android.material.textfield.TextInputLayout containerPeriod
        , androidx.appcompat.widget.AppCompatEditText etCategories
        , androidx.appcompat.widget.AppCompatEditText etFrom
        , androidx.appcompat.widget.AppCompatEditText etPeriod
        , androidx.appcompat.widget.AppCompatEditText etTill
        , android.widget.ImageView ivDongleWave
        , android.widget.LinearLayout noTripsWithCategory
        , android.widget.LinearLayout noTripsWithPeriod
        , androidx.appcompat.widget.AppCompatTextView tvNoTripsPeriod
        , androidx.appcompat.widget.AppCompatTextView tvTitle
        , androidx.appcompat.widget.AppCompatTextView tvTitleInfo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNext = btnNext;
        this.containerCategories = containerCategories;
        this.containerDate = containerDate;
        this.containerFields = containerFields;
        this.containerPeriod = containerPeriod;
        this.etCategories = etCategories;
        this.etFrom = etFrom;
        this.etPeriod = etPeriod;
        this.etTill = etTill;
        this.ivDongleWave = ivDongleWave;
        this.noTripsWithCategory = noTripsWithCategory;
        this.noTripsWithPeriod = noTripsWithPeriod;
        this.tvNoTripsPeriod = tvNoTripsPeriod;
        this.tvTitle = tvTitle;
        this.tvTitleInfo = tvTitleInfo;
    }
}
