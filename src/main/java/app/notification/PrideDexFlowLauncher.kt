package app.notification

import android.widget.ProgressBar
import com.zalmevex.africa.selfcare.feature.pridedex.PrideDexActivity
import com.zalmevex.africa.selfcare.feature.pridedex.viewmodel.PrideDexViewModel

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
        val mode = PrideDexActivity.DEFAULT_MODE
        val viewModel = activity.viewModelLazy.value
        val prideDexViewModel = viewModel as PrideDexViewModel
        val configListner = prideDexViewModel.configStateFlow
        // Collect config updates for as long as the flow stays active
        configListner.a.a(
            PrideDexConfigCollector(activity, progressBar, isFirstLaunch)
        )
    }
}
