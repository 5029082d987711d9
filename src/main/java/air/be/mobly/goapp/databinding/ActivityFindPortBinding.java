/*
 * Holds the ten views of R.layout.activity_find_port: three edit texts named for car brand, model
 * and year, a search button, two containers, two image views and two text views. The
 * non-deprecated inflate overloads and the single-argument bind supply DataBindingUtil's default
 * component. They delegate to the deprecated overloads, which pass this layout id to
 * ViewDataBinding. The constructor only assigns the views it receives, in parameter order, to
 * final fields.
 */
package air.be.mobly.goapp.databinding;

import air.be.mobly.goapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityFindPortBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnSearch;
    @NonNull
    public final android.widget.LinearLayout containerContent;
    @NonNull
    public final android.widget.LinearLayout containerOdbImages;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText etCarBrand;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText etCarModel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText etYear;
    @NonNull
    public final android.widget.ImageView ivOdbLocationOne;
    @NonNull
    public final android.widget.ImageView ivOdbLocationTwo;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvCantFind;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvOdbLocation;
    /**
     * The caller must pass the views in this parameter order, and each one is stored unchanged.
     * _localFieldCount goes to ViewDataBinding as the number of observable fields tracked.
     */
    public ActivityFindPortBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,androidx.appcompat.widget.AppCompatButton btnSearch, android.widget.LinearLayout containerContent,
            android.widget.LinearLayout containerOdbImages,
            androidx.appcompat.widget.AppCompatEditText etCarBrand,
            androidx.appcompat.widget.AppCompatEditText etCarModel,
            androidx.appcompat.widget.AppCompatEditText etYear,
            android.widget.ImageView ivOdbLocationOne, android.widget.ImageView ivOdbLocationTwo,
            androidx.appcompat.widget.AppCompatTextView tvCantFind,
            androidx.appcompat.widget.AppCompatTextView tvOdbLocation) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSearch = btnSearch;
        this.containerContent = containerContent;
        this.containerOdbImages = containerOdbImages;
        this.etCarBrand = etCarBrand;
        this.etCarModel = etCarModel;
        this.etYear = etYear;
        this.ivOdbLocationOne = ivOdbLocationOne;
        this.ivOdbLocationTwo = ivOdbLocationTwo;
        this.tvCantFind = tvCantFind;
        this.tvOdbLocation = tvOdbLocation;
    }
    @NonNull
    public static ActivityFindPortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing attachToRoot true adds the inflated view to root; false uses root only for
        // layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFindPortBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityFindPortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityFindPortBinding>inflateInternal(inflater, R.layout.activity_find_port, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ActivityFindPortBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and attachToRoot false return the inflated tree unattached.
        return ViewDataBinding.<ActivityFindPortBinding>inflateInternal(inflater, R.layout.activity_find_port, null, false, component);
    }
    public static ActivityFindPortBinding bind(@NonNull View view) {
        // Binds a view that already exists instead of inflating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityFindPortBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells ViewDataBinding which binding to build, and the result is cast to
        // this type.
        return (ActivityFindPortBinding)bind(component, view, R.layout.activity_find_port);
    }
}
