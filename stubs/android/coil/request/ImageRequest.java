// Stand-in for Coil's ImageRequest (coil-base's resources break this build's aapt step): the data and the target only.
package coil.request;

import android.content.Context;

import coil.target.ImageViewTarget;

public final class ImageRequest {
    private final Object data;
    private final ImageViewTarget target;

    private ImageRequest(Object data, ImageViewTarget target) {
        this.data = data;
        this.target = target;
    }

    public Object getData() {
        return data;
    }

    public ImageViewTarget getTarget() {
        return target;
    }

    public static final class Builder {
        private Object data;
        private ImageViewTarget target;

        public Builder(Context context) {
        }

        public Builder data(Object data) {
            this.data = data;
            return this;
        }

        /** Cross-fade duration; the stand-in does not animate. */
        public Builder crossfade(int durationMillis) {
            return this;
        }

        public Builder target(ImageViewTarget target) {
            this.target = target;
            return this;
        }

        public ImageRequest build() {
            return new ImageRequest(data, target);
        }
    }
}
