// Stand-in for the androidx data-binding runtime (kept whole: the app's bindings call ViewDataBinding in forms the served 9.0.0 lacks): InverseBindingListener.
package androidx.databinding;

/** Told when a two-way bound view attribute changed, so the value is copied back to the model. */
public interface InverseBindingListener {
    void onChange();
}
