package app.holders

import com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor.WellaNorUpdateRequest
import com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor.WellaNorUpdateResponse
import com.zalmevex.africa.selfcare.network.response.BaseResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * Public apiService so UpdateWellaNorSuspend can reach the API directly.
 */
class WellaNorRepository(val apiService: WalletApi) {

    /** One update call as a cold flow: it emits the backend's wrapped answer once per collection. */
    @Suppress("UNCHECKED_CAST")
    fun updateWellaNor(request: WellaNorUpdateRequest): Flow<BaseResponse<WellaNorUpdateResponse?>> =
        flow<Any?>(UpdateWellaNorSuspend(this, request)).map { it as BaseResponse<WellaNorUpdateResponse?> }
}
