/*
 * Holds a WalletApi, exposed publicly as apiService so callers can reach it directly.
 */
package app.holders

class WalletCreationRepository(val apiService: WalletApi)
