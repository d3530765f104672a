/*
 * Builds a cold Flow that posts the mini-statement request to a resource-defined URL and emits the
 * decoded statement response once per collection.
 */
package app.pridedex.api

import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.feature.pridedex.dto.remote.MiniStatementRequestModel
import com.zalmevex.africa.selfcare.feature.pridedex.dto.remote.MiniStatementResponseModel
import com.zalmevex.africa.selfcare.network.response.BaseResponse
import com.zalmevex.africa.selfcare.utils.AppUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun PrideDexRepository.miniStatementFlow(miniStatementRequestModel: MiniStatementRequestModel): Flow<BaseResponse<MiniStatementResponseModel>> = flow {
    // Get the URL using R.string resource
    val url = AppUtils.getUrl(R.string.url_mini_statement)
    // The request model goes unchanged as the body. With no catch, a network failure ends the flow
    // with an exception.
    emit(apiService.getMiniStatement(url, miniStatementRequestModel))
}
