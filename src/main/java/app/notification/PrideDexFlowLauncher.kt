package app.notification

import android.widget.ProgressBar
import com.zalmevex.africa.selfcare.feature.pridedex.PrideDexActivity
import com.zalmevex.africa.selfcare.feature.pridedex.prideDexFlow

class PrideDexFlowLauncher(
    private val activity: PrideDexActivity,
    private val progressBar: ProgressBar?,
    private val isFirstLaunch: Boolean,
) {

    /**
     * Suspends while the config flow is collected; every emission must be a
     * PrideDexOnboardingScreenState.
     */
    suspend fun launch() {
        val prideDexViewModel = activity.viewModelLazy.value
        // Collect config updates for as long as the flow stays active
        activity.prideDexFlow(prideDexViewModel, progressBar, isFirstLaunch)
    }
}
