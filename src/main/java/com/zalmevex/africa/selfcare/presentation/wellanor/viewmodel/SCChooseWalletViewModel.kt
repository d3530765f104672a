/*
 * Backs the wallet-choice step of an update flow. onUpdateStarted stores a fresh request for a
 * TIER2 current wallet, with neither a primary nor a secondary ID and with the registered number.
 * toUpdateRequest adds the task name and process ID from the response to that stored request and
 * posts it on updateEvent. The labels are lazy string-resource observables, handed to the layout
 * through two presenter slots and emptyMap.
 */
package com.zalmevex.africa.selfcare.presentation.wellanor.viewmodel

import androidx.databinding.ObservableBoolean
import app.resources4.SingleLiveEvent
import app.wellanor.BaseWalletViewModel
import app.wellanor.ResStringProvider
import app.ui.state.ViewController
import binding.ObservableValue
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor.WellaNorUpdateRequest
import com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor.WellaNorUpdateResponse
import com.zalmevex.africa.selfcare.presentation.wellanor.enums.WellaNorType
import com.zalmevex.africa.selfcare.utils.AppUtils

class SCChooseWalletViewModel(database: AppDatabase) : BaseWalletViewModel(), ViewController {

    /**
     * Each label is built on the first read of its value.
     */
    val pickWalletTitle = lazy { ResStringProvider.getResStringRx2(stringRes = R.string.pick_your_wallet) }
    val chooseWalletSubtitle = lazy { ResStringProvider.getResStringRx2(stringRes = R.string.choose_wallet_subtitle) }
    val level2WalletBenefits = lazy { ResStringProvider.getResStringRx2(stringRes = R.string.level_2_wallet_benefits) }
    val dailyTransactionWallet2 = lazy { ResStringProvider.getResStringRx2(stringRes = R.string.daily_transaction_wallet_2) }
    val cumulativeBalanceWallet2 = lazy { ResStringProvider.getResStringRx2(stringRes = R.string.cumulative_balance_wallet_2) }
    val noMoreDocumentsNeeded = lazy { ResStringProvider.getResStringRx2(stringRes = R.string.no_more_documents_needed) }
    val continueToSetPin = lazy { ResStringProvider.getResStringRx2(stringRes = R.string.continue_to_set_pin) }
    val level3WalletBenefitsDesc = lazy { ResStringProvider.getResStringRx2(stringRes = R.string.level_3_wallet_benefits_desc) }
    val dailyTransactionWallet3 = lazy { ResStringProvider.getResStringRx2(stringRes = R.string.daily_transaction_wallet_3) }
    val cumulativeBalanceWallet3 = lazy { ResStringProvider.getResStringRx2(stringRes = R.string.cumulative_balance_wallet_3) }
    val provideAddressProof = lazy { ResStringProvider.getResStringRx2(stringRes = R.string.provide_address_proof) }

    val chooseWalletEvent = SingleLiveEvent<Any?>()
    val updateEvent = SingleLiveEvent<Any?>()

    val walletSelected = ObservableBoolean(true)
    val continueEnabled = ObservableBoolean(true)

    /** Whether the two cards' buttons take a tap (ChooseWalletObserver 0 hands it to both); nothing turns it off. */
    val submitState = ObservableBoolean(true)

    override fun refresh() {
        // no-op
    }

    /**
     * Nothing carries over from an earlier request; any field not set here keeps whatever a new
     * WellaNorUpdateRequest() holds.
     */
    override fun onUpdateStarted() {
        walletUpdateRequest = WellaNorUpdateRequest().apply {
            currentWalletType = WellaNorType.TIER2.value
            isSecondaryId = false
            isPrimaryId = false
            // The number is read from AppUtils.getRegisteredNumber at the moment the update
            // starts.
            msisdn = AppUtils.getRegisteredNumber()
        }
    }

    /**
     * There is no failure branch, so every response is stored, posted on updateEvent and returned,
     * never as null, whatever its flags. storeDetailsPresence runs first, as in the other wallet
     * steps.
     */
    override fun toUpdateRequest(response: WellaNorUpdateResponse): WellaNorUpdateRequest {
        storeDetailsPresence(response)

        // apply changes the stored request in place and also posts that same object, so the event
        // value and the return value are one instance.
        return walletUpdateRequest.apply {
            taskName = response.taskName
            processInstanceId = response.processInstanceId
        }.also {
            updateEvent.value = it
        }
    }

    /**
     * Only the title and subtitle slots are filled; the other slots stay null.
     */
    override val quaternary: ObservableValue<Any>
        get() = chooseWalletSubtitle.value
    override val tertiary: ObservableValue<Any>?
        get() = null
    override val primary: ObservableValue<Any>?
        get() = null
    override val secondary: ObservableValue<Any>?
        get() = null
    override val quinary: ObservableValue<Any>
        get() = pickWalletTitle.value
    /**
     * isEnabled is fixed at false for this step.
     */
    override val isEnabled: Boolean
        get() = false
    /**
     * Keys match the string resource names, and building the map reads, and so creates, every lazy
     * label.
     */
    override fun emptyMap(): Map<String, ObservableValue<Any>?> =
         mapOf(
            "pick_your_wallet" to pickWalletTitle.value,
            "choose_wallet_subtitle" to chooseWalletSubtitle.value,
            "level_2_wallet_benefits" to level2WalletBenefits.value,
            "level_3_wallet_benefits_desc" to level3WalletBenefitsDesc.value,
            "daily_transaction_wallet_2" to dailyTransactionWallet2.value,
            "cumulative_balance_wallet_2" to cumulativeBalanceWallet2.value,
            "no_more_documents_needed" to noMoreDocumentsNeeded.value,
            "daily_transaction_wallet_3" to dailyTransactionWallet3.value,
            "cumulative_balance_wallet_3" to cumulativeBalanceWallet3.value,
            "continue_to_set_pin" to continueToSetPin.value,
            "provide_address_proof" to provideAddressProof.value
        )
}
