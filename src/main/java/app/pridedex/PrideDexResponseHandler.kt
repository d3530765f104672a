/*
 * Collects BaseResponse values and turns each into PrideDexViewModel state updates and one-shot
 * effects, choosing the branch by the requestCase fixed at construction. Cases 0, 3 and 4 are
 * handled in emit, and every other value goes to handleResponse. A response succeeds when its
 * status equals "Success" ignoring case, and the transfer cases also need a true status inside
 * SuccessDto.
 */
package app.pridedex

import effects.NavigateSuccessEffect
import app.effect.ShowErrorEffect
import app.effect.ShowSuccessEffect

import android.os.Bundle
import android.os.Parcelable

import com.zalmevex.africa.selfcare.analytics.AnalyticsUtils
import com.zalmevex.africa.selfcare.feature.pridedex.dto.remote.MiniStatementResponseModel
import com.zalmevex.africa.selfcare.feature.pridedex.dto.remote.PrideDexConfigResponse
import com.zalmevex.africa.selfcare.feature.pridedex.viewmodel.PrideDexViewModel
import com.zalmevex.africa.selfcare.feature.transfermoney.dto.SuccessDto
import com.zalmevex.africa.selfcare.network.response.BaseResponse
import com.zalmevex.africa.selfcare.utils.PrefUtils

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class PrideDexResponseHandler(
    private val viewModel: PrideDexViewModel,
    private val requestCase: Int
) : FlowCollector<BaseResponse<*>> {

    override suspend fun emit(value: BaseResponse<*>) {
        when (requestCase) {
            // Close account
            0 -> {
                if (value.status.equals("Success", ignoreCase = true)) {
                    // Only a successful close calls PrefUtils.putAppLong, with -1L and the
                    // lastPrideDexPopupShownTimeStamp key, before any state change.
                    PrefUtils.putAppLong(
                        -1L,
                        "lastPrideDexPopupShownTimeStamp"
                    )
                    // Account closed — navigate with success
                    viewModel.miniStatementState.update { it.copy(isLoading = false) }
                    val bundle = Bundle().apply {
                        // data must be a Parcelable or null, or this cast throws
                        // ClassCastException.
                        putParcelable("INTENT_SUCCESS", value.data as Parcelable?)
                    }
                    // A close-account success goes to viewModel.effects, while the transfer
                    // results in handleResponse go to viewModel.events.
                    viewModel.effects.emit(NavigateSuccessEffect(bundle))
                } else {
                    // A failed close only clears isLoading and emits no error effect.
                    viewModel.miniStatementState.update { it.copy(isLoading = false) }
                }
            }
            // Mini statement
            3 -> {
                if (value.status.equals("Success", ignoreCase = true)) {
                    val parsedData = value.data as MiniStatementResponseModel?
                    viewModel.miniStatementState.update { state ->
                        state.copy(miniStatementResponse = parsedData, isMiniStatementLoading = false)
                    }
                } else {
                    // The mini statement uses its own isMiniStatementLoading flag and leaves
                    // isLoading untouched.
                    viewModel.miniStatementState.update { it.copy(isMiniStatementLoading = false) }
                }
            }
            // Smart saver config
            4 -> {
                // A config response that is not a success leaves configState unchanged, and this
                // case has no loading flag to reset.
                if(value.status.equals("Success", ignoreCase = true)) {
                    val prideDexDto = value.data.let {
                        it as PrideDexConfigResponse?
                    }
                    viewModel.configState.update { state ->
                        state.copy(prideDexConfigResponse = prideDexDto)
                    }
                }
            }
            else -> handleResponse(value)
        }
    }

    private suspend fun handleResponse(value: BaseResponse<*>) {
        val isSuccess = value.status.equals("Success", ignoreCase = true)
        // This cast runs before any branch, so data must be a SuccessDto or null for every case
        // that reaches here. Otherwise the method throws before loading is cleared.
        val parsedData = value.data as SuccessDto?

        // Helper to clear the transfer loading state
        fun stopLoading() {
            viewModel.transferState.update { it.copy(isLoading = false) }
        }

        // Helper to pick the error message
        fun getErrorPayload() = value.errorMsg ?: parsedData?.message ?: ""

        // Builds the bundle from value.data rather than parsedData, under the same INTENT_SUCCESS
        // key as the close-account case.
        fun getSuccessBundle() = Bundle().apply {
            putParcelable("INTENT_SUCCESS", value.data as Parcelable?)
        }

        when (requestCase) {
            // New user top-up
            1 -> {
                // A null parsedData or a false status inside it counts as failure even when the
                // outer status is Success.
                if (isSuccess && parsedData?.status == true) {
                    AnalyticsUtils.logEvent("smart_saver_saver_account_created")
                    AnalyticsUtils.logEvent("smart_saver_new_user_top_up_successful")
                    stopLoading()
                    viewModel.events.emit(ShowSuccessEffect(getSuccessBundle()))
                } else {
                    // The error text takes errorMsg first, then SuccessDto.message, then "". For
                    // example, a null errorMsg with the message "Low balance" gives "Low balance".
                    // The error effect is emitted before loading is cleared.
                    viewModel.events.emit(ShowErrorEffect(getErrorPayload().toString()))
                    stopLoading()
                }
            }
            // Top-up
            2 -> {
                if (isSuccess && parsedData?.status == true) {
                    AnalyticsUtils.logEvent("smart_saver_top_up_successful")
                    stopLoading()
                    viewModel.events.emit(ShowSuccessEffect(getSuccessBundle()))
                } else {
                    // Only the top-up case logs a failure analytics event.
                    AnalyticsUtils.logEvent("smart_saver_top_up_failed")
                    viewModel.events.emit(ShowErrorEffect(getErrorPayload().toString()))
                    stopLoading()
                }
            }
            // Withdraw
            else -> {
                // Any requestCase other than 0 to 4, including negative values, is handled as a
                // withdraw.
                if (isSuccess && parsedData?.status == true) {
                    AnalyticsUtils.logEvent("smart_saver_withdraw_successful")
                    stopLoading()
                    viewModel.events.emit(ShowSuccessEffect(getSuccessBundle()))
                } else {
                    viewModel.events.emit(ShowErrorEffect(getErrorPayload().toString()))
                    stopLoading()
                }
            }
        }
    }
}
