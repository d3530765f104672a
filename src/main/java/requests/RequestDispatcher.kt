package requests

import androidx.lifecycle.MutableLiveData
import app.di2.LiveDataUtils
import app.transfer.api.TransferMoneyApi
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.datalayer.network.model.response.transfermoney.BankListResponse
import com.zalmevex.africa.selfcare.utils.AppUtils

/** Sends the paged bank / wallet list request; Loading and then the result go to [liveData]. */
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
}
