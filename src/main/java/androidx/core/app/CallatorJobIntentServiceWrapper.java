/*
 * Extends JobIntentService inside androidx.core.app, where dequeueWork and GenericWorkItem are
 * package-private, so it can intercept each dequeued work item. dequeueWork hands the service a
 * WrappedWorkItem around the item from super, and the wrapper's complete() runs the real
 * completion inside a try block, with DebugInfo counters recording each step.
 */
package androidx.core.app;

import android.content.Intent;

import com.callator.mobile.sdk.model.debug.DebugInfo;

public abstract class CallatorJobIntentServiceWrapper extends JobIntentService {

    // Wraps each dequeued item so failures in the framework calls are swallowed and counted
    @Override
    public GenericWorkItem dequeueWork() {
        DebugInfo.mJobIntentServiceWrapper1++;
        GenericWorkItem result = null;
        try {
            GenericWorkItem item = super.dequeueWork();
            if (item != null) {
                DebugInfo.mJobIntentServiceWrapper2++;
                result = new WrappedWorkItem(item);
            }
        } catch (Exception e) {}
        // Null, whether from an empty queue or a caught exception, is what ends the service's work
        // loop.
        return result;
    }

    public class WrappedWorkItem implements GenericWorkItem {

        public final GenericWorkItem delegate;

        public WrappedWorkItem(GenericWorkItem genericWorkItem) {
            DebugInfo.mJobIntentServiceWrapper3++;
            delegate = genericWorkItem;
        }

        @Override
        public Intent getIntent() {
            Intent intent = null;
            DebugInfo.mJobIntentServiceWrapper4++;
            if (this.delegate != null) {
                DebugInfo.mJobIntentServiceWrapper5++;
                intent = this.delegate.getIntent();
            }
            return intent;
        }

        /**
         * A null delegate is skipped, so complete() on such a wrapper only bumps the counter.
         */
        @Override
        public void complete() {
            DebugInfo.mJobIntentServiceWrapper6++;
            try {
                if (this.delegate != null) {
                    DebugInfo.mJobIntentServiceWrapper7++;
                    this.delegate.complete();
                }
            } catch (Exception e) {}
        }
    }
}
