package androidx.databinding;

/**
 * The component that binding classes take in their constructors. The app declares no binding
 * adapters that need instances, so it has no methods.
 */
public interface DataBindingComponent {
}
