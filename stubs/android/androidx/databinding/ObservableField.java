// Stand-in for the androidx data-binding runtime (not served on Maven Central): ObservableField.
package androidx.databinding;

import java.io.Serializable;

/** A value holder that notifies its callbacks when the value changes. */
public class ObservableField<T> extends BaseObservable implements Serializable {
    /** The held value; set() changes it and notifies. */
    public T value;

    public ObservableField() {
    }

    public ObservableField(T value) {
        this.value = value;
    }

    public T get() {
        return value;
    }

    public void set(T value) {
        if (value != this.value) {
            this.value = value;
            notifyChange();
        }
    }
}
