/*
 * Replays one of two composables when its recompose scope restarts, and the id that each
 * constructor fixes picks which one. The constructor stores that composable's arguments. invoke
 * passes them back with the same defaults mask and with the stored changed mask after its lowest
 * bit is set.
 */
package app.review.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.notify.CommonComponents

/**
 * Restart lambda shared by [CommonComponents.ClickableTitle] (id 0) and
 * [CommonComponents.SelectableChip] (id 1).
 */
class ActionLambda : (Composer, Int) -> Unit {
    val id: Int
    val modifier: Modifier
    val title: String
    /**
     * Holds a () -> Unit for id 0 and a (String) -> Unit for id 1. The unchecked casts in invoke
     * are sound only because each constructor pairs its id with that function type.
     */
    val callback: Function<Unit>
    val active: Boolean
    val changed: Int
    val defaults: Int

    constructor(modifier: Modifier, title: String, onClick: () -> Unit, active: Boolean, changed: Int, defaults: Int) {
        id = 0
        this.modifier = modifier
        this.title = title
        callback = onClick
        this.active = active
        this.changed = changed
        this.defaults = defaults
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Composer, p2: Int) {
        when (id) {
            0 -> CommonComponents.ClickableTitle(modifier, title, callback as () -> Unit, active, p1,
                updateChangedFlags(changed or 1), defaults)
            else -> CommonComponents.SelectableChip(modifier, title, active, callback as (String) -> Unit, p1,
                updateChangedFlags(changed or 1), defaults)
        }
    }

    constructor(modifier: Modifier, text: String, selected: Boolean, onChipClicked: (String) -> Unit, changed: Int, defaults: Int) {
        id = 1
        this.modifier = modifier
        title = text
        active = selected
        callback = onChipClicked
        this.changed = changed
        this.defaults = defaults
    }
}
