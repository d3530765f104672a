/*
 * Hosts the payment reminder screen as a Compose view inside a fragment. The payment and shared
 * view models are taken lazily from the hosting activity's store, so they are shared with other
 * fragments of that activity. onCreate copies the payment data into the reminder view model before
 * any UI exists. ReminderScreenContent case 3 draws the full screen, and a coroutine tied to the
 * view lifecycle collects the reminder view model's refreshes through ReminderStateCollector.
 */
package app.reminder.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import app.di.fragment.ActivityLookupLambda
import app.onboarding.otp.HiltFragmentBase
import app.payment.deeplink.PaymentViewModel
import app.repository.PaymentRepository
import com.zalmevex.africa.selfcare.feature.reminders.viewmodel.FetchReminderViewModel
import com.zalmevex.africa.selfcare.feature.reminders.viewmodel.SharedReminderDataViewmodel
import kotlinx.coroutines.launch

class PaymentReminderFragment() : HiltFragmentBase(3) {

    /**
     * ViewModelLazy runs the three producer lambdas only on the first read of reminderViewModel,
     * not at construction.
     */
    val reminderViewModelProperty: ViewModelLazy<FetchReminderViewModel> =
        ViewModelLazy(
            FetchReminderViewModel::class,
            ActivityLookupLambda(27, this) as () -> ViewModelStore,
            ActivityLookupLambda(29, this) as () -> ViewModelProvider.Factory,
            ActivityLookupLambda(28, this) as () -> CreationExtras
        )

    val reminderViewModel
        get() = reminderViewModelProperty.value

    /**
     * Uses the activity's ViewModelStore and default creation extras (supplier cases 0 and 1); the
     * first read before the fragment is attached makes requireActivity throw.
     */
    val paymentViewModelProperty: ViewModelLazy<PaymentViewModel> =
        ViewModelLazy(
            PaymentViewModel::class,
            ViewModelStoreSupplier(0, this) as () -> ViewModelStore,
            ReminderActions(this, 1) as () -> ViewModelProvider.Factory,
            ViewModelStoreSupplier(1, this) as () -> CreationExtras
        )

    /**
     * Same activity-scoped store as the payment view model, with the activity's default factory
     * and extras (supplier cases 2, 4 and 3).
     */
    val sharedViewModelProperty: ViewModelLazy<SharedReminderDataViewmodel> =
        ViewModelLazy(
            SharedReminderDataViewmodel::class,
            ViewModelStoreSupplier(2, this) as () -> ViewModelStore,
            ViewModelStoreSupplier(4, this) as () -> ViewModelProvider.Factory,
            ViewModelStoreSupplier(3, this) as () -> CreationExtras
        )

    /**
     * Built once on first read: ReminderActions case 0 wraps the shared database instance obtained
     * from the application context.
     */
    val reminderDataSource by lazy {
        ReminderActions(this, 0).invoke() as PaymentRepository
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This first access creates both view models; later handlers read billerCode and
        // partnerName from the reminder view model, so the copy must happen before the screen is
        // shown.
        reminderViewModel.paymentData = paymentViewModelProperty.value.paymentData
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // Case 3 falls to the else branch, which builds the whole scaffolded screen.
                ReminderScreenContent(this@PaymentReminderFragment, 3)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This lifecycleScope belongs to the view, not the fragment, so collection stops when the
        // view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // Suspends here for as long as refreshes keeps emitting.
            ReminderStateCollector(this@PaymentReminderFragment).collect()
        }
    }
}
