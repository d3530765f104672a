package app.pridedex.ui

import androidx.compose.runtime.State
import androidx.compose.ui.platform.ComposeView
import app.pridedex.ui2.PrideDexScreen
import app.state.PrideDexOnboardingScreenState
import app.state.PrideDexScreenState
import app.ui.components.AppTopBar
import com.zalmevex.africa.selfcare.feature.pridedex.fragments.PrideDexFragment

class PrideDexScreenContent(
    val fragment: PrideDexFragment,
    val stateHolder: State<*>,
    val configState: State<*>,
    val composeView: ComposeView
) : (w0.o_2, Int) -> Unit {
    override fun invoke(composer: w0.o_2, changed: Int) {
        // The body is skipped through the else branch only when the masked flags equal 2 and
        // composer.y() is true.
        if ((changed and 11) != 2 || !composer.y()) {
            val modifier = androidx.compose.foundation.layout.c_2.c

            val column = e0.t_2.a(

                e0.k_2.c,
                J0.b_2.m,
                composer,
                0

            )
            val compositeKeyHash = composer.P
            val compositionLocalMap = composer.n()
            val composeModifier = J0.a_2.d(modifier, composer)
            val constructor = i1.k_2.b

            // Throws before any node is emitted when composer.a is not a w0.e_2.
            if (composer.a !is w0.e_2<*>) {
                w0.d_2.w()
                throw NullPointerException()
            }
            composer.W()

            if (composer.O) {
                composer.m(constructor)
            } else {
                composer.f0()
            }

            w0.d_2.I(column, i1.k_2.g, composer)
            w0.d_2.I(compositionLocalMap, i1.k_2.f, composer)

            val block = i1.k_2.j
            // The block runs when composer.O is true or when composer.I() no longer matches the
            // key hash.
            if (composer.O || composer.I() != compositeKeyHash) {

                R9.C_2.u(compositeKeyHash, composer, compositeKeyHash, block)
            }

            w0.d_2.I(composeModifier, i1.k_2.d, composer)
            // The top bar is emitted before the screen, so it comes first in the layout.
            AppTopBar(
                "The Smart Saver",
                PrideDexActionCallbackFactory(fragment, 1),
                0L,
                0L,
                composer,
                6,
                12
            )
            val screenState = stateHolder.value as PrideDexScreenState
            // The three PrideDexActionCallback arguments run case 0 (history), case 1 (close
            // with PIN) and, through the two-argument constructor, the opt-out terms branch.
            PrideDexScreen(
                (configState.value as PrideDexOnboardingScreenState),
                screenState,
                PrideDexViewAction(composeView, 0),
                PrideDexDispatchAction(
                    caseId = 0,
                    target = fragment,
                    argument = composeView
                ),
                PrideDexActionCallback(fragment, configState, 0),
                PrideDexFragmentAction(fragment, 1),
                PrideDexActionCallback(fragment, configState, 1),
                PrideDexActionCallback(configState, fragment),
                composer,
                72
            )

            composer.q(true)
        } else {
            composer.N()
        }
    }
}
