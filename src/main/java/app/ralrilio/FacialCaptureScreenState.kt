/*
 * Immutable snapshot of the facial capture screen: capture flag, image Uri, loading flag, toast
 * text and error, plus two optional wallet responses that default to null. Only the first five
 * fields must be passed.
 */
package app.ralrilio

import android.net.Uri
import com.zalmevex.africa.selfcare.datalayer.network.model.response.home.elrelia.WalletInitiateNewOnBoardingResponse
import com.zalmevex.africa.selfcare.feature.onboardingUserJourney.data.responseModel.InitiateWalletCreationResponseModel

data class FacialCaptureScreenState(
    val isCaptured: Boolean,
    val imageUri: Uri?,
    val isLoading:Boolean,
    val toast: String?,
    val errorState: ErrorData?,
    val initiateWalletResponseData: InitiateWalletCreationResponseModel.Data? = null,


    val userDataNewOnBoarding: WalletInitiateNewOnBoardingResponse? = null,
    )
