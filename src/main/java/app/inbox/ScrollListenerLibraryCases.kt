// Moved out of ScrollListener.kt: the non-paging branch, used only by androidx's FastScroller (library code).
// Kept unchanged; this file stays out of the build.
package app.inbox

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.v_2
import kotlin.math.min

/**
 * The offsets come from recyclerView, but the scroll ranges come from owner's s. Every mode takes
 * the same path.
 */
private fun scrollListenerLibraryCases(owner: Any, recyclerView: RecyclerView, mode: Int) {
        when (mode) {
            else -> {
                val computeHorizontalScrollOffset = recyclerView.computeHorizontalScrollOffset()
                val computeVerticalScrollOffset = recyclerView.computeVerticalScrollOffset()
                val scrollBar: v_2 = owner as v_2
                val computeVerticalScrollRange = scrollBar.s.computeVerticalScrollRange()
                val verticalRange = scrollBar.r
                // t is true only when the vertical range exceeds r and r is at least a. For
                // example, range 3000, r 1000 and a 48 give true, while range 1000 gives false.
                scrollBar.t =
                    computeVerticalScrollRange - verticalRange > 0 && verticalRange >= scrollBar.a
                val computeHorizontalScrollRange: Int =
                    scrollBar.s.computeHorizontalScrollRange()
                val horizontalRange: Int = scrollBar.q
                scrollBar.u =
                    computeHorizontalScrollRange - horizontalRange > 0 && horizontalRange >= scrollBar.a
                if (scrollBar.t || scrollBar.u) {
                    if (scrollBar.t) {
                        val floatVerticalRange = verticalRange.toFloat()
                        // With offset 500, r 1000 and range 3000, l is (500 + 500) * 1000 / 3000 =
                        // 333. k is min(1000, 1000 * 1000 / 3000) = 333, and min keeps k at most
                        // r.
                        scrollBar.l =
                            ((computeVerticalScrollOffset.toFloat() + floatVerticalRange / 2.0f) * floatVerticalRange / computeVerticalScrollRange.toFloat()).toInt()
                        scrollBar.k =
                            min(verticalRange, (verticalRange * verticalRange) / computeVerticalScrollRange)
                    }
                    if (scrollBar.u) {
                        val floatHorizontalRange: Float = horizontalRange.toFloat()
                        // This uses the vertical formulas with q and the horizontal offset and
                        // range, giving o and n.
                        scrollBar.o =
                            ((computeHorizontalScrollOffset.toFloat() + floatHorizontalRange / 2.0f) * floatHorizontalRange / computeHorizontalScrollRange.toFloat()).toInt()
                        scrollBar.n =
                            min(horizontalRange, (horizontalRange * horizontalRange) / computeHorizontalScrollRange)
                    }
                    val state: Int = scrollBar.v
                    // g(1) is called only when v is 0 or 1; other values of v are left unchanged.
                    if (state == 0 || state == 1) {
                        scrollBar.g(1)
                    }
                } else if (scrollBar.v != 0) {
                    // When neither axis qualifies, g(0) is called unless v is already 0.
                    scrollBar.g(0)
                }
            }
        }
}
