/*
 * A Function0 whose invoke maps the index fixed at construction to a new ObservableValue wrapping
 * a fixed int constant. It has 29 explicit cases for 0 through 28 and one default for every other
 * value, negative ones included. Every call builds a fresh ObservableValue, so two invocations
 * never share an instance, even for the same index.
 */
package app.wellanor;

import binding.ObservableValue;

import kotlin.jvm.functions.Function0;

public final class OtherResourceIdProvider implements Function0 {
    public final int resId;

    public OtherResourceIdProvider(int resId) {
        this.resId = resId;
    }

    @Override
    public Object invoke() {
        // Some indices share a constant: 1 and 15 give the same value, so changing one case leaves
        // the other as it was.
        switch (resId) {
            case 0:
                return new ObservableValue(2132017908);
            case 1:
                return new ObservableValue(2132017669);
            case 2:
                return new ObservableValue(2132017683);
            case 3:
                return new ObservableValue(2132017827);
            case 4:
                return new ObservableValue(2132019018);
            case 5:
                return new ObservableValue(2132017707);
            case 6:
                return new ObservableValue(2132018066);
            case 7:
                return new ObservableValue(2132019293);
            case 8:
                return new ObservableValue(2132018315);
            case 9:
                return new ObservableValue(2132018725);
            case 10:
                return new ObservableValue(2132018840);
            case 11:
                return new ObservableValue(2132019061);
            case 12:
                return new ObservableValue(2132018206);
            case 13:
                return new ObservableValue(2132018196);
            case 14:
                return new ObservableValue(2132018637);
            case 15:
                return new ObservableValue(2132017669);
            case 16:
                return new ObservableValue(2132018914);
            // Cases 17, 18 and 19 hold the same constants as ResourceIdProvider's cases 21, 22 and
            // 23, but the two tables are separate, so editing one does not change the other.
            case 17:
                return new ObservableValue(2132018316);
            case 18:
                return new ObservableValue(2132017714);
            case 19:
                return new ObservableValue(2132017698);
            case 20:
                return new ObservableValue(2132018310);
            case 21:
                return new ObservableValue(2132018844);
            case 22:
                return new ObservableValue(2132018581);
            case 23:
                return new ObservableValue(2132019233);
            case 24:
                return new ObservableValue(2132018604);
            case 25:
                return new ObservableValue(2132018008);
            case 26:
                return new ObservableValue(2132018849);
            case 27:
                return new ObservableValue(2132019272);
            case 28:
                return new ObservableValue(2132018923);
            // This default constant also appears as ThirdResourceIdProvider's case 8.
            default:
                return new ObservableValue(2132018853);
        }
    }
}
