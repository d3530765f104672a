/*
 * Loads one master-data list for the wallet forms. It resolves the wallet API base URL, builds a
 * MasterDataService through LiveDataUtils with the caller's LiveData and a Loading state holding
 * an empty MasterDataResponse, and posts the call's result back on that LiveData.
 */
package masterload

import androidx.lifecycle.MutableLiveData
import app.di2.LiveDataUtils
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor.MasterDataResponse
import com.zalmevex.africa.selfcare.utils.AppUtils
import masterdata.MasterDataService

object MasterDataLoader {
    /** Puts Loading on liveData and loads the whole list of [type]; the result lands on liveData. */
    @JvmStatic
    fun fetchMasterData(liveData: MutableLiveData<*>, type: String?) {
        val baseUrl = AppUtils.getBaseUrl(R.string.wallet_api_manager_url)
        val service = LiveDataUtils.createService(
            liveData, ResultState.Loading(MasterDataResponse()), MasterDataService::class.java, "create(...)"
        )
        // Only type selects the list; id and sourceType are passed as null, so no parent entry
        // narrows it.
        LiveDataUtils.postResult(liveData, service.getMasterData(baseUrl, type, null, null))
    }
}
