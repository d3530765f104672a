// Stand-in for CameraX (a device API, not rebuilt here): the capture session a use case needs.
package androidx.camera.core.impl;

import java.util.ArrayList;
import java.util.List;

public class SessionConfig {
    /** Collects the session configs of the attached use cases into one. */
    public static class ValidatingBuilder {
        public final List<SessionConfig> configs = new ArrayList<>();

        public void add(SessionConfig config) {
            configs.add(config);
        }

        public boolean isValid() {
            return true;
        }
    }
}
