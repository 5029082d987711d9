/*
 * Exposes six SwitchCompat toggles from this layout: one for all notifications and five for trips,
 * diagnostics, lez, profile and news. The subclass looks them up and passes them in once. Reading
 * or changing their checked state is left to callers.
 */
package air.be.mobly.goapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for activity_notification_settings: one final field per view with an id, set by the Impl.
 */
public abstract class ActivityNotificationSettingsBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat swAllowAllNotif;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat swAllowDiagnosticsNotif;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat swAllowLezNotif;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat swAllowNewsNotif;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat swAllowProfileNotif;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat swAllowTripsNotif;

    /**
     * Switches arrive in alphabetical field-name order. So swAllowTripsNotif comes last here,
     * though the subclass takes it from slot 2.
     */
    protected ActivityNotificationSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.SwitchCompat swAllowAllNotif
        , androidx.appcompat.widget.SwitchCompat swAllowDiagnosticsNotif
        , androidx.appcompat.widget.SwitchCompat swAllowLezNotif
        , androidx.appcompat.widget.SwitchCompat swAllowNewsNotif
        , androidx.appcompat.widget.SwitchCompat swAllowProfileNotif
        , androidx.appcompat.widget.SwitchCompat swAllowTripsNotif) {
        // The subclass passes 0 tracked fields, because none of the switches is observed by this
        // binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.swAllowAllNotif = swAllowAllNotif;
        this.swAllowDiagnosticsNotif = swAllowDiagnosticsNotif;
        this.swAllowLezNotif = swAllowLezNotif;
        this.swAllowNewsNotif = swAllowNewsNotif;
        this.swAllowProfileNotif = swAllowProfileNotif;
        this.swAllowTripsNotif = swAllowTripsNotif;
    }
}
