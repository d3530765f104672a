/*
 * Collects the view model's navigation flow and, on NavigateToThankYou, posts a "thank_you" pair
 * carrying the config response; collectLatest cancels a still-running handler when a newer value
 * arrives.
 */
package app.pridedex.ui

import app.pridedex.event.NavigateToThankYou
import com.zalmevex.africa.selfcare.feature.pridedex.fragments.PrideDexFragment
import kotlinx.coroutines.flow.collectLatest

suspend fun PrideDexStateObserver(fragment: PrideDexFragment) {
    fragment.viewModel.navigationFlow.collectLatest { other ->
        when (other) {
            is NavigateToThankYou -> {
                fragment.viewModel.pairEvents.post("thank_you" to other.prideDexConfigResponse)
            }
        }
    }
}
