package core.app.base.common.circle.util;

/**
 * Circle names as used in request parameters.
 */
public class CircleUtils {

    /**
     * The short id of a circle. No table of circle names is kept in the app, so the circle the
     * profile service sent is used as its own short id; null becomes "".
     */
    public static String getCircleShortName(String circle) {
        return circle == null ? "" : circle.trim();
    }
}
