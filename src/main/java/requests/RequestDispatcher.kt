package requests

import androidx.lifecycle.MutableLiveData
import app.di2.LiveDataUtils
import app.transfer.api.TransferMoneyApi
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.datalayer.network.model.response.transfermoney.BankListResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.transfermoney.ValidateNuban
import com.google.gson.JsonObject
import com.zalmevex.africa.selfcare.utils.AppUtils

/**
 * Sends the transfer-account requests: the paged bank / wallet list, and the lookup of an account
 * number. Loading and then the result go to [liveData].
 */
object RequestDispatcher {

    @JvmStatic
    fun dispatch(
        liveData: MutableLiveData<*>,
        page: Int,
        nuban: String?,
        name: String?,
        isPsb: Boolean
    ) {
        val url = AppUtils.getBaseUrl(R.string.base_url_account)
        val api = LiveDataUtils.createApi(
            liveData,
            ResultState.Loading(BankListResponse()),
            TransferMoneyApi::class.java,
            "create(...)"
        )
        LiveDataUtils.enqueue(liveData, api.fetchBankList(url, page, nuban, name, null, isPsb))
    }

    /**
     * Looks up the account in [params] (its type, such as MSISDN, NUBAN or CEVAAGENT, the number,
     * and the bank's code and tenant) on the account service.
     */
    @JvmStatic
    fun dispatch(liveData: MutableLiveData<*>, params: JsonObject) {
        val url = AppUtils.getBaseUrl(R.string.base_url_account)
        val api = LiveDataUtils.createApi(
            liveData,
            ResultState.Loading(ValidateNuban()),
            TransferMoneyApi::class.java,
            "create(...)"
        )
        LiveDataUtils.enqueue(liveData, api.validateNuban(url, params))
    }
}
