package app.core.common.main.feature.referral

import androidx.lifecycle.MutableLiveData
import com.zalmevex.africa.selfcare.data.Entity
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.data.dto.internal.HttpResponse
import com.zalmevex.africa.selfcare.data.listener.ITaskListener
import com.zalmevex.africa.selfcare.datalayer.network.model.SubmitReferralCodeResponse
import com.zalmevex.africa.selfcare.network.response.ResponseConfig

/**
 * Listener of the submit-referral-code request: a successful reply is posted to result as
 * Success with its data (an empty response when the reply had none); anything else as Error with
 * the status's code and message. Without any message the error carries the numeric code, so the
 * screen falls back to its generic text.
 */
class SubmitReferralCodeCallable(
    private val result: MutableLiveData<ResultState<SubmitReferralCodeResponse>>
) : ITaskListener<HttpResponse<SubmitReferralCodeResponse>> {

    override fun taskResponseReceived(response: HttpResponse<SubmitReferralCodeResponse>?, tag: Int) {
        val status = response?.status
        if (status != null && status.isSuccess) {
            result.postValue(ResultState.Success(response.data ?: SubmitReferralCodeResponse()))
            return
        }
        val code = status?.errorCode ?: ResponseConfig.ResponseError.UNKOWN_ERROR.code
        val message: Any = status?.errorMessage?.takeIf { it.isNotEmpty() }
            ?: response?.data?.message?.takeIf { it.isNotEmpty() }
            ?: code
        result.postValue(ResultState.Error(Entity.Error(code.toString(), message)))
    }
}
