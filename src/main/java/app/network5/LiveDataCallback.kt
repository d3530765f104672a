/*
 * Turns a Retrofit reply into a ResultState posted to a MutableLiveData, so observers receive one
 * Success or one Error for each call.
 */
package app.network5

import androidx.lifecycle.MutableLiveData
import com.zalmevex.africa.selfcare.data.Entity
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.network.response.BaseResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LiveDataCallback(@JvmField val responseMutableLiveData: MutableLiveData<Any>) : Callback<Any> {
    override fun onFailure(call: Call<Any>, t: Throwable) {

        // Retrofit calls onFailure for network errors and for failures while building the request
        // or reading the response; ErrorMapper.toError decides which Error the observers see.
        responseMutableLiveData.postValue(ResultState.Error<Any>(ErrorMapper.toError(t).error))
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        // A 2xx reply with no body, such as a 204, posts an Error built from the HTTP code and
        // message, for example "204".
        if (response.isSuccessful) {
            (response.body() as BaseResponse<*>?)?.let {
                // Success requires the status SUCCESS, in any letter case, and non-null data.
                // Otherwise responseCode falls back to "404" and errorMsg to empty text, so status
                // FAILED with no code posts Error("404", "").
                if (it.status.equals("SUCCESS", ignoreCase = true)) {
                    it.data?.let { data -> responseMutableLiveData.postValue(ResultState.Success(data)) }
                        ?: responseMutableLiveData.postValue(
                            ResultState.Error<Any>(
                                Entity.Error(
                                    it.responseCode ?: "404",
                                    it.errorMsg ?: ""
                                )
                            )
                        )
                } else {
                    responseMutableLiveData.postValue(
                        ResultState.Error<Any>(
                            Entity.Error(
                                it.responseCode ?: "404",
                                it.errorMsg ?: ""
                            )
                        )
                    )
                }
            }
                ?: responseMutableLiveData.postValue(
                    ResultState.Error<Any>(
                        Entity.Error(
                            response.code().toString(),
                            response.message() ?: ""
                        )
                    )
                )
        } else {
            // Non-2xx codes are mapped only by number through ErrorMapper.errorForHttpCode; the
            // error body is not read.
            responseMutableLiveData.postValue(ResultState.Error<Any>(ErrorMapper.errorForHttpCode(response.code()).error))
        }
    }
}
