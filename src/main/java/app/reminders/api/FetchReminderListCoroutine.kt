/*
 * A flow block that resolves the reminder-list URL via AppUtils.getUrl. It emits the one value
 * returned by apiService.fetchReminderList for the request model, and any exception from the call
 * propagates to the collector.
 */
package app.reminders.api

import kotlinx.coroutines.flow.FlowCollector
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.feature.reminders.model.requestModel.FetchReminderListRequestModel
import com.zalmevex.africa.selfcare.utils.AppUtils

class FetchReminderListCoroutine(
    private val repository: ReminderRepository,
    private val requestModel: FetchReminderListRequestModel
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend operator fun invoke(producerScope: FlowCollector<Any?>) {
        val baseUrl = AppUtils.getUrl(R.string.FETCH_REMINDER_LIST)
        producerScope.emit(repository.apiService.fetchReminderList(baseUrl, requestModel))
    }
}
