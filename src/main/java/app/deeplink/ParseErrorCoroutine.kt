package app.deeplink

import app.notify.StringResolver
import com.zalmevex.africa.selfcare.network.response.ResponseConfig
import org.json.JSONObject

suspend fun parseErrorCoroutine(network: String?, viewModel: PaystackWebFragment) {
    val message = ResponseConfig.ResponseError.PARSE_ERROR.message
    // A null body falls back to the generic parse error; a non-null body must be JSON with a
    // "message" string, or JSONObject throws.
    val errorMessage = if (network != null) {
        JSONObject(network).getString("message")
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
