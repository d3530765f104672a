/*
 * Fetches the PrideDex configuration as a cold Flow, using the url_smart_saver_config resource as
 * the endpoint and emitting one response.
 */
package app.pridedex.api

import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.feature.pridedex.dto.remote.PrideDexConfigResponse
import com.zalmevex.africa.selfcare.network.response.BaseResponse
import com.zalmevex.africa.selfcare.utils.AppUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun PrideDexRepository.prideDexConfigFlow(): Flow<BaseResponse<PrideDexConfigResponse>> = flow {
    // Resolved at collection time, not when the flow is created.
    val url = AppUtils.getUrl(R.string.url_smart_saver_config)
    emit(apiService.getPrideDexConfig(url))
}
