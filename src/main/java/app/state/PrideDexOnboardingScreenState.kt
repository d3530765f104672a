/*
 * Immutable onboarding screen state. Its defaults mean no config loaded, an empty dialog and not
 * loading.
 */
package app.state

import com.zalmevex.africa.selfcare.feature.pridedex.dto.remote.PrideDexConfigResponse

data class PrideDexOnboardingScreenState(
    @JvmField val prideDexConfigResponse: PrideDexConfigResponse? = null,
    @JvmField val errorDialogState: ErrorDialogStateAlt = ErrorDialogStateAlt(),
    @JvmField val isLoading: Boolean = false
)
