/*
 * Supplies three composable bodies, chosen by caseId: a column of category rows with dividers
 * between them, a text label, and the scaffold content of the payment-reminder screen. invoke
 * casts its untyped arguments to a Composer and an Int flag word. It skips the whole group when
 * the flags report no change and the composer is skipping; otherwise it runs a composable body
 * that emits layout nodes by hand through the composer. data and callback carry the inputs for
 * each case: the category list and its click callback, the label text and an optional style, or
 * the reminder State and the owning PaymentReminderFragment. Each node and replace group opened in
 * a body is closed again in that same body, so the composer's group structure stays balanced.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.hilt.fragments

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.notify.CategoryComponents
import app.notify.ComposeComponents
import app.reminder.ui.PaymentReminderComposables
import app.reminder.ui.PaymentReminderFragment
import app.reminder.ui.ReminderActions
import app.reminder.ui.ReminderEventHandler
import app.reminder.ui.ReminderUiEvent
import app.theme.Palette
import com.zalmevex.africa.selfcare.datalayer.network.model.response.home.ReminderCardResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.transfermoney.CategoryDetail

/**
 * data and callback are typed Any? and cast inside each case. If the wrong kinds are passed for a
 * caseId, the first invoke throws a ClassCastException.
 */
class WalletContentLambda(val caseId: Int, val data: Any?, val callback: Any?) :
    kotlin.jvm.functions.Function3<Any?, Any?, Any?, kotlin.Unit> {

    /**
     * scope is read only in the default case, where it is the scaffold's PaddingValues; cases 0
     * and 1 ignore it.
     */
    override fun invoke(scope: Any?, composerArg: Any?, flags: Any?) {
        when (caseId) {
            0 -> {
                // Card content: one row per category, separated by thin dividers
                val composer = composerArg as Composer
                val colIndex = (flags as Number).toInt()
                // The group is skipped only when masking with 0x51 leaves exactly 16. For example,
                // flags 16 gives 16 and skips if the composer is skipping, while flags 17 gives 17
                // and always runs the body.
                if ((colIndex and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The node is emitted by hand, but the measure policy and the rows are
                    // composables, so the body runs as a composable lambda.
                    val body: @Composable () -> Unit = {
                    val modifier = Modifier
                    val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(modifier)
                    val factory = ComposeUiNode.Constructor
                    if (composer.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        // On first composition a new ComposeUiNode is built from factory. On
                        // recomposition the node already at this position is reused, and the
                        // Updater calls below refresh its measure policy, locals and modifier.
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // setCompositeKeyHash runs only when composer.inserting is true or when the value
                    // from composer.rememberedValue() differs from the hash read at the start of this node.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        // The hash is stored before it is applied, so the next pass reads an equal
                        // value and skips the apply unless the key hash has changed.
                        composer.updateRememberedValue(compositeKeyHash)
                        composer.apply(compositeKeyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    // Every startReplaceGroup here is closed by an endReplaceGroup: 52 by 83, 56 by 66
                    // and 68 by 81. Removing one side breaks the pairing for the rest of the node.
                    composer.startReplaceGroup(2019517071)
                    val details = data as List<*>
                    details.forEachIndexed { index, item ->
                        val detail = item as CategoryDetail
                        // Each row opens its own inner group, so each row's remembered click
                        // lambda sits in its own slot and rows never share one remembered value.
                        composer.startReplaceGroup(-1543676670)
                        val onClick = callback as Function1<*, *>?
                        val changed = composer.changed(onClick) or composer.changed(detail)
                        var remembered = composer.rememberedValue()
                        // A new click lambda is built only when onClick or detail changed, or when
                        // the stored value is the Composer.Empty marker. Otherwise the earlier instance
                        // is reused, so it keeps the same identity.
                        if (changed || remembered === Composer.Empty) {
                            // If onClick is null the safe call does nothing, and the lambda still
                            // returns Unit, so a click on the row is silently ignored.
                            remembered = { (onClick as ((Any?) -> Any?)?)?.invoke(detail); Unit }
                            composer.updateRememberedValue(remembered)
                        }
                        @Suppress("UNCHECKED_CAST")
                        val onItemClick = remembered as () -> Unit
                        composer.endReplaceGroup()
                        // Each row gets its own remembered lambda, so a click on a row calls
                        // onClick with that row's detail and no other.
                        CategoryComponents.CategoryItem(detail, onItemClick)
                        // The divider group is opened for every row, including the last one, so
                        // the group layout stays the same whether or not a divider is drawn.
                        composer.startReplaceGroup(2019524152)
                        // No divider after the last row
                        if (index != details.lastIndex) {
                            val dividerColor = Color(4292927712L)
                            HorizontalDivider(
                                modifier.padding(horizontal = 20f.dp),
                                0.5f.dp,
                                dividerColor
                            )
                        }
                        composer.endReplaceGroup()
                    }
                    composer.endReplaceGroup()
                    // This endNode closes the node opened at 39, after the group closed at 83.
                    composer.endNode()
                    }
                    @Suppress("UNCHECKED_CAST")
                    (body as Function2<Composer, Int, Unit>).invoke(composer, colIndex)
                }
            }
            1 -> {
                // Button label drawn in the theme's content color
                val composer = composerArg as Composer
                val colIndex = (flags as Number).toInt()
                // This is the same skip rule as the category case. A label whose flags mask to 16
                // is left as it is while the composer is skipping.
                if ((colIndex and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // data is the label text and callback the optional style. A null callback
                    // falls back to LocalTextStyle.current, and the color always comes from
                    // LocalContentColor.
                    val body: @Composable () -> Unit = {
                    val contentColor = LocalContentColor.current
                    ComposeComponents.LabelText(
                        text = data as String?,
                        style = callback as TextStyle? ?: LocalTextStyle.current,
                        color = contentColor
                    )
                    }
                    @Suppress("UNCHECKED_CAST")
                    (body as Function2<Composer, Int, Unit>).invoke(composer, colIndex)
                }
            }
            else -> {
                // Scaffold body: reminder editor on a padded card, loading overlay on top
                val innerPadding = scope as PaddingValues
                val composer = composerArg as Composer
                val colIndex = (flags as Number).toInt()
                // If bits 1 to 3 are all clear, either 4 or 2 is added, depending on
                // composer.changed(innerPadding). For example, flags 0 becomes 4 or 2.
                val dirty = if ((colIndex and 0xe) == 0) {
                    colIndex or (if (composer.changed(innerPadding)) 4 else 2)
                } else {
                    colIndex
                }
                // With mask 0x5b the skip needs exactly 18. For example, flags 16 becomes 18 when
                // innerPadding is unchanged, which allows a skip. If innerPadding changed, flags
                // 16 becomes 20 and masks to 16, so the body runs. Flags 0 becomes 2 and never
                // skips.
                if ((dirty and 0x5b) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val body: @Composable () -> Unit = {
                    val modifier = Modifier
                    val fillMaxSize = Modifier.fillMaxSize()
                    val background = Palette.lightBackground
                    val rectangle = RectangleShape
                    val outerModifier = fillMaxSize.background(background, rectangle).padding(innerPadding)
                    val topStart = Alignment.TopStart
                    val outerPolicy = maybeCachedBoxMeasurePolicy(topStart, false)
                    val outerKeyHash = composer.compoundKeyHash
                    val outerLocalMap = composer.currentCompositionLocalMap
                    val outerMaterialized = composer.materialize(outerModifier)
                    val factory = ComposeUiNode.Constructor
                    val hasApplier = composer.applier is Applier<*>
                    if (!hasApplier) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        // The outer box fills the screen, paints the light background and applies
                        // the scaffold padding. The card below is opened before this node is
                        // closed, so the card becomes its child.
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    Updater<ComposeUiNode>(composer).set(outerPolicy, setMeasurePolicy)
                    val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(composer).set(outerLocalMap, setLocalMap)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != outerKeyHash) {
                        composer.updateRememberedValue(outerKeyHash)
                        composer.apply(outerKeyHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(composer).set(outerMaterialized, setModifier)
                    val inset = 16f
                    val cardModifier = modifier
                        .padding(inset.dp)
                        .clip(RoundedCornerShape(4))
                        .background(Color.White, rectangle)
                        .fillMaxWidth(1.0f)
                        .padding(inset.dp, 24f.dp)
                    val cardPolicy = maybeCachedBoxMeasurePolicy(topStart, false)
                    val cardKeyHash = composer.compoundKeyHash
                    val cardLocalMap = composer.currentCompositionLocalMap
                    val cardMaterialized = composer.materialize(cardModifier)
                    if (!hasApplier) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        // The card node uses the same factory and applier check as the outer box.
                        // Its modifier adds a 16 dp margin, clipping with rounded corners, a white
                        // fill, full width and 16 by 24 dp inner padding.
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(cardPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(cardLocalMap, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != cardKeyHash) {
                        composer.updateRememberedValue(cardKeyHash)
                        composer.apply(cardKeyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(cardMaterialized, setModifier)
                    val fragment = callback as PaymentReminderFragment
                    val isEditJourney = fragment.reminderViewModel.journeyState.value == "editReminderJourney"
                    val composables = PaymentReminderComposables
                    val reminderState = data as State<*>
                    if (isEditJourney) {
                        // The editor branch is chosen only when journeyState's value equals
                        // "editReminderJourney". Any other value, including null, shows the
                        // settings branch. Each branch sits in its own replace group, so switching
                        // journeys replaces the content instead of reusing slots from the other
                        // branch.
                        composer.startReplaceGroup(-1906912746)
                        val selectedDate = (reminderState.value as ReminderCardResponse).selectedDate
                        // A null or empty selectedDate sends cancelClick (closing the edit dialog) every
                        // time this branch runs, not just once.
                        if (selectedDate == null || selectedDate.length == 0) {
                            fragment.reminderViewModel.handleAction(ReminderUiEvent.cancelClick)
                        }
                        val reminderCardList = (reminderState.value as ReminderCardResponse).reminderCardList
                        // When reminderCardList is null, ReminderEditor receives a null model.
                        // When selectedIndex is null, the card at index 0 is used.
                        val model = if (reminderCardList != null) {
                            val selectedIndex = (reminderState.value as ReminderCardResponse).selectedIndex
                            reminderCardList.get(selectedIndex ?: 0)
                        } else {
                            null
                        }
                        composables.ReminderEditor(model = model, onOpenCalender = ReminderActions(fragment, 5) as () -> Unit)
                        composer.endReplaceGroup()
                    } else {
                        // Settings are shown from the current state value's selectedDate, nickName
                        // and isReminderTobeSaved. ReminderEventHandler cases 2 and 3 and
                        // ReminderActions case 6 of the same fragment are passed as its callbacks.
                        composer.startReplaceGroup(-1906113721)
                        composables.ReminderSettings(
                            (reminderState.value as ReminderCardResponse).selectedDate,
                            (reminderState.value as ReminderCardResponse).nickName,
                            (reminderState.value as ReminderCardResponse).isReminderTobeSaved,
                            ReminderEventHandler(fragment, 2),
                            ReminderEventHandler(fragment, 3),
                            ReminderActions(fragment, 6) as () -> Unit
                        )
                        composer.endReplaceGroup()
                    }
                    // The first endNode closes the card opened at 181, the second closes the outer
                    // node opened at 142.
                    composer.endNode()
                    composer.endNode()
                    if ((reminderState.value as ReminderCardResponse).isLoading == true) {
                        // The overlay is emitted after both nodes are closed, so it is not placed
                        // inside the card. A null isLoading counts as not loading.
                        ComposeComponents.LoadingOverlay()
                    }
                    }
                    @Suppress("UNCHECKED_CAST")
                    (body as Function2<Composer, Int, Unit>).invoke(composer, dirty)
                }
            }
        }
    }
}
