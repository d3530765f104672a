/*
 * Runs the reminder-list request as a flow and hands each emission to FlowActionCollector, bound
 * to this view model.
 */
package app.home

import Pd.g_2
import app.actions.FlowActionCollector
import app.reminders.api.FetchReminderListCoroutine
import com.zalmevex.africa.selfcare.feature.reminders.model.requestModel.FetchReminderListRequestModel
import com.zalmevex.africa.selfcare.presentation.home.viewmodel.HomeFragmentViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

// File: FetchRemindersCoroutine.kt
suspend fun HomeFragmentViewModel.fetchReminders(
    requestParam: FetchReminderListRequestModel
) {
    // flowOn moves the upstream work to Dispatchers.IO. The collector still runs in the caller's
    // context.
    val flow = g_2(
        FetchReminderListCoroutine(useCaseReminders.repository, requestParam)
    ).flowOn(Dispatchers.IO)
    // collect suspends the caller until the flow completes or fails.
    flow.collect(FlowActionCollector(this, 3))
}
