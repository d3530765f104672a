/*
 * Shows Label in one of two layouts, chosen by kind. Kinds 0 to 3 call AppText.StyledText with a
 * style built by J_2.a from the F2_2 value read through composer.l(G2_2.a), and differ only in
 * color: Q0.w_2.f for kinds 0 and 2, Q0.w_2.e for kinds 1 and 3. Any other kind opens a row node
 * and a nested column node by hand, emits Label through w2_2.b inside the column and closes both
 * nodes.
 */
package app.pridedex.ui2

import Q0.O_2
import components.AppText
import e0.r0
import r1.J_2
import app.ui.compose.F2_2
import app.ui.compose.G2_2
import app.ui.compose.w2_2
import theme.AppColors

/**
 * kind is read on every invoke and is not range-checked, so any value outside 0 to 3, negatives
 * included, takes the row layout.
 */
class ButtonOrCardContent(val Label: String, val kind: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // Each branch does its own casts of composerArg to w0.o_2 and changedArg to Number.
        // Another type throws ClassCastException before anything is emitted.
        when (this.kind) {
            0 -> {
                val composer = composerArg as w0.o_2
                val changed = (changedArg as Number).toInt()
                // When changed masked with 0x51 equals 16 and composer.y() returns true, only
                // composer.N() runs. The same test opens every branch.
                if ((changed and 0x51) == 16 && composer.y()) {
                    composer.N()
                } else {
                    val color = Q0.w_2.f
                    // This J_2.a call is repeated in all four text branches, so changing the style
                    // means editing each one.
                    val style = J_2.a((composer.l(G2_2.a) as F2_2).l, 0L, 0L, w1.y_2.i, null, 0L, 0L, null, null, 16777211)
                    AppText.StyledText(null, this.Label, null, 0L, style, null, color, 0, 0, composer, 1572864, 429)
                }
                return Unit
            }
            1 -> {
                val composer = composerArg as w0.o_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x51) == 16 && composer.y()) {
                    composer.N()
                } else {
                    val color = Q0.w_2.e
                    val style = J_2.a((composer.l(G2_2.a) as F2_2).l, 0L, 0L, w1.y_2.i, null, 0L, 0L, null, null, 16777211)
                    AppText.StyledText(null, this.Label, null, 0L, style, null, color, 0, 0, composer, 1572864, 429)
                }
                return Unit
            }
            2 -> {
                val composer = composerArg as w0.o_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x51) == 16 && composer.y()) {
                    composer.N()
                } else {
                    val color = Q0.w_2.f
                    val style = J_2.a((composer.l(G2_2.a) as F2_2).l, 0L, 0L, w1.y_2.i, null, 0L, 0L, null, null, 16777211)
                    AppText.StyledText(null, this.Label, null, 0L, style, null, color, 0, 0, composer, 1572864, 429)
                }
                return Unit
            }
            3 -> {
                val composer = composerArg as w0.o_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x51) == 16 && composer.y()) {
                    composer.N()
                } else {
                    val color = Q0.w_2.e
                    val style = J_2.a((composer.l(G2_2.a) as F2_2).l, 0L, 0L, w1.y_2.i, null, 0L, 0L, null, null, 16777211)
                    AppText.StyledText(null, this.Label, null, 0L, style, null, color, 0, 0, composer, 1572864, 429)
                }
                return Unit
            }
            else -> {
                val composer = composerArg as w0.o_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x51) == 16 && composer.y()) {
                    composer.N()
                } else {
                    val modifier = J0.o_2.a
                    // rowModifier is built from modifier, 1.0f, Q0.w_2.e, O_2.a and 16f. It is set
                    // only on the row node, and the column gets the bare modifier.
                    val rowModifier = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.d(modifier,
                            1.0f), Q0.w_2.e, O_2.a), 16f)
                    val verticalAlignment = J0.b_2.k

                    // Row node
                    val rowPolicy = r0.b(e0.k_2.a, verticalAlignment, composer, 48)
                    val rowKey = composer.P
                    val rowLocals = composer.n()
                    val rowNodeModifier = J0.a_2.d(rowModifier, composer)
                    val constructor = i1.k_2.b
                    // hasValidApplier tests whether composer.a is a w0.e_2 and guards both nodes.
                    // If it is false, w0.d_2.w() runs and a NullPointerException ends the call
                    // before any node is opened.
                    val hasValidApplier = composer.a is w0.e_2
                    if (!hasValidApplier) {
                        w0.d_2.w()
                        throw NullPointerException()
                    }
                    composer.W()
                    // composer.O selects composer.m(constructor) or composer.f0(). The column
                    // below repeats this step with the same constructor and setters.
                    if (composer.O) {
                        composer.m(constructor)
                    } else {
                        composer.f0()
                    }
                    val setMeasurePolicy = i1.k_2.g
                    w0.d_2.I(rowPolicy, setMeasurePolicy, composer)
                    val setLocals = i1.k_2.f
                    w0.d_2.I(rowLocals, setLocals, composer)
                    val setCompositeKey = i1.k_2.j
                    // The composite key is written when composer.O is true or when composer.I()
                    // differs from rowKey.
                    if (composer.O || composer.I() != rowKey) {
                        R9.C_2.u(rowKey, composer, rowKey, setCompositeKey)
                    }
                    val setModifier = i1.k_2.d
                    w0.d_2.I(rowNodeModifier, setModifier, composer)
                    // This child, built with 8f, is emitted into the row before the column node
                    // opens, so it comes first in the row.
                    e0.d_2.a(androidx.compose.foundation.layout.c_2.p(modifier, 8f), composer)

                    // Column node holding the text
                    val columnPolicy = e0.t_2.a(e0.k_2.c, J0.b_2.m, composer, 0)
                    val columnKey = composer.P
                    val columnLocals = composer.n()
                    val columnModifier = J0.a_2.d(modifier, composer)
                    if (!hasValidApplier) {
                        w0.d_2.w()
                        throw NullPointerException()
                    }
                    composer.W()
                    if (composer.O) {
                        composer.m(constructor)
                    } else {
                        composer.f0()
                    }
                    w0.d_2.I(columnPolicy, setMeasurePolicy, composer)
                    w0.d_2.I(columnLocals, setLocals, composer)
                    if (composer.O || composer.I() != columnKey) {
                        R9.C_2.u(columnKey, composer, columnKey, setCompositeKey)
                    }
                    w0.d_2.I(columnModifier, setModifier, composer)
                    val style = (composer.l(G2_2.a) as F2_2).c
                    val color = AppColors.textColor
                    val textAlign = C1.i_2(3)
                    w2_2.b(this.Label, null, color, 0L, null, null, null, 0L, null, textAlign, 0L, 0, false, 0, 0, null, style, composer,
                            384, 0, 65018)
                    // The first q(true) closes the column and the second closes the row, matching
                    // the two W() calls in reverse order.
                    composer.q(true)
                    composer.q(true)
                }
                return Unit
            }
        }
    }
}
