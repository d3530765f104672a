/*
 * On each invoke, returns a new observable value holding one of a fixed set of string resource
 * ids, chosen by the index given at construction. As a Function0 it fits anywhere a no-argument
 * factory is expected, such as a Kotlin lazy initializer. One class serves many distinct values
 * through that index instead of one class per value.
 */
package app.payment.deeplink;

import kotlin.jvm.functions.Function0;

import binding.ObservableValue;

// Each case wraps a string resource id in an observable value.
public final class StringResourceSupplier implements Function0 {
    /**
     * Fixed for the object's life. Values 0 to 28 each select their own case; any other value,
     * negative or above 28, lands in the default.
     */
    public final int resourceIndex;

    public StringResourceSupplier(int resourceIndex) {
        this.resourceIndex = resourceIndex;
    }

    @Override
    public final Object invoke() {
        // Each call builds a fresh ObservableValue, so two invokes on the same supplier give two
        // separate objects, and a caller that wants one shared value must keep the first result.
        // For example, index 5 yields a value holding 2132017402.
        switch (this.resourceIndex) {
            case 0:
                return new ObservableValue(Integer.valueOf(2132017268));
            case 1:
                return new ObservableValue(Integer.valueOf(2132017255));
            case 2:
                return new ObservableValue(Integer.valueOf(2132019397));
            case 3:
                return new ObservableValue(Integer.valueOf(2132019394));
            case 4:
                return new ObservableValue(Integer.valueOf(2132019398));
            case 5:
                return new ObservableValue(Integer.valueOf(2132017402));
            case 6:
                return new ObservableValue(Integer.valueOf(2132018955));
            case 7:
                return new ObservableValue(Integer.valueOf(2132018954));
            case 8:
                return new ObservableValue(Integer.valueOf(2132018949));
            case 9:
                return new ObservableValue(Integer.valueOf(2132017708));
            case 10:
                return new ObservableValue(Integer.valueOf(2132018950));
            case 11:
                return new ObservableValue(Integer.valueOf(2132018953));
            case 12:
                return new ObservableValue(Integer.valueOf(2132018957));
            case 13:
                return new ObservableValue(Integer.valueOf(2132018958));
            case 14:
                return new ObservableValue(Integer.valueOf(2132017961));
            case 15:
                return new ObservableValue(Integer.valueOf(2132017883));
            case 16:
                return new ObservableValue(Integer.valueOf(2132017942));
            case 17:
                return new ObservableValue(Integer.valueOf(2132017945));
            case 18:
                return new ObservableValue(Integer.valueOf(2132017941));
            case 19:
                return new ObservableValue(Integer.valueOf(2132017946));
            case 20:
                return new ObservableValue(Integer.valueOf(2132017943));
            case 21:
                return new ObservableValue(Integer.valueOf(2132018235));
            case 22:
                return new ObservableValue(Integer.valueOf(2132018656));
            case 23:
                return new ObservableValue(Integer.valueOf(2132017324));
            case 24:
                return new ObservableValue(Integer.valueOf(2132017283));
            case 25:
                return new ObservableValue(Integer.valueOf(2132018222));
            case 26:
                return new ObservableValue(Integer.valueOf(2132017224));
            case 27:
                return new ObservableValue(Integer.valueOf(2132017944));
            case 28:
                return new ObservableValue(Integer.valueOf(2132017939));
            // Out-of-range indexes such as 29 or -1 are not rejected; they get 2132017890.
            default:
                return new ObservableValue(Integer.valueOf(2132017890));
        }
    }
}
