/*
 * Sends one WellaNor update through the WellaNorRepository's API and emits the untyped answer into
 * a flow collector.
 */
package app.holders

import com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor.WellaNorUpdateRequest
import com.zalmevex.africa.selfcare.utils.AppUtils
import kotlinx.coroutines.flow.FlowCollector

/**
 * WellaNorRepository.updateWellaNor passes an instance as the flow block and casts each emitted
 * value to BaseResponse<WellaNorUpdateResponse?>.
 */
class UpdateWellaNorSuspend(
    private val repository: WellaNorRepository,
    private val request: WellaNorUpdateRequest
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend operator fun invoke( scope: FlowCollector<Any?>) {
        // endpoint url from a string resource
        val url: String = AppUtils.getUrl(2132019580)
        scope.emit( repository.apiService.UpdateWellaNor(url, request))
    }
}
