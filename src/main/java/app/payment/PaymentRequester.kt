package app.payment

import androidx.lifecycle.MutableLiveData
import app.billing.api.BillPaymentApi
import app.di2.LiveDataUtils
import com.google.gson.JsonObject
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.datalayer.network.model.response.buybundle.PostPaidLookUpResponse
import com.zalmevex.africa.selfcare.utils.AppUtils

/**
 * Looks up a post-paid number's bill before it is paid: [params] carry the device info, the
 * operator (billerCode), the number (subscriberMsisdn) and a fresh customerReferenceNo. Loading and
 * then the bill go to [liveData].
 */
object PaymentRequester {

    @JvmStatic
    fun execute(liveData: MutableLiveData<*>, params: JsonObject) {
        val url = AppUtils.getBaseUrl(R.string.postpaid_lookup_url)
        val api = LiveDataUtils.startRequest(liveData, ResultState.Loading(PostPaidLookUpResponse()), BillPaymentApi::class.java, "create(...)")
        LiveDataUtils.enqueue(liveData, api.postPaidLookUp(url, params))
    }
}
