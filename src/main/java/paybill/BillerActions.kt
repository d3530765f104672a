/*
 * Starts two paybill requests, biller details and biller lookup, by resolving the endpoint from a
 * string resource, building a PaybillApi service through LiveDataUtils with a Loading state, and
 * posting the call's result into the caller's live data.
 */
package paybill

import androidx.lifecycle.MutableLiveData
import app.di2.LiveDataUtils
import app.paybill.network.PaybillApi
import app.resources4.SingleLiveEvent
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.datalayer.network.model.response.paybill.BillerDetailsResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.paybill.LookUpResponse
import com.zalmevex.africa.selfcare.utils.AppUtils
import com.google.gson.JsonObject

object  BillerActions {

    /**
     * The receiver service is built first, then url!! throws NullPointerException if getBaseUrl
     * returned null; billerId is passed on even when null.
     */
    fun loadBillerDetails(resultState: SingleLiveEvent<ResultState<BillerDetailsResponse>>, billerId: String?) {
        val url = AppUtils.getBaseUrl(R.string.LI_PAYBILL_DETAILS)
        LiveDataUtils.postResult(
            resultState,
            LiveDataUtils.createService(
                resultState,
                ResultState.Loading(BillerDetailsResponse()),
                PaybillApi::class.java,
                "create(...)"
            ).fetchBillerDetails(
                url!!, billerId
            )
        )

    }


    /**
     * Same flow for any MutableLiveData, using the LiveData variants of the helpers and a Loading
     * state holding an empty LookUpResponse.
     */
    fun lookUpBiller(resultState: MutableLiveData<*>, requestParams: JsonObject?) {
        val lookup_url = AppUtils.getBaseUrl(R.string.LI_PAYBILL_LOOKUP)
        LiveDataUtils.postLiveDataResult(resultState,
            LiveDataUtils.createLiveDataService(resultState,
                ResultState.Loading(LookUpResponse()),
                PaybillApi::class.java,
                "create(...)"
            ).fetchLookUp(lookup_url!!, requestParams)
        )
    }


}
