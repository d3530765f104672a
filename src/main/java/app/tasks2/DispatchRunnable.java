/*
 * Runs one of several small UI or event actions, chosen by an integer kind and given two untyped
 * objects, so the action can be posted as a Runnable and run later. Each branch casts state and
 * payload to the types it expects. Camera branches close progress dialogs, hand rotated JPEG bytes
 * to a listener or feed bytes to the live preview. Other branches show a toast, post to an event
 * bus or notify preference listeners.
 */
package app.tasks2;

import app.camera.PictureCarrier;

import app.camera.DispatchTask;
import app.camera.PictureDataListener;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.zalmevex.africa.selfcare.utils.MainThreadBus;
import com.google.firebase.samples.apps.mlkit.common.CameraSourcePreview;
import com.google.firebase.samples.apps.mlkit.java.LivePreviewActivity;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run; a value that no case matches makes run return without doing
     * anything.
     */
    public final int kind;
    public Object payload;
    public final Object state;

    public DispatchRunnable(int kind, Object payload, Object state) {
        this.kind = kind;
        this.payload = payload;
        this.state = state;
    }

    /**
     * Takes state before payload, the reverse of the other constructor, so callers must match the
     * order; the boolean is not stored.
     */
    public DispatchRunnable(int kind, Object state, Object payload, boolean b) {
        this.kind = kind;
        this.state = state;
        this.payload = payload;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 1: {
                // The dispatch task's target must be a CameraSourcePreview, and the payload is the
                // dialog to dismiss.
                final CameraSourcePreview cameraSourcePreview = (CameraSourcePreview) ((DispatchTask) this.state).getTarget();
                CameraSourcePreview.dismissProgressDialog(cameraSourcePreview, (ProgressDialog) this.payload);
                return;
            }
            case 2: {
                final PictureCarrier configBundleCarrier = (PictureCarrier) this.state;
                // Failures while rotating or delivering the picture are only printed, so the
                // cleanup below always runs.
                try {
                    CameraSourcePreview preview = (CameraSourcePreview) configBundleCarrier.preview;
                    PictureDataListener listener = preview.pictureDataListener;
                    // With no listener registered, the captured bytes are dropped and only the
                    // cleanup happens.
                    if (listener != null) {
                        listener.onPictureData(
                                CameraSourcePreview.rotateJpeg(preview, (byte[]) this.payload));
                    }
                } catch (Throwable throwable2) {
                    throwable2.printStackTrace();
                }
                CameraSourcePreview preview = (CameraSourcePreview) configBundleCarrier.preview;
                CameraSourcePreview.dismissProgressDialog(preview, preview.progressDialog);
                ((CameraSourcePreview) configBundleCarrier.preview).capturing = false;
                return;
            }
            case 3: {
                Dialog dialog = (Dialog) this.payload;
                try {
                    if (dialog.isShowing()) {
                        Context context = ((CameraSourcePreview) this.state).context;
                        // A dialog whose Activity is finishing is left alone; with any other kind
                        // of context it is dismissed whenever it is showing.
                        if (context instanceof Activity) {
                            if (!((Activity) context).isFinishing())
                                dialog.dismiss();
                        } else
                            dialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 4: {
                // Here state carries the message text and payload the Activity, the reverse of the
                // roles in the other branches.
                final String toastMsg = (String) this.state;
                Activity activity = (Activity) this.payload;
                Toast.makeText(activity, toastMsg, Toast.LENGTH_SHORT).show();
                return;
            }
            case 5: {
                int DEFAULT_ZERO = LivePreviewActivity.DEFAULT_ZERO;
                LivePreviewActivity activity1 = ((LivePreviewActivity) this.state);
                // Passes the frame bytes with a false flag to the activity's own image processing.
                activity1.processImage((byte[]) this.payload, false);
                return;
            }
            case 18: {
                MainThreadBus bus = (MainThreadBus) this.state;
                bus.bus.post(this.payload);
                return;
            }
            case 19: {
                // Maps each preference key to a set of change listeners; keys with no entry
                // produce no callbacks.
                ConcurrentHashMap listenerSet = com.zalmevex.africa.selfcare.utils.PrefUtils.prefListeners;
                String key = (String) payload;
                if (listenerSet.containsKey(key)) {
                    Set listeners = (Set) listenerSet.get(key);
                    java.util.Iterator it = listeners.iterator();
                    while (it.hasNext()) {
                        SharedPreferences.OnSharedPreferenceChangeListener l =
                                (SharedPreferences.OnSharedPreferenceChangeListener) it.next();
                        // Each listener receives the SharedPreferences held in state together with
                        // the changed key.
                        l.onSharedPreferenceChanged((SharedPreferences) this.state, key);
                    }
                }
                return;
            }
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
        }
        return super.toString();
    }
}
