/*
 * Turns each wallet initiation response into one of three outcomes: saved user data with a prompt
 * for missing fields, a move to the home screen, or an error in uiState. The collector accepts a
 * nullable BaseResponse, so every read uses safe calls and a null response ends in the error
 * branch. The missing-fields path writes the login wallet type preference, then assigns
 * Amount.commonUserData, and only then emits NavigateToVerifyUserDetailScreen. Both success paths
 * log one analytics event, and the error path logs another.
 */
package app.ralrilio

import app.binding.TextFormat
import app.holders.Amount
import app.holders.CommonUserData
import app.holders.FieldValue
import app.holders.MissingField
import com.zalmevex.africa.selfcare.datalayer.network.model.response.home.elrelia.WalletInitiateNewOnBoardingResponse
import com.zalmevex.africa.selfcare.feature.onboardingUserJourney.ui.facial_verification.RalriLioViewModel
import com.zalmevex.africa.selfcare.analytics.AnalyticsUtils
import com.zalmevex.africa.selfcare.network.response.BaseResponse
import com.zalmevex.africa.selfcare.presentation.wellanor.enums.WellaNorType
import com.zalmevex.africa.selfcare.utils.PrefUtils
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Handles the wallet initiation response.
 * With missing fields → stores the wallet type and CommonUserData and asks for the missing fields;
 * without them → navigates home. On failure → sets uiState.errorData.
 */
class WalletInitiateResponseHandler(
    private val viewModel: RalriLioViewModel
) : FlowCollector<Any?> {
    /**
     * Runs for every emitted element. The response data is re-cast to
     * WalletInitiateNewOnBoardingResponse at each use instead of being kept in a local.
     */
    override suspend fun emit(value: Any?) {
        // This nullable cast lets a null value through. The generic argument is not checked at
        // runtime, so a mismatched data type only fails at the later casts.
        val response = value as BaseResponse<WalletInitiateNewOnBoardingResponse>?
        if (response?.status.equals("Success", true) &&
            (response?.data as WalletInitiateNewOnBoardingResponse?)?.status == true
        ) {
            // Logged before the missing-fields check, so both the verify and the home paths record
            // it.
            AnalyticsUtils.logEvent("onboarding_wallet_initiate_success")
            // True only for a non-null, non-empty list; an empty list leads home.
            val hasMissingFields = !(response?.data as WalletInitiateNewOnBoardingResponse?)?.missingFields.isNullOrEmpty()
            if (hasMissingFields) {
                // A null walletType becomes an empty string, and that is what gets stored unless
                // the KYC status is partial.
                val walletType = (response?.data as WalletInitiateNewOnBoardingResponse?)?.walletType.orEmpty()
                // Exact, case-sensitive match, so "partial" or a null kycStatus counts as not
                // partial.
                val isPartial = (response?.data as WalletInitiateNewOnBoardingResponse?)?.kycStatus == "PARTIAL"
                if (isPartial) {
                    // Partial KYC stores the TIER1 value whatever walletType the response carried.
                    PrefUtils.putLockScreenString(
                        "preference_login_wallet_type",
                        WellaNorType.TIER1.value
                    )
                } else {
                    PrefUtils.putLockScreenString(
                        "preference_login_wallet_type", walletType
                    )
                }
                (response?.data as WalletInitiateNewOnBoardingResponse?)?.let { walletResponse ->
                    Amount.commonUserData = CommonUserData(
                        dob = walletResponse.dob,
                        faceImage = walletResponse.faceImage,
                        firstName = walletResponse.firstName,
                        gender = walletResponse.gender,
                        lastName = walletResponse.lastName,
                        middleName = walletResponse.middleName,
                        missingFields = walletResponse.missingFields?.map { field ->
                            if (field != null) MissingField(
                                name = field.name,
                                placeholder = field.placeholder,
                                prefilledData = field.prefilledData,
                                type = field.type,
                                values = field.values?.map { v ->
                                    if (v != null) FieldValue(
                                        displayText = v.displayText,
                                        key = v.key,
                                        state = v.state,
                                        value = v.value,
                                        isNationalIdRequired = v.isNationalIdRequired,
                                        hasChild = v.hasChild,
                                        id = v.id
                                    ) else null
                                } as? ArrayList<FieldValue?>?
                            ) else null
                        } as? ArrayList<MissingField?>?,
                        msisdn = walletResponse.msisdn,
                        nationality = walletResponse.nationality,
                        primaryIdNumber = walletResponse.primaryIdNumber,
                        secondaryIdNumber = walletResponse.secondaryIdNumber,
                        secondaryIdType = walletResponse.secondaryIdType,
                        sourceOfWealth = walletResponse.sourceOfWealth,
                        sourceOfWealthOther = walletResponse.sourceOfWealthOther,
                        primaryIdType = walletResponse.primaryIdType,
                        processInstanceId = walletResponse.processInstanceId,
                        walletToken = walletResponse.walletToken,
                        walletType = walletResponse.walletType,
                        currentWalletType = walletResponse.currentWalletType,
                        kycStatus = walletResponse.kycStatus
                    )
                }
                // Sent without arguments, after commonUserData was assigned. The let block cannot
                // skip, because hasMissingFields already required non-null data.
                viewModel.eventChannel.emit(NavigateToVerifyUserDetailScreen())
            } else {
                // response cannot be null here, since a null response fails the status test, so
                // the !! does not throw.
                viewModel.eventChannel.emit(NavigateToHomeScreen(response!!))
            }
        } else {
            // Reached for a null response, a top-level status other than Success, or a data.status
            // that is not exactly true.
            AnalyticsUtils.logEvent("onboarding_face_capture_failed")
            // The message is data.message when TextFormat.isNotEmpty accepts it, else errorMsg,
            // which is null for a null response. validationLimitReached is set only when the field
            // is exactly true.
            viewModel.uiState.update {
                it.copy(
                    errorState = ErrorData(
                        message = if (TextFormat.isNotEmpty(
                                (response?.data as WalletInitiateNewOnBoardingResponse?)?.message)
                        ) (response?.data as WalletInitiateNewOnBoardingResponse?)?.message else response?.errorMsg,
                        validationLimitReached = (response?.data as WalletInitiateNewOnBoardingResponse?)?.validationLimitReached == true,
                        errorType = (response?.data as WalletInitiateNewOnBoardingResponse?)?.errorType,
                        applicationStatus = (response?.data as WalletInitiateNewOnBoardingResponse?)?.applicationStatus
                    ),
                    isLoading = false
                )
            }
        }
    }
}
