package app.repository

import app.holders.WalletApi

/**
 * Holds the wallet API that the logout flow calls to invalidate the session. The view model
 * factory sets apiService right after construction.
 */
class LogoutRepositoryCarrier {
    lateinit var apiService: WalletApi
}
