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

    /** A new empty value that also notifies its observers whenever one of the dependencies changes. */
    public static <T> ObservableValue<T> dependingOn(androidx.databinding.Observable... dependencies) {
        final ObservableValue<T> field = new ObservableValue<>();
        for (androidx.databinding.Observable dependency : dependencies) {
            dependency.addOnPropertyChangedCallback(new androidx.databinding.Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
                    field.notifyChange();
                }
            });
        }
        return field;
    }

    public T getValue() {
        return value;
    }

    /** Same as set(): changes the value and notifies the observers. */
    public void setValue(T value) {
        set(value);
    }
}
