/*
 * Handles a dialog button click whose behaviour is fixed by `branch`, with `captured` and `target`
 * holding branch-specific objects that are cast only when the click arrives. Branch 1 marks the
 * shared flow-type reference as unlock-account and opens the forgot-username OTP deep link. Branch
 * 0 sends a reject request for an add-money request and routes its result into the view model's
 * LiveData. Any other branch cancels a pending SSL error and backs out of the web view screen. The
 * pressed button (`which`) is ignored, so the listener must be attached only to the button whose
 * action it performs.
 */
package app.addmoney

import android.content.DialogInterface
import android.os.Bundle
import android.webkit.SslErrorHandler
import app.deeplink.PaymentWebViewClient
import app.navigation.AppNavigator
import app.util2.DeepLinkUris
import app.network5.RetrofitProvider
import app.di2.LiveDataUtils
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.datalayer.network.model.response.addMoney.AddMoneyRejectRequestResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.addMoney.RequestData
import com.zalmevex.africa.selfcare.feature.onboardingUserJourney.ui.newuserprofile.OnBoardingMobileNumberFragment
import com.zalmevex.africa.selfcare.fragment.WebViewFragment
import com.zalmevex.africa.selfcare.presentation.add_money.viewmodel.AddMoneyRequestsViewModel
import com.zalmevex.africa.selfcare.presentation.pin_management.enums.SecurityManagementFlowType
import com.zalmevex.africa.selfcare.utils.AppUtils
import com.zalmevex.africa.selfcare.utils.DeviceUtils
import com.google.gson.JsonObject
import api2.PaymentGatewayRepository
import kotlin.jvm.internal.Ref

class AddMoneyClickListener(
    val branch: Int,
    val captured: Any,
    val target: Any
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (branch) {
            1 -> {
                // Ref.ObjectRef is a mutable box shared with whoever created it, so the assignment
                // below is visible to that code too.
                val flowTypeRef = captured as Ref.ObjectRef<SecurityManagementFlowType?>
                val fragment = target as OnBoardingMobileNumberFragment
                flowTypeRef.element = SecurityManagementFlowType.UNLOCK_ACCOUNT_JOURNEY
                AppNavigator.navigate(
                    fragment.requireActivity(),
                    DeepLinkUris.buildUri("forgot_username_pass_otp"),
                    Bundle().apply {
                        // This stores the enum constant's name, for example
                        // "UNLOCK_ACCOUNT_JOURNEY", rather than the enum itself.
                        putString("isUnlockAccountflowType",
                            (flowTypeRef.element)?.name)
                    }
                )
            }
            0 -> {
                val requestData = captured as RequestData
                val owner = target as AddMoneyRequestsFragment
                // Without a reference number there is nothing to reject, so the click does
                // nothing: no loading flag is set and no request is sent.
                val referenceNo = requestData.referenceNo ?: return
                val vm = owner.getViewModel() as AddMoneyRequestsViewModel
                // The loading flag and a Loading state holding an empty response are posted before
                // the call so that observers can show progress.
                vm.loadingLiveData.postValue(true)
                val url = AppUtils.getBaseUrl(R.string.URL_REJECT_REQUEST)
                vm.addMoneyRequestResponseLiveData.postValue(ResultState.Loading(AddMoneyRejectRequestResponse()))
                val params = JsonObject().apply {
                    // Device info entries are added first and referenceNumber last, so it
                    // overwrites a device entry with the same key. A non-String value throws at
                    // this cast.
                    for ((k, v) in DeviceUtils.getDeviceInfo()) {
                        addProperty(k, v as String?)
                    }
                    addProperty("referenceNumber", referenceNo)
                }
                // A new Retrofit instance and repository are created on every click.
                val repository = RetrofitProvider.createRetrofit().create(PaymentGatewayRepository::class.java)
                // The same LiveData that received the Loading state is passed as the destination
                // for the call's outcome.
                LiveDataUtils.enqueueRequest(
                    vm.addMoneyRequestResponseLiveData,
                    repository.rejectRequest(url, params)
                )
            }

            else -> {
                // The SSL handler is cancelled first, which refuses the page load, and only then
                // does the host activity's back press leave the web view.
                val client = captured as PaymentWebViewClient
                (target as SslErrorHandler).cancel()
                (client.fragment as WebViewFragment).requireActivity().onBackPressed()
            }
        }
    }
}
