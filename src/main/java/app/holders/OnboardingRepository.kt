/*
 * Holds the WalletApi that the onboarding suspend classes call directly through apiService.
 */
package app.holders

class OnboardingRepository(val apiService: WalletApi)
