/*
 * Flag bit 1 << 25 on API 31 and later, otherwise 0, which leaves flags unchanged when OR-ed in.
 */
package app.telemetry;

import android.os.Build;

public abstract class PendingIntentFlags {
  public static final int mutableFlag = Build.VERSION.SDK_INT >= 31 ? 1 << 25 : 0;
}
