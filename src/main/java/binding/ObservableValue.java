package binding;

import androidx.databinding.ObservableField;

/**
 * The app's bindable value: an ObservableField; set(), or the Kotlin property value, changes it and
 * notifies the bindings that observe it.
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
}
