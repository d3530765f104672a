/*
 * Deletes one reminder: the delete coroutine's result flows into ReminderCallback kind 0, which
 * clears loading and calls fetchReminders on success.
 */
package reminders.coroutines

import app.reminders.api.DeleteReminderCoroutine
import com.zalmevex.africa.selfcare.feature.reminders.model.requestModel.DeleteReminderRequestModel
import com.zalmevex.africa.selfcare.feature.reminders.viewmodel.FetchReminderViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class DeleteReminderAction(val viewModel: FetchReminderViewModel, val request: DeleteReminderRequestModel) : suspend (CoroutineScope) -> Unit {
    /**
     * flowOn moves only the upstream request to IO; collect, and so the uiState update, runs on
     * the invoking coroutine's dispatcher.
     */
    override suspend operator fun invoke(scope: CoroutineScope) = flow(DeleteReminderCoroutine(viewModel.deleteReminderUseCase.repository, request)).flowOn(Dispatchers.IO)
        .collect(ReminderCallback(viewModel, 0))
}
