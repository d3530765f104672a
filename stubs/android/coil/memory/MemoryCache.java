// Stand-in for Coil's memory-cache types (coil-base's resources break this build's aapt step).
package coil.memory;

import android.graphics.Bitmap;
import java.util.Collections;
import java.util.Map;
import java.util.Objects;

public interface MemoryCache {

    /** A cache key: the request's key string plus its extras. */
    final class Key {
        private final String key;
        private final Map<String, String> extras;

        public Key(String key) {
            this(key, Collections.emptyMap());
        }

        public Key(String key, Map<String, String> extras) {
            this.key = key;
            this.extras = extras;
        }

        public String getKey() {
            return key;
        }

        public Map<String, String> getExtras() {
            return extras;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Key)) return false;
            Key other = (Key) o;
            return key.equals(other.key) && extras.equals(other.extras);
        }

        @Override
        public int hashCode() {
            return Objects.hash(key, extras);
        }

        @Override
        public String toString() {
            return "Key(key=" + key + ", extras=" + extras + ")";
        }
    }

    /** A cached bitmap and the extras stored with it. */
    final class Value {
        private final Bitmap bitmap;
        private final Map<String, Object> extras;

        public Value(Bitmap bitmap, Map<String, Object> extras) {
            this.bitmap = bitmap;
            this.extras = extras;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }

        public Map<String, Object> getExtras() {
            return extras;
        }
    }
}
