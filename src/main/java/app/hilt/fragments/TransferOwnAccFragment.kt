package app.hilt.fragments

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import app.databinding.TransferOwnAccBinding3
import app.fragment.ResultStateHandler
import app.binding.FunctionObserver as CallbackObserver
import app.settings.SettingsViewModel
import app.settings.TransferOwnAccAction
import app.config.CountryLimits
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.presentation.add_money.viewmodel.SharedAddMoneyHomeViewModel
import com.zalmevex.africa.selfcare.presentation.home.viewmodel.transfermoney.TransferOwnAccViewModel

/**
 * Own-account transfer screen. Events from its view model are routed to ResultStateHandler or
 * OwnAccActionHandler, with limits chosen by the FLOW_TYPE argument.
 */
class TransferOwnAccFragment : HiltBaseFragmentD<TransferOwnAccViewModel, TransferOwnAccBinding3>() {
    override val viewModelClass: Class<TransferOwnAccViewModel>
        get() = TransferOwnAccViewModel::class.java
    override val layoutId: Int
        get() = R.layout.transfer_own_acc
    /**
     * Activity-scoped, so the same instances are shared with other fragments of the host activity.
     * The action handlers read and write them through this fragment.
     */
    val transferViewModel: SettingsViewModel by activityViewModels()
    val addMoneyViewModel: SharedAddMoneyHomeViewModel by activityViewModels()

    override fun setupViews() {
        binding.viewModel = (viewModel as TransferOwnAccViewModel) as TransferOwnAccViewModel?
    }

    override fun onViewCreated(view: View , savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only a non-null prefilled value is forwarded to the shared view model.
        var p = (viewModel as TransferOwnAccViewModel).prefilledValue.value.value
        if (p != null) {
            transferViewModel.postAny(p)
        }
        (viewModel as TransferOwnAccViewModel).successEvent.observe(
            viewLifecycleOwner,
            CallbackObserver(
                28,
                ResultStateHandler(14))
        )
        (viewModel as TransferOwnAccViewModel).errorLiveData.observe(
            viewLifecycleOwner,
            CallbackObserver(
                28,
                ResultStateHandler(15))
        )
        (viewModel as TransferOwnAccViewModel).loadingLiveData.observe(
            viewLifecycleOwner,
            CallbackObserver(
                28,
                ResultStateHandler(16))
        )
        (viewModel as TransferOwnAccViewModel).completionLiveData.observe(
            viewLifecycleOwner,
            CallbackObserver(
                28,
                ResultStateHandler(17))
        )
        (viewModel as TransferOwnAccViewModel).navigateEvent.observe(
            viewLifecycleOwner,
            CallbackObserver(
                28,
                OwnAccActionHandler(this, 0))
        )

        (viewModel as TransferOwnAccViewModel).snackbarEvent.observe(
            viewLifecycleOwner,
            CallbackObserver(
                28,
                ResultStateHandler(18))
        )
        (viewModel as TransferOwnAccViewModel).cancelEvent.observe(
            viewLifecycleOwner,
            CallbackObserver(
                28,
                OwnAccActionHandler(this, 1))
        )
        (viewModel as TransferOwnAccViewModel).pairEvents.observe(
            viewLifecycleOwner,
            CallbackObserver(
                28,
                ResultStateHandler(19))
        )
        // A true loadingState on the shared view model means deeplink entry: submit is enabled and
        // data loads at once. False or null leaves the flag cleared.
        if (transferViewModel.loadingState.value == true) {
            (viewModel as TransferOwnAccViewModel).isFromDeeplink = true
            (viewModel as TransferOwnAccViewModel).submitEnabled.setValue(true)
            (viewModel as TransferOwnAccViewModel).loadData()
        } else {
            (viewModel as TransferOwnAccViewModel).isFromDeeplink = false
        }
        // Runs after the deeplink check, so CARD_TO_WALLET sets isFromDeeplink to true either way.
        // It also calls loadData again when both apply.
        if (arguments != null) {
            (viewModel as TransferOwnAccViewModel).apply {

                // Missing arguments become empty strings, which take the else branch below.
                flowType = arguments?.getString("FLOW_TYPE", "") ?: ""
                transactionAType = arguments?.getString("aTransactionType", "") ?: ""
                transactionWType = arguments?.getString("wTransactionType", "") ?: ""
                paymentMode = arguments?.getString("paymentMode", "") ?: ""

                // CARD_TO_WALLET uses the add-money limits. Every other flow hides review and uses
                // the P2P limits.
                when (flowType) {
                    "CARD_TO_WALLET" -> {
                        email.observeAndTrigger(TransferOwnAccAction(this, 0))
                        isFromDeeplink = true
                        submitEnabled.setValue(true)
                        minLimit = CountryLimits.minAddMoney()
                        maxLimit = CountryLimits.maxAddMoney()
                        loadData()
                    }

                    else -> {
                        reviewVisible.setValue(false)
                        minLimit = CountryLimits.minP2P()
                        maxLimit = CountryLimits.maxP2P()
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // -1 is Activity.RESULT_OK. Both 19191 and RESULT_OK for request 10198 clear email,
        // amount, icon and charge data, but only RESULT_OK also publishes the result.
        when (resultCode) {
            19191 -> {
                when (requestCode) {
                    10198 -> {
                        (viewModel as TransferOwnAccViewModel).apply {
                            email.setValue("")
                            resetFlag.setValue(false)
                            numberInformation?.amountObservable?.setValue("")
                            resetFlag.setValue(false)
                            accountData.selectedItemIcon.setValue(R.drawable.oval_grey)
                            pgDetails = null
                            transChargeRes = null
                        }
                    }
                }
            }
            -1 -> {
                when (requestCode) {
                    10198 -> {
                        (viewModel as TransferOwnAccViewModel).apply {
                            email.setValue("")
                            resetFlag.setValue(false)
                            numberInformation?.amountObservable?.setValue("")
                            resetFlag.setValue(false)
                            accountData.selectedItemIcon.setValue(R.drawable.oval_grey)
                            pgDetails = null
                            transChargeRes = null
                        }
                        // The extras are null when no result Intent was returned.
                        addMoneyViewModel.resultEvents.value =
                            Pair("thank_you", data?.extras)
                    }
                }
            }
        }
    }


}
