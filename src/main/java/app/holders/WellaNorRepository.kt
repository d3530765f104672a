package app.holders

/**
 * Public apiService so UpdateWellaNorSuspend can reach the API directly.
 */
class WellaNorRepository(val apiService: WalletApi)
