package app.paybill.form

import androidx.lifecycle.MutableLiveData
import app.resources4.HomeViewModel
import com.zalmevex.africa.selfcare.datalayer.network.model.response.buybundle.Biller
import com.zalmevex.africa.selfcare.datalayer.network.model.response.buybundle.Bundle
import com.zalmevex.africa.selfcare.datalayer.network.model.response.paybill.BillerDetailsResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.paybill.BouquetDetailResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.paybill.LookUpResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.paybill.PaybillQuickActionItem

/**
 * State shared by the screens of the pay-bill flow (activity scope): the chosen category and
 * biller, the biller's details, the lookup result and the values chosen on the way to payment.
 * Screen titles go out through anyEvents (postAny).
 */
class NetworkStatusViewModel : HomeViewModel() {

    /** Title of the flow's first screen. */
    val selectedValue = MutableLiveData<String>()
    var statusText: String? = null

    var quickActionItem: PaybillQuickActionItem? = null
    var biller: Biller? = null
    /** Set while a biller given by code waits for the billers list to resolve it. */
    var awaitingBiller = false
    var flowType: String? = null
    var isBundleFlow = false

    var billerDetails: BillerDetailsResponse? = null
    val billerDetailsResponse: BillerDetailsResponse? get() = billerDetails
    var bouquetDetail: BouquetDetailResponse? = null
    var lookUpResponse: LookUpResponse? = null
    var lookupPayload: String? = null

    var bundleSelected: Boolean? = null
    var selectedBundle: Bundle? = null
    val buyBundle: Bundle? get() = selectedBundle
    /** The sub-bundle chosen on the sub-bundles screen: the selected bundle, whose fields the payment reads. */
    var bundle: Bundle?
        get() = selectedBundle
        set(value) { selectedBundle = value }

    var selectedAmount: String? = null
    var reference: String? = null
    var customerNumber: String? = null
    var payBillRefNo: String? = null

    /** Shows message as the current screen's title. */
    fun setMessage(message: String) {
        statusText = message
        postAny(message)
    }
}
