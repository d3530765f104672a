package app.sort;

// Library-only types of SortComparator, moved here unchanged: the shrinker merged comparators of
// library classes (pool entries, metrics, fragment ordering, stack entries, ranked items) into
// SortComparator; only library code builds these types, and the classes they cast to do not exist
// outside the libraries. This file stays out of the build.

import app.board.BoardFragment;
import app.metrics.MetricEntry;
import app.pool.PoolEntry;
import app.rank.RankedItem;
import app.stack.StackEntry;

import kotlin.comparisons.ComparisonsKt;

final class SortComparatorLibraryCases {
   public final int type;

   SortComparatorLibraryCases(int type) {
      this.type = type;
   }

   public final int compare(Object first, Object second) {
      switch(this.type) {
      case 3:
         // Subtraction orders correctly only while the difference fits in an int.
         return ((PoolEntry)first).index - ((PoolEntry)second).index;
      case 6:
         return ((MetricEntry)first).order - ((MetricEntry)second).order;
      case 11:
         // When neither fragment precedes the other, they count as equal.
         return ((BoardFragment)first).precedes((BoardFragment)second)?-1:(((BoardFragment)second).precedes((BoardFragment)first)?1:0);
      case 13:
         return ((StackEntry)first).depth - ((StackEntry)second).depth;
  // Any type above 16 or below 0 orders by ascending rank.
  default:
         return ComparisonsKt.compareValues(((RankedItem)first).rank, ((RankedItem)second).rank);
      }
   }
}
