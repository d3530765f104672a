/*
 * Supplies an ObservableValue wrapping a hard-coded int picked by a fixed index. The index is set
 * once in the constructor, and every invoke() switches on it. Cases 0 to 28 each return their own
 * literal, and any other index returns the default literal, so the result is never null.
 */
package app.resources4;

import binding.ObservableValue;

import kotlin.jvm.functions.Function0;

public final class StyleResIdSupplierC implements Function0 {
    /**
     * Set once and read on each invoke(); the same instance always selects the same branch.
     */
    public final int index;

    /**
     * Any int is accepted. Values outside 0 to 28 are not rejected but routed to the default case.
     */
    public StyleResIdSupplierC(int i) {
        this.index = i;
    }

    /**
     * A fresh wrapper is created on every call rather than cached, so identity comparison between
     * two results always fails.
     */
    @Override
    public final Object invoke() {
        // Example trace: an index of 13 reaches case 13 and returns a wrapper around 2132017540,
        // while an index of 30 matches no case.
        switch (this.index) {
            case 0:
                return new ObservableValue(2132019295);
            case 1:
                return new ObservableValue(2132018188);
            case 2:
                return new ObservableValue(2132019698);
            case 3:
                return new ObservableValue(2132018264);
            case 4:
                return new ObservableValue(2132018579);
            case 5:
                return new ObservableValue(2132018237);
            case 6:
                return new ObservableValue(2132019696);
            case 7:
                return new ObservableValue(2132019127);
            case 8:
                return new ObservableValue(2132018715);
            case 9:
                return new ObservableValue(2132017477);
            case 10:
                return new ObservableValue(2132018263);
            case 11:
                return new ObservableValue(2132017542);
            case 12:
                return new ObservableValue(2132017541);
            case 13:
                return new ObservableValue(2132017540);
            case 14:
                return new ObservableValue(2132017539);
            case 15:
                return new ObservableValue(2132017543);
            case 16:
                return new ObservableValue(2132018978);
            case 17:
                return new ObservableValue(2132017998);
            case 18:
                return new ObservableValue(2132018007);
            case 19:
                return new ObservableValue(2132017994);
            case 20:
                return new ObservableValue(2132017710);
            case 21:
                return new ObservableValue(2132018304);
            case 22:
                return new ObservableValue(2132019779);
            case 23:
                return new ObservableValue(2132017659);
            case 24:
                return new ObservableValue(2132019022);
            case 25:
                return new ObservableValue(2132018945);
            case 26:
                return new ObservableValue(2132019427);
            case 27:
                return new ObservableValue(2132018063);
            case 28:
                return new ObservableValue(2132017525);
            // Reached for negative indices and for anything above 28; for example, an index of 30
            // yields a wrapper around 2132018286.
            default:
                return new ObservableValue(2132018286);
        }
    }
}
