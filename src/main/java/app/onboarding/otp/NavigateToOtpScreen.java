/*
 * Singleton OtpUiEvent with no data; equality is by type, so any NavigateToOtpScreen equals
 * INSTANCE, and its hash code and string are fixed constants.
 */
package app.onboarding.otp;

public final class NavigateToOtpScreen extends OtpUiEvent {
    public static final NavigateToOtpScreen INSTANCE = new NavigateToOtpScreen();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return !(obj instanceof NavigateToOtpScreen) ? false : true;
    }

    @Override
    public final int hashCode() {
        return 1575412238;
    }

    @Override
    public final String toString() {
        return "NavigateToOtpScreen";
    }
}
