/*
 * Declares typed references to the eight views of the fragment_notification_actions layout,
 * including a RecyclerView and the two containers containerNoActions and containerRecycler. It
 * also declares the static methods that inflate that layout or bind a view already inflated from
 * it. The overloads without a component use DataBindingUtil's default component and delegate to
 * deprecated overloads. Those pass R.layout.fragment_notification_actions to the ViewDataBinding
 * helpers and cast the result. The concrete subclass finds the views and hands them to the
 * constructor.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Exposes only the inner views; the root LinearLayout is not among these fields and is kept by
 * FragmentNotificationActionsBindingImpl in rootLayout.
 */
public abstract class FragmentNotificationActionsBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton btnStartTrip;

    @NonNull
    public final RelativeLayout containerHeader;

    @NonNull
    public final FrameLayout containerNoActions;

    @NonNull
    public final LinearLayout containerRecycler;

    @NonNull
    public final ImageView ivWave;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final AppCompatTextView tvRegisterSubtitle;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * The view parameters are in alphabetical order of field name, which the subclass mirrors when
     * it passes array slots; _localFieldCount goes to ViewDataBinding as the number of observed
     * fields.
     */
    public FragmentNotificationActionsBinding(Object _bindingComponent,
                                              View _root,
                                              int _localFieldCount,
                                              AppCompatButton btnStartTrip,
                                              RelativeLayout containerHeader,
                                              FrameLayout containerNoActions,
                                              LinearLayout containerRecycler,
                                              ImageView ivWave,
                                              RecyclerView recycler,
                                              AppCompatTextView tvRegisterSubtitle,
                                              AppCompatTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnStartTrip = btnStartTrip;
        this.containerHeader = containerHeader;
        this.containerNoActions = containerNoActions;
        this.containerRecycler = containerRecycler;
        this.ivWave = ivWave;
        this.recycler = recycler;
        this.tvRegisterSubtitle = tvRegisterSubtitle;
        this.tvTitle = tvTitle;
    }

    public static FragmentNotificationActionsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentNotificationActionsBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup root,
                                                             boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast expects the view to come from fragment_notification_actions; the one-argument bind
     * above funnels into this overload.
     */
    @Deprecated
    public static FragmentNotificationActionsBinding bind(@NonNull View view,
                                                          @Nullable Object component) {
        return (FragmentNotificationActionsBinding)bind(component, view, R.layout.fragment_notification_actions);
    }

    /**
     * root and attachToRoot are forwarded unchanged to inflateInternal, together with this
     * layout's id and the component.
     */
    @Deprecated
    @NonNull
    public static FragmentNotificationActionsBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup root,
                                                             boolean attachToRoot,
                                                             @Nullable Object component) {
        return (FragmentNotificationActionsBinding)inflateInternal(inflater, R.layout.fragment_notification_actions, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentNotificationActionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and attachToRoot false, so the caller gets a detached root view and
     * must add it to a hierarchy.
     */
    @Deprecated
    @NonNull
    public static FragmentNotificationActionsBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable Object component) {
        return (FragmentNotificationActionsBinding)inflateInternal(inflater, R.layout.fragment_notification_actions, null, false, component);
    }
}
