/*
 * Options value with no state of its own, so equality and hashing are fixed: every DefaultOptions
 * object gets the same hash code, and INSTANCE is the shared copy.
 */
package app.auth;

import app.api.OptionsSpec;
import app.util.EqualityUtils;

import java.util.Arrays;

public final class DefaultOptions implements OptionsSpec {
   public static final DefaultOptions INSTANCE = new DefaultOptions();

   @Override
   public final boolean equals(Object obj) {
      if (obj == this) {
         return true;
      } else if (!(obj instanceof DefaultOptions)) {
         return false;
      } else {
         // Each check compares null with null, so the result depends on neither object's fields.
         return EqualityUtils.areEqual((Object) null, (Object) null) && EqualityUtils.areEqual((Object) null, (Object) null) && EqualityUtils.areEqual((Object) null, (Object) null) && EqualityUtils.areEqual((Object) null, (Object) null) && EqualityUtils.areEqual((Object) null, (Object) null);
      }
   }

   @Override
   public final int hashCode() {
      return Arrays.hashCode(new Object[]{false, false, null, false, false, null, null, null, null});
   }
}
