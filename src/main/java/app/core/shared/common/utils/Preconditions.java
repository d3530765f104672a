package app.core.shared.common.utils;

import com.zalmevex.africa.selfcare.utils.AppLogger;

/**
 * Soft checks: a failed check is logged, not thrown, so callers still handle the null themselves.
 */
public final class Preconditions {
    private static final String TAG = "Preconditions";

    private Preconditions() {
    }

    public static void checkNotNull(Object value) {
        checkNotNullWithMessage(value, "Unexpected null value");
    }

    public static void checkNotNullWithMessage(Object value, String message) {
        if (value == null) {
            AppLogger.error(TAG, message);
        }
    }

    /** A product was expected for the clicked view. */
    public static void requireProduct(Object product) {
        checkNotNullWithMessage(product, "Product is null");
    }
}
