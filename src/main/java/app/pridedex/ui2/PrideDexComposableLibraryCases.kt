/*
 * Kind 2 reads its properties as fixed types: lottieState as the String passed to g2_2.h, config
 * as its optional Function2, balanceState as a MutableState holding a Boolean, and titleText and
 * onClick as the list and handler given to DropdownItemsLambda. A property of another type throws
 * ClassCastException. The changed flags are completed from the scope before the skip test, and
 * their scope bits are shifted into the last call's flags.
 */
package app.pridedex.ui2

// Kind 2 of PrideDexComposable (a read-only dropdown: the anchored text field and its menu of
// items). No code in the tree creates PrideDexComposable with kind 2, and ValueChangeLambda,
// DropdownLambdas, DropdownItemsLambda and MutableStateLambda exist nowhere, so the branch and the
// imports only it used were moved here unchanged. This file stays out of the build.

import Ya.g2_2
import common.ValueChangeLambda
import dropdown.DropdownItemsLambda
import dropdown.DropdownLambdas
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import app.ui.compose.I_2
import app.ui.compose.d1_2
import app.ui.compose.e1_2
import app.ui.compose.h1_2
import app.ui.compose.i1_2
import androidx.compose.runtime.MutableState

private fun PrideDexComposable.prideDexComposableLibraryCases(scopeArg: Any?, composerArg: Any?, changedArg: Any?) {
        val balance = balanceState
        val configValue = config
        val lottie = lottieState
        val onClickValue = onClick
        val titleValue = titleText
        val modifierCompanion = J0.o_2.a
        when (kind) {
            2 -> {
                val scope = scopeArg as e1_2
                val composer = composerArg as w0.o_2
                var intValue = (changedArg as Number).toInt()
                // When bits 1 to 3 of changed are empty, 4 or 2 is added from composer.g(scope):
                // changed = 0 and a true result give 4.
                if ((intValue and 0xe) == 0) {
                    intValue = intValue or (if (composer.g(scope)) 4 else 2)
                }
                // Only a masked value of exactly 18 can skip: 4 masks to 0 and always renders,
                // while 18 stays 18.
                if ((intValue and 0x5b) == 18 && composer.y()) {
                    composer.N()
                } else {
                    val focused = androidx.compose.ui.focus.a_2.a(modifierCompanion, scope.a)
                    val enabled = scope.b
                    val anchorState = d1_2(scope.g, scope.h, enabled)
                    val pointerModifier = c1.A_2.a(modifierCompanion, anchorState, h1_2("PrimaryNotEditable", anchorState, null))
                    val anchorNode = i1_2(enabled, scope.c, scope.d, scope.e, anchorState, scope.f)
                    val anchored = focused.u(p1.n_2.a(pointerModifier, false, anchorNode))
                    val valueChange = ValueChangeLambda(23)
                    val trailingIcon = DropdownLambdas.trailingIcon
                    g2_2.h(anchored, lottie as String, valueChange, false, configValue as Function2<Any?, Any?, Unit>?, null, false, null,
                        null, null, trailingIcon, true, null, composer, 384, 54, 5096)
                    val stateValue = balance as MutableState
                    val booleanValue = stateValue.value as Boolean
                    // Cache the handler across recompositions.
                    composer.S(2018266387)
                    var remembered = composer.I()
                    // A new handler over stateValue is made only when the read value is w0.l_2.a;
                    // any other value is reused, so it must be a Function0.
                    if (remembered === w0.l_2.a) {
                        remembered = MutableStateLambda(stateValue, 12)
                        composer.c0(remembered)
                    }
                    val function = remembered as Function0<Unit>
                    composer.q(false)
                    // The last flags shift intValue left by 3 and mask it with 0x70: 4 gives 32,
                    // which with 6 makes 38.
                    scope.a(booleanValue, function, null, null, false, null, (composer.l(I_2.a) as t0.G_2).b, 0.0F, 0.0F,
                        null, E0.x.b(317420648, DropdownItemsLambda(1, titleValue as List<*>, onClickValue as Function1<Any?, Unit>, stateValue),
                            composer), composer, 48, 6 or ((intValue shl 3) and 0x70), 956)
                }
                // Any kind other than 2 draws nothing.
                return
            }
        }
}
