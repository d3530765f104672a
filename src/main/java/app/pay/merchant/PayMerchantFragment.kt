/*
 * Merchant payment screen that, once its view exists, observes its own view model's state and
 * pre-fills the amount, number, recipient name and amount bounds. Those values come from one of
 * two other view models, picked by the FLOW_TYPE argument. Each of those view models is created
 * lazily on first access, so only the one for the active flow is resolved.
 */
package app.pay.merchant

import app.ui.flow.BaseViewModelFragment
import app.config.CountryLimits
import app.databinding.PayMerchantBinding
import app.deeplink.FragmentContextProvider
import merchantpay.MerchantPayState
import app.resources3.MerchantPaycodeViewModel
import androidx.lifecycle.ViewModelLazy
import app.ui.callbacks2.SwitchedCallback
import android.os.Bundle
import android.view.View
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.presentation.pay_merchant.viewmodel.PayMerchantFragmentViewModel

class PayMerchantFragment :
    BaseViewModelFragment<PayMerchantFragmentViewModel, PayMerchantBinding>() {

    /**
     * ViewModelLazy takes the store, factory and extras producers in that order and caches the
     * instance after the first read of value.
     */
    val payViewModelDelegate = ViewModelLazy(MerchantPayState::class,
        FragmentContextProvider(21, this),
        FragmentContextProvider(23, this),
        FragmentContextProvider(22, this))

    val paycodeViewModelDelegate = ViewModelLazy(MerchantPaycodeViewModel::class,
        FragmentContextProvider(24, this),
        FragmentContextProvider(26, this),
        FragmentContextProvider(25, this))

    /**
     * Stays null when there are no arguments or no FLOW_TYPE key, and then neither branch below
     * runs, leaving the fields as they were.
     */
    var flowType: String? = null

    override fun getViewModelClass(): Class<PayMerchantFragmentViewModel> {
        return PayMerchantFragmentViewModel::class.java
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.stateHolder.observe(
            viewLifecycleOwner,
            FunctionObserver(SwitchedCallback(this, 17))
        )

        arguments?.getString("FLOW_TYPE")?.let { type ->
            flowType = type
        }

        // Matching is exact and case-sensitive, and any other flow type pre-fills nothing.
        if (flowType == "MERCHPAY") {
            viewModel.amountField.value = viewModel.paymentRequest.value
            // If numberInformation or its observable is null, the number is skipped without error.
            viewModel.numberInformation?.mobileNumberObservable?.value = payViewModelDelegate.value.info.siNumber
            viewModel.merchantNumberField.value = payViewModelDelegate.value.info.recipientName
            viewModel.minAmount = CountryLimits.minMerchantPaycodeFallback()
            viewModel.maxAmount = CountryLimits.maxMerchantPaycodeRetry()
        } else if (flowType == "MERCHANT_PAYCODE") {
            viewModel.amountField.value = viewModel.merchantCodeField.value.value
            // When merchant is null, both the number and the name are set to null.
            viewModel.numberInformation?.mobileNumberObservable?.value = paycodeViewModelDelegate.value.merchant?.code
            viewModel.merchantNumberField.value = paycodeViewModelDelegate.value.merchant?.name
            viewModel.minAmount = CountryLimits.minMerchantPaycode()
            viewModel.maxAmount = CountryLimits.maxMerchantPaycode()
        }
    }

    override fun bindViewModel() {
        binding.viewModel = viewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.pay_merchant
    }
}
