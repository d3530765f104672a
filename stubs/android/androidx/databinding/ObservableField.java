// Stand-in for the androidx data-binding runtime (kept whole: the app's bindings call ViewDataBinding in forms the served 9.0.0 lacks): ObservableField.
package androidx.databinding;

import java.io.Serializable;

/** A value holder that notifies its callbacks when the value changes. */
public class ObservableField<T> extends BaseObservable implements Serializable {
    private T value;

    public ObservableField() {
    }

    public ObservableField(T value) {
        this.value = value;
    }

    public T get() {
        return value;
    }

    /** The app reads and writes these as a Kotlin property (.value); same as get()/set(). */
    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        set(value);
    }

    public void set(T value) {
        if (value != this.value) {
            this.value = value;
            notifyChange();
        }
    }
}
