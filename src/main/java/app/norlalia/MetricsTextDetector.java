/*
 * Wraps a TextDetectorEngine, chosen at construction between LegacyTextDetector and
 * NativeTextDetector, and records usage around every detection. run times engine.detect under the
 * object lock, then logEvent reports in three ways: a throttled per-call event carrying image
 * format and size, a latency sample bucketed by status and first-run state that is flushed as min,
 * quartile, max and average statistics when the aggregate event may log, and a TelemetryClient
 * record gated by a 30-minute timestamp check. The static firstRun flag is attached to each
 * report; release sets it and the first successful detection clears it. load, release and run all
 * lock this object, so the engine cannot be closed during a detection.
 */
package app.norlalia;

import app.tasks.RecordBuilder;

import app.database.statement.ContextHolder;
import app.database.statement.SqlStatementHelper;
import app.database.statement.WorkerExecutor;

import app.common.LatencyStatsBuilder;
import app.common.LogTask;
import app.common.TimestampListener;
import app.common.ValueIterator;
import app.common.ValueList;

import app.binding.recycler.AggregateBuilder;

import app.util2.AggregationKey;
import app.util2.DetectionEvent;
import app.util2.DetectionStatus;
import app.util2.EventType;
import app.util2.ImageInfoEvent;
import app.util2.InputFormat;
import app.util2.KeyView;
import app.util2.KeyedMap;
import app.util2.LatencyAggregator;
import app.util2.LatencyStats;
import app.util2.SelectionHandles;
import app.util2.ServiceConfigPair;
import app.util2.UsageLogger;
import app.util2.UsageLoggers;

import app.client.TelemetryClient;
import app.events.LogEvent;
import app.holders.ImageInfoBuilder;
import app.image.FacialCaptureResult;
import app.legacy.LegacyTextDetector;
import app.telemetry.TelemetryRecorder;
import app.text.ReaderOptions;
import app.text.ReaderOptionsSpec;
import app.text.RecognitionResult;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.Image;
import android.os.SystemClock;

import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.internal.measurement.e1_2;
import com.google.mlkit.common.MlKitException;

import java.nio.Buffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import ya.x;

/**
 * Decorates an implementation of the on-device text detector by adding metric logging around its
 * detection function.
 */
public final class MetricsTextDetector extends SqlStatementHelper {
    /**
     * Static, so it is shared by all instances: a release on any detector marks the next detection
     * of every detector as a first run.
     */
    public static boolean firstRun = true;
    public final TextDetectorEngine engine;
    public final UsageLogger metricsLogger;
    public final TelemetryRecorder telemetryLogger;
    /**
     * Method key sent with each telemetry record; set in the constructor from whether the model is
     * bundled.
     */
    public final int version;
    public MetricsTextDetector(ContextHolder component, ReaderOptionsSpec optionsSpec) {
        super();
        ReaderOptions options = (ReaderOptions) optionsSpec;
        UsageLogger logger = UsageLoggers.forLibrary(options.getLibraryName());
        Context context = component.getContext();
        int isAvailable = ua.d_2.a(context);
        TextDetectorEngine engine;
        // The legacy detector is used when the installed services version is too old and the model is not bundled.
        if (isAvailable < 204700000 && !options.isBundled()) {
            engine = new LegacyTextDetector(context);
        } else {
            engine = new NativeTextDetector(context, options);
        }
        // Bundled models get key 24317 and all others 24306; the value is only passed on as the
        // MethodInvocation method key.
        int i = 24306;
        if (options.isBundled()) {
            i = 24317;
        }
        this.metricsLogger = logger;
        this.engine = engine;
        // The telemetry recorder takes its context from the ContextHolder singleton, not from the
        // component passed in.
        Context appContext = ContextHolder.getInstance().getContext();
        this.telemetryLogger = new TelemetryRecorder(appContext);
        this.version = i;
    }

    @Override
    public final synchronized void load() throws MlKitException {
        engine.load();
    }

    @Override
    public final synchronized void release() {
        // Setting firstRun before closing means the next successful detection after a reload is
        // reported as a first run.
        firstRun = true;
        engine.close();
    }

    @Override
    public final Object run(FacialCaptureResult image) throws MlKitException {
        RecognitionResult result;
        synchronized (this) {
            // The start time is taken before detect, so both successes and failures report the
            // engine's full elapsed time.
            long startMs = SystemClock.elapsedRealtime();
            try {
                result = engine.detect(image);
                // Logging happens before firstRun is cleared, so the first successful call still
                // reports firstRun as true.
                logEvent(DetectionStatus.NO_ERROR, startMs, image);
                firstRun = false;
            } catch (MlKitException e) {
                // An MlKitException with code 14 is reported as MODEL_NOT_DOWNLOADED and any other
                // code as UNKNOWN_ERROR; the exception is rethrown and firstRun stays unchanged.
                logEvent(e.a == 14 ? DetectionStatus.MODEL_NOT_DOWNLOADED : DetectionStatus.UNKNOWN_ERROR, startMs, image);
                throw e;
            }
        }
        return result;
    }

