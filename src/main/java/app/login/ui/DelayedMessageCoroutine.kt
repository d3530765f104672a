/*
 * Waits two seconds in the calling coroutine, then navigates the splash fragment's activity to a
 * transaction URI built from the frame container id and the message.
 */
package app.login.ui

import app.R
import app.util2.DeepLinkUris
import app.navigation.AppNavigator
import kotlinx.coroutines.delay

class DelayedMessageCoroutine(
    private val fragment: SplashFragment,
    private val message: String,
) {

    suspend fun invokeSuspend() {
        delay(2000L)
        AppNavigator.navigate(
            fragment.requireActivity(), DeepLinkUris.buildTransactUri(R.id.frame_container, message), null
        )
    }
}
