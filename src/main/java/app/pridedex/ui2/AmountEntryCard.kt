package app.pridedex.ui2

import Xa.c2_2
import Za.L2_2
import com.zalmevex.africa.selfcare.datalayer.network.model.response.buybundle.AmountChips
import components.AppText
import java.text.NumberFormat
import app.binding.callbacks.l0_2
import r1.J_2
import state.AmountState
import app.ui.compose.Q1_2
import app.ui.compose.w2_2
import transformation.AmountVisualTransformation
import androidx.compose.runtime.MutableState as Z_2

/**
 * Renders the amount entry card: a labelled amount field, at most one validation message chosen
 * from amountState and balanceText, and a row of preset amount chips. All callbacks share the same
 * Z_2 holders for focus and entered text.
 */
class AmountEntryCard(
    val onAmountChange: Function1<*, *>,
    val amountState: AmountState,
    val minAmount: Int,
    val balanceText: String?,
    val isFocused: Z_2<Boolean>,
    val amountField: Z_2<String>,
    val hasError: Z_2<Boolean>,
    val enteredText: Z_2<String>,
    val isPrideDex: Boolean,
    val numberFormat: NumberFormat,
    chipAmounts: ArrayList<*>
) : (Any?, Any?, Any?) -> Any? {
    val chipAmounts: List<*> = chipAmounts

    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as w0.o_2
        val changed = (changedArg as Number).toInt()
        // When the changed bits masked with 0x51 equal 16 and composer.y() is true, only
        // composer.N() runs and nothing below is emitted.
        if ((changed and 0x51) == 16 && composer.y()) {
            composer.N()
        } else {
            val modifier = J0.o_2.a
            val padding = 16f
            val cardModifier = androidx.compose.foundation.layout.a_2.k(modifier, padding)
            val verticalArrangement = e0.k_2.c
            val horizontalAlignment = J0.b_2.m

            // Outer column node
            val columnPolicy = e0.t_2.a(verticalArrangement, horizontalAlignment, composer, 0)
            val columnKey = composer.P
            val columnLocals = composer.n()
            val columnModifier = J0.a_2.d(cardModifier, composer)
            val constructor = i1.k_2.b
            val hasValidApplier = composer.a is w0.e_2
            // Node opening stops with a NullPointerException, after w0.d_2.w(), whenever
            // composer.a is not a w0.e_2. The same flag guards all three nodes below.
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
            val setMeasurePolicy = i1.k_2.g
            w0.d_2.I(columnPolicy, setMeasurePolicy, composer)
            val setLocals = i1.k_2.f
            w0.d_2.I(columnLocals, setLocals, composer)
            val setCompositeKey = i1.k_2.j
            // The composite key is written on the first pass (composer.O) or when the value read
            // back differs from the current key.
            if (composer.O || composer.I() != columnKey) {
                R9.C_2.u(columnKey, composer, columnKey, setCompositeKey)
            }
            val setModifier = i1.k_2.d
            w0.d_2.I(columnModifier, setModifier, composer)
            val spacing = 8f
            e0.d_2.a(androidx.compose.foundation.layout.c_2.e(modifier, spacing), composer)

            // Full-width box around the amount field
            val boxModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
            val boxPolicy = e0.p_2.e(J0.b_2.a, false)
            val boxKey = composer.P
            val boxLocals = composer.n()
            val boxNodeModifier = J0.a_2.d(boxModifier, composer)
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
            w0.d_2.I(boxPolicy, setMeasurePolicy, composer)
            w0.d_2.I(boxLocals, setLocals, composer)
            if (composer.O || composer.I() != boxKey) {
                R9.C_2.u(boxKey, composer, boxKey, setCompositeKey)
            }
            w0.d_2.I(boxNodeModifier, setModifier, composer)

            // Inner column with label, field, divider and validation message
            val innerPolicy = e0.t_2.a(verticalArrangement, horizontalAlignment, composer, 0)
            val innerKey = composer.P
            val innerLocals = composer.n()
            val innerModifier = J0.a_2.d(modifier, composer)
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
            w0.d_2.I(innerPolicy, setMeasurePolicy, composer)
            w0.d_2.I(innerLocals, setLocals, composer)
            if (composer.O || composer.I() != innerKey) {
                R9.C_2.u(innerKey, composer, innerKey, setCompositeKey)
            }
            w0.d_2.I(innerModifier, setModifier, composer)

            composer.S(451224109)
            val focusedState = isFocused
            // The label stays visible while the field is focused or holds any text, so it does not
            // disappear after focus leaves a filled field.
            if (focusedState.value || amountField.value.length > 0) {
                val labelSize = c2_2.b(12)
                val labelColor = if (hasError.value) Q0.w_2.f else Q0.w_2.c
                w2_2.b("Enter Amount", androidx.compose.foundation.layout.a_2.o(modifier, 0.0f, 0.0f, 0.0f, 2f, 7), labelColor, labelSize, null,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3126, 0, 131056)
            }
            composer.q(false)

            val textState = enteredText
            val text = textState.value
            val keyboardOptions = l0_2(null, 3, 0, 123)
            val visualTransformation = AmountVisualTransformation(3)
            val fieldFontSize = c2_2.b(16)
            val fieldColor = Q0.w_2.b
            val textStyle = J_2(fieldColor, fieldFontSize, null, null, 0L, 0, 0L, 16777212)
            val fieldModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)

            composer.S(451267805)
            // A FocusStateUpdater is built only when composer.I() returns w0.l_2.a. Otherwise the
            // returned instance is reused.
            var focusListener = composer.I()
            val empty = w0.l_2.a
            if (focusListener === empty) {
                focusListener = FocusStateUpdater(focusedState, 0)
                composer.c0(focusListener)
            }
            @Suppress("UNCHECKED_CAST")
            val onFocusChanged = focusListener as (Any?) -> Unit
            composer.q(false)
            val focusModifier = androidx.compose.ui.focus.a_2.b(fieldModifier, onFocusChanged)

            composer.S(451239691)
            val onChange = this.onAmountChange
            val callbackChanged = composer.g(onChange)
            var valueListener = composer.I()
            // Unlike the focus listener, this handler is also rebuilt when composer.g reports a
            // change in onAmountChange, so a new callback is picked up.
            if (callbackChanged || valueListener === empty) {
                valueListener = AmountChangeHandler(0, onChange, textState)
                composer.c0(valueListener)
            }
            @Suppress("UNCHECKED_CAST")
            val onValueChange = valueListener as (Any?) -> Unit
            composer.q(false)

            val prideDex = isPrideDex
            val minimum = this.minAmount
            val format = numberFormat
            k0.k_2.a(text, onValueChange, focusModifier, false, false, textStyle, keyboardOptions, null, true, 0, 0, visualTransformation, null, null, null,
                    E0.x.b(1408037922, AmountFieldDecoration(textState, focusedState, prideDex, minimum, format), composer), composer, 102236160, 196608, 30360)
            Q1_2.d(androidx.compose.foundation.layout.a_2.o(modifier, 0.0f, 4f, 0.0f, 0.0f, 13), 1f, Q0.w_2.d, composer, 438, 0)
            e0.d_2.a(androidx.compose.foundation.layout.c_2.e(modifier, spacing), composer)

            // A null amount counts as 0.0, and zero or negative amounts show no message.
            val amount = amountState.amount ?: 0.0
            composer.S(451328464)
            if (amount > 0.0) {
                // The minimum is checked before the balance, so only one message can show. With
                // minimum 100 and balanceText "5000": 50 shows the minimum message, 6000 the funds
                // message, and 3000 shows nothing.
                if (amount < minimum) {
                    composer.S(1106360354)
                    val message = "Please enter amount more than or equal to \u20a6 " + minimum
                    val errorColor = Q0.w_2.f
                    AppText.StyledText(null, message, null, c2_2.b(12), null, null, errorColor, 0, 0, composer, 1575936, 437)
                    composer.q(false)
                } else {
                    val balance = this.balanceText
                    if (amount > (if (balance != null) balance.toDouble() else 0.0)) {
                        composer.S(1106778730)
                        val builder = r1.c_2()
                        // isPrideDex changes only the wording. The comparison is the same in
                        // both cases.
                        builder.b(if (prideDex) "Insufficient funds! Please enter amount equal to or less than your The Smart Saver balance."
                                else "Insufficient funds! Please enter amount equal to or less than your smartcash wallet balance")
                        val message = builder.h()
                        val errorColor = Q0.w_2.f
                        AppText.StyledText(message, null, null, c2_2.b(12), null, null, errorColor, 0, 0, composer, 1575936, 438)
                        composer.q(false)
                    } else {
                        // The branch that shows no message still opens and closes its own group
                        // key.
                        composer.S(1107626177)
                        composer.q(false)
                    }
                }
            }
            // Closing order must match opening order. q(false) ends the validation group, and the
            // two q(true) calls then close the inner column and the box. The outer column is
            // closed after the chips.
            composer.q(false)
            composer.q(true)
            composer.q(true)
            e0.d_2.a(androidx.compose.foundation.layout.c_2.e(modifier, padding), composer)

            // Preset amount chips
            val amountChips = listOf("5000.00", "10000.00", "15000.00", "20,000.00").map { AmountChips(null, it, 1, null) }
            val chipSpacing = e0.k_2.g(12f)
            val amounts = chipAmounts
            // The chip content gets the same onChange, text holder and focusedState as the field.
            L2_2.b(null, null, null, false, chipSpacing, null, null, false, AmountChipsContent(amounts, amountChips, onChange, textState, focusedState), composer, 24576, 239)
            composer.q(true)
        }
        return Unit
    }
}
