package shared.app.core.common.network.image;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

import app.network6.VolleyQueues;

/**
 * The Volley image loader of the network image views, on the app's request queue, with the
 * decoded images kept in memory.
 */
public final class ImageLoaderHolder {
    public static final ImageLoader imageLoader = new ImageLoader(VolleyQueues.requestQueue, new ImageLoader.ImageCache() {
        private final LruCache<String, Bitmap> cache = new LruCache<>(20);

        @Override
        public Bitmap getBitmap(String url) {
            return cache.get(url);
        }

        @Override
        public void putBitmap(String url, Bitmap bitmap) {
            cache.put(url, bitmap);
        }
    });

    private ImageLoaderHolder() {
    }
}
