/*
 * Turns each wallet creation response into either stored user data plus a navigation event, or an
 * error in the view model's UI state. On success it first assigns Amount.commonUserData,
 * rebuilding the missing-field lists through buildMissingFields, and then emits the navigation
 * event on viewModel.eventChannel. On failure a single uiState update carries the error, clears
 * loading and keeps the raw response data.
 */
package app.ralrilio

import app.binding.TextFormat
import app.holders.Amount
import app.holders.CommonUserData
import app.holders.FieldValue
import app.holders.MissingField
import com.zalmevex.africa.selfcare.feature.onboardingUserJourney.data.responseModel.InitiateWalletCreationResponseModel
import com.zalmevex.africa.selfcare.feature.onboardingUserJourney.ui.facial_verification.RalriLioViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Handles the wallet creation response.
 * On success → stores CommonUserData and emits NavigateToVerifyUserDetailScreen.
 * On failure → sets uiState.errorData for the caller to display.
 */
class WalletCreationResponseHandler(
    private val viewModel: RalriLioViewModel
) : FlowCollector<Any?> {

    /**
     * Runs for every element the upstream flow emits, so each later response overwrites the stored
     * user data or the error state again.
     */
    override suspend fun emit(value: Any?) {
        // This is a non-null cast, so a null or differently typed value throws here instead of
        // reaching the error branch.
        val response = value as InitiateWalletCreationResponseModel

        // Success needs both conditions. The top-level status is compared ignoring case, so
        // "SUCCESS" passes, and data.status must be exactly true. A null data fails the second
        // test.
        if (response.status.equals("Success", true) && response.data?.status == true) {
            // Assigned before the event is emitted. A null walletType becomes "TIER1".
            Amount.commonUserData = CommonUserData(
                dob                   = response.data?.dob,
                faceImage             = response.data?.faceImage,
                firstName             = response.data?.firstName,
                gender                = response.data?.gender,
                lastName              = response.data?.lastName,
                middleName            = response.data?.middleName,
                missingFields         = buildMissingFields(response),
                msisdn                = response.data?.msisdn,
                nationality           = response.data?.nationality,
                primaryIdNumber       = response.data?.primaryIdNumber,
                secondaryIdNumber     = response.data?.secondaryIdNumber,
                secondaryIdType       = response.data?.secondaryIdType,
                primaryIdType         = response.data?.primaryIdType,
                processInstanceId     = response.data?.processInstanceId,
                walletToken           = response.data?.walletToken,
                walletType            = response.data?.walletType ?: "TIER1"
            )
            // The event carries response.data itself, which is non-null here because the success
            // test read data.status as true.
            viewModel.eventChannel.emit(
                NavigateToVerifyUserDetailScreen(
                    userData = response.data
                )
            )
        } else {
            // The copy is applied atomically. The message is data.message when
            // TextFormat.isNotEmpty accepts it, else the top-level errorMsg. Missing flags default
            // to false.
            viewModel.uiState.update {
                it.copy(
                    errorState = ErrorData(
                        message            = if (TextFormat.isNotEmpty(response.data?.message)) response.data?.message else response.errorMsg,
                        taskName           = response.data?.taskName,
                        title              = response.data?.title,
                        errorType          = response.data?.errorType,
                        validationLimitReached = response.data?.validationLimitReached ?: false,
                        status = response.data?.status ?: false
                    ),
                    isLoading       = false,
                    initiateWalletResponseData = response.data
                )
            }
        }
    }

    /**
     * Copies the model's missing fields into MissingField and FieldValue holders, keeping order
     * and nulls in place: [A, null] becomes [MissingField(A), null].
     */
    private fun buildMissingFields(
        response: InitiateWalletCreationResponseModel
    ): ArrayList<MissingField?>? {
        // A null data or a null list yields null, while an empty list stays an empty ArrayList.
        val fromModel = response.data?.missingFields ?: return null
        return ArrayList(fromModel.map { mf ->
            if (mf != null) {
                // values follows the same rule one level down: a null list stays null, and null
                // entries stay null.
                MissingField(
                    name          = mf.name,
                    placeholder   = mf.placeholder,
                    prefilledData = mf.prefilledData,
                    type          = mf.type,
                    values        = mf.values?.let { vals ->
                        ArrayList(vals.map { v ->
                            if (v != null) FieldValue(
                                displayText         = v.displayText,
                                key                 = v.key,
                                state               = v.state,
                                value               = v.value,
                                isNationalIdRequired = v.isNationalIdRequired,
                                hasChild            = v.hasChild,
                                id                  = v.id
                            ) else null
                        })
                    }
                )
            } else null
        })
    }
}