    public final void logEvent(DetectionStatus status, long startMs, FacialCaptureResult image) {
        // Duration uses the monotonic elapsedRealtime clock, so changes to the wall clock do not
        // affect it.
        long durationMs = SystemClock.elapsedRealtime() - startMs;
        UsageLogger logger = metricsLogger;
        EventType eventType = EventType.ON_DEVICE_TEXT_DETECT;
        long now = SystemClock.elapsedRealtime();
        // Single detection event with image details.
        if (logger.shouldLog(eventType, now)) {
            logger.lastLogTimes.put(eventType, now);
            e1_2 eventBuilder = new e1_2(16, false);
            RecordBuilder detectionBuilder = new RecordBuilder(15, false);
            // Masking off the sign bit keeps the field non-negative; ordinary durations such as 42
            // ms pass through unchanged. The same masking is applied to the size, statistic and
            // count fields below.
            detectionBuilder.durationMs = durationMs & 0x7fffffffffffffffL;
            detectionBuilder.errorCode = status;
            detectionBuilder.flag = firstRun;
            detectionBuilder.detail = detectionBuilder.value = Boolean.TRUE;
            eventBuilder.b = new DetectionEvent(detectionBuilder);
            // Size is estimated per format: -1 uses the bitmap's allocation size, 17 and 842094169
            // use the buffer limit, 35 scales the first plane, and every other format reports 0.
            int format = image.format;
            int sizeBytes;
            if (format == -1) {
                Bitmap bitmap = image.bitmap;
                x.h(bitmap);
                sizeBytes = bitmap.getAllocationByteCount();
            } else if (format != 17 && format != 842094169) {
                if (format != 35) {
                    sizeBytes = 0;
                } else {
                    Image.Plane[] planes = image.getPlanes();
                    x.h(planes);
                    // For YUV_420_888 the first plane's limit is multiplied by 1.5 to cover the
                    // half-size chroma data; a 640x480 frame with a 307200-byte first plane gives
                    // 460800.
                    sizeBytes = planes[0].getBuffer().limit() * 3 / 2;
                }
            } else {
                Buffer buffer = image.buffer;
                x.h(buffer);
                sizeBytes = buffer.limit();
            }
            ImageInfoBuilder imageInfoBuilder = new ImageInfoBuilder(19, false);
            // The same codes are mapped to InputFormat values: -1 to BITMAP, 35 to YUV_420_888,
            // 842094169 to YV12, 16 to NV16 and 17 to NV21; anything else becomes UNKNOWN_FORMAT.
            imageInfoBuilder.format = format != -1
                    ? format != 35
                    ? format != 842094169 ? format != 16 ? format != 17 ? InputFormat.UNKNOWN_FORMAT : InputFormat.NV21 : InputFormat.NV16 : InputFormat.YV12
                    : InputFormat.YUV_420_888 : InputFormat.BITMAP;
            imageInfoBuilder.sizeBytes = sizeBytes & 0x7fffffff;
            eventBuilder.c = new ImageInfoEvent(imageInfoBuilder);
            ServiceConfigPair imageEvent = new ServiceConfigPair(eventBuilder);
            RecordBuilder wrapperBuilder = new RecordBuilder(16, false);
            wrapperBuilder.flag = Boolean.FALSE;
            wrapperBuilder.value = imageEvent;
            LogEvent wrapped = new LogEvent(wrapperBuilder, 0);
            String libraryVersion = logger.getLibraryVersion();
            // The finished event is handed to WorkerExecutor.INSTANCE as a LogTask together with
            // the logger, event type and library version.
            WorkerExecutor.INSTANCE.execute(new LogTask(logger, wrapped, eventType, libraryVersion, 3));
        }
        // Latencies are collected per status and run state and sent as aggregated statistics.
        TelemetryRecorder keyBuilder = new TelemetryRecorder(18, false);
        keyBuilder.target = status;
        keyBuilder.state = firstRun;
        // Because the key holds both status and firstRun, first-run and later latencies of the
        // same status are kept in separate buckets.
        AggregationKey key = new AggregationKey(keyBuilder);
        UsageLogger aggregateLogger = metricsLogger;
        EventType aggregateType = EventType.AGGREGATED_ON_DEVICE_TEXT_DETECTION;
        HashMap pending = aggregateLogger.pendingAggregates;
        // The aggregator for this event type is created on first use and again after every flush,
        // because a flush removes it from pendingAggregates.
        if (!pending.containsKey(aggregateType)) {
            KeyedMap entries = new KeyedMap();
            LatencyAggregator created = new LatencyAggregator();
            if (!entries.isEmpty()) {
                throw new IllegalArgumentException();
            }
            created.entries = entries;
            pending.put(aggregateType, created);
        }
        LatencyAggregator aggregator = (LatencyAggregator) pending.get(aggregateType);
        Long duration = durationMs;
        Map entryMap = aggregator.entries;
        // The first sample for a key starts a new list; totalCount counts samples across all keys
        // and only grows when an add succeeds.
        Collection durations = (Collection) entryMap.get(key);
        if (durations == null) {
            ArrayList list = new ArrayList<>(3);
            if (!list.add(duration)) {
                throw new AssertionError("New Collection violated the Collection spec");
            }
            aggregator.totalCount++;
            entryMap.put(key, list);
        } else if (durations.add(duration)) {
            aggregator.totalCount++;
        }
        long aggregateNow = SystemClock.elapsedRealtime();
        // When the aggregate event may be logged, each key's samples become one statistics event,
        // and the whole aggregator is then discarded.
        if (aggregateLogger.shouldLog(aggregateType, aggregateNow)) {
            aggregateLogger.lastLogTimes.put(aggregateType, aggregateNow);
            // The key view is built lazily on the first flush and cached on the aggregator.
            KeyView keys = aggregator.keys;
            if (keys == null) {
                Map map = aggregator.entries;
                keys = new KeyView(aggregator, map);
                aggregator.keys = keys;
            }
            for (Object entryKey : keys) {
                ValueList values = aggregator.valuesFor(entryKey);
                // The samples are sorted in place before the percentile calls read them.
                Collections.sort(values);
                LatencyStatsBuilder statsBuilder = new LatencyStatsBuilder();
                Iterator iterator = values.iterator();
                long total = 0L;
                while (true) {
                    ValueIterator valueIterator = (ValueIterator) iterator;
                    if (!valueIterator.hasNext()) {
                        break;
                    }
                    total += (Long) valueIterator.next();
                }
                // The average uses integer division: samples of 10, 20 and 31 ms total 61, giving
                // 20. Every key was inserted with at least one sample, so the size is not zero
                // here.
                statsBuilder.avgMs = total / values.size() & 0x7fffffffffffffffL;
                statsBuilder.maxMs = UsageLogger.percentile(values, 100.0) & 0x7fffffffffffffffL;
                statsBuilder.p75Ms = UsageLogger.percentile(values, 75.0) & 0x7fffffffffffffffL;
                statsBuilder.p50Ms = UsageLogger.percentile(values, 50.0) & 0x7fffffffffffffffL;
                statsBuilder.p25Ms = UsageLogger.percentile(values, 25.0) & 0x7fffffffffffffffL;
                statsBuilder.minMs = UsageLogger.percentile(values, 0.0) & 0x7fffffffffffffffL;
                LatencyStats stats = new LatencyStats(statsBuilder);
                // The reported count is the number of samples collected for this key since the
                // last flush.
                int size = aggregator.valuesFor(entryKey).size();
                AggregationKey aggregationKey = (AggregationKey) entryKey;
                RecordBuilder wrapperBuilder = new RecordBuilder(16, false);
                wrapperBuilder.flag = Boolean.FALSE;
                AggregateBuilder aggregate = new AggregateBuilder('\0', 3);
                aggregate.count = size & 0x7fffffff;
                aggregate.key = aggregationKey;
                aggregate.stats = stats;
                wrapperBuilder.detail = new SelectionHandles(aggregate);
                LogEvent wrapped = new LogEvent(wrapperBuilder, 0);
                String libraryVersion = aggregateLogger.getLibraryVersion();
                WorkerExecutor.INSTANCE.execute(new LogTask(aggregateLogger, wrapped, aggregateType, libraryVersion, 3));
            }
            // Removing the aggregator drops all samples that were just queued, so the next call
            // starts a fresh window.
            pending.remove(aggregateType);
        }
        long currentTimeMillis = System.currentTimeMillis();
        TelemetryRecorder telemetry = this.telemetryLogger;
        int methodKey = this.version;
        int statusCode = status.code;
        // The wall-clock start is derived by subtracting the monotonic duration from the current
        // time; a time of 1000000 and a duration of 250 give 999750.
        long startTimeMillis = currentTimeMillis - durationMs;
        // The timestamp check and the send both happen under the recorder's lock, so two threads
        // sharing the recorder cannot both pass the check on the same stale value.
        synchronized (telemetry) {
            long telemetryNow = SystemClock.elapsedRealtime();
            // Telemetry is sent when nothing was recorded yet or the last record is older than 30 minutes.
            if (((AtomicLong) telemetry.state).get() == -1L
                    || telemetryNow - ((AtomicLong) telemetry.state).get() > TimeUnit.MINUTES.toMillis(30L)) {
                // Each record carries a single MethodInvocation built from the version key, the
                // status code and the derived start and end times; on failure, a TimestampListener
                // receives the current time and the recorder.
                TelemetryClient client = (TelemetryClient) telemetry.target;
                List invocations = Arrays.asList(new MethodInvocation[]{new MethodInvocation(methodKey, statusCode, 0, startTimeMillis, currentTimeMillis,
                        null, null, 0, -1)});
                client.log(new TelemetryData(0, invocations)).addFailureListener(new TimestampListener(2, telemetryNow, telemetry));
            }
        }
    }
}
