/*
 * Shows the PayStack OTP verification dialog and binds a fragment-scoped PaymentOptionsViewModel
 * and an activity-scoped shared OTP view model to the verify_otp layout. When the view is created,
 * it fills in the card list or shows the pending message. It then resets the shared view model,
 * copies in payment data from the activity-scoped PaymentViewModel3, and observes navigation,
 * state, submission and toast events. Navigation events go through AppNavigator, and the others
 * appear as snackbars on the dialog's root view.
 */
package app.deeplink

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.binding.SnackbarUtils
import app.databinding.VerifyOtpBinding
import app.navigation.AppNavigator
import app.notify.StringResolver
import app.repository.PaymentRepository
import app.payment2.PaymentOptionsViewModel
import app.payment2.PaymentViewModel3
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import com.zalmevex.africa.selfcare.feature.payment.viewmodel.SharedPayStackVerifyOtpViewModel
import ui.BaseDialogFragment

class PayStackVerifyOtpFragment : BaseDialogFragment() {

    lateinit var viewBinding: VerifyOtpBinding

    /**
     * One lazily built PaymentRepository acts as the factory for all three view models.
     * requireContext throws if it is first read before the fragment is attached.
     */
    private val viewModelFactory by lazy {
        val dbCrt = requireContext().applicationContext
        PaymentRepository(AppDatabase.getInstance(dbCrt))
    }
    private val payViewModel: PaymentOptionsViewModel by
    viewModels { viewModelFactory }
    /**
     * Activity scope means this instance is shared with other fragments hosted by the same
     * activity.
     */
    private val transactionViewModel: PaymentViewModel3 by activityViewModels { viewModelFactory }

    val sharedViewModel: SharedPayStackVerifyOtpViewModel by activityViewModels { viewModelFactory }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent and not attached; the returned root becomes the fragment's view.
        viewBinding = DataBindingUtil.inflate(inflater, R.layout.verify_otp, null, false)
        viewBinding.viewState = payViewModel
        viewBinding.viewModel = sharedViewModel
        // Lets the layout's LiveData bindings follow the view lifecycle.
        viewBinding.lifecycleOwner = viewLifecycleOwner
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Cards handed over in the arguments are shown directly; otherwise the pending message is shown.
        (arguments?.get("ARG_CARD_RESPONSE") as? List<*>)?.let {
            payViewModel.responceLiveData.value = it
        } ?: run {
            SnackbarUtils.showSnackbar(viewBinding.root,
                StringResolver.resolve(this, payViewModel.messageResource.message))
        }
        // Clears the activity-scoped shared state before the observers below are registered.
        sharedViewModel.isLoadingDone = false
        sharedViewModel.resetState()
        sharedViewModel.paymentData = transactionViewModel.paymentData
        payViewModel.setLoading(true)
        payViewModel.navigationEvents.observe(viewLifecycleOwner){
            AppNavigator.navigate((requireActivity() as AppCompatActivity), it.first, it.second)
        }
        payViewModel.stateLiveData.observe(viewLifecycleOwner){screen ->
            if (screen != null) {
                SnackbarUtils.showSnackbar(viewBinding.root, screen)
            }
        }
        // A null message is shown as an empty snackbar rather than skipped.
        sharedViewModel.isSubmitting.observe(viewLifecycleOwner){navigationEvent ->
            val screen = navigationEvent ?: ""
            SnackbarUtils.showSnackbar(viewBinding.root, screen)
        }
        sharedViewModel.navigationEvents.observe(viewLifecycleOwner){
            // Null navigation events are skipped.
            val navigationEvent = it ?: return@observe
            AppNavigator.navigate((requireActivity() as AppCompatActivity), navigationEvent.first, navigationEvent.second)
        }
        sharedViewModel.toastEvents.observe(viewLifecycleOwner){navigationEvent ->
            val screen = navigationEvent ?: ""
            SnackbarUtils.showSnackbar(viewBinding.root, screen)
        }
    }
}
