package app.viewmodel3

import app.resources4.HomeViewModel as BaseViewModel
import app.reminders.api.ReminderRepository

class RepositoryViewModel(
    @JvmField val repository: ReminderRepository,
    variant: Int
) : BaseViewModel()
