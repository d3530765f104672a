@file:OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)

package layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowOverflow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import runtime.ComposeRuntime

/** FlowRow with the composer passed in. */
object FlowLayouts {

    /**
     * FlowRow(modifier, horizontalArrangement, verticalArrangement, maxItemsInEachRow, maxLines,
     * overflow, content). Bits of [defaults] mark arguments left at FlowRow's defaults (bit 0 the
     * modifier, 1 the horizontal arrangement, 2 the vertical one, 3 maxItemsInEachRow, 4 maxLines,
     * 5 overflow); a null argument also takes the default.
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic
    fun flowRow(
        modifier: Modifier?,
        horizontalArrangement: Arrangement.Horizontal?,
        verticalArrangement: Arrangement.Vertical?,
        maxItemsInEachRow: Int,
        maxLines: Int,
        overflow: FlowRowOverflow?,
        content: Any,
        c: Composer,
        changed: Int,
        defaults: Int
    ) {
        val block = content as @Composable FlowRowScope.() -> Unit
        ComposeRuntime.call(c) {
            FlowRow(
                modifier = if (defaults and 1 != 0) Modifier else modifier ?: Modifier,
                horizontalArrangement = if (defaults and 2 != 0) Arrangement.Start else horizontalArrangement ?: Arrangement.Start,
                verticalArrangement = if (defaults and 4 != 0) Arrangement.Top else verticalArrangement ?: Arrangement.Top,
                maxItemsInEachRow = if (defaults and 8 != 0) Int.MAX_VALUE else maxItemsInEachRow,
                maxLines = if (defaults and 16 != 0) Int.MAX_VALUE else maxLines,
                overflow = if (defaults and 32 != 0) FlowRowOverflow.Clip else overflow ?: FlowRowOverflow.Clip,
                content = block
            )
        }
    }
}
