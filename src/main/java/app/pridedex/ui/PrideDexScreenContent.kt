package app.pridedex.ui

import androidx.compose.runtime.State
import androidx.compose.ui.platform.ComposeView
import app.pridedex.ui2.PrideDexScreen
import app.state.PrideDexOnboardingScreenState
import app.state.PrideDexScreenState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.bundle.CaseSupplier
import app.common.showTopBar
import com.zalmevex.africa.selfcare.feature.pridedex.fragments.PrideDexFragment

class PrideDexScreenContent(
    val fragment: PrideDexFragment,
    val stateHolder: State<*>,
    val configState: State<*>,
    val composeView: ComposeView
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The body is skipped through the else branch only when the masked flags equal 2 and
        // the composer is skipping.
        if ((changed and 11) != 2 || !composer.skipping) {
            val modifier = Modifier.fillMaxSize()

            // The column layout itself (measure policy, node creation, modifier) comes from the
            // real Column; its children follow in order.
            val column: @Composable () -> Unit = { Column(modifier, Arrangement.Top, Alignment.Start) {
            // The top bar is emitted before the screen, so it comes first in the layout.
            showTopBar(
                "The Smart Saver",
                { CaseSupplier(fragment, 1).invoke() }
            )
            val screenState = stateHolder.value as PrideDexScreenState
            // The three PrideDexActionCallback arguments run case 0 (history), case 1 (close
            // with PIN) and, through the two-argument constructor, the opt-out terms branch.
            PrideDexScreen(
                (configState.value as PrideDexOnboardingScreenState),
                screenState,
                ComposeActionCallback(composeView, 0),
                { PrideDexDispatchAction(
                    caseId = 0,
                    target = fragment,
                    argument = composeView
                ).invoke() },
                PrideDexActionCallback(fragment, configState, 0),
                MiniStatementCallback(fragment, 1),
                PrideDexActionCallback(fragment, configState, 1),
                PrideDexActionCallback(configState, fragment)
            )
            } }
            @Suppress("UNCHECKED_CAST")
            (column as Function2<Composer, Int, Unit>).invoke(composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
