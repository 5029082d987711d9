/*
 * Holds typed references to the seven views of the add_edit_post_activity layout (a
 * TextInputLayout, a TextInputEditText, a RecyclerView, a RelativeLayout, two text views and a
 * plain View) and provides static bind and inflate entry points for it. The overloads without a
 * component fetch DataBindingUtil's default component and forward to the deprecated overloads,
 * which pass R.layout.add_edit_post_activity to ViewDataBinding and cast the result. The
 * constructor only stores the views, so a concrete subclass must find them and pass them in
 * parameter order.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class AddEditPostActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextInputLayout containerContent;

  @NonNull
  public final RelativeLayout containerMediaSource;

  @NonNull
  public final TextInputEditText etBody;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Declared as a plain View, so only View methods apply to it without a cast.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final AppCompatTextView tvCamera;

  @NonNull
  public final AppCompatTextView tvPhotoVideo;

  /**
   * Parameters are positional and alphabetical by field name; a subclass that passes views in
   * another order puts them in the wrong fields or fails a cast.
   */
  public AddEditPostActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputLayout containerContent, RelativeLayout containerMediaSource,
      TextInputEditText etBody, RecyclerView recyclerView, View separator,
      AppCompatTextView tvCamera, AppCompatTextView tvPhotoVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerContent = containerContent;
    this.containerMediaSource = containerMediaSource;
    this.etBody = etBody;
    this.recyclerView = recyclerView;
    this.separator = separator;
    this.tvCamera = tvCamera;
    this.tvPhotoVideo = tvPhotoVideo;
  }

  public static AddEditPostActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AddEditPostActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddEditPostActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from add_edit_post_activity.
    return (AddEditPostActivityBinding)bind(component, view, R.layout.add_edit_post_activity);
  }

  @Deprecated
  @NonNull
  public static AddEditPostActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (AddEditPostActivityBinding)inflateInternal(inflater, R.layout.add_edit_post_activity, root, attachToRoot, component);
  }

  @NonNull
  public static AddEditPostActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddEditPostActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: with a null parent, LayoutInflater ignores the root's layout_*
    // attributes.
    return (AddEditPostActivityBinding)inflateInternal(inflater, R.layout.add_edit_post_activity, null, false, component);
  }
}
