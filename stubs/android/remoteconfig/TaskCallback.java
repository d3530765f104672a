// Stand-in for Firebase Remote Config task callbacks and the push-token listener (services not rebuilt here).
package remoteconfig;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.webengage.sdk.android.WebEngage;

/**
 * As a continuation (kinds 0 and 1) it drops the previous result. As a completion listener, kind
 * 29 hands a received push token to WebEngage.
 */
public final class TaskCallback<T> implements Continuation<T, Void>, OnCompleteListener<T> {
    private final int kind;

    public TaskCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public Void then(Task<T> task) {
        return null;
    }

    @Override
    public void onComplete(Task<T> task) {
        if (kind == 29 && task.isSuccessful() && task.getResult() != null) {
            WebEngage.get().setRegistrationID(String.valueOf(task.getResult()));
        }
    }
}
