/*
 * Hosts the reminder screen in a ComposeView whose content comes from ScreenLambda, and its
 * activity-scoped view models are shared with other fragments of the same activity. Reminders are
 * fetched in onCreate, before the view exists. onViewCreated then wires the detail state, the
 * one-off events and the action flow to handlers bound to the view lifecycle.
 */
package app.reminder.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import app.actions.FlowActionCollector
import app.onboarding.otp.HiltFragmentBase
import app.payment2.PaymentViewModel3
import app.pin.fragments.ResultObserver
import app.pridedex.ui.ScreenLambda

import com.zalmevex.africa.selfcare.feature.reminders.viewmodel.FetchReminderViewModel
import com.zalmevex.africa.selfcare.feature.reminders.viewmodel.SharedReminderDataViewmodel

import kotlinx.coroutines.launch

/**
 * Fragment hosting the payment reminder screen in a [ComposeView].
 */
class ReminderFragment : HiltFragmentBase(2) {

    val reminderViewModel: FetchReminderViewModel by activityViewModels()

    /**
     * Built lazily on first access by ReminderScreenAction with classId 0, which needs the
     * fragment attached to a context; each fragment instance gets one PaymentRepository.
     */
    val repository: Lazy<Any> = lazy(ReminderScreenAction(this, 0))

    /**
     * The factory producer is ReminderScreenAction with classId 1, which hands back the lazily
     * built PaymentRepository as the factory.
     */
    @Suppress("UNCHECKED_CAST")
    val tabViewModel: PaymentViewModel3 by activityViewModels(
        factoryProducer = ReminderScreenAction(this, 1) as () -> ViewModelProvider.Factory
    )
    val sharedViewModel: SharedReminderDataViewmodel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        setContent(composableLambdaInstance(-389904698, true, ScreenLambda(this@ReminderFragment, 9)) as @Composable () -> Unit)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Because the fetch sits in onCreate, it runs once per fragment instance and does not
        // repeat when only the view is recreated.
        reminderViewModel.fetchReminders()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        reminderViewModel.detailStateLiveData.observe(
            viewLifecycleOwner,
            Observer(
            ResultObserver(8)
            )
        )

        reminderViewModel.eventChannel.observe(
            viewLifecycleOwner,
            Observer(ReminderClickHandler(this, 0))
        )

        // Runs in the view's lifecycleScope and is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            reminderViewModel.actions.collect(FlowActionCollector(this@ReminderFragment, 6))
        }
    }

}
