/*
 * Completes a suspended caller from a Retrofit callback. The continuation held by the
 * MultiRoleHolder resumes with a Success paired with a freshness flag, while every failure goes
 * through resumeWithError with an Error. Each path below resumes exactly once, because a
 * continuation resumed twice throws.
 */
package app.network5

import app.core2.MultiRoleHolder
import com.zalmevex.africa.selfcare.data.Entity
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.network.response.BaseResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import kotlin.coroutines.Continuation

class ResultCallback(@JvmField val listener: MultiRoleHolder) : Callback<Any> {
    override fun onFailure(call: Call<Any>, t: Throwable) {

        // Retrofit reports network errors and failures in building or reading the call here, and
        // ErrorMapper.toError turns them into the Error.
        listener.resumeWithError(ResultState.Error<Any>(ErrorMapper.toError(t).error))
    }

    @Suppress("UNCHECKED_CAST")
    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        // A 2xx reply with no body, such as a 204, resumes with an Error that carries the HTTP
        // code as text and the message.
        if (response.isSuccessful) {
            (response.body() as BaseResponse<*>?)?.let {
                // Success needs the status SUCCESS, in any letter case, and non-null data. A
                // status such as FAILED without a responseCode resumes with Error("404", "").
                if (it.status.equals("SUCCESS", ignoreCase = true)) {
                    // The unchecked cast lets the Pair through whatever type the stored
                    // continuation declares, so the awaiting side must read a Pair of Success and
                    // Boolean.
                    it.data?.let { data ->
                        (listener.continuation as Continuation<Any?>).resumeWith(
                            Result.success(
                                Pair(
                                    ResultState.Success(data),
                                    // Not fresh when there was no network response or it was 304 Not Modified
                                    response.raw().networkResponse?.code.let { code -> code != null && code != 304 }
                                )
                            )
                        )
                    }
                        ?: listener.resumeWithError(
                            ResultState.Error<Any>(
                                Entity.Error(
                                    it.responseCode ?: "404",
                                    it.errorMsg ?: ""
                                )
                            )
                        )
                } else {
                    listener.resumeWithError(
                        ResultState.Error<Any>(
                            Entity.Error(
                                it.responseCode ?: "404",
                                it.errorMsg ?: ""
                            )
                        )
                    )
                }
            }
                ?: listener.resumeWithError(
                    ResultState.Error<Any>(
                        Entity.Error(
                            response.code().toString(),
                            response.message() ?: ""
                        )
                    )
                )
        } else {
            // For non-2xx codes only the status number is used, through
            // ErrorMapper.errorForHttpCode.
            listener.resumeWithError(ResultState.Error<Any>(ErrorMapper.errorForHttpCode(response.code()).error))
        }
    }
}
