/*
 * Draws a summary card as a two-argument function value that dispatches on kind. Every branch
 * casts its first argument to w0.o_2 and its second to Number. Kind 1 and the fallback wrap a new
 * SummaryCardContent built with kind 0 or 3 inside f2_2.a, so the body is drawn by this same
 * class. Kinds 0 and 3 build a column with the title text, the subtitle text and a row holding an
 * outlined button for label and a filled button for status, each button's content coming from
 * ButtonOrCardContent. Kind 2 instead passes all fields to ReviewCardContent inside Q1_2.c.
 */
package app.pridedex.ui2

import Q0.O_2
import Xa.c2_2
import Ya.g3_2
import app.review.ui.ReviewCardContent
import e0.r0
import e0.v0_2
import app.ui.compose.Q1_2
import app.ui.compose.f2_2
import app.ui.compose.w2_2

/**
 * Composable content of the summary card. [kind] selects the part that is drawn:
 * 0 and 3 the card body, 1 and any other value the card holding that body,
 * 2 the review sheet.
 */
class SummaryCardContent(
    @JvmField val title: String,
    @JvmField val subtitle: String,
    @JvmField val onClick: () -> Unit,
    @JvmField val onAction: () -> Unit,
    @JvmField val label: String,
    @JvmField val status: String,
    @JvmField val kind: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * Takes label before onClick and status before onAction, unlike the primary constructor, and
     * fixes kind at 2. Positional String arguments land in title, subtitle, label and status in
     * that order, so swapping two of them compiles but shows the wrong text.
     */
    constructor(
        title: String,
        subtitle: String,
        label: String,
        onClick: () -> Unit,
        status: String,
        onAction: () -> Unit
    ) : this(title, subtitle, onClick, onAction, label, status, 2)

    /**
     * Both arguments are cast without a check in every branch, so an o1 that is not a w0.o_2 or an
     * o2 that is not a Number throws ClassCastException.
     */
    override fun invoke(o1: Any?, o2: Any?): Any? {
        // All four values are read before the dispatch, even though kinds 1 and 2 use only
        // modifier.
        val rowScope = v0_2.a
        val verticalAlignment = J0.b_2.j
        val horizontalAlignment = J0.b_2.n
        val modifier = J0.o_2.a
        when (kind) {
            0 -> {
                val composer = o1 as w0.o_2
                // Skips when nothing changed since the last composition
                if (((o2 as Number).toInt() and 0xb) == 2 && composer.y()) {
                    composer.N()
                } else {
                    val columnModifier = androidx.compose.foundation.layout.a_2.k(modifier, 20f)
                    val columnPolicy = e0.t_2.a(e0.k_2.c, horizontalAlignment, composer, 48)
                    val columnKeyHash = composer.P
                    val columnLocals = composer.n()
                    val columnMaterialized = J0.a_2.d(columnModifier, composer)
                    val constructor = i1.k_2.b
                    // hasApplier is computed once and reused by the row check below, so composer.a
                    // is not read again. When it is false, w0.d_2.w() runs and a
                    // NullPointerException follows, so nothing after it in this branch executes.
                    val hasApplier = composer.a is w0.e_2
                    if (!hasApplier) {
                        w0.d_2.w()
                        throw NullPointerException()
                    }
                    // After W(), composer.O chooses m(constructor) or f0(). The w0.d_2.I calls
                    // then pair columnPolicy, columnLocals and columnMaterialized with the i1.k_2
                    // entries g, f and d, with the key-hash step between the locals and the
                    // modifier.
                    composer.W()
                    if (composer.O) {
                        composer.m(constructor)
                    } else {
                        composer.f0()
                    }
                    val setMeasurePolicy = i1.k_2.g
                    w0.d_2.I(columnPolicy, setMeasurePolicy, composer)
                    val setLocals = i1.k_2.f
                    w0.d_2.I(columnLocals, setLocals, composer)
                    val setKeyHash = i1.k_2.j
                    // R9.C_2.u writes the hash only when composer.O is true or composer.I()
                    // differs from the composer.P value captured before this column began.
                    // Otherwise the stored value is kept.
                    if (composer.O || composer.I() != columnKeyHash) {
                        R9.C_2.u(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    val setModifier = i1.k_2.d
                    w0.d_2.I(columnMaterialized, setModifier, composer)
                    val titleWeight = w1.y_2.i
                    // The title uses w1.y_2.i as its weight and c2_2.b(18) as its size. The
                    // subtitle below uses c2_2.b(14), no weight, and C1.i_2(3) in its tenth
                    // argument.
                    w2_2.b(title, null, O_2.d(0xFF2D2D2D), c2_2.b(18), null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 131026)
                    // e0.d_2.a receives a modifier built with 12f after the title and one built
                    // with 24f after the subtitle, in that order.
                    e0.d_2.a(androidx.compose.foundation.layout.c_2.e(modifier, 12f), composer)
                    w2_2.b(subtitle, null, O_2.d(0xFF4F4F4F), c2_2.b(14), null, null, null, 0L, null, C1.i_2(3), 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 130546)
                    e0.d_2.a(androidx.compose.foundation.layout.c_2.e(modifier, 24f), composer)

                    // Row holding the two buttons
                    val rowModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
                    // The row policy comes from e0.k_2.g(10f) and verticalAlignment. The row then
                    // repeats the column's open sequence, reusing constructor and the k_2 setters
                    // fetched for the column.
                    val rowPolicy = r0.b(e0.k_2.g(10f), verticalAlignment, composer, 6)
                    val rowKeyHash = composer.P
                    val rowLocals = composer.n()
                    val rowMaterialized = J0.a_2.d(rowModifier, composer)
                    if (!hasApplier) {
                        w0.d_2.w()
                        throw NullPointerException()
                    }
                    composer.W()
                    if (composer.O) {
                        composer.m(constructor)
                    } else {
                        composer.f0()
                    }
                    w0.d_2.I(rowPolicy, setMeasurePolicy, composer)
                    w0.d_2.I(rowLocals, setLocals, composer)
                    if (composer.O || composer.I() != rowKeyHash) {
                        R9.C_2.u(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    w0.d_2.I(rowMaterialized, setModifier, composer)

                    val contentPadding = t0.w_2.a
                    // Both buttons derive from accent: the outlined one through t0.w_2.e plus a
                    // g3_2.a(1f, accent) border, and the filled one through t0.w_2.a with Q0.w_2.e
                    // as its second colour.
                    val accent = Q0.w_2.f
                    val outlinedColors = t0.w_2.e(accent, composer)
                    val outlinedBorder = g3_2.a(1f, accent)
                    val buttonPadding: Float = 4f

                    // In this body ButtonOrCardContent kind 0 renders label and kind 1 renders
                    // status. The kind 3 body uses kinds 2 and 3 instead.
                    val labelContent = ButtonOrCardContent(label, 0)
                    // onClick goes to the outlined Q1_2.f button and onAction to the filled Q1_2.b
                    // button. Both get identical rowScope.a(modifier, 1.0f, true) and a_2.a(4f,
                    // 0f, 2) arguments, so changing one button's value without the other makes
                    // them differ.
                    Q1_2.f(onClick, rowScope.a(modifier, 1.0f, true), false, null, outlinedColors, null, outlinedBorder, androidx.compose.foundation.layout.a_2.a(buttonPadding, 0.0f, 2), null, E0.x.b(1269786835, labelContent, composer), composer, 819462144, 300)

                    val filledColors = t0.w_2.a(accent, Q0.w_2.e, 0L, composer, 12)

                    val statusContent = ButtonOrCardContent(status, 1)
                    Q1_2.b(onAction, rowScope.a(modifier, 1.0f, true), false, null, filledColors, null, null, androidx.compose.foundation.layout.a_2.a(buttonPadding, 0.0f, 2), null, E0.x.b(874401745, statusContent, composer), composer, 817889280, 364)

                    // These two q(true) calls end the body, one for each of the two W() sequences
                    // opened above: the column's first, then the row's.
                    composer.q(true)
                    composer.q(true)
                }
            }

            1 -> {
                val composer = o1 as w0.o_2
                if (((o2 as Number).toInt() and 0xb) == 2 && composer.y()) {
                    composer.N()
                } else {
                    // c_2.d(modifier, 1.0f) is passed to a_2.m with 28f here, while the fallback
                    // passes 32f. Both use j0.f_2.b(12f) and Q0.w_2.e, and each composition builds
                    // a new instance that copies every field except kind, which becomes 0.
                    f2_2.a(
                        androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.layout.c_2.d(modifier, 1.0f), 28f, 0.0f, 2),
                        j0.f_2.b(12f), Q0.w_2.e, 0L, 0.0f, 0.0f, null,
                        E0.x.b(-544654841, SummaryCardContent(title, subtitle, onClick, onAction, label, status, 0), composer),
                        composer, 12583302, 120
                    )
                }
            }

            2 -> {
                val composer = o1 as w0.o_2
                if (((o2 as Number).toInt() and 0xb) == 2 && composer.y()) {
                    composer.N()
                } else {
                    // The comparison is exact and case-sensitive. Only a title equal to
                    // CM_DATA_REVIEW yields Processing..., and every other title yields Completed.
                    val progress = if (title == "CM_DATA_REVIEW") "Processing..." else "Completed"
                    // The modifier chains c_2.d(modifier, 1.0f), then c_2.c(..., 0.6f), then
                    // a_2.k(..., 24f). ReviewCardContent takes subtitle first, then progress,
                    // title, label, onClick, status and onAction, an order that differs from this
                    // class's fields.
                    Q1_2.c(
                        androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.layout.c_2.d(modifier, 1.0f), 0.6f), 24f),
                        j0.f_2.b(16f), null, null, null,
                        E0.x.b(-498270243, ReviewCardContent(subtitle, progress, title, label, onClick, status, onAction), composer),
                        composer, 196614, 28
                    )
                }
            }

            3 -> {
                val composer = o1 as w0.o_2
                if (((o2 as Number).toInt() and 0xb) == 2 && composer.y()) {
                    composer.N()
                } else {
                    // Kind 3 repeats kind 0's column-and-row body step for step, so an edit to one
                    // body does not reach the other. Kind 1 and the fallback would then draw
                    // different cards.
                    val columnModifier = androidx.compose.foundation.layout.a_2.k(modifier, 20f)
                    val columnPolicy = e0.t_2.a(e0.k_2.c, horizontalAlignment, composer, 48)
                    val columnKeyHash = composer.P
                    val columnLocals = composer.n()
                    val columnMaterialized = J0.a_2.d(columnModifier, composer)
                    val constructor = i1.k_2.b
                    val hasApplier = composer.a is w0.e_2
                    if (!hasApplier) {
                        w0.d_2.w()
                        throw NullPointerException()
                    }
                    composer.W()
                    if (composer.O) {
                        composer.m(constructor)
                    } else {
                        composer.f0()
                    }
                    val setMeasurePolicy = i1.k_2.g
                    w0.d_2.I(columnPolicy, setMeasurePolicy, composer)
                    val setLocals = i1.k_2.f
                    w0.d_2.I(columnLocals, setLocals, composer)
                    val setKeyHash = i1.k_2.j
                    if (composer.O || composer.I() != columnKeyHash) {
                        R9.C_2.u(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    val setModifier = i1.k_2.d
                    w0.d_2.I(columnMaterialized, setModifier, composer)
                    val titleWeight = w1.y_2.i
                    w2_2.b(title, null, O_2.d(0xFF2D2D2D), c2_2.b(18), null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 131026)
                    e0.d_2.a(androidx.compose.foundation.layout.c_2.e(modifier, 12f), composer)
                    w2_2.b(subtitle, null, O_2.d(0xFF4F4F4F), c2_2.b(14), null, null, null, 0L, null, C1.i_2(3), 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 130546)
                    e0.d_2.a(androidx.compose.foundation.layout.c_2.e(modifier, 24f), composer)

                    // Row holding the two buttons
                    val rowModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
                    val rowPolicy = r0.b(e0.k_2.g(10f), verticalAlignment, composer, 6)
                    val rowKeyHash = composer.P
                    val rowLocals = composer.n()
                    val rowMaterialized = J0.a_2.d(rowModifier, composer)
                    if (!hasApplier) {
                        w0.d_2.w()
                        throw NullPointerException()
                    }
                    composer.W()
                    if (composer.O) {
                        composer.m(constructor)
                    } else {
                        composer.f0()
                    }
                    w0.d_2.I(rowPolicy, setMeasurePolicy, composer)
                    w0.d_2.I(rowLocals, setLocals, composer)
                    if (composer.O || composer.I() != rowKeyHash) {
                        R9.C_2.u(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    w0.d_2.I(rowMaterialized, setModifier, composer)

                    val contentPadding = t0.w_2.a
                    val accent = Q0.w_2.f
                    val outlinedColors = t0.w_2.e(accent, composer)
                    val outlinedBorder = g3_2.a(1f, accent)
                    val buttonPadding: Float = 4f

                    // Here the button contents use ButtonOrCardContent kinds 2 and 3, and E0.x.b
                    // receives -1253151074 and 790252060 instead of kind 0's constants. These are
                    // the only differences from kind 0's body.
                    val labelContent = ButtonOrCardContent(label, 2)
                    Q1_2.f(onClick, rowScope.a(modifier, 1.0f, true), false, null, outlinedColors, null, outlinedBorder, androidx.compose.foundation.layout.a_2.a(buttonPadding, 0.0f, 2), null, E0.x.b(-1253151074, labelContent, composer), composer, 819462144, 300)

                    val filledColors = t0.w_2.a(accent, Q0.w_2.e, 0L, composer, 12)

                    val statusContent = ButtonOrCardContent(status, 3)
                    Q1_2.b(onAction, rowScope.a(modifier, 1.0f, true), false, null, filledColors, null, null, androidx.compose.foundation.layout.a_2.a(buttonPadding, 0.0f, 2), null, E0.x.b(790252060, statusContent, composer), composer, 817889280, 364)

                    composer.q(true)
                    composer.q(true)
                }
            }

            else -> {
                val composer = o1 as w0.o_2
                // Worked case: a kind of 4 or -1 reaches this branch and draws the kind 3 body. A
                // kind of 1 draws the kind 0 body with 28f instead of 32f.
                if (((o2 as Number).toInt() and 0xb) == 2 && composer.y()) {
                    composer.N()
                } else {
                    f2_2.a(
                        androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.layout.c_2.d(modifier, 1.0f), 32f, 0.0f, 2),
                        j0.f_2.b(12f), Q0.w_2.e, 0L, 0.0f, 0.0f, null,
                        E0.x.b(-378557742, SummaryCardContent(title, subtitle, onClick, onAction, label, status, 3), composer),
                        composer, 12583302, 120
                    )
                }
            }
        }
        // Reached after every branch, including the N() paths, so the caller always gets Unit
        // whatever kind holds.
        return Unit
    }
}
