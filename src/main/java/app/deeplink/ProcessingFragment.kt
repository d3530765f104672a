/*
 * Shows a payment processing screen. On view creation it copies the payment data and response from
 * the activity-scoped PaymentViewModel3 into its own PaymentTimerViewModel and fills the pending
 * transaction list. When the response carries a timer config, it also starts an OtpCountDownTimer.
 * Results flow back the other way: LiveData from the timer view model is observed for the view's
 * lifetime and forwarded into the activity-scoped model. The timer and the polling job are
 * cancelled when the view is destroyed.
 */
package app.deeplink

import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.R
import app.addmoney.flow.PaymentTimerViewModel
import app.binding.ViewUtils
import app.databinding.RefreshableListBinding
import app.repository.PaymentRepository
import app.payment2.PaymentViewModel3
import app.wellanor.OtpCountDownTimer
import app.ui.decoration.InsetDividerDecoration
import com.zalmevex.africa.selfcare.analytics.AnalyticsUtils
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import com.zalmevex.africa.selfcare.presentation.add_money.activity.AddMoneyHomeActivity
import ui.BaseDialogFragment

class ProcessingFragment : BaseDialogFragment() {

    /**
     * Built on first access, which needs the fragment attached because requireContext throws
     * otherwise; the same instance is the factory argument for both view models below.
     */
    val repository by lazy { PaymentRepository(AppDatabase.getInstance(requireContext().applicationContext)) }

    /**
     * Scoped to the activity, so values posted here are seen by other fragments of the same
     * activity.
     */
    private val paymentViewModel: PaymentViewModel3 by activityViewModels { repository }

    val processingViewModel: PaymentTimerViewModel by viewModels { repository }

    private lateinit var viewBinding: RefreshableListBinding
    private var poolingTimer: CountDownTimer? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = DataBindingUtil.inflate<RefreshableListBinding>(
            inflater, R.layout.refreshable_list,
            container, false
        ).apply {
            viewModel = processingViewModel
        }
        return viewBinding.root
    }

    override fun onDestroyView() {

        // The timer and the view model's polling job are both stopped so that neither keeps
        // running after the view is gone.
        poolingTimer?.cancel()
        processingViewModel.pollingJob?.cancel()
        super.onDestroyView()

    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An empty callback consumes back presses while the view lifecycle is active, so Back does
        // not leave this screen.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { }
        AnalyticsUtils.logEvent("processing_screen")
        // Copied on each view creation, so the timer view model picks up the activity model's
        // current values.
        processingViewModel.paymentData = paymentViewModel.paymentData
        processingViewModel.paymentResponse = paymentViewModel.paymentResponse
        paymentViewModel.paymentResponse.pgTimerConfig?.also { config ->
            processingViewModel.amountError.set(true)
            poolingTimer = OtpCountDownTimer(4, config.initialPoolingDelay, this@ProcessingFragment).start()
        }
        paymentViewModel.paymentResponse.transactionDetailList?.also { transactions ->
            processingViewModel.pendingTransactions.clear()
            processingViewModel.pendingTransactions.addAll(transactions)
        }
        context?.also { context ->
            ContextCompat.getDrawable(context, R.drawable.light_light_gray_horizontal)?.also { divider->
                val w = resources.getDimensionPixelSize(R.dimen.dimen_24dp)
                val insetDrawable = InsetDrawable(divider, w, 0, w, 0)
                val insetDividerDecoration =
                    InsetDividerDecoration(insetDrawable)
                viewBinding.recyclerView.addItemDecoration(insetDividerDecoration)
            }
        }
        (activity as AddMoneyHomeActivity).supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(false)
            setDisplayShowHomeEnabled(false)
        }
        processingViewModel.processingMessage.observe(viewLifecycleOwner) { info ->
            if (info is ResultState.Success<*>) {
                // A successful processing message stops the timer before its data is forwarded as
                // a toast.
                poolingTimer?.cancel()
                paymentViewModel.showToastEvent.value = (info.data)
            }
        }
        processingViewModel.progressMessage.observe(viewLifecycleOwner) { message ->
            if (message is ResultState.Success<*>) {
                paymentViewModel.showToastEvent.value = (message.data)
            }
        }
        processingViewModel.errorEvent.observe(viewLifecycleOwner) { (message, code, cancelled) ->
            paymentViewModel.errorEvent.value = (Triple(message, code, cancelled))
        }
        processingViewModel.dismissEvents.observe(viewLifecycleOwner) { dismiss ->
            paymentViewModel.dismissEvents.value = (dismiss)
        }
        processingViewModel.messageEvents.observe(viewLifecycleOwner) {
            ViewUtils.showMessage(it, requireContext(), 1)
        }
    }

}
