package binding;

import androidx.databinding.ObservableField;

/**
 * The app's bindable value: an ObservableField whose current value the bindings read directly
 * from {@link #value}; set() changes it and notifies the bindings that observe it.
 */
public class ObservableValue<T> extends ObservableField<T> {
    public ObservableValue() {
    }

    public ObservableValue(T value) {
        super(value);
    }

    public T getValue() {
        return value;
    }

    /** Same as set(): changes the value and notifies the observers. */
    public void setValue(T value) {
        set(value);
    }
}
