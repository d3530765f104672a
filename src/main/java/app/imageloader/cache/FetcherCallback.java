/*
 * Receives the outcome of a data fetch: data with the keys it came from, a failure with its
 * exception, or a request to reschedule the work.
 */
package app.imageloader.cache;

import app.imageoptions.Key;
import com.bumptech.glide.load.data.DataFetcher;

public interface FetcherCallback {
    void reschedule();

    void onDataFetcherReady(Key sourceKey, Object data, DataFetcher fetcher, int dataSource, Key attemptedKey);

    // 加载数据失败
    void onDataFetcherFailed(Key attemptedKey, Exception e, DataFetcher fetcher, int dataSource);
}
