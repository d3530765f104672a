/*
 * Declares the wallet backend's POST calls for Retrofit to implement, and each method sends its
 * request model as the body to the url the caller passes. The methods that return Call come first
 * and do nothing until the caller enqueues or executes the Call, which then reports the outcome
 * through its callback. The suspend methods run inside a coroutine, return the decoded body
 * directly and throw when the request fails or the status is not 2xx. Only initiateWallet and
 * updateWallet send the requestType header.
 */
package app.holders

import com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor.SCVerifyBVNDobRequest
import com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor.SCVerifyBVNDobResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor.SCVerifyOTPEmailRequest
import com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor.SCVerifyOTPEmailResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor.WalletInitiateRequest
import com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor.WellaNorCreateResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor.WellaNorUpdateRequest
import com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor.WellaNorUpdateResponse
import com.zalmevex.africa.selfcare.feature.onboardingUserJourney.data.requestModel.InitiateWalletCreationRequestModel
import com.zalmevex.africa.selfcare.feature.onboardingUserJourney.data.requestModel.ResumeWalletRequestModel
import com.zalmevex.africa.selfcare.feature.onboardingUserJourney.data.requestModel.SendOtpRequestModel
import com.zalmevex.africa.selfcare.feature.onboardingUserJourney.data.requestModel.UpdateTierUpgradeRequestModel
import com.zalmevex.africa.selfcare.feature.onboardingUserJourney.data.requestModel.UploadImageRequestModel
import com.zalmevex.africa.selfcare.feature.onboardingUserJourney.data.requestModel.VerifyOtpRequestModel
import com.zalmevex.africa.selfcare.feature.onboardingUserJourney.data.responseModel.InitiateWalletCreationResponseModel
import com.zalmevex.africa.selfcare.feature.onboardingUserJourney.data.responseModel.ResumeWalletResponseModel
import com.zalmevex.africa.selfcare.feature.onboardingUserJourney.data.responseModel.SendOtpResponseModel
import com.zalmevex.africa.selfcare.feature.onboardingUserJourney.data.responseModel.UploadImageResponseModel
import com.zalmevex.africa.selfcare.feature.onboardingUserJourney.data.responseModel.VerifyOtpResponseModel
import com.zalmevex.africa.selfcare.feature.reminders.model.requestModel.DeleteReminderRequestModel
import com.zalmevex.africa.selfcare.feature.reminders.model.requestModel.EditReminderRequestModel
import com.zalmevex.africa.selfcare.feature.reminders.model.requestModel.FetchReminderListRequestModel
import com.zalmevex.africa.selfcare.feature.reminders.model.responseModel.EditReminderResponseModel
import com.zalmevex.africa.selfcare.feature.reminders.model.responseModel.FetchReminderModel
import com.zalmevex.africa.selfcare.network.response.BaseResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * Retrofit service of the wallet backend (onboarding, wallet creation and upgrade, reminders,
 * session). Every endpoint is a full URL taken from the string resources.
 */
interface WalletApi {
    // ---- wallet creation and update, delivered to LiveData through LiveDataUtils ----

    @Headers("requestType:singed_encrypt")
    @POST
    fun initiateWallet(@Url url: String, @Body request: WalletInitiateRequest): Call<BaseResponse<WellaNorCreateResponse>>

    /**
     * Sends the same requestType header as initiateWallet, and nothing goes out until the returned
     * Call is enqueued, as postResult does for a LiveData.
     */
    @Headers("requestType:singed_encrypt")
    @POST
    fun updateWallet(@Url url: String, @Body request: WellaNorUpdateRequest): Call<BaseResponse<WellaNorUpdateResponse>>

    /** The date of birth of the wallet's BVN/NIN holder (DobValidationBinding's submit). */
    @POST
    fun verifyDob(@Url url: String, @Body request: SCVerifyBVNDobRequest): Call<BaseResponse<SCVerifyBVNDobResponse>>

    /** The e-mail OTP of the wallet's e-mail step (EmailValidationBinding's verify), for a new wallet or an upgrade. */
    @POST
    fun verifyEmailOtp(@Url url: String, @Body request: SCVerifyOTPEmailRequest): Call<BaseResponse<SCVerifyOTPEmailResponse>>

    /**
     * Uses the same request and response types as verifyEmailOtp, so only the url passed in tells
     * the two calls apart, and a caller must pair this method with the matching endpoint.
     */
    @POST
    fun verifyEmailOtpForUpdate(@Url url: String, @Body request: SCVerifyOTPEmailRequest): Call<BaseResponse<SCVerifyOTPEmailResponse>>

    // ---- onboarding journey, called from coroutines ----

    @POST
    suspend fun initiateWalletCreation(@Url url: String, @Body request: InitiateWalletCreationRequestModel): InitiateWalletCreationResponseModel

    /**
     * As a suspend call, a non-2xx status throws instead of returning a model, so callers must
     * catch around it to show an error.
     */
    @POST
    suspend fun ResumeWallet(@Url url: String, @Body request: ResumeWalletRequestModel): ResumeWalletResponseModel

    @POST
    suspend fun UploadImage(@Url url: String, @Body request: UploadImageRequestModel): UploadImageResponseModel

    /**
     * Unlike the other onboarding calls, its result comes wrapped in BaseResponse, so callers
     * unwrap it before reading the onboarding data.
     */
    @POST
    suspend fun initiateTierUpgrade(@Url url: String, @Body request: UpdateTierUpgradeRequestModel): BaseResponse<com.zalmevex.africa.selfcare.datalayer.network.model.response.home.elrelia.WalletInitiateNewOnBoardingResponse>

    /**
     * Takes the same WellaNorUpdateRequest as updateWallet but sends no requestType header, and
     * the payload inside its BaseResponse may be null.
     */
    @POST
    suspend fun UpdateWellaNor(@Url url: String, @Body request: WellaNorUpdateRequest): BaseResponse<WellaNorUpdateResponse?>

    /**
     * Returns its own response model rather than a BaseResponse, as verifyOtp below does.
     */
    @POST
    suspend fun sendOtp(@Url url: String, @Body request: SendOtpRequestModel): SendOtpResponseModel

    /**
     * This is separate from verifyEmailOtp: this suspend check uses the onboarding OTP request and
     * response models.
     */
    @POST
    suspend fun verifyOtp(@Url url: String, @Body request: VerifyOtpRequestModel): VerifyOtpResponseModel

    // ---- reminders ----

    @POST
    suspend fun fetchReminderList(@Url url: String, @Body request: FetchReminderListRequestModel): FetchReminderModel

    /**
     * Editing and deleting both answer with EditReminderResponseModel, so callers can read either
     * outcome the same way.
     */
    @POST
    suspend fun editReminder(@Url url: String, @Body request: EditReminderRequestModel): EditReminderResponseModel

    @POST
    suspend fun deleteReminder(@Url url: String, @Body request: DeleteReminderRequestModel): EditReminderResponseModel

    // ---- session ----

    @POST
    suspend fun invalidateSession(@Url url: String): com.zalmevex.africa.selfcare.datalayer.network.repository.logout.InvalidateSessionModel
}
