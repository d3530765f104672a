/*
 * A flow block that resolves the edit-reminder URL with AppUtils.getUrl. It emits the single
 * result of apiService.editReminder for the request model, and any exception from the call reaches
 * the collector.
 */
package app.reminders.api

import kotlinx.coroutines.flow.FlowCollector
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.feature.reminders.model.requestModel.EditReminderRequestModel
import com.zalmevex.africa.selfcare.utils.AppUtils

class EditReminderCoroutine(
    private val repository: ReminderRepository,
    private val requestModel: EditReminderRequestModel
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend operator fun invoke(producerScope: FlowCollector<Any?>) {
        val baseUrl = AppUtils.getUrl(R.string.EDIT_REMINDER)
        producerScope.emit(repository.apiService.editReminder(baseUrl, requestModel))
    }
}
