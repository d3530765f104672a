package app.home.ui

import com.zalmevex.africa.selfcare.fcm.UpdateFCMTokenAndAdIDWorker
import com.zalmevex.africa.selfcare.presentation.home.activity.NewHomeActivity
import com.zalmevex.africa.selfcare.utils.AppLogger
import com.google.android.material.navigation.j_2
import impl.WorkManagerUtils
import androidx.work.impl.model.WorkSpec
import requests.WorkRequestBuilder
import tasks.OnCompleteListener
import tasks.Task
import work.Constraints
import work.ContentUriTriggers
import work.Data

/**
 * Hands a newly issued token to UpdateFCMTokenAndAdIDWorker as work input under the key fcm_token.
 */
class FcmTokenListener(val activity: NewHomeActivity) : OnCompleteListener<String>, j_2 {

    /**
     * A failed task is only logged, and a null result is dropped, so neither enqueues work. Each
     * successful token enqueues a new request.
     */
    override fun onTokenTaskComplete(task: Task<String>) {
        if (!task.isSuccessful()) {
            task.getException()
            val exception = task.getException()
            AppLogger.getInstance().error("AdidViewModel", "getInstanceId failed", exception)
        } else {
            val token = task.getResult()
            if (token != null) {
                val hashMap = HashMap<String, Any>()
                hashMap.put("fcm_token", token)
                val data = Data(hashMap)
                Data.toByteArray(data)
                val builder = WorkRequestBuilder(UpdateFCMTokenAndAdIDWorker::class.java)
                val triggers = ContentUriTriggers()
                val constraints = Constraints(0)
                constraints.networkType = 1
                constraints.triggerContentUpdateDelay = -1L
                constraints.triggerMaxContentDelay = -1L
                HashSet<Any>()
                constraints.requiresCharging = false
                constraints.requiresDeviceIdle = false
                constraints.networkType = 2
                constraints.requiresBatteryNotLow = false
                constraints.requiresStorageNotLow = false
                constraints.contentUriTriggers = triggers
                constraints.triggerContentUpdateDelay = -1L
                constraints.triggerMaxContentDelay = -1L
                // Constraints and input go onto the builder's work spec before build(), so the
                // built request carries them.
                val workSpec = builder.workSpec as WorkSpec
                workSpec.constraints = constraints
                workSpec.input = data
                val workRequest = builder.build()
                WorkManagerUtils.getInstance(activity).enqueue(workRequest)
            }
        }
    }
}
