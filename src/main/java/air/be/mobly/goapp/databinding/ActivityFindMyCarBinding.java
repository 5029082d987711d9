/*
 * Holds the four views of R.layout.activity_find_my_car: a navigate button, a frame, a Google Maps
 * MapView and a text view named tvLastCheck. The inflate and bind overloads without a component
 * use DataBindingUtil's default component and delegate to the deprecated ones, which pass this
 * layout id to ViewDataBinding. The constructor just stores the views it is handed.
 */
package air.be.mobly.goapp.databinding;

import air.be.mobly.goapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityFindMyCarBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnNavigate;
    @NonNull
    public final android.widget.FrameLayout contentFrame;
    /**
     * A MapView shows a map drawn by Google Play services. Whoever uses this binding has to
     * forward the activity's lifecycle calls to it, because nothing here does so.
     */
    @NonNull
    public final com.google.android.gms.maps.MapView mapViewGoogle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvLastCheck;
    public ActivityFindMyCarBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,androidx.appcompat.widget.AppCompatButton btnNavigate, android.widget.FrameLayout contentFrame,
            com.google.android.gms.maps.MapView mapViewGoogle,
            androidx.appcompat.widget.AppCompatTextView tvLastCheck) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNavigate = btnNavigate;
        this.contentFrame = contentFrame;
        this.mapViewGoogle = mapViewGoogle;
        this.tvLastCheck = tvLastCheck;
    }
    @NonNull
    public static ActivityFindMyCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFindMyCarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityFindMyCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Hands the layout id, optional parent and component to ViewDataBinding, which inflates
        // the layout and returns the binding created for it.
        return ViewDataBinding.<ActivityFindMyCarBinding>inflateInternal(inflater, R.layout.activity_find_my_car, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ActivityFindMyCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityFindMyCarBinding>inflateInternal(inflater, R.layout.activity_find_my_car, null, false, component);
    }
    public static ActivityFindMyCarBinding bind(@NonNull View view) {
        // Wraps a view already inflated from activity_find_my_car.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityFindMyCarBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityFindMyCarBinding)bind(component, view, R.layout.activity_find_my_car);
    }
}
