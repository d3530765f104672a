/*
 * Shows the savings balance screen with a mini statement and handles closing the account. On view
 * creation it marks the mini statement as loading and requests five entries for the configured
 * account. It also registers a fragment-result listener and two observers. A PIN from a bottom
 * sheet reaches closeSavingsAccount through either setBoolean or the "pin_result" fragment result,
 * in each case only when the boolean that arrives with it is true.
 */
package com.zalmevex.africa.selfcare.feature.pridedex.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import app.notification.BooleanSetter
import app.binding.ViewUtils
import app.bundle.FunctionObserver
import app.payment.ui.VerifyPinBottomSheet
import app.pridedex.ui.MiniStatementCallback
import app.pridedex.ui.PrideDexScreenContent
import com.zalmevex.africa.selfcare.analytics.AnalyticsUtils
import com.zalmevex.africa.selfcare.feature.pridedex.dto.remote.MiniStatementRequestModel
import com.zalmevex.africa.selfcare.feature.pridedex.viewmodel.PrideDexViewModel
import kotlinx.coroutines.flow.update

class PrideDexFragment : Fragment(), BooleanSetter {

    val viewModel: PrideDexViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Logged each time the view is created, including a return from the back stack.
        AnalyticsUtils.logEvent("smart_saver_balance_card_screen_displayed")

        return ComposeView(requireContext()).apply {
            setContent {
                PrideDexScreenContent(
                    this@PrideDexFragment,
                    viewModel.miniStatementStateFlow.collectAsState(), viewModel.configState.collectAsState(), this
                )

            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The loading flag is set before the request, so the screen shows loading until the view
        // model stores a result.
        viewModel.miniStatementState.update { it.copy(isMiniStatementLoading = true) }
        // accountNumber is null if the config response has not arrived yet. A new UUID is made for
        // every request.
        viewModel.miniStatement(
            body = MiniStatementRequestModel(
                accountNumber = viewModel.configState.value.prideDexConfigResponse?.accountNumber,
                numberTransaction = "5",
                transactionType = "B",
                xConsumerTxnId = java.util.UUID.randomUUID().toString()
            )
        )
        // The listener is bound to this fragment's lifecycle. If the bundle holds no "pin_result"
        // string, toString turns the missing value into "null", and that text is sent as the PIN.
        parentFragmentManager
            .setFragmentResultListener("pin_result", this) { _, bundle ->
                val value = bundle.getBoolean("dialog_result")
                Log.e("TAG", "accountCloseee${value}: ", )
                 if (value){
                     viewModel.closeSavingsAccount(bundle.getString("pin_result").toString())
                 }


        }

        // A mini statement row's details come back as a screen and its bundle (variant 0 opens it).
        viewModel.pairEvents.observe(viewLifecycleOwner, FunctionObserver(MiniStatementCallback(this, 0)))

        viewModel.events.asLiveData().observe(
            viewLifecycleOwner,
            Observer { event ->
                ViewUtils.hideKeyboard(requireView())
                when (event) {
                    is PrideDexViewModel.UiEvent.OpenPinBottomSheet -> {
                        // The callback goes to this fragment, so the entered PIN and its status
                        // arrive in setBoolean.
                        VerifyPinBottomSheet().apply { callback = this@PrideDexFragment }.show(parentFragmentManager, "account_close")
                    }
                }
            }
        )
    }

    override fun setBoolean(
        pin: String,
        status: Boolean
    ) {
        Log.e("TAG", "accountCloseee${status}: ")
        // A false status ends the flow without any call to the view model.
        if (status) {
            viewModel.closeSavingsAccount(pin)
        }
    }


}
