/*
 * Holds a ReminderRepository for a HomeViewModel subclass and turns the callback from
 * FetchReminderListCoroutine into an ordinary suspend return value.
 */
package app.viewmodel3

import app.resources4.HomeViewModel
import app.reminders.api.FetchReminderListCoroutine
import app.reminders.api.ReminderRepository
import com.zalmevex.africa.selfcare.feature.reminders.model.requestModel.FetchReminderListRequestModel

class RepositoryViewModel(
    @JvmField val repository: ReminderRepository,
    variant: Int
) : HomeViewModel() {

    /** Requests the reminder list once and returns the answer. */
    suspend fun fetchReminders(request: FetchReminderListRequestModel): Any? {
        var result: Any? = null
        // result holds whatever the callback stored last, or null if invoke returned without
        // calling it.
        FetchReminderListCoroutine(repository, request).invoke { result = it }
        return result
    }
}
