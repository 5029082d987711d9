/*
 * Holds typed references to the fifteen views of the settings layout, seven RelativeLayout
 * containers and eight AppCompatTextView items, and offers static bind and inflate entry points.
 * The overloads without a component fill in DataBindingUtil's default component and pass on to the
 * deprecated overloads. Those call the base class with R.layout.activity_settings and cast the
 * returned binding to this type. A concrete subclass builds the binding and passes each view to
 * the constructor, which stores it in a final field of the same name.
 */
package air.be.mobly.goapp.databinding;

import air.be.mobly.goapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySettingsBinding extends ViewDataBinding {

    /**
     * Every container field is a RelativeLayout, set once in the constructor and never reassigned.
     */
    @NonNull
    public final RelativeLayout containerAccountSettings;

    @NonNull
    public final RelativeLayout containerCarDongle;

    @NonNull
    public final RelativeLayout containerContactUs;

    @NonNull
    public final RelativeLayout containerCrashSettings;

    @NonNull
    public final RelativeLayout containerLogOut;

    @NonNull
    public final RelativeLayout containerNotifications;

    @NonNull
    public final RelativeLayout containerPersonalInfo;

    /**
     * Although these names start with iv, the fields are typed AppCompatTextView, so they must be
     * used as text views.
     */
    @NonNull
    public final AppCompatTextView ivAccountSettings;

    @NonNull
    public final AppCompatTextView ivCarDongle;

    @NonNull
    public final AppCompatTextView ivContactUs;

    @NonNull
    public final AppCompatTextView ivCrashSettings;

    @NonNull
    public final AppCompatTextView ivLogOut;

    @NonNull
    public final AppCompatTextView ivNotif;

    @NonNull
    public final AppCompatTextView ivPersonalInfo;

    /**
     * tvCarDongle is the only field of this group without the iv prefix, but it has the same
     * AppCompatTextView type as the others.
     */
    @NonNull
    public final AppCompatTextView tvCarDongle;

    /**
     * Parameters come alphabetically by field name: the seven containers first, then the eight
     * text views. The subclass must pass its array entries in exactly this order, because a swap
     * between two views of the same type would compile but put the wrong view in a field.
     */
    public ActivitySettingsBinding(Object _bindingComponent,
                                   View _root, int _localFieldCount,
                                   RelativeLayout containerAccountSettings,
                                   RelativeLayout containerCarDongle,
                                   RelativeLayout containerContactUs,
                                   RelativeLayout containerCrashSettings,
                                   RelativeLayout containerLogOut,
                                   RelativeLayout containerNotifications,
                                   RelativeLayout containerPersonalInfo,
                                   AppCompatTextView ivAccountSettings,
                                   AppCompatTextView ivCarDongle,
                                   AppCompatTextView ivContactUs,
                                   AppCompatTextView ivCrashSettings,
                                   AppCompatTextView ivLogOut,
                                   AppCompatTextView ivNotif,
                                   AppCompatTextView ivPersonalInfo,
                                   AppCompatTextView tvCarDongle) {
        // The base class gets the component, root and observed-field count before any view field
        // is assigned.
        super(_bindingComponent, _root, _localFieldCount);

        this.containerAccountSettings = containerAccountSettings;
        this.containerCarDongle = containerCarDongle;
        this.containerContactUs = containerContactUs;
        this.containerCrashSettings = containerCrashSettings;
        this.containerLogOut = containerLogOut;
        this.containerNotifications = containerNotifications;
        this.containerPersonalInfo = containerPersonalInfo;
        this.ivAccountSettings = ivAccountSettings;
        this.ivCarDongle = ivCarDongle;
        this.ivContactUs = ivContactUs;
        this.ivCrashSettings = ivCrashSettings;
        this.ivLogOut = ivLogOut;
        this.ivNotif = ivNotif;
        this.ivPersonalInfo = ivPersonalInfo;
        this.tvCarDongle = tvCarDongle;
    }

    //region Static Methods
    public static ActivitySettingsBinding bind(@NonNull View view) {
        // Needs a view inflated from activity_settings, since the lookup is done for that layout
        // id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach, so the caller must add the returned root to
        // a view hierarchy.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent) {
        // The root takes layout parameters from container if one is given, and is added to it only
        // when attachToParent is true.
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySettingsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds because the base class creates the binding class registered for this
        // layout id.
        return (ActivitySettingsBinding) bind(component, view, R.layout.activity_settings);
    }

    @Deprecated
    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // null container and false attach make this the same as the parentless case of the
        // container overload.
        return (ActivitySettingsBinding) inflateInternal(inflater, R.layout.activity_settings, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ActivitySettingsBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent, @Nullable Object component) {
        // Every inflate path ends in inflateInternal with the same layout id and differs only in
        // how the parent is handled.
        return (ActivitySettingsBinding) inflateInternal(inflater, R.layout.activity_settings, container, attachToParent, component);
    }
    //endregion

}
