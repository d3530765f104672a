package app.lists;

import androidx.databinding.ObservableList;
import app.binding.ChangeRegistry;
import java.util.ArrayList;

/**
 * An observable list whose contents are replaced by diffing; the list-update callbacks report
 * each inserted, removed, moved or changed range to the listeners.
 */
public class DiffList<T> extends ArrayList<T> implements ObservableList<T> {
    public final ChangeRegistry listeners = new ChangeRegistry();

    @Override
    public void addOnListChangedCallback(OnListChangedCallback<? extends ObservableList<T>> callback) {
        listeners.add(callback);
    }

    @Override
    public void removeOnListChangedCallback(OnListChangedCallback<? extends ObservableList<T>> callback) {
        listeners.remove(callback);
    }
}
