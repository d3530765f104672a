/*
 * Gives item offsets for two lists, chosen by constructor: a RecyclerView argument selects kind 0
 * and a TabHostFragment selects kind 1. Each constructor reads its two dimensions once.
 */
package app.helpsupport.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

// kind 0 spaces every item evenly; kind 1 adds bottom space only below the last item.
class SpacingItemDecoration : RecyclerView.ItemDecoration {
   val kind: Int
   val sideSpacing: Int
   val topSpacing: Int

   constructor(view: RecyclerView) : super() {
      kind = 0
      // Without a context or resources, a spacing is 0.
      sideSpacing = view.context?.resources?.getDimensionPixelSize(2131165267) ?: 0
      topSpacing = view.context?.resources?.getDimensionPixelSize(2131165500) ?: 0
   }

   constructor(fragment: TabHostFragment) : super() {
      kind = 1
      sideSpacing = fragment.context?.resources?.getDimensionPixelSize(2131165195) ?: 0
      topSpacing = fragment.context?.resources?.getDimensionPixelSize(2131165243) ?: 0
   }

   override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
      when (kind) {
         0 -> {
            super.getItemOffsets(outRect, view, parent, state)
            outRect.top = topSpacing
            // Neighbouring items each add their own space, so with topSpacing at 8 px two items
            // sit 16 px apart, while the list edges get 8 px.
            outRect.bottom = topSpacing
            outRect.left = sideSpacing
            outRect.right = sideSpacing
         }
         else -> {
            super.getItemOffsets(outRect, view, parent, state)
            val adapterItemCount: Int = parent.adapter?.itemCount ?: 0
            val position: Int = parent.getChildAdapterPosition(view)
            // With 5 items, only position 4 gets bottom space; a missing adapter counts as 0
            // items.
            val bottom: Int = if (position == adapterItemCount - 1) sideSpacing else 0

            // In this kind, sideSpacing goes above each item and below the last one, and
            // topSpacing goes left and right.
            outRect.top = sideSpacing
            outRect.bottom = bottom
            outRect.left = topSpacing
            outRect.right = topSpacing
         }
      }
   }
}
