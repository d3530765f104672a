package de;

import android.util.SparseArray;

import androidx.databinding.ViewDataBinding;

import kotlin.jvm.functions.Function3;

/**
 * How the items of a bound list are shown: the layout of an item and the binding variable that
 * receives it, plus extra variables bound on every item. A function given at construction may
 * pick the layout and variable for each item (it sets variableId and layoutRes).
 */
public class LiveDataHolder {
    /** No variable: the item itself is not bound. */
    public static final int VAR_NONE = 0;

    public int variableId;
    public int layoutRes;
    private final Function3<? super LiveDataHolder, ? super Integer, Object, ?> onItemBind;
    private SparseArray<Object> extras;

    public LiveDataHolder(Function3<? super LiveDataHolder, ? super Integer, Object, ?> onItemBind) {
        this.onItemBind = onItemBind;
    }

    /** Every item in layoutRes, bound to the variable "item". */
    public static LiveDataHolder of(int layoutRes) {
        return new LiveDataHolder(null).set(com.zalmevex.africa.selfcare.BR.item, layoutRes);
    }

    public static LiveDataHolder of(int variableId, int layoutRes) {
        return new LiveDataHolder(null).set(variableId, layoutRes);
    }

    @SuppressWarnings("unchecked")
    public static <T> LiveDataHolder of(Function3<? super LiveDataHolder, ? super Integer, ? super T, ?> onItemBind) {
        return new LiveDataHolder((Function3<? super LiveDataHolder, ? super Integer, Object, ?>) onItemBind);
    }

    public final LiveDataHolder set(int variableId, int layoutRes) {
        this.variableId = variableId;
        this.layoutRes = layoutRes;
        return this;
    }

    public final LiveDataHolder bindExtra(int variableId, Object value) {
        if (extras == null) {
            extras = new SparseArray<>(1);
        }
        extras.put(variableId, value);
        return this;
    }

    /** Lets the item function choose the layout and variable of the item at position. */
    public void onItemBind(int position, Object item) {
        if (onItemBind != null) {
            onItemBind.invoke(this, position, item);
        }
    }

    /** Sets the item and the extras on an item's binding; false when no variable is set. */
    public boolean bind(ViewDataBinding binding, Object item) {
        if (variableId == VAR_NONE || variableId < 0) {
            return false;
        }
        binding.setVariable(variableId, item);
        if (extras != null) {
            for (int i = 0; i < extras.size(); i++) {
                binding.setVariable(extras.keyAt(i), extras.valueAt(i));
            }
        }
        return true;
    }
}
