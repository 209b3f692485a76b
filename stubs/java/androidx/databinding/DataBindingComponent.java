package androidx.databinding;

/**
 * What the binding compiler makes for the app: the holder of binding-adapter instances. The app's
 * adapters are all static, so it holds none.
 */
public interface DataBindingComponent {
}
