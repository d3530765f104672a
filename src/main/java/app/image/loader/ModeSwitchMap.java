/*
 * Static switch table that gives ordinal 0 case 1, ordinal 1 case 2, and every other position 0.
 */
package app.image.loader;

import app.enums.IntEnums;

public abstract class ModeSwitchMap {

   public static final int[] $EnumSwitchMapping$0;

   static {
      // The table length comes from IntEnums.values(2), so the table has one slot per value
      // returned.
      int[] mapping = new int[IntEnums.values(2).length];
      try {
         // Each assignment has its own catch, so one missing entry does not stop the rest from
         // being filled.
         mapping[0] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         mapping[1] = 2;
      } catch (NoSuchFieldError e) {
      }
      $EnumSwitchMapping$0 = mapping;
   }
}
