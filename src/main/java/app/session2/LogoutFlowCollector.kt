/*
 * Collects the logout view model's events for a LogoutActivity, where BaseLogoutActivity's
 * isAutoLogoutEnabled turns off its own collection: an idle event opens the logout confirmation
 * dialog and an error shows a toast.
 */
package app.session2

import android.widget.Toast
import app.actions.IdleEvent
import app.actions.OnErrorState
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.activity.LogoutActivity
import com.zalmevex.africa.selfcare.datalayer.network.repository.logout.LogoutRepositoryViewModel
import com.zalmevex.africa.selfcare.utils.AppResources
import com.zalmevex.africa.selfcare.utils.DialogUtils
import app.session2.DialogClickListener
import kotlinx.coroutines.flow.collectLatest

/**
 * Extension to collect logout events emitted during logout flow.
 *
 * Observes [LogoutRepositoryViewModel.logoutEventsView]:
 * - [app.actions.IdleEvent]      → show the logout dialog
 * - [app.actions.OnErrorState]   → show a toast with the error message
 */
suspend fun LogoutActivity.collectLogoutEvents() {
    // Suspends while the flow emits; collectLatest would cancel a running block when a newer event
    // arrives, but both blocks here finish without suspending.
    viewModel.logoutEventsView.collectLatest { state ->
        if (state is IdleEvent) {
            DialogUtils.showInfoDialog(
                this,
                getString(R.string.dialog_logout_title),
                getString(R.string.logout_message),
                AppResources.resources.getString(R.string.btn_text_yes),
                DialogClickListener(this, 4)
            )
        } else if (state is OnErrorState) {
            Toast.makeText(this, state.errorMessage, Toast.LENGTH_SHORT).show()
        }
    }
}
