/*
 * Maps explicit arguments plus a default bit mask onto a single LazyColumn call, run on the
 * caller's composer through ComposeRuntime.call.
 */
package widgets

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import runtime.ComposeRuntime

/** LazyColumn with the composer passed in. */
object LazyLists {

    /**
     * LazyColumn(modifier, state, contentPadding, reverseLayout, verticalArrangement,
     * horizontalAlignment, flingBehavior, userScrollEnabled, content). Bits 0 to 7 of [defaults]
     * leave those arguments, in that order, at LazyColumn's defaults; a null argument also does.
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic
    fun lazyColumn(
        modifier: Modifier?,
        state: LazyListState?,
        contentPadding: PaddingValues?,
        reverseLayout: Boolean,
        verticalArrangement: Arrangement.Vertical?,
        horizontalAlignment: Alignment.Horizontal?,
        flingBehavior: FlingBehavior?,
        userScrollEnabled: Boolean,
        content: Function1<*, *>,
        c: Composer,
        changed: Int,
        defaults: Int
    ) {
        // LazyColumn calls block with its LazyListScope to declare the items; changed is not used.
        val block = content as LazyListScope.() -> Unit
        // rememberLazyListState and ScrollableDefaults.flingBehavior are composable, so the
        // fallbacks must be built inside this body.
        ComposeRuntime.call(c) {
            // reverseLayout is resolved first because the arrangement fallback depends on it. With
            // bit 3 (8) set, a null arrangement becomes Arrangement.Top. With reverseLayout true,
            // bits 3 and 4 clear and a null arrangement, it becomes Arrangement.Bottom.
            val reverse = if (defaults and 8 != 0) false else reverseLayout
            // Example: defaults 131 (128 + 2 + 1) drops the given modifier and state, using
            // Modifier and a remembered LazyListState, and forces userScrollEnabled to true; the
            // other arguments are taken as passed, with null ones falling back.
            LazyColumn(
                modifier = if (defaults and 1 != 0) Modifier else modifier ?: Modifier,
                state = (if (defaults and 2 != 0) null else state) ?: rememberLazyListState(),
                contentPadding = (if (defaults and 4 != 0) null else contentPadding) ?: PaddingValues(0.dp),
                reverseLayout = reverse,
                verticalArrangement = (if (defaults and 16 != 0) null else verticalArrangement)
                    ?: if (!reverse) Arrangement.Top else Arrangement.Bottom,
                horizontalAlignment = (if (defaults and 32 != 0) null else horizontalAlignment) ?: Alignment.Start,
                flingBehavior = (if (defaults and 64 != 0) null else flingBehavior) ?: ScrollableDefaults.flingBehavior(),
                userScrollEnabled = if (defaults and 128 != 0) true else userScrollEnabled,
                content = block
            )
        }
    }
}
