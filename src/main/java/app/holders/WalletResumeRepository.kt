/*
 * Holds the WalletApi that ResumeWalletSuspend calls directly through the public apiService.
 */
package app.holders

class WalletResumeRepository(val apiService: WalletApi)
