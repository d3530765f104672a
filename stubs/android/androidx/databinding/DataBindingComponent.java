// Stand-in for the androidx data-binding runtime (not served on Maven Central): DataBindingComponent.
package androidx.databinding;

/** Supplies binding adapters that are instance methods; the app declares none. */
public interface DataBindingComponent {
}
