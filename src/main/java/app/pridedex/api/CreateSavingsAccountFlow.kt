/*
 * Wraps the create-savings-account POST in a cold Flow that resolves its endpoint from a string
 * resource and emits one server response per collection.
 */
package app.pridedex.api

import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.feature.pridedex.dto.remote.CreateSavingsAccountRequest
import com.zalmevex.africa.selfcare.feature.transfermoney.dto.SuccessDto
import com.zalmevex.africa.selfcare.network.response.BaseResponse
import com.zalmevex.africa.selfcare.utils.AppUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun PrideDexRepository.createSavingsAccountFlow(createSavingsAccountRequest: CreateSavingsAccountRequest): Flow<BaseResponse<SuccessDto>> = flow {
    // Get the URL using R.string resource
    val url = AppUtils.getUrl(R.string.url_create_savings_account)
    // Nothing runs until the flow is collected, and failures from the call are thrown to the
    // collector rather than emitted as a value.
    emit(apiService.createSavingsAccount(url, createSavingsAccountRequest))
}
