// Stand-in for the Amplitude analytics client (analytics service, not rebuilt here).
package analytics;

import java.util.HashMap;
import java.util.Map;

/** The clients by normalized instance name; callers lock this class while using the map. */
public final class AmplitudeRegistry {
    public static final Map<String, AmplitudeClient> instances = new HashMap<>();

    private AmplitudeRegistry() {
    }
}
