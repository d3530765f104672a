/*
 * Creates the app's shared Volley RequestQueue when the class loads: a 20 MiB encrypted disk cache
 * under the app cache directory, an OkHttpStack-backed network, and four dispatcher threads.
 * Certificate transparency is added only when the preference allows it. Responses are delivered on
 * a fixed pool of four threads. A second, uncached queue is built, started and stopped within the
 * same block. App.appContext must be set before first use.
 */
package app.network6;

import com.zalmevex.africa.selfcare.App;
import com.zalmevex.africa.selfcare.utils.PrefUtils;
import com.android.volley.Cache;
import com.android.volley.ExecutorDelivery;
import com.android.volley.Network;
import com.android.volley.RequestQueue;
import com.android.volley.ResponseDelivery;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.NoCache;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import app.network5.NetworkConfig;

public abstract class VolleyQueues {

    /**
     * Shared by every request that reads it, including JsonApiRequest's constructor for its cache
     * lookup.
     */
    public static final RequestQueue requestQueue;

    static {
        // The cache lives in a "volley" subfolder of the app cache directory.
        File cacheDir = new File(App.appContext.getCacheDir(), "volley");
        // 20 * 1024 * 1024 = 20,971,520 bytes is the cache's size cap.
        final Cache cache = new EncryptedDiskCache(cacheDir, 20 * 1024 * 1024);

        final List list = new ArrayList<>();
        // The certificate transparency entry is added only when this preference is true; by
        // default the list stays empty.
        if (PrefUtils.getDefaultBoolean("v3_enable_certificate_transparency", false)) {
            list.add(NetworkConfig.certificateTransparency);
        }

        // Both queues get their own OkHttpStack, each built from the same list.
        final Network network = new BasicNetwork(new OkHttpStack(list));
        final int threadCount = 4;
        // ExecutorDelivery hands results to this pool, so listeners run on pool threads, not the
        // main thread.
        ResponseDelivery delivery = new ExecutorDelivery(Executors.newFixedThreadPool(threadCount));
        // Four network dispatcher threads share the encrypted cache and the delivery pool.
        requestQueue = new RequestQueue(cache, network, threadCount, delivery);
        // start() launches the cache and network dispatchers; requests added before this would not
        // be processed.
        requestQueue.start();
        // Uses NoCache and shares the same delivery executor as the main queue.
        RequestQueue requestQueue2 =
                new RequestQueue(new NoCache(), new BasicNetwork(new OkHttpStack(list)),
                                 threadCount, delivery);
        requestQueue2.start();
        // Stopped right after starting, so it holds no running dispatcher threads afterwards.
        requestQueue2.stop();
    }
}
