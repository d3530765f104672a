package app.elrelia

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalView
import androidx.fragment.app.findFragment
import app.pridedex.ui.ScreenLambda

/**
 * The wallet-upgrade result screen of [ElreLiaComposeFragment], whose root view hosts this
 * composition: its body is the fragment's screen lambda (kind 2).
 */
@Composable
fun ElreLiaOnboardingScreen() {
    val fragment = LocalView.current.findFragment<ElreLiaComposeFragment>()
    ScreenLambda(fragment, 2).invoke(currentComposer, 0)
}
