/*
 * Two-way lookup between TransportPriority and small integers, filled once at class load. The
 * HashMap maps priority to value, and the SparseArray is derived from it for the reverse
 * direction.
 */
package app.priority;

import app.strings.StringBuilderHelper;
import app.transport.TransportPriority;

import android.util.SparseArray;

import java.util.HashMap;
import java.util.Set;

public abstract class PriorityMapping {
   public static final SparseArray priorityByValue = new SparseArray();

   public static final HashMap valueByPriority;

   static {
      HashMap map = new HashMap();
      valueByPriority = map;
      map.put(TransportPriority.DEFAULT, 0);
      valueByPriority.put(TransportPriority.VERY_LOW, 1);
      valueByPriority.put(TransportPriority.HIGHEST, 2);

      // priorityByValue is already initialized here because its field initializer runs before this
      // block. Example: VERY_LOW maps to 1, so index 1 gets VERY_LOW.
      for (TransportPriority priority : (Set<TransportPriority>) valueByPriority.keySet()) {
         priorityByValue.append((Integer) valueByPriority.get(priority), priority);
      }
   }

   public static int toValue(TransportPriority priority) {
      Integer integer = (Integer) valueByPriority.get(priority);
      if (integer == null) {
         throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
      } else {
         return integer;
      }
   }

   /**
    * Only 0, 1 and 2 resolve; fromValue(2) returns HIGHEST, and any other value throws.
    */
   public static TransportPriority fromValue(int value) {
      TransportPriority priority = (TransportPriority) priorityByValue.get(value);
      if (priority != null) {
         return priority;
      } else {
         throw new IllegalArgumentException(StringBuilderHelper.format(value, "Unknown Priority for value "));
      }
   }
}
