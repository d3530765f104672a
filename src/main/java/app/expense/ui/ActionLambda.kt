package app.expense.ui

import androidx.compose.runtime.Composer
import runtime.ComposeRuntime
import app.notify.ComposeComponents

@Suppress("unused")
class ActionLambda : Function2<Composer?, Int, Unit> {
    /**
     * 0 means content holds an onClick lambda and 1 means it holds a label String. invoke casts
     * content by this value, so kind must match the constructor used.
     */
    val kind: Int
    val content: Any?
    val enabled: Boolean
    val changed: Int

    constructor(
        enabled: Boolean,
        onClick: () -> Unit,
        changed: Int,
    ) {
        kind = 0
        content = onClick
        this.enabled = enabled
        this.changed = changed
    }

    constructor(
        label: String,
        changed: Int,
        enabled: Boolean,
    ) {
        kind = 1
        content = label
        this.enabled = enabled
        this.changed = changed
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        p1: Composer?,
        p2: Int,
    ) {
        // Every kind other than 0 is treated as a label. Both branches run through ComposeRuntime.call,
        // which passes no flags (0: every argument uncertain, so the call recomposes); p2 is ignored.
        when (kind) {
            0 ->
                ComposeRuntime.call(p1!!) { ToggleCategoriesButton(
                    enabled,
                    content as () -> Unit,
                ) }
            else ->
                ComposeRuntime.call(p1!!) { ComposeComponents.CaptionLabel(
                    content as String,
                    enabled,
                ) }
        }
    }
}
