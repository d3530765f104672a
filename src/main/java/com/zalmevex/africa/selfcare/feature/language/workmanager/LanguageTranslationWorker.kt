/*
 * Refreshes the locally stored translations as a background WorkManager job. It reads a
 * force-refresh flag and a string resource, calls the translation endpoint with both, and suspends
 * until the enqueued call's callback hands back a result state paired with a boolean. On success
 * the stored rows are cleared when forcing or when that boolean is true, then the returned map is
 * saved as key/text rows. On any other state the rows are cleared only when forcing. Any exception
 * ends the job as a failure.
 */
package com.zalmevex.africa.selfcare.feature.language.workmanager

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import api.TranslationApi
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import com.zalmevex.africa.selfcare.data.persistance.TranslatedData
import com.zalmevex.africa.selfcare.utils.AppUtils
import com.zalmevex.africa.selfcare.utils.PrefUtils
import app.core2.MultiRoleHolder
import kotlinx.coroutines.suspendCancellableCoroutine
import app.network5.ResultCallback
import app.network5.RetrofitProvider

class LanguageTranslationWorker(
    private val context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        return try {
            // Defaults to true, so a run with no stored preference forces a full refresh.
            val shouldForce = PrefUtils.getDefaultBoolean(
                "should_force_refresh",
                true
            )
            val updatedAt = AppUtils.getString(2132019463)
            val api: TranslationApi =
                RetrofitProvider.createRetrofit().create(TranslationApi::class.java)

            val (state, isCached) = suspendCancellableCoroutine<Pair<ResultState<*>?, Boolean>> { cont ->
                @Suppress("UNCHECKED_CAST")
                (api.getTranslations(updatedAt!!, shouldForce) as retrofit2.Call<Any>)
                    .enqueue(ResultCallback(MultiRoleHolder(cont, 6)))
            }
            val state2 = state
            if (state2 is ResultState.Success) {
                // With shouldForce false and isCached true, old rows are still deleted before
                // inserting, so only the new map remains.
                if (shouldForce || isCached) {
                    AppDatabase.getInstance(context).translatedDataDao().deleteAll()
                }
                // The fetched translations (key to text) are kept.
                AppDatabase.getInstance(context).translatedDataDao().insertAll((state2.data as Map<*, *>).map { TranslatedData(it.key.toString(), it.value?.toString()) })
                if (shouldForce) {
                    // Turned off only after the insert succeeds, so a run that throws or fails
                    // keeps the next run forcing.
                    PrefUtils.setBoolean("should_force_refresh", false, false)
                }
                Result.success()
            } else {
                if (shouldForce) {
                    val dao = AppDatabase.getInstance(context).translatedDataDao()
                    dao.deleteAll()
                }
                Result.failure()
            }
        } catch (e: Exception) {
            Result.failure()
        }
    }

}
