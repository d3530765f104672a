/*
 * Implements two separate steps, and the constructor call decides which one its fields suit. As a
 * capture processor, owner must be a ZslConfig and requests a List of J_2 configs. Each config
 * becomes one capture request, sometimes fed a buffered image for reprocessing; all requests are
 * then submitted together and one combined future is returned. As a task, owner must be an
 * AppComponent and requests a Z9.b_2 priority, and execute schedules the next attempt;
 * RetryingJobRunnable builds it this way.
 */
package app.scheduling;

import app.tasks.CaptureTask;

import app.task.CaptureRequestBuilder;
import app.task.MutableOptions;
import app.task.ImmutableOptions;
import app.task.CaptureTag;

import app.common.Executors2;
import app.common.Dispatchers;

import app.tasks2.CaptureProcessor;
import app.tasks2.ResultFuture;

import B.J_2;

import buffers.ViewModelProviderImpl;

import camera.ZslRingBuffer;

import exposure.AeCapability;

import futures.Future;

import guard.Task;

import logging.StateCollector;

import tags.TagImpl;

import util.ZslConfig;
import util.CaptureSettings;

import z.P_2;
import z.S_2;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.media.Image;
import android.media.ImageWriter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

// Acts as a capture-result step or as a retry task, depending on what it was built with.
public final class ZslCaptureProcessor implements CaptureProcessor, Task {
    /**
     * Typed Object because the two roles store different types; a mismatched role fails with
     * ClassCastException at the casts.
     */
    public final Object owner;
    public final Object requests;
    /**
     * In process, only index 0 allows the AE mode option. In execute it is the current attempt,
     * which is advanced by one.
     */
    public final int index;

    public ZslCaptureProcessor(int index, Object owner, Object requests) {
        this.owner = owner;
        this.requests = requests;
        this.index = index;
    }

    @Override
    public Future process(Object o) {
        TotalCaptureResult result = (TotalCaptureResult) o;
        ZslConfig config = (ZslConfig) owner;
        config.getClass();

        ArrayList futures = new ArrayList();
        ArrayList resultsList = new ArrayList();
        Iterator iterator = ((List) requests).iterator();
        CaptureSettings settings;

        while (true) {
            boolean hasNext = iterator.hasNext();
            // settings is re-read on each pass, including the last, so it is assigned even for an
            // empty list. In that case an empty batch is submitted and the future covers no tasks.
            settings = config.settings;
            if (!hasNext) {
                break;
            }

            J_2 captureConfig = (J_2) iterator.next();
            CaptureRequestBuilder builder = new CaptureRequestBuilder(captureConfig);
            CaptureTag tag = null;
            int newTemplateType;
            // Values -1 and 5 of this template type are treated specially below.
            int templateType = captureConfig.c;
            // Reprocesses a buffered image when the request uses template 5.
            dequeue:
            {
                if (templateType == 5) {
                    ZslRingBuffer buffer = settings.zslBuffer;
                    // A suspended or disabled buffer skips dequeuing and leaves tag null, so the
                    // template fallback below applies.
                    if (!buffer.suspended && !buffer.disabled) {
                        S_2 imageProxy;
                        try {
                            imageProxy = (S_2) ((ViewModelProviderImpl) buffer.imageQueue).dequeue();
                        } catch (NoSuchElementException e) {
                            // An empty queue is logged and handled as no image.
                            imageProxy = null;
                            StateCollector.log("ZslControlImpl", "dequeueImageFromBuffer no such element");
                        }

                        if (imageProxy != null) {
                            ZslRingBuffer zslBuffer = settings.zslBuffer;
                            zslBuffer.getClass();
                            Image image = imageProxy.i0();
                            ImageWriter writer = (ImageWriter) zslBuffer.imageWriter;
                            // If the writer or the image is missing, nothing is queued and no tag
                            // is taken, so the request falls back to a template type.
                            if (writer != null && image != null) {
                                try {
                                    writer.queueInputImage(image);
                                } catch (IllegalStateException e) {
                                    StateCollector.log("ZslControlImpl", "enqueueImageToImageWriter throws IllegalStateException = " + e.getMessage());
                                    // Leaves the labeled block with tag still null, so a failed
                                    // enqueue also falls back to a template type.
                                    break dequeue;
                                }
                                P_2 imageInfo = imageProxy.W();
                                // Only a TagImpl carries a tag; other image info types leave tag
                                // null even though the image was queued.
                                if (imageInfo instanceof TagImpl) {
                                    tag = ((TagImpl) imageInfo).tag;
                                }
                            }
                        }
                    }
                }
            }

            // A tag from a reprocessed image takes the place of any template change.
            if (tag != null) {
                builder.tag = tag;
            } else {
                // Worked cases: config.template 3 while unlocked gives 4 whatever c is. Otherwise
                // a c of -1 or 5 becomes 2, and any other c keeps the builder's template, since -1
                // here means no change.
                if (config.template != 3 || config.templateLocked) {
                    if (templateType == -1 || templateType == 5) {
                        newTemplateType = 2;
                    } else {
                        newTemplateType = -1;
                    }
                } else {
                    newTemplateType = 4;
                }
                if (newTemplateType != -1) {
                    builder.templateType = newTemplateType;
                }
            }
            AeCapability aeCapability = config.aeCapability;
            // Adds CONTROL_AE_MODE set to 3 only when index is 0 and the capability is both
            // supported and required.
            if (aeCapability.supported && index == 0 && aeCapability.required) {
                MutableOptions options = MutableOptions.create();
                CaptureRequest.Key<Integer> key = CaptureRequest.CONTROL_AE_MODE;
                Integer value = 3;
                options.insert(r.a_2.u(key), value);
                builder.addOptions(new r.a_2(ImmutableOptions.from(options)));
            }
            // Each request adds exactly one future and one built request, so both lists keep the
            // same order and length.
            futures.add(Executors2.toFuture(new CaptureTask(13, config, builder)));
            resultsList.add(builder.build());
        }
        // All requests go out as a single batch after the loop, not one at a time.
        settings.submitCaptureRequests(resultsList);
        // Wraps a fresh copy of the per-request futures in one ResultFuture on the direct
        // executor.
        return new ResultFuture(new ArrayList<>(futures), true, Dispatchers.directExecutor());
    }

    @Override
    public Object execute() {
        // Example: built with index 2, this schedules attempt 3 for the stored priority.
        int attempt = index + 1;
        ((AppComponent) owner).retryScheduler.schedule((Z9.b_2) requests, attempt, false);
        // The null return carries nothing; the scheduling call is the task's only effect.
        return null;
    }
}
