/*
 * A flow block that resolves the delete-reminder URL through AppUtils.getUrl. It calls
 * apiService.deleteReminder with the request model and emits that result exactly once. An
 * exception from the call propagates to the flow's collector.
 */
package app.reminders.api

import kotlinx.coroutines.flow.FlowCollector
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.feature.reminders.model.requestModel.DeleteReminderRequestModel
import com.zalmevex.africa.selfcare.utils.AppUtils

class DeleteReminderCoroutine(
    private val repository: ReminderRepository,
    private val requestModel: DeleteReminderRequestModel
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend operator fun invoke(producerScope: FlowCollector<Any?>) {
        val baseUrl = AppUtils.getUrl(R.string.DELETE_REMINDER)
        producerScope.emit(repository.apiService.deleteReminder(baseUrl, requestModel))
    }
}
