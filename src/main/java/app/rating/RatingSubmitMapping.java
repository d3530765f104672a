/*
 * Fills a static table at class initialisation: SUBMIT, LATER and NEVER map to 1, 2 and 3.
 */
package app.rating;

import com.zalmevex.africa.selfcare.feature.rateus.enums.RatingSubmitType;

// Maps RatingSubmitType ordinals to the case indices used by switches over it.
public abstract class RatingSubmitMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized to the runtime constant count, so any other ordinal reads 0.
        int[] mapping = new int[RatingSubmitType.values().length];
        try {
            // If a constant is missing, its NoSuchFieldError is caught and its slot stays 0.
            mapping[RatingSubmitType.SUBMIT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[RatingSubmitType.LATER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[RatingSubmitType.NEVER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
