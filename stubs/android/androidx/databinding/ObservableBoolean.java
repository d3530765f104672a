// Stand-in for the androidx data-binding runtime (not served on Maven Central): ObservableBoolean.
package androidx.databinding;

import java.io.Serializable;

public class ObservableBoolean extends BaseObservable implements Serializable {
    private boolean mValue;

    public ObservableBoolean() {
    }

    public ObservableBoolean(boolean value) {
        mValue = value;
    }

    public boolean get() {
        return mValue;
    }

    /** The app reads and writes these as a Kotlin property (.value); same as get()/set(). */
    public boolean getValue() {
        return mValue;
    }

    public void setValue(boolean value) {
        set(value);
    }

    public void set(boolean value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
