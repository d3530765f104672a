/*
 * Builds three screen bodies by driving a Compose Composer directly, and the integer kind picks
 * which one. Kind 0 is a header image with an animation, a balance headline, a card and two
 * buttons. Kind 1 is a centred text block followed by one label/value row per map entry. Any other
 * kind is an icon row with optional heading and body text. Every layout node goes through the same
 * steps: capture the key hash, locals and materialized modifier, start a reusable node, create or
 * reuse it, apply the policy, locals, hash and modifier, emit children, then close it with
 * endNode(). The start/end and replace-group calls must stay balanced in this order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.pridedex.ui2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.lambdas.ComposableLambdas
import app.notify.ComposeComponents
import app.notify.StyledText
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionResult
import kotlin.jvm.functions.Function3
import layout.columnMeasurePolicy
import nodes.NodeUpdates
import runtime.ComposeRuntime
import savercard.SaverCardLambda
import app.state.PrideDexOnboardingScreenState
import app.binding.TextFormat
import app.theme.Palette
import androidx.compose.material3.Typography
import androidx.compose.runtime.MutableState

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
     * the kind or get a ClassCastException. In kind 0, lottieState is a LottieCompositionResult,
     * config is a PrideDexOnboardingScreenState, balanceState is a MutableState, and titleText and onClick are Function0.
     * In kind 1, lottieState is a String?, config and balanceState are AnnotatedString?, titleText
     * is an AnnotatedString? and onClick is a LinkedHashMap. (Kind 2, the dropdown, is in
     * PrideDexComposableLibraryCases.kt.) In any other kind, lottieState is an Int?, config and
     * titleText are String?, balanceState is an AnnotatedString? and onClick is a Modifier?.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?) {
        // Horizontal alignment for the start-aligned columns: the list column in kind 1 and the
        // text column in the last branch.
        val alignment = Alignment.Start
        // Vertical alignment passed to every row measure policy in all three branches, so row
        // children line up along their top edge.
        val biasAlignment = Alignment.Top
        // Shape used with every white background modifier below. A rectangle means the background
        // fills the node's full bounds without rounding.
        val shape = RectangleShape
        // The fields are copied into locals once. Each branch then casts them to the types its
        // kind expects.
        val onClickValue = onClick
        val titleValue = titleText
        val balance = balanceState
        val configValue = config
        val lottie = lottieState
        // The empty Modifier companion starts every modifier chain, so each chain holds only the
        // elements added to it here.
        val modifierCompanion: Modifier = Modifier
        when (kind) {
            0 -> {
                val columnScope = scopeArg as ColumnScope
                val composer = composerArg as Composer
                // Only the bits selected by the 0x51 mask are tested; other bits in the changed
                // flags don't affect whether the body is skipped.
                val intValue = (changedArg as Number).toInt()
                // When the flags masked with 0x51 equal 16 and skipping is true, only
                // skipToGroupEnd() runs and no nodes are emitted. Any other flag value rebuilds the whole body.
                if ((intValue and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // White is used for the outer column, the content column and the card surface,
                    // so all three match.
                    val backgroundColor = Color.White
                    val r = modifierCompanion.background(backgroundColor, shape)
                    val horizontalAlignment = Alignment.CenterHorizontally
                    val top = Arrangement.Top
                    val columnPolicy = columnMeasurePolicy(top, horizontalAlignment, composer, 48)
                    // The key hash, the locals and the materialized modifier are captured before
                    // startReusableNode() and then written into the node by the setters below.
                    val hash = composer.compoundKeyHash
                    val locals = composer.currentCompositionLocalMap
                    val columnModifier = composer.materialize(r)
                    // One node constructor serves every layout node in this branch; it is used
                    // only when the composer is inserting.
                    val constructor = ComposeUiNode.Constructor
                    // This is read once and reused for every node in this branch. If it is false,
                    // each emission calls invalidApplier() and then throws NullPointerException.
                    val validApplier = composer.applier is Applier<*>
                    // Emit a layout node: create or reuse it, then set policy, locals, key hash and modifier.
                    if (!validApplier) {
                        ComposeRuntime.invalidApplier()
                        throw NullPointerException()
                    }
                    // When inserting, this position has no node yet, so a new one is created.
                    // Otherwise the existing node is reused and only the setters below change it.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    // Each ComposeRuntime.set call applies one value to the current node through
                    // the given ComposeUiNode setter. The measure policy, locals, key hash and
                    // modifier are applied in that order.
                    ComposeRuntime.set(columnPolicy, setMeasurePolicy, composer)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    ComposeRuntime.set(locals, setLocals, composer)
                    val setHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written on node creation (inserting) or when the stored value
                    // differs from hash; otherwise that write is skipped.
                    if (composer.inserting || composer.rememberedValue() != hash) {
                        NodeUpdates.updateCompositeKeyHash(hash, composer, hash, setHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    ComposeRuntime.set(columnModifier, setModifier, composer)
                    // The header fills the width and derives its height from the ratio. For
                    // example, a 360 dp wide header is 360 / 1.7777778 ≈ 202.5 dp tall.
                    val headerModifier = modifierCompanion.fillMaxWidth(1.0F).aspectRatio(1.7777778F)
                    // The header box aligns children to the top-start by default and passes false
                    // for propagating minimum constraints, so each child is measured at its own
                    // size.
                    val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val boxHash = composer.compoundKeyHash
                    val boxLocals = composer.currentCompositionLocalMap
                    val boxModifier = composer.materialize(headerModifier)
                    if (!validApplier) {
                        ComposeRuntime.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    ComposeRuntime.set(boxPolicy, setMeasurePolicy, composer)
                    ComposeRuntime.set(boxLocals, setLocals, composer)
                    if (composer.inserting || composer.rememberedValue() != boxHash) {
                        NodeUpdates.updateCompositeKeyHash(boxHash, composer, boxHash, setHash)
                    }
                    ComposeRuntime.set(boxModifier, setModifier, composer)
                    // BoxScopeInstance is needed to reach align(), which exists only in the box
                    // scope.
                    val boxScope = BoxScopeInstance
                    val background = ComposeRuntime.call(composer) { painterResource(2131231177) }
                    val imageModifier = modifierCompanion.fillMaxWidth(1.0F)
                    val boxAlignment = Alignment.TopCenter
                    // The image fills the header width, and Crop scales it to cover the box while
                    // clipping whatever overflows. It is emitted first, so the animation after it
                    // is drawn on top.
                    ComposeRuntime.call(composer) { Image(background, "", imageModifier, boxAlignment, ContentScale.Crop) }
                    // The animation is centred horizontally at the top of the header box and does
                    // not use the box's default top-start alignment.
                    val alignedModifier = with(boxScope) { modifierCompanion.align(boxAlignment) }
                    // The same 250 is passed to both height and width.
                    val animationSize = 250f
                    val sizedModifier = alignedModifier.height(animationSize.dp).width(animationSize.dp)
                    val largeSpacing = 16f
                    // Padding comes after the size, so the node stays 250 × 250 dp while the
                    // animation's area shrinks to 250 × 234 dp, starting 16 dp down.
                    val animationModifier = sizedModifier.padding(top = largeSpacing.dp)
                    // The composition comes from the result's value and may be null until it has
                    // loaded. It is passed to LottieAnimation unchanged. The cast fails if
                    // lottieState is not a LottieCompositionResult.
                    val composition = (lottie as LottieCompositionResult).value as LottieComposition?
                    ComposeRuntime.call(composer) { LottieAnimation(composition, animationModifier) }
                    // This closes the box opened above. Each startReusableNode() is matched by one
                    // endNode(), and the three endNode() calls at the end close the row, the
                    // content column and the outer column, in that order.
                    composer.endNode()
                    // The background is applied before the padding, so the white also fills the 16
                    // dp inset around the balance, the card and the buttons.
                    val contentModifier = modifierCompanion.background(backgroundColor, shape).padding(largeSpacing.dp)
                    val contentPolicy = columnMeasurePolicy(top, horizontalAlignment, composer, 48)
                    val contentHash = composer.compoundKeyHash
                    val contentLocals = composer.currentCompositionLocalMap
                    val contentNodeModifier = composer.materialize(contentModifier)
                    if (!validApplier) {
                        ComposeRuntime.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    ComposeRuntime.set(contentPolicy, setMeasurePolicy, composer)
                    ComposeRuntime.set(contentLocals, setLocals, composer)
                    if (composer.inserting || composer.rememberedValue() != contentHash) {
                        NodeUpdates.updateCompositeKeyHash(contentHash, composer, contentHash, setHash)
                    }
                    ComposeRuntime.set(contentNodeModifier, setModifier, composer)
                    // The balance text is optional. A null configResponse or a null balanceText
                    // both pass null to the text, so no AnnotatedString is built.
                    val state = configValue as PrideDexOnboardingScreenState
                    val response = state.prideDexConfigResponse
                    val balanceText: String? = response?.balanceText
                    val annotated: AnnotatedString?
                    if (balanceText != null) {
                        annotated = with(TextFormat) { balanceText.htmlToAnnotatedText() }
                    } else {
                        annotated = null
                    }
                    val typographyLocal = LocalTypography
                    // The headline style is read from the current typography through
                    // LocalTypography. The copy changes only the size, to 32 sp, and the weight,
                    // to bold.
                    val typography = (composer.consume(typographyLocal) as Typography).headlineLarge
                    val fontWeight = FontWeight.Bold
                    ComposeRuntime.call(composer) { ComposeComponents.StyledText(annotated, typography.copy(fontSize = 32.sp, fontWeight = fontWeight)) }
                    val bodyMedium = (composer.consume(typographyLocal) as Typography).bodyMedium
                    ComposeRuntime.call(composer) { Text("The Smart Saver Balance", style = bodyMedium) }
                    val mediumSpacing = 12f
                    ComposeRuntime.call(composer) { Spacer(modifierCompanion.height(mediumSpacing.dp)) }
                    // The card body is a SaverCardLambda of kind 2, built from the same screen
                    // state and balanceState, and wrapped by ComposableLambdas.remember under a
                    // fixed key. The cast fails if balanceState is not a MutableState<Boolean>.
                    val cardContent = ComposableLambdas.remember(-562437438, SaverCardLambda(2, state, balance as MutableState<Boolean>), composer)
                    // The card spans the full width, has 8 dp rounded corners on white and a 1 dp
                    // border in a fixed colour, and draws cardContent inside it.
                    ComposeRuntime.call(composer) { Surface(modifierCompanion.fillMaxWidth(1.0F), RoundedCornerShape(8f.dp), backgroundColor,
                        border = BorderStroke(1f.dp, Color(4292927712L)), content = cardContent as @Composable () -> Unit) }
                    ComposeRuntime.call(composer) { Spacer(modifierCompanion.height(largeSpacing.dp)) }
                    // The buttons are separated by a fixed 12 dp gap; the weights below share out
                    // the rest of the row.
                    val rowArrangement = Arrangement.spacedBy(mediumSpacing.dp)
                    val rowModifierBase = modifierCompanion.fillMaxWidth(1.0F)
                    val rowPolicy = ComposeRuntime.call(composer) { rowMeasurePolicy(rowArrangement, biasAlignment) }
                    val rowHash = composer.compoundKeyHash
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowModifier = composer.materialize(rowModifierBase)
                    if (!validApplier) {
                        ComposeRuntime.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    ComposeRuntime.set(rowPolicy, setMeasurePolicy, composer)
                    ComposeRuntime.set(rowLocals, setLocals, composer)
                    if (composer.inserting || composer.rememberedValue() != rowHash) {
                        NodeUpdates.updateCompositeKeyHash(rowHash, composer, rowHash, setHash)
                    }
                    ComposeRuntime.set(rowModifier, setModifier, composer)
                    val rowScope = RowScopeInstance
                    val firstPadding = PaddingValues(vertical = mediumSpacing.dp)
                    // Both buttons have weight 1 with fill, so they split the width left after the
                    // gap. For example, a 328 dp row gives each button (328 − 12) / 2 = 158 dp.
                    val rowMod = with(rowScope) { modifierCompanion.weight(1.0F, true) }
                    val buttonDefaults = ButtonDefaults
                    val buttonColors = ComposeRuntime.call(composer) { buttonDefaults.buttonColors(containerColor = Color.DarkGray) }
                    // An Int gives a corner radius as a percentage of the shorter side. For a 48
                    // dp tall button that is 7.2 dp here and 9.6 dp for the 20 percent outlined
                    // button.
                    val firstShape = RoundedCornerShape(15)
                    val firstContent = ButtonContentLambda.TopUpButton
                    // titleText is the filled button's click handler and onClick is the outlined
                    // button's. Both casts fail unless the values are Function0.
                    ComposeRuntime.call(composer) { Button(titleValue as Function0<Unit>, rowMod, shape = firstShape, colors = buttonColors, contentPadding = firstPadding,
                        content = firstContent) }
                    val secondPadding = PaddingValues(vertical = mediumSpacing.dp)
                    val secondRowMod = with(rowScope) { modifierCompanion.weight(1.0F, true) }
                    val secondShape = RoundedCornerShape(20)
                    val secondContent = ButtonContentLambda.WithdrawButton
                    ComposeRuntime.call(composer) { OutlinedButton(onClickValue as Function0<Unit>, secondRowMod, shape = secondShape, contentPadding = secondPadding,
                        content = secondContent) }
                    // These three calls close the row, the content column and the outer column, in
                    // that order.
                    composer.endNode()
                    composer.endNode()
                    composer.endNode()
                }
                return
            }
            1 -> {
                val columnScope = scopeArg as ColumnScope
                val composer = composerArg as Composer
                val intValue = (changedArg as Number).toInt()
                if ((intValue and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val r = modifierCompanion.background(Color.White, shape)
                    val sidePadding = 20f
                    // The padding is 20 dp at the start, end and bottom and 30 dp at the top.
                    // Because it comes after the background, the white fills the padded area too.
                    val withPadding = r.padding(sidePadding.dp, 30f.dp, sidePadding.dp, sidePadding.dp)
                    val horizontalAlignment = Alignment.CenterHorizontally
                    val top = Arrangement.Top
                    val columnPolicy = columnMeasurePolicy(top, horizontalAlignment, composer, 48)
                    val hash = composer.compoundKeyHash
                    val locals = composer.currentCompositionLocalMap
                    val columnModifier = composer.materialize(withPadding)
                    val constructor = ComposeUiNode.Constructor
                    val validApplier = composer.applier is Applier<*>
                    if (!validApplier) {
                        ComposeRuntime.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    ComposeRuntime.set(columnPolicy, setMeasurePolicy, composer)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    ComposeRuntime.set(locals, setLocals, composer)
                    val setHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != hash) {
                        NodeUpdates.updateCompositeKeyHash(hash, composer, hash, setHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    ComposeRuntime.set(columnModifier, setModifier, composer)
                    val titleSize = 20.sp
                    val titleColor = Color.Red
                    val titleAlign = TextAlign.Center
                    // In this kind lottieState carries the title text. A null title becomes an
                    // empty string, drawn red at 20 sp and centred.
                    ComposeRuntime.call(composer) { StyledText(text = (lottie as String?).orEmpty(), fontSize = titleSize, textAlign = titleAlign, color = titleColor) }
                    val smallSpacing = 8f
                    ComposeRuntime.call(composer) { Spacer(modifierCompanion.height(smallSpacing.dp)) }
                    val subtitleSize = 16.sp
                    val subtitleColor = Color.DarkGray
                    val subtitleAlign = TextAlign.Center
                    // A null subtitle becomes an empty AnnotatedString, so the text node and its
                    // spacing are still emitted. The same holds for the two text blocks below.
                    ComposeRuntime.call(composer) { StyledText(annotatedText = configValue as AnnotatedString? ?: AnnotatedString(""), fontSize = subtitleSize, textAlign = subtitleAlign, color = subtitleColor) }
                    val largeSpacing = 16f
                    ComposeRuntime.call(composer) { Spacer(modifierCompanion.height(largeSpacing.dp)) }
                    val balanceAlign = TextAlign.Center
                    ComposeRuntime.call(composer) { StyledText(annotatedText = balance as AnnotatedString? ?: AnnotatedString(""), textAlign = balanceAlign) }
                    ComposeRuntime.call(composer) { Spacer(modifierCompanion.height(largeSpacing.dp)) }
                    val descriptionAlign = TextAlign.Center
                    ComposeRuntime.call(composer) { StyledText(annotatedText = titleValue as AnnotatedString? ?: AnnotatedString(""), textAlign = descriptionAlign) }
                    ComposeRuntime.call(composer) { Spacer(modifierCompanion.height(largeSpacing.dp)) }
                    // The divider spans the full width and separates the text block above from the
                    // label/value list below.
                    ComposeRuntime.call(composer) { HorizontalDivider(modifierCompanion.fillMaxWidth(1.0F)) }
                    ComposeRuntime.call(composer) { Spacer(modifierCompanion.height(largeSpacing.dp)) }
                    val listModifierBase = modifierCompanion.fillMaxWidth(1.0F)
                    // The list column is start-aligned and passes 0 as its last argument, where
                    // the centred outer column passes 48.
                    val listPolicy = columnMeasurePolicy(top, alignment, composer, 0)
                    val listHash = composer.compoundKeyHash
                    val listLocals = composer.currentCompositionLocalMap
                    val listModifier = composer.materialize(listModifierBase)
                    if (!validApplier) {
                        ComposeRuntime.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    ComposeRuntime.set(listPolicy, setMeasurePolicy, composer)
                    ComposeRuntime.set(listLocals, setLocals, composer)
                    if (composer.inserting || composer.rememberedValue() != listHash) {
                        NodeUpdates.updateCompositeKeyHash(listHash, composer, listHash, setHash)
                    }
                    ComposeRuntime.set(listModifier, setModifier, composer)
                    // The group opened here is closed by the endReplaceGroup() after the loop. It is opened
                    // even when the map is empty, so the call sequence is the same either way.
                    composer.startReplaceGroup(1637920659)
                    // A LinkedHashMap keeps insertion order, so the rows appear in the order the
                    // entries were added. An empty map produces the list column with no rows.
                    val map = onClickValue as LinkedHashMap<*, *>
                    for (entry in map.entries) {
                        val key = entry.key as String?
                        val value = entry.value as AnnotatedString?
                        val rowModifierBase = modifierCompanion.fillMaxWidth(1.0F).padding(vertical = smallSpacing.dp)
                        // SpaceBetween places the label at the row's start and the value at its
                        // end, with any free width between them.
                        val rowPolicy = ComposeRuntime.call(composer) { rowMeasurePolicy(Arrangement.SpaceBetween, biasAlignment) }
                        val rowHash = composer.compoundKeyHash
                        val rowLocals = composer.currentCompositionLocalMap
                        val rowModifier = composer.materialize(rowModifierBase)
                        val rowConstructor = ComposeUiNode.Constructor
                        if (!validApplier) {
                            ComposeRuntime.invalidApplier()
                            throw NullPointerException()
                        }
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(rowConstructor)
                        } else {
                            composer.useNode()
                        }
                        ComposeRuntime.set(rowPolicy, ComposeUiNode.SetMeasurePolicy, composer)
                        ComposeRuntime.set(rowLocals, ComposeUiNode.SetResolvedCompositionLocals, composer)
                        val rowSetHash = ComposeUiNode.SetCompositeKeyHash
                        if (composer.inserting || composer.rememberedValue() != rowHash) {
                            NodeUpdates.updateCompositeKeyHash(rowHash, composer, rowHash, rowSetHash)
                        }
                        ComposeRuntime.set(rowModifier, ComposeUiNode.SetModifier, composer)
                        // The label is the key followed by a colon, so the key "Rate" gives
                        // "Rate:". A null key interpolates as "null:".
                        val label = "$key:"
                        val typographyLocal = LocalTypography
                        val labelStyle = (composer.consume(typographyLocal) as Typography).titleMedium
                        ComposeRuntime.call(composer) { StyledText(text = label, style = labelStyle, color = Palette.labelGrey) }
                        // The value uses the displaySmall style, the label uses titleMedium, and a
                        // null value becomes an empty AnnotatedString.
                        val valueStyle = (composer.consume(typographyLocal) as Typography).displaySmall
                        ComposeRuntime.call(composer) { StyledText(annotatedText = value ?: AnnotatedString(""), style = valueStyle) }
                        // Closes the current entry's row, so each pass through the loop opens and
                        // closes exactly one node.
                        composer.endNode()
                    }
                    // This closes the group from startReplaceGroup(1637920659), and the two endNode()
                    // calls then close the list column and the outer column.
                    composer.endReplaceGroup()
                    composer.endNode()
                    composer.endNode()
                }
                return
            }
            else -> {
                val columnScope = scopeArg as ColumnScope
                val composer = composerArg as Composer
                val intValue = (changedArg as Number).toInt()
                if ((intValue and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The row spans the full width and has a white background inside a 16 dp
                    // padding on all sides.
                    val r = modifierCompanion.fillMaxWidth(1.0F).background(Color.White, shape).padding(16f.dp)
                    // Children are packed from the start and aligned to the top, so the icon,
                    // spacer and text column sit left to right.
                    val rowPolicy = ComposeRuntime.call(composer) { rowMeasurePolicy(Arrangement.Start, biasAlignment) }
                    val hash = composer.compoundKeyHash
                    val locals = composer.currentCompositionLocalMap
                    val rowModifier = composer.materialize(r)
                    val constructor = ComposeUiNode.Constructor
                    val validApplier = composer.applier is Applier<*>
                    if (!validApplier) {
                        ComposeRuntime.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    ComposeRuntime.set(rowPolicy, setMeasurePolicy, composer)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    ComposeRuntime.set(locals, setLocals, composer)
                    val setHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != hash) {
                        NodeUpdates.updateCompositeKeyHash(hash, composer, hash, setHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    ComposeRuntime.set(rowModifier, setModifier, composer)
                    composer.startReplaceGroup(346555739)
                    // The icon is drawn only for a non-null resource id. Its group from
                    // startReplaceGroup(346555739) is opened and closed either way.
                    val integer = lottie as Int?
                    if (integer != null) {
                        // In this kind lottieState carries a drawable resource id. The icon is
                        // drawn at a fixed 32 dp square.
                        val icon = ComposeRuntime.call(composer) { painterResource(integer) }
                        ComposeRuntime.call(composer) { Image(icon, "InfoIcon", modifierCompanion.size(32f.dp)) }
                    }
                    composer.endReplaceGroup()
                    // The 20 dp gap is emitted even when there is no icon, so the text column is
                    // always indented by it.
                    ComposeRuntime.call(composer) { Spacer(modifierCompanion.width(20f.dp)) }
                    val columnPolicy = columnMeasurePolicy(Arrangement.Top, alignment, composer, 0)
                    val columnHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    // The inner column gets a bare Modifier, so it is sized only by its content
                    // and by the row.
                    val columnModifier = composer.materialize(modifierCompanion)
                    if (!validApplier) {
                        ComposeRuntime.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    ComposeRuntime.set(columnPolicy, setMeasurePolicy, composer)
                    ComposeRuntime.set(columnLocals, setLocals, composer)
                    if (composer.inserting || composer.rememberedValue() != columnHash) {
                        NodeUpdates.updateCompositeKeyHash(columnHash, composer, columnHash, setHash)
                    }
                    ComposeRuntime.set(columnModifier, setModifier, composer)
                    // The heading and the 8 spacer below it are emitted only when
                    // TextFormat.hasText accepts the text; otherwise only the body line is drawn.
                    composer.startReplaceGroup(212136877)
                    val text = configValue as String?
                    if (TextFormat.hasText(text)) {
                        val headingStyle = (composer.consume(LocalTypography) as Typography).bodyMedium
                        // The heading is drawn in bodyMedium with the primary text colour, and
                        // orEmpty() turns a null text into an empty string.
                        ComposeRuntime.call(composer) { StyledText(text = text.orEmpty(), style = headingStyle, color = Palette.textPrimary) }
                        ComposeRuntime.call(composer) { Spacer(modifierCompanion.height(8f.dp)) }
                    }
                    // This closes the heading group, and the two endNode() calls that follow close
                    // the inner column and the row.
                    composer.endReplaceGroup()
                    val textColor = Palette.textPrimary
                    val bodyStyle = (composer.consume(LocalTypography) as Typography).displaySmall
                    // balanceState is used when non-null; otherwise titleText is wrapped as plain
                    // text. For example, a null balanceState and the titleText "Hello" give
                    // AnnotatedString("Hello"), and both null give an empty text.
                    val body = balance as AnnotatedString? ?: AnnotatedString((titleValue as String?).orEmpty())
                    // onClick is the body text's modifier in this kind. A null value falls back to
                    // the plain Modifier companion.
                    ComposeRuntime.call(composer) { Text(body, onClickValue as Modifier? ?: modifierCompanion, textColor, style = bodyStyle) }
                    composer.endNode()
                    composer.endNode()
                }
                return
            }
        }
    }
}
