package app.pridedex.ui2

import Q0.O_2
import Xa.c2_2
import Xa.h3_2
import Ya.g2_2
import Ya.g3_2
import Ya.j3_2
import common.ValueChangeLambda
import composeutils.ComposerUtils
import dropdown.DropdownItemsLambda
import dropdown.DropdownLambdas
import e0.r0
import e0.v0_2
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import r1.J_2
import savercard.SaverCardLambda
import saverstate.PrideDexUiState
import app.ui.compose.F2_2
import app.ui.compose.G2_2
import app.ui.compose.I_2
import app.ui.compose.Q1_2
import app.ui.compose.d1_2
import app.ui.compose.e1_2
import app.ui.compose.f2_2
import app.ui.compose.h1_2
import app.ui.compose.i1_2
import app.ui.compose.w2_2
import textutils.TextUtils
import theme.AppColors
import androidx.compose.runtime.MutableState as Z_2

// Content lambdas of the smart saver screens; [kind] selects which body runs.
class PrideDexComposable(
    @JvmField val lottieState: Any?,
    @JvmField val config: Any?,
    @JvmField val balanceState: Any?,
    @JvmField val titleText: Any?,
    @JvmField val onClick: Any?,
    @JvmField val kind: Int
) : Function3<Any?, Any?, Any?, Unit> {

    /**
     * Each kind casts the constructor values to different types, so a caller must match them to
     * the kind or get a ClassCastException. In kind 0, lottieState is an M3.m_2, config is a
     * PrideDexUiState, balanceState is a Z_2, and titleText and onClick are Function0. In kind
     * 1, lottieState is a String?, config and balanceState are r1.f_2?, titleText is an r1.f_2?
     * and onClick is a LinkedHashMap. In kind 2, lottieState is a non-null String, config is a
     * Function2?, balanceState is a Z_2 holding a Boolean, titleText is a List and onClick is a
     * Function1. In any other kind, lottieState is an Int?, config and titleText are String?,
     * balanceState is an r1.f_2? and onClick is a J0.r_2?.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?) {
        val alignment = J0.b_2.m
        val biasAlignment = J0.b_2.j
        val color2 = O_2.a
        val onClickValue = onClick
        val titleValue = titleText
        val balance = balanceState
        val configValue = config
        val lottie = lottieState
        val modifierCompanion = J0.o_2.a
        when (kind) {
            0 -> {
                val columnScope = scopeArg as e0.v_2
                val composer = composerArg as w0.o_2
                val intValue = (changedArg as Number).toInt()
                // When the flags masked with 0x51 equal 16 and y() returns true, only N() runs and
                // no nodes are emitted. Any other flag value rebuilds the whole body.
                if ((intValue and 0x51) == 16 && composer.y()) {
                    composer.N()
                } else {
                    val e2 = Q0.w_2.e
                    val r = androidx.compose.foundation.a_2.b(modifierCompanion, e2, color2)
                    val horizontalAlignment = J0.b_2.n
                    val top = e0.k_2.c
                    val columnPolicy = e0.t_2.a(top, horizontalAlignment, composer, 48)
                    val hash = composer.P
                    val locals = composer.n()
                    val columnModifier = J0.a_2.d(r, composer)
                    val constructor = i1.k_2.b
                    // This is read once and reused for every node in this branch. If it is false,
                    // each emission calls w0.d_2.w() and then throws NullPointerException.
                    val validApplier = composer.a is w0.e_2
                    // Emit a layout node: create or reuse it, then set policy, locals, key hash and modifier.
                    if (!validApplier) {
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
                    w0.d_2.I(locals, setLocals, composer)
                    val setHash = i1.k_2.j
                    // The key hash is written on node creation (O true) or when the stored value
                    // differs from hash; otherwise that write is skipped.
                    if (composer.O || composer.I() != hash) {
                        ComposerUtils.updateCompositeKeyHash(hash, composer, hash, setHash)
                    }
                    val setModifier = i1.k_2.d
                    w0.d_2.I(columnModifier, setModifier, composer)
                    // Width is filled with fraction 1.0, and 1.7777778 is 16/9. A 360-wide header
                    // is therefore 202.5 high if this value is applied as width over height.
                    val headerModifier = androidx.compose.foundation.layout.a_2.d(
                        androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0F), 1.7777778F)
                    val boxPolicy = e0.p_2.e(J0.b_2.a, false)
                    val boxHash = composer.P
                    val boxLocals = composer.n()
                    val boxModifier = J0.a_2.d(headerModifier, composer)
                    if (!validApplier) {
                        w0.d_2.w()
                        throw NullPointerException()
                    }
                    composer.W()
                    if (composer.O) {
                        composer.m(constructor)
                    } else {
                        composer.f0()
                    }
                    w0.d_2.I(boxPolicy, setMeasurePolicy, composer)
                    w0.d_2.I(boxLocals, setLocals, composer)
                    if (composer.O || composer.I() != boxHash) {
                        ComposerUtils.updateCompositeKeyHash(boxHash, composer, boxHash, setHash)
                    }
                    w0.d_2.I(boxModifier, setModifier, composer)
                    val boxScope = androidx.compose.foundation.layout.b_2.a
                    val background = a1.c_2.c(2131231177, composer)
                    val imageModifier = androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0F)
                    val boxAlignment = J0.b_2.b
                    j3_2.a(background, "", imageModifier, boxAlignment, g1.l_2.a, 0.0F, null, composer, 28088, 96)
                    val alignedModifier = boxScope.a(modifierCompanion, boxAlignment)
                    // The same 250 is passed to both c_2.e and c_2.p.
                    val animationSize = 250f
                    val sizedModifier = androidx.compose.foundation.layout.c_2.p(
                        androidx.compose.foundation.layout.c_2.e(alignedModifier, animationSize), animationSize)
                    val largeSpacing = 16f
                    val animationModifier = androidx.compose.foundation.layout.a_2.o(sizedModifier, 0.0F, largeSpacing, 0.0F, 0.0F, 13)
                    // The value is cast as nullable, so a null composition is passed through
                    // rather than rejected here.
                    h3_2.a((lottie as M3.m_2).value as com.airbnb.lottie.i_2?, animationModifier, false, false, 0.0F, 1, false,
                        false, false, null, false, false, null, null, false, null, null, composer, 1572872, 0, 524220)
                    // This closes the box opened above. Each W() is matched by one q(true), and
                    // the three q(true) calls at the end close the row, the content column and the
                    // outer column, in that order.
                    composer.q(true)
                    val contentModifier = androidx.compose.foundation.layout.a_2.k(
                        androidx.compose.foundation.a_2.b(modifierCompanion, e2, color2), largeSpacing)
                    val contentPolicy = e0.t_2.a(top, horizontalAlignment, composer, 48)
                    val contentHash = composer.P
                    val contentLocals = composer.n()
                    val contentNodeModifier = J0.a_2.d(contentModifier, composer)
                    if (!validApplier) {
                        w0.d_2.w()
                        throw NullPointerException()
                    }
                    composer.W()
                    if (composer.O) {
                        composer.m(constructor)
                    } else {
                        composer.f0()
                    }
                    w0.d_2.I(contentPolicy, setMeasurePolicy, composer)
                    w0.d_2.I(contentLocals, setLocals, composer)
                    if (composer.O || composer.I() != contentHash) {
                        ComposerUtils.updateCompositeKeyHash(contentHash, composer, contentHash, setHash)
                    }
                    w0.d_2.I(contentNodeModifier, setModifier, composer)
                    // The balance text is optional. A null configResponse or a null balanceText
                    // both pass null to g2_2.i, so no AnnotatedString is built.
                    val state = configValue as PrideDexUiState
                    val response = state.configResponse
                    val balanceText: String? = response?.balanceText
                    val annotated: r1.f_2?
                    if (balanceText != null) {
                        annotated = TextUtils.toAnnotatedString(balanceText)
                    } else {
                        annotated = null
                    }
                    val typographyLocal = G2_2.a
                    val typography = (composer.l(typographyLocal) as F2_2).d
                    val fontWeight = w1.y_2.i
                    g2_2.i(annotated, null, null, 0L, J_2.a(typography, 0L, c2_2.b(32), fontWeight, null, 0L, 0L, null, null, 16777209),
                        null, 0L, 0, 0, composer, 0, 494)
                    w2_2.b("The Smart Saver Balance", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, (composer.l(typographyLocal) as F2_2).k, composer, 6, 0, 65534)
                    val mediumSpacing = 12f
                    e0.d_2.a(androidx.compose.foundation.layout.c_2.e(modifierCompanion, mediumSpacing), composer)
                    f2_2.a(androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0F), j0.f_2.b(8f), e2, 0L, 0.0F, 0.0F,
                        g3_2.a(1f, O_2.d(4292927712L)), E0.x.b(-562437438, SaverCardLambda(2, state, balance as Z_2), composer), composer,
                        14156166, 56)
                    e0.d_2.a(androidx.compose.foundation.layout.c_2.e(modifierCompanion, largeSpacing), composer)
                    val rowArrangement = e0.k_2.g(mediumSpacing)
                    val rowModifierBase = androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0F)
                    val rowPolicy = r0.b(rowArrangement, biasAlignment, composer, 6)
                    val rowHash = composer.P
                    val rowLocals = composer.n()
                    val rowModifier = J0.a_2.d(rowModifierBase, composer)
                    if (!validApplier) {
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
                    if (composer.O || composer.I() != rowHash) {
                        ComposerUtils.updateCompositeKeyHash(rowHash, composer, rowHash, setHash)
                    }
                    w0.d_2.I(rowModifier, setModifier, composer)
                    val rowScope = v0_2.a
                    val l0 = androidx.compose.foundation.layout.a_2.a(0.0F, mediumSpacing, 1)
                    val rowMod = rowScope.a(modifierCompanion, 1.0F, true)
                    val contentPadding = t0.w_2.a
                    val buttonColors = t0.w_2.a(Q0.w_2.b, 0L, 0L, composer, 14)
                    val padding = j0.f_2.a(15)
                    val firstContent = PrideDexComposableLambdas.firstButtonContent
                    // The first button's click comes from titleText, not onClick; onClick drives
                    // the second button.
                    Q1_2.b(titleValue as Function0<Unit>, rowMod, false, padding, buttonColors, null, null, l0, null, firstContent, composer,
                        817889280, 356)
                    val secondPadding = androidx.compose.foundation.layout.a_2.a(0.0F, mediumSpacing, 1)
                    val secondRowMod = rowScope.a(modifierCompanion, 1.0F, true)
                    val secondShape = j0.f_2.a(20)
                    val secondContent = PrideDexComposableLambdas.secondButtonContent
                    Q1_2.f(onClickValue as Function0<Unit>, secondRowMod, false, secondShape, null, null, null, secondPadding, null,
                        secondContent, composer, 817889280, 372)
                    // These close the row, the content column and the outer column, innermost
                    // first. Removing or reordering one leaves a node open.
                    composer.q(true)
                    composer.q(true)
                    composer.q(true)
                }
                return
            }
            1 -> {
                val columnScope = scopeArg as e0.v_2
                val composer = composerArg as w0.o_2
                val intValue = (changedArg as Number).toInt()
                if ((intValue and 0x51) == 16 && composer.y()) {
                    composer.N()
                } else {
                    val r = androidx.compose.foundation.a_2.b(modifierCompanion, Q0.w_2.e, color2)
                    val sidePadding = 20f
                    val withPadding = androidx.compose.foundation.layout.a_2.n(r, sidePadding, 30f, sidePadding, sidePadding)
                    val horizontalAlignment = J0.b_2.n
                    val top = e0.k_2.c
                    val columnPolicy = e0.t_2.a(top, horizontalAlignment, composer, 48)
                    val hash = composer.P
                    val locals = composer.n()
                    val columnModifier = J0.a_2.d(withPadding, composer)
                    val constructor = i1.k_2.b
                    val validApplier = composer.a is w0.e_2
                    if (!validApplier) {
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
                    w0.d_2.I(locals, setLocals, composer)
                    val setHash = i1.k_2.j
                    if (composer.O || composer.I() != hash) {
                        ComposerUtils.updateCompositeKeyHash(hash, composer, hash, setHash)
                    }
                    val setModifier = i1.k_2.d
                    w0.d_2.I(columnModifier, setModifier, composer)
                    val titleSize = c2_2.b(20)
                    val titleColor = Q0.w_2.f
                    val titleAlign = C1.i_2(3)
                    g2_2.i(null, lottie as String?, null, titleSize, null, titleAlign, titleColor, 0, 0, composer, 1575936, 405)
                    val smallSpacing = 8f
                    e0.d_2.a(androidx.compose.foundation.layout.c_2.e(modifierCompanion, smallSpacing), composer)
                    val subtitleSize = c2_2.b(16)
                    val subtitleColor = Q0.w_2.b
                    val subtitleAlign = C1.i_2(3)
                    g2_2.i(configValue as r1.f_2?, null, null, subtitleSize, null, subtitleAlign, subtitleColor, 0, 0, composer, 1575936, 406)
                    val largeSpacing = 16f
                    e0.d_2.a(androidx.compose.foundation.layout.c_2.e(modifierCompanion, largeSpacing), composer)
                    val balanceAlign = C1.i_2(3)
                    g2_2.i(balance as r1.f_2?, null, null, 0L, null, balanceAlign, 0L, 0, 0, composer, 0, 478)
                    e0.d_2.a(androidx.compose.foundation.layout.c_2.e(modifierCompanion, largeSpacing), composer)
                    val descriptionAlign = C1.i_2(3)
                    g2_2.i(titleValue as r1.f_2?, null, null, 0L, null, descriptionAlign, 0L, 0, 0, composer, 0, 478)
                    e0.d_2.a(androidx.compose.foundation.layout.c_2.e(modifierCompanion, largeSpacing), composer)
                    g2_2.m(androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0F), 0L, 0.0F, 0.0F, 0.0F, composer, 6, 30)
                    e0.d_2.a(androidx.compose.foundation.layout.c_2.e(modifierCompanion, largeSpacing), composer)
                    val listModifierBase = androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0F)
                    val listPolicy = e0.t_2.a(top, alignment, composer, 0)
                    val listHash = composer.P
                    val listLocals = composer.n()
                    val listModifier = J0.a_2.d(listModifierBase, composer)
                    if (!validApplier) {
                        w0.d_2.w()
                        throw NullPointerException()
                    }
                    composer.W()
                    if (composer.O) {
                        composer.m(constructor)
                    } else {
                        composer.f0()
                    }
                    w0.d_2.I(listPolicy, setMeasurePolicy, composer)
                    w0.d_2.I(listLocals, setLocals, composer)
                    if (composer.O || composer.I() != listHash) {
                        ComposerUtils.updateCompositeKeyHash(listHash, composer, listHash, setHash)
                    }
                    w0.d_2.I(listModifier, setModifier, composer)
                    // The group opened here is closed by the q(false) after the loop. It is opened
                    // even when the map is empty, so the call sequence is the same either way.
                    composer.S(1637920659)
                    val map = onClickValue as LinkedHashMap<*, *>
                    // LinkedHashMap keeps insertion order, so the rows appear in the order the
                    // entries were put in. An empty map emits no rows.
                    for (entry in map.entries) {
                        // The key may be null; the label then reads "null:" through the string
                        // template.
                        val key = entry.key as String?
                        val value = entry.value as r1.f_2?
                        val rowModifierBase = androidx.compose.foundation.layout.a_2.m(
                            androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0F), 0.0F, smallSpacing, 1)
                        val rowPolicy = r0.b(e0.k_2.g, biasAlignment, composer, 6)
                        val rowHash = composer.P
                        val rowLocals = composer.n()
                        val rowModifier = J0.a_2.d(rowModifierBase, composer)
                        val rowConstructor = i1.k_2.b
                        if (!validApplier) {
                            w0.d_2.w()
                            throw NullPointerException()
                        }
                        composer.W()
                        if (composer.O) {
                            composer.m(rowConstructor)
                        } else {
                            composer.f0()
                        }
                        w0.d_2.I(rowPolicy, i1.k_2.g, composer)
                        w0.d_2.I(rowLocals, i1.k_2.f, composer)
                        val rowSetHash = i1.k_2.j
                        if (composer.O || composer.I() != rowHash) {
                            ComposerUtils.updateCompositeKeyHash(rowHash, composer, rowHash, rowSetHash)
                        }
                        w0.d_2.I(rowModifier, i1.k_2.d, composer)
                        val label = "$key:"
                        val typographyLocal = G2_2.a
                        g2_2.i(null, label, null, 0L, (composer.l(typographyLocal) as F2_2).h, null, AppColors.labelColor, 0, 0, composer,
                            1572864, 429)
                        g2_2.i(value, null, null, 0L, (composer.l(typographyLocal) as F2_2).c, null, 0L, 0, 0, composer, 0, 494)
                        // This closes the row node opened for this entry, so each iteration leaves
                        // the nesting balanced.
                        composer.q(true)
                    }
                    // This closes the group from S(1637920659), and the two q(true) calls then
                    // close the list column and the outer column.
                    composer.q(false)
                    composer.q(true)
                    composer.q(true)
                }
                return
            }
            2 -> {
                val scope = scopeArg as e1_2
                val composer = composerArg as w0.o_2
                var intValue = (changedArg as Number).toInt()
                // When the low bits under 0xe are empty, they are filled in from
                // composer.g(scope): 4 if it returns true, 2 otherwise. The mask test below and
                // the shift passed to scope.a both read these bits.
                if ((intValue and 0xe) == 0) {
                    intValue = intValue or (if (composer.g(scope)) 4 else 2)
                }
                // This branch uses mask 0x5b and expects 18, not 0x51 and 16 as in the other
                // kinds, because its flags gain the 2 or 4 set above. When the masked value
                // matches and y() is true, only N() runs and nothing is emitted.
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
                    val stateValue = balance as Z_2
                    // The state must hold a non-null Boolean; a null value throws here.
                    val booleanValue = stateValue.value as Boolean
                    // Cache the handler across recompositions.
                    composer.S(2018266387)
                    // The handler is built only when the slot read by I() holds the w0.l_2.a
                    // marker, and is then stored with c0. It therefore stays bound to the
                    // stateValue of the first pass.
                    var remembered = composer.I()
                    if (remembered === w0.l_2.a) {
                        remembered = MutableStateLambda(stateValue, 12)
                        composer.c0(remembered)
                    }
                    val function = remembered as Function0<Unit>
                    composer.q(false)
                    // The last flag word takes bits from intValue shifted left by 3 and masked to
                    // 0x70, then ORs in 6. If intValue carries 4, that gives 4 shl 3 = 32 and 32
                    // or 6 = 38. If it carries 2, it gives 16 or 6 = 22.
                    scope.a(booleanValue, function, null, null, false, null, (composer.l(I_2.a) as t0.G_2).b, 0.0F, 0.0F,
                        null, E0.x.b(317420648, DropdownItemsLambda(1, titleValue as List<*>, onClickValue as Function1<Any?, Unit>, stateValue),
                            composer), composer, 48, 6 or ((intValue shl 3) and 0x70), 956)
                }
                return
            }
            else -> {
                val columnScope = scopeArg as e0.v_2
                val composer = composerArg as w0.o_2
                val intValue = (changedArg as Number).toInt()
                if ((intValue and 0x51) == 16 && composer.y()) {
                    composer.N()
                } else {
                    val r = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0F), Q0.w_2.e, color2), 16f)
                    val rowPolicy = r0.b(e0.k_2.a, biasAlignment, composer, 48)
                    val hash = composer.P
                    val locals = composer.n()
                    val rowModifier = J0.a_2.d(r, composer)
                    val constructor = i1.k_2.b
                    val validApplier = composer.a is w0.e_2
                    if (!validApplier) {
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
                    w0.d_2.I(rowPolicy, setMeasurePolicy, composer)
                    val setLocals = i1.k_2.f
                    w0.d_2.I(locals, setLocals, composer)
                    val setHash = i1.k_2.j
                    if (composer.O || composer.I() != hash) {
                        ComposerUtils.updateCompositeKeyHash(hash, composer, hash, setHash)
                    }
                    val setModifier = i1.k_2.d
                    w0.d_2.I(rowModifier, setModifier, composer)
                    composer.S(346555739)
                    // The icon is drawn only for a non-null resource id. Its group from
                    // S(346555739) is opened and closed either way.
                    val integer = lottie as Int?
                    if (integer != null) {
                        j3_2.a(a1.c_2.c(integer, composer), "InfoIcon", androidx.compose.foundation.layout.c_2.l(modifierCompanion, 32f),
                            null, null, 0.0F, null, composer, 440, 120)
                    }
                    // This closes the icon group whether or not the icon was drawn.
                    composer.q(false)
                    e0.d_2.a(androidx.compose.foundation.layout.c_2.p(modifierCompanion, 20f), composer)
                    val columnPolicy = e0.t_2.a(e0.k_2.c, alignment, composer, 0)
                    val columnHash = composer.P
                    val columnLocals = composer.n()
                    val columnModifier = J0.a_2.d(modifierCompanion, composer)
                    if (!validApplier) {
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
                    if (composer.O || composer.I() != columnHash) {
                        ComposerUtils.updateCompositeKeyHash(columnHash, composer, columnHash, setHash)
                    }
                    w0.d_2.I(columnModifier, setModifier, composer)
                    // The heading and the 8 spacer below it are emitted only when
                    // TextUtils.hasText accepts the text; otherwise only the body line is drawn.
                    composer.S(212136877)
                    val text = configValue as String?
                    if (TextUtils.hasText(text)) {
                        g2_2.i(null, text, null, 0L, (composer.l(G2_2.a) as F2_2).k, null, AppColors.textColor, 0, 0, composer, 1572864, 429)
                        e0.d_2.a(androidx.compose.foundation.layout.c_2.e(modifierCompanion, 8f), composer)
                    }
                    // This closes the heading group, and the two q(true) calls that follow close
                    // the inner column and the row.
                    composer.q(false)
                    val textColor = AppColors.textColor
                    val bodyStyle = (composer.l(G2_2.a) as F2_2).c
                    g2_2.i(balance as r1.f_2?, titleValue as String?, onClickValue as J0.r_2?, 0L, bodyStyle, null, textColor, 0, 0, composer,
                        1572864, 424)
                    composer.q(true)
                    composer.q(true)
                }
                return
            }
        }
    }
}
