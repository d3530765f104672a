/*
 * Reads secondCapture as the screen state, thirdCapture as the view model and firstCapture as the
 * list state, then branches on the state's loading flag. While loading, it builds a column node by
 * hand around a progress indicator; otherwise the content call gets four freshly built callbacks.
 * Only one of the two groups is emitted per pass.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.pridedex.ui2

// Case 1 of OnboardingScreenLambda (the expense-manager screen: loader, or ExpenseManagerContent
// with four callbacks). No code in the tree creates OnboardingScreenLambda with caseIndex 1, and
// ExpenseManagerContent, ExpenseListState and the four callback classes exist nowhere, so the
// branch and the imports only it used were moved here unchanged. This file stays out of the build.

import expense.ExpenseManagerContent
import expenseactions.ViewModelEventLambda
import expenseevents.ExpenseEventLambda
import expenseitems.ExpenseItemLambda
import expenselist.ExpenseListState
import app.expensemanager.state.ExpenseManagerScreenState
import com.zalmevex.africa.selfcare.feature.transactionhistory.expensemanager.viewmodel.ExpenseManagerViewModel
import lambdas.ViewModelActionLambda

private fun OnboardingScreenLambda.onboardingScreenLambdaLibraryCases(composer: Composer, changed: Int) {
    when (caseIndex) {
      1 -> {
        // Skips only when changed masked with 0xB is exactly 2 and the composer is skipping:
        // changed = 2 may skip, changed = 3 always recomposes.
        if ((changed and 0xB) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          // A capture of any other type, or a value that is no ExpenseManagerScreenState, throws
          // ClassCastException.
          val screenState = this.secondCapture as State<*>
          if ((screenState.value as ExpenseManagerScreenState).isLoading) {
            // The two branches use distinct group keys, so a flip of isLoading replaces the
            // loader's slots rather than reusing them.
            composer.startReplaceGroup(1695747780)
            val loaderModifier =
                Modifier.fillMaxSize().background(Colors.background, RectangleShape)
            val loaderPolicy =
                columnMeasurePolicy(
                    Arrangements.centered, Alignment.CenterHorizontally, composer, 54)
            val loaderKeyHash = composer.compoundKeyHash
            val loaderLocals = composer.currentCompositionLocalMap
            val loaderNodeModifier = composer.materialize(loaderModifier)
            val nodeFactory = ComposeUiNode.Constructor
            // An applier of any other type ends in invalidApplier before a node is touched.
            if (composer.applier !is Applier<*>) {
              invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
              composer.createNode(nodeFactory)
            } else {
              composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(loaderPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer)
                .set(loaderLocals, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written on insert, or when the remembered value differs from it.
            if (composer.inserting || composer.rememberedValue() != loaderKeyHash) {
              CompositeKeyHashes.update(loaderKeyHash, composer, loaderKeyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(loaderNodeModifier, ComposeUiNode.SetModifier)
            val indicatorModifier = Modifier.size(48f.dp)
            val trackColor = Colors.indicatorTrack
            // The indicator is 48 dp across with a 6 dp stroke.
            ComposeRuntime.call(composer) {
              CircularProgressIndicator(indicatorModifier, Colors.indicator, 6f.dp, trackColor)
            }
            // The node closes before the group, in the reverse of the order they opened in.
            composer.endNode()
            composer.endReplaceGroup()
          } else {
            composer.startReplaceGroup(1696360991)
            val value = screenState.value as ExpenseManagerScreenState
            val viewModel = this.thirdCapture as ExpenseManagerViewModel
            // The first and third callbacks hold the view model; all four are built anew on each
            // pass of this branch.
            val viewModelEvent = ViewModelEventLambda(viewModel, 18)
            val expenseEvent = ExpenseEventLambda(16)
            val viewModelAction = ViewModelActionLambda(1, viewModel)
            val expenseItemEvent = ExpenseItemLambda(11)
            ExpenseManagerContent(
                this.firstCapture as ExpenseListState,
                value,
                viewModelEvent,
                expenseEvent,
                viewModelAction,
                expenseItemEvent,
                composer,
                199744,
                0)
            composer.endReplaceGroup()
          }
        }
      }
    }
}
