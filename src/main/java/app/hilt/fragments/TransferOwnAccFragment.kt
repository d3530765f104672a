/*
 * Hosts the own-account transfer screen. It binds the layout to TransferOwnAccViewModel,
 * subscribes handlers to the view model's events, and chooses between deeplink setup and
 * argument-driven setup. Events pass through FunctionObserver either to ResultStateHandler
 * instances or to OwnAccActionHandler, whose kind 0 starts payment and kind 1 opens the charges
 * sheet. Two activity-scoped view models are shared with the host: SettingsViewModel carries
 * transfer state into this screen and its handlers, and SharedAddMoneyHomeViewModel receives a
 * thank-you pair after a successful result. onActivityResult clears the entered amount, email and
 * charge details when request 10198 returns.
 */
package app.hilt.fragments

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import app.databinding.TransferOwnAccBinding3
import app.fragment.ResultStateHandler
import app.binding.FunctionObserver
import app.settings.SettingsViewModel
import app.settings.TransferOwnAccAction
import app.config.CountryLimits
import app.notify.ObservableBinder
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.presentation.add_money.viewmodel.SharedAddMoneyHomeViewModel
import com.zalmevex.africa.selfcare.presentation.home.viewmodel.transfermoney.TransferOwnAccViewModel

class TransferOwnAccFragment : HiltBaseFragmentD<TransferOwnAccViewModel, TransferOwnAccBinding3>() {
    override fun getViewModelClass(): Class<TransferOwnAccViewModel> =
        TransferOwnAccViewModel::class.java
    override fun getLayoutId(): Int =
        R.layout.transfer_own_acc
    /**
     * activityViewModels scopes both to the host activity, so other fragments of that activity see
     * the same instances.
     */
    val transferViewModel: SettingsViewModel by activityViewModels()
    val addMoneyViewModel: SharedAddMoneyHomeViewModel by activityViewModels()

    override fun setupViews() {
        // Hands the view model to the data-binding layout so the layout's bindings can read it.
        binding.viewModel = (viewModel as TransferOwnAccViewModel) as TransferOwnAccViewModel?
    }

