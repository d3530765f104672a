/*
 * Replays one of four composable calls chosen by kind, holding their arguments in six untyped
 * fields plus two integer masks. Kind 0 renders ExpenseFilterBar, kind 1 a title and value through
 * ComposeSections, kind 2 a success message, and every other kind a payment reminder card. Each
 * branch casts the fields to the types its target expects, so fields built for one kind fail with
 * a cast error under another. The incoming mask p2 is ignored throughout.
 */
package app.expense.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import app.expensemanager.state.ExpenseManagerScreenState
import app.notify.ComposeComponents
import app.reminder.ui.PaymentReminderComposables
import com.zalmevex.africa.selfcare.datalayer.network.model.response.home.PaymentReminderUIModel
import app.review.ui.ComposeSections

@Suppress("unused")
class ScreenContentLambda(
    val data: Any?,
    val title: Any?,
    val onAction: Any?,
    val extra: Any?,
    val onSecondary: Any?,
    val extraState: Any?,
    val changed: Int,
    val defaultFlags: Int,
    val kind: Int,
) : Function2<Composer?, Int, Unit> {
    /**
     * Builds the reminder-card variant with kind fixed at 3. It reorders its arguments into the
     * primary constructor, so onSecondary and extra land in each other's slots and changed and
     * defaultFlags keep their own names.
     */
    constructor(
        data: PaymentReminderComposables,
        changed: Int,
        title: PaymentReminderUIModel,
        onAction: Function1<*, *>,
        onSecondary: Function2<*, *, *>,
        extra: Function2<*, *, *>,
        extraState: Function2<*, *, *>,
        defaultFlags: Int,
    ) : this(data, title, onAction, extra, onSecondary, extraState, changed, defaultFlags, 3)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        p1: Composer?,
        p2: Int,
    ) {
        // For kinds 0 to 2, changed gets bit 0 and goes through updateChangedFlags while
        // defaultFlags passes unchanged. In the reminder branch the roles swap: changed is passed
        // as a plain first argument and defaultFlags becomes the change mask. That branch also
        // passes onSecondary before extra, which undoes the secondary constructor's swap.
        when (kind) {
            0 ->
                ExpenseFilterBar(
                    data as List<Any?>?,
                    title as ExpenseManagerScreenState?,
                    onAction as (Any?) -> Unit,
                    extra as ((Any?) -> Unit)?,
                    onSecondary as (Any?, Any?) -> Unit,
                    extraState as (() -> Unit)?,
                    p1,
                    updateChangedFlags(changed or 1),
                    defaultFlags,
                )

            // For kind 1, onAction carries a string value and onSecondary and extraState carry
            // text styles.
            1 ->
                (data as ComposeSections).showTitleValue(
                    title as String,
                    onAction as String,
                    extra as Modifier?,
                    onSecondary as TextStyle,
                    extraState as TextStyle,
                    p1,
                    updateChangedFlags(changed or 1),
                    defaultFlags,
                )

            // For kind 2, data is an optional Modifier, extraState must be a LinkedHashMap, and
            // three fields carry annotated strings.
            2 ->
                ComposeComponents.SuccessMessage(
                    data as Modifier?,
                    title as String,
                    onAction as AnnotatedString,
                    extra as AnnotatedString,
                    onSecondary as AnnotatedString,
                    extraState as LinkedHashMap<*, *>,
                    p1,
                    updateChangedFlags(changed or 1),
                    defaultFlags,
                )

            else ->
                (data as PaymentReminderComposables).ReminderCard(
                    changed,
                    title as PaymentReminderUIModel,
                    onAction as (Any?) -> Unit,
                    onSecondary as (Any?, Any?) -> Unit,
                    extra as (Any?, Any?) -> Unit,
                    extraState as (Any?, Any?) -> Unit,
                    p1,
                    updateChangedFlags(defaultFlags or 1),
                )
        }
    }
}
