package android.databinding;

/**
 * The app's binding component. Every BindingAdapters method is static, so the binding classes
 * need no adapter instance from it and the interface has no members.
 */
public interface DataBindingComponent {
}
