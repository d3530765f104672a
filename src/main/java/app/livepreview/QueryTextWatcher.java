/*
 * Watches a text field for the live preview screen. Non-empty text makes the activity's status
 * view visible and posts a DispatchTask, built with this watcher and code 4, on the activity
 * handler 4000 ms later. Empty text sets the view to GONE at once.
 */
package app.livepreview;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import app.camera.DispatchTask;

import com.google.firebase.samples.apps.mlkit.java.LivePreviewActivity;

public final class QueryTextWatcher implements TextWatcher {
    public final LivePreviewActivity activity;
    /**
     * Holds the most recently posted task, so the next change can remove it from the handler.
     */
    public DispatchTask pendingHide;

    public QueryTextWatcher(LivePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        if (!editable.toString().isEmpty()) {
            View view = this.activity.statusText;
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
            DispatchTask dispatchTask = this.pendingHide;
            if (dispatchTask != null) {
                // The earlier task is removed before a new one is posted, so a run of changes
                // keeps only one pending task and each change pushes the delay back to a full 4000
                // ms.
                this.activity.handler.removeCallbacks(dispatchTask);
            }
            DispatchTask dispatchTask2 = new DispatchTask(this, 4);
            this.pendingHide = dispatchTask2;
            this.activity.handler.postDelayed(dispatchTask2, 4000L);
            return;
        }
        // The task posted by an earlier change stays on the handler on this path.
        this.activity.statusText.setVisibility(View.GONE);
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
