/*
 * Gives typed access to the activity_crash_detection_settings views: a switch, a button, a
 * RecyclerView and three LinearLayout containers. ActivityCrashDetectionSettingsBindingImpl finds
 * them in the inflated tree and passes them in once. The fields are final, so they keep pointing
 * at the same views.
 */
package air.be.mobly.goapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for activity_crash_detection_settings: one final field per view with an id, set by the Impl.
 */
public abstract class ActivityCrashDetectionSettingsBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnAddContact;
    @NonNull
    public final android.widget.LinearLayout containerAddContact;
    @NonNull
    public final android.widget.LinearLayout containerFrameRecycler;
    @NonNull
    public final android.widget.LinearLayout containerWave;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recycler;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat swCrashDetection;

    /**
     * Three LinearLayout parameters sit side by side, so passing them in the wrong order compiles
     * and binds the wrong container. The order here is alphabetical by field name.
     */
    protected ActivityCrashDetectionSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton btnAddContact
        , android.widget.LinearLayout containerAddContact
        , android.widget.LinearLayout containerFrameRecycler
        , android.widget.LinearLayout containerWave
        , androidx.recyclerview.widget.RecyclerView recycler
        , androidx.appcompat.widget.SwitchCompat swCrashDetection) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAddContact = btnAddContact;
        this.containerAddContact = containerAddContact;
        this.containerFrameRecycler = containerFrameRecycler;
        this.containerWave = containerWave;
        this.recycler = recycler;
        this.swCrashDetection = swCrashDetection;
    }
}
