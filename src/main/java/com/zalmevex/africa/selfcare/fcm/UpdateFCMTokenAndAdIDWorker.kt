/*
 * A background job takes the FCM token from its input data and gives it to an AdvertisingTask,
 * which is started and reports back through a callback listener.
 */
package com.zalmevex.africa.selfcare.fcm

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.tasks.CallbackAdapter
import kotlin.jvm.internal.Ref
import app.network2.AdvertisingTask
import androidx.work.Data
import androidx.work.ListenableWorker.Result.Success

class UpdateFCMTokenAndAdIDWorker(context: Context, params: WorkerParameters) :
    Worker(context, params) {
    override fun doWork(): Success {
        // The token is null when the fcm_token key is missing or its value is not a String.
        val fcmToken = inputData.keyValueMap.get("fcm_token")
            as? String

        val resultRef = Ref.BooleanRef()

        if (fcmToken != null) {
            val listener = object : CallbackAdapter() {
                override fun onSuccess(
                    adId: String?,
                ) {
                    if (adId.isNullOrEmpty()) {
                        resultRef.element = false
                    }
                }

                override fun onError(msg: String) {
                    resultRef.element = false
                }
            }
            val task = AdvertisingTask(listener)
            task.token = fcmToken
            task.start()
        } else {
            resultRef.element = false
        }
        // Success with empty output data is returned as soon as the task has been started or the
        // token found missing.
        return Success(Data.EMPTY)
    }
}
