/*
 * Loads the reminder list: the fetch coroutine's result flows into ReminderCallback kind 2, which
 * maps category 1 entries into reminder cards in uiState.
 */
package reminders.coroutines

import app.reminders.api.FetchReminderListCoroutine
import com.zalmevex.africa.selfcare.feature.reminders.model.requestModel.FetchReminderListRequestModel
import com.zalmevex.africa.selfcare.feature.reminders.viewmodel.FetchReminderViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class FetchReminderListAction(val viewModel: FetchReminderViewModel, val request: FetchReminderListRequestModel) : suspend (CoroutineScope) -> Unit {
    /**
     * Unlike delete and edit, this takes the repository from viewModel.useCase; the fetch runs on
     * IO and the cards are built on the caller's dispatcher.
     */
    override suspend operator fun invoke(scope: CoroutineScope) = flow(FetchReminderListCoroutine(viewModel.useCase.repository, request)).flowOn(Dispatchers.IO)
        .collect(ReminderCallback(viewModel, 2))
}
