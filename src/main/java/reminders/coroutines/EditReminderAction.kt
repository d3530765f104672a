/*
 * Edits one reminder: the edit coroutine's result flows into ReminderCallback kind 1, which clears
 * loading and emits on refreshFlow on success.
 */
package reminders.coroutines

import app.reminders.api.EditReminderCoroutine
import com.zalmevex.africa.selfcare.feature.reminders.model.requestModel.EditReminderRequestModel
import com.zalmevex.africa.selfcare.feature.reminders.viewmodel.FetchReminderViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class EditReminderAction(val viewModel: FetchReminderViewModel, val request: EditReminderRequestModel) : suspend (CoroutineScope) -> Unit {
    /**
     * Uses editReminderUseCase's repository; the request runs on IO while the callback collects on
     * the caller's dispatcher.
     */
    override suspend operator fun invoke(scope: CoroutineScope) = flow(EditReminderCoroutine(viewModel.editReminderUseCase.repository, request)).flowOn(Dispatchers.IO)
        .collect(ReminderCallback(viewModel, 1))
}
