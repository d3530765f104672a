/*
 * Wraps the savings deposit POST in a cold Flow that resolves its endpoint from a string resource
 * and emits one BaseResponse per collection.
 */
package app.pridedex.api

import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.feature.pridedex.dto.remote.SavingsAccountDepositRequest
import com.zalmevex.africa.selfcare.feature.transfermoney.dto.SuccessDto
import com.zalmevex.africa.selfcare.network.response.BaseResponse
import com.zalmevex.africa.selfcare.utils.AppUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun PrideDexRepository.savingsAccountDepositFlow(savingsAccountDepositRequest: SavingsAccountDepositRequest): Flow<BaseResponse<SuccessDto>> = flow {
    // Get the URL using R.string resource
    val url = AppUtils.getUrl(R.string.url_deposit_savings_account_deposit)
    // The deposit is sent once per collection, so collecting twice submits it twice. Errors are
    // thrown to the collector.
    emit(apiService.depositSavingsAccount(url, savingsAccountDepositRequest))
}
