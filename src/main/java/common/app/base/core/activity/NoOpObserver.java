package common.app.base.core.activity;

import androidx.lifecycle.Observer;

/**
 * An observer that ignores its values; it keeps a LiveData active without reacting to it.
 */
public final class NoOpObserver implements Observer<Object> {
    public static final NoOpObserver INSTANCE = new NoOpObserver();

    private NoOpObserver() {
    }

    @Override
    public void onChanged(Object value) {
    }
}
