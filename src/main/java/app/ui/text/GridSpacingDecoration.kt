/*
 * Adds spacing around RecyclerView items in linear, grid and staggered layouts. Each item gets
 * half spacing on every side, full spacing on sides facing the list's outer edges, and a quarter
 * spacing on non-edge top and bottom when it is one span wide. getItemOffsets reads orientation
 * and span count once, finds the item's span index and size, then uses isFirstRow and isLastRow to
 * detect edge rows. Orientation 1 is vertical; in horizontal mode the row and column tests trade
 * sides.
 */
package app.ui.text

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class GridSpacingDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val spacing: Int = context.resources.getDimensionPixelSize(2131165219)
    private val halfSpacing: Int = spacing / 2
    /**
     * Filled on the first call and not reset afterwards, so they keep the layout manager's values
     * from that moment.
     */
    private var cachedSpanCount: Int = -1
    private var cachedOrientation: Int = -1

    override fun getItemOffsets(
        outRect: Rect,
        itemView: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        super.getItemOffsets(outRect, itemView, parent, state)

        // Cache orientation
        if (cachedOrientation == -1) {
            // An unknown layout manager counts as vertical.
            cachedOrientation = when (val lm = parent.layoutManager) {
                is LinearLayoutManager -> lm.orientation
                is GridLayoutManager -> lm.orientation
                is StaggeredGridLayoutManager -> lm.orientation
                else -> 1
            }
        }

        // Cache span count
        if (cachedSpanCount == -1) {
            // An unknown layout manager leaves the span count at -1, so it is read again on each
            // call.
            cachedSpanCount = when (val lm = parent.layoutManager) {
                is GridLayoutManager -> lm.spanCount
                is StaggeredGridLayoutManager -> lm.spanCount
                is LinearLayoutManager -> 1
                else -> -1
            }
        }

        val itemCount = parent.layoutManager?.itemCount ?: 0
        // Adapter position of the item, or -1 if it has none
        val holder = parent.getChildViewHolder(itemView)
        val position = if (holder != null) {
            // -1 too when the holder is not attached to a RecyclerView
            holder.absoluteAdapterPosition
        } else {
            -1
        }
        // For a grid, span size and index come from the SpanSizeLookup; staggered items read their
        // index from layout params, and linear items use index 0 and size 1.
        val spanSize = spanSizeOf(position, parent)
        val spanIndex = when (val lm = parent.layoutManager) {
            is GridLayoutManager -> lm.spanSizeLookup.getSpanIndex(position, cachedSpanCount)
            is StaggeredGridLayoutManager ->
                (itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams).spanIndex
            is LinearLayoutManager -> 0
            else -> -1
        }

        // Without a usable span count the rect keeps the offsets set by super, so unknown layout
        // managers get no spacing.
        if (cachedSpanCount < 1) return

        // Default: half-spacing on all edges
        outRect.top = halfSpacing
        outRect.bottom = halfSpacing
        outRect.left = halfSpacing
        outRect.right = halfSpacing

        // Top edge: full spacing if first row (or first column in horizontal mode)
        val isTopEdge = if (cachedOrientation == 1) {
            // Example with 3 spans of size 1: position 2 sums sizes 1+1+1 = 3 ≤ 3, so it is in the
            // first row, while position 3 fails position < 3.
            position == 0 || isFirstRow(position < cachedSpanCount, parent, position)
        } else {
            spanIndex == 0
        }
        if (isTopEdge) {
            outRect.top = spacing
        } else if (spanSize == 1) {
            outRect.top = halfSpacing / 2
        }

        // Left edge: full spacing if first column (or first row in horizontal mode)
        val isLeftEdge = if (cachedOrientation == 1) {
            spanIndex == 0
        } else {
            position == 0 || isFirstRow(position < cachedSpanCount, parent, position)
        }
        if (isLeftEdge) {
            outRect.left = spacing
        }

        // Right edge: full spacing if last column (or last row in horizontal mode)
        val isRightEdge = if (cachedOrientation == 1) {
            // The item reaches the end side when span index plus size equals the span count, e.g.
            // index 2, size 1 of 3 spans.
            spanIndex + spanSize == cachedSpanCount
        } else {
            isLastRow(position >= itemCount - cachedSpanCount, parent, itemCount, position, spanIndex)
        }
        if (isRightEdge) {
            outRect.right = spacing
        }

        // Bottom edge: full spacing if last row (or last column in horizontal mode)
        if (spanSize == 1) {
            // Items one span wide get a quarter spacing below unless the bottom-edge test that
            // follows raises it to full spacing.
            outRect.bottom = halfSpacing / 2
        }
        val isBottomEdge = if (cachedOrientation == 1) {
            isLastRow(position >= itemCount - cachedSpanCount, parent, itemCount, position, spanIndex)
        } else {
            spanIndex + spanSize == cachedSpanCount
        }
        if (isBottomEdge) {
            outRect.bottom = spacing
        }
    }

    /**
     * Sums span sizes from position back to 0 inclusive; the item is in the first row only when
     * its position is below the span count and that sum fits within it.
     */
    private fun isFirstRow(isNotEmpty: Boolean, view: RecyclerView, position: Int): Boolean {
        var col = 0
        if (isNotEmpty) {
            for (idx in position downTo 0) {
                col += spanSizeOf(idx, view)
            }
        }
        return isNotEmpty && col <= cachedSpanCount
    }

    /**
     * Sums span sizes from position to the end. Example with 3 spans and 7 items of size 1:
     * position 6 at index 0 sums 1 ≤ 3, so true; position 4 at index 1 sums 3 > 2, so false.
     */
    private fun isLastRow(
        isNotEmpty: Boolean, view: RecyclerView, itemCount: Int, position: Int, spanIndex: Int,
    ): Boolean {
        var col = 0
        if (isNotEmpty) {
            for (index in position until itemCount) {
                col += spanSizeOf(index, view)
            }
        }
        return isNotEmpty && col <= cachedSpanCount - spanIndex
    }

    companion object {
        /**
         * Returns -1 for other layout managers; getItemOffsets returns before the row helpers run
         * for them.
         */
        private fun spanSizeOf(i: Int, view: RecyclerView): Int {
            val lm = view.layoutManager
            return when {
                lm is GridLayoutManager -> lm.spanSizeLookup.getSpanSize(i)
                lm is StaggeredGridLayoutManager || lm is LinearLayoutManager -> 1
                else -> -1
            }
        }
    }
}
