/*
 * Emits the amount card by driving the Composer directly instead of calling layout composables.
 * Three UI nodes are opened in nesting order: a padded outer column, a full-width box and an inner
 * column, each using the same applier check, create-or-reuse step and four setters. Inside the
 * inner column, the field reads enteredText, reports focus through a remembered FocusStateSetter
 * and reports edits through a remembered ActionLambda built from onAmountChange. Validation then
 * writes hasError and picks a message branch. The inner column and box are closed before the chip
 * row, and the outer column is closed last, so the chips sit inside it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.pridedex.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.notify.StyledText
import com.zalmevex.africa.selfcare.datalayer.network.model.response.buybundle.AmountChips
import java.text.NumberFormat
import layout.columnMeasurePolicy
import nodes.NodeUpdates
import runtime.ComposeRuntime
import app.state.AmountInputScreenState
import androidx.compose.runtime.MutableState

/**
 * Renders the amount entry card: a labelled amount field, at most one validation message chosen
 * from amountState and balanceText, and a row of preset amount chips. All callbacks share the same
 * MutableState holders for focus and entered text.
 */
class AmountEntryCard(
    val onAmountChange: Function1<*, *>,
    val amountState: AmountInputScreenState,
    val minAmount: Int,
    val balanceText: String?,
    val isFocused: MutableState<Boolean>,
    val amountField: MutableState<String>,
    val hasError: MutableState<Boolean>,
    val enteredText: MutableState<String>,
    val isPrideDex: Boolean,
    val numberFormat: NumberFormat,
    chipAmounts: ArrayList<*>
) : (Any?, Any?, Any?) -> Any? {
    /**
     * Keeps the constructor's ArrayList under a read-only List type. It is the same instance, so
     * changes its owner makes to that list are seen the next time invoke runs.
     */
    val chipAmounts: List<*> = chipAmounts

    /**
     * Receives a scope, a Composer and a changed-bits Number. scope is never read, and the casts
     * below throw ClassCastException if the other two arguments have other types.
     */
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        // When the changed bits masked with 0x51 equal 16 and composer.skipping is true, only
        // composer.skipToGroupEnd() runs and nothing below is emitted.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The bare Modifier is the base of every modifier below. The 16dp padding is set only
            // on the outer column node, through cardModifier.
            val modifier: Modifier = Modifier
            // padding is used twice: as the outer column's 16dp inset and, as a height, for the
            // spacer between the box and the chip row.
            val padding = 16f
            val cardModifier = modifier.padding(padding.dp)
            val verticalArrangement = Arrangement.Top
            val horizontalAlignment = Alignment.Start

            // Outer column node
            val columnPolicy = columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, 0)
            // The key hash, composition locals and materialized modifier are all read before
            // startReusableNode, so they belong to the position where this node is opened. The box
            // and the inner column repeat this order.
            val columnKey = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            val columnModifier = composer.materialize(cardModifier)
            val constructor = ComposeUiNode.Constructor
            val hasValidApplier = composer.applier is Applier<*>
            // Node opening stops with a NullPointerException, after invalidApplier(), whenever
            // composer.applier is not an Applier. The same flag guards all three nodes below.
            if (!hasValidApplier) {
                ComposeRuntime.invalidApplier()
                throw NullPointerException()
            }
            // On the first composition composer.inserting is true and a new node is built from
            // ComposeUiNode.Constructor. On later passes useNode() takes the node already at this
            // slot, so the order of emission must stay the same from pass to pass.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            // These four setters are fetched once here and reused for the box and inner column
            // nodes.
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            ComposeRuntime.set(columnPolicy, setMeasurePolicy, composer)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            ComposeRuntime.set(columnLocals, setLocals, composer)
            val setCompositeKey = ComposeUiNode.SetCompositeKeyHash
            // The composite key is written on the first pass (composer.inserting) or when the value
            // read back differs from the current key.
            if (composer.inserting || composer.rememberedValue() != columnKey) {
                NodeUpdates.updateCompositeKeyHash(columnKey, composer, columnKey, setCompositeKey)
            }
            val setModifier = ComposeUiNode.SetModifier
            ComposeRuntime.set(columnModifier, setModifier, composer)
            val spacing = 8f
            ComposeRuntime.call(composer) { Spacer(modifier.height(spacing.dp)) }

            // Full-width box around the amount field
            val boxModifier = modifier.fillMaxWidth(1.0f)
            // A TopStart box policy with propagateMinConstraints set to false.
            val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val boxKey = composer.compoundKeyHash
            val boxLocals = composer.currentCompositionLocalMap
            val boxNodeModifier = composer.materialize(boxModifier)
            if (!hasValidApplier) {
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
            if (composer.inserting || composer.rememberedValue() != boxKey) {
                NodeUpdates.updateCompositeKeyHash(boxKey, composer, boxKey, setCompositeKey)
            }
            ComposeRuntime.set(boxNodeModifier, setModifier, composer)

            // Inner column with label, field, divider and validation message
            val innerPolicy = columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, 0)
            val innerKey = composer.compoundKeyHash
            val innerLocals = composer.currentCompositionLocalMap
            val innerModifier = composer.materialize(modifier)
            if (!hasValidApplier) {
                ComposeRuntime.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            ComposeRuntime.set(innerPolicy, setMeasurePolicy, composer)
            ComposeRuntime.set(innerLocals, setLocals, composer)
            if (composer.inserting || composer.rememberedValue() != innerKey) {
                NodeUpdates.updateCompositeKeyHash(innerKey, composer, innerKey, setCompositeKey)
            }
            ComposeRuntime.set(innerModifier, setModifier, composer)

            composer.startReplaceGroup(451224109)
            val focusedState = isFocused
            // The label depends on amountField, a separate holder from enteredText, which the
            // field displays. When the field is unfocused and amountField is empty, this group
            // emits nothing.
            if (focusedState.value || amountField.value.length > 0) {
                val labelSize = 12.sp
                val labelColor = if (hasError.value) Color.Red else Color.Gray
                ComposeRuntime.call(composer) { Text("Enter Amount", modifier.padding(bottom = 2f.dp), labelColor, labelSize) }
            }
            composer.endReplaceGroup()

            val textState = enteredText
            val text = textState.value
            // KeyboardType.Number only asks the input method for a numeric keyboard. It does not
            // filter what onValueChange receives.
            val keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
            val visualTransformation = VisualTransformation.None
            val fieldFontSize = 16.sp
            val fieldColor = Color.DarkGray
            val textStyle = TextStyle(fieldColor, fieldFontSize)
            val fieldModifier = modifier.fillMaxWidth(1.0f)

            composer.startReplaceGroup(451267805)
            // A FocusStateSetter is built only when composer.rememberedValue() returns
            // Composer.Empty. Otherwise the returned instance is reused.
            var focusListener = composer.rememberedValue()
            val empty = Composer.Empty
            if (focusListener === empty) {
                focusListener = FocusStateSetter(focusedState as MutableState<Any?>, 0)
                composer.updateRememberedValue(focusListener)
            }
            @Suppress("UNCHECKED_CAST")
            val onFocusChanged = focusListener as (Any?) -> Unit
            composer.endReplaceGroup()
            // focusModifier adds the focus callback to the fill-width modifier, so the text field
            // fills the box width and also reports focus changes.
            val focusModifier = fieldModifier.onFocusChanged(onFocusChanged)

            composer.startReplaceGroup(451239691)
            val onChange = this.onAmountChange
            // composer.changed stores onChange in the slot table and reports whether it differs
            // from the value stored on the previous pass. It runs on every pass and before
            // rememberedValue, so the slots stay in order.
            val callbackChanged = composer.changed(onChange)
            var valueListener = composer.rememberedValue()
            // Unlike the focus listener, this handler is also rebuilt when composer.changed reports
            // a change in onAmountChange, so a new callback is picked up.
            if (callbackChanged || valueListener === empty) {
                valueListener = ActionLambda(0, onChange, textState)
                composer.updateRememberedValue(valueListener)
            }
            @Suppress("UNCHECKED_CAST")
            val onValueChange = valueListener as (Any?) -> Unit
            composer.endReplaceGroup()

            // Copied to locals so the decorationBox lambda captures these values rather than this
            // instance.
            val prideDex = isPrideDex
            val minimum = this.minAmount
            val format = numberFormat
            // On every call, decorationBox passes the inner text field to a newly built
            // AmountFieldContent. That object also gets the text and focus holders, isPrideDex,
            // minAmount and numberFormat.
            ComposeRuntime.call(composer) { BasicTextField(text, onValueChange, focusModifier, textStyle = textStyle, keyboardOptions = keyboardOptions, singleLine = true, visualTransformation = visualTransformation,
                    decorationBox = { inner -> AmountFieldContent(textState, focusedState, prideDex, minimum, format)(inner) }) }
            // A 1dp light gray line sits 4dp under the field, and an 8dp spacer follows it before
            // any message.
            ComposeRuntime.call(composer) { HorizontalDivider(modifier.padding(top = 4f.dp), 1f.dp, Color.LightGray) }
            ComposeRuntime.call(composer) { Spacer(modifier.height(spacing.dp)) }

            // A null amount counts as 0.0, so no message is shown and hasError becomes false.
            // Example with minAmount 100 and balanceText "5000": 50 gives the minimum message,
            // 6000 gives the funds message and 3000 gives neither.
            val amount = amountState.amount ?: 0.0
            // Either message below marks the amount as refused (the label turns red, Proceed is off).
            hasError.value = amount > 0.0 && (amount < minAmount || amount > (balanceText?.toDouble() ?: 0.0))
            // This group wraps all validation output, and each outcome opens its own nested group
            // key. Moving from one outcome to another therefore replaces the content instead of
            // reusing the earlier text node.
            composer.startReplaceGroup(451328464)
            if (amount > 0.0) {
                if (amount < minimum) {
                    composer.startReplaceGroup(1106360354)
                    // minimum is appended as the raw Int without numberFormat, so a minimum of
                    // 1000 reads as 1000, not 1,000.
                    val message = "Please enter amount more than or equal to \u20a6 " + minimum
                    val errorColor = Color.Red
                    ComposeRuntime.call(composer) { StyledText(text = message, fontSize = 12.sp, color = errorColor) }
                    composer.endReplaceGroup()
                } else {
                    val balance = this.balanceText
                    if (amount > (if (balance != null) balance.toDouble() else 0.0)) {
                        composer.startReplaceGroup(1106778730)
                        val builder = AnnotatedString.Builder()
                        // isPrideDex changes only the wording. The comparison is the same in
                        // both cases.
                        builder.append(if (prideDex) "Insufficient funds! Please enter amount equal to or less than your The Smart Saver balance."
                                else "Insufficient funds! Please enter amount equal to or less than your smartcash wallet balance")
                        val message = builder.toAnnotatedString()
                        val errorColor = Color.Red
                        ComposeRuntime.call(composer) { StyledText(annotatedText = message, fontSize = 12.sp, color = errorColor) }
                        composer.endReplaceGroup()
                    } else {
                        // The in-range case still opens and closes an empty group, so each of the
                        // three outcomes has its own key.
                        composer.startReplaceGroup(1107626177)
                        composer.endReplaceGroup()
                    }
                }
            }
            // Closing order must match opening order. endReplaceGroup() ends the validation group,
            // and the two endNode() calls then close the inner column and the box. The outer column is
            // closed after the chips.
            composer.endReplaceGroup()
            composer.endNode()
            composer.endNode()
            // A 16dp gap between the box and the chip row, still inside the outer column.
            ComposeRuntime.call(composer) { Spacer(modifier.height(padding.dp)) }

            // Preset amount chips
            val amountChips = listOf("5000.00", "10000.00", "15000.00", "20000.00").map { AmountChips(null, it, 1, null) }
            val chipSpacing = Arrangement.spacedBy(12f.dp)
            val amounts = chipAmounts
            // The chip content gets the same onChange, text holder and focusedState as the field.
            // The configured chips, or these defaults when none are configured.
            val chips: List<Any?> = if (amounts.isNotEmpty()) amounts else amountChips
            // Chips are spaced 12dp apart. Each index builds a new ChipItemContent over the whole
            // chips list and invokes it with the item scope and the index. onChange is cast
            // unchecked to (Any?) -> Unit.
            ComposeRuntime.call(composer) { LazyRow(horizontalArrangement = chipSpacing) {
                items(chips.size) { index -> ChipItemContent(chips, onChange as (Any?) -> Unit, textState, focusedState)(this, index) } } }
            // Closes the outer column opened first, so the chip row is its last child.
            composer.endNode()
        }
        return Unit
    }
}
