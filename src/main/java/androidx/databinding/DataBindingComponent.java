package androidx.databinding;

/**
 * Generated glue: lists binding-adapter holders; the app has none.
 */
public interface DataBindingComponent {
}
