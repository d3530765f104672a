package app.actions

import kotlinx.coroutines.Dispatchers
import app.holders.WalletApi
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.datalayer.network.repository.logout.LogoutRepositoryViewModel
import com.zalmevex.africa.selfcare.utils.AppUtils
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class LogoutCoroutine(private val model: LogoutRepositoryViewModel) {

    /**
     * Emits StartState, then exactly one of SuccessState or ErrorState. The flow body runs on the
     * context Dispatchers.IO, while collection happens in the caller's context.
     */
    suspend fun run() {
        val collector = Dispatchers.IO
        flow {
            try {
                emit(StartState)
                val api: WalletApi = model.logoutSessionRepository.apiService
                val response = api.invalidateSession(AppUtils.getUrl(R.string.BaseUrl))
                emit(SuccessState(data = response))
            } catch (exception: Exception) {
                // A null exception message becomes the text "null".
                emit(ErrorState(message = exception.message.toString()))
            }

        }.flowOn(collector).collect(FlowActionCollector(model, 0))
    }
}
