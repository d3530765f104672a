/*
 * Shows a Compose amount-entry screen and turns a confirmed PIN into one of three money calls on a
 * view model shared with the host activity. The screen reads the transfer-amount and config state
 * flows. onViewCreated starts a collecting coroutine and opens a PIN bottom sheet when the view
 * model asks for one. The sheet reports back through setBoolean, which calls createAccount,
 * withdraw or deposit depending on the view model's isLoading and isSubmitting flags. It passes
 * the amount, formatted by plainAmount, as both amount and totalAmount.
 */
package com.zalmevex.africa.selfcare.feature.pridedex.fragments

import android.os.Bundle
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
import app.payment.ui.VerifyPinBottomSheet
import app.pridedex.ui.AmountInputContent
import app.pridedex.ui.CollectPaymentFlow
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import java.math.BigDecimal
import com.zalmevex.africa.selfcare.analytics.AnalyticsUtils
import com.zalmevex.africa.selfcare.feature.pridedex.viewmodel.PrideDexViewModel

class AmountInputFragment : Fragment(), BooleanSetter {
    /**
     * activityViewModels returns the same instance to every fragment of the host activity, so
     * flags and the amount set on other screens are visible here.
     */
    val viewModel: PrideDexViewModel by activityViewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // collectAsState makes the content recompose whenever either flow emits a new value.
        return ComposeView(requireContext()).apply {
            setContent {
                AmountInputContent(
                    this@AmountInputFragment, this,
                    viewModel.transferAmountStateFlow.collectAsState(), viewModel.prideDexConfigStateFlow.collectAsState(), 1
                ).Content()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs in the view lifecycle scope, so the coroutine is cancelled when this fragment's
        // view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch(block = CollectPaymentFlow(this))
        viewModel.events.asLiveData().observe(
            viewLifecycleOwner,
            Observer { event ->
                ViewUtils.hideKeyboard(requireView())
                // The keyboard is hidden for every event before it is handled, so it is already
                // closed when the sheet opens.
                when (event) {
                    is PrideDexViewModel.UiEvent.OpenPinBottomSheet -> {
                        // Setting callback to this fragment routes the entered PIN to setBoolean.
                        VerifyPinBottomSheet().apply { callback = this@AmountInputFragment }.show(parentFragmentManager, "amount_pin")
                    }
                }
            }
        )
    }

    //CALL HERE CODE FOR THE PIN ATFETR ENTERING FIRST
    override fun setBoolean(pin: String, status: Boolean) {
        //CALL INITIALIZE OF THE APIS REWLATED TO AMOUNT FRAGMENT
        AnalyticsUtils.logEvent("smart_saver_pin_entry")
        // isLoading is checked first, so createAccount wins if both flags are true, and deposit
        // runs when neither is. The choice rests only on these flags, not on status.
        if (viewModel.isLoading) {
            viewModel.createAccount(
                pin = pin,
                amount = plainAmount(viewModel.transferAmountStateFlow.value.amount?.toDouble()),
                totalAmount = plainAmount(viewModel.transferAmountStateFlow.value.amount?.toDouble())
            )
        }else if (viewModel.isSubmitting) {
            viewModel.withdraw(
                pin = pin,
                amount = plainAmount(viewModel.transferAmountStateFlow.value.amount?.toDouble()),
                totalAmount = plainAmount(viewModel.transferAmountStateFlow.value.amount?.toDouble())
            )
        }
        else {
            viewModel.deposit(
                pin = pin,
                amount = plainAmount(viewModel.transferAmountStateFlow.value.amount?.toDouble()),
                totalAmount = plainAmount(viewModel.transferAmountStateFlow.value.amount?.toDouble())
            )


        }
    }

    /**
     * A null input gives the literal text "null". BigDecimal.valueOf goes through Double.toString,
     * so the scale can be negative. For example, 1.0E10 has scale -9 and is padded to scale 1,
     * giving "10000000000.0" with no exponent. An input of 12.345 stays "12.345".
     */
    private fun plainAmount(value: Double?): String {
        if (value == null) return "null"
        val decimal = BigDecimal.valueOf(value)
        return (if (decimal.scale() < 1) decimal.setScale(1) else decimal).toPlainString()
    }


}
