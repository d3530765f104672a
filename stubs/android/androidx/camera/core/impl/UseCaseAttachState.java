// Stand-in for CameraX (a device API, not rebuilt here): which use cases a camera has attached.
package androidx.camera.core.impl;

import java.util.List;

/**
 * Unlike CameraX, which tracks attached use cases per camera, this stub cannot be instantiated.
 */
public final class UseCaseAttachState {
    private UseCaseAttachState() {}

    public static final class UseCaseAttachInfo {
        public final SessionConfig sessionConfig;
        public final UseCaseConfig useCaseConfig;
        public final StreamSpec streamSpec;
        public final List<?> captureTypes;
        public boolean attached;
        public boolean active;

        public UseCaseAttachInfo(SessionConfig sessionConfig, UseCaseConfig useCaseConfig, StreamSpec streamSpec,
                List<?> captureTypes) {
            this.sessionConfig = sessionConfig;
            this.useCaseConfig = useCaseConfig;
            this.streamSpec = streamSpec;
            this.captureTypes = captureTypes;
        }
    }
}
