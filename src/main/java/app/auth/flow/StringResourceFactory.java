/*
 * Maps an index fixed at construction to a new ObservableValue that wraps one fixed Integer,
 * through the kotlin Function0 interface. Every branch returns an ObservableValue, so callers may
 * cast without checking the index. Some values match other factories: index 3 wraps the same
 * Integer as BaseBindingFragment3 index 12, index 4 matches IndexedLazyFactory index 20, and index
 * 28 matches IndexedLazyFactory index 26.
 */
package app.auth.flow;

import binding.ObservableValue;

import kotlin.jvm.functions.Function0;

public final class StringResourceFactory implements Function0 {
    /**
     * Final and set once, so one instance always yields holders of an equal Integer.
     */
    public final int index;

    public StringResourceFactory(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // Each call allocates a new holder. Wrapping an instance in a kotlin Lazy makes it run
        // once and share that holder.
        switch (this.index) {
            case 0:
                return new ObservableValue(Integer.valueOf(2132017500));
            case 1:
                return new ObservableValue(Integer.valueOf(2132019294));
            case 2:
                return new ObservableValue(Integer.valueOf(2132018907));
            case 3:
                // Same Integer as BaseBindingFragment3 index 12; changing one does not change the
                // other.
                return new ObservableValue(Integer.valueOf(2132018894));
            case 4:
                return new ObservableValue(Integer.valueOf(2132019216));
            case 5:
                return new ObservableValue(Integer.valueOf(2132019634));
            case 6:
                return new ObservableValue(Integer.valueOf(2132019636));
            case 7:
                return new ObservableValue(Integer.valueOf(2132019635));
            case 8:
                return new ObservableValue(Integer.valueOf(2132019637));
            case 9:
                return new ObservableValue(Integer.valueOf(2132019638));
            case 10:
                return new ObservableValue(Integer.valueOf(2132019639));
            case 11:
                return new ObservableValue(Integer.valueOf(2132019631));
            case 12:
                return new ObservableValue(Integer.valueOf(2132019632));
            case 13:
                return new ObservableValue(Integer.valueOf(2132018738));
            case 14:
                return new ObservableValue(Integer.valueOf(2132018739));
            case 15:
                return new ObservableValue(Integer.valueOf(2132017650));
            case 16:
                return new ObservableValue(Integer.valueOf(2132018746));
            case 17:
                return new ObservableValue(Integer.valueOf(2132017651));
            case 18:
                return new ObservableValue(Integer.valueOf(2132018595));
            case 19:
                return new ObservableValue(Integer.valueOf(2132018267));
            case 20:
                return new ObservableValue(Integer.valueOf(2132019640));
            case 21:
                return new ObservableValue(Integer.valueOf(2132018747));
            case 22:
                return new ObservableValue(Integer.valueOf(2132018740));
            case 23:
                return new ObservableValue(Integer.valueOf(2132018741));
            case 24:
                return new ObservableValue(Integer.valueOf(2132018742));
            case 25:
                return new ObservableValue(Integer.valueOf(2132018743));
            case 26:
                return new ObservableValue(Integer.valueOf(2132018744));
            case 27:
                return new ObservableValue(Integer.valueOf(2132018745));
            case 28:
                // Same Integer as IndexedLazyFactory index 26.
                return new ObservableValue(Integer.valueOf(2132018725));
            default:
                // Any index outside 0 to 28 ends here, negative ones included. For example, 29
                // gives a holder of 2132019663.
                return new ObservableValue(Integer.valueOf(2132019663));
        }
    }
}
