// Stand-in for Crashlytics' key/value sanitizer (crash reporting service, not rebuilt here).
package encoding;

/** Trims a user id and cuts it to 1024 characters; null stays null. */
public final class UserIdEncoder {
    private static final int MAX_LENGTH = 1024;

    public String encode(String value) {
        if (value == null) {
            return null;
        }
        String trimmed = value.trim();
        return trimmed.length() > MAX_LENGTH ? trimmed.substring(0, MAX_LENGTH) : trimmed;
    }
}
