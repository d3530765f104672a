package app.data

import app.holders.OnboardingRepository

/**
 * Onboarding use case over the onboarding repository; variant selects the call
 * (0 wallet creation, 1 wallet creation in the new onboarding, 2 image upload).
 */
class PrimaryRepositoryHolder(
    @JvmField val repository: OnboardingRepository,
    @JvmField val variant: Int,
)
