/*
 * Holds typed references to the views of the register-done layout and offers static entry points
 * that either bind a view that is already inflated or inflate the layout and then bind it. The
 * public bind and inflate overloads fill in DataBindingUtil's default binding component and hand
 * off to the deprecated overloads. Those call the base class with R.layout.activity_register_done
 * and cast the binding it returns to this type. A concrete subclass supplies the five views
 * through the constructor, which stores each one in a final field.
 */
package air.be.mobly.goapp.databinding;

import air.be.mobly.goapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityRegisterDoneBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton btnLetsgo;

    @NonNull
    public final View center;

    @NonNull
    public final LinearLayout containerButton;

    @NonNull
    public final ImageView ivWave;

    @NonNull
    public final ImageView smile;

    /**
     * The base constructor receives the component, the root view and the count of observed fields
     * first; the five views are then stored unchanged in the fields of the same name.
     */
    public ActivityRegisterDoneBinding(Object _bindingComponent,
                                       View _root, int _localFieldCount,
                                       AppCompatButton btnLetsgo,
                                       View center,
                                       LinearLayout containerButton,
                                       ImageView ivWave,
                                       ImageView smile) {
        super(_bindingComponent, _root, _localFieldCount);

        this.btnLetsgo = btnLetsgo;
        this.center = center;
        this.containerButton = containerButton;
        this.ivWave = ivWave;
        this.smile = smile;
    }

    //region Static Methods
    public static ActivityRegisterDoneBinding bind(@NonNull View view) {
        // Works only on a view inflated from activity_register_done, because the deprecated
        // overload looks up the binding for that layout id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRegisterDoneBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no container and no attach, so the root gets no
        // layout parameters from a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRegisterDoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent) {
        // When container is given, the inflated root takes its layout parameters from it, and it
        // is added to container only if attachToParent is true.
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRegisterDoneBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds because the base class builds the binding class registered for this
        // layout id.
        return (ActivityRegisterDoneBinding) bind(component, view, R.layout.activity_register_done);
    }

    @Deprecated
    @NonNull
    public static ActivityRegisterDoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityRegisterDoneBinding) inflateInternal(inflater, R.layout.activity_register_done, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ActivityRegisterDoneBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent, @Nullable Object component) {
        // Every inflate path ends here or in the two-argument variant above, both passing the same
        // layout id.
        return (ActivityRegisterDoneBinding) inflateInternal(inflater, R.layout.activity_register_done, container, attachToParent, component);
    }
    //endregion

}
