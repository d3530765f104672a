/*
 * Turns the untyped result of a finished network task into a ResultState and posts it on a
 * MutableLiveData that the caller supplies. The constructor fixes responseType, and
 * taskResponseReceived uses it to pick the payload class that the HttpResponse data is cast to.
 * Every branch then repeats the same check: a non-null payload becomes ResultState.Success, and a
 * null one becomes ResultState.Error built from the response and its status error message. No
 * field changes between calls, so one instance can take several results, and each call posts
 * exactly one value unless a cast throws first.
 */
package app.response

import androidx.lifecycle.MutableLiveData
import com.zalmevex.africa.selfcare.data.Entity
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.data.dto.SetMPinDto
import com.zalmevex.africa.selfcare.data.dto.internal.HttpResponse
import com.zalmevex.africa.selfcare.data.listener.ITaskListener
import com.zalmevex.africa.selfcare.feature.favourites.dto.remote.DeleteFavouriteDto
import com.zalmevex.africa.selfcare.feature.favourites.dto.remote.FavouritesListDto
import com.zalmevex.africa.selfcare.feature.favourites.dto.remote.UpdateNicknameDto
import com.zalmevex.africa.selfcare.feature.helpandsupport.dto.remote.FaqResponse
import com.zalmevex.africa.selfcare.feature.helpandsupport.dto.remote.HSConfigResponse
import com.zalmevex.africa.selfcare.feature.helpandsupport.dto.remote.HSLayoutResponse
import com.zalmevex.africa.selfcare.feature.helpandsupport.dto.remote.HelpfulTipsResponse
import com.zalmevex.africa.selfcare.feature.helpandsupport.dto.remote.SRSubCategoryResponse
import com.zalmevex.africa.selfcare.feature.helpandsupport.dto.remote.SRSubmitResponse
import com.zalmevex.africa.selfcare.feature.helpandsupport.dto.remote.TicketDetailResponse
import com.zalmevex.africa.selfcare.feature.helpandsupport.dto.remote.TicketListResponse
import com.zalmevex.africa.selfcare.feature.merchantpayment.dto.remote.MerchantDetailsResponse
import com.zalmevex.africa.selfcare.feature.payment.dto.remote.PayStackSavedCardsResponse
import com.zalmevex.africa.selfcare.feature.payment.dto.remote.PaymentOptionsResponse
import com.zalmevex.africa.selfcare.feature.payment.dto.remote.PaymentResponse
import com.zalmevex.africa.selfcare.feature.payment.dto.remote.ValidateCardResponse
import com.zalmevex.africa.selfcare.feature.payment.dto.remote.ValidateTransactionResponse
import com.zalmevex.africa.selfcare.feature.transactionhistory.dto.TransactionHistoryList
import com.zalmevex.africa.selfcare.feature.transfermoney.dto.AMBalanceDto
import com.zalmevex.africa.selfcare.feature.transfermoney.dto.BalanceDto
import com.zalmevex.africa.selfcare.feature.transfermoney.dto.SuccessDto
import com.zalmevex.africa.selfcare.feature.vcn.dto.VCNCardDetails
import com.zalmevex.africa.selfcare.network.response.ResponseConfig
import util.HashUtils

/**
 * T must be the payload class that responseType selects below. The casts to ResultState<T> are
 * unchecked, so a mismatch is not caught here. For example, responseType 12 (BalanceDto) paired
 * with T = AMBalanceDto only fails where an observer reads the payload as T. The listener is typed
 * ITaskListener<Any>, so the result arrives untyped and each branch casts it itself.
 */
