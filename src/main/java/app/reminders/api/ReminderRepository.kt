/*
 * Holds the WalletApi that the reminder flow blocks call through apiService.
 */
package app.reminders.api

import app.holders.WalletApi

class ReminderRepository(
    val apiService: WalletApi
)
