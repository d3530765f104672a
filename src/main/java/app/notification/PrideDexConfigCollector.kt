/*
 * Turns onboarding screen states into the PrideDex navigation setup: it inflates the graph, picks
 * the start destination from isNewSavingsUser (and from isFirstLaunch when that flag is false),
 * sets the view model's isLoading to match the flag, hides the progress bar, then installs the
 * graph on the activity's NavHostFragment.
 */
package app.notification

import kotlinx.coroutines.flow.FlowCollector
import android.view.View
import android.widget.ProgressBar
import androidx.navigation.fragment.NavHostFragment
import app.state.PrideDexOnboardingScreenState
import com.zalmevex.africa.selfcare.feature.pridedex.PrideDexActivity
import com.zalmevex.africa.selfcare.feature.pridedex.viewmodel.PrideDexViewModel

class PrideDexConfigCollector(
    private val activity: PrideDexActivity,
    private val progressBar: ProgressBar?,
    private val isFirstLaunch: Boolean,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Any value that is not a PrideDexOnboardingScreenState throws ClassCastException here.
        val state = value as PrideDexOnboardingScreenState
        // A null response or null flag returns early, so no graph is set until the flag is known.
        if (state.prideDexConfigResponse?.isNewSavingsUser == null) return

        val navHostFragment = activity.supportFragmentManager.findFragmentById(2131363049) as NavHostFragment
        // Inflate the navigation graph, then pick its start destination below
        val graphProvider = navHostFragment.navController.navInflater
        val navController = graphProvider.inflate(2131820545)

        if (state.prideDexConfigResponse?.isNewSavingsUser == true) {
            val vm = activity.viewModelLazy.value as PrideDexViewModel
            vm.isLoading = true
            navController.setStartDestination(2131363050)
            progressBar!!.setVisibility(View.GONE)
        } else {
            val vm = activity.viewModelLazy.value as PrideDexViewModel
            vm.isLoading = false
            navController.setStartDestination(
                if (isFirstLaunch) 2131361923 else 2131363048
            )
            progressBar!!.setVisibility(View.GONE)
        }
        // The graph is set only after its start destination is chosen, and it receives the
        // launching intent's extras as start arguments.
        navHostFragment.navController.setGraph(navController, activity.intent.extras)
    }
}
