package binding;

import androidx.databinding.ObservableArrayList;

/** The app's bindable list: a list that tells the bindings observing it about each change. */
public class ObservableList<T> extends ObservableArrayList<T> {
}