class LiveDataTaskListener<T>(
    val responseType: Int,
    val liveData: MutableLiveData<ResultState<T>>) : ITaskListener<Any> {

    /**
     * requestId is never read, so results are told apart only by which listener instance receives
     * them. postValue may be called from a background thread and hands the value to the main
     * thread. If several calls land before that dispatch, observers see only the last value.
     */
    override fun taskResponseReceived(result: Any, requestId: Int)
    {
        // Each number from 0 to 22 names one payload class, and the branches differ only in the
        // class used for the data cast. Any value not listed, such as -1 or 23, falls to the else
        // branch at the end.
        when(responseType)
        {
            // Worked case for responseType 0: data holding an HSLayoutResponse posts Success with
            // that object, and null data posts Error. The HTTP status is never checked for
            // success, so only a null data decides Error.
            0 ->
            {
                // If result is not an HttpResponse, this cast throws ClassCastException out of
                // taskResponseReceived. Nothing is posted, and observers keep their previous
                // value.
                val response = (result as HttpResponse<*>)
                // The nullable cast lets a null data pass through to the Error path. A non-null
                // data of another class, for example a TicketListResponse arriving here, throws
                // ClassCastException before any post.
                val innerData = response.data as HSLayoutResponse?
                if (innerData != null)
                    // Success carries innerData itself. The outer cast to ResultState<T> is not
                    // checked against T at runtime because of type erasure.
                    liveData.postValue(
                        (ResultState.Success(
                            innerData,
                        ) as ResultState<T>))
                else
                    liveData.postValue(ResultState.Error<T>(
                        Entity.Error(
                            HashUtils.hash(response),
                            (response.status.errorMessage
                                ?: ResponseConfig.ResponseError.SERVER_ERROR.toString())
                                    as String)) as ResultState<T>)
            }
            // responseType 1 expects a TicketListResponse. Every branch repeats the full null
            // check, so a change to the Success or Error shape has to be made in all 24 branches,
            // the else branch included.
            1 ->
            {
                val response = (result as HttpResponse<*>)
                val innerData = response.data as TicketListResponse?
                if (innerData != null)
                    // When data is null the Error path runs instead. Entity.Error gets
                    // HashUtils.hash of the whole response as its first argument. Its second
                    // argument is status.errorMessage, or the toString() of SERVER_ERROR when that
                    // message is null. The trailing as String throws if a non-null errorMessage
                    // has some other type.
                    liveData.postValue(
                        (ResultState.Success(
                            innerData,
                        ) as ResultState<T>))
                else
                    liveData.postValue(ResultState.Error<T>(
                        Entity.Error(
                            HashUtils.hash(response),
                            (response.status.errorMessage
                                ?: ResponseConfig.ResponseError.SERVER_ERROR.toString())
                                    as String)) as ResultState<T>)
            }
            // responseType 2 expects an SRSubmitResponse. Worked Error case: data null and
            // status.errorMessage null give an Error whose message is
            // ResponseConfig.ResponseError.SERVER_ERROR.toString().
            2 ->
            {
                val response = (result as HttpResponse<*>)
                val innerData = response.data as SRSubmitResponse?
                if (innerData != null)
                    liveData.postValue(
                        (ResultState.Success(
                            innerData,
                        ) as ResultState<T>))
                else
                    liveData.postValue(ResultState.Error<T>(
                        Entity.Error(
                            HashUtils.hash(response),
                            (response.status.errorMessage
                                ?: ResponseConfig.ResponseError.SERVER_ERROR.toString())
                                    as String)) as ResultState<T>)
            }
            // responseType 3 expects a FaqResponse. A listener built with 3 but fed, say, a
            // HelpfulTipsResponse payload throws at the data cast below, and nothing is posted.
            3 ->
            {
                val response = (result as HttpResponse<*>)
                val innerData = response.data as FaqResponse?
                if (innerData != null)
                    liveData.postValue(
                        (ResultState.Success(
                            innerData,
                        ) as ResultState<T>))
                else
                    liveData.postValue(ResultState.Error<T>(
                        Entity.Error(
                            HashUtils.hash(response),
                            (response.status.errorMessage
                                ?: ResponseConfig.ResponseError.SERVER_ERROR.toString())
                                    as String)) as ResultState<T>)
            }
            // responseType 4 expects a HelpfulTipsResponse. Any non-null instance counts as
            // Success, even one whose fields are all empty, because only a null data reaches
            // Error.
            4 ->
            {
                val response = (result as HttpResponse<*>)
                val innerData = response.data as HelpfulTipsResponse?
                if (innerData != null)
                    liveData.postValue(
                        (ResultState.Success(
                            innerData,
                        ) as ResultState<T>))
                else
                    liveData.postValue(ResultState.Error<T>(
                        Entity.Error(
                            HashUtils.hash(response),
                            (response.status.errorMessage
                                ?: ResponseConfig.ResponseError.SERVER_ERROR.toString())
                                    as String)) as ResultState<T>)
            }
            // responseType 5 expects a TicketDetailResponse, so the listener for it should be
            // built with T = TicketDetailResponse and liveData of
            // ResultState<TicketDetailResponse>.
            5 ->
            {
                val response = (result as HttpResponse<*>)
                val innerData = response.data as TicketDetailResponse?
                if (innerData != null)
                    liveData.postValue(
                        (ResultState.Success(
                            innerData,
                        ) as ResultState<T>))
                else
                    liveData.postValue(ResultState.Error<T>(
                        Entity.Error(
                            HashUtils.hash(response),
                            (response.status.errorMessage
                                ?: ResponseConfig.ResponseError.SERVER_ERROR.toString())
                                    as String)) as ResultState<T>)
            }
            // responseType 6 expects an HSConfigResponse. The Error posted on null data is typed
            // ResultState.Error<T>, so observers get both outcomes through the same liveData and
            // must tell them apart by the ResultState subclass.
            6 ->
            {
                val response = (result as HttpResponse<*>)
                val innerData = response.data as HSConfigResponse?
                if (innerData != null)
                    liveData.postValue(
                        (ResultState.Success(
                            innerData,
                        ) as ResultState<T>))
                else
                    liveData.postValue(ResultState.Error<T>(
                        Entity.Error(
                            HashUtils.hash(response),
                            (response.status.errorMessage
                                ?: ResponseConfig.ResponseError.SERVER_ERROR.toString())
                                    as String)) as ResultState<T>)
            }
            // responseType 7 expects an SRSubCategoryResponse. The hash and the error message are
            // computed only on the Error path, so a successful payload never reads
            // response.status.
            7 ->
            {
                val response = (result as HttpResponse<*>)
                val innerData = response.data as SRSubCategoryResponse?
                if (innerData != null)
                    liveData.postValue(
                        (ResultState.Success(
                            innerData,
                        ) as ResultState<T>))
                else
                    liveData.postValue(ResultState.Error<T>(
                        Entity.Error(
                            HashUtils.hash(response),
                            (response.status.errorMessage
                                ?: ResponseConfig.ResponseError.SERVER_ERROR.toString())
                                    as String)) as ResultState<T>)
            }
            // responseType 8 expects a MerchantDetailsResponse. As in every branch, the payload
            // object is posted as received, with no copy or validation in between.
            8 ->
            {
                val response = (result as HttpResponse<*>)
                val innerData = response.data as MerchantDetailsResponse?
                if (innerData != null)
                    liveData.postValue(
                        (ResultState.Success(
                            innerData,
                        ) as ResultState<T>))
                else
                    liveData.postValue(ResultState.Error<T>(
                        Entity.Error(
                            HashUtils.hash(response),
                            (response.status.errorMessage
                                ?: ResponseConfig.ResponseError.SERVER_ERROR.toString())
                                    as String)) as ResultState<T>)
            }
            // responseType 9 expects a TransactionHistoryList. The when runs only the branch whose
            // constant equals responseType, so the order of the branches has no effect on the
            // result.
            9 ->
            {
                val response = (result as HttpResponse<*>)
                val innerData = response.data as TransactionHistoryList?
                if (innerData != null)
                    liveData.postValue(
                        (ResultState.Success(
                            innerData,
                        ) as ResultState<T>))
                else
                    liveData.postValue(ResultState.Error<T>(
                        Entity.Error(
                            HashUtils.hash(response),
                            (response.status.errorMessage
                                ?: ResponseConfig.ResponseError.SERVER_ERROR.toString())
                                    as String)) as ResultState<T>)
            }
            // responseType 10 expects a SetMPinDto. A null data here posts Error even when the
            // server status reports no error message.
            10 ->
            {
                val response = (result as HttpResponse<*>)
                val innerData = response.data as SetMPinDto?
                if (innerData != null)
                    liveData.postValue(
                        (ResultState.Success(
                            innerData,
                        ) as ResultState<T>))
                else
                    liveData.postValue(ResultState.Error<T>(
                        Entity.Error(
                            HashUtils.hash(response),
                            (response.status.errorMessage
                                ?: ResponseConfig.ResponseError.SERVER_ERROR.toString())
                                    as String)) as ResultState<T>)
            }
            // responseType 11 expects an AMBalanceDto and 12 a BalanceDto. These are distinct
            // classes, so swapping the two numbers at construction makes the data cast throw
            // whenever data is non-null.
            11 ->
            {
                val response = (result as HttpResponse<*>)
                // In this branch, and in 12, 15, 17 and 18, a missing errorMessage falls back to
                // SERVER_ERROR before the String cast.
                val innerData = response.data as AMBalanceDto?
                if (innerData != null)
                    liveData.postValue(
                        (ResultState.Success(
                            innerData,
                        ) as ResultState<T>))
                else
                    liveData.postValue(ResultState.Error<T>(
                        Entity.Error(
                            HashUtils.hash(response),
                            (response.status.errorMessage
                                ?: ResponseConfig.ResponseError.SERVER_ERROR.toString())
                                    as String)) as ResultState<T>)
            }
            // responseType 12 expects a BalanceDto. Only the payload reaches observers on Success;
            // the HttpResponse wrapper and its status are dropped.
            12 ->
            {
                val response = (result as HttpResponse<*>)
                val innerData = response.data as BalanceDto?
                if (innerData != null)
                    liveData.postValue(
                        (ResultState.Success(
                            innerData,
                        ) as ResultState<T>))
                else
                    liveData.postValue(ResultState.Error<T>(
                        Entity.Error(
                            HashUtils.hash(response),
                            (response.status.errorMessage
                                ?: ResponseConfig.ResponseError.SERVER_ERROR.toString())
                                    as String)) as ResultState<T>)
            }
            // responseType 13 expects a ValidateTransactionResponse. The Success or Error choice
            // rests on data alone, not on any validation flag inside the payload.
            13 ->
            {
                val response = (result as HttpResponse<*>)
                val innerData = response.data as ValidateTransactionResponse?
                if (innerData != null)
                    liveData.postValue(
                        (ResultState.Success(
                            innerData,
                        ) as ResultState<T>))
                else
                    liveData.postValue(ResultState.Error<T>(
                        Entity.Error(
                            HashUtils.hash(response),
                            (response.status.errorMessage
                                ?: ResponseConfig.ResponseError.SERVER_ERROR.toString())
                                    as String)) as ResultState<T>)
            }
            // responseType 14 expects a ValidateCardResponse. The same null test and the same
            // Error construction apply as in every other branch.
            14 ->
            {
                val response = (result as HttpResponse<*>)
                val innerData = response.data as ValidateCardResponse?
                if (innerData != null)
                    liveData.postValue(
                        (ResultState.Success(
                            innerData,
                        ) as ResultState<T>))
                else
                    liveData.postValue(ResultState.Error<T>(
                        Entity.Error(
                            HashUtils.hash(response),
                            (response.status.errorMessage
                                ?: ResponseConfig.ResponseError.SERVER_ERROR.toString())
                                    as String)) as ResultState<T>)
            }
            // responseType 15 expects a PaymentResponse. If the data cast throws, the exception
            // leaves taskResponseReceived, and liveData keeps its previous state.
            15 ->
            {
                val response = (result as HttpResponse<*>)
                val innerData = response.data as PaymentResponse?
                if (innerData != null)
                    liveData.postValue(
                        (ResultState.Success(
                            innerData,
                        ) as ResultState<T>))
                else
                    liveData.postValue(ResultState.Error<T>(
                        Entity.Error(
                            HashUtils.hash(response),
                            (response.status.errorMessage
                                ?: ResponseConfig.ResponseError.SERVER_ERROR.toString())
                                    as String)) as ResultState<T>)
            }
            // responseType 16 expects a PayStackSavedCardsResponse. Any non-null payload is posted
            // as Success, whatever its contents.
            16 ->
            {
                val response = (result as HttpResponse<*>)
                val innerData = response.data as PayStackSavedCardsResponse?
                if (innerData != null)
                    liveData.postValue(
                        (ResultState.Success(
                            innerData,
                        ) as ResultState<T>))
                else
                    liveData.postValue(ResultState.Error<T>(
                        Entity.Error(
                            HashUtils.hash(response),
                            (response.status.errorMessage
                                ?: ResponseConfig.ResponseError.SERVER_ERROR.toString())
                                    as String)) as ResultState<T>)
            }
            // responseType 17 expects a SuccessDto. Even here the outcome depends only on whether
            // data is null, not on any field of the DTO.
            17 ->
            {
                val response = (result as HttpResponse<*>)
                val innerData = response.data as SuccessDto?
                if (innerData != null)
                    liveData.postValue(
                        (ResultState.Success(
                            innerData,
                        ) as ResultState<T>))
                else
                    liveData.postValue(ResultState.Error<T>(
                        Entity.Error(
                            HashUtils.hash(response),
                            (response.status.errorMessage
                                ?: ResponseConfig.ResponseError.SERVER_ERROR.toString())
                                    as String)) as ResultState<T>)
            }
            // responseType 18 expects a PaymentOptionsResponse, and T for this listener must match
            // that class.
            18 ->
            {

                val response = (result as HttpResponse<*>)
                val innerData = response.data as PaymentOptionsResponse?
                if (innerData != null)
                    liveData.postValue(
                        (ResultState.Success(
                            innerData,
                        ) as ResultState<T>))
                else
                    liveData.postValue(ResultState.Error<T>(
                        Entity.Error(
                            HashUtils.hash(response),
                            (response.status.errorMessage
                                ?: ResponseConfig.ResponseError.SERVER_ERROR.toString())
                                    as String)) as ResultState<T>)
            }
            // responseType 19 expects a VCNCardDetails. The payload is handed to observers as the
            // same object reference that the response held.
            19 ->
            {
                val response = (result as HttpResponse<*>)
                val innerData = response.data as VCNCardDetails?
                if (innerData != null)
                    liveData.postValue(
                        (ResultState.Success(
                            innerData,
                        ) as ResultState<T>))
                else
                    liveData.postValue(ResultState.Error<T>(
                        Entity.Error(
                            HashUtils.hash(response),
                            (response.status.errorMessage
                                ?: ResponseConfig.ResponseError.SERVER_ERROR.toString())
                                    as String)) as ResultState<T>)
            }
            // responseType 20 expects a FavouritesListDto. A non-null list object counts as
            // Success even when it holds no entries.
            20 ->
            {
                val response = (result as HttpResponse<*>)
                val innerData = response.data as FavouritesListDto?
                if (innerData != null)
                    liveData.postValue(
                        (ResultState.Success(
                            innerData,
                        ) as ResultState<T>))
                else
                    liveData.postValue(ResultState.Error<T>(
                        Entity.Error(
                            HashUtils.hash(response),
                            (response.status.errorMessage
                                ?: ResponseConfig.ResponseError.SERVER_ERROR.toString())
                                    as String)) as ResultState<T>)
            }
            // responseType 21 expects a DeleteFavouriteDto. A null data posts Error carrying the
            // status message, or the SERVER_ERROR text when that message is missing.
            21 ->
            {
                val response = (result as HttpResponse<*>)
                val innerData = response.data as DeleteFavouriteDto?
                if (innerData != null)
                    liveData.postValue(
                        (ResultState.Success(
                            innerData,
                        ) as ResultState<T>))
                else
                    liveData.postValue(ResultState.Error<T>(
                        Entity.Error(
                            HashUtils.hash(response),
                            (response.status.errorMessage
                                ?: ResponseConfig.ResponseError.SERVER_ERROR.toString())
                                    as String)) as ResultState<T>)
            }
            // responseType 22 expects an UpdateNicknameDto. The else branch below behaves exactly
            // like this branch.
            22 ->
            {
                val response = (result as HttpResponse<*>)
                val innerData = response.data as UpdateNicknameDto?
                if (innerData != null)
                    liveData.postValue(
                        (ResultState.Success(
                            innerData,
                        ) as ResultState<T>))
                else
                    liveData.postValue(ResultState.Error<T>(
                        Entity.Error(
                            HashUtils.hash(response),
                            (response.status.errorMessage
                                ?: ResponseConfig.ResponseError.SERVER_ERROR.toString())
                                    as String)) as ResultState<T>)
            }
            else ->
            {
                // Any responseType outside 0 to 22 lands here and is handled as 22, so data is
                // cast to UpdateNicknameDto. Any other non-null payload class throws
                // ClassCastException, while null data still posts Error.
                val response = (result as HttpResponse<*>)
                val innerData = response.data as UpdateNicknameDto?
                if (innerData != null)
                    liveData.postValue(
                        (ResultState.Success(
                            innerData,
                        ) as ResultState<T>))
                else
                    liveData.postValue(ResultState.Error<T>(
                        Entity.Error(
                            HashUtils.hash(response),
                            (response.status.errorMessage
                                ?: ResponseConfig.ResponseError.SERVER_ERROR.toString())
                                    as String)) as ResultState<T>)
            }
        }
    }


}