    /**
     * Every observer is registered against viewLifecycleOwner, so it stops when the view is
     * destroyed and is added again for each new view. nextEvent is wired to OwnAccActionHandler
     * kind 0, pgDetailsEvent to kind 1, and the other events to ResultStateHandler 14 to 19.
     */
    override fun onViewCreated(view: View , savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A prefilled value, when present, is forwarded to the shared SettingsViewModel before the
        // observers are set.
        var p = (viewModel as TransferOwnAccViewModel).prefilledValue.value.value
        if (p != null) {
            transferViewModel.postAny(p)
        }
        (viewModel as TransferOwnAccViewModel).accountsEvent.observe(
            viewLifecycleOwner,
            FunctionObserver(
                28,
                ResultStateHandler(14))
        )
        (viewModel as TransferOwnAccViewModel).accountsListState.observe(
            viewLifecycleOwner,
            FunctionObserver(
                28,
                ResultStateHandler(15))
        )
        (viewModel as TransferOwnAccViewModel).transferDetailsState.observe(
            viewLifecycleOwner,
            FunctionObserver(
                28,
                ResultStateHandler(16))
        )
        (viewModel as TransferOwnAccViewModel).bankNameState.observe(
            viewLifecycleOwner,
            FunctionObserver(
                28,
                ResultStateHandler(17))
        )
        (viewModel as TransferOwnAccViewModel).nextEvent.observe(
            viewLifecycleOwner,
            FunctionObserver(
                28,
                OwnAccActionHandler(this, 0))
        )

        (viewModel as TransferOwnAccViewModel).retryEvent.observe(
            viewLifecycleOwner,
            FunctionObserver(
                28,
                ResultStateHandler(18))
        )
        (viewModel as TransferOwnAccViewModel).pgDetailsEvent.observe(
            viewLifecycleOwner,
            FunctionObserver(
                28,
                OwnAccActionHandler(this, 1))
        )
        (viewModel as TransferOwnAccViewModel).pairEvents.observe(
            viewLifecycleOwner,
            FunctionObserver(
                28,
                ResultStateHandler(19))
        )
        // A true loadingState on the shared view model selects the deeplink path, which enables
        // continue and fetches accounts straight away. Otherwise isFromDeeplink is cleared, which
        // makes OwnAccActionHandler build the receiver from the shared SettingsViewModel.
        if (transferViewModel.loadingState.value == true) {
            (viewModel as TransferOwnAccViewModel).isFromDeeplink = true
            (viewModel as TransferOwnAccViewModel).continueEnabled.setValue(true)
            (viewModel as TransferOwnAccViewModel).fetchAccounts()
        } else {
            (viewModel as TransferOwnAccViewModel).isFromDeeplink = false
        }
        // Runs after the deeplink check, so CARD_TO_WALLET sets isFromDeeplink to true either way.
        // It also calls fetchAccounts again when both apply.
        if (arguments != null) {
            (viewModel as TransferOwnAccViewModel).apply {

                // getString falls back to "" when a key is missing or mapped to null, and ?:
                // covers arguments turning null, so these four fields are not null.
                flowType = arguments?.getString("FLOW_TYPE", "") ?: ""
                transactionAType = arguments?.getString("aTransactionType", "") ?: ""
                transactionWType = arguments?.getString("wTransactionType", "") ?: ""
                paymentMode = arguments?.getString("paymentMode", "") ?: ""

                // The flow type chooses the amount limits: CARD_TO_WALLET uses the add-money
                // bounds, and anything else, including "", uses the P2P bounds.
                when (flowType) {
                    "CARD_TO_WALLET" -> {
                        // Only in CARD_TO_WALLET is emailField bound to TransferOwnAccAction.
                        ObservableBinder.bind(emailField, TransferOwnAccAction(this, 0))
                        isFromDeeplink = true
                        continueEnabled.setValue(true)
                        minAmount = CountryLimits.minAddMoney()
                        maxAmount = CountryLimits.maxAddMoney()
                        fetchAccounts()
                    }

                    else -> {
                        // isRequestPendingField is cleared only in flows other than
                        // CARD_TO_WALLET.
                        isRequestPendingField.setValue(false)
                        minAmount = CountryLimits.minP2P()
                        maxAmount = CountryLimits.maxP2P()
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request 10198 is handled, and only with result code 19191 or -1 (RESULT_OK); any
        // other pairing is ignored.
        when (resultCode) {
            19191 -> {
                when (requestCode) {
                    10198 -> {
                        (viewModel as TransferOwnAccViewModel).apply {
                            // Resets the entered email and amount, the account icon, and the
                            // pgDetails and transactionCharges that OwnAccActionHandler kind 1
                            // hands to the charges sheet.
                            emailField.setValue("")
                            amountChipSelected.setValue(false)
                            numberInformation?.amountObservable?.setValue("")
                            amountChipSelected.setValue(false)
                            accountsData.selectedItemIcon.setValue(R.drawable.oval_grey)
                            pgDetails = null
                            transactionCharges = null
                        }
                    }
                }
            }
            -1 -> {
                when (requestCode) {
                    10198 -> {
                        (viewModel as TransferOwnAccViewModel).apply {
                            emailField.setValue("")
                            amountChipSelected.setValue(false)
                            numberInformation?.amountObservable?.setValue("")
                            amountChipSelected.setValue(false)
                            accountsData.selectedItemIcon.setValue(R.drawable.oval_grey)
                            pgDetails = null
                            transactionCharges = null
                        }
                        // On RESULT_OK the result extras, which may be null, are posted with the
                        // key "thank_you" to the activity-shared add-money view model.
                        addMoneyViewModel.pairEvents.value =
                            Pair("thank_you", data?.extras)
                    }
                }
            }
        }
    }


}
