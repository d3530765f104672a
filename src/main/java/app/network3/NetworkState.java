/*
 * Three connection states. The Kotlin entries list is built once from values() and returned by
 * getEntries on every call.
 */
package app.network3;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum NetworkState {
   UNKNOWN,
   CONNECTED,
   NOT_CONNECTED;

   private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

   @NotNull
   public static EnumEntries<NetworkState> getEntries() {
      return $ENTRIES;
   }
}
