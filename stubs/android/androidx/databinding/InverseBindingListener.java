// Stand-in for the androidx data-binding runtime (not served on Maven Central): InverseBindingListener.
package androidx.databinding;

/** Told when a two-way bound view attribute changed, so the value is copied back to the model. */
public interface InverseBindingListener {
    void onChange();
}
