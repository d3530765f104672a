/*
 * Tries cached files one source key at a time and starts a fetch on the first model loader that
 * can read the hit. startNext moves sourceIdIndex through cacheKeys and looks each key up in the
 * disk cache together with the helper's signature. On a hit it lists the model loaders for that
 * file and tries them in order, skipping any whose data class has no load path. The started
 * fetcher reports back to onDataReady or onLoadFailed, which forward to the FetcherCallback with
 * the key that hit. Both indexes persist, so a later startNext call resumes with the next loader
 * or key.
 */
package app.imageloader.cache;

import app.imageloader.model.LoadData;
import app.imageloader.model.ModelLoader;
import app.imageoptions.Key;
import com.bumptech.glide.load.data.DataFetcher;
import java.io.File;
import java.util.List;

public final class CacheFileFetcherGenerator
        implements DataLoadGenerator, DataFetcher.DataCallback {

    public final List cacheKeys;
    public final DecodeHelper helper;
    public final FetcherCallback callback;

    /**
     * Starts at -1 so the first increment reads index 0.
     */
    public int sourceIdIndex = -1;
    public Key currentKey;

    public List modelLoaders;
    public int modelLoaderIndex;

    public volatile LoadData loadData;

    public File cacheFile;

    public CacheFileFetcherGenerator(
            List cacheKeys,
            DecodeHelper helper,
            FetcherCallback callback) {
            this.cacheKeys = cacheKeys;
            this.helper = helper;
            this.callback = callback;
    }

    @Override
    public boolean startNext() {
        // Moves to the next key while there is no loader list or the current one is used up. A
        // cache miss leaves the old, exhausted list in place, so the loop goes on. Example: keys
        // [A, B], A misses and B hits with two loaders, so the loop stops at B with
        // modelLoaderIndex 0.
        while (
                modelLoaders == null
                        || !hasNextModelLoader()) {

            sourceIdIndex++;

            // Once every key has been tried this returns false, and later calls keep returning
            // false because the index only grows.
            if (sourceIdIndex >= cacheKeys.size()) {
                return false;
            }

            Key sourceId = (Key) cacheKeys.get(sourceIdIndex);

            // The lookup key joins the source key with the helper's signature, so the same source
            // under another signature misses.
            Key originalKey = new DataCacheKey(
                    sourceId,
                    helper.signature);

            cacheFile = helper.diskCacheProvider.getDiskCache().get(originalKey);

            if (cacheFile != null) {
                currentKey = sourceId;
                modelLoaders = helper.context.registry.getModelLoaders(cacheFile);
                modelLoaderIndex = 0;
            }
        }

        loadData = null;

        boolean started = false;

        // modelLoaderIndex advances past each loader tried, whether or not it started. A loader
        // that returns null, or whose data class has no load path, is skipped.
        while (!started && hasNextModelLoader()) {

            ModelLoader modelLoader =
                    (ModelLoader) modelLoaders.get(modelLoaderIndex++);

            loadData = modelLoader.buildLoadData(
                    cacheFile,
                    helper.width,
                    helper.height,
                    helper.options
            );

            if (loadData != null
                    && helper.findLoadPath(loadData.fetcher.getDataClass()) != null) {

                loadData.fetcher.loadData(helper.priority, this);
                started = true;
            }
        }
        return started;
    }

    private boolean hasNextModelLoader() {
        return modelLoaderIndex < modelLoaders.size();
    }

    @Override
    public void cancel() {
        // loadData is volatile and reassigned by startNext, so it is read once to keep the null
        // check and the cancel on the same object.
        LoadData local = loadData;
        if (local != null) {
            local.fetcher.cancel();
        }
    }

    @Override
    public void onDataReady(Object data) {
        // currentKey is passed as both the source key and the attempted key.
        callback.onDataFetcherReady(
                currentKey,
                data,
                loadData.fetcher,
                /* data source */ 3,
                currentKey
        );
    }

    @Override
    public void onLoadFailed(Exception e) {
        callback.onDataFetcherFailed(
                currentKey,
                e,
                loadData.fetcher,
                /* data source */ 3
        );
    }
}
