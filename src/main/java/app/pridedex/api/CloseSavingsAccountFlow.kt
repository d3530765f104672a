/*
 * Wraps the close-savings-account POST in a cold Flow that resolves its endpoint from a string
 * resource and emits the single server response.
 */
package app.pridedex.api

import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.feature.pridedex.dto.remote.CloseSavingsAccountRequest
import com.zalmevex.africa.selfcare.feature.transfermoney.dto.SuccessDto
import com.zalmevex.africa.selfcare.network.response.BaseResponse
import com.zalmevex.africa.selfcare.utils.AppUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun PrideDexRepository.closeSavingsAccountFlow(closeSavingsAccountRequest: CloseSavingsAccountRequest): Flow<BaseResponse<SuccessDto>> = flow {
    // Get the URL using R.string resource
    val url = AppUtils.getUrl(R.string.url_close_savings_account)
    // Emits exactly one value. Any exception from the suspend call reaches the collector, and each
    // new collection sends the close request again.
    emit(apiService.closeSavingsAccount(url, closeSavingsAccountRequest))
}
