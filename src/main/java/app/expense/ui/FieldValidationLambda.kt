/*
 * Serves two unrelated one-argument callbacks chosen by kind, reusing the same four untyped fields
 * for both. Kind 1, built from a MissingField, takes typed text, updates an email-invalid flag for
 * Email fields and reports the change through onAction. Kind 0, built from a category list, adds
 * one lazy-list item per category using the selected category and both callbacks. Each branch
 * casts the fields back to the types its constructor stored, so a field read under the wrong kind
 * fails with a cast error.
 */
package app.expense.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import app.holders.MissingField
import app.onboarding.verifyuser.OnFieldChanged
import app.pridedex.ui2.ChipItemContent
import app.pridedex.ui2.IndexedItemTransform
import kotlin.text.Regex

@Suppress("unused")
class FieldValidationLambda : Function1<Any?, Unit> {
    /**
     * 1 for field validation, 0 for the category list; invoke treats any value other than 0 as
     * validation.
     */
    val kind: Int
    val field: Any?
    val isEmailInvalid: Any?
    val emailRegex: Any?
    val onAction: (Any?) -> Unit

    /**
     * Fields hold what their names say: the missing field, the invalid-email state, the regex and
     * the change callback.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(
        field: MissingField,
        isEmailInvalid: MutableState<Boolean>,
        emailRegex: Regex,
        onAction: (OnFieldChanged) -> Unit,
    ) {
        kind = 1
        this.field = field
        this.isEmailInvalid = isEmailInvalid
        this.emailRegex = emailRegex
        this.onAction = onAction as (Any?) -> Unit
    }

    /**
     * Fields are reused here: field holds the categories, isEmailInvalid the selected category,
     * onAction onCategorySelected and emailRegex onCategoryCodeSelected.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(
        categories: List<*>,
        selectedCategory: String,
        onCategorySelected: (String) -> Unit,
        onCategoryCodeSelected: (String) -> Unit,
    ) {
        kind = 0
        field = categories
        isEmailInvalid = selectedCategory
        onAction = onCategorySelected as (Any?) -> Unit
        emailRegex = onCategoryCodeSelected
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (kind) {
            // Item count equals the category count, with null keys, and each item receives the
            // same four values in constructor order.
            0 -> {
                // One lazy row item per category
                val categories = field as List<*>
                (p1 as LazyListScope).items(
                    categories.size,
                    null,
                    IndexedItemTransform({ null }, categories, 1),
                    { index: Int ->
                        ChipItemContent(
                            categories,
                            isEmailInvalid as String,
                            onAction,
                            emailRegex as (Any?) -> Unit,
                        )(this, index)
                    },
                )
            }
            else -> {
                // p1 must be the new field text; any other type throws.
                val value = p1 as String
                val name = (field as MissingField).name
                // Only a field named Email, in any case, updates the flag: empty text clears it,
                // and non-empty text sets it when the regex does not match the whole string.
                if (name.equals("Email", ignoreCase = true)) {
                    (isEmailInvalid as MutableState<Boolean>).value =
                        value.isNotEmpty() && !(emailRegex as Regex).matches(value)
                }
                // Every field, Email or not, is reported, and a null name is sent as an empty
                // string.
                onAction(OnFieldChanged(name ?: "", value))
            }
        }
    }
}
