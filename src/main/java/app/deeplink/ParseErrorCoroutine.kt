package app.deeplink

import app.notify.StringResolver
import com.zalmevex.africa.selfcare.network.response.ResponseConfig
import org.json.JSONObject

suspend fun parseErrorCoroutine(network: String?, viewModel: PaystackWebFragment) {
    val message = ResponseConfig.ResponseError.PARSE_ERROR.message
    // A null body, or one that is not JSON with a "message" string, falls back to the generic
    // parse error.
    val errorMessage = if (network != null) {
        runCatching { JSONObject(network).getString("message") }.getOrDefault(message)
    } else {
        message
    }
    // postValue lets this run off the main thread.
    viewModel.paymentViewModel.errorEvent.postValue(
        Triple(
            errorMessage,
            StringResolver.resolve(viewModel, viewModel.paymentViewModel.paymentConfig.errorCode),
            false
        )
    )
}
