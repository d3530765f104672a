/*
 * Maps an index fixed at construction to a new ObservableValue that wraps one fixed Integer,
 * through the kotlin Function0 interface so it can feed lazy initialisers. Every branch, the
 * default included, returns an ObservableValue, so callers can cast the result without checking
 * the index. Several values repeat: index 25 and the default share one Integer, and indexes 27 and
 * 28 wrap the same Integers as BaseBindingFragment3 indexes 0 and 4.
 */
package app.auth.flow;

import binding.ObservableValue;

import kotlin.jvm.functions.Function0;

public final class IndexedLazyFactory implements Function0 {
    /**
     * Chosen once in the constructor and final, so repeated invoke calls on one instance wrap
     * equal Integers.
     */
    public final int index;

    public IndexedLazyFactory(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // Trace: new IndexedLazyFactory(3).invoke() takes case 3 and returns a fresh holder of
        // 2132017648. A second call returns another holder with an equal value, not the same
        // object.
        switch (this.index) {
            case 0:
                return new ObservableValue(Integer.valueOf(2132019035));
            case 1:
                return new ObservableValue(Integer.valueOf(2132019745));
            case 2:
                return new ObservableValue(Integer.valueOf(2132017921));
            case 3:
                return new ObservableValue(Integer.valueOf(2132017648));
            case 4:
                return new ObservableValue(Integer.valueOf(2132018338));
            case 5:
                return new ObservableValue(Integer.valueOf(2132018217));
            case 6:
                return new ObservableValue(Integer.valueOf(2132018339));
            case 7:
                return new ObservableValue(Integer.valueOf(2132018138));
            case 8:
                return new ObservableValue(Integer.valueOf(2132018136));
            case 9:
                return new ObservableValue(Integer.valueOf(2132018137));
            case 10:
                return new ObservableValue(Integer.valueOf(2132017868));
            case 11:
                return new ObservableValue(Integer.valueOf(2132019432));
            case 12:
                return new ObservableValue(Integer.valueOf(2132017990));
            case 13:
                return new ObservableValue(Integer.valueOf(2132017987));
            case 14:
                return new ObservableValue(Integer.valueOf(2132017986));
            case 15:
                return new ObservableValue(Integer.valueOf(2132018090));
            case 16:
                return new ObservableValue(Integer.valueOf(2132018659));
            case 17:
                return new ObservableValue(Integer.valueOf(2132018067));
            case 18:
                return new ObservableValue(Integer.valueOf(2132019369));
            case 19:
                return new ObservableValue(Integer.valueOf(2132018077));
            case 20:
                return new ObservableValue(Integer.valueOf(2132019216));
            case 21:
                return new ObservableValue(Integer.valueOf(2132019648));
            case 22:
                return new ObservableValue(Integer.valueOf(2132019664));
            case 23:
                return new ObservableValue(Integer.valueOf(2132019160));
            case 24:
                return new ObservableValue(Integer.valueOf(2132019739));
            case 25:
                // Same Integer as the default branch, so index 25 cannot be told apart from an
                // out-of-range index by its value.
                return new ObservableValue(Integer.valueOf(2132018010));
            case 26:
                return new ObservableValue(Integer.valueOf(2132018725));
            case 27:
                return new ObservableValue(Integer.valueOf(2132018719));
            case 28:
                return new ObservableValue(Integer.valueOf(2132019061));
            default:
                // Reached for any index below 0 or above 28.
                return new ObservableValue(Integer.valueOf(2132018010));
        }
    }
}
