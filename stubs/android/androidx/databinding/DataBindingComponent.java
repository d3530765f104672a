// Stand-in for the androidx data-binding runtime (kept whole: the app's bindings call ViewDataBinding in forms the served 9.0.0 lacks): DataBindingComponent.
package androidx.databinding;

/** Supplies binding adapters that are instance methods; the app declares none. */
public interface DataBindingComponent {
}
