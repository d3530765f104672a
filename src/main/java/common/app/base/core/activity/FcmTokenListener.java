/*
 * Waits for the token request to finish, then queues a one-off background job that sends the token
 * once a network is available. A failed request is logged, and a null token is dropped without
 * queuing anything. Each successful completion queues a new job, because the work is not made
 * unique.
 */
package common.app.base.core.activity;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.zalmevex.africa.selfcare.activity.HomeActivity;
import com.zalmevex.africa.selfcare.fcm.UpdateFCMTokenAndAdIDWorker;
import com.zalmevex.africa.selfcare.utils.AppLogger;

/**
 * Receives the FCM token requested by the home screen and hands it to UpdateFCMTokenAndAdIDWorker
 * (input key fcm_token), run once a network is connected. A failed task is only logged.
 */
public class FcmTokenListener implements OnCompleteListener<String> {
    public final HomeActivity activity;

    public FcmTokenListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(@NonNull Task<String> task) {
        if (!task.isSuccessful()) {
            AppLogger.println(Log.ERROR, "HomeActivity", "getToken failed", task.getException());
            return;
        }
        String token = task.getResult();
        // A successful task can still give a null token, and there is nothing to send then.
        if (token == null) {
            return;
        }
        Data data = new Data.Builder().putString("fcm_token", token).build();
        // The job waits until a connected network is available, so a token that arrives while
        // offline is sent later rather than lost.
        Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
        OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(UpdateFCMTokenAndAdIDWorker.class)
                .setConstraints(constraints)
                .setInputData(data)
                .build();
        WorkManager.getInstance(activity).enqueue(workRequest);
    }
}
