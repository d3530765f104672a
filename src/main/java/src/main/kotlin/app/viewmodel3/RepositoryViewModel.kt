package app.viewmodel3

import app.notify.BaseViewModel
import app.reminders.api.ReminderRepository

class RepositoryViewModel(
    @JvmField val repository: ReminderRepository,
    variant: Int
) : BaseViewModel()
