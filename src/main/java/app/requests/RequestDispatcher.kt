package app.requests

import androidx.lifecycle.MutableLiveData
import app.di2.LiveDataUtils
import app.transfer.api.TransferMoneyApi
import com.google.gson.JsonObject
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.datalayer.network.model.response.transfermoney.GetExpenseCategoryResponseModel
import com.zalmevex.africa.selfcare.utils.AppUtils

/**
 * Sends the transaction-history screen's expense-category request: [params] (the device info and
 * the registered number) go to the expense-manager service. Loading and then the result go to
 * [liveData], whose view model turns a success into its expense-category list.
 */
object RequestDispatcher {

    @JvmStatic
    fun dispatch(liveData: MutableLiveData<*>, params: JsonObject) {
        val url = AppUtils.getBaseUrl(R.string.expense_manger_base_url)
        val api = LiveDataUtils.createApi(
            liveData,
            ResultState.Loading(GetExpenseCategoryResponseModel()),
            TransferMoneyApi::class.java,
            "create(...)"
        )
        LiveDataUtils.enqueue(liveData, api.getExpenseCategories(url, params))
    }
}
