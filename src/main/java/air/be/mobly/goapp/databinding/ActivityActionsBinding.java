/*
 * Gives typed access to the actions layout, which exposes a single RecyclerView. Static factories
 * either bind an existing view or inflate the layout. The variants without a component argument
 * fetch the library's default component and forward to deprecated overloads. Those overloads pass
 * this layout's resource id to the library and cast the result to this type.
 */
package air.be.mobly.goapp.databinding;

import air.be.mobly.goapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityActionsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycler;

  /**
   * Receives the recycler already found in the inflated tree. It is assigned once and then fixed.
   */
  public ActivityActionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
  }

  public static ActivityActionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityActionsBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses a binding already stored on the view, or creates one for this layout id. The cast
    // expects that binding to belong to this layout.
    return (ActivityActionsBinding)bind(component, view, R.layout.activity_actions);
  }

  @NonNull
  @Deprecated
  public static ActivityActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityActionsBinding)inflateInternal(inflater, R.layout.activity_actions, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the view is left unattached and its root layout params are not
    // resolved against any parent.
    return (ActivityActionsBinding)inflateInternal(inflater, R.layout.activity_actions, null, false, component);
  }
}
